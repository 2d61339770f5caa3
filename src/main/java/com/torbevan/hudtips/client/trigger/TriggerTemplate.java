/*
 * Skeleton trigger whose only state is currentId, exposed as an empty or one-element list. tick()
 * clears it whenever no player exists and reports a change only if it was set before.
 */
package com.torbevan.hudtips.client.trigger;

import com.torbevan.hudtips.client.config.HudConfig;
import com.torbevan.hudtips.client.config.TriggerConfig;

import java.util.List;

import net.minecraft.client.Minecraft;

/** 触发器实现模板 */
public class TriggerTemplate implements HudTrigger {
    private Object currentId = null;

    @Override
    public void init(TriggerConfig triggerConfig, HudConfig globalConfig) {
        // Both configs are ignored; initialisation only clears state.
        reset();
    }

    @Override
    public boolean tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            // Repeated ticks without a player return false after the first clear, since currentId
            // is already null.
            boolean changed = currentId != null;
            currentId = null;
            return changed;
        }
        return false;
    }

    @Override
    public void reset() {
        currentId = null;
    }

    @Override
    public List<Object> getActiveTriggers() {
        // The null check is needed because List.of rejects null elements; either branch returns an
        // immutable list.
        if (currentId != null) return List.of(currentId);
        return List.of();
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public String getType() {
        return "template_trigger";
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public boolean isItemBased() {
        return false;
    }

    @Override
    public String getParentType() {
        return null;
    }
}
