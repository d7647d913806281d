/*
 * Defines a rare enchantment for DIGGER-category items held in the main hand, with values that
 * ignore the level argument.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FarmersFavorEnchantment extends Enchantment {
    public FarmersFavorEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND });
    }

    /**
     * m_6183_ gives 15 and m_6175_ gives 50 at every level, a fixed gap of 35, while m_6586_
     * returns 3.
     */
    @Override
    public int m_6183_(int enchantmentLevel) {
        return 15;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int m_6586_() {
        return 3;
    }
}
