/*
 * Declares a VERY_RARE, single-level enchantment for head armor in the HEAD slot;
 * TreasureHunterHandler reads its level from that slot, and func_185261_e returns true.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class TreasureHunter extends Enchantment {
    public TreasureHunter() {
        super(Rarity.VERY_RARE, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[] {EquipmentSlotType.HEAD});
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }
}
