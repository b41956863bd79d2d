/*
 * String resource IDs passed to getString by the score guide and feedback screens. Each is a
 * static final int literal, so Java copies its value into every class that uses it, and a changed
 * value reaches those classes only after they are recompiled. getString looks the number up in the
 * app's resources, so each value must name a string resource in the built app, or the lookup
 * throws Resources.NotFoundException. The names only label the numbers; the text itself lives in
 * the resources.
 */
package com.bradetro.whale.scoreguide;

/**
 * final, so it cannot be subclassed; its fields are read statically, never through an instance.
 */
public final class StringRes {
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    public static final int app_evaluation = 2131623964;
    public static final int app_feedback = 2131623965;
    public static final int app_name = 2131623966;
    public static final int common_google_play_services_enable_button = 2131623975;
    public static final int common_google_play_services_enable_text = 2131623976;
    public static final int common_google_play_services_enable_title = 2131623977;
    public static final int common_google_play_services_install_button = 2131623978;
    public static final int common_google_play_services_install_text = 2131623979;
    public static final int common_google_play_services_install_title = 2131623980;
    public static final int common_google_play_services_notification_channel_name = 2131623981;
    public static final int common_google_play_services_notification_ticker = 2131623982;
    public static final int common_google_play_services_unknown_issue = 2131623983;
    public static final int common_google_play_services_unsupported_text = 2131623984;
    public static final int common_google_play_services_update_button = 2131623985;
    public static final int common_google_play_services_update_text = 2131623986;
    public static final int common_google_play_services_update_title = 2131623987;
    public static final int common_google_play_services_updating_text = 2131623988;
    public static final int common_google_play_services_wear_update_text = 2131623989;
    public static final int common_open_on_phone = 2131623990;
    public static final int common_signin_button_text = 2131623991;
    public static final int common_signin_button_text_long = 2131623992;
    /**
     * Shown by FeedbackActivity as a short toast when send is pressed with empty text, and the
     * screen stays open.
     */
    public static final int content_null = 2131623993;
    public static final int feedback = 2131624001;
    public static final int later = 2131624021;
    public static final int no_gp = 2131624058;
    /**
     * Prompt in ScoreGuidePopup; showGuide passes the caller's name as its format argument, and
     * the text shows the name only where the resource has a placeholder for it.
     */
    public static final int score_1 = 2131624079;
    public static final int score_2 = 2131624080;
    public static final int search_menu_title = 2131624081;
    public static final int send = 2131624082;
    public static final int status_bar_notification_info_overflow = 2131624084;
    /**
     * Toast text FeedbackActivity shows once non-empty feedback is accepted, just before it tracks
     * the event and closes.
     */
    public static final int submitt_successful = 2131624085;
}
