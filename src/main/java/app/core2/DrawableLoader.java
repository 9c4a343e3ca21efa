package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.core.NativeBridge;

/**
 * Helper class to load drawables.
 */
public final class DrawableLoader {

    private static volatile boolean vectorSupported;

    static {
        NativeBridge.___92(DrawableLoader.class, 726);
    }

    /**
     * Returns a drawable with the specified id from the providing context.
     *
     * @param context calling context
     * @param context2 context that provides the drawable
     * @param id id of a drawable resource
     *
     * @return Drawable instance
     */
    public static Drawable getDrawableForContext(Context context, Context context2, int id) {
        return DrawableLoader.loadDrawable(context, context2, id, null);
    }

    public static Drawable getDrawable2(Context context, int id, Resources.Theme theme) {
        return DrawableLoader.loadDrawable(context, context, id, theme);
    }
    /**
     * Returns a drawable with the specified id from provided context for the specified theme.
     *
     * @param context calling context
     * @param context2 context that provides the drawable
     * @param id id of a drawable resource
     * @param theme theme for which the drawable is loaded
     *
     * @return Drawable instance
     */
    private static Drawable loadDrawable(Context context, Context context2, int id, Resources.Theme theme) {
        try {
            if (DrawableLoader.vectorSupported) {
                Context wrappedContext = context2;
                if (theme != null) {
                    wrappedContext = new androidx.appcompat.view.ContextThemeWrapper(wrappedContext, theme);
                }
                return ColorResources.getDrawable(wrappedContext, id);
            }
        } catch (NoClassDefFoundError e) {
            vectorSupported = false;
        } catch (IllegalStateException e) {
            if (!context.getPackageName().equals(context2.getPackageName())) {
                return androidx.core.content.ContextCompat.getDrawable(context2, id);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException ex) {
            // fall back to the providing context's resources below
        }
        if (theme == null) {
            theme = context2.getTheme();
        }
        return context2.getResources().getDrawable(id, theme);
    }
}
