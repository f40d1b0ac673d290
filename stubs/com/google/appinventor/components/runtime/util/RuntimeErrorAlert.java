// Stand-in for the component runtime's error alert: the phone's dialog, printed.
package com.google.appinventor.components.runtime.util;

public class RuntimeErrorAlert {
   public static void alert(Object context, boolean cancelable, String message, String title, String buttonText) {
      // Ignores context and cancelable, which the real Android dialog uses.
      System.out.println("Alert \"" + title + "\": " + message + " [" + buttonText + "]");
   }
}
