/*
 * Loads hint rules from per-trigger JSON files and, each client tick, turns trigger changes into
 * the list of shown hints. register must be called for every trigger before load, because load
 * parses each rule's dismiss conditions against the continuous flags gathered at registration.
 * tick polls triggers in registration order, adds hints whose triggerOn names a firing trigger,
 * and drops those its firing dismisses or a lapsed continuous trigger started, before advancing
 * and expiring hint timers.
 */
package com.torbevan.hudtips.client.trigger;

import com.google.gson.Gson;
import com.torbevan.hudtips.client.config.HintRule;
import com.torbevan.hudtips.client.config.HudConfig;
import com.torbevan.hudtips.client.config.TriggerConfig;
import com.torbevan.hudtips.client.trigger.dismiss.DismissConditions;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 管理触发器、其配置中的规则，以及当前显示的提示 */
public class TriggerManager {
    private static final Gson GSON = new Gson();

    private final HudConfig globalConfig = new HudConfig();
    private final List<HudTrigger> triggers = new ArrayList<>();
    /** Trigger type to isContinuous, as DismissConditions.parse takes it. */
    private final Map<String, Boolean> continuousTriggers = new HashMap<>();
    /** Each rule with its dismiss conditions, parsed once at load. */
    private final Map<HintRule, DismissConditions> rules = new LinkedHashMap<>();
    /** Hints shown now, in addOrder: what the HUD draws. */
    final List<ActiveHint> activeHints = new ArrayList<>();

    public void register(HudTrigger trigger) {
        triggers.add(trigger);
        continuousTriggers.put(trigger.getType(), trigger.isContinuous());
    }

    /** Reads each trigger's {@code <configDir>/<type>.json}, if any; returns how many rules loaded. */
    public int load(Path configDir) throws IOException {
        for (HudTrigger trigger : triggers) {
            Path file = configDir.resolve(trigger.getType() + ".json");
            TriggerConfig config = Files.exists(file)
                    ? GSON.fromJson(Files.readString(file), TriggerConfig.class) : new TriggerConfig();
            trigger.init(config, globalConfig);
            for (HintRule rule : config.rules) {
                rules.put(rule, DismissConditions.parse(rule, continuousTriggers));
            }
        }
        // Counts every rule held, so a second load call adds to the earlier total.
        return rules.size();
    }

    /** Called once a client tick. */
    public void tick() {
        for (HudTrigger trigger : triggers) {
            if (!trigger.tick()) continue;
            String type = trigger.getType();
            if (!trigger.getActiveTriggers().isEmpty()) {
                // Dismissal runs before adding, so a rule both triggered and dismissed by this
                // type is replaced by a fresh hint with reset timers.
                activeHints.removeIf(hint -> hint.dismissConditions.dismissTriggers.contains(type));
                rules.forEach((rule, conditions) -> {
                    // A rule already shown is not added again, so repeated firings neither
                    // duplicate it nor restart its timers; rules are matched by reference.
                    if (rule.triggerOn != null && rule.triggerOn.containsKey(type)
                            && activeHints.stream().noneMatch(hint -> hint.rule == rule)) {
                        activeHints.add(new ActiveHint(rule, conditions));
                    }
                });
            } else if (trigger.isContinuous()) {
                // The condition lapsed: the hints it triggered go.
                activeHints.removeIf(hint -> hint.rule.triggerOn.containsKey(type));
            }
        }
        // Hints added in this call are ticked at once: with tick:2, the firing tick counts 1 and
        // the next call reaches 2 and removes it.
        activeHints.forEach(ActiveHint::tick);
        activeHints.removeIf(ActiveHint::isTimeOrTickExpired);
    }
}
