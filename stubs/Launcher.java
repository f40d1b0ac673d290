// Stand-in for the phone: starts Screen1 as the phone would, then for each argument follows that
// link in the page, or presses the back button for "back", and prints what the screen shows
// after each step. It stops when another screen has taken over.
import com.google.appinventor.components.runtime.Form;
import io.zaldatec.support.NEXA.Screen1;

public class Launcher {
   public static void main(String[] args) {
      Screen1 screen = new Screen1();
      screen.onCreate();
      printState(screen, "start");
      for (int i = 0; i < args.length && Form.getActiveForm() == screen; i++) {
         if (args[i].equals("back")) {
            screen.BackPressed();
         } else {
            screen.WebViewer1.followLink(args[i]);
         }
         printState(screen, args[i]);
      }
   }

   private static void printState(Screen1 screen, String step) {
      System.out.println("[" + step + "] screen " + Form.getActiveForm().getClass().getSimpleName()
            + ", visible: Space1 " + screen.Space1.Visible() + ", Lottie1 " + screen.Lottie1.Visible()
            + ", Space2 " + screen.Space2.Visible() + ", WebViewer1 " + screen.WebViewer1.Visible()
            + "; url " + screen.WebViewer1.CurrentUrl() + "; UseExternalBrowser " + screen.WebViewer1.UseExternalBrowser());
   }
}
