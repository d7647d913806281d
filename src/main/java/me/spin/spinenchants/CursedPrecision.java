/*
 * Defines a very rare main-hand weapon enchantment. The first level-taking override returns 10 +
 * 20 × (level − 1), i.e. 10, 30 and 50. The second returns that value plus 10, and the no-argument
 * one returns 3.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class CursedPrecision extends Enchantment {

    public CursedPrecision() {
        super(Rarity.VERY_RARE, EnchantmentType.WEAPON, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
