// Stand-in for the document-recognition SDK's camera manager interface (com.microblink.hardware.camera.g, not served).
package com.microblink.hardware.camera;

import android.content.Context;
import android.graphics.Rect;

/** A camera controller: opening, preview, focus, zoom, torch and metering. */
public interface g {

    /** Told about the camera's state: a() preview stopped, b(t) failed, c() started, d(w, h) preview size. */
    interface a {
        void a();

        void b(Throwable t);

        void c();

        void d(int width, int height);
    }

    i a();

    void f();

    void g();

    void h(Rect[] meteringAreas);

    void i(float zoom);

    void j(Context context, e settings, a listener);

    boolean k();

    void l();

    int m();

    Boolean n();

    boolean o();

    void p(boolean torchOn, com.microblink.hardware.d callback);

    void q();

    d r();

    void s(app.core2.CameraStateListener listener);
}
