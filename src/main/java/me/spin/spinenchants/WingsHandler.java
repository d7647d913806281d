/*
 * Grants a player with the wings enchantment on their feet armor the ability held in
 * field_75101_c, and takes it back once the enchantment is gone. On each START-phase tick it sets
 * the ability and a WingsModFlying marker in the player's persistent data while the enchantment is
 * present. That marker later decides whether this handler may clear the ability.
 */
package me.spin.spinenchants;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WingsHandler {
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        PlayerEntity player = event.player;
        if (player.func_184812_l_()) {
            return; // Exclude players in creative mode
        }
        ItemStack boots = player.func_184582_a(EquipmentSlotType.FEET);
        Map<Enchantment, Integer> enchantmentsBoots = EnchantmentHelper.func_82781_a(boots);
        Enchantment wingsEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:wings"));

        boolean wingsFound = false;
        // Matching uses equals against the looked-up enchantment, so a null lookup never matches
        // and grants nothing.
        for (Map.Entry<Enchantment, Integer> entry : enchantmentsBoots.entrySet()) {
            if (entry.getKey().equals(wingsEnchantment)) {
                player.field_71075_bZ.field_75101_c = true;
                wingsFound = true;
                player.getPersistentData().func_74757_a("WingsModFlying", true);
                // One match is enough, so the loop stops there.
                break;
            }
        }

        // The marker limits clearing to players this handler enabled, so an ability granted by
        // something else is left alone; field_75100_b is cleared along with it.
        if (!wingsFound && player.getPersistentData().func_74767_n("WingsModFlying")) {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
            player.getPersistentData().func_74757_a("WingsModFlying", false);
        }
    }

}
