/*
 * Defines a very rare ARMOR-category enchantment registered for the chest slot only, with constant
 * values regardless of level.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SustainingAegisEnchantment extends Enchantment {
    public SustainingAegisEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR, new EquipmentSlot[] { EquipmentSlot.CHEST });
    }

    public int m_6183_(int level) {
        return 30;
    }

    public int m_6175_(int level) {
        return 30;
    }

    public int m_6586_() {
        return 1;
    }
    /**
     * Returns true, unlike SuperBreakerEnchant's false for the same method.
     */
    public boolean m_6591_() {
        return true;
    }
}
