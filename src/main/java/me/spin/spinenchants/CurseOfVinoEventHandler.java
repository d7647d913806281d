/*
 * Plays the vino_curse sound at intervals for the client's own player while the chest item carries
 * curse_of_vino. A per-instance tick counter goes up once per tick while the curse is worn and
 * resets when it is not. When the counter reaches ticksToWait, the sound plays and the count
 * starts again.
 */
package me.spin.spinenchants;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Not annotated for the event bus, so it runs only once an instance is registered. The counter
 * lives on that instance and counts for the client's own player.
 */
public class CurseOfVinoEventHandler {

    private int tickCounter = 0;
    /**
     * 45 × 60 = 2700 ticks, which is 135 seconds at the usual 20 ticks a second.
     */
    private final int ticksToWait = 45 * 60;
    private boolean soundPlayed = false;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so each player tick adds to the counter once, not twice.
        if (event.phase != TickEvent.Phase.END) return;

        PlayerEntity player = event.player;

        // Only the local player in the client-side world is counted; ticks for other players would
        // otherwise advance the same shared counter.
        if (player.field_70170_p.field_72995_K && player == Minecraft.func_71410_x().field_71439_g) {
            ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
            Enchantment curseOfVino = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:curse_of_vino"));
            boolean hasEnchantment = !chestplate.func_190926_b() && EnchantmentHelper.func_77506_a(curseOfVino, chestplate) > 0;

            if (hasEnchantment) {
                // The check runs before the increment, so the first sound comes on the 2701st
                // cursed tick and later ones every 2700 ticks. The counter resets only if the
                // sound is registered; otherwise the lookup is retried every tick.
                if (tickCounter >= ticksToWait) {
                    SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("spinenchants", "vino_curse"));
                    if (soundEvent != null) {
                        player.func_184185_a(soundEvent, 1.0F, 1.0F);
                        tickCounter = 0;
                    }
                }
                tickCounter++;
            } else {
                // Removing the enchanted chest item, even for one tick, restarts the full wait.
                tickCounter = 0;
            }
        }
    }





}
