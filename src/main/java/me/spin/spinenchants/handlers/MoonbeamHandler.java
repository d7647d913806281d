package me.spin.spinenchants.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    // The game time of each player's last repair, so each player waits on their own
    private static final Map<UUID, Long> lastRepairTimes = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level world = player.f_19853_;

        // Items are repaired on the server alone; the client's copies follow it
        if (!world.f_46443_ && world.m_46462_() && !world.m_46471_()) {
            long currentTime = world.m_46467_();
            long lastRepairTime = lastRepairTimes.getOrDefault(player.m_20148_(), 0L);
            // A clock behind the last repair, as in a newer world, starts anew
            if (currentTime - lastRepairTime >= 200 || currentTime < lastRepairTime) {
                lastRepairTimes.put(player.m_20148_(), currentTime);

                // The inventory, the armour and the off hand
                List<ItemStack> stacks = new ArrayList<>(player.m_150109_().f_35974_);
                stacks.addAll(player.m_150109_().f_35975_);
                stacks.addAll(player.m_150109_().f_35976_);
                for (ItemStack stack : stacks) {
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
