package me.spin.spinenchants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
     * The game time of each player's last repair round, so each player waits 200 ticks on their own.
     */
    private static final Map<UUID, Long> lastRepairTimes = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both phases. Acting only at END keeps the check to once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerEntity player = event.player;
        World world = player.field_70170_p;

        // When either world condition fails, the timer is left untouched. Items are repaired on the
        // server alone; the client's copies follow it.
        if (!world.field_72995_K && world.func_226690_K_() && !world.func_72896_J()) {
            long currentTime = world.func_82737_E();
            long lastRepairTime = lastRepairTimes.getOrDefault(player.func_110124_au(), 0L);

            // Check if 10 seconds (200 ticks) have passed since last repair, or if the clock is
            // behind the last repair, as in a newer world
            if (currentTime - lastRepairTime >= 200 || currentTime < lastRepairTime) {
                lastRepairTimes.put(player.func_110124_au(), currentTime);

                // Repair items in the inventory, the armour and the off hand
                List<ItemStack> stacks = new ArrayList<>(player.field_71071_by.field_70462_a);
                stacks.addAll(player.field_71071_by.field_70460_b);
                stacks.addAll(player.field_71071_by.field_184439_c);
                for (ItemStack stack : stacks) {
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
