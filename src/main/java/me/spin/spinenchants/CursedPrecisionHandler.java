/*
 * When a living entity attacks with cursed_precision on its main-hand item, the target is marked
 * for a few seconds with the attacker's UUID. The mark is kept in a static map keyed by the
 * target's UUID. While the mark lasts, attacks on the target from any other entity are canceled.
 * Attacks with no entity source still pass. An expired mark is dropped only when the target is
 * next attacked, and all times are wall-clock milliseconds.
 */
package me.spin.spinenchants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class CursedPrecisionHandler {

    /**
     * A single mark: the time it ends and the one attacker still allowed to hit the target until
     * then.
     */
    private static class AttackData {
        long endTime;
        UUID attackerUUID;
    }

    /**
     * Holds at most one mark per target UUID; a newer mark replaces the older one.
     */
    private static final Map<UUID, AttackData> revertAttackMap = new HashMap<>();

    @SubscribeEvent
    public static void onLivingAttackEvent(LivingAttackEvent event) {
        // Check if the source of the attack is a LivingEntity (like a player or mob)
        if (event.getSource().func_76346_g() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants", "cursed_precision"));

            // Get the enchantment level of the attacking entity's held item
            ItemStack mainHandItem = attacker.func_184582_a(EquipmentSlotType.MAINHAND);
            int level = EnchantmentHelper.func_77506_a(enchantment, mainHandItem);

            // An enchanted hit re-marks the target even if it is already marked. This restarts the
            // window and makes this attacker the owner, so the check below lets this same attack
            // through.
            if (level > 0) {
                LivingEntity target = event.getEntityLiving();
                applyMissEffect(target, level, attacker.func_110124_au());
            }
        }

        // Check attack revert effect
        LivingEntity target = event.getEntityLiving();
        UUID targetUUID = target.func_110124_au();
        long currentTime = System.currentTimeMillis();

        if (revertAttackMap.containsKey(targetUUID)) {
            AttackData attackData = revertAttackMap.get(targetUUID);
            // Damage without an attacking entity (falls, lava, ...) has no attacker UUID
            Entity currentAttacker = event.getSource().func_76346_g();
            UUID currentAttackerUUID = currentAttacker != null ? currentAttacker.func_110124_au() : null;

            // Cancels only inside the window, with the end time included, and only for a different
            // entity attacker. E.g. A marks B at level 3 at t=0: C's hit at 2000 ms is canceled
            // and A's is not; C's hit at 3500 ms removes the mark and lands.
            if (currentTime <= attackData.endTime && currentAttackerUUID != null && !currentAttackerUUID.equals(attackData.attackerUUID)) {
                event.setCanceled(true);
                return;
            }

            if (currentTime > attackData.endTime) {
                revertAttackMap.remove(targetUUID);
            }
        }
    }

    /**
     * Levels 1 and 2 get the longer window and level 3 the shorter one; any higher level sets no
     * mark.
     */
    private static void applyMissEffect(LivingEntity target, int level, UUID attackerUUID) {
        long currentTime = System.currentTimeMillis();
        long duration;

        switch(level) {
            case 1:
            case 2:
                duration = 5000; // 5 seconds for levels 1 and 2
                break;
            case 3:
                duration = 3000; // 3 seconds for level 3
                break;
            default:
                return; // If not any of the above levels, do nothing
        }

        AttackData attackData = new AttackData();
        attackData.endTime = currentTime + duration;
        attackData.attackerUUID = attackerUUID;
        revertAttackMap.put(target.func_110124_au(), attackData);
    }

}
