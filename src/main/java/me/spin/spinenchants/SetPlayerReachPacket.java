/*
 * Carries one float reach between the sides and applies it to the receiving player's reach
 * attribute. Sent from the server, it sets the client's value exactly. If one arrives from a
 * client, the server clamps it against the reach stored in PlayerReachManager before applying it.
 */
package me.spin.spinenchants;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.network.NetworkEvent;

public class SetPlayerReachPacket {
  private final float reach;

  public SetPlayerReachPacket(float reach) {
    this.reach = reach;
  }

  //Decode
  public static SetPlayerReachPacket decode(PacketBuffer buf) {
    // Reads the single float that encode writes.
    return new SetPlayerReachPacket(buf.readFloat());
  }

  //Encode
  public static void encode(SetPlayerReachPacket pkt, PacketBuffer buf) {
    buf.writeFloat(pkt.reach);
  }

  //Handle
  public static void handle(SetPlayerReachPacket pkt, Supplier<NetworkEvent.Context> ctx) {
    ctx.get().enqueueWork(() -> {
      // A non-null sender means the message came from a client, so this branch runs on the server.
      ServerPlayerEntity sender = ctx.get().getSender();
      if (sender != null) {
        float allowedReach = PlayerReachManager.getReach(sender);
        // Values in [0, allowed) pass, and anything else becomes the allowed value; with 5.5
        // allowed, 3 stays 3, while 9 and -1 both become 5.5.
        float reach = (pkt.reach >= 0 && pkt.reach < allowedReach) ? pkt.reach : allowedReach;
        ModifiableAttributeInstance reachAttribute = sender.func_110148_a(ForgeMod.REACH_DISTANCE.get());
        if (reachAttribute != null) {
          reachAttribute.func_111128_a(reach);
        }
      } else {
        // A null sender means the message is bound for the client, and the value is applied to the
        // local player as received.
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity clientPlayer = mc.field_71439_g;
        if (clientPlayer != null) {
          ModifiableAttributeInstance reachAttribute = clientPlayer.func_110148_a(ForgeMod.REACH_DISTANCE.get());
          if (reachAttribute != null) {
            reachAttribute.func_111128_a(pkt.reach);
          }
        }
      }
    });
    // Marked handled right after the work is queued, before that work runs.
    ctx.get().setPacketHandled(true);
  }
}
