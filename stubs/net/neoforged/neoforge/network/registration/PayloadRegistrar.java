// Stand-in for NeoForge's PayloadRegistrar, delivering server-bound payloads over a loopback buffer.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // Encodes and decodes in place of network delivery; the context player is always the
        // integrated server player.
        TO_SERVER.put(type, payload -> {
            ByteBuf buf = Unpooled.buffer();
            codec.encode(buf, (T) payload);
            handler.accept(codec.decode(buf), () -> PacketDistributor.integratedServerPlayer);
        });
        return this;
    }
}
