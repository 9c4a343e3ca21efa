/*
 * Adapts an ActionHandler to a view click listener, calling onAction on each click, and offers a
 * static helper that opens the first Plus information screen from any BaseActivity.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.view.View;

import core.ActionHandler;

public final class ActionClickListener implements View.OnClickListener {

	public final ActionHandler target;

	public ActionClickListener(ActionHandler target) {
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		target.onAction();
	}

	/** Shows the introduction to the Plus level: its first info screen. */
	public static void showIntro(com.ralvivia.frejaeid.activities.general.BaseActivity activity) {
		activity.startNewActivity(app.core2.ScreenRoute.GET_PLUS_INFO1_ACTIVITY, false);
	}
}
