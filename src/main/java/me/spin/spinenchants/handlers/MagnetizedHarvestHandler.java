package me.spin.spinenchants.handlers;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class MagnetizedHarvestHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Ensure the world is of type ServerLevel
        if (!(event.getLevel() instanceof ServerLevel)) return;

        ServerLevel world = (ServerLevel) event.getLevel();
        Player player = event.getPlayer();
        BlockPos blockPos = event.getPos();
        BlockState blockState = world.m_8055_(blockPos);
        ItemStack heldItem = player.m_21205_();
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(heldItem);

        // Check if the held item has the Magnetized Harvest enchantment
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
            if (registryName != null && registryName.toString().equals("spinenchants:magnetized_harvest")) {
                // Get the drops from the block
                List<ItemStack> drops = Block.m_49874_(blockState, world, blockPos, world.m_7702_(blockPos), player, heldItem);

                // Check if all items can be added to the player's inventory
                boolean inventoryFull = false;
                for (ItemStack drop : drops) {
                    if (!player.m_150109_().m_36054_(drop)) {
                        inventoryFull = true; // At least one item couldn't be added
                        break; // Exit loop if inventory cannot fit any item
                    }
                }

                // Prevent the block from dropping to the ground
                event.setCanceled(true); // Cancel the original drop
                world.m_46597_(blockPos, Blocks.f_50016_.m_49966_()); // Replace with air

                // Determine which logic to execute based on inventory state
                if (!inventoryFull) {
                    // Give experience to the player
                    player.m_6756_(10);
                } else {
                    // If the inventory is full, drop items on the ground
                    for (ItemStack drop : drops) {
                        ItemEntity itemEntity = new ItemEntity(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), drop);
                        world.m_7967_(itemEntity);
                    }
                }
                return;
            }
        }
    }
}
