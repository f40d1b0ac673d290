// Stand-in for the component runtime's animation view: keeps its source and clickable flag; plays nothing.
package com.google.appinventor.components.runtime;

public class KodularLottie extends VisibleComponent {
   private boolean clickable;
   private String source;

   public KodularLottie(Form container) {
      super(container);
   }

   public void Clickable(boolean clickable) {
      this.clickable = clickable;
   }

   public String Source() {
      return this.source;
   }

   public void Source(String source) {
      this.source = source;
   }
}
