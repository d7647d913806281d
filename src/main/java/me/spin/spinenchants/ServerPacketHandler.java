package me.spin.spinenchants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Breaks blocks from a client packet instead of the break event, so the position is checked first.
 */
@Mod.EventBusSubscriber(modid = "spinenchants")
public class ServerPacketHandler {
    /** The block each player last broke on the server; one packet may act around it, once. */
    private static final Map<UUID, BlockPos> lastBrokenBlocks = new HashMap<>();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        lastBrokenBlocks.put(event.getPlayer().func_110124_au(), event.getPos());
    }

    public static void handleSuperBreakerPacket(SuperBreakerPacket msg, ServerPlayerEntity player) {
        System.out.println("Packet received");
        BlockPos blockPos = msg.getBlockPos();
        World world = player.field_70170_p;
        ItemStack heldItem = player.func_184614_ca(); // Main-hand item

        // A null position, one other than the block the player last broke (or one a packet already
        // used), one beyond reach, or one the world check refuses for this player ends the call. In
        // that case nothing breaks and the tool is not charged.
        if (blockPos == null || !blockPos.equals(lastBrokenBlocks.remove(player.func_110124_au()))
                || !isWithinReach(player, blockPos) || !world.func_175660_a(player, blockPos)) {
            return;
        }

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(heldItem);

        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey().getRegistryName().toString().equals("spinenchants:super_breaker")) {
                int level = entry.getValue();
                breakBlocksAroundPlayer(player, world, blockPos, level);
                return;
            }
        }
    }

    private static boolean isWithinReach(ServerPlayerEntity player, BlockPos pos) {
        // The reach attribute plus one block of slack, compared squared against the distance to
        // the block centre. With reach 5 the limit is 6 × 6 = 36.
        double reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e() + 1;
        return player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= reach * reach;
    }

    /**
     * Same cube as the break-event path: 2x2x2 toward the positive axes at level 1, otherwise
     * 3x3x3. Here each target must also pass the per-position world check, and unbreakable ones
     * (hardness -1) are kept.
     */
    private static void breakBlocksAroundPlayer(ServerPlayerEntity player, World world, BlockPos origin, int level) {
        int startX = level == 1 ? 0 : -1, endX = 1;
        int startY = level == 1 ? 0 : -1, endY = 1;
        int startZ = level == 1 ? 0 : -1, endZ = 1;

        int additionalDurability = 0;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    if (x != 0 || y != 0 || z != 0) { // Avoid breaking the original block
                        BlockPos targetPos = origin.func_177982_a(x, y, z);
                        BlockState blockState = world.func_180495_p(targetPos);
                        Block block = blockState.func_177230_c();

                        if (block != Blocks.field_150357_h && block != Blocks.field_150350_a && blockState.func_185887_b(world, targetPos) >= 0
                                && world.func_175660_a(player, targetPos)) {
                            world.func_175655_b(targetPos, true); // Break the block with drops
                            additionalDurability++;
                        }
                    }
                }
            }
        }

        // Damage the held item once per extra block broken
        ItemStack heldItem = player.func_184614_ca(); // Main-hand item
        // Charged after the loop, so the count covers every block actually broken.
        if (heldItem.func_77984_f()) {
            heldItem.func_222118_a(additionalDurability, player, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));
        }
    }
}
