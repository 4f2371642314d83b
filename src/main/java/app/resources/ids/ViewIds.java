/*
 * Binds thousands of names to fixed int values in one class. Nothing here computes, keeps mutable
 * state or calls out. Most fields carry a decimal or hex literal. Some are blank finals that the
 * static block near the end fills in, and the last nine copy the same-named fields of R.id. Within
 * each run the names mostly rise in code-point order and the values rise with them. Numbers
 * skipped in one run belong to fields declared further down, so a value's numeric neighbours may
 * sit far away in the source. Java runs the field initializers and the static block in textual
 * order when the class is first initialized.
 */
package app.resources.ids;

/**
 * Being final, with only static members, the class can't be subclassed and never needs an
 * instance; callers read ViewIds.name directly. It declares no constructor, so Java supplies the
 * default public one. Each field is public static final int, so a name keeps one value for the
 * life of the loaded class. Fields with literal initializers are constant variables, and the rest
 * are fixed once the static block has run. Java names are case-sensitive, so pairs such as BOTTOM
 * and bottom are separate fields with separate values.
 */
public final class ViewIds {
    /**
     * 2131296256 is the lowest value in this opening run and equals 0x7f090000, the literal form
     * the hex-written stretch further down uses. Any later value can be read as this number plus
     * an offset: ALT is +1, abnormal_import is +35, and iv_empty_icon is +0x599, that is +1433.
     * Names that open with an uppercase letter come first because capitals have lower code points
     * than lowercase letters, and the values climb with that order.
     */
    public static final int AIFeedCollectionHolder = 2131296256;
    public static final int ALT = 2131296257;
    /**
     * BOTTOM here (2131296258) and bottom further down (2131296524) are separate fields, 266
     * apart. Because Java names are case-sensitive, using the wrong case still compiles and
     * quietly yields the other value. The same caution holds for CENTER and center, END and end,
     * NONE and none, START and start, TOP and top, and Normal and normal.
     */
    public static final int BOTTOM = 2131296258;
    /**
     * BOTTOM_END comes right after BOTTOM because a name that is a prefix of another sorts first.
     * It comes before BOTTOM_START because E precedes S. The values 2131296258, 2131296259 and
     * 2131296260 follow that same order, so the three stay consecutive.
     */
    public static final int BOTTOM_END = 2131296259;
    public static final int BOTTOM_START = 2131296260;
    /**
     * Order here is by code point, not dictionary order. The 'O' (0x4F) in BOTTOM_START is lower
     * than the 'u' (0x75) in BugContentConditionLayout, so this mixed-case name lands after the
     * whole all-caps BOTTOM group. It takes 2131296261, one past BOTTOM_START.
     */
    public static final int BugContentConditionLayout = 2131296261;
    public static final int BugContentExtraLayout = 2131296262;
    public static final int BugContentPathLayout = 2131296263;
    public static final int BugTitleLayout = 2131296264;
    /**
     * CENTER is 2131296265 and center is 2131296659, a difference of 394. The two are unrelated as
     * far as this class goes, so code meant for one must spell the case exactly.
     */
    public static final int CENTER = 2131296265;
    public static final int CTRL = 2131296266;
    /**
     * END at 2131296267 and end at 2131297144 are 877 apart. As with the other upper/lower pairs,
     * only the exact spelling picks the value.
     */
    public static final int END = 2131296267;
    public static final int FIT = 2131296268;
    public static final int FUNCTION = 2131296269;
    /**
     * FUNCTION sorts before FillInner because the second letters compare as 'U' (0x55) against 'i'
     * (0x69). That is why an all-caps name can precede a mixed-case one with the same first
     * letter, and why FillInner gets 2131296270 rather than an earlier slot.
     */
    public static final int FillInner = 2131296270;
    /**
     * FillInnerArc follows FillInner directly at 2131296271, since a name that extends another
     * sorts just after it.
     */
    public static final int FillInnerArc = 2131296271;
    public static final int ImageButton = 2131296272;
    public static final int META = 2131296273;
    public static final int MULTI = 2131296274;
    /**
     * NONE is 2131296275 and none further down is 2131298221, 1946 apart. They are separate fields
     * despite the same letters.
     */
    public static final int NONE = 2131296275;
    public static final int NO_DEBUG = 2131296276;
    /**
     * Normal follows NO_DEBUG because the second letters compare as 'O' (0x4F) against 'o' (0x6F).
     * Its value 2131296277 is 1945 below normal's 2131298222, the lowercase field further down.
     */
    public static final int Normal = 2131296277;
    public static final int SHIFT = 2131296278;
    public static final int SHOW_ALL = 2131296279;
    public static final int SHOW_PATH = 2131296280;
    public static final int SHOW_PROGRESS = 2131296281;
    public static final int SINGLE = 2131296282;
    /**
     * SINGLE_IRREVOCABLY takes 2131296283, one past SINGLE, because a name always sorts right
     * after its own prefix when no other name falls between them.
     */
    public static final int SINGLE_IRREVOCABLY = 2131296283;
    /**
     * START at 2131296284 and start at 2131298856 are 2572 apart. Only the case separates the two
     * names.
     */
    public static final int START = 2131296284;
    public static final int SYM = 2131296285;
    /**
     * TOP at 2131296286 and top at 2131299109 differ by 2823. TOP_END and TOP_START follow at 287
     * and 288 by the prefix rule.
     */
    public static final int TOP = 2131296286;
    public static final int TOP_END = 2131296287;
    public static final int TOP_START = 2131296288;
    /**
     * TextView follows TOP_START because 'O' (0x4F) is lower than 'e' (0x65), so the fully
     * capitalised TOP names all come before it.
     */
    public static final int TextView = 2131296289;
    /**
     * A leading underscore (0x5F) sits between the capitals (up to 0x5A) and the lowercase letters
     * (from 0x61). So this name falls between TextView at 2131296289 and abnormal_import at
     * 2131296291, taking 2131296290.
     */
    public static final int _touch_track_fragment = 2131296290;
    /**
     * The next field here jumps from 2131296291 to 2131296295. The three values between belong to
     * aboutAddGroupTitle (292), aboutFeedback (293) and aboutFindGroupTv (294), declared with
     * initializers near the end. Their names sort between abnormal_import and aboutHeader, so a
     * new field must not reuse those numbers.
     */
    public static final int abnormal_import = 2131296291;
    /**
     * Between aboutHeader (2131296295) and above_rv (2131296307), the eleven values 296 through
     * 306 are held further down. They run from aboutHlgImage through aboutText, in the same name
     * order, so the full sequence stays unbroken.
     */
    public static final int aboutHeader = 2131296295;
    public static final int above_rv = 2131296307;
    public static final int accelerate = 2131296308;
    public static final int accept_button = 2131296309;
    /**
     * accessibility_ follows accept_button because the fifth letters compare as 'p' against 's'.
     * That places 2131296310 here, after accelerate (308) and accept_button (309).
     */
    public static final int accessibility_action_clickable_span = 2131296310;
    /**
     * The thirty-two custom-action fields span 2131296311 to 2131296342. They are ordered as
     * strings, not by the number in the suffix, so a value can't be computed as 311 plus the
     * suffix: _10 is 313, right after _1.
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
    /**
     * _2 is 2131296323 because it comes after every name beginning _1: _0, _1 and _10 to _19 make
     * twelve, and 311 + 12 = 323. Adding an action _32 would sort between _31 and _4, not at the
     * end.
     */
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
    /**
     * _30 and _31 sit at 335 and 336, right after _3 at 334, because "_3" is a prefix of both.
     * Only after them does _4 take 337.
     */
    public static final int accessibility_custom_action_30 = 2131296335;
    public static final int accessibility_custom_action_31 = 2131296336;
    public static final int accessibility_custom_action_4 = 2131296337;
    public static final int accessibility_custom_action_5 = 2131296338;
    public static final int accessibility_custom_action_6 = 2131296339;
    public static final int accessibility_custom_action_7 = 2131296340;
    public static final int accessibility_custom_action_8 = 2131296341;
    /**
     * _9 holds the top value of the set, 2131296342, even though the highest suffix is 31. In
     * string order "9" compares above every two-digit suffix starting with 1, 2 or 3.
     */
    public static final int accessibility_custom_action_9 = 2131296342;
    /**
     * 2131296343, just before this value, is accountAndSecurity, declared near the end. Its name
     * sorts first because 'A' (0x41) is lower than 'I' (0x49).
     */
    public static final int accountIdLayout = 2131296344;
    public static final int across = 2131296345;
    public static final int action = 2131296346;
    /**
     * action0 takes 2131296347, directly after action, and ahead of action_bar at 348. The digit
     * '0' (0x30) is lower than the underscore (0x5F).
     */
    public static final int action0 = 2131296347;
    public static final int action_bar = 2131296348;
    public static final int action_bar_activity_content = 2131296349;
    public static final int action_bar_container = 2131296350;
    public static final int action_bar_layout = 2131296351;
    public static final int action_bar_root = 2131296352;
    public static final int action_bar_spinner = 2131296353;
    public static final int action_bar_subtitle = 2131296354;
    public static final int action_bar_title = 2131296355;
    public static final int action_container = 2131296356;
    public static final int action_context_bar = 2131296357;
    public static final int action_divider = 2131296358;
    public static final int action_image = 2131296359;
    public static final int action_login_phone = 2131296360;
    public static final int action_login_to_sms = 2131296361;
    public static final int action_menu_divider = 2131296362;
    public static final int action_menu_presenter = 2131296363;
    public static final int action_mode_bar = 2131296364;
    public static final int action_mode_bar_stub = 2131296365;
    public static final int action_mode_close_button = 2131296366;
    public static final int action_recycler_view = 2131296367;
    public static final int action_text = 2131296368;
    public static final int action_to_bind = 2131296369;
    /**
     * actions comes after every action_ name because the underscore (0x5F) is lower than 's'
     * (0x73). So it follows action_to_bind with 2131296370.
     */
    public static final int actions = 2131296370;
    public static final int activity_chooser_view_content = 2131296371;
    public static final int add = 2131296372;
    /**
     * 2131296373 belongs to addButton further down, and 376 to 378 to addImageContainer,
     * addLinkContainer and addTextContainer. Those three precede add_image (379) because capitals
     * sort below the underscore.
     */
    public static final int addButtonBottom = 2131296374;
    public static final int addButtonTop = 2131296375;
    public static final int add_image = 2131296379;
    public static final int adjust_height = 2131296380;
    public static final int adjust_width = 2131296381;
    public static final int aggregateBadgeView = 2131296382;
    /**
     * 2131296383 is agreeButton, declared below. agreement at 385 sorts after this name because
     * '_' (0x5F) is lower than 'm' (0x6D). aiCollectIndex at 386 follows it, since 'C' is lower
     * than '_'.
     */
    public static final int agree_radio_btn = 2131296384;
    public static final int ai_cut_bg_cover = 2131296387;
    public static final int ai_cut_guide_bottom = 2131296388;
    public static final int ai_cut_guide_ok = 2131296389;
    public static final int ai_cut_tip_text = 2131296390;
    public static final int ai_guide_animation = 2131296391;
    /**
     * These three names hold 2131296392 to 2131296394, between ai_guide_animation (391) and
     * aiv_arrow (395). Their names don't follow the order the surrounding names keep, so their
     * position is set by value alone; reordering this block by name would separate them from their
     * neighbours in number. theme_origin_use_dordarex sits far away at 2131299053.
     */
    public static final int dordarex_loading_show_edit = 2131296392;
    public static final int dordarex_new_loading = 2131296393;
    public static final int dordarex_root_view = 2131296394;
    public static final int aiv_arrow = 2131296395;
    public static final int aiv_search = 2131296396;
    public static final int album_background_view = 2131296397;
    public static final int album_fragment_container = 2131296398;
    public static final int album_indicator = 2131296399;
    public static final int album_layout = 2131296400;
    public static final int album_list = 2131296401;
    public static final int album_list_container = 2131296402;
    public static final int album_list_divider = 2131296403;
    public static final int album_new_video_always_display = 2131296404;
    public static final int album_new_video_reminder_interval = 2131296405;
    public static final int album_new_video_reminder_past = 2131296406;
    public static final int album_slide_up_layout = 2131296407;
    public static final int album_slide_up_layout_stub = 2131296408;
    public static final int album_view_list = 2131296409;
    public static final int alertTitle = 2131296410;
    public static final int alert_dialog_cancle_tv = 2131296411;
    public static final int alert_dialog_grid = 2131296412;
    public static final int alert_dialog_list = 2131296413;
    public static final int alert_dialog_title_divider = 2131296414;
    public static final int alert_dialog_title_tv = 2131296415;
    public static final int aligned = 2131296416;
    public static final int all = 2131296417;
    public static final int allBadgeView = 2131296418;
    /**
     * 2131296419, between allBadgeView and allow_btn, is allLayout further down. The capital 'L'
     * sorts below lowercase 'o'.
     */
    public static final int allow_btn = 2131296420;
    public static final int always = 2131296421;
    public static final int ame_fading_container = 2131296422;
    /**
     * animLayer, declared below with 2131296423, precedes animateToEnd because 'L' (0x4C) is lower
     * than 'a' (0x61). Mixed-case prefixes therefore sort ahead of longer lowercase continuations.
     */
    public static final int animateToEnd = 2131296424;
    public static final int animateToStart = 2131296425;
    public static final int app_bar_layout = 2131296426;
    public static final int apply_all_checkbox = 2131296427;
    public static final int apply_magic = 2131296428;
    public static final int apply_window_insets = 2131296429;
    public static final int arc_scaleview = 2131296430;
    public static final int arrow = 2131296431;
    public static final int arrow_guide_line = 2131296432;
    public static final int arrow_view = 2131296433;
    public static final int artist_avatar = 2131296434;
    public static final int artist_name = 2131296435;
    public static final int artist_one = 2131296436;
    public static final int artist_three = 2131296437;
    public static final int artist_two = 2131296438;
    public static final int asConfigured = 2131296439;
    public static final int aspect_ratio_recycler_view = 2131296440;
    public static final int asset_image = 2131296441;
    public static final int async = 2131296442;
    public static final int at_button = 2131296443;
    public static final int atlas_surface = 2131296444;
    public static final int author = 2131296445;
    public static final int authorAvatar = 2131296446;
    public static final int authorDesc = 2131296447;
    /**
     * The values 448 and 449 belong to authorLike and authorName, declared below. The six
     * authorRank names then take 451 to 456 before authorSetTop at 457. So authorNickName's
     * 2131296450 sits inside a block whose other members are mostly declared elsewhere.
     */
    public static final int authorNickName = 2131296450;
    public static final int authorSetTop = 2131296457;
    public static final int author_result_layout = 2131296458;
    public static final int auto = 2131296459;
    public static final int autoComplete = 2131296460;
    public static final int autoCompleteToEnd = 2131296461;
    public static final int autoCompleteToStart = 2131296462;
    public static final int automatic = 2131296463;
    public static final int automatic_gc = 2131296464;
    public static final int avatar = 2131296465;
    public static final int avatar_wrapper = 2131296466;
    public static final int ax2c_switch = 2131296467;
    /**
     * Seven values, 2131296468 through 2131296474, lie between ax2c_switch and this field. They
     * belong to back, backButton, backFragment, backIcon, backLeft, backNav and backRight further
     * down. All of them precede back_item because capitals sort below the underscore.
     */
    public static final int back_item = 2131296475;
    public static final int background = 2131296476;
    /**
     * backgroundContainer holds 2131296477 and is declared below. The capital 'C' puts it before
     * background_image.
     */
    public static final int background_image = 2131296478;
    public static final int background_iv = 2131296479;
    /**
     * 2131296480 is badgeView, declared below; it sorts before banner_image because 'd' precedes
     * 'n'.
     */
    public static final int banner_image = 2131296481;
    public static final int barrier = 2131296482;
    public static final int baseline = 2131296483;
    public static final int beauty_assets_value = 2131296484;
    public static final int beauty_filter_area = 2131296485;
    public static final int beauty_radio_btn = 2131296486;
    public static final int beauty_setting_switch = 2131296487;
    public static final int befTv = 2131296488;
    /**
     * befTvAvatar (489) and befTvAvatarContainer (490) are declared below and fill the step from
     * befTv at 488 to here. befTvTab takes 493, between befTvOuterContainer and befTvViewPager.
     */
    public static final int befTvContainer = 2131296491;
    public static final int befTvOuterContainer = 2131296492;
    public static final int befTvViewPager = 2131296494;
    /**
     * 2131296495 belongs to beftvFollowButton, declared below. Its lowercase 't' (0x74) sorts
     * above the 'T' (0x54) of every befTv name, so it comes after befTvViewPager (494) and before
     * this field. The two spellings are unrelated prefixes.
     */
    public static final int beginOnFirstDraw = 2131296496;
    public static final int beginning = 2131296497;
    public static final int bevel = 2131296498;
    public static final int bg_view = 2131296500;
    public static final int billboard_cover = 2131296501;
    public static final int billboard_tv = 2131296502;
    /**
     * The values 503 and 504, and 506 through 508, belong to four bind names and one other, all
     * declared below. They sort around bindPhone's 505 by their letters, so bind_btn lands at 509.
     */
    public static final int bindPhone = 2131296505;
    public static final int bind_btn = 2131296509;
    public static final int blank = 2131296510;
    public static final int block = 2131296511;
    public static final int blocking = 2131296512;
    public static final int blur_cover = 2131296513;
    public static final int blur_preview_image = 2131296514;
    public static final int body = 2131296515;
    public static final int body_slimming_fragment_container = 2131296516;
    public static final int body_slimming_list = 2131296517;
    public static final int body_slimming_no_body_tip_stub = 2131296518;
    public static final int body_slimming_radio_btn = 2131296519;
    public static final int body_slimming_seek_bar = 2131296520;
    public static final int body_slimming_seek_bar_view_stub = 2131296521;
    public static final int border = 2131296522;
    public static final int border_bottom_line = 2131296523;
    public static final int bottom = 2131296524;
    /**
     * bottomBar (525), bottomLine (528), bottomMask (529), bottomSheet (531) and bottomView (532)
     * are declared further down. bottomSheet, bottom_sheet at 540 and design_bottom_sheet at 917
     * are three separate fields.
     */
    public static final int bottomBlackView = 2131296526;
    public static final int bottomLeft = 2131296527;
    public static final int bottomRight = 2131296530;
    public static final int bottom_action = 2131296533;
    public static final int bottom_animator = 2131296534;
    public static final int bottom_container = 2131296535;
    public static final int bottom_cover = 2131296536;
    public static final int bottom_layout = 2131296537;
    public static final int bottom_op_layout = 2131296538;
    public static final int bottom_panel_bg = 2131296539;
    public static final int bottom_sheet = 2131296540;
    public static final int bottom_text = 2131296541;
    public static final int bottom_tool_wrap = 2131296542;
    public static final int bottom_view = 2131296543;
    public static final int bounce = 2131296544;
    public static final int brandLayout = 2131296545;
    public static final int breakpoint_bar = 2131296546;
    public static final int breakpoint_begin = 2131296547;
    public static final int breakpoint_btn_cancel = 2131296548;
    public static final int breakpoint_btn_ok = 2131296549;
    public static final int breakpoint_combinant = 2131296550;
    public static final int breakpoint_end = 2131296551;
    public static final int breakpoint_handle = 2131296552;
    public static final int breakpoint_handle_text = 2131296553;
    public static final int breakpoint_lyric = 2131296554;
    public static final int breakpoint_lyric_line = 2131296555;
    public static final int breakpoint_panel = 2131296556;
    public static final int breakpoint_panel_area = 2131296557;
    public static final int breakpoint_panel_stub = 2131296558;
    public static final int breakpoint_panel_tips = 2131296559;
    public static final int breakpoint_pos = 2131296560;
    public static final int breakpoint_timeline = 2131296561;
    /**
     * 2131296562, just below btnSubmit, is btnCancel further down. 'C' precedes 'S'.
     */
    public static final int btnSubmit = 2131296563;
    public static final int btn_clear_media_lru_cache = 2131296564;
    public static final int btn_clear_media_never_cache = 2131296565;
    public static final int btn_clear_resource_cache = 2131296566;
    public static final int btn_edit_preview_play_control = 2131296567;
    public static final int btn_empty = 2131296568;
    public static final int btn_hodor_mode_low_consume = 2131296569;
    public static final int btn_hodor_mode_normal = 2131296570;
    public static final int btn_ok = 2131296571;
    public static final int btn_open_sample_plugin = 2131296572;
    public static final int btn_play_control = 2131296573;
    public static final int btn_play_control_container = 2131296574;
    public static final int btn_play_layout = 2131296575;
    public static final int btn_system_ota = 2131296576;
    public static final int bubble_arrow = 2131296577;
    public static final int bubble_arrow_bottom = 2131296578;
    public static final int bubble_arrow_left = 2131296579;
    public static final int bubble_arrow_right = 2131296580;
    public static final int bubble_arrow_top = 2131296581;
    public static final int bubble_container = 2131296582;
    public static final int bubble_hint = 2131296583;
    public static final int bubble_view = 2131296584;
    public static final int bugFindStageLayout = 2131296585;
    public static final int bundle_data_show_switch = 2131296586;
    public static final int bundle_data_show_switch_layout = 2131296587;
    public static final int bundle_data_show_switch_layout_reverse = 2131296588;
    public static final int bundle_data_show_switch_reverse = 2131296589;
    public static final int butt = 2131296590;
    public static final int button = 2131296591;
    public static final int button1 = 2131296592;
    public static final int button2 = 2131296593;
    public static final int button3 = 2131296594;
    public static final int buttonPanel = 2131296595;
    public static final int button_album = 2131296596;
    public static final int button_album_container = 2131296597;
    public static final int button_album_frame = 2131296598;
    public static final int button_album_tv = 2131296599;
    public static final int button_animator = 2131296600;
    public static final int button_close = 2131296601;
    public static final int button_music_frame = 2131296602;
    public static final int button_music_frame_stub = 2131296603;
    public static final int button_photoflash = 2131296604;
    public static final int button_speed = 2131296605;
    public static final int button_switch_camera = 2131296606;
    public static final int button_switch_camera_wrapper = 2131296607;
    public static final int button_switch_music = 2131296608;
    public static final int button_switch_music_cover = 2131296609;
    public static final int button_switch_music_cover_stub = 2131296610;
    public static final int button_switch_music_layout = 2131296611;
    public static final int button_switch_prettify = 2131296612;
    public static final int buttons = 2131296613;
    public static final int cache_measures = 2131296614;
    public static final int camera_arrow_view = 2131296615;
    public static final int camera_denoise_mode_image_view = 2131296616;
    public static final int camera_flash_bar = 2131296617;
    public static final int camera_flash_bar_root = 2131296618;
    public static final int camera_flash_container = 2131296619;
    public static final int camera_hint_view = 2131296620;
    public static final int camera_magic_banner_close_btn = 2131296621;
    public static final int camera_magic_banner_icon_btn = 2131296622;
    public static final int camera_magic_banner_image = 2131296623;
    public static final int camera_magic_banner_layout = 2131296624;
    public static final int camera_magic_banner_stub = 2131296625;
    public static final int camera_magic_cover_layout = 2131296626;
    public static final int camera_magic_emoji = 2131296627;
    public static final int camera_magic_emoji_btn = 2131296628;
    public static final int camera_magic_emoji_tv = 2131296629;
    public static final int camera_magic_picture_list = 2131296630;
    public static final int camera_magic_picture_list_album_item = 2131296631;
    public static final int camera_magic_picture_list_stub = 2131296632;
    public static final int camera_magic_swap_layout = 2131296633;
    public static final int camera_place_holder_indicator = 2131296634;
    public static final int camera_place_holder_tab_container = 2131296635;
    public static final int camera_place_holder_text = 2131296636;
    public static final int camera_place_holder_view_stub = 2131296637;
    public static final int camera_preview_layout = 2131296638;
    public static final int camera_shortcut_close_icon = 2131296639;
    public static final int camera_sidebar_layout = 2131296640;
    public static final int camera_sidebar_view_stub = 2131296641;
    public static final int camera_tab_scroll_container = 2131296642;
    public static final int camera_tab_scroll_group = 2131296643;
    public static final int camera_time_mode_group = 2131296644;
    public static final int camera_view_anim_layout_stub = 2131296645;
    public static final int cancel = 2131296646;
    /**
     * cancelButton, cancelGrade and cancelUpgradeBottom take 647 to 649 further down.
     * cancel_button takes 652 there too, sorting between cancel_btn and
     * cancel_create_kmoji_text_view because 't' precedes 'u'. cancelButton (647) and cancel_button
     * (652) are separate fields with separate values.
     */
    public static final int cancel_action = 2131296650;
    public static final int cancel_btn = 2131296651;
    public static final int cancel_create_kmoji_text_view = 2131296653;
    public static final int capture_btn_shadow = 2131296654;
    public static final int capture_finish_action_bar = 2131296655;
    public static final int capture_finish_layout = 2131296656;
    public static final int category_area = 2131296657;
    /**
     * 2131296658 is cbAgreement and 2131296661 is centerGravityButton, both declared below.
     * center, centerCrop, centerGravityButton and centerInside thus run 659 to 662 with one value
     * borrowed from the later run.
     */
    public static final int center = 2131296659;
    public static final int centerCrop = 2131296660;
    public static final int centerInside = 2131296662;
    public static final int center_handler = 2131296663;
    public static final int center_horizontal = 2131296664;
    public static final int center_vertical = 2131296665;
    public static final int chain = 2131296666;
    public static final int chains = 2131296667;
    /**
     * changeCover holds 2131296668 further down, between chains and change_speed_entry. The
     * capital 'C' sorts below the underscore.
     */
    public static final int change_speed_entry = 2131296669;
    public static final int change_speed_icon = 2131296670;
    public static final int change_speed_panel = 2131296671;
    public static final int channelAvatar = 2131296672;
    public static final int channelDesc = 2131296673;
    public static final int channelItem = 2131296674;
    /**
     * channelList (675), channelSpaceRight (677) and channelSpaceTop (678) are declared below.
     * That is why channelListContainer is 676 and channelSwitcher jumps to 679.
     */
    public static final int channelListContainer = 2131296676;
    public static final int channelSwitcher = 2131296679;
    public static final int channelTitle = 2131296680;
    public static final int chargeCount = 2131296681;
    public static final int chargeIconList = 2131296682;
    /**
     * Nine values, 2131296683 through 2131296691, sit between chargeIconList and check_multi_mode.
     * They run from chargeImage through checkContainer and are all declared further down.
     * checkContainer precedes this field because 'C' is lower than '_'.
     */
    public static final int check_multi_mode = 2131296692;
    public static final int check_multi_mode_container = 2131296693;
    /**
     * 2131296694 is checkbox, further down. The order check_multi_mode_container, checkbox,
     * checked follows the characters after "check": '_' (0x5F), then 'b', then 'e'.
     */
    public static final int checked = 2131296695;
    public static final int checked_iv = 2131296696;
    public static final int chip = 2131296697;
    public static final int chip_group = 2131296698;
    public static final int choice_circle = 2131296699;
    public static final int choice_circle_layout = 2131296700;
    public static final int choice_text = 2131296701;
    /**
     * The three chooseSchool names take 702 to 704 below, between choice_text (701) and
     * choose_image (705).
     */
    public static final int choose_image = 2131296705;
    public static final int chronometer = 2131296706;
    public static final int clean_publish_reedit_toast_cache = 2131296707;
    public static final int clean_smart_album_data = 2131296708;
    public static final int clean_text_cache = 2131296709;
    public static final int clear_button = 2131296710;
    public static final int clear_clip_entrance_bubble_show_count = 2131296711;
    public static final int clear_clip_panel_bubble_show_count = 2131296712;
    public static final int clear_cover_ratio_bubble = 2131296713;
    public static final int clear_effect_bubble = 2131296714;
    public static final int clear_filter = 2131296715;
    public static final int clear_local_album_download_bubble = 2131296716;
    public static final int clear_music_collect_bubble_click = 2131296717;
    public static final int clear_music_collect_bubble_show_count = 2131296718;
    public static final int clear_subtitle_bubble_show = 2131296719;
    public static final int clear_text = 2131296720;
    public static final int click_message_type = 2131296722;
    /**
     * clickBg holds 721 below. clipBoardContainer (724) and clipBoardText (725) sit between clip
     * and clip_duration_tv, so that field is 726.
     */
    public static final int clip = 2131296723;
    public static final int clip_duration_tv = 2131296726;
    public static final int clip_experiment_entry_arrow = 2131296727;
    public static final int clip_experiment_layout = 2131296728;
    public static final int clip_experiment_text = 2131296729;
    public static final int clip_fragment_container = 2131296730;
    public static final int clip_horizontal = 2131296731;
    public static final int clip_seek_bar = 2131296732;
    public static final int clip_seek_bar_fake = 2131296733;
    public static final int clip_tips_delete = 2131296734;
    public static final int clip_vertical = 2131296735;
    public static final int clock_icon = 2131296736;
    public static final int close = 2131296737;
    /**
     * closeButton (738) and closeFragment (739) are declared below, so close_back is 740 rather
     * than 738.
     */
    public static final int close_back = 2131296740;
    public static final int close_btn = 2131296741;
    public static final int close_icon = 2131296742;
    public static final int close_iv = 2131296743;
    public static final int cloud_music_list_container = 2131296744;
    public static final int collapse = 2131296745;
    public static final int collapseActionView = 2131296746;
    /**
     * collapseTitle (747) and collect (748) are declared below. After collectContainer, the values
     * 750 to 753 go to collectLayout, collectViewStub, collect_icon and collect_title. Those
     * precede collectionHolder (754) because 'L', 'V' and '_' all sort below 'i'.
     */
    public static final int collectContainer = 2131296749;
    public static final int collectionHolder = 2131296754;
    public static final int collectionNums = 2131296755;
    public static final int collectionText = 2131296756;
    public static final int collectionVideoHolder = 2131296757;
    public static final int collection_music_btn = 2131296758;
    public static final int collection_music_recycler_view = 2131296759;
    public static final int color_icon = 2131296760;
    public static final int color_label = 2131296761;
    public static final int color_list = 2131296762;
    public static final int comment = 2131296763;
    /**
     * Thirteen values inside the comment run belong to fields declared below: 767, 769, 773, 777
     * to 781, 787, 789, 792, 793 and 795. So each jump between neighbouring comment fields here
     * marks names sorted between them, such as commentClose at 767.
     */
    public static final int commentAuthorName = 2131296764;
    public static final int commentBubble = 2131296765;
    public static final int commentCell = 2131296766;
    public static final int commentCommentText = 2131296768;
    public static final int commentCover = 2131296770;
    public static final int commentDate = 2131296771;
    public static final int commentDesc = 2131296772;
    public static final int commentDivider = 2131296774;
    public static final int commentEmpty = 2131296775;
    public static final int commentHead = 2131296776;
    public static final int commentMore = 2131296782;
    public static final int commentMoreHolder = 2131296783;
    public static final int commentMoreLayout = 2131296784;
    public static final int commentNumberRedDot = 2131296785;
    public static final int commentQuote = 2131296786;
    public static final int commentRedDot = 2131296788;
    public static final int commentReply = 2131296790;
    public static final int commentRight = 2131296791;
    public static final int commentTime = 2131296794;
    public static final int commentUserName = 2131296796;
    public static final int configKey = 2131296797;
    /**
     * configManager (798), configSearch (800), configSearchClear (801), configView (804) and
     * confirmButton (805) are declared below. The two config search names, for example, fill the
     * step from configPolicy to configValue.
     */
    public static final int configPolicy = 2131296799;
    public static final int configValue = 2131296802;
    public static final int configValueJson = 2131296803;
    public static final int confirm_btn = 2131296806;
    public static final int confirm_button = 2131296807;
    public static final int confirm_iv = 2131296808;
    public static final int confirm_tv = 2131296809;
    /**
     * 2131296810, just below container_all, is container itself, declared further down. A bare
     * prefix sorts before every extension of it.
     */
    public static final int container_all = 2131296811;
    public static final int container_frame_layout = 2131296812;
    public static final int container_layout = 2131296813;
    public static final int container_other = 2131296814;
    /**
     * content and five content-prefixed names (contentContainer, contentFrameLayout,
     * contentLayout, contentPanel, contentPrivate) take 815 to 820 below. They all sort before
     * contentTitle at 821.
     */
    public static final int contentTitle = 2131296821;
    public static final int content_container = 2131296822;
    public static final int content_fragment = 2131296823;
    public static final int content_layout = 2131296824;
    public static final int content_tv = 2131296825;
    public static final int control = 2131296826;
    public static final int control_speed_layout = 2131296827;
    public static final int control_speed_stub = 2131296828;
    public static final int coordinator = 2131296829;
    /**
     * copyDid (830) precedes cos because 'p' is lower than 's', and count (832) precedes
     * count_down_combinant. Both are declared below. countdown_time then follows at 834 because
     * '_' is lower than 'd'.
     */
    public static final int cos = 2131296831;
    public static final int count_down_combinant = 2131296833;
    public static final int countdown_time = 2131296834;
    public static final int cover = 2131296835;
    public static final int coverContainer = 2131296836;
    public static final int coverLabel = 2131296837;
    /**
     * coverPanel holds 838 further down. creatorEnter, also further down, takes 857 between
     * cover_tv and crop_overlay.
     */
    public static final int coverView = 2131296839;
    public static final int cover_container = 2131296840;
    public static final int cover_crop_select = 2131296841;
    public static final int cover_decoration_editor_view = 2131296842;
    public static final int cover_image = 2131296843;
    public static final int cover_image_source = 2131296844;
    public static final int cover_image_view = 2131296845;
    public static final int cover_iv = 2131296846;
    public static final int cover_layout = 2131296847;
    public static final int cover_mask = 2131296848;
    public static final int cover_mode_switch = 2131296849;
    public static final int cover_radio_btn = 2131296850;
    public static final int cover_ratio_container = 2131296851;
    public static final int cover_ratio_recycler_view = 2131296852;
    public static final int cover_safe_area_layout = 2131296853;
    public static final int cover_safe_area_switch = 2131296854;
    public static final int cover_specification_entrance_image_view = 2131296855;
    public static final int cover_tv = 2131296856;
    public static final int crop_overlay = 2131296858;
    public static final int curr_music_layout = 2131296859;
    public static final int current_duration_tip = 2131296860;
    public static final int current_duration_tv = 2131296861;
    public static final int current_music_tip = 2131296862;
    public static final int current_progress_text = 2131296863;
    public static final int current_segment_duration_text_view = 2131296864;
    public static final int current_segment_speed_text_view = 2131296865;
    public static final int current_segment_speed_unselect_text_view = 2131296866;
    public static final int current_time_text_view = 2131296867;
    public static final int cursor = 2131296868;
    public static final int custom = 2131296869;
    public static final int customPanel = 2131296870;
    public static final int custom_title_area = 2131296871;
    public static final int cut = 2131296872;
    public static final int dark = 2131296873;
    public static final int dash_one = 2131296874;
    public static final int dash_three = 2131296875;
    public static final int dash_two = 2131296876;
    public static final int data = 2131296877;
    public static final int date_picker_actions = 2131296878;
    public static final int day = 2131296879;
    /**
     * debugLaboratory, debugNotifacation and debugPlayer take 880 to 882 below. The capitals after
     * "debug" place them before debug_info_stub at 883.
     */
    public static final int debug_info_stub = 2131296883;
    public static final int debug_info_tv = 2131296884;
    public static final int debug_text_view = 2131296885;
    public static final int decelerate = 2131296886;
    public static final int decelerateAndComplete = 2131296887;
    public static final int decor_content_parent = 2131296888;
    public static final int decoration_editor_view = 2131296889;
    public static final int decoration_recyclerview = 2131296890;
    public static final int defaultStrategy = 2131296891;
    public static final int default_activity_button = 2131296892;
    public static final int default_photo_movie_flag_container = 2131296893;
    public static final int default_photo_movie_flag_text = 2131296894;
    public static final int degree = 2131296895;
    public static final int delete = 2131296896;
    /**
     * Five values, 897 to 901, lie between delete and delete_btn: deleteAll, deleteButton,
     * deleteIM, deleteIcon and deleteTitle, declared below. deleteIM precedes deleteIcon because
     * 'M' (0x4D) is lower than 'c'.
     */
    public static final int delete_btn = 2131296902;
    public static final int delete_button = 2131296903;
    public static final int delete_img = 2131296904;
    public static final int delete_left_empty = 2131296905;
    public static final int delete_segment_btn = 2131296906;
    public static final int delete_text = 2131296907;
    public static final int deltaRelative = 2131296908;
    public static final int dependency_ordering = 2131296909;
    /**
     * desc itself is 910 and descSpot is 914, both below. description at 915 follows descSpot
     * because the capital 'S' sorts below lowercase 'r'.
     */
    public static final int descCharge = 2131296911;
    public static final int descComment = 2131296912;
    public static final int descContainer = 2131296913;
    public static final int description = 2131296915;
    public static final int description_group = 2131296916;
    public static final int design_bottom_sheet = 2131296917;
    public static final int design_menu_item_action_area = 2131296918;
    public static final int design_menu_item_action_area_stub = 2131296919;
    public static final int design_menu_item_text = 2131296920;
    public static final int design_navigation_view = 2131296921;
    public static final int detail = 2131296922;
    /**
     * Sixteen detail names declared below fill the steps around this field: 923–928 before
     * detailImage, 930–935 before detailText, and 937–940 before detail_divider.
     */
    public static final int detailImage = 2131296929;
    public static final int detailText = 2131296936;
    public static final int detail_divider = 2131296941;
    public static final int detail_flow_loading_failed_see_tips = 2131296942;
    public static final int detail_group = 2131296943;
    public static final int dialogItem = 2131296946;
    /**
     * dialogList (947), dialogSpace (948) and dialog_bg (949) are declared below. dialog_bg
     * precedes dialog_button because "bg" and "bu" differ at 'g' against 'u'.
     */
    public static final int dialog_button = 2131296950;
    public static final int dialog_item_main_text_layout = 2131296951;
    /**
     * didText (952) and digg (953) are declared below; "did" sorts before "dig", and digg is a
     * prefix of diggContainer.
     */
    public static final int diggContainer = 2131296954;
    public static final int dimFrame = 2131296955;
    public static final int dimensions = 2131296956;
    public static final int direct = 2131296957;
    public static final int dirty_lens_unlimited = 2131296958;
    public static final int disableHome = 2131296959;
    public static final int disablePostScroll = 2131296960;
    public static final int disableScroll = 2131296961;
    public static final int disable_mask = 2131296962;
    public static final int disable_parallel_shoot_button = 2131296963;
    /**
     * 2131296964, between disable_parallel_shoot_button and this field, is disagreeButton further
     * down. "disab", "disag" and "disc" sort in that order.
     */
    public static final int discern_panel_content = 2131296965;
    public static final int discern_panel_image = 2131296966;
    public static final int discern_panel_layout = 2131296967;
    public static final int discern_panel_title = 2131296968;
    public static final int discern_panel_view_stub = 2131296969;
    public static final int discoverContainer = 2131296970;
    public static final int discoveryBg = 2131296971;
    public static final int discoveryTitle = 2131296973;
    public static final int disk_image = 2131296974;
    public static final int divide_dot = 2131296975;
    /**
     * divider, with 2131296976, is the last field of the initialized run near the end. Right after
     * dot_view come three blank finals whose values arrive from the static block.
     */
    public static final int dot_view = 2131296977;
    /**
     * A blank final: no value here, and the static block sets it to 2131296978. With the next two
     * it fills 978 to 980, between dot_view (977) and download_btn (981). Not being a constant
     * expression, it can't serve as a switch case label, and it is read from the field at run time
     * rather than inlined. Java fails compilation if the static block leaves it unassigned or
     * assigns it twice.
     */
    public static final int downloadContent;
    public static final int downloadIcon;
    public static final int downloadProgress;
    public static final int download_btn = 2131296981;
    public static final int download_cancel = 2131296982;
    public static final int download_control = 2131296983;
    public static final int download_control_background = 2131296984;
    public static final int download_control_text = 2131296985;
    public static final int download_detail = 2131296986;
    public static final int download_entrance = 2131296987;
    public static final int download_icon = 2131296988;
    public static final int download_info_progress = 2131296989;
    public static final int download_name = 2131296990;
    public static final int download_percent = 2131296991;
    public static final int download_progress = 2131296992;
    public static final int download_progressbar = 2131296993;
    public static final int download_retry = 2131296994;
    public static final int download_status = 2131296995;
    public static final int draft_jump_shoot_flag_container = 2131296996;
    public static final int draft_jump_shoot_flag_text = 2131296997;
    public static final int dragDown = 2131296998;
    public static final int dragEnd = 2131296999;
    public static final int dragLeft = 2131297000;
    public static final int dragRight = 2131297001;
    public static final int dragStart = 2131297002;
    public static final int dragUp = 2131297003;
    public static final int drag_handle = 2131297004;
    public static final int drawerLayout = 2131297005;
    public static final int drop = 2131297006;
    public static final int dropdown_menu = 2131297007;
    public static final int dump_info = 2131297008;
    public static final int duration = 2131297009;
    /**
     * durationText and durationTextBig get 2131297010 and 2131297011 in the static block. That
     * places them between duration at 1009 and duration_too_long_tip at 1012.
     */
    public static final int durationText;
    public static final int durationTextBig;
    public static final int duration_too_long_tip = 2131297012;
    public static final int easeIn = 2131297013;
    public static final int easeInOut = 2131297014;
    public static final int easeOut = 2131297015;
    public static final int edit = 2131297016;
    /**
     * The edit-prefixed names up to editView cover 2131297017 through 2131297049, thirty-three
     * values. Three of them carry literals (editHeader, editIntroduction, editNickName), and the
     * other thirty are assigned in the static block. Adding a name here means choosing a value in
     * this range and, for a blank final, adding its assignment below as well.
     */
    public static final int editAccountId;
    public static final int editBack;
    public static final int editBar;
    public static final int editBirth;
    public static final int editBugContentCondition;
    public static final int editBugContentExcept;
    public static final int editBugContentExtra;
    public static final int editBugContentPath;
    public static final int editBugFindStage;
    public static final int editBugTitle;
    public static final int editButton;
    public static final int editCancel;
    public static final int editContent;
    public static final int editExecutor;
    public static final int editFinish;
    public static final int editGender;
    public static final int editHeadAdd;
    public static final int editHeadImage;
    /**
     * editHeader is a constant variable, so other classes compiled against it hold the number
     * 2131297035 in their own bytecode. Its neighbours editHeadImage (1034) and editHlgId (1036)
     * are blank finals read from this class at run time. Changing this literal without recompiling
     * those callers would leave them with the old number.
     */
    public static final int editHeader = 2131297035;
    public static final int editHlgId;
    public static final int editIntroduction = 2131297037;
    public static final int editName;
    public static final int editNickName = 2131297039;
    public static final int editPanel;
    public static final int editPassport;
    public static final int editPhone;
    public static final int editRecurrenceProbability;
    public static final int editRegion;
    public static final int editSection;
    public static final int editSms;
    public static final int editSmsCode;
    public static final int editType;
    public static final int editView;
    public static final int edit_bottom_mask = 2131297050;
    public static final int edit_btn = 2131297051;
    public static final int edit_btn_error = 2131297052;
    public static final int edit_change = 2131297053;
    public static final int edit_effect = 2131297054;
    public static final int edit_expand_title = 2131297055;
    public static final int edit_kmoji = 2131297056;
    public static final int edit_kmoji_stub = 2131297057;
    public static final int edit_preview_play_control_progress_text_container = 2131297058;
    public static final int edit_query = 2131297059;
    public static final int edit_record_btn = 2131297060;
    public static final int edit_record_divider_line = 2131297061;
    public static final int edit_tab_container = 2131297062;
    public static final int edit_tab_mask = 2131297063;
    public static final int edit_tip_vs = 2131297064;
    public static final int edit_volume = 2131297065;
    public static final int editor = 2131297066;
    public static final int editor_activity_root = 2131297067;
    public static final int editor_benchmark_result_layout = 2131297068;
    public static final int editor_benchmark_result_textview = 2131297069;
    public static final int editor_container = 2131297070;
    public static final int editor_decoration_container = 2131297071;
    public static final int editor_force_encode = 2131297072;
    public static final int editor_force_encode_arrow = 2131297073;
    public static final int editor_force_encode_text = 2131297074;
    public static final int editor_item_log_id = 2131297075;
    public static final int editor_player_view_debug_info_enable_switch = 2131297076;
    public static final int editor_sdk_cover = 2131297077;
    public static final int editor_sdk_player = 2131297078;
    public static final int editor_segment_container = 2131297079;
    public static final int editor_timeline = 2131297080;
    /**
     * editpriorities comes after every other edit name because the characters after "edit" order
     * as 'V' (0x56), then '_' (0x5F), then 'o', then 'p'. Its static-block value 2131297081 sits
     * between editor_timeline (1080) and effects_tabs_container (1082).
     */
    public static final int editpriorities;
    public static final int effects_tabs_container = 2131297082;
    public static final int elite = 2131297083;
    /**
     * emojiAnim (1084) and emojiAnimation (1085) are blank finals set in the static block.
     * emojiContainer (1086) carries its literal, so the three stay consecutive across two kinds of
     * declaration.
     */
    public static final int emojiAnim;
    public static final int emojiAnimation;
    public static final int emojiContainer = 2131297086;
    public static final int emoji_good = 2131297087;
    public static final int emoji_heart = 2131297088;
    public static final int emoji_sad = 2131297089;
    public static final int emotion_button = 2131297090;
    public static final int emotions = 2131297091;
    public static final int empty = 2131297092;
    /**
     * Six of the empty-prefixed names here are blank finals with values between 2131297093 and
     * 2131297102. The four emptyCharge names carry literals 1095 to 1098 in the middle of them.
     */
    public static final int emptyBgImage;
    public static final int emptyButton;
    public static final int emptyChargeContent = 2131297095;
    public static final int emptyChargeLayout = 2131297096;
    public static final int emptyChargeText = 2131297097;
    public static final int emptyChargeType = 2131297098;
    public static final int emptyImage;
    public static final int emptyImageStub;
    public static final int emptyText;
    public static final int emptyView;
    public static final int empty_media_duration = 2131297103;
    public static final int empty_text = 2131297104;
    public static final int enable_album_draft_import = 2131297105;
    public static final int enable_beauty_v4_switch = 2131297106;
    public static final int enable_body_slimming_switch = 2131297107;
    public static final int enable_bubble_library = 2131297108;
    public static final int enable_bubble_library_arrow = 2131297109;
    public static final int enable_bubble_library_text = 2131297110;
    public static final int enable_bubble_library_textview = 2131297111;
    public static final int enable_cover_guide_tip_switch = 2131297112;
    public static final int enable_cover_ratio = 2131297113;
    public static final int enable_crop_cover = 2131297114;
    public static final int enable_crop_ratio = 2131297115;
    public static final int enable_default_tab_long_pic_AB = 2131297116;
    public static final int enable_default_tab_long_pic_arrow = 2131297117;
    public static final int enable_default_tab_long_pic_text = 2131297118;
    public static final int enable_default_tab_long_pic_textview = 2131297119;
    public static final int enable_force_magic_panel_use_latest_data = 2131297120;
    public static final int enable_ks_performance_optimizing = 2131297121;
    public static final int enable_kuaishan_entrance_bubble_clear = 2131297122;
    public static final int enable_kuaishan_entrance_move_down = 2131297123;
    public static final int enable_kuaishan_entrance_tab_anim_count = 2131297124;
    public static final int enable_kuaishan_entrance_tab_icon_count = 2131297125;
    public static final int enable_kuaishan_page_revision = 2131297126;
    public static final int enable_local_album_simplify = 2131297127;
    public static final int enable_local_watermark_switch = 2131297128;
    public static final int enable_magic_face_pre_download_switch = 2131297129;
    public static final int enable_merge_edit_post = 2131297130;
    public static final int enable_merge_edit_post_arrow = 2131297131;
    public static final int enable_merge_edit_post_text = 2131297132;
    public static final int enable_merge_edit_post_textview = 2131297133;
    public static final int enable_new_record_btn = 2131297134;
    public static final int enable_photo_movie_export_1080p_switch = 2131297135;
    public static final int enable_photo_movie_ks_theme = 2131297136;
    public static final int enable_pic_tab_new_order = 2131297137;
    public static final int enable_set_rickon_gateway_addr = 2131297138;
    public static final int enable_slide_up_album = 2131297139;
    public static final int enable_style_show = 2131297140;
    public static final int enable_voice_revealed = 2131297141;
    public static final int encode_end_toast = 2131297142;
    public static final int encounterProblem;
    /**
     * end is 2131297144, 877 above END in the opening run. end_padder at 1145 follows by the
     * prefix rule.
     */
    public static final int end = 2131297144;
    public static final int end_padder = 2131297145;
    public static final int endingSpace;
    public static final int enterAlways = 2131297147;
    public static final int enterAlwaysCollapsed = 2131297148;
    public static final int enterIcon = 2131297149;
    public static final int enter_btn = 2131297150;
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
    public static final int epoxy_model_group_child_container = 2131297161;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131297162;
    public static final int epoxy_saved_view_style = 2131297163;
    public static final int epoxy_touch_helper_selection_status = 2131297164;
    public static final int epoxy_visibility_tracker = 2131297165;
    /**
     * errorContainer (1166), errorView (1169) and errorWatcher (1170) get their values in the
     * static block. error_view at the very end copies R.id, so errorView and error_view are
     * separate fields.
     */
    public static final int errorContainer;
    public static final int errorDetail = 2131297167;
    public static final int errorTime = 2131297168;
    public static final int errorView;
    public static final int errorWatcher;
    public static final int error_layout = 2131297171;
    public static final int error_retry_layout = 2131297172;
    public static final int et_content = 2131297173;
    public static final int executorLayout = 2131297174;
    public static final int exitUntilCollapsed = 2131297175;
    public static final int expandHolder = 2131297176;
    public static final int expand_activities_button = 2131297177;
    public static final int expanded_menu = 2131297178;
    public static final int exploreDot = 2131297179;
    public static final int exploreIcon;
    public static final int exploreText;
    public static final int extra_component_container = 2131297182;
    public static final int face_magic_effect_btn = 2131297183;
    public static final int face_magic_effect_recyclerview = 2131297184;
    public static final int fade = 2131297185;
    public static final int fading_edge_container = 2131297186;
    public static final int fanLayout = 2131297187;
    public static final int fans = 2131297188;
    public static final int fansBack;
    public static final int fansFollowsRecycleView;
    public static final int favorite_btn = 2131297191;
    public static final int favorite_layout = 2131297192;
    public static final int feedBaseNestedScroll;
    public static final int feedLabel;
    public static final int feedLayout;
    public static final int feedListContainer;
    /**
     * feedbackAndroid and feedbackIOS get 2131297197 and 2131297199 in the static block.
     * feedbackIos, declared at the end from R.id, differs from feedbackIOS only in case, so it is
     * a separate field.
     */
    public static final int feedbackAndroid;
    public static final int feedbackContainer = 2131297198;
    public static final int feedbackIOS;
    public static final int feedbackServer;
    public static final int feedbackWeb;
    public static final int feedback_btn;
    public static final int feedback_bug_find_stage_title;
    public static final int feedback_bug_recurrence_probability;
    public static final int feedlistFrameLayout;
    public static final int file_info_label = 2131297206;
    public static final int file_modify_time = 2131297207;
    public static final int file_name = 2131297208;
    public static final int file_size = 2131297209;
    public static final int fill = 2131297210;
    public static final int fill_horizontal = 2131297211;
/**
 * Generated resource ids for views and layout attributes.
 */
  public static final int fill_layout = 2131297212;
  public static final int fill_vertical = 2131297213;
  public static final int fill_view = 2131297214;
  public static final int filled = 2131297215;
  /**
   * filterButton (1216) and filterGalleryView (1217) are blank finals. They fill the step between
   * filled (1215) and filterImage (1218).
   */
  public static final int filterButton;
  public static final int filterGalleryView;
  public static final int filterImage = 2131297218;
  public static final int filterLayout = 2131297219;
  public static final int filterList;
  public static final int filterName;
  /**
   * filter_P sorts before filter_a because 'P' (0x50) is lower than 'a' (0x61), so the capitalised
   * filter names lead the filter_ group. They take 2131297222 onward.
   */
  public static final int filter_PARI_01 = 2131297222;
  public static final int filter_PARI_02 = 2131297223;
  public static final int filter_PARI_03 = 2131297224;
  /**
   * The suffix jumps from 03 to 07, but the value only steps from 1224 to 1225. Values count names
   * in order, not the numbers inside the names.
   */
  public static final int filter_PARI_07 = 2131297225;
  public static final int filter_PARI_08 = 2131297226;
  public static final int filter_animate_image = 2131297227;
  public static final int filter_animate_image_layout = 2131297228;
  public static final int filter_bfeiyan = 2131297229;
  public static final int filter_bqingxi = 2131297230;
  public static final int filter_bweiguang = 2131297231;
  public static final int filter_byinghua = 2131297232;
  public static final int filter_byum1 = 2131297233;
  public static final int filter_byum2 = 2131297234;
  public static final int filter_chip = 2131297235;
  public static final int filter_chuxue10 = 2131297236;
  public static final int filter_colorowsuc01 = 2131297237;
  public static final int filter_daoyu = 2131297238;
  public static final int filter_divider_view = 2131297239;
  public static final int filter_double_seek_bar = 2131297240;
  public static final int filter_double_seek_bar_layout = 2131297241;
  public static final int filter_double_seek_bar_stub = 2131297242;
  public static final int filter_enhance = 2131297243;
  public static final int filter_fling_layout = 2131297244;
  public static final int filter_group_name_container = 2131297245;
  public static final int filter_group_names = 2131297246;
  public static final int filter_haifeng = 2131297247;
  public static final int filter_huarui3 = 2131297248;
  public static final int filter_interphoto_stillness = 2131297249;
  public static final int filter_item_list = 2131297250;
  public static final int filter_list_view = 2131297251;
  public static final int filter_name = 2131297252;
  public static final int filter_name_container = 2131297253;
  public static final int filter_none = 2131297254;
  public static final int filter_qiaokeli8 = 2131297255;
  public static final int filter_qingchen = 2131297256;
  public static final int filter_qingning7 = 2131297257;
  public static final int filter_radio_btn = 2131297258;
  public static final int filter_ruddy_text = 2131297259;
  public static final int filter_seek_bar = 2131297260;
  public static final int filter_senxi6 = 2131297261;
  public static final int filter_shancha = 2131297262;
  public static final int filter_shaonv2 = 2131297263;
  public static final int filter_shuiguang4 = 2131297264;
  public static final int filter_subname = 2131297265;
  public static final int filter_sundae = 2131297266;
  public static final int filter_text_name = 2131297267;
  public static final int filter_text_type = 2131297268;
  public static final int filter_tianmei1 = 2131297269;
  public static final int filter_time = 2131297270;
  public static final int filter_tips_container = 2131297271;
  public static final int filter_vueb2 = 2131297272;
  public static final int filter_vuef1 = 2131297273;
  public static final int filter_vuel3 = 2131297274;
  public static final int filter_vues1 = 2131297275;
  public static final int filter_wenyi9 = 2131297276;
  public static final int filter_xiyan5 = 2131297277;
  public static final int filter_yishan_luoji = 2131297278;
  public static final int filter_yishan_tanxiangshan = 2131297279;
  public static final int fine_tuning_bubble_clear = 2131297280;
  public static final int fine_tuning_changed_flag = 2131297281;
  public static final int fine_tuning_clear_last_param = 2131297282;
  public static final int fine_tuning_origin_photo = 2131297283;
  public static final int fine_tuning_param_icon = 2131297284;
  public static final int fine_tuning_param_icon_container = 2131297285;
  public static final int fine_tuning_param_text = 2131297286;
  public static final int fine_tuning_recycler_view = 2131297287;
  public static final int fine_tuning_seek_bar = 2131297288;
  public static final int finish = 2131297289;
  public static final int finish_btn_guideline = 2131297290;
  public static final int finish_button = 2131297291;
  public static final int finish_button_slide = 2131297292;
  public static final int finish_button_wrapper = 2131297293;
  public static final int finish_record_btn = 2131297294;
  public static final int finish_record_layout = 2131297295;
  /**
   * firstAvatar and firstDesc are blank finals given 2131297296 and 2131297297. They sit ahead of
   * first_frame at 1298 because capitals sort below the underscore.
   */
  public static final int firstAvatar;
  public static final int firstDesc;
  public static final int first_frame = 2131297298;
  public static final int fitBottomStart = 2131297299;
  public static final int fitCenter = 2131297300;
  public static final int fitEnd = 2131297301;
  public static final int fitStart = 2131297302;
  public static final int fitToContents = 2131297303;
  public static final int fitXY = 2131297304;
  public static final int fixed = 2131297305;
  public static final int fl_add_segment_container = 2131297306;
  public static final int fl_dialog_root = 2131297307;
  public static final int fl_download_root = 2131297308;
  public static final int fl_edit_subtitle_action_root = 2131297309;
  public static final int fl_hodor_content = 2131297310;
  public static final int fl_item_container = 2131297311;
  public static final int fl_magic_clear_container = 2131297312;
  public static final int fl_options_container = 2131297313;
  public static final int fl_place_holder = 2131297314;
  public static final int fl_progressbar_container = 2131297315;
  public static final int fl_range_container = 2131297316;
  public static final int fl_status_container = 2131297317;
  public static final int fl_version_info_container = 2131297318;
  public static final int flag_iv = 2131297319;
  public static final int flash_effect_v = 2131297320;
  public static final int flip = 2131297321;
  /**
   * flowLayout and the six blank finals after it get 2131297322 through 2131297328 in the static
   * block. The one that follows carries its literal 2131297329, so the run is contiguous across
   * both forms.
   */
  public static final int flowLayout;
  public static final int flutterGitBranchText;
  public static final int flutterGitShaText;
  public static final int flutterProxyIp;
  public static final int flutterProxyPort;
  public static final int flutterProxySetting;
  public static final int flutterProxySwitch;
  public static final int flutterRoot = 2131297329;
  public static final int focusCrop = 2131297330;
  public static final int focus_magic_panel_show_bubble = 2131297331;
  public static final int focus_trick_view = 2131297332;
  public static final int foldable_collapse = 2131297333;
  public static final int foldable_text = 2131297334;
  /**
   * follow and the seven follow names after it are blank finals with 2131297335 to 2131297342.
   * follow_button carries 1343 directly and comes last, because '_' is above every capital.
   */
  public static final int follow;
  public static final int followButton;
  public static final int followDot;
  public static final int followIcon;
  public static final int followLottie;
  public static final int followTab;
  public static final int followText;
  public static final int followTitle;
  public static final int follow_button = 2131297343;
  public static final int follow_icon = 2131297344;
  public static final int follow_relation = 2131297345;
  public static final int follow_shoot_foreground_sample_view = 2131297346;
  public static final int follow_shoot_sample_view_stub = 2131297347;
  public static final int follow_shoot_use_sample_btn = 2131297348;
  public static final int follow_shoot_use_sample_btn_layout = 2131297349;
  public static final int follow_shoot_use_sample_btn_layout_stub = 2131297350;
  public static final int follow_shoot_use_sample_btn_pre = 2131297351;
  public static final int follow_shoot_use_sample_tv = 2131297352;
  public static final int follow_text = 2131297353;
  public static final int follower_layout = 2131297354;
  public static final int font_rv = 2131297355;
  public static final int footLayout = 2131297356;
  public static final int footer = 2131297357;
  public static final int footer_divider = 2131297358;
  public static final int forceClose = 2131297359;
  public static final int forceOpen = 2131297360;
  public static final int force_get_benchmark_result = 2131297361;
  public static final int force_mediacodec = 2131297362;
  public static final int force_mediacodec_entry_arrow = 2131297363;
  public static final int force_mediacodec_text = 2131297364;
  public static final int force_sdcard_model = 2131297365;
  public static final int force_sdcard_model_switch = 2131297366;
  public static final int force_use_hardware_encode = 2131297367;
  public static final int force_use_software_encode = 2131297368;
  public static final int foreground = 2131297369;
  public static final int forever = 2131297370;
  public static final int forward_banner = 2131297371;
  public static final int forward_banner_flex = 2131297372;
  public static final int forward_banner_lithoView = 2131297373;
  public static final int fragmentMeContainer = 2131297374;
  public static final int fragment_container = 2131297375;
  public static final int fragment_container_view_tag = 2131297376;
  public static final int fragment_root = 2131297377;
  public static final int frameContent = 2131297378;
  public static final int frame_adjust_content = 2131297379;
  public static final int frame_adjust_entrance = 2131297380;
  public static final int frame_adjust_recycler = 2131297381;
  public static final int frame_delete_shadow = 2131297382;
  public static final int frame_outline = 2131297383;
  public static final int frame_panel_list = 2131297384;
  public static final int frame_panel_list_item = 2131297385;
  public static final int frame_panel_list_item_text = 2131297386;
  public static final int frame_view = 2131297387;
  public static final int fromServer = 2131297388;
  /**
   * fullScreen is a blank final set to 2131297389. It fills the step between fromServer (1388) and
   * full_screen_fragment_container (1390).
   */
  public static final int fullScreen;
  public static final int full_screen_fragment_container = 2131297390;
  public static final int full_screen_water_mark_view = 2131297391;
  public static final int full_video_btn = 2131297392;
  public static final int gallery = 2131297393;
  public static final int gallery_music_preview = 2131297394;
  public static final int gallery_voice_preview = 2131297395;
  public static final int gender = 2131297396;
  public static final int ghost_view = 2131297397;
  public static final int ghost_view_holder = 2131297398;
  /**
   * gitBranchText and gitShaText receive 2131297399 and 2131297400 in the static block, between
   * ghost_view_holder (1398) and glide_custom_view_target_tag (1401).
   */
  public static final int gitBranchText;
  public static final int gitShaText;
  public static final int glide_custom_view_target_tag = 2131297401;
  public static final int go_to_create_kmoji_text_view = 2131297402;
  public static final int go_to_music_lib_button = 2131297403;
  public static final int go_to_share_btn = 2131297404;
  public static final int gone = 2131297405;
  public static final int gotoAuthorRank = 2131297406;
  public static final int gpFollowButton = 2131297407;
  public static final int gpsButton = 2131297408;
  public static final int gradeButton;
  public static final int gradient = 2131297410;
  public static final int gradientChatBg;
  public static final int graduation = 2131297412;
  public static final int grant_album_permission_btn = 2131297413;
  public static final int grant_camera_permission_btn = 2131297414;
  public static final int grant_permission_hint_view = 2131297415;
  public static final int grant_record_all_permission_btn = 2131297416;
  public static final int grant_record_audio_permission_btn = 2131297417;
  public static final int graph = 2131297418;
  public static final int graph_wrap = 2131297419;
  public static final int gray = 2131297420;
  public static final int gray_dark = 2131297421;
  public static final int gray_light = 2131297422;
  public static final int grid = 2131297423;
  /**
   * The first nine group names are blank finals with 2131297424 to 2131297432. The five groupItem
   * names then carry literals 1433 to 1437, and the seven from groupList on return to blank finals
   * with 1438 to 1444. Which kind a name is has no bearing on its value.
   */
  public static final int groupAvatar;
  public static final int groupBack;
  public static final int groupBg;
  public static final int groupDelete;
  public static final int groupDes;
  public static final int groupFeedLayout;
  public static final int groupHeadBg;
  public static final int groupHeadGradient;
  public static final int groupIcon;
  public static final int groupItemFooterLayout = 2131297433;
  public static final int groupItemIvHead = 2131297434;
  public static final int groupItemLayout = 2131297435;
  public static final int groupItemTvDesc = 2131297436;
  public static final int groupItemTvTitle = 2131297437;
  public static final int groupList;
  public static final int groupMore;
  public static final int groupNameText;
  public static final int groupRecycleView;
  public static final int groupSendButton;
  public static final int groupTitle;
  public static final int groupTopTabLayout;
  public static final int group_divider = 2131297445;
  public static final int group_name = 2131297446;
  public static final int grouping = 2131297447;
  public static final int groups = 2131297448;
  /**
   * The guide-prefixed names alternate between the two forms. Eight blank finals cover 1449 to
   * 1456; guideTvBirth (1457), guideTvDesc (1460) and guideTvSex (1465) carry literals; the rest
   * up to guideTvYearDesc (1467) are assigned in the static block.
   */
  public static final int guideClickContainer;
  public static final int guideContainer;
  public static final int guideEtName;
  public static final int guideIvFemale;
  public static final int guideIvMale;
  public static final int guideIvPhoto;
  public static final int guideIvPhotoSelected;
  public static final int guideTipText;
  public static final int guideTvBirth = 2131297457;
  public static final int guideTvDay;
  public static final int guideTvDayDesc;
  public static final int guideTvDesc = 2131297460;
  public static final int guideTvFemale;
  public static final int guideTvMale;
  public static final int guideTvMonth;
  public static final int guideTvMonthDesc;
  public static final int guideTvSex = 2131297465;
  public static final int guideTvYear;
  public static final int guideTvYearDesc;
  public static final int guide_channel = 2131297468;
  public static final int guide_check_btn = 2131297469;
  public static final int guide_feed = 2131297470;
  public static final int guide_line = 2131297471;
  public static final int guide_message = 2131297472;
  public static final int guide_message_panel = 2131297473;
  public static final int guide_multi_video = 2131297474;
  public static final int guide_screen = 2131297475;
  public static final int guideline = 2131297476;
  public static final int h5Container = 2131297477;
  public static final int h5Support;
  public static final int handler_view = 2131297479;
  public static final int hardware = 2131297480;
  public static final int hashTag = 2131297481;
  /**
   * In the hashTag run, blank finals and literal fields share one sequence. For example,
   * hashTagBarLayout (1483, static block), hashTagButton (1484, literal) and hashTagCancel (1485,
   * static block) are consecutive.
   */
  public static final int hashTagAvatar;
  public static final int hashTagBarLayout;
  public static final int hashTagButton = 2131297484;
  public static final int hashTagCancel;
  public static final int hashTagDesc = 2131297486;
  public static final int hashTagFollow = 2131297487;
  public static final int hashTagFragmentContainer = 2131297488;
  public static final int hashTagHeatTitle;
  public static final int hashTagHot;
  public static final int hashTagIcon;
  public static final int hashTagImage = 2131297492;
  public static final int hashTagItemLayout = 2131297493;
  public static final int hashTagLayout = 2131297494;
  public static final int hashTagList;
  public static final int hashTagName;
  public static final int hashTagRecyclerView = 2131297497;
  public static final int hashTagSearchEditText;
  public static final int hashTagText = 2131297499;
  /**
   * hashtag (2131297500) follows hashTagText (1499) because 't' (0x74) sorts above 'T' (0x54).
   * hashTag names and hashtag names are unrelated spellings, each with its own value.
   */
  public static final int hashtag = 2131297500;
  public static final int hashtagHeadImage;
  public static final int hashtagMore = 2131297502;
  public static final int hashtagRecommendLayout;
  public static final int hashtagTitle;
  public static final int hashtagTitleCount;
  public static final int hashtag_recommend_title = 2131297506;
  public static final int hd_switch_layout_stub = 2131297507;
  public static final int hd_switch_view = 2131297508;
  public static final int head1 = 2131297509;
  public static final int head2 = 2131297510;
  public static final int head3 = 2131297511;
  public static final int headBadgeView = 2131297512;
  /**
   * headContainer through headImage are five blank finals, 1513 to 1517. header at 1518 follows
   * them because the capitals after "head" sort below 'e'.
   */
  public static final int headContainer;
  public static final int headGroupHot;
  public static final int headGroupName;
  public static final int headIcon;
  public static final int headImage;
  public static final int header = 2131297518;
  public static final int headerLayout = 2131297519;
  public static final int headerPager;
  public static final int headlocationHot;
  public static final int headlocationName;
  public static final int heat = 2131297523;
  public static final int heatAndMember = 2131297524;
  public static final int height = 2131297525;
  public static final int hideable = 2131297526;
  public static final int hint_tv_one = 2131297527;
  public static final int hint_tv_two = 2131297528;
  public static final int historyLayout;
  public static final int history_container = 2131297530;
  public static final int history_icon = 2131297531;
  public static final int history_name = 2131297532;
  public static final int hms_message_text = 2131297533;
  public static final int hms_progress_bar = 2131297534;
  public static final int hms_progress_text = 2131297535;
  public static final int hodor_config_panel = 2131297536;
  public static final int hodor_debug_info = 2131297537;
  public static final int hodor_debug_info_basic_info = 2131297538;
  public static final int hodor_debug_info_network_monitor = 2131297539;
  public static final int hodor_debug_info_queue_monitor = 2131297540;
  public static final int hodor_debug_info_switch = 2131297541;
  public static final int hodor_debug_info_view = 2131297542;
  public static final int holder_view = 2131297543;
  public static final int home = 2131297544;
  public static final int homeAsUp = 2131297545;
  public static final int homeDot = 2131297546;
  public static final int homeIcon;
  public static final int homeText;
  public static final int home_sliding_menu_layout = 2131297549;
  public static final int home_story_avatar_anim = 2131297550;
  public static final int honorRequest = 2131297551;
  public static final int horizon_auto_picker_recycler = 2131297552;
  public static final int horizontal = 2131297553;
  public static final int horizontalVideoContainer = 2131297554;
  public static final int horizontalVideoContent;
  public static final int horizontal_divider = 2131297556;
  public static final int hot_words = 2131297557;
  public static final int hour = 2131297558;
  /**
   * The six ic*Array names are blank finals with 2131297559 to 2131297564. ic_use_sound then
   * carries 1565, and icon, another blank final, takes 1566 because '_' sorts below 'o'.
   */
  public static final int icBirthdayArray;
  public static final int icContentArray;
  public static final int icNickArray;
  public static final int icRegionArray;
  public static final int icSchoolArray;
  public static final int icSexArray;
  public static final int ic_use_sound = 2131297565;
  public static final int icon;
  public static final int icon_enhance_layout = 2131297567;
  public static final int icon_group = 2131297568;
  public static final int icon_only = 2131297569;
  public static final int icon_pause = 2131297570;
  public static final int icon_record = 2131297571;
  public static final int identify_center_circle_view = 2131297572;
  public static final int identify_circle = 2131297573;
  public static final int identify_download_retry = 2131297574;
  public static final int identify_shoot_prompt = 2131297575;
  public static final int ifRoom = 2131297576;
  public static final int ignore = 2131297577;
  public static final int ignoreRequest = 2131297578;
  public static final int imAggregateHeadImg = 2131297579;
  public static final int imAggregateHeadLayout = 2131297580;
  public static final int imAggregateHeadTitle = 2131297581;
  public static final int imAllHeadImg = 2131297582;
  public static final int imAllHeadLayout = 2131297583;
  public static final int imAllHeadTitle = 2131297584;
  public static final int imHeadImg = 2131297585;
  public static final int imHeadLayout = 2131297586;
  public static final int imHeadRecyclerView = 2131297587;
  public static final int imHeadTitle = 2131297588;
  public static final int image = 2131297589;
  public static final int imageEditBar = 2131297590;
  public static final int imageFilterBar = 2131297591;
  public static final int imageIcon = 2131297592;
  public static final int imageList = 2131297593;
  /**
   * imageNumber, imagePager and imageRecyclerView get 2131297594 to 2131297596 from the static
   * block. They land between imageList (1593) and imageToolsBar (1597).
   */
  public static final int imageNumber;
  public static final int imagePager;
  public static final int imageRecyclerView;
  public static final int imageToolsBar = 2131297597;
  public static final int imageView = 2131297598;
  public static final int image_cut = 2131297599;
  public static final int image_delete = 2131297600;
  public static final int image_editor = 2131297601;
  public static final int image_mark = 2131297602;
  public static final int image_reload_runnable = 2131297603;
  public static final int image_reverse = 2131297604;
  public static final int image_reverse_cancel = 2131297605;
  public static final int image_reverse_layout = 2131297606;
  public static final int image_view = 2131297607;
  public static final int image_wrapper = 2131297608;
  public static final int img_close = 2131297609;
  public static final int imgroup_in_share_page_v2 = 2131297610;
  public static final int imitation_timer_mask_stub = 2131297611;
  public static final int immersion_fits_layout_overlap = 2131297612;
  public static final int immersion_navigation_bar_view = 2131297613;
  public static final int immersion_status_bar_view = 2131297614;
  public static final int important = 2131297615;
  public static final int inappropriate = 2131297616;
  public static final int index = 2131297617;
  public static final int indicator = 2131297618;
  public static final int indicator_new = 2131297619;
  public static final int info = 2131297620;
  public static final int info_text_container = 2131297621;
  /**
   * The three informationGuide names are blank finals with 2131297622 to 2131297624, placed
   * between info_text_container (1621) and inner_button_album_container (1625).
   */
  public static final int informationGuideBack;
  public static final int informationGuideButton;
  public static final int informationGuideJump;
  public static final int inner_button_album_container = 2131297625;
  public static final int inner_oval = 2131297626;
  public static final int inner_oval_bg = 2131297627;
  public static final int inner_ring = 2131297628;
  public static final int input = 2131297629;
  /**
   * inputComment, inputFragmentContainer, inputText, inputVideoTitle and inputView are blank
   * finals. Their values 1630, 1634, 1636, 1638 and 1639 interleave with the literal-valued input
   * names around them.
   */
  public static final int inputComment;
  public static final int inputContainer = 2131297631;
  public static final int inputExtractAccessories = 2131297632;
  public static final int inputExtractAction = 2131297633;
  public static final int inputFragmentContainer;
  public static final int inputLayout = 2131297635;
  public static final int inputText;
  public static final int inputTextContainer = 2131297637;
  public static final int inputVideoTitle;
  public static final int inputView;
  public static final int insertText = 2131297640;
  public static final int insertTextGuide = 2131297641;
  public static final int inside_editor_hint = 2131297642;
  public static final int inside_panel = 2131297643;
  public static final int intelligent_identify_btn = 2131297644;
  public static final int intelligent_identify_btn_stub = 2131297645;
  public static final int intelligent_identify_container = 2131297646;
  public static final int intelligent_identify_refresh_button = 2131297647;
  public static final int intelligent_identify_stub = 2131297648;
  public static final int intelligent_toast_layout = 2131297649;
  public static final int intelligent_toast_sub_text = 2131297650;
  public static final int intelligent_toast_text = 2131297651;
  public static final int intelligent_view_tag_move_y = 2131297652;
  public static final int intensity_seekbar = 2131297653;
  public static final int intercept_view = 2131297654;
  public static final int intersect = 2131297655;
  public static final int invisible = 2131297656;
  public static final int inviteImage = 2131297657;
  public static final int italic = 2131297658;
  public static final int item = 2131297659;
  public static final int itemCommentLayout = 2131297660;
  public static final int item_config_view = 2131297661;
  public static final int item_error_view = 2131297662;
  public static final int item_font_download_progress = 2131297663;
  public static final int item_font_img = 2131297664;
  public static final int item_font_init_state_img = 2131297665;
  public static final int item_font_local_text = 2131297666;
  public static final int item_font_state_layout = 2131297667;
  public static final int item_main_layout = 2131297668;
  public static final int item_root = 2131297669;
  public static final int item_select_circle = 2131297670;
  public static final int item_touch_helper_previous_elevation = 2131297671;
  public static final int item_view_bind_data = 2131297672;
  public static final int item_view_position = 2131297673;
  /**
   * ivBack through ivPermission are blank finals with 2131297674 to 2131297677. ivSnapshot carries
   * 1678, and the iv_ names that follow begin at 1679, since '_' sorts above every capital.
   */
  public static final int ivBack;
  public static final int ivClose;
  public static final int ivLabel;
  public static final int ivPermission;
  public static final int ivSnapshot = 2131297678;
  public static final int iv_add_icon = 2131297679;
  public static final int iv_album_permission = 2131297680;
  public static final int iv_audio_permission = 2131297681;
  public static final int iv_camera_permission = 2131297682;
  public static final int iv_clear_button = 2131297683;
  public static final int iv_close = 2131297684;
  public static final int iv_cover = 2131297685;
  public static final int iv_del = 2131297686;
  public static final int iv_delete = 2131297687;
// Public static final view id constants.
  public static final int iv_edit_clear = 0x7f090598;
  /**
   * From the field above this one, values are written in hex until
   * mtrl_picker_header_title_and_selection. 0x7f090599 is 2131297689, so the first hex field,
   * 0x7f090598, is 2131297688, one past iv_delete's 2131297687. The values continue the decimal
   * sequence unchanged. Every hex literal here starts with 0x7f, so its top bit is clear and the
   * int stays positive.
   */
  public static final int iv_empty_icon = 0x7f090599;
  public static final int iv_magic_clear = 0x7f09059a;
  public static final int iv_mask = 0x7f09059b;
  public static final int iv_player_status = 0x7f09059c;
  public static final int iv_rotate = 0x7f09059d;
  public static final int iv_search_hint_icon = 0x7f09059e;
  public static final int iv_selection = 0x7f09059f;
  public static final int iv_smile = 0x7f0905a0;
  public static final int iv_thumbnail = 0x7f0905a1;
  public static final int iv_update_time_arrow = 0x7f0905a2;
  public static final int iv_version_info = 0x7f0905a3;
  public static final int iv_vote = 0x7f0905a4;
  public static final int iv_vote_close = 0x7f0905a5;
  public static final int iv_vote_no_qt_close = 0x7f0905a6;
  public static final int joinAvatar = 0x7f0905a7;
  public static final int joint_button = 0x7f0905a8;
  public static final int jumpToEnd = 0x7f0905a9;
  public static final int jumpToStart = 0x7f0905aa;
  public static final int kanas_debug_layout_page_info = 0x7f0905ab;
  public static final int kanas_debug_tv_copy_page_info = 0x7f0905ac;
  public static final int kanas_debug_tv_page_info = 0x7f0905ad;
  /**
   * keyBoard is a blank final that the static block sets to 2131297710, which is 0x7f0905ae. That
   * fills the step between 0x7f0905ad above and keyword's 0x7f0905af below.
   */
  public static final int keyBoard;
  public static final int keyword = 0x7f0905af;
  public static final int kmoji_container = 0x7f0905b0;
  public static final int ks_enter_image = 0x7f0905b1;
  public static final int ks_publish_from_editing = 0x7f0905b2;
  public static final int ks_publish_guide_force = 0x7f0905b3;
  public static final int ks_theme_list_refresh = 0x7f0905b4;
  public static final int ksa_item_select_count = 0x7f0905b5;
  public static final int ksa_mask = 0x7f0905b6;
  public static final int ksa_media_item = 0x7f0905b7;
  public static final int ksa_preview_image = 0x7f0905b8;
  public static final int ksa_preview_image_2 = 0x7f0905b9;
  public static final int ksa_selected_list_layout = 0x7f0905ba;
  public static final int ksa_take_photo_layout = 0x7f0905bb;
  public static final int ksa_take_picture_tv = 0x7f0905bc;
  public static final int ksad_close_container = 0x7f0905bd;
  public static final int ksad_endbar_appicon = 0x7f0905be;
  public static final int ksad_endbar_desc = 0x7f0905bf;
  public static final int ksad_endbar_downloadBtn = 0x7f0905c0;
  public static final int ksad_endbar_title = 0x7f0905c1;
  public static final int ksad_playendbar = 0x7f0905c2;
  public static final int ksad_video_close = 0x7f0905c3;
  public static final int ksad_video_soundswitch = 0x7f0905c4;
  public static final int ksad_video_textureview = 0x7f0905c5;
  public static final int ksad_video_timecount = 0x7f0905c6;
  public static final int ksad_video_webview = 0x7f0905c7;
  public static final int ktv_crop_fragment_container = 0x7f0905c8;
  public static final int ktv_crop_play_control = 0x7f0905c9;
  public static final int ktv_crop_tips = 0x7f0905ca;
  public static final int ktv_denoise = 0x7f0905cb;
  public static final int ktv_dialog_score_content = 0x7f0905cc;
  public static final int ktv_edit_guide_save_close = 0x7f0905cd;
  public static final int ktv_edit_guide_save_friend = 0x7f0905ce;
  public static final int ktv_edit_guide_save_owner = 0x7f0905cf;
  public static final int ktv_edit_offset_anchor = 0x7f0905d0;
  public static final int ktv_edit_offset_backward = 0x7f0905d1;
  public static final int ktv_edit_offset_baseline = 0x7f0905d2;
  public static final int ktv_edit_offset_forward = 0x7f0905d3;
  public static final int ktv_edit_panel_container = 0x7f0905d4;
  public static final int ktv_edit_progress_bar = 0x7f0905d5;
  public static final int ktv_edit_quit_close = 0x7f0905d6;
  public static final int ktv_edit_quit_exit = 0x7f0905d7;
  public static final int ktv_edit_quit_retry = 0x7f0905d8;
  public static final int ktv_edit_quit_save = 0x7f0905d9;
  public static final int ktv_edit_save_guide_content = 0x7f0905da;
  public static final int ktv_editor_offset = 0x7f0905db;
  public static final int ktv_editor_volume_accompany = 0x7f0905dc;
  public static final int ktv_editor_volume_accompany_title = 0x7f0905dd;
  public static final int ktv_editor_volume_record = 0x7f0905de;
  public static final int ktv_editor_volume_volume_title = 0x7f0905df;
  public static final int ktv_left_light = 0x7f0905e0;
  public static final int ktv_left_light2 = 0x7f0905e1;
  public static final int ktv_music_selection_btn = 0x7f0905e2;
  public static final int ktv_music_selection_text = 0x7f0905e3;
  public static final int ktv_mv_music_selection_layout = 0x7f0905e4;
  public static final int ktv_mv_music_selection_layout_stub = 0x7f0905e5;
  public static final int ktv_mv_voice_option_container = 0x7f0905e6;
  public static final int ktv_panel_stub_above = 0x7f0905e7;
  public static final int ktv_panel_stub_below = 0x7f0905e8;
  public static final int ktv_panel_stub_song_selection = 0x7f0905e9;
  public static final int ktv_right_light = 0x7f0905ea;
  public static final int ktv_right_light2 = 0x7f0905eb;
  public static final int ktv_score_ab = 0x7f0905ec;
  public static final int ktv_score_close = 0x7f0905ed;
  public static final int ktv_score_dialog_check_state = 0x7f0905ee;
  public static final int ktv_score_dialog_checkbox = 0x7f0905ef;
  public static final int ktv_score_dialog_checkbox_text = 0x7f0905f0;
  public static final int ktv_score_dialog_know = 0x7f0905f1;
  public static final int ktv_score_dialog_rank_text = 0x7f0905f2;
  public static final int ktv_score_dialog_score_text = 0x7f0905f3;
  public static final int ktv_score_fromServer = 0x7f0905f4;
  public static final int ktv_score_open = 0x7f0905f5;
  public static final int ktv_score_root = 0x7f0905f6;
  public static final int ktv_score_shadow = 0x7f0905f7;
  public static final int ktv_song_change_cover = 0x7f0905f8;
  public static final int ktv_song_init_cover = 0x7f0905f9;
  public static final int ktv_song_option_btn = 0x7f0905fa;
  public static final int ktv_song_option_text = 0x7f0905fb;
  public static final int ktv_sub_fragment_container = 0x7f0905fc;
  public static final int ktv_timeline_scroller = 0x7f0905fd;
  public static final int ktv_title_edit_scores = 0x7f0905fe;
  public static final int kuaishan_btn = 0x7f0905ff;
  public static final int kuaishan_btn_tag = 0x7f090600;
  public static final int kwad_adwebview = 0x7f090601;
  public static final int kwad_titlebar_lefimg = 0x7f090602;
  public static final int kwad_titlebar_title = 0x7f090603;
  /**
   * These two blank finals receive 2131297796 and 2131297797 in the static block, which are
   * 0x7f090604 and 0x7f090605. Those are the two values between kwad_titlebar_title (0x7f090603)
   * and the loading text view (0x7f090606).
   */
  public static final int kwaiContent;
  public static final int kwaiLogin;
  public static final int kwai_default_loading_text_view = 0x7f090606;
  public static final int kwai_default_loading_view = 0x7f090607;
  public static final int kwai_player_debug_info_live_basic = 0x7f090608;
  public static final int kwai_player_debug_info_live_debugger = 0x7f090609;
  public static final int kwai_player_debug_info_live_root = 0x7f09060a;
  public static final int kwai_player_debug_info_vod_adaptive = 0x7f09060b;
  public static final int kwai_player_debug_info_vod_aesthetics = 0x7f09060c;
  public static final int kwai_player_debug_info_vod_basic = 0x7f09060d;
  public static final int kwai_player_debug_info_vod_client = 0x7f09060e;
  public static final int kwai_player_debug_info_vod_config_detail = 0x7f09060f;
  public static final int kwai_player_debug_info_vod_debugger = 0x7f090610;
  public static final int kwai_player_debug_info_vod_net = 0x7f090611;
  public static final int kwai_player_debug_info_vod_root = 0x7f090612;
  public static final int kwai_vpp = 0x7f090613;
  public static final int kwai_vpp_bits = 0x7f090614;
  public static final int kwai_vpp_bits_arrow = 0x7f090615;
  public static final int kwai_vpp_bits_text = 0x7f090616;
  public static final int kwai_vpp_oes = 0x7f090617;
  public static final int kwai_vpp_oes_switch = 0x7f090618;
  /**
   * label is set to 2131297817 in the static block; that equals 0x7f090619, directly before
   * label_error's 0x7f09061a.
   */
  public static final int label;
  public static final int label_error = 0x7f09061a;
  public static final int labeled = 0x7f09061b;
  public static final int largeLabel = 0x7f09061c;
  public static final int large_16dp = 0x7f09061d;
  public static final int layout = 0x7f09061e;
  public static final int layout_activity_info = 0x7f09061f;
  public static final int layout_fragment_info = 0x7f090620;
  public static final int layout_inflate_stack1 = 0x7f090621;
  public static final int layout_inflate_stack2 = 0x7f090622;
  public static final int layout_inflate_stack3 = 0x7f090623;
  public static final int layout_name = 0x7f090624;
  public static final int layout_steps = 0x7f090625;
  public static final int leaf_chart_cache_speed = 0x7f090626;
  public static final int left = 0x7f090627;
  public static final int left1 = 0x7f090628;
  public static final int left2 = 0x7f090629;
  public static final int left2_place_holder = 0x7f09062a;
  /**
   * leftGravityButton and leftNumber get 2131297835 and 2131297836 in the static block, that is
   * 0x7f09062b and 0x7f09062c. They sit between left2_place_holder (0x62a) and left_audio_button
   * (0x62d).
   */
  public static final int leftGravityButton;
  public static final int leftNumber;
  public static final int left_audio_button = 0x7f09062d;
  public static final int left_btn = 0x7f09062e;
  public static final int left_btn_container = 0x7f09062f;
  public static final int left_btn_text = 0x7f090630;
  public static final int left_button = 0x7f090631;
  public static final int left_cover = 0x7f090632;
  public static final int left_dim_cover = 0x7f090633;
  /**
   * left_down_triangle is set to 2131297844 (0x7f090634), filling the step from left_dim_cover
   * (0x633) to left_gallery (0x635). left_up_triangle below likewise gets 2131297849 (0x7f090639).
   */
  public static final int left_down_triangle;
  public static final int left_gallery = 0x7f090635;
  public static final int left_slider = 0x7f090636;
  public static final int left_slip_switch_button = 0x7f090637;
  public static final int left_slip_switch_button_stub = 0x7f090638;
  public static final int left_up_triangle;
  public static final int letters_bar = 0x7f09063a;
  public static final int light = 0x7f09063b;
  /**
   * likeLayout and likedBack get 2131297852 and 2131297853, that is 0x7f09063c and 0x7f09063d,
   * ahead of likedFeedContainer at 0x7f09063e.
   */
  public static final int likeLayout;
  public static final int likedBack;
  public static final int likedFeedContainer = 0x7f09063e;
  public static final int line = 0x7f09063f;
  public static final int line1 = 0x7f090640;
  public static final int line3 = 0x7f090641;
  public static final int line_divide = 0x7f090642;
  public static final int linear = 0x7f090643;
  public static final int list = 0x7f090644;
  public static final int listMode = 0x7f090645;
  public static final int list_forgot_friends_unfollow_btn = 0x7f090646;
  public static final int list_item = 0x7f090647;
  public static final int list_view = 0x7f090648;
  public static final int list_wrap = 0x7f090649;
  /**
   * liteLogo receives 2131297866, which is 0x7f09064a, so it follows list_wrap (0x649) with no
   * step skipped.
   */
  public static final int liteLogo;
  public static final int live_audience_title_text_view = 0x7f09064b;
  public static final int live_beauty_filter_category_list = 0x7f09064c;
  public static final int live_beauty_filter_category_list_container = 0x7f09064d;
  public static final int live_beauty_filter_config_view = 0x7f09064e;
  public static final int live_debug_info = 0x7f09064f;
  public static final int live_debug_info_switch = 0x7f090650;
  public static final int live_live_tag = 0x7f090651;
  public static final int live_locked_iamgeview = 0x7f090652;
  public static final int live_native_p2sp_switch = 0x7f090653;
  public static final int live_native_p2sp_switch_entry_arrow = 0x7f090654;
  public static final int live_native_p2sp_switch_test = 0x7f090655;
  public static final int live_native_p2sp_switch_text = 0x7f090656;
  public static final int live_normal_native_cache_switch = 0x7f090657;
  public static final int live_normal_native_cache_switch_entry_arrow = 0x7f090658;
  public static final int live_normal_native_cache_switch_test = 0x7f090659;
  public static final int live_normal_native_cache_switch_text = 0x7f09065a;
  public static final int live_radio_btn = 0x7f09065b;
  public static final int live_security_sdk_test_env_switch = 0x7f09065c;
  public static final int ll_add_segment = 0x7f09065d;
  public static final int ll_auto_add_subtitle = 0x7f09065e;
  public static final int ll_clear_subtitle = 0x7f09065f;
  public static final int ll_content_container = 0x7f090660;
  public static final int ll_dialog = 0x7f090661;
  public static final int ll_edit_record_btn = 0x7f090662;
  public static final int ll_image_container = 0x7f090663;
  public static final int ll_memory_root = 0x7f090664;
  public static final int ll_scope_control = 0x7f090665;
  public static final int ll_subtitle_style_container = 0x7f090666;
  public static final int ll_thread_worker_control = 0x7f090667;
  public static final int ll_use_sound = 0x7f090668;
  public static final int load_fail_root = 0x7f090669;
  /**
   * The ten loading names that are blank finals get 2131297898 through 2131297907, that is
   * 0x7f09066a through 0x7f090673. They fill exactly the ten values between load_fail_root (0x669)
   * and loading_failed_panel (0x674).
   */
  public static final int loadingAnimView;
  public static final int loadingAnimViewFeed;
  public static final int loadingAnimViewFollowFeed;
  public static final int loadingAnimViewProfile;
  public static final int loadingContainer;
  public static final int loadingLottie;
  public static final int loadingView;
  public static final int loadingViewFeed;
  public static final int loadingViewFollowFeed;
  public static final int loadingViewProfile;
  public static final int loading_failed_panel = 0x7f090674;
  public static final int loading_icon = 0x7f090675;
  public static final int loading_progress_bar = 0x7f090676;
  public static final int loading_title = 0x7f090677;
  public static final int loading_view = 0x7f090678;
  public static final int location = 0x7f090679;
  /**
   * The location blank finals start at 2131297914 (0x7f09067a). locationContainer (0x67d),
   * locationSubtitle (0x685) and locationTitle (0x687) carry hex literals among them, so the run
   * from 0x67a to 0x688 has no unused value.
   */
  public static final int locationBack;
  public static final int locationBarLayout;
  public static final int locationBg;
  public static final int locationContainer = 0x7f09067d;
  public static final int locationFeedLayout;
  public static final int locationHeadBg;
  public static final int locationHot;
  public static final int locationIcon;
  public static final int locationName;
  public static final int locationRecommendLayout;
  public static final int locationSendButton;
  public static final int locationSubtitle = 0x7f090685;
  public static final int locationText;
  public static final int locationTitle = 0x7f090687;
  public static final int locationTopTabLayout;
  public static final int lock_ui_mode = 0x7f090689;
  public static final int lock_ui_mode_has_config_under_root = 0x7f09068a;
  public static final int log_debug_info = 0x7f09068b;
  public static final int log_info = 0x7f09068c;
  public static final int logcat_recyclerView = 0x7f09068d;
  /**
   * loginGoToSms gets 2131297934, which is 0x7f09068e, between logcat_recyclerView (0x68d) and
   * loginLoading (0x68f). The blank finals loginOneClick and loginOtherNumber fill 0x690 and 0x691
   * before loginPhone.
   */
  public static final int loginGoToSms;
  public static final int loginLoading = 0x7f09068f;
  public static final int loginOneClick;
  public static final int loginOtherNumber;
  public static final int loginPhone = 0x7f090692;
  public static final int loginSms = 0x7f090693;
  public static final int loginView;
  public static final int logoutLayout;
  public static final int long_photo_recyclerview = 0x7f090696;
  public static final int long_video_hint = 0x7f090697;
  public static final int long_video_layout = 0x7f090698;
  public static final int long_video_switch = 0x7f090699;
  public static final int lottie = 0x7f09069a;
  /**
   * lottieBg is set to 2131297947, that is 0x7f09069b, between lottie (0x69a) and lottieCover
   * (0x69c).
   */
  public static final int lottieBg;
  public static final int lottieCover = 0x7f09069c;
  public static final int lottie_animation_view_log_listener = 0x7f09069d;
  public static final int lottie_layer_name = 0x7f09069e;
  public static final int lrc_container = 0x7f09069f;
  public static final int lrc_time = 0x7f0906a0;
  public static final int lrc_timeline = 0x7f0906a1;
  public static final int lrc_view = 0x7f0906a2;
  public static final int lyric_container = 0x7f0906a3;
  public static final int lyric_container_stub = 0x7f0906a4;
  public static final int lyrics_iv = 0x7f0906a5;
  public static final int lyrics_layout = 0x7f0906a6;
  public static final int lyrics_tv = 0x7f0906a7;
  public static final int lyrics_visibility_btn_combinant = 0x7f0906a8;
  public static final int lyrics_visibility_layout_stub = 0x7f0906a9;
  public static final int magic_cleaner_title = 0x7f0906aa;
  public static final int magic_cleaner_value = 0x7f0906ab;
  public static final int magic_edit_btn_stub = 0x7f0906ac;
  public static final int magic_edit_root = 0x7f0906ad;
  public static final int magic_emoji_collection_icon = 0x7f0906ae;
  public static final int magic_emoji_container = 0x7f0906af;
  public static final int magic_emoji_cover = 0x7f0906b0;
  public static final int magic_emoji_cover_tips = 0x7f0906b1;
  public static final int magic_emoji_cover_tips_stub = 0x7f0906b2;
  public static final int magic_emoji_create_background_fl = 0x7f0906b3;
  public static final int magic_emoji_exclusive_background_fl = 0x7f0906b4;
  public static final int magic_emoji_name_tv = 0x7f0906b5;
  public static final int magic_emoji_no_face_tips_stub = 0x7f0906b6;
  public static final int magic_emoji_tips_tv = 0x7f0906b7;
  public static final int magic_emoji_tips_tv_stub = 0x7f0906b8;
  public static final int magic_emoji_wish_finish_btn = 0x7f0906b9;
  public static final int magic_emoji_wish_input = 0x7f0906ba;
  public static final int magic_emoji_wish_input_edit = 0x7f0906bb;
  public static final int magic_emoji_wish_input_layout = 0x7f0906bc;
  public static final int magic_emoji_wish_layout = 0x7f0906bd;
  public static final int magic_emoji_wish_list = 0x7f0906be;
  public static final int magic_emoji_wish_stub = 0x7f0906bf;
  public static final int magic_emoji_wish_tip = 0x7f0906c0;
  public static final int magic_emoji_wish_touch_view = 0x7f0906c1;
  public static final int magic_extra_btn_layout = 0x7f0906c2;
  public static final int magic_face_collection_icon = 0x7f0906c3;
  public static final int magic_face_collection_layout = 0x7f0906c4;
  public static final int magic_face_collection_text_view = 0x7f0906c5;
  public static final int magic_face_collection_view_stub = 0x7f0906c6;
  public static final int magic_face_test = 0x7f0906c7;
  public static final int magic_fragment = 0x7f0906c8;
  public static final int magic_guide_bg = 0x7f0906c9;
  public static final int magic_guide_preview_view = 0x7f0906ca;
  public static final int magic_swap_divider = 0x7f0906cb;
  public static final int magic_swap_item = 0x7f0906cc;
  public static final int magic_swap_item_image = 0x7f0906cd;
  public static final int magic_swap_item_layout = 0x7f0906ce;
  public static final int magic_swap_item_time_text = 0x7f0906cf;
  public static final int magic_swap_no_data_item = 0x7f0906d0;
  public static final int magic_swap_no_permission_item = 0x7f0906d1;
  public static final int magic_wish_list_item_text = 0x7f0906d2;
  /**
   * The four main-prefixed blank finals receive 2131298003 to 2131298006, that is 0x7f0906d3 to
   * 0x7f0906d6, leading up to main_pager at 0x7f0906d7.
   */
  public static final int mainImage;
  public static final int mainImageList;
  public static final int mainList;
  public static final int mainTabPager;
  public static final int main_pager = 0x7f0906d7;
  public static final int makeup_male_makeup_camera_view_frame = 0x7f0906d8;
  public static final int makeup_male_makeup_guide_root = 0x7f0906d9;
  public static final int makeup_male_makeup_scanner = 0x7f0906da;
  public static final int makeup_male_makeup_text = 0x7f0906db;
  public static final int makeup_material_list = 0x7f0906dc;
  public static final int makeup_materials_move_up_switch = 0x7f0906dd;
  public static final int makeup_part_btn = 0x7f0906de;
  public static final int makeup_part_changed_icon = 0x7f0906df;
  public static final int makeup_parts_list = 0x7f0906e0;
  public static final int makeup_parts_list_stub = 0x7f0906e1;
  public static final int makeup_radio_btn = 0x7f0906e2;
  public static final int makeup_reset_image = 0x7f0906e3;
  public static final int makeup_reset_layout = 0x7f0906e4;
  public static final int makeup_reset_text = 0x7f0906e5;
  public static final int makeup_suites_list = 0x7f0906e6;
  public static final int makeup_suites_list_container = 0x7f0906e7;
  public static final int makeup_tab_part_layout = 0x7f0906e8;
  public static final int makeup_tabs_container = 0x7f0906e9;
  public static final int makeup_tabs_container_stub = 0x7f0906ea;
  public static final int makeup_tabs_indicator_layout = 0x7f0906eb;
  public static final int makeup_tabs_list = 0x7f0906ec;
  public static final int male_btn = 0x7f0906ed;
  /**
   * manageBlackList is set to 2131298030, that is 0x7f0906ee, between male_btn (0x6ed) and
   * margintopholder (0x6ef).
   */
  public static final int manageBlackList;
  public static final int margintopholder = 0x7f0906ef;
  public static final int mask = 0x7f0906f0;
  public static final int mask_album_list = 0x7f0906f1;
  public static final int masked = 0x7f0906f2;
  public static final int match_button = 0x7f0906f3;
  public static final int match_parent = 0x7f0906f4;
  public static final int mediaCount = 0x7f0906f5;
  public static final int mediaCover = 0x7f0906f6;
  public static final int mediaInfohTumb = 0x7f0906f7;
  public static final int media_actions = 0x7f0906f8;
  public static final int media_duration = 0x7f0906f9;
  public static final int media_item = 0x7f0906fa;
  public static final int media_pick_num = 0x7f0906fb;
  public static final int media_pick_num_area = 0x7f0906fc;
  public static final int media_position = 0x7f0906fd;
  public static final int media_preview = 0x7f0906fe;
  /**
   * The four member names get 2131298047 to 2131298050, that is 0x7f0906ff to 0x7f090702. The hex
   * sequence carries from 0x6ff to 0x700 without a break.
   */
  public static final int memberContainer;
  public static final int memberList;
  public static final int memberNum;
  public static final int memberRecycleView;
  public static final int memory_cover_icon = 0x7f090703;
  public static final int memory_entrance_close = 0x7f090704;
  public static final int memory_entrance_container = 0x7f090705;
  public static final int memory_entrance_enter_tv = 0x7f090706;
  public static final int memory_entrance_layout = 0x7f090707;
  public static final int memory_entrance_tv = 0x7f090708;
  /**
   * menuBar and menuContainer receive 2131298057 and 2131298058, that is 0x7f090709 and
   * 0x7f09070a, just before merge_edit_post_layout at 0x7f09070b.
   */
  public static final int menuBar;
  public static final int menuContainer;
  public static final int merge_edit_post_layout = 0x7f09070b;
  public static final int message = 0x7f09070c;
  /**
   * The seven blank finals from messageDot to messageTitle get 2131298061 to 2131298067, that is
   * 0x7f09070d to 0x7f090713. They fill the values between message (0x70c) and mid (0x714).
   */
  public static final int messageDot;
  public static final int messageIcon;
  public static final int messageLoading;
  public static final int messageRecyclerView;
  public static final int messageTab;
  public static final int messageText;
  public static final int messageTitle;
  public static final int mid = 0x7f090714;
  public static final int mid_12dp = 0x7f090715;
  public static final int mid_8dp = 0x7f090716;
  public static final int middle = 0x7f090717;
  public static final int min = 0x7f090718;
  public static final int mini = 0x7f090719;
  public static final int miter = 0x7f09071a;
  public static final int mixed_center_cursor = 0x7f09071b;
  public static final int mixed_time_line_core = 0x7f09071c;
  public static final int mixed_timeline_root_container = 0x7f09071d;
  /**
   * mobileContent is set to 2131298078, that is 0x7f09071e, between the timeline root container
   * (0x71d) and modify_time (0x71f).
   */
  public static final int mobileContent;
  public static final int modify_time = 0x7f09071f;
  public static final int month = 0x7f090720;
  public static final int month_grid = 0x7f090721;
  public static final int month_navigation_bar = 0x7f090722;
  public static final int month_navigation_fragment_toggle = 0x7f090723;
  public static final int month_navigation_next = 0x7f090724;
  public static final int month_navigation_previous = 0x7f090725;
  public static final int month_title = 0x7f090726;
  /**
   * more is set to 2131298087 (0x7f090727), and the two blank finals after it take 0x728 and 0x729
   * before moreIcon's 0x72a. moreMenu below gets 0x7f09072c, between moreLayout and more_btn.
   */
  public static final int more;
  public static final int moreButton;
  public static final int moreButtonContainer;
  public static final int moreIcon = 0x7f09072a;
  public static final int moreLayout = 0x7f09072b;
  public static final int moreMenu;
  public static final int more_btn = 0x7f09072d;
  public static final int more_button = 0x7f09072e;
  public static final int more_music = 0x7f09072f;
  public static final int more_music_tv = 0x7f090730;
  public static final int motion_base = 0x7f090731;
  public static final int mtrl_calendar_day_selector_frame = 0x7f090732;
  public static final int mtrl_calendar_days_of_week = 0x7f090733;
  public static final int mtrl_calendar_frame = 0x7f090734;
  public static final int mtrl_calendar_main_pane = 0x7f090735;
  public static final int mtrl_calendar_months = 0x7f090736;
  public static final int mtrl_calendar_selection_frame = 0x7f090737;
  public static final int mtrl_calendar_text_input_frame = 0x7f090738;
  public static final int mtrl_calendar_year_selector_frame = 0x7f090739;
  public static final int mtrl_card_checked_layer_id = 0x7f09073a;
  public static final int mtrl_child_content_container = 0x7f09073b;
  public static final int mtrl_internal_children_alpha_tag = 0x7f09073c;
  public static final int mtrl_picker_fullscreen = 0x7f09073d;
  public static final int mtrl_picker_header = 0x7f09073e;
  public static final int mtrl_picker_header_selection_text = 0x7f09073f;
  public static final int mtrl_picker_header_title_and_selection = 0x7f090740;
    /**
     * Decimal literals resume here. 2131298113 is one past 0x7f090740, which equals 2131298112, so
     * the change of literal form leaves the sequence intact.
     */
    public static final int mtrl_picker_header_toggle = 2131298113;
    public static final int mtrl_picker_text_input_date = 2131298114;
    public static final int mtrl_picker_text_input_range_end = 2131298115;
    public static final int mtrl_picker_text_input_range_start = 2131298116;
    public static final int mtrl_picker_title_text = 2131298117;
    public static final int multiCard = 2131298118;
    public static final int multiLayout = 2131298119;
    public static final int multi_magic_item_list = 2131298120;
    public static final int multi_magic_layout_stub = 2131298121;
    public static final int multi_touch_view = 2131298122;
    public static final int multiply = 2131298123;
    public static final int multiselect_add = 2131298124;
    public static final int multiselect_add_btn = 2131298125;
    public static final int music_author_text = 2131298126;
    public static final int music_btn = 2131298127;
    public static final int music_btn_guideline = 2131298128;
    public static final int music_button_container = 2131298129;
    public static final int music_click_area = 2131298130;
    public static final int music_cover = 2131298131;
    public static final int music_divider = 2131298132;
    public static final int music_empty_name_tv = 2131298133;
    public static final int music_favorite_icon = 2131298134;
    public static final int music_favorite_text = 2131298135;
    public static final int music_icon = 2131298136;
    public static final int music_info_container = 2131298137;
    public static final int music_layout = 2131298138;
    public static final int music_name = 2131298139;
    public static final int music_name_et = 2131298140;
    public static final int music_name_fading_container = 2131298141;
    public static final int music_name_layout = 2131298142;
    public static final int music_name_tv = 2131298143;
    public static final int music_none_button = 2131298144;
    public static final int music_offline = 2131298145;
    public static final int music_partner_close = 2131298146;
    public static final int music_partner_label = 2131298147;
    public static final int music_partner_text = 2131298148;
    public static final int music_preview_bar = 2131298149;
    public static final int music_rank_camera_layout = 2131298150;
    public static final int music_rank_camera_view = 2131298151;
    public static final int music_rank_content = 2131298152;
    public static final int music_rank_favorite_layout = 2131298153;
    public static final int music_rank_favorite_view = 2131298154;
    public static final int music_rank_head_background = 2131298155;
    public static final int music_rank_item_view = 2131298156;
    public static final int music_rank_label = 2131298157;
    public static final int music_rank_sing_icon = 2131298158;
    public static final int music_rank_sing_layout = 2131298159;
    public static final int music_rank_song_author = 2131298160;
    public static final int music_rank_song_cover = 2131298161;
    public static final int music_rank_song_name = 2131298162;
    public static final int music_rank_song_spectrum = 2131298163;
    public static final int music_rank_viewpager = 2131298164;
    public static final int music_seek_bar = 2131298165;
    public static final int music_seek_bar_container = 2131298166;
    public static final int music_tabs_container = 2131298167;
    public static final int music_tag_karaoke_ab = 2131298168;
    public static final int music_title = 2131298169;
    public static final int music_title_text = 2131298170;
    public static final int music_type_icon = 2131298171;
    public static final int music_type_iv = 2131298172;
    public static final int music_type_name = 2131298173;
    public static final int music_type_radio_group = 2131298174;
    /**
     * mute, myGroup and myPoi are blank finals set to 2131298175 through 2131298177. They sit
     * between music_type_radio_group (2174) and my_nav_host_fragment (2178), since capitals sort
     * below '_'.
     */
    public static final int mute;
    public static final int myGroup;
    public static final int myPoi;
    public static final int my_nav_host_fragment = 2131298178;
    /**
     * name is a blank final given 2131298179 in the static block, one below nameLayout's literal
     * 2131298180.
     */
    public static final int name;
    public static final int nameLayout = 2131298180;
    public static final int name_group = 2131298181;
    public static final int name_iv = 2131298182;
    public static final int name_one = 2131298183;
    public static final int name_origin = 2131298184;
    public static final int name_three = 2131298185;
    public static final int name_tv = 2131298186;
    public static final int name_two = 2131298187;
    public static final int native_leak_float_switch = 2131298188;
    public static final int nav_controller_view_tag = 2131298189;
    public static final int nav_host_fragment = 2131298190;
    public static final int nav_host_fragment_container = 2131298191;
    public static final int navigation_header_container = 2131298192;
    public static final int needLoginTopView = 2131298193;
    public static final int negative = 2131298194;
    public static final int never = 2131298195;
    /**
     * newGuidePageOne and newGuidePageTwo get 2131298196 and 2131298197. They sort after never
     * (2195) and before new_edit_layout (2198) because capitals precede '_'.
     */
    public static final int newGuidePageOne;
    public static final int newGuidePageTwo;
    public static final int new_edit_layout = 2131298198;
    public static final int new_edit_layout_arrow = 2131298199;
    public static final int new_edit_layout_text = 2131298200;
    public static final int new_edit_layout_textview = 2131298201;
    public static final int new_full_video_btn = 2131298202;
    public static final int new_label = 2131298203;
    public static final int new_progress_image_container = 2131298204;
    public static final int next = 2131298205;
    /**
     * nextButton, nextButtonText and nextLayout are blank finals with 2131298206 to 2131298208.
     * They sit between next (2205) and next_button (2209).
     */
    public static final int nextButton;
    public static final int nextButtonText;
    public static final int nextLayout;
    public static final int next_button = 2131298209;
    public static final int next_step = 2131298210;
    public static final int next_step_button = 2131298211;
    public static final int nickNameLayout;
    public static final int noScroll = 2131298213;
    public static final int no_body_tip_layout = 2131298214;
    public static final int no_face_tip_layout = 2131298215;
    public static final int no_file_icon = 2131298216;
    public static final int no_file_layout = 2131298217;
    public static final int no_file_tv = 2131298218;
    public static final int no_more_tv = 2131298219;
    public static final int nonExistent = 2131298220;
    public static final int none = 2131298221;
    public static final int normal = 2131298222;
    /**
     * notRotatePanel and notSaveButton get 2131298223 and 2131298224. The capital 'S' sorts below
     * 'a', which puts notSaveButton before notagree_radio_btn at 2225.
     */
    public static final int notRotatePanel;
    public static final int notSaveButton;
    public static final int notagree_radio_btn = 2131298225;
    public static final int noticeContent = 2131298226;
    public static final int noticeHeadLayout = 2131298227;
    public static final int noticeLayout = 2131298228;
    public static final int noticeRedDot = 2131298229;
    public static final int noticeTime = 2131298230;
    public static final int noticeType = 2131298231;
    public static final int noticeTypeText = 2131298232;
    public static final int notificationChecker;
    public static final int notification_background = 2131298234;
    public static final int notification_main_column = 2131298235;
    public static final int notification_main_column_container = 2131298236;
    /**
     * number is a blank final set to 2131298237. numberPassword, which extends it, carries
     * 2131298238 directly.
     */
    public static final int number;
    public static final int numberPassword = 2131298238;
    public static final int off = 2131298239;
    public static final int offset_seekbar = 2131298240;
    public static final int old_progress_small = 2131298241;
    public static final int on = 2131298242;
    public static final int onlineServer;
    public static final int op_layout = 2131298244;
    public static final int open_url = 2131298245;
    public static final int operationRecyclerView;
    public static final int operation_barrier = 2131298247;
    public static final int operation_barrier_space = 2131298248;
    public static final int operation_layout = 2131298249;
    public static final int operation_layout_wrap = 2131298250;
    public static final int option_button = 2131298251;
    public static final int option_text = 2131298252;
    public static final int options1 = 2131298253;
    public static final int options2 = 2131298254;
    public static final int options3 = 2131298255;
    public static final int options_layout = 2131298256;
    public static final int options_left = 2131298257;
    public static final int options_left_container = 2131298258;
    public static final int options_right = 2131298259;
    public static final int options_right_container = 2131298260;
    public static final int optionspicker = 2131298261;
    public static final int opview = 2131298262;
    public static final int originPhone;
    public static final int origin_radio_btn = 2131298264;
    public static final int outer_ring = 2131298265;
    public static final int outline = 2131298266;
    public static final int outmost_container = 2131298267;
    public static final int oval = 2131298268;
    public static final int overlayView;
    public static final int packed = 2131298270;
    public static final int padding_view_for_shoot_icon = 2131298271;
    public static final int pager = 2131298272;
    public static final int pager_indicator = 2131298273;
    public static final int pager_text_hint = 2131298274;
    public static final int panel = 2131298275;
    public static final int panelFollowButton;
    public static final int panel_radio_group = 2131298277;
    public static final int parallax = 2131298278;
    public static final int parent = 2131298279;
    public static final int parentPanel = 2131298280;
    public static final int parentRelative = 2131298281;
    public static final int parent_matrix = 2131298282;
    public static final int password_toggle = 2131298283;
    public static final int path = 2131298284;
    public static final int pathRelative = 2131298285;
    public static final int pb_cur_dl_progress = 2131298286;
    public static final int pb_play_progress = 2131298287;
    public static final int pb_total_cache_ratio = 2131298288;
    public static final int pb_total_media_cache_ratio = 2131298289;
    public static final int peekHeight = 2131298290;
    public static final int peopleList;
    public static final int percent = 2131298292;
    public static final int permission_button_close = 2131298293;
    public static final int permission_guidance_view = 2131298294;
    public static final int person_outline = 2131298295;
    public static final int personalId = 2131298296;
    public static final int phoneNumber;
    public static final int photo = 2131298298;
    public static final int photoButton;
    public static final int photo_count = 2131298300;
    public static final int photo_cover_showing_view = 2131298301;
    public static final int photo_crop_view = 2131298302;
    public static final int photo_fine_tuning = 2131298303;
    public static final int photo_fine_tuning_arrow = 2131298304;
    public static final int photo_fine_tuning_text = 2131298305;
    public static final int photo_fine_tuning_textview = 2131298306;
    public static final int photo_list_layout = 2131298307;
    public static final int photo_movie_clip_duration_flag_container = 2131298308;
    public static final int photo_movie_clip_duration_flag_text = 2131298309;
    public static final int photo_movie_transition_flag_container = 2131298310;
    public static final int photo_movie_transition_flag_text = 2131298311;
    public static final int photo_picker_title_bar = 2131298312;
    public static final int photo_tip = 2131298313;
    public static final int photos_timeline_view = 2131298314;
    public static final int photos_viewpager = 2131298315;
    public static final int picView;
    public static final int pic_auto_music = 2131298317;
    public static final int pic_auto_music_arrow = 2131298318;
    public static final int pic_auto_music_text = 2131298319;
    public static final int pic_auto_music_textview = 2131298320;
    public static final int pick_num_layout = 2131298321;
    public static final int picked_layout = 2131298322;
    public static final int picked_recycler_view = 2131298323;
    public static final int pictureTag = 2131298324;
    public static final int picture_recycler_view = 2131298325;
    public static final int pictures_container = 2131298326;
    public static final int pictures_timeline_fill_click_view = 2131298327;
    public static final int pie_chart_progress_album = 2131298328;
    public static final int pie_chart_progress_album_stub = 2131298329;
    public static final int pin = 2131298330;
    public static final int placeholder = 2131298331;
    public static final int playControlImageView = 2131298332;
    public static final int playTime;
    public static final int playTimeBig;
    public static final int play_back = 2131298335;
    public static final int play_btn = 2131298336;
    public static final int play_count = 2131298337;
    public static final int play_seek_bar = 2131298338;
    public static final int player = 2131298339;
    public static final int playerView;
    public static final int playerViewLayout;
    public static final int player_container = 2131298342;
    public static final int player_control_btn = 2131298343;
    public static final int player_control_btn_container = 2131298344;
    public static final int player_controller = 2131298345;
    public static final int player_current_position = 2131298346;
    public static final int player_duration = 2131298347;
    public static final int player_lyric_btn = 2131298348;
    public static final int player_seekbar = 2131298349;
    /**
     * poiButton carries 2131298350 directly. The five blank finals after it, poiDelete to
     * poiTitle, take 2351 to 2355, and point follows at 2356 because 'T' sorts below 'n'.
     */
    public static final int poiButton = 2131298350;
    public static final int poiDelete;
    public static final int poiDes;
    public static final int poiMore;
    public static final int poiTag;
    public static final int poiTitle;
    public static final int point;
    public static final int position = 2131298357;
    public static final int positive = 2131298358;
    public static final int postLayout = 2131298359;
    public static final int post_button = 2131298360;
    public static final int poster = 2131298361;
    public static final int presenter_info = 2131298362;
    public static final int prettify_bright_bubble = 2131298363;
    public static final int prettify_container = 2131298364;
    public static final int prettify_fragment = 2131298365;
    public static final int prettify_fragment_container = 2131298366;
    public static final int prettify_fragment_v2 = 2131298367;
    public static final int prettify_radio_group = 2131298368;
    public static final int prettify_tag = 2131298369;
    public static final int prettify_view = 2131298370;
    public static final int pretty_new_ui = 2131298371;
    public static final int preview = 2131298372;
    public static final int previewButton;
    public static final int preview_click_container = 2131298374;
    public static final int preview_container = 2131298375;
    public static final int preview_control_btn = 2131298376;
    public static final int preview_control_layout_stub = 2131298377;
    public static final int preview_cover_image = 2131298378;
    public static final int preview_editor_1080_switch = 2131298379;
    public static final int preview_frame = 2131298380;
    public static final int preview_frame_cover = 2131298381;
    public static final int preview_image = 2131298382;
    public static final int preview_image_2 = 2131298383;
    public static final int preview_layout = 2131298384;
    public static final int preview_layout_content = 2131298385;
    public static final int preview_player_container = 2131298386;
    public static final int preview_select = 2131298387;
    public static final int preview_select_inner = 2131298388;
    public static final int preview_temp_image = 2131298389;
    public static final int preview_video_container = 2131298390;
    public static final int preview_video_view = 2131298391;
    public static final int preview_wrapper = 2131298392;
    public static final int prioritiesLayout = 2131298393;
    public static final int privacyPolicy;
    public static final int profileAddImage = 2131298395;
    /**
     * The profile run mixes the two forms throughout. For example, profileBack (2396) and
     * profileBarLayout (2397) are blank finals, while profileAddImage (2395) and profileChatImage
     * (2398) carry literals. The whole run covers 2131298395 to 2131298432 with no unused value.
     */
    public static final int profileBack;
    public static final int profileBarLayout;
    public static final int profileChatImage = 2131298398;
    public static final int profileCollectionLayout;
    public static final int profileContainer = 2131298400;
    public static final int profileContent = 2131298401;
    public static final int profileDot = 2131298402;
    public static final int profileEdit = 2131298403;
    public static final int profileEnter = 2131298404;
    public static final int profileFans = 2131298405;
    public static final int profileFansNum = 2131298406;
    public static final int profileFeedLayout;
    public static final int profileFollow = 2131298408;
    public static final int profileFollowNum = 2131298409;
    public static final int profileGuestWs = 2131298410;
    public static final int profileGuestWsNum = 2131298411;
    public static final int profileHeadImage = 2131298412;
    public static final int profileHeadName;
    public static final int profileIcon;
    public static final int profileInfo = 2131298415;
    public static final int profileLike = 2131298416;
    public static final int profileLikeNum = 2131298417;
    public static final int profileMessage = 2131298418;
    public static final int profileMore;
    public static final int profileName = 2131298420;
    public static final int profileNeedLoginSetting;
    public static final int profileRechargeImage = 2131298422;
    public static final int profileRecycleView;
    public static final int profileSetting = 2131298424;
    public static final int profileTag = 2131298425;
    public static final int profileTagImage = 2131298426;
    public static final int profileTagText = 2131298427;
    public static final int profileText;
    public static final int profileToFollow = 2131298429;
    public static final int profileTopTabLayout;
    public static final int profileWs = 2131298431;
    public static final int profileWsNum = 2131298432;
    public static final int progress = 2131298433;
    /**
     * progressBar, progressContainer and progressContainer_normal are blank finals with 2131298434
     * to 2131298436. progressContainer_normal follows its own prefix directly, by the prefix rule.
     */
    public static final int progressBar;
    public static final int progressContainer;
    public static final int progressContainer_normal;
    public static final int progressLayout = 2131298437;
    public static final int progressTextLayout;
    public static final int progress_bar = 2131298439;
    public static final int progress_circular = 2131298440;
    public static final int progress_horizontal = 2131298441;
    public static final int progress_image = 2131298442;
    public static final int progress_indicator = 2131298443;
    public static final int progress_layout = 2131298444;
    public static final int progress_small = 2131298445;
    public static final int progress_text = 2131298446;
    public static final int progressbar_download = 2131298447;
    public static final int projectName;
    public static final int projectNameLayout = 2131298449;
    public static final int proxyInfo;
    public static final int proxyIp;
    public static final int proxyPort = 2131298452;
    /**
     * The publish names run from 2131298453 to 2131298468. publishTitle (2463) is the only one
     * carrying a literal, and the rest are set in the static block. publish_button at 2469 comes
     * after all of them because '_' sorts above the capitals.
     */
    public static final int publishAddView;
    public static final int publishButton;
    public static final int publishCancelButton;
    public static final int publishCloseButton;
    public static final int publishContainer;
    public static final int publishErrorLabel;
    public static final int publishGuideView;
    public static final int publishLoading;
    public static final int publishProgressBar;
    public static final int publishSuccessLabel;
    public static final int publishTitle = 2131298463;
    public static final int publishUgcButton;
    public static final int publishVideoBack;
    public static final int publishVideoButton;
    public static final int publishVideoFrame;
    public static final int publishWork;
    public static final int publish_button = 2131298469;
    public static final int publish_guide = 2131298470;
    public static final int publish_poi = 2131298471;
    public static final int publish_topic = 2131298472;
    public static final int publish_topic_recommend = 2131298473;
    public static final int pull_to_refresh_loading = 2131298474;
    public static final int pymk_user_header_outline = 2131298475;
    public static final int qgrid_alert_dialog_item_text = 2131298476;
    public static final int qlist_alert_dialog_item_btn = 2131298477;
    public static final int qlist_alert_dialog_item_text = 2131298478;
    public static final int qlist_alert_dialog_sub_item_text = 2131298479;
    public static final int qlist_edit_imageview = 2131298480;
    /**
     * These three blank finals are set to 2131298481 through 2131298483, between
     * qlist_edit_imageview (2480) and qrCode (2484).
     */
    public static final int qqBindLayout;
    public static final int qqContent;
    public static final int qqLogin;
    public static final int qrCode = 2131298484;
    public static final int qrange_core_view = 2131298485;
    public static final int question_container = 2131298486;
    public static final int question_text = 2131298487;
    public static final int radial = 2131298488;
    public static final int radio = 2131298489;
    public static final int radio_btn_1 = 2131298490;
    public static final int radio_btn_2 = 2131298491;
    public static final int radio_group = 2131298492;
    public static final int radio_indicator = 2131298493;
    public static final int range_frame = 2131298494;
    public static final int range_seeker = 2131298495;
    public static final int range_skip_box = 2131298496;
    public static final int range_skip_delete = 2131298497;
    public static final int range_skip_delete_icon = 2131298498;
    public static final int range_skip_delete_text = 2131298499;
    public static final int range_skip_rotate = 2131298500;
    public static final int range_skip_rotate_icon = 2131298501;
    public static final int range_skip_rotate_text = 2131298502;
    public static final int range_skip_select = 2131298503;
    public static final int range_skip_select_icon = 2131298504;
    public static final int range_skip_select_text = 2131298505;
    public static final int range_skip_speed = 2131298506;
    public static final int range_skip_speed_icon = 2131298507;
    public static final int range_skip_speed_text = 2131298508;
    public static final int range_skip_undo = 2131298509;
    public static final int range_skip_undo_icon = 2131298510;
    public static final int range_skip_undo_text = 2131298511;
    public static final int rankCard = 2131298512;
    public static final int rankLayout;
    public static final int rankNumber;
    public static final int rankRule = 2131298515;
    public static final int rankText;
    public static final int rank_music_info = 2131298517;
    public static final int rank_music_photo_count = 2131298518;
    public static final int rankingCardContainer = 2131298519;
    public static final int rankingCardOne = 2131298520;
    public static final int rankingCardThree = 2131298521;
    public static final int rankingCardTitle = 2131298522;
    public static final int rankingCardTwo = 2131298523;
    public static final int rankingCover;
    public static final int ratio = 2131298525;
    /**
     * reGetSms gets 2131298526 and precedes receiveButton (2527) because 'G' (0x47) is lower than
     * 'c' (0x63). The four login-prefixed recent names after them take 2528 to 2531.
     */
    public static final int reGetSms;
    public static final int receiveButton;
    public static final int recentKwaiLogin;
    public static final int recentQQLogin;
    public static final int recentWechatLogin;
    public static final int recentWeiboLogin;
    public static final int recommendFollowContainer = 2131298532;
    public static final int recommendLayout;
    public static final int recommendList;
    public static final int recommendText = 2131298535;
    public static final int recommendTitle = 2131298536;
    public static final int recommend_line = 2131298537;
    public static final int recommend_title;
    public static final int record_animator = 2131298539;
    public static final int record_btn = 2131298540;
    public static final int record_btn_bg = 2131298541;
    public static final int record_btn_breakpoint_indicator = 2131298542;
    public static final int record_btn_guideline = 2131298543;
    public static final int record_btn_layout = 2131298544;
    public static final int record_btn_layout_stub = 2131298545;
    public static final int record_btn_outer_shadow_ring = 2131298546;
    public static final int record_button = 2131298547;
    public static final int record_button_layout = 2131298548;
    public static final int record_fps_switch = 2131298549;
    public static final int record_frame_adjust_default_full_switch = 2131298550;
    public static final int record_h_et = 2131298551;
    public static final int record_layout = 2131298552;
    public static final int record_mode_1 = 2131298553;
    public static final int record_mode_2 = 2131298554;
    public static final int record_mode_3 = 2131298555;
    public static final int record_mode_4 = 2131298556;
    public static final int record_music_layout = 2131298557;
    public static final int record_name = 2131298558;
    public static final int record_params_layout = 2131298559;
    public static final int record_params_layout_switch = 2131298560;
    public static final int record_params_layout_switch_btn = 2131298561;
    public static final int record_progress_txt = 2131298562;
    public static final int record_ring = 2131298563;
    public static final int record_shortcut_add_btn = 2131298564;
    public static final int record_shortcut_popup_desc = 2131298565;
    public static final int record_shrink_image = 2131298566;
    public static final int record_start = 2131298567;
    public static final int record_start_layout = 2131298568;
    public static final int record_time_tv = 2131298569;
    public static final int record_w_et = 2131298570;
    public static final int recording_layout = 2131298571;
    public static final int recover_camera_btn = 2131298572;
    public static final int rectangle = 2131298573;
    public static final int rectangles = 2131298574;
    public static final int recurrenceProbabilityLayout = 2131298575;
    /**
     * recyclerView is a blank final set to 2131298576, while recycler_view carries 2131298577. The
     * two differ only in case and underscore, and their values differ by one.
     */
    public static final int recyclerView;
    public static final int recycler_view = 2131298577;
    public static final int recycler_view_container = 2131298578;
    public static final int recycler_view_inner = 2131298579;
    public static final int red_dot = 2131298580;
    public static final int reduceButton;
    public static final int refresh = 2131298582;
    /**
     * refreshConfig and refreshLayout are set to 2131298583 and 2131298584 in the static block.
     * refresh_layout carries 2131298585. As with recyclerView, the camel-case and underscore
     * spellings are separate fields.
     */
    public static final int refreshConfig;
    public static final int refreshLayout;
    public static final int refresh_layout = 2131298585;
    public static final int relationLayout;
    public static final int relationTopTabLayout;
    public static final int remove_button = 2131298588;
    public static final int remove_pre_crop = 2131298589;
    public static final int remove_pre_crop_arrow = 2131298590;
    public static final int remove_pre_crop_text = 2131298591;
    public static final int remove_pre_crop_textview = 2131298592;
    public static final int renderView = 2131298593;
    public static final int reshoot_iv = 2131298594;
    public static final int restart = 2131298595;
/**
 * Resource id constants for views.
 */
    public static final int result_count = 2131298596;
    public static final int result_layout = 2131298597;
    public static final int result_left = 2131298598;
    public static final int result_left_count = 2131298599;
    public static final int result_right = 2131298600;
    public static final int result_right_count = 2131298601;
    public static final int retry_btn = 2131298602;
    public static final int reverse = 2131298603;
    public static final int reverseSawtooth = 2131298604;
    public static final int reverse_left = 2131298605;
    public static final int reverse_right = 2131298606;
    /**
     * reviewSwitch is a blank final given 2131298607, between reverse_right (2606) and
     * rickon_gateway_ip (2608).
     */
    public static final int reviewSwitch;
    public static final int rickon_gateway_ip = 2131298608;
    public static final int rickon_gateway_port = 2131298609;
    public static final int rickon_protocol_entry_arrow = 2131298610;
    public static final int rickon_protocol_layout = 2131298611;
    public static final int rickon_protocol_text = 2131298612;
    public static final int rickon_protocol_text_view = 2131298613;
    public static final int right = 2131298614;
    public static final int right1 = 2131298615;
    public static final int right2 = 2131298616;
    public static final int right2_place_holder = 2131298617;
    public static final int rightGravityButton;
    public static final int right_arrow = 2131298619;
    public static final int right_audio_button = 2131298620;
    public static final int right_btn = 2131298621;
    public static final int right_btn_wrap = 2131298622;
    public static final int right_container = 2131298623;
    public static final int right_cover = 2131298624;
    public static final int right_dim_cover = 2131298625;
    public static final int right_down_triangle;
    public static final int right_gallery = 2131298627;
    public static final int right_icon = 2131298628;
    public static final int right_image_btn = 2131298629;
    public static final int right_layout = 2131298630;
    public static final int right_side = 2131298631;
    public static final int right_slider = 2131298632;
    public static final int right_tv = 2131298633;
    public static final int right_up_triangle;
    public static final int ring = 2131298635;
    public static final int rl_inside_panel = 2131298636;
    public static final int root = 2131298637;
    public static final int rootItemView = 2131298638;
    public static final int root_layout = 2131298639;
    public static final int root_presenter_holder = 2131298640;
    public static final int root_view = 2131298641;
    public static final int rotate = 2131298642;
    public static final int rotateButton;
    public static final int rotate_layout = 2131298644;
    public static final int round = 2131298645;
    public static final int rounded = 2131298646;
    public static final int rv_topbar = 2131298647;
    public static final int safe_area_textview = 2131298648;
    public static final int same_frame_layout = 2131298649;
    public static final int same_frame_layout_btn = 2131298650;
    public static final int same_frame_layout_btn_container = 2131298651;
    public static final int same_frame_layout_btn_container_stub = 2131298652;
    public static final int same_frame_layout_mode_1 = 2131298653;
    public static final int same_frame_layout_mode_2 = 2131298654;
    public static final int same_frame_layout_mode_3 = 2131298655;
    public static final int same_frame_layout_text = 2131298656;
    public static final int same_frame_layout_tip = 2131298657;
    public static final int same_frame_layout_tip_stub = 2131298658;
    public static final int same_frame_layout_txt_1 = 2131298659;
    public static final int same_frame_layout_txt_2 = 2131298660;
    public static final int same_frame_layout_txt_3 = 2131298661;
    public static final int same_frame_switch = 2131298662;
    public static final int sameframe_container = 2131298663;
    public static final int sameframe_container_stub = 2131298664;
    public static final int sameframe_use_record_sound_btn_combinant = 2131298665;
    public static final int sameframe_use_record_sound_btn_layout_stub = 2131298666;
    /**
     * saveButton, saveLocal, saveLocalCheckbox and saveLocalText get 2131298667 to 2131298670.
     * save_to_gallery, also a blank final, takes 2674 after the three save_ literals at 2671 to
     * 2673.
     */
    public static final int saveButton;
    public static final int saveLocal;
    public static final int saveLocalCheckbox;
    public static final int saveLocalText;
    public static final int save_camera_performance_data = 2131298671;
    public static final int save_non_transition_alpha = 2131298672;
    public static final int save_overlay_view = 2131298673;
    public static final int save_to_gallery;
    public static final int sawtooth = 2131298675;
    public static final int scale = 2131298676;
    public static final int scale_layout = 2131298677;
    public static final int scale_view_frame_adjusted = 2131298678;
    public static final int schoolBirth;
    public static final int scissor_btn = 2131298680;
    public static final int screen = 2131298681;
    public static final int scroll = 2131298682;
    public static final int scrollContainer;
    public static final int scrollIndicatorDown = 2131298684;
    public static final int scrollIndicatorUp = 2131298685;
    public static final int scrollView = 2131298686;
    public static final int scrollView_consumption = 2131298687;
    public static final int scroll_container = 2131298688;
    public static final int scroll_view = 2131298689;
    public static final int scrollable = 2131298690;
    public static final int scrollable_layout = 2131298691;
    /**
     * Among the search names, searchLayout (2699) and searchRoot (2703) carry literals. The other
     * blank finals from searchBar (2692) to searchSwitch (2704) fill the values around them.
     */
    public static final int searchBar;
    public static final int searchCancel;
    public static final int searchConfigInput;
    public static final int searchContainer;
    public static final int searchDeleteHistory;
    public static final int searchEditText;
    public static final int searchHistory;
    public static final int searchLayout = 2131298699;
    public static final int searchList;
    public static final int searchResultLayout;
    public static final int searchResultTabLayout;
    public static final int searchRoot = 2131298703;
    public static final int searchSwitch;
    public static final int search_badge = 2131298705;
    public static final int search_bar = 2131298706;
    public static final int search_button = 2131298707;
    public static final int search_close_btn = 2131298708;
    public static final int search_edit_frame = 2131298709;
    public static final int search_editor = 2131298710;
    public static final int search_editor_layout = 2131298711;
    public static final int search_go_btn = 2131298712;
    public static final int search_history_container = 2131298713;
    public static final int search_icon = 2131298714;
    public static final int search_layout = 2131298715;
    public static final int search_mag_icon = 2131298716;
    public static final int search_plate = 2131298717;
    public static final int search_result_divider = 2131298718;
    public static final int search_src_text = 2131298719;
    public static final int search_suggest_container = 2131298720;
    public static final int search_suggest_panel = 2131298721;
    public static final int search_suggestion_container = 2131298722;
    public static final int search_tips_container = 2131298723;
    public static final int search_tips_divider = 2131298724;
    public static final int search_tips_icon = 2131298725;
    public static final int search_tips_text = 2131298726;
    public static final int search_tips_wrapper = 2131298727;
    public static final int search_voice_btn = 2131298728;
    public static final int season_album_show = 2131298729;
    public static final int second = 2131298730;
    public static final int secondAvatar;
    public static final int secondDesc;
    public static final int sectionLayout = 2131298733;
    public static final int section_tv = 2131298734;
    public static final int sector_progress = 2131298735;
    public static final int see_tips = 2131298736;
    public static final int seekBar = 2131298737;
    public static final int seek_bar = 2131298738;
    public static final int seek_bar_container = 2131298739;
    public static final int seek_bar_edit_preview_play_control = 2131298740;
    public static final int seek_bar_makeup_value_tv = 2131298741;
    public static final int seek_bar_view_stub = 2131298742;
    public static final int seekbar_fill = 2131298743;
    public static final int segment_recyclerview = 2131298744;
    public static final int select = 2131298745;
    public static final int selectTag = 2131298746;
    public static final int select_btn = 2131298747;
    public static final int select_btn_touch_area = 2131298748;
    public static final int select_dialog_listview = 2131298749;
    public static final int select_indicator_new_ui = 2131298750;
    public static final int select_view = 2131298751;
    public static final int selected = 2131298752;
    public static final int selected_des = 2131298753;
    public static final int selected_duration = 2131298754;
    public static final int selected_letter_tv = 2131298755;
    public static final int selected_mask = 2131298756;
    public static final int selected_view = 2131298757;
    public static final int selection_mask = 2131298758;
    public static final int semi_circle = 2131298759;
    /**
     * sendButton, sendFeedback and sendSmsCode get 2131298760 to 2131298762 in the static block,
     * after selection_mask and semi_circle at 2758 and 2759.
     */
    public static final int sendButton;
    public static final int sendFeedback;
    public static final int sendSmsCode;
    public static final int send_image_iv = 2131298763;
    public static final int serverExtra;
    public static final int setCover = 2131298765;
    public static final int setTopHolder = 2131298766;
    public static final int settingBack;
    public static final int setting_group_title = 2131298768;
    public static final int setting_options_container = 2131298769;
    public static final int shader = 2131298770;
    public static final int shadow = 2131298771;
    public static final int shareContainer = 2131298772;
    public static final int shareContainerMore = 2131298773;
    public static final int shareIcon = 2131298774;
    public static final int shareIconDes = 2131298775;
    public static final int shareImage;
    public static final int shareLayout;
    public static final int shareRecyclerView;
    public static final int share_button = 2131298779;
    public static final int share_encode_end = 2131298780;
    public static final int share_media_sign_config_switch = 2131298781;
    public static final int share_page_imgroup_layout = 2131298782;
    public static final int share_to_layout = 2131298783;
    public static final int shoot_cover_tips_tv = 2131298784;
    public static final int shoot_refresh_view = 2131298785;
    public static final int shortcut = 2131298786;
    public static final int showCustom = 2131298787;
    public static final int showHome = 2131298788;
    public static final int showTitle = 2131298789;
    public static final int show_common_filter_count = 2131298790;
    public static final int show_editor_benchmark_result = 2131298791;
    public static final int show_editor_benchmark_result_textview = 2131298792;
    public static final int sin = 2131298793;
    /**
     * skip (2794) and skipFragment (2796) are blank finals, and skipCollapsed between them carries
     * 2131298795 directly. 'C' sorts below 'F', which sets their order.
     */
    public static final int skip;
    public static final int skipCollapsed = 2131298795;
    public static final int skipFragment;
    public static final int slide = 2131298797;
    public static final int slide_button_container = 2131298798;
    public static final int slide_indicator = 2131298799;
    public static final int slide_prefetch_debug_info = 2131298800;
    public static final int slide_prefetch_debug_info_switch = 2131298801;
    public static final int slider_indicator = 2131298802;
    public static final int smallLabel = 2131298803;
    public static final int small_2dp = 2131298804;
    public static final int small_4dp = 2131298805;
    public static final int smart_album_entrance_enable = 2131298806;
    public static final int smart_album_entrance_enable_expand = 2131298807;
    public static final int smsPhone;
    public static final int snackbar_action = 2131298809;
    public static final int snackbar_text = 2131298810;
    public static final int snap = 2131298811;
    public static final int snapMargins = 2131298812;
    public static final int software = 2131298813;
    public static final int software_encode_test = 2131298814;
    public static final int song_operation_layout = 2131298815;
    public static final int source = 2131298816;
    public static final int source_image = 2131298817;
    public static final int space;
    public static final int spaceLayout = 2131298819;
    public static final int spacer = 2131298820;
    public static final int spectrum = 2131298821;
    public static final int spectrum_static = 2131298822;
    public static final int speed_btn = 2131298823;
    public static final int speed_btn_stub = 2131298824;
    public static final int speed_fast = 2131298825;
    public static final int speed_faster = 2131298826;
    public static final int speed_layout_shown = 2131298827;
    public static final int speed_normal = 2131298828;
    public static final int speed_point_1 = 2131298829;
    public static final int speed_point_2 = 2131298830;
    public static final int speed_point_3 = 2131298831;
    public static final int speed_point_4 = 2131298832;
    public static final int speed_point_5 = 2131298833;
    public static final int speed_slow = 2131298834;
    public static final int speed_slower = 2131298835;
    public static final int speed_text_1 = 2131298836;
    public static final int speed_text_2 = 2131298837;
    public static final int speed_text_3 = 2131298838;
    public static final int speed_text_4 = 2131298839;
    public static final int speed_text_5 = 2131298840;
    public static final int splashImage;
    public static final int splashPlayer;
    public static final int spline = 2131298843;
    public static final int split_action_bar = 2131298844;
    public static final int split_line = 2131298845;
    public static final int spread = 2131298846;
    public static final int spread_inside = 2131298847;
    public static final int spring_animator = 2131298848;
    public static final int square = 2131298849;
    public static final int src_atop = 2131298850;
    public static final int src_in = 2131298851;
    public static final int src_over = 2131298852;
    public static final int stability_layout_stub = 2131298853;
    public static final int standard = 2131298854;
    public static final int star_iv = 2131298855;
    public static final int start = 2131298856;
    /**
     * start1_bg to start5_bg are blank finals with 2131298857 to 2131298861. They follow start
     * (2856) because digits sort right after the end of a prefix, and they precede startHorizontal
     * (2862) because '1' (0x31) is lower than 'H' (0x48).
     */
    public static final int start1_bg;
    public static final int start2_bg;
    public static final int start3_bg;
    public static final int start4_bg;
    public static final int start5_bg;
    public static final int startHorizontal = 2131298862;
    public static final int startVertical = 2131298863;
    public static final int start_here = 2131298864;
    public static final int start_time = 2131298865;
    public static final int state_progress_bar_bg_view = 2131298866;
    public static final int state_progress_loading_view = 2131298867;
    public static final int state_progress_loading_view_icon_bg = 2131298868;
    public static final int state_progress_success_view_icon = 2131298869;
    public static final int staticLayout = 2131298870;
    public static final int staticPostLayout = 2131298871;
    public static final int status = 2131298872;
    public static final int statusBarSpace;
    public static final int statusSpace;
    public static final int status_bar_bg = 2131298875;
    public static final int status_bar_latest_event_content = 2131298876;
    public static final int status_empty = 2131298877;
    public static final int status_failed = 2131298878;
    public static final int status_failed_without_retry = 2131298879;
    public static final int status_space = 2131298880;
    public static final int status_tv = 2131298881;
    public static final int statusbar_holder = 2131298882;
    public static final int step_number_four = 2131298883;
    public static final int step_number_one = 2131298884;
    public static final int step_number_three = 2131298885;
    public static final int step_number_two = 2131298886;
    public static final int stickerPanel;
    public static final int sticker_cover = 2131298888;
    public static final int sticker_item_container = 2131298889;
    public static final int sticker_library = 2131298890;
    public static final int sticker_library_container = 2131298891;
    public static final int sticker_safe_area_layout = 2131298892;
    public static final int sticker_safe_area_switch = 2131298893;
    public static final int stop = 2131298894;
    public static final int stretch = 2131298895;
    public static final int stroke_icon = 2131298896;
    public static final int stroke_label = 2131298897;
    public static final int stroke_seekbar = 2131298898;
    public static final int stub_view_0 = 2131298899;
    public static final int stub_view_1 = 2131298900;
    public static final int stub_view_2 = 2131298901;
    public static final int stub_view_3 = 2131298902;
    public static final int style_enter_btn = 2131298903;
    public static final int style_iv = 2131298904;
    public static final int style_layout = 2131298905;
    public static final int style_name = 2131298906;
    public static final int style_sub_text = 2131298907;
    public static final int style_tv = 2131298908;
    public static final int subGroup;
    public static final int subRecommendTitle;
    public static final int subTitleView;
    public static final int sub_name = 2131298912;
    public static final int sub_title = 2131298913;
    public static final int submenuarrow = 2131298914;
    public static final int submit_area = 2131298915;
    public static final int subtitle = 2131298916;
    public static final int subtitle_image_view = 2131298917;
    public static final int subtitle_recycler_view = 2131298918;
    public static final int super_stability_entry = 2131298919;
    public static final int super_stability_iv = 2131298920;
    public static final int super_stability_tv = 2131298921;
    public static final int supportText;
    public static final int swap_button = 2131298923;
    public static final int sweep = 2131298924;
    public static final int swipe = 2131298925;
    public static final int switchArrow = 2131298926;
    public static final int switchContent;
    public static final int switchHint = 2131298928;
    public static final int switchHintContainer = 2131298929;
    public static final int switchLayout = 2131298930;
    public static final int switchLottie;
    public static final int switch_btn = 2131298932;
    public static final int switch_btn_label = 2131298933;
    /**
     * switch_dokit (2934), switch_fps (2936) and switch_strict (2941) are blank finals. Each fills
     * one step among the literal-valued switch_ names around it.
     */
    public static final int switch_dokit;
    public static final int switch_expain_tv = 2131298935;
    public static final int switch_fps;
    public static final int switch_frame_mode_btn = 2131298937;
    public static final int switch_frame_mode_layout = 2131298938;
    public static final int switch_icon = 2131298939;
    public static final int switch_name_tv = 2131298940;
    public static final int switch_strict;
    public static final int switching_cover = 2131298942;
    public static final int syncSwitch;
    public static final int system_ui_visibility_tag = 2131298944;
    public static final int tabContainer;
    public static final int tabMode = 2131298946;
    public static final int tabPager;
    public static final int tab_btn_aesthetics = 2131298948;
    public static final int tab_btn_basic = 2131298949;
    public static final int tab_btn_basic_info = 2131298950;
    public static final int tab_btn_basic_live = 2131298951;
    public static final int tab_btn_config_detail = 2131298952;
    public static final int tab_btn_config_panel = 2131298953;
    public static final int tab_btn_debugger = 2131298954;
    public static final int tab_btn_debugger_live = 2131298955;
    public static final int tab_btn_net = 2131298956;
    public static final int tab_btn_network_monitor = 2131298957;
    public static final int tab_btn_queue_monitor = 2131298958;
    public static final int tab_btn_vod_adaptive = 2131298959;
    public static final int tab_btn_vod_client = 2131298960;
    public static final int tab_container = 2131298961;
    public static final int tab_layout = 2131298962;
    public static final int tab_text = 2131298963;
    public static final int tab_title = 2131298964;
    public static final int tabs = 2131298965;
    public static final int tabs_container = 2131298966;
    public static final int tabs_container_layout = 2131298967;
    public static final int tag = 2131298968;
    /**
     * The six tag-prefixed blank finals take 2131298969 to 2131298974, between tag (2968) and
     * tag_accessibility_actions (2975).
     */
    public static final int tagButton;
    public static final int tagFlow;
    public static final int tagIcon;
    public static final int tagIconList;
    public static final int tagScrollList;
    public static final int tagTitle;
    public static final int tag_accessibility_actions = 2131298975;
    public static final int tag_accessibility_clickable_spans = 2131298976;
    public static final int tag_accessibility_heading = 2131298977;
    public static final int tag_accessibility_pane_title = 2131298978;
    public static final int tag_btn = 2131298979;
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
    public static final int tags = 2131299003;
    public static final int take_photo_layout = 2131299004;
    public static final int take_pic_outer_ring = 2131299005;
    public static final int take_pic_ring = 2131299006;
    public static final int take_picture_btn = 2131299007;
    public static final int take_picture_btn_stub = 2131299008;
    public static final int take_picture_btn_v2 = 2131299009;
    public static final int take_picture_icon = 2131299010;
    public static final int take_picture_inner_iv = 2131299011;
    public static final int take_picture_inner_iv_bg = 2131299012;
    public static final int take_picture_layout_stub = 2131299013;
    public static final int take_picture_sidebar_view_stub = 2131299014;
    public static final int take_picture_tv = 2131299015;
    public static final int targetViewInfo = 2131299016;
    /**
     * temporaryNoSelect and testEnvSwitch get 2131299017 and 2131299018. They sit between
     * targetViewInfo (3016) and the test checkbox names at 3019.
     */
    public static final int temporaryNoSelect;
    public static final int testEnvSwitch;
    public static final int test_checkbox_android_button_tint = 2131299019;
    public static final int test_checkbox_app_button_tint = 2131299020;
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int textButton;
    public static final int textEditBar;
    public static final int textEnd = 2131299025;
    public static final int textInfoHolder = 2131299026;
    public static final int textLabel = 2131299027;
    public static final int textNum;
    public static final int textPassword = 2131299029;
    public static final int textSpacerNoButtons = 2131299030;
    public static final int textSpacerNoTitle = 2131299031;
    public static final int textStart = 2131299032;
    public static final int textTitle = 2131299033;
    public static final int text_bg = 2131299034;
    public static final int text_box = 2131299035;
    public static final int text_gallery = 2131299036;
    public static final int text_input_end_icon = 2131299037;
    public static final int text_input_start_icon = 2131299038;
    public static final int text_left = 2131299039;
    public static final int text_region = 2131299040;
    public static final int text_right = 2131299041;
    public static final int text_safe_area_layout = 2131299042;
    public static final int text_safe_area_switch = 2131299043;
    public static final int text_tabs_container = 2131299044;
    public static final int text_tips = 2131299045;
    public static final int text_view = 2131299046;
    public static final int text_wrapper = 2131299047;
    public static final int textinput_counter = 2131299048;
    public static final int textinput_error = 2131299049;
    public static final int textinput_helper_text = 2131299050;
    public static final int texture_view = 2131299051;
    public static final int texture_view_frame = 2131299052;
    public static final int theme_origin_use_dordarex = 2131299053;
    public static final int third_part_author_info_stub = 2131299054;
    public static final int third_part_image = 2131299055;
    public static final int third_part_magic_info = 2131299056;
    public static final int third_part_name = 2131299057;
    public static final int third_part_title = 2131299058;
    public static final int thumbContainer = 2131299059;
    public static final int thumb_layout = 2131299060;
    public static final int thumb_list = 2131299061;
    public static final int thumb_recyclerview = 2131299062;
    public static final int thumbnail = 2131299063;
    public static final int thumbnailList;
    public static final int thumbnail_using_media_retriever_switch = 2131299065;
    public static final int time = 2131299066;
    public static final int time_effect_btn = 2131299067;
    public static final int time_effect_container = 2131299068;
    public static final int time_effect_recyclerview = 2131299069;
    public static final int time_end = 2131299070;
// View resource identifiers.
    public static final int time_line_container = 2131299071;
    /**
     * title is a blank final set to 2131299087. It sits just above tips_tv (3086) and below
     * titleDividerNoCustom (3088), so the time and timeline names around here stay consecutive
     * with it.
     */
    public static final int time_mode_stub = 2131299072;
    public static final int time_start = 2131299073;
    public static final int timeline_container = 2131299074;
    public static final int timeline_container_view = 2131299075;
    public static final int timeline_content = 2131299076;
    public static final int timeline_core_view = 2131299077;
    public static final int timeline_recycler_view = 2131299078;
    public static final int timeline_root_container = 2131299079;
    public static final int timepicker = 2131299080;
    public static final int tip = 2131299081;
    public static final int tips = 2131299082;
    public static final int tips_container = 2131299083;
    public static final int tips_container_parent = 2131299084;
    public static final int tips_iv = 2131299085;
    public static final int tips_tv = 2131299086;
    public static final int title;
    public static final int titleDividerNoCustom = 2131299088;
    public static final int titleFollowButton;
    public static final int titleText;
    public static final int titleView;
    public static final int title_bar = 2131299092;
    public static final int title_clip_experiment = 2131299093;
    public static final int title_container = 2131299094;
    public static final int title_divider = 2131299095;
    public static final int title_editor_force_encode = 2131299096;
    public static final int title_force_mediacodec = 2131299097;
    public static final int title_icon = 2131299098;
    public static final int title_layout = 2131299099;
    public static final int title_root = 2131299100;
    public static final int title_template = 2131299101;
    public static final int title_tv = 2131299102;
    public static final int title_tv_wrapper = 2131299103;
    public static final int toast_icon = 2131299104;
    public static final int toast_text = 2131299105;
    public static final int toggle = 2131299106;
    /**
     * toolbar and toolbarContent are blank finals with 2131299107 and 2131299108. The top run
     * below interleaves literals such as topContainer (3111) and topPanel (3119) with blank finals
     * such as topBar (3110) and topHolder (3112).
     */
    public static final int toolbar;
    public static final int toolbarContent;
    public static final int top = 2131299109;
    public static final int topBar;
    public static final int topContainer = 2131299111;
    public static final int topHolder;
    public static final int topLayout;
    public static final int topLeft = 2131299114;
    public static final int topMask;
    public static final int topNavLayout;
    public static final int topNavigation;
    public static final int topPadding;
    public static final int topPanel = 2131299119;
    public static final int topRight = 2131299120;
    public static final int topSpace;
    public static final int topTabLayout;
    public static final int topTitle;
    public static final int top_cover = 2131299124;
    public static final int top_custom_area = 2131299125;
    public static final int top_layout = 2131299126;
    public static final int top_one = 2131299127;
    public static final int top_three = 2131299128;
    public static final int top_two = 2131299129;
    public static final int topright_action_recycler_view = 2131299130;
    public static final int total_duration_text_view = 2131299131;
    public static final int total_duration_tv = 2131299132;
    public static final int total_progress_text = 2131299133;
    public static final int touch_outside = 2131299134;
    public static final int touch_track_switch = 2131299135;
    public static final int touch_view = 2131299136;
    public static final int track_container = 2131299137;
    public static final int track_view = 2131299138;
    public static final int transitionToEnd = 2131299139;
    public static final int transitionToStart = 2131299140;
    public static final int transition_close = 2131299141;
    public static final int transition_confirm = 2131299142;
    public static final int transition_container = 2131299143;
    public static final int transition_current_scene = 2131299144;
    public static final int transition_des = 2131299145;
    public static final int transition_indicator_container = 2131299146;
    public static final int transition_item_view = 2131299147;
    public static final int transition_layout_save = 2131299148;
    public static final int transition_left_empty = 2131299149;
    public static final int transition_position = 2131299150;
    public static final int transition_recycler = 2131299151;
    public static final int transition_root = 2131299152;
    public static final int transition_scene_layoutid_cache = 2131299153;
    public static final int transition_select_view = 2131299154;
    public static final int transition_title = 2131299155;
    public static final int transition_transform = 2131299156;
    public static final int transition_tv = 2131299157;
    public static final int triangle = 2131299158;
    public static final int tripleLayout = 2131299159;
    /**
     * tryAgain is set to 2131299160, between tripleLayout (3159) and tvActivityInfo (3161).
     */
    public static final int tryAgain;
    public static final int tvActivityInfo = 2131299161;
    public static final int tvAdapterName = 2131299162;
    /**
     * The tv-prefixed names mix the two forms. tvAlbumOpened (3163) and tvAudioOpened (3164) are
     * blank finals, while tvAdapterName (3162) and tvBackgroundInfo (3165) carry literals. The
     * values stay consecutive from 3161 to 3224.
     */
    public static final int tvAlbumOpened;
    public static final int tvAudioOpened;
    public static final int tvBackgroundInfo = 2131299165;
    public static final int tvBirthday = 2131299166;
    public static final int tvCameraOpened;
    public static final int tvCollectCount;
    public static final int tvDeviceTips = 2131299169;
    public static final int tvFragmentInfo = 2131299170;
    public static final int tvHash = 2131299171;
    public static final int tvImageCornerRadius = 2131299172;
    public static final int tvImageUri = 2131299173;
    public static final int tvInflateStack1 = 2131299174;
    public static final int tvInflateStack2 = 2131299175;
    public static final int tvInflateStack3 = 2131299176;
    public static final int tvKwai;
    public static final int tvKwaiAccount;
    public static final int tvLabel;
    public static final int tvLayoutInfo = 2131299180;
    public static final int tvMarginBottom = 2131299181;
    public static final int tvMarginInfo = 2131299182;
    public static final int tvMarginLeft = 2131299183;
    public static final int tvMarginRight = 2131299184;
    public static final int tvMarginTop = 2131299185;
    public static final int tvMobile;
    public static final int tvOpenAlbum;
    public static final int tvOpenAudio;
    public static final int tvOpenCamera;
    public static final int tvPaddingBottom = 2131299190;
    public static final int tvPaddingInfo = 2131299191;
    public static final int tvPaddingLeft = 2131299192;
    public static final int tvPaddingRight = 2131299193;
    public static final int tvPaddingTop = 2131299194;
    public static final int tvParent = 2131299195;
    public static final int tvPermissionHint;
    public static final int tvPermissionOpen;
    public static final int tvPermissionTitle = 2131299198;
    public static final int tvPresenterInfo = 2131299199;
    public static final int tvProfileSex = 2131299200;
    public static final int tvQQ;
    public static final int tvRadiusInfo = 2131299202;
    public static final int tvRegion = 2131299203;
    public static final int tvSchool = 2131299204;
    public static final int tvSchoolName = 2131299205;
    public static final int tvScreenBottom = 2131299206;
    public static final int tvScreenInfo = 2131299207;
    public static final int tvScreenLeft = 2131299208;
    public static final int tvScreenRight = 2131299209;
    public static final int tvScreenTop = 2131299210;
    public static final int tvShareCount;
    public static final int tvSizeInfo = 2131299212;
    public static final int tvStrokeInfo = 2131299213;
    public static final int tvSyncStatus;
    public static final int tvTextContext = 2131299215;
    public static final int tvTheme = 2131299216;
    public static final int tvTitle = 2131299217;
    public static final int tvViewClsName = 2131299218;
    public static final int tvViewId = 2131299219;
    public static final int tvViewLayout = 2131299220;
    public static final int tvViewName = 2131299221;
    public static final int tvViewSize = 2131299222;
    public static final int tvWechat;
    public static final int tvWeibo;
    public static final int tv_add_text = 2131299225;
    public static final int tv_aenc_init_live = 2131299226;
    public static final int tv_cache_v2_info = 2131299227;
    public static final int tv_cancel = 2131299228;
    public static final int tv_cancel_button = 2131299229;
    public static final int tv_central_hint = 2131299230;
    public static final int tv_clear_cache = 2131299231;
    public static final int tv_comment_live = 2131299232;
    public static final int tv_content_count = 2131299233;
    public static final int tv_date = 2131299234;
    public static final int tv_delay_live = 2131299235;
    public static final int tv_desc = 2131299236;
    public static final int tv_download_progress = 2131299237;
    public static final int tv_duration = 2131299238;
    public static final int tv_edit = 2131299239;
    public static final int tv_edit_preview_play_control_current_progress = 2131299240;
    public static final int tv_edit_preview_play_control_total_progress = 2131299241;
    public static final int tv_empty_desc = 2131299242;
    public static final int tv_empty_magic_hint = 2131299243;
    public static final int tv_encrypted_live = 2131299244;
    public static final int tv_finish = 2131299245;
    public static final int tv_hint = 2131299246;
    public static final int tv_hodor_switch = 2131299247;
    public static final int tv_host_info_live = 2131299248;
    public static final int tv_key_cache_total_space_info = 2131299249;
    public static final int tv_key_caching_info = 2131299250;
    public static final int tv_key_position_duration = 2131299251;
    public static final int tv_magic_bottom_tips = 2131299252;
    public static final int tv_media_dir_available_room = 2131299253;
    public static final int tv_media_dir_path = 2131299254;
    public static final int tv_media_dir_status = 2131299255;
    public static final int tv_memory_entrance = 2131299256;
    public static final int tv_network_current_net_status = 2131299257;
    public static final int tv_network_speed_status = 2131299258;
    public static final int tv_origin_photo = 2131299259;
    public static final int tv_preload_v3_status = 2131299260;
    public static final int tv_preview = 2131299261;
    public static final int tv_queue_status = 2131299262;
    public static final int tv_reorder_exchange_tips = 2131299263;
    public static final int tv_resource_dir_path = 2131299264;
    public static final int tv_resource_dir_status = 2131299265;
    public static final int tv_scope_down = 2131299266;
    public static final int tv_scope_up = 2131299267;
    public static final int tv_section_av_buffer = 2131299268;
    public static final int tv_section_av_state_live = 2131299269;
    public static final int tv_section_media_dir_status = 2131299270;
    public static final int tv_section_native_cache = 2131299271;
    public static final int tv_section_network_current_net_status = 2131299272;
    public static final int tv_section_network_speed_status = 2131299273;
    public static final int tv_section_opt_strategies = 2131299274;
    public static final int tv_section_other_param_live = 2131299275;
    public static final int tv_section_player_config = 2131299276;
    public static final int tv_section_player_config_live = 2131299277;
    public static final int tv_section_preload_v3_status = 2131299278;
    public static final int tv_section_queue_status = 2131299279;
    public static final int tv_section_resource_dir_status = 2131299280;
    public static final int tv_section_video_basic_meta = 2131299281;
    public static final int tv_section_video_basic_meta_live = 2131299282;
    public static final int tv_section_vod_adaptive = 2131299283;
    public static final int tv_section_vod_aesthetics = 2131299284;
    public static final int tv_section_vod_client_basic = 2131299285;
    public static final int tv_selected_duration = 2131299286;
    public static final int tv_shoot_tips = 2131299287;
    public static final int tv_switch_mode = 2131299288;
    public static final int tv_tab_name = 2131299289;
    public static final int tv_thread_worker_status = 2131299290;
    public static final int tv_title = 2131299291;
    public static final int tv_total_data_status_live = 2131299292;
    public static final int tv_update_rule = 2131299293;
    public static final int tv_update_time = 2131299294;
    public static final int tv_upgrade_now = 2131299295;
    public static final int tv_use_sound = 2131299296;
    public static final int tv_val_auto_test_tags = 2131299297;
    public static final int tv_val_av_queue_status = 2131299298;
    public static final int tv_val_av_queue_status_live = 2131299299;
    public static final int tv_val_basic_live = 2131299300;
    public static final int tv_val_block_info = 2131299301;
    public static final int tv_val_block_info_live = 2131299302;
    public static final int tv_val_cache_total_space_info = 2131299303;
    public static final int tv_val_caching_info = 2131299304;
    public static final int tv_val_cpu_info = 2131299305;
    public static final int tv_val_cpu_info_live = 2131299306;
    public static final int tv_val_data_extra = 2131299307;
    public static final int tv_val_data_extra_title = 2131299308;
    public static final int tv_val_datasource_type_live = 2131299309;
    public static final int tv_val_dcc_alg_status = 2131299310;
    public static final int tv_val_dcc_status = 2131299311;
    public static final int tv_val_device_type_live = 2131299312;
    public static final int tv_val_download_status = 2131299313;
    public static final int tv_val_drop_frame = 2131299314;
    public static final int tv_val_extra_info_of_app = 2131299315;
    public static final int tv_val_extra_info_of_app_live = 2131299316;
    public static final int tv_val_first_render = 2131299317;
    public static final int tv_val_first_render_live = 2131299318;
    public static final int tv_val_first_screen = 2131299319;
    public static final int tv_val_first_screen_detail = 2131299320;
    public static final int tv_val_first_screen_detail_live = 2131299321;
    public static final int tv_val_first_screen_drop_live = 2131299322;
    public static final int tv_val_first_screen_live = 2131299323;
    public static final int tv_val_host_ip = 2131299324;
    public static final int tv_val_input_url = 2131299325;
    public static final int tv_val_input_url_live = 2131299326;
    public static final int tv_val_media_dir_total_space_info = 2131299327;
    public static final int tv_val_media_type = 2131299328;
    public static final int tv_val_media_type_live = 2131299329;
    public static final int tv_val_memory_info = 2131299330;
    public static final int tv_val_memory_info_live = 2131299331;
    public static final int tv_val_meta_audio_codec = 2131299332;
    public static final int tv_val_meta_audio_codec_live = 2131299333;
    public static final int tv_val_meta_comment = 2131299334;
    public static final int tv_val_meta_dimen_fps_kps = 2131299335;
    public static final int tv_val_meta_video_codec = 2131299336;
    public static final int tv_val_meta_video_codec_live = 2131299337;
    public static final int tv_val_player_configs = 2131299338;
    public static final int tv_val_player_status = 2131299339;
    public static final int tv_val_playing_uri = 2131299340;
    public static final int tv_val_position_duration = 2131299341;
    public static final int tv_val_preload = 2131299342;
    public static final int tv_val_retry_info = 2131299343;
    public static final int tv_val_sdk_version = 2131299344;
    public static final int tv_val_sdk_version_live = 2131299345;
    public static final int tv_val_speedup_threshold_live = 2131299346;
    public static final int tv_val_start_play_block_status = 2131299347;
    public static final int tv_val_task_details_live = 2131299348;
    public static final int tv_val_total_drop_live = 2131299349;
    public static final int tv_val_upstream_type_live = 2131299350;
    public static final int tv_val_vod_adaptive_info = 2131299351;
    public static final int tv_val_vod_aesthetics_info = 2131299352;
    public static final int tv_val_vod_client_info = 2131299353;
    public static final int tv_val_vod_p2sp_status = 2131299354;
    public static final int tv_venc_dynamic_live = 2131299355;
    public static final int tv_venc_init_live = 2131299356;
    public static final int typeLayout = 2131299357;
    public static final int type_face_bold = 2131299358;
    public static final int type_face_normal = 2131299359;
    public static final int ugcTitle;
    public static final int ultra_wide_entry = 2131299361;
    public static final int ultra_wide_iv = 2131299362;
    public static final int ultra_wide_layout_stub = 2131299363;
    public static final int ultra_wide_tv = 2131299364;
    /**
     * un_interest_author and un_interest_work are blank finals with 2131299365 and 2131299366,
     * after ultra_wide_tv (3364).
     */
    public static final int un_interest_author;
    public static final int un_interest_work;
    public static final int unable_select_mask = 2131299367;
    public static final int unchecked = 2131299368;
    public static final int under_layout = 2131299369;
    public static final int undo_btn = 2131299370;
    public static final int undo_container = 2131299371;
    public static final int undownload_flag = 2131299372;
    public static final int uniform = 2131299373;
    public static final int unlabeled = 2131299374;
    public static final int unreadNum;
    public static final int up = 2131299376;
    public static final int updateTime = 2131299377;
    public static final int updown_layout = 2131299378;
    /**
     * The five upgrade blank finals take 2131299379 to 2131299383. upgrdeSubtitle, used as
     * spelled, comes last because "upgra" sorts before "upgrd".
     */
    public static final int upgradeButton;
    public static final int upgradeContainer;
    public static final int upgradeImage;
    public static final int upgradeTitle;
    public static final int upgrdeSubtitle;
    public static final int upload_failed_tv = 2131299384;
    public static final int uploading_iv = 2131299385;
    public static final int upper_layout = 2131299386;
    public static final int useLogo = 2131299387;
    /**
     * The user-prefixed blank finals interleave with userContainer (3391) and userLayout (3394),
     * which carry literals. The run covers 3388 to 3397.
     */
    public static final int userAvatar;
    public static final int userComment;
    public static final int userCommentClose;
    public static final int userContainer = 2131299391;
    public static final int userContent;
    public static final int userFeedback;
    public static final int userLayout = 2131299394;
    public static final int userList;
    public static final int userName;
    public static final int userPact;
    public static final int user_alias_mark = 2131299398;
    public static final int vAnchor = 2131299399;
    public static final int value = 2131299400;
    public static final int value_tv = 2131299401;
    public static final int verImage = 2131299402;
    public static final int verifiedPersonal;
    public static final int verifyPhone = 2131299404;
    public static final int verify_img = 2131299405;
    public static final int verify_layout = 2131299406;
    /**
     * versionCode, versionCodeText and versionNameText are blank finals with 2131299407 to
     * 2131299409, before vertical at 3410.
     */
    public static final int versionCode;
    public static final int versionCodeText;
    public static final int versionNameText;
    public static final int vertical = 2131299410;
    public static final int vertical_divider = 2131299411;
    public static final int vgBackgroundInfo = 2131299412;
    public static final int vgInflateStackInfo = 2131299413;
    public static final int vgMargin = 2131299414;
    public static final int vgPadding = 2131299415;
    public static final int vgScroll = 2131299416;
    public static final int vgViewInfo = 2131299417;
    /**
     * videoBottomView (3418), videoButton (3419), videoMask (3423) and videoTime (3426) come from
     * the static block. videoCover, videoHolder, videoImage, videoPlayer and videoPlayingLottie
     * carry literals between them.
     */
    public static final int videoBottomView;
    public static final int videoButton;
    public static final int videoCover = 2131299420;
    public static final int videoHolder = 2131299421;
    public static final int videoImage = 2131299422;
    public static final int videoMask;
    public static final int videoPlayer = 2131299424;
    public static final int videoPlayingLottie = 2131299425;
    public static final int videoTime;
    public static final int videoTitle = 2131299427;
    public static final int video_cover_ratio_item = 2131299428;
    public static final int video_cover_ratio_tv = 2131299429;
    public static final int video_frame_container = 2131299430;
    public static final int video_info = 2131299431;
    public static final int video_magic_guide_close = 2131299432;
    public static final int video_magic_guide_container = 2131299433;
    public static final int video_magic_guide_panel = 2131299434;
    public static final int video_magic_main_desc = 2131299435;
    public static final int video_magic_main_title = 2131299436;
    public static final int video_marker = 2131299437;
    public static final int video_play_controller = 2131299438;
    public static final int video_player_view_stub = 2131299439;
    public static final int video_preview_bottom_content = 2131299440;
    public static final int video_preview_bottom_title = 2131299441;
    public static final int video_preview_layout = 2131299442;
    public static final int video_scroller = 2131299443;
    public static final int video_trimmer = 2131299444;
    public static final int view1 = 2131299445;
    public static final int view10 = 2131299446;
    public static final int view11 = 2131299447;
    public static final int view12 = 2131299448;
    public static final int view2 = 2131299449;
    public static final int view3 = 2131299450;
    public static final int view4 = 2131299451;
    public static final int view5 = 2131299452;
    public static final int view6 = 2131299453;
    public static final int view7 = 2131299454;
    public static final int view8 = 2131299455;
    public static final int view9 = 2131299456;
    public static final int viewBorder = 2131299457;
    public static final int viewLine1 = 2131299458;
    public static final int viewLine2 = 2131299459;
    public static final int viewLine3 = 2131299460;
    public static final int viewLine4 = 2131299461;
    public static final int viewLine5 = 2131299462;
    public static final int viewLine6 = 2131299463;
    public static final int viewMore;
    public static final int view_focus_trick = 2131299465;
    public static final int view_forgot_friends_follow_relation = 2131299466;
    public static final int view_model_state_saving_id = 2131299467;
    public static final int view_offset_helper = 2131299468;
    public static final int view_pager = 2131299469;
    public static final int view_place_holder = 2131299470;
    public static final int view_scale = 2131299471;
    public static final int view_stub_hodor_debug_info = 2131299472;
    public static final int vip_badge = 2131299473;
    public static final int visible = 2131299474;
    public static final int visible_removing_fragment_view_tag = 2131299475;
    public static final int visual_and_face_magic_effect_container = 2131299476;
    public static final int visual_effect_btn = 2131299477;
    public static final int visual_effect_recyclerview = 2131299478;
    public static final int vocal_offset = 2131299479;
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
    public static final int voice_btn = 2131299494;
    public static final int voice_icon = 2131299495;
    public static final int voice_seek_bar = 2131299496;
    public static final int voice_seek_bar_container = 2131299497;
    public static final int vote_result_bar = 2131299498;
    public static final int vv_version_info = 2131299499;
    public static final int webview = 2131299500;
    public static final int webview_area = 2131299501;
    public static final int wechatBindLayout = 2131299502;
    /**
     * These login and content blank finals take 3503, 3504, 3506 and 3507. They interleave with
     * the two BindLayout literals at 3502 and 3505.
     */
    public static final int wechatContent;
    public static final int wechatLogin;
    public static final int weiboBindLayout = 2131299505;
    public static final int weiboContent;
    public static final int weiboLogin;
    public static final int white = 2131299508;
    public static final int wholeMask;
    public static final int wide = 2131299510;
    public static final int widget_popup_bottom_shadow_white = 2131299511;
    public static final int width = 2131299512;
    public static final int withText = 2131299513;
    public static final int word_tv = 2131299514;
    public static final int wrap = 2131299515;
    public static final int wrap_content = 2131299516;
    public static final int wrapper = 2131299517;
    public static final int x_across = 2131299518;
    public static final int xf_cover_view = 2131299519;
    public static final int y_across = 2131299520;
    public static final int year = 2131299521;
    /**
     * yodaTestLayout is a blank final with 2131299522. The last value in the class, 2131299525,
     * belongs to yoda_web_view; that leaves 16,184,122 before Integer.MAX_VALUE (2147483647), so
     * decimal ids in this style still fit in an int.
     */
    public static final int yodaTestLayout;
    public static final int yoda_refresh_layout = 2131299523;
    public static final int yoda_root;
    public static final int yoda_web_view;
// View id constants. The static block also assigns the view ids that are declared in the other
// parts of this class.
  public static final int aboutAddGroupTitle = 2131296292;

