/*
 * Frame source contract adding duration, start time, scale, expiry check, reset, listener and
 * rectangle setters.
 */
package app.core2;

import android.graphics.RectF;

public interface FrameData extends FrameSource {
    long getDuration();

    double getScale();

    long getStartTime();

    boolean isExpired(long time);

    void reset();

    void setListener(FrameListener frameListener);

    void setRectangle(RectF rectF);
}
