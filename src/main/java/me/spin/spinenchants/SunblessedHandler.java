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
public class SunblessedHandler {

    /**
     * Static, so one timer is shared by every player: a repair round for one player restarts the
     * wait for all.
     */
    private static long lastRepairTime = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;
        World world = player.field_70170_p;

        if (!world.func_72935_r() || world.func_72896_J()) {
            // Sunblessed gear does not repair when it is night or raining
            return;
        }

        long currentTime = world.func_82737_E();
        // Check if it's time to repair (every 10 seconds or 200 ticks)
        if (currentTime - lastRepairTime >= 200) {
            lastRepairTime = currentTime;

            // Each damaged stack carrying the enchantment regains one point per round; e.g. 50
            // damage needs 50 rounds. Stacks at zero damage are left alone, so damage never goes
            // negative.
            for (ItemStack stack : player.field_71071_by.field_70462_a) {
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
