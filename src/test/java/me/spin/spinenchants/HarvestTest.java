/*
 * Tests the harvesting enchantments on dedicated-server sessions: crop growth around a wearer,
 * experience from broken blocks, felling logs and leaves, extra crop drops, and
 * CropHarvestHandler's drop multiplier. fell builds a log column with an optional leaf column
 * beside it, cuts the middle log and hands back the world to inspect; age reads a crop's growth
 * stage.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

class HarvestTest {
    private static final Block LOG = Blocks.field_196617_K;
    private static final Block LEAVES = Blocks.field_196642_W;
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    private static Session game() {
        return Game.start(Dist.DEDICATED_SERVER);
    }

    private static int age(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(CropsBlock.field_176488_a);
    }

    @Test
    void michellesDreamGrowsCropsInRangeByTheLevelsStepThenWaitsForTheCooldownOfItsPlayer() {
        Session game = game();
        // Another player, and the player's copy on a client's world, tick too.
        game.join(new ServerPlayerEntity(game.serverWorld, UUID.randomUUID()));
        game.join(new ClientPlayerEntity(new World(true), game.serverPlayer.func_110124_au()));
        World world = game.serverWorld;
        // young is 3 blocks from the origin, old about 2.2 and already at age 5, far 13 blocks
        // off.
        BlockPos young = new BlockPos(0, 0, 3), old = new BlockPos(-2, 1, 0), far = new BlockPos(13, 0, 0);
        Game.set(world, young, Blocks.field_150464_aj);
        Game.set(world, far, Blocks.field_150464_aj);
        world.func_175656_a(old, Blocks.field_150464_aj.func_176223_P().func_206870_a(CropsBlock.field_176488_a, 5));
        game.serverPlayer.func_184201_a(EquipmentSlotType.LEGS, Game.enchanted(Items.field_151173_ae, "michelles_dream", 4));

        // Level 4 adds 4 stages: young goes from 0 to 4 and old from 5 to 7, where it stops; far,
        // out of range, stays at 0.
        game.tick();
        assertEquals(4, age(world, young));
        assertEquals(7, age(world, old));
        assertEquals(0, age(world, far));

        // Still in the cooldown, even with the other player and the client copy ticking.
        game.tick();
        assertEquals(4, age(world, young));

        game.serverPlayer.func_184201_a(EquipmentSlotType.LEGS, Game.enchanted(Items.field_151173_ae, "michelles_dream", 1));
        // 300 ticks later young is 5, the level-1 step of 1 applied once.
        game.tick(12 * 20 + 60); // past the level-4 cooldown, short of a second level-1 one
        assertEquals(5, age(world, young));
        assertEquals(0, age(world, far));
    }

    @Test
    void wisdomHarvestGivesExperiencePerLevelButNotForPlacedBlocks() {
        Session game = game();
        // Running totals after each break, so the gains are 1, 3 and 5 points for levels 1 to 3.
        int[] xp = {0, 1, 4, 9};
        for (int level = 1; level <= 3; level++) {
            BlockPos pos = new BlockPos(level, 50, 0);
            Game.set(game.serverWorld, pos, Blocks.field_150348_b);
            game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151046_w, "wisdom_harvest", level));
            game.breakBlock(pos);
            assertEquals(xp[level], game.serverPlayer.field_71067_cb);
        }
        BlockPos placed = new BlockPos(0, 60, 0);
        // A block placed through the session gives nothing when broken, so the total stays 9.
        game.placeBlock(placed, Blocks.field_150348_b.func_176223_P());
        game.breakBlock(placed);
        assertEquals(9, game.serverPlayer.field_71067_cb);
    }

    /** Logs at x=0 from y=-h to h, leaves at x=1 from y=0 up; the middle log is cut with the axe. */
    private static World fell(ItemStack axe, int h, int leaves) {
        Session game = game();
        for (int y = -h; y <= h; y++) {
            Game.set(game.serverWorld, new BlockPos(0, y, 0), LOG);
        }
        for (int y = 0; y < leaves; y++) {
            Game.set(game.serverWorld, new BlockPos(1, y, 0), LEAVES);
        }
        game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, axe);
        game.breakBlock(ORIGIN);
        return game.serverWorld;
    }

    private static Block at(World world, int x, int y) {
        return world.func_180495_p(new BlockPos(x, y, 0)).func_177230_c();
    }

    @Test
    void timberFellsTheNearestLogsThenLeavesWithinTheLevelsBudgetAndDamagesPerLogByTheLevelsFactor() {
        // budget is the number of blocks felled per level; damage falls short of it at levels 3
        // and 4, 34 for 35 and 45 for 50.
        int[] budget = {15, 20, 35, 50}, damage = {15, 20, 34, 45};
        for (int level = 1; level <= 4; level++) {
            int b = budget[level - 1];
            ItemStack axe = Game.enchanted(Items.field_151056_x, "timber", level);
            World world = fell(axe, 30, 1);
            int logs = 0;
            for (int y = -30; y <= 30; y++) {
                logs += at(world, 0, y) == LOG ? 1 : 0;
            }
            // 61 logs stand from y -30 to 30 and the nearest b go first, so with b = 15 the logs
            // from -7 to 7 fall and those at ±8 stand.
            assertEquals(61 - b, logs, "level " + level);
            assertEquals(LOG, at(world, 0, b / 2 + 1));
            assertEquals(LOG, at(world, 0, -(b / 2 + 1)));
            // The budget runs out on logs, so the leaf beside the cut stays.
            assertEquals(LEAVES, at(world, 1, 0));
            assertEquals(damage[level - 1], axe.func_77952_i());
        }

        ItemStack axe = Game.enchanted(Items.field_151056_x, "timber", 1);
        // 3 logs and 30 leaves: level 1's 15 take the 3 logs and the leaves from y 0 to 11, and
        // only the logs cost damage.
        World world = fell(axe, 1, 30);
        assertEquals(Blocks.field_150350_a, at(world, 0, 1));
        assertEquals(Blocks.field_150350_a, at(world, 1, 11));
        assertEquals(LEAVES, at(world, 1, 12));
        assertEquals(3, axe.func_77952_i());

        // With Unbreaking III each of the 45 points stays with chance 1/4: about 34 in three fellings,
        // and past 60 about once in ten million.
        axe = Game.enchanted(Items.field_151056_x, "timber", 4);
        axe.func_77966_a(Enchantments.field_185307_s, 3);
        for (int i = 0; i < 3; i++) {
            fell(axe, 30, 0);
        }
        assertTrue(axe.func_77952_i() <= 60, "damage " + axe.func_77952_i());
    }

    @Test
    void farmersFavorDropsTheCropsLootPlusTheLevelUpToSevenItems() {
        // Level 0 gives the crop's loot alone, 1 item here; level 1 gives one more; level 10 would
        // give 11 but stops at 7.
        int[][] levelAndItems = {{0, 1}, {1, 2}, {10, 7}};
        for (int[] c : levelAndItems) {
            Session game = game();
            Game.set(game.serverWorld, ORIGIN, Blocks.field_150464_aj);
            game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151046_w, "farmers_favor", c[0]));
            game.breakBlock(ORIGIN);
            assertEquals(c[1], Game.items(game.serverWorld).stream().mapToInt(ItemStack::func_190916_E).sum(), "level " + c[0]);
            assertTrue(game.serverWorld.func_175623_d(ORIGIN));
        }
    }

    @Test
    void dropMultiplierGrowsWithLog2OfTheDropTypesRoundedAndAtLeastOne() {
        // With a base of 3, one drop type keeps 3, two give 5, three give 6, and zero types also
        // give 3; a base of 0 still yields 1.
        assertEquals(3, CropHarvestHandler.getAdjustedMultiplier(3, 0));
        assertEquals(3, CropHarvestHandler.getAdjustedMultiplier(3, 1));
        assertEquals(5, CropHarvestHandler.getAdjustedMultiplier(3, 2));
        assertEquals(6, CropHarvestHandler.getAdjustedMultiplier(3, 3));
        assertEquals(1, CropHarvestHandler.getAdjustedMultiplier(0, 2));
    }
}
