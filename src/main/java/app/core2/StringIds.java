/*
 * Holds named int resource ids, each set to 0, and calls NativeBridge.initClass when the class
 * loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class StringIds {
    /**
     * Fields initialized here with = 0 are compile-time constants, so code in other classes has
     * the value 0 built in and never reads the field at run time.
     */
    public static final int abc_action_bar_home_description = 0;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 0;
    public static final int abc_action_mode_done = 0;
    public static final int abc_activity_chooser_view_see_all = 0;
    public static final int abc_activitychooserview_choose_application = 0;
    public static final int abc_capital_off = 0;
    public static final int abc_capital_on = 0;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 0;
    public static final int abc_searchview_description_clear = 0;
    public static final int abc_searchview_description_query = 0;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 0;
    public static final int abc_searchview_description_voice = 0;
    public static final int abc_shareactionprovider_share_with = 0;
    public static final int abc_shareactionprovider_share_with_application = 0;
    public static final int abc_toolbar_collapse_description = 0;
    public static final int search_menu_title = 0;
    public static final int status_bar_notification_info_overflow = 0;

    static {
        // Fields assigned in the static block are not compile-time constants. Other classes read
        // them from this class after initialization, which runs these assignments and then
        // NativeBridge.initClass.
        abc_action_bar_up_description = 0;
        abc_menu_alt_shortcut_label = 0;
        abc_menu_ctrl_shortcut_label = 0;
        abc_menu_delete_shortcut_label = 0;
        abc_menu_enter_shortcut_label = 0;
        abc_menu_function_shortcut_label = 0;
        abc_menu_meta_shortcut_label = 0;
        abc_menu_shift_shortcut_label = 0;
        abc_menu_space_shortcut_label = 0;
        abc_menu_sym_shortcut_label = 0;
        abc_prepend_shortcut_label = 0;
        abc_searchview_description_search = 0;
        // Runs last, after every field already has its value.
        NativeBridge.initClass(StringIds.class, 226);
    }
}
