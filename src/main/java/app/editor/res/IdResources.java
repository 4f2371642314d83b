/*
 * Maps names to fixed int identifiers held as public static final fields, with no methods and no
 * state that changes once the class is loaded. Callers read a field by name and get a number.
 * Fourteen fields copy their value from the matching field of R.id, and all the rest are given an
 * int literal. Reading down the class, the names run in ASCII order and the literals rise with
 * them, so no two literal fields share a value. Since the fields are static, nothing needs to be
 * called or created first.
 */
package app.editor.res;

/**
 * Final, so no subclass can add to or hide these fields. Each field whose initializer is a literal
 * is a constant variable, so javac copies its number into every class that reads it. Editing a
 * literal here therefore reaches a caller only once that caller is compiled again. Such reads also
 * do not trigger initialization of this class. Only the R.id-backed fields depend on how R.id
 * declares its own members.
 */
public final class IdResources {
  /**
   * Capital letters come before lowercase ones in ASCII, so the all-capital names open the class
   * and hold its smallest literals. They run from ALT at 2131296257 up to SYM at 2131296285.
   */
  public final static int ALT = 2131296257;

  /**
   * CENTER (2131296265) and the lowercase center further down (2131296659) are two separate fields
   * because Java names are case-sensitive. Writing one in place of the other still compiles but
   * yields a different number.
   */
  public final static int CENTER = 2131296265;

  public final static int CTRL = 2131296266;

  /**
   * END is 2131296267 while the lowercase end is 2131297144. The two are unrelated despite the
   * same letters, so keep the case exactly as written at each use.
   */
  public final static int END = 2131296267;

  /**
   * FIT shares a stem with fitBottomStart, fitCenter and the other fit names further down, but
   * none of their values. No field here is computed from another, and each literal stands alone.
   */
  public final static int FIT = 2131296268;

  public final static int FUNCTION = 2131296269;

  public final static int META = 2131296273;

  public final static int MULTI = 2131296274;

  /**
   * NONE (2131296275) and the lowercase none (2131298221) are distinct constants, so a caller
   * comparing against one will not match the other.
   */
  public final static int NONE = 2131296275;

  public final static int SHIFT = 2131296278;

  /**
   * SINGLE (2131296282) and SINGLE_IRREVOCABLY (2131296283) are one apart only because nothing
   * sorts between them. Code must not compute one from the other.
   */
  public final static int SINGLE = 2131296282;

  public final static int SINGLE_IRREVOCABLY = 2131296283;

  /**
   * START is 2131296284 and the lowercase start is 2131298856. This is the last of the four
   * capital and lowercase pairs in the class, after CENTER, END and NONE.
   */
  public final static int START = 2131296284;

  /**
   * Neighbouring literals are not always one apart. SYM is 2131296285 and the next field,
   * abnormal_import, is 2131296291, a step of six. Code that walks a numeric range will meet
   * numbers that match no field in this class.
   */
  public final static int SYM = 2131296285;

  public final static int abnormal_import = 2131296291;

  /**
   * This field sits at 2131296310, nineteen above abnormal_import at 2131296291. The gaps between
   * neighbours vary and carry no meaning a caller can use.
   */
  public final static int accessibility_action_clickable_span = 2131296310;

  /**
   * The thirty-two accessibility_custom_action fields take suffixes 0 to 31, but they are placed
   * and numbered in text order, not numeric order. Suffix 0 is 2131296311 and suffix 1 is
   * 2131296312. Suffixes 10 to 19 then take 2131296313 through 2131296322, and suffix 2 only
   * arrives at 2131296323. So the value for suffix N is not the value for 0 plus N. Code that
   * needs these by index must name each field.
   */
  public final static int accessibility_custom_action_0 = 2131296311;

  public final static int accessibility_custom_action_1 = 2131296312;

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
   * Suffix 2 (2131296323) falls after suffix 19 and before suffix 20, because the text "2" sorts
   * after "19" and before "20". From 1 to 2 the step is eleven, not one.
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
   * Suffix 3 lands at 2131296334, just after suffix 29, and 30 and 31 follow it at 2131296335 and
   * 2131296336. Suffixes 4 to 9 then close the run at 2131296337 through 2131296342.
   */
  public final static int accessibility_custom_action_3 = 2131296334;

  public final static int accessibility_custom_action_30 = 2131296335;

  public final static int accessibility_custom_action_31 = 2131296336;

  public final static int accessibility_custom_action_4 = 2131296337;

  public final static int accessibility_custom_action_5 = 2131296338;

