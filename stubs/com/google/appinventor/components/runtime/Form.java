// Stand-in for the component runtime's screen. The phone starts it with onCreate(); it keeps the
// design properties its blocks set, fires its own events and starts the screen that
// open-another-screen names.
package com.google.appinventor.components.runtime;

public class Form implements Component, HandlesEventDispatching {
   private static Form activeForm;
   private int accentColor;
   private int alignHorizontal;
   private int alignVertical;
   private int primaryColor;
   private int primaryColorDark;
   private int versionCode;
   private String appId;
   private String appName;
   private String icon;
   private String packageName;
   private String receiveSharedText;
   private String screenOrientation;
   private String splashIcon;
   private String title;
   private String versionName;
   private boolean showOptionsMenu;
   private boolean showStatusBar;
   private boolean splashEnabled;
   private boolean titleVisible;

   public static Form getActiveForm() {
      return activeForm;
   }

   /** The phone starts the screen: it becomes the active form, defines itself, then fires Initialize. */
   public void onCreate() {
      // Takes no argument here; Android's Activity.onCreate, which the real Form overrides, takes
      // the saved-state Bundle and builds the views.
      activeForm = this;
      this.$define();
      EventDispatcher.dispatchEvent(this, this.getClass().getSimpleName(), "Initialize");
   }

   /** A screen without blocks has nothing to define. */
   public void $define() {
   }

   /** The phone's back button. */
   public void BackPressed() {
      EventDispatcher.dispatchEvent(this, this.getClass().getSimpleName(), "BackPressed");
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      EventDispatcher.dispatchEvent(this, this.getClass().getSimpleName(), "PermissionDenied", component, functionName, permissionName);
   }

   /** None of the stand-in components has an Initialize step of its own. */
   public void callInitialize(Object component) {
   }

   /** Starts the screen class of that name in this form's package, as the phone would. */
   public void switchForm(String screenName) throws Exception {
      // The real switchForm starts the named screen as a new Android activity through an intent;
      // here it prints, then constructs the class in this process and throws if no such class
      // exists.
      System.out.println("Phone opens screen " + screenName);
      Class<?> screen = Class.forName(this.getClass().getPackageName() + "." + screenName);
      ((Form)screen.getDeclaredConstructor().newInstance()).onCreate();
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      return false;
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   /**
    * This setter and the design setters below only store the value; the real Form applies them to
    * the app's appearance.
    */
   public void AccentColor(int argb) {
      this.accentColor = argb;
   }

   public void AlignHorizontal(int alignment) {
      this.alignHorizontal = alignment;
   }

   public void AlignVertical(int alignment) {
      this.alignVertical = alignment;
   }

   public void AppId(String id) {
      this.appId = id;
   }

   public void AppName(String name) {
      this.appName = name;
   }

   public void Icon(String path) {
      this.icon = path;
   }

   public void PackageName(String name) {
      this.packageName = name;
   }

   public void PrimaryColor(int argb) {
      this.primaryColor = argb;
   }

   public void PrimaryColorDark(int argb) {
      this.primaryColorDark = argb;
   }

   public void ReceiveSharedText(String receive) {
      this.receiveSharedText = receive;
   }

   public void ScreenOrientation(String orientation) {
      this.screenOrientation = orientation;
   }

   public void ShowOptionsMenu(boolean shown) {
      this.showOptionsMenu = shown;
   }

   public void ShowStatusBar(boolean shown) {
      this.showStatusBar = shown;
   }

   public void SplashEnabled(boolean enabled) {
      this.splashEnabled = enabled;
   }

   public void SplashIcon(String path) {
      this.splashIcon = path;
   }

   public void Title(String title) {
      this.title = title;
   }

   public void TitleVisible(boolean visible) {
      this.titleVisible = visible;
   }

   public void VersionCode(int code) {
      this.versionCode = code;
   }

   public void VersionName(String name) {
      this.versionName = name;
   }
}
