/*
 * Stands in for the game's launcher, which is not rebuilt here: creates the mod as the mod loader
 * would, joins a world, runs client ticks 50 ms apart, then leaves the world.
 */
package net.minecraft.client.main;

import com.torbevan.hudtips.HUDTips;

import net.minecraft.client.Minecraft;

public class Main {
    /** The first argument is how many ticks to run in the world (default 20). */
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        HUDTips mod = new HUDTips();
        Minecraft.getInstance().player = new Object();
        for (int i = 0; i < ticks; i++) {
            mod.onClientTick();
            Thread.sleep(50);
        }
        Minecraft.getInstance().player = null;
        mod.onClientTick();
    }
}