  public final static int accessibility_custom_action_6 = 2131296339;

  public final static int accessibility_custom_action_7 = 2131296340;

  public final static int accessibility_custom_action_8 = 2131296341;

  public final static int accessibility_custom_action_9 = 2131296342;

  /**
   * action and action0 are one apart (2131296346 and 2131296347). A name sorts before any longer
   * name that begins with it, so the bare name comes first.
   */
  public final static int action = 2131296346;

  public final static int action0 = 2131296347;

  public final static int action_bar = 2131296348;

  public final static int action_bar_activity_content = 2131296349;

  public final static int action_bar_container = 2131296350;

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

  public final static int album_indicator = 2131296399;

  public final static int album_list_container = 2131296402;

  public final static int album_list_divider = 2131296403;

  public final static int album_view_list = 2131296409;

  /**
   * alertTitle (2131296410) sorts before alert_dialog_cancle_tv (2131296411) because 'T' is 84 in
   * ASCII and '_' is 95. That is why camel-case and underscore names with the same stem interleave
   * the way they do throughout this class.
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

  /**
   * This is the first of fourteen fields copied from R.id instead of given a literal. If
   * R.id.at_button is a constant variable, javac folds its number in here and into callers. If it
   * is not, this field is set when this class is initialized. In that case it also cannot serve as
   * a switch case label, because the initializer is then not a constant expression.
   */
  public final static int at_button = R.id.at_button;

  public final static int auto = 2131296459;

  public final static int automatic = 2131296463;

  public final static int avatar = 2131296465;

  public final static int avatar_wrapper = 2131296466;

  public final static int background = 2131296476;

  public final static int background_iv = 2131296479;

  public final static int beginning = 2131296497;

  public final static int bevel = 2131296498;

  public final static int bind_btn = 2131296509;

  public final static int blank = 2131296510;

  public final static int blocking = 2131296512;

  public final static int blur_cover = 2131296513;

  public final static int body = 2131296515;

  public final static int border = 2131296522;

  public final static int border_bottom_line = 2131296523;

  public final static int bottom = 2131296524;

  public final static int bottom_container = 2131296535;

  /**
   * btnCancel (2131296562), cancel_btn (2131296651) and cancel_button (2131296652) are three
   * separate constants. Similar names say nothing about the values, which all differ.
   */
  public final static int btnCancel = 2131296562;

  public final static int btnSubmit = 2131296563;

  public final static int btn_empty = 2131296568;

  public final static int btn_open_sample_plugin = 2131296572;

  public final static int btn_system_ota = 2131296576;

  public final static int bubble_arrow = 2131296577;

  public final static int bubble_arrow_bottom = 2131296578;

  public final static int bubble_arrow_left = 2131296579;

  public final static int bubble_arrow_right = 2131296580;

  public final static int bubble_arrow_top = 2131296581;

  public final static int bubble_hint = 2131296583;

  public final static int butt = 2131296590;

  public final static int button = 2131296591;

  public final static int buttonPanel = 2131296595;

  /**
   * cancel and cancel_action are 2131296646 and 2131296650. Like every literal here, each is used
   * as given and has no link to the cancel-named fields nearby.
   */
  public final static int cancel = 2131296646;

  public final static int cancel_action = 2131296650;

  public final static int cancel_btn = 2131296651;

  public final static int cancel_button = 2131296652;

  public final static int center = 2131296659;

  public final static int centerCrop = 2131296660;

  public final static int centerInside = 2131296662;

  public final static int checkbox = 2131296694;

  /**
   * checked (2131296695) and unchecked (2131299368) sit far apart because placement follows the
   * name. Don't treat one as the other plus a fixed offset.
   */
  public final static int checked = 2131296695;

  public final static int checked_iv = 2131296696;

  public final static int choice_circle = 2131296699;

  public final static int choice_circle_layout = 2131296700;

  public final static int choice_text = 2131296701;

  public final static int chronometer = 2131296706;

  public final static int clear_button = 2131296710;

  public final static int click_message_type = 2131296722;

  public final static int clock_icon = 2131296736;

  public final static int close = 2131296737;

  public final static int close_back = 2131296740;

  public final static int close_btn = 2131296741;

  public final static int close_icon = 2131296742;

  public final static int close_iv = 2131296743;

  public final static int collapseActionView = 2131296746;

  public final static int container = 2131296810;

  public final static int container_layout = 2131296813;

  /**
   * content (2131296815) comes before contentPanel (2131296819), which comes before
   * content_container (2131296822). The rule is the same ASCII rule: a bare stem first, then a
   * capital letter, then an underscore.
   */
  public final static int content = 2131296815;

