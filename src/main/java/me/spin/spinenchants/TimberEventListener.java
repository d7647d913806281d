/*
 * Fells a whole tree when a log is broken with a Timber-enchanted tool. onBlockBreak checks the
 * broken block and the tool's level, then walks outward from the broken block with visitBlock.
 * visitBlock breaks each block it is handed and queues touching log and leaf blocks into two
 * priority queues ordered by Manhattan distance from the start. Logs are drained first, then
 * leaves, sharing one per-level block budget. The tool takes durability for logs only, scaled by
 * the level and thinned by its unbreaking level.
 */
package me.spin.spinenchants;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class TimberEventListener {
    /**
     * Shared by every event this listener handles; used only for the per-point durability rolls.
     */
    private final Random rand = new Random();

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getWorld() instanceof World)) {
            return;
        }
        World world = (World) event.getWorld();
        BlockPos originalPos = event.getPos();
        BlockState originalState = world.func_180495_p(originalPos);
        PlayerEntity player = event.getPlayer();

        // Only a block in the tag used for the log queue starts a felling; its state is read
        // before anything here breaks it.
        if (!BlockTags.field_200031_h.func_230235_a_(originalState.func_177230_c())) {
            return;
        }

        ItemStack tool = player.func_184614_ca();
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(tool);
        Enchantment timberEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:timber"));
        // A null lookup stops the handler before it is used as a map key.
        if (timberEnchantment == null) return;
        Integer timberLevel = enchantments.getOrDefault(timberEnchantment, 0);

        if (timberLevel == 0) {
            return;
        }

        int maxBlocks = 0;
        double durabilityFactor = 1.0;

        // maxBlocks caps logs and leaves together; levels outside 1 to 4 leave it at 0, so neither
        // loop runs and no damage is taken.
        switch (timberLevel) {
            case 1:
                maxBlocks = 15;
                break;
            case 2:
                maxBlocks = 20;
                durabilityFactor = 0.98;
                break;
            case 3:
                maxBlocks = 35;
                durabilityFactor = 0.95;
                break;
            case 4:
                maxBlocks = 50;
                durabilityFactor = 0.9;
                break;
        }

        // Nearest blocks come out first: an offset of (2, 1, -3) from the broken block has
        // distance 6. Felling therefore spreads outward and spends the budget close to the cut.
        PriorityQueue<BlockPos> logQueue = new PriorityQueue<>(Comparator.comparingInt(pos -> manhattanDistance(originalPos, pos)));
        PriorityQueue<BlockPos> leafQueue = new PriorityQueue<>(Comparator.comparingInt(pos -> manhattanDistance(originalPos, pos)));
        Set<BlockPos> visited = new HashSet<>();

        // The broken block is the first entry and counts against maxBlocks like any other log.
        logQueue.add(originalPos);

        int counter = 0;
        int damage = 0;

        while (!logQueue.isEmpty() && counter < maxBlocks) {
            BlockPos currentPos = logQueue.poll();
            visitBlock(world, visited, logQueue, leafQueue, currentPos, true, timberLevel, originalState.func_177230_c());
            counter++;
            // Each visited log adds 1; leaf visits add nothing.
            damage++;
        }
        // The level's factor applies to the whole felling, e.g. 50 logs at level 4 cost
        // ceil(50 * 0.9) = 45.
        damage = (int) Math.ceil(damage * durabilityFactor);

        // Leaves only get what is left of the budget, e.g. 10 logs at level 1 leave room for 5
        // leaves.
        while (!leafQueue.isEmpty() && counter < maxBlocks) {
            BlockPos currentPos = leafQueue.poll();
            visitBlock(world, visited, logQueue, leafQueue, currentPos, true, timberLevel, originalState.func_177230_c());
            counter++;
        }

        int unbreakingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, tool);
        // Each point is tested once and removed with chance level/(level+1), e.g. 3/4 at level 3.
        int baseDamage = damage;
        // The loop bound is the value before the rolls, so removals don't shorten it.
        for (int i = 0; i < baseDamage; i++) {
            if (unbreakingLevel > 0 && rand.nextInt(unbreakingLevel + 1) > 0) {
                damage--;
            }
        }

        // Unbreaking can bring damage to 0, and then the tool is not touched.
        if (damage > 0) {
            tool.func_222118_a(damage, player, (p) -> p.func_213334_d(player.func_184600_cs()));
        }
    }

    /**
     * Sum of the absolute differences on each axis; the ordering key of both queues.
     */
    private int manhattanDistance(BlockPos a, BlockPos b) {
        return Math.abs(a.func_177958_n() - b.func_177958_n()) + Math.abs(a.func_177956_o() - b.func_177956_o()) + Math.abs(a.func_177952_p() - b.func_177952_p());
    }

    /**
     * Breaks currentPos when destroy is true, then queues its 26 neighbours by tag: log-tagged
     * ones to logQueue and leaf-tagged ones to leafQueue.
     */
    private void visitBlock(World world, Set<BlockPos> visited, PriorityQueue<BlockPos> logQueue, PriorityQueue<BlockPos> leafQueue, BlockPos currentPos, boolean destroy, int timberLevel, Block originalLogType) {
        BlockState currentState = world.func_180495_p(currentPos);
        visited.add(currentPos);
        if (destroy) {
            // Blocks that are leaf-tagged but not log-tagged are passed false; every other block
            // is passed true.
            if (!BlockTags.field_200031_h.func_230235_a_(currentState.func_177230_c()) && BlockTags.field_206952_E.func_230235_a_(currentState.func_177230_c())) {
                world.func_175655_b(currentPos, false);
            } else {
                world.func_175655_b(currentPos, true);
            }
        }

        // The 3×3×3 cube includes diagonals, so logs that touch only at an edge or corner still
        // join the tree.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos neighbor = currentPos.func_177982_a(dx, dy, dz);
                    // A neighbour is marked visited even when it has neither tag, so each position
                    // is examined as a neighbour at most once and never queued twice.
                    if (!visited.contains(neighbor)) {
                        BlockState neighborState = world.func_180495_p(neighbor);
                        if (BlockTags.field_200031_h.func_230235_a_(neighborState.func_177230_c())) {
                            logQueue.add(neighbor);
                        } else if (BlockTags.field_206952_E.func_230235_a_(neighborState.func_177230_c())) {
                            leafQueue.add(neighbor);
                        }
                        visited.add(neighbor);
                    }
                }
            }
        }
    }
}
