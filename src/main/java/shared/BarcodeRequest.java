package shared;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A barcode scan request: the formats to look for. */
public final class BarcodeRequest {
    private final List<BarcodeFormat> formats;

    private BarcodeRequest(List<BarcodeFormat> formats) {
        // Copied and then wrapped, so later builder changes do not reach the request and callers
        // cannot modify the list.
        this.formats = Collections.unmodifiableList(new ArrayList<>(formats));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<BarcodeFormat> getFormatsList() {
        return formats;
    }

    /** Builder of a {@link BarcodeRequest}. */
    public static final class Builder {
        private final List<BarcodeFormat> formats = new ArrayList<>();

        public Builder addAllFormats(Iterable<? extends BarcodeFormat> values) {
            // A null iterable throws, and duplicates are kept.
            for (BarcodeFormat format : values) {
                formats.add(format);
            }
            return this;
        }

        /** Builds the request. */
        public BarcodeRequest m() {
            // The builder stays usable. Each build copies the formats added so far.
            return new BarcodeRequest(formats);
        }
    }
}
