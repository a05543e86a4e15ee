/*
 * Reads and writes a value on a target object, and reports whether a target is accepted.
 */
package pl.garlelia.antikillaura.utils;

interface FieldAccessor {
   void set(Object target, Object value);

   Object get(Object target);

   boolean accepts(Object target);
}
