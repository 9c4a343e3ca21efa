/*
 * On API 23 and later, Context.getColorStateList does all the work. On older platforms,
 * getColorStateList first checks a per-context, per-id cache guarded by cacheLock and then
 * resolves the resource. A plain color value is left to ContextCompat, while anything else is
 * inflated from XML and cached with the configuration it was inflated under. getDrawable simply
 * delegates to ResourceManagerInternal.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

/**
 * Loads color state lists and drawables, caching inflated color state lists per context and
 * configuration on older platforms.
 */
@SuppressLint("RestrictedAPI")
public final class ColorResources {
    /**
     * Each thread gets its own reusable TypedValue, so concurrent calls outside the lock never
     * write into the same object.
     */
    private static final ThreadLocal<TypedValue> colorCache = new ThreadLocal<>();
    private static final Object cacheLock = new Object();
    /**
     * Weak keys let a context's cached lists be dropped once nothing else references that context.
     */
    private static final WeakHashMap<Context, SparseArray<CachedColor>> configCache =
            new WeakHashMap<>(0);

    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(id);
        }

        final WeakHashMap<Context, SparseArray<CachedColor>> configCache =
                ColorResources.configCache;
        ColorStateList list;
        SparseArray<CachedColor> entry;
        CachedColor stateList = null;
        // The lock covers only the lookup. Value resolution and XML inflation run outside it, and
        // the result is stored in a second locked block.
        synchronized (cacheLock) {
            entry = configCache.get(context);

            if (entry != null && entry.size() > 0) {
                final CachedColor cachedStateList = entry.get(id);
                if (cachedStateList != null) {
                    // A cached entry is only used if its saved Configuration equals the current one.
                    if (cachedStateList.configuration.equals(context.getResources().getConfiguration())) {
                        stateList = cachedStateList;
                    } else {
                        // If the entry does not match the current Configuration, it can be removed
                        // from the cache.
                        entry.remove(id);
                    }
                }
            }
        }
        if (stateList != null) {
            return stateList.list;
        }

        final Resources r = context.getResources();
        TypedValue value = colorCache.get();
        if (value == null) {
            value = new TypedValue();
            colorCache.set(value);
        }

        boolean resolved = true;
        // Passing true resolves references, so an id that points at another resource ends up with
        // the final value's type; an unknown id makes Resources throw NotFoundException.
        r.getValue(id, value, true);
        // A literal color value falls inside the color-int type range, so resolved stays true,
        // list stays null and the call ends in ContextCompat. A selector file resolves to a string
        // type and goes on to XML inflation.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT
                || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            resolved = false;
        }

        if (!resolved) {
            final Resources res = context.getResources();
            final XmlResourceParser xml = res.getXml(id);
            try {
                list = androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(res, xml, context.getTheme());
            } catch (Exception e) {
                list = null;
            }
        } else {
            list = null;
        }

        if (list != null) {
            synchronized (cacheLock) {
                entry = configCache.get(context);
                if (entry == null) {
                    entry = new SparseArray<>();
                    configCache.put(context, entry);
                }
                entry.append(
                        id, new CachedColor(list, context.getResources().getConfiguration()));
            }

            return list;
        }

        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    private static class CachedColor {
        public final ColorStateList list;
        public final Configuration configuration;

        public CachedColor(ColorStateList list, Configuration configuration) {
            this.list = list;
            this.configuration = configuration;
        }
    }
}
