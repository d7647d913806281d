/*
 * Defines an uncommon enchantment for digging tools held in the main hand; its overrides return
 * fixed numbers, and enchanting tables only offer it when the item's lowercased string contains
 * "pickaxe".
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class InfernalForgingEnchant extends Enchantment {
    public InfernalForgingEnchant() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND });
    }

    @Override

    public int func_77321_a(int enchantmentLevel) {
        // The level argument is ignored, so every level yields 20.
        return 20;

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
        // Lowercasing makes the substring match case-insensitive, so the enchanting table accepts
        // only "pickaxe" items, not other DIGGER tools.
        return stack.func_77973_b().func_77658_a().toLowerCase().contains("pickaxe");
    }
}
