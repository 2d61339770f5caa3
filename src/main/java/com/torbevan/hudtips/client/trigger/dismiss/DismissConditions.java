/*
 * Turns a hint rule's dismissOn list into a millisecond timeout, a tick count and a set of trigger
 * names that end the hint. parse walks each entry: "time:" and "tick:" prefixes set the numbers,
 * and any other entry becomes a dismiss trigger unless the cache marks it continuous. When
 * dismissOn is null or empty, an incomplete guide rule whose triggers are all non-continuous gets
 * a default of 5000 ms.
 */
package com.torbevan.hudtips.client.trigger.dismiss;

import com.torbevan.hudtips.HUDTips;
import com.torbevan.hudtips.client.config.HintRule;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 解析规则的 dismissOn 配置为结构化对象。
 */
public class DismissConditions {
    private static final String PREFIX_TIME = "time:";
    private static final String PREFIX_TICK = "tick:";
    /**
     * Both prefixes are five characters long, so this single length strips either one.
     */
    private static final int PREFIX_LEN = 5;

    /**
     * Stays 0 unless a time: entry parses; a negative number is stored as given.
     */
    public int timeMs = 0;
    public int tickCount = 0;
    public Set<String> dismissTriggers = new HashSet<>();

    public static DismissConditions parse(HintRule rule, Map<String, Boolean> continuousTriggerCache) {
        DismissConditions conditions = new DismissConditions();
        if (rule.dismissOn != null && !rule.dismissOn.isEmpty()) {
            for (String condition : rule.dismissOn) {
                if (condition.startsWith(PREFIX_TIME)) {
                    // Only a positive earlier value warns, so "time:0" then "time:3000" logs
                    // nothing, yet the later entry still wins.
                    if (conditions.timeMs > 0) {
                        HUDTips.LOGGER.warn("dismissOn 中有多个 time: 条目，只有最后一个生效。规则: {}", rule.text);
                    }
                    try {
                        conditions.timeMs = Integer.parseInt(condition.substring(PREFIX_LEN));
                    } catch (NumberFormatException e) {
                        // A malformed number keeps the previous value, so "time:2000" then
                        // "time:abc" leaves 2000.
                        HUDTips.LOGGER.warn("Invalid time format: {}", condition);
                    }
                } else if (condition.startsWith(PREFIX_TICK)) {
                    if (conditions.tickCount > 0) {
                        HUDTips.LOGGER.warn("dismissOn 中有多个 tick: 条目，只有最后一个生效。规则: {}", rule.text);
                    }
                    try {
                        conditions.tickCount = Integer.parseInt(condition.substring(PREFIX_LEN));
                    } catch (NumberFormatException e) {
                        HUDTips.LOGGER.warn("Invalid tick format: {}", condition);
                    }
                } else {
                    // Names absent from the cache count as non-continuous and are kept as dismiss
                    // triggers.
                    if (continuousTriggerCache.getOrDefault(condition, false)) {
                        HUDTips.LOGGER.warn(
                                "dismissOn 中包含 continuous 触发器 \"{}\"，该类型由条件失效自动处理，在 dismissOn 中将被忽略。建议改用 time:/tick: 或移除该条目。规则: {}",
                                condition, rule.text);
                        continue;
                    }
                    conditions.dismissTriggers.add(condition);
                }
            }
        } else if (!rule.isGuideComplete() && hasOnlyEventTriggers(rule, continuousTriggerCache)) {
            // 未配置 dismissOn 且仅由事件触发时，默认 5 秒后消失
            conditions.timeMs = 5000;
        }
        return conditions;
    }

    private static boolean hasOnlyEventTriggers(HintRule rule, Map<String, Boolean> continuousTriggerCache) {
        // A rule with no triggers returns false, so it gets no default timeout.
        if (rule.triggerOn == null || rule.triggerOn.isEmpty())
            return false;
        for (String triggerType : rule.triggerOn.keySet()) {
            // One continuous trigger is enough to skip the default timeout.
            if (continuousTriggerCache.getOrDefault(triggerType, false)) {
                return false;
            }
        }
        return true;
    }
}
