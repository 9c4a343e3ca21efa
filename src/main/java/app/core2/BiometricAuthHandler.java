/*
 * Wraps the androidx BiometricPrompt into a handler that builds prompt settings once and
 * dispatches prompt results to caller callbacks. Builder gathers the title, description, callbacks
 * and device-credential flag, checks them in build(), and then creates one of two concrete
 * subclasses. The constructor turns the builder's values into a PromptInfo, an
 * AuthenticationCallback and a table of error-code messages. The prompt caller reads these through
 * getPromptInfo() and getAuthCallback(). On success the unlocked Cipher goes to the subclass's
 * onCipherReady. Errors are reported to ErrorReporter and passed to the matching callback, and
 * lockout-type errors update a timestamp shared by all handlers.
 */
package app.core2;



import kotlin.Unit;
import android.annotation.SuppressLint;

import androidx.biometric.BiometricPrompt;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.mobile.frejaeid.R;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Subclasses only have to implement onCipherReady; prompt setup and every error path are handled
 * here, so a subclass sees only the success case with a usable cipher.
 */
public abstract class BiometricAuthHandler {
   /**
    * Static, so one value is shared by every handler instance in the process; it holds
    * System.currentTimeMillis() of the last lockout-type error, read through getLastFailureTime().
    */
   private static long lastFailureTime;
   private final String tag;
   private final ErrorReporter service;
   private final SecurityHelper securityHelper;
   /**
    * Held weakly so a pending prompt callback does not keep a finished activity alive; the popup
    * code must therefore cope with get() returning null.
    */
   private final WeakReference<BaseActivity> activityRef;
   private CharSequence title;
   private CharSequence subtitle;
   private CharSequence negativeText;
   private CharSequence description;
   private boolean deviceCredentialAllowed;
   private BinaryFunction<? super Integer, ? super CharSequence, Unit> errorCallback;
   private Function0<Unit> failureCallback;
   private Function0<Unit> fallbackCallback;
   private Function0<Unit> cancelCallback;
   private Function0<Unit> lockoutCallback;
   private Function0<Unit> retryCallback;
   /**
    * Fixed at -1000, a code that has no entry in errorMessages, so errors made up locally are told
    * apart from platform codes and their message lookup yields null.
    */
   private final int unsetErrorCode;
   private final BiometricPrompt.AuthenticationCallback authCallback;
   private final BiometricPrompt.PromptInfo promptInfo;
   /**
    * Maps BiometricPrompt error codes to the text used in error reports; codes without an entry
    * (for example 15 or -1000) look up as null, and the report is still sent.
    */
   private final Map<Integer, String> errorMessages;

   /**
    * Builds the error popup before checking the activity, so the confirm listener may receive a
    * null activity; the popup is only shown while the activity is still alive.
    */
   public static final void showActivationLockedPopup(BiometricAuthHandler handler) {
      BaseActivity activity = handler.activityRef.get();
      InfoPopup.Builder popup = new InfoPopup.Builder(PopupType.ERROR);
      popup.setTitleRes(R.string.touchId_popup_activationLocked_title);
      popup.setDescriptionRes(R.string.touchId_popup_activationLocked_description);
      popup.setOkRes(R.string.btn_ok);
      popup.setConfirmListener(new LockedPopupConfirmListener(activity));
      if (activity != null) {
         activity.showPopup(popup.build());
      }
   }

