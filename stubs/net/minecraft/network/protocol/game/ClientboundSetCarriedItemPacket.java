// Stand-in for Minecraft's ClientboundSetCarriedItemPacket.
package net.minecraft.network.protocol.game;

public record ClientboundSetCarriedItemPacket(int slot) {}