  /**
   * From the field above this one to divider, the fields carry literals between 2131296292 and
   * 2131296976, in rising order. Each fills a value skipped in the opening runs, so this run and
   * those together form one sequence. They are constant variables, so callers hold their numbers
   * in their own bytecode.
   */
  public static final int aboutFeedback = 2131296293;

  public static final int aboutFindGroupTv = 2131296294;

  public static final int aboutHlgImage = 2131296296;

  public static final int aboutHlgTv = 2131296297;

  public static final int aboutLocateImage = 2131296298;

  public static final int aboutLocateTv = 2131296299;

  public static final int aboutMeBasic = 2131296300;

  public static final int aboutNestedScroll = 2131296301;

  public static final int aboutPage = 2131296302;

  public static final int aboutRecyclerView = 2131296303;

  public static final int aboutSchoolImage = 2131296304;

  public static final int aboutSchoolTv = 2131296305;

  public static final int aboutText = 2131296306;

  public static final int accountAndSecurity = 2131296343;

  /**
   * addButton's 2131296373 is the step between add (372) and addButtonBottom (374) in the opening
   * run.
   */
  public static final int addButton = 2131296373;

  public static final int addImageContainer = 2131296376;

  public static final int addLinkContainer = 2131296377;

  public static final int addTextContainer = 2131296378;

