package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class LuminousVisionEnchant extends Enchantment {

    public LuminousVisionEnchant() {
        // Only the head slot can bear this enchantment
        super(Rarity.UNCOMMON, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[]{ EquipmentSlotType.HEAD });
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 1;  // Single-level enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // At level 1, the only level, this gives 6. The 10-per-level step takes effect only if the
        // maximum level is raised.
        return 6 + 10 * (enchantmentLevel - 1);
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        // This gives a window of 6 to 21 at level 1.
        return this.func_77321_a(enchantmentLevel) + 15;
    }

    // Specify which enchantments can be combined with Luminous Vision
    @Override
    protected boolean func_77326_a(Enchantment enchantment) {
        // Allows combining with other enchantments
        return super.func_77326_a(enchantment);
    }
}
