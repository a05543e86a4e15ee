/*
 * Gives reflective get and set on one Field chosen at construction, and checks through accepts
 * that a target's class is the field's declaring class or a subclass of it. An
 * IllegalAccessException from either access is rethrown as a RuntimeException with a message built
 * in the static initializer from PlayerData.decodeString when the class loads.
 */
package pl.garlelia.antikillaura.utils;

import java.lang.reflect.Field;

import pl.garlelia.antikillaura.objects.PlayerData;

final class SafeFieldAccessor implements FieldAccessor {
   final Field field;
   private static final String errorMessage;

   @Override
   public boolean accepts(Object target) {
      // A null target fails with NullPointerException, because the check starts by calling
      // getClass on it.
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

   SafeFieldAccessor(Field field) {
      this.field = field;
   }

   static {
      char[] chars = PlayerData.decodeString("").toCharArray();
      int length = chars.length;
      int i = 0;

      // XOR each character with a repeating seven-value key
      do {
         int key;
         // Each position takes the value chosen by its index modulo 7; for example, positions 2
         // and 9 are both XORed with the value for case 2.
         switch(i % 7) {
         case 0:
            key = 105;
            break;
         case 1:
            key = 19;
            break;
         case 2:
            key = 20;
            break;
         case 3:
            key = 62;
            break;
         case 4:
            key = 36;
            break;
         case 5:
            key = 116;
            break;
         default:
            key = 64;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while (i < length);

      // The derived string is interned, so every accessor of this class shares the same message
      // object.
      errorMessage = (new String(chars)).intern();
   }
}
