/*
 * Relays the outcome of a callback to a NavigationBar: errors go to the static
 * NavigationBar.handleError, and success makes the bar call updateExploreCloudNew.
 */
package com.ralvivia.frejaeid.customviews;

import app.core.NativeBridge;

import app.core2.Callback;
import app.core2.MobileErrorCode;

public final class NavigationBarListener implements Callback {
    public final NavigationBar navigationBar;

    public NavigationBarListener(NavigationBar navigationBarCustom) {
        this.navigationBar = navigationBarCustom;
    }

    @Override // app.core2.Callback
    public void onError(MobileErrorCode mobileErrorCode) {
        NavigationBar.handleError(this.navigationBar);
        String message = NativeBridge.getString(30601) + mobileErrorCode;
    }

    @Override // app.core2.Callback
    public void onSuccess(String str) {
        this.navigationBar.updateExploreCloudNew();
    }
}
