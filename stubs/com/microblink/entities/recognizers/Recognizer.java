// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers;

/** A recognizer and its result. The stand-in never recognizes anything: results stay Empty. */
public abstract class Recognizer<T extends Recognizer.Result> {

    /** The current result. */
    public abstract T f();

    /** Whether this recognizer only wraps others and has no result of its own. */
    public boolean m() {
        return false;
    }

    /** Base of recognition results. */
    public abstract static class Result {
        private a state = a.Empty;

        /** The result's state. */
        public a k() {
            return state;
        }

        /** States of a result. */
        public enum a {
            Empty,
            Uncertain,
            Valid
        }
    }
}
