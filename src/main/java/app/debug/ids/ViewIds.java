/*
 * Gives names to a fixed set of int view ids so code can refer to them without literal numbers.
 * The class has no methods and no state beyond these fields. Each field is a static final int with
 * a constant initializer, so the compiler copies the value into every place that reads it, and
 * such reads do not even load this class. Entries are sorted by name in character order, and the
 * values strictly increase down the list, so no two names share an id.
 */
package app.debug.ids;

/**
 * 常用view.id
 */
final public class ViewIds {
    /**
     * Because each field here is a compile-time constant, it can serve as a case label in a
     * switch. Changing a value has no effect on callers that are already compiled until they are
     * rebuilt, since they hold their own copy of the number rather than a reference to this field.
     */
    public final static int accessibility_action_clickable_span = 2131296310;
    /**
     * From here through accessibility_custom_action_9, the 32 custom action constants take the
     * unbroken run 2131296311 to 2131296342, one apart, directly after 2131296310 above. This is
     * the longest stretch in which adding an offset to one constant reaches another, and even here
     * the offset follows name order, not the number written in the name.
     */
    public final static int accessibility_custom_action_0 = 2131296311;
    public final static int accessibility_custom_action_1 = 2131296312;
    /**
     * As text, the suffix 10 sorts before 2, so accessibility_custom_action_10 comes right after
     * _1 and takes 2131296313, the next value, while _2 appears only further down.
     */
    public final static int accessibility_custom_action_10 = 2131296313;
    public final static int accessibility_custom_action_11 = 2131296314;
    public final static int accessibility_custom_action_12 = 2131296315;
    public final static int accessibility_custom_action_13 = 2131296316;
    public final static int accessibility_custom_action_14 = 2131296317;
    public final static int accessibility_custom_action_15 = 2131296318;
    public final static int accessibility_custom_action_16 = 2131296319;
    public final static int accessibility_custom_action_17 = 2131296320;
    public final static int accessibility_custom_action_18 = 2131296321;
    public final static int accessibility_custom_action_19 = 2131296322;
    /**
     * Worked value: the names ending in 0, 1 and 10 to 19 come first, twelve in all, so _2 is
     * 2131296311 plus 12, which gives 2131296323. Adding the index 2 to the _0 value would instead
     * give 2131296313, which is _10.
     */
    public final static int accessibility_custom_action_2 = 2131296323;
    public final static int accessibility_custom_action_20 = 2131296324;
    public final static int accessibility_custom_action_21 = 2131296325;
    public final static int accessibility_custom_action_22 = 2131296326;
    public final static int accessibility_custom_action_23 = 2131296327;
    public final static int accessibility_custom_action_24 = 2131296328;
    public final static int accessibility_custom_action_25 = 2131296329;
    public final static int accessibility_custom_action_26 = 2131296330;
    public final static int accessibility_custom_action_27 = 2131296331;
    public final static int accessibility_custom_action_28 = 2131296332;
    public final static int accessibility_custom_action_29 = 2131296333;
    /**
     * The same rule applies again: _3 follows _2 and the ten names _20 to _29, so its value is
     * 2131296323 plus 11, which gives 2131296334.
     */
    public final static int accessibility_custom_action_3 = 2131296334;
    public final static int accessibility_custom_action_30 = 2131296335;
    public final static int accessibility_custom_action_31 = 2131296336;
    /**
     * _4 to _9 resume after _30 and _31, so _4 is 2131296334 plus 3, which gives 2131296337, and
     * _9 closes the run at 2131296342.
     */
    public final static int accessibility_custom_action_4 = 2131296337;
    public final static int accessibility_custom_action_5 = 2131296338;
    public final static int accessibility_custom_action_6 = 2131296339;
    public final static int accessibility_custom_action_7 = 2131296340;
    public final static int accessibility_custom_action_8 = 2131296341;
    public final static int accessibility_custom_action_9 = 2131296342;
    /**
     * The run ends here, and values jump from 2131296342 to 2131296347, leaving four numbers
     * unused. action0 sorts before action_bar because the digit 0 comes before the underscore in
     * character order.
     */
    public final static int action0 = 2131296347;
    public final static int action_bar = 2131296348;
    public final static int action_bar_activity_content = 2131296349;
    public final static int action_bar_container = 2131296350;
    /**
     * action_bar_root takes 2131296352, while action_bar_container above has 2131296350, so even
     * neighbouring names can be two apart. Small gaps like this recur, for example after
     * action_image and after action_mode_close_button.
     */
    public final static int action_bar_root = 2131296352;
    public final static int action_bar_spinner = 2131296353;
    public final static int action_bar_subtitle = 2131296354;
    public final static int action_bar_title = 2131296355;
    public final static int action_container = 2131296356;
    public final static int action_context_bar = 2131296357;
    public final static int action_divider = 2131296358;
    public final static int action_image = 2131296359;
    public final static int action_menu_divider = 2131296362;
    public final static int action_menu_presenter = 2131296363;
    public final static int action_mode_bar = 2131296364;
    public final static int action_mode_bar_stub = 2131296365;
    public final static int action_mode_close_button = 2131296366;
    public final static int action_text = 2131296368;
    public final static int actions = 2131296370;
    public final static int activity_chooser_view_content = 2131296371;
    public final static int add = 2131296372;
    /**
     * alertTitle comes before the alert_dialog names because upper-case letters sort before the
     * underscore. Its value 2131296410 follows add at 2131296372, a gap of 38, so being close in
     * the list does not mean being close in value.
     */
    public final static int alertTitle = 2131296410;
    public final static int alert_dialog_cancle_tv = 2131296411;
    public final static int alert_dialog_grid = 2131296412;
    public final static int alert_dialog_list = 2131296413;
    public final static int alert_dialog_title_divider = 2131296414;
    public final static int alert_dialog_title_tv = 2131296415;
    public final static int all = 2131296417;
    public final static int always = 2131296421;
    public final static int apply_window_insets = 2131296429;
    public final static int arrow = 2131296431;
    public final static int arrow_view = 2131296433;
    public final static int async = 2131296442;
    public final static int auto = 2131296459;
    public final static int automatic = 2131296463;
    public final static int background = 2131296476;
    public final static int beginning = 2131296497;
    public final static int blank = 2131296510;
    public final static int blocking = 2131296512;
    public final static int blur_cover = 2131296513;
    public final static int body = 2131296515;
    public final static int bottom = 2131296524;
    /**
     * bottom at 2131296524 and button at 2131296591 are next to each other by name but 67 apart in
     * value.
     */
    public final static int button = 2131296591;
    public final static int buttonPanel = 2131296595;
    public final static int cancel_action = 2131296650;
    public final static int center = 2131296659;
    public final static int centerCrop = 2131296660;
    public final static int centerInside = 2131296662;
    public final static int checkbox = 2131296694;
    public final static int checked = 2131296695;
    public final static int chronometer = 2131296706;
    public final static int click_message_type = 2131296722;
    public final static int close = 2131296737;
    public final static int close_icon = 2131296742;
    public final static int collapseActionView = 2131296746;
    public final static int container = 2131296810;
    public final static int content = 2131296815;
    public final static int contentPanel = 2131296819;
    public final static int content_fragment = 2131296823;
    public final static int content_layout = 2131296824;
    public final static int coordinator = 2131296829;
    public final static int custom = 2131296869;
    public final static int customPanel = 2131296870;
    public final static int decor_content_parent = 2131296888;
    public final static int defaultStrategy = 2131296891;
    public final static int default_activity_button = 2131296892;
    public final static int description = 2131296915;
    public final static int design_bottom_sheet = 2131296917;
    public final static int design_menu_item_action_area = 2131296918;
    public final static int design_menu_item_action_area_stub = 2131296919;
    public final static int design_menu_item_text = 2131296920;
    public final static int design_navigation_view = 2131296921;
    public final static int detail = 2131296922;
    public final static int detail_flow_loading_failed_see_tips = 2131296942;
    public final static int dialog_button = 2131296950;
    public final static int dialog_item_main_text_layout = 2131296951;
    public final static int disableHome = 2131296959;
    public final static int dot_view = 2131296977;
    /**
     * edit_query at 2131297059 follows dot_view at 2131296977, a jump of 82, and end below is
     * another 85 higher.
     */
    public final static int edit_query = 2131297059;
    public final static int end = 2131297144;
    public final static int end_padder = 2131297145;
    /**
     * The ten entry_ names take the unbroken run 2131297151 to 2131297160. entry_sub_text comes
     * before entry_subcontainer because the underscore sorts before lower-case letters.
     */
    public final static int entry_arrow = 2131297151;
    public final static int entry_checkout = 2131297152;
    public final static int entry_desc = 2131297153;
    public final static int entry_desc_wrapper = 2131297154;
    public final static int entry_icon = 2131297155;
    public final static int entry_image = 2131297156;
    public final static int entry_splitter = 2131297157;
    public final static int entry_sub_text = 2131297158;
    public final static int entry_subcontainer = 2131297159;
    public final static int entry_text = 2131297160;
    public final static int expand_activities_button = 2131297177;
    public final static int expanded_menu = 2131297178;
    public final static int fill = 2131297210;
    public final static int filled = 2131297215;
    /**
     * The fit names run from 2131297299 to 2131297302, and then fitXY takes 2131297304, skipping
     * 2131297303, so these constants cannot be treated as one contiguous range either.
     */
    public final static int fitBottomStart = 2131297299;
    public final static int fitCenter = 2131297300;
    public final static int fitEnd = 2131297301;
    public final static int fitStart = 2131297302;
    public final static int fitXY = 2131297304;
    public final static int fixed = 2131297305;
    public final static int flag_iv = 2131297319;
    public final static int focusCrop = 2131297330;
    public final static int forever = 2131297370;
    public final static int fragment_container = 2131297375;
    public final static int full_screen_water_mark_view = 2131297391;
    public final static int ghost_view = 2131297397;
    public final static int gone = 2131297405;
    public final static int gradient = 2131297410;
    public final static int gray = 2131297420;
    public final static int gray_dark = 2131297421;
    public final static int gray_light = 2131297422;
    public final static int group_divider = 2131297445;
    public final static int guide_line = 2131297471;
    public final static int hardware = 2131297480;
    public final static int height = 2131297525;
    /**
     * home, homeAsUp and home_sliding_menu_layout show the sort rule in one place: a shorter name
     * comes before its extensions, and upper-case A comes before the underscore. Their values
     * 2131297544, 2131297545 and 2131297549 follow that order.
     */
    public final static int home = 2131297544;
    public final static int homeAsUp = 2131297545;
    public final static int home_sliding_menu_layout = 2131297549;
    public final static int horizontal = 2131297553;
    public final static int horizontal_divider = 2131297556;
    public final static int icon = 2131297566;
    public final static int icon_group = 2131297568;
    public final static int ifRoom = 2131297576;
    public final static int image = 2131297589;
    public final static int image_reload_runnable = 2131297603;
    public final static int img_close = 2131297609;
    public final static int index = 2131297617;
    public final static int indicator = 2131297618;
    public final static int info = 2131297620;
    public final static int input = 2131297629;
    public final static int inputExtractAccessories = 2131297632;
    public final static int inputExtractAction = 2131297633;
    public final static int invisible = 2131297656;
    public final static int italic = 2131297658;
    public final static int item = 2131297659;
    public final static int item_touch_helper_previous_elevation = 2131297671;
    public final static int item_view_bind_data = 2131297672;
    public final static int item_view_position = 2131297673;
    public final static int iv_empty_icon = 2131297689;
    public final static int kwai_default_loading_text_view = 2131297798;
    public final static int kwai_default_loading_view = 2131297799;
    public final static int label = 2131297817;
    public final static int labeled = 2131297819;
    public final static int largeLabel = 2131297820;
    public final static int large_16dp = 2131297821;
    public final static int left = 2131297831;
    public final static int left_btn = 2131297838;
    public final static int letters_bar = 2131297850;
    public final static int line = 2131297855;
    /**
     * line1 and line3 take the consecutive values 2131297856 and 2131297857 with no line2 between
     * them, so a digit in a name says nothing about the value's offset.
     */
    public final static int line1 = 2131297856;
    public final static int line3 = 2131297857;
    public final static int linear = 2131297859;
    public final static int list = 2131297860;
    public final static int listMode = 2131297861;
    public final static int list_item = 2131297863;
    public final static int live_audience_title_text_view = 2131297867;
    /**
     * loading_failed_panel sorts before loading_title because f comes before t. It takes
     * 2131297908, while loading_title and loading_view follow at 2131297911 and 2131297912.
     */
    public final static int loading_failed_panel = 2131297908;
    public final static int loading_title = 2131297911;
    public final static int loading_view = 2131297912;
    public final static int lock_ui_mode = 2131297929;
    public final static int lock_ui_mode_has_config_under_root = 2131297930;
    public final static int lottie_layer_name = 2131297950;
    public final static int mask = 2131298032;
    public final static int masked = 2131298034;
    public final static int match_parent = 2131298036;
    public final static int media_actions = 2131298040;
    public final static int memory_cover_icon = 2131298051;
    public final static int memory_entrance_close = 2131298052;
    public final static int memory_entrance_container = 2131298053;
    public final static int memory_entrance_enter_tv = 2131298054;
    public final static int memory_entrance_tv = 2131298056;
    public final static int message = 2131298060;
    /**
     * mid_12dp comes before mid_8dp and takes the smaller value, 2131298069 against 2131298070,
     * because 1 sorts before 8 as text. large_16dp, small_2dp and small_4dp follow the same
     * character order.
     */
    public final static int mid_12dp = 2131298069;
    public final static int mid_8dp = 2131298070;
    public final static int middle = 2131298071;
    public final static int mini = 2131298073;
    public final static int mtrl_child_content_container = 2131298107;
    public final static int mtrl_internal_children_alpha_tag = 2131298108;
    public final static int multiply = 2131298123;
    public final static int name_tv = 2131298186;
    public final static int navigation_header_container = 2131298192;
    public final static int negative = 2131298194;
    public final static int never = 2131298195;
    public final static int no_more_tv = 2131298219;
    /**
     * nonExistent comes before none because upper-case E sorts before lower-case e. The three
     * names nonExistent, none and normal take 2131298220 to 2131298222 in that order.
     */
    public final static int nonExistent = 2131298220;
    public final static int none = 2131298221;
    public final static int normal = 2131298222;
    public final static int notification_background = 2131298234;
    public final static int notification_main_column = 2131298235;
    public final static int notification_main_column_container = 2131298236;
    public final static int off = 2131298239;
    public final static int old_progress_small = 2131298241;
    public final static int on = 2131298242;
    public final static int outline = 2131298266;
    public final static int oval = 2131298268;
    public final static int packed = 2131298270;
    public final static int parallax = 2131298278;
    public final static int parent = 2131298279;
    public final static int parentPanel = 2131298280;
    public final static int parent_matrix = 2131298282;
    public final static int percent = 2131298292;
    public final static int pin = 2131298330;
    public final static int player = 2131298339;
    public final static int positive = 2131298358;
    /**
     * poster at 2131298361 and progress at 2131298433 are adjacent names that are 72 apart in
     * value.
     */
    public final static int poster = 2131298361;
    public final static int progress = 2131298433;
    public final static int progress_circular = 2131298440;
    public final static int progress_horizontal = 2131298441;
    public final static int progress_small = 2131298445;
    public final static int pull_to_refresh_loading = 2131298474;
    /**
     * The five qgrid_ and qlist_ names take the consecutive values 2131298476 to 2131298480.
     * qlist_alert_dialog_item_btn comes before qlist_alert_dialog_item_text because b sorts before
     * t.
     */
    public final static int qgrid_alert_dialog_item_text = 2131298476;
    public final static int qlist_alert_dialog_item_btn = 2131298477;
    public final static int qlist_alert_dialog_item_text = 2131298478;
    public final static int qlist_alert_dialog_sub_item_text = 2131298479;
    public final static int qlist_edit_imageview = 2131298480;
    public final static int radial = 2131298488;
    public final static int radio = 2131298489;
    public final static int rectangle = 2131298573;
    public final static int recycler_view = 2131298577;
    public final static int red_dot = 2131298580;
    public final static int refresh_layout = 2131298585;
    public final static int restart = 2131298595;
    public final static int retry_btn = 2131298602;
    public final static int reverse = 2131298603;
    public final static int right = 2131298614;
    public final static int right_btn = 2131298621;
    public final static int right_icon = 2131298628;
    public final static int right_side = 2131298631;
    public final static int right_tv = 2131298633;
    public final static int ring = 2131298635;
    public final static int save_non_transition_alpha = 2131298672;
    public final static int screen = 2131298681;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_container and scrollable show the
     * full order used here: upper-case letters first, then the underscore, then lower-case
     * letters. Their values rise in step from 2131298684 to 2131298690.
     */
    public final static int scrollIndicatorDown = 2131298684;
    public final static int scrollIndicatorUp = 2131298685;
    public final static int scrollView = 2131298686;
    public final static int scroll_container = 2131298688;
    public final static int scrollable = 2131298690;
    /**
     * The first five search_ names are consecutive, from 2131298705 to 2131298709, but the rest
     * spread out to 2131298728, so values inside one name group are not evenly spaced.
     */
    public final static int search_badge = 2131298705;
    public final static int search_bar = 2131298706;
    public final static int search_button = 2131298707;
    public final static int search_close_btn = 2131298708;
    public final static int search_edit_frame = 2131298709;
    public final static int search_go_btn = 2131298712;
    public final static int search_mag_icon = 2131298716;
    public final static int search_plate = 2131298717;
    public final static int search_src_text = 2131298719;
    public final static int search_voice_btn = 2131298728;
    public final static int section_tv = 2131298734;
    public final static int sector_progress = 2131298735;
    public final static int see_tips = 2131298736;
    public final static int select_dialog_listview = 2131298749;
    public final static int selected = 2131298752;
    public final static int selected_letter_tv = 2131298755;
    public final static int semi_circle = 2131298759;
    public final static int setting_group_title = 2131298768;
    public final static int setting_options_container = 2131298769;
    public final static int shoot_refresh_view = 2131298785;
    public final static int shortcut = 2131298786;
    public final static int showCustom = 2131298787;
    public final static int showHome = 2131298788;
    public final static int showTitle = 2131298789;
    public final static int smallLabel = 2131298803;
    public final static int small_2dp = 2131298804;
    public final static int small_4dp = 2131298805;
    public final static int snackbar_action = 2131298809;
    public final static int snackbar_text = 2131298810;
    public final static int software = 2131298813;
    public final static int spacer = 2131298820;
    public final static int split_action_bar = 2131298844;
    public final static int spread = 2131298846;
    public final static int spread_inside = 2131298847;
    public final static int src_atop = 2131298850;
    public final static int src_in = 2131298851;
    public final static int src_over = 2131298852;
    public final static int start = 2131298856;
    /**
     * The four status_ names take the run 2131298876 to 2131298879.
     * status_bar_latest_event_content comes first because b sorts before e.
     */
    public final static int status_bar_latest_event_content = 2131298876;
    public final static int status_empty = 2131298877;
    public final static int status_failed = 2131298878;
    public final static int status_failed_without_retry = 2131298879;
    public final static int stretch = 2131298895;
    public final static int submenuarrow = 2131298914;
    public final static int submit_area = 2131298915;
    public final static int sweep = 2131298924;
    public final static int swipe = 2131298925;
    public final static int switch_btn = 2131298932;
    public final static int switch_expain_tv = 2131298935;
    public final static int switch_icon = 2131298939;
    public final static int switch_name_tv = 2131298940;
    public final static int system_ui_visibility_tag = 2131298944;
    public final static int tabMode = 2131298946;
    public final static int tab_layout = 2131298962;
    public final static int tab_text = 2131298963;
    public final static int tabs = 2131298965;
    /**
     * The tag_ names from here to tag_view_refere mostly sit one apart, between 2131298975 and
     * 2131299002. A few values are skipped, such as those just after tag_accessibility_pane_title,
     * tag_divider_line and tag_log_view_module.
     */
    public final static int tag_accessibility_actions = 2131298975;
    public final static int tag_accessibility_clickable_spans = 2131298976;
    public final static int tag_accessibility_heading = 2131298977;
    public final static int tag_accessibility_pane_title = 2131298978;
    public final static int tag_divider_line = 2131298980;
    public final static int tag_log_card_show_action = 2131298983;
    public final static int tag_log_content_package = 2131298984;
    public final static int tag_log_element = 2131298985;
    public final static int tag_log_forbidden_page_show = 2131298986;
    public final static int tag_log_index = 2131298987;
    public final static int tag_log_login_source = 2131298988;
    public final static int tag_log_module = 2131298989;
    public final static int tag_log_page_uri = 2131298990;
    public final static int tag_log_page_uri_params = 2131298991;
    public final static int tag_log_view_enable_card_show = 2131298992;
    public final static int tag_log_view_enable_sub_card_show = 2131298993;
    public final static int tag_log_view_module = 2131298994;
    public final static int tag_screen_reader_focusable = 2131298996;
    public final static int tag_transition_group = 2131298997;
    public final static int tag_unhandled_key_event_manager = 2131298998;
    public final static int tag_unhandled_key_listeners = 2131298999;
    public final static int tag_view_holder = 2131299000;
    public final static int tag_view_name = 2131299001;
    public final static int tag_view_refere = 2131299002;
    public final static int text = 2131299021;
    public final static int text2 = 2131299022;
    public final static int textSpacerNoButtons = 2131299030;
    public final static int textSpacerNoTitle = 2131299031;
    public final static int textinput_counter = 2131299048;
    public final static int textinput_error = 2131299049;
    public final static int textinput_helper_text = 2131299050;
    /**
     * textinput_helper_text at 2131299050 and texture_view at 2131299051 are consecutive even
     * though their names share only a prefix, so a run of values can cross name groups.
     */
    public final static int texture_view = 2131299051;
    public final static int texture_view_frame = 2131299052;
    public final static int time = 2131299066;
    public final static int title = 2131299087;
    public final static int titleDividerNoCustom = 2131299088;
    public final static int title_root = 2131299100;
    public final static int title_template = 2131299101;
    public final static int title_tv = 2131299102;
    public final static int toast_icon = 2131299104;
    public final static int toast_text = 2131299105;
    public final static int top = 2131299109;
    public final static int topPanel = 2131299119;
    public final static int touch_outside = 2131299134;
    public final static int transition_current_scene = 2131299144;
    public final static int transition_layout_save = 2131299148;
    public final static int transition_position = 2131299150;
    public final static int transition_scene_layoutid_cache = 2131299153;
    public final static int transition_transform = 2131299156;
    /**
     * Between tv_empty_desc at 2131299242 and unchecked at 2131299368 there is a gap of 126
     * values, and no constant here uses any number in between.
     */
    public final static int tv_empty_desc = 2131299242;
    public final static int unchecked = 2131299368;
    public final static int uniform = 2131299373;
    public final static int unlabeled = 2131299374;
    public final static int up = 2131299376;
    public final static int useLogo = 2131299387;
    public final static int vAnchor = 2131299399;
    public final static int value = 2131299400;
    public final static int vertical = 2131299410;
    public final static int vertical_divider = 2131299411;
    public final static int view_offset_helper = 2131299468;
    public final static int view_pager = 2131299469;
    public final static int visible = 2131299474;
    public final static int white = 2131299508;
    public final static int widget_popup_bottom_shadow_white = 2131299511;
    public final static int width = 2131299512;
    public final static int withText = 2131299513;
    /**
     * wrap, wrap_content and wrapper put the bare prefix first, then the underscore, then
     * lower-case p, and take 2131299515 to 2131299517 in that order.
     */
    public final static int wrap = 2131299515;
    public final static int wrap_content = 2131299516;
    /**
     * wrapper ends the table at 2131299517, which is 3207 above the first constant, so the 396
     * names here occupy only part of that span.
     */
    public final static int wrapper = 2131299517;
}
