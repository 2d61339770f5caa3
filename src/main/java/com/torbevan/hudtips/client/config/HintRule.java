package com.torbevan.hudtips.client.config;

import java.util.List;
import java.util.Map;

/** 一条提示规则，由 Gson 从触发器的配置 JSON 读入 */
public class HintRule {

    public String text;
    /** Keyed by trigger type, as HudTrigger.getType() gives it. */
    public Map<String, Object> triggerOn;
    /** Entries are "time:<ms>", "tick:<n>" or trigger types. */
    public List<String> dismissOn;
    public boolean guideComplete;

    public String getDisplayText() {
        return text;
    }

    public boolean isGuideComplete() {
        return guideComplete;
    }
}
