package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Main-hand digger enchantment with five levels; its cost numbers match the legs enchantment
 * exactly.
 */
public class JirachisBlessingEnchant extends Enchantment {

    public JirachisBlessingEnchant() {
        super(Rarity.VERY_RARE, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    // Define the maximum enchantment level
    @Override
    public int func_77325_b() {
        return 5;  // Allows up to 5 levels of enchantment
    }

    // Define the minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Rises 20 per level: level 1 gives 10, level 3 gives 50, level 5 gives 90.
        return 10 + 20 * (enchantmentLevel - 1);
    }

    // Define the maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        // The window stays 50 wide at every level, so level 5 spans 90 to 140.
        return this.func_77321_a(enchantmentLevel) + 50;
    }

}
