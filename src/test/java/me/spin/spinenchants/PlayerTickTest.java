/*
 * Runs a dedicated-server session tick by tick and checks what worn or held enchanted items do to
 * the server player and its surroundings: experience refunds, food drain and refill, speed
 * factors, granted flight, repair by day or night, and glowing mobs near the wearer. Each test
 * gets its sessions from game(), sets equipment, fields or world time, calls tick and then reads
 * the results, so every assertion reflects the handlers that ran during those ticks.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

/** What a dedicated server player's tick does. */
class PlayerTickTest {
    private static final EquipmentSlotType HEAD = EquipmentSlotType.HEAD, FEET = EquipmentSlotType.FEET;

    /**
     * Tests call this once for each session they need; the wings test builds two.
     */
    private static Session game() {
        return Game.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void enlightenmentRefundsOneLevelOrRarelyThreeForADropOfThree() {
        Session s = game();
        PlayerEntity p = s.serverPlayer;
        // The tick at 30 gives a level to compare against; the drop to 27 then happens with an
        // unenchanted chestplate, so nothing is refunded.
        p.field_71068_ca = 30;
        s.tick();
        p.field_71068_ca = 27;
        p.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151163_ad));
        s.tick(); // plain chestplate
        assertEquals(27, p.field_71068_ca);
        p.func_184201_a(EquipmentSlotType.CHEST, Game.enchanted(Items.field_151163_ad, "enlightenment", 1));
        // With the enchantment on, a drop of 2 (27 to 25) earns no refund and sends no message.
        p.field_71068_ca = 25;
        s.tick(); // a drop of 2
        assertEquals(25, p.field_71068_ca);
        assertTrue(p.receivedMessages.isEmpty());
        int threes = 0;
        // Each round sets 100, ticks, drops to 97 and ticks again; the refund is the level
        // afterwards minus 97, so 98 counts as 1 and 100 as 3.
        for (int i = 0; i < 1000; i++) {
            p.field_71068_ca = 100;
            s.tick();
            p.field_71068_ca = 97;
            s.tick();
            int refund = p.field_71068_ca - 97;
            assertTrue(refund == 1 || refund == 3, "refund " + refund);
            threes += refund == 3 ? 1 : 0;
        }
        // Between 10 and 100 threes in 1000 rounds accepts a rate from 1 to 10 percent, a wide
        // band for a random outcome.
        assertTrue(threes >= 10 && threes <= 100, threes + " of 1000 refunds were 3");
        // The earlier drop of 2 sent nothing, so one message per loop refund gives exactly 1000,
        // and the first must be green.
        assertEquals(1000, p.receivedMessages.size());
        assertEquals(TextFormatting.GREEN, ((StringTextComponent) p.receivedMessages.get(0)).getColor());
    }

    @Test
    void africaDrainsSaturationThenFoodAndSustainingAegisRefillsFood() {
        Session s = game();
        PlayerEntity p = s.serverPlayer;
        FoodStats food = p.func_71024_bL();
        food.func_75114_a(5);
        s.tick(45); // bare head
        assertEquals(5, food.func_75116_a());
        assertEquals(5f, food.func_75115_e());
        p.func_184201_a(HEAD, Game.enchanted(Items.field_151161_ac, "africa", 1));
        s.tick(90); // 0.2 exhaustion a tick: 18
        // The asserts fit one point taken per 4 exhaustion, saturation first: 18 takes 4 of the 5,
        // leaving 1 with 2 exhaustion over.
        assertEquals(1f, food.func_75115_e());
        assertEquals(5, food.func_75116_a());
        // Eight more exhaustion makes 10 over: one point empties the last saturation and the next
        // comes off food, 5 to 4.
        s.tick(40); // 26
        assertEquals(0f, food.func_75115_e());
        assertEquals(4, food.func_75116_a());
        // Replacing the helmet with sustaining aegis must bring food from 4 to 20 within one tick.
        p.func_184201_a(HEAD, Game.enchanted(Items.field_151161_ac, "sustaining_aegis", 1));
        s.tick();
        assertEquals(20, food.func_75116_a());
    }

    @Test
    void velocityVortexMultipliesSpeedByLevelWithoutStacking() {
        Session s = game();
        PlayerEntity p = s.serverPlayer;
        // factor[level] multiplies the base 0.1: level 1 expects 0.13, level 2 0.145, level 3
        // 0.175, and index 0, boots removed, 0.1.
        double[] factor = {1, 1.30, 1.45, 1.75};
        // All levels go on the same player in turn and the boots end removed; an exact match each
        // time shows that a new level replaces the old bonus rather than adding to it, and that
        // removal clears it.
        for (int level : new int[] {1, 2, 3, 0}) {
            p.func_184201_a(FEET, level == 0 ? ItemStack.field_190927_a : Game.enchanted(Items.field_151175_af, "velocity_vortex", level));
            s.tick(3);
            assertEquals(0.1 * factor[level], p.func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-9, "level " + level);
        }
    }

    @Test
    void wingsGiveFlightAndTakeBackOnlyTheirOwn() {
        Session s = game();
        PlayerAbilities a = s.serverPlayer.field_71075_bZ;
        s.serverPlayer.func_184201_a(FEET, Game.enchanted(Items.field_151175_af, "wings", 1));
        s.tick();
        assertTrue(a.field_75101_c);
        // The test turns field_75100_b on itself, so taking the boots off must clear it along with
        // field_75101_c.
        a.field_75100_b = true;
        s.serverPlayer.func_184201_a(FEET, ItemStack.field_190927_a);
        s.tick();
        assertFalse(a.field_75101_c);
        assertFalse(a.field_75100_b);
        // The next tick must leave this value, so the mod revokes only flight it granted.
        a.field_75101_c = true; // given by something else
        s.tick();
        assertTrue(a.field_75101_c);

        // In a second session field_75098_d is set before the boots go on; then the wings grant
        // nothing.
        Session c = game();
        PlayerAbilities ca = c.serverPlayer.field_71075_bZ;
        ca.field_75098_d = true;
        c.serverPlayer.func_184201_a(FEET, Game.enchanted(Items.field_151175_af, "wings", 1));
        c.tick();
        assertFalse(ca.field_75101_c);
    }

    @Test
    void sunblessedRepairsByDayAndMoonbeamByNightEvery200TicksWhenDryForEachPlayerAndWornItem() {
        Session s = game();
        World w = s.serverWorld;
        List<ItemStack> inv = s.serverPlayer.field_71071_by.field_70462_a;
        // A second server player joins, then a client player sharing the first player's UUID,
        // which brings its own world whose clock is set separately below.
        PlayerEntity other = s.join(new ServerPlayerEntity(s.serverWorld, UUID.randomUUID()));
        World clientWorld = s.join(new ClientPlayerEntity(new World(true), s.serverPlayer.func_110124_au())).field_70170_p;
        ItemStack sun = Game.enchanted(Items.field_151048_u, "sunblessed", 1), moon = Game.enchanted(Items.field_151048_u, "moonbeam", 1);
        ItemStack sunHelmet = Game.enchanted(Items.field_151161_ac, "sunblessed", 1), moonInHand = Game.enchanted(Items.field_151048_u, "moonbeam", 1);
        ItemStack othersSun = Game.enchanted(Items.field_151048_u, "sunblessed", 1), othersMoon = Game.enchanted(Items.field_151048_u, "moonbeam", 1);
        // Even indexes hold sunblessed stacks and odd ones moonbeam, spread over inventory slots,
        // the helmet, the offhand and the other player's inventory; each starts at 10, so one
        // repair shows as 9.
        ItemStack[] all = {sun, moon, sunHelmet, moonInHand, othersSun, othersMoon};
        for (ItemStack stack : all) {
            stack.func_196085_b(10);
        }
        inv.set(1, sun);
        inv.set(2, moon);
        s.serverPlayer.func_184201_a(HEAD, sunHelmet);
        s.serverPlayer.func_184201_a(EquipmentSlotType.OFFHAND, moonInHand);
        other.field_71071_by.field_70462_a.set(1, othersSun);
        other.field_71071_by.field_70462_a.set(2, othersMoon);
        // Day time 1000 counts as day: after 200 ticks each sunblessed stack is at 9 and each
        // moonbeam stack still at 10.
        w.setGameTime(1_000_000);
        w.setDayTime(1000);
        s.tick(200);
        for (int i = 0; i < all.length; i++) {
            assertEquals(i % 2 == 0 ? 9 : 10, all[i].func_77952_i(), "stack " + i);
        }
        // Both worlds are set to 14000, night; every stack then reads 9, so moonbeam stacks gained
        // their one repair and sunblessed ones none.
        w.setDayTime(14000);
        clientWorld.setDayTime(14000);
        s.tick(200);
        for (ItemStack stack : all) {
            assertEquals(9, stack.func_77952_i());
        }
        // In rain no repair happens by night or by day: 400 more ticks leave both stacks at 9.
        w.setRaining(true);
        s.tick(200);
        w.setDayTime(1000);
        s.tick(200);
        assertEquals(9, sun.func_77952_i());
        assertEquals(9, moon.func_77952_i());
    }

    @Test
    void spectralSightMakesLivingThingsInTheLevelsBoxGlow() {
        // radius[level] is the reach of the box for that level, 10, 25 or 40; index 0 is unused.
        int[] radius = {0, 10, 25, 40};
        for (int level = 1; level <= 3; level++) {
            Session s = game();
            s.serverPlayer.func_184201_a(HEAD, Game.enchanted(Items.field_151161_ac, "spectral_sight", level));
            MonsterEntity in = new MonsterEntity(s.serverWorld), out = new MonsterEntity(s.serverWorld);
            // The first mob is placed 0.5 past the radius on the first axis and must glow, the
            // second 1 past on the third axis and must not, so each level's edge lies between the
            // two.
            in.func_225653_b_(radius[level] + 0.5, 0, 0);
            out.func_225653_b_(0, 0, radius[level] + 1);
            s.serverWorld.func_217376_c(in);
            s.serverWorld.func_217376_c(out);
            s.tick();
            // The inner mob's effect must report 20 from func_76459_b, while the wearer itself
            // gets no glow.
            assertEquals(20, in.func_70660_b(Effects.field_188423_x).func_76459_b(), "level " + level);
            assertNull(out.func_70660_b(Effects.field_188423_x), "level " + level);
            assertNull(s.serverPlayer.func_70660_b(Effects.field_188423_x));
        }
    }
}
