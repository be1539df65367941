// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    /**
     * Minecraft's takes no Inventory argument.
     */
    public LocalPlayer(Inventory inventory) { super(inventory); }
}
