/*
 * Replaces the normal drops when a server player breaks a block carrying a particular tag while
 * the main-hand item has farmers_favor. Loot is rolled once with the tool, the block is removed,
 * and the rolled stacks are spawned, then a bonus stack of each distinct item. Every break yields
 * at most 7 items across both phases. getAdjustedMultiplier is a separate pure helper that scales
 * a multiplier by the base-2 log of a distinct-type count plus one.
 */
package me.spin.spinenchants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class CropHarvestHandler {

    /**
     * Scales originalMultiplier by log2(uniqueDropTypes + 1), rounds, and floors the result at 1;
     * a count of 1 or less, including zero and negatives, returns originalMultiplier unchanged.
     * E.g. 2 with 3 types gives 2 × log2(4) = 4, and 3 with 2 types gives 3 × 1.585 ≈ 4.75, which
     * rounds to 5.
     */
    public static int getAdjustedMultiplier(int originalMultiplier, int uniqueDropTypes) {
        if (uniqueDropTypes <= 1) {
            return originalMultiplier;
        }
        double adjustedMultiplier = originalMultiplier * (Math.log(uniqueDropTypes + 1) / Math.log(2));
        return Math.max(1, (int) Math.round(adjustedMultiplier));
    }
    @SubscribeEvent
    public static void onCropHarvest(BlockEvent.BreakEvent event) {
        // Work happens only in a ServerWorld, so loot and item entities are created once, on the
        // server.
        if (!(event.getWorld() instanceof ServerWorld)) return;

        ServerWorld serverWorld = (ServerWorld) event.getWorld();
        BlockPos pos = event.getPos();
        BlockState blockState = serverWorld.func_180495_p(pos);

        // Blocks without this tag keep their normal break and drops.
        if (!blockState.func_235714_a_(BlockTags.field_226152_ab_)) return;

        ItemStack tool = event.getPlayer().func_184614_ca();
        Enchantment farmersFavor = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:farmers_favor"));
        int level = EnchantmentHelper.func_77506_a(farmersFavor, tool);

        // Without the enchantment the break is left untouched.
        if (level <= 0) return;

        LootContext.Builder lootBuilder = new LootContext.Builder(serverWorld)
                .func_216023_a(serverWorld.field_73012_v)
                .func_216015_a(LootParameters.field_237457_g_, event.getPlayer().func_213303_ch())
                .func_216015_a(LootParameters.field_216289_i, tool);

        // Loot is rolled once; both loops below reuse this list. It drops in place of the block's own
        // drops: the block is removed here, so the break that follows finds nothing to drop.
        List<ItemStack> originalDrops = blockState.func_215693_a(lootBuilder);
        serverWorld.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());

        Map<String, Integer> uniqueDropCount = new HashMap<>();
        int totalDropCount = 0;

        // Tallies the total item count and a summed count per registry name, so two stacks of one
        // item count as one distinct type.
        for (ItemStack drop : originalDrops) {
            String registryName = drop.func_77973_b().getRegistryName().toString();
            totalDropCount += drop.func_190916_E();
            uniqueDropCount.merge(registryName, drop.func_190916_E(), Integer::sum);
        }

        int allowedAdditionalDrops = 7 - totalDropCount;

        // From here totalDropCount counts the items spawned. Nothing is spawned once it reaches 7,
        // and a stack that would pass 7 is cut to what is left.
        totalDropCount = 0;
        // E.g. rolled stacks of 4 and 5: the first spawns 4, and the second is cut to 3, which
        // reaches 7.
        for (ItemStack drop : originalDrops) {
            int dropCountForThisItem = drop.func_190916_E();
            if (totalDropCount + dropCountForThisItem > 7) {
                dropCountForThisItem = 7 - totalDropCount;
            }
            if (dropCountForThisItem > 0) {
                ItemStack adjustedDrop = new ItemStack(drop.func_77973_b(), dropCountForThisItem);
                // Items spawn at the block's minimum corner, not its centre.
                serverWorld.func_217376_c(new ItemEntity(serverWorld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), adjustedDrop));
                totalDropCount += dropCountForThisItem;
            }
        }

        // Each distinct type gets up to level extra items while the cap has room, and HashMap
        // order decides which type is served first. E.g. 1 wheat and 3 seeds at level 3: 4 are
        // spawned, the first type gets 3 more, and the second gets none.
        for (String registryName : uniqueDropCount.keySet()) {
            if (totalDropCount < 7) {
                int additionalDrops = Math.min(level, 7 - totalDropCount);
                ItemStack additionalDrop = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(registryName)), additionalDrops);
                serverWorld.func_217376_c(new ItemEntity(serverWorld, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), additionalDrop));
                totalDropCount += additionalDrops;
            }
        }
    }

}
