/*
 * Asks for runtime permissions on behalf of a BaseActivity and records analytics events for the
 * three permissions in a table built at construction. requestPermissionIfNeeded checks the current
 * state and, if the permission is missing, logs the on-show event and starts the system request.
 * The activity must later pass the system callback to onRequestPermissionsResult, which reads only
 * the first permission. That method then calls the granted callback, finishes the activity with a
 * result, or shows a popup, depending on the request code. Permissions missing from the table are
 * requested normally but produce no events.
 */
package com.ralvivia.frejaeid.services.general;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.ArrayList;

import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.InfoPopup;
import app.core2.ListUtils;
import app.core2.MobileErrorCode;
import app.core2.Function0;
import app.core2.ResourceUtils;
import app.core2.StringBuilderFactory;

public final class PermissionRequester {
	private final String tag;

	/**
	 * Table of permission names paired with their show, granted and declined events; lookups scan
	 * it in order and use the first entry whose name matches.
	 */
	private final ArrayList<PermissionEntry> permissionEntries;

	/**
	 * Logs the granted or declined event for the first matching entry. A permission not in the
	 * table logs nothing. The application instance must exist, or Checks throws.
	 */
	private final void trackPermissionState(String permissionName, boolean granted) {
		for (PermissionEntry entry : this.permissionEntries) {
			if (Checks.areEqual(entry.getPermissionName(), permissionName)) {
				FeidApplication app = FeidApplication.getInstance();
				Checks.checkNotNullExpressionValue(app, NativeBridge.lookup(3217));
				AnalyticsEvent event = granted ? entry.getGrantedEvent() : entry.getDeclinedEvent();
				app.getAnalytics().trackEvent(event);
				return;
			}
		}
	}

	public final int checkPermission(Context context, String requestPermission) {
		Checks.checkNotNullParameter(context, NativeBridge.lookup(3218));
		Checks.checkNotNullParameter(requestPermission, NativeBridge.lookup(3219));
		// Callers treat the value 0 as granted.
		return ResourceUtils.getPermissionState(context, requestPermission);
	}

	public final void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		Checks.checkNotNullParameter(activity, NativeBridge.lookup(3229));
		Checks.checkNotNullParameter(permissions, NativeBridge.lookup(3230));
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	/**
	 * Returns true only when the permission is already held. False means a request was just
	 * started, and its result arrives later through onRequestPermissionsResult with the same
	 * requestCode.
	 */
	public final boolean requestPermissionIfNeeded(BaseActivity activity, String permission, int requestCode) {
		Checks.checkNotNullParameter(activity, NativeBridge.lookup(3220));
		Checks.checkNotNullParameter(permission, NativeBridge.lookup(3221));
		boolean hasPermission = checkPermission((Context) activity, permission) == 0;
		if (!hasPermission) {
			for (PermissionEntry entry : this.permissionEntries) {
				if (Checks.areEqual(entry.getPermissionName(), permission)) {
					FeidApplication app = FeidApplication.getInstance();
					Checks.checkNotNullExpressionValue(app, NativeBridge.lookup(3222));
					AnalyticsEvent requestEvent = entry.getOnShowEvent();
					app.getAnalytics().trackEvent(requestEvent);
					break;
				}
			}
			// Only one permission is requested per call, which is why the result handler can read
			// index 0 alone.
			requestPermissions(activity, new String[] { permission }, requestCode);
		}
		return hasPermission;
	}

