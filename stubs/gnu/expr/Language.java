// Stand-in for the Scheme library's language: the one that later evaluation uses.
package gnu.expr;

public class Language {
   private static Language defaults;

   public static void setDefaults(Language language) {
      defaults = language;
   }
}
