/*
 * Tracks one displayed hint: its source rule, text animation and the counters behind time- and
 * tick-based dismissal. tick() advances the animation and counts ticks, while
 * isTimeOrTickExpired() compares elapsed time and counted ticks against the dismiss conditions.
 */
package com.torbevan.hudtips.client.trigger;

import com.torbevan.hudtips.client.TextAnimationManager;
import com.torbevan.hudtips.client.config.HintRule;
import com.torbevan.hudtips.client.trigger.dismiss.DismissConditions;

public class ActiveHint {
    /**
     * Static counter shared by every instance, so each new hint takes the next value as addOrder.
     */
    private static int globalOrder = 0;

    public final HintRule rule;
    /** 添加顺序，数值越小越早添加 */
    public final int addOrder = globalOrder++;

    public final TextAnimationManager animation;
    public final long showTime;
    public final DismissConditions dismissConditions;

    /** 开始计时的时间 */
    long timeDismissStart;
    /** Tick 消失计数 */
    int tickDismissCount;

    public ActiveHint(HintRule rule, DismissConditions dc) {
        this.rule = rule;
        this.animation = new TextAnimationManager(rule.getDisplayText());
        this.showTime = System.currentTimeMillis();
        this.dismissConditions = dc;
        this.timeDismissStart = System.currentTimeMillis();
    }

    /** 检查时间/tick 消失条件是否满足 */
    public boolean isTimeOrTickExpired() {
        // A limit of zero or below disables that check, and with both disabled this never returns
        // true; with timeMs 3000 it expires once 3000 ms pass after construction.
        if (dismissConditions.timeMs > 0) {
            if (System.currentTimeMillis() - timeDismissStart >= dismissConditions.timeMs) return true;
        }
        if (dismissConditions.tickCount > 0) {
            if (tickDismissCount >= dismissConditions.tickCount) return true;
        }
        return false;
    }

    /** 外部 tick 调用，推进动画并累加 tick 计数 */
    void tick() {
        animation.tick();
        tickDismissCount++;
    }
}
