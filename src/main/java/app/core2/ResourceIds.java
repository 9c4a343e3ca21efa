/*
 * Declares resource ID constants, each of them zero. Most have a constant initializer, so javac
 * copies the value into any code that reads them, and such reads do not load this class. The four
 * blank finals assigned in the static block are not compile-time constants. Reading one of them
 * initializes the class, which also runs the NativeBridge registration.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResourceIds {
    /**
     * A constant initializer makes this field a compile-time constant, so its zero is inlined
     * wherever it is used.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0;
    public static final int abc_action_bar_item_background_material = 0;
    public static final int abc_btn_borderless_material = 0;
    public static final int abc_btn_check_material = 0;
    public static final int abc_btn_check_material_anim = 0;
    public static final int abc_btn_check_to_on_mtrl_000 = 0;
    public static final int abc_btn_check_to_on_mtrl_015 = 0;
    public static final int abc_btn_colored_material = 0;
    public static final int abc_btn_default_mtrl_shape = 0;
    public static final int abc_btn_radio_material = 0;
    public static final int abc_btn_radio_material_anim = 0;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0;
    public static final int abc_cab_background_internal_bg = 0;
    public static final int abc_cab_background_top_material = 0;
    public static final int abc_cab_background_top_mtrl_alpha = 0;
    public static final int abc_control_background_material = 0;
    public static final int abc_dialog_material_background = 0;
    public static final int abc_edit_text_material = 0;
    public static final int abc_ic_ab_back_material = 0;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0;
    public static final int abc_ic_clear_material = 0;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0;
    public static final int abc_ic_go_search_api_material = 0;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0;
    public static final int abc_ic_menu_overflow_material = 0;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0;
    public static final int abc_ic_menu_share_mtrl_alpha = 0;
    public static final int abc_ic_search_api_material = 0;
    public static final int abc_ic_star_black_16dp = 0;
    public static final int abc_ic_star_black_36dp = 0;
    public static final int abc_ic_star_black_48dp = 0;
    public static final int abc_ic_star_half_black_16dp = 0;
    public static final int abc_ic_star_half_black_36dp = 0;
    public static final int abc_ic_star_half_black_48dp = 0;
    public static final int abc_ic_voice_search_api_material = 0;
    public static final int abc_item_background_holo_dark = 0;
    public static final int abc_item_background_holo_light = 0;
    public static final int abc_list_divider_material = 0;
    public static final int abc_list_divider_mtrl_alpha = 0;
    public static final int abc_list_focused_holo = 0;
    public static final int abc_list_longpressed_holo = 0;
    public static final int abc_list_pressed_holo_dark = 0;
    public static final int abc_list_pressed_holo_light = 0;
    public static final int abc_list_selector_background_transition_holo_dark = 0;
    public static final int abc_list_selector_background_transition_holo_light = 0;
    public static final int abc_list_selector_disabled_holo_dark = 0;
    public static final int abc_list_selector_disabled_holo_light = 0;
    public static final int abc_list_selector_holo_dark = 0;
    public static final int abc_list_selector_holo_light = 0;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0;
    public static final int abc_popup_background_mtrl_mult = 0;
    public static final int abc_ratingbar_indicator_material = 0;
    public static final int abc_ratingbar_material = 0;
    public static final int abc_ratingbar_small_material = 0;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0;
    public static final int abc_scrubber_primary_mtrl_alpha = 0;
    public static final int abc_scrubber_track_mtrl_alpha = 0;
    public static final int abc_seekbar_thumb_material = 0;
    public static final int abc_seekbar_tick_mark_material = 0;
    public static final int abc_seekbar_track_material = 0;
    public static final int abc_spinner_mtrl_am_alpha = 0;
    public static final int abc_spinner_textfield_background_material = 0;
    public static final int abc_switch_thumb_material = 0;
    public static final int abc_switch_track_mtrl_alpha = 0;
    public static final int abc_tab_indicator_material = 0;
    public static final int abc_tab_indicator_mtrl_alpha = 0;
    public static final int abc_text_cursor_material = 0;
    public static final int abc_text_select_handle_left_mtrl_dark = 0;
    public static final int abc_text_select_handle_left_mtrl_light = 0;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0;
    public static final int abc_text_select_handle_middle_mtrl_light = 0;
    public static final int abc_text_select_handle_right_mtrl_dark = 0;
    public static final int abc_text_select_handle_right_mtrl_light = 0;
    public static final int abc_textfield_activated_mtrl_alpha = 0;
    public static final int abc_textfield_default_mtrl_alpha = 0;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0;
    public static final int abc_textfield_search_default_mtrl_alpha = 0;
    public static final int abc_textfield_search_material = 0;
    public static final int abc_vector_test = 0;
    public static final int avd_hide_password = 0;
    public static final int avd_show_password = 0;
    public static final int btn_checkbox_checked_mtrl = 0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0;
    public static final int btn_checkbox_unchecked_mtrl = 0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0;
    public static final int btn_radio_off_mtrl = 0;
    public static final int btn_radio_off_to_on_mtrl_animation = 0;
    public static final int btn_radio_on_mtrl = 0;
    public static final int btn_radio_on_to_off_mtrl_animation = 0;
    public static final int design_bottom_navigation_item_background = 0;
    public static final int design_fab_background = 0;
    public static final int design_ic_visibility = 0;
    public static final int design_ic_visibility_off = 0;
    /**
     * Blank final: its value comes from the static block, so it is not a compile-time constant.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0;
    public static final int ic_mtrl_checked_circle = 0;
    public static final int ic_mtrl_chip_checked_black = 0;
    public static final int ic_mtrl_chip_checked_circle = 0;
    public static final int ic_mtrl_chip_close_circle = 0;
    public static final int material_ic_calendar_black_24dp = 0;
    public static final int material_ic_clear_black_24dp = 0;
    public static final int material_ic_edit_black_24dp = 0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0;
    public static final int material_ic_menu_arrow_down_black_24dp = 0;
    public static final int material_ic_menu_arrow_up_black_24dp = 0;
    public static final int mtrl_dialog_background = 0;
    /**
     * Also a blank final that the static block assigns.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 0;
    public static final int mtrl_ic_arrow_drop_up = 0;
    /**
     * Also a blank final that the static block assigns.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0;
    public static final int mtrl_popupmenu_background = 0;
    public static final int mtrl_popupmenu_background_dark = 0;
    public static final int mtrl_tabs_default_indicator = 0;
    /**
     * Also a blank final that the static block assigns.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0;
    public static final int notification_bg = 0;
    public static final int notification_bg_low = 0;
    public static final int notification_bg_low_normal = 0;
    public static final int notification_bg_low_pressed = 0;
    public static final int notification_bg_normal = 0;
    public static final int notification_bg_normal_pressed = 0;
    public static final int notification_icon_background = 0;
    public static final int notification_template_icon_bg = 0;
    public static final int notification_template_icon_low_bg = 0;
    public static final int notification_tile_bg = 0;
    public static final int notify_panel_notification_icon_bg = 0;
    public static final int test_custom_background = 0;
    public static final int tooltip_frame_dark = 0;
    public static final int tooltip_frame_light = 0;

    static
    {
        // Java requires each blank final to be assigned exactly once during initialization, so all
        // four are set here.
        design_password_eye = 0;
        mtrl_dropdown_arrow = 0;
        mtrl_ic_cancel = 0;
        navigation_empty_icon = 0;
        // Runs once, after the four assignments above, when the class is first initialized.
        NativeBridge.register(ResourceIds.class, 188);
    }
}
