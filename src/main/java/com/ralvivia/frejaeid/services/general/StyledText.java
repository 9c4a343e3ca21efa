package com.ralvivia.frejaeid.services.general;

/** A text with parts set in bold or in colour, styled by {@link BoldTextBuilder}. */
public class StyledText {
    private final CharSequence text;

    public StyledText(Builder builder) {
        // The styling is built once, here, from the builder's parts.
        this.text = new BoldTextBuilder(builder.text).getText();
    }

    public CharSequence getText() {
        return text;
    }

    /** Collects the styled parts of a text; a null text is empty, and a null or empty part changes nothing. */
    public static class Builder {
        private final BoldTextBuilder.Builder text;

        public Builder(CharSequence text) {
            // A null text becomes empty, so the inner builder never gets null.
            this.text = new BoldTextBuilder.Builder(text == null ? "" : text);
        }

        /** Colours the first occurrence of the part with a colour resource; a missing part changes nothing. */
        public Builder colorFirst(String part, int colorRes) {
            // Null and empty parts are skipped here, so the inner builder only ever gets a
            // non-empty part.
            if (part != null && !part.isEmpty()) {
                text.colorFirst(part, colorRes);
            }
            return this;
        }

        /** Sets the first occurrence of the part in bold; a missing part changes nothing. */
        public Builder boldFirst(String part) {
            // Same rule as colorFirst: null or empty parts are skipped.
            if (part != null && !part.isEmpty()) {
                text.boldFirst(part);
            }
            return this;
        }
    }
}
