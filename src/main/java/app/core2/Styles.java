/*
 * Style resource ID constants, all zero. The static initializer also registers the class with
 * NativeBridge.
 */
package app.core2;

import app.core.NativeBridge;

public final class Styles {
    public static final int Widget_Support_CoordinatorLayout;
    public static final int TextAppearance_Compat_Notification = 0;
    public static final int TextAppearance_Compat_Notification_Info = 0;
    public static final int TextAppearance_Compat_Notification_Line2 = 0;
    public static final int TextAppearance_Compat_Notification_Time = 0;
    public static final int TextAppearance_Compat_Notification_Title = 0;
    public static final int Widget_Compat_NotificationActionContainer = 0;
    public static final int Widget_Compat_NotificationActionText = 0;

    static {
        // This field is assigned here rather than at its declaration, so it is not a compile-time
        // constant and other classes read it at run time.
        Widget_Support_CoordinatorLayout = 0;
        NativeBridge.registerClass(Styles.class, 201);
    }
}
