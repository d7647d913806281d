/*
 * Defines a very rare main-hand weapon enchantment. Both level-taking int overrides return 30 for
 * any level, and the no-argument one returns 1.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class DragonsAura extends Enchantment {
    public DragonsAura() {
        super(Rarity.VERY_RARE, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int func_77325_b() {
        return 1;
    }
}
