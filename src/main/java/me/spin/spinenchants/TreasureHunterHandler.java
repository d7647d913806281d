/*
 * Sends a player wearing this helmet enchantment the position of every chest block near them. On
 * each player tick that passes the early return, it reads the level from the HEAD slot and scans
 * the cube within 10 blocks on each axis. It sends one MyCustomPacket per ChestBlock position to
 * that player alone.
 */
package me.spin.spinenchants;

import net.minecraft.block.ChestBlock;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class TreasureHunterHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        int level = EnchantmentHelper.func_77506_a(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:treasurehunter")), player.func_184582_a(EquipmentSlotType.HEAD));
        if (level > 0) {
            BlockPos playerPos = player.func_233580_cy_();
            // Offsets from -10 to +10 span 21 blocks per axis, so 9,261 positions are read on each
            // tick that passes the check.
            Iterable<BlockPos> blockPositions = BlockPos.func_218278_a(playerPos.func_177982_a(-10, -10, -10), playerPos.func_177982_a(10, 10, 10));

            for (BlockPos pos : blockPositions) {
                // instanceof also matches subclasses of ChestBlock; one packet goes out per
                // matching position, and the whole scan repeats every tick.
                if (player.field_70170_p.func_180495_p(pos).func_177230_c() instanceof ChestBlock) {
                    MyCustomPacket packet = new MyCustomPacket(pos);
                    if (player instanceof ServerPlayerEntity) {
                        System.out.println("Packet sent for block position: " + pos);
                        // PacketDistributor.PLAYER addresses only this player, so other players
                        // nearby get nothing.
                        PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player).send(packet);
                    }
                }
            }

        }
    }
}
