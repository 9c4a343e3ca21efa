/*
 * Forwards a tab click to the listener currently stored on the owning NavigationBar for its index:
 * 0 home, 1 scan, 2 explore, 3 settings.
 */
package com.ralvivia.frejaeid.customviews;

import android.view.View;

public final class NavigationTabClickListener implements View.OnClickListener {

	public final int tabIndex;

	/**
	 * Typed Object but cast to NavigationBar in every case, so it must be a NavigationBar.
	 */
	public final Object owner;

	@Override
	public final void onClick(View v) {
		View.OnClickListener listener;
		// The listener is fetched at click time rather than at construction, so later setter calls
		// take effect; a null listener makes the click a no-op.
		switch (this.tabIndex) {
			default:
				throw null;
			case 0:
				listener = NavigationBar.getHomeListener((NavigationBar) this.owner);
				if (listener != null) {
					listener.onClick(v);
				}

				return;
			case 1:
				listener = NavigationBar.getScanListener((NavigationBar) this.owner);
				if (listener != null) {
					listener.onClick(v);
				}

				return;
			case 2:
				listener = NavigationBar.getExploreListener((NavigationBar) this.owner);
				if (listener != null) {
					listener.onClick(v);
				}

				return;
			case 3:
				listener = NavigationBar.getSettingsListener((NavigationBar) this.owner);
				if (listener != null) {
					listener.onClick(v);
				}

		}
	}

	public NavigationTabClickListener(int tabIndex, Object owner) {
		this.tabIndex = tabIndex;
		this.owner = owner;
	}
}
