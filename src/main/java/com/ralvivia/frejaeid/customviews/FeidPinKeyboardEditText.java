/*
 * A PIN field used with a keypad. The digits are kept in a PinBuffer, and the visible text holds
 * one image-spanned piece per digit. appendDigit and deleteDigit change the buffer and the text
 * together while holding the buffer's lock. afterTextChanged updates an optional counter label and
 * clears the buffer when the text equals a decoded value. setErrorValidationViewMode resets the
 * count and shows a red hint. The caret is kept at the end, and a length filter limits the text to
 * the buffer's capacity.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.keyboard.PinBuffer;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.ResourceUtils;

public class FeidPinKeyboardEditText extends androidx.appcompat.widget.AppCompatEditText implements TextWatcher {

    private Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    private Context context;
    private TextView counterLabel;
    private PinBuffer pinBuffer;

    public FeidPinKeyboardEditText(Context context, AttributeSet attrs) {//NOSONAR
        super(context, attrs);
        this.context = context;
        pinBuffer = new PinBuffer();

        addTextChangedListener(this);
        setLongClickable(false);
        // A filter sized to the buffer's capacity, so the text can never hold more characters than
        // the buffer has room for.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinBuffer.getCapacity())});
        setMaxLines(1);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setBackground(
                ResourceUtils.getDrawable(
                        getContext(),
                        R.drawable.inputfield_background_noshadow));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the text equals this decoded value, the label is reset and the buffer emptied; for
        // any other text, the label shows the visible length.
        if (s.toString().equals(NativeBridge.decodeString(18027))) {
            if (counterLabel != null) {
                counterLabel.setText(NativeBridge.decodeString(18028));
            }
            pinBuffer.clear();
        } else {
            int currentDigits = s.toString().length();
            if (counterLabel != null) {
                counterLabel.setText(Integer.toString(currentDigits));
            }
            pinBuffer.getCount();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* unused */
    }

    public void clear() {
        pinBuffer.clear();
        setText(NativeBridge.decodeString(18029));
    }

    public byte[] getBytes() {
        return pinBuffer.copyDigits();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Any selection not at the end is moved back to the end, and super is skipped for that
        // change, so edits always act on the last character.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* unused */
    }

    public void setCharacterCounterLabel(TextView label) {
        this.counterLabel = label;
    }

    public void setErrorValidationViewMode(String customHint) {
        // The label is reset and the buffer cleared only when a counter label has been set. The
        // hint and its red colour are applied either way, and the visible text is left unchanged.
        if (counterLabel != null) {
            counterLabel.setText(NativeBridge.decodeString(18030));
            pinBuffer.clear();
        }
        setHint(customHint);
        setHintTextColor(ResourceUtils.getColor(getContext(), R.color.colorRed));
    }

    public void appendDigit(int digit) {
        // Locking on the buffer keeps the buffer and the span text in step when callers run at the
        // same time.
        synchronized (pinBuffer) {
            // Stops once the count reaches capacity minus one; with a capacity of 8, for example,
            // at most 7 digits are taken.
            if (pinBuffer.getCount() == pinBuffer.getCapacity() - 1) {
                return;
            }
            pinBuffer.append(digit);

            Spannable spannable = spannableFactory.newSpannable(NativeBridge.decodeString(18026));
            // The image span over the first character draws the pin drawable in its place.
            spannable.setSpan(
                    new ImageSpan(context, R.drawable.pin),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spannable);
        }
    }

    public void deleteDigit() {
        synchronized (pinBuffer) {
            // Nothing is removed from an empty buffer, so the text is never cut without a matching
            // digit.
            if (pinBuffer.getCount() == 0) {
                return;
            }
            pinBuffer.removeLast();
            Editable spannable = getText();
            spannable.delete(spannable.length() - 1, spannable.length());
            setText(spannable);
        }
    }
}
