/*
 * Defines a very rare main-hand DIGGER enchantment whose two level-taking values grow linearly
 * with level, the second derived from the first.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class JirachisBlessingEnchant extends Enchantment {
    public JirachisBlessingEnchant() {
        super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND });
    }

    /**
     * Starts at 10 and rises by 20 per level: level 1 gives 10 and level 5 gives 90.
     */
    public int m_6183_(int enchantmentLevel) {
        return 10 + 20 * (enchantmentLevel - 1);
    }

    /**
     * Always 50 above m_6183_, so level 5 gives 140.
     */
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 50;
    }

    public int m_6586_() {
        return 5;
    }


}
