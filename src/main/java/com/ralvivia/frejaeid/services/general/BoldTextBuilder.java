/*
 * Builds a SpannableString from a piece of text and marks substrings of it in bold or in a
 * resource color, finding each substring by a plain search from the start of the text. The nested
 * Builder holds both the source text, which every search reads, and the SpannableString that
 * collects the spans. Its methods return the same Builder, so calls can be chained.
 * BoldTextBuilder wraps a Builder and hands out its spannable through getText.
 */
package com.ralvivia.frejaeid.services.general;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.Checks;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BoldTextBuilder {
    /**
     * Not null after construction, because the constructor checks it before storing it.
     */
    private BoldTextBuilder.Builder builder;

    public BoldTextBuilder(BoldTextBuilder.Builder builder) {
        Checks.requireNotNull(builder, NativeBridge.resolveString(29929));
        this.builder = builder;
    }

    /**
     * Keeps two views of one text: text is kept as given and used for searching, and spannable
     * receives the spans.
     */
    public static final class Builder {
        private final CharSequence text;
        private final SpannableString spannable;

        // Counts the windows of the text, one character apart, that equal s
        private final int countOccurrences(CharSequence charSequence, String s) {
            int length = s.length();
            ContainsPredicate predicate = new ContainsPredicate(s);
            Checks.requireNotNull(charSequence, NativeBridge.resolveString(23550));
            Checks.requireNotNull(predicate, NativeBridge.resolveString(23551));
            int count = 0;
            // s must not be empty; a length of zero or less ends in an IllegalArgumentException
            // before any window is read.
            if (length <= 0) {
                String suffix = NativeBridge.resolveString(23552);
                StringBuilder message;
                if (length != 1) {
                    message = new StringBuilder();
                    message.append(NativeBridge.resolveString(23553));
                    message.append(length);
                    message.append(NativeBridge.resolveString(23554));
                    message.append(1);
                } else {
                    message = new StringBuilder();
                    message.append(NativeBridge.resolveString(23555));
                    message.append(length);
                }
                message.append(suffix);
                throw new IllegalArgumentException(message.toString());
            }
            int length2 = charSequence.length();
            int windowCount = length2 / 1;
            int remainder = 0;
            if (length2 % 1 != 0) {
                remainder = 1;
            }

            ArrayList<Integer> arrayList = new ArrayList<>(windowCount + remainder);
            // Windows overlap, so "aaa" with s "aa" gives windows "aa" and "aa" and a count of 2.
            // The loop stops at the first window that would run past the end, so a text shorter
            // than s gives a count of 0.
            for (int start = 0; start >= 0 && length2 > start; start++) {
                int end = start + length;
                if (end < 0 || end > length2) {
                    break;
                }
                // The predicate yields 1 for a window equal to s and 0 otherwise, so the sum below
                // is the number of matches.
                arrayList.add(predicate.apply(charSequence.subSequence(start, end)));
            }

            Checks.requireNotNull(arrayList, NativeBridge.resolveString(23556));
            for (Number number : arrayList) {
                count += number.intValue();
            }

            return count;
        }

        /** Same as bold(builder, text, occurrence, flags). */
        public static BoldTextBuilder.Builder addBold(BoldTextBuilder.Builder builder, String text, Integer occurrence, int flags) {
            return bold(builder, text, occurrence, flags);
        }

        /**
         * Sets a bold span on a match of text in builder's text and returns builder; when text is
         * not found the spannable is left unchanged.
         */
        public static BoldTextBuilder.Builder bold(BoldTextBuilder.Builder builder, String text, Integer occurrence, int flags) {
            // The occurrence that was passed in is replaced here: flags with bit 2 set give 1, and
            // any other flags give null.
            if ((flags & 2) != 0) {
                occurrence = 1;
            } else {
                occurrence = null;
            }

            Checks.requireNotNull(text, NativeBridge.resolveString(23557));
            if (occurrence != null && occurrence < 0) {
                throw new IllegalArgumentException(NativeBridge.resolveString(23558));
            }

            if (occurrence != null && occurrence != 1) {
                if (builder.countOccurrences(builder.text, text) < occurrence) {
                    throw new IllegalStateException(NativeBridge.resolveString(23559) + text + NativeBridge.resolveString(23560) + builder.countOccurrences(builder.text, text) + NativeBridge.resolveString(23561) + builder.text + NativeBridge.resolveString(23562) + occurrence);
                }

                int matchEnd = -1;
                for (int i = 0; i < occurrence; i++) {
                    int index = TextUtils.indexOf(builder.text, text, matchEnd);
                    matchEnd = text.length() + index;
                }

                if (matchEnd != -1) {
                    int start = matchEnd - text.length();
                    int end = text.length() + start;
                    builder.spannable.setSpan(new StyleSpan(1), start, end, 33);
                }
            } else {
                // Taken for a null occurrence or an occurrence of 1: it searches from index 0 and
                // bolds exactly the matched characters of the first match.
                int index = TextUtils.indexOf(builder.text, text, 0);
                if (index != -1) {
                    // For text "Pay 100 kr" and match "100", index is 4 and end is 7, so the span
                    // covers "100".
                    int end = text.length() + index;
                    // StyleSpan(1) is a Typeface.BOLD span, and flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                    // span is not bold.
                    builder.spannable.setSpan(new StyleSpan(1), index, end, 33);
                }
            }

            return builder;
        }

        public Builder(CharSequence text) {
            // The SpannableString is created once from text, and every later span goes onto this
            // one instance.
            Checks.requireNotNull(text, NativeBridge.resolveString(23549));
            this.text = text;
            this.spannable = new SpannableString(this.text);
        }

        public final SpannableString getSpannable() {
            return this.spannable;
        }

        /**
         * Passing flags 2 makes bold mark only the first match of text.
         */
        public final BoldTextBuilder.Builder boldFirst(String text) {
            return bold(this, text, null, 2);
        }

        /**
         * Bolds everything after the first match when isTrailing is false, or the match and
         * everything after it when it is true. For "Sign in now" and match "in ", the match is at
         * index 5: false bolds "now" from 8, and true bolds "in now" from 5. With no match nothing
         * changes.
         */
        public final BoldTextBuilder.Builder boldMatch(String text, boolean isTrailing) {
            Checks.requireNotNull(text, NativeBridge.resolveString(23563));
            int index;
            if ((index = TextUtils.indexOf(this.text, text, 0)) != -1) {
                int start = index;
                if (!isTrailing) {
                    start = index + text.length();
                }

                // The span always runs to the end of the whole text, not to the end of the match.
                this.spannable.setSpan(new StyleSpan(1), start, this.text.length(), 33);
            }

            return this;
        }

        /**
         * color is a color resource id, resolved at call time through the application context's
         * resources; only the first match is colored, and with no match nothing changes.
         */
        public final BoldTextBuilder.Builder colorFirst(String text, int color) {
            Checks.requireNotNull(text, NativeBridge.resolveString(23564));
            int index;
            if ((index = TextUtils.indexOf(this.text, text, 0)) != -1) {
                int end = index + text.length();
                this.spannable.setSpan(new ForegroundColorSpan(FeidApplication.getInstance().getContext().getResources().getColor(color)), index, end, 33);
            }

            return this;
        }
    }

    /**
     * Returns the builder's spannable itself, so spans the builder adds after this call also show
     * in the returned value.
     */
    public final CharSequence getText() {
        return this.builder.getSpannable();
    }
}
