/*
 * Declares a RARE enchantment for DIGGER items in the main hand, with four levels: the count that
 * TimberEventListener's level table covers.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class TimberEnchant extends Enchantment {

    public TimberEnchant() {
        super(Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Level 4 is fixed at 30 rather than the formula's 25; levels 1 to 3 give 10, 15 and 20.
        if (enchantmentLevel == 4) {
            return 30;
        }
        return 10 + 5 * (enchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Always 15 above func_77321_a, e.g. 45 at level 4.
        return func_77321_a(enchantmentLevel) + 15;
    }

    @Override
    public int func_77325_b() {
        return 4;
    }
}
