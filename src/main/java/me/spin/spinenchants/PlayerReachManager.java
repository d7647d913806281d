/*
 * Keeps each player's granted reach in a static map keyed by UUID. The tick and click handlers and
 * the server side of the reach packet all share it, and a player with no entry reads as 4.5.
 */
package me.spin.spinenchants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerReachManager {
  /**
   * Entries stay until removeReach is called.
   */
  private static final Map<UUID, Float> playerReachMap = new HashMap<>();

  public static void setReach(ServerPlayerEntity player, float reach) {
    playerReachMap.put(player.func_110124_au(), reach);
  }

  /** Forgets the player's reach; true where there was one. */
  public static boolean removeReach(ServerPlayerEntity player) {
    return playerReachMap.remove(player.func_110124_au()) != null;
  }

  public static float getReach(ServerPlayerEntity player) {
    return playerReachMap.getOrDefault(player.func_110124_au(), 4.5F);
  }
}
