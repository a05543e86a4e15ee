/*
 * Bukkit plug-in entry point that keeps itself for static lookup and starts the repeating
 * ResetTask on enable.
 */
package pl.garlelia.antikillaura;

import org.bukkit.plugin.java.JavaPlugin;

import pl.garlelia.antikillaura.tasks.ResetTask;

public class AntiKillAura extends JavaPlugin {
   private static AntiKillAura instance;

   public static AntiKillAura getInstance() {
      return instance;
   }

   @Override
   public void onEnable() {
      // Assigned before the task starts, so getInstance already returns this plug-in.
      instance = this;
      new ResetTask().start();
   }
}
