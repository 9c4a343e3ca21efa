/*
 * Immutable message description whose flags are packed into the leading chars of info. getProgress
 * and isComplete read bits 0 and 1 of those flags, and the error and object array are returned as
 * given.
 */
package app.core2;

public final class RawMessageInfo implements ProgressState {
    private final ErrorInfo defaultInstance;
    private final int flags;
    private final String info;
    private final Object[] objects;

    public RawMessageInfo(ErrorInfo defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int i = 1;
        char firstChar = info.charAt(0);
        if (firstChar < '\ud800') {
            this.flags = firstChar;
            return;
        }
        int result = firstChar & 8191;
        int shift = 13;
        char c;
        // Chars at or above 0xD800 carry 13 more bits each; the first smaller char ends the value
        while (true) {
            int i2 = i + 1;
            c = info.charAt(i);
            if (c < '\ud800') {
                break;
            }
            result |= (c & 8191) << shift;
            shift += 13;
            i = i2;
        }
        // The ending char's value sits above all earlier 13-bit groups: 0xD801 then 0x0041 gives
        // 0x1801 | (0x41 << 13).
        this.flags = result | (c << shift);
    }

    @Override
    public final int getProgress() {
        // Bit 0 set gives 1 and clear gives 2, so flags 3 means progress 1 and complete.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isComplete() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final ErrorInfo getError() {
        return this.defaultInstance;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
