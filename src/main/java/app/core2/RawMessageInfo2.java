/*
 * Holds a message type, an info string and an object array, and decodes a flags integer from the
 * head of the info string. getCount and isValid each read one bit of those flags.
 */
package app.core2;

public final class RawMessageInfo2 implements TypeHandler {

    private final int flags;
    private final String info;
    private final Object[] objects;
    private final ProtoMessage messageType;

    public RawMessageInfo2(
            final ProtoMessage messageType,
            final String info,
            final Object[] objects
    ) {

        this.messageType = messageType;
        this.info = info;
        this.objects = objects;

        char c = info.charAt( 0 );

        if ( c < 55296 ) {

            this.flags = c;
            return;
        }

        // Characters from 0xD800 upwards carry 13 bits each of a larger value
        int result = c & 8191;

        int index = 1;
        int shift = 13;

        // Example: info starting with (char) 57345 and then (char) 3 gives 57345 & 8191 = 1, then
        // 1 | 3 << 13 = 24577, so getCount returns 1 and isValid returns false.
        while ( ( c = info.charAt( index++ ) ) >= 55296 ) {

            result |= ( c & 8191 ) << shift;
            shift += 13;
        }

        this.flags = result | c << shift;
    }

    @Override
    public final int getCount() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final ProtoMessage getResult() {
        return messageType;
    }

    @Override
    public final boolean isValid() {
        return ( flags & 2 ) == 2;
    }

    public final String getInfo() {
        return info;
    }

    public final Object[] getObjects() {
        return objects;
    }
}
