// Stand-in for the component runtime's activity starter; the screen only creates it.
package com.google.appinventor.components.runtime;

public class ActivityStarter extends ComponentBase {
   public ActivityStarter(Form container) {
      super(container);
   }
}
