/*
 * Stores a name, a tag and a code; the constructor rejects a null name or tag. equals matches on
 * all three values, and hashCode mixes them with the multiplier 1000003. toString labels each part
 * using NativeBridge strings.
 */
package app.core2;

import app.core.NativeBridge;

public final class TypedIdentifier extends Identifier
{
    private final String name;

    private final String tag;

    private final int code;

    public TypedIdentifier(final String name, final String tag, final int code) {
        super();
        // The name is checked before the tag, so when both are null the exception is for the name.
        if (name == null) {
            throw new NullPointerException(NativeBridge.___78(24410));
        }
        this.name = name;
        if (tag == null) {
            throw new NullPointerException(NativeBridge.___78(24409));
        }
        this.tag = tag;
        this.code = code;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Returns true only when name, tag and code are all equal.
        if (o instanceof Identifier) {
            final Identifier other = (Identifier)o;
            if (this.name.equals(((TypedIdentifier)other).name) && this.tag.equals(((TypedIdentifier)other).tag)) {
                if (this.code == ((TypedIdentifier)other).code) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xF4243 is 1000003 written in hex. Each step XORs in the next field and multiplies by
        // 1000003, and int overflow wraps silently.
        return ((this.name.hashCode() ^ 0xF4243) * 1000003 ^ this.tag.hashCode()) * 1000003 ^ this.code;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderFactory.newBuilder(NativeBridge.___78(24411));

        sb.append(this.name)
                .append(NativeBridge.___78(24412))
                .append(this.tag)
                .append(NativeBridge.___78(24413));

        // The code and a closing suffix go to finishWithNumber instead of being appended here.
        return StringBuilderFactory.finishWithNumber(sb, this.code, NativeBridge.___78(24414));
    }
}
