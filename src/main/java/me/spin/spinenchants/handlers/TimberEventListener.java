package me.spin.spinenchants.handlers;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class TimberEventListener {

    private final Random rand = new Random();

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof Level)) return;
        Level world = (Level) event.getLevel();

        // Original log position and block state.
        BlockPos originalPos = event.getPos();
        BlockState originalState = world.m_8055_(originalPos);
        Player player = event.getPlayer();

        // Check if the block broken is a valid log.
        if (!ForgeRegistries.BLOCKS.tags().getTag(BlockTags.f_13106_).contains(originalState.m_60734_())) {
            return;
        }

        // Check if the player's held item (axe) has the timber enchantment.
        ItemStack tool = player.m_21205_();
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(tool);
        Enchantment timberEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:timber"));
        if (timberEnchantment == null) return;
        Integer timberLevel = enchantments.getOrDefault(timberEnchantment, 0);
        if (timberLevel == 0) return;

        // Determine the maximum blocks to break and durability factor based on enchantment level
        int maxBlocks = 0;
        double durabilityFactor = 1.0; // Default durability factor
        switch (timberLevel) {
            case 1 -> maxBlocks = 15;
            case 2 -> {
                maxBlocks = 20;
                durabilityFactor = 0.98;
            }
            case 3 -> {
                maxBlocks = 35;
                durabilityFactor = 0.95;
            }
            case 4 -> {
                maxBlocks = 50;
                durabilityFactor = 0.90;
            }
        }

        // Create priority queues for logs and leaves, ordered by distance from the broken log.
        PriorityQueue<BlockPos> logQueue = new PriorityQueue<>(Comparator.comparingInt(pos -> manhattanDistance(originalPos, pos)));
        PriorityQueue<BlockPos> leafQueue = new PriorityQueue<>(Comparator.comparingInt(pos -> manhattanDistance(originalPos, pos)));

        // Keep track of visited blocks to avoid double-processing.
        Set<BlockPos> visited = new HashSet<>();

        // Add the originally broken log to the log queue.
        logQueue.add(originalPos);

        int counter = 0;
        int damage = 0; // Keeps track of the total damage to the axe.

        // Process the queue for logs first.
        while (!logQueue.isEmpty() && counter < maxBlocks) {
            BlockPos currentPos = logQueue.poll();
            visitBlock(world, visited, logQueue, leafQueue, currentPos, true, timberLevel, originalState.m_60734_());
            counter++;
            damage++;
        }
        // Apply the durability factor to the whole felling
        damage = (int) Math.ceil(damage * durabilityFactor);

        // Process leaves only if maxBlocks has not been reached.
        while (!leafQueue.isEmpty() && counter < maxBlocks) {
            BlockPos currentPos = leafQueue.poll();
            visitBlock(world, visited, logQueue, leafQueue, currentPos, true, timberLevel, originalState.m_60734_());
            counter++;
        }

        // Check for Unbreaking and calculate the final damage.
        int unbreakingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44986_, tool);
        int baseDamage = damage;
        for (int i = 0; i < baseDamage; i++) {
            if (unbreakingLevel > 0 && rand.nextInt(unbreakingLevel + 1) > 0) {
                damage--;
            }
        }

        // Apply final damage to the axe.
        if (damage > 0) {
            tool.m_41622_(damage, player, p -> p.m_21190_(player.m_7655_()));
        }
    }

    private int manhattanDistance(BlockPos from, BlockPos pos) {
        return Math.abs(from.m_123341_() - pos.m_123341_()) + Math.abs(from.m_123342_() - pos.m_123342_()) + Math.abs(from.m_123343_() - pos.m_123343_());
    }

    private void visitBlock(Level world, Set<BlockPos> visited, PriorityQueue<BlockPos> logQueue, PriorityQueue<BlockPos> leafQueue, BlockPos currentPos, boolean destroy, int timberLevel, Block originalLogType) {
        BlockState currentState = world.m_8055_(currentPos);
        visited.add(currentPos);

        // Always drop the log.
        if (destroy) {
            if (ForgeRegistries.BLOCKS.tags().getTag(BlockTags.f_13106_).contains(currentState.m_60734_())) {
                world.m_46961_(currentPos, true);
            } else if (ForgeRegistries.BLOCKS.tags().getTag(BlockTags.f_13035_).contains(currentState.m_60734_())) {
                world.m_46961_(currentPos, false);
            } else {
                world.m_46961_(currentPos, true);
            }
        }

        // Check neighboring blocks.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos neighbor = currentPos.m_7918_(dx, dy, dz);

                    if (visited.contains(neighbor)) continue;

                    // Add matching logs to the log queue and leaves to the leaf queue.
                    BlockState neighborState = world.m_8055_(neighbor);
                    if (ForgeRegistries.BLOCKS.tags().getTag(BlockTags.f_13106_).contains(neighborState.m_60734_())) {
                        logQueue.add(neighbor);
                    } else if (ForgeRegistries.BLOCKS.tags().getTag(BlockTags.f_13035_).contains(neighborState.m_60734_())) {
                        leafQueue.add(neighbor);
                    }
                    visited.add(neighbor);
                }
            }
        }
    }
}
