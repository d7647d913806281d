/*
 * Defines a very rare enchantment for chest armor in the chest slot. Both level-taking int
 * overrides return 30 for any level, and the no-argument one returns 1.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class EnlightenmentEnchantment extends Enchantment {
    public EnlightenmentEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.CHEST});
    }

    @Override
    public int func_77321_a(int level) {
        return 30;
    }

    @Override
    public int func_223551_b(int level) {
        return 30;
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

}
