/*
 * Defines the one screen of an App Inventor app whose main view is a WebViewer loading pages under
 * the g$url global, with a Space1, Lottie1 and Space2 overlay shown while pages load. The
 * constructor builds ModuleMethod wrappers, and $define then calls run. For each piece, run either
 * applies it to the current form at once or queues it on lists that $define drains in a fixed
 * order: register events, create components, bind globals, force deferred properties, run init
 * thunks, then call Initialize. At run time dispatchEvent and dispatchGenericEvent route component
 * events to procedures bound in formEnvironment, and processException turns failures into an
 * alert. The four handlers drive the WebViewer, the loading overlay, sharing and the
 * external-browser switch.
 */
package io.zaldatec.support.NEXA;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularLottie;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Being Runnable lets $define reuse run() to execute the module body inside a Kawa CallContext,
 * while Form supplies the screen itself and the event callbacks overridden further down.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Static handle to the live screen; run clears it to null and $define sets it to this only
    * after run returns, so it is null while the queues are being built.
    */
   public static Screen1 Screen1;
   /**
    * Zero-argument ModuleMethods used as thunks: fnGlobalUrl and fnNullValue give global values,
    * fnAppProperties is wrapped in a Promise, and the per-component ones are init thunks handed to
    * the runtime or addToComponents. They are static but assigned in the constructor, so each new
    * Screen1 replaces them and they stay null until one is built.
    */
   static ModuleMethod fnNullValue = null;
   static ModuleMethod fnGlobalUrl = null;
   static ModuleMethod fnAppProperties = null;
   static ModuleMethod fnSpace1ReplInit = null;
   static ModuleMethod fnSpace1ComponentInit = null;
   static ModuleMethod fnLottie1ReplInit = null;
   static ModuleMethod fnLottie1ComponentInit = null;
   static ModuleMethod fnSpace2ReplInit = null;
   static ModuleMethod fnSpace2ComponentInit = null;
   static ModuleMethod fnWebViewer1ReplInit = null;
   static ModuleMethod fnWebViewer1ComponentInit = null;
   /**
    * Interned symbols naming procedures, properties, components and handlers; the runtime calls
    * look things up by these symbols, so each must spell the property, method or component name
    * exactly as the runtime and this form know it.
    */
   static final SimpleSymbol SYM_LOOKUP_HANDLER;
   static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
   static final SimpleSymbol SYM_DISPATCH_EVENT;
   static final SimpleSymbol SYM_SEND_ERROR;
   static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
   static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
   static final SimpleSymbol SYM_ADD_TO_EVENTS;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
   static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ANDROID_LOG_FORM;
   static final SimpleSymbol SYM_GET_SIMPLE_NAME;
   /**
    * Component class names. The _REPL copy goes to addComponentWithinRepl when the runtime flag is
    * set and the plain copy goes to addToComponents otherwise; both hold the same text, so a class
    * change must be made in both.
    */
   static final FString CLASS_NETWORK1;
   static final FString CLASS_NETWORK1_REPL;
   static final FString CLASS_SHARING1;
   static final FString CLASS_SHARING1_REPL;
   static final FString CLASS_CLOCK1;
   static final FString CLASS_CLOCK1_REPL;
   static final FString CLASS_ACTIVITY_STARTER1;
   static final SimpleSymbol SYM_ACTIVITY_STARTER1;
   static final FString CLASS_ACTIVITY_STARTER1_REPL;
   static final SimpleSymbol SYM_PAGE_LOADED;
   static final SimpleSymbol SYM_WEB_VIEWER1_PAGE_LOADED;
   static final SimpleSymbol SYM_TEXT;
   /**
    * Argument-type lists for runtime calls, one symbol per argument, each cell also carrying a
    * source position; POS_UPI_CONTAINS is (text text) for the two arguments of the second contains
    * check in webViewer1PageLoaded.
    */
   static final PairWithPosition POS_UPI_CONTAINS;
   static final PairWithPosition POS_GO_TO_URL;
   static final PairWithPosition POS_DASHBOARD_JOIN;
   static final SimpleSymbol SYM_GO_TO_URL;
   static final PairWithPosition POS_SHARE_MESSAGE;
   static final PairWithPosition POS_SHARE_MESSAGE_JOIN;
   static final SimpleSymbol SYM_SHARE_MESSAGE;
   static final SimpleSymbol SYM_SHARING1;
   static final PairWithPosition POS_SHARE_CONTAINS;
   static final SimpleSymbol SYM_CURRENT_URL;
   static final SimpleSymbol SYM_PROGRESS_CHANGED;
   static final SimpleSymbol SYM_WEB_VIEWER1_PROGRESS_CHANGED;
   static final FString CLASS_WEB_VIEWER1;
   static final SimpleSymbol SYM_ZOOM_ENABLED;
   static final SimpleSymbol SYM_ZOOM_DISPLAY;
   static final SimpleSymbol SYM_SCROLLBAR;
   static final SimpleSymbol SYM_IGNORE_SSL_ERRORS;
   static final FString CLASS_WEB_VIEWER1_REPL;
   static final FString CLASS_SPACE2;
   /**
    * Numeric property values coerced with the number type; each is used by both the immediate
    * branch and the thunks, so changing one here changes every path that sets that property.
    */
   static final IntNum NUM_SPACE2_HEIGHT;
   static final FString CLASS_SPACE2_REPL;
   static final FString CLASS_LOTTIE1;
   static final SimpleSymbol SYM_SOURCE;
   static final SimpleSymbol SYM_CLICKABLE;
   static final FString CLASS_LOTTIE1_REPL;
   static final FString CLASS_SPACE1;
   static final SimpleSymbol SYM_WIDTH;
   static final IntNum NUM_SPACE1_HEIGHT;
   static final SimpleSymbol SYM_HEIGHT;
   static final FString CLASS_SPACE1_REPL;
   static final SimpleSymbol SYM_BACK_PRESSED;
   static final SimpleSymbol SYM_SCREEN1_BACK_PRESSED;
   static final SimpleSymbol SYM_GO_BACK;
   static final SimpleSymbol SYM_NUMBER;
   static final PairWithPosition POS_CAN_GO_BACK;
   /**
    * NUM_NEGATIVE_TWO is shared: it is the Width of both spacers and of WebViewer1, the Height of
    * WebViewer1, and the argument passed to CanGoBackOrForward in screen1BackPressed, so editing
    * it changes all of these together.
    */
   static final IntNum NUM_NEGATIVE_TWO;
   static final SimpleSymbol SYM_CAN_GO_BACK_OR_FORWARD;
   static final SimpleSymbol SYM_INITIALIZE;
   static final SimpleSymbol SYM_SCREEN1_INITIALIZE;
   static final PairWithPosition POS_OPEN_SCREEN;
   static final SimpleSymbol SYM_GO_HOME;
   static final SimpleSymbol SYM_USE_EXTERNAL_BROWSER;
   static final PairWithPosition POS_HOME_URL_JOIN;
   static final SimpleSymbol SYM_HOME_URL;
   static final SimpleSymbol SYM_WEB_VIEWER1;
   static final SimpleSymbol SYM_TIMER_ENABLED;
   static final SimpleSymbol SYM_CLOCK1;
   static final SimpleSymbol SYM_SPACE2;
   static final SimpleSymbol SYM_LOTTIE1;
   static final SimpleSymbol SYM_VISIBLE;
   static final SimpleSymbol SYM_SPACE1;
   static final SimpleSymbol SYM_IS_CONNECTED;
   static final SimpleSymbol SYM_NETWORK1;
   static final SimpleSymbol SYM_VERSION_NAME;
   static final IntNum NUM_VERSION_CODE;
   static final SimpleSymbol SYM_VERSION_CODE;
   static final SimpleSymbol SYM_TITLE_VISIBLE;
   static final SimpleSymbol SYM_TITLE;
   static final SimpleSymbol SYM_SPLASH_ICON;
   static final SimpleSymbol SYM_SPLASH_ENABLED;
   static final SimpleSymbol SYM_SHOW_STATUS_BAR;
   static final SimpleSymbol SYM_BOOLEAN;
   static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
   static final SimpleSymbol SYM_SCREEN_ORIENTATION;
   static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;
   static final IntNum NUM_PRIMARY_COLOR_DARK;
   static final SimpleSymbol SYM_PRIMARY_COLOR_DARK;
   static final IntNum NUM_PRIMARY_COLOR;
   static final SimpleSymbol SYM_PRIMARY_COLOR;
   static final SimpleSymbol SYM_PACKAGE_NAME;
   static final SimpleSymbol SYM_ICON;
   static final SimpleSymbol SYM_APP_NAME;
   static final SimpleSymbol SYM_APP_ID;
   static final IntNum NUM_ALIGN_VERTICAL;
   static final SimpleSymbol SYM_ALIGN_VERTICAL;
   static final IntNum NUM_ALIGN_HORIZONTAL;
   static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
   static final IntNum NUM_ACCENT_COLOR;
   static final SimpleSymbol SYM_ACCENT_COLOR;
   static final SimpleSymbol SYM_GLOBAL_URL;
   static final SimpleSymbol SYM_THE_NULL_VALUE;
   static final SimpleSymbol SYM_GET_MESSAGE;
   static final SimpleSymbol SYM_SCREEN1;
   public Boolean debugForm;
   /**
    * Component fields are filled by name in $define through SlotSet, so each field name must equal
    * the component symbol given to addToComponents, for example WebViewer1; run resets each to
    * null before queuing it.
    */
   public ActivityStarter Activity_Starter1;
   public Clock Clock1;
   public KodularLottie Lottie1;
   public Network Network1;
   public Sharing Sharing1;
   public SpaceView Space1;
   public SpaceView Space2;
   public WebViewer WebViewer1;
   /**
    * Queue of (container type name initThunk) lists from addToComponents; new entries go on the
    * front, so $define reverses it to create components in the order run declared them.
    */
   public LList componentsToCreate;
   /**
    * Queue of (component . event) pairs from addToEvents; $define walks it without reversing, so
    * events are registered newest first.
    */
   public LList eventsToRegister;
   /**
    * Promises from addToFormDoAfterCreation, forced in $define after globals are bound and before
    * component init thunks run.
    */
   public LList formDoAfterCreation;
   /**
    * Maps symbols to handler procedures, to this form under Screen1 and to each created component
    * under its name; dispatchEvent and lookupHandler read from it.
    */
   public Environment formEnvironment;
   public Symbol formNameSymbol;
   /**
    * Holds global variables such as g$url, bound in $define from the results of the thunks queued
    * in globalVarsToCreate.
    */
   public Environment globalVarEnvironment;
   /**
    * Queue of (name initThunk) lists; $define adds the null-value entry after run has added g$url,
    * and reversal then binds g$url first.
    */
   public LList globalVarsToCreate;
   /**
    * ModuleMethod wrappers around this form's procedures, each built in the constructor with its
    * own selector number; run binds the four handler wrappers into formEnvironment.
    */
   public final ModuleMethod getSimpleNameMethod;
   public final ModuleMethod androidLogFormMethod;
   public final ModuleMethod addToFormEnvironmentMethod;
   public final ModuleMethod lookupInFormEnvironmentMethod;
   public final ModuleMethod isBoundInFormEnvironmentMethod;
   public final ModuleMethod addToGlobalVarEnvironmentMethod;
   public final ModuleMethod addToEventsMethod;
   public final ModuleMethod addToComponentsMethod;
   public final ModuleMethod addToGlobalVarsMethod;
   public final ModuleMethod addToFormDoAfterCreationMethod;
   public final ModuleMethod sendErrorMethod;
   public final ModuleMethod processExceptionMethod;
   public final ModuleMethod dispatchEventMethod;
   public final ModuleMethod dispatchGenericEventMethod;
   public final ModuleMethod lookupHandlerMethod;
   public final ModuleMethod defineMethod;
   /**
    * Handler wrappers bound under Screen1$Initialize, Screen1$BackPressed,
    * WebViewer1$ProgressChanged and WebViewer1$PageLoaded; lookupHandler finds them under those
    * names when an event arrives.
    */
   public final ModuleMethod screen1InitializeMethod;
   public final ModuleMethod screen1BackPressedMethod;
   public final ModuleMethod webViewer1ProgressChangedMethod;
   public final ModuleMethod webViewer1PageLoadedMethod;

   static {
      // Each symbol passes through readResolve, which returns the shared interned SimpleSymbol for
      // that name, so a symbol made here is the same object as one the runtime makes for the same
      // name.
      try {
         SYM_LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         SYM_DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         SYM_SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         SYM_ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         SYM_ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         SYM_ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         SYM_GET_SIMPLE_NAME = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         CLASS_NETWORK1 = new FString("com.google.appinventor.components.runtime.Network");
         CLASS_NETWORK1_REPL = new FString("com.google.appinventor.components.runtime.Network");
         CLASS_SHARING1 = new FString("com.google.appinventor.components.runtime.Sharing");
         CLASS_SHARING1_REPL = new FString("com.google.appinventor.components.runtime.Sharing");
         CLASS_CLOCK1 = new FString("com.google.appinventor.components.runtime.Clock");
         CLASS_CLOCK1_REPL = new FString("com.google.appinventor.components.runtime.Clock");
         CLASS_ACTIVITY_STARTER1 = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         SYM_ACTIVITY_STARTER1 = (SimpleSymbol)(new SimpleSymbol("Activity_Starter1")).readResolve();
         CLASS_ACTIVITY_STARTER1_REPL = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         SYM_PAGE_LOADED = (SimpleSymbol)(new SimpleSymbol("PageLoaded")).readResolve();
         SYM_WEB_VIEWER1_PAGE_LOADED = (SimpleSymbol)(new SimpleSymbol("WebViewer1$PageLoaded")).readResolve();
         SYM_TEXT = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         POS_UPI_CONTAINS = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357506), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357500);
         POS_GO_TO_URL = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357377);
         POS_DASHBOARD_JOIN = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357360), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357354);
         SYM_GO_TO_URL = (SimpleSymbol)(new SimpleSymbol("GoToUrl")).readResolve();
         POS_SHARE_MESSAGE = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357192);
         // Three text entries, one for each piece of the share message joined in
         // webViewer1PageLoaded: the greeting, the g$url value and /app_login.
         POS_SHARE_MESSAGE_JOIN = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357175), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357170), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 357164);
         SYM_SHARE_MESSAGE = (SimpleSymbol)(new SimpleSymbol("ShareMessage")).readResolve();
         SYM_SHARING1 = (SimpleSymbol)(new SimpleSymbol("Sharing1")).readResolve();
         POS_SHARE_CONTAINS = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 356769), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 356763);
         SYM_CURRENT_URL = (SimpleSymbol)(new SimpleSymbol("CurrentUrl")).readResolve();
         SYM_PROGRESS_CHANGED = (SimpleSymbol)(new SimpleSymbol("ProgressChanged")).readResolve();
         SYM_WEB_VIEWER1_PROGRESS_CHANGED = (SimpleSymbol)(new SimpleSymbol("WebViewer1$ProgressChanged")).readResolve();
         CLASS_WEB_VIEWER1 = new FString("com.google.appinventor.components.runtime.WebViewer");
         SYM_ZOOM_ENABLED = (SimpleSymbol)(new SimpleSymbol("ZoomEnabled")).readResolve();
         SYM_ZOOM_DISPLAY = (SimpleSymbol)(new SimpleSymbol("ZoomDisplay")).readResolve();
         SYM_SCROLLBAR = (SimpleSymbol)(new SimpleSymbol("Scrollbar")).readResolve();
         SYM_IGNORE_SSL_ERRORS = (SimpleSymbol)(new SimpleSymbol("IgnoreSslErrors")).readResolve();
         CLASS_WEB_VIEWER1_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
         CLASS_SPACE2 = new FString("com.google.appinventor.components.runtime.SpaceView");
         NUM_SPACE2_HEIGHT = IntNum.make(-1045);
         CLASS_SPACE2_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
         CLASS_LOTTIE1 = new FString("com.google.appinventor.components.runtime.KodularLottie");
         SYM_SOURCE = (SimpleSymbol)(new SimpleSymbol("Source")).readResolve();
         SYM_CLICKABLE = (SimpleSymbol)(new SimpleSymbol("Clickable")).readResolve();
         CLASS_LOTTIE1_REPL = new FString("com.google.appinventor.components.runtime.KodularLottie");
         CLASS_SPACE1 = new FString("com.google.appinventor.components.runtime.SpaceView");
         SYM_WIDTH = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         NUM_SPACE1_HEIGHT = IntNum.make(-1045);
         SYM_HEIGHT = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         CLASS_SPACE1_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
         SYM_BACK_PRESSED = (SimpleSymbol)(new SimpleSymbol("BackPressed")).readResolve();
         SYM_SCREEN1_BACK_PRESSED = (SimpleSymbol)(new SimpleSymbol("Screen1$BackPressed")).readResolve();
         SYM_GO_BACK = (SimpleSymbol)(new SimpleSymbol("GoBack")).readResolve();
         SYM_NUMBER = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         // (number) type list for the single numeric argument of CanGoBackOrForward.
         POS_CAN_GO_BACK = PairWithPosition.make(SYM_NUMBER, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 143449);
         NUM_NEGATIVE_TWO = IntNum.make(-2);
         SYM_CAN_GO_BACK_OR_FORWARD = (SimpleSymbol)(new SimpleSymbol("CanGoBackOrForward")).readResolve();
         SYM_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         SYM_SCREEN1_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Screen1$Initialize")).readResolve();
         POS_OPEN_SCREEN = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 135929);
         SYM_GO_HOME = (SimpleSymbol)(new SimpleSymbol("GoHome")).readResolve();
         SYM_USE_EXTERNAL_BROWSER = (SimpleSymbol)(new SimpleSymbol("UseExternalBrowser")).readResolve();
         POS_HOME_URL_JOIN = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 135683), "/tmp/1776345371054_8484401118866615296-0/youngandroidproject/../src/io/zaldatec/support/NEXA/Screen1.yail", 135677);
         SYM_HOME_URL = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
         SYM_WEB_VIEWER1 = (SimpleSymbol)(new SimpleSymbol("WebViewer1")).readResolve();
         SYM_TIMER_ENABLED = (SimpleSymbol)(new SimpleSymbol("TimerEnabled")).readResolve();
         SYM_CLOCK1 = (SimpleSymbol)(new SimpleSymbol("Clock1")).readResolve();
         SYM_SPACE2 = (SimpleSymbol)(new SimpleSymbol("Space2")).readResolve();
         SYM_LOTTIE1 = (SimpleSymbol)(new SimpleSymbol("Lottie1")).readResolve();
         SYM_VISIBLE = (SimpleSymbol)(new SimpleSymbol("Visible")).readResolve();
         SYM_SPACE1 = (SimpleSymbol)(new SimpleSymbol("Space1")).readResolve();
         SYM_IS_CONNECTED = (SimpleSymbol)(new SimpleSymbol("IsConnected")).readResolve();
         SYM_NETWORK1 = (SimpleSymbol)(new SimpleSymbol("Network1")).readResolve();
         SYM_VERSION_NAME = (SimpleSymbol)(new SimpleSymbol("VersionName")).readResolve();
         NUM_VERSION_CODE = IntNum.make(24);
         SYM_VERSION_CODE = (SimpleSymbol)(new SimpleSymbol("VersionCode")).readResolve();
         SYM_TITLE_VISIBLE = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         SYM_TITLE = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         SYM_SPLASH_ICON = (SimpleSymbol)(new SimpleSymbol("SplashIcon")).readResolve();
         SYM_SPLASH_ENABLED = (SimpleSymbol)(new SimpleSymbol("SplashEnabled")).readResolve();
         SYM_SHOW_STATUS_BAR = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         SYM_BOOLEAN = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         SYM_SHOW_OPTIONS_MENU = (SimpleSymbol)(new SimpleSymbol("ShowOptionsMenu")).readResolve();
         SYM_SCREEN_ORIENTATION = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol)(new SimpleSymbol("ReceiveSharedText")).readResolve();
         NUM_PRIMARY_COLOR_DARK = IntNum.make(16777215);
         SYM_PRIMARY_COLOR_DARK = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
         NUM_PRIMARY_COLOR = IntNum.make(16777215);
         SYM_PRIMARY_COLOR = (SimpleSymbol)(new SimpleSymbol("PrimaryColor")).readResolve();
         SYM_PACKAGE_NAME = (SimpleSymbol)(new SimpleSymbol("PackageName")).readResolve();
         SYM_ICON = (SimpleSymbol)(new SimpleSymbol("Icon")).readResolve();
         SYM_APP_NAME = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         SYM_APP_ID = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
         NUM_ALIGN_VERTICAL = IntNum.make(2);
         SYM_ALIGN_VERTICAL = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         NUM_ALIGN_HORIZONTAL = IntNum.make(3);
         SYM_ALIGN_HORIZONTAL = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         NUM_ACCENT_COLOR = IntNum.make(16777215);
         SYM_ACCENT_COLOR = (SimpleSymbol)(new SimpleSymbol("AccentColor")).readResolve();
         // Global-variable symbol for the base address; the handlers read it with
         // lookupGlobalVarInCurrentFormEnvironment and append a path to it.
         SYM_GLOBAL_URL = (SimpleSymbol)(new SimpleSymbol("g$url")).readResolve();
         // Name of the global that $define binds from fnNullValue after run has finished.
         SYM_THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         SYM_GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         SYM_SCREEN1 = (SimpleSymbol)(new SimpleSymbol("Screen1")).readResolve();
      } catch (Throwable undeclared) {
         // A failure while building the constants is rethrown unchanged through rethrow rather
         // than wrapped.
         throw rethrow(undeclared);
      }
   }

   /**
    * Runs the module body with the CallContext consumer swapped for VoidConsumer, so values that
    * run(CallContext) writes with Values.writeValues are discarded; afterwards
    * ModuleBody.runCleanup receives the saved consumer, plus the throwable when the body failed.
    */
   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      // The saved consumer is handed to runCleanup on both the normal and the failure path, so the
      // context can get its own consumer back.
      Consumer savedConsumer = context.consumer;
      context.consumer = VoidConsumer.instance;

      try {
         this.run(context);
      } catch (Throwable failure) {
         ModuleBody.runCleanup(context, failure, savedConsumer);
         return;
      }

      ModuleBody.runCleanup(context, null, savedConsumer);
   }

   /**
    * Builds the screen: fresh environments and empty queues, then the g$url global, the form
    * properties, four handlers with their event registrations and eight components. For each piece
    * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St chooses the branch: any value but FALSE applies the
    * piece to the current form at once, and FALSE queues it on this form's lists for $define. It
    * ends with runtime.initRuntime.
    */
   public final void run(CallContext context) throws Throwable {
      // Results of the immediate branch are written to this consumer; when called through run() it
      // is VoidConsumer, so they are dropped.
      Consumer result = context.consumer;
      ((Runnable)require.find("com.google.youngandroid.runtime")).run();
      this.debugForm = Boolean.FALSE;
      SimpleSymbol formName = SYM_SCREEN1;
      // Both environments are named after the form symbol, giving Screen1 and Screen1-global-vars.
      this.formEnvironment = Environment.make(misc.symbol$To$String(formName));
      this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(formName), "-global-vars").toString());
      Screen1 = null;
      this.formNameSymbol = formName;
      // Every queue starts empty on each run, so entries from an earlier run are not carried over.
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      ((Runnable)require.find("com.google.youngandroid.runtime")).run();
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The immediate branch binds g$url straight into the current form's globals; the queued
         // branch stores fnGlobalUrl for $define to call.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_URL, "https://portal.example"), result);
      } else {
         this.addToGlobalVars(SYM_GLOBAL_URL, fnGlobalUrl);
      }

      // Nineteen form properties; the queued branch defers them as a Promise over fnAppProperties,
      // and appPropertiesInit holds the same settings.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(formName, SYM_ACCENT_COLOR, NUM_ACCENT_COLOR, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(formName, SYM_ALIGN_HORIZONTAL, NUM_ALIGN_HORIZONTAL, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(formName, SYM_ALIGN_VERTICAL, NUM_ALIGN_VERTICAL, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(formName, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_APP_NAME, "0point", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_ICON, "appicon.jpeg", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_PACKAGE_NAME, "appinventor.ai_sampleuser.point", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_PRIMARY_COLOR, NUM_PRIMARY_COLOR, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(formName, SYM_PRIMARY_COLOR_DARK, NUM_PRIMARY_COLOR_DARK, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(formName, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(formName, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(formName, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(formName, SYM_SPLASH_ICON, "Add_a_heading_-_2026-03-13T115040.393.png", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_TITLE, "Demo APP", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(formName, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(formName, SYM_VERSION_CODE, NUM_VERSION_CODE, SYM_NUMBER);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, SYM_VERSION_NAME, "2.2", SYM_TEXT), result);
      } else {
         // The Promise delays these settings until $define forces it, which happens after every
         // component exists and every global is bound.
         this.addToFormDoAfterCreation(new Promise(fnAppProperties));
      }

      // Each handler is bound into the environment before its event is registered, so a delivered
      // event can already find its procedure.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_SCREEN1_INITIALIZE, this.screen1InitializeMethod);
      } else {
         this.addToFormEnvironment(SYM_SCREEN1_INITIALIZE, this.screen1InitializeMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The immediate branch registers Screen1 Initialize with EventDispatcher for the current
         // form; the queued branch records (Screen1 . Initialize) for $define to register.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      } else {
         this.addToEvents(formName, SYM_INITIALIZE);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_SCREEN1_BACK_PRESSED, this.screen1BackPressedMethod);
      } else {
         this.addToFormEnvironment(SYM_SCREEN1_BACK_PRESSED, this.screen1BackPressedMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "BackPressed");
      } else {
         this.addToEvents(formName, SYM_BACK_PRESSED);
      }

      // The order of these component blocks sets creation and init order in $define: Space1,
      // Lottie1, Space2, WebViewer1, then the four queued without an init thunk.
      this.Space1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_SPACE1_REPL, SYM_SPACE1, fnSpace1ReplInit), result);
      } else {
         this.addToComponents(formName, CLASS_SPACE1, SYM_SPACE1, fnSpace1ComponentInit);
      }

      this.Lottie1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_LOTTIE1_REPL, SYM_LOTTIE1, fnLottie1ReplInit), result);
      } else {
         this.addToComponents(formName, CLASS_LOTTIE1, SYM_LOTTIE1, fnLottie1ComponentInit);
      }

      this.Space2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_SPACE2_REPL, SYM_SPACE2, fnSpace2ReplInit), result);
      } else {
         this.addToComponents(formName, CLASS_SPACE2, SYM_SPACE2, fnSpace2ComponentInit);
      }

      this.WebViewer1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_WEB_VIEWER1_REPL, SYM_WEB_VIEWER1, fnWebViewer1ReplInit), result);
      } else {
         this.addToComponents(formName, CLASS_WEB_VIEWER1, SYM_WEB_VIEWER1, fnWebViewer1ComponentInit);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, this.webViewer1ProgressChangedMethod);
      } else {
         this.addToFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, this.webViewer1ProgressChangedMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "WebViewer1", "ProgressChanged");
      } else {
         this.addToEvents(SYM_WEB_VIEWER1, SYM_PROGRESS_CHANGED);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_WEB_VIEWER1_PAGE_LOADED, this.webViewer1PageLoadedMethod);
      } else {
         this.addToFormEnvironment(SYM_WEB_VIEWER1_PAGE_LOADED, this.webViewer1PageLoadedMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "WebViewer1", "PageLoaded");
      } else {
         this.addToEvents(SYM_WEB_VIEWER1, SYM_PAGE_LOADED);
      }

      // Boolean.FALSE in place of an init thunk marks a component with no property settings;
      // $define skips it when running thunks but still calls Initialize on it.
      this.Activity_Starter1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_ACTIVITY_STARTER1_REPL, SYM_ACTIVITY_STARTER1, Boolean.FALSE), result);
      } else {
         this.addToComponents(formName, CLASS_ACTIVITY_STARTER1, SYM_ACTIVITY_STARTER1, Boolean.FALSE);
      }

      this.Clock1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_CLOCK1_REPL, SYM_CLOCK1, Boolean.FALSE), result);
      } else {
         this.addToComponents(formName, CLASS_CLOCK1, SYM_CLOCK1, Boolean.FALSE);
      }

      this.Sharing1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_SHARING1_REPL, SYM_SHARING1, Boolean.FALSE), result);
      } else {
         this.addToComponents(formName, CLASS_SHARING1, SYM_SHARING1, Boolean.FALSE);
      }

      this.Network1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, CLASS_NETWORK1_REPL, SYM_NETWORK1, Boolean.FALSE), result);
      } else {
         this.addToComponents(formName, CLASS_NETWORK1, SYM_NETWORK1, Boolean.FALSE);
      }

      runtime.initRuntime();
   }

   /**
    * Holds the same literal that run binds to g$url in its immediate branch, so the two must be
    * kept in step.
    */
   static String globalUrlValue() {
      return "https://portal.example";
   }

   /**
    * Applies the nineteen form properties with the same values and in the same order as the
    * immediate branch of run, and returns the result of the last one, VersionName.
    */
   static Object appPropertiesInit() throws Throwable {
      SimpleSymbol formName = SYM_SCREEN1;
      runtime.setAndCoerceProperty$Ex(formName, SYM_ACCENT_COLOR, NUM_ACCENT_COLOR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(formName, SYM_ALIGN_HORIZONTAL, NUM_ALIGN_HORIZONTAL, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(formName, SYM_ALIGN_VERTICAL, NUM_ALIGN_VERTICAL, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(formName, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_APP_NAME, "0point", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_ICON, "appicon.jpeg", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_PACKAGE_NAME, "appinventor.ai_sampleuser.point", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_PRIMARY_COLOR, NUM_PRIMARY_COLOR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(formName, SYM_PRIMARY_COLOR_DARK, NUM_PRIMARY_COLOR_DARK, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(formName, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(formName, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(formName, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(formName, SYM_SPLASH_ICON, "Add_a_heading_-_2026-03-13T115040.393.png", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_TITLE, "Demo APP", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(formName, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(formName, SYM_VERSION_CODE, NUM_VERSION_CODE, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(formName, SYM_VERSION_NAME, "2.2", SYM_TEXT);
   }

   /**
    * Handler for Screen1 Initialize. When Network1.IsConnected returns anything but FALSE it shows
    * the loading overlay, starts Clock1, hides WebViewer1, sets HomeUrl to g$url plus /app_login
    * and loads it with GoHome. Otherwise it only opens the screen named nointernet and changes
    * nothing on this one.
    */
   public Object screen1Initialize() throws Throwable {
      // Marks this form as the current one for the runtime calls that follow.
      runtime.setThisForm();
      if (runtime.callComponentMethod(SYM_NETWORK1, SYM_IS_CONNECTED, LList.Empty, LList.Empty) != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
         // WebViewer1 stays hidden until webViewer1PageLoaded shows it, so during the first load
         // only the overlay is visible.
         runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         // HomeUrl is built with the runtime join primitive and the (text text) list
         // POS_HOME_URL_JOIN; if g$url held a base such as A, the result is A/app_login.
         runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_URL, runtime.$Stthe$Mnnull$Mnvalue$St), "/app_login"), POS_HOME_URL_JOIN, "join"), SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_USE_EXTERNAL_BROWSER, Boolean.FALSE, SYM_BOOLEAN);
         // GoHome runs only after HomeUrl and UseExternalBrowser are set, so it loads the new home
         // address.
         return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_HOME, LList.Empty, LList.Empty);
      } else {
         // Returns the result of opening the other screen; no component of this screen is touched
         // on this branch.
         return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("nointernet"), POS_OPEN_SCREEN, "open another screen");
      }
   }

   /**
    * Handler for Screen1 BackPressed: it calls CanGoBackOrForward on WebViewer1 with
    * NUM_NEGATIVE_TWO and, when the answer is not FALSE, calls GoBack; otherwise it returns
    * Values.empty and does nothing else.
    */
   public Object screen1BackPressed() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_CAN_GO_BACK_OR_FORWARD, LList.list1(NUM_NEGATIVE_TWO), POS_CAN_GO_BACK) != Boolean.FALSE ? runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_BACK, LList.Empty, LList.Empty) : Values.empty;
   }

   /**
    * Starts Space1 hidden, with Height from NUM_SPACE1_HEIGHT and Width from the shared
    * NUM_NEGATIVE_TWO; screen1Initialize and webViewer1ProgressChanged later make it visible.
    */
   static Object space1ReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, NUM_SPACE1_HEIGHT, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
   }

   /**
    * Applies exactly the settings of space1ReplInit in the same order, so a change to one must be
    * copied to the other to keep them alike.
    */
   static Object space1ComponentInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, NUM_SPACE1_HEIGHT, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
   }

   /**
    * Makes Lottie1 not clickable and sets its Source to the Loading.json asset; Visible is left
    * alone here, so only the handlers toggle it.
    */
   static Object lottie1ReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_CLICKABLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_SOURCE, "Loading.json", SYM_TEXT);
   }

   /**
    * Same two settings as lottie1ReplInit, in the same order.
    */
   static Object lottie1ComponentInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_CLICKABLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_SOURCE, "Loading.json", SYM_TEXT);
   }

   /**
    * Same pattern as Space1 but for Space2 and NUM_SPACE2_HEIGHT: hidden at start and shown or
    * hidden together with Space1 and Lottie1 by the handlers.
    */
   static Object space2ReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, NUM_SPACE2_HEIGHT, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
   }

   /**
    * Same three settings as space2ReplInit, in the same order.
    */
   static Object space2ComponentInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, NUM_SPACE2_HEIGHT, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
   }

   /**
    * Sizes WebViewer1 with NUM_NEGATIVE_TWO for both Height and Width and sets IgnoreSslErrors,
    * Scrollbar, ZoomDisplay and ZoomEnabled to false.
    */
   static Object webViewer1ReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, NUM_NEGATIVE_TWO, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_IGNORE_SSL_ERRORS, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_SCROLLBAR, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_DISPLAY, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
   }

   /**
    * Same six settings as webViewer1ReplInit, in the same order.
    */
   static Object webViewer1ComponentInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, NUM_NEGATIVE_TWO, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_IGNORE_SSL_ERRORS, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_SCROLLBAR, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_WIDTH, NUM_NEGATIVE_TWO, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_DISPLAY, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
   }

   /**
    * Handler for WebViewer1 ProgressChanged: every progress report shows Space1, Lottie1 and
    * Space2 again, whatever the progress value, and leaves WebViewer1's own visibility unchanged;
    * webViewer1PageLoaded hides the overlay once a page finishes.
    */
   public Object webViewer1ProgressChanged(Object progress) throws Throwable {
      runtime.sanitizeComponentData(progress);
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
   }

   /**
    * Handler for WebViewer1 PageLoaded. It resets UseExternalBrowser to false, hides the overlay
    * and shows WebViewer1, then tests CurrentUrl twice: containing #share triggers a share message
    * and a jump to the dashboard page, and a match on the second marker turns UseExternalBrowser
    * on. Both tests always run, in that order.
    */
   public Object webViewer1PageLoaded(Object url) throws Throwable {
      runtime.sanitizeComponentData(url);
      runtime.setThisForm();
      // Resetting this at the start of every load means the switch set at the end of this handler
      // lasts only until the next PageLoaded.
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_USE_EXTERNAL_BROWSER, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
      // Example: a CurrentUrl ending in /page#share matches, so the overlay is hidden, Sharing1
      // shares the install message and WebViewer1 goes to g$url plus /app_dashboard.
      if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "#share"), POS_SHARE_CONTAINS, "contains") != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         // The message joins three texts typed by POS_SHARE_MESSAGE_JOIN: the fixed greeting, the
         // g$url value and /app_login; POS_SHARE_MESSAGE types the single ShareMessage argument.
         runtime.callComponentMethod(SYM_SHARING1, SYM_SHARE_MESSAGE, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("Hi , Please install the  the app from url  : ", runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_URL, runtime.$Stthe$Mnnull$Mnvalue$St), "/app_login"), POS_SHARE_MESSAGE_JOIN, "join")), POS_SHARE_MESSAGE);
         // Loading the dashboard fires PageLoaded again; the address built here adds no #share of
         // its own, so the share branch repeats only if g$url or the loaded page brings one.
         runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_URL, runtime.$Stthe$Mnnull$Mnvalue$St), "/app_dashboard"), POS_DASHBOARD_JOIN, "join")), POS_GO_TO_URL);
      }

      // CurrentUrl is read again rather than reused from the first test; a match sets
      // UseExternalBrowser to true, which stays so until the reset at the top of the next
      // PageLoaded.
      if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "upi_paytm"), POS_UPI_CONTAINS, "contains") != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_LOTTIE1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_USE_EXTERNAL_BROWSER, Boolean.TRUE, SYM_BOOLEAN);
      } else {
         // Values.empty is the Kawa no-values result returned when the second marker is absent.
         return Values.empty;
      }
   }

   /**
    * Returns the runtime class's simple name, for example WebViewer for a WebViewer component;
    * dispatchGenericEvent builds handler names from it, and a null component throws
    * NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   // Logging is a no-op in this build.
   public void androidLogForm(Object message) {
   }

   /**
    * Binds name in formEnvironment; put replaces any earlier value, so of two calls with the same
    * name the later one wins.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
      this.formEnvironment.put(name, value);
   }

   /**
    * Returns defaultValue when formEnvironment does not exist yet or has no binding for name,
    * otherwise the bound value, which may itself be FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
   }

   /**
    * The FALSE default lets callers detect a missing binding with != Boolean.FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Reads formEnvironment directly, so run must have created the environment before this is
    * called.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.formEnvironment.isBound(name);
   }

   /**
    * Binds name in the global-variable environment; $define calls this with each thunk's result.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
      this.globalVarEnvironment.put(name, value);
   }

   /**
    * Prepends a (component . event) pair such as (WebViewer1 . PageLoaded); duplicates are kept
    * and each would be registered.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   /**
    * Prepends one (container type name initThunk) list; initThunk may be Boolean.FALSE when the
    * component has no property settings.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
   }

   /**
    * Prepends (name initThunk); $define calls the thunk with no arguments and binds its result as
    * the variable's value.
    */
   public void addToGlobalVars(Object name, Object initThunk) {
      this.globalVarsToCreate = lists.cons(LList.list2(name, initThunk), this.globalVarsToCreate);
   }

   /**
    * Prepends a thunk, a Promise in run, for $define to force; the reversal there restores queuing
    * order.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   public void sendError(Object error) {
      // Sends the error's string form, or null for a null error, to RetValManager.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Shows a runtime error alert for ex. An Error is described by toString; anything else by
    * calling its getMessage through Kawa's named-part lookup, so ex must have such a method. The
    * title is the error type for a YailRuntimeError and Runtime Error otherwise, and End
    * Application is passed as the last text.
    */
   public void processException(Object ex) {
      try {
         String message;
         if (ex instanceof Error) {
            message = ex.toString();
         } else {
            Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            message = messageValue == null ? null : messageValue.toString();
         }

         RuntimeErrorAlert.alert(this, false, message, ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable undeclared) {
         // A failure while building or showing the alert is rethrown unchanged through rethrow.
         throw rethrow(undeclared);
      }
   }

   /**
    * Delivers one component event to its blocks handler and returns true only when a handler
    * procedure finished without throwing. The name must be bound in formEnvironment to the same
    * object that fired; a different object returns false with nothing run, while an unbound name
    * unregisters that component-event pair from EventDispatcher so it is not delegated here again.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (this.isBoundInFormEnvironment(componentSymbol)) {
         if (this.lookupInFormEnvironment(componentSymbol) == component) {
            // lookupHandler builds the full event name, which must match a symbol run bound, such
            // as WebViewer1$PageLoaded.
            Object handler = this.lookupHandler(componentName, eventName);
            // A missing handler comes back as FALSE, which is not a Procedure, so the event stays
            // unhandled.
            if (handler instanceof Procedure) {
               try {
                  // The arguments become a list from index 0 of args, for example the single url
                  // of PageLoaded.
                  Scheme.apply.apply2(handler, LList.makeList(args, 0));
                  handled = true;
               } catch (StopBlocksExecution stop) {
                  // The blocks stopped on purpose; nothing more to do.
               } catch (PermissionException e) {
                  e.printStackTrace();
                  // When the form itself raised PermissionNeeded the exception is shown as a
                  // runtime error; every other case goes to the form's PermissionDenied with the
                  // permission the exception names.
                  if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                     this.processException(e);
                  } else {
                     this.PermissionDenied(component, eventName, e.getPermissionNeeded());
                  }
               } catch (Throwable e) {
                  // Any other failure is logged, printed and shown as an alert; handled stays
                  // false because the assignment after apply2 was never reached.
                  this.androidLogForm(e.getMessage());
                  e.printStackTrace();
                  this.processException(e);
               }
            }
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }

      return handled;
   }

   /**
    * Runs the any-component handler bound under any$<SimpleName>$<event>, e.g. a WebViewer raising
    * PageLoaded looks up any$WebViewer$PageLoaded. It receives the component, notAlreadyHandled as
    * TRUE or FALSE, then the event arguments. The bindings made in run include no name of that
    * form, so there the lookup yields FALSE and nothing runs; errors are handled as in
    * dispatchEvent.
    */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      String simpleName = this.getSimpleName(component);
      Object handler = this.lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", simpleName, "$", eventName})));
      if (handler != Boolean.FALSE) {
         try {
            Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
            // The blocks stopped on purpose; nothing more to do.
         } catch (PermissionException e) {
            e.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(e);
            } else {
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
         } catch (Throwable e) {
            this.androidLogForm(e.getMessage());
            e.printStackTrace();
            this.processException(e);
         }
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names are passed on as null to makeFullEventName; the result is the bound handler or
      // FALSE.
      SimpleSymbol handlerName = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null));
      return this.lookupInFormEnvironment(handlerName);
   }

   /**
    * Builds the screen in a fixed order: run the module body, publish this form, register queued
    * events, create components, bind globals, force deferred promises, run init thunks, then call
    * Initialize on every component. Each step relies on earlier ones: components are built inside
    * a container looked up in formEnvironment, and init thunks set properties on components that
    * must already exist.
    */
   @Override
   public void $define() {
      try {
         // Makes Kawa's Scheme the default language before run evaluates anything.
         Language.setDefaults(Scheme.getInstance());

         try {
            this.run();
         } catch (Exception e) {
            this.androidLogForm(e.getMessage());
            this.processException(e);
         }

         // Binding this under Screen1 must come before component creation, since every queued
         // component names Screen1 as its container and is built from that lookup.
         Screen1 = this;
         this.addToFormEnvironment(SYM_SCREEN1, this);

         // The newest-first list is walked as is, so with run's queue the order is WebViewer1
         // PageLoaded, WebViewer1 ProgressChanged, Screen1 BackPressed, Screen1 Initialize.
         for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair)events).getCdr()) {
            Object event = ((Pair)events).getCar();
            Object componentValue = lists.car.apply1(event);
            String componentName = componentValue == null ? null : componentValue.toString();
            Object eventValue = lists.cdr.apply1(event);
            String eventName = eventValue == null ? null : eventValue.toString();
            EventDispatcher.registerEventForDelegation(this, componentName, eventName);
         }

         try {
            // Reversal restores declaration order: the queue starts with Network1, and reversing
            // gives Space1, Lottie1, Space2, WebViewer1, Activity_Starter1, Clock1, Sharing1,
            // Network1; this one reversed list drives all three component loops below.
            Object components = lists.reverse(this.componentsToCreate);
            // Queued after run, so after reversal it is bound second, following g$url.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, fnNullValue);

            // Each entry is (container type name initThunk), as built by addToComponents. For
            // example, (Screen1 "…WebViewer" WebViewer1 fnWebViewer1ComponentInit) gives car =
            // Screen1, cadr = the class name, caddr = WebViewer1 and cadddr = the thunk.
            for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
               Object entry = ((Pair)rest).getCar();
               Object componentName = lists.caddr.apply1(entry);
               Object componentType = lists.cadr.apply1(entry);
               Object containerName = lists.car.apply1(entry);
               Object container = this.lookupInFormEnvironment((Symbol)containerName);
               // Invoke.make builds the component from its class name with the container object as
               // the constructor argument.
               Object component = Invoke.make.apply2(componentType, container);
               // After naming the component it is stored in the public field of the same name and
               // in formEnvironment, where dispatchEvent compares it with the event source; the
               // field must exist with that exact name.
               Invoke.invoke.apply3(component, "setComponentName", componentName);
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
               this.addToFormEnvironment((Symbol)componentName, component);
            }

            for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
               Object entry = ((Pair)rest).getCar();
               Object varName = lists.car.apply1(entry);
               Object initThunk = lists.cadr.apply1(entry);
               // Each thunk is called with no arguments and its result bound, in queue order:
               // g$url first, then the null-value global.
               this.addToGlobalVarEnvironment((Symbol)varName, Scheme.applyToArgs.apply1(initThunk));
            }

            for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
               // Forces each queued Promise; here that applies the form properties that run
               // deferred.
               misc.force(((Pair)rest).getCar());
            }

            for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
               Object entry = ((Pair)rest).getCar();
               Object initThunk = lists.cadddr.apply1(entry);
               // FALSE entries, the four components queued without a thunk, are skipped.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
               Object entry = ((Pair)rest).getCar();
               Object componentName = lists.caddr.apply1(entry);
               // callInitialize gets every component through its field, including those without
               // init thunks, only after all property thunks have run.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError e) {
            // Only a YailRuntimeError from component setup becomes an alert here; other failures
            // reach the outer catch and are rethrown.
            this.processException(e);
         }
      } catch (Throwable undeclared) {
         // Rethrown unchanged through rethrow, since $define declares no checked exceptions.
         throw rethrow(undeclared);
      }
   }

   /**
    * Joins the names of the given symbols into one symbol, e.g. symbols a and bc give abc. Names
    * are gathered back to front with Pair.make, restored with reverseInPlace, then joined by
    * string-append; any element that is not a Symbol fails the cast with ClassCastException.
    */
   public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
      Object rest = LList.makeList(symbols, 0);
      LList names = LList.Empty;

      while (rest != LList.Empty) {
         Pair pair = (Pair)rest;
         rest = pair.getCdr();
         names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
      }

      return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
   }

   /**
    * Registers this module with Kawa, creates one frame whose $main is this form, then wraps each
    * callable in a ModuleMethod with its own selector number, a name, or null for anonymous
    * thunks, and a numeric argument descriptor. The static fn thunks are replaced on every
    * construction.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1$frame frame = new Screen1$frame();
      // The frame keeps a link back to this form so the wrapped methods act on this instance.
      frame.$main = this;
      this.getSimpleNameMethod = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
      this.androidLogFormMethod = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
      this.addToFormEnvironmentMethod = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
      this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.addToEventsMethod = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
      this.addToComponentsMethod = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
      this.addToGlobalVarsMethod = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
      this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.sendErrorMethod = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
      this.processExceptionMethod = new ModuleMethod(frame, 13, "process-exception", 4097);
      this.dispatchEventMethod = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
      this.dispatchGenericEventMethod = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
      this.lookupHandlerMethod = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
      fnNullValue = new ModuleMethod(frame, 17, null, 0);
      fnNullValue.setProperty("source-location", "/tmp/runtime13125880696648795782.scm:630");
      this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
      fnGlobalUrl = new ModuleMethod(frame, 19, null, 0);
      fnAppProperties = new ModuleMethod(frame, 20, null, 0);
      this.screen1InitializeMethod = new ModuleMethod(frame, 21, SYM_SCREEN1_INITIALIZE, 0);
      this.screen1BackPressedMethod = new ModuleMethod(frame, 22, SYM_SCREEN1_BACK_PRESSED, 0);
      fnSpace1ReplInit = new ModuleMethod(frame, 23, null, 0);
      fnSpace1ComponentInit = new ModuleMethod(frame, 24, null, 0);
      fnLottie1ReplInit = new ModuleMethod(frame, 25, null, 0);
      fnLottie1ComponentInit = new ModuleMethod(frame, 26, null, 0);
      fnSpace2ReplInit = new ModuleMethod(frame, 27, null, 0);
      fnSpace2ComponentInit = new ModuleMethod(frame, 28, null, 0);
      fnWebViewer1ReplInit = new ModuleMethod(frame, 29, null, 0);
      fnWebViewer1ComponentInit = new ModuleMethod(frame, 30, null, 0);
      this.webViewer1ProgressChangedMethod = new ModuleMethod(frame, 31, SYM_WEB_VIEWER1_PROGRESS_CHANGED, 4097);
      this.webViewer1PageLoadedMethod = new ModuleMethod(frame, 32, SYM_WEB_VIEWER1_PAGE_LOADED, 4097);
   }

   static Object theNullValue() {
      return null;
   }

   /**
    * Throws thrown unchanged, checked or not: the cast to T is unchecked and erased, so no throws
    * clause is needed. It never returns; the RuntimeException return type only lets callers write
    * throw rethrow(e) so the compiler sees that path end.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
