// Stand-in for the component runtime's event dispatcher: keeps which forms handle which
// (component name, event) and hands them each event a component fires.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
   private static final Map<String, Set<HandlesEventDispatching>> delegates = new HashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      delegates.computeIfAbsent(makeFullEventName(componentName, eventName), fullName -> new LinkedHashSet<>()).add(form);
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      delegates.getOrDefault(makeFullEventName(componentName, eventName), new LinkedHashSet<>()).remove(form);
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /**
    * Fires a component's event: each form registered for it decides whether it handles it, then
    * the component's own form runs its generic handler. Answers whether a form handled it.
    */
   public static boolean dispatchEvent(Component component, String componentName, String eventName, Object... args) {
      boolean handled = false;
      for (HandlesEventDispatching form : new ArrayList<>(delegates.getOrDefault(makeFullEventName(componentName, eventName), Set.of()))) {
         handled |= form.dispatchEvent(component, componentName, eventName, args);
      }
      component.getDispatchDelegate().dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }
}
