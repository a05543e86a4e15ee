/*
 * Checks that getOrCreate yields one shared record per name, that it is stored in
 * PlayerDataRegistry, and how the counters accumulate.
 */
package pl.garlelia.antikillaura.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import pl.garlelia.antikillaura.managers.PlayerDataRegistry;
import pl.garlelia.antikillaura.utils.ChatUtils;

class PlayerDataTest {
   @Test
   void oneRecordPerNameWithItsCounters() {
      // Each lambda supplies only a name, and that name keys the record.
      PlayerData notch = PlayerData.getOrCreate(() -> "Notch");
      assertSame(notch, PlayerData.getOrCreate(() -> "Notch"));
      assertNotSame(notch, PlayerData.getOrCreate(() -> "Jeb"));
      assertSame(notch, PlayerDataRegistry.getPlayers().get("Notch"));

      // Adds accumulate: 3 + 2 gives 5 violations.
      notch.addViolations(3);
      notch.addViolations(2);
      notch.addWarnings(1);
      // setTicks replaces the value and addTicks adds to it, so 5 + 2 gives 7.
      notch.setTicks(5);
      notch.addTicks(2);
      assertEquals(5, notch.getViolations());
      assertEquals(1, notch.getWarnings());
      assertEquals(7, notch.getTicks());
   }

   @Test
   void registerKeepsTheFirstRecordOfAName() {
      PlayerData first = PlayerData.getOrCreate(() -> "Dinnerbone");
      // The flag is static and shared, so the finally block puts it back to false for other tests.
      ChatUtils.enabled = true;
      try {
         // with the flag set, getOrCreate builds a second record, which register must not put in place of the first
         assertSame(first, PlayerData.getOrCreate(() -> "Dinnerbone"));
      } finally {
         ChatUtils.enabled = false;
      }
      // The registry still maps the name to the first record.
      assertSame(first, PlayerDataRegistry.getPlayers().get("Dinnerbone"));
   }
}
