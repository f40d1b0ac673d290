// Stand-in for the Scheme library's reflective calls: make builds an object of the named class,
// invoke calls an object's named public method. Each argument is converted to its parameter's
// Java type.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
   private static final Object NOT_CONVERTED = new Object();

   /** (make class-name arg ...) */
   public static final Procedure make = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         Class<?> type = Class.forName(args[0].toString());
         return call(type.getConstructors(), null, Arrays.copyOfRange(args, 1, args.length), type.getName());
      }
   };

   /** (invoke object method-name arg ...) */
   public static final Procedure invoke = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return invokeMethod(args[0], args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
      }
   };

   /** Calls the target's public method of that name that takes the arguments; void gives the empty result. */
   public static Object invokeMethod(Object target, String name, Object[] args) throws Throwable {
      Executable[] methods = Arrays.stream(target.getClass().getMethods()).filter(method -> method.getName().equals(name)).toArray(Executable[]::new);
      return call(methods, target, args, target.getClass().getName() + "." + name);
   }

   private static Object call(Executable[] candidates, Object target, Object[] args, String description) throws Throwable {
      // The first candidate whose arguments convert wins, in the order reflection lists them,
      // which Java leaves unspecified; Kawa ranks the candidates and calls the most specific one.
      for (Executable candidate : candidates) {
         Object[] converted = convert(args, candidate.getParameterTypes());
         if (converted == null) {
            continue;
         }
         try {
            if (candidate instanceof Constructor) {
               return ((Constructor<?>)candidate).newInstance(converted);
            }
            Method method = (Method)candidate;
            Object result = method.invoke(target, converted);
            if (result instanceof Boolean) {
               // Reflection may box a boolean afresh; the blocks compare with Boolean.TRUE and FALSE.
               return Boolean.valueOf((Boolean)result);
            }
            return method.getReturnType() == void.class ? Values.empty : result;
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      }
      throw new NoSuchMethodException(description + " taking " + Arrays.toString(args));
   }

   private static Object[] convert(Object[] args, Class<?>[] types) {
      if (args.length != types.length) {
         return null;
      }
      Object[] converted = new Object[args.length];
      for (int i = 0; i < args.length; i++) {
         converted[i] = convertTo(args[i], types[i]);
         if (converted[i] == NOT_CONVERTED) {
            return null;
         }
      }
      return converted;
   }

   private static Object convertTo(Object value, Class<?> type) {
      if ((type == int.class || type == Integer.class) && value instanceof Number) {
         return ((Number)value).intValue();
      } else if (type == String.class && (value instanceof CharSequence || value instanceof Symbol)) {
         return value.toString();
      } else if (type == boolean.class && value instanceof Boolean) {
         return value;
      } else if (!type.isPrimitive() && (value == null || type.isInstance(value))) {
         return value;
      }
      // Only int, String and boolean parameters convert here, so a double, long or char parameter
      // never matches, where Kawa converts a number to any numeric parameter type.
      return NOT_CONVERTED;
   }
}
