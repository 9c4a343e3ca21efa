/*
 * Reports device facts used elsewhere. It builds a readable device name from Build.MANUFACTURER
 * and Build.MODEL and reads system-bar sizes through platform resources looked up by name. It also
 * reports whether Google or Huawei mobile services are usable. The held Context serves every
 * resource and availability query.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import app.core2.GoogleAvailability;
import app.core2.HuaweiAvailability;

public class DeviceInfo {
	private final Context context;

	public String getDeviceName() {
		// Both name getters go through buildDeviceName and differ only in the fallback text used
		// when the build fields are unusable.
		return buildDeviceName(NativeBridge.lookup(24781));
	}

	public DeviceInfo(Context context) {
		this.context = context;
	}

	public String getDeviceDisplayName() {
		return buildDeviceName(NativeBridge.lookup(24782));
	}

	/**
	 * Returns defaultName when the model is null or the manufacturer is null or empty. If the
	 * model already begins with the manufacturer (a case-sensitive check), only the model is
	 * capitalized, so the brand is not repeated. Otherwise the capitalized manufacturer and the
	 * model are joined with a separator from NativeBridge. Example: manufacturer "acme" and model
	 * "X1" give "Acme", the separator, then "X1".
	 */
	public String buildDeviceName(String defaultName) {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model == null || MediaSessionCompat.isNullOrEmpty(manufacturer)) {
			return defaultName;
		}
		if (model.startsWith(manufacturer)) {
			defaultName = MediaSessionCompat.capitalizeFirstLetter(model);
		} else {
			defaultName = MediaSessionCompat.capitalizeFirstLetter(manufacturer) + NativeBridge.lookup(24783) + model;
		}
		return defaultName;
	}

	public int getStatusBarHeight() {
		// The dimension is read only when hasNavigationBar is true; otherwise 0 is returned.
		if (hasNavigationBar()) {
			int resourceId;
			Resources resources = this.context.getResources();
			String resourceName = NativeBridge.lookup(24784);
			String resourceType = NativeBridge.lookup(24785);
			String packageName = NativeBridge.lookup(24786);
			resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
			// getIdentifier returns 0 for an unknown name, so a missing resource and any failure
			// while reading the size both yield 0.
			if (resourceId > 0) {
				try {
					return resources.getDimensionPixelSize(resourceId);
				} catch (Exception e) {
					return 0;
				}
			}
		}
		return 0;
	}

	public boolean hasNavigationBar() {
		int resourceId;
		Resources resources = this.context.getResources();
		String resourceName = NativeBridge.lookup(24787);
		String resourceType = NativeBridge.lookup(24788);
		String packageName = NativeBridge.lookup(24789);
		resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
		// A boolean resource that cannot be found counts as false rather than throwing.
		return resourceId > 0 && resources.getBoolean(resourceId);
	}

	public boolean isPlayServicesAvailable() {
		// Codes 0 and 2 count as available; any other code means unavailable. The availability
		// check runs twice when the first call does not return 0.
		return GoogleAvailability.getInstance().getErrorCode(this.context) == 0 || GoogleAvailability.getInstance().getErrorCode(this.context) == 2;
	}

	public boolean isHmsAvailable() {
		// Uses the same rule as the Google check: 0 or 2 means available.
		return HuaweiAvailability.getInstance().checkAvailability(this.context) == 0 || HuaweiAvailability.getInstance().checkAvailability(this.context) == 2;
	}
}
