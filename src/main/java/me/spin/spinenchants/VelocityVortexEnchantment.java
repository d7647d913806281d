/*
 * Declares a VERY_RARE, three-level enchantment for feet armor; VelocityVortexHandler turns its
 * level into an attribute modifier.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class VelocityVortexEnchantment extends Enchantment {

    public VelocityVortexEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[] {EquipmentSlotType.FEET});
    }

    @Override
    public int func_77321_a(int level) {
        // Gives 10, 30 and 50 for levels 1 to 3; func_223551_b adds 10 to each.
        return 10 + 20 * (level - 1);
    }

    @Override
    public int func_223551_b(int level) {
        return func_77321_a(level) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
