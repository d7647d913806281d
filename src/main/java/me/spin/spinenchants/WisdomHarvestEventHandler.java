/*
 * Gives experience for blocks broken with a wisdom_harvest tool, except blocks that players
 * placed. onBlockPlace records each player-placed position in BlockTracker.playerPlacedBlocks.
 * onBlockBreak consumes that record, so breaking a placed block pays nothing and clears the entry,
 * while any other break pays by level.
 */
package me.spin.spinenchants;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WisdomHarvestEventHandler {
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        PlayerEntity player = event.getPlayer();
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        BlockPos pos = event.getPos();

        // Positions are matched by coordinates only, and a placed one is forgotten once broken. A
        // block at the same coordinates in another world, while one placed there stands, gives
        // nothing.
        if (BlockTracker.playerPlacedBlocks.remove(pos)) {
            return;
        }

        ItemStack tool = player.func_184582_a(EquipmentSlotType.MAINHAND);
        Enchantment wisdomHarvest = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("spinenchants:wisdom_harvest"));
        int enchantmentLevel = EnchantmentHelper.func_77506_a(wisdomHarvest, tool);
        // No block tag is checked, so any block broken with the enchanted tool counts.
        if (enchantmentLevel == 0) return;

        int experienceToGive = 0;

        // Levels 1, 2 and 3 give 1, 3 and 5 points; any other level gives 0.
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

        player.func_195068_e(experienceToGive);
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only player placements are recorded; blocks placed by other entities still pay when
        // broken.
        if (event.getEntity() instanceof PlayerEntity) {
            BlockTracker.playerPlacedBlocks.add(event.getPos());
        }
    }
}
