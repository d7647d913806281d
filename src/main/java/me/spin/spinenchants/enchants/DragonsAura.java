/*
 * Declares a very rare main-hand weapon enchantment whose three overrides return fixed numbers and
 * ignore the level passed in.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DragonsAura extends Enchantment {
    public DragonsAura() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    /**
     * Returns 30 for every level, the same value as m_6175_.
     */
    public int m_6183_(int enchantmentLevel) {
        return 30;
    }

    public int m_6175_(int enchantmentLevel) {
        return 30;
    }

    public int m_6586_() {
        return 1;
    }
}