	/**
	 * An empty grantResults array returns without calling either path. Android delivers an empty
	 * array when the request is interrupted. A grant calls onGranted whatever the request code; a
	 * denial is routed by the request code.
	 */
	public final void onRequestPermissionsResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults, Function0<?> onGranted, InfoPopup onDenied) {
		Checks.checkNotNullParameter(activity, NativeBridge.lookup(3223));
		Checks.checkNotNullParameter(permissions, NativeBridge.lookup(3224));
		Checks.checkNotNullParameter(grantResults, NativeBridge.lookup(3225));
		Checks.checkNotNullParameter(onGranted, NativeBridge.lookup(3226));
		Checks.checkNotNullParameter(onDenied, NativeBridge.lookup(3227));
		if (grantResults.length == 0) {
			return;
		}
		if (grantResults[0] == 0) {
			String grantedPermission = permissions[0];
			trackPermissionState(grantedPermission, true);
			onGranted.invoke();
		} else {
			switch (requestCode) {
				// For code 9098 the decline is logged first. If Android says a rationale should be
				// shown, the activity ends with result 9002; otherwise handling falls into the
				// popup case.
				case 9098:
					trackPermissionState(permissions[0], false);
					String deniedPermission = permissions[0];
					Checks.checkNotNullParameter(activity, NativeBridge.lookup(3223));
					Checks.checkNotNullParameter(deniedPermission, NativeBridge.lookup(3228));
					BaseActivity activity2 = activity;
					boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity2, deniedPermission);
					if (shouldShowRationale) {
						activity.setResult(9002);
						activity.finish();
						break;
					}
					// no rationale to show: fall through and show the popup
				case 9099:
					activity.showPopup(onDenied);
					break;
				// A denial under any other request code throws, so callers must pass 9098 or 9099
				// for requests they route here.
				default:
					throw new ActivityException(MobileErrorCode.INTERNAL_ERROR);
			}
		}
	}

	public PermissionRequester() {
		Class<PermissionRequester> permissionRequesterClass = PermissionRequester.class;
		String str = permissionRequesterClass.getSimpleName();
		Checks.checkNotNullExpressionValue(str, NativeBridge.lookup(3213));
		this.tag = str;
		// Three entries are defined, each pairing a permission name from NativeBridge with its
		// three events.
		this.permissionEntries = ListUtils.arrayListOf(new PermissionEntry[] {
			new PermissionEntry(NativeBridge.lookup(3214), AnalyticsEvent.CAMERA_PERMISSION_ON_SHOW, AnalyticsEvent.CAMERA_PERMISSION_GRANTED, AnalyticsEvent.CAMERA_PERMISSION_DECLINED),
			new PermissionEntry(NativeBridge.lookup(3215), AnalyticsEvent.ACCESS_FINE_LOCATION_PERMISSION_ON_SHOW, AnalyticsEvent.ACCESS_FINE_LOCATION_PERMISSION_GRANTED, AnalyticsEvent.ACCESS_FINE_LOCATION_PERMISSION_DECLINED),
			new PermissionEntry(NativeBridge.lookup(3216), AnalyticsEvent.ACCESS_COARSE_LOCATION_PERMISSION_ON_SHOW, AnalyticsEvent.ACCESS_COARSE_LOCATION_PERMISSION_GRANTED, AnalyticsEvent.ACCESS_COARSE_LOCATION_PERMISSION_DECLINED)
		});
	}

	/**
	 * Immutable record of one permission's analytics events. The constructor rejects nulls, and
	 * equality and hashing use all four fields.
	 */
	public static final class PermissionEntry {
		private final String permissionName;

		private final AnalyticsEvent onShowEvent;

		private final AnalyticsEvent grantedEvent;

		private final AnalyticsEvent declinedEvent;

		public final AnalyticsEvent getDeclinedEvent() {
			return this.declinedEvent;
		}

		public final AnalyticsEvent getGrantedEvent() {
			return this.grantedEvent;
		}

		public final String getPermissionName() {
			return this.permissionName;
		}

		public final AnalyticsEvent getOnShowEvent() {
			return this.onShowEvent;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof PermissionEntry)) return false;
			PermissionEntry other = (PermissionEntry) obj;
			if (!Checks.areEqual(this.permissionName, other.permissionName)) return false;
			if (!Checks.areEqual(this.onShowEvent, other.onShowEvent)) return false;
			if (!Checks.areEqual(this.grantedEvent, other.grantedEvent)) return false;
			return Checks.areEqual(this.declinedEvent, other.declinedEvent);
		}

		@Override
		public int hashCode() {
			int result = 0;
			String name = this.permissionName;
			result = 31 * result + (name != null ? name.hashCode() : 0);
			AnalyticsEvent onShow = this.onShowEvent;
			result = 31 * result + (onShow != null ? onShow.hashCode() : 0);
			AnalyticsEvent granted = this.grantedEvent;
			result = 31 * result + (granted != null ? granted.hashCode() : 0);
			AnalyticsEvent declined = this.declinedEvent;
			return 31 * result + (declined != null ? declined.hashCode() : 0);
		}

		@Override
		public String toString() {
			// Builds the text from the four fields, each preceded by a label from NativeBridge.
			StringBuilder sb = StringBuilderFactory.create(NativeBridge.lookup(30283));
			sb.append(this.permissionName);
			sb.append(NativeBridge.lookup(30284));
			sb.append(this.onShowEvent);
			sb.append(NativeBridge.lookup(30285));
			sb.append(this.grantedEvent);
			sb.append(NativeBridge.lookup(30286));
			sb.append(this.declinedEvent);
			sb.append(NativeBridge.lookup(30287));
			return sb.toString();
		}

		public PermissionEntry(String permissionName, AnalyticsEvent onShowEvent, AnalyticsEvent grantedEvent, AnalyticsEvent declinedEvent) {
			Checks.checkNotNullParameter(permissionName, NativeBridge.lookup(30279));
			Checks.checkNotNullParameter(onShowEvent, NativeBridge.lookup(30280));
			Checks.checkNotNullParameter(grantedEvent, NativeBridge.lookup(30281));
			Checks.checkNotNullParameter(declinedEvent, NativeBridge.lookup(30282));
			this.permissionName = permissionName;
			this.onShowEvent = onShowEvent;
			this.grantedEvent = grantedEvent;
			this.declinedEvent = declinedEvent;
		}
	}

	/**
	 * Same result and side effects as requestPermissionIfNeeded.
	 */
	public final boolean ensurePermission(BaseActivity activity, String permission, int requestCode) {
		return requestPermissionIfNeeded(activity, permission, requestCode);
	}

	/**
	 * Passes everything straight to onRequestPermissionsResult.
	 */
	public final void handlePermissionResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults, Function0<?> onGranted, InfoPopup onDenied) {
		onRequestPermissionsResult(activity, requestCode, permissions, grantResults, onGranted, onDenied);
	}
}
