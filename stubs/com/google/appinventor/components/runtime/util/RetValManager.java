// Stand-in for the component runtime's channel to the live-development host: prints what it would send.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
   /** The error text, quoted, or null when there is none. */
   public static void sendError(String error) {
      System.out.println("Live host gets error: " + (error == null ? null : "\"" + error + "\""));
   }
}
