// Stand-in for the Scheme library's module method: a procedure whose body its module runs,
// chosen by the selector.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
   private final ModuleBody module;
   public final int selector;
   private final Object name;

   /** The argument count is not kept: the module's apply methods answer only the counts each body takes. */
   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   /** Hands the call to the module's apply0, apply1, apply2 or apply4 for that many arguments, else to its applyN. */
   @Override
   public Object applyN(Object[] args) throws Throwable {
      // Three arguments fall through to the module's applyN here; Kawa's ModuleMethod passes them
      // to apply3.
      switch (args.length) {
      case 0: return this.module.apply0(this);
      case 1: return this.module.apply1(this, args[0]);
      case 2: return this.module.apply2(this, args[0], args[1]);
      case 4: return this.module.apply4(this, args[0], args[1], args[2], args[3]);
      default: return this.module.applyN(this, args);
      }
   }

   @Override
   public String toString() {
      return "#<procedure " + this.name + ">";
   }
}
