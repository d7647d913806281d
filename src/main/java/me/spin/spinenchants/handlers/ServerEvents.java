/*
 * When a player breaks a block while holding a tool with spinenchants:super_breaker, breaks the
 * blocks around it and charges the tool one durability point per extra block. onBlockBreak finds
 * the first matching enchantment entry and hands its level to breakBlocksInPattern, which does the
 * breaking and the damage. The handler is an instance method and the class has no bus annotation,
 * so it runs only for an instance registered on an event bus.
 */
package me.spin.spinenchants.handlers;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerEvents {

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack heldItem = player.m_21205_();

        // Check if the held item has the Super Breaker enchantment
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(heldItem);
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
            if (registryName != null && registryName.toString().equals("spinenchants:super_breaker")) {
                // Get the enchantment level
                int level = entry.getValue();
                // Get the block that was broken
                BlockPos blockPos = event.getPos();
                BlockState blockState = event.getState();
                // Break the blocks based on the enchantment level
                breakBlocksInPattern(level, blockPos, blockState, player);
                return; // Exit after processing the first found Super Breaker enchantment
            }
        }
    }

    /**
     * Level 1 spans offsets 0 to 1 on each axis, a 2x2x2 cube reaching only in the positive
     * directions, which gives 7 neighbours. Any other level spans -1 to 1, a 3x3x3 cube of 26
     * neighbours.
     */
    private void breakBlocksInPattern(int level, BlockPos blockPos, BlockState blockState, Player player) {
        Level world = player.f_19853_;
        int startX = (level == 1) ? 0 : -1;
        int endX = 1;
        int startY = (level == 1) ? 0 : -1;
        int endY = 1;
        int startZ = (level == 1) ? 0 : -1;
        int endZ = 1;

        int additionalDurability = 0;

        // Track broken blocks
        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    if (x != 0 || y != 0 || z != 0) { // Ignore the center block
                        BlockPos targetPos = blockPos.m_7918_(x, y, z);
                        BlockState targetBlockState = world.m_8055_(targetPos);
                        Block block = targetBlockState.m_60734_();

                        // Skip bedrock, air, unbreakable blocks and those the player may not change
                        if (block != Blocks.f_50752_ && block != Blocks.f_50016_ && targetBlockState.m_60800_(world, targetPos) >= 0
                                && world.m_7966_(player, targetPos)) {
                            world.m_46961_(targetPos, true);
                            // Only blocks that pass the checks are counted, so air and bedrock
                            // neighbours cost nothing: a 3x3x3 with 20 stone and 6 air neighbours
                            // costs 20.
                            additionalDurability++;
                        }
                    }
                }
            }
        }

        // Reduce additional tool durability
        ItemStack heldItem = player.m_21205_();
        // Items for which m_41763_ is false take no extra damage, whatever was broken.
        if (heldItem.m_41763_()) {
            // The whole count goes in one call, with a lambda that calls m_21166_ on the entity it
            // receives, passing EquipmentSlot.MAINHAND.
            heldItem.m_41622_(additionalDurability, player, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
    }
}