  public static final int agreeButton = 2131296383;

  public static final int agreement = 2131296385;

  public static final int aiCollectIndex = 2131296386;

  public static final int allLayout = 2131296419;

  public static final int animLayer = 2131296423;

  public static final int authorLike = 2131296448;

  public static final int authorName = 2131296449;

  public static final int authorRankBack = 2131296451;

  public static final int authorRankBarLayout = 2131296452;

  public static final int authorRankBg = 2131296453;

  public static final int authorRankFeedLayout = 2131296454;

  public static final int authorRankHeadBg = 2131296455;

  public static final int authorRankTopTabLayout = 2131296456;

  /**
   * back through backRight hold 468 to 474, the seven values skipped between ax2c_switch and
   * back_item.
   */
  public static final int back = 2131296468;

  public static final int backButton = 2131296469;

  public static final int backFragment = 2131296470;

  public static final int backIcon = 2131296471;

  public static final int backLeft = 2131296472;

  public static final int backNav = 2131296473;

  public static final int backRight = 2131296474;

  public static final int backgroundContainer = 2131296477;

  public static final int badgeView = 2131296480;

  public static final int befTvAvatar = 2131296489;

  public static final int befTvAvatarContainer = 2131296490;

  public static final int befTvTab = 2131296493;

  public static final int beftvFollowButton = 2131296495;

