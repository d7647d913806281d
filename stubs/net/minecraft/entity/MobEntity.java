// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    private final PathNavigator navigator = new PathNavigator();

    public MobEntity(World world) {
        super(world, UUID.randomUUID());
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }
}
