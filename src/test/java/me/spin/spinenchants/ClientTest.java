/*
 * Checks what enchanted armour does on each client tick. Each test builds a session, equips the
 * server player, the client player or a joined second player, advances ticks, and then reads back
 * the game settings, the sounds the client world records, or the client player's vertical motion.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** What the client player's tick does. */
class ClientTest {
    @Test
    void luminousVisionSetsGammaTo1000AndGivesTheSavedGammaBackForTheClientsOwnPlayer() {
        Session s = Game.client();
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        settings.field_74333_Y = 0.5;
        for (PlayerEntity p : new PlayerEntity[] {s.serverPlayer, s.clientPlayer}) {
            p.func_184201_a(EquipmentSlotType.HEAD, Game.enchanted(Items.field_151161_ac, "luminous_vision", 1));
        }
        // A second player joins; its helmet, put on later, must not keep gamma up.
        PlayerEntity other = s.join(new ClientPlayerEntity(s.clientWorld, UUID.randomUUID()));
        s.tick();
        assertEquals(1000, settings.field_74333_Y);
        // The server copy still wears its helmet, yet gamma goes back to the saved 0.5, so only
        // the client's own player counts.
        s.clientPlayer.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        other.func_184201_a(EquipmentSlotType.HEAD, Game.enchanted(Items.field_151161_ac, "luminous_vision", 1));
        s.tick();
        assertEquals(0.5, settings.field_74333_Y);
        s.clientPlayer.func_184201_a(EquipmentSlotType.HEAD, Game.enchanted(Items.field_151161_ac, "luminous_vision", 1));
        s.tick();
        assertEquals(1000, settings.field_74333_Y);
        // An extra tick while gamma is 1000 comes before the restore, so the saved 0.5 must
        // survive repeated ticks.
        s.tick();
        s.serverPlayer.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        s.clientPlayer.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        s.tick();
        assertEquals(0.5, settings.field_74333_Y);
    }

    @Test
    void curseOfVinoPlaysItsSoundEvery2700TicksWornAndRestartsWhenTakenOff() {
        Session s = Game.client();
        s.join(new ClientPlayerEntity(s.clientWorld, UUID.randomUUID()));
        ItemStack chest = Game.enchanted(Items.field_151163_ad, "curse_of_vino", 1);
        Object sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(SpinEnchants.MOD_ID, "vino_curse"));
        s.clientPlayer.func_184201_a(EquipmentSlotType.CHEST, chest);
        // Expected sounds after each step are (i + 1) / 2, that is 0, 1, 1, 2, 2: the sound plays
        // on worn ticks 2701 and 5401, and 1000 more ticks add none.
        int[] ticks = {2700, 1, 2699, 1, 1000};
        for (int i = 0; i < ticks.length; i++) {
            s.tick(ticks[i]);
            assertEquals((i + 1) / 2, s.clientWorld.playedSounds.size(), "step " + i);
        }
        // One tick without the chestplate resets the count: after another 2700 worn ticks there
        // are still 2 sounds, and the next tick plays the third.
        s.clientPlayer.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
        s.tick();
        s.clientPlayer.func_184201_a(EquipmentSlotType.CHEST, chest);
        s.tick(2700);
        assertEquals(2, s.clientWorld.playedSounds.size());
        s.tick();
        assertEquals(Collections.nCopies(3, sound), s.clientWorld.playedSounds);
    }

    @Test
    void skyboundGivesTheClientPlayerOneJumpPerFreshPressUpToTwoOrThreeInTheAir() {
        KeyBinding jump = Minecraft.func_71410_x().field_71474_y.field_74314_A;
        for (int level = 1; level <= 2; level++) {
            Session s = Game.client();
            for (PlayerEntity p : new PlayerEntity[] {s.serverPlayer, s.clientPlayer}) {
                p.func_184201_a(EquipmentSlotType.FEET, Game.enchanted(Items.field_151175_af, "velocity_vortex", level));
            }
            PlayerEntity p = s.clientPlayer;
            p.func_230245_c_(true);
            s.tick();
            p.func_230245_c_(false);
            int jumps = 0;
            for (int i = 0; i < 5; i++) {
                // Falling motion is reset to -0.3 before each tick, so a reading of exactly 0.6
                // can only come from a jump.
                p.func_213293_j(0, -0.3, 0);
                jump.func_225593_a_(true);
                s.tick();
                jumps += p.func_213322_ci().field_72448_b == 0.6 ? 1 : 0;
                p.func_213293_j(0, -0.3, 0);
                // The key is still down on this tick, and -0.3 shows that a held key gives no
                // further jump.
                s.tick(); // held
                assertEquals(-0.3, p.func_213322_ci().field_72448_b);
                jump.func_225593_a_(false);
                s.tick();
            }
            // Five fresh presses in the air, but level 1 grants 2 jumps and level 2 grants 3.
            assertEquals(level + 1, jumps, "level " + level);
        }
    }
}
