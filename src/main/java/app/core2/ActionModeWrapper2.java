/*
 * Presents an action mode on top of an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional flag are written straight to that view. The menu is a MenuBuilder whose callback
 * is this wrapper, so item selections go to ActionModeCallback.onActionItemClicked. A menu mode
 * change re-runs the callback's prepare step through invalidate and then opens the overflow menu.
 * finish tells the callback's onDestroy once and marks the wrapper finished.
 */
package app.core2;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper2 extends ActionModeWrapper implements androidx.appcompat.view.menu.MenuBuilder.Callback {
    private Context context;
    private ActionBarContextView contextView;
    private ActionModeCallback callback;
    private androidx.appcompat.view.menu.MenuBuilder menu;
    private boolean finished;
    /**
     * Held weakly so the wrapper does not keep a custom view alive. getCustomView returns null
     * once that view has been collected or after setCustomView(null).
     */
    private WeakReference<View> customViewRef;

    public ActionModeWrapper2(Context context, ActionBarContextView contextView, ActionModeCallback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        androidx.appcompat.view.menu.MenuBuilder builder = new androidx.appcompat.view.menu.MenuBuilder(contextView.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items with no setting of their own appear on
        // the bar when there is space and go to overflow otherwise.
        builder.setDefaultShowAsAction(1);
        menu = builder;
        menu.setCallback(this);
    }

    @Override
    public void setTitleResource(int resId) {
        contextView.setTitle(context.getString(resId));
    }

    @Override
    public void finish() {
        // Makes finish idempotent: the accessibility event and onDestroy happen on the first call
        // only.
        if (finished) {
            return;
        }
        finished = true;
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroy(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new androidx.appcompat.view.SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Passes the same menu instance to the callback so it can add, remove or update items in
        // place. The callback's return value is discarded.
        callback.onPrepare(this, menu);
    }

    @Override
    public boolean isUiVisible() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void setTitleOptional(boolean optional) {
        super.setTitleOptional(optional);
        contextView.setTitleOptional(optional);
    }

    @Override
    public void setSubtitleResource(int resId) {
        contextView.setSubtitle(context.getString(resId));
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder gVar, MenuItem menuItem) {
        return callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder gVar) {
        // The MenuBuilder calls this when its presentation mode changes. Items are refreshed first
        // so the overflow menu opens with current content.
        invalidate();
        contextView.showOverflowMenu();
    }
}
