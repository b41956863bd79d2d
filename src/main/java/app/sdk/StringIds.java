/*
 * Holds a table of named int identifiers, with no behaviour. The values increase strictly down the
 * list and none repeats. All but two are compile-time constants that are inlined into the classes
 * that read them. game_sdk_format_online_num and game_sdk_net_error_text are blank finals set by
 * the static block, which supplies exactly the two values missing from the run 2131624005 to
 * 2131624009.
 */
package app.sdk;

/**
 * Final with only static members, so no subclass can add entries or shadow them.
 */
public final class StringIds {

    /**
     * Entries from here through abc_toolbar_collapse_description go up in steps of exactly one,
     * from 2131623936 to 2131623962.
     */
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
    /**
     * After this entry the steps widen, for example from 2131623963 to 2131623966 for app_name, so
     * a value cannot be computed from its neighbours.
     */
    public static final int admob_app_id = 2131623963;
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
     * Another jump, from 2131623992 to 2131624005. A new consecutive run starts here and continues
     * through the static-block values.
     */
    public static final int game_sdk_app_name = 2131624005;
    public static final int game_sdk_data_fail_btn_text = 2131624006;
    /**
     * Blank final: its value comes from the static block, so classes that read it fetch it at run
     * time and cannot use it as a switch case label.
     */
    public static final int game_sdk_format_online_num;
    public static final int game_sdk_game_load_fail_hit_bottom_txt = 2131624008;
    public static final int game_sdk_net_error_text;
    /**
     * s1 through s7 hold consecutive values, 2131624071 to 2131624077, one apart in declaration
     * order.
     */
    public static final int s1 = 2131624071;
    public static final int s2 = 2131624072;
    public static final int s3 = 2131624073;
    public static final int s4 = 2131624074;
    public static final int s5 = 2131624075;
    public static final int s6 = 2131624076;
    public static final int s7 = 2131624077;
    public static final int search_menu_title = 2131624081;
    /**
     * Largest value in the table.
     */
    public static final int status_bar_notification_info_overflow = 2131624084;

    static {
        // Runs once, at class initialization. Each of the two blank finals must be assigned
        // exactly once here, or the class does not compile.
        game_sdk_format_online_num = 2131624007;
        game_sdk_net_error_text = 2131624009;
    }
}
