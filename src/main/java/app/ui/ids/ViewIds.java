/*
 * Holds a fixed table of named int constants, one distinct value per name, with values rising down
 * the file in the sorted order of the names. Most are compile-time constants that the Java
 * compiler copies into any class reading them. Three are blank finals filled in by the static
 * initializer below, so reads of those go through this class at run time.
 */
package app.ui.ids;

public final class ViewIds {
    /**
     * Names are sorted character by character, with digits and uppercase letters ranked before the
     * underscore, and every value is strictly larger than the one declared above it.
     */
    public static final int accessibility_action_clickable_span = 2131296310;
    public static final int accessibility_custom_action_0 = 2131296311;
    public static final int accessibility_custom_action_1 = 2131296312;
    /**
     * Because names sort as text, suffix 10 follows 1 rather than 9: _1 is 2131296312, _10 is
     * 2131296313, and _2 only arrives at 2131296323 after _10 through _19.
     */
    public static final int accessibility_custom_action_10 = 2131296313;
    public static final int accessibility_custom_action_11 = 2131296314;
    public static final int accessibility_custom_action_12 = 2131296315;
    public static final int accessibility_custom_action_13 = 2131296316;
    public static final int accessibility_custom_action_14 = 2131296317;
    public static final int accessibility_custom_action_15 = 2131296318;
    public static final int accessibility_custom_action_16 = 2131296319;
    public static final int accessibility_custom_action_17 = 2131296320;
    public static final int accessibility_custom_action_18 = 2131296321;
    public static final int accessibility_custom_action_19 = 2131296322;
    public static final int accessibility_custom_action_2 = 2131296323;
    public static final int accessibility_custom_action_20 = 2131296324;
    public static final int accessibility_custom_action_21 = 2131296325;
    public static final int accessibility_custom_action_22 = 2131296326;
    public static final int accessibility_custom_action_23 = 2131296327;
    public static final int accessibility_custom_action_24 = 2131296328;
    public static final int accessibility_custom_action_25 = 2131296329;
    public static final int accessibility_custom_action_26 = 2131296330;
    public static final int accessibility_custom_action_27 = 2131296331;
    public static final int accessibility_custom_action_28 = 2131296332;
    public static final int accessibility_custom_action_29 = 2131296333;
    /**
     * _3 follows _29 (2131296333) at 2131296334, and _30 and _31 come before _4, so a custom
     * action's value cannot be computed as a base plus its numeric suffix.
     */
    public static final int accessibility_custom_action_3 = 2131296334;
    public static final int accessibility_custom_action_30 = 2131296335;
    public static final int accessibility_custom_action_31 = 2131296336;
    public static final int accessibility_custom_action_4 = 2131296337;
    public static final int accessibility_custom_action_5 = 2131296338;
    public static final int accessibility_custom_action_6 = 2131296339;
    public static final int accessibility_custom_action_7 = 2131296340;
    public static final int accessibility_custom_action_8 = 2131296341;
    public static final int accessibility_custom_action_9 = 2131296342;
    /**
     * Values are not contiguous: the table jumps from 2131296342 to 2131296348 here, and later
     * entries skip numbers too, so adding one to a value does not give the next name's value.
     */
    public static final int action_bar = 2131296348;
    public static final int action_bar_activity_content = 2131296349;
    public static final int action_bar_container = 2131296350;
    public static final int action_bar_root = 2131296352;
    public static final int action_bar_spinner = 2131296353;
    public static final int action_bar_subtitle = 2131296354;
    public static final int action_bar_title = 2131296355;
    public static final int action_container = 2131296356;
    public static final int action_context_bar = 2131296357;
    public static final int action_divider = 2131296358;
    public static final int action_image = 2131296359;
    public static final int action_menu_divider = 2131296362;
    public static final int action_menu_presenter = 2131296363;
    public static final int action_mode_bar = 2131296364;
    public static final int action_mode_bar_stub = 2131296365;
    public static final int action_mode_close_button = 2131296366;
    public static final int action_text = 2131296368;
    public static final int actions = 2131296370;
    public static final int activity_chooser_view_content = 2131296371;
    public static final int add = 2131296372;
    public static final int alertTitle = 2131296410;
    /**
     * Declared without a value, so this is a blank final that the static block must assign exactly
     * once; it is not a constant expression, so unlike its neighbours it cannot appear as a switch
     * case label or an annotation argument.
     */
    public static final int arrow_view;
    public static final int async = 2131296442;
    /**
     * Like arrow_view, assigned in the static initializer, so other classes load it from this
     * class when they read it instead of having the number copied in at compile time.
     */
    public static final int background;
    public static final int blocking = 2131296512;
    public static final int bottom = 2131296524;
    public static final int buttonPanel = 2131296595;
    public static final int checkbox = 2131296694;
    public static final int checked = 2131296695;
    public static final int chronometer = 2131296706;
    /**
     * Also a blank final; its value, set below, still fits the rising order between chronometer
     * and content.
     */
    public static final int container;
    public static final int content = 2131296815;
    public static final int contentPanel = 2131296819;
    public static final int custom = 2131296869;
    public static final int customPanel = 2131296870;
    public static final int decor_content_parent = 2131296888;
    public static final int default_activity_button = 2131296892;
    public static final int dialog_button = 2131296950;
    public static final int edit_query = 2131297059;
    public static final int end = 2131297144;
    public static final int expand_activities_button = 2131297177;
    public static final int expanded_menu = 2131297178;
    public static final int forever = 2131297370;
    public static final int full_screen_water_mark_view = 2131297391;
    public static final int group_divider = 2131297445;
    public static final int home = 2131297544;
    public static final int icon = 2131297566;
    public static final int icon_group = 2131297568;
    public static final int image = 2131297589;
    public static final int info = 2131297620;
    public static final int italic = 2131297658;
    public static final int item_touch_helper_previous_elevation = 2131297671;
    public static final int kwai_default_loading_text_view = 2131297798;
    public static final int kwai_default_loading_view = 2131297799;
    public static final int large_16dp = 2131297821;
    public static final int left = 2131297831;
    /**
     * line1 and line3 hold consecutive values, 2131297856 and 2131297857, so a gap in a name
     * sequence leaves no gap in the numbers.
     */
    public static final int line1 = 2131297856;
    public static final int line3 = 2131297857;
    /**
     * listMode precedes list_item because uppercase M ranks below the underscore, and the values
     * follow: 2131297861 then 2131297863.
     */
    public static final int listMode = 2131297861;
    public static final int list_item = 2131297863;
    public static final int loading_title = 2131297911;
    public static final int loading_view = 2131297912;
    public static final int message = 2131298060;
    /**
     * mid_12dp comes before mid_8dp because '1' sorts before '8', matching 2131298069 then
     * 2131298070.
     */
    public static final int mid_12dp = 2131298069;
    public static final int mid_8dp = 2131298070;
    public static final int multiply = 2131298123;
    public static final int none = 2131298221;
    public static final int normal = 2131298222;
    public static final int notification_background = 2131298234;
    public static final int notification_main_column = 2131298235;
    public static final int notification_main_column_container = 2131298236;
    public static final int off = 2131298239;
    public static final int old_progress_small = 2131298241;
    public static final int on = 2131298242;
    public static final int parentPanel = 2131298280;
    public static final int progress_circular = 2131298440;
    public static final int progress_horizontal = 2131298441;
    public static final int progress_small = 2131298445;
    public static final int pull_to_refresh_loading = 2131298474;
    public static final int radio = 2131298489;
    public static final int right = 2131298614;
    public static final int right_icon = 2131298628;
    public static final int right_side = 2131298631;
    public static final int screen = 2131298681;
    public static final int scrollIndicatorDown = 2131298684;
    public static final int scrollIndicatorUp = 2131298685;
    public static final int scrollView = 2131298686;
    public static final int search_badge = 2131298705;
    public static final int search_bar = 2131298706;
    public static final int search_button = 2131298707;
    public static final int search_close_btn = 2131298708;
    public static final int search_edit_frame = 2131298709;
    public static final int search_go_btn = 2131298712;
    public static final int search_mag_icon = 2131298716;
    public static final int search_plate = 2131298717;
    public static final int search_src_text = 2131298719;
    public static final int search_voice_btn = 2131298728;
    public static final int select_dialog_listview = 2131298749;
    public static final int semi_circle = 2131298759;
    public static final int shoot_refresh_view = 2131298785;
    public static final int shortcut = 2131298786;
    public static final int small_2dp = 2131298804;
    public static final int small_4dp = 2131298805;
    public static final int spacer = 2131298820;
    public static final int split_action_bar = 2131298844;
    public static final int src_atop = 2131298850;
    public static final int src_in = 2131298851;
    public static final int src_over = 2131298852;
    public static final int start = 2131298856;
    public static final int submenuarrow = 2131298914;
    public static final int submit_area = 2131298915;
    public static final int tabMode = 2131298946;
    public static final int tag_accessibility_actions = 2131298975;
    public static final int tag_accessibility_clickable_spans = 2131298976;
    public static final int tag_accessibility_heading = 2131298977;
    public static final int tag_accessibility_pane_title = 2131298978;
    public static final int tag_screen_reader_focusable = 2131298996;
    public static final int tag_transition_group = 2131298997;
    public static final int tag_unhandled_key_event_manager = 2131298998;
    public static final int tag_unhandled_key_listeners = 2131298999;
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int textSpacerNoButtons = 2131299030;
    public static final int textSpacerNoTitle = 2131299031;
    public static final int time = 2131299066;
    public static final int title = 2131299087;
    public static final int titleDividerNoCustom = 2131299088;
    public static final int title_template = 2131299101;
    public static final int top = 2131299109;
    public static final int topPanel = 2131299119;
    public static final int unchecked = 2131299368;
    public static final int uniform = 2131299373;
    public static final int up = 2131299376;
    /**
     * The largest value in the table; a name sorting after this one would need a value above
     * 2131299516 to keep the rise.
     */
    public static final int wrap_content = 2131299516;

    static {
        // Gives each blank final its only assignment when the class is first initialised; dropping
        // or repeating a line here is a compile error. arrow_view's 2131296433 lands between
        // alertTitle and async, so these values keep the file's order.
        arrow_view = 2131296433;
        background = 2131296476;
        container = 2131296810;
    }
}
