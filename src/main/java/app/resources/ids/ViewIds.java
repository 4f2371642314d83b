package app.resources.ids;

/**
 * Holds one int id per view name, listed in text order with capitals before lower case. Each entry
 * that has a value sits exactly its list position above the first one, e.g. aboutHeader is 39
 * entries down, so 2131296256 + 39 = 2131296295. Every value must stay distinct; two equal ids
 * could not be told apart when matched, and as switch labels they would fail to compile as
 * duplicate cases.
 */
public final class ViewIds {
    /**
     * The lowest value in the list; every later entry that has a value is larger, by one per
     * position.
     */
    public static final int AIFeedCollectionHolder = 2131296256;
    public static final int ALT = 2131296257;
    /**
     * BOTTOM (2131296258) and bottom (2131296524) are separate constants because Java names are
     * case-sensitive; using one in place of the other refers to a different id.
     */
    public static final int BOTTOM = 2131296258;
    public static final int BOTTOM_END = 2131296259;
    public static final int BOTTOM_START = 2131296260;
    public static final int BugContentConditionLayout = 2131296261;
    public static final int BugContentExtraLayout = 2131296262;
    public static final int BugContentPathLayout = 2131296263;
    public static final int BugTitleLayout = 2131296264;
    /**
     * CENTER (2131296265) is distinct from center (2131296659) for the same case-sensitivity
     * reason, so the two are not interchangeable.
     */
    public static final int CENTER = 2131296265;
    public static final int CTRL = 2131296266;
    public static final int END = 2131296267;
    public static final int FIT = 2131296268;
    public static final int FUNCTION = 2131296269;
    public static final int FillInner = 2131296270;
    public static final int FillInnerArc = 2131296271;
    public static final int ImageButton = 2131296272;
    public static final int META = 2131296273;
    public static final int MULTI = 2131296274;
    public static final int NONE = 2131296275;
    public static final int NO_DEBUG = 2131296276;
    public static final int Normal = 2131296277;
    public static final int SHIFT = 2131296278;
    public static final int SHOW_ALL = 2131296279;
    public static final int SHOW_PATH = 2131296280;
    public static final int SHOW_PROGRESS = 2131296281;
    public static final int SINGLE = 2131296282;
    public static final int SINGLE_IRREVOCABLY = 2131296283;
    public static final int START = 2131296284;
    public static final int SYM = 2131296285;
    public static final int TOP = 2131296286;
    public static final int TOP_END = 2131296287;
    public static final int TOP_START = 2131296288;
    public static final int TextView = 2131296289;
    /**
     * A leading underscore (code 95) sorts after every capital (up to 90) and before every
     * lower-case letter (from 97). That places this entry between TextView and abnormal_import,
     * and its value falls between theirs.
     */
    public static final int _touch_track_fragment = 2131296290;
    public static final int abnormal_import = 2131296291;
    public static final int aboutAddGroupTitle;
    public static final int aboutFeedback;
    public static final int aboutFindGroupTv;
    public static final int aboutHeader = 2131296295;
    public static final int aboutHlgImage;
    public static final int aboutHlgTv;
    public static final int aboutLocateImage;
    public static final int aboutLocateTv;
    public static final int aboutMeBasic;
    public static final int aboutNestedScroll;
    public static final int aboutPage;
    public static final int aboutRecyclerView;
    public static final int aboutSchoolImage;
    public static final int aboutSchoolTv;
    public static final int aboutText;
    public static final int above_rv = 2131296307;
    public static final int accelerate = 2131296308;
    public static final int accept_button = 2131296309;
    public static final int accessibility_action_clickable_span = 2131296310;
    /**
     * These names sort as text, not by number, so _10 to _19 fall between _1 and _2 and a value
     * does not follow its suffix. Look each one up by name; adding an index to the value of _0
     * gives the wrong constant for every suffix from 2 upward.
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
     * 2131296323 is twelve steps past _0 (2131296311 + 12), because _1 and the ten entries _10 to
     * _19 come before it in text order.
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
    public static final int accessibility_custom_action_30 = 2131296335;
    public static final int accessibility_custom_action_31 = 2131296336;
    public static final int accessibility_custom_action_4 = 2131296337;
    public static final int accessibility_custom_action_5 = 2131296338;
    public static final int accessibility_custom_action_6 = 2131296339;
    public static final int accessibility_custom_action_7 = 2131296340;
    public static final int accessibility_custom_action_8 = 2131296341;
    public static final int accessibility_custom_action_9 = 2131296342;
    public static final int accountAndSecurity;
    public static final int accountIdLayout = 2131296344;
    public static final int across = 2131296345;
    public static final int action = 2131296346;
    /**
     * The digit 0 (code 48) sorts before the underscore (95), so action0 comes ahead of all the
     * action_ names, and its value is one below action_bar.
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
    public static final int actions = 2131296370;
    public static final int activity_chooser_view_content = 2131296371;
    public static final int add = 2131296372;
    public static final int addButton;
    public static final int addButtonBottom = 2131296374;
    public static final int addButtonTop = 2131296375;
    public static final int addImageContainer;
    public static final int addLinkContainer;
    public static final int addTextContainer;
    public static final int add_image = 2131296379;
    public static final int adjust_height = 2131296380;
    public static final int adjust_width = 2131296381;
    public static final int aggregateBadgeView = 2131296382;
    public static final int agreeButton;
    public static final int agree_radio_btn = 2131296384;
    public static final int agreement;
    public static final int aiCollectIndex;
    public static final int ai_cut_bg_cover = 2131296387;
    public static final int ai_cut_guide_bottom = 2131296388;
    public static final int ai_cut_guide_ok = 2131296389;
    public static final int ai_cut_tip_text = 2131296390;
    public static final int ai_guide_animation = 2131296391;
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
    public static final int allLayout;
    public static final int allow_btn = 2131296420;
    public static final int always = 2131296421;
    public static final int ame_fading_container = 2131296422;
    public static final int animLayer;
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
    public static final int authorLike;
    public static final int authorName;
    public static final int authorNickName = 2131296450;
    public static final int authorRankBack;
    public static final int authorRankBarLayout;
    public static final int authorRankBg;
    public static final int authorRankFeedLayout;
    public static final int authorRankHeadBg;
    public static final int authorRankTopTabLayout;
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
    public static final int back;
    public static final int backButton;
    public static final int backFragment;
    public static final int backIcon;
    public static final int backLeft;
    public static final int backNav;
    public static final int backRight;
    public static final int back_item = 2131296475;
    public static final int background = 2131296476;
    public static final int backgroundContainer;
    public static final int background_image = 2131296478;
    public static final int background_iv = 2131296479;
    public static final int badgeView;
    public static final int banner_image = 2131296481;
    public static final int barrier = 2131296482;
    public static final int baseline = 2131296483;
    public static final int beauty_assets_value = 2131296484;
    public static final int beauty_filter_area = 2131296485;
    public static final int beauty_radio_btn = 2131296486;
    public static final int beauty_setting_switch = 2131296487;
    public static final int befTv = 2131296488;
    public static final int befTvAvatar;
    public static final int befTvAvatarContainer;
    public static final int befTvContainer = 2131296491;
    public static final int befTvOuterContainer = 2131296492;
    public static final int befTvTab;
    public static final int befTvViewPager = 2131296494;
    public static final int beftvFollowButton;
    public static final int beginOnFirstDraw = 2131296496;
    public static final int beginning = 2131296497;
    public static final int bevel = 2131296498;
    public static final int bgMask;
    public static final int bg_view = 2131296500;
    public static final int billboard_cover = 2131296501;
    public static final int billboard_tv = 2131296502;
    public static final int bindKwai;
    public static final int bindMobile;
    public static final int bindPhone = 2131296505;
    public static final int bindQQ;
    public static final int bindWechat;
    public static final int bindWeibo;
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
    /**
     * Lower-case twin of BOTTOM with its own value. The two are kept apart by case alone.
     */
    public static final int bottom = 2131296524;
    public static final int bottomBar;
    public static final int bottomBlackView = 2131296526;
    public static final int bottomLeft = 2131296527;
    public static final int bottomLine;
    public static final int bottomMask;
    public static final int bottomRight = 2131296530;
    public static final int bottomSheet;
    public static final int bottomView;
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
    public static final int btnCancel;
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
    /**
     * button1 to button3 hold consecutive values (2131296592 to 2131296594) only because no other
     * name sorts between them. A name such as button10 would sort between button1 and button2
     * under text order.
     */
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
    public static final int cancelButton;
    public static final int cancelGrade;
    public static final int cancelUpgradeBottom;
    public static final int cancel_action = 2131296650;
    public static final int cancel_btn = 2131296651;
    public static final int cancel_button;
    public static final int cancel_create_kmoji_text_view = 2131296653;
    public static final int capture_btn_shadow = 2131296654;
    public static final int capture_finish_action_bar = 2131296655;
    public static final int capture_finish_layout = 2131296656;
    public static final int category_area = 2131296657;
    public static final int cbAgreement;
    /**
     * Lower-case counterpart of CENTER. It sits among the c entries with value 2131296659, far
     * from the capitals block.
     */
    public static final int center = 2131296659;
    public static final int centerCrop = 2131296660;
    public static final int centerGravityButton;
    public static final int centerInside = 2131296662;
    public static final int center_handler = 2131296663;
    public static final int center_horizontal = 2131296664;
    public static final int center_vertical = 2131296665;
    public static final int chain = 2131296666;
    public static final int chains = 2131296667;
    public static final int changeCover;
    public static final int change_speed_entry = 2131296669;
    public static final int change_speed_icon = 2131296670;
    public static final int change_speed_panel = 2131296671;
    public static final int channelAvatar = 2131296672;
    public static final int channelDesc = 2131296673;
    public static final int channelItem = 2131296674;
    public static final int channelList;
    public static final int channelListContainer = 2131296676;
    public static final int channelSpaceRight;
    public static final int channelSpaceTop;
    public static final int channelSwitcher = 2131296679;
    public static final int channelTitle = 2131296680;
    public static final int chargeCount = 2131296681;
    public static final int chargeIconList = 2131296682;
    public static final int chargeImage;
    public static final int chargeLayout;
    public static final int chargeNumberImage;
    public static final int chargeNumberImagePlus;
    public static final int chargeRecycleView;
    public static final int chatButton;
    public static final int chatButtonRedPoint;
    public static final int chatContainer;
    public static final int checkContainer;
    public static final int check_multi_mode = 2131296692;
    public static final int check_multi_mode_container = 2131296693;
    public static final int checkbox;
    public static final int checked = 2131296695;
    public static final int checked_iv = 2131296696;
    public static final int chip = 2131296697;
    public static final int chip_group = 2131296698;
    public static final int choice_circle = 2131296699;
    public static final int choice_circle_layout = 2131296700;
    public static final int choice_text = 2131296701;
    public static final int chooseSchoolBack;
    public static final int chooseSchoolEtName;
    public static final int chooseSchoolRecyclerView;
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
}
