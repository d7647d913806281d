/*
 * On the server, compares each player's currentLevel at the start of a tick with the value stored
 * for them on the previous tick, kept by UUID in an instance map. A drop of 3 or more in one tick,
 * while the chest item carries enlightenment, passes a refund to the player and sends a chat
 * message with the amount. The refund is 1, or 3 with a 5% chance. The class is not annotated for
 * the event bus, so it acts only once an instance is registered.
 */
package me.spin.spinenchants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EnlightenmentEventListener {

    private final Map<UUID, Integer> lastPlayerLevelMap = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        PlayerEntity player = event.player;
        UUID playerUUID = player.func_110124_au();
        World world = player.field_70170_p;

        if (world.func_201670_d()) {
            return;
        }

        int currentLevel = player.field_71068_ca;
        // A player seen for the first time defaults to their current level, so that first tick
        // never counts as spending.
        int lastLevel = lastPlayerLevelMap.getOrDefault(playerUUID, currentLevel);

        if (currentLevel < lastLevel) {
            int spentLevel = lastLevel - currentLevel;

            // E.g. 30 → 27 in one tick qualifies and 30 → 28 does not; a drop spread over several
            // ticks is never summed.
            if (spentLevel >= 3) {
                ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
                // Compares against the registry's minecraft:air item, so an empty chest slot is
                // skipped.
                if (chestplate.func_77973_b() != ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:air"))) {
                    Map<Enchantment, Integer> chestEnchantments = EnchantmentHelper.func_82781_a(chestplate);
                    Enchantment enlightenmentEnchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:enlightenment"));

                    if (enlightenmentEnchantment != null && chestEnchantments.containsKey(enlightenmentEnchantment)) {
                        int refund = 1;

                        // Math.random draws from [0, 1), so 3 comes with 5% probability and 1
                        // otherwise.
                        if (Math.random() < 0.05) {
                            refund = 3;
                        }

                        player.func_82242_a(refund);

                        player.func_145747_a(new StringTextComponent("You've been refunded " + refund).func_240699_a_(TextFormatting.GREEN), playerUUID);
                    }
                }
            }
        }

        // Stores the level read before any refund, so the raised level on the next tick is an
        // increase and never counts as spending.
        lastPlayerLevelMap.put(playerUUID, currentLevel);
    }
}
