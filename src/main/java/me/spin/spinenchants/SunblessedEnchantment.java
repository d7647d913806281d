/*
 * Defines a single-level enchantment for breakable items in any equipment slot, returning 15 and
 * 30 from its level-based methods for every level; SunblessedHandler finds it by the id
 * spinenchants:sunblessed and slowly repairs stacks carrying it.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

public class SunblessedEnchantment extends Enchantment {

    public SunblessedEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values());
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
        return 1;
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        // The two named enchantments are refused on top of whatever the parent rule refuses.
        return super.func_77326_a(ench)
                && ench != Enchantments.field_185296_A
                && ench != Enchantments.field_185307_s;
    }
}
