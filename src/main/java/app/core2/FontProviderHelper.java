package app.core2;

import android.net.Uri;

/** Fonts handed out by a font provider. */
public final class FontProviderHelper {
    private FontProviderHelper() {
    }

    /** One font file: where it is, which face in the file, its weight and whether it is italic. */
    public static class FontInfo {
        /**
         * All fields are final and set once; an instance never changes after construction.
         */
        private final Uri uri;
        /**
         * No range is checked for ttcIndex or weight.
         */
        private final int ttcIndex;
        private final int weight;
        private final boolean italic;

        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
            this.uri = uri;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() {
            return uri;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
