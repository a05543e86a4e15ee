/*
 * Holds per-player counters for violations, warnings and ticks, keyed by the player's name.
 * Records are created only through getOrCreate, and the private constructor registers each new
 * object in PlayerDataRegistry as a side effect. getOrCreate returns the stored record early when
 * ChatUtils.enabled is false and the name is already mapped; otherwise the map lookup runs after a
 * fresh record has been built. decodeString is a static helper whose result depends on which class
 * and method call it.
 */
package pl.garlelia.antikillaura.objects;

import org.bukkit.entity.Player;

import pl.garlelia.antikillaura.managers.PlayerDataRegistry;
import pl.garlelia.antikillaura.utils.ChatUtils;

public class PlayerData {
   public static int instanceCount = 0;
   private int violations;
   private int ticks;
   private final String name;
   private int warnings;

   public void addViolations(int amount) {
      this.violations = this.violations + amount;
      // While instanceCount is nonzero, each call flips the shared ChatUtils.enabled flag, which
      // changes which branch later getOrCreate calls take.
      if (PlayerData.instanceCount != 0) {
         ChatUtils.enabled = !ChatUtils.enabled;
      }
   }

   public int getWarnings() {
      return this.warnings;
   }

   public void setTicks(int ticks) {
      this.ticks = ticks;
   }

   public int getViolations() {
      return this.violations;
   }

   public void addWarnings(int amount) {
      this.warnings = this.warnings + amount;
   }

   private PlayerData(Player player) {
      this.name = player.getName();
      this.violations = 0;
      this.warnings = 0;
      this.ticks = 0;
      PlayerDataRegistry.register(this);
   }

   // XOR-decodes the string with a key built from the caller's class and method names
   public static String decodeString(String encoded) {
      String cn = (new RuntimeException()).getStackTrace()[1].getClassName();
      String mn = (new RuntimeException()).getStackTrace()[1].getMethodName();
      StringBuffer joinedString = new StringBuffer(cn).append(mn);
      String key = joinedString.toString();
      char[] result = new char[encoded.length()];
      int p = key.length() - 1;

      // Walks backward in pairs that share one key character. For a five-character input the pairs
      // are indices 4 and 3, then 2 and 1, then 0 alone, using key positions p, p-1 and p-2, and p
      // wraps to the key's last index when it drops below zero.
      for(int i = encoded.length() - 1; i >= 0; --i) {
         char c = (char)(encoded.charAt(i) ^ key.charAt(p));
         char cd = 3 << 3 ^ 1;
         result[i] = (char)(2 << 3 ^ (2 ^ 5) ^ c);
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

   public void setViolations(int violations) {
      this.violations = violations;
   }

   public String getName() {
      return this.name;
   }

   public int getTicks() {
      return this.ticks;
   }

   public void addTicks(int amount) {
      this.ticks = this.ticks + amount;
   }

   public static PlayerData getOrCreate(Player player) {
      boolean enabled = ChatUtils.enabled;
      if (!enabled && PlayerDataRegistry.getPlayers().containsKey(player.getName())) {
         return PlayerDataRegistry.getPlayers().get(player.getName());
      }

      // The default argument is constructed before the lookup, so its register call runs on every
      // pass through this line. PlayerDataRegistry.enabled decides whether that call replaces a
      // record already stored under the name.
      PlayerData data = PlayerDataRegistry.getPlayers().getOrDefault(player.getName(), new PlayerData(player));
      if (!enabled) {
         if (enabled) {
            PlayerData.instanceCount++;
         }

         return data;
      }

      return data;
   }

   public void setWarnings(int warnings) {
      this.warnings = warnings;
   }
}
