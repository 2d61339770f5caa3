/*
 * Checks how DismissConditions.parse reads a rule's dismissOn entries and picks a default time
 * limit, with event as a one-shot trigger and held as a continuous one.
 */
package com.torbevan.hudtips.client.trigger.dismiss;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torbevan.hudtips.client.config.HintRule;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class DismissConditionsTest {
    private static final Map<String, Boolean> CONTINUOUS = Map.of("event", false, "held", true);

    private static DismissConditions parse(Map<String, Object> triggerOn, String... dismissOn) {
        HintRule rule = new HintRule();
        rule.triggerOn = triggerOn;
        // No entries gives a null dismissOn, so the default cases also cover a missing list.
        rule.dismissOn = dismissOn.length == 0 ? null : List.of(dismissOn);
        return DismissConditions.parse(rule, CONTINUOUS);
    }

    @Test
    void parsesTimeTickAndTriggerEntries() {
        DismissConditions conditions = parse(Map.of("event", 1), "time:3000", "tick:40", "event");
        assertEquals(3000, conditions.timeMs);
        assertEquals(40, conditions.tickCount);
        assertEquals(Set.of("event"), conditions.dismissTriggers);
    }

    @Test
    void badNumberKeepsEarlierValue() {
        // An unreadable number leaves the value from the entry before it, here 100 and 7.
        DismissConditions conditions = parse(null, "time:100", "time:abc", "tick:7", "tick:x");
        assertEquals(100, conditions.timeMs);
        assertEquals(7, conditions.tickCount);
    }

    @Test
    void continuousTriggerInDismissOnIsLeftOut() {
        // held is continuous, so naming it in dismissOn adds nothing.
        assertEquals(Set.of("event"), parse(null, "held", "event").dismissTriggers);
    }

    @Test
    void defaultTimeoutOnlyForEventOnlyRules() {
        // Only a non-empty triggerOn of one-shot types gets 5000 ms; adding held, an empty map, or
        // guideComplete leaves 0, which means no time limit.
        assertEquals(5000, parse(Map.of("event", 1)).timeMs);
        assertEquals(0, parse(Map.of("event", 1, "held", 1)).timeMs);
        assertEquals(0, parse(Map.of()).timeMs);
        HintRule guide = new HintRule();
        guide.triggerOn = Map.of("event", 1);
        guide.guideComplete = true;
        assertEquals(0, DismissConditions.parse(guide, CONTINUOUS).timeMs);
    }
}
