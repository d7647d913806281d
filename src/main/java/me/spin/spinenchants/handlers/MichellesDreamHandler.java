/*
 * Each player tick, at the START phase and only when world.f_46443_ is false, reads the
 * enchantments on the player's leggings. When spinenchants:michelles_dream is present and the
 * player's cooldown has run out, accelerateCropGrowth ages crops in a cube around the player and
 * the cooldown restarts. Otherwise the tick counts the stored cooldown down by one. The cooldown
 * map is static, shared by all players and keyed by UUID.
 */
package me.spin.spinenchants.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class MichellesDreamHandler {

    // Each player's cooldown, counted on the server
    private static final Map<UUID, Integer> michellesDreamCooldowns = new HashMap<>();

    /**
     * Per-level settings, indexed by the enchantment level minus one, so the level must lie from 1
     * to 5. range is both the cube's half-width in blocks and the cooldown in units of 20 ticks:
     * LEVEL_2 scans a 17-block cube and waits 160 ticks.
     */
    public enum MichellesDreamLevelConfig {
        LEVEL_1(1.05f, 6),
        LEVEL_2(1.1f, 8),
        LEVEL_3(1.2f, 10),
        LEVEL_4(1.7f, 12),
        LEVEL_5(1.9f, 14);

        public final float growthFactor;
        public final int range;

        MichellesDreamLevelConfig(float growthFactor, int range) {
            this.growthFactor = growthFactor;
            this.range = range;
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        Level world = player.f_19853_;
        if (world.f_46443_) return; // Crops grow on the server
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(leggings);

        // A player with no entry reads 0, so the first tick in which the enchantment is worn acts
        // at once.
        int michellesDreamCooldown = michellesDreamCooldowns.getOrDefault(player.m_20148_(), 0);
        if (michellesDreamCooldown <= 0) {
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());

                if (registryName != null && registryName.toString().equals("spinenchants:michelles_dream")) {
                    MichellesDreamLevelConfig config = MichellesDreamLevelConfig.values()[entry.getValue() - 1];
                    accelerateCropGrowth(world, player.m_20183_(), config.growthFactor, config.range);
                    // The cooldown is twenty ticks per unit of range. LEVEL_1 stores 120, which
                    // the next 120 ticks count down to 0, so pulses come every 121 ticks.
                    michellesDreamCooldowns.put(player.m_20148_(), config.range * 20);
                }
            }
        } else {
            // The countdown runs even without the enchantment, so taking the leggings off does not
            // cancel a pending cooldown.
            michellesDreamCooldowns.put(player.m_20148_(), michellesDreamCooldown - 1);
        }
    }

    /**
     * Visits every position in a cube of side 2*range+1 centred on pos, so LEVEL_5 reads 29^3 =
     * 24,389 block states per pulse.
     */
    private static void accelerateCropGrowth(Level world, BlockPos pos, float growthFactor, int range) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Random rand = new Random();

        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos currentPos = new BlockPos(x + dx, y + dy, z + dz);
                    BlockState state = world.m_8055_(currentPos);

                    if (state.m_60734_() instanceof CropBlock crop) {
                        if (state.m_61138_(CropBlock.f_52244_) && !crop.m_52307_(state)) {
                            int currentAge = state.m_61143_(CropBlock.f_52244_);
                            int maxAge = crop.m_7419_();
                            int increment = 1; // Default increment.

                            // Only LEVEL_4 and LEVEL_5 pass, because 1.2f is not above itself.
                            // Both add 4 ages, as ceil(3.4) and ceil(3.8) are 4, while levels 1 to
                            // 3 add 1.
                            if (growthFactor > 1.2f) {
                                // Increase increment proportionally when growthFactor > 1.2.
                                increment = Math.max(1, (int) Math.ceil(growthFactor * 2));
                            }

                            // Apply growth increment.
                            int newAge = Math.min(maxAge, currentAge + increment);
                            // newAge is clamped, so a crop one age below maxAge that gets an
                            // increment of 4 lands on maxAge, not past it.
                            world.m_7731_(currentPos, state.m_61124_(CropBlock.f_52244_, newAge), 2);
                        }
                    }
                }
            }
        }
    }
}