  public static final int bgMask = 2131296499;

  public static final int bindKwai = 2131296503;

  public static final int bindMobile = 2131296504;

  public static final int bindQQ = 2131296506;

  public static final int bindWechat = 2131296507;

  public static final int bindWeibo = 2131296508;

  public static final int bottomBar = 2131296525;

  public static final int bottomLine = 2131296528;

  public static final int bottomMask = 2131296529;

  public static final int bottomSheet = 2131296531;

  public static final int bottomView = 2131296532;

  public static final int btnCancel = 2131296562;

  public static final int cancelButton = 2131296647;

  public static final int cancelGrade = 2131296648;

  public static final int cancelUpgradeBottom = 2131296649;

  /**
   * cancel_button holds 2131296652. cancelButton, a few lines up, holds 647; the two differ only
   * in case and underscore.
   */
  public static final int cancel_button = 2131296652;

  public static final int cbAgreement = 2131296658;

  public static final int centerGravityButton = 2131296661;

  public static final int changeCover = 2131296668;

  public static final int channelList = 2131296675;

  public static final int channelSpaceRight = 2131296677;

  public static final int channelSpaceTop = 2131296678;

  public static final int chargeImage = 2131296683;

  public static final int chargeLayout = 2131296684;

  public static final int chargeNumberImage = 2131296685;

