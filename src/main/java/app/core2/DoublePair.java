/*
 * Immutable pair of two public double fields. toString writes both values between text fragments
 * and ends with a closing brace.
 */
package app.core2;

import app.core.NativeBridge;

public class DoublePair {

    public final double first;
    public final double second;

    public DoublePair(double d, double d2) {
        this.first = d;
        this.second = d2;
    }

    public String toString() {
        return StringBuilderFactory.create(NativeBridge.___78(8595)).append(this.first).append(NativeBridge.___78(8596)).append(this.second).append('}').toString();
    }
}
