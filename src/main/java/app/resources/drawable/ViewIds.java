/*
 * Holds a flat table of named int identifiers and nothing else: no methods and no instance state,
 * only public static final fields that other code reads through the class name. Most fields get
 * their value inline, so they are compile-time constants and compilers copy those numbers straight
 * into any class that uses them. A smaller set is declared blank and filled in by the static block
 * at the end, so readers fetch those values from this class at run time, and their first read
 * triggers this class's initialization. Read in name order, the values only rise, so no two names
 * share a number.
 */
package app.resources.drawable;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static.
 */
public final class ViewIds {

    /**
     * Ordering rule for the whole table: values increase with the character-by-character order of
     * the names, where digits sort before capitals and capitals sort before underscore and
     * lowercase letters. So this first name holds 2131296310 and the custom actions carry on from
     * 2131296311; giving a new name a value that fits its place keeps the order.
     */
    public static final int accessibility_action_clickable_span = 2131296310;
    /**
     * The suffixes follow text order, not numeric order: _0 is 2131296311 and _1 is 2131296312,
     * then _10 through _19 take 2131296313 to 2131296322 before _2 gets 2131296323. Adding n to
     * _0's value therefore does not give the value for suffix n; _0 plus 2 lands on _10.
     */
    public static final int accessibility_custom_action_0 = 2131296311;
    public static final int accessibility_custom_action_1 = 2131296312;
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
     * The jump from 2131296342 to 2131296347 shows the values are not dense: some numbers between
     * neighbours belong to no name here, so a value cannot be found by counting positions in this
     * list.
     */
    public static final int action0 = 2131296347;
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
    /**
     * alertTitle comes ahead of alert_dialog_cancle_tv because a capital T sorts before
     * underscore, which is why 2131296410 precedes 2131296411.
     */
    public static final int alertTitle = 2131296410;
    public static final int alert_dialog_cancle_tv = 2131296411;
    public static final int alert_dialog_grid = 2131296412;
    public static final int alert_dialog_list = 2131296413;
    public static final int alert_dialog_title_divider = 2131296414;
    public static final int alert_dialog_title_tv = 2131296415;
    public static final int all = 2131296417;
    public static final int always = 2131296421;
    public static final int apply_window_insets = 2131296429;
    public static final int arrow = 2131296431;
    public static final int async = 2131296442;
    public static final int automatic = 2131296463;
    public static final int beginning = 2131296497;
    public static final int blocking = 2131296512;
    public static final int blur_cover = 2131296513;
    public static final int body = 2131296515;
    public static final int bottom = 2131296524;
    public static final int button = 2131296591;
    public static final int buttonPanel = 2131296595;
    public static final int cancel_action = 2131296650;
    public static final int center = 2131296659;
    public static final int centerCrop = 2131296660;
    public static final int centerInside = 2131296662;
    public static final int checkbox = 2131296694;
    public static final int checked = 2131296695;
    public static final int chronometer = 2131296706;
    public static final int close = 2131296737;
    public static final int close_icon = 2131296742;
    public static final int collapseActionView = 2131296746;
    public static final int content = 2131296815;
    public static final int contentPanel = 2131296819;
    /**
     * Declared without a value, so this is a blank final that the static block must assign. Its
     * value there, 2131296824, falls between contentPanel's 2131296819 and custom's 2131296869,
     * which keeps the rising order.
     */
    public static final int content_layout;
    public static final int custom = 2131296869;
    public static final int customPanel = 2131296870;
    public static final int decor_content_parent = 2131296888;
    public static final int defaultStrategy = 2131296891;
    public static final int default_activity_button = 2131296892;
    public static final int detail = 2131296922;
    public static final int dialog_button = 2131296950;
    public static final int dialog_item_main_text_layout = 2131296951;
    public static final int disableHome = 2131296959;
    public static final int dot_view = 2131296977;
    public static final int edit_query = 2131297059;
    public static final int end = 2131297144;
    public static final int end_padder = 2131297145;
    public static final int entry_arrow = 2131297151;
    /**
     * entry_checkout through entry_sub_text are blank finals that the static block fills with
     * 2131297152 to 2131297158, one step apart, directly after entry_arrow's 2131297151.
     */
    public static final int entry_checkout;
    public static final int entry_desc;
    public static final int entry_desc_wrapper;
    public static final int entry_icon;
    public static final int entry_image;
    public static final int entry_splitter;
    public static final int entry_sub_text;
    /**
     * The only name in this run that gets its value inline. Its 2131297159 sits between
     * entry_sub_text's 2131297158 and entry_text's 2131297160, so it stays a compile-time constant
     * copied into callers while its neighbours are read from this class at run time.
     */
    public static final int entry_subcontainer = 2131297159;
    public static final int entry_text;
    public static final int expand_activities_button = 2131297177;
    public static final int expanded_menu = 2131297178;
    public static final int fitBottomStart = 2131297299;
    public static final int fitCenter = 2131297300;
    public static final int fitEnd = 2131297301;
    public static final int fitStart = 2131297302;
    public static final int fitXY = 2131297304;
    public static final int flag_iv = 2131297319;
    public static final int focusCrop = 2131297330;
    public static final int forever = 2131297370;
    public static final int fragment_container = 2131297375;
    public static final int gone = 2131297405;
    public static final int group_divider = 2131297445;
    public static final int guide_line = 2131297471;
    public static final int hardware = 2131297480;
    public static final int height = 2131297525;
    public static final int home = 2131297544;
    public static final int homeAsUp = 2131297545;
    public static final int horizontal = 2131297553;
    public static final int horizontal_divider = 2131297556;
    public static final int icon = 2131297566;
    public static final int icon_group = 2131297568;
    public static final int ifRoom = 2131297576;
    public static final int image = 2131297589;
    public static final int image_reload_runnable = 2131297603;
    public static final int index = 2131297617;
    public static final int indicator = 2131297618;
    public static final int info = 2131297620;
    public static final int input = 2131297629;
    public static final int inputExtractAccessories = 2131297632;
    public static final int inputExtractAction = 2131297633;
    public static final int invisible = 2131297656;
    public static final int italic = 2131297658;
    public static final int item = 2131297659;
    public static final int item_touch_helper_previous_elevation = 2131297671;
    public static final int item_view_bind_data = 2131297672;
    public static final int item_view_position = 2131297673;
    public static final int large_16dp = 2131297821;
    public static final int left = 2131297831;
    public static final int left_btn = 2131297838;
    public static final int letters_bar = 2131297850;
    public static final int line = 2131297855;
    public static final int line1 = 2131297856;
    public static final int line3 = 2131297857;
    public static final int linear = 2131297859;
    public static final int list = 2131297860;
    public static final int listMode = 2131297861;
    public static final int list_item = 2131297863;
    public static final int live_audience_title_text_view = 2131297867;
    public static final int lock_ui_mode = 2131297929;
    public static final int lock_ui_mode_has_config_under_root = 2131297930;
    public static final int lottie_layer_name = 2131297950;
    public static final int mask = 2131298032;
    public static final int match_parent = 2131298036;
    public static final int media_actions = 2131298040;
    public static final int memory_cover_icon = 2131298051;
    public static final int memory_entrance_close = 2131298052;
    public static final int memory_entrance_container = 2131298053;
    public static final int memory_entrance_enter_tv = 2131298054;
    public static final int memory_entrance_tv = 2131298056;
    public static final int message = 2131298060;
    /**
     * mid_12dp takes 2131298069 and mid_8dp takes 2131298070 because names compare one character
     * at a time and 1 sorts before 8, so names ending in sizes are not ordered by size.
     */
    public static final int mid_12dp = 2131298069;
    public static final int mid_8dp = 2131298070;
    public static final int middle = 2131298071;
    public static final int multiply = 2131298123;
    public static final int name_tv = 2131298186;
    public static final int negative = 2131298194;
    public static final int never = 2131298195;
    public static final int nonExistent = 2131298220;
    public static final int none = 2131298221;
    public static final int normal = 2131298222;
    public static final int notification_background = 2131298234;
    public static final int notification_main_column = 2131298235;
    public static final int notification_main_column_container = 2131298236;
    public static final int off = 2131298239;
    public static final int on = 2131298242;
    public static final int oval = 2131298268;
    public static final int packed = 2131298270;
    public static final int parent = 2131298279;
    public static final int parentPanel = 2131298280;
    public static final int percent = 2131298292;
    public static final int player = 2131298339;
    public static final int positive = 2131298358;
    public static final int poster = 2131298361;
    public static final int progress_circular = 2131298440;
    public static final int progress_horizontal = 2131298441;
    public static final int qgrid_alert_dialog_item_text = 2131298476;
    public static final int qlist_alert_dialog_item_btn = 2131298477;
    public static final int qlist_alert_dialog_item_text = 2131298478;
    public static final int qlist_alert_dialog_sub_item_text = 2131298479;
    public static final int qlist_edit_imageview = 2131298480;
    public static final int radial = 2131298488;
    public static final int radio = 2131298489;
    public static final int rectangle = 2131298573;
    public static final int recycler_view = 2131298577;
    public static final int red_dot = 2131298580;
    public static final int refresh_layout = 2131298585;
    public static final int restart = 2131298595;
    public static final int reverse = 2131298603;
    public static final int right = 2131298614;
    public static final int right_btn = 2131298621;
    public static final int right_icon = 2131298628;
    public static final int right_side = 2131298631;
    public static final int right_tv = 2131298633;
    public static final int ring = 2131298635;
    public static final int screen = 2131298681;
    public static final int scrollIndicatorDown = 2131298684;
    public static final int scrollIndicatorUp = 2131298685;
    public static final int scrollView = 2131298686;
    public static final int scroll_container = 2131298688;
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
    public static final int section_tv = 2131298734;
    public static final int select_dialog_listview = 2131298749;
    public static final int selected_letter_tv = 2131298755;
    public static final int semi_circle = 2131298759;
    /**
     * Blank final that the static block sets to 2131298768, one below setting_options_container,
     * so the two stay adjacent in value just as they are in name order.
     */
    public static final int setting_group_title;
    public static final int setting_options_container = 2131298769;
    public static final int shortcut = 2131298786;
    public static final int showCustom = 2131298787;
    public static final int showHome = 2131298788;
    public static final int showTitle = 2131298789;
    public static final int small_2dp = 2131298804;
    public static final int small_4dp = 2131298805;
    public static final int software = 2131298813;
    public static final int spacer = 2131298820;
    public static final int split_action_bar = 2131298844;
    public static final int spread = 2131298846;
    public static final int spread_inside = 2131298847;
    public static final int src_atop = 2131298850;
    public static final int src_in = 2131298851;
    public static final int src_over = 2131298852;
    public static final int start = 2131298856;
    public static final int status_bar_latest_event_content = 2131298876;
    public static final int submenuarrow = 2131298914;
    public static final int submit_area = 2131298915;
    public static final int sweep = 2131298924;
    /**
     * The four switch_ names are blank finals whose values in the static block, 2131298932 to
     * 2131298940, fall between sweep and system_ui_visibility_tag. Like every blank final here,
     * they cannot serve as switch case labels or annotation values, since Java allows only
     * constant expressions there.
     */
    public static final int switch_btn;
    public static final int switch_expain_tv;
    public static final int switch_icon;
    public static final int switch_name_tv;
    public static final int system_ui_visibility_tag = 2131298944;
    public static final int tabMode = 2131298946;
    public static final int tag_accessibility_actions = 2131298975;
    public static final int tag_accessibility_clickable_spans = 2131298976;
    public static final int tag_accessibility_heading = 2131298977;
    public static final int tag_accessibility_pane_title = 2131298978;
    /**
     * Blank final that the static block sets to 2131298980, between tag_accessibility_pane_title's
     * 2131298978 and tag_log_card_show_action's 2131298983.
     */
    public static final int tag_divider_line;
    public static final int tag_log_card_show_action = 2131298983;
    public static final int tag_log_content_package = 2131298984;
    public static final int tag_log_element = 2131298985;
    public static final int tag_log_forbidden_page_show = 2131298986;
    public static final int tag_log_index = 2131298987;
    public static final int tag_log_login_source = 2131298988;
    public static final int tag_log_module = 2131298989;
    public static final int tag_log_page_uri = 2131298990;
    public static final int tag_log_page_uri_params = 2131298991;
    public static final int tag_log_view_enable_card_show = 2131298992;
    public static final int tag_log_view_enable_sub_card_show = 2131298993;
    public static final int tag_log_view_module = 2131298994;
    public static final int tag_screen_reader_focusable = 2131298996;
    public static final int tag_transition_group = 2131298997;
    public static final int tag_unhandled_key_event_manager = 2131298998;
    public static final int tag_unhandled_key_listeners = 2131298999;
    public static final int tag_view_holder = 2131299000;
    public static final int tag_view_name = 2131299001;
    public static final int tag_view_refere = 2131299002;
    /**
     * Listed after the tag_ names but valued 2131298963, below all of them. By character order,
     * tab_text belongs between tabMode (2131298946) and tag_accessibility_actions (2131298975),
     * since M sorts before underscore and b sorts before g. So only its place in the file differs
     * from the value order; its value follows the rule.
     */
    public static final int tab_text = 2131298963;
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int textSpacerNoButtons = 2131299030;
    public static final int textSpacerNoTitle = 2131299031;
    public static final int texture_view = 2131299051;
    public static final int texture_view_frame = 2131299052;
    public static final int time = 2131299066;
    public static final int title = 2131299087;
    public static final int titleDividerNoCustom = 2131299088;
    /**
     * Blank final that the static block sets to 2131299100, just below title_template's
     * 2131299101.
     */
    public static final int title_root;
    public static final int title_template = 2131299101;
    public static final int title_tv = 2131299102;
    public static final int toast_icon = 2131299104;
    public static final int toast_text = 2131299105;
    public static final int top = 2131299109;
    public static final int topPanel = 2131299119;
    public static final int unchecked = 2131299368;
    public static final int uniform = 2131299373;
    public static final int up = 2131299376;
    public static final int useLogo = 2131299387;
    public static final int vertical = 2131299410;
    public static final int vertical_divider = 2131299411;
    public static final int view_pager = 2131299469;
    public static final int widget_popup_bottom_shadow_white = 2131299511;
    public static final int width = 2131299512;
    public static final int withText = 2131299513;
    public static final int wrap = 2131299515;
    public static final int wrap_content = 2131299516;
    /**
     * Last blank final; the static block gives it 2131299517, one above wrap_content. This keeps
     * wrap, wrap_content and wrapper consecutive, because underscore sorts before a lowercase p.
     */
    public static final int wrapper;

