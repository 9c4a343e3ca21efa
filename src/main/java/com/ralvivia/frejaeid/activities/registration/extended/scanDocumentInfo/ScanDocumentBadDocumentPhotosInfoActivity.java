/*
 * Info screen that shows three instruction lines and three example images of bad photos (blurred,
 * glared, covered), chosen for the document type of the current data-entry session. The session
 * comes from the SecureRequestClient, or from the saved instance state when the client has none,
 * and it is saved again so a recreated activity can restore it. Continue opens OCR or photo
 * preview depending on whether the type supports OCR. The toolbar content depends on whether
 * ConfigManager reports Sweden.
 */
package com.ralvivia.frejaeid.activities.registration.extended.scanDocumentInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;

import app.core.___9;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import core.KeyValue;
import app.core2.ListUtils;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import app.core2.StringBuilderFactory;
import app.core2.ViewIds;

import com.ralvivia.mobile.frejaeid.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ScanDocumentBadDocumentPhotosInfoActivity extends InfoActivity {
	/**
	 * Supplies the current EnterDataSession through getDeviceInfo; onCreate tries it first.
	 */
	private final SecureRequestClient documentHolder;
	/**
	 * Bundle key under which the session is saved and restored.
	 */
	private final String savedStateKey;
	private final IntentFactory navigator;
	/**
	 * Read by createToolbar to choose between the Sweden and non-Sweden header.
	 */
	private final ConfigManager accountState4;
	/**
	 * Cache from view id to View, created on first use by findCachedView.
	 */
	private HashMap viewCache;
	/**
	 * Set in onCreate from the session; onNextPressed requires it to be non-null.
	 */
	private DocumentSpec documentType;
	/**
	 * Kept so onSaveInstanceState can write it out.
	 */
	private EnterDataSession session;

	@Override
	@SuppressLint("SetTextI18n")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bundle is used only when the request client returns null; with no bundle the value
		// stays null.
		EnterDataSession currentSession = this.documentHolder.getDeviceInfo();
		if (currentSession == null) {
			Serializable serializable;
			if (savedInstanceState != null) {
				serializable = savedInstanceState.getSerializable(this.savedStateKey);
			} else {
				serializable = null;
			}

			currentSession = (EnterDataSession) serializable;
		}

		// From here on a session is required, because the next line calls methods on it without a
		// null check.
		this.session = currentSession;
		DocumentSpec sessionDocumentType = currentSession.getApplyForExtendedEventBean().getDocumentType();
		this.documentType = sessionDocumentType;
		// Each instruction row is filled from two string resources, an instruction and its
		// matching _bold resource, through getStringWithBoldStringRes.
		TextView textView = (TextView) this.findCachedView(ViewIds.item1TextView);
		textView.setText(MediaSessionCompat.getStringWithBoldStringRes(R.string.ocr_InfoScreen_instruction_3,
				R.string.ocr_InfoScreen_instruction_3_bold));
		textView = (TextView) this.findCachedView(ViewIds.item2TextView);
		textView.setText(MediaSessionCompat.getStringWithBoldStringRes(R.string.ocr_InfoScreen_instruction_4,
				R.string.ocr_InfoScreen_instruction_4_bold));
		textView = (TextView) this.findCachedView(ViewIds.item3TextView);
		textView.setText(MediaSessionCompat.getStringWithBoldStringRes(R.string.ocr_InfoScreen_instruction_5,
				R.string.ocr_InfoScreen_instruction_5_bold));
		DocumentSpec currentType = this.documentType;
		// Example images for each document kind, keyed by strings from ___9.___78. Each entry
		// lists the blurred, glared and covered drawables in the order the BadPhotoResources
		// constructor expects.
		KeyValue[] entries = new KeyValue[]{
				new KeyValue<>(___9.___78(23976), new BadPhotoResources(R.drawable.document_se_passport_bad_photo_blurred,
						R.drawable.document_se_passport_bad_photo_glared,
						R.drawable.document_se_passport_bad_photo_covered)),
				new KeyValue<>(___9.___78(23977), new BadPhotoResources(R.drawable.document_se_driving_licence_bad_photo_blurred,
						R.drawable.document_se_driving_licence_bad_photo_glared,
						R.drawable.document_se_driving_licence_bad_photo_covered)),
				new KeyValue<>(___9.___78(23978), new BadPhotoResources(R.drawable.document_se_national_id_bad_photo_blurred,
						R.drawable.document_se_national_id_bad_photo_glared,
						R.drawable.document_se_national_id_bad_photo_covered)),
				new KeyValue<>(___9.___78(23979), new BadPhotoResources(R.drawable.document_se_tax_id_bad_photo_blurred,
						R.drawable.document_se_tax_id_bad_photo_glared,
						R.drawable.document_se_tax_id_bad_photo_covered)),
				new KeyValue<>(___9.___78(23980), new BadPhotoResources(R.drawable.document_se_sis_horizontal_bad_photo_blurred,
						R.drawable.document_se_sis_horizontal_bad_photo_glared,
						R.drawable.document_se_sis_horizontal_bad_photo_covered))
		};
		// The 5 passed to mapCapacity matches the number of table entries; LinkedHashMap keeps
		// them in table order.
		LinkedHashMap photoResourcesByKey = new LinkedHashMap<>(ListUtils.mapCapacity(5));
		ListUtils.putAll(photoResourcesByKey, entries);

		// The key is a fixed prefix string followed by the enum name in lower case, so a type
		// named FOO is looked up as the prefix plus "foo". A type with no entry gives null.
		BadPhotoResources photoResources = (BadPhotoResources) photoResourcesByKey
				.get(StringBuilderFactory.newBuilder(___9.___78(23982)).append(currentType.name()
						.toLowerCase()).toString());
		BadPhotoResources resources = photoResources;
		if (photoResources == null) {
			// Fall back to the first document type's photos
			resources = (BadPhotoResources) photoResourcesByKey.get(___9.___78(23976));
			// The fallback uses the same key as the table's first entry.
			Checks.checkNotNull(resources);
		}

		((ImageView) this.findCachedView(ViewIds.item1ImageView)).setImageDrawable(
				MediaSessionCompat.getDrawable(resources.getBlurredRes()));
		((ImageView) this.findCachedView(ViewIds.item2ImageView)).setImageDrawable(
				MediaSessionCompat.getDrawable(resources.getGlaredRes()));
		((ImageView) this.findCachedView(ViewIds.item3ImageView)).setImageDrawable(
				MediaSessionCompat.getDrawable(resources.getCoveredRes()));
	}

	/**
	 * The bundle key, intent factory, config manager and request client are taken once from the
	 * application singleton and stay fixed in final fields.
	 */
	public ScanDocumentBadDocumentPhotosInfoActivity() {
		this.savedStateKey = ___9.___78(23965);
		FeidApplication application;
		application = FeidApplication.getInstance();
		this.navigator = application.getIntentFactory();
		application = FeidApplication.getInstance();
		this.accountState4 = application.getConfigManager();
		application = FeidApplication.getInstance();
		this.documentHolder = application.getSecureRequestClient();
	}

	@Override
	public int getButtonLabelRes() {
		return R.string.nfc_plusInfoScreen_btn;
	}

	@Override
	public int getContentLayoutRes() {
		return R.layout.content_scan_document_bad_document_photos_info;
	}

	/**
	 * Starts the next screen without finishing this one: OCR when the document type supports it,
	 * otherwise photo preview.
	 */
	@Override
	public void onNextPressed() {
		FeidApplication application = FeidApplication.getInstance();
		application.getAnalytics().logEvent(AnalyticsEvent.SCAN_DOCUMENT_BAD_DOCUMENT_PHOTOS_INFO_CONTINUE_BUTTON_CLICK);
		IntentFactory intentFactory = this.navigator;
		DocumentSpec currentType = this.documentType;
		Checks.checkNotNull(currentType);
		this.startActivity(intentFactory.createIntent(
				currentType.isOcrSupported() ? ScreenRoute.DOCUMENT_OCR_ACTIVITY : ScreenRoute.DOCUMENT_PHOTO_PREVIEW_ACTIVITY));
	}

	/**
	 * Calls findViewById only on a cache miss and stores the result. For example, the first call
	 * for item1TextView does the lookup and later calls return the stored view. A stored null
	 * counts as a miss, so ids that have no view are looked up again on every call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
		Object view = cachedView;
		if (cachedView == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View) view;
	}

	/**
	 * The base class handles back before the click is logged.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		FeidApplication application = FeidApplication.getInstance();
		application.getAnalytics().logEvent(AnalyticsEvent.SCAN_DOCUMENT_BAD_DOCUMENT_PHOTOS_INFO_BACK_BUTTON_CLICK);
	}

	/**
	 * Stores the session under savedStateKey so onCreate can restore it when the request client
	 * has none.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(this.savedStateKey, this.session);
	}

	/**
	 * Always shows back and menu. For Sweden it sets the account-status label, a header with the
	 * adding-data title and description, and the basic-to-extended add-document step. Otherwise it
	 * sets the adding-data status and the same title and description with no step. The toolbar is
	 * also kept in the inherited field.
	 */
	@Override
	public ToolbarDropdownFragment createToolbar() {
		ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
		builder.showBack();
		builder.showMenu();
		ConfigManager configManager = this.accountState4;
		if (configManager.isSweden()) {
			builder.setStatus(MediaSessionCompat.getString(R.string.header_label_status_account_status));
			builder.setHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data),
					MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
			builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
		} else {
			builder.setStatus(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
			builder.setTitleAndDescription(MediaSessionCompat.getString(R.string.header_label_title_adding_data),
					MediaSessionCompat.getString(R.string.header_label_description_adding_data));
		}

		ToolbarDropdownFragment toolbar = builder.build();
		this.toolbar = toolbar;
		return toolbar;
	}

	/**
	 * Value holding three drawable ids for the blurred, glared and covered example photos;
	 * equality and hashing use all three.
	 */
	public static final class BadPhotoResources {
		private final int blurredRes;
		private final int glaredRes;
		private final int coveredRes;

		public BadPhotoResources(int blurredRes, int glaredRes, int coveredRes) {
			this.blurredRes = blurredRes;
			this.glaredRes = glaredRes;
			this.coveredRes = coveredRes;
		}

		public final int getBlurredRes() {
			return this.blurredRes;
		}

		public final int getCoveredRes() {
			return this.coveredRes;
		}

		public final int getGlaredRes() {
			return this.glaredRes;
		}

		/**
		 * True only for another BadPhotoResources with the same three ids; null or any other type
		 * gives false.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}

			if (o instanceof BadPhotoResources) {
				BadPhotoResources para = (BadPhotoResources) o;
				if (this.blurredRes == para.blurredRes) {
					if (this.glaredRes == para.glaredRes) {
						if (this.coveredRes == para.coveredRes) {
							return true;
						}
					}
				}
			}

			return false;
		}

		@Override
		public int hashCode() {
			// Folds the ids in with factor 31. For example, ids 1, 2 and 3 give (1*31+2)*31+3 =
			// 1026, and large ids wrap around in int arithmetic.
			return (this.blurredRes * 31 + this.glaredRes) * 31 + this.coveredRes;
		}

		/**
		 * Interleaves the three ids with fixed strings from ___9.___78.
		 */
		@Override
		public String toString() {
			return StringBuilderFactory.finish(
					StringBuilderFactory.newBuilder(___9.___78(10908)).append(this.blurredRes)
							.append(___9.___78(10909)).append(this.glaredRes)
							.append(___9.___78(10910)),
					this.coveredRes,
					___9.___78(10911));
		}
	}
}
