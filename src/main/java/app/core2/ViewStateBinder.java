/*
 * Keeps, per integer key, a list of listeners that act on one View, and keeps that view hidden
 * until the first notification for a registered key. Each of the three notify methods does nothing
 * for an unknown key. Otherwise it makes the view visible and hands it, with that method's
 * arguments, to every listener for the key in registration order.
 */
package app.core2;

import android.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewStateBinder {

    private Map<Integer, List<ViewStateListener>> listenersByKey;
    private View view;

    public ViewStateBinder(View view) {
        this.view = view;
        listenersByKey = new ArrayMap<>();
        // Starts hidden; only a notify call for a key that has listeners shows the view again.
        view.setVisibility(View.GONE);
    }

    /**
     * Appends rather than replaces, so a listener added twice under one key is called twice.
     */
    public void addListener(int key, ViewStateListener listener) {
        if (listenersByKey.containsKey(key)) {
            listenersByKey.get(key).add(listener);
        }
        else {
            List<ViewStateListener> list = new ArrayList<>();
            list.add(listener);
            listenersByKey.put(key, list);
        }
    }

    public void notifyWithTime(int key, float currentTime, long startTime) {
        if (!listenersByKey.containsKey(key)) {
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        for (ViewStateListener listener : listenersByKey.get(key)) {
            listener.applyTime(this.view, currentTime, startTime);
        }
    }

    public void notifyWithFloat(int key, float value) {
        if (!listenersByKey.containsKey(key)) {
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        for (ViewStateListener listener : listenersByKey.get(key)) {
            listener.applyValue(this.view, value);
        }
    }

    public void notifyWithSize(int key, int width, int height) {
        if (!listenersByKey.containsKey(key)) {
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        for (ViewStateListener listener : listenersByKey.get(key)) {
            listener.applySize(this.view, width, height);
        }

    }
}
