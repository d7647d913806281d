/*
 * Tests the combat enchantments by posting Forge events straight to the event bus: death events
 * for Dragon's Aura, attack events for Cursed Precision and trident impact events for
 * Thunderstruck. at places an entity and adds it to the world. attack returns whether a handler
 * cancelled the attack, which is what the bus's post reports. Two tests sleep in real time, since
 * their limits are measured in seconds.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

class CombatTest {
    private static <T extends Entity> T at(World w, T e, double x, double y, double z) {
        e.func_225653_b_(x, y, z);
        w.func_217376_c(e);
        return e;
    }

    private static boolean attack(LivingEntity target, LivingEntity by) {
        return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, DamageSource.func_76358_a(by), 1));
    }

    @Test
    void dragonsAuraSlowsAndScaresNearbyMonstersForFiveSecondsOncePerThirtySeconds() throws Exception {
        Session g = Game.client();
        World w = g.serverWorld;
        g.serverPlayer.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, "dragons_aura", 2));
        // killed is the mob whose death triggers the aura; near stands 5 blocks from it and far
        // 25.
        MonsterEntity killed = at(w, new MonsterEntity(w), 5, 0, 0);
        MonsterEntity near = at(w, new MonsterEntity(w), 10, 0, 0);
        MonsterEntity far = at(w, new MonsterEntity(w), 30, 0, 0);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(killed, DamageSource.func_76358_a(g.serverPlayer)));

        // With the level-2 sword, near gets the effect at amplifier 1, while far gets neither the
        // effect nor a goal.
        assertEquals(1, near.func_70660_b(Effects.field_76421_d).func_76458_c());
        assertNull(far.func_70660_b(Effects.field_76421_d));
        assertTrue(far.field_70714_bg.goals.isEmpty());
        // One run of near's goals sets its path destination to x 30.
        near.field_70714_bg.func_75774_a();
        assertEquals(30, near.func_70661_as().destination.field_72450_a, 1e-9);

        // A second kill within the cooldown affects nothing, not even a monster only 3 blocks
        // away.
        MonsterEntity later = at(w, new MonsterEntity(w), 8, 0, 0);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(killed, DamageSource.func_76358_a(g.serverPlayer)));
        assertNull(later.func_70660_b(Effects.field_76421_d));
        assertTrue(later.field_70714_bg.goals.isEmpty());

        // The goal goes after 5 s, at the server's next tick, on its thread.
        assertEquals(1, near.field_70714_bg.goals.size());
        Thread.sleep(5500);
        assertEquals(1, near.field_70714_bg.goals.size());
        g.tick();
        assertTrue(near.field_70714_bg.goals.isEmpty());
    }

    @Test
    void cursedPrecisionShieldsItsTargetFromOthersForFiveOrThreeSeconds() throws Exception {
        Session g = Game.client();
        World w = g.serverWorld;
        LivingEntity p = g.serverPlayer, other = new MonsterEntity(w), a = new MonsterEntity(w), b = new MonsterEntity(w);
        p.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, "cursed_precision", 3));
        // attack returns true when cancelled: at level 3, p's hit on a goes through and marks a,
        // so other's hit is cancelled while p may keep hitting.
        assertFalse(attack(a, p));
        assertTrue(attack(a, other));
        assertFalse(attack(a, p));
        p.func_184201_a(EquipmentSlotType.MAINHAND, Game.enchanted(Items.field_151048_u, "cursed_precision", 2));
        assertFalse(attack(b, p));
        assertTrue(attack(b, other));
        Thread.sleep(3500);
        // After 3.5 s the level-3 mark on a has lapsed but the level-2 mark on b still holds, so
        // the higher level gives the shorter shield.
        assertFalse(attack(a, other));
        assertTrue(attack(b, other));
    }

    @Test
    void thunderstruckStrikesAtAPlayersThrownTridentOnlyInRainUnderOpenSky() {
        Session g = Game.client();
        World w = g.serverWorld;
        // The player's only trident is the one thrown.
        ItemStack thrown = Game.enchanted(Items.field_203184_eO, "thunderstruck", 4);
        TridentEntity open = at(w, new TridentEntity(w, g.serverPlayer, thrown), 2.5, 70, 3.5),
                roofed = at(w, new TridentEntity(w, g.serverPlayer, thrown), 9, 70, 9), mobs = at(w, new TridentEntity(w), 2.5, 70, 3.5);
        // This trident's owner is a monster, so its impacts must never strike.
        mobs.func_212361_a(new MonsterEntity(w));
        Game.set(w, roofed.func_233580_cy_().func_177982_a(0, 5, 0), net.minecraft.block.Blocks.field_150348_b);
        AxisAlignedBB all = new AxisAlignedBB(-99, -99, -99, 99, 99, 99), atOpen = new AxisAlignedBB(2, 70, 3, 2.1, 70.1, 3.1);

        w.setRaining(true);
        // 1000 impacts in rain under open sky; the accepted count of 220 to 380 is centred on 300,
        // and equal counts in atOpen and in all show that every bolt lands at the trident.
        for (int i = 0; i < 1000; i++) {
            MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Trident(open));
        }
        int bolts = w.func_217357_a(LightningBoltEntity.class, atOpen).size();
        assertTrue(bolts > 220 && bolts < 380, "bolts: " + bolts);
        assertEquals(bolts, w.func_217357_a(LightningBoltEntity.class, all).size());

        // A roofed trident, a monster's trident and an open-sky trident with rain off must add no
        // bolt; rain is set again each round because each round ends with it off.
        for (int i = 0; i < 100; i++) {
            w.setRaining(true);
            MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Trident(roofed));
            MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Trident(mobs));
            w.setRaining(false);
            MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Trident(open));
        }
        assertEquals(bolts, w.func_217357_a(LightningBoltEntity.class, all).size());
    }
}
