/*
 * Start and stop callbacks, with NO_OP as a shared implementation whose methods do nothing.
 */
package app.core2;

public interface CameraStateListener {

    CameraStateListener NO_OP = new CameraStateListener() {

        @Override
        public final void onStart() {

        }

        @Override
        public final void onStop() {

        }
    };

    void onStart();

    void onStop();
}
