/*
 * Runs Screen1's methods on behalf of Kawa. Each ModuleMethod of the screen carries a selector
 * number. A call arrives at apply0, apply1, apply2 or apply4 according to how many arguments it
 * has, and the switch there runs the Screen1 code for that selector. Static bodies go straight to
 * Screen1's statics, and the rest call through $main. Void Java results come back as Values.empty
 * and boolean ones as Boolean.TRUE or Boolean.FALSE, so every call returns an object.
 */
package io.zaldatec.support.NEXA;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the body of each of Screen1's ModuleMethods, chosen by the method's selector. A selector
 * called with a count of arguments that its body does not take falls through to ModuleBody,
 * which refuses it.
 */
public class Screen1$frame extends ModuleBody {
   /**
    * The screen whose instance methods the non-static cases call; while it is null those cases
    * throw NullPointerException.
    */
   Screen1 $main;

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
      case 17: return Screen1.theNullValue();
      case 18:
         this.$main.$define();
         // Values.empty is Kawa's result for a call that yields no values, and every void case
         // here returns it.
         return Values.empty;
      case 19: return Screen1.globalUrlValue();
      case 20: return Screen1.appPropertiesInit();
      case 21: return this.$main.screen1Initialize();
      case 22: return this.$main.screen1BackPressed();
      case 23: return Screen1.space1ReplInit();
      case 24: return Screen1.space1ComponentInit();
      case 25: return Screen1.lottie1ReplInit();
      case 26: return Screen1.lottie1ComponentInit();
      case 27: return Screen1.space2ReplInit();
      case 28: return Screen1.space2ComponentInit();
      case 29: return Screen1.webViewer1ReplInit();
      case 30: return Screen1.webViewer1ComponentInit();
      default: return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      switch (method.selector) {
      case 1: return this.$main.getSimpleName(arg1);
      case 2:
         this.$main.androidLogForm(arg1);
         return Values.empty;
      // Selector 4 with one argument looks the symbol up without a default; with two arguments it
      // reaches apply2, where arg2 is passed as the default. A non-Symbol arg1 throws
      // ClassCastException.
      case 4: return this.$main.lookupInFormEnvironment((Symbol)arg1);
      case 6: return this.$main.isBoundInFormEnvironment((Symbol)arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 11:
         this.$main.addToFormDoAfterCreation(arg1);
         return Values.empty;
      case 12:
         this.$main.sendError(arg1);
         return Values.empty;
      case 13:
         this.$main.processException(arg1);
         return Values.empty;
      case 31: return this.$main.webViewer1ProgressChanged(arg1);
      case 32: return this.$main.webViewer1PageLoaded(arg1);
      default: return super.apply1(method, arg1);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      switch (method.selector) {
      case 3:
         this.$main.addToFormEnvironment((Symbol)arg1, arg2);
         return Values.empty;
      case 4: return this.$main.lookupInFormEnvironment((Symbol)arg1, arg2);
      case 7:
         this.$main.addToGlobalVarEnvironment((Symbol)arg1, arg2);
         return Values.empty;
      case 8:
         this.$main.addToEvents(arg1, arg2);
         return Values.empty;
      case 10:
         this.$main.addToGlobalVars(arg1, arg2);
         return Values.empty;
      case 16: return this.$main.lookupHandler(arg1, arg2);
      default: return super.apply2(method, arg1, arg2);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch (method.selector) {
      case 9:
         this.$main.addToComponents(arg1, arg2, arg3, arg4);
         return Values.empty;
      // arg2 and arg3 must be Strings and arg4 an Object[], or the casts throw ClassCastException
      // before the event runs.
      case 14: return this.$main.dispatchEvent((Component)arg1, (String)arg2, (String)arg3, (Object[])arg4) ? Boolean.TRUE : Boolean.FALSE;
      case 15:
         // Scheme truth applies: only Boolean.FALSE counts as false, so null, Boolean.TRUE or any
         // other object passes true.
         this.$main.dispatchGenericEvent((Component)arg1, (String)arg2, arg3 != Boolean.FALSE, (Object[])arg4);
         return Values.empty;
      default: return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }
}
