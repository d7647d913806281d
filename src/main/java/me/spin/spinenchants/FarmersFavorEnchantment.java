/*
 * Defines a rare enchantment for digging tools in the main hand. The level-taking int overrides
 * return 15 and 50 for any level, and the no-argument one returns 3.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class FarmersFavorEnchantment extends Enchantment {
    public FarmersFavorEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 15;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }



}
