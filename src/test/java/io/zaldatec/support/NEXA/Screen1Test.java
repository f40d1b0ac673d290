package io.zaldatec.support.NEXA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Network;

import gnu.mapping.SimpleSymbol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
         return false;
      }
   }

   private static Screen1 start() {
      Screen1 screen = new Screen1();
      screen.onCreate();
      return screen;
   }

   private static SimpleSymbol symbol(String name) {
      return misc.string$To$Symbol(name);
   }

   /** What the phone printed while the action ran. */
   private static String output(ThrowingRunnable action) throws Throwable {
      PrintStream saved = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try {
         action.run();
      } finally {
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
      assertEquals("https://portal.example/app_login", screen.WebViewer1.HomeUrl());
      assertEquals("https://portal.example/app_login", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void startOfflineOpensTheNoInternetScreen() throws Throwable {
      Screen1 screen = start();
      screen.addToFormEnvironment(symbol("Network1"), new OfflineNetwork(screen));
      String printed = output(() -> EventDispatcher.dispatchEvent(screen, "Screen1", "Initialize"));
      assertEquals("Phone opens screen nointernet\n", printed);
      assertTrue(Form.getActiveForm() instanceof nointernet);
   }

   @Test
   public void progressShowsTheLoadingViews() {
      Screen1 screen = start();
      EventDispatcher.dispatchEvent(screen.WebViewer1, "WebViewer1", "ProgressChanged", 40);
      assertTrue(screen.Space1.Visible() && screen.Lottie1.Visible() && screen.Space2.Visible());
   }

   @Test
   public void pageLoadedHidesTheLoadingViewsAndShowsThePage() {
      Screen1 screen = start();
      EventDispatcher.dispatchEvent(screen.WebViewer1, "WebViewer1", "ProgressChanged", 40);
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
      assertEquals("https://portal.example/app_dashboard", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void paymentLinkSendsTheNextLinkToTheExternalBrowser() throws Throwable {
      Screen1 screen = start();
      screen.WebViewer1.followLink("https://portal.example/pay?upi_paytm=1");
      String printed = output(() -> screen.WebViewer1.followLink("https://bank.example/pay"));
      assertEquals("External browser opens https://bank.example/pay\n", printed);
      assertEquals("https://portal.example/pay?upi_paytm=1", screen.WebViewer1.CurrentUrl());
   }

   @Test
   public void backGoesBackOnlyWhenTheHistoryReachesTwoPagesBack() {
      Screen1 screen = start();
      screen.WebViewer1.followLink("https://portal.example/a");
      screen.BackPressed();
      assertEquals("https://portal.example/a", screen.WebViewer1.CurrentUrl());
      screen.WebViewer1.followLink("https://portal.example/b");
      screen.BackPressed();
      assertEquals("https://portal.example/a", screen.WebViewer1.CurrentUrl());
   }
}
