/*
 * Defines a common-rarity enchantment for chest armor in the chest slot. Its level-taking
 * overrides return 25 and 50 whatever the level. The no-argument int override returns 1, and the
 * two boolean overrides return true and false.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class CurseOfVinoEnchantment extends Enchantment {
    public CurseOfVinoEnchantment() {
        super(Rarity.COMMON, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.CHEST});
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 25;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public boolean func_190936_d() {
        return true;
    }
    @Override
    public boolean func_185261_e() {
        return false;
    }
}
