// Stand-in for what every component of the component runtime shares: the form that holds it and
// the name the blocks gave it.
package com.google.appinventor.components.runtime;

public abstract class ComponentBase implements Component {
   protected final Form form;
   protected String componentName;

   protected ComponentBase(Form container) {
      this.form = container;
   }

   public void setComponentName(String name) {
      this.componentName = name;
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this.form;
   }
}
