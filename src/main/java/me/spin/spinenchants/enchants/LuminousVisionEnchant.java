/*
 * Defines an uncommon helmet enchantment for the head slot, with a linear level formula, a fixed
 * offset added on top of it, and a compatibility check left to the parent class.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LuminousVisionEnchant extends Enchantment {
    public LuminousVisionEnchant() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR_HEAD, new EquipmentSlot[]{ EquipmentSlot.HEAD});
    }
    /**
     * Level 1 gives 6, and m_6175_ then gives 21; since m_6586_ returns 1, no other level is
     * reached through it.
     */
    public int m_6183_(int enchantmentLevel) {
        return 6 + 10 * (enchantmentLevel - 1);
    }
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 15;
    }
    public int m_6586_() {
        return 1;
    }


    /**
     * Passes straight to Enchantment's own check and adds no exclusions.
     */
    @Override
    protected boolean m_5975_(Enchantment ench) {
        return super.m_5975_(ench);
    }
}
