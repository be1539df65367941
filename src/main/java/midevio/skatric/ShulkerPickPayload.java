/*
 * Client-to-server message naming the inventory slot of a shulker box and the slot inside it to
 * take from.
 */
package midevio.skatric;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ShulkerPickPayload(int shulkerSlot, int itemSlot) implements CustomPacketPayload {

    /**
     * The identifier "midevio:shulker_pick" is what both sides use to match this payload to its
     * registered handler.
     */
    public static final Type<ShulkerPickPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(MideVio.MOD_ID, "shulker_pick"));

    /**
     * Encodes the two indices as variable-length ints in field order, and decoding rebuilds the
     * record from them.
     */
    public static final StreamCodec<ByteBuf, ShulkerPickPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ShulkerPickPayload::shulkerSlot,
            ByteBufCodecs.VAR_INT, ShulkerPickPayload::itemSlot,
            ShulkerPickPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
