package app.core;

import android.os.Binder;

/** Stands in for the protection library's service binder: a plain local binder. */
public class DisplayServiceStub extends Binder {
}
