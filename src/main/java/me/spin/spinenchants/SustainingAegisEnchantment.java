/*
 * Defines a one-level enchantment for head armour only, returning 30 from both level-based methods
 * for every level and true from func_185261_e.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class SustainingAegisEnchantment extends Enchantment {
    public SustainingAegisEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentType.ARMOR, new EquipmentSlotType[]{EquipmentSlotType.HEAD});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int func_77325_b() {
        return 1; // Only one level
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }
}
