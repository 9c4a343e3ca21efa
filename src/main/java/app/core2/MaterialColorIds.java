/*
 * Table of int constants, one per named color, all with the value 0. Most are compile-time
 * constants initialized where they are declared. Nine are blank finals assigned in the static
 * block, which also calls NativeBridge.register for this class. Because every value is the same,
 * no two names can be told apart by value.
 */
package app.core2;

import app.core.NativeBridge;

public final class MaterialColorIds {
    /**
     * Initialized with a constant expression, so javac inlines this field and every other field
     * declared with = 0 into the code that reads it. Such reads never load or initialize this
     * class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0;
    public static final int abc_background_cache_hint_selector_material_light = 0;
    public static final int abc_btn_colored_borderless_text_material = 0;
    public static final int abc_btn_colored_text_material = 0;
    public static final int abc_color_highlight_material = 0;
    public static final int abc_hint_foreground_material_dark = 0;
    public static final int abc_hint_foreground_material_light = 0;
    public static final int abc_primary_text_disable_only_material_dark = 0;
    public static final int abc_primary_text_disable_only_material_light = 0;
    public static final int abc_primary_text_material_dark = 0;
    public static final int abc_primary_text_material_light = 0;
    public static final int abc_search_url_text = 0;
    public static final int abc_search_url_text_normal = 0;
    public static final int abc_search_url_text_pressed = 0;
    public static final int abc_search_url_text_selected = 0;
    public static final int abc_secondary_text_material_dark = 0;
    public static final int abc_secondary_text_material_light = 0;
    public static final int abc_tint_btn_checkable = 0;
    public static final int abc_tint_default = 0;
    public static final int abc_tint_edittext = 0;
    public static final int abc_tint_seek_thumb = 0;
    public static final int abc_tint_spinner = 0;
    public static final int abc_tint_switch_track = 0;
    public static final int accent_material_dark = 0;
    public static final int accent_material_light = 0;
    public static final int background_floating_material_dark = 0;
    public static final int background_floating_material_light = 0;
    public static final int background_material_dark = 0;
    public static final int background_material_light = 0;
    public static final int bright_foreground_disabled_material_dark = 0;
    public static final int bright_foreground_disabled_material_light = 0;
    public static final int bright_foreground_inverse_material_dark = 0;
    public static final int bright_foreground_inverse_material_light = 0;
    public static final int bright_foreground_material_dark = 0;
    public static final int bright_foreground_material_light = 0;
    public static final int button_material_dark = 0;
    public static final int button_material_light = 0;
    public static final int cardview_dark_background = 0;
    public static final int cardview_light_background = 0;
    public static final int cardview_shadow_end_color = 0;
    public static final int cardview_shadow_start_color = 0;
    public static final int checkbox_themeable_attribute_color = 0;
    public static final int design_bottom_navigation_shadow_color = 0;
    public static final int design_box_stroke_color = 0;
    public static final int design_dark_default_color_background = 0;
    public static final int design_dark_default_color_error = 0;
    public static final int design_dark_default_color_on_background = 0;
    public static final int design_dark_default_color_on_error = 0;
    public static final int design_dark_default_color_on_primary = 0;
    public static final int design_dark_default_color_on_secondary = 0;
    public static final int design_dark_default_color_on_surface = 0;
    public static final int design_dark_default_color_primary = 0;
    public static final int design_dark_default_color_primary_dark = 0;
    public static final int design_dark_default_color_primary_variant = 0;
    public static final int design_dark_default_color_secondary = 0;
    public static final int design_dark_default_color_secondary_variant = 0;
    public static final int design_dark_default_color_surface = 0;
    public static final int design_default_color_background = 0;
    public static final int design_default_color_error = 0;
    public static final int design_default_color_on_background = 0;
    public static final int design_default_color_on_error = 0;
    public static final int design_default_color_on_primary = 0;
    public static final int design_default_color_on_secondary = 0;
    public static final int design_default_color_on_surface = 0;
    public static final int design_default_color_primary = 0;
    public static final int design_default_color_primary_dark = 0;
    public static final int design_default_color_primary_variant = 0;
    public static final int design_default_color_secondary = 0;
    public static final int design_default_color_secondary_variant = 0;
    public static final int design_default_color_surface = 0;
    /**
     * Blank final with no initializer, so it is not a constant variable. Its value is read at run
     * time, and the first read initializes the class, which runs the static block including
     * NativeBridge.register.
     */
    public static final int design_error;
    public static final int design_fab_shadow_end_color = 0;
    public static final int design_fab_shadow_mid_color = 0;
    public static final int design_fab_shadow_start_color = 0;
    /**
     * Four blank finals that are assigned together in the static block; reading any of them
     * triggers class initialization.
     */
    public static final int design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color;
    public static final int design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_top_outer_color;
    /**
     * Because the values are equal, a switch could not use two of the constant fields as separate
     * case labels, since javac rejects duplicate labels. The blank finals cannot be case labels at
     * all.
     */
    public static final int design_icon_tint = 0;
    public static final int design_snackbar_background_color = 0;
    public static final int dim_foreground_disabled_material_dark = 0;
    public static final int dim_foreground_disabled_material_light = 0;
    public static final int dim_foreground_material_dark = 0;
    public static final int dim_foreground_material_light = 0;
    public static final int error_color_material_dark = 0;
    public static final int error_color_material_light = 0;
    public static final int foreground_material_dark = 0;
    public static final int foreground_material_light = 0;
    public static final int highlighted_text_material_dark = 0;
    public static final int highlighted_text_material_light = 0;
    /**
     * A map keyed by these ints collapses them: putting both material_grey_100 and
     * material_grey_300 as keys leaves a single entry, because both are 0.
     */
    public static final int material_blue_grey_800 = 0;
    public static final int material_blue_grey_900 = 0;
    public static final int material_blue_grey_950 = 0;
    public static final int material_deep_teal_200 = 0;
    public static final int material_deep_teal_500 = 0;
    public static final int material_grey_100 = 0;
    public static final int material_grey_300 = 0;
    public static final int material_grey_50 = 0;
    public static final int material_grey_600 = 0;
    public static final int material_grey_800 = 0;
    public static final int material_grey_850 = 0;
    public static final int material_grey_900 = 0;
    public static final int material_on_background_disabled = 0;
    public static final int material_on_background_emphasis_high_type = 0;
    public static final int material_on_background_emphasis_medium = 0;
    public static final int material_on_primary_disabled = 0;
    public static final int material_on_primary_emphasis_high_type = 0;
    public static final int material_on_primary_emphasis_medium = 0;
    public static final int material_on_surface_disabled = 0;
    public static final int material_on_surface_emphasis_high_type = 0;
    public static final int material_on_surface_emphasis_medium = 0;
    public static final int material_on_surface_stroke = 0;
    public static final int material_slider_active_tick_marks_color = 0;
    public static final int material_slider_active_track_color = 0;
    public static final int material_slider_halo_color = 0;
    public static final int material_slider_inactive_tick_marks_color = 0;
    public static final int material_slider_inactive_track_color = 0;
    public static final int material_slider_thumb_color = 0;
    public static final int mtrl_bottom_nav_colored_item_tint = 0;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0;
    public static final int mtrl_bottom_nav_item_tint = 0;
    public static final int mtrl_bottom_nav_ripple_color = 0;
    public static final int mtrl_btn_bg_color_selector = 0;
    public static final int mtrl_btn_ripple_color = 0;
    public static final int mtrl_btn_stroke_color_selector = 0;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0;
    public static final int mtrl_btn_text_btn_ripple_color = 0;
    public static final int mtrl_btn_text_color_disabled = 0;
    public static final int mtrl_btn_text_color_selector = 0;
    public static final int mtrl_btn_transparent_bg_color = 0;
    public static final int mtrl_calendar_item_stroke_color = 0;
    public static final int mtrl_calendar_selected_range = 0;
    public static final int mtrl_card_view_foreground = 0;
    public static final int mtrl_card_view_ripple = 0;
    public static final int mtrl_chip_background_color = 0;
    public static final int mtrl_chip_close_icon_tint = 0;
    public static final int mtrl_chip_ripple_color = 0;
    public static final int mtrl_chip_surface_color = 0;
    public static final int mtrl_chip_text_color = 0;
    public static final int mtrl_choice_chip_background_color = 0;
    public static final int mtrl_choice_chip_ripple_color = 0;
    public static final int mtrl_choice_chip_text_color = 0;
    public static final int mtrl_error = 0;
    public static final int mtrl_fab_bg_color_selector = 0;
    public static final int mtrl_fab_icon_text_color_selector = 0;
    public static final int mtrl_fab_ripple_color = 0;
    /**
     * Another blank final, assigned in the static block rather than inlined.
     */
    public static final int mtrl_filled_background_color;
    public static final int mtrl_filled_icon_tint = 0;
    public static final int mtrl_filled_stroke_color = 0;
    public static final int mtrl_indicator_text_color = 0;
    public static final int mtrl_navigation_item_background_color = 0;
    public static final int mtrl_navigation_item_icon_tint = 0;
    public static final int mtrl_navigation_item_text_color = 0;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0;
    public static final int mtrl_outlined_icon_tint = 0;
    public static final int mtrl_outlined_stroke_color = 0;
    public static final int mtrl_popupmenu_overlay_color = 0;
    public static final int mtrl_scrim_color = 0;
    public static final int mtrl_tabs_colored_ripple_color = 0;
    public static final int mtrl_tabs_icon_color_selector = 0;
    public static final int mtrl_tabs_icon_color_selector_colored = 0;
    public static final int mtrl_tabs_legacy_text_color_selector = 0;
    public static final int mtrl_tabs_ripple_color = 0;
    public static final int mtrl_text_btn_text_color_selector = 0;
    /**
     * Two blank finals whose reads go through the class at run time.
     */
    public static final int mtrl_textinput_default_box_stroke_color;
    public static final int mtrl_textinput_disabled_color;
    public static final int mtrl_textinput_filled_box_default_background_color = 0;
    public static final int mtrl_textinput_focused_box_stroke_color = 0;
    /**
     * The last blank final in the table; it is assigned with the others in the static block.
     */
    public static final int mtrl_textinput_hovered_box_stroke_color;
    public static final int notification_action_color_filter = 0;
    public static final int notification_icon_bg_color = 0;
    public static final int primary_dark_material_dark = 0;
    public static final int primary_dark_material_light = 0;
    public static final int primary_material_dark = 0;
    public static final int primary_material_light = 0;
    public static final int primary_text_default_material_dark = 0;
    public static final int primary_text_default_material_light = 0;
    public static final int primary_text_disabled_material_dark = 0;
    public static final int primary_text_disabled_material_light = 0;
    public static final int radiobutton_themeable_attribute_color = 0;
    public static final int ripple_material_dark = 0;
    public static final int ripple_material_light = 0;
    public static final int secondary_text_default_material_dark = 0;
    public static final int secondary_text_default_material_light = 0;
    public static final int secondary_text_disabled_material_dark = 0;
    public static final int secondary_text_disabled_material_light = 0;
    public static final int switch_thumb_disabled_material_dark = 0;
    public static final int switch_thumb_disabled_material_light = 0;
    public static final int switch_thumb_material_dark = 0;
    public static final int switch_thumb_material_light = 0;
    public static final int switch_thumb_normal_material_dark = 0;
    public static final int switch_thumb_normal_material_light = 0;
    /**
     * Both test_ names also hold 0, the same as every other field.
     */
    public static final int test_mtrl_calendar_day = 0;
    public static final int test_mtrl_calendar_day_selected = 0;
    public static final int tooltip_background_dark = 0;
    public static final int tooltip_background_light = 0;

    static {
        // Assigns the nine blank finals. Each must be assigned exactly once before the block ends,
        // or the class fails to compile.
        design_error = 0;
        design_fab_stroke_end_inner_color = 0;
        design_fab_stroke_end_outer_color = 0;
        design_fab_stroke_top_inner_color = 0;
        design_fab_stroke_top_outer_color = 0;
        mtrl_filled_background_color = 0;
        mtrl_textinput_default_box_stroke_color = 0;
        mtrl_textinput_disabled_color = 0;
        mtrl_textinput_hovered_box_stroke_color = 0;
        // Runs once during class initialization, after the field assignments. Reading a
        // blank-final field can trigger it, but reading the inlined constants cannot.
        NativeBridge.register(MaterialColorIds.class, 192);
    }
}