  public final static int contentPanel = 2131296819;

  public final static int content_container = 2131296822;

  public final static int content_fragment = 2131296823;

  /**
   * content_fragment is 2131296823 and content_tv is 2131296825, but that does not make this field
   * 2131296824. Its value comes only from R.id.content_layout, whatever that holds.
   */
  public final static int content_layout = R.id.content_layout;

  public final static int content_tv = 2131296825;

  public final static int coordinator = 2131296829;

  public final static int cover_image_source = 2131296844;

  public final static int cover_mask = 2131296848;

  public final static int crop_overlay = 2131296858;

  public final static int custom = 2131296869;

  public final static int customPanel = 2131296870;

  public final static int custom_title_area = 2131296871;

  public final static int day = 2131296879;

  public final static int decor_content_parent = 2131296888;

  public final static int defaultStrategy = 2131296891;

  public final static int default_activity_button = 2131296892;

  public final static int delete_img = 2131296904;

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

  public final static int disable_mask = 2131296962;

  /**
   * divider reads R.id, while footer_divider, group_divider, horizontal_divider and
   * vertical_divider each have their own literal. A change on the R.id side reaches this field
   * alone among them.
   */
  public final static int divider = R.id.divider;

  public final static int dot_view = 2131296977;

  public final static int download_btn = 2131296981;

  public final static int download_cancel = 2131296982;

  public final static int download_control = 2131296983;

  public final static int download_control_background = 2131296984;

  public final static int download_control_text = 2131296985;

  public final static int download_detail = 2131296986;

  public final static int download_icon = 2131296988;

  public final static int download_name = 2131296990;

  public final static int download_percent = 2131296991;

  public final static int download_progress = 2131296992;

  public final static int download_progressbar = 2131296993;

  public final static int download_status = 2131296995;

  public final static int edit_query = 2131297059;

  public final static int edit_tip_vs = 2131297064;

  /**
   * editor takes R.id.editor, while editor_sdk_player just below is the literal 2131297078. The
   * two may change independently.
   */
  public final static int editor = R.id.editor;

  public final static int editor_sdk_player = 2131297078;

  /**
   * emotion_button and emotions both copy R.id. The same inlining and switch-label caveats as
   * at_button apply to them.
   */
  public final static int emotion_button = R.id.emotion_button;

  public final static int emotions = R.id.emotions;

  public final static int end = 2131297144;

  public final static int end_padder = 2131297145;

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

  public final static int error_layout = 2131297171;

  public final static int expand_activities_button = 2131297177;

  public final static int expanded_menu = 2131297178;

  public final static int fill = 2131297210;

  public final static int filled = 2131297215;

  public final static int finish = 2131297289;

  /**
   * finish above is the literal 2131297289, while finish_button, finish_button_slide and
   * finish_button_wrapper all read R.id. A change to R.id moves those three but never finish.
   */
  public final static int finish_button = R.id.finish_button;

  public final static int finish_button_slide = R.id.finish_button_slide;

  public final static int finish_button_wrapper = R.id.finish_button_wrapper;

  /**
   * fitBottomStart, fitCenter, fitEnd, fitStart and fitXY rise from 2131297299 to 2131297304
   * because 'B' < 'C' < 'E' < 'S' < 'X'. fixed follows at 2131297305, since "fix" sorts after
   * "fit".
   */
  public final static int fitBottomStart = 2131297299;

  public final static int fitCenter = 2131297300;

  public final static int fitEnd = 2131297301;

  public final static int fitStart = 2131297302;

  public final static int fitXY = 2131297304;

  public final static int fixed = 2131297305;

  /**
   * fl_status_container (2131297317) precedes flag_iv (2131297319) because '_' (95) is below 'a'
   * (97). So an underscore stem can still sort before a longer lowercase word.
   */
  public final static int fl_status_container = 2131297317;

  public final static int flag_iv = 2131297319;

  public final static int focusCrop = 2131297330;

  public final static int follow_button = 2131297343;

  public final static int follow_icon = 2131297344;

  public final static int follow_relation = 2131297345;

  public final static int follow_text = 2131297353;

  public final static int follower_layout = 2131297354;

  public final static int footer_divider = 2131297358;

  public final static int forever = 2131297370;

  public final static int forward_banner = 2131297371;

  public final static int forward_banner_flex = 2131297372;

  public final static int forward_banner_lithoView = 2131297373;

  public final static int fragment_container = 2131297375;

  public final static int full_screen_water_mark_view = 2131297391;

  public final static int gallery = 2131297393;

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

