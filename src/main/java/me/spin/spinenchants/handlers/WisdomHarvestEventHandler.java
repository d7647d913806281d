/*
 * Gives experience to a player who breaks a block with a wisdom_harvest tool, scaled by
 * enchantment level. Positions placed by players are stored in the shared BlockTracker set when
 * placed, and a break at a stored position clears it and gives nothing. Breaks seen on the client
 * side are ignored.
 */
package me.spin.spinenchants.handlers;

import me.spin.spinenchants.extras.BlockTracker;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WisdomHarvestEventHandler {

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        
        // Verifica se l'azione viene eseguita su client
        if (player.f_19853_.f_46443_) {
            // Stopping here keeps the set update and the experience grant on the server side.
            return;
        }

        BlockPos pos = event.getPos();

        // Recorded positions give no XP, so placing and breaking the same block cannot be repeated
        // for experience; once broken, the position is forgotten.
        if (BlockTracker.playerPlacedBlocks.remove(pos)) {
            return; // Il blocco è stato piazzato dal giocatore
        }

        ItemStack tool = player.m_6844_(EquipmentSlot.MAINHAND);
        Enchantment wisdomHarvest = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:wisdom_harvest"));
        int enchantmentLevel = EnchantmentHelper.m_44843_(wisdomHarvest, tool);

        // A tool without the enchantment reads as level 0 and ends here.
        if (enchantmentLevel == 0) {
            return;
        }

        int experienceToGive = 0;
        // Level 2 gives 3 points; any level above 3 matches no case and passes 0.
        switch (enchantmentLevel) {
            case 1:
                experienceToGive = 1;
                break;
            case 2:
                experienceToGive = 3;
                break;
            case 3:
                experienceToGive = 5;
                break;
        }

        player.m_6756_(experienceToGive);
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only player placements are stored; blocks placed by other entities still give experience
        // when broken.
        if (event.getEntity() instanceof Player) {
            BlockTracker.playerPlacedBlocks.add(event.getPos());
        }
    }
}
