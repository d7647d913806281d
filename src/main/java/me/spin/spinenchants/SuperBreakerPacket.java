/*
 * Carries one block position in a network message: encode writes it and decode reads it back, so
 * the two must stay in step. handle queues the work onto the main thread, passes the packet to
 * ServerPacketHandler only when a sending server player is present, and marks it handled at once;
 * the channel in SpinEnchants registers it as message 0.
 */
package me.spin.spinenchants;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class SuperBreakerPacket {
    private final BlockPos blockPos;

    public SuperBreakerPacket(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    // Encode the packet into the buffer
    public static void encode(SuperBreakerPacket pkt, PacketBuffer buffer) {
        buffer.func_179255_a(pkt.blockPos);
    }

    // Decode the packet from the buffer
    public static SuperBreakerPacket decode(PacketBuffer buffer) {
        return new SuperBreakerPacket(buffer.func_179259_c());
    }

    // Handle the packet
    public static void handle(SuperBreakerPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) {
                ServerPacketHandler.handleSuperBreakerPacket(pkt, player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
