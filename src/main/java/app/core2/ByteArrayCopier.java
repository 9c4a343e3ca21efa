/*
 * Copies length bytes starting at from into a new array; a range running past the end is
 * zero-padded.
 */
package app.core2;

import java.util.Arrays;

public final class ByteArrayCopier implements ArrayCopier {

    public ByteArrayCopier( final CopierMarker unused ) {

    }

    @Override
    public final byte[] copyRange( final byte[] original, final int from, final int length ) {
        return Arrays.copyOfRange( original, from, from + length );
    }
}
