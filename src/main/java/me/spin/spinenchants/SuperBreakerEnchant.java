/*
 * Defines the two-level enchantment that SpinEnchants.onBlockBreak reads while the Super Breaker
 * key is held, breaking a 2x2x2 cube at level 1 and a 3x3x3 cube at level 2 around the mined
 * block.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class SuperBreakerEnchant extends Enchantment {

    public SuperBreakerEnchant() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77325_b() {
        return 2;
    }

    @Override
    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151046_w || stack.func_77973_b() == Items.field_151047_v;
    }

    @Override
    public int func_77321_a(int level) {
        // Level 1 returns 18; any other level, including 2, returns 30.
        if (level == 1) {
            return 18;
        }
        return 30;
    }
}
