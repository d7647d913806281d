/*
 * When a block is broken with a main-hand item carrying spinenchants:super_breaker, breaks a cube
 * of neighbouring blocks and charges the tool one point per extra block. onBlockBreak finds the
 * level and the event's position, then hands them to breakBlocksInPattern. That method walks the
 * offsets, filters each target and applies all the damage in one call at the end. The subscriber
 * method is not static, so it receives events through an instance registered on the bus.
 */
package me.spin.spinenchants;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerEvents {

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack heldItem = player.func_184614_ca(); // Main-hand item

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(heldItem);

        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            // Matched by registry name string. The first match returns, so later entries are never
            // examined.
            if (entry.getKey().getRegistryName().toString().equals("spinenchants:super_breaker")) {
                int level = entry.getValue();
                BlockPos blockPos = event.getPos();
                BlockState blockState = event.getState();
                breakBlocksInPattern(level, blockPos, blockState, player);
                return; // Exit after handling super breaker
            }
        }
    }

    private void breakBlocksInPattern(int level, BlockPos blockPos, BlockState blockState, PlayerEntity player) {
        World world = player.field_70170_p;
        // At level 1 the offsets run 0..1 on each axis, a 2x2x2 cube toward the positive axes with
        // 7 extra blocks. Any other level gives -1..1, a 3x3x3 cube centred on the mined block
        // with 26 extra blocks.
        int startX = level == 1 ? 0 : -1, endX = 1;
        int startY = level == 1 ? 0 : -1, endY = 1;
        int startZ = level == 1 ? 0 : -1, endZ = 1;

        int additionalDurability = 0;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    if (x != 0 || y != 0 || z != 0) { // Avoid breaking the original block
                        BlockPos targetPos = blockPos.func_177982_a(x, y, z);
                        BlockState targetBlockState = world.func_180495_p(targetPos);
                        Block block = targetBlockState.func_177230_c();

                        // Avoid breaking certain blocks: bedrock, air, unbreakable ones (hardness -1)
                        // and those the world does not let the player change
                        if (block != Blocks.field_150357_h && block != Blocks.field_150350_a && targetBlockState.func_185887_b(world, targetPos) >= 0
                                && world.func_175660_a(player, targetPos)) {
                            // Passing true makes the block drop its items. Only a successful break
                            // adds to the count, so skipped positions cost the tool nothing.
                            world.func_175655_b(targetPos, true); // Break the block with drops
                            additionalDurability++;
                        }
                    }
                }
            }
        }

        // Damage the held item once per extra block broken
        ItemStack heldItem = player.func_184614_ca(); // Main-hand item
        // Only damageable items are charged, and the summed count is applied in a single call. For
        // example, a full 3x3x3 cube with no skips takes 26 points at once.
        if (heldItem.func_77984_f()) {
            heldItem.func_222118_a(additionalDurability, player, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));
        }
    }
}
