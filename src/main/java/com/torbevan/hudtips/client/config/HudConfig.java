package com.torbevan.hudtips.client.config;

/** 全局默认配置，HudTrigger.init 与各触发器自己的 TriggerConfig 一同接收 */
public class HudConfig {
}
