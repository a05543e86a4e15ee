// Stand-in for the Bukkit API (stubs/): only the members that the plug-in calls, answered by StandInServer.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
   public static Collection<? extends Player> getOnlinePlayers() {
      return StandInServer.current.getOnlinePlayers();
   }

   public static BukkitScheduler getScheduler() {
      return StandInServer.current;
   }
}
