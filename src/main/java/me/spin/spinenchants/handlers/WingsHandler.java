/*
 * At the start of each tick, sets f_35936_ for players outside Creative whose feet-slot item
 * carries the wings enchantment, and records that grant as WingsModFlying in the player's
 * persistent data. Once the enchantment is gone, the flag limits the reset to players this handler
 * granted, so players who never had the grant keep their own values.
 */
package me.spin.spinenchants.handlers;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WingsHandler {

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        Player player = event.player;
        if (player.m_7500_()) {
            return; // Skip flight handling if player is in Creative mode
        }

        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        Map<Enchantment, Integer> enchantmentsBoots = EnchantmentHelper.m_44831_(boots);
        Enchantment wingsEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:wings"));

        boolean wingsFound = false;
        for (Map.Entry<Enchantment, Integer> entry : enchantmentsBoots.entrySet()) {
            // The flag is rewritten on every tick while the enchantment is worn, and the loop
            // stops at the first match.
            if (entry.getKey().equals(wingsEnchantment)) {
                player.m_150110_().f_35936_ = true;
                wingsFound = true;
                player.getPersistentData().m_128379_("WingsModFlying", true);
                break;
            }
        }

        // Both fields are cleared together and the flag is reset, so this block runs once per
        // removal rather than on every later tick.
        if (!wingsFound && player.getPersistentData().m_128471_("WingsModFlying")) {
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.getPersistentData().m_128379_("WingsModFlying", false);
        }
    }
}
