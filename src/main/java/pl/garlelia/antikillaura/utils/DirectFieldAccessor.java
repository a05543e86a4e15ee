/*
 * Wraps a single reflected Field and gives get, set and an accepts test for targets whose class is
 * the declaring class or a subclass of it. Reflection access failures become RuntimeExceptions
 * carrying one message, which the static initializer derives through ResetTask.decodeString when
 * the class is loaded.
 */
package pl.garlelia.antikillaura.utils;

import java.lang.reflect.Field;

import pl.garlelia.antikillaura.tasks.ResetTask;

final class DirectFieldAccessor implements FieldAccessor {
   private static final String errorMessage;
   final Field field;

   @Override
   public boolean accepts(Object target) {
      // Calls getClass on the target, so passing null raises NullPointerException before the field
      // is consulted.
      return this.field.getDeclaringClass().isAssignableFrom(target.getClass());
   }

   @Override
   public void set(Object target, Object value) {
      try {
         this.field.set(target, value);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(errorMessage, e);
      }
   }

   @Override
   public Object get(Object target) {
      try {
         return this.field.get(target);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(errorMessage, e);
      }
   }

   DirectFieldAccessor(Field field) {
      this.field = field;
   }

   static {
      char[] chars = ResetTask.decodeString("").toCharArray();
      int length = chars.length;
      int i = 0;

      // XOR each character with a repeating seven-value key
      do {
         int key;
         // The index modulo 7 selects the XOR value, so the seven values repeat in order along the
         // array: position 8 uses the same value as position 1.
         switch(i % 7) {
         case 0:
            key = 10;
            break;
         case 1:
            key = 33;
            break;
         case 2:
            key = 111;
            break;
         case 3:
            key = 99;
            break;
         case 4:
            key = 27;
            break;
         case 5:
            key = 60;
            break;
         default:
            key = 23;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while (i < length);

      // The message is built once per class load, and every later failure in get or set reuses
      // this interned instance.
      errorMessage = (new String(chars)).intern();
   }
}
