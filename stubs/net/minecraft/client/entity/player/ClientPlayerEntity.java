// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(World world, UUID uuid) {
        super(world, uuid);
    }
}
