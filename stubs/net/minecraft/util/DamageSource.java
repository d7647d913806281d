// Stand-in of the host (Minecraft 1.16.5 with Forge 36): the plain behaviour the mod needs, not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class DamageSource {
    private final Entity trueSource;

    private DamageSource(Entity trueSource) {
        this.trueSource = trueSource;
    }

    /** causeMobDamage: the attacker is the true source. */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource(mob);
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