  public static final int chargeNumberImagePlus = 2131296686;

  public static final int chargeRecycleView = 2131296687;

  public static final int chatButton = 2131296688;

  public static final int chatButtonRedPoint = 2131296689;

  public static final int chatContainer = 2131296690;

  public static final int checkContainer = 2131296691;

  /**
   * checkbox's 2131296694 sits between check_multi_mode_container (693) and checked (695), both in
   * the opening run.
   */
  public static final int checkbox = 2131296694;

  public static final int chooseSchoolBack = 2131296702;

  public static final int chooseSchoolEtName = 2131296703;

  public static final int chooseSchoolRecyclerView = 2131296704;

  public static final int clickBg = 2131296721;

  public static final int clipBoardContainer = 2131296724;

  public static final int clipBoardText = 2131296725;

  public static final int closeButton = 2131296738;

  public static final int closeFragment = 2131296739;

  public static final int collapseTitle = 2131296747;

  public static final int collect = 2131296748;

  public static final int collectLayout = 2131296750;

  public static final int collectViewStub = 2131296751;

  public static final int collect_icon = 2131296752;

  public static final int collect_title = 2131296753;

  public static final int commentClose = 2131296767;

  public static final int commentContainer = 2131296769;

  public static final int commentDialogContainer = 2131296773;

