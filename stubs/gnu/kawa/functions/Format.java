// Stand-in for the Scheme library's format: fills each ~A with the next argument.
package gnu.kawa.functions;

public class Format {
   public static String formatToString(int column, String format, Object... args) {
      StringBuilder text = new StringBuilder();
      int next = 0;
      int from = 0;
      // Only ~A is filled and column is ignored, unlike Kawa's full format.
      for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
         text.append(format, from, at).append(args[next++]);
         from = at + 2;
      }
      return text.append(format.substring(from)).toString();
   }
}