  public final static int hodor_debug_info = 2131297537;

  public final static int hodor_debug_info_switch = 2131297541;

  public final static int hodor_debug_info_view = 2131297542;

  /**
   * home is 2131297544 and homeAsUp is 2131297545, and home_sliding_menu_layout follows at
   * 2131297549. 'A' (65) sorts before '_' (95).
   */
  public final static int home = 2131297544;

  public final static int homeAsUp = 2131297545;

  public final static int home_sliding_menu_layout = 2131297549;

  public final static int home_story_avatar_anim = 2131297550;

  public final static int horizontal = 2131297553;

  public final static int horizontal_divider = 2131297556;

  /**
   * hot_words takes R.id.hot_words and is the tenth R.id-backed field. It sits between literal
   * neighbours but gets no number from them.
   */
  public final static int hot_words = R.id.hot_words;

  public final static int hour = 2131297558;

  public final static int icon = 2131297566;

  public final static int icon_group = 2131297568;

  public final static int ifRoom = 2131297576;

  public final static int image = 2131297589;

  public final static int image_editor = 2131297601;

  public final static int image_mark = 2131297602;

  public final static int image_reload_runnable = 2131297603;

  public final static int image_reverse = 2131297604;

  public final static int image_reverse_cancel = 2131297605;

  public final static int image_reverse_layout = 2131297606;

  public final static int img_close = 2131297609;

  public final static int inappropriate = 2131297616;

  public final static int index = 2131297617;

  public final static int indicator = 2131297618;

  public final static int info = 2131297620;

  public final static int input = 2131297629;

  public final static int inputExtractAccessories = 2131297632;

  public final static int inputExtractAction = 2131297633;

  public final static int inside_editor_hint = 2131297642;

  public final static int invisible = 2131297656;

  public final static int italic = 2131297658;

  public final static int item = 2131297659;

  public final static int item_root = 2131297669;

  public final static int item_select_circle = 2131297670;

  public final static int item_touch_helper_previous_elevation = 2131297671;

  public final static int item_view_bind_data = 2131297672;

  public final static int item_view_position = 2131297673;

  public final static int iv_close = 2131297684;

  public final static int iv_cover = 2131297685;

  public final static int iv_empty_icon = 2131297689;

  public final static int iv_player_status = 2131297692;

  public final static int iv_smile = 2131297696;

  public final static int ksa_item_select_count = 2131297717;

  public final static int ksa_mask = 2131297718;

  public final static int ksa_media_item = 2131297719;

  public final static int ksa_preview_image = 2131297720;

  public final static int ksa_preview_image_2 = 2131297721;

  public final static int ksa_selected_list_layout = 2131297722;

  public final static int ksa_take_photo_layout = 2131297723;

  public final static int ksa_take_picture_tv = 2131297724;

  public final static int ksad_close_container = 2131297725;

  public final static int ksad_endbar_appicon = 2131297726;

  public final static int ksad_endbar_desc = 2131297727;

  public final static int ksad_endbar_downloadBtn = 2131297728;

  public final static int ksad_endbar_title = 2131297729;

  public final static int ksad_playendbar = 2131297730;

  public final static int ksad_video_close = 2131297731;

  public final static int ksad_video_soundswitch = 2131297732;

  public final static int ksad_video_textureview = 2131297733;

  public final static int ksad_video_timecount = 2131297734;

  public final static int ksad_video_webview = 2131297735;

  public final static int kwad_adwebview = 2131297793;

  public final static int kwad_titlebar_lefimg = 2131297794;

  public final static int kwad_titlebar_title = 2131297795;

  public final static int kwai_default_loading_text_view = 2131297798;

  public final static int kwai_default_loading_view = 2131297799;

  public final static int kwai_vpp = 2131297811;

  public final static int kwai_vpp_bits = 2131297812;

  public final static int kwai_vpp_bits_arrow = 2131297813;

  public final static int kwai_vpp_bits_text = 2131297814;

  public final static int kwai_vpp_oes = 2131297815;

  public final static int kwai_vpp_oes_switch = 2131297816;

  public final static int label = 2131297817;

  public final static int labeled = 2131297819;

  public final static int largeLabel = 2131297820;

  public final static int large_16dp = 2131297821;

  public final static int left = 2131297831;

  public final static int left1 = 2131297832;

  public final static int left2 = 2131297833;

  public final static int left_btn = 2131297838;

  /**
   * left_btn just above is the literal 2131297838, and it is a separate field from left_button.
   * The two look alike but draw their values from different places.
   */
  public final static int left_button = R.id.left_button;

