/*
 * Keeps one attribute modifier on each player that tracks the level of the velocity_vortex
 * enchantment on their feet armor. At the end phase of each player tick it removes the modifier it
 * owns, found by a fixed UUID, then adds a fresh one sized by the current level. The effect
 * therefore follows equipment changes within a tick and disappears once the boots are removed.
 */
package me.spin.spinenchants;

import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class VelocityVortexHandler {

    /**
     * Fixed, so that the modifier added on one tick can be found and removed on the next.
     */
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070635");


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only END is handled, so the remove-and-add pair runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;
        Enchantment velocityVortex = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:velocity_vortex"));
        int level = EnchantmentHelper.func_77506_a(velocityVortex, player.func_184582_a(EquipmentSlotType.FEET));

        // Remove old attribute modifier
        AttributeModifier existingModifier = player.func_110148_a(Attributes.field_233821_d_).func_111127_a(MOVEMENT_SPEED_UUID);
        // Removing first keeps at most one modifier under this UUID, and leaves none when the
        // level drops to 0.
        if (existingModifier != null) {
            player.func_110148_a(Attributes.field_233821_d_).func_111124_b(existingModifier);
        }

        if (level > 0) {
            double speedModifier = 0.0;
            // MULTIPLY_TOTAL scales the final value by 1 plus the amount, so level 2 gives ×1.45
            // and a level above 3 adds an amount of 0, i.e. ×1.
            switch (level) {
                case 1:
                    speedModifier = 0.30;
                    break;
                case 2:
                    speedModifier = 0.45;
                    break;
                case 3:
                    speedModifier = 0.75;
                    break;
                default:
                    speedModifier = 0.0; // No modifier for other levels
                    break;
            }

            AttributeModifier newModifier = new AttributeModifier(MOVEMENT_SPEED_UUID, "VelocityVortexSpeedBoost", speedModifier, AttributeModifier.Operation.MULTIPLY_TOTAL);
            player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(newModifier);
        }
    }
}