  public static final int commentIcon = 2131296777;

  public static final int commentInputContainer = 2131296778;

  public static final int commentInputRecyclerView = 2131296779;

  public static final int commentLayout = 2131296780;

  public static final int commentMask = 2131296781;

  public static final int commentRecyclerView = 2131296787;

  public static final int commentReminder = 2131296789;

  public static final int commentRoot = 2131296792;

  public static final int commentSend = 2131296793;

  public static final int commentTitle = 2131296795;

  public static final int configManager = 2131296798;

  public static final int configSearch = 2131296800;

  public static final int configSearchClear = 2131296801;

  public static final int configView = 2131296804;

  public static final int confirmButton = 2131296805;

  /**
   * container (810) and content (815) each sit just below the longer names they prefix,
   * container_all at 811 and contentContainer at 816.
   */
  public static final int container = 2131296810;

  public static final int content = 2131296815;

  public static final int contentContainer = 2131296816;

  public static final int contentFrameLayout = 2131296817;

  public static final int contentLayout = 2131296818;

  public static final int contentPanel = 2131296819;

  public static final int contentPrivate = 2131296820;

  public static final int copyDid = 2131296830;

  public static final int count = 2131296832;

  public static final int coverPanel = 2131296838;

  public static final int creatorEnter = 2131296857;

