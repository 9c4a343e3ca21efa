/*
 * Callback extending Lifecycle whose nested listener receives a single boolean value.
 */
package app.core2;

public interface BoolCallback extends Lifecycle {

    public interface OnValueListener {

        void onValue(boolean z);
    }
}
