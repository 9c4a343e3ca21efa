// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.image;

import android.os.Parcelable;

/** Receives the images processed during recognition. */
public interface b extends Parcelable {
    void a(Image image);
}
