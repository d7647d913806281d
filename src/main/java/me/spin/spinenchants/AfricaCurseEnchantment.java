/*
 * Defines a single-level curse enchantment for head armor, with the same enchantability window of
 * 25 to 50 at every level.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class AfricaCurseEnchantment extends Enchantment {

    public AfricaCurseEnchantment() {
        // The category limits it to helmets, and the slot array names the head as the slot where
        // it counts.
        super(Rarity.UNCOMMON, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[]{EquipmentSlotType.HEAD});
    }

    // Minimum enchantability
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Ignores the level, which is harmless since the maximum level is 1.
        return 25;
    }

    // Maximum enchantability
    @Override
    public int func_223551_b(int enchantmentLevel) {
        return 50;
    }

    // Maximum level
    @Override
    public int func_77325_b() {
        return 1;
    }

    // Marks this enchantment as a curse
    @Override
    public boolean func_190936_d() {
        return true;
    }

    // Not a treasure-only enchantment
    @Override
    public boolean func_185261_e() {
        return false;
    }
}
