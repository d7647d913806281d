/*
 * Exercises the block-breaking enchantments end to end: each test starts a fresh client session,
 * equips an enchanted stack through pick, shapes the world with Game.set or cube, and breaks a
 * block through the session. It then checks the world, the items Game.items finds lying around and
 * the stack's damage. cube serves both ends of a test, filling a region before the break and
 * counting what survived after it. The Super Breaker tests either press the static key binding or
 * send a SuperBreakerPacket over SpinEnchants.NETWORK, and the test that presses the key releases
 * it at its end.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;

class BlockBreakTest {
    static final Block STONE = Blocks.field_150348_b, IRON_ORE = Blocks.field_150366_p, BARRIER = Blocks.field_180401_cv;
    /**
     * With cube(..., -1, ...) around EDGE the x span is 29,999,982 to 29,999,984, so the 9
     * positions at x 29,999,984 are the ones the tests describe as beyond the world border.
     */
    static final BlockPos EDGE = new BlockPos(29_999_983, 0, 0);

    static ItemStack pick(Session game, String id, int level) {
        ItemStack pick = Game.enchanted(Items.field_151046_w, id, level);
        game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, pick);
        return pick;
    }

    /** Sets (fill) or counts the blocks in the cube from origin + lo to origin + 1 on each axis. */
    static int cube(World world, BlockPos origin, int lo, Block block, boolean fill) {
        int n = 0;
        // With lo = -1 the region is the 27 positions centred on origin; with lo = 0 it is the 8
        // positions from origin to origin + 1. The count is read after each set, so with fill it
        // returns how many positions took the block.
        for (BlockPos p : BlockPos.func_218278_a(origin.func_177982_a(lo, lo, lo), origin.func_177982_a(1, 1, 1))) {
            if (fill) Game.set(world, p, block);
            if (world.func_180495_p(p).func_177230_c() == block) n++;
        }
        return n;
    }

    static List<Item> items(List<ItemStack> stacks) {
        // Keeps only the item of each stack, so lists compare by kind and ignore stack sizes.
        return stacks.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    @Test
    void jirachisBlessingTurnsSomeStoneIntoAnItemOfItsTable() {
        Session game = Game.client();
        pick(game, "jirachis_blessing", 5);
        BlockPos pos = new BlockPos(0, 0, 0);
        // Stone is set again before every break at the same spot, so each of the 400 rounds yields
        // one drop and the chance of a non-stone drop gets many tries.
        for (int i = 0; i < 400; i++) {
            Game.set(game.serverWorld, pos, STONE);
            game.breakBlock(pos);
        }
        List<Item> drops = items(Game.items(game.serverWorld));
        // Exactly one item per break, so the blessing replaces the stone's drop rather than adding
        // to it.
        assertEquals(400, drops.size());
        drops.removeIf(item -> item == STONE.func_199767_j());
        assertFalse(drops.isEmpty());
        assertTrue(Arrays.asList(Items.field_151045_i, Items.field_151166_bC, Items.field_151043_k,
                Items.field_151042_j, Items.field_151044_h).containsAll(drops), drops::toString);
    }

    /** Breaks the block with a plain pickaxe, then takes up the given one and sends the message. */
    static void breakAndSend(Session game, BlockPos pos, ItemStack pick) {
        // The plain stack has no enchantment, so the break itself stays single; only the message
        // sent afterwards, with the enchanted pick in hand, can break the neighbours.
        game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151046_w));
        game.breakBlock(pos);
        game.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, pick);
        SpinEnchants.NETWORK.sendToServer(new SuperBreakerPacket(pos));
    }

    @Test
    void superBreakerWithTheKeyHeldBreaksTheNeighboursButUnbreakableAndProtectedOnesForOneDamageEach() {
        for (int level = 1; level <= 2; level++) {
            Session game = Game.client();
            SpinEnchants.superBreakerKeyBinding.func_225593_a_(true);
            ItemStack pick = pick(game, "super_breaker", level);
            pick.func_77966_a(Game.enchantment("infernal_forging"), 1);
            BlockPos origin = new BlockPos(0, 0, 0);
            // 27 stones, then four positions change: ore at the origin, the block at +1,+1,+1, air
            // at +1,0,0 and a barrier at 0,1,1. That leaves 23 stone neighbours; level 1 acts only
            // on the 8 positions from origin to +1,+1,+1, which hold 4 of them, while level 2
            // reaches all 23.
            cube(game.serverWorld, origin, -1, STONE, true);
            Game.set(game.serverWorld, origin, IRON_ORE);
            Game.set(game.serverWorld, origin.func_177982_a(1, 1, 1), Blocks.field_150357_h);
            Game.set(game.serverWorld, origin.func_177982_a(1, 0, 0), Blocks.field_150350_a);
            Game.set(game.serverWorld, origin.func_177982_a(0, 1, 1), BARRIER);

            game.breakBlock(origin);

            int broken = level == 1 ? 4 : 23;
            // The damage equals the stones broken, one point each, with nothing extra for the
            // origin's own break.
            assertEquals(broken, pick.func_77952_i());
            assertEquals(23 - broken, cube(game.serverWorld, origin, -1, STONE, false));
            assertEquals(1, cube(game.serverWorld, origin, -1, Blocks.field_150357_h, false));
            assertEquals(1, cube(game.serverWorld, origin, -1, BARRIER, false));
            // Super Breaker took the break, so Infernal Forging did not smelt the ore.
            List<Item> drops = items(Game.items(game.serverWorld));
            // One drop per broken stone plus the raw ore from the origin.
            assertEquals(broken + 1, drops.size());
            assertTrue(drops.contains(IRON_ORE.func_199767_j()));
        }
        // The world border stands at x 29,999,984: level 2 keeps the 9 neighbours beyond it.
        Session game = Game.client();
        ItemStack pick = pick(game, "super_breaker", 2);
        cube(game.serverWorld, EDGE, -1, STONE, true);
        game.breakBlock(EDGE);
        // Of 27 stones, 18 go: the centre and the 17 neighbours inside the border, for 17 damage;
        // the 9 at x 29,999,984 remain.
        assertEquals(17, pick.func_77952_i());
        assertEquals(9, cube(game.serverWorld, EDGE, -1, STONE, false));
        // Releases the static key so later tests in this class start with it up.
        SpinEnchants.superBreakerKeyBinding.func_225593_a_(false);
    }

    @Test
    void superBreakerMessageActsOnceAroundTheBlockJustBrokenWithinReachPlusOneAndTheWorldBorder() {
        Session game = Game.client();
        ItemStack pick = pick(game, "super_breaker", 1);
        // The player stands at 0,0,0: the centre of near is 5.55 away, that of far 6.54.
        BlockPos near = new BlockPos(5, 0, 0), far = new BlockPos(0, 0, 6);
        cube(game.serverWorld, near, 0, STONE, true);
        cube(game.serverWorld, far, 0, STONE, true);

        // A block in reach that the player did not break: nothing.
        Game.set(game.serverWorld, near.func_177982_a(1, 1, 1), BARRIER);
        // The barrier takes one of near's 8 positions, leaving 7 stones; a message about a block
        // the player did not just break changes none of them.
        SpinEnchants.NETWORK.sendToServer(new SuperBreakerPacket(near));
        assertEquals(7, cube(game.serverWorld, near, 0, STONE, false));

        // far's centre lies 6.54 away, beyond the limit: the plain break removes that one block,
        // the message is refused, so 7 stones remain and the pick has no damage.
        breakAndSend(game, far, pick);
        assertEquals(7, cube(game.serverWorld, far, 0, STONE, false));
        assertEquals(0, pick.func_77952_i());

        // near's centre is 5.55 away: after the plain break the message clears the other 6 stones,
        // skips the barrier and costs 6 damage.
        breakAndSend(game, near, pick);
        assertEquals(0, cube(game.serverWorld, near, 0, STONE, false));
        assertEquals(BARRIER, game.serverWorld.func_180495_p(near.func_177982_a(1, 1, 1)).func_177230_c());
        assertEquals(6, pick.func_77952_i());

        // A second message for the same break: nothing.
        cube(game.serverWorld, near, 0, STONE, true);
        // Refilling overwrote the barrier too, so 8 stones stand; the repeated message finds no
        // fresh break and leaves them and the damage unchanged.
        SpinEnchants.NETWORK.sendToServer(new SuperBreakerPacket(near));
        assertEquals(8, cube(game.serverWorld, near, 0, STONE, false));
        assertEquals(6, pick.func_77952_i());

        // Level 2 at the world border keeps the 9 neighbours beyond it.
        pick = Game.enchanted(Items.field_151046_w, "super_breaker", 2);
        game.serverPlayer.func_225653_b_(29_999_982, 0, 0);
        cube(game.serverWorld, EDGE, -1, STONE, true);
        breakAndSend(game, EDGE, pick);
        assertEquals(17, pick.func_77952_i());
        assertEquals(9, cube(game.serverWorld, EDGE, -1, STONE, false));
    }

    @Test
    void infernalForgingSmeltsTheThreeOresAndLetsOtherBlocksDropNormally() {
        Session game = Game.client();
        pick(game, "infernal_forging", 1);
        // Blocks stand 10 apart along x, so the 2-block search at each position sees only that
        // break's drops; the three ores must come out as the items opposite, and stone as itself.
        Block[] blocks = {IRON_ORE, Blocks.field_150352_o, Blocks.field_196766_fg, STONE};
        Item[] results = {Items.field_151042_j, Items.field_151043_k, Items.field_151128_bU, STONE.func_199767_j()};
        for (int i = 0; i < blocks.length; i++) {
            BlockPos pos = new BlockPos(10 * i, 0, 0);
            Game.set(game.serverWorld, pos, blocks[i]);
            game.breakBlock(pos);
            assertTrue(game.serverWorld.func_175623_d(pos));
            assertEquals(Arrays.asList(results[i]), items(Game.itemsNear(game.serverWorld, 10 * i, 0, 0, 2)));
        }
    }

    @Test
    void magnetizedHarvestPutsTheDropInTheInventoryAndCancelsTheBreak() {
        Session game = Game.client();
        pick(game, "magnetized_harvest", 1);
        BlockPos pos = new BlockPos(0, 0, 0);
        Game.set(game.serverWorld, pos, IRON_ORE);

        BlockEvent.BreakEvent event = game.breakBlock(pos);

        // The break event comes back cancelled, yet the position is air, no item lies in the world
        // and the ore sits at index 1 of the inventory list; field_71067_cb also reads 10.
        assertTrue(event.isCanceled());
        assertEquals(10, game.serverPlayer.field_71067_cb);
        assertTrue(game.serverWorld.func_175623_d(pos));
        assertEquals(IRON_ORE.func_199767_j(), game.serverPlayer.field_71071_by.field_70462_a.get(1).func_77973_b());
        assertTrue(Game.items(game.serverWorld).isEmpty());
    }

    @Test
    void magnetizedHarvestWithAFullInventoryDropsAtThePlayerAndTheHandlerRunsOnce() {
        Session game = Game.client();
        pick(game, "magnetized_harvest", 1).func_77966_a(Game.enchantment("jirachis_blessing"), 5);
        for (int i = 1; i < 36; i++) {
            // Slots 1 to 35 hold another item, leaving no room for the ore.
            game.serverPlayer.field_71071_by.field_70462_a.set(i, new ItemStack(Items.field_151044_h));
        }
        // The player stands 50 blocks off on x and z, so the item found there was dropped at the
        // player and not at the broken block.
        game.serverPlayer.func_225653_b_(50, 0, 50);
        BlockPos pos = new BlockPos(0, 0, 0);
        Game.set(game.serverWorld, pos, IRON_ORE);

        game.breakBlock(pos);

        assertEquals(Arrays.asList(IRON_ORE.func_199767_j()), items(Game.itemsNear(game.serverWorld, 50, 0, 50, 2)));
        assertTrue(Game.itemsNear(game.serverWorld, 0, 0, 0, 2).isEmpty());
        assertTrue(game.serverWorld.func_175623_d(pos));
    }
}
