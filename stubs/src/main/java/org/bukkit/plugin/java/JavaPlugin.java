// Stand-in for the Bukkit API (stubs/): only the members that the plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
   public void onEnable() {
   }
}
