/*
 * Translates '&' color codes into Bukkit chat colors and holds a shared flag that PlayerData reads
 * and toggles.
 */
package pl.garlelia.antikillaura.utils;

import org.bukkit.ChatColor;

public class ChatUtils {
   public static boolean enabled;

   public static String colorize(String message) {
      return ChatColor.translateAlternateColorCodes('&', message);
   }
}
