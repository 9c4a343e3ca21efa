/*
 * Table of int fields named after view and accessibility identifiers, all holding 0. Fields with
 * an inline 0 are compile-time constants that javac copies into every class that reads them. The
 * blank finals assigned in the static block are read from this class at run time. After those
 * assignments, the static initializer passes this class and the value 144 to
 * NativeBridge.registerIds.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResourceIds2 {
    /**
     * Constant variable: each use elsewhere is compiled as the literal 0, so nothing done to this
     * class at run time changes what those uses see.
     */
    public static final int accessibility_action_clickable_span = 0;

    public static final int accessibility_custom_action_0 = 0;

    public static final int accessibility_custom_action_1 = 0;

    public static final int accessibility_custom_action_10 = 0;

    public static final int accessibility_custom_action_11 = 0;

    public static final int accessibility_custom_action_12 = 0;

    public static final int accessibility_custom_action_13 = 0;

    public static final int accessibility_custom_action_14 = 0;

    public static final int accessibility_custom_action_15 = 0;

    public static final int accessibility_custom_action_16 = 0;

    public static final int accessibility_custom_action_17 = 0;

    public static final int accessibility_custom_action_18 = 0;

    public static final int accessibility_custom_action_19 = 0;

    public static final int accessibility_custom_action_2 = 0;

    public static final int accessibility_custom_action_20 = 0;

    public static final int accessibility_custom_action_21 = 0;

    public static final int accessibility_custom_action_22 = 0;

    public static final int accessibility_custom_action_23 = 0;

    public static final int accessibility_custom_action_24 = 0;

    public static final int accessibility_custom_action_25 = 0;

    public static final int accessibility_custom_action_26 = 0;

    public static final int accessibility_custom_action_27 = 0;

    public static final int accessibility_custom_action_28 = 0;

    public static final int accessibility_custom_action_29 = 0;

    public static final int accessibility_custom_action_3 = 0;

    public static final int accessibility_custom_action_30 = 0;

    public static final int accessibility_custom_action_31 = 0;

    public static final int accessibility_custom_action_4 = 0;

    public static final int accessibility_custom_action_5 = 0;

    public static final int accessibility_custom_action_6 = 0;

    public static final int accessibility_custom_action_7 = 0;

    public static final int accessibility_custom_action_8 = 0;

    public static final int accessibility_custom_action_9 = 0;

    /**
     * Blank final with no initializer, so it is not a constant variable and readers load the field
     * at run time. The static block must assign it exactly once, or compilation fails.
     */
    public static final int action_bar;

    public static final int action_bar_activity_content;

    public static final int action_bar_container;

    public static final int action_bar_root = 0;

    public static final int action_bar_spinner = 0;

    public static final int action_bar_subtitle;

    public static final int action_bar_title;

    public static final int action_container = 0;

    public static final int action_context_bar;

    public static final int action_divider = 0;

    public static final int action_image = 0;

    public static final int action_menu_divider = 0;

    public static final int action_menu_presenter = 0;

    public static final int action_mode_bar = 0;

    public static final int action_mode_bar_stub;

    public static final int action_mode_close_button;

    public static final int action_text = 0;

    public static final int actions = 0;

    public static final int activity_chooser_view_content = 0;

    public static final int add = 0;

    public static final int alertTitle;

    /**
     * Inline 0 like the accessibility group. A read of this field alone does not trigger class
     * initialization, because it is compiled to a literal.
     */
    public static final int async = 0;

    public static final int blocking = 0;

    public static final int buttonPanel;

    public static final int checkbox = 0;

    public static final int checked = 0;

    public static final int chronometer = 0;

    /**
     * content through decor_content_parent are blank finals, read through this class at run time.
     */
    public static final int content;

    public static final int contentPanel;

    public static final int custom;

    public static final int customPanel;

    public static final int decor_content_parent;

    public static final int default_activity_button = 0;

    public static final int dialog_button = 0;

    public static final int edit_query;

    public static final int expand_activities_button = 0;

    public static final int expanded_menu = 0;

    public static final int forever = 0;

    public static final int group_divider;

    public static final int home = 0;

    public static final int icon = 0;

    public static final int icon_group = 0;

    public static final int image = 0;

    public static final int info = 0;

    public static final int italic = 0;

    public static final int line1 = 0;

    public static final int line3 = 0;

    public static final int listMode = 0;

    public static final int list_item = 0;

    /**
     * Blank final like action_bar, assigned in the static block.
     */
    public static final int message;

    public static final int multiply = 0;

    public static final int none = 0;

    public static final int normal = 0;

    public static final int notification_background = 0;

    public static final int notification_main_column = 0;

    public static final int notification_main_column_container = 0;

    public static final int off = 0;

    public static final int on = 0;

    public static final int parentPanel;

    public static final int progress_circular = 0;

    public static final int progress_horizontal = 0;

    public static final int radio = 0;

    public static final int right_icon = 0;

    public static final int right_side = 0;

    public static final int screen = 0;

    public static final int scrollIndicatorDown;

    public static final int scrollIndicatorUp;

    public static final int scrollView;

    public static final int search_badge = 0;

    public static final int search_bar = 0;

    /**
     * search_button through search_voice_btn form a run of blank finals, each assigned in the
     * static block.
     */
    public static final int search_button;

    public static final int search_close_btn;

    public static final int search_edit_frame;

    public static final int search_go_btn;

    public static final int search_mag_icon;

    public static final int search_plate;

    public static final int search_src_text;

    public static final int search_voice_btn;

    public static final int select_dialog_listview = 0;

    public static final int shortcut;

    public static final int spacer;

    public static final int split_action_bar;

    public static final int src_atop = 0;

    public static final int src_in = 0;

    public static final int src_over = 0;

    public static final int submenuarrow;

    public static final int submit_area;

    public static final int tabMode = 0;

    public static final int tag_accessibility_actions = 0;

    public static final int tag_accessibility_clickable_spans = 0;

    public static final int tag_accessibility_heading = 0;

    public static final int tag_accessibility_pane_title = 0;

    public static final int tag_screen_reader_focusable = 0;

    public static final int tag_transition_group = 0;

    public static final int tag_unhandled_key_event_manager = 0;

    public static final int tag_unhandled_key_listeners = 0;

    public static final int text = 0;

    public static final int text2 = 0;

    /**
     * textSpacerNoButtons and textSpacerNoTitle are blank finals, unlike the inline time field
     * that follows.
     */
    public static final int textSpacerNoButtons;

    public static final int textSpacerNoTitle;

    public static final int time = 0;

    /**
     * title, titleDividerNoCustom, title_template and topPanel are blank finals; title_template is
     * the only snake_case name in this run.
     */
    public static final int title;

    public static final int titleDividerNoCustom;

    public static final int title_template;

    public static final int topPanel;

    public static final int unchecked = 0;

    public static final int uniform = 0;

    public static final int up = 0;

    public static final int wrap_content = 0;

    static {
        // Each blank final declared above gets its single assignment here. Code that reads one of
        // them during this class's initialization, before its line runs, still sees the default 0.
        action_bar = 0;
        action_bar_activity_content = 0;
        action_bar_container = 0;
        action_bar_subtitle = 0;
        action_bar_title = 0;
        action_context_bar = 0;
        action_mode_bar_stub = 0;
        action_mode_close_button = 0;
        alertTitle = 0;
        buttonPanel = 0;
        content = 0;
        contentPanel = 0;
        custom = 0;
        customPanel = 0;
        decor_content_parent = 0;
        edit_query = 0;
        group_divider = 0;
        message = 0;
        parentPanel = 0;
        scrollIndicatorDown = 0;
        scrollIndicatorUp = 0;
        scrollView = 0;
        search_button = 0;
        search_close_btn = 0;
        search_edit_frame = 0;
        search_go_btn = 0;
        search_mag_icon = 0;
        search_plate = 0;
        search_src_text = 0;
        search_voice_btn = 0;
        shortcut = 0;
        spacer = 0;
        split_action_bar = 0;
        submenuarrow = 0;
        submit_area = 0;
        textSpacerNoButtons = 0;
        textSpacerNoTitle = 0;
        title = 0;
        titleDividerNoCustom = 0;
        title_template = 0;
        topPanel = 0;
        // Runs last in class initialization, after every assignment above, and runs once: on the
        // first read of a blank final or other first use that initializes the class.
        NativeBridge.registerIds(ResourceIds2.class,144);
    }

}
