/*
 * A Runnable that throws the RuntimeException it was given each time it runs, on whichever thread
 * runs it.
 */
package com.ralvivia.frejaeid.services.general;

public final class ThrowingRunnable implements Runnable {

    public final RuntimeException exception;

    public ThrowingRunnable(RuntimeException exception) {
        this.exception = exception;
    }

    @Override
    public final void run() {
        throw (exception);
    }

}
