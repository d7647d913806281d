/*
 * When a thrown trident owned by a player hits something, reads the spinenchants:thunderstruck
 * level from the trident's item stack and, with a chance that depends on that level, spawns a
 * lightning bolt at the trident's block position. Lightning also needs the owner's level to be a
 * ServerLevel, and both serverWorld.m_46471_ and m_45527_ at the trident's position to be true.
 */
package me.spin.spinenchants.handlers;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class ThunderstruckHandler {

    @SubscribeEvent
    public static void onTridentImpact(ProjectileImpactEvent event) {
        Entity projectile = event.getEntity();
        if (!(projectile instanceof ThrownTrident trident)) {
            return;
        }
        Entity owner = trident.m_19749_();
        if (!(owner instanceof Player player)) {
            return;
        }

        // Get the enchanted trident: the stack it was thrown as, which has left the inventory
        ItemStack tridentStack = ObfuscationReflectionHelper.getPrivateValue(ThrownTrident.class, trident, "f_37555_");
        // Get the enchantment level.
        Enchantment thunderstruck = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:thunderstruck"));
        int level = EnchantmentHelper.m_44843_(thunderstruck, tridentStack);

        // Levels outside 1 to 4 leave chance at 0, and level 0 is stopped again by the level > 0
        // test below.
        double chance = 0;
        switch (level) {
            case 1 -> chance = 0.07; // 7% chance
            case 2 -> chance = 0.10; // 10% chance
            case 3 -> chance = 0.15; // 15% chance
            case 4 -> chance = 0.30; // 30% chance
        }

        // Trigger lightning if conditions are met.
        if (level > 0 && player.f_19853_ instanceof ServerLevel) {
            ServerLevel serverWorld = (ServerLevel) player.f_19853_;
            // Math.random() gives a value in [0, 1), so at level 3 roughly 15 of 100 qualifying
            // impacts strike. The world checks come first, so the roll is skipped when either
            // fails.
            if (serverWorld.m_46471_() && serverWorld.m_45527_(trident.m_20183_()) && Math.random() <= chance) {
                LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, serverWorld);
                BlockPos pos = trident.m_20183_();
                // The bolt is given the block position's integer coordinates, not the trident's
                // exact ones.
                lightningBolt.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                serverWorld.m_7967_(lightningBolt);
            }
        }
    }
}
