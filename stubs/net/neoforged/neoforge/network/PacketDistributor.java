// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static ServerPlayer integratedServerPlayer;

    /**
     * Calls the registered handler directly, no network.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.TO_SERVER.get(payload.type()).accept(payload); }
}