    // Assigned here rather than inline so these are not compile-time constants
    static {
        // Each assignment here runs once, in text order, when the class is initialized. Java
        // rejects a blank final that is left unassigned or assigned twice, so adding or removing a
        // blank field also means adding or removing its line here.
        content_layout = 2131296824;
        // Callers read these fields at run time instead of holding copied numbers. A changed value
        // here therefore reaches callers without recompiling them, whereas a changed inline
        // constant above does not reach callers that are already compiled.
        entry_checkout = 2131297152;
        entry_desc = 2131297153;
        entry_desc_wrapper = 2131297154;
        entry_icon = 2131297155;
        entry_image = 2131297156;
        entry_splitter = 2131297157;
        entry_sub_text = 2131297158;
        entry_text = 2131297160;
        // Another class that reads any field assigned in this block first triggers initialization
        // of this class, which runs the whole block. Reading only the inline constants does not,
        // since their values already sit in the caller.
        setting_group_title = 2131298768;
        switch_btn = 2131298932;
        switch_expain_tv = 2131298935;
        switch_icon = 2131298939;
        switch_name_tv = 2131298940;
        tag_divider_line = 2131298980;
        title_root = 2131299100;
        // Until this block finishes, each field it assigns reads as 0. Nothing in this class reads
        // them during initialization, but code that reached them while the class was still being
        // initialized would see 0.
        wrapper = 2131299517;
    }

}
