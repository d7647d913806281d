/*
 * When a living entity kills a monster while holding a dragons_aura item, every monster from a
 * world query around the victim's box (margin 20) gets a 100-tick effect. Each of those monsters
 * also gets a goal that moves it away from the killer. A killer can set this off at most once per
 * 30 s of wall-clock time, tracked by UUID. A shared daemon Timer removes each added goal after 5
 * s by handing the removal to the server thread.
 */
package me.spin.spinenchants;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class DragonsAuraHandler {

    /**
     * A MOVE-flagged goal that, when started, picks a point 20 units from the monster directly
     * away from the player in x and z, keeping the monster's own height.
     */
    public static class FearPlayerGoal extends Goal {
        private final MonsterEntity monster;
        private final LivingEntity player;

        public FearPlayerGoal(MonsterEntity monster, LivingEntity player) {
            this.monster = monster;
            this.player = player;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            return this.monster.func_70032_d(this.player) < 20.0;
        }

        @Override
        public void func_75249_e() {
            // E.g. a monster at x=10, z=0 and a player at x=7, z=4 give an offset of (3, −4) and a
            // distance of 5, so the target is x = 10 + 3/5 × 20 = 22, z = 0 − 4/5 × 20 = −16.
            double x = this.monster.func_226277_ct_() - this.player.func_226277_ct_();
            double z = this.monster.func_226281_cx_() - this.player.func_226281_cx_();
            double distance = Math.sqrt(x * x + z * z);
            this.monster.func_70661_as().func_75492_a(this.monster.func_226277_ct_() + x / distance * 20.0, this.monster.func_226278_cu_(), this.monster.func_226281_cx_() + z / distance * 20.0, 1.0);
        }
    }

    /**
     * Maps a killer's UUID to the wall-clock time when the next trigger is allowed; entries are
     * only overwritten, never removed.
     */
    private static final Map<UUID, Long> fearCooldownMap = new HashMap<>();
    private static final long FEAR_DURATION = 5000;
    private static final long FEAR_COOLDOWN = 30000;
    /** One daemon timer for every fear's end, so no timer thread keeps the game from closing. */
    private static final Timer FEAR_TIMER = new Timer(true);
    @SubscribeEvent
    public static void onHostileMobKill(LivingDeathEvent event) {
        Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants", "dragons_aura"));
        Entity killedEntity = event.getEntity();
        Entity killerEntity = event.getSource().func_76346_g();

        if (killedEntity instanceof MonsterEntity && killerEntity instanceof LivingEntity) {
            LivingEntity killer = (LivingEntity) killerEntity;
            ItemStack mainHandItem = killer.func_184582_a(EquipmentSlotType.MAINHAND);
            int level = EnchantmentHelper.func_77506_a(enchantment, mainHandItem);

            if (level > 0) {
                long currentTime = System.currentTimeMillis();
                // A killer with no entry defaults to 0, so their first qualifying kill always
                // triggers.
                if (fearCooldownMap.getOrDefault(killer.func_110124_au(), 0L) > currentTime) {
                    return;
                }

                // The cooldown is stamped before the lookup, so a kill with no monsters nearby
                // still uses it up.
                fearCooldownMap.put(killer.func_110124_au(), currentTime + FEAR_COOLDOWN);
                List<MonsterEntity> nearbyEntities = killedEntity.field_70170_p.func_217357_a(MonsterEntity.class, killedEntity.func_174813_aQ().func_186662_g(20));
                for (MonsterEntity entity : nearbyEntities) {
                    // 100 ticks long, with amplifier level − 1, so level 1 gives amplifier 0.
                    entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, level - 1));
                    FearPlayerGoal fearGoal = new FearPlayerGoal(entity, killer);
                    // Added at priority 1 on every trigger, so a monster caught twice within 5 s
                    // holds two instances, and each is removed by its own task.
                    entity.field_70714_bg.func_75776_a(1, fearGoal);
                    // After FEAR_DURATION this exact goal instance is removed, on the server's
                    // thread, which runs the goals.
                    FEAR_TIMER.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            entity.field_70170_p.func_73046_m().execute(() -> entity.field_70714_bg.func_85156_a(fearGoal));
                        }
                    }, FEAR_DURATION);
                }
            }
        }
    }
}
