// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

/** The game's packet buffer over netty's ByteBuf: a block position travels as one long. */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public PacketBuffer func_179255_a(BlockPos pos) {
        buf.writeLong(pos.func_218275_a());
        return this;
    }

    public BlockPos func_179259_c() {
        return BlockPos.func_218283_e(buf.readLong());
    }

    public ByteBuf writeFloat(float value) {
        return buf.writeFloat(value);
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public ByteBuf writeByte(int value) {
        return buf.writeByte(value);
    }

    public short readUnsignedByte() {
        return buf.readUnsignedByte();
    }
}
