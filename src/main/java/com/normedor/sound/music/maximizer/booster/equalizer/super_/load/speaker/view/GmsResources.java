/*
 * Groups integer identifiers into two nested holders, one for drawables and one for strings, that
 * other code reads as static fields. Nothing here computes or checks the values; each is fixed
 * when the nested class loads.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class GmsResources
{
  /**
   * Holds drawable identifiers; all but one are set by literal initializers.
   */
  public static final class DrawableIds
  {
    /**
     * Declared without an initializer and assigned in the static block, so it is not a
     * compile-time constant: readers fetch it at runtime after class initialization instead of
     * having the value copied into their own class files.
     */
    public static final int common_full_open_on_phone;
    /**
     * Fields initialized with a literal like this are compile-time constants, which Java copies
     * into every class that references them, so changing one here has no effect on those classes
     * until they are recompiled too.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165393;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165394;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165395;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165396;
    public static final int common_google_signin_btn_icon_disabled = 2131165397;
    public static final int common_google_signin_btn_icon_light = 2131165398;
    public static final int common_google_signin_btn_icon_light_focused = 2131165399;
    public static final int common_google_signin_btn_icon_light_normal = 2131165400;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165401;
    public static final int common_google_signin_btn_text_dark = 2131165402;
    public static final int common_google_signin_btn_text_dark_focused = 2131165403;
    public static final int common_google_signin_btn_text_dark_normal = 2131165404;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165405;
    public static final int common_google_signin_btn_text_disabled = 2131165406;
    public static final int common_google_signin_btn_text_light = 2131165407;
    public static final int common_google_signin_btn_text_light_focused = 2131165408;
    public static final int common_google_signin_btn_text_light_normal = 2131165409;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165410;
    public static final int googleg_disabled_color_18 = 2131165420;
    public static final int googleg_standard_color_18 = 2131165421;
    
    /**
     * Runs once when DrawableIds is first initialized; it is the only place
     * common_full_open_on_phone gets its value.
     */
    static
    {
      common_full_open_on_phone = 2131165392;
    }
  }
  
  /**
   * Holds string identifiers, all plain literal constants, so the recompilation rule above applies
   * to every field here.
   */
  public static final class StringIds
  {
    public static final int common_google_play_services_enable_button = 2131623989;
    public static final int common_google_play_services_enable_text = 2131623990;
    public static final int common_google_play_services_enable_title = 2131623991;
    public static final int common_google_play_services_install_button = 2131623992;
    public static final int common_google_play_services_install_text = 2131623993;
    public static final int common_google_play_services_install_title = 2131623994;
    public static final int common_google_play_services_notification_channel_name = 2131623995;
    public static final int common_google_play_services_notification_ticker = 2131623996;
    public static final int common_google_play_services_unsupported_text = 2131623998;
    public static final int common_google_play_services_update_button = 2131623999;
    public static final int common_google_play_services_update_text = 2131624000;
    public static final int common_google_play_services_update_title = 2131624001;
    public static final int common_google_play_services_updating_text = 2131624002;
    public static final int common_google_play_services_wear_update_text = 2131624003;
    public static final int common_open_on_phone = 2131624004;
    public static final int common_signin_button_text = 2131624005;
    public static final int common_signin_button_text_long = 2131624006;
  }
}
