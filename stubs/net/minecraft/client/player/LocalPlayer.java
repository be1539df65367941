// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(Inventory inventory) { super(inventory); }
}
