/*
 * Declares a RARE, three-level enchantment for DIGGER items in the main hand, read by
 * WisdomHarvestEventHandler.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class WisdomHarvestEnchantment extends Enchantment {
    public WisdomHarvestEnchantment() {
        super(Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Gives 10, 20 and 30 for levels 1 to 3, and func_223551_b adds 15: 25, 35 and 45.
        return 10 + 10 * (enchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 15;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
