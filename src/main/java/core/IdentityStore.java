package core;

import app.core2.ScannerNavigator;

/** The temporary device's identity screen services: it opens the QR scanner. */
public class IdentityStore extends ScannerNavigator {
}
