package com.ralvivia.frejaeid.services.general;

/** Whether the loading bar is showing, shared by the screens that show and hide it. */
public class LoaderStateService {
    private boolean loading;

    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }
}
