// Stand-in for the server that loads the plug-in (stubs/), not a Minecraft server: it enables the plug-in that
// plugin.yml on the classpath names, keeps the online players by name, and advances the clock tick by tick,
// running each repeating task when it falls due (on the ticking thread, asynchronous tasks too).
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class StandInServer implements BukkitScheduler {
   static StandInServer current;
   private final Map<String, Player> players = new LinkedHashMap<>();
   private final List<Task> tasks = new ArrayList<>();
   private long tick;

   public StandInServer() {
      current = this;
   }

   public JavaPlugin enablePlugin() throws IOException, ReflectiveOperationException {
      InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml");
      if (in == null) {
         throw new IOException("no plugin.yml on the classpath");
      }
      String main = null;
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
         for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // Only lines starting with main: are read, and the last one wins. Bukkit parses
            // plugin.yml as YAML.
            if (line.startsWith("main:")) {
               main = line.substring("main:".length()).trim();
            }
         }
      }
      if (main == null) {
         throw new IOException("plugin.yml names no main class");
      }
      JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
      plugin.onEnable();
      return plugin;
   }

   public void join(String name) {
      this.players.put(name, () -> name);
   }

   /**
    * A live view of the map. Bukkit's list is read-only.
    */
   Collection<Player> getOnlinePlayers() {
      return this.players.values();
   }

   @Override
   public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable runnable, long delay, long period) {
      Task task = new Task(runnable, this.tick + delay, period);
      this.tasks.add(task);
      return task;
   }

   // Runs each task that falls due at the current tick, moves the clock on and says how many ran.
   public int tick() {
      int ran = 0;
      for (Task task : new ArrayList<>(this.tasks)) {
         if (task.due == this.tick) {
            task.runnable.run();
            task.due += task.period;
            ran++;
         }
      }
      this.tick++;
      return ran;
   }

   // The example start: StandInServer TICKS [PLAYER...]
   public static void main(String[] args) throws Exception {
      int ticks = Integer.parseInt(args[0]);
      StandInServer server = new StandInServer();
      System.out.println("enabled " + server.enablePlugin().getClass().getName());
      for (int i = 1; i < args.length; i++) {
         server.join(args[i]);
      }
      System.out.println("online: " + String.join(", ", server.players.keySet()));
      for (int i = 0; i < ticks; i++) {
         int ran = server.tick();
         if (ran > 0) {
            System.out.println("tick " + i + ": ran " + ran + " task(s)");
         }
      }
      System.out.println("ran " + ticks + " ticks");
   }

   private static final class Task implements BukkitTask {
      private final Runnable runnable;
      private final long period;
      private long due;

      Task(Runnable runnable, long due, long period) {
         this.runnable = runnable;
         this.due = due;
         this.period = period;
      }
   }
}
