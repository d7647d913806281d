package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class MoonbeamHandler {
    /**
     * Static and shared by every player and world, so one player's repair starts the 200-tick wait
     * for everyone.
     */
    private static long lastRepairTime = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both phases. Acting only at END keeps the check to once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerEntity player = event.player;
        World world = player.field_70170_p;

        // When either world condition fails, the timer is left untouched.
        if (world.func_226690_K_() && !world.func_72896_J()) {
            long currentTime = world.func_82737_E();

            // Check if 10 seconds (200 ticks) have passed since last repair
            if (currentTime - lastRepairTime >= 200) {
                lastRepairTime = currentTime;

                // Repair items
                for (ItemStack stack : player.field_71071_by.field_70462_a) {
                    if (!stack.func_190926_b()) {
                        // Looked up by id again for every non-empty stack.
                        Enchantment moonbeam = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:moonbeam"));
                        if (EnchantmentHelper.func_77506_a(moonbeam, stack) > 0 && stack.func_77952_i() > 0) {  // Enchanted and damaged
                            stack.func_196085_b(stack.func_77952_i() - 1);
                        }
                    }
                }
            }
        }
    }
}
