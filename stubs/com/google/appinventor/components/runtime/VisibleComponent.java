// Stand-in for what the component runtime's visible components share: visibility and size,
// kept as set. Nothing is drawn.
package com.google.appinventor.components.runtime;

public abstract class VisibleComponent extends ComponentBase {
   private boolean visible = true;
   private int width;
   private int height;

   protected VisibleComponent(Form container) {
      super(container);
   }

   public boolean Visible() {
      return this.visible;
   }

   public void Visible(boolean visible) {
      this.visible = visible;
   }

   public void Width(int width) {
      this.width = width;
   }

   public int Height() {
      return this.height;
   }

   public void Height(int height) {
      this.height = height;
   }
}
