/*
 * Defines a very rare chest-armor enchantment tied to the chest slot, with fixed values: both
 * level-taking overrides return 30 for any level, and m_6586_ returns 1.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class EnlightenmentEnchantment extends Enchantment {
    public EnlightenmentEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }

    @Override
    public int m_6183_(int level) {
        return 30;

    }

    @Override
    public int m_6175_(int level) {
        return 30;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

}
