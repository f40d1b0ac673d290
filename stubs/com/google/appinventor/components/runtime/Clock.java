// Stand-in for the component runtime's clock: keeps whether its timer is on; nothing ticks.
package com.google.appinventor.components.runtime;

public class Clock extends ComponentBase {
   /**
    * Starts off here, whereas App Inventor's Clock has its timer on by default.
    */
   private boolean timerEnabled;

   public Clock(Form container) {
      super(container);
   }

   public boolean TimerEnabled() {
      return this.timerEnabled;
   }

   public void TimerEnabled(boolean enabled) {
      this.timerEnabled = enabled;
   }
}
