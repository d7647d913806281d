/*
 * Defines a very rare enchantment for any breakable item in any equipment slot, with fixed values
 * and a compatibility check that excludes two vanilla enchantments and SunblessedEnchantment.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class MoonbeamEnchantment extends Enchantment {
    public MoonbeamEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    public int m_6183_(int enchantmentLevel) {
        return 15;
    }

    public int m_6175_(int enchantmentLevel) {
        return 30;
    }

    public int m_6586_() {
        return 1;
    }

    /**
     * SunblessedEnchantment runs the mirror test against this class, so the two reject each other
     * in either order; instanceof also catches subclasses.
     */
    @Override
    protected boolean m_5975_(Enchantment ench) {
        return super.m_5975_(ench) && ench != Enchantments.f_44962_ && ench != Enchantments.f_44986_ && !(ench instanceof SunblessedEnchantment);
    }
}
