/*
 * Carries a single block position in a network packet: encode writes it to the buffer, decode
 * reads it back into a new packet, and handle queues work that passes the packet and its sending
 * player to ServerPacketHandler.
 */
package me.spin.spinenchants.extras;

import java.util.function.Supplier;

import me.spin.spinenchants.handlers.ServerPacketHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SuperBreakerPacket {
    private final BlockPos blockPos;

    public SuperBreakerPacket(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public static void encode(SuperBreakerPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.blockPos);
    }

    /**
     * Must read exactly what encode wrote, in the same order.
     */
    public static SuperBreakerPacket decode(FriendlyByteBuf buf) {
        return new SuperBreakerPacket(buf.m_130135_());
    }

    public static void handle(SuperBreakerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // Handle the block breaking logic
                ServerPacketHandler.handleSuperBreakerPacket(msg, player);
            }
        });
        // Marked handled at once, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