  public static final int debugLaboratory = 2131296880;

  public static final int debugNotifacation = 2131296881;

  public static final int debugPlayer = 2131296882;

  public static final int deleteAll = 2131296897;

  public static final int deleteButton = 2131296898;

  public static final int deleteIM = 2131296899;

  public static final int deleteIcon = 2131296900;

  public static final int deleteTitle = 2131296901;

  /**
   * desc holds 2131296910, directly below descCharge (911) in the opening run.
   */
  public static final int desc = 2131296910;

  public static final int descSpot = 2131296914;

  public static final int detailCollect = 2131296923;

  public static final int detailCommentCount = 2131296924;

  public static final int detailCurrentTime = 2131296925;

  public static final int detailGuideLottie = 2131296926;

  public static final int detailHeader = 2131296927;

  public static final int detailHorizonPager = 2131296928;

  public static final int detailLike = 2131296930;

  public static final int detailLikeCount = 2131296931;

  public static final int detailPlay = 2131296932;

  public static final int detailShare = 2131296933;

  public static final int detailShareMore = 2131296934;

  public static final int detailTag = 2131296935;

  public static final int detailTime = 2131296937;

  public static final int detailTitle = 2131296938;

  public static final int detailVerticalPager = 2131296939;

  public static final int detailVideo = 2131296940;

