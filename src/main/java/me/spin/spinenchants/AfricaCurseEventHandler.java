package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The subscriber method is not static, so an instance, not the class, must be registered on the
 * Forge event bus.
 */
public class AfricaCurseEventHandler {

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        // Only run on the server side, once a tick
        if (player.field_70170_p.field_72995_K || event.phase != TickEvent.Phase.END) {
            return;
        }

        ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
        Enchantment africaCurse = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:africa"));

        // A cursed helmet adds food exhaustion every tick
        if (!helmet.func_190926_b() && EnchantmentHelper.func_77506_a(africaCurse, helmet) > 0) {
            // Each 4.0 exhaustion costs one saturation or food point, so every 20 ticks at 0.2
            // drain one point.
            player.func_71024_bL().func_75113_a(0.2F);
        }
    }
}
