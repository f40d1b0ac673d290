// Stand-in for the blocks runtime: the current form, component members found by reflection with
// their values coerced to the blocks' types, the form's global variables, the live (REPL) helpers
// and the primitives that the screen calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.util.Arrays;
import kawa.standard.Scheme;

public class runtime implements Runnable {
   /** Whether a live-development host drives the form; false unless a caller sets it. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;
   public static final Object $Stthe$Mnnull$Mnvalue$St = null;

   /** (string-contains text piece) */
   public static final Procedure string$Mncontains = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return args[0].toString().contains(args[1].toString()) ? Boolean.TRUE : Boolean.FALSE;
      }
   };

   /** (open-another-screen name): asks the current form to switch to that screen. */
   public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Exception {
         ((Form)$Stthis$Mnform$St).switchForm(args[0].toString());
         return Values.empty;
      }
   };

   /** The runtime's definitions are the static members here, so running it has nothing left to set up. */
   @Override
   public void run() {
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   /**
    * Gives the data back unchanged in this stub; the App Inventor runtime converts Java
    * collections and maps into blocks lists and dictionaries first.
    */
   public static Object sanitizeComponentData(Object data) {
      return data;
   }

   public static Object setAndCoerceProperty$Ex(Symbol component, Symbol property, Object value, Symbol type) throws Throwable {
      return callMember(component, property, new Object[]{coerce(value, type, property)});
   }

   public static Object getProperty$1(Symbol component, Symbol property) throws Throwable {
      return callMember(component, property, new Object[0]);
   }

   public static Object callComponentMethod(Symbol component, Symbol method, LList args, Object types) throws Throwable {
      return callMember(component, method, coerceAll(args, types, method));
   }

   public static Object callYailPrimitive(Object primitive, LList args, Object types, String name) throws Throwable {
      return Scheme.apply.apply2(primitive, LList.makeList(coerceAll(args, types, name), 0));
   }

   public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
      Environment globals = (Environment)SlotGet.field.apply2($Stthis$Mnform$St, "globalVarEnvironment");
      return globals.isBound(name) ? globals.get(name) : defaultValue;
   }

   public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      return Invoke.invokeMethod($Stthis$Mnform$St, "addToGlobalVarEnvironment", new Object[]{name, value});
   }

   public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      return Invoke.invokeMethod($Stthis$Mnform$St, "addToFormEnvironment", new Object[]{name, value});
   }

   /**
    * Creates the component in the live form at once: in its field and environment, with its
    * design properties. A container named with the form's own name is that form.
    */
   public static Object addComponentWithinRepl(Symbol containerName, Object type, Symbol name, Object initThunk) throws Throwable {
      Object form = $Stthis$Mnform$St;
      Object container = containerName.getName().equals(form.getClass().getSimpleName()) ? form : lookupComponent(containerName);
      Object component = Invoke.make.apply2(type, container);
      Invoke.invokeMethod(component, "setComponentName", new Object[]{name});
      SlotSet.set$Mnfield$Ex.apply3(form, name, component);
      addToCurrentFormEnvironment(name, component);
      if (initThunk != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(initThunk);
      }
      return component;
   }

   private static Object lookupComponent(Symbol name) throws Throwable {
      Object component = Invoke.invokeMethod($Stthis$Mnform$St, "lookupInFormEnvironment", new Object[]{name});
      if (component == Boolean.FALSE) {
         throw new YailRuntimeError("There is no component named " + name, "Runtime Error");
      }
      return component;
   }

   private static Object callMember(Symbol componentName, Symbol member, Object[] args) throws Throwable {
      Object component = lookupComponent(componentName);
      try {
         return Invoke.invokeMethod(component, member.getName(), args);
      } catch (NoSuchMethodException e) {
         throw new YailRuntimeError(componentName + " has no " + member + " that takes " + Arrays.toString(args), "Runtime Error");
      }
   }

   private static Object[] coerceAll(LList args, Object types, Object operation) {
      Object[] values = args.toArray();
      Object[] typeList = ((LList)types).toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], typeList[i], operation);
      }
      return values;
   }

   /** The value as the blocks type names it: number, text or boolean. */
   private static Object coerce(Object value, Object type, Object operation) {
      String typeName = type.toString();
      if (typeName.equals("text")) {
         return String.valueOf(value);
      } else if (typeName.equals("boolean") && value instanceof Boolean || typeName.equals("number") && value instanceof Number) {
         return value;
      } else if (typeName.equals("number") && value instanceof CharSequence && value.toString().matches("-?\\d{1,9}")) {
         return IntNum.make(Integer.parseInt(value.toString()));
      }
      throw new YailRuntimeError(operation + " cannot take " + value + " as " + typeName, "Bad argument");
   }
}
