// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/** A thrown trident: who threw it and the stack it was thrown as (a plain trident by default). */
public class TridentEntity extends Entity {
    private Entity shooter;
    private ItemStack field_203054_h = new ItemStack(Items.field_203184_eO);

    public TridentEntity(World world) {
        super(world);
    }

    public TridentEntity(World world, LivingEntity thrower, ItemStack thrownStack) {
        super(world);
        this.shooter = thrower;
        this.field_203054_h = thrownStack;
    }

    public Entity func_234616_v_() {
        return shooter;
    }

    public void func_212361_a(Entity shooter) {
        this.shooter = shooter;
    }
}
