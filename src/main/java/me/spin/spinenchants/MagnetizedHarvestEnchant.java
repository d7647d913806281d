package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class MagnetizedHarvestEnchant extends Enchantment {

    public MagnetizedHarvestEnchant() {
        // Only the main hand can bear this enchantment
        super(Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[]{ EquipmentSlotType.MAINHAND });
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 1;  // Magnetized Harvest is a single-level enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Level 1 yields 15. The 10-per-level term stays zero until more levels are allowed.
        return 15 + (enchantmentLevel - 1) * 10;
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        // A 20-wide window, 15 to 35 at level 1.
        return this.func_77321_a(enchantmentLevel) + 20;
    }
}
