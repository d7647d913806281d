/*
 * Gives a player wearing a chest item with the spinenchants:architects_grace enchantment a longer
 * reach, kept on the server. At the end of each server tick the chest item is checked. With the
 * enchantment, updatePlayerReach picks a reach by level, stores it in PlayerReachManager, sets the
 * reach attribute and sends it to the client. Without it, a stored reach is removed once and the
 * attribute's base value is restored on both sides. The right- and left-click handlers run at
 * highest priority. They read the stored reach, cap it at 14 and measure to the block centre to
 * place, break or deny.
 */
package me.spin.spinenchants;

import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class ExtendedReachHandler {

  /**
   * Matches by registry name string rather than by enchantment instance; an empty enchantment map
   * gives false.
   */
  private boolean hasArchitectsGrace(ItemStack itemStack) {
    Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemStack);
    for (Enchantment enchantment : enchantments.keySet()) {
      if (enchantment.getRegistryName() != null && enchantment.getRegistryName().toString().equals("spinenchants:architects_grace")) {
        return true;
      }
    }
    return false;
  }

  @SubscribeEvent
  public void onPlayerTick(TickEvent.PlayerTickEvent event) {
    PlayerEntity player = event.player;
    // Acts only in the END phase and only for server players, so each server tick handles a player
    // once.
    if (event.phase != TickEvent.Phase.END || !(player instanceof ServerPlayerEntity)) return;

    ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
    if (!hasArchitectsGrace(chestplate)) {
      // Taken off: the normal reach comes back on both sides, once.
      if (PlayerReachManager.removeReach((ServerPlayerEntity) player)) {
        // The restored value comes from the attribute definition, not from the player's own
        // instance.
        float normalReach = (float) ForgeMod.REACH_DISTANCE.get().func_111110_b();
        player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(normalReach);
        SpinEnchants.NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player), new SetPlayerReachPacket(normalReach));
      }
      return;
    }

    // Runs on every tick while the enchantment is present, so the attribute is set and a packet is
    // sent every tick.
    updatePlayerReach((ServerPlayerEntity) player);
  }

  private void updatePlayerReach(ServerPlayerEntity player) {
    if (!player.field_70170_p.field_72995_K) {
      ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
      Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(chestplate);
      // Any level other than 1 or 2 keeps 4.5; for example, level 3 gives 4.5.
      float extendedReach = 4.5F;

      for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
        if (entry.getKey().getRegistryName() != null && entry.getKey().getRegistryName().toString().equals("spinenchants:architects_grace")) {
          int level = entry.getValue();
          switch (level) {
            case 1:
              extendedReach = 5.5F;
              break;
            case 2:
              extendedReach = 7.5F;
              break;
          }
        }
      }

      // Stored before sending, so the click handlers and the server side of SetPlayerReachPacket
      // read the same value the client receives.
      PlayerReachManager.setReach(player, extendedReach);
      // The server's own reach too, so that the game digs and places out to it.
      player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(extendedReach);
      SpinEnchants.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new SetPlayerReachPacket(extendedReach));
    }
  }

  /**
   * HIGHEST priority puts this ahead of listeners of the event with lower priority.
   */
  @SubscribeEvent(priority = EventPriority.HIGHEST)
  public void onBlockPlace(PlayerInteractEvent.RightClickBlock event) {
    PlayerEntity player = event.getPlayer();
    World world = event.getWorld();

    if (!(player instanceof ServerPlayerEntity)) return;

    ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
    if (!hasArchitectsGrace(chestplate)) return;

    if (player instanceof ServerPlayerEntity) {
      float reach = PlayerReachManager.getReach((ServerPlayerEntity) player);
      // The 14 cap never bites on the values stored here, since the largest is 7.5.
      float maxReach = Math.min(reach, 14.0f);
      // The target is the neighbour on the clicked face, where a placed block goes.
      BlockPos blockPos = event.getPos().func_177972_a(event.getFace());
      Vector3d playerPos = player.func_213303_ch();
      // Measured from the player's position to the block centre; for example, a player at (0,64,0)
      // and a block at (3,64,4) give sqrt(12.25+0.25+20.25) ≈ 5.72, inside 7.5 but beyond 5.5.
      double distanceToBlock = Math.sqrt(playerPos.func_72436_e(new Vector3d(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 0.5, blockPos.func_177952_p() + 0.5)));

      ItemStack itemStack = player.func_184586_b(event.getHand());
      // Held items that are not block items return before any result is set.
      if (!(itemStack.func_77973_b() instanceof BlockItem)) return;
      BlockState blockState = ((BlockItem) itemStack.func_77973_b()).func_179223_d().func_176223_P();
      if (distanceToBlock <= maxReach) {
        // If func_175623_d is false, nothing is placed and the event result is left unchanged.
        if (world.func_175623_d(blockPos)) {
          world.func_175656_a(blockPos, blockState);
          // The placed block comes out of the stack, as when placed by hand.
          if (!player.func_184812_l_()) {
            itemStack.func_190918_g(1);
          }
          event.setResult(Event.Result.ALLOW);
        }
      } else {
        // Out of range, the result is DENY but the event is not cancelled, unlike in the
        // left-click handler.
        event.setResult(Event.Result.DENY);
      }
    }
  }

  @SubscribeEvent(priority = EventPriority.HIGHEST)
  public void onBlockBreak(PlayerInteractEvent.LeftClickBlock event) {
    PlayerEntity player = event.getPlayer();
    World world = event.getWorld();

    if (!(player instanceof ServerPlayerEntity)) return;

    ItemStack chestplate = player.func_184582_a(EquipmentSlotType.CHEST);
    if (!hasArchitectsGrace(chestplate)) return;

    // Players without a stored entry read as 4.5 here.
    float reach = PlayerReachManager.getReach((ServerPlayerEntity) player);
    float maxReach = Math.min(reach, 14.0f);
    BlockPos blockPos = event.getPos();
    Vector3d playerPos = player.func_213303_ch();
    double distanceToBlock = Math.sqrt(playerPos.func_72436_e(new Vector3d(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o() + 0.5, blockPos.func_177952_p() + 0.5)));

    if (distanceToBlock <= maxReach) {
      //Perform the block break, here only for a block the player breaks at once; the game digs the
      //others as usual, and never one that nothing breaks
      if (world.func_180495_p(blockPos).func_185903_a(player, world, blockPos) >= 1.0F) {
        world.func_175655_b(blockPos, true);

        //Send confirmation packet to client
        SpinEnchants.NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player), new BlockBrokenConfirmationPacket(blockPos));
      }

      //Allow the event to proceed
      event.setResult(Event.Result.ALLOW);
    } else {
      // Both deny and cancel, so an out-of-reach left click stops here.
      event.setResult(Event.Result.DENY);
      event.setCanceled(true);
    }
  }
}
