package io.zaldatec.support.NEXA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** Each job through Screen1 as the phone starts it; this machine is online. */
public class Screen1Test {
   /** A network that reports no connection. */
   public static class OfflineNetwork extends Network {
      public OfflineNetwork(Form container) {
         super(container);
      }

      @Override
      public boolean IsConnected() {
         // Always false, so Screen1's Initialize takes its offline branch once this network is
         // bound as Network1.
         return false;
      }
   }

   private static Screen1 start() {
      // Same order as the phone: onCreate makes this the active form, runs $define, then fires
      // Initialize.
      Screen1 screen = new Screen1();
      screen.onCreate();
      return screen;
   }

   private static SimpleSymbol symbol(String name) {
      // string->symbol interns, so two calls with the same name give the same object; the
      // environment lookups and assertSame in the symbolAppend test rely on that.
      return misc.string$To$Symbol(name);
   }

   /** A blocks handler that records the arguments of each call, then throws the failure if one is given. */
   private static Procedure handler(List<List<Object>> calls, RuntimeException failure) {
      return new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            // Records the arguments before throwing, so a failing call still shows in calls.
            calls.add(Arrays.asList(args));
            if (failure != null) {
               throw failure;
            }
            return null;
         }
      };
   }

   /** What the phone printed while the action ran. */
   private static String output(ThrowingRunnable action) throws Throwable {
      PrintStream saved = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try {
         action.run();
      } finally {
         // Restored in finally so that a failing action leaves System.out as it was for the next
         // test.
         System.setOut(saved);
      }
      return printed.toString();
   }

   @Test
   public void startOnlineBuildsTheComponentsAndGoesHome() {
      Screen1 screen = start();
      assertEquals(-1045, screen.Space1.Height());
      assertFalse(screen.Space1.Visible());
      assertEquals("Loading.json", screen.Lottie1.Source());
      assertEquals("https://portal.example", screen.globalVarEnvironment.get(symbol("g$url")));
      assertTrue(screen.Clock1.TimerEnabled());
      // CurrentUrl equal to HomeUrl shows Initialize loaded the home page, which is the only entry
      // in the history.
      assertEquals("https://portal.example/app_login", screen.WebViewer1.HomeUrl());
      assertEquals("https://portal.example/app_login", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void startOfflineOpensTheNoInternetScreen() throws Throwable {
      Screen1 screen = start();
      // Replaces Network1 after start, so the Initialize fired below reads the offline network;
      // Form.switchForm then prints and starts nointernet, whose onCreate makes it the active
      // form.
      screen.addToFormEnvironment(symbol("Network1"), new OfflineNetwork(screen));
      String printed = output(() -> EventDispatcher.dispatchEvent(screen, "Screen1", "Initialize"));
      assertEquals("Phone opens screen nointernet\n", printed);
      assertTrue(Form.getActiveForm() instanceof nointernet);
   }

   @Test
   public void progressShowsTheLoadingViews() {
      Screen1 screen = start();
      // Fired directly rather than through followLink, which also fires PageLoaded and would hide
      // the views again.
      EventDispatcher.dispatchEvent(screen.WebViewer1, "WebViewer1", "ProgressChanged", 40);
      assertTrue(screen.Space1.Visible() && screen.Lottie1.Visible() && screen.Space2.Visible());
   }

   @Test
   public void pageLoadedHidesTheLoadingViewsAndShowsThePage() {
      Screen1 screen = start();
      EventDispatcher.dispatchEvent(screen.WebViewer1, "WebViewer1", "ProgressChanged", 40);
      // Set the wrong way first so the assertions prove the PageLoaded handler turns them back;
      // PageLoaded is fired directly because followLink with UseExternalBrowser on only prints.
      screen.WebViewer1.Visible(false);
      screen.WebViewer1.UseExternalBrowser(true);
      EventDispatcher.dispatchEvent(screen.WebViewer1, "WebViewer1", "PageLoaded", screen.WebViewer1.CurrentUrl());
      assertFalse(screen.Space1.Visible() || screen.Lottie1.Visible() || screen.Space2.Visible());
      assertTrue(screen.WebViewer1.Visible());
      assertFalse(screen.WebViewer1.UseExternalBrowser());
   }

   @Test
   public void shareLinkSharesTheAppAndGoesToTheDashboard() throws Throwable {
      Screen1 screen = start();
      String printed = output(() -> screen.WebViewer1.followLink("https://portal.example/invite#share"));
      assertEquals("Share sheet: Hi , Please install the  the app from url  : https://portal.example/app_login\n", printed);
      // The history now runs home, the invite link, then the dashboard that the handler loads
      // after sharing.
      assertEquals("https://portal.example/app_dashboard", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void paymentLinkSendsTheNextLinkToTheExternalBrowser() throws Throwable {
      Screen1 screen = start();
      // Loading this link lets Screen1's PageLoaded handler turn UseExternalBrowser on, so the
      // next link only prints and the payment page stays current.
      screen.WebViewer1.followLink("https://portal.example/pay?upi_paytm=1");
      String printed = output(() -> screen.WebViewer1.followLink("https://bank.example/pay"));
      assertEquals("External browser opens https://bank.example/pay\n", printed);
      assertEquals("https://portal.example/pay?upi_paytm=1", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void backGoesBackOnlyWhenTheHistoryReachesTwoPagesBack() {
      Screen1 screen = start();
      // The history becomes home, a, with a at index 1; two steps back would be index -1, outside
      // the history, so the press below leaves a showing.
      screen.WebViewer1.followLink("https://portal.example/a");
      screen.BackPressed();
      assertEquals("https://portal.example/a", screen.WebViewer1.CurrentUrl());
      screen.WebViewer1.followLink("https://portal.example/b");
      // Now the history is home, a, b, with b at index 2; two steps back is index 0, which exists,
      // so the screen goes back one page to a.
      screen.BackPressed();
      assertEquals("https://portal.example/a", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void dispatchEventRunsOnlyTheBoundComponentsHandlerAndUnregistersUnboundNames() {
      Screen1 screen = start();
      screen.WebViewer1.UseExternalBrowser(true);
      // A WebViewer that is not the one bound as WebViewer1 gets false and its handler does not
      // run, as the unchanged UseExternalBrowser shows.
      assertFalse(screen.dispatchEvent(new WebViewer(screen), "WebViewer1", "PageLoaded", new Object[]{"x"}));
      assertTrue(screen.WebViewer1.UseExternalBrowser());

      List<List<Object>> clicks = new ArrayList<>();
      SpaceView ghost = new SpaceView(screen);
      screen.addToFormEnvironment(symbol("Ghost$Click"), handler(clicks, null));
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      // Ghost is not yet bound, so this dispatch drops the screen's registration for Ghost$Click;
      // the dispatch after binding then reaches no form and clicks stays empty.
      EventDispatcher.dispatchEvent(ghost, "Ghost", "Click");
      screen.addToFormEnvironment(symbol("Ghost"), ghost);
      EventDispatcher.dispatchEvent(ghost, "Ghost", "Click");
      assertEquals(0, clicks.size());
      // Calling the screen directly skips the registry and, with Ghost now bound, runs the
      // handler.
      assertTrue(screen.dispatchEvent(ghost, "Ghost", "Click", new Object[0]));
      assertEquals(1, clicks.size());
   }

   @Test
   public void handlerFailuresAreQuietBecomePermissionDeniedOrShowTheAlert() throws Throwable {
      Screen1 screen = start();
      SimpleSymbol backPressed = symbol("Screen1$BackPressed");
      screen.addToFormEnvironment(backPressed, handler(new ArrayList<>(), new StopBlocksExecution()));
      assertEquals("", output(screen::BackPressed));

      List<List<Object>> denied = new ArrayList<>();
      screen.addToFormEnvironment(symbol("Screen1$PermissionDenied"), handler(denied, null));
      EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
      // Rebinding the same symbol replaces the earlier handler; the PermissionException becomes a
      // PermissionDenied event carrying the screen, the failing event's name and the permission.
      screen.addToFormEnvironment(backPressed, handler(new ArrayList<>(), new PermissionException("CAMERA")));
      screen.BackPressed();
      assertEquals(List.of(List.of(screen, "BackPressed", "CAMERA")), denied);

      // A PermissionException from the PermissionNeeded handler is not turned into
      // PermissionDenied; it shows as a Runtime Error alert with the exception's message.
      screen.addToFormEnvironment(symbol("Screen1$PermissionNeeded"), handler(new ArrayList<>(), new PermissionException("CAMERA")));
      EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
      assertEquals("Alert \"Runtime Error\": Permission CAMERA is needed [End Application]\n",
            output(() -> EventDispatcher.dispatchEvent(screen, "Screen1", "PermissionNeeded")));

      // The error type becomes the alert title and the message becomes its text.
      screen.addToFormEnvironment(backPressed, handler(new ArrayList<>(), new YailRuntimeError("Bad index", "List Error")));
      assertEquals("Alert \"List Error\": Bad index [End Application]\n", output(screen::BackPressed));
   }

   @Test
   public void genericHandlerGetsTheComponentTheFlagAndTheEventArguments() {
      Screen1 screen = start();
      List<List<Object>> calls = new ArrayList<>();
      screen.addToFormEnvironment(symbol("any$WebViewer$PageLoaded"), handler(calls, null));
      screen.WebViewer1.followLink("https://portal.example/a");
      // The generic handler gets WebViewer1, then false because WebViewer1's own PageLoaded
      // handler handled the event (the flag is !handled), then the URL.
      assertEquals(List.of(List.of(screen.WebViewer1, false, "https://portal.example/a")), calls);
   }

   @Test
   public void sendErrorHandsTheTextOrNullToTheLiveHost() throws Throwable {
      Screen1 screen = start();
      String printed = output(() -> {
         screen.sendErrorMethod.apply1(new FString("Bad index"));
         screen.sendErrorMethod.apply1(null);
      });
      assertEquals("Live host gets error: \"Bad index\"\nLive host gets error: null\n", printed);
   }

   @Test
   public void liveModeAppliesTheScreenToTheLiveFormAtOnce() throws Throwable {
      Screen1 live = start();
      // A stale global and a dropped registration: the assertions after run show live mode
      // restores both on the active form.
      live.addToGlobalVarEnvironment(symbol("g$url"), "https://old.example");
      EventDispatcher.unregisterEventForDelegation(live, "WebViewer1", "PageLoaded");
      List<Object> written = new ArrayList<>();
      CallContext context = CallContext.getInstance();
      Consumer saved = context.consumer;
      context.consumer = written::add;
      // With the flag on, run applies the new screen's definitions to the active form, live, and
      // writes each component to the consumer; both the flag and the consumer are shared, which is
      // why they are reset in finally.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         new Screen1().run(context);
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
         context.consumer = saved;
      }
      assertEquals(List.of(live.Space1, live.Lottie1, live.Space2, live.WebViewer1, live.Activity_Starter1, live.Clock1, live.Sharing1, live.Network1), written);
      assertEquals(-1045, live.Space2.Height());
      assertEquals("https://portal.example", live.globalVarEnvironment.get(symbol("g$url")));
      live.WebViewer1.followLink("https://portal.example/x#share");
      assertEquals("https://portal.example/app_dashboard", live.WebViewer1.CurrentUrl());
   }

   @Test
   public void symbolAppendJoinsTheNamesIntoOneInternedSymbol() throws Throwable {
      assertSame(symbol("WebViewer1$PageLoaded"), Screen1.symbolAppend(new Object[]{symbol("WebViewer1"), symbol("$"), symbol("PageLoaded")}));
   }

   @Test
   public void blocksRuntimeCoercesValuesAndRefusesUnknownNamesAndBadValues() throws Throwable {
      Screen1 screen = start();
      // The runtime finds Space1 on the screen started above and coerces the string "12" to the
      // number 12.
      runtime.setAndCoerceProperty$Ex(symbol("Space1"), symbol("Height"), "12", symbol("number"));
      assertEquals(12, screen.Space1.Height());
      // Each refusal is a YailRuntimeError: an unknown component, an unknown property, and a value
      // that cannot become a boolean.
      assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(symbol("Space9"), symbol("Visible"), Boolean.TRUE, symbol("boolean")));
      assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(symbol("Space1"), symbol("Colour"), IntNum.make(1), symbol("number")));
      assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(symbol("Space1"), symbol("Visible"), "yes", symbol("boolean")));
   }
}
