package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class MichellesDreamEnchantment extends Enchantment {

    public MichellesDreamEnchantment() {
        // Only the legs slot can bear this enchantment
        super(Rarity.RARE, EnchantmentType.ARMOR_LEGS, new EquipmentSlotType[]{ EquipmentSlotType.LEGS });
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 5;  // Allows up to 5 levels of enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Same curve as the main-hand digger enchantment: 10 at level 1, up to 90 at level 5.
        return 10 + 20 * (enchantmentLevel - 1);
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Level 1 spans 10 to 60 and level 5 spans 90 to 140.
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    // Specify which enchantments can be combined with this one
    @Override
    protected boolean func_77326_a(Enchantment enchantment) {
        // Exclude one vanilla enchantment
        return super.func_77326_a(enchantment) && enchantment != Enchantments.field_185301_j;
    }
}
