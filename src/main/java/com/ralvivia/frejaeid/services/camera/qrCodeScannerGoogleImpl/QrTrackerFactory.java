package com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl;

import app.core2.DetectionProcessor;
import common.ItemTracker;
import app.core2.PlaceReport;

/**
 * Tracker factory used with detection processor for scanning qr-codes
 */
public class QrTrackerFactory implements DetectionProcessor.TrackerFactory {

    // ============================================================= //
    //                      Instance Variables                       //
    // ============================================================= //

    private QrCodeListener listener;

    // ============================================================= //
    //                          Constructors                         //
    // ============================================================= //

    public QrTrackerFactory(QrCodeListener listener) {
        // The listener is shared by every tracker this factory creates.
        this.listener = listener;
    }

    // ============================================================= //
    //                        Static methods                         //
    // ============================================================= //

    public static QrCodeListener getListener(QrTrackerFactory factory) {
        // Static accessor so that trackers can reach the private listener.
        return factory.listener;
    }

    // ============================================================= //
    //                      Public instance methods                  //
    // ============================================================= //

    @Override
    public ItemTracker createTracker(Object item) {
        // The cast means that an item which is not a PlaceReport throws here, before any tracker
        // is made.
        final PlaceReport report = (PlaceReport) item;
        // A new tracker is created for each item, and all of them report to the same listener.
        return new QrCodeTracker(this);
    }

    // ============================================================= //
    //  Class specific interfaces             //
    // ============================================================= //

    /**
     * Interface providing callback on listening for qr-codes
     */
    public interface QrCodeListener {

        /**
         * Gets called when {@link QrTrackerFactory} has found a qr-code
         * Should produce action that fires the necessary logic, when a qr-code is recognised
         */
        void onQrCodeDetected(PlaceReport result);

    }

}
