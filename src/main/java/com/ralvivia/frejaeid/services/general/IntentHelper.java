/*
 * Wraps the PackageManager and Context calls used to find installed email apps, turn them into
 * launch intents and offer them in a chooser. ShareIntentLauncher calls these in order:
 * canResolve, queryActivities, toLaunchIntents, createEmailChooser, startActivitySafely. The
 * PackageManager is fetched once, at construction.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class IntentHelper {
	private Context context;
	private PackageManager packageManager;

	public IntentHelper(Context context) {
		this.context = context;
		this.packageManager = context.getPackageManager();
	}

	public boolean canResolve(Intent intent) {
		// resolveActivity returns null when no installed activity can handle the intent, which
		// makes this false.
		return intent.resolveActivity(packageManager) != null;
	}

	public Intent createEmailChooser(List<Intent> emailIntents) {
		Intent chooserIntent;
		String title = context.getString(R.string.isEmailConfirmed_openEmailChooser_title);
		// The chooser wraps an empty base intent. The app launch intents are attached as an extra,
		// so an empty list yields a chooser with no entries.
		chooserIntent = Intent.createChooser(new Intent(), title);
		Intent[] intents = emailIntents.toArray(new Intent[0]);
		chooserIntent.putExtra(NativeBridge.lookup(24669), intents);
		// FLAG_ACTIVITY_NEW_TASK is needed when the held Context is not an Activity; Android
		// refuses to start an activity from such a context without it.
		chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return chooserIntent;
	}

	public List<ResolveInfo> queryActivities(Intent openEmailClient) {
		// From API 23 onward MATCH_ALL is passed so that the platform does not filter the results;
		// older versions use no flags.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? packageManager.queryIntentActivities(openEmailClient, 0) : packageManager.queryIntentActivities(openEmailClient, PackageManager.MATCH_ALL);
	}

	/**
	 * Apps without a launch intent are skipped. Several matching activities from one package
	 * produce repeated intents for that package.
	 */
	public List<Intent> toLaunchIntents(List<ResolveInfo> mailApps) {
		ArrayList<Intent> emailIntents = new ArrayList<>();
		for (ResolveInfo res : mailApps) {
			String packageName = res.activityInfo.packageName;
			Intent emailIntent = packageManager.getLaunchIntentForPackage(packageName);
			if (emailIntent != null) {
				emailIntents.add(emailIntent);
			}
		}
		return emailIntents;
	}

	public void startActivitySafely(Intent chooserIntent) {
		// Any exception from startActivity reaches the caller unchanged.
		context.startActivity(chooserIntent);
	}
}
