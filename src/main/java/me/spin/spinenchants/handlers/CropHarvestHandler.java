package me.spin.spinenchants.handlers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class CropHarvestHandler {

    // Method to determine the adjusted multiplier based on the number of unique items
    public static int getAdjustedMultiplier(int originalMultiplier, int uniqueDropTypes) {
        if (uniqueDropTypes <= 1) {
            return originalMultiplier; // No reduction if only one unique type
        }

        // Adjust the multiplier based on the number of unique drop types using logarithmic scaling
        double adjustedMultiplier = originalMultiplier * (Math.log(uniqueDropTypes + 1) / Math.log(2)); // Base 2
        return Math.max(1, (int) Math.round(adjustedMultiplier)); // Ensure minimum multiplier is 1
    }

    @SubscribeEvent
    public static void onCropHarvest(BlockEvent.BreakEvent event) {
        // Ensure we're on the server
        if (!(event.getLevel() instanceof ServerLevel)) return;

        ServerLevel world = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState blockState = world.m_8055_(pos);

        // Check if the block is a crop
        if (!blockState.m_204336_(BlockTags.f_13073_)) return;

        // Check if the player is holding a tool with the Farmer's Favor enchantment
        ItemStack tool = event.getPlayer().m_21205_();
        Enchantment farmersFavor = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:farmers_favor"));
        int level = EnchantmentHelper.m_44843_(farmersFavor, tool);

        if (level <= 0) return;

        // Get the drops from the crop
        LootContext.Builder builder = new LootContext.Builder(world)
                .m_230911_(world.f_46441_)
                .m_78972_(LootContextParams.f_81460_, event.getPlayer().m_20182_())
                .m_78972_(LootContextParams.f_81463_, tool);

        List<ItemStack> originalDrops = blockState.m_60724_(builder);

        // These drops replace the block's own: the block is removed here, so the break that follows
        // finds nothing to drop
        world.m_46597_(pos, Blocks.f_50016_.m_49966_());

        // Create a map to hold the unique items and their total counts
        Map<String, Integer> uniqueDropCount = new HashMap<>();
        int totalDropCount = 0; // Total drop count should not exceed 7

        // Count unique drops and the total count
        for (ItemStack drop : originalDrops) {
            ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(drop.m_41720_());
            String registryNameString = registryName.toString();

            totalDropCount += drop.m_41613_(); // Count total drops
            uniqueDropCount.merge(registryNameString, drop.m_41613_(), Integer::sum);
        }

        // Limit to 7 drops max
        int allowedAdditionalDrops = 7 - totalDropCount;

        // Distribute the drops, ensuring the total count does not exceed 7; from here the total
        // counts what is spawned
        totalDropCount = 0;
        for (ItemStack drop : originalDrops) {
            int dropCountForThisItem = drop.m_41613_();
            if (totalDropCount + dropCountForThisItem > 7) {
                dropCountForThisItem = 7 - totalDropCount; // Limit to remaining allowed drops
            }

            if (dropCountForThisItem > 0) {
                ItemStack adjustedDrop = new ItemStack(drop.m_41720_(), dropCountForThisItem);
                world.m_7967_(new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), adjustedDrop));
                totalDropCount += dropCountForThisItem;
            }
        }

        // Add additional drops of each unique item if there's room in the total count
        for (String registryName : uniqueDropCount.keySet()) {
            if (totalDropCount < 7) { // Check if we can still add drops
                int additionalDrops = Math.min(level, 7 - totalDropCount);
                ItemStack additionalDrop = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(registryName)), additionalDrops);
                world.m_7967_(new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), additionalDrop));
                totalDropCount += additionalDrops;
            }
        }
    }
}