  public final static int left_slip_switch_button = 2131297847;

  public final static int left_slip_switch_button_stub = 2131297848;

  public final static int letters_bar = 2131297850;

  public final static int line = 2131297855;

  public final static int line1 = 2131297856;

  public final static int line3 = 2131297857;

  public final static int line_divide = 2131297858;

  public final static int linear = 2131297859;

  public final static int list = 2131297860;

  public final static int listMode = 2131297861;

  public final static int list_forgot_friends_unfollow_btn = 2131297862;

  public final static int list_item = 2131297863;

  public final static int live_audience_title_text_view = 2131297867;

  public final static int live_debug_info = 2131297871;

  public final static int live_debug_info_switch = 2131297872;

  public final static int live_native_p2sp_switch = 2131297875;

  public final static int live_native_p2sp_switch_entry_arrow = 2131297876;

  public final static int live_native_p2sp_switch_test = 2131297877;

  public final static int live_native_p2sp_switch_text = 2131297878;

  public final static int live_normal_native_cache_switch = 2131297879;

  public final static int live_normal_native_cache_switch_entry_arrow = 2131297880;

  public final static int live_normal_native_cache_switch_test = 2131297881;

  public final static int live_normal_native_cache_switch_text = 2131297882;

  public final static int live_security_sdk_test_env_switch = 2131297884;

  public final static int ll_memory_root = 2131297892;

  public final static int loading_failed_panel = 2131297908;

  public final static int loading_title = 2131297911;

  public final static int loading_view = 2131297912;

  public final static int lock_ui_mode = 2131297929;

  public final static int lock_ui_mode_has_config_under_root = 2131297930;

  public final static int log_info = 2131297932;

  public final static int logcat_recyclerView = 2131297933;

  public final static int lottie_animation_view_log_listener = 2131297949;

  public final static int lottie_layer_name = 2131297950;

  public final static int mask = 2131298032;

  public final static int mask_album_list = 2131298033;

  public final static int masked = 2131298034;

  public final static int match_parent = 2131298036;

  public final static int media_actions = 2131298040;

  public final static int media_duration = 2131298041;

  public final static int media_pick_num = 2131298043;

  public final static int media_pick_num_area = 2131298044;

  public final static int media_preview = 2131298046;

  public final static int memory_cover_icon = 2131298051;

  public final static int memory_entrance_close = 2131298052;

  public final static int memory_entrance_container = 2131298053;

  public final static int memory_entrance_enter_tv = 2131298054;

  public final static int memory_entrance_tv = 2131298056;

  public final static int message = 2131298060;

  /**
   * '1' sorts before '8', so mid_12dp (2131298069) comes before mid_8dp (2131298070) even though
   * 12 is the larger number. The same text ordering governs small_2dp and small_4dp below.
   */
  public final static int mid_12dp = 2131298069;

  public final static int mid_8dp = 2131298070;

  public final static int middle = 2131298071;

  public final static int min = 2131298072;

  public final static int mini = 2131298073;

  public final static int miter = 2131298074;

  public final static int modify_time = 2131298079;

  public final static int month = 2131298080;

  public final static int more_btn = 2131298093;

  public final static int mtrl_child_content_container = 2131298107;

  public final static int mtrl_internal_children_alpha_tag = 2131298108;

  public final static int multiply = 2131298123;

  public final static int name = 2131298179;

  public final static int name_tv = 2131298186;

  public final static int navigation_header_container = 2131298192;

  public final static int negative = 2131298194;

  public final static int never = 2131298195;

  public final static int next_step = 2131298210;

  public final static int no_file_icon = 2131298216;

  public final static int no_file_layout = 2131298217;

  public final static int no_file_tv = 2131298218;

  public final static int no_more_tv = 2131298219;

  public final static int nonExistent = 2131298220;

  public final static int none = 2131298221;

  public final static int normal = 2131298222;

  public final static int notification_background = 2131298234;

  public final static int notification_main_column = 2131298235;

  public final static int notification_main_column_container = 2131298236;

  public final static int number = 2131298237;

  public final static int numberPassword = 2131298238;

  public final static int off = 2131298239;

  public final static int old_progress_small = 2131298241;

  public final static int on = 2131298242;

  public final static int open_url = 2131298245;

  public final static int operation_barrier = 2131298247;

  public final static int operation_barrier_space = 2131298248;

  /**
   * operation_layout reads R.id.operation_layout. It does not fit the rising sequence of the
   * literals around it, because its number is not written here.
   */
  public final static int operation_layout = R.id.operation_layout;

