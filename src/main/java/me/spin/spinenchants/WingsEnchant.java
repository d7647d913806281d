/*
 * Declares a VERY_RARE, single-level feet-armor enchantment whose presence WingsHandler turns into
 * a player ability.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class WingsEnchant extends Enchantment {

    public WingsEnchant() {
        super(Rarity.VERY_RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[] {EquipmentSlotType.FEET});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Both value methods return constants, 30 here and 50 below, whatever the level.
        return 30;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Only stacks of these three Items constants qualify at the enchanting table, whatever the
        // enchantment's type allows.
        return stack.func_77973_b() == Items.field_151122_aG ||
                stack.func_77973_b() == Items.field_151175_af ||
                stack.func_77973_b() == Items.field_234766_lv_;
    }

}
