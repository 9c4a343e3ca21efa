// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.image;

import android.os.Parcelable;

/** A source of images to recognize (camera or supplied frames). */
public interface a extends Parcelable {
}
