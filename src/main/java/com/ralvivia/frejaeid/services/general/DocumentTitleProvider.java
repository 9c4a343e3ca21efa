/*
 * Chooses a localized document title from the DocumentSpec in the current configuration. The
 * string is read through the application's context.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.ConfigManager;
import app.core2.DocumentSpec;

public class DocumentTitleProvider {
	private final ConfigManager session;

	public DocumentTitleProvider(ConfigManager session) {
		this.session = session;
	}

	public String getDocumentTitle() {
		int titleId = -1;
		DocumentSpec spec = this.session.getConfig().getDocumentSpec();
		Context context = FeidApplication.getInstance().getContext();

		// The mapping is keyed on ordinal, so it depends on the declaration order of DocumentSpec;
		// reordering its constants changes which title each document gets.
		switch (spec.ordinal()) {
		case 0:
			titleId = R.string.documentDetails_label_titleIdSisHorizontal;
			break;
		case 1:
			titleId = R.string.documentDetails_label_titleIdSisVertical;
			break;
		case 2:
			titleId = R.string.documentDetails_label_titlePassport;
			break;
		case 3:
			titleId = R.string.documentDetails_label_titleDrivingLicense;
			break;
		case 4:
			titleId = R.string.documentDetails_label_titleNationalId;
			break;
		case 5:
			titleId = R.string.documentDetails_label_titleIdSis;
			break;
		case 6:
			titleId = R.string.documentDetails_label_titleIdTax;
			break;
		}
		// An ordinal outside 0 to 6 leaves titleId at -1, and a fallback string from NativeBridge
		// is returned instead of a resource.
		return titleId != -1 ? context.getString(titleId) : NativeBridge.lookup(24794);
	}

	public String getTitle() {
		return getDocumentTitle();
	}
}