  public final static int option_button = 2131298251;

  /**
   * options1, options2 and options3 happen to be consecutive (2131298253 to 2131298255), unlike
   * the accessibility_custom_action run. That holds only because no other name sorts between them,
   * so don't rely on it.
   */
  public final static int options1 = 2131298253;

  public final static int options2 = 2131298254;

  public final static int options3 = 2131298255;

  public final static int optionspicker = 2131298261;

  public final static int outline = 2131298266;

  public final static int outmost_container = 2131298267;

  public final static int oval = 2131298268;

  public final static int packed = 2131298270;

  public final static int panel = 2131298275;

  public final static int parallax = 2131298278;

  public final static int parent = 2131298279;

  public final static int parentPanel = 2131298280;

  public final static int parent_matrix = 2131298282;

  public final static int percent = 2131298292;

  public final static int photo = 2131298298;

  public final static int photo_count = 2131298300;

  public final static int photo_list_layout = 2131298307;

  public final static int photo_picker_title_bar = 2131298312;

  public final static int photo_tip = 2131298313;

  public final static int pick_num_layout = 2131298321;

  public final static int picked_layout = 2131298322;

  public final static int picked_recycler_view = 2131298323;

  public final static int pin = 2131298330;

  /**
   * placeholder copies R.id.placeholder, so the same inlining and switch-label caveats as
   * at_button apply.
   */
  public final static int placeholder = R.id.placeholder;

  public final static int player = 2131298339;

  public final static int player_control_btn = 2131298343;

  public final static int player_controller = 2131298345;

  public final static int player_current_position = 2131298346;

  public final static int player_duration = 2131298347;

  public final static int player_lyric_btn = 2131298348;

  public final static int player_seekbar = 2131298349;

  public final static int positive = 2131298358;

  public final static int poster = 2131298361;

  public final static int preview = 2131298372;

  public final static int preview_click_container = 2131298374;

  public final static int preview_container = 2131298375;

  public final static int preview_cover_image = 2131298378;

  public final static int preview_frame = 2131298380;

  public final static int preview_frame_cover = 2131298381;

  public final static int preview_image = 2131298382;

  public final static int preview_image_2 = 2131298383;

  public final static int preview_wrapper = 2131298392;

  public final static int progress = 2131298433;

  public final static int progress_circular = 2131298440;

  public final static int progress_horizontal = 2131298441;

  public final static int progress_small = 2131298445;

  public final static int pull_to_refresh_loading = 2131298474;

  public final static int pymk_user_header_outline = 2131298475;

  public final static int qgrid_alert_dialog_item_text = 2131298476;

  public final static int qlist_alert_dialog_item_btn = 2131298477;

  public final static int qlist_alert_dialog_item_text = 2131298478;

  public final static int qlist_alert_dialog_sub_item_text = 2131298479;

  public final static int qlist_edit_imageview = 2131298480;

  public final static int radial = 2131298488;

  public final static int radio = 2131298489;

  public final static int rectangle = 2131298573;

  /**
   * recyclerView (2131298576) and recycler_view (2131298577) are separate constants. Mixing them
   * up compiles silently and gives a different number.
   */
  public final static int recyclerView = 2131298576;

  public final static int recycler_view = 2131298577;

  public final static int red_dot = 2131298580;

  public final static int refresh_layout = 2131298585;

  public final static int remove_button = 2131298588;

  public final static int restart = 2131298595;

  public final static int retry_btn = 2131298602;

  public final static int reverse = 2131298603;

  public final static int right = 2131298614;

  public final static int right1 = 2131298615;

  public final static int right2 = 2131298616;

  public final static int right_arrow = 2131298619;

  public final static int right_btn = 2131298621;

  public final static int right_container = 2131298623;

  public final static int right_icon = 2131298628;

  public final static int right_side = 2131298631;

  public final static int right_tv = 2131298633;

  public final static int ring = 2131298635;

  public final static int root = 2131298637;

  public final static int root_view = 2131298641;

  public final static int round = 2131298645;

  public final static int rv_topbar = 2131298647;

  public final static int save_non_transition_alpha = 2131298672;

  public final static int scale_layout = 2131298677;

  public final static int screen = 2131298681;

  public final static int scrollIndicatorDown = 2131298684;

  public final static int scrollIndicatorUp = 2131298685;

  /**
   * This group shows the ordering most plainly. scrollIndicatorDown is 2131298684, scrollView
   * 2131298686, scrollView_consumption 2131298687, scroll_container 2131298688 and scrollable
   * 2131298690, following 'I' < 'V' < '_' < 'a'.
   */
  public final static int scrollView = 2131298686;

