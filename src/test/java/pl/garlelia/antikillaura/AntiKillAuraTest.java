package pl.garlelia.antikillaura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;

import pl.garlelia.antikillaura.managers.PlayerDataRegistry;
import pl.garlelia.antikillaura.objects.PlayerData;

class AntiKillAuraTest {
   @Test
   void enabledFromPluginYmlResetsViolationsEvery21Ticks() throws Exception {
      StandInServer server = new StandInServer();
      assertSame(server.enablePlugin(), AntiKillAura.getInstance());
      server.join("Alex");
      server.join("Steve");
      // The task is due at tick 0, so the first call runs it and leaves a registry record for each
      // online player.
      assertEquals(1, server.tick());
      for (String name : new String[] {"Alex", "Steve"}) {
         PlayerData data = PlayerDataRegistry.getPlayers().get(name);
         data.setViolations(4);
         data.setWarnings(2);
      }
      // Ticks 1 to 20 run nothing, which makes the period 21.
      for (int i = 1; i < 21; i++) {
         assertEquals(0, server.tick());
      }
      assertEquals(4, PlayerDataRegistry.getPlayers().get("Alex").getViolations());
      // Tick 21 is due again and zeroes violations, while warnings stay at 2.
      assertEquals(1, server.tick());
      for (String name : new String[] {"Alex", "Steve"}) {
         assertEquals(0, PlayerDataRegistry.getPlayers().get(name).getViolations());
         assertEquals(2, PlayerDataRegistry.getPlayers().get(name).getWarnings());
      }
   }
}
