// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buf) {
            int value = 0;
            // No five-byte cap; Minecraft throws on longer VarInts.
            for (int shift = 0; ; shift += 7) {
                byte b = buf.readByte();
                value |= (b & 0x7F) << shift;
                if (b >= 0) return value;
            }
        }

        public void encode(ByteBuf buf, Integer value) {
            int rest = value;
            for (; (rest & ~0x7F) != 0; rest >>>= 7) buf.writeByte(rest & 0x7F | 0x80);
            buf.writeByte(rest);
        }
    };
}
