/*
 * Drives auto-repeat on an AutoRepeatActionButton from touch events. A press clicks once at once,
 * resets the current delay to the repeat delay and schedules the repeater after the initial delay;
 * release or cancel removes the queued repeater.
 */
package com.ralvivia.frejaeid.customviews;

import android.view.MotionEvent;
import android.view.View;

import app.core.___9;

import app.core2.Checks;

public final class AutoRepeatTouchListener implements View.OnTouchListener {

	public final AutoRepeatActionButton button;

	public AutoRepeatTouchListener(AutoRepeatActionButton button) {
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		Checks.checkValueNotNull(event, ___9.___78(30328));
		switch (event.getAction()){
		default:
			// Every event, handled or not, is consumed by returning true.
			return true;
		case MotionEvent.ACTION_DOWN:
			// Removes any repeater still queued, so a new press never runs two repeat chains.
			button.removeCallbacks(AutoRepeatActionButton.getRepeater(button));
			button.performClick();
			AutoRepeatActionButton.setCurrentDelay(button, AutoRepeatActionButton.getRepeatDelay(button));
			button.postDelayed(AutoRepeatActionButton.getRepeater(button), AutoRepeatActionButton.getInitialDelay(button));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// ACTION_UP and ACTION_CANCEL stop repeating. Other actions leave it running.
			button.removeCallbacks(AutoRepeatActionButton.getRepeater(button));
			return true;
		}
	}
}
