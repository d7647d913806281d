/*
 * Runs the mod as a dedicated server, where the Super Breaker key binding stays null. A level-1
 * pick still breaks its 8-position region with no key or message. The boots' jump handling, which
 * needs client input, leaves the player's vertical motion at 0.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;

class DedicatedServerTest {
    @Test
    void onADedicatedServerSuperBreakerWorksWithoutTheKeyAndClientOnlySubscribersAreAbsent() {
        Session game = Game.start(Dist.DEDICATED_SERVER);
        assertNull(SpinEnchants.superBreakerKeyBinding);
        PlayerEntity player = game.serverPlayer;

        ItemStack pick = Game.enchanted(Items.field_151046_w, "super_breaker", 1);
        player.func_184201_a(EquipmentSlotType.MAINHAND, pick);
        BlockPos origin = new BlockPos(0, 0, 0);
        // cube is iterated twice over the same 27 positions, once to fill and once to check.
        Iterable<BlockPos> cube = BlockPos.func_218278_a(origin.func_177982_a(-1, -1, -1), origin.func_177982_a(1, 1, 1));
        cube.forEach(p -> Game.set(game.serverWorld, p, Blocks.field_150348_b));
        game.breakBlock(origin);
        // Only positions with every coordinate at least 0 become air, the origin and its 7
        // neighbours, for 7 damage.
        for (BlockPos p : cube) {
            boolean positive = Math.min(p.func_177958_n(), Math.min(p.func_177956_o(), p.func_177952_p())) >= 0;
            assertEquals(positive, game.serverWorld.func_175623_d(p), p::toString);
        }
        assertEquals(7, pick.func_77952_i());

        // The double jump (a client-only subscriber) would set motion y to 0.6.
        player.func_184201_a(EquipmentSlotType.FEET, Game.enchanted(Items.field_151175_af, "velocity_vortex", 1));
        player.func_230245_c_(false);
        Minecraft.func_71410_x().field_71474_y.field_74314_A.func_225593_a_(true);
        game.tick(2);
        assertEquals(0, player.func_213322_ci().field_72448_b);
    }
}
