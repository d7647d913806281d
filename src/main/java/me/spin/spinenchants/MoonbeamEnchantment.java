package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class MoonbeamEnchantment extends Enchantment {

    public MoonbeamEnchantment() {
        // Every equipment slot can bear this enchantment
        super(Rarity.VERY_RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values());
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 1;  // Single-level enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Ignores the level. With a single level, the range is fixed at 15 to 30.
        return 15;
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 30;
    }

    // Specify which enchantments can be combined with Moonbeam
    @Override
    protected boolean func_77326_a(Enchantment enchantment) {
        // Exclude two vanilla enchantments and Sunblessed
        return super.func_77326_a(enchantment) && enchantment != Enchantments.field_185296_A && enchantment != Enchantments.field_185307_s && !(enchantment instanceof SunblessedEnchantment);
    }
}
