package com.ralvivia.frejaeid.services.general;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** A text with parts set in bold. */
public class StyledText {
    private final CharSequence text;

    public StyledText(Builder builder) {
        this.text = builder.text;
    }

    public CharSequence getText() {
        return text;
    }

    /** Collects the bold parts of a text. */
    public static class Builder {
        private final SpannableStringBuilder text;

        public Builder(CharSequence text) {
            this.text = new SpannableStringBuilder(text == null ? "" : text);
        }

        /** Colours the first occurrence of the part with a colour resource; a missing part changes nothing. */
        public Builder colorFirst(String part, int colorRes) {
            if (part != null && !part.isEmpty()) {
                int start = text.toString().indexOf(part);
                if (start >= 0) {
                    int color = androidx.core.content.ContextCompat.getColor(
                            com.ralvivia.frejaeid.general.FeidApplication.getInstance().getAppContext(), colorRes);
                    text.setSpan(new android.text.style.ForegroundColorSpan(color), start, start + part.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /** Sets the first occurrence of the part in bold; a missing part changes nothing. */
        public Builder boldFirst(String part) {
            if (part != null && !part.isEmpty()) {
                int start = text.toString().indexOf(part);
                if (start >= 0) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }
    }
}
