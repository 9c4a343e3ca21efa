/*
 * Writes a PlatformInfo as up to two named string fields, each holding the enum constant's name. A
 * field whose value is null is left out.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public final class PlatformInfoEncoder implements FieldEncoder<PlatformInfo> {

    @Override
    public final void write(Object value, Object target) throws EncodingException, IOException {
        // Both casts throw ClassCastException when passed any other types.
        PlatformInfo info = (PlatformInfo)value;
        EncoderContext context = (EncoderContext)target;
        if(info.getPrimaryType() != null) {
            String name = info.getPrimaryType().name();
            context.add(NativeBridge.getString(20068), name);
        }

        if(info.getSubtype() != null) {
            String name = info.getSubtype().name();
            context.add(NativeBridge.getString(20069), name);
        }
    }
}
