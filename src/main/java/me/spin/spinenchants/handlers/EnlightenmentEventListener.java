/*
 * Refunds levels on the server when a player's level drops by at least three between two
 * start-of-tick checks while the chest slot holds an item with spinenchants:enlightenment. The
 * refund is one level, or three on a 5% roll, and comes with a green chat message. The last seen
 * level for each player UUID lives in an instance map, so the state belongs to whichever instance
 * is registered.
 */
package me.spin.spinenchants.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EnlightenmentEventListener {
    /**
     * Empty at start: a player's first check defaults last to current, so the first tick never
     * fires.
     */
    private final Map<UUID, Integer> lastPlayerLevelMap = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        UUID playerUUID = player.m_20148_();
        Level world = player.f_19853_;

        if (world.m_5776_()) return; // Only process on the server side

        int currentLevel = player.f_36078_;
        int lastLevel = lastPlayerLevelMap.getOrDefault(playerUUID, currentLevel);

        // Check if the player's level has decreased
        if (currentLevel < lastLevel) {
            // Example: 30 to 25 in one tick gives 5 and triggers; 30 to 28 gives 2 and does not,
            // and a drop spread over several ticks is counted per tick.
            int spentLevel = lastLevel - currentLevel;

            // Minimum level to pay to trigger the effect
            int triggerLevel = 3;

            if (spentLevel >= triggerLevel) {
                // Check for armor items with the Enlightenment enchantment
                ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);

                // An empty chest slot is skipped by comparing its item against the air item.
                if (chestplate.m_41720_() != ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:air"))) {
                    Map<Enchantment, Integer> chestEnchantments = EnchantmentHelper.m_44831_(chestplate);
                    Enchantment enlightenmentEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:enlightenment"));
                    if (enlightenmentEnchantment != null && chestEnchantments.containsKey(enlightenmentEnchantment)) {
                        int refund = 1;
                        // Implement a 5% chance for a 3-level refund
                        if (Math.random() < 0.05) { // 5% chance
                            refund = 3;
                        }
                        // The map then stores the pre-refund level, so the next tick sees a rise
                        // and cannot trigger again.
                        player.m_6749_(refund);
                        player.m_5661_(Component.m_237113_("You've been refunded " + refund)
                                .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), false); // Display in bright green
                    }
                }
            }
        }

        // Update the last known level
        lastPlayerLevelMap.put(playerUUID, currentLevel);
    }
}
