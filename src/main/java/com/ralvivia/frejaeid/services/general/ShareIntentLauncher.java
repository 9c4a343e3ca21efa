/*
 * Opens a chooser of installed email apps. It builds an intent from an action and a data URI
 * obtained from NativeBridge. If something can handle it, IntentHelper finds the matching
 * activities, turns them into launch intents, wraps them in a chooser and starts it. The
 * IntentHelper must be non-null.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.core.NativeBridge;

import java.util.List;

public class ShareIntentLauncher {
	private IntentHelper launcher;

	public void openEmailClient() {
		if (launcher == null) {
			throw null;
		}

		Intent openEmailClient = new Intent(NativeBridge.lookup(24819));
		openEmailClient.setData(Uri.parse(NativeBridge.lookup(24820)));
		if (!launcher.canResolve(openEmailClient)) {
			// When no installed app can handle the intent, the method returns without showing
			// anything or reporting it.
			return;
		}

		List<ResolveInfo> emailApps = launcher.queryActivities(openEmailClient);
		// Apps without a launch intent drop out here, so the chooser can list fewer apps than were
		// found.
		List<Intent> emailIntents = launcher.toLaunchIntents(emailApps);

		Intent chooserIntent = launcher.createEmailChooser(emailIntents);
		launcher.startActivitySafely(chooserIntent);
	}

	public ShareIntentLauncher(IntentHelper launcher) {
		this.launcher = launcher;
	}
}