  public static final int dialogContainer = 2131296944;

  public static final int dialogIcon = 2131296945;

  public static final int dialogList = 2131296947;

  public static final int dialogSpace = 2131296948;

  public static final int dialog_bg = 2131296949;

  public static final int didText = 2131296952;

  public static final int digg = 2131296953;

  public static final int disagreeButton = 2131296964;

  public static final int discoveryList = 2131296972;

  /**
   * divider holds 2131296976, the highest value in this run. It is one below downloadContent, the
   * first blank final the static block sets.
   */
  public static final int divider = 2131296976;

  static {
    // Java requires this block to assign each blank final declared above exactly once. A field
    // left out, or assigned twice, fails compilation, so every new blank final needs a line here.
    // Each line stores a literal and reads no other field, so the order of the lines has no effect
    // on the results; they simply follow the declaration order.
    downloadContent = 2131296978;
    downloadIcon = 2131296979;
    downloadProgress = 2131296980;
    durationText = 2131297010;
    durationTextBig = 2131297011;
    // The edit assignments run from 2131297017 to 2131297049, skipping 1035, 1037 and 1039. Those
    // belong to editHeader, editIntroduction and editNickName, which carry literals at their
    // declarations.
    editAccountId = 2131297017;
    editBack = 2131297018;
    editBar = 2131297019;
    editBirth = 2131297020;
    editBugContentCondition = 2131297021;
    editBugContentExcept = 2131297022;
    editBugContentExtra = 2131297023;
    editBugContentPath = 2131297024;
    editBugFindStage = 2131297025;
    editBugTitle = 2131297026;
    editButton = 2131297027;
    editCancel = 2131297028;
    editContent = 2131297029;
    editExecutor = 2131297030;
    editFinish = 2131297031;
    editGender = 2131297032;
    editHeadAdd = 2131297033;
    editHeadImage = 2131297034;
    // editHlgId's 2131297036 is the step between editHeader's literal 1035 and editIntroduction's
    // literal 1037.
    editHlgId = 2131297036;
    editName = 2131297038;
    editPanel = 2131297040;
    editPassport = 2131297041;
    editPhone = 2131297042;
    editRecurrenceProbability = 2131297043;
    editRegion = 2131297044;
    editSection = 2131297045;
    editSms = 2131297046;
    editSmsCode = 2131297047;
    editType = 2131297048;
    editView = 2131297049;
    // editpriorities gets 2131297081. It is the only edit name placed after editor_timeline,
    // because lowercase 'p' sorts above 'o'.
    editpriorities = 2131297081;
    emojiAnim = 2131297084;
    emojiAnimation = 2131297085;
    emptyBgImage = 2131297093;
    emptyButton = 2131297094;
    emptyImage = 2131297099;
    emptyImageStub = 2131297100;
    emptyText = 2131297101;
    emptyView = 2131297102;
    encounterProblem = 2131297143;
    endingSpace = 2131297146;
    errorContainer = 2131297166;
    errorView = 2131297169;
    errorWatcher = 2131297170;
    exploreIcon = 2131297180;
    exploreText = 2131297181;
    fansBack = 2131297189;
    fansFollowsRecycleView = 2131297190;
    feedBaseNestedScroll = 2131297193;
    feedLabel = 2131297194;
    feedLayout = 2131297195;
    feedListContainer = 2131297196;
    // feedbackAndroid (1197) and feedbackIOS (1199) leave 1198 to feedbackContainer, which carries
    // its own literal. feedbackIos at the end of the class is a different field.
    feedbackAndroid = 2131297197;
    feedbackIOS = 2131297199;
    feedbackServer = 2131297200;
    feedbackWeb = 2131297201;
    feedback_btn = 2131297202;
    feedback_bug_find_stage_title = 2131297203;
    feedback_bug_recurrence_probability = 2131297204;
    feedlistFrameLayout = 2131297205;
    filterButton = 2131297216;
    filterGalleryView = 2131297217;
    filterList = 2131297220;
    filterName = 2131297221;
    firstAvatar = 2131297296;
    firstDesc = 2131297297;
    flowLayout = 2131297322;
    flutterGitBranchText = 2131297323;
    flutterGitShaText = 2131297324;
    flutterProxyIp = 2131297325;
    flutterProxyPort = 2131297326;
    flutterProxySetting = 2131297327;
    flutterProxySwitch = 2131297328;
    // The follow assignments cover 2131297335 to 2131297342 without a skip, matching the eight
    // blank follow names declared together.
    follow = 2131297335;
    followButton = 2131297336;
    followDot = 2131297337;
    followIcon = 2131297338;
    followLottie = 2131297339;
    followTab = 2131297340;
    followText = 2131297341;
    followTitle = 2131297342;
    fullScreen = 2131297389;
    gitBranchText = 2131297399;
    gitShaText = 2131297400;
    gradeButton = 2131297409;
    gradientChatBg = 2131297411;
    // groupAvatar to groupIcon take 1424 to 1432. groupList to groupTopTabLayout then resume at
    // 1438, because 1433 to 1437 belong to the groupItem literals.
    groupAvatar = 2131297424;
    groupBack = 2131297425;
    groupBg = 2131297426;
    groupDelete = 2131297427;
    groupDes = 2131297428;
    groupFeedLayout = 2131297429;
    groupHeadBg = 2131297430;
    groupHeadGradient = 2131297431;
    groupIcon = 2131297432;
    groupList = 2131297438;
    groupMore = 2131297439;
    groupNameText = 2131297440;
    groupRecycleView = 2131297441;
    groupSendButton = 2131297442;
    groupTitle = 2131297443;
    groupTopTabLayout = 2131297444;
    // The guide assignments skip 1457, 1460 and 1465, which belong to guideTvBirth, guideTvDesc
    // and guideTvSex with their own literals.
    guideClickContainer = 2131297449;
    guideContainer = 2131297450;
    guideEtName = 2131297451;
    guideIvFemale = 2131297452;
    guideIvMale = 2131297453;
    guideIvPhoto = 2131297454;
    guideIvPhotoSelected = 2131297455;
    guideTipText = 2131297456;
    guideTvDay = 2131297458;
    guideTvDayDesc = 2131297459;
    guideTvFemale = 2131297461;
    guideTvMale = 2131297462;
    guideTvMonth = 2131297463;
    guideTvMonthDesc = 2131297464;
    guideTvYear = 2131297466;
    guideTvYearDesc = 2131297467;
    h5Support = 2131297478;
    hashTagAvatar = 2131297482;
    hashTagBarLayout = 2131297483;
    hashTagCancel = 2131297485;
    hashTagHeatTitle = 2131297489;
    hashTagHot = 2131297490;
    hashTagIcon = 2131297491;
    hashTagList = 2131297495;
    hashTagName = 2131297496;
    hashTagSearchEditText = 2131297498;
    hashtagHeadImage = 2131297501;
    hashtagRecommendLayout = 2131297503;
    hashtagTitle = 2131297504;
    hashtagTitleCount = 2131297505;
    headContainer = 2131297513;
    headGroupHot = 2131297514;
    headGroupName = 2131297515;
    headIcon = 2131297516;
    headImage = 2131297517;
    headerPager = 2131297520;
    headlocationHot = 2131297521;
    headlocationName = 2131297522;
    historyLayout = 2131297529;
    homeIcon = 2131297547;
    homeText = 2131297548;
    horizontalVideoContent = 2131297555;
    // The six ic*Array values, 1559 to 1564, are followed here by icon's 1566. 1565 is
    // ic_use_sound's literal.
    icBirthdayArray = 2131297559;
    icContentArray = 2131297560;
    icNickArray = 2131297561;
    icRegionArray = 2131297562;
    icSchoolArray = 2131297563;
    icSexArray = 2131297564;
    icon = 2131297566;
    imageNumber = 2131297594;
    imagePager = 2131297595;
    imageRecyclerView = 2131297596;
    informationGuideBack = 2131297622;
    informationGuideButton = 2131297623;
    informationGuideJump = 2131297624;
    inputComment = 2131297630;
    inputFragmentContainer = 2131297634;
    inputText = 2131297636;
    inputVideoTitle = 2131297638;
    inputView = 2131297639;
    // ivBack to ivPermission take 1674 to 1677. keyBoard's 2131297710 is hex 0x7f0905ae, matching
    // the hex-written field it belongs to.
    ivBack = 2131297674;
    ivClose = 2131297675;
    ivLabel = 2131297676;
    ivPermission = 2131297677;
    keyBoard = 2131297710;
    // This pair takes 2131297796 and 2131297797, the hex values 0x7f090604 and 0x7f090605 in the
    // stretch where the fields are declared.
    kwaiContent = 2131297796;
    kwaiLogin = 2131297797;
    // label's 2131297817 is 0x7f090619, directly before label_error's 0x7f09061a.
    label = 2131297817;
    leftGravityButton = 2131297835;
    leftNumber = 2131297836;
    left_down_triangle = 2131297844;
    left_up_triangle = 2131297849;
    likeLayout = 2131297852;
    likedBack = 2131297853;
    liteLogo = 2131297866;
    // The ten loading values run unbroken from 2131297898 to 2131297907, that is 0x7f09066a to
    // 0x7f090673.
    loadingAnimView = 2131297898;
    loadingAnimViewFeed = 2131297899;
    loadingAnimViewFollowFeed = 2131297900;
    loadingAnimViewProfile = 2131297901;
    loadingContainer = 2131297902;
    loadingLottie = 2131297903;
    loadingView = 2131297904;
    loadingViewFeed = 2131297905;
    loadingViewFollowFeed = 2131297906;
    loadingViewProfile = 2131297907;
    // The location values 1914 to 1928 skip 1917, 1925 and 1927. Those belong to
    // locationContainer, locationSubtitle and locationTitle, which carry hex literals.
    locationBack = 2131297914;
    locationBarLayout = 2131297915;
    locationBg = 2131297916;
    locationFeedLayout = 2131297918;
    locationHeadBg = 2131297919;
    locationHot = 2131297920;
    locationIcon = 2131297921;
    locationName = 2131297922;
    locationRecommendLayout = 2131297923;
    locationSendButton = 2131297924;
    locationText = 2131297926;
    locationTopTabLayout = 2131297928;
    // loginGoToSms (1934), loginOneClick (1936), loginOtherNumber (1937) and loginView (1940) skip
    // 1935, 1938 and 1939. Those are hex-literal login fields.
    loginGoToSms = 2131297934;
    loginOneClick = 2131297936;
    loginOtherNumber = 2131297937;
    loginView = 2131297940;
    logoutLayout = 2131297941;
    lottieBg = 2131297947;
    mainImage = 2131298003;
    mainImageList = 2131298004;
    mainList = 2131298005;
    mainTabPager = 2131298006;
    manageBlackList = 2131298030;
    memberContainer = 2131298047;
    memberList = 2131298048;
    memberNum = 2131298049;
    memberRecycleView = 2131298050;
    menuBar = 2131298057;
    menuContainer = 2131298058;
    // messageDot through messageTitle take 2131298061 to 2131298067 without a skip, the seven
    // values 0x70d to 0x713.
    messageDot = 2131298061;
    messageIcon = 2131298062;
    messageLoading = 2131298063;
    messageRecyclerView = 2131298064;
    messageTab = 2131298065;
    messageText = 2131298066;
    messageTitle = 2131298067;
    mobileContent = 2131298078;
    // more gets 2131298087 and moreMenu 2131298092. moreIcon (0x72a) and moreLayout (0x72b) carry
    // hex literals between them.
    more = 2131298087;
    moreButton = 2131298088;
    moreButtonContainer = 2131298089;
    moreMenu = 2131298092;
    mute = 2131298175;
    myGroup = 2131298176;
    myPoi = 2131298177;
    name = 2131298179;
    newGuidePageOne = 2131298196;
    newGuidePageTwo = 2131298197;
    nextButton = 2131298206;
    nextButtonText = 2131298207;
    nextLayout = 2131298208;
    nickNameLayout = 2131298212;
    notRotatePanel = 2131298223;
    notSaveButton = 2131298224;
    notificationChecker = 2131298233;
    // number's 2131298237 sits one below numberPassword's literal 2131298238.
    number = 2131298237;
    onlineServer = 2131298243;
    operationRecyclerView = 2131298246;
    originPhone = 2131298263;
    overlayView = 2131298269;
    panelFollowButton = 2131298276;
    peopleList = 2131298291;
    phoneNumber = 2131298297;
    photoButton = 2131298299;
    picView = 2131298316;
    playTime = 2131298333;
    playTimeBig = 2131298334;
    playerView = 2131298340;
    playerViewLayout = 2131298341;
    // poiDelete to poiTitle and point take 2351 to 2356, directly after poiButton's literal 2350.
    poiDelete = 2131298351;
    poiDes = 2131298352;
    poiMore = 2131298353;
    poiTag = 2131298354;
    poiTitle = 2131298355;
    point = 2131298356;
    previewButton = 2131298373;
    privacyPolicy = 2131298394;
    // The profile assignments skip every value held by a profile literal, for example 2398 for
    // profileChatImage and 2415 for profileInfo. The assigned values and the literals together
    // cover the whole run.
    profileBack = 2131298396;
    profileBarLayout = 2131298397;
    profileCollectionLayout = 2131298399;
    profileFeedLayout = 2131298407;
    profileHeadName = 2131298413;
    profileIcon = 2131298414;
    profileMore = 2131298419;
    profileNeedLoginSetting = 2131298421;
    profileRecycleView = 2131298423;
    profileText = 2131298428;
    profileTopTabLayout = 2131298430;
    progressBar = 2131298434;
    progressContainer = 2131298435;
    progressContainer_normal = 2131298436;
    progressTextLayout = 2131298438;
    projectName = 2131298448;
    proxyInfo = 2131298450;
    proxyIp = 2131298451;
    // publishAddView to publishSuccessLabel take 2453 to 2462. publishUgcButton to publishWork
    // resume at 2464, after publishTitle's literal 2463.
    publishAddView = 2131298453;
    publishButton = 2131298454;
    publishCancelButton = 2131298455;
    publishCloseButton = 2131298456;
    publishContainer = 2131298457;
    publishErrorLabel = 2131298458;
    publishGuideView = 2131298459;
    publishLoading = 2131298460;
    publishProgressBar = 2131298461;
    publishSuccessLabel = 2131298462;
    publishUgcButton = 2131298464;
    publishVideoBack = 2131298465;
    publishVideoButton = 2131298466;
    publishVideoFrame = 2131298467;
    publishWork = 2131298468;
    qqBindLayout = 2131298481;
    qqContent = 2131298482;
    qqLogin = 2131298483;
    rankLayout = 2131298513;
    rankNumber = 2131298514;
    rankText = 2131298516;
    rankingCover = 2131298524;
    reGetSms = 2131298526;
    receiveButton = 2131298527;
    recentKwaiLogin = 2131298528;
    recentQQLogin = 2131298529;
    recentWechatLogin = 2131298530;
    recentWeiboLogin = 2131298531;
    recommendLayout = 2131298533;
    recommendList = 2131298534;
    recommend_title = 2131298538;
    // recyclerView gets 2131298576, one below recycler_view's literal 2131298577.
    recyclerView = 2131298576;
    reduceButton = 2131298581;
    refreshConfig = 2131298583;
    refreshLayout = 2131298584;
    relationLayout = 2131298586;
    relationTopTabLayout = 2131298587;
    reviewSwitch = 2131298607;
    rightGravityButton = 2131298618;
    right_down_triangle = 2131298626;
    right_up_triangle = 2131298634;
    rotateButton = 2131298643;
    saveButton = 2131298667;
    saveLocal = 2131298668;
    saveLocalCheckbox = 2131298669;
    saveLocalText = 2131298670;
    save_to_gallery = 2131298674;
    schoolBirth = 2131298679;
    scrollContainer = 2131298683;
    // The search values 2692 to 2704 skip 2699 and 2703, which belong to searchLayout and
    // searchRoot.
    searchBar = 2131298692;
    searchCancel = 2131298693;
    searchConfigInput = 2131298694;
    searchContainer = 2131298695;
    searchDeleteHistory = 2131298696;
    searchEditText = 2131298697;
    searchHistory = 2131298698;
    searchList = 2131298700;
    searchResultLayout = 2131298701;
    searchResultTabLayout = 2131298702;
    searchSwitch = 2131298704;
    secondAvatar = 2131298731;
    secondDesc = 2131298732;
    sendButton = 2131298760;
    sendFeedback = 2131298761;
    sendSmsCode = 2131298762;
    serverExtra = 2131298764;
    settingBack = 2131298767;
    shareImage = 2131298776;
    shareLayout = 2131298777;
    shareRecyclerView = 2131298778;
    skip = 2131298794;
    skipFragment = 2131298796;
    smsPhone = 2131298808;
    space = 2131298818;
    splashImage = 2131298841;
    splashPlayer = 2131298842;
    // start1_bg to start5_bg take 2857 to 2861, directly after start's literal 2856.
    start1_bg = 2131298857;
    start2_bg = 2131298858;
    start3_bg = 2131298859;
    start4_bg = 2131298860;
    start5_bg = 2131298861;
    statusBarSpace = 2131298873;
    statusSpace = 2131298874;
    stickerPanel = 2131298887;
    subGroup = 2131298909;
    subRecommendTitle = 2131298910;
    subTitleView = 2131298911;
    supportText = 2131298922;
    switchContent = 2131298927;
    switchLottie = 2131298931;
    switch_dokit = 2131298934;
    switch_fps = 2131298936;
    switch_strict = 2131298941;
    syncSwitch = 2131298943;
    tabContainer = 2131298945;
    tabPager = 2131298947;
    tagButton = 2131298969;
    tagFlow = 2131298970;
    tagIcon = 2131298971;
    tagIconList = 2131298972;
    tagScrollList = 2131298973;
    tagTitle = 2131298974;
    temporaryNoSelect = 2131299017;
    testEnvSwitch = 2131299018;
    textButton = 2131299023;
    textEditBar = 2131299024;
    textNum = 2131299028;
    thumbnailList = 2131299064;
    // title gets 2131299087, and titleFollowButton to titleView take 3089 to 3091 around
    // titleDividerNoCustom's literal 3088.
    title = 2131299087;
    titleFollowButton = 2131299089;
    titleText = 2131299090;
    titleView = 2131299091;
    toolbar = 2131299107;
    toolbarContent = 2131299108;
    topBar = 2131299110;
    topHolder = 2131299112;
    topLayout = 2131299113;
    topMask = 2131299115;
    topNavLayout = 2131299116;
    topNavigation = 2131299117;
    topPadding = 2131299118;
    topSpace = 2131299121;
    topTabLayout = 2131299122;
    topTitle = 2131299123;
    // tryAgain (3160) and the tv blank finals that follow fill values between literal-valued
    // neighbours, such as tvAdapterName (3162) and tvBackgroundInfo (3165).
    tryAgain = 2131299160;
    tvAlbumOpened = 2131299163;
    tvAudioOpened = 2131299164;
    tvCameraOpened = 2131299167;
    tvCollectCount = 2131299168;
    tvKwai = 2131299177;
    tvKwaiAccount = 2131299178;
    tvLabel = 2131299179;
    tvMobile = 2131299186;
    tvOpenAlbum = 2131299187;
    tvOpenAudio = 2131299188;
    tvOpenCamera = 2131299189;
    tvPermissionHint = 2131299196;
    tvPermissionOpen = 2131299197;
    tvQQ = 2131299201;
    tvShareCount = 2131299211;
    tvSyncStatus = 2131299214;
    tvWechat = 2131299223;
    tvWeibo = 2131299224;
    ugcTitle = 2131299360;
    un_interest_author = 2131299365;
    un_interest_work = 2131299366;
    unreadNum = 2131299375;
    // The five upgrade names take 3379 to 3383 in declaration order, ending with upgrdeSubtitle.
    upgradeButton = 2131299379;
    upgradeContainer = 2131299380;
    upgradeImage = 2131299381;
    upgradeTitle = 2131299382;
    upgrdeSubtitle = 2131299383;
    // The user values 3388 to 3397 skip 3391 and 3394, which belong to userContainer and
    // userLayout.
    userAvatar = 2131299388;
    userComment = 2131299389;
    userCommentClose = 2131299390;
    userContent = 2131299392;
    userFeedback = 2131299393;
    userList = 2131299395;
    userName = 2131299396;
    userPact = 2131299397;
    verifiedPersonal = 2131299403;
    versionCode = 2131299407;
    versionCodeText = 2131299408;
    versionNameText = 2131299409;
    videoBottomView = 2131299418;
    videoButton = 2131299419;
    videoMask = 2131299423;
    videoTime = 2131299426;
    viewMore = 2131299464;
    wechatContent = 2131299503;
    wechatLogin = 2131299504;
    weiboContent = 2131299506;
    weiboLogin = 2131299507;
    wholeMask = 2131299509;
    yodaTestLayout = 2131299522;
    yoda_root = 2131299524;
    // yoda_web_view's 2131299525 is the highest value set anywhere in the class, and the last
    // assignment this block makes.
    yoda_web_view = 2131299525;
  }

  // Views the screens find under these names that had no number here: R gives them theirs.
  public static final int ExoPlayer = R.id.ExoPlayer;
  /**
   * Each of these nine fields takes the value of the R.id field with the identical name, so it
   * stays equal to that value. Java runs these initializers after the static block, since static
   * initialization follows textual order. Because the spelling must match exactly, error_view here
   * and errorView above, or feedbackIos here and feedbackIOS above, are unrelated fields.
   */
  public static final int SystemMediaPlayer = R.id.SystemMediaPlayer;
  public static final int editTime = R.id.editTime;
  public static final int editWatcherTimeLayout = R.id.editWatcherTimeLayout;
  /**
   * error_view is separate from errorView, which the static block sets to 2131297169. Code reading
   * one gets nothing from the other.
   */
  public static final int error_view = R.id.error_view;
  /**
   * feedbackIos differs from feedbackIOS, set to 2131297199 above, only in the case of two
   * letters. Java treats them as two fields.
   */
  public static final int feedbackIos = R.id.feedbackIos;
  public static final int loginTipText = R.id.loginTipText;
  public static final int playerEngine = R.id.playerEngine;
  /**
   * playerEngineChanger is the last initializer in the class, so its value is in place once class
   * initialization completes.
   */
  public static final int playerEngineChanger = R.id.playerEngineChanger;
}
