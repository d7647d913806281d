/*
 * Turns a broken block into one fixed item. If any enchantment in the given map is registered as
 * spinenchants:infernal_forging and getSmeltResult knows the block, the world removes the block
 * with false passed and spawns one result item at its position.
 */
package me.spin.spinenchants.handlers;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class InfernalForgingHandler {

    public static void handleInfernalForging(Map<Enchantment, Integer> enchantments, Level world, BlockPos blockPos, Block block) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
            if (registryName != null && registryName.toString().equals("spinenchants:infernal_forging")) {
                ItemStack smeltResult = getSmeltResult(block);
                // Unknown blocks give the empty stack and are left untouched.
                if (!smeltResult.m_41619_()) {
                    world.m_46961_(blockPos, false);
                    world.m_7967_(new ItemEntity(world, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), smeltResult));
                    // Returns after the first spawn, so one call yields at most one item.
                    return;
                }
            }
        }
    }

    /**
     * Two different blocks map to the same item; anything else returns the shared empty stack.
     */
    private static ItemStack getSmeltResult(Block block) {
        if (block == Blocks.f_49996_) {
            return new ItemStack(Items.f_42416_);
        } else if (block == Blocks.f_49995_) {
            return new ItemStack(Items.f_42417_);
        } else if (block == Blocks.f_50331_) {
            return new ItemStack(Items.f_42692_);
        } else if (block == Blocks.f_152505_) {
            return new ItemStack(Items.f_151052_);
        } else if (block == Blocks.f_49998_) {
            return new ItemStack(Items.f_42417_);
        }
        return ItemStack.f_41583_;
    }
}
