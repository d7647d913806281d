package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class SpectralSightEnchantment extends Enchantment {

    public SpectralSightEnchantment() {
        super(Rarity.RARE, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[]{EquipmentSlotType.HEAD});
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        // Each level widens the glow radius in SpectralSightHandler. The cost range stays 15 to 30
        // at every level.
        return 3; // Maximum enchantment level of 3
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 15;
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 30;
    }
}
