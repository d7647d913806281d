/*
 * Carries one block position in a network message: encode writes it to the buffer, decode reads it
 * back, and handle marks the message handled on arrival.
 */
package me.spin.spinenchants;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class BlockBrokenConfirmationPacket {
  private final BlockPos blockPos;

  public BlockBrokenConfirmationPacket(BlockPos blockPos) {
    this.blockPos = blockPos;
  }

  //Decode
  public static BlockBrokenConfirmationPacket decode(PacketBuffer buf) {
    // The position is the only field, so decode reads exactly what encode writes.
    return new BlockBrokenConfirmationPacket(buf.func_179259_c());
  }

  //Encode
  public static void encode(BlockBrokenConfirmationPacket pkt, PacketBuffer buf) {
    buf.func_179255_a(pkt.blockPos);
  }

  //Handle
  public static void handle(BlockBrokenConfirmationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
    ctx.get().enqueueWork(() -> {
    });
    // Marked handled right after the work is queued, not inside it.
    ctx.get().setPacketHandled(true);
  }
}
