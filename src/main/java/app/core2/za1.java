package app.core2;

import java.io.IOException;

/** Thrown when input bytes are not a valid lite-runtime message. */
public class za1 extends IOException {
    public za1(String message) {
        super(message);
    }
}
