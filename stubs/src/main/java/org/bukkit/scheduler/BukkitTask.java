// Stand-in for the Bukkit API (stubs/): the type that a scheduled task is handed back as.
package org.bukkit.scheduler;

public interface BukkitTask {
}
