/*
 * Clears the violation count of every online player on a repeating schedule. start must be called
 * once to hand this Runnable to the Bukkit scheduler, and run then fires off the main server
 * thread. Records come from getOrCreate, so a player without one gets a new record before it is
 * zeroed.
 */
package pl.garlelia.antikillaura.tasks;

import org.bukkit.Bukkit;

import pl.garlelia.antikillaura.AntiKillAura;
import pl.garlelia.antikillaura.objects.PlayerData;

public class ResetTask implements Runnable {
   public static boolean enabled;

   // XOR-decodes the string with a key built from the caller's method and class names
   public static String decodeString(String encoded) {
      String mn = (new RuntimeException()).getStackTrace()[1].getMethodName();
      String mn2 = (new RuntimeException()).getStackTrace()[1].getClassName();
      StringBuffer joinedString = new StringBuffer(mn).append(mn2);
      String key = joinedString.toString();
      char[] result = new char[encoded.length()];
      int p = key.length() - 1;

      for(int i = encoded.length() - 1; i >= 0; --i) {
         char c = (char)(encoded.charAt(i) ^ key.charAt(p));
         char cd = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
         result[i] = (char)((3 ^ 5) << 3 ^ 2 ^ c);
         --i;
         if (i < 0) {
            break;
         }

         cd ^= (char)(encoded.charAt(i) ^ key.charAt(p));
         p = --p >= 0 ? p : key.length() - 1;
         result[i] = cd;
      }

      return new String(result);
   }

   @Override
   public void run() {
      Bukkit.getOnlinePlayers().forEach((player) -> {
         PlayerData.getOrCreate(player).setViolations(0);
      });
   }

   public void start() {
      // There is no initial delay, and the task repeats every 21 server ticks. Because it runs
      // asynchronously, run reads and writes the shared registry map from a scheduler thread.
      Bukkit.getScheduler().runTaskTimerAsynchronously(AntiKillAura.getInstance(), this, 0L, 21L);
      if (enabled) {
         PlayerData.instanceCount++;
      }

   }
}
