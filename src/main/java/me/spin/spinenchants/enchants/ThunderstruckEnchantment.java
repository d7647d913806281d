/*
 * Defines a rare TRIDENT-category enchantment for the main hand with four levels but fixed values:
 * m_6183_ returns 15 and m_6175_ returns 30 at every level.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ThunderstruckEnchantment extends Enchantment {
    public ThunderstruckEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, new EquipmentSlot[]{ EquipmentSlot.MAINHAND});
    }
    @Override
    public int m_6183_(int enchantmentLevel) {
        return 15;
    }
    @Override
    public int m_6175_(int enchantmentLevel) {
        return 30;
    }
    @Override
    public int m_6586_() {
        return 4;
    }


}