   /**
    * Copies builder values into fields first, because the prompt settings built further down read
    * those fields and not the builder.
    */
   public BiometricAuthHandler(Builder builder) {
      this.tag = BiometricAuthHandler.class.getSimpleName();
      FeidApplication application = FeidApplication.getInstance();
      this.service = application.getErrorReporter();
      FeidApplication application1 = FeidApplication.getInstance();
      this.securityHelper = application1.getSecurityHelper();
      this.activityRef = new WeakReference<>(builder.getActivity());
      this.title = builder.getTitle();
      this.subtitle = null;
      // BiometricPrompt rejects a negative button when device credentials are allowed and requires
      // one otherwise, so the cancel text is set only when the credential option is off.
      this.negativeText = builder.isDeviceCredentialAllowed() ? null : application.getString(android.R.string.cancel);
      this.description = builder.getDescription();
      this.deviceCredentialAllowed = builder.isDeviceCredentialAllowed();
      this.errorCallback = builder.getErrorCallback();
      this.failureCallback = null;
      this.fallbackCallback = builder.getFallbackCallback();
      this.cancelCallback = null;
      this.lockoutCallback = null;
      this.retryCallback = null;
      this.unsetErrorCode = -1000;
      // Dispatch depends on the device-credential flag: with it on, every error ends at
      // errorCallback; with it off, specific codes go to dedicated callbacks.
      this.authCallback = new BiometricPrompt.AuthenticationCallback() {
         @Override
         public void onAuthenticationError(int errorCode, CharSequence errString) {
            BiometricAuthHandler.getTag(BiometricAuthHandler.this);
            new StringBuilder().append(NativeBridge.decode(12728)).append(errorCode).append(NativeBridge.decode(12729))
                  .append(errString).toString();
            // In credential mode the user can fall back to the device PIN inside the prompt
            // itself, so no fallback or lockout callbacks are used here.
            boolean credentialAllowed = BiometricAuthHandler.isDeviceCredentialAllowed(BiometricAuthHandler.this);
            String suffix = NativeBridge.decode(12730);
            if (credentialAllowed) {
               // Codes 7 and 9 (lockout and permanent lockout) record the failure time, 10 and 13
               // (user cancel and negative button) are neither reported nor timed, and any other
               // code is reported; e.g. code 5 sends a report and then reaches errorCallback.
               if (errorCode != 7) {
                  if (errorCode != 13) {
                     if (errorCode != 9) {
                        if (errorCode != 10) {
                           BiometricAuthHandler.this.getService().sendErrorReport(
                                 StringBuilderFactory.appendAndBuild(StringBuilderFactory.create(NativeBridge.decode(12731)),
                                       (String) BiometricAuthHandler.getErrorMessages(BiometricAuthHandler.this).get(errorCode), suffix),
                                 ErrorCode.FINGERPRINT_ERROR.getCode(), null);
                        }
                     } else {
                        BiometricAuthHandler.setLastFailureTime(System.currentTimeMillis());
                     }
                  }
               } else {
                  BiometricAuthHandler.setLastFailureTime(System.currentTimeMillis());
               }
               // Reached for every code in credential mode, which is why build() demands an
               // errorCallback when device credentials are allowed.
               BinaryFunction callback = BiometricAuthHandler.getErrorCallback(BiometricAuthHandler.this);
               if (callback != null) {
                  callback.apply(errorCode, errString);
               }
               return;
            }
            Function0 action;
            // Without device credentials, only 10, 13 and 15 get dedicated handling; lockout codes
            // 7 and 9 fall through to the final branch and are reported like any other error.
            if (errorCode == 10) {
               BiometricAuthHandler.getTag(BiometricAuthHandler.this);
               action = BiometricAuthHandler.getCancelCallback(BiometricAuthHandler.this);
               if (action == null) {
                  return;
               }
               action.invoke();
            } else if (errorCode == 13) {
               BiometricAuthHandler.getTag(BiometricAuthHandler.this);
               // Code 13 is the negative-button press, so the builder's fallback (also set by
               // setNegativeCallback) runs.
               action = BiometricAuthHandler.getFallbackCallback(BiometricAuthHandler.this);
               if (action == null) {
                  return;
               }
               action.invoke();
            } else if (errorCode == 15) {
               BiometricAuthHandler.getTag(BiometricAuthHandler.this);
               // The timestamp is recorded before choosing between popup and callback, so both
               // paths leave lastFailureTime updated.
               BiometricAuthHandler.setLastFailureTime(System.currentTimeMillis());
               // Without a lockout callback the user is told that activation is locked
               if (BiometricAuthHandler.getLockoutCallback(BiometricAuthHandler.this) == null) {
                  BiometricAuthHandler.showActivationLockedPopup(BiometricAuthHandler.this);
                  return;
               }
               action = BiometricAuthHandler.getLockoutCallback(BiometricAuthHandler.this);
               if (action == null) {
                  return;
               }
               action.invoke();
            } else {
               BiometricAuthHandler.this.getService().sendErrorReport(
                     StringBuilderFactory.appendAndBuild(StringBuilderFactory.create(NativeBridge.decode(12732)),
                           (String) BiometricAuthHandler.getErrorMessages(BiometricAuthHandler.this).get(errorCode), suffix),
                     ErrorCode.FINGERPRINT_ERROR.getCode(), null);
               BinaryFunction callback = BiometricAuthHandler.getErrorCallback(BiometricAuthHandler.this);
               if (callback == null) {
                  return;
               }
               callback.apply(errorCode, errString);
            }
         }

         @Override
         @SuppressLint("WrongConstant")
         public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            BiometricAuthHandler.getTag(BiometricAuthHandler.this);
            BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
            if ((cryptoObject != null ? cryptoObject.getCipher() : null) == null) {
               String message = NativeBridge.decode(12734);
               BiometricAuthHandler.this.getService().sendErrorReport(message, ErrorCode.FINGERPRINT_ERROR.getCode(), null);
               // Sends the case through the error routine with -1000, so the caller's error
               // callback hears about it; with credentials off this sends a second report from the
               // final error branch.
               onAuthenticationError(BiometricAuthHandler.this.getUnsetErrorCode(), message);
               return;
            }
            try {
               Cipher cipher = result.getCryptoObject().getCipher();
               // Subclass work runs inside the try, so any exception it throws, including padding
               // or block-size failures, is caught below.
               BiometricAuthHandler.this.onCipherReady(cipher);
            } catch (Exception e) {
               String message;
               if (e instanceof KeyStoreException) {
                  message = NativeBridge.decode(12737);
               } else {
                  message = NativeBridge.decode(12738);
               }
               // Any failure using the unlocked key turns biometric login off in SecurityHelper
               // before reporting, so later logins do not reuse the broken key.
               BiometricAuthHandler.this.getSecurityHelper().setTouchIdEnabled(false);
               BiometricAuthHandler.getTag(BiometricAuthHandler.this);
               BiometricAuthHandler.this.getService().sendErrorReport(message, ErrorCode.FINGERPRINT_ERROR.getCode(), e);
               // Passes -1000 as the error code so the failure reaches the caller's error callback
               // as well.
               onAuthenticationError(BiometricAuthHandler.this.getUnsetErrorCode(), message);
            }
         }

         @Override
         public void onAuthenticationFailed() {
            // Called for each rejected biometric sample while the prompt stays open; it is not an
            // error and records no failure time.
            BiometricAuthHandler.getTag(BiometricAuthHandler.this);
            Function0 callback = BiometricAuthHandler.getFailureCallback(BiometricAuthHandler.this);
            if (callback != null) {
               callback.invoke();
            }
         }
      };
      BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
      promptBuilder.setTitle(this.title);
      promptBuilder.setSubtitle(this.subtitle);
      // Null when device credentials are allowed, which keeps PromptInfo.build() from throwing for
      // that combination.
      promptBuilder.setNegativeButtonText(this.negativeText);
      CharSequence description = this.description;
      if (description != null) {
         promptBuilder.setDescription(description);
      }
      promptBuilder.setDeviceCredentialAllowed(this.deviceCredentialAllowed);
      // Requires an explicit confirm tap after a passive biometric such as face, so a glance alone
      // does not complete the operation.
      promptBuilder.setConfirmationRequired(true);
      this.promptInfo = promptBuilder.build();
      // Insertion-ordered map; put() replaces a value on a repeated key, so the last write for a
      // code is the one looked up.
      HashMap<Integer, String> map = new LinkedHashMap<>();
      map.put(1, NativeBridge.decode(31552));
      map.put(2, NativeBridge.decode(31553));
      map.put(3, NativeBridge.decode(31554));
      map.put(4, NativeBridge.decode(31555));
      map.put(5, NativeBridge.decode(31556));
      map.put(7, NativeBridge.decode(31557));
      map.put(8, NativeBridge.decode(31558));
      map.put(9, NativeBridge.decode(31559));
      map.put(10, NativeBridge.decode(31560));
      String sharedMessage = NativeBridge.decode(31561);
      map.put(11, sharedMessage);
      map.put(12, NativeBridge.decode(31562));
      map.put(13, NativeBridge.decode(31563));
      map.put(11, NativeBridge.decode(31564));
      map.put(14, sharedMessage);
      this.errorMessages = map;
   }

   /**
    * Static accessors taking the handler let the anonymous callback read private state; they
    * return the live fields, not copies.
    */
   public static final Map getErrorMessages(BiometricAuthHandler handler) {
      return handler.errorMessages;
   }

   public static final long getLastFailureTime() {
      return lastFailureTime;
   }

   public static final BinaryFunction getErrorCallback(BiometricAuthHandler handler) {
      return handler.errorCallback;
   }

   public static final Function0 getFailureCallback(BiometricAuthHandler handler) {
      return handler.failureCallback;
   }

   public static final Function0 getLockoutCallback(BiometricAuthHandler handler) {
      return handler.lockoutCallback;
   }

   public static final Function0 getFallbackCallback(BiometricAuthHandler handler) {
      return handler.fallbackCallback;
   }

   public static final Function0 getCancelCallback(BiometricAuthHandler handler) {
      return handler.cancelCallback;
   }

   public static final boolean isDeviceCredentialAllowed(BiometricAuthHandler handler) {
      return handler.deviceCredentialAllowed;
   }

   public static final String getTag(BiometricAuthHandler handler) {
      return handler.tag;
   }

   public static final void setLastFailureTime(long time) {
      lastFailureTime = time;
   }

   public final BiometricPrompt.AuthenticationCallback getAuthCallback() {
      return this.authCallback;
   }

   public final BiometricPrompt.PromptInfo getPromptInfo() {
      return this.promptInfo;
   }

   public final SecurityHelper getSecurityHelper() {
      return this.securityHelper;
   }

   public final ErrorReporter getService() {
      return this.service;
   }

   public final int getUnsetErrorCode() {
      return this.unsetErrorCode;
   }

   public final Function0<Unit> getRetryCallback() {
      return this.retryCallback;
   }

   /**
    * Receives the Cipher already unlocked by the prompt; it runs on the callback thread, and any
    * exception it throws disables biometric login.
    */
   public abstract void onCipherReady(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException;

   /**
    * Mutable, unsynchronised configuration; setters return the builder for chaining, and nothing
    * is checked until build().
    */
   public static final class Builder {
      private CharSequence title;
      private CharSequence description;
      private UnaryFunction<? super byte[], Unit> resultCallback;
      private Function0<Unit> confirmCallback;
      private ActionConfig actionConfig;
      private boolean deviceCredentialAllowed;
      private BinaryFunction<? super Integer, ? super CharSequence, Unit> errorCallback;
      private Function0<Unit> fallbackCallback;
      private final BaseActivity activity;

      // Sets the description; a defaulted fallback callback keeps the one already set
      public static Builder setDescription(Builder builder, CharSequence description, Function0 fallbackCallback, int defaultMask) {
         // Bit 2 of the mask means the fallback argument was defaulted: a mask of 2 keeps the
         // callback already set, while a mask of 0 replaces it, even with null.
         int fallbackDefault = defaultMask & 2;
         builder.description = description;
         builder.fallbackCallback = fallbackDefault != 0 ? builder.fallbackCallback : fallbackCallback;
         return builder;
      }

      public Builder(BaseActivity activity) {
         this.activity = activity;
      }

      /**
       * Checks run in a fixed order and the first failing one throws, so a builder missing both
       * title and description reports only the missing title.
       */
      public final BiometricAuthHandler build() {
         if (title == null) {
            throw new IllegalArgumentException(NativeBridge.decode(12774));
         }
         // Result and confirm modes are exclusive: confirm mode needs an ActionConfig and result
         // mode must not have one.
         if (resultCallback != null && confirmCallback != null) {
            throw new IllegalArgumentException(NativeBridge.decode(12769));
         }
         if (confirmCallback != null && actionConfig == null) {
            throw new IllegalArgumentException(NativeBridge.decode(12770));
         }
         if (resultCallback != null && actionConfig != null) {
            throw new IllegalArgumentException(NativeBridge.decode(12771));
         }
         if (deviceCredentialAllowed && errorCallback == null) {
            throw new IllegalArgumentException(NativeBridge.decode(12772));
         }
         if (description == null) {
            throw new IllegalArgumentException(NativeBridge.decode(12773));
         }
         // A non-null result callback selects the result subclass; any other builder that passes
         // the checks yields the confirm subclass.
         return resultCallback != null ? new ResultBiometricAuthHandler(this) : new ConfirmBiometricAuthHandler(this);
      }

      public final BaseActivity getActivity() {
         return activity;
      }

      public final CharSequence getDescription() {
         return description;
      }

      public final CharSequence getTitle() {
         return title;
      }

      @SuppressWarnings("unchecked")
      public final BinaryFunction<Integer, CharSequence, Unit> getErrorCallback() {
         return (BinaryFunction<Integer, CharSequence, Unit>) errorCallback;
      }

      @SuppressWarnings("unchecked")
      public final UnaryFunction<byte[], Unit> getResultCallback() {
         return (UnaryFunction<byte[], Unit>) resultCallback;
      }

      public final Function0<Unit> getConfirmCallback() {
         return confirmCallback;
      }

      public final Function0<Unit> getFallbackCallback() {
         return fallbackCallback;
      }

      public final ActionConfig getActionConfig() {
         return actionConfig;
      }

      public final boolean isDeviceCredentialAllowed() {
         return deviceCredentialAllowed;
      }

      public final Builder setTitle(CharSequence title) {
         this.title = title;
         return this;
      }

      public final Builder setErrorCallback(BinaryFunction<? super Integer, ? super CharSequence, Unit> errorCallback) {
         this.errorCallback = errorCallback;
         return this;
      }

      public final Builder setResultCallback(UnaryFunction<? super byte[], Unit> resultCallback) {
         this.resultCallback = resultCallback;
         return this;
      }

      public final Builder setConfirmCallback(Function0<Unit> confirmCallback) {
         this.confirmCallback = confirmCallback;
         return this;
      }

      public final Builder setActionConfig(ActionConfig actionConfig) {
         this.actionConfig = actionConfig;
         return this;
      }

      public final Builder setDeviceCredentialAllowed(boolean deviceCredentialAllowed) {
         this.deviceCredentialAllowed = deviceCredentialAllowed;
         return this;
      }
   

      private KeyPair2 cryptoObject;

      /** The key material the prompt unlocks. */
      public final Builder setCryptoObject(KeyPair2 cryptoObject) {
         this.cryptoObject = cryptoObject;
         return this;
      }

      public final KeyPair2 getCryptoObject() {
         return cryptoObject;
      }

      /** What runs when the user picks the prompt's negative (cancel) button. */
      public final Builder setNegativeCallback(Function0<Unit> negativeCallback) {
         // Shares the fallback slot with setDescription, so whichever of the two is called last
         // decides what runs on the negative button.
         this.fallbackCallback = negativeCallback;
         return this;
      }
   }
}
