/*
 * A compound view that wraps an EditText with a title, an error label, an optional edit image and
 * a character counter, all set up from XML attributes. Each text change refreshes the counter and
 * then notifies the EditTextListener. Each focus change hides the validation error, switches
 * between the edit image and the counter, and notifies both listeners. The Done action is passed
 * on to the listener. setMaxLength adds a length filter and sets the limit that the counter and
 * the edit image check; until it is called, maxLength is 0.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.security.InvalidParameterException;

import common.Styleables;
import app.core2.StringBuilderFactory;
import app.core2.TextWatcherBase;

public class FeidEditTextWrapper extends RelativeLayout {

    /**
     * When true and maxLength is positive, the counter shows the maximum after the current length.
     */
    public boolean showMaxLength;

    public TextView titleView;
    public EditText inputField;
    public TextView errorView;
    public ImageView editImage;
    public TextView counterView;

    /**
     * Stays 0 until setMaxLength is called. With 0, isMaxLengthReached is true only for empty
     * text.
     */
    private int maxLength;

    public EditTextListener editTextListener;
    public FocusListener focusListener;

    public FeidEditTextWrapper(Context context, AttributeSet attrs) { //NOSONAR
        super(context, attrs);

        TypedArray styleableAttributes =
                context.obtainStyledAttributes(attrs, Styleables.FeidEditTextWrapper);
        String title = styleableAttributes.getString(5);
        String hint = styleableAttributes.getString(4);
        hint = MediaSessionCompat.defaultIfNull(hint,NativeBridge.decodeString(10331));
        showMaxLength = styleableAttributes.getBoolean(0, false);
        String error = styleableAttributes.getString(3);
        error = MediaSessionCompat.defaultIfNull(error,NativeBridge.decodeString(10331));
        boolean editImageEnabled = styleableAttributes.getBoolean(1, true);
        boolean enabled = styleableAttributes.getBoolean(2, true);
        styleableAttributes.recycle();

        // The input type comes from the standard android:inputType attribute, read through its own
        // TypedArray. It defaults to plain text.
        TypedArray attributeStyle = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        int defaultInputType = InputType.TYPE_CLASS_TEXT;
        int inputType = attributeStyle.getInt(0, defaultInputType);
        attributeStyle.recycle();

        inflate(context, R.layout.layout_edittext_wrapper, this);

        titleView = (TextView) this.findViewById(R.id.label_title);
        titleView.setText(title);

        errorView = (TextView) this.findViewById(R.id.label_error);
        errorView.setText(error);

        inputField = (EditText) this.findViewById(R.id.input_field);
        inputField.setInputType(inputType);
        inputField.setEnabled(enabled);
        // The counter is updated first, so a listener reading getCounter in onTextChanged sees the
        // new count.
        inputField.addTextChangedListener(new TextWatcherBase() {

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
                if (editTextListener != null) {
                    editTextListener.onTextChanged();
                }
            }
        });
        inputField.setOnFocusChangeListener((v, hasFocus) -> {
            // The edit image appears only when focus leaves a field whose text is at the maximum
            // length. Any change of focus hides the error.
            setEditImageVisibility(!hasFocus && isMaxLengthReached());
            setValidationError(false);

            if (editTextListener != null) {
                editTextListener.onFocusChanged(v, hasFocus);
            }
            // focusListener is told only when focus is gained, while editTextListener hears both
            // gain and loss.
            if (focusListener != null && hasFocus) {
                focusListener.onFocus();
            }
        });
        inputField.setOnEditorActionListener((v, actionId, event) -> {
            // Done is consumed even when no listener is set. Other actions return false so default
            // handling continues.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (editTextListener != null) {
                    editTextListener.onEditorAction();
                }
                return true;
            }
            return false;
        });

        // When this is disabled, editImage stays null and setEditImageVisibility does nothing, so
        // the counter is not hidden either.
        if (editImageEnabled) {
            editImage = (ImageView) this.findViewById(R.id.edit_img);
        }

        counterView = (TextView) this.findViewById(R.id.label_counter);
        setHint(hint);
    }

    public boolean isMaxLengthReached() {
        // This uses exact equality; the length filter keeps the text from going past maxLength.
        // Example: with a limit of 10, 10 characters give true and 9 give false.
        return inputField.getText().length() == maxLength;
    }

    /**
     * The counter text is the current length followed by a decoded suffix, plus a decoded
     * separator and the maximum when showMaxLength is set and maxLength is positive. It is enabled
     * only when the text is at the maximum and not empty, so with maxLength 0 it is never enabled.
     */
    public void updateCounter() {
        counterView.setVisibility(View.VISIBLE);

        int currentLength = inputField.getText().toString().length();
        String maxOrEmpty = NativeBridge.decodeString(10332);
        if (showMaxLength && maxLength > 0) {
            maxOrEmpty = StringBuilderFactory.create(maxOrEmpty, NativeBridge.decodeString(10333)).append(maxLength).toString();
        }
        counterView.setText(currentLength + maxOrEmpty);
        counterView.setEnabled(isMaxLengthReached() && currentLength != 0);
    }

    /** Same as updateCounter(): shows the counter for the current text. */
    public void prepareInput() {
        updateCounter();
    }

    /** Same as updateCounter(). */
    public void updateState() {
        updateCounter();
    }

    public void moveCursorToEnd() {
        inputField.setSelection(inputField.getText().length());
    }

    public String getCounter() {
        return counterView.getText().toString();
    }

    public String getError() {
        return errorView.getText().toString();
    }

    public TextView getErrorTextView() {
        return errorView;
    }

    public String getHint() {
        return inputField.getHint().toString();
    }

    public String getText() {
        return inputField.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public boolean isEnabled() {
        return inputField.isEnabled();
    }

    /**
     * The edit image and the counter take turns: showing one hides the other. Nothing changes when
     * there is no edit image.
     */
    public void setEditImageVisibility(boolean editImgVisible) {
        if (editImage != null) {
            editImage.setVisibility(editImgVisible ? VISIBLE : GONE);
            counterView.setVisibility(editImgVisible ? GONE : VISIBLE);
        }
    }

    public void setEditTextListener(EditTextListener editTextListener) {
        this.editTextListener = editTextListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        inputField.setEnabled(enabled);
    }

    public void setHint(String hint) {
        inputField.setHint(hint);
    }

    public void setImeOptions(int imeActionDone) {
        inputField.setImeOptions(imeActionDone);
    }

    public void setMaxLength(int maxLength) {
        // A zero or negative length throws InvalidParameterException before any state changes.
        if (maxLength <= 0) {
            throw new InvalidParameterException(StringBuilderFactory.format(NativeBridge.decodeString(10334), maxLength));
        }
        // Any input filters already set are replaced by this single length filter.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        inputField.setFilters(fArray);
        this.maxLength = maxLength;
        // Refreshes the counter so that the new maximum and the max-reached state show at once.
        updateCounter();
    }

    public void setOnFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setText(String text) {
        inputField.setText(text);
        // text must not be null. For empty text the edit image and counter are left as they were.
        if (!text.isEmpty()) {
            setEditImageVisibility(isMaxLengthReached());
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValidationError(boolean invalid) {
        // INVISIBLE, rather than GONE, keeps the error label's space in the layout, so the views
        // below it do not move when errors come and go.
        errorView.setVisibility(invalid ? VISIBLE : INVISIBLE);
        inputField.setActivated(invalid);
    }

    public interface EditTextListener {

        void onFocusChanged(View v, boolean hasFocus);

        void onTextChanged();

        void onEditorAction();
    }

    public interface FocusListener {

        void onFocus();
    }
}
