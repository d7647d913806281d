package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class InfernalForgingEnchant extends Enchantment {
    public InfernalForgingEnchant() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND });
    }

    @Override

    public int m_6183_(int enchantmentLevel) {
        return 20;

    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 50;
    }
    @Override
    public int m_6586_() {
        return 1;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_().m_5524_().toLowerCase().contains("pickaxe");
    }
}
