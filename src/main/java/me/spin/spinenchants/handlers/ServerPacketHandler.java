package me.spin.spinenchants.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.spin.spinenchants.extras.SuperBreakerPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class ServerPacketHandler {
    // The block each player last broke on the server; one packet may act around it, once
    private static final Map<UUID, BlockPos> lastBrokenBlocks = new HashMap<>();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        lastBrokenBlocks.put(event.getPlayer().m_20148_(), event.getPos());
    }

    public static void handleSuperBreakerPacket(SuperBreakerPacket msg, ServerPlayer player) {
        System.out.println("Packet received");
        BlockPos blockPos = msg.getBlockPos();
        Level world = player.f_19853_;
        if (blockPos == null || !blockPos.equals(lastBrokenBlocks.remove(player.m_20148_()))
                || !player.canInteractWith(blockPos, 1) || !world.m_7966_(player, blockPos)) {
            return;
        }
        ItemStack heldItem = player.m_21205_();

        // Check if the held item has the Super Breaker enchantment
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(heldItem);
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
            if (registryName != null && registryName.toString().equals("spinenchants:super_breaker")) {
                // Get the enchantment level
                int level = entry.getValue();
                // Break the blocks around the packet's position and reduce tool durability
                breakBlocksAroundPlayer(player, world, blockPos, level);
                return; // Exit after processing the first found Super Breaker enchantment
            }
        }
    }

    private static void breakBlocksAroundPlayer(ServerPlayer player, Level world, BlockPos origin, int level) {
        int startX = (level == 1) ? 0 : -1;
        int endX = 1;
        int startY = (level == 1) ? 0 : -1;
        int endY = 1;
        int startZ = (level == 1) ? 0 : -1;
        int endZ = 1;

        int additionalDurability = 0;

        // Break blocks in a 2x2x2 (level 1) or 3x3x3 area around the origin
        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    if (x != 0 || y != 0 || z != 0) { // Ignore the center block
                        BlockPos targetPos = origin.m_7918_(x, y, z);
                        BlockState blockState = world.m_8055_(targetPos);
                        Block block = blockState.m_60734_();

                        // Skip bedrock, air, unbreakable blocks and those the player may not change
                        if (block != Blocks.f_50752_ && block != Blocks.f_50016_ && blockState.m_60800_(world, targetPos) >= 0
                                && world.m_7966_(player, targetPos)) {
                            world.m_46961_(targetPos, true);
                            additionalDurability++;
                        }
                    }
                }
            }
        }

        // Reduce additional tool durability
        ItemStack heldItem = player.m_21205_();
        if (heldItem.m_41763_()) {
            heldItem.m_41622_(additionalDurability, player, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
    }
}
