/*
 * Contract for a hint trigger: init receives its own and the global config, tick() polls and
 * reports whether state changed, getActiveTriggers() exposes current targets for rendering, and
 * reset() clears them.
 */
package com.torbevan.hudtips.client.trigger;

import com.torbevan.hudtips.client.config.HudConfig;
import com.torbevan.hudtips.client.config.TriggerConfig;

import java.util.List;

public interface HudTrigger {
    /** 初始化，传入 trigger 级配置和全局默认配置 */
    void init(TriggerConfig triggerConfig, HudConfig globalConfig);

    /**
     * 主动轮询，返回本 tick 内触发器是否有状态变化
     */
    boolean tick();

    /** 供渲染读取当前激活的触发目标（为空表示当前不触发） */
    List<Object> getActiveTriggers();

    /** 重置状态 */
    void reset();

    /** 该触发器的优先级 */
    int getPriority();

    /** 匹配用的类型标识 */
    String getType();

    /** 是否连续触发 */
    default boolean isContinuous() { return false; }

    /** 是否基于物品 */
    default boolean isItemBased() { return false; }

    /** 父类型标识，默认无 */
    default String getParentType() { return null; }
}
