/*
 * Stand-in for the game client, which is not rebuilt here: one instance and its player, with only
 * the members this mod uses.
 */
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player; null while no world is joined. */
    public Object player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
