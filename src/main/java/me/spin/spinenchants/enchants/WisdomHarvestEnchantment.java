/*
 * Defines a rare main-hand DIGGER enchantment with three levels; m_6183_ starts at 10 and adds 10
 * per level, and m_6175_ stays 15 above it.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WisdomHarvestEnchantment extends Enchantment {
    public WisdomHarvestEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    /**
     * Level 3 gives 30 here and 45 from m_6175_.
     */
    public int m_6183_(int enchantmentLevel) {
        return 10 + 10 * (enchantmentLevel - 1);
    }

    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 15;
    }

    public int m_6586_() {
        return 3;
    }
}
