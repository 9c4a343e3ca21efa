/*
 * Wraps the AppsFlyer SDK for the app. start runs only when the BuildChecks instance reports
 * isDisabled; it then sets the context, creates a SessionTracker, and initializes and starts the
 * SDK with an AttributionListener bound to this tracker. trackEvent forwards named events with
 * their parameters kept in order. dispatchCallback hands attribution maps to the callback
 * registered through setCallback. Until start sets context, trackEvent sends an internal error
 * report instead of reaching the SDK.
 */
package app.core2;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.ErrorReporter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppsFlyerTracker {
   /**
    * Null until start copies appContext into it; trackEvent treats null as not started.
    */
   private Context context;
   /**
    * Null until resetLog runs, so getLogBuffer can return null before that.
    */
   private StringBuilder logBuffer;
   private SessionTracker sessionTracker;
   /**
    * Null unless setCallback was called; dispatchCallback then drops the data.
    */
   private BinaryFunction<? super Map<String, String>, ? super FrejaDeepLink, VoidResult> callback;
   private final Context appContext;
   private final ConfigManager configProvider;
   private final ErrorReporter errorReporter;
   private final BuildChecks connectivityChecker;
   private final AnalyticsSession sessionStore;
   private final Dispatcher clock;
   private final String tag;
   private final String appName;
   private final String trackingKey;

   /**
    * Both branches pass the map to the listener wrapped in FrejaDeepLink. When the first key is
    * present, the second key must also be present or the map is dropped. Example: a map with the
    * first key but not the second returns early, while a map without the first key reaches any set
    * listener.
    */
   public static final void dispatchCallback(AppsFlyerTracker tracker, Map data) {
      if (data.get(NativeBridge.___78(9452)) != null) {
         if (data.get(NativeBridge.___78(9453)) == null) {
            return;
         }

         BinaryFunction listener = tracker.callback;
         if (listener == null) {
            return;
         }

         listener.apply(data, new FrejaDeepLink(data));
      } else {
         BinaryFunction listener = tracker.callback;
         if (listener == null) {
            return;
         }

         listener.apply(data, new FrejaDeepLink(data));
      }
   }

   public final void trackEvent(String eventName, EventParam<ScreenName, String>[] params) {
      Checks.checkParam(eventName, NativeBridge.___78(9454));
      Checks.checkParam(params, NativeBridge.___78(9455));
      // A LinkedHashMap keeps the parameter order. A repeated key stays in its first position but
      // keeps the last value.
      LinkedHashMap paramsMap = new LinkedHashMap();
      int index = 0;
      int count = params.length;

      while (index < count) {
         EventParam param = params[index];
         ++index;
         paramsMap.put(((ScreenName)param.getKey()).getKey(), param.getValue());
      }

      Context context = this.context;
      // Before start the SDK has no context to use, so the event is not sent and an INTERNAL_ERROR
      // report goes out instead.
      if (context != null) {
         AppsFlyerLib instance = AppsFlyerLib.getInstance();
         context = this.context;
         if (context != null) {
            instance.trackEvent(context, eventName, paramsMap);
            return;
         }

         Checks.failUninitialized(NativeBridge.___78(9456));
         throw null;
      } else {
         this.errorReporter.sendErrorReport(NativeBridge.___78(9457), ErrorCode.INTERNAL_ERROR.getCode(), null);
      }
   }

   public final void start() {
      // When isDisabled is false, nothing below runs, so context and sessionTracker stay null.
      if (this.connectivityChecker.isDisabled()) {
         this.context = this.appContext;
         AppsFlyerLib instance = AppsFlyerLib.getInstance();
         String key = this.trackingKey;
         // Each start call builds a new SessionTracker, replacing any earlier one along with its
         // stored properties.
         SessionTracker tracker = new SessionTracker(this.configProvider, this.sessionStore, this.clock);
         this.sessionTracker = tracker;
         AttributionListener listener = new AttributionListener(this);
         Context context = this.context;
         String label = NativeBridge.___78(9458);
         if (context == null) {
            Checks.failUninitialized(label);
            throw null;
         }

         // The SDK is initialized with the tracking key and listener first, and only then asked to
         // start tracking with the same context.
         instance.init(key, listener, context);
         AppsFlyerLib trackingInstance = AppsFlyerLib.getInstance();
         Context trackingContext = this.context;
         if (trackingContext == null) {
            Checks.failUninitialized(label);
            throw null;
         }

         trackingInstance.startTracking(trackingContext);
      }
   }

   public AppsFlyerTracker(Context appContext, ConfigManager configProvider, ErrorReporter errorReporter, BuildChecks connectivityChecker, AnalyticsSession sessionStore, Dispatcher clock) {
      Checks.checkParam(appContext, NativeBridge.___78(9443));
      Checks.checkParam(configProvider, NativeBridge.___78(9444));
      Checks.checkParam(errorReporter, NativeBridge.___78(9445));
      Checks.checkParam(connectivityChecker, NativeBridge.___78(9446));
      Checks.checkParam(sessionStore, NativeBridge.___78(9447));
      Checks.checkParam(clock, NativeBridge.___78(9448));
      this.appContext = appContext;
      this.configProvider = configProvider;
      this.errorReporter = errorReporter;
      this.connectivityChecker = connectivityChecker;
      this.sessionStore = sessionStore;
      this.clock = clock;
      // Gets the simple class name through Kotlin reflection.
      this.tag = ((kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppsFlyerTracker.class)).getSimpleName();
      this.appName = NativeBridge.___78(9449);
      this.trackingKey = NativeBridge.___78(9450);
   }

   /**
    * Fails through failUninitialized when start has not yet created a tracker.
    */
   public static final SessionTracker getSessionTracker(AppsFlyerTracker owner) {
      SessionTracker tracker = owner.sessionTracker;
      if (tracker != null) {
         return tracker;
      } else {
         Checks.failUninitialized(NativeBridge.___78(9451));
         throw null;
      }
   }

   public static final ErrorReporter getErrorReporter(AppsFlyerTracker owner) {
      return owner.errorReporter;
   }

   public static final StringBuilder getLogBuffer(AppsFlyerTracker owner) {
      return owner.logBuffer;
   }

   public static final String getAppName(AppsFlyerTracker owner) {
      return owner.appName;
   }

   public static final String getTag(AppsFlyerTracker owner) {
      return owner.tag;
   }

   public final void resetLog() {
      this.logBuffer = new StringBuilder();
   }

   public final void setCallback(BinaryFunction<? super Map<String, String>, ? super FrejaDeepLink, VoidResult> deepLinkCallbackListener) {
      this.callback = deepLinkCallbackListener;
   }

   /**
    * Holds one PropertyStore across calls, so each call adds to whatever earlier calls already
    * stored before handing the whole store on.
    */
   public static final class SessionTracker {
      private final ConfigManager config;
      private final AnalyticsSession sessionStore;
      private final Dispatcher sessionState;
      private final String tag;
      private PropertyStore eventQueue;

      public SessionTracker(ConfigManager config, AnalyticsSession sessionStore, Dispatcher sessionState) {
         Checks.checkParam(config, NativeBridge.___78(24498));
         Checks.checkParam(sessionStore, NativeBridge.___78(24499));
         Checks.checkParam(sessionState, NativeBridge.___78(24500));
         this.config = config;
         this.sessionStore = sessionStore;
         this.sessionState = sessionState;
         String simpleName = SessionTracker.class.getSimpleName();
         Checks.checkValue(simpleName, NativeBridge.___78(24501));
         this.tag = simpleName;
         this.eventQueue = new PropertyStore();
      }

      public final void trackConversion(Map<String, String> data, String currentLocale) {
         Checks.checkParam(data, NativeBridge.___78(24502));
         Checks.checkParam(currentLocale, NativeBridge.___78(24503));
         // Data for a locale equal to the fixed decoded value is ignored entirely.
         if (!Checks.areEqual(currentLocale, NativeBridge.___78(24504))) {
            this.eventQueue.addProperties(data);
            // The store is registered with the session only when token config exists and the
            // connection state is ESTABLISHED; otherwise it is persisted.
            if (this.config.hasTokenConfig() && this.sessionState.getState() == ConnectionState.ESTABLISHED) {
               this.sessionStore.registerCallback(this.eventQueue);
            } else {
               this.sessionStore.persistData(this.eventQueue);
            }
         }
      }

      public final void trackAppOpen(Map<String, String> data, String eventName) {
         Checks.checkParam(data, NativeBridge.___78(24505));
         Checks.checkParam(eventName, NativeBridge.___78(24506));
         if (!Checks.areEqual(eventName, NativeBridge.___78(24507))) {
            // Stamps the caller's map in place with the current time in milliseconds as a decimal
            // string, so the map must be mutable.
            String timestamp = String.valueOf(System.currentTimeMillis());
            data.put(NativeBridge.___78(24508), timestamp);
            this.eventQueue.addProperties(data);
            this.sessionStore.persistData(this.eventQueue);
         }
      }
   }
}
