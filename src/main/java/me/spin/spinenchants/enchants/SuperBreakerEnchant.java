/*
 * Defines an uncommon main-hand DIGGER enchantment with two levels, restricted at the enchanting
 * table to items in either of two item tags. Besides m_6586_ and m_6183_, it overrides m_44702_
 * and m_6591_ with constants, while m_6175_ is inherited.
 */
package me.spin.spinenchants.enchants;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class SuperBreakerEnchant extends Enchantment {

    public SuperBreakerEnchant() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_44702_() {
        return 1;
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public boolean m_6591_() {
        return false;
    }

    /**
     * Looks up each tag in the Forge item registry on every call and accepts the stack's item if
     * either tag contains it; the DIGGER category is not consulted here.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return ForgeRegistries.ITEMS.tags().getTag(ItemTags.f_271360_).contains(stack.m_41720_()) || ForgeRegistries.ITEMS.tags().getTag(ItemTags.f_271138_).contains(stack.m_41720_());
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 18, and level 2 or any other value gives 30.
        if (level == 1)
            return 18;
        else
            return 30;
    }

}
