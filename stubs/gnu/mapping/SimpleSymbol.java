// Stand-in for the Scheme library's simple symbol: interned, so one name gives one object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   /** The shared symbol of this name. */
   public Object readResolve() {
      SimpleSymbol shared = interned.putIfAbsent(this.getName(), this);
      return shared == null ? this : shared;
   }
}
