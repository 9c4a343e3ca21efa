/*
 * A PIN entry field that stores the digits in a PinBuffer, while the visible text holds one
 * image-spanned piece per digit. appendDigit and deleteDigit change the buffer and the text
 * together while holding the buffer's lock. afterTextChanged updates an optional counter label,
 * tinting it by length, and clears the buffer when the text equals a decoded value. The caret is
 * kept at the end and long clicks are turned off, and a length filter limits the text to the
 * buffer's capacity.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.os.Build;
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

public class FeidPinEditText extends androidx.appcompat.widget.AppCompatEditText implements TextWatcher {

    private Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    private Context context;
    private TextView counterLabel;
    private PinBuffer pinBuffer;

    public FeidPinEditText(Context context, AttributeSet attrs) {//NOSONAR
        super(context, attrs);
        this.context = context;
        pinBuffer = new PinBuffer();

        addTextChangedListener(this);
        setLongClickable(false);
        // The text can never be longer than the buffer's capacity.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinBuffer.getCapacity())});
        setMaxLines(1);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    private int resolveColor(int colorResId) {
        // Before API level 23 (M), getColor takes no theme; from M on, the themed overload is
        // used.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? getResources().getColor(colorResId)
                : getResources().getColor(colorResId, context.getTheme());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the text equals this decoded value, the label is set to another decoded value and
        // the buffer is emptied.
        if (s.toString().equals(NativeBridge.decodeString(29992))) {
            if (counterLabel != null) {
                counterLabel.setText(NativeBridge.decodeString(29993));
            }
            pinBuffer.clear();
        } else {
            // The label shows the length of the visible text, not the buffer's count.
            int currentDigits = s.toString().length();
            if (counterLabel != null) {
                counterLabel.setText(Integer.toString(currentDigits));
                // The label turns to the main colour above 5 characters: 6 gives indigo and 5
                // gives gray.
                int color = currentDigits > 5
                        ? R.color.colorIndigoBlueMain
                        : R.color.colorGray;
                counterLabel.setTextColor(resolveColor(color));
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
        setText(NativeBridge.decodeString(29994));
    }

    public boolean matchesPin(FeidPinEditText pin) {
        return pinBuffer.matchesPin(pin);
    }

    public byte[] getBytesCopy() {
        return pinBuffer.copyDigits();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // Any caret or selection that is not at the end is moved to the end, and super is
            // skipped for that change, so appended digits and deletions always act on the last
            // character.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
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

    public void appendDigit(int digit) {
        // Locking on the buffer keeps the buffer and the visible text changing together when
        // callers run at the same time.
        synchronized (pinBuffer) {
            // Returns without appending once the count equals capacity minus one; with a capacity
            // of 8, for example, at most 7 digits can be entered through this method.
            if (pinBuffer.getCount() == pinBuffer.getCapacity() - 1) {
                return;
            }
            pinBuffer.append(digit);

            Spannable spannable = spannableFactory.newSpannable(NativeBridge.decodeString(29991));
            // The span covers the first character and draws the pin drawable in its place.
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
            // On an empty buffer nothing happens, so the text and the buffer stay in step.
            if (pinBuffer.getCount() == 0) {
                return;
            }
            pinBuffer.removeLast();
            Editable spannable = getText();
            // Removes the last character of the text, matching removeLast on the buffer.
            spannable.delete(spannable.length() - 1, spannable.length());
            setText(spannable);
        }
    }
}
