package me.spin.spinenchants.handlers;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class HungerEffectHandler {
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // Check if the player is a ServerPlayer
        if (player instanceof ServerPlayer) {
            // Retrieve the custom enchantment from the registry
            Enchantment sustainingAegis = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:sustaining_aegis"));

            if (sustainingAegis == null) {
                return;
            }

            // Get the player's chestplate if any
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);

            // Check the enchantments on the chestplate
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(chestplate);

            // If the chestplate has the Sustaining Aegis enchantment, apply the effect
            if (enchantments.containsKey(sustainingAegis)) {
                // Prevent hunger depletion by directly setting hunger level
                player.m_36324_().m_38705_(20); // Max food level to prevent hunger
            }
        }
    }
}
