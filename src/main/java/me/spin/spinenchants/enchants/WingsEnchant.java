/*
 * Defines a very rare single-level boots enchantment with fixed values, limited at the enchanting
 * table to three specific items rather than the whole ARMOR_FEET category.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WingsEnchant extends Enchantment {
    public WingsEnchant() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[] { EquipmentSlot.FEET });
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        return 30;

    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    /**
     * Compares the stack's item by identity against three Items constants; any other item is
     * refused at the table, whatever its category.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() == Items.f_42517_ || stack.m_41720_() == Items.f_42475_ || stack.m_41720_() == Items.f_42483_;
    }
}
