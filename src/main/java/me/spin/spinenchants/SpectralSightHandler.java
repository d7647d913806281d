/*
 * At the end of each tick, gives a short glowing effect to every other living entity near a player
 * whose helmet carries spinenchants:spectral_sight, with the range set by the level. The effect
 * lasts 20 ticks and is reapplied every tick. It therefore holds while an entity stays in range
 * and fades about a second after the entity leaves.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class SpectralSightHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerEntity player = event.player;
        World world = player.field_70170_p;
        long currentTime = world.func_82737_E(); // Get current world tick count

        ItemStack helmetStack = player.func_184582_a(EquipmentSlotType.HEAD);
        Enchantment spectralSight = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:spectral_sight"));
        int level = EnchantmentHelper.func_77506_a(spectralSight, helmetStack);

        if (level > 0) {
            // Glowing effect for nearby entities
            int radius = 0;
            // Level 1 gives a radius of 10, level 2 gives 25 and level 3 gives 40. Any other level
            // leaves the radius at 0, which reaches only entities touching the player's own box.
            switch (level) {
                case 1:
                    radius = 10;
                    break;
                case 2:
                    radius = 25;
                    break;
                case 3:
                    radius = 40;
                    break;
            }

            // The player's hitbox is grown by the radius on every side, giving a box rather than a
            // sphere. At level 1, an entity 10 blocks away on each axis still counts.
            for (LivingEntity livingEntity : world.func_217357_a(LivingEntity.class, player.func_174813_aQ().func_186662_g(radius))) {
                // The wearer lies inside its own search box, so it is skipped here and does not
                // glow.
                if (!livingEntity.equals(player)) {
                    // Amplifier 0, not ambient, with particles hidden. The 20-tick duration
                    // outlasts the next tick's reapplication.
                    livingEntity.func_195064_c(new EffectInstance(Effects.field_188423_x, 20, 0, false, false));
                }
            }

        }
    }
}