  public final static int scrollView_consumption = 2131298687;

  public final static int scroll_container = 2131298688;

  public final static int scrollable = 2131298690;

  public final static int scrollable_layout = 2131298691;

  public final static int search_badge = 2131298705;

  public final static int search_bar = 2131298706;

  public final static int search_button = 2131298707;

  public final static int search_close_btn = 2131298708;

  public final static int search_edit_frame = 2131298709;

  public final static int search_go_btn = 2131298712;

  public final static int search_icon = 2131298714;

  public final static int search_layout = 2131298715;

  public final static int search_mag_icon = 2131298716;

  public final static int search_plate = 2131298717;

  public final static int search_src_text = 2131298719;

  public final static int search_voice_btn = 2131298728;

  public final static int second = 2131298730;

  public final static int section_tv = 2131298734;

  public final static int sector_progress = 2131298735;

  public final static int see_tips = 2131298736;

  public final static int select_dialog_listview = 2131298749;

  public final static int selected = 2131298752;

  public final static int selected_des = 2131298753;

  public final static int selected_duration = 2131298754;

  public final static int selected_letter_tv = 2131298755;

  public final static int selected_mask = 2131298756;

  public final static int selection_mask = 2131298758;

  public final static int semi_circle = 2131298759;

  public final static int setting_group_title = 2131298768;

  public final static int setting_options_container = 2131298769;

  public final static int shadow = 2131298771;

  public final static int share_to_layout = 2131298783;

  public final static int shoot_refresh_view = 2131298785;

  public final static int shortcut = 2131298786;

  public final static int showCustom = 2131298787;

  public final static int showHome = 2131298788;

  public final static int showTitle = 2131298789;

  public final static int slide_prefetch_debug_info = 2131298800;

  public final static int slide_prefetch_debug_info_switch = 2131298801;

  public final static int smallLabel = 2131298803;

  public final static int small_2dp = 2131298804;

  public final static int small_4dp = 2131298805;

  public final static int snackbar_action = 2131298809;

  public final static int snackbar_text = 2131298810;

  public final static int software = 2131298813;

  public final static int source = 2131298816;

  public final static int spacer = 2131298820;

  public final static int split_action_bar = 2131298844;

  public final static int spread = 2131298846;

  public final static int spread_inside = 2131298847;

  public final static int square = 2131298849;

  public final static int src_atop = 2131298850;

  public final static int src_in = 2131298851;

  public final static int src_over = 2131298852;

  public final static int star_iv = 2131298855;

  public final static int start = 2131298856;

  public final static int status_bar_latest_event_content = 2131298876;

  public final static int status_empty = 2131298877;

  public final static int status_failed = 2131298878;

  public final static int status_failed_without_retry = 2131298879;

  public final static int status_space = 2131298880;

  public final static int status_tv = 2131298881;

  public final static int statusbar_holder = 2131298882;

  public final static int stretch = 2131298895;

  public final static int submenuarrow = 2131298914;

  public final static int submit_area = 2131298915;

  public final static int subtitle = 2131298916;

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
   * The tag_ fields from here run almost back to back, 2131298975 up to 2131299002, with one gap
   * at 2131298979. As with the ranges above, code should name each field rather than step through
   * the numbers.
   */
  public final static int tag_accessibility_actions = 2131298975;

  public final static int tag_accessibility_clickable_spans = 2131298976;

  public final static int tag_accessibility_heading = 2131298977;

  public final static int tag_accessibility_pane_title = 2131298978;

  public final static int tag_divider_line = 2131298980;

  public final static int tag_key_data = 2131298981;

  public final static int tag_key_position = 2131298982;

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

  public final static int tag_lottie_task_listener = 2131298995;

  public final static int tag_screen_reader_focusable = 2131298996;

  public final static int tag_transition_group = 2131298997;

  public final static int tag_unhandled_key_event_manager = 2131298998;

  public final static int tag_unhandled_key_listeners = 2131298999;

  public final static int tag_view_holder = 2131299000;

  public final static int tag_view_name = 2131299001;

  public final static int tag_view_refere = 2131299002;

  public final static int take_photo_layout = 2131299004;

  public final static int take_picture_icon = 2131299010;

  public final static int take_picture_tv = 2131299015;

  public final static int text = 2131299021;

  public final static int text2 = 2131299022;

  public final static int textPassword = 2131299029;

  public final static int textSpacerNoButtons = 2131299030;

  public final static int textSpacerNoTitle = 2131299031;

