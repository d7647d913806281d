package me.spin.spinenchants.handlers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class MoonbeamHandler {

    private static long lastRepairTime = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level world = player.f_19853_;

        if (world.m_46462_() && !world.m_46471_()) {
            long currentTime = world.m_46467_();
            if (currentTime - lastRepairTime >= 200) {
                lastRepairTime = currentTime;

                for (ItemStack stack : player.m_150109_().f_35974_) {
                    if (!stack.m_41619_()) {
                        Enchantment moonbeam = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:moonbeam"));
                        if (EnchantmentHelper.m_44843_(moonbeam, stack) > 0) {
                            if (stack.m_41773_() > 0) {
                                stack.m_41721_(stack.m_41773_() - 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
