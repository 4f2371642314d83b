/*
 * Holds a flat table of named int identifiers as public static final fields of one final class,
 * with no methods and no mutable state. Most fields get a literal in their declaration, which
 * makes them compile-time constants that other classes copy into their own bytecode. The seven
 * blank finals are filled in by the static block at the end, so they are ordinary field reads at
 * run time, and the first such read initializes this class. The fields are sorted by the character
 * codes of their names, and the values strictly increase in that same order, so no two fields
 * share a value.
 */
package app.ui.strings;

/**
 * Declared final, so it cannot be subclassed. Its 654 fields, declared one per line from ALT down
 * to xf_cover_view, are all public static final int, and it declares no methods and no instance
 * fields. Callers use it only through ViewIds.name. Because the values strictly increase down the
 * list, a binary search over the sorted values would work. Looking up a name from a value, though,
 * needs a table built elsewhere; this class keeps none.
 */
public final class ViewIds {
    /**
     * Names that start with an uppercase letter come first because uppercase character codes (65
     * to 90) sort below lowercase ones (97 to 122). ALT holds the smallest value in the class,
     * 2131296257. The largest is xf_cover_view at 2131299519. The span between them is 3262, far
     * wider than the 654 names listed, so the values are not consecutive indexes and cannot be
     * used as positions in an array of this class's fields.
     */
    public static final int ALT = 2131296257;
    /**
     * CENTER (2131296265) and the lowercase center further down (2131296659) are separate fields
     * with different values. Java names are case-sensitive, so swapping one spelling for the other
     * compiles without error and silently yields a different identifier. The same holds for
     * END/end, NONE/none and START/start.
     */
    public static final int CENTER = 2131296265;
    public static final int CTRL = 2131296266;
    public static final int END = 2131296267;
    public static final int FIT = 2131296268;
    public static final int FUNCTION = 2131296269;
    public static final int META = 2131296273;
    public static final int MULTI = 2131296274;
    public static final int NONE = 2131296275;
    public static final int SHIFT = 2131296278;
    public static final int SINGLE = 2131296282;
    /**
     * SINGLE_IRREVOCABLY sorts after SINGLE because SINGLE is its prefix. Its value, 2131296283,
     * is exactly one more than SINGLE's 2131296282, which matches the rule that the values rise
     * with the names.
     */
    public static final int SINGLE_IRREVOCABLY = 2131296283;
    public static final int START = 2131296284;
    public static final int SYM = 2131296285;
    /**
     * This is the first lowercase name. Its value, 2131296291, is larger than SYM's 2131296285
     * just above, as the sort rule requires: lowercase names follow every uppercase one.
     */
    public static final int abnormal_import = 2131296291;
    /**
     * The numbered names below sort as text, not as numbers. The suffix 1 is followed by 10
     * through 19, then 2, then 20 through 29, and so on. The values follow that text order:
     * accessibility_custom_action_1 is 2131296312, _10 is 2131296313, and _2 is only reached at
     * 2131296323. Code that builds the value for action n as action_0 + n would therefore be wrong
     * for every n above 1. For example, action_0 + 2 gives 2131296313, which is the value of _10.
     */
    public static final int accessibility_action_clickable_span = 2131296310;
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
     * action and action0 are distinct fields (2131296346 and 2131296347). The digit-suffixed name
     * sorts right after its prefix, which is why the two are neighbours with consecutive values.
     */
    public static final int action = 2131296346;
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
    public static final int album_indicator = 2131296399;
    public static final int album_list_container = 2131296402;
    public static final int album_list_divider = 2131296403;
    public static final int album_view_list = 2131296409;
    /**
     * alertTitle comes before the alert_dialog_ names because 'T' (84) sorts below '_' (95). Mixed
     * camelCase and underscore names are kept in strict character order throughout the class, not
     * grouped by naming style.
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
    public static final int arrow_view = 2131296433;
    public static final int async = 2131296442;
    public static final int at_button = 2131296443;
    public static final int auto = 2131296459;
    public static final int automatic = 2131296463;
    public static final int avatar = 2131296465;
    public static final int avatar_wrapper = 2131296466;
    public static final int background = 2131296476;
    /**
     * A blank final with no initializer here, so it is not a constant variable. Another class
     * reading it loads the value at run time, which first triggers this class's static
     * initialization. It cannot appear as a case label in a switch, since case needs a constant
     * expression. Its value, 2131296479, is set in the static block and falls between background
     * (2131296476) and beginning (2131296497), keeping the ascending order.
     */
    public static final int background_iv;
    public static final int beginning = 2131296497;
    public static final int bevel = 2131296498;
    public static final int blank = 2131296510;
    public static final int blocking = 2131296512;
    public static final int blur_cover = 2131296513;
    public static final int body = 2131296515;
    public static final int border = 2131296522;
    public static final int bottom = 2131296524;
    public static final int bottom_container = 2131296535;
    public static final int btn_open_sample_plugin = 2131296572;
    public static final int btn_system_ota = 2131296576;
    public static final int bubble_arrow = 2131296577;
    public static final int bubble_hint = 2131296583;
    public static final int butt = 2131296590;
    public static final int button = 2131296591;
    public static final int buttonPanel = 2131296595;
    public static final int cancel_action = 2131296650;
    public static final int cancel_button = 2131296652;
    /**
     * The lowercase center, 2131296659, differs from CENTER at the top of the class. centerCrop
     * and centerInside follow it because 'C' and 'I' sort after the end of the shorter name.
     */
    public static final int center = 2131296659;
    public static final int centerCrop = 2131296660;
    public static final int centerInside = 2131296662;
    public static final int checkbox = 2131296694;
    public static final int checked = 2131296695;
    public static final int checked_iv = 2131296696;
    public static final int choice_circle = 2131296699;
    public static final int choice_circle_layout = 2131296700;
    public static final int choice_text = 2131296701;
    public static final int chronometer = 2131296706;
    public static final int clear_button = 2131296710;
    public static final int click_message_type = 2131296722;
    public static final int clock_icon = 2131296736;
    public static final int close = 2131296737;
    public static final int close_back = 2131296740;
    public static final int close_btn = 2131296741;
    public static final int close_icon = 2131296742;
    /**
     * Another blank final, assigned 2131296743 in the static block. It sits between close_icon
     * (2131296742) and collapseActionView (2131296746), so the ascending order holds even for the
     * fields set at run time. Comparing it with ==, or using it in an if chain, works the same as
     * for the other fields. Only constant-expression contexts such as switch labels reject it.
     */
    public static final int close_iv;
    public static final int collapseActionView = 2131296746;
    public static final int container = 2131296810;
    public static final int container_layout = 2131296813;
    public static final int content = 2131296815;
    public static final int contentPanel = 2131296819;
    public static final int content_fragment = 2131296823;
    public static final int content_layout = 2131296824;
    public static final int coordinator = 2131296829;
    public static final int cover_image_source = 2131296844;
    public static final int cover_mask = 2131296848;
    public static final int crop_overlay = 2131296858;
    public static final int custom = 2131296869;
    public static final int customPanel = 2131296870;
    public static final int custom_title_area = 2131296871;
    public static final int decor_content_parent = 2131296888;
    public static final int defaultStrategy = 2131296891;
    public static final int default_activity_button = 2131296892;
    public static final int delete_img = 2131296904;
    public static final int description = 2131296915;
    public static final int design_bottom_sheet = 2131296917;
    public static final int design_menu_item_action_area = 2131296918;
    public static final int design_menu_item_action_area_stub = 2131296919;
    public static final int design_menu_item_text = 2131296920;
    public static final int design_navigation_view = 2131296921;
    public static final int detail = 2131296922;
    public static final int detail_flow_loading_failed_see_tips = 2131296942;
    public static final int dialog_button = 2131296950;
    public static final int dialog_item_main_text_layout = 2131296951;
    public static final int disableHome = 2131296959;
    public static final int disable_mask = 2131296962;
    public static final int divider = 2131296976;
    public static final int dot_view = 2131296977;
    /**
     * Blank final, set to 2131296981 in the static block. That is one below download_cancel
     * (2131296982), the field declared right after it. The value is read at run time rather than
     * copied into callers when they are compiled.
     */
    public static final int download_btn;
    public static final int download_cancel = 2131296982;
    public static final int download_control = 2131296983;
    public static final int download_control_background = 2131296984;
    public static final int download_control_text = 2131296985;
    public static final int download_detail = 2131296986;
    public static final int download_icon = 2131296988;
    public static final int download_name = 2131296990;
    public static final int download_percent = 2131296991;
    public static final int download_progress = 2131296992;
    /**
     * Blank final, set to 2131296993 in the static block. It lies between download_progress
     * (2131296992) and download_status (2131296995). Because it is not a compile-time constant,
     * changing its value here takes effect in callers without recompiling them, unlike the
     * literal-initialized fields around it.
     */
    public static final int download_progressbar;
    public static final int download_status = 2131296995;
    public static final int edit_query = 2131297059;
    public static final int editor = 2131297066;
    public static final int editor_sdk_player = 2131297078;
    public static final int emotion_button = 2131297090;
    public static final int emotions = 2131297091;
    /**
     * Lowercase end (2131297144) is a different identifier from uppercase END (2131296267). The
     * fields end_padder and entry_* that follow sort after it because they extend it or continue
     * in character order.
     */
    public static final int end = 2131297144;
    public static final int end_padder = 2131297145;
    public static final int entry_arrow = 2131297151;
    public static final int entry_checkout = 2131297152;
    public static final int entry_desc = 2131297153;
    public static final int entry_desc_wrapper = 2131297154;
    public static final int entry_icon = 2131297155;
    public static final int entry_image = 2131297156;
    public static final int entry_splitter = 2131297157;
    public static final int entry_sub_text = 2131297158;
    public static final int entry_subcontainer = 2131297159;
    public static final int entry_text = 2131297160;
    public static final int expand_activities_button = 2131297177;
    public static final int expanded_menu = 2131297178;
    public static final int fill = 2131297210;
    public static final int filled = 2131297215;
    public static final int finish_button = 2131297291;
    public static final int finish_button_slide = 2131297292;
    public static final int finish_button_wrapper = 2131297293;
    public static final int fitBottomStart = 2131297299;
    public static final int fitCenter = 2131297300;
    public static final int fitEnd = 2131297301;
    public static final int fitStart = 2131297302;
    public static final int fitXY = 2131297304;
    public static final int fixed = 2131297305;
    public static final int fl_status_container = 2131297317;
    public static final int flag_iv = 2131297319;
    public static final int focusCrop = 2131297330;
    public static final int follow_button = 2131297343;
    public static final int follow_icon = 2131297344;
    public static final int follow_relation = 2131297345;
    public static final int follow_text = 2131297353;
    public static final int follower_layout = 2131297354;
    public static final int footer_divider = 2131297358;
    public static final int forever = 2131297370;
    public static final int forward_banner = 2131297371;
    public static final int forward_banner_flex = 2131297372;
    public static final int forward_banner_lithoView = 2131297373;
    public static final int fragment_container = 2131297375;
    public static final int full_screen_water_mark_view = 2131297391;
    public static final int gallery = 2131297393;
    public static final int ghost_view = 2131297397;
    public static final int gone = 2131297405;
    public static final int gradient = 2131297410;
    public static final int gray = 2131297420;
    public static final int gray_dark = 2131297421;
    public static final int gray_light = 2131297422;
    public static final int group_divider = 2131297445;
    public static final int guide_line = 2131297471;
    public static final int hardware = 2131297480;
    public static final int height = 2131297525;
    public static final int hodor_debug_info = 2131297537;
    public static final int hodor_debug_info_switch = 2131297541;
    public static final int hodor_debug_info_view = 2131297542;
    public static final int home = 2131297544;
    public static final int homeAsUp = 2131297545;
    public static final int home_sliding_menu_layout = 2131297549;
    public static final int home_story_avatar_anim = 2131297550;
    public static final int horizontal = 2131297553;
    public static final int horizontal_divider = 2131297556;
    public static final int hot_words = 2131297557;
    public static final int icon = 2131297566;
    public static final int icon_group = 2131297568;
    public static final int ifRoom = 2131297576;
    public static final int image = 2131297589;
    public static final int image_editor = 2131297601;
    public static final int image_mark = 2131297602;
    public static final int image_reload_runnable = 2131297603;
    public static final int image_reverse = 2131297604;
    public static final int image_reverse_cancel = 2131297605;
    public static final int image_reverse_layout = 2131297606;
    public static final int img_close = 2131297609;
    public static final int inappropriate = 2131297616;
    public static final int index = 2131297617;
    public static final int indicator = 2131297618;
    public static final int info = 2131297620;
    public static final int input = 2131297629;
    public static final int inputExtractAccessories = 2131297632;
    public static final int inputExtractAction = 2131297633;
    public static final int inside_editor_hint = 2131297642;
    public static final int invisible = 2131297656;
    public static final int italic = 2131297658;
    public static final int item = 2131297659;
    public static final int item_root = 2131297669;
    public static final int item_select_circle = 2131297670;
    public static final int item_touch_helper_previous_elevation = 2131297671;
    public static final int item_view_bind_data = 2131297672;
    public static final int item_view_position = 2131297673;
    public static final int iv_close = 2131297684;
    public static final int iv_cover = 2131297685;
    public static final int iv_empty_icon = 2131297689;
    public static final int iv_player_status = 2131297692;
    public static final int iv_smile = 2131297696;
    /**
     * ksa_ names come before ksad_ names because '_' (95) sorts below 'd' (100). The two prefixes
     * form separate runs of consecutive values, 2131297717 to 2131297724 and 2131297725 to
     * 2131297735, with no shared values.
     */
    public static final int ksa_item_select_count = 2131297717;
    public static final int ksa_mask = 2131297718;
    public static final int ksa_media_item = 2131297719;
    public static final int ksa_preview_image = 2131297720;
    public static final int ksa_preview_image_2 = 2131297721;
    public static final int ksa_selected_list_layout = 2131297722;
    public static final int ksa_take_photo_layout = 2131297723;
    public static final int ksa_take_picture_tv = 2131297724;
    public static final int ksad_close_container = 2131297725;
    public static final int ksad_endbar_appicon = 2131297726;
    public static final int ksad_endbar_desc = 2131297727;
    public static final int ksad_endbar_downloadBtn = 2131297728;
    public static final int ksad_endbar_title = 2131297729;
    public static final int ksad_playendbar = 2131297730;
    public static final int ksad_video_close = 2131297731;
    public static final int ksad_video_soundswitch = 2131297732;
    public static final int ksad_video_textureview = 2131297733;
    public static final int ksad_video_timecount = 2131297734;
    public static final int ksad_video_webview = 2131297735;
    public static final int kwad_adwebview = 2131297793;
    public static final int kwad_titlebar_lefimg = 2131297794;
    public static final int kwad_titlebar_title = 2131297795;
    public static final int kwai_default_loading_text_view = 2131297798;
    public static final int kwai_default_loading_view = 2131297799;
    /**
     * kwai_vpp and the kwai_vpp_ names after it take consecutive values from 2131297811 to
     * 2131297816. The bare prefix comes first in the run because a name sorts before any longer
     * name that starts with it.
     */
    public static final int kwai_vpp = 2131297811;
    public static final int kwai_vpp_bits = 2131297812;
    public static final int kwai_vpp_bits_arrow = 2131297813;
    public static final int kwai_vpp_bits_text = 2131297814;
    public static final int kwai_vpp_oes = 2131297815;
    public static final int kwai_vpp_oes_switch = 2131297816;
    public static final int label = 2131297817;
    public static final int labeled = 2131297819;
    public static final int largeLabel = 2131297820;
    public static final int large_16dp = 2131297821;
    public static final int left = 2131297831;
    public static final int left_btn = 2131297838;
    public static final int left_button = 2131297841;
    public static final int left_slip_switch_button = 2131297847;
    public static final int left_slip_switch_button_stub = 2131297848;
    public static final int letters_bar = 2131297850;
    public static final int line = 2131297855;
    /**
     * line1, line3, line_divide and linear follow the character order '1' (49), '3' (51), '_'
     * (95), 'a' (97). There is no line2 field, and the values run 2131297856 to 2131297859 with no
     * gap, so the missing suffix does not leave a hole in the numbering.
     */
    public static final int line1 = 2131297856;
    public static final int line3 = 2131297857;
    public static final int line_divide = 2131297858;
    public static final int linear = 2131297859;
    public static final int list = 2131297860;
    public static final int listMode = 2131297861;
    public static final int list_forgot_friends_unfollow_btn = 2131297862;
    public static final int list_item = 2131297863;
    public static final int live_audience_title_text_view = 2131297867;
    public static final int live_debug_info = 2131297871;
    public static final int live_debug_info_switch = 2131297872;
    public static final int live_native_p2sp_switch = 2131297875;
    public static final int live_native_p2sp_switch_entry_arrow = 2131297876;
    public static final int live_native_p2sp_switch_test = 2131297877;
    public static final int live_native_p2sp_switch_text = 2131297878;
    public static final int live_normal_native_cache_switch = 2131297879;
    public static final int live_normal_native_cache_switch_entry_arrow = 2131297880;
    public static final int live_normal_native_cache_switch_test = 2131297881;
    public static final int live_normal_native_cache_switch_text = 2131297882;
    public static final int live_security_sdk_test_env_switch = 2131297884;
    public static final int ll_memory_root = 2131297892;
    public static final int loading_failed_panel = 2131297908;
    public static final int loading_title = 2131297911;
    public static final int loading_view = 2131297912;
    public static final int lock_ui_mode = 2131297929;
    public static final int lock_ui_mode_has_config_under_root = 2131297930;
    public static final int lottie_animation_view_log_listener = 2131297949;
    public static final int lottie_layer_name = 2131297950;
    public static final int mask = 2131298032;
    public static final int mask_album_list = 2131298033;
    public static final int masked = 2131298034;
    public static final int match_parent = 2131298036;
    public static final int media_actions = 2131298040;
    public static final int media_duration = 2131298041;
    public static final int media_pick_num = 2131298043;
    public static final int media_pick_num_area = 2131298044;
    public static final int media_preview = 2131298046;
    public static final int memory_cover_icon = 2131298051;
    public static final int memory_entrance_close = 2131298052;
    public static final int memory_entrance_container = 2131298053;
    public static final int memory_entrance_enter_tv = 2131298054;
    public static final int memory_entrance_tv = 2131298056;
    public static final int message = 2131298060;
    public static final int mid_12dp = 2131298069;
    public static final int mid_8dp = 2131298070;
    public static final int middle = 2131298071;
    public static final int mini = 2131298073;
    public static final int miter = 2131298074;
    public static final int modify_time = 2131298079;
    public static final int more_btn = 2131298093;
    public static final int mtrl_child_content_container = 2131298107;
    public static final int mtrl_internal_children_alpha_tag = 2131298108;
    public static final int multiply = 2131298123;
    public static final int name = 2131298179;
    public static final int name_tv = 2131298186;
    public static final int navigation_header_container = 2131298192;
    public static final int negative = 2131298194;
    public static final int never = 2131298195;
    public static final int next_step = 2131298210;
    public static final int no_file_icon = 2131298216;
    public static final int no_file_layout = 2131298217;
    public static final int no_file_tv = 2131298218;
    public static final int no_more_tv = 2131298219;
    public static final int nonExistent = 2131298220;
    /**
     * Lowercase none (2131298221) and uppercase NONE (2131296275) are two independent fields. Code
     * comparing an incoming int against one of them will not match the other.
     */
    public static final int none = 2131298221;
    public static final int normal = 2131298222;
    public static final int notification_background = 2131298234;
    public static final int notification_main_column = 2131298235;
    public static final int notification_main_column_container = 2131298236;
    public static final int number = 2131298237;
    public static final int numberPassword = 2131298238;
    public static final int off = 2131298239;
    public static final int old_progress_small = 2131298241;
    public static final int on = 2131298242;
    /**
     * Blank final, set to 2131298245 in the static block, between on (2131298242) and
     * operation_barrier (2131298247). As with every static-block field, a read from outside this
     * class first runs that block, so the value is never observed before it is assigned.
     */
    public static final int open_url;
    public static final int operation_barrier = 2131298247;
    public static final int operation_barrier_space = 2131298248;
    public static final int operation_layout = 2131298249;
    public static final int option_button = 2131298251;
    public static final int outline = 2131298266;
    public static final int oval = 2131298268;
    public static final int packed = 2131298270;
    public static final int panel = 2131298275;
    public static final int parallax = 2131298278;
    public static final int parent = 2131298279;
    public static final int parentPanel = 2131298280;
    public static final int parent_matrix = 2131298282;
    public static final int percent = 2131298292;
    /**
     * Blank final, set to 2131298298 in the static block. It is lower than photo_count
     * (2131298300), the next field, and higher than percent (2131298292), the previous one.
     */
    public static final int photo;
    public static final int photo_count = 2131298300;
    public static final int photo_list_layout = 2131298307;
    public static final int photo_picker_title_bar = 2131298312;
    public static final int photo_tip = 2131298313;
    public static final int pick_num_layout = 2131298321;
    public static final int picked_layout = 2131298322;
    public static final int picked_recycler_view = 2131298323;
    public static final int pin = 2131298330;
    public static final int placeholder = 2131298331;
    public static final int player = 2131298339;
    public static final int player_control_btn = 2131298343;
    public static final int player_controller = 2131298345;
    public static final int player_current_position = 2131298346;
    public static final int player_duration = 2131298347;
    public static final int player_lyric_btn = 2131298348;
    public static final int player_seekbar = 2131298349;
    public static final int positive = 2131298358;
    public static final int poster = 2131298361;
    public static final int preview = 2131298372;
    public static final int preview_click_container = 2131298374;
    public static final int preview_container = 2131298375;
    public static final int preview_cover_image = 2131298378;
    public static final int preview_frame = 2131298380;
    public static final int preview_frame_cover = 2131298381;
    public static final int preview_image = 2131298382;
    public static final int preview_image_2 = 2131298383;
    public static final int preview_wrapper = 2131298392;
    public static final int progress = 2131298433;
    public static final int progress_circular = 2131298440;
    public static final int progress_horizontal = 2131298441;
    public static final int progress_small = 2131298445;
    public static final int pull_to_refresh_loading = 2131298474;
    public static final int pymk_user_header_outline = 2131298475;
    public static final int qgrid_alert_dialog_item_text = 2131298476;
    public static final int qlist_alert_dialog_item_btn = 2131298477;
    public static final int qlist_alert_dialog_item_text = 2131298478;
    public static final int qlist_alert_dialog_sub_item_text = 2131298479;
    public static final int qlist_edit_imageview = 2131298480;
    public static final int radial = 2131298488;
    public static final int radio = 2131298489;
    public static final int rectangle = 2131298573;
    /**
     * recyclerView (2131298576) and recycler_view (2131298577) are adjacent but distinct values.
     * Choosing the wrong spelling compiles and yields the neighbouring identifier, not an error.
     */
    public static final int recyclerView = 2131298576;
    public static final int recycler_view = 2131298577;
    public static final int red_dot = 2131298580;
    public static final int refresh_layout = 2131298585;
    public static final int remove_button = 2131298588;
    public static final int restart = 2131298595;
    public static final int retry_btn = 2131298602;
    public static final int reverse = 2131298603;
    public static final int right = 2131298614;
    public static final int right_arrow = 2131298619;
    public static final int right_btn = 2131298621;
    public static final int right_container = 2131298623;
    public static final int right_icon = 2131298628;
    public static final int right_side = 2131298631;
    public static final int right_tv = 2131298633;
    public static final int ring = 2131298635;
    public static final int root = 2131298637;
    public static final int root_view = 2131298641;
    public static final int round = 2131298645;
    public static final int save_non_transition_alpha = 2131298672;
    public static final int scale_layout = 2131298677;
    public static final int screen = 2131298681;
    public static final int scrollIndicatorDown = 2131298684;
    public static final int scrollIndicatorUp = 2131298685;
    public static final int scrollView = 2131298686;
    public static final int scrollView_consumption = 2131298687;
    public static final int scroll_container = 2131298688;
    public static final int scrollable = 2131298690;
    public static final int scrollable_layout = 2131298691;
    /**
     * The search_ names form a contiguous alphabetical run from 2131298705 to 2131298728, with
     * gaps in the numbering between some neighbours.
     */
    public static final int search_badge = 2131298705;
    public static final int search_bar = 2131298706;
    public static final int search_button = 2131298707;
    public static final int search_close_btn = 2131298708;
    public static final int search_edit_frame = 2131298709;
    public static final int search_go_btn = 2131298712;
    public static final int search_icon = 2131298714;
    public static final int search_layout = 2131298715;
    public static final int search_mag_icon = 2131298716;
    public static final int search_plate = 2131298717;
    public static final int search_src_text = 2131298719;
    public static final int search_voice_btn = 2131298728;
    public static final int section_tv = 2131298734;
    public static final int sector_progress = 2131298735;
    public static final int see_tips = 2131298736;
    public static final int select_dialog_listview = 2131298749;
    public static final int selected = 2131298752;
    public static final int selected_des = 2131298753;
    public static final int selected_duration = 2131298754;
    public static final int selected_letter_tv = 2131298755;
    public static final int selected_mask = 2131298756;
    public static final int selection_mask = 2131298758;
    public static final int semi_circle = 2131298759;
    public static final int setting_group_title = 2131298768;
    public static final int setting_options_container = 2131298769;
    public static final int share_to_layout = 2131298783;
    public static final int shoot_refresh_view = 2131298785;
    public static final int shortcut = 2131298786;
    public static final int showCustom = 2131298787;
    public static final int showHome = 2131298788;
    public static final int showTitle = 2131298789;
    public static final int slide_prefetch_debug_info = 2131298800;
    public static final int slide_prefetch_debug_info_switch = 2131298801;
    public static final int smallLabel = 2131298803;
    public static final int small_2dp = 2131298804;
    public static final int small_4dp = 2131298805;
    public static final int snackbar_action = 2131298809;
    public static final int snackbar_text = 2131298810;
    public static final int software = 2131298813;
    public static final int source = 2131298816;
    public static final int spacer = 2131298820;
    public static final int split_action_bar = 2131298844;
    public static final int spread = 2131298846;
    public static final int spread_inside = 2131298847;
    public static final int square = 2131298849;
    public static final int src_atop = 2131298850;
    public static final int src_in = 2131298851;
    public static final int src_over = 2131298852;
    public static final int star_iv = 2131298855;
    /**
     * Lowercase start (2131298856) differs from uppercase START (2131296284), in the same way as
     * center and end above.
     */
    public static final int start = 2131298856;
    public static final int status_bar_latest_event_content = 2131298876;
    public static final int status_empty = 2131298877;
    public static final int status_failed = 2131298878;
    public static final int status_failed_without_retry = 2131298879;
    /**
     * Blank final, set to 2131298881 in the static block, one below statusbar_holder (2131298882).
     * status_tv sorts before statusbar_holder because '_' (95) comes before 'b' (98).
     */
    public static final int status_tv;
    public static final int statusbar_holder = 2131298882;
    public static final int stretch = 2131298895;
    public static final int submenuarrow = 2131298914;
    public static final int submit_area = 2131298915;
    public static final int subtitle = 2131298916;
    public static final int sweep = 2131298924;
    public static final int swipe = 2131298925;
    public static final int switch_btn = 2131298932;
    public static final int switch_expain_tv = 2131298935;
    public static final int switch_icon = 2131298939;
    public static final int switch_name_tv = 2131298940;
    public static final int system_ui_visibility_tag = 2131298944;
    public static final int tabMode = 2131298946;
    public static final int tab_layout = 2131298962;
    public static final int tab_text = 2131298963;
    public static final int tabs = 2131298965;
    /**
     * The tag_ names take consecutive values from 2131298975 to 2131299002, with one gap at
     * 2131298979. They are plain ints like every other field, and the class treats them no
     * differently.
     */
    public static final int tag_accessibility_actions = 2131298975;
    public static final int tag_accessibility_clickable_spans = 2131298976;
    public static final int tag_accessibility_heading = 2131298977;
    public static final int tag_accessibility_pane_title = 2131298978;
    public static final int tag_divider_line = 2131298980;
    public static final int tag_key_data = 2131298981;
    public static final int tag_key_position = 2131298982;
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
    public static final int tag_lottie_task_listener = 2131298995;
    public static final int tag_screen_reader_focusable = 2131298996;
    public static final int tag_transition_group = 2131298997;
    public static final int tag_unhandled_key_event_manager = 2131298998;
    public static final int tag_unhandled_key_listeners = 2131298999;
    public static final int tag_view_holder = 2131299000;
    public static final int tag_view_name = 2131299001;
    public static final int tag_view_refere = 2131299002;
    public static final int take_photo_layout = 2131299004;
    public static final int take_picture_icon = 2131299010;
    public static final int take_picture_tv = 2131299015;
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int textPassword = 2131299029;
    public static final int textSpacerNoButtons = 2131299030;
    public static final int textSpacerNoTitle = 2131299031;
    public static final int textTitle = 2131299033;
    public static final int text_view = 2131299046;
    public static final int textinput_counter = 2131299048;
    public static final int textinput_error = 2131299049;
    public static final int textinput_helper_text = 2131299050;
    public static final int texture_view = 2131299051;
    public static final int texture_view_frame = 2131299052;
    public static final int time = 2131299066;
    public static final int title = 2131299087;
    public static final int titleDividerNoCustom = 2131299088;
    public static final int title_bar = 2131299092;
    public static final int title_container = 2131299094;
    public static final int title_icon = 2131299098;
    public static final int title_root = 2131299100;
    public static final int title_template = 2131299101;
    public static final int title_tv = 2131299102;
    public static final int title_tv_wrapper = 2131299103;
    public static final int toast_icon = 2131299104;
    public static final int toast_text = 2131299105;
    public static final int top = 2131299109;
    public static final int topPanel = 2131299119;
    public static final int top_custom_area = 2131299125;
    public static final int touch_outside = 2131299134;
    public static final int transition_current_scene = 2131299144;
    public static final int transition_layout_save = 2131299148;
    public static final int transition_position = 2131299150;
    public static final int transition_scene_layoutid_cache = 2131299153;
    public static final int transition_transform = 2131299156;
    public static final int tv_empty_desc = 2131299242;
    public static final int tv_hint = 2131299246;
    public static final int tv_memory_entrance = 2131299256;
    public static final int type_face_bold = 2131299358;
    public static final int type_face_normal = 2131299359;
    public static final int unable_select_mask = 2131299367;
    public static final int unchecked = 2131299368;
    public static final int uniform = 2131299373;
    public static final int unlabeled = 2131299374;
    public static final int up = 2131299376;
    public static final int useLogo = 2131299387;
    public static final int user_alias_mark = 2131299398;
    public static final int vAnchor = 2131299399;
    public static final int value = 2131299400;
    public static final int vertical = 2131299410;
    public static final int vertical_divider = 2131299411;
    public static final int video_info = 2131299431;
    public static final int video_marker = 2131299437;
    public static final int video_play_controller = 2131299438;
    public static final int video_preview_layout = 2131299442;
    public static final int view_forgot_friends_follow_relation = 2131299466;
    public static final int view_offset_helper = 2131299468;
    public static final int view_pager = 2131299469;
    public static final int view_scale = 2131299471;
    public static final int view_stub_hodor_debug_info = 2131299472;
    public static final int vip_badge = 2131299473;
    public static final int visible = 2131299474;
    /**
     * The vod_ names follow one pattern: a base name followed by _entry_arrow, _test and _text
     * variants, each with consecutive values. For example, vod_hw_decode is 2131299482 and its
     * three variants are 2131299483 to 2131299485. The live_ names earlier in the list follow the
     * same layout.
     */
    public static final int vod_debug_info = 2131299480;
    public static final int vod_debug_info_switch = 2131299481;
    public static final int vod_hw_decode = 2131299482;
    public static final int vod_hw_decode_entry_arrow = 2131299483;
    public static final int vod_hw_decode_test = 2131299484;
    public static final int vod_hw_decode_text = 2131299485;
    public static final int vod_native_cache_switch = 2131299486;
    public static final int vod_native_cache_switch_entry_arrow = 2131299487;
    public static final int vod_native_cache_switch_test = 2131299488;
    public static final int vod_native_cache_switch_text = 2131299489;
    public static final int vod_p2sp_switch = 2131299490;
    public static final int vod_p2sp_switch_entry_arrow = 2131299491;
    public static final int vod_p2sp_switch_test = 2131299492;
    public static final int vod_p2sp_switch_text = 2131299493;
    public static final int white = 2131299508;
    public static final int widget_popup_bottom_shadow_white = 2131299511;
    public static final int width = 2131299512;
    public static final int withText = 2131299513;
    public static final int wrap = 2131299515;
    public static final int wrap_content = 2131299516;
    public static final int wrapper = 2131299517;
    /**
     * The last and largest value, 2131299519, is 16184128 below Integer.MAX_VALUE (2147483647).
     * Adding small offsets to any value here stays within int range without overflow.
     */
    public static final int xf_cover_view = 2131299519;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final must be definitely assigned exactly once before this block ends, or the
        // class does not compile. That is why every blank final declared above appears here once,
        // and why none of them also has an initializer in its declaration. The order of these
        // seven assignments does not matter, because none reads another.
        background_iv = 2131296479;
        close_iv = 2131296743;
        download_btn = 2131296981;
        download_progressbar = 2131296993;
        open_url = 2131298245;
        photo = 2131298298;
        // The last static-block assignment, 2131298881, keeps status_tv in its ascending place
        // between status_failed_without_retry (2131298879) and statusbar_holder (2131298882).
        status_tv = 2131298881;
    }
}
