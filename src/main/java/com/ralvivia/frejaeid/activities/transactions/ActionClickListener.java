package com.ralvivia.frejaeid.activities.transactions;

import android.view.View;

import core.ActionHandler;

/**
 * Forwards a view click to an ActionHandler.
 */
public final class ActionClickListener implements View.OnClickListener {

	public final ActionHandler target;

	public ActionClickListener(ActionHandler target) {
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		target.onAction();
	}
}
