// Stand-in for the component runtime's web viewer: keeps its properties and the history of the
// URLs it loaded, and fires ProgressChanged then PageLoaded for each load. It renders nothing.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class WebViewer extends VisibleComponent {
   private final List<String> history = new ArrayList<>();
   private int current = -1;
   private String homeUrl = "";
   private boolean useExternalBrowser;
   private boolean ignoreSslErrors;
   private boolean scrollbar;
   private boolean zoomDisplay;
   private boolean zoomEnabled;

   public WebViewer(Form container) {
      super(container);
   }

   public String HomeUrl() {
      return this.homeUrl;
   }

   public void HomeUrl(String url) {
      this.homeUrl = url;
   }

   public boolean UseExternalBrowser() {
      return this.useExternalBrowser;
   }

   public void UseExternalBrowser(boolean external) {
      this.useExternalBrowser = external;
   }

   /**
    * This flag, Scrollbar and the zoom flags are only stored, while the real viewer passes them to
    * its Android WebView.
    */
   public void IgnoreSslErrors(boolean ignore) {
      this.ignoreSslErrors = ignore;
   }

   public void Scrollbar(boolean shown) {
      this.scrollbar = shown;
   }

   public void ZoomDisplay(boolean shown) {
      this.zoomDisplay = shown;
   }

   public void ZoomEnabled(boolean enabled) {
      this.zoomEnabled = enabled;
   }

   public String CurrentUrl() {
      return this.current < 0 ? "" : this.history.get(this.current);
   }

   public void GoHome() {
      this.followLink(this.homeUrl);
   }

   public void GoToUrl(String url) {
      this.followLink(url);
   }

   public void GoBack() {
      if (this.current > 0) {
         this.current--;
         this.load();
      }
   }

   /** Whether the history reaches that many steps back (negative) or forward from the current page. */
   public boolean CanGoBackOrForward(int steps) {
      int target = this.current + steps;
      return target >= 0 && target < this.history.size();
   }

   /** A link followed in the page: the external browser takes it while UseExternalBrowser is on. */
   public void followLink(String url) {
      if (this.useExternalBrowser) {
         System.out.println("External browser opens " + url);
         return;
      }
      this.history.subList(this.current + 1, this.history.size()).clear();
      this.history.add(url);
      this.current++;
      this.load();
   }

   private void load() {
      // Progress is reported as 100 in one step, whereas an Android WebView reports it rising
      // while the page loads.
      EventDispatcher.dispatchEvent(this, this.componentName, "ProgressChanged", 100);
      EventDispatcher.dispatchEvent(this, this.componentName, "PageLoaded", this.CurrentUrl());
   }
}
