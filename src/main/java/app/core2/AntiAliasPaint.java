package app.core2;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** A Paint made with flags and/or a transfer mode. */
public class AntiAliasPaint extends Paint {
    public AntiAliasPaint(int flags) {
        super(flags);
    }

    /**
     * No flags here, so this paint draws without anti-aliasing.
     */
    public AntiAliasPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Flags are applied first, then the transfer mode.
     */
    public AntiAliasPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
