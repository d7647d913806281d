/*
 * When a Monster dies to a living entity whose main-hand item carries spinenchants:dragons_aura,
 * every Monster the level returns for a region around the body gets a 100-tick effect at amplifier
 * level minus one, plus a FearPlayerGoal that runs it away from the killer. A per-killer cooldown
 * in fearCooldownMap limits this to once per 30 s of wall-clock time. One shared daemon Timer
 * removes each added goal after 5 s. It hands that removal to the level's executor, so the removal
 * never runs on the timer's own thread.
 */
package me.spin.spinenchants.handlers;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class DragonsAuraHandler {

    /**
     * Maps each killer's UUID to the millisecond when the ability is next allowed; entries are
     * overwritten, never removed.
     */
    private static final Map<UUID, Long> fearCooldownMap = new HashMap<>();
    private static final long FEAR_DURATION = 5000; // Duration of fear effect in milliseconds (5 seconds)
    private static final long FEAR_COOLDOWN = 30000; // 30 seconds cooldown for using the fear effect
    private static final Timer FEAR_TIMER = new Timer(true); // One daemon timer for every fear's end

    @SubscribeEvent
    public static void onHostileMobKill(LivingDeathEvent event) {
        Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants", "dragons_aura"));

        Entity killedEntity = event.getEntity();
        Entity killerEntity = event.getSource().m_7639_();

        if (killedEntity instanceof Monster && killerEntity instanceof LivingEntity) {
            LivingEntity killer = (LivingEntity) killerEntity;
            ItemStack mainHandItem = killer.m_6844_(EquipmentSlot.MAINHAND); // Main hand item
            int level = EnchantmentHelper.m_44843_(enchantment, mainHandItem);

            if (level > 0) {
                long currentTime = System.currentTimeMillis();
                // Example: a kill at 1,000 ms stores 31,000; another kill at 20,000 returns here,
                // and one at 31,000 fires again.
                if (fearCooldownMap.getOrDefault(killer.m_20148_(), 0L) > currentTime) {
                    return; // Ability is on cooldown
                }

                // Set before the search, so the cooldown starts even if no monster is near.
                fearCooldownMap.put(killer.m_20148_(), currentTime + FEAR_COOLDOWN);

                // Apply effect to nearby enemies
                List<Monster> nearbyEntities = killedEntity.f_19853_.m_45976_(Monster.class, killedEntity.m_20191_().m_82400_(20.0));
                for (Monster entity : nearbyEntities) {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, level - 1)); // 5 seconds duration

                    // Make nearby mobs run away
                    FearPlayerGoal fearGoal = new FearPlayerGoal(entity, killer);
                    // Lower numbers win in a goal selector, so priority 1 outranks goals
                    // registered with larger numbers.
                    entity.f_21345_.m_25352_(1, fearGoal);

                    // Schedule removal of fear goal after FEAR_DURATION, on the server's thread
                    FEAR_TIMER.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // run executes on the timer's thread; the lambda removes this exact
                            // goal instance on the level's executor.
                            entity.f_19853_.m_7654_().execute(() -> entity.f_21345_.m_25363_(fearGoal));
                        }
                    }, FEAR_DURATION);
                }
            }
        }
    }

    public static class FearPlayerGoal extends Goal {

        private final Monster monster;
        private final LivingEntity player;

        public FearPlayerGoal(Monster monster, LivingEntity player) {
            this.monster = monster;
            this.player = player;
            // Claims only the MOVE flag, so goals using other flags can run alongside it.
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return monster.m_20270_(player) < 20.0;
        }

        @Override
        public void m_8056_() {
            double x = monster.m_20185_() - player.m_20185_();
            double z = monster.m_20189_() - player.m_20189_();
            // Example: a monster 3 blocks east and 4 south of the player gives a distance of 5 and
            // a target 12 and 16 blocks further out, at the monster's own height.
            double distance = Math.sqrt(x * x + z * z);
            monster.m_21573_().m_26519_(monster.m_20185_() + (x / distance) * 20, monster.m_20186_(), monster.m_20189_() + (z / distance) * 20, 1.0);
        }
    }
}
