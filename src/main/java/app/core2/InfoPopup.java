/*
 * Builds and runs the content of a popup dialog: a Builder collects texts, listeners and flags,
 * build checks type and title, and the InfoPopup constructor hands the builder to applyBuilder,
 * which copies every setting, inflates the layout and wires the views. The OK button, the cancel
 * link and an optional timer are the three ways out; each fires or clears the matching listener
 * and may dismiss the inherited dialog. The popup type picks the icon, the divider colour and an
 * id for a hidden text view. Equality and hashing use the copied settings, not the listeners or
 * views.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Objects;
import java.util.Timer;

/**
 * Popup content with a title, description, typed icon and optional OK and cancel actions, created from a {@link Builder}.
 */

public class InfoPopup extends PopupBase {
    /**
     * Root of the inflated default_popup_layout; it and every other view stay null until
     * applyBuilder runs, so after the no-argument constructor getView returns null.
     */
    public RelativeLayout popupView;
    private ImageView iconView;
    /**
     * Made visible only when an error code other than -1 was given.
     */
    public LinearLayout errorCodeLayout;
    private TextView errorCodeText;

    private View dividerView;
    /**
     * Minimum hold for the OK button's long press, in milliseconds: a release more than 6000 ms
     * after the press fires longPressListener.
     */
    private final Integer longPressMillis = 6000;
    private TextView titleView;
    private TextView descriptionView;
    private Button okButton;
    private TextView cancelView;

    private TextView hiddenText;

    private String title;
    private ActionCallback confirmListener;
    private CancelListener cancelListener;
    private TimeoutListener timeoutListener;

    /**
     * Created only when the builder turned the timer on; the OK and cancel paths test it for null
     * before cancelling it.
     */
    private Timer timer;
    /**
     * Taken from the application instance when the object is created, so that instance and its
     * TimerHelper are needed even by the no-argument constructor.
     */
    private TimerHelper scheduler = FeidApplication.getInstance().getTimerHelper();

    private PopupType type;
    private CharSequence description;

    private long timeoutMillis;

    private int iconResId;
    /**
     * -1 means no error code; any other value is shown in the error-code row.
     */
    private int errorCode = -1;
    /**
     * Time of the latest ACTION_DOWN on the OK button, compared against the time of ACTION_UP.
     */
    private long lastPressTime = 0L;

    private boolean hasTimer;
    private boolean okHidden;
    private LongPressListener longPressListener;
    private boolean animateOnOk = false;
    /**
     * Copied from Builder.getFlags, which returns 0 for every builder, and read only by equals and
     * hashCode.
     */
    private int variant;
    /**
     * When false, neither the OK path nor the cancel link dismisses the dialog, though their
     * listeners still run.
     */
    private boolean dismissOnCancel = true;

    private String okText;
    private String cancelText;

