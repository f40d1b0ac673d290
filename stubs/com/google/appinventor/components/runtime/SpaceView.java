// Stand-in for the component runtime's empty space: a visible component with nothing in it.
package com.google.appinventor.components.runtime;

public class SpaceView extends VisibleComponent {
   public SpaceView(Form container) {
      super(container);
   }
}
