// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    public HitResult hitResult;
    public ClientLevel level;
    public LocalPlayer player;

    // Vanilla pick block is not reproduced.
    public void pickBlock() {}
}
