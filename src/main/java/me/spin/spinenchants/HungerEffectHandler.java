/*
 * For server players whose helmet carries sustaining_aegis, restores the hunger bar to 20 on any
 * tick where the food stat reads below 20. The class is not annotated for the event bus, so it
 * acts only once an instance is registered.
 */
package me.spin.spinenchants;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class HungerEffectHandler {

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;

        // No phase is checked, so this runs for both phases of every player tick.
        if (player instanceof ServerPlayerEntity) {
            Enchantment sustainingAegis = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:sustaining_aegis"));
            if (sustainingAegis == null) return;

            ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(helmet);
            FoodStats foodStats = player.func_71024_bL();

            // E.g. a reading of 19 is set back to 20 within the same tick, while 20 or more is
            // left alone.
            if (enchantments.containsKey(sustainingAegis) && foodStats.func_75116_a() < 20) {
                foodStats.func_75114_a(20); // Restore hunger bar
            }
        }
    }
}
