/*
 * Gives extra mid-air jumps on the client to its own player when the feet item carries
 * spinenchants:velocity_vortex. Each call compares the jump key with its previous state to catch
 * fresh presses. It counts jumps made since leaving the ground against a limit set by the level.
 * All state is static and shared across calls, so it describes this one player only.
 */
package me.spin.spinenchants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-only: it acts for the client's own player alone, whose one key and ground state the static
 * fields track.
 */
@Mod.EventBusSubscriber(modid = "spinenchants", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SkyboundHandler {
    /**
     * Jumps made since the player last left the ground. It is cleared whenever the enchantment is
     * absent.
     */
    private static int jumpCount = 0;
    /**
     * The key state at the previous call, so a key held down counts as one press rather than one
     * per call.
     */
    private static boolean prevJumpKeyState = false;
    private static boolean wasOnGround = true;


    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        if (player != Minecraft.func_71410_x().field_71439_g) {
            return;
        }

        Enchantment velocityVortex = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:velocity_vortex"));
        int level = EnchantmentHelper.func_77506_a(velocityVortex, player.func_184582_a(EquipmentSlotType.FEET));

        if (level == 0) {
            jumpCount = 0;  // Reset jump count
            return;
        }

        // Level 1 allows 2 jumps, level 2 allows 3, and any other level allows only 1.
        int maxJumps = (level == 1) ? 2 : (level == 2) ? 3 : 1;

        KeyBinding jumpKey = Minecraft.func_71410_x().field_71474_y.field_74314_A;
        boolean currentJumpKeyState = jumpKey.func_151470_d();

        // Resets only on the call where the player goes from grounded to airborne. Landing alone
        // does not clear the count; the next departure does.
        if (wasOnGround && !player.func_233570_aj_()) {
            jumpCount = 0;  // Reset jump count when the player leaves the ground
        }

        if (currentJumpKeyState && !prevJumpKeyState && jumpCount < maxJumps) {
            // Keeps horizontal motion and replaces vertical speed with 0.6, so a press while
            // falling also cancels the descent.
            player.func_213293_j(player.func_213322_ci().field_72450_a, 0.6, player.func_213322_ci().field_72449_c);  // Set the upward velocity of the jump
            jumpCount++;
        }

        // Both values are saved last, so the next call compares against this call's key and ground
        // state.
        prevJumpKeyState = currentJumpKeyState;
        wasOnGround = player.func_233570_aj_();
    }
}
