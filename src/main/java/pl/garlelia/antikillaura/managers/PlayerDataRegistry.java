/*
 * Keeps one process-wide map from player name to PlayerData, shared by every caller; register adds
 * a record for a new name, and replaces an existing one only while enabled is true.
 */
package pl.garlelia.antikillaura.managers;

import java.util.HashMap;

import pl.garlelia.antikillaura.objects.PlayerData;

public class PlayerDataRegistry {
   private static final HashMap<String, PlayerData> players = new HashMap<>();
   public static boolean enabled;

   public static HashMap<String, PlayerData> getPlayers() {
      return players;
   }

   public static void register(PlayerData data) {
      if (!enabled && players.containsKey(data.getName())) {
         return;
      }

      players.put(data.getName(), data);
   }
}
