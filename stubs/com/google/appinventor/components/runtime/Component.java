// Stand-in for the component runtime's component: something on a screen that fires events.
package com.google.appinventor.components.runtime;

public interface Component {
   /** The form whose generic handlers see this component's events. */
   HandlesEventDispatching getDispatchDelegate();
}
