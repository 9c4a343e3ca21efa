// Stand-in for the document-recognition SDK's flash callback (com.microblink.hardware.d, not served).
package com.microblink.hardware;

/** Told whether the torch was switched as asked. */
public interface d {
    void a(boolean success);
}
