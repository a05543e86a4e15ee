/*
 * Checks how colorize turns ampersand codes into section-sign codes.
 */
package pl.garlelia.antikillaura.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ChatUtilsTest {
   @Test
   void translatesColourAndFormatCodesOnly() {
      assertEquals("\u00a7aHi \u00a7lyou", ChatUtils.colorize("&aHi &lyou"));
      // Upper-case codes are accepted and written in lower case.
      assertEquals("\u00a7cR \u00a7rx", ChatUtils.colorize("&CR &Rx"));
      // An ampersand before a non-code character, or at the very end, stays as it is.
      assertEquals("5 & 6 &z &", ChatUtils.colorize("5 & 6 &z &"));
   }
}
