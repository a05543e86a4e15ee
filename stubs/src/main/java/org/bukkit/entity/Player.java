// Stand-in for the Bukkit API (stubs/): only the members that the plug-in calls.
package org.bukkit.entity;

public interface Player {
   String getName();
}
