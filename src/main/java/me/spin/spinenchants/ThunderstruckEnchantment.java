/*
 * Defines an enchantment of up to four levels for trident-type items in the main hand, returning
 * 15 and 30 from its level-based methods regardless of level.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class ThunderstruckEnchantment extends Enchantment {

    public ThunderstruckEnchantment() {
        super(Rarity.RARE, EnchantmentType.TRIDENT, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 15;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int func_77325_b() {
        return 4;
    }
}
