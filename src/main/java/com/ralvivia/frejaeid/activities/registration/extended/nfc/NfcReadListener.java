/*
 * Turns the callbacks of an NFC passport read into updates on an NfcInfoActivity and the NfcReader
 * passed in. Progress, success and failure are ignored once that reader reports it is stopped, so
 * callbacks that arrive after a stop change nothing; scan start has no such check. Reader UI
 * updates are posted through runOnUiThread, so they run on the UI thread whichever thread delivers
 * the callback.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.NfcPassportReader;

import app.core2.AnalyticsEvent;
import app.core2.ErrorCode;
import core.DocumentInfo;
import app.core2.NfcReader;
import core.PassportData;

/**
 * Listens to NFC document reading and updates the activity accordingly.
 */
public final class NfcReadListener implements NfcPassportReader.ReaderCallback {

	public final NfcInfoActivity activity;

	public final NfcReader nfcReader;

	public NfcReadListener(
			NfcInfoActivity activity,
			NfcReader nfcReader) {
		this.activity = activity;
		this.nfcReader = nfcReader;
	}

	@Override
	public void onProgress(final NfcReader.NfcReadStatus status) {
		if (nfcReader.isStopped()) {
			NfcInfoActivity.getLogTag(activity);
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				nfcReader.updateStatus(status);
			}
		});
	}

	@Override
	public void onSuccess(PassportData passport, DocumentInfo parser) {
		if (nfcReader.isStopped()) {
			NfcInfoActivity.getLogTag(activity);
			return;
		}
		FeidApplication app = FeidApplication.getInstance();
		app.getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_PASSPORT_WITH_NFC_READ);
		NfcInfoActivity.getNfcReader(activity).stopReading(activity);
		// A successful read resets the activity's attempt counter to 0 and then hands the results
		// to ReadSuccessRunnable on the UI thread.
		NfcInfoActivity.setNfcReadAttempts(activity, 0);
		activity.runOnUiThread(new ReadSuccessRunnable(this, passport, parser));
	}

	@Override
	public void onScanStarted() {
		NfcInfoActivity.getLogTag(activity);
		FeidApplication app = FeidApplication.getInstance();
		app.getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_NFC_READING_STARTED);
		// Once a scan has begun, the activity's timeout timer is cancelled.
		NfcInfoActivity.getTimerService(activity).cancelTimer(NfcInfoActivity.getTimeoutTimer(activity));
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				nfcReader.updateStatus(NfcReader.NfcReadStatus.STARTED_SCANNING);
				NfcInfoActivity.getConnectionService(activity).vibrate();
			}
		});
	}

	@Override
	public void onFailure(final ErrorCode error) {
		if (nfcReader.isStopped()) {
			NfcInfoActivity.getLogTag(activity);
			return;
		}
		FeidApplication app = FeidApplication.getInstance();
		app.getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_PASSPORT_WITH_NFC_ERROR);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// isActive is checked when the posted task runs, not when the failure arrives, so
				// the failure is reported only if the reader is still active then. close runs in
				// both cases.
				if (nfcReader.isActive()) {
					NfcInfoActivity.onNfcReadFailed(activity, error);
				}
				nfcReader.close();
			}
		});
		// These lines run on the calling thread right after the task is posted, so they may finish
		// before that UI task has run.
		NfcInfoActivity.getNfcReader(activity).stopReading(activity);
		NfcInfoActivity.getTimerService(activity).cancelTimer(NfcInfoActivity.getTimeoutTimer(activity));
	}
}
