/*
 * Integer constants, all zero. Initializing the class also passes the class and 190 to
 * NativeBridge.register.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResourceIds5 {
  public static final int abc_config_activityDefaultDur = 0;
  public static final int abc_config_activityShortDur = 0;
  public static final int cancel_button_image_alpha = 0;
  public static final int config_tooltipAnimTime = 0;
  public static final int mb_blinkid_card_flip_fade_duration = 0;
  public static final int mb_blinkid_card_flip_fade_out_offset = 0;
  public static final int mb_blinkid_card_flip_rotation_duration = 0;
  public static final int mb_blinkid_card_scale_duration = 0;
  public static final int mb_blinkid_card_scale_half_duration = 0;
  /**
   * Assigned in the static block, so unlike the compile-time constants above, reading it
   * initializes the class and runs the register call.
   */
  public static final int mb_default_shape_type;
  public static final int status_bar_notification_info_maxnum = 0;

  static {
    mb_default_shape_type = 0;
    NativeBridge.register(ResourceIds5.class, 190);
  }
}
