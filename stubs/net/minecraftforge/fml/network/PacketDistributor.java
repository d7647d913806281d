// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget();
    }

    /** Where a message goes: in single player, the one client. */
    public static class PacketTarget {
        /** A vanilla packet goes to the client's play handler as it is, as over the local connection. */
        public void send(IPacket<?> packet) {
            ((IPacket<INetHandler>) packet).func_148833_a(Minecraft.func_71410_x().func_147114_u());
        }
    }
}
