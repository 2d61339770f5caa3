/*
 * Holds one trigger's settings: its list of hint rules plus optional display and extra settings,
 * whose boxed fields stay null unless assigned.
 */
package com.torbevan.hudtips.client.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TriggerConfig {

    public List<HintRule> rules = new ArrayList<>();

    public String defaultColor;
    public String backgroundColor;
    public String position;
    public Integer offsetX;
    public Integer offsetY;
    public Float textScale;
    public Map<String, Object> settings;   // 触发器可以指定自己的额外配置键值
}
