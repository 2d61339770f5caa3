/*
 * Checks ActiveHint's expiry on its own, with limits set directly instead of parsed from a rule.
 */
package com.torbevan.hudtips.client.trigger;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbevan.hudtips.client.config.HintRule;
import com.torbevan.hudtips.client.trigger.dismiss.DismissConditions;

import org.junit.jupiter.api.Test;

class ActiveHintTest {

    private static ActiveHint hint(int timeMs, int tickCount) {
        DismissConditions conditions = new DismissConditions();
        conditions.timeMs = timeMs;
        conditions.tickCount = tickCount;
        HintRule rule = new HintRule();
        rule.text = "hint";
        return new ActiveHint(rule, conditions);
    }

    @Test
    void expiresOnceTicksReachTickCount() {
        // A count of 2 expires on the second tick, not the first.
        ActiveHint hint = hint(0, 2);
        hint.tick();
        assertFalse(hint.isTimeOrTickExpired());
        hint.tick();
        assertTrue(hint.isTimeOrTickExpired());
    }

    @Test
    void expiresOnceTimeHasPassed() {
        ActiveHint hint = hint(1000, 0);
        assertFalse(hint.isTimeOrTickExpired());
        // Moving the start back by the 1000 limit makes the time limit pass without sleeping.
        hint.timeDismissStart -= 1000;
        assertTrue(hint.isTimeOrTickExpired());
    }

    @Test
    void zeroLimitsNeverExpire() {
        // Zero for both limits means no limit, however many ticks or how much time passes.
        ActiveHint hint = hint(0, 0);
        hint.tick();
        hint.timeDismissStart -= 100_000;
        assertFalse(hint.isTimeOrTickExpired());
    }
}
