package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SkyboundStrideEnchantment extends Enchantment {

    public SkyboundStrideEnchantment() {
        // Only the feet slot can bear this enchantment
        super(Rarity.RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[]{ EquipmentSlotType.FEET });
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 1;  // Single-level enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Ignores the level. For its single level the range is always 30 to 50.
        return 30;
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    // Specify which enchantments can be combined with this one
    @Override
    public boolean func_77326_a(Enchantment enchantment) {
        // Get the Wings enchantment
        Enchantment wings = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:wings"));

        // Allows combining with other enchantments, but not with Wings
        return super.func_77326_a(enchantment) && enchantment != wings;
    }

}
