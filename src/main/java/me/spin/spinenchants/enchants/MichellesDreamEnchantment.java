/*
 * Defines a rare leggings enchantment for the legs slot, with level-linear values and one extra
 * exclusion added to the parent's compatibility rule.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class MichellesDreamEnchantment extends Enchantment {
    public MichellesDreamEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_LEGS, new EquipmentSlot[]{EquipmentSlot.LEGS});
    }

    /**
     * Level 1 gives 10 and each further level adds 20, so level 5 gives 90 here and 140 from
     * m_6175_.
     */
    @Override
    public int m_6183_(int enchantmentLevel) {
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    /**
     * Both the parent's check and the identity test must pass; if the other enchantment is
     * Enchantments.f_44974_, the pair is incompatible.
     */
    @Override
    protected boolean m_5975_(Enchantment ench) {
        return super.m_5975_(ench) && ench != Enchantments.f_44974_;
    }
}
