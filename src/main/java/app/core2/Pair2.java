/*
 * An OutputConfig holding a First and a Second, both required to be non-null, with equality and
 * hashing built from the two parts.
 */
package app.core2;

import app.core.NativeBridge;

public final class Pair2 extends OutputConfig {

    private final OutputConfig.First first;
    private final OutputConfig.Second second;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutputConfig)) {
            return false;
        }
        OutputConfig outputConfig = (OutputConfig) o;
        return this.first.equals(((Pair2) outputConfig).first) && this.second.equals(((Pair2) outputConfig).second);
    }

    public Pair2(OutputConfig.First first, OutputConfig.Second second) {
        // Each null argument throws NullPointerException with its own message, and first is
        // checked before second.
        if (first != null) {
            this.first = first;
            if (second != null) {
                this.second = second;
                return;
            }
            throw new NullPointerException(NativeBridge.___78(30739));
        }
        throw new NullPointerException(NativeBridge.___78(30740));
    }

    @Override
    public OutputConfig.Second getSecond() {
        return this.second;
    }

    @Override
    public OutputConfig.First getFirst() {
        return this.first;
    }

    public int hashCode() {
        // Example: for a first hash of 0 and a second hash of 5, 1000003 * 1000003 overflows int
        // to -721379959, and xor 5 gives -721379956.
        return ((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode();
    }

    public String toString() {
        // Builds a fixed opening text, then first, a separator, second and a closing text, with
        // each text fetched from NativeBridge.
        StringBuilder builder = StringBuilderFactory.create(NativeBridge.___78(30741));
        builder.append(this.first);
        builder.append(NativeBridge.___78(30742));
        builder.append(this.second);
        builder.append(NativeBridge.___78(30743));
        return builder.toString();
    }
}
