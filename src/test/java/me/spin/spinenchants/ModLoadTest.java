/*
 * Loads the mod as a client and checks what its registration produced: each listed enchantment id
 * gives an instance of exactly the named class, the vino curse sound event exists, the super
 * breaker key binding sits among the client's key bindings, and four packet types can be sent over
 * the mod's channel without an exception. Every check runs against the one session from
 * Game.client(), whose server player is the target of the packets sent to a client.
 */
package me.spin.spinenchants;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Session;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {
    @Test
    void onClientEveryEnchantmentTheSoundTheMessagesAndTheKeyAreRegistered() {
        Session game = Game.client();

        // A LinkedHashMap keeps the put order, so ids are checked and failures reported in this
        // order; each id also serves as its assertion message.
        Map<String, Class<?>> ids = new LinkedHashMap<>();
        ids.put("wings", WingsEnchant.class);
        ids.put("super_breaker", SuperBreakerEnchant.class);
        ids.put("luminous_vision", LuminousVisionEnchant.class);
        ids.put("jirachis_blessing", JirachisBlessingEnchant.class);
        ids.put("infernal_forging", InfernalForgingEnchant.class);
        ids.put("magnetized_harvest", MagnetizedHarvestEnchant.class);
        ids.put("michelles_dream", MichellesDreamEnchantment.class);
        ids.put("wisdom_harvest", WisdomHarvestEnchantment.class);
        ids.put("curse_of_vino", CurseOfVinoEnchantment.class);
        ids.put("timber", TimberEnchant.class);
        ids.put("enlightenment", EnlightenmentEnchantment.class);
        ids.put("sustaining_aegis", SustainingAegisEnchantment.class);
        ids.put("velocity_vortex", VelocityVortexEnchantment.class);
        ids.put("farmers_favor", FarmersFavorEnchantment.class);
        ids.put("dragons_aura", DragonsAura.class);
        ids.put("sunblessed", SunblessedEnchantment.class);
        ids.put("moonbeam", MoonbeamEnchantment.class);
        ids.put("spectral_sight", SpectralSightEnchantment.class);
        ids.put("thunderstruck", ThunderstruckEnchantment.class);
        ids.put("africa", AfricaCurseEnchantment.class);
        ids.put("architects_grace", ArchitectsGraceEnchantment.class);
        ids.put("cursed_precision", CursedPrecision.class);
        ids.put("treasurehunter", TreasureHunter.class);
        ids.put("skybound_stride", SkyboundStrideEnchantment.class);
        // Classes are compared with equals, not instanceof, so an id that yields a subclass or
        // another enchantment's class fails.
        ids.forEach((id, type) -> assertEquals(type, Game.enchantment(id).getClass(), id));

        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("spinenchants:vino_curse")));
        // Arrays.asList only wraps the array, so contains searches the very key binding array the
        // client holds, matching with equals.
        assertTrue(Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K).contains(SpinEnchants.superBreakerKeyBinding));

        BlockPos pos = new BlockPos(1, 2, 3);
        PacketDistributor.PacketTarget client = PacketDistributor.PLAYER.with(() -> game.serverPlayer);
        // SuperBreakerPacket goes to the server and the other three go to the session's server
        // player; the test asserts only that no exception is raised, not what the packets do.
        assertDoesNotThrow(() -> {
            SpinEnchants.NETWORK.sendToServer(new SuperBreakerPacket(pos));
            SpinEnchants.NETWORK.send(client, new MyCustomPacket(pos));
            SpinEnchants.NETWORK.send(client, new SetPlayerReachPacket(5.5F));
            SpinEnchants.NETWORK.send(client, new BlockBrokenConfirmationPacket(pos));
        });
    }
}
