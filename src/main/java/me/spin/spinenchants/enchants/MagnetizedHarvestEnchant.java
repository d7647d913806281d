/*
 * Defines a rare main-hand DIGGER enchantment whose m_6183_ starts at 15 and adds 10 per level,
 * with m_6175_ a fixed 20 higher.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MagnetizedHarvestEnchant extends Enchantment {
    public MagnetizedHarvestEnchant() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND });
    }

    /**
     * With m_6586_ returning 1, level 1 gives 15 here and 35 from m_6175_.
     */
    public int m_6183_(int enchantmentLevel) {
        return 15 + (enchantmentLevel - 1) * 10 ;
    }

    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) +20;
    }

    public int m_6586_() {
        return 1;
    }
}
