// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class TridentEntity extends Entity {
    private Entity shooter;

    public TridentEntity(World world) {
        super(world);
    }

    public Entity func_234616_v_() {
        return shooter;
    }

    public void func_212361_a(Entity shooter) {
        this.shooter = shooter;
    }
}
