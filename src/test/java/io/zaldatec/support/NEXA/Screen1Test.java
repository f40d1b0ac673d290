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
}