    /**
     * Timer path: notifies timeoutListener first, then dismisses the dialog, then cancels the
     * timer through the scheduler. Neither the confirm nor the cancel listener runs here, and
     * dismissOnCancel is not consulted.
     */
    private void onTimerExpired() {
        if (timeoutListener != null) {
            timeoutListener.onTimeout();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        scheduler.cancelTimer(timer);
    }

    /**
     * OK path. Cancelling the timer and clearing timeoutListener first means that if the scheduled
     * task still runs, onTimerExpired finds no listener to notify; then confirmListener runs and
     * the dialog closes if dismissOnCancel allows.
     */
    private void dismissPopup() {
        if (timer != null) {
            scheduler.cancelTimer(timer);
        }
        if (timeoutListener != null) {
            timeoutListener = null;
        }
        if (confirmListener != null) {
            confirmListener.onAction();
        }
        if (dialog != null && dismissOnCancel) {
            dialog.dismiss();
        }
    }

    public interface LongPressListener {
        void onLongPress();
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ActionCallback {
        void onAction();
    }

    /** A confirm action given as a plain lambda. */
    public interface Action extends ActionCallback {
    }

    /** A confirm action named for what it confirms. */
    public interface ConfirmListener extends ActionCallback {
        /**
         * Implementors supply onConfirm; the default onAction below forwards to it, so a
         * ConfirmListener fits anywhere an ActionCallback is taken.
         */
        void onConfirm();

        @Override
        default void onAction() {
            onConfirm();
        }
    }

    /** Told when the popup is closed without confirming. */
    public interface DismissListener extends CancelListener {
        /**
         * Reached through the default onCancel below, so the popup calls it when the cancel link
         * is tapped.
         */
        void onDismiss();

        @Override
        default void onCancel() {
            onDismiss();
        }
    }

    /**
     * All setup happens in applyBuilder; Builder.build calls this constructor and then applies
     * cancelable.
     */
    public InfoPopup(Builder builder) {
        applyBuilder(builder);
    }

    public InfoPopup() {
    }

    @Override
    public View getView() {
        return popupView;
    }

    /**
     * Reads most settings through the Builder's static getters, then inflates the layout and wires
     * each view in turn. The timer is scheduled inside this method, so a timeout counts from this
     * call.
     */
    public void applyBuilder(Builder builder) {
        title = builder.title;
        description = Builder.getDescription(builder);
        confirmListener = Builder.getConfirmListener(builder);
        cancelListener = Builder.getCancelListener(builder);
        longPressListener = Builder.getLongPressListener(builder);
        timeoutListener = Builder.getTimeoutListener(builder);
        errorCode = Builder.getErrorCode(builder);
        okHidden = Builder.isOkHidden(builder);
        hasTimer = Builder.hasTimer(builder);
        timeoutMillis = Builder.getTimeoutMillis(builder);
        animateOnOk = Builder.isAnimateOnOk(builder);
        dismissOnCancel = Builder.isDismissOnCancel(builder);
        variant = Builder.getFlags(builder);
        okText = Builder.getOkText(builder);
        cancelText = Builder.getCancelText(builder);
        type = builder.type;

        // Inflated with no parent and from the application context rather than an activity, so the
        // root starts out unattached.
        popupView = (RelativeLayout) LayoutInflater.from(FeidApplication.getInstance().getAppContext()).inflate(R.layout.default_popup_layout, null);

        titleView = popupView.findViewById(R.id.popup_title);
        // A null title or description leaves whatever text the layout defines.
        if (title != null) {
            titleView.setText(title);
        }

        descriptionView = popupView.findViewById(R.id.popup_description);
        if (description != null) {
            descriptionView.setText(description);
        }

        // Example: with the default 2000 ms and enableTimer, onTimerExpired is due two seconds
        // after build, whether or not the popup is on screen yet.
        if (hasTimer) {
            timer = new Timer();
            scheduler.scheduleDelayed(timer, timeoutMillis, this::onTimerExpired);
        }


        okButton = popupView.findViewById(R.id.popup_btn_ok);

        // A hidden OK button gets no click or touch listener, so confirmListener and
        // longPressListener can then never run.
        if (okHidden) {
            okButton.setVisibility(View.GONE);
        } else {
            if (okText != null) {
                okButton.setText(okText);
            }

            okButton.setOnClickListener(view -> {
                // With animateOnOk, the first tap clears clickable so the animation starts once;
                // the icon turns 360*4 = 1440 degrees and fades to alpha 0.5 over 3500 ms, and
                // dismissPopup runs at the end. iconView is assigned further down, which is fine
                // because this lambda runs only on a click.
                if (animateOnOk && okButton.isClickable()) {
                    okButton.setClickable(false);
                    iconView.animate().setDuration(3500).rotation(360 * 4).alpha(0.5f).setInterpolator(new AccelerateInterpolator()).withEndAction(this::dismissPopup).start();
                } else {
                    dismissPopup();
                }
            });

            if (longPressListener != null) {
                // Returning false on ACTION_DOWN and on short releases lets normal click handling
                // go on; only a release held longer than longPressMillis returns true, which keeps
                // that release from also producing a click. Example: down at 0 ms, up at 6500 ms
                // gives 6500 > 6000, so onLongPress runs; exactly 6000 ms does not count.
                okButton.setOnTouchListener((view, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastPressTime = System.currentTimeMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (System.currentTimeMillis() - lastPressTime > longPressMillis) {
                            longPressListener.onLongPress();
                            return true;
                        }
                    }
                    return false;
                });
            }
        }

        cancelView = popupView.findViewById(R.id.popup_link_cancel);
        // The link is made visible only when text exists; otherwise it keeps the layout's own
        // visibility, while the click listener below is set either way.
        if (cancelText != null) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
        }

        // Mirrors dismissPopup but calls cancelListener instead of confirmListener;
        // timeoutListener is cleared first so onTimerExpired has nothing to notify after a cancel.
        cancelView.setOnClickListener(view -> {
            if (timer != null) {
                scheduler.cancelTimer(timer);
            }
            if (timeoutListener != null) {
                timeoutListener = null;
            }
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (dialog != null && dismissOnCancel)
                dialog.dismiss();
        });

        iconView = popupView.findViewById(R.id.imageView_popupIcon);
        dividerView = popupView.findViewById(R.id.popup_divider);
        hiddenText = popupView.findViewById(R.id.hiddenTextView);

        // type must not be null: a switch on a null enum throws NullPointerException, which build
        // guards against but a direct InfoPopup(builder) call does not. The hidden text view's id
        // is replaced per type, so later lookups must use popup_success, popup_info, popup_error
        // or popup_warning rather than hiddenTextView.
        switch (type) {
            case SUCCESS:
                hiddenText.setText(NativeBridge.___78(8108));
                hiddenText.setId(R.id.popup_success);
                iconResId = R.drawable.success_popup_icon;
                dividerView.setBackgroundColor(MediaSessionCompat.getColor(R.color.colorGreenMid));
                break;
            case INFO:
                hiddenText.setText(NativeBridge.___78(8105));
                hiddenText.setId(R.id.popup_info);
                iconResId = R.drawable.info_popup_icon;
                dividerView.setBackgroundColor(MediaSessionCompat.getColor(R.color.colorIndigoLight));
                break;
            case ERROR:
                hiddenText.setText(NativeBridge.___78(8106));
                hiddenText.setId(R.id.popup_error);
                iconResId = R.drawable.error_popup_icon;
                dividerView.setBackgroundColor(MediaSessionCompat.getColor(R.color.colorOrangeDark));
                break;
            case WARNING:
                hiddenText.setText(NativeBridge.___78(8107));
                hiddenText.setId(R.id.popup_warning);
                iconResId = R.drawable.warning_popup_icon;
                dividerView.setBackgroundColor(MediaSessionCompat.getColor(R.color.colorOrangeLight));
                break;
        }

        iconView.setImageResource(iconResId);

        errorCodeText = popupView.findViewById(R.id.popup_errorCode);
        errorCodeLayout = popupView.findViewById(R.id.linearLayout_errorCode);

        // Example: setErrorCode(42) writes "42" and shows the row; the default -1 leaves the row
        // as the layout defines it.
        if (errorCode != -1) {
            errorCodeText.setText(String.valueOf(errorCode));
            errorCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass rather than instanceof means a subclass instance never equals a plain
        // InfoPopup. Listeners, views, the timer and iconResId are left out, so popups with the
        // same texts and flags but different callbacks compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        InfoPopup otherPopup = (InfoPopup) other;
        return errorCode == otherPopup.errorCode && variant == otherPopup.variant && animateOnOk == otherPopup.animateOnOk
                && dismissOnCancel == otherPopup.dismissOnCancel && hasTimer == otherPopup.hasTimer
                && Objects.equals(timeoutMillis, otherPopup.timeoutMillis) && okHidden == otherPopup.okHidden
                && Objects.equals(title, otherPopup.title) && Objects.equals(description, otherPopup.description)
                && Objects.equals(okText, otherPopup.okText) && Objects.equals(cancelText, otherPopup.cancelText)
                && type == otherPopup.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two consistent.
        return Objects.hash(errorCode, title, description, okText, cancelText, variant, type, animateOnOk, dismissOnCancel,
                okHidden, hasTimer, timeoutMillis);
    }

    /**
     * build throws IllegalArgumentException when type is null or MediaSessionCompat.isNullOrEmpty(title) is
     * true. The Res setters resolve their text at call time and overwrite any text set earlier.
     */
    public static class Builder {
        public String title;
        private CharSequence description;
        private ActionCallback confirmListener;
        private CancelListener cancelListener;
        private LongPressListener longPressListener;
        private TimeoutListener timeoutListener;
        private boolean okHidden = false;
        private boolean hasTimer = false;
        private boolean animateOnOk = false;
        private boolean dismissOnCancel = true;
        /**
         * Not copied by applyBuilder; build passes it to setCancelable after the popup exists.
         */
        private boolean cancelable = true;
        public PopupType type;
        /**
         * Auto-close delay in milliseconds, used only when hasTimer is set.
         */
        private long timeoutMillis = 2000L;

        private int errorCode = -1;
        private String okText;
        private String cancelText;

        public Builder(PopupType type) {
            this.type = type;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAnimateOnOk(boolean value) {
            this.animateOnOk = value;
            return this;
        }

        public Builder setDismissOnCancel(boolean value) {
            this.dismissOnCancel = value;
            return this;
        }

        public Builder setErrorCode(int code) {
            this.errorCode = code;
            return this;
        }

        public Builder setConfirmListener(ActionCallback listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelRes(int res) {
            this.cancelText = MediaSessionCompat.getString(res);
            return this;
        }

        public Builder setTitleRes(int res) {
            this.title = MediaSessionCompat.getString(res);
            return this;
        }

        public Builder enableTimer() {
            this.hasTimer = true;
            return this;
        }

        public Builder setDescriptionRes(int res) {
            this.description = MediaSessionCompat.getString(res);
            return this;
        }

        public Builder setTimeoutMillis(long delay) {
            this.timeoutMillis = delay;
            return this;
        }

        public Builder setOkRes(int res) {
            this.okText = MediaSessionCompat.getString(res);
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        /**
         * Setting a timeout listener also turns the timer on, so the popup closes itself after
         * timeoutMillis.
         */
        public Builder setTimeoutListener(TimeoutListener listener) {
            this.hasTimer = true;
            this.timeoutListener = listener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setLongPressListener(LongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Builder hideOkButton() {
            this.okHidden = true;
            return this;
        }

        // The builder's other names for the same settings, as the screens call them.

        public Builder setTitle(int res) {
            // Each alias writes the same field as its target, so the last call wins: setTitle("A")
            // then setTitle(R.string.x) leaves the resource text.
            return setTitleRes(res);
        }

        public Builder setDescription(int res) {
            return setDescriptionRes(res);
        }

        public Builder setMessage(int res) {
            return setDescriptionRes(res);
        }

        public Builder setMessage(String message) {
            return setDescription(message);
        }

        public Builder setButtonText(int res) {
            return setOkRes(res);
        }

        public Builder setButtonText(String text) {
            return setOkText(text);
        }

        public Builder setPositiveButton(int res) {
            return setOkRes(res);
        }

        public Builder setPrimaryButtonText(String text) {
            return setOkText(text);
        }

        public Builder setPrimaryButtonText(int res) {
            return setOkRes(res);
        }

        public Builder setSecondaryButtonText(int res) {
            return setCancelRes(res);
        }

        public Builder setSecondaryButtonText(String text) {
            return setCancelText(text);
        }

        public Builder setCloseText(int res) {
            return setCancelRes(res);
        }

        public Builder setActionButton(int res) {
            return setOkRes(res);
        }

        public Builder setActionButtonRes(int res) {
            return setOkRes(res);
        }

        public Builder setActionButtonText(int res) {
            return setOkRes(res);
        }

        public Builder setActionText(int res) {
            return setOkRes(res);
        }

        public Builder setButton(int res) {
            return setOkRes(res);
        }

        public Builder setButtonRes(int res) {
            return setOkRes(res);
        }

        public Builder setButtonTextRes(int res) {
            return setOkRes(res);
        }

        public Builder setOkButtonText(int res) {
            return setOkRes(res);
        }

        public Builder setPositiveButtonRes(int res) {
            return setOkRes(res);
        }

        public Builder setPrimaryButtonTextRes(int res) {
            return setOkRes(res);
        }

        public Builder setCancelButton(int res) {
            return setCancelRes(res);
        }

        public Builder setCancelButtonText(int res) {
            return setCancelRes(res);
        }

        public Builder setLink(int res) {
            return setCancelRes(res);
        }

        public Builder setLinkRes(int res) {
            return setCancelRes(res);
        }

        public Builder setLinkText(int res) {
            return setCancelRes(res);
        }

        public Builder setLinkTextRes(int res) {
            return setCancelRes(res);
        }

        public Builder setNegativeButton(int res) {
            return setCancelRes(res);
        }

        public Builder setNegativeButtonRes(int res) {
            return setCancelRes(res);
        }

        public Builder setNegativeText(int res) {
            return setCancelRes(res);
        }

        public Builder setLink(String text) {
            return setCancelText(text);
        }

        public Builder setBody(String text) {
            return setDescription(text);
        }

        public Builder setContent(int res) {
            return setDescriptionRes(res);
        }

        public Builder setLinkListener(CancelListener listener) {
            return setCancelListener(listener);
        }

        /** The neutral action is the popup's link (the cancel text). */
        public Builder setNeutralListener(CancelListener listener) {
            return setCancelListener(listener);
        }

        /**
         * The int is widened to long for setDuration, which also turns the timer on.
         */
        public Builder setDismissDelay(int millis) {
            return setDuration(millis);
        }

        public Builder autoDismiss() {
            return enableTimer();
        }

        /** Runs the listener when the popup closes itself after its timer (same as setTimeoutListener). */
        public Builder setOnDismiss(TimeoutListener listener) {
            return setTimeoutListener(listener);
        }

        public Builder setAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setActionCallback(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setActionListener(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setButtonAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setOnAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setOnButtonClick(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setOnConfirm(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setOnOkAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setOnPrimaryAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setPositiveAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setPositiveListener(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setPrimaryAction(ActionCallback action) {
            return setConfirmListener(action);
        }

        public Builder setListener(ConfirmListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setCancelCallback(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setNegativeAction(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnCancel(CancelListener listener) {
            return setCancelListener(listener);
        }

        /**
         * Wraps the ActionCallback in a CancelListener through a method reference, so the action
         * runs when the cancel link is tapped, not the OK button.
         */
        public Builder setOnCancelListener(ActionCallback action) {
            return setCancelListener(action::onAction);
        }

        public Builder setOnClose(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setLinkAction(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnLinkClick(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setSecondaryAction(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnDismissAction(CancelListener listener) {
            return setCancelListener(listener);
        }

        public Builder setDismissListener(DismissListener listener) {
            return setCancelListener(listener);
        }

        /** The hidden action is the long press on the OK button. */
        public Builder setHiddenAction(LongPressListener listener) {
            return setLongPressListener(listener);
        }

        public Builder hideActions() {
            return hideOkButton();
        }

        /** Only the OK button is shown. */
        public Builder singleButton() {
            // Clearing cancelText only stops applyBuilder from setting the link text and making it
            // visible; the link still gets its click listener and keeps the layout's own
            // visibility.
            this.cancelText = null;
            return this;
        }

        public Builder setDismissible(boolean value) {
            return setDismissOnCancel(value);
        }

        /** The popup closes by itself after the default delay. */
        public Builder setAutoDismiss() {
            return enableTimer();
        }

        /** The popup closes by itself after the given delay. */
        public Builder setDuration(long millis) {
            enableTimer();
            return setTimeoutMillis(millis);
        }

        /**
         * Resets dismissOnCancel and cancelable to their defaults; every other setting stays as it
         * was.
         */
        public Builder setDefaultOptions() {
            this.dismissOnCancel = true;
            this.cancelable = true;
            return this;
        }

        public Builder setCancelable() {
            return setCancelable(true);
        }

        /** Whether back and a tap outside may close the popup. */
        public Builder setCancelable(boolean value) {
            this.cancelable = value;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean value) {
            return setCancelable(value);
        }

        /** A persistent popup stays until one of its buttons is used. */
        public Builder setPersistent(boolean value) {
            // Inverts the flag: setPersistent(true) stores cancelable false.
            return setCancelable(!value);
        }

        public InfoPopup build() {
            // Checked before the constructor runs, so a rejected builder inflates no views and
            // schedules no timer.
            if (this.type == null || MediaSessionCompat.isNullOrEmpty(title)) {
                throw new IllegalArgumentException(NativeBridge.___78(10284));
            }
            InfoPopup popup = new InfoPopup(this);
            // Applied here because applyBuilder does not copy cancelable.
            popup.setCancelable(cancelable);
            return popup;
        }

        public static CharSequence getDescription(Builder builder) {
            return builder.description;
        }

        public static ActionCallback getConfirmListener(Builder builder) {
            return builder.confirmListener;
        }

        public static CancelListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static LongPressListener getLongPressListener(Builder builder) {
            return builder.longPressListener;
        }

        public static TimeoutListener getTimeoutListener(Builder builder) {
            return builder.timeoutListener;
        }

        public static boolean isOkHidden(Builder builder) {
            return builder.okHidden;
        }

        public static boolean hasTimer(Builder builder) {
            return builder.hasTimer;
        }

        public static long getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static int getErrorCode(Builder builder) {
            return builder.errorCode;
        }

        /**
         * Ignores its argument and returns 0, so every popup's variant is 0.
         */
        public static int getFlags(Builder builder) {
            return 0;
        }

        public static boolean isAnimateOnOk(Builder builder) {
            return builder.animateOnOk;
        }

        public static boolean isDismissOnCancel(Builder builder) {
            return builder.dismissOnCancel;
        }

        public static String getOkText(Builder builder) {
            return builder.okText;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }
    }
}
