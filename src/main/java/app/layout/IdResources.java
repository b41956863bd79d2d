/*
 * Holds a fixed table of named int identifiers, with no methods. The values rise strictly in the
 * alphabetical order of the names, and no two names share a value. Most fields are compile-time
 * constants, which javac copies into any class that reads them, so changing one here means
 * rebuilding those classes. Four fields are set in the static block instead.
 */
package app.layout;

/**
 * Final, so no subclass can add entries or shadow them.
 */
public final class IdResources {

    /**
     * Lowest value in the table. Each later entry is larger, but the steps between neighbours are
     * not always one.
     */
    public static final int action0 = 2131230763;
    public static final int action_bar = 2131230764;
    public static final int action_bar_activity_content = 2131230765;
    public static final int action_bar_container = 2131230766;
    public static final int action_bar_root = 2131230767;
    public static final int action_bar_spinner = 2131230768;
    public static final int action_bar_subtitle = 2131230769;
    public static final int action_bar_title = 2131230770;
    public static final int action_container = 2131230771;
    public static final int action_context_bar = 2131230772;
    public static final int action_divider = 2131230773;
    public static final int action_image = 2131230774;
    public static final int action_menu_divider = 2131230775;
    public static final int action_menu_presenter = 2131230776;
    public static final int action_mode_bar = 2131230777;
    public static final int action_mode_bar_stub = 2131230778;
    public static final int action_mode_close_button = 2131230779;
    public static final int action_text = 2131230780;
    public static final int actions = 2131230781;
    public static final int activity_chooser_view_content = 2131230782;
    /**
     * The sequence jumps here from 2131230781 to 2131230784, so an entry's value cannot be worked
     * out from its position in the list.
     */
    public static final int add = 2131230784;
    public static final int alertTitle = 2131230787;
    public static final int always = 2131230789;
    public static final int beginning = 2131230795;
    public static final int bottom = 2131230797;
    public static final int buttonPanel = 2131230803;
    public static final int cancel_action = 2131230805;
    public static final int center = 2131230808;
    public static final int checkbox = 2131230812;
    public static final int chronometer = 2131230816;
    public static final int circular = 2131230817;
    public static final int collapseActionView = 2131230822;
    public static final int contentPanel = 2131230826;
    public static final int custom = 2131230828;
    public static final int customPanel = 2131230829;
    public static final int decor_content_parent = 2131230833;
    public static final int default_activity_button = 2131230834;
    public static final int disableHome = 2131230843;
    public static final int edit_query = 2131230846;
    public static final int end = 2131230847;
    public static final int end_padder = 2131230848;
    public static final int expand_activities_button = 2131230853;
    public static final int expanded_menu = 2131230854;
    public static final int home = 2131230880;
    public static final int homeAsUp = 2131230881;
    public static final int horizontal = 2131230882;
    public static final int icon = 2131230883;
    public static final int icon_group = 2131230884;
    public static final int ifRoom = 2131230888;
    public static final int image = 2131230889;
    public static final int info = 2131230891;
    public static final int item_touch_helper_previous_elevation = 2131230894;
    public static final int line1 = 2131230900;
    public static final int line3 = 2131230901;
    public static final int listMode = 2131230902;
    public static final int list_item = 2131230903;
    /**
     * Declared final without an initializer, so javac requires the static block to assign it
     * exactly once. Other classes read this field at run time instead of getting an inlined copy.
     */
    public static final int md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive;
    /**
     * The ascending run resumes here: the three blank finals above get 2131230908 to 2131230910 in
     * the static block, just below this value.
     */
    public static final int md_content = 2131230911;
    public static final int md_contentListViewFrame = 2131230912;
    public static final int md_contentRecyclerView = 2131230913;
    public static final int md_contentScrollView = 2131230914;
    public static final int md_control = 2131230915;
    public static final int md_customViewFrame = 2131230916;
    public static final int md_icon = 2131230917;
    public static final int md_label = 2131230918;
    public static final int md_minMax = 2131230919;
    public static final int md_promptCheckbox = 2131230920;
    public static final int md_root = 2131230921;
    public static final int md_title = 2131230922;
    /**
     * Another blank final. Its static-block value, 2131230923, falls between md_title and
     * media_actions, so the ascending order holds.
     */
    public static final int md_titleFrame;
    public static final int media_actions = 2131230924;
    public static final int middle = 2131230926;
    public static final int multiply = 2131230954;
    public static final int never = 2131230956;
    public static final int none = 2131230958;
    public static final int normal = 2131230959;
    public static final int notification_background = 2131230960;
    public static final int notification_main_column = 2131230961;
    public static final int notification_main_column_container = 2131230962;
    public static final int parentPanel = 2131230970;
    public static final int progress_circular = 2131230977;
    public static final int progress_horizontal = 2131230978;
    public static final int radio = 2131230980;
    public static final int right_icon = 2131230995;
    public static final int right_side = 2131230996;
    public static final int screen = 2131231004;
    public static final int scrollIndicatorDown = 2131231006;
    public static final int scrollIndicatorUp = 2131231007;
    public static final int scrollView = 2131231008;
    public static final int search_badge = 2131231010;
    public static final int search_bar = 2131231011;
    public static final int search_button = 2131231012;
    public static final int search_close_btn = 2131231013;
    public static final int search_edit_frame = 2131231014;
    public static final int search_go_btn = 2131231015;
    public static final int search_mag_icon = 2131231016;
    public static final int search_plate = 2131231017;
    public static final int search_src_text = 2131231018;
    public static final int search_voice_btn = 2131231019;
    public static final int select_dialog_listview = 2131231020;
    public static final int shortcut = 2131231022;
    public static final int showCustom = 2131231023;
    public static final int showHome = 2131231024;
    public static final int showTitle = 2131231025;
    public static final int spacer = 2131231033;
    public static final int split_action_bar = 2131231034;
    public static final int src_atop = 2131231037;
    public static final int src_in = 2131231038;
    public static final int src_over = 2131231039;
    /**
     * From here on the steps vary, for example 2131231039 to 2131231046 between src_over and
     * start.
     */
    public static final int start = 2131231046;
    public static final int status_bar_latest_event_content = 2131231047;
    public static final int submenuarrow = 2131231049;
    public static final int submit_area = 2131231050;
    public static final int tabMode = 2131231051;
    public static final int text = 2131231062;
    public static final int text2 = 2131231063;
    public static final int textSpacerNoButtons = 2131231065;
    public static final int textSpacerNoTitle = 2131231066;
    public static final int time = 2131231074;
    public static final int title = 2131231075;
    public static final int titleDividerNoCustom = 2131231076;
    public static final int title_template = 2131231077;
    public static final int top = 2131231079;
    public static final int topPanel = 2131231080;
    public static final int up = 2131231094;
    public static final int useLogo = 2131231095;
    public static final int withText = 2131231102;
    /**
     * Highest value in the table.
     */
    public static final int wrap_content = 2131231104;

    static {
        // Runs once, when the class is initialized, before any of these four fields can be read.
        // Because these fields are not constant expressions, they cannot be used as case labels in
        // a switch, unlike the other fields.
        md_buttonDefaultNegative = 2131230908;
        md_buttonDefaultNeutral = 2131230909;
        md_buttonDefaultPositive = 2131230910;
        // Adding another blank final without assigning it in this block is a compile error.
        md_titleFrame = 2131230923;
    }
}