  public final static int textTitle = 2131299033;

  public final static int text_view = 2131299046;

  public final static int textinput_counter = 2131299048;

  public final static int textinput_error = 2131299049;

  public final static int textinput_helper_text = 2131299050;

  public final static int texture_view = 2131299051;

  public final static int texture_view_frame = 2131299052;

  public final static int time = 2131299066;

  public final static int timepicker = 2131299080;

  public final static int title = 2131299087;

  public final static int titleDividerNoCustom = 2131299088;

  public final static int title_bar = 2131299092;

  public final static int title_container = 2131299094;

  public final static int title_icon = 2131299098;

  public final static int title_layout = 2131299099;

  public final static int title_root = 2131299100;

  public final static int title_template = 2131299101;

  public final static int title_tv = 2131299102;

  public final static int title_tv_wrapper = 2131299103;

  public final static int toast_icon = 2131299104;

  public final static int toast_text = 2131299105;

  public final static int top = 2131299109;

  public final static int topPanel = 2131299119;

  public final static int top_custom_area = 2131299125;

  public final static int touch_outside = 2131299134;

  public final static int transition_current_scene = 2131299144;

  public final static int transition_layout_save = 2131299148;

  public final static int transition_position = 2131299150;

  public final static int transition_scene_layoutid_cache = 2131299153;

  public final static int transition_transform = 2131299156;

  /**
   * tvTitle (2131299217), title_tv (2131299102) and textTitle (2131299033) are three unrelated
   * constants despite their overlapping names.
   */
  public final static int tvTitle = 2131299217;

  public final static int tv_empty_desc = 2131299242;

  public final static int tv_hint = 2131299246;

  public final static int tv_memory_entrance = 2131299256;

  public final static int type_face_bold = 2131299358;

  public final static int type_face_normal = 2131299359;

  public final static int unable_select_mask = 2131299367;

  public final static int unchecked = 2131299368;

  public final static int uniform = 2131299373;

  public final static int unlabeled = 2131299374;

  public final static int up = 2131299376;

  public final static int useLogo = 2131299387;

  public final static int user_alias_mark = 2131299398;

  public final static int vAnchor = 2131299399;

  public final static int value = 2131299400;

  public final static int vertical = 2131299410;

  public final static int vertical_divider = 2131299411;

  public final static int video_info = 2131299431;

  public final static int video_marker = 2131299437;

  public final static int video_play_controller = 2131299438;

  public final static int video_preview_layout = 2131299442;

  public final static int view_forgot_friends_follow_relation = 2131299466;

  public final static int view_offset_helper = 2131299468;

  public final static int view_pager = 2131299469;

  public final static int view_scale = 2131299471;

  public final static int view_stub_hodor_debug_info = 2131299472;

  public final static int vip_badge = 2131299473;

  public final static int visible = 2131299474;

  public final static int vod_debug_info = 2131299480;

  public final static int vod_debug_info_switch = 2131299481;

  public final static int vod_hw_decode = 2131299482;

  public final static int vod_hw_decode_entry_arrow = 2131299483;

  public final static int vod_hw_decode_test = 2131299484;

  public final static int vod_hw_decode_text = 2131299485;

  public final static int vod_native_cache_switch = 2131299486;

  public final static int vod_native_cache_switch_entry_arrow = 2131299487;

  public final static int vod_native_cache_switch_test = 2131299488;

  public final static int vod_native_cache_switch_text = 2131299489;

  public final static int vod_p2sp_switch = 2131299490;

  public final static int vod_p2sp_switch_entry_arrow = 2131299491;

  public final static int vod_p2sp_switch_test = 2131299492;

  public final static int vod_p2sp_switch_text = 2131299493;

  public final static int white = 2131299508;

  public final static int widget_popup_bottom_shadow_white = 2131299511;

  public final static int width = 2131299512;

  public final static int withText = 2131299513;

  /**
   * word_tv takes R.id.word_tv and is the last of the fourteen R.id-backed fields. Every field
   * after it is a literal.
   */
  public final static int word_tv = R.id.word_tv;

  public final static int wrap = 2131299515;

  public final static int wrap_content = 2131299516;

  public final static int wrapper = 2131299517;

  public final static int xf_cover_view = 2131299519;

  public final static int year = 2131299521;

  public final static int yoda_refresh_layout = 2131299523;

  /**
   * yoda_root holds the largest literal in the class, 2131299524. Since the literals only rise,
   * every one of them stays below Integer.MAX_VALUE (2147483647) and is a positive int.
   */
  public final static int yoda_root = 2131299524;
}
