/*
 * On the end phase of each player tick, reads the velocity_vortex enchantment level from the item
 * in the feet slot and rebuilds one attribute modifier on Attributes.f_22279_, keyed by a fixed
 * UUID. Any modifier left by the previous tick is removed first, and a new one is added only when
 * the level is positive, so taking the item off drops the boost on the very next tick.
 */
package me.spin.spinenchants.handlers;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class VelocityVortexHandler {

    /**
     * A constant identity lets each tick find and remove the modifier added on the previous tick,
     * so boosts do not pile up.
     */
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070635");

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Enchantment velocityVortex = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:velocity_vortex"));
        int level = EnchantmentHelper.m_44843_(velocityVortex, player.m_6844_(EquipmentSlot.FEET));

        AttributeModifier existingModifier = player.m_21051_(Attributes.f_22279_).m_22111_(MOVEMENT_SPEED_UUID);
        // Clearing before re-adding lets a changed level or an unequipped item take effect within
        // the same tick.
        if (existingModifier != null) {
            player.m_21051_(Attributes.f_22279_).m_22130_(existingModifier);
        }

        if (level > 0) {
            double speedModifier = 0.0;
            // Levels above 3 match no case and keep 0.0, so a modifier with no effect is still
            // added; level 2 gives 0.45, which MULTIPLY_TOTAL applies as the total times 1.45.
            switch (level) {
                case 1:
                    speedModifier = 0.3;
                    break;
                case 2:
                    speedModifier = 0.45;
                    break;
                case 3:
                    speedModifier = 0.75;
                    break;
            }
            AttributeModifier newModifier = new AttributeModifier(MOVEMENT_SPEED_UUID, "VelocityVortexSpeedBoost", speedModifier, AttributeModifier.Operation.MULTIPLY_TOTAL);
            player.m_21051_(Attributes.f_22279_).m_22118_(newModifier);
        }
    }
}
