/*
 * Defines an abstract action-mode handle. Subclasses supply the title, subtitle, custom view, menu
 * access, invalidate and finish. This base class keeps only a tag set by callers and a
 * title-optional flag. The nested ActionModeCallback receives create, prepare, item-click and
 * destroy events, and each event is passed the wrapper so the callback can change that mode's
 * title or menu.
 */
package app.core2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeWrapper
{
    /**
     * Holds an opaque value for callers; the class itself never reads it.
     */
    private Object tag;
    private boolean titleOptional;
    
    public Object getTag() {
        return this.tag;
    }
    
    public void setTag(final Object tag) {
        this.tag = tag;
    }
    
    public boolean isTitleOptional() {
        return this.titleOptional;
    }
    
    public void setTitleOptional(final boolean titleOptional) {
        this.titleOptional = titleOptional;
    }
    
    public abstract void setTitle(final CharSequence p0);
    
    public abstract void setSubtitle(final CharSequence p0);
    
    public abstract void setTitleResource(final int p0);
    
    public abstract void setSubtitleResource(final int p0);
    
    public abstract void setCustomView(final View p0);
    
    public abstract MenuInflater getMenuInflater();
    
    public abstract Menu getMenu();
    
    public abstract void invalidate();
    
    public abstract void finish();
    
    public abstract boolean isUiVisible();
    
    public abstract CharSequence getTitle();
    
    public abstract CharSequence getSubtitle();
    
    public abstract View getCustomView();
    
    /**
     * Each callback method receives the wrapper that raised the event, so one callback object can
     * serve several modes at once.
     */
    public interface ActionModeCallback
    {
        boolean onCreate(final ActionModeWrapper p0, final Menu p1);
        
        boolean onPrepare(final ActionModeWrapper p0, final Menu p1);
        
        boolean onActionItemClicked(final ActionModeWrapper p0, final MenuItem p1);
        
        void onDestroy(final ActionModeWrapper p0);
    }
}
