package app.core2;

/**
 * Field layout of a generated message: its default instance, the encoded info string (flags first) and the
 * objects (field names, classes, verifiers) that the info string refers to.
 */
public class MessageInfo {
    private final Object defaultInstance;
    private final String info;
    private final Object[] objects;
    private final int flags;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        if (info.isEmpty()) {
            this.flags = 0;
            return;
        }
        int i = 1;
        char c = info.charAt(0);
        // A first char below 0xD800 is the whole value. An empty info gives flags 0, which means
        // proto3 and no message-set format.
        if (c < '\ud800') {
            this.flags = c;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each; the first smaller char ends the value.
        int result = c & 8191;
        int shift = 13;
        while ((c = info.charAt(i++)) >= '\ud800') {
            result |= (c & 8191) << shift;
            shift += 13;
        }
        this.flags = result | (c << shift);
    }

    /** 1 for proto2, 2 for proto3. */
    public final int getSyntax() {
        // Bit 0 selects the syntax; for example, flags 3 gives proto2.
        return (flags & 1) == 1 ? 1 : 2;
    }

    public final boolean isMessageSetWireFormat() {
        // Bit 1; for example, flags 3 gives true.
        return (flags & 2) == 2;
    }

    public final Object getDefaultInstance() {
        return defaultInstance;
    }

    public final String getStringInfo() {
        return info;
    }

    public final Object[] getObjects() {
        // Returns the array itself, not a copy.
        return objects;
    }
}
