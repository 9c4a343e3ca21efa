/*
 * Clicks the button once per run, shortens the current delay by the acceleration factor while it
 * is above the minimum, then reposts itself after that delay.
 */
package com.ralvivia.frejaeid.customviews;

public final class AutoRepeatRunnable implements Runnable {

	public final AutoRepeatActionButton button;

	@Override
	public void run() {
		this.button.performClick();
		// The check happens before subtracting, so the delay can end below the minimum: 120 with
		// minimum 100 and factor 50 becomes 70.
		if (AutoRepeatActionButton.getCurrentDelay(this.button) > AutoRepeatActionButton.getMinimumDelay(this.button)) {
			AutoRepeatActionButton button = this.button;
			AutoRepeatActionButton.setCurrentDelay(button,
					AutoRepeatActionButton.getCurrentDelay(button) - AutoRepeatActionButton.getAccelerationFactor(this.button));
		}

		AutoRepeatActionButton button = this.button;
		button.postDelayed(this, AutoRepeatActionButton.getCurrentDelay(button));
	}

	public AutoRepeatRunnable(AutoRepeatActionButton button) {
		this.button = button;
	}

}
