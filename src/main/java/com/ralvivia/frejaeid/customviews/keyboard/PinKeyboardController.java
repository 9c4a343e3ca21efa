/*
 * Connects a FrejaEidKeyboardView to EditText fields so that the custom keypad, rather than the
 * system keyboard, edits PIN input. Its key listener picks a target field: the embedded pinField
 * if one exists, otherwise the EditText that has focus. Codes -1 and -2 are handled specially, and
 * any other code is entered into that field. After each edit, the OK button is enabled and the
 * PinFilledListener is told once the text reaches six characters. Code -2 moves focus through
 * focusIds in attach order; after the last field it calls the dismiss listener and hides the
 * keypad. Focus, click and touch listeners on the attached fields show or hide the keypad.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.FeidPinEditText;
import com.ralvivia.frejaeid.customviews.FeidPinKeyboardEditText;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

import app.core2.ResourceUtils;

public class PinKeyboardController {
    private FrejaEidKeyboardView keyboardView;
    private KeyboardView.OnKeyboardActionListener keyListener;
    private Activity activity;
    /**
     * Field ids in the order attachPinFields received them, and code -2 walks them in that order.
     * If an id appears twice, indexOf finds its first entry.
     */
    private List<Integer> focusIds = new ArrayList();
    private KeyboardDismissListener dismissListener;
    private KeyboardVisibilityListener visibilityListener;
    private FeidPinKeyboardEditText pinField;
    private View embeddedView;
    private PinFilledListener pinListener;

    /**
     * Needs keyboardView to be set, which both constructors do before initialize.
     */
    public static void setOkEnabled(PinKeyboardController controller, Boolean enabled) {
        controller.keyboardView.setOkButtonEnabled(enabled);
    }

    /**
     * With embedded true, the PIN field inside the keyboard view is attached and becomes the fixed
     * target of every key. Otherwise pinField and embeddedView stay null, and keys go to whichever
     * EditText has focus.
     */
    private void initialize(boolean embedded) {
        if (embedded) {
            this.embeddedView = this.keyboardView.findViewById(R.id.embededKeyboardEditTextView);
            this.embeddedView.setVisibility(View.VISIBLE);
            // attachPinFields looks in the activity first and then in the keyboard view, so this
            // id, which lives in the keyboard view, is still found.
            this.attachPinFields(R.id.general_textField_keyboard_enterPin);
            this.pinField = this.keyboardView.findViewById(R.id.general_textField_keyboard_enterPin);
            // TYPE_NULL replaces the input type that attachPinFields just set, including its
            // no-suggestions flag, so the system keyboard is not offered for this field.
            this.pinField.setInputType(InputType.TYPE_NULL);
            pinField.setCharacterCounterLabel((TextView) embeddedView.findViewById(R.id.custom_keyboard_character_counter));
        }

        // keyListener must already exist at this point, which is why both constructors build it
        // before calling initialize.
        this.keyboardView.setCallbackListener(this.keyListener);
        // A tap on the keyboard container outside the buttons hides the keypad, which also clears
        // the PIN.
        this.keyboardView.containerClickListener = (v) -> this.hideKeyboard();

        // OK starts disabled and is enabled only once a field holds six characters.
        this.keyboardView.setOkButtonEnabled(false);
    }

    public void resetPinHint() {
        // This needs embedded mode, because embeddedView and pinField are null otherwise;
        // hideKeyboard calls it only when pinField is set.
        embeddedView.setBackgroundColor(ResourceUtils.getColor(FeidApplication.getInstance().getAppContext(), R.color.colorIndigoDark));

        EditText edit = this.pinField;
        edit.setHint(edit.getResources().getString(R.string.general_textField_keyboard_enterPin));
        edit.setHintTextColor(ResourceUtils.getColor(edit.getContext(), R.color.colorGray));
    }

    /**
     * These static getters let the anonymous key listener read the controller's private fields
     * through PinKeyboardController.this.
     */
    public static Activity getActivity(PinKeyboardController controller) {
        return controller.activity;
    }

    public static FeidPinKeyboardEditText getPinField(PinKeyboardController controller) {
        return controller.pinField;
    }

    public static KeyboardDismissListener getDismissListener(PinKeyboardController controller) {
        return controller.dismissListener;
    }

    public static List getFocusIds(PinKeyboardController controller) {
        return controller.focusIds;
    }

    public static PinFilledListener getPinListener(PinKeyboardController controller) {
        return controller.pinListener;
    }

    /**
     * setEnabled follows visibility, so a hidden keypad is also disabled; the visibility listener
     * is told on both paths.
     */
    private void setKeyboardVisible(boolean visible, View focusedView) {
        this.keyboardView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.keyboardView.setEnabled(visible);
        if (visible) {
            this.keyboardView.bringToFront();
            this.keyboardView.invalidate();

            if (this.visibilityListener != null) {
                this.visibilityListener.onShow();
            }
            // The system soft keyboard can only be hidden with a window token, so this step is
            // skipped when no view was passed, as from hideKeyboard or when pinField is null.
            if (focusedView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(NativeBridge.getString(28966));
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        } else {
            if (this.visibilityListener != null) {
                this.visibilityListener.onHide();
            }
        }
    }

    public void clearPin() {
        if (this.pinField != null) {
            // Without an embedded field there is nothing to clear, so this does nothing.
            this.pinField.clear();
        }

    }

    public int getKeyboardHeight() {
        // Before the first layout pass this is 0.
        return this.keyboardView.getHeight();
    }

    public byte[] getPinBytes() {
        // Returns null in non-embedded mode.
        return this.pinField != null ? this.pinField.getBytes() : null;
    }

    public void hideKeyboard() {
        // Hiding also clears the PIN, so entered digits do not outlive a dismissal.
        this.setKeyboardVisible(false, null);
        if (this.pinField != null) {
            this.pinField.clear();
            this.resetPinHint();
        }

    }

    public boolean isKeyboardShown() {
        // Only VISIBLE counts as shown; setKeyboardVisible hides the view with GONE.
        return this.keyboardView.getVisibility() == View.VISIBLE;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void attachPinFields(int... fieldIds) {
        // Each id must resolve in the activity or the keyboard view; if it resolves in neither,
        // edit is null and the listener calls below throw NullPointerException.
        for (int fieldId : fieldIds) {
            this.focusIds.add(fieldId);
            EditText edit = this.activity.findViewById(fieldId);
            if (edit == null) {
                edit = this.keyboardView.findViewById(fieldId);
            }

            // Gaining focus shows the keypad and losing it hides it; a click shows it even when
            // the field already has focus.
            edit.setOnFocusChangeListener((view, hasFocus) -> this.setKeyboardVisible(hasFocus, view));
            edit.setOnClickListener((view) -> this.setKeyboardVisible(true, view));
            // Lets the touch move the cursor without opening the system keyboard
            edit.setOnTouchListener((view, event) -> {
                // The input type is TYPE_NULL only while onTouchEvent runs, so the field's own
                // focus and click handling still happens without opening the system keyboard.
                // Returning true stops any further touch handling.
                EditText touchedEdit = (EditText) view;
                int inputType = touchedEdit.getInputType();
                touchedEdit.setInputType(InputType.TYPE_NULL);
                touchedEdit.onTouchEvent(event);
                touchedEdit.setInputType(inputType);
                // The cursor is forced to the end, so a plain EditText always inserts at the end.
                // For example, with text "12" and a touch between the digits, the selection moves
                // to 2.
                touchedEdit.setSelection(touchedEdit.getText().length());
                return true;
            });
            // The no-suggestions flag is ORed in, keeping the field's other type flags.
            edit.setInputType(edit.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }

    }

    public void showError(String errorMsg) {
        // This needs embedded mode: embeddedView and pinField are both null otherwise.
        this.embeddedView.setBackgroundColor(ResourceUtils.getColor(FeidApplication.getInstance().getAppContext(), R.color.colorRed));
        this.pinField.setErrorValidationViewMode(errorMsg);
    }

    /** Same as requestPinFocus(): shows the keyboard with the PIN field focused. */
    public void show() {
        requestPinFocus();
    }

    /** Shows the given message in the PIN field in the error style (same as showError). */
    public void setPlaceholder(String message) {
        // With an embedded view, the message is shown in error style on a red background instead
        // of as a hint.
        if (this.pinField != null && this.embeddedView != null) {
            showError(message);
        } else if (this.pinField != null) {
            this.pinField.setHint(message);
        }
    }

    public void setDismissListener(KeyboardDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOkButtonText(String text) {
        this.keyboardView.setOkButtonText(text);
    }

    public void setVisibilityListener(KeyboardVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void requestPinFocus() {
        // When pinField is null, no view is passed, so the system keyboard is not hidden; the
        // keypad is still shown.
        this.setKeyboardVisible(true, this.pinField);
        if (this.pinField != null) {
            this.pinField.requestFocus();
        }
    }

    public PinKeyboardController(Activity activity, FrejaEidKeyboardView keyboard, boolean embedded) {
        // The listener is created before activity is assigned, which is fine because onKey only
        // runs after construction.
        this.keyListener = new KeyboardView.OnKeyboardActionListener() {
            public void onKey(int primaryCode, int[] keyCodes) {
                // Can be null when nothing in the window has focus.
                View focusedView = getActivity(PinKeyboardController.this).getWindow().getCurrentFocus();
                Editable editable;
                EditText edit;
                // When an embedded field exists, every key goes to it whatever has focus;
                // otherwise the key is dropped unless the focused view is an EditText.
                if (getPinField(PinKeyboardController.this) == null) {
                    if (focusedView == null || !(focusedView instanceof EditText)) {
                        return;
                    }
                    edit = (EditText) focusedView;
                } else {
                    edit = getPinField(PinKeyboardController.this);
                }

                editable = edit.getText();
                int selectionStart = edit.getSelectionStart();
                if (primaryCode == -2) {
                    // With no focused view, the dismiss listener is called and the keypad is
                    // hidden.
                    if (focusedView == null) {
                        if (getDismissListener(PinKeyboardController.this) != null) {
                            getDismissListener(PinKeyboardController.this).onDismiss();
                        }

                        hideKeyboard();
                        return;
                    }
                    // Example: with focusIds [A, B, C] and B focused, (1+1)%3 = 2, so C gets
                    // focus; with C focused, (2+1)%3 = 0, so the keyboard is dismissed. A focused
                    // view that is not in the list gives indexOf -1 and then 0, which also
                    // dismisses. With no attached fields, the modulo by zero throws
                    // ArithmeticException.
                    int nextIndex = (getFocusIds(PinKeyboardController.this).indexOf(focusedView.getId()) + 1) % getFocusIds(PinKeyboardController.this).size();

                    if (nextIndex == 0) {
                        if (getDismissListener(PinKeyboardController.this) != null) {
                            getDismissListener(PinKeyboardController.this).onDismiss();
                        }
                        hideKeyboard();
                    } else {
                        View nextView = getActivity(PinKeyboardController.this).findViewById((Integer) getFocusIds(PinKeyboardController.this).get(nextIndex));
                        // A missing or disabled next field leaves focus and the keypad as they
                        // are.
                        if (nextView != null && nextView.isEnabled()) {
                            nextView.requestFocus();
                            boolean nextFilled = false;
                            if (nextView instanceof EditText) {
                                EditText nextEdit = (EditText) nextView;
                                // OK is re-evaluated for the new field, and is enabled only if
                                // that field already holds six or more characters.
                                if (nextEdit.length() >= 6) {
                                    nextFilled = true;
                                }
                            }
                            setOkEnabled(PinKeyboardController.this, nextFilled);
                        }
                    }

                    return;
                }

                // Code -1 deletes: the PIN field types remove their own last digit, while a plain
                // EditText loses the character before the cursor, and nothing happens at position
                // 0.
                if (primaryCode == -1) {
                    if (edit instanceof FeidPinEditText) {
                        ((FeidPinEditText) edit).deleteDigit();
                    } else if (edit instanceof FeidPinKeyboardEditText) {
                        ((FeidPinKeyboardEditText) edit).deleteDigit();
                    } else if (editable != null && selectionStart > 0) {
                        editable.delete(selectionStart - 1, selectionStart);
                    }
                } else if (edit instanceof FeidPinEditText) {
                    ((FeidPinEditText) edit).appendDigit(primaryCode);
                } else if (edit instanceof FeidPinKeyboardEditText) {
                    ((FeidPinKeyboardEditText) edit).appendDigit(primaryCode);
                } else {
                    // Any other code is entered as the character with that value, so code 49
                    // inserts "1"; the PIN field types receive the raw code instead.
                    editable.insert(selectionStart, Character.toString((char) primaryCode));
                }

                boolean filled = false;
                // With 5 characters filled is false, and with 6 it is true; the OK state and the
                // pin listener get the same value after each digit or backspace.
                if (edit.length() >= 6) {
                    filled = true;
                }
                setOkEnabled(PinKeyboardController.this, filled);
                if (getPinListener(PinKeyboardController.this) != null) {
                    getPinListener(PinKeyboardController.this).onPinFilledChanged(filled);
                }
            }

            public void onPress(int code) {
            }

            public void onRelease(int code) {
            }

            public void onText(CharSequence text) {
            }

            public void swipeDown() {
            }

            public void swipeLeft() {
            }

            public void swipeRight() {
            }

            public void swipeUp() {
            }
        };
        this.activity = activity;
        // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the system keyboard from opening
        // when the window gains focus.
        this.activity.getWindow().setSoftInputMode(3);
        this.keyboardView = keyboard;
        // Must run last, because it uses both keyboardView and keyListener.
        this.initialize(embedded);
    }

    public PinKeyboardController(Activity activity, int keyboardViewId, boolean embedded) {
        this.keyListener = new KeyboardView.OnKeyboardActionListener() {
            // This listener repeats the one in the other constructor line for line, so the two
            // constructors behave differently if only one copy is edited.
            public void onKey(int primaryCode, int[] keyCodes) {
                View focusedView = getActivity(PinKeyboardController.this).getWindow().getCurrentFocus();
                Editable editable;
                EditText edit;
                if (getPinField(PinKeyboardController.this) == null) {
                    if (focusedView == null || !(focusedView instanceof EditText)) {
                        return;
                    }
                    edit = (EditText) focusedView;
                } else {
                    edit = getPinField(PinKeyboardController.this);
                }

                editable = edit.getText();
                int selectionStart = edit.getSelectionStart();
                if (primaryCode == -2) {
                    if (focusedView == null) {
                        if (getDismissListener(PinKeyboardController.this) != null) {
                            getDismissListener(PinKeyboardController.this).onDismiss();
                        }

                        hideKeyboard();
                        return;
                    }
                    int nextIndex = (getFocusIds(PinKeyboardController.this).indexOf(focusedView.getId()) + 1) % getFocusIds(PinKeyboardController.this).size();

                    if (nextIndex == 0) {
                        if (getDismissListener(PinKeyboardController.this) != null) {
                            getDismissListener(PinKeyboardController.this).onDismiss();
                        }
                        hideKeyboard();
                    } else {
                        View nextView = getActivity(PinKeyboardController.this).findViewById((Integer) getFocusIds(PinKeyboardController.this).get(nextIndex));
                        if (nextView != null && nextView.isEnabled()) {
                            nextView.requestFocus();
                            boolean nextFilled = false;
                            if (nextView instanceof EditText) {
                                EditText nextEdit = (EditText) nextView;
                                if (nextEdit.length() >= 6) {
                                    nextFilled = true;
                                }
                            }
                            setOkEnabled(PinKeyboardController.this, nextFilled);
                        }
                    }

                    return;
                }

                if (primaryCode == -1) {
                    if (edit instanceof FeidPinEditText) {
                        ((FeidPinEditText) edit).deleteDigit();
                    } else if (edit instanceof FeidPinKeyboardEditText) {
                        ((FeidPinKeyboardEditText) edit).deleteDigit();
                    } else if (editable != null && selectionStart > 0) {
                        editable.delete(selectionStart - 1, selectionStart);
                    }
                } else if (edit instanceof FeidPinEditText) {
                    ((FeidPinEditText) edit).appendDigit(primaryCode);
                } else if (edit instanceof FeidPinKeyboardEditText) {
                    ((FeidPinKeyboardEditText) edit).appendDigit(primaryCode);
                } else {
                    editable.insert(selectionStart, Character.toString((char) primaryCode));
                }

                boolean filled = false;
                if (edit.length() >= 6) {
                    filled = true;
                }
                setOkEnabled(PinKeyboardController.this, filled);
                if (getPinListener(PinKeyboardController.this) != null) {
                    getPinListener(PinKeyboardController.this).onPinFilledChanged(filled);
                }
            }

            public void onPress(int code) {
            }

            public void onRelease(int code) {
            }

            public void onText(CharSequence text) {
            }

            public void swipeDown() {
            }

            public void swipeLeft() {
            }

            public void swipeRight() {
            }

            public void swipeUp() {
            }
        };
        this.activity = activity;
        this.activity.getWindow().setSoftInputMode(3);
        // The view is looked up by id in the activity; if it is not found, keyboardView is null
        // and initialize throws.
        this.keyboardView = this.activity.findViewById(keyboardViewId);
        this.initialize(embedded);
    }

    /** Shows the keyboard for the PIN field, if there is one. */
    public void showKeyboard() {
        this.setKeyboardVisible(true, this.pinField);
        if (this.pinField != null) {
            this.pinField.requestFocus();
        }
    }

    /** Empties the PIN field and shows its hint again; without an embedded field there is none to reset. */
    public void resetInput() {
        // clearPin checks for a null field itself, and the hint is reset only when there is an
        // embedded field.
        clearPin();
        if (this.pinField != null) {
            resetPinHint();
        }
    }
}
