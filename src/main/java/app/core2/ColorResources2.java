/*
 * Holds public static int color identifiers, and every one of them ends up equal to zero. Most are
 * constant variables initialized inline, which the compiler copies into any class that reads them,
 * so reading those never loads this class. Ten are blank finals set in the static initializer
 * instead. Reading any of those forces class initialization, which also runs the NativeBridge
 * registration once for this class.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Has only static members. No constructor is declared, so the compiler supplies a public
 * no-argument one, but an instance would carry no state.
 */
public final class ColorResources2 {
    /**
     * Each field initialized with the literal 0 is a compile-time constant. Callers compiled
     * against it embed 0 directly, so changing it here has no effect on them until they are
     * recompiled, and reading it does not run this class's static block.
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
    /**
     * The mb_ group mixes inline constants with blank finals. Whether a field is assigned on its
     * declaration or in the static block decides whether reading it initializes the class.
     */
    public static final int mb_background = 0;
    public static final int mb_bg_status_message = 0;
    public static final int mb_blinkid_status_bg = 0;
    public static final int mb_blinkid_status_bg_error = 0;
    public static final int mb_blinkid_status_text = 0;
    public static final int mb_blue = 0;
    /**
     * Has no initializer, so it is not a constant variable. Java requires it to be assigned
     * exactly once in the static block, and a read from another class goes through a field access
     * that first initializes this class.
     */
    public static final int mb_default_frame;
    public static final int mb_default_selfie_overlay_shape_border_color;
    public static final int mb_default_selfie_overlay_shape_inner_color;
    public static final int mb_default_selfie_overlay_shape_outer_color;
    public static final int mb_document_detection_quad = 0;
    public static final int mb_max_quality_ocr_color;
    public static final int mb_med_quality_ocr_color;
    public static final int mb_min_quality_ocr_color;
    public static final int mb_mrz_point_color;
    public static final int mb_overlay_camera_translucent = 0;
    public static final int mb_recognized_frame;
    public static final int mb_status_background = 0;
    public static final int mb_status_foreground = 0;
    public static final int mb_transparent = 0;
    /**
     * Blank final like mb_default_frame; removing its assignment below would be a compile error.
     */
    public static final int mb_viewfinder_inner_splash;
    public static final int mb_viewfinder_inner_transparent = 0;
    public static final int mb_white = 0;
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
    public static final int tooltip_background_dark = 0;
    public static final int tooltip_background_light = 0;

    static {
        // Assigns each of the ten blank finals exactly once. All get 0, the same value as the
        // inline constants, so only the timing of initialization differs between the two groups.
        mb_default_frame = 0;
        mb_default_selfie_overlay_shape_border_color = 0;
        mb_default_selfie_overlay_shape_inner_color = 0;
        mb_default_selfie_overlay_shape_outer_color = 0;
        mb_max_quality_ocr_color = 0;
        mb_med_quality_ocr_color = 0;
        mb_min_quality_ocr_color = 0;
        mb_mrz_point_color = 0;
        mb_recognized_frame = 0;
        mb_viewfinder_inner_splash = 0;
        // Runs after the assignments, once per class load, on the first access that triggers
        // initialization. If this call throws, initialization fails with
        // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
        NativeBridge.register(ColorResources2.class, 146);
    }
}
