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
public class SunblessedHandler {

    /**
     * The game time of each player's last repair round, so each player waits on their own.
     */
    private static final Map<UUID, Long> lastRepairTimes = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;
        World world = player.field_70170_p;

        // Items are repaired on the server alone; the client's copies follow it.
        if (world.field_72995_K || !world.func_72935_r() || world.func_72896_J()) {
            // Sunblessed gear does not repair when it is night or raining
            return;
        }

        long currentTime = world.func_82737_E();
        long lastRepairTime = lastRepairTimes.getOrDefault(player.func_110124_au(), 0L);
        // Check if it's time to repair (every 10 seconds or 200 ticks), or if the clock is behind
        // the last round, as in a newer world
        if (currentTime - lastRepairTime >= 200 || currentTime < lastRepairTime) {
            lastRepairTimes.put(player.func_110124_au(), currentTime);

            // Each damaged stack carrying the enchantment, in the inventory, the armour or the off
            // hand, regains one point per round; e.g. 50 damage needs 50 rounds. Stacks at zero
            // damage are left alone, so damage never goes negative.
            List<ItemStack> stacks = new ArrayList<>(player.field_71071_by.field_70462_a);
            stacks.addAll(player.field_71071_by.field_70460_b);
            stacks.addAll(player.field_71071_by.field_184439_c);
            for (ItemStack stack : stacks) {
                if (!stack.func_190926_b()) {
                    Enchantment sunblessed = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(SpinEnchants.MOD_ID + ":sunblessed"));
                    if (EnchantmentHelper.func_77506_a(sunblessed, stack) > 0) {
                        int damage = stack.func_77952_i();
                        if (damage > 0) {
                            stack.func_196085_b(damage - 1);
                        }
                    }
                }
            }
        }
    }
}
