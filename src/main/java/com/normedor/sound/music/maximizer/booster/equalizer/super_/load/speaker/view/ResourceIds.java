package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

public final class ResourceIds {
    public static final class StringIds {
        public static final int abc_action_bar_home_description = 2131623937;
        public static final int abc_action_bar_up_description = 2131623938;
        public static final int abc_action_menu_overflow_description = 2131623939;
        public static final int abc_action_mode_done = 2131623940;
        public static final int abc_activity_chooser_view_see_all = 2131623941;
        public static final int abc_activitychooserview_choose_application = 2131623942;
        public static final int abc_capital_off = 2131623943;
        public static final int abc_capital_on = 2131623944;
        public static final int abc_font_family_body_1_material = 2131623945;
        public static final int abc_font_family_body_2_material = 2131623946;
        public static final int abc_font_family_button_material = 2131623947;
        public static final int abc_font_family_caption_material = 2131623948;
        public static final int abc_font_family_display_1_material = 2131623949;
        public static final int abc_font_family_display_2_material = 2131623950;
        public static final int abc_font_family_display_3_material = 2131623951;
        public static final int abc_font_family_display_4_material = 2131623952;
        public static final int abc_font_family_headline_material = 2131623953;
        public static final int abc_font_family_menu_material = 2131623954;
        public static final int abc_font_family_subhead_material = 2131623955;
        public static final int abc_font_family_title_material = 2131623956;
        public static final int abc_menu_alt_shortcut_label = 2131623957;
        public static final int abc_menu_ctrl_shortcut_label = 2131623958;
        public static final int abc_menu_delete_shortcut_label = 2131623959;
        public static final int abc_menu_enter_shortcut_label = 2131623960;
        public static final int abc_menu_function_shortcut_label = 2131623961;
        public static final int abc_menu_meta_shortcut_label = 2131623962;
        public static final int abc_menu_shift_shortcut_label = 2131623963;
        public static final int abc_menu_space_shortcut_label = 2131623964;
        public static final int abc_menu_sym_shortcut_label = 2131623965;
        public static final int abc_prepend_shortcut_label = 2131623966;
        public static final int abc_search_hint = 2131623967;
        public static final int abc_searchview_description_clear = 2131623968;
        public static final int abc_searchview_description_query = 2131623969;
        public static final int abc_searchview_description_search = 2131623970;
        public static final int abc_searchview_description_submit = 2131623971;
        public static final int abc_searchview_description_voice = 2131623972;
        public static final int abc_shareactionprovider_share_with = 2131623973;
        public static final int abc_shareactionprovider_share_with_application = 2131623974;
        public static final int abc_toolbar_collapse_description = 2131623975;
        public static final int app_name;
        public static final int common_google_play_services_enable_button = 2131623989;
        public static final int common_google_play_services_enable_text = 2131623990;
        public static final int common_google_play_services_enable_title = 2131623991;
        public static final int common_google_play_services_install_button = 2131623992;
        public static final int common_google_play_services_install_text = 2131623993;
        public static final int common_google_play_services_install_title = 2131623994;
        public static final int common_google_play_services_notification_channel_name = 2131623995;
        public static final int common_google_play_services_notification_ticker = 2131623996;
        public static final int common_google_play_services_unknown_issue = 2131623997;
        public static final int common_google_play_services_unsupported_text = 2131623998;
        public static final int common_google_play_services_update_button = 2131623999;
        public static final int common_google_play_services_update_text = 2131624000;
        public static final int common_google_play_services_update_title = 2131624001;
        public static final int common_google_play_services_updating_text = 2131624002;
        public static final int common_google_play_services_wear_update_text = 2131624003;
        public static final int common_open_on_phone = 2131624004;
        public static final int common_signin_button_text = 2131624005;
        public static final int common_signin_button_text_long = 2131624006;
        public static final int install_google_play;
        public static final int md_back_label = 2131624023;
        public static final int md_cancel_label = 2131624024;
        public static final int md_choose_label = 2131624025;
        public static final int md_custom_label = 2131624026;
        public static final int md_done_label = 2131624027;
        public static final int md_error_label = 2131624028;
        public static final int md_presets_label = 2131624029;
        public static final int md_storage_perm_error = 2131624030;
        public static final int new_folder = 2131624033;
        public static final int s1 = 2131624053;
        public static final int s2 = 2131624054;
        public static final int s3 = 2131624055;
        public static final int s4 = 2131624056;
        public static final int s5 = 2131624057;
        public static final int s6 = 2131624058;
        public static final int s7 = 2131624059;
        public static final int search_menu_title = 2131624060;
        public static final int status_bar_notification_info_overflow = 2131624064;
        public static final int usoul_policy_agree = 2131624068;
        public static final int usoul_policy_click = 2131624069;
        public static final int usoul_start = 2131624070;
        public static final int usoul_string_close;
        public static final int usoul_string_email_not_install;

        static {
            app_name = R.string.app_name;
            install_google_play = R.string.install_google_play;
            usoul_string_close = R.string.usoul_string_close;
            usoul_string_email_not_install = R.string.usoul_string_email_not_install;
        }
    }
}
