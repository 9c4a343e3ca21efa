/*
 * Forwards each newly tracked detection to the QR code listener held by the factory that created
 * this tracker, so every tracker made by one factory reports to the same listener.
 */
package com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl;

import common.ItemTracker;
import app.core2.PlaceReport;

/**
 * Tracker created by {@link QrTrackerFactory}
 */
public class QrCodeTracker extends ItemTracker {

    // ============================================================= //
    //                      Instance Variables                       //
    // ============================================================= //

    public final QrTrackerFactory owner;

    // ============================================================= //
    //                          Constructors                         //
    // ============================================================= //

    public QrCodeTracker(QrTrackerFactory owner) {
        this.owner = owner;
    }

    // ============================================================= //
    //                      Public instance methods                  //
    // ============================================================= //

    @Override
    public void onNewItem(int id, Object item) {

        // The item is expected to be a PlaceReport; any other type throws a ClassCastException
        // here.
        final PlaceReport result = (PlaceReport) item;
        // The listener is looked up through the factory on each call rather than cached in the
        // tracker.
        QrTrackerFactory.getListener(this.owner).onQrCodeDetected(result);
    }

}
