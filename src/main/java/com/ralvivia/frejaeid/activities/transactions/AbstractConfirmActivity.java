/*
 * Base screen for approving or declining a request with a PIN or biometrics. onCreate inflates the
 * subclass layout into a scroll view, wires a PIN keyboard and the approve/decline buttons, and
 * keeps the buttons disabled until the end of the content has been reached. Approve first tries a
 * biometric prompt and falls back to focusing the PIN field. Whichever input arrives is wrapped in
 * pendingInput and handed to the subclass's submitInput. Subclasses supply texts, layout, decline
 * handling and submission, and the held input is passed to clear when the screen pauses.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.FeidScrollView;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.customviews.transactions.ApproveDeclineButtons;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.BiometricAuthManager;
import app.core2.ConfigManager;
import app.core2.ErrorDialog;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import kotlin.Unit;

public abstract class AbstractConfirmActivity extends ToolbarActivity {
	public final ConfigManager userSession = FeidApplication.getInstance().getConfigManager();
	private final ByteArrays cryptoHelper = FeidApplication.getInstance().getByteArrays();
	private final BiometricAuthManager biometricManager = FeidApplication.getInstance().getBiometricHelper();

	public ApproveDeclineButtons approveDeclineButtons;
	public FeidScrollView scrollView;
	/**
	 * Last input handed to submitInput, set by either the PIN path or the biometric path.
	 */
	private KeyPair2 pendingInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abstract_confirm);
		// Dismisses any biometric prompt before this screen builds its own controls.
		biometricManager.dismiss();
		updateHeaderState(userSession.getUser().getAccountStatus(), true);

		scrollView = findViewById(R.id.confirmTransaction_transactionText_scrollView);
		LayoutInflater.from(this).inflate(getLayoutResId(), scrollView);

		keyboardView = new PinKeyboardController(this, R.id.confirmTransaction_keyboard, true);
		keyboardView.setDismissListener(() -> {
			byte[] pin = keyboardView.getPinBytes();
			// An empty PIN dismissal submits nothing and leaves pendingInput as it was.
			if (cryptoHelper.isEmpty(pin)) {
				return;
			}

			// The keyboard's PIN is cleared after its bytes are read, so a later dismissal starts
			// from an empty field.
			keyboardView.clearPin();
			setPendingInput(pin);
			submitInput(pendingInput);
		});

		keyboardView.hideKeyboard();

		approveDeclineButtons = findViewById(R.id.confirmActivity_buttons);
		approveDeclineButtons.setApproveClickListener((view) -> authenticateWithBiometrics());
		approveDeclineButtons.setDeclineClickListener((view) -> onDeclineClicked());
		approveDeclineButtons.setApproveText(getApproveButtonText());
		approveDeclineButtons.setDeclineText(getDeclineButtonText());
		scrollView.setOnTouchListener((view, event) -> {
			keyboardView.hideKeyboard();
			return false;
		});

		// If the content fits without scrolling, the reported flag enables the buttons at once;
		// otherwise they stay off until the listener below fires.
		scrollView.setInitiallyEndReachedAction((endReached) -> approveDeclineButtons.setEnabled(endReached));
		scrollView.setScrollViewListener((scrollEnded) -> {
			if (scrollEnded) {
				approveDeclineButtons.setEnabled(true);
				// The listener removes itself after the first end-of-scroll, so the buttons are
				// enabled once and later scrolling never disables them.
				scrollView.setScrollViewListener(null);
			}
		});
	}

	public abstract int getDeclineButtonText();

	public abstract int getApproveButtonText();

	public abstract void onDeclineClicked();

	public abstract void submitInput(KeyPair2 pendingInput);

	public abstract int getLayoutResId();

	public String getCancelLabel() {
		return getString(R.string.btn_cancel);
	}

	public String getBiometricPromptTitle() {
		return getString(R.string.touchid_alert_title_android);
	}

	public void setPendingInput(byte[] pin) {
		this.pendingInput = new KeyPair2(pin);
	}

	@SuppressLint("NewApi")
	public void authenticateWithBiometrics() {
		// Biometrics are used only when the device supports them and the user has enabled them;
		// otherwise approve just moves focus to the PIN field.
		if (!biometricManager.isUsable() || !userSession.getUser().isTouchIdEnabled()) {
			keyboardView.resetPinHint();
			keyboardView.requestPinFocus();
			return;
		}

		biometricManager.authenticate(
			this,
			getBiometricPromptTitle(),
			getCancelLabel(),
			this::handleAuthenticated,
			this::handleAuthError
		);
	}

	public Unit handleAuthenticated(byte[] confirmationCode) {
		pendingInput = new KeyPair2(confirmationCode);
		submitInput(pendingInput);
		return null;
	}

	/**
	 * Any biometric error or cancel falls back to PIN entry; the code and message are not
	 * inspected.
	 */
	public Unit handleAuthError(Integer errorCode, CharSequence errorMessage) {
		keyboardView.resetPinHint();
		keyboardView.requestPinFocus();
		return null;
	}

	@Override
	public void onPause() {
		// Clears whatever input was last held, from PIN or biometrics, before the screen leaves
		// the foreground.
		cryptoHelper.clear(pendingInput);
		super.onPause();
	}

	public void showError(MobileErrorCode errorCode) {
		// Error codes 10 and 11 close the screen with RESULT_OK once the dialog is handled
		switch (errorCode.ordinal()) {
			case 10:
			case 11:
				showPopup(
						new ErrorDialog(
								this,
								errorCode,
								() -> {
									setResult(RESULT_OK);
									finish();
								},
								null
						)
				);
				break;
			default:
				// Other codes show the dialog with no action, leaving the screen open.
				showPopup(new ErrorDialog(this, errorCode, null, null));
		}
	}
}
