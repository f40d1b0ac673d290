// Stand-in for the Scheme library's require: the module object for a class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
   /** The instance that ModuleInfo.register recorded, else a new one. */
   public static Object find(String className) throws Exception {
      Object module = ModuleInfo.find(className);
      return module != null ? module : Class.forName(className).getDeclaredConstructor().newInstance();
   }
}
