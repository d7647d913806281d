/*
 * Gives thrown tridents a chance to call lightning where they land. On each projectile impact the
 * handler keeps only tridents whose owner is a PlayerEntity and reads the enchantment level from
 * the trident's own stored ItemStack. It then maps the level to a strike chance. On a ServerWorld
 * it spawns a LightningBoltEntity at the trident's block position when the weather and sky checks
 * pass and a random roll succeeds. The class holds no state, and the Mod.EventBusSubscriber
 * annotation lets Forge find the static handler.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "spinenchants")
public class ThunderstruckHandler {

    @SubscribeEvent
    public static void onTridentImpact(ProjectileImpactEvent event) {
        Entity projectile = event.getEntity();
        if (!(projectile instanceof TridentEntity)) {
            return;
        }

        TridentEntity trident = (TridentEntity) projectile;

        // Tridents with no owner, or whose owner isn't a PlayerEntity, never get lightning.
        Entity owner = trident.func_234616_v_();
        if (!(owner instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) owner;

        // The level comes from the stack the trident was thrown as, which has left the inventory.
        ItemStack tridentStack = ObfuscationReflectionHelper.getPrivateValue(TridentEntity.class, trident, "field_203054_h");

        Enchantment thunderstruck = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:thunderstruck"));
        int level = EnchantmentHelper.func_77506_a(thunderstruck, tridentStack);
        double chance = 0;
        // Levels 1 to 4 map to 7%, 10%, 15% and 30%; any other level keeps chance at 0.
        switch (level) {
            case 1:
                chance = 0.07; break;
            case 2:
                chance = 0.10; break;
            case 3:
                chance = 0.15; break;
            case 4:
                chance = 0.3; break;
        }

        // A level of 0 ends here, and so does any world that isn't a ServerWorld, so the bolt is
        // only spawned on the server side.
        if (level > 0 && player.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) player.field_70170_p;
            if (!serverWorld.func_72896_J() || !serverWorld.func_226660_f_(trident.func_233580_cy_())) {
                return; // Lightning only strikes while raining and under open sky
            }

            // Math.random() is uniform in [0, 1), so at level 3 a roll of 0.12 strikes and a roll
            // of 0.2 does not.
            if (Math.random() <= chance) {
                LightningBoltEntity lightningBolt = new LightningBoltEntity(EntityType.field_200728_aG, serverWorld);
                BlockPos pos = trident.func_233580_cy_();
                // The bolt goes to the block's integer coordinates, e.g. x 12, y 64, z -3, with no
                // half-block offset.
                lightningBolt.func_225653_b_(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                serverWorld.func_217376_c(lightningBolt);
            }
        }
    }
}
