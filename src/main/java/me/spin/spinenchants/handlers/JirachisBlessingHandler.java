/*
 * On any break of one specific block with a main-hand item carrying
 * spinenchants:jirachis_blessing, rolls a chance of 2% per level. On success the world removes the
 * block and spawns one item from getRandomIngot at its position, and the event is not cancelled.
 * getRandomIngot turns a single uniform roll into one of thirteen items through consecutive
 * probability bands, three of which narrow as the level rises.
 */
package me.spin.spinenchants.handlers;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class JirachisBlessingHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Ensure the world is of type Level
        if (!(event.getLevel() instanceof Level)) return;

        Level world = (Level) event.getLevel();
        Player player = event.getPlayer();
        BlockPos blockPos = event.getPos();
        BlockState blockState = world.m_8055_(blockPos);
        Block block = blockState.m_60734_();
        ItemStack heldItem = player.m_21205_();
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(heldItem);

        // Check if the block being broken is stone and if the player is using a tool with Jirachi's Blessing
        if (block == Blocks.f_50069_) {
            // Every matching entry is tried, and the registry id is compared as a string.
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                // Check if the enchantment matches your Jirachi's Blessing enchantment
                ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
                if (registryName != null && registryName.toString().equals("spinenchants:jirachis_blessing")) {
                    int level = entry.getValue();

                    // Adjust chance based on enchantment level
                    double chance = 0.02 * level; // Base 2% chance, modified by enchantment level

                    // Check if the chance is met
                    if (new Random().nextDouble() < chance) {
                        world.m_7471_(blockPos, false);

                        // Generate a random ingot based on the adjusted probabilities and luck level
                        Item ingot = getRandomIngot(level);
                        world.m_7967_(new ItemEntity(world, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), new ItemStack(ingot, 1)));
                    }
                }
            }
        }
    }

    /**
     * Subtracts each band's width from the roll until it lands inside one; shrinking the first
     * three bands raises the share left for the fallback.
     */
    private static Item getRandomIngot(int level) {
        double rand = Math.random();
        double adjustedChance = 0.005 / level; // Adjusted for 0.5%
        if (rand < adjustedChance) return Items.f_42419_; // 0.5%
        rand -= adjustedChance;

        adjustedChance = 0.05 / level; // Adjusted for 5%
        if (rand < adjustedChance) return Items.f_42415_; // 5%
        rand -= adjustedChance;

        // Reuses the width set above, so this band is also 0.05 / level.
        if (rand < adjustedChance) return Items.f_42616_; // 5%
        rand -= adjustedChance;

        // From here on, band widths do not depend on level.
        adjustedChance = 0.06; // Adjusted for 6%
        if (rand < adjustedChance) return Items.f_151052_; // 6%
        rand -= adjustedChance;

        if (rand < adjustedChance) return Items.f_42534_; // 6%
        rand -= adjustedChance;

        if (rand < adjustedChance) return Items.f_42451_; // 6%
        rand -= adjustedChance;

        if (rand < adjustedChance) return Items.f_42692_; // 6%
        rand -= adjustedChance;

        if (rand < adjustedChance) return Items.f_151049_; // 6%
        rand -= adjustedChance;

        adjustedChance = 0.08; // Adjusted for 8%
        if (rand < adjustedChance) return Items.f_42749_; // 8%
        rand -= adjustedChance;

        if (rand < adjustedChance) return Items.f_42587_; // 8%
        rand -= adjustedChance;

        adjustedChance = 0.1; // Adjusted for 10%
        if (rand < adjustedChance) return Items.f_42417_; // 10%
        rand -= adjustedChance;

        adjustedChance = 0.15; // Adjusted for 15%
        if (rand < adjustedChance) return Items.f_42416_; // 15%
        rand -= adjustedChance;

        // Example: at level 1 the bands sum to 0.815, leaving 18.5% for this item; at level 2 they
        // sum to 0.7625, leaving 23.75%.
        return Items.f_42413_; // Fallback item
    }
}
