package com.torbevan.hudtips;

import com.torbevan.hudtips.client.trigger.TriggerManager;
import com.torbevan.hudtips.client.trigger.TriggerTemplate;

import java.io.IOException;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 模组主类：由模组加载器创建，游戏每个客户端 tick 调用 onClientTick */
public class HUDTips {
    public static final String MODID = "hudtips";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    private final TriggerManager triggerManager = new TriggerManager();

    /** Registers the triggers and loads their configs from config/hudtips in the game's folder. */
    public HUDTips() throws IOException {
        triggerManager.register(new TriggerTemplate());
        int rules = triggerManager.load(Path.of("config", MODID));
        LOGGER.info("Loaded {} hint rules", rules);
    }

    public void onClientTick() {
        triggerManager.tick();
    }
}
