/*
 * Defines a rare main-hand enchantment with four levels, a linear level formula that is overridden
 * at the top level, and an enchanting-table check based on the item's name.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class TimberEnchant extends Enchantment {
    public TimberEnchant() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 4 skips the formula, which would give 25, and returns 30; levels 1 to 3 give 10,
        // 15 and 20.
        if (enchantmentLevel == 4) return 30;
        return 10 + 5 * (enchantmentLevel - 1);
    }

    /**
     * Follows m_6183_, including its level-4 case, so level 3 gives 35 and level 4 gives 45.
     */
    @Override
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 15;
    }

    @Override
    public int m_6586_() {
        return 4;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Only this lowercased name test applies at the table, not the DIGGER category: axes, not
        // pickaxes.
        String name = stack.m_41720_().m_5524_().toLowerCase();
        return name.contains("axe") && !name.contains("pickaxe");
    }
}
