package me.spin.spinenchants.handlers;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ThunderstruckEnchantment extends Enchantment {

    public ThunderstruckEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.TRIDENT, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        return 15; // Base minimum cost for applying Thunderstruck.
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 30; // Maximum cost for applying Thunderstruck.
    }

    @Override
    public int m_6586_() {
        return 4; // Tiered enchantment levels: 1 to 4.
    }
}
