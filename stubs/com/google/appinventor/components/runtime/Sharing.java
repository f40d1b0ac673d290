// Stand-in for the component runtime's sharing: hands text to the phone's share sheet, which prints it.
package com.google.appinventor.components.runtime;

public class Sharing extends ComponentBase {
   public Sharing(Form container) {
      super(container);
   }

   public void ShareMessage(String message) {
      System.out.println("Share sheet: " + message);
   }
}
