package me.spin.spinenchants.handlers;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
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
public class LuminousVisionHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return; // Only process at the start of the player tick

        Player player = event.player;
        Level world = player.f_19853_;

        // Check if the player is wearing an item with the Luminous Vision enchantment
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        Map<Enchantment, Integer> helmetEnchantments = EnchantmentHelper.m_44831_(helmet);

        boolean foundLuminousVision = false;
        for (Map.Entry<Enchantment, Integer> entry : helmetEnchantments.entrySet()) {
            ResourceLocation registryName = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());
            if (registryName != null && registryName.toString().equals("spinenchants:luminous_vision")) {
                foundLuminousVision = true;
                break;
            }
        }

        // If Luminous Vision is found, refresh the night vision effect every tick
        MobEffectInstance nightVisionEffect = new MobEffectInstance(MobEffects.f_19611_, 220, 0, true, false, true);
        if (foundLuminousVision) {
            player.m_7292_(nightVisionEffect);
        } else {
            // Remove the night vision effect if the helmet is removed, only where it is this
            // handler's (ambient); night vision from a potion stays
            MobEffectInstance current = player.m_21124_(MobEffects.f_19611_);
            if (current != null && current.m_19571_()) {
                player.m_21195_(MobEffects.f_19611_);
            }
        }
    }
}
