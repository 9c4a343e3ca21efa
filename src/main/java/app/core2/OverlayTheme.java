package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Colours of the scan overlay, passed in a scan intent. */
public class OverlayTheme implements Parcelable {
    public final int accent;
    public final int foreground;
    public final int secondary;
    public final int highlight;
    public final int background;
    public final int primary;
    public final int shadow;

    public OverlayTheme(int accent, int foreground, int secondary, int highlight, int background, int primary, int shadow) {
        this.accent = accent;
        this.foreground = foreground;
        this.secondary = secondary;
        this.highlight = highlight;
        this.background = background;
        this.primary = primary;
        this.shadow = shadow;
    }

    /**
     * Reads the seven ints in the order writeToParcel writes them; reordering either side silently
     * swaps colours.
     */
    protected OverlayTheme(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<OverlayTheme> CREATOR = new Creator<OverlayTheme>() {
        @Override
        public OverlayTheme createFromParcel(Parcel in) {
            return new OverlayTheme(in);
        }

        @Override
        public OverlayTheme[] newArray(int size) {
            return new OverlayTheme[size];
        }
    };

    @Override
    public int describeContents() {
        // The fields are only ints, so there are no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: accent, foreground, secondary, highlight,
        // background, primary, shadow.
        dest.writeInt(accent);
        dest.writeInt(foreground);
        dest.writeInt(secondary);
        dest.writeInt(highlight);
        dest.writeInt(background);
        dest.writeInt(primary);
        dest.writeInt(shadow);
    }
}
