package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a seamless experience when using secure input methods
 */
public final class SecureEditText extends EditText
{
    /**
     * Every editor attached to a window is listed here so that refreshAll can re-check them all;
     * entries are added in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private static List<SecureEditText> instances = new ArrayList<>();
    private BaseKeyboard keyboard = null;
    private String lastInputMethod = "";
    /**
     * Boxed Booleans that start non-null; passing null to their setters would make the later
     * unboxing in conditions throw.
     */
    private Boolean inAppKeyboard = false, autoShow = true, forceHidden = false, forceVisible = false;
    private boolean allowKeyboard = false, warned = false, keyboardVisible = false, keyboardAttached = false;
    private List<InputListener> listeners = new ArrayList<>();
    private String language = "";
    private Activity activity = null;
    private int containerId = 0;
    private ViewGroup container = null;
    private Boolean warnUntrusted = false;
    /**
     * One receiver per editor, registered on attach and unregistered on detach, so it must never
     * be registered twice without a detach in between.
     */
    private ImeChangeReceiver imeReceiver = new ImeChangeReceiver(this);

    /**
     * Create programmatically
     */
    public SecureEditText(Context context) {
        super(context);
        init();
    }

    /**
     * Inflate from XML
     */
    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Container lookup runs before init so the keyboard view is created with the container id
        // already known.
        loadContainerId(context, attrs);
        init();
    }

    /**
     * Inflate from XML
     */
    public SecureEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadContainerId(context, attrs);
        init();
    }

    /**
     * Provide host callback with a reference to an active input view.
     *
     * @param imm Input Method Manager (used by the caller)
     *
     * @return First view that is listening for input
     */
    private View findActiveView(InputMethodManager imm)
    {
        // The editor itself wins; otherwise the focused view of the activity is used if the input
        // method is serving it.
        if (imm.isActive(this))
        {
            return this;
        }

        if (findActivity() != null)
        {
            View currentFocus = findActivity().getCurrentFocus();

            if (currentFocus != null && imm.isActive(currentFocus))
            {
                return currentFocus;
            }
        }

        return null;
    }

    /**
     * Enable and disable automatic switching of keyboard type.
     *
     * @param enabled Automatic switch to and from in-app keyboard
     */
    public static Boolean setAutoShow(SecureEditText instance, Boolean enabled)
    {
        instance.autoShow = enabled;
        return enabled;
    }

    public static String getLanguage(SecureEditText secureEditText) {
        return secureEditText.language;
    }

    public static String setLanguage(SecureEditText secureEditText, String newLanguage) {
        secureEditText.language = newLanguage;
        return newLanguage;
    }

    /**
     * Initialize native module with current context.
     *
     * @param context The current application context
     */
    private static native void a(Context context);

    /**
     * Read the attributes from inflation.
     */
    private void loadContainerId(Context context, AttributeSet attrs)
    {
        // Read with a null namespace, so the attribute must be written without a prefix in the
        // layout XML.
        String containerReference = attrs.getAttributeValue(null, "keyboard_container_id");

        if(containerReference == null)
        {
            return;
        }

        // Strips a leading "@+" or "@", so "@+id/kb" becomes "id/kb"; getIdentifier then yields 0
        // when no such id exists, which hasContainer treats as no container.
        String containerName = containerReference.replaceAll("^@\\+", "").replaceAll("^@", "");
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        containerId = resources.getIdentifier(containerName, "id", packageName);
    }

    /**
     * Tell the instance whether or not the keyboard is allowed.
     */
    public static boolean setAllowKeyboard(SecureEditText editText, boolean enabled)
    {
        editText.allowKeyboard = enabled;
        return enabled;
    }

    /**
     * Force secure keyboard
     */
    public static Boolean setForceVisible(SecureEditText secureEditText, Boolean enabled) {
        secureEditText.forceVisible = enabled;
        return enabled;
    }

    /**
     * Query the module mode
     */
    private static native String b(Context context);

    /**
     * Detect if current input method is untrusted.
     */
    private static native boolean d(Context context);

    /**
     * Attach the in-app keyboard.
     *
     * @param instance The active instance
     */
    public static void attachKeyboardOf(SecureEditText instance) {
        instance.attachKeyboard();
    }

    /**
     * Check the current software keyboard and ensure that the proper input method is used.
     *
     * @param forceUpdate When true, nothing is switched unless the input method has changed
     */
    private void onInputMethodChanged(boolean forceUpdate)
    {
        String currentInputMethod = currentInputMethodId();

        // The warning only fires when the input method id differs from the last one seen, so the
        // same keyboard is not warned about twice in a row.
        if(warnUntrusted && !TextUtils.equals(currentInputMethod, lastInputMethod) && d(activity))
        {
            showUntrustedWarning();
        }

        // Avoid unnecessary changes to layout
        if(forceUpdate && TextUtils.equals(currentInputMethod, lastInputMethod))
        {
            // Storing the id here keeps lastInputMethod current even on the early return.
            lastInputMethod = currentInputMethod;
            return;
        }

        boolean untrusted = d(activity);

        // Switching happens only on a change of trust state, and only while autoShow is enabled;
        // with autoShow off the current keyboard type stays as it is.
        if(untrusted && ! inAppKeyboard)
        {
            if(autoShow) switchToInAppKeyboard();
        }
        else if(! untrusted && inAppKeyboard && autoShow)
        {
            switchToSystemKeyboard();
        }

        lastInputMethod = currentInputMethod;
    }

    public static boolean setWarned(SecureEditText secureEditText, boolean newWarned) {
        secureEditText.warned = newWarned;
        return newWarned;
    }

    public static Activity getActivity(SecureEditText secureEditText) {
        return secureEditText.activity;
    }

    public static Boolean setForceHidden(SecureEditText secureEditText, Boolean newForceHidden) {
        secureEditText.forceHidden = newForceHidden;
        return newForceHidden;
    }

    private void hideKeyboard()
    {
        // Clears only the state bits of the soft input mode and keeps the adjust bits, so resize
        // or pan behaviour is preserved while the state becomes always hidden.
        activity.getWindow().setSoftInputMode((activity.getWindow().getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View activeView = findActiveView(imm);

        // Both the active view and this editor are hidden, because the input method may be serving
        // another focused view.
        if(activeView != null)
            imm.hideSoftInputFromWindow(activeView.getWindowToken(), 0);

        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        keyboardVisible = false;
    }

    /**
     * Checks all editors for input method changes.
     *
     * @param context Activity running the views
     */
    public static void refreshAll(Context context)
    {
        // The native module is given the context before any editor is checked, since the checks
        // below depend on it.
        a(context);

        for(SecureEditText secureEditText: instances)
        {
            // false here forces a full re-evaluation even when the input method id is unchanged.
            secureEditText.onInputMethodChanged(false);
        }
    }

    public static void notifyChanged(SecureEditText instance, boolean accessibilityActive)
    {
        instance.onInputMethodChanged(accessibilityActive);
    }

    /**
     * Get container to throw the keyboard into.
     */
    private ViewGroup findContainer()
    {
        // Priority to explicitly set container
        if(container != null) return container;
        // An id of 0 means no container was declared or it could not be resolved.
        if(containerId == 0) return null;

        // Start from the root view
        View container = getRootView();

        if(container == null) return null;

        // Find the matching view
        container = container.findViewById(containerId);

        if(container instanceof ViewGroup) return (ViewGroup) container;

        return null;
    }

    public static Boolean getInAppKeyboard(SecureEditText secureEditText) {
        return secureEditText.inAppKeyboard;
    }

    private void createKeyboardView() {
        if (activity == null) {
            activity = findActivity();
        }

        // Numeric, date/time and phone input classes get the numeric keyboard; every other class
        // gets the letter keyboard for the system language.
        keyboard = usesNumericInput() ? new NumericKeyboard(activity, this) : new LocalizedKeyboard(activity, getSystemLanguage(), this);
    }

    public static boolean isKeyboardAllowed(SecureEditText secureEditText) {
        return secureEditText.allowKeyboard;
    }

    private void attachKeyboard()
    {
        // The in-app keyboard is only attached while this editor has focus and a container is
        // configured.
        if(activity == null || keyboard == null || ! hasContainer() || ! isFocused())
        {
            return;
        }
        else if(getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS)
        {
            return;
        }

        ViewGroup container = findContainer();

        if(container == null)
        {
            return;
        }

        ViewParent existingParent = keyboard.getParent();

        if(existingParent == container)
        {
            // Already attached to this container
            keyboardAttached = true;
            return;
        }

        // Detach from other container, if detachment was not completed
        if(existingParent != null && existingParent instanceof ViewGroup)
        {
            ((ViewGroup) existingParent).removeView(keyboard);
        }

        // The container is expected to hold a single child; any other view in it is replaced by
        // the keyboard.
        View currentlyVisible = container.getChildAt(0);

        if(currentlyVisible == null)
        {
            if(keyboard.getParent() == null)
            {
                container.addView(keyboard);
                keyboard.onAttached();
                keyboard.showLetters();
            }
        }
        else if(!currentlyVisible.equals(keyboard))
        {
            if(keyboard.getParent() == null)
            {
                container.removeAllViews();
                container.addView(keyboard);
                keyboard.onAttached();
                keyboard.showLetters();
            }
        }

        keyboardAttached = true;
    }

    public static void switchToSystemKeyboardOf(SecureEditText editText) {
        editText.switchToSystemKeyboard();
    }

    public static void hideKeyboardOf(SecureEditText editText) {
        editText.hideKeyboard();
    }

    /**
     * Get reference to the known host language
     *
     * @return The language code of the system configuration
     */
    private static String getSystemLanguage()
    {
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    public static void detachKeyboardOf(SecureEditText editText) {
        editText.detachKeyboard();
    }

    public static void showKeyboardOf(SecureEditText editText) {
        editText.showKeyboard();
    }

    public static List listenersOf(SecureEditText editText) {
        return editText.listeners;
    }

    private void switchToSystemKeyboard()
    {
        // The visibility is captured before detaching, because detaching clears keyboardAttached.
        boolean wasFocused = isKeyboardShowing();
        inAppKeyboard = false;
        detachKeyboard();

        if(wasFocused)
        {
            showKeyboard();
        }
    }

    /**
     * Check if the instance contains anything but a NULL reference in the keyboard container ID.
     *
     * @return Boolean indicating whether this instance should be able to display a keyboard
     */
    private boolean hasContainer()
    {
        return container != null || containerId != 0;
    }

    public static boolean isWarned(SecureEditText secureEditText) {
        return secureEditText.warned;
    }

    public static void switchToInAppOf(SecureEditText editText) {
        editText.switchToInAppKeyboard();
    }

    /**
     * Set up the keyboard state, listeners and keyboard view.
     */
    private void init()
    {
        // Returning here on a non-activity context leaves keyboard null; the later handlers check
        // for that and do nothing.
        if(activity == null)
        {
            activity = findActivity();
        }

        if(activity == null)
        {
            return;
        }

        // Fixed keyboard state takes priority over automatic detection
        if(forceHidden)
        {
            inAppKeyboard = false;
        }
        else if(forceVisible)
        {
            inAppKeyboard = true;
        }
        else if(autoShow)
        {
            inAppKeyboard = d(activity);
        }

        lastInputMethod = currentInputMethodId();
        addTextChangedListener(new CharInsertWatcher(this));
        setOnTouchListener(new TouchFocusListener(this));
        createKeyboardView();
    }

    /**
     * Identify the current content context
     *
     * @return The current {@code Activity}
     */
    private Activity findActivity()
    {
        Context context = getContext();

        while(context instanceof ContextWrapper)
        {
            if(context instanceof Activity)
            {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * Warn the user about the current software keyboard.
     */
    private void showUntrustedWarning()
    {
        // Notify the user about this
        AlertDialog warning = new AlertDialog.Builder(activity).create();
        warning.setTitle("Untrusted keyboard");
        warning.setMessage("The software keyboard you are currently using is untrusted. We recommend that you switch to another keyboard.");
        warning.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new NoopClickListener(this));
        warning.show();
    }

    /**
     * Retrieve the identifier of the current input method.
     */
    private String currentInputMethodId()
    {
        // May return null when no default input method is set, so callers compare it null-safely.
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    private void detachKeyboard()
    {
        if(activity == null || keyboard == null || ! hasContainer())
        {
            return;
        }

        ViewGroup container = findContainer();

        if(container == null)
        {
            return;
        }

        // Remove any other keyboard
        container.removeAllViews();
        keyboardAttached = false;
    }

    private void switchToInAppKeyboard()
    {
        // The state is read before hideKeyboard, which resets keyboardVisible to false.
        boolean wasFocused = isKeyboardShowing();
        inAppKeyboard = true;
        hideKeyboard();

        if(wasFocused)
        {
            attachKeyboard();
        }
    }

    /**
     * Check the current input type of the view.
     *
     * @return Boolean indicating whether or not the current instance accepts numerical input
     */
    private boolean usesNumericInput()
    {
        int inputType = getInputType() & InputType.TYPE_MASK_CLASS;

        return inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_CLASS_DATETIME || inputType == InputType.TYPE_CLASS_PHONE;
    }

    private void showKeyboard()
    {
        // Mirrors hideKeyboard: only the state bits change, to always visible.
        activity.getWindow().setSoftInputMode((activity.getWindow().getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View activeView = findActiveView(imm);

        if(activeView != null)
            imm.showSoftInput(activeView, 0);

        imm.showSoftInput(this, 0);
        keyboardVisible = true;
    }

    /**
     * Hide keyboard (if there is any to be shown).
     */
    public final void requestHide()
    {
        if(activity == null)
        {
            return;
        }

        // Runs on the UI thread so callers on any thread can request hiding.
        HideKeyboardTask hideKeyboard = new HideKeyboardTask(this);
        activity.runOnUiThread(hideKeyboard);
    }

    public final void setContainer(ViewGroup container)
    {
        this.container = container;
    }

    public final void addListener(InputListener listener)
    {
        // Duplicate registrations are ignored, so each listener is held at most once.
        if(listeners.contains(listener))
        {
            return;
        }

        listeners.add(listener);
    }

    public final void setWarnUntrusted(boolean warn)
    {
        warnUntrusted = warn;
    }

    /**
     * Receive the package of the current enabled input method.
     *
     * @return "in-app" when the in-app keyboard is used, otherwise the package of the current input method,
     *         or an empty string if it is not among the enabled ones.
     */
    public final String getInputMethodPackage()
    {
        if(inAppKeyboard)
        {
            return "in-app";
        }

        // The literal matches Settings.Secure.DEFAULT_INPUT_METHOD.
        String currentIme = Settings.Secure.getString(getContext().getContentResolver(), "default_input_method");
        InputMethodManager imManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> list = imManager.getEnabledInputMethodList();

        for(InputMethodInfo i : list)
        {
            if(i.getId().equals(currentIme))
            {
                return i.getPackageName();
            }
        }

        // An empty string means the current input method is not among the enabled ones.
        return "";
    }

    public final void removeListener(InputListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Get registered listeners.
     */
    public final List<InputListener> getListeners()
    {
        return listeners;
    }

    /**
     * Asynchronously hide any visible interface related to the instance.
     */
    public final void requestDetach()
    {
        if(activity == null)
        {
            return;
        }

        CheckDetachTask detachTask = new CheckDetachTask(this);
        activity.runOnUiThread(detachTask);
    }

    /**
     * Check whether or not the current instance displays a keyboard.
     *
     * @return True if the system keyboard is shown or the in-app keyboard is attached
     */
    public final boolean isKeyboardShowing()
    {
        return keyboardVisible || keyboardAttached;
    }

    /**
     * Apply the native mode, keep the cursor at the end and listen for input method changes.
     */
    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        if(activity == null)
        {
            return;
        }

        // Only the exact values "global" and "in-app" trigger a mode; any other value leaves the
        // state unchanged.
        String mode = b(activity);

        if(mode.equals("global")) requestGlobalMode();
        if(mode.equals("in-app")) requestInAppMode();

        // Keep the cursor at end of text
        Selection.setSelection(getText(), length());

        // Registered through the activity, so it must be unregistered through the same activity in
        // onDetachedFromWindow.
        activity.registerReceiver(imeReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));

        instances.add(this);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if(activity == null)
        {
            return;
        }

        // Detaching is queued to the UI thread and so runs after this method returns.
        requestDetach();
        activity.unregisterReceiver(imeReceiver);
        instances.remove(this);
    }

    /**
     * Manage in-app keyboard depending on the editor focus state.
     *
     * @param focused Boolean indicating whether or not the focus was gained or lost
     * @param direction The direction of the focus move (2 indicates FORWARD)
     * @param previouslyFocusedRect Optional rectangle which includes the previously focused view
     */
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if(activity == null || keyboard == null)
        {
            return;
        }

        // The layout is refreshed on every focus change in case the system language changed while
        // the editor was unfocused.
        keyboard.onLanguageChanged(getSystemLanguage());

        if(focused)
        {
            Selection.setSelection(getText(), length());
        }

        onInputMethodChanged(false);

        // Called again after onInputMethodChanged so that an already in-app editor hides the
        // system keyboard once it gains focus.
        if(inAppKeyboard)
        {
            switchToInAppKeyboard();
        }

        // Show the keyboard on focus gain unless focus moved forward
        if(focused)
        {
            // On forward focus moves the keyboard is not requested.
            if(direction != View.FOCUS_FORWARD)
            {
                requestShowKeyboard();
            }
        }
        else
        {
            requestDetach();
        }
    }

    /**
     * Detect back button press while in-app keyboard is displayed
     *
     * @param key Key identifier
     * @param event The event that is crossed
     */
    @Override
    public final boolean onKeyPreIme(int key, KeyEvent event)
    {
        // Don't interfere if there is an external or no keyboard visible
        if(key != KeyEvent.KEYCODE_BACK || !inAppKeyboard)
        {
            // Returning false lets the back key go on to the system input method and the activity.
            return false;
        }

        // Don't interfere if the in-app keyboard is not displayed
        boolean shouldKill = keyboardAttached;

        // Remove the keyboard if back was pressed
        if(shouldKill)
        {
            requestDetach();
        }

        return shouldKill;
    }

    public final void requestInAppMode()
    {
        if(activity == null)
        {
            return;
        }

        StateSetTask onHygiene = new StateSetTask(this);
        activity.runOnUiThread(onHygiene);
    }

    public final void requestGlobalMode()
    {
        if(activity == null)
        {
            return;
        }

        StateResetTask onHygiene = new StateResetTask(this);
        activity.runOnUiThread(onHygiene);
    }

    public final void requestShowKeyboard()
    {
        if(activity == null)
        {
            return;
        }

        ServiceOwner showTask = new ServiceOwner(this);
        activity.runOnUiThread(showTask);
    }
}
