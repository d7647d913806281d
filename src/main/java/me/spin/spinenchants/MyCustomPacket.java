/*
 * Sends one block position to the client and appends it to the shared static highlightPositions
 * list. There are two routes for this. The IPacket methods read, write and process the position on
 * the instance, while the static encode, decode and handle trio serve a channel that takes
 * function references. Each writer puts exactly one BlockPos in the buffer and each reader takes
 * exactly one out, so the pairs must stay matched.
 */
package me.spin.spinenchants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class MyCustomPacket implements IPacket<IClientPlayNetHandler> {
    /**
     * A copy-on-write list, so positions can be added from one thread while another iterates
     * without locking; the code here only ever appends to it.
     */
    public static List<BlockPos> highlightPositions = new CopyOnWriteArrayList<>();

    private BlockPos pos;

    public MyCustomPacket(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void func_148837_a(PacketBuffer buf) {
        this.pos = buf.func_179259_c();
    }

    @Override
    public void func_148840_b(PacketBuffer buf) {
        buf.func_179255_a(this.pos);
    }

    @Override
    public void func_148833_a(IClientPlayNetHandler handler) {
        System.out.println("Packet received for block position: " + this.pos);
        highlightPositions.add(this.pos);
    }

    public static void encode(MyCustomPacket msg, PacketBuffer buf) {
        buf.func_179255_a(msg.pos);
    }

    public static MyCustomPacket decode(PacketBuffer buf) {
        return new MyCustomPacket(buf.func_179259_c());
    }

    public static void handle(MyCustomPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The add is queued onto the main thread, where the client player is read. The packet is
        // marked handled at once, before the queued work runs.
        ctx.get().enqueueWork(() -> {
            // Client-side code
            Minecraft mc = Minecraft.func_71410_x();
            ClientPlayerEntity player = mc.field_71439_g;

            if (player == null) return;

            // Add the block to the list of ones to highlight
            highlightPositions.add(msg.pos);
        });
        ctx.get().setPacketHandled(true);
    }
}
