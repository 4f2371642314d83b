package app.resources.ids;

/**
 * Generated resource ids for views and layout attributes.
 */
public final class ViewIds {

  /**
   * Each constant with a literal value is a compile-time constant, so Java copies its number into
   * every class that reads it when that class is compiled. A class compiled against an older
   * numbering keeps the old number until it is rebuilt. Shown values rise by exactly one per line:
   * fill_layout is 2131297212 and iv_delete, 475 lines later, is 2131297687. In hex the first is
   * 0x7F0903BC. Under Android's 0xPPTTEEEE resource id layout, that is package 0x7F, type 0x09 and
   * entry 0x03BC.
   */
  public static final int fill_layout = 2131297212;
  public static final int fill_vertical = 2131297213;
  public static final int fill_view = 2131297214;
  public static final int filled = 2131297215;
  /**
   * Names are sorted by character code, not case-insensitively. Uppercase letters sort before the
   * underscore, and the underscore sorts before lowercase letters. That is why filterButton comes
   * after filled and before filter_PARI_01.
   */
  public static final int filterButton;
  public static final int filterGalleryView;
  public static final int filterImage = 2131297218;
  public static final int filterLayout = 2131297219;
  public static final int filterList;
  public static final int filterName;
  public static final int filter_PARI_01 = 2131297222;
  public static final int filter_PARI_02 = 2131297223;
  public static final int filter_PARI_03 = 2131297224;
  public static final int filter_PARI_07 = 2131297225;
  public static final int filter_PARI_08 = 2131297226;
  /**
   * filter_PARI_08 (2131297226) is directly followed by filter_animate_image (2131297227).
   * Uppercase 'P' sorts before lowercase 'a', so all-caps suffixes sit ahead of lowercase ones
   * within the same prefix.
   */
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
  /**
   * The fine_tuning_ block starts right after filter_yishan_tanxiangshan (2131297279) at
   * 2131297280. In character order "fil" sorts before "fin", so the whole filter_ group sits ahead
   * of it.
   */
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
  /**
   * The top byte of this value is 0x7F. If it is passed as the key to View.setTag(int, Object), it
   * passes that method's check that keys be application resource ids, which rejects keys whose top
   * byte is below 2.
   */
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
  public static final int gitBranchText;
  public static final int gitShaText;
  /**
   * Like fragment_container_view_tag, this value has the 0x7F top byte required of
   * View.setTag(int, Object) keys. It is also an ordinary id, unique among the entries listed
   * here.
   */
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
   * hashtag follows the whole hashTag... run rather than leading it. Uppercase 'T' sorts before
   * lowercase 't', so hashTagText (2131297499) comes just before hashtag (2131297500).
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
  /**
   * home, homeAsUp, homeDot, homeIcon, homeText and home_sliding_menu_layout follow the same rule.
   * The shorter name comes first, then uppercase continuations, then the underscore ones.
   */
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
  public static final int icBirthdayArray;
  public static final int icContentArray;
  public static final int icNickArray;
  public static final int icRegionArray;
  public static final int icSchoolArray;
  public static final int icSexArray;
  public static final int ic_use_sound = 2131297565;
  /**
   * icon comes after ic_use_sound (2131297565) because '_' sorts before 'o'. A name that shares a
   * prefix can therefore sit well away from its look-alikes.
   */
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
  public static final int imageNumber;
  public static final int imagePager;
  public static final int imageRecyclerView;
  public static final int imageToolsBar = 2131297597;
  /**
   * imageView (2131297598) and image_view (2131297607) differ by 9 and name different entries.
   * Mixing them up will not fail to compile; it only finds a different view or none.
   */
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
  /**
   * imgroup_in_share_page_v2 (2131297610) follows img_close (2131297609) because '_' sorts before
   * 'r'. So a prefix search for "img" returns both.
   */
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
  public static final int informationGuideBack;
  public static final int informationGuideButton;
  public static final int informationGuideJump;
  public static final int inner_button_album_container = 2131297625;
  public static final int inner_oval = 2131297626;
  public static final int inner_oval_bg = 2131297627;
  public static final int inner_ring = 2131297628;
  public static final int input = 2131297629;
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
  public static final int ivBack;
  public static final int ivClose;
  public static final int ivLabel;
  public static final int ivPermission;
  /**
   * ivSnapshot (2131297678) precedes iv_add_icon (2131297679) under the same
   * uppercase-before-underscore ordering. The iv_ block that follows is separate from the
   * ivBack/ivClose group above, so ivClose and iv_close (2131297684) are different ids.
   */
  public static final int ivSnapshot = 2131297678;
  public static final int iv_add_icon = 2131297679;
  public static final int iv_album_permission = 2131297680;
  public static final int iv_audio_permission = 2131297681;
  public static final int iv_camera_permission = 2131297682;
  public static final int iv_clear_button = 2131297683;
  public static final int iv_close = 2131297684;
  public static final int iv_cover = 2131297685;
  public static final int iv_del = 2131297686;
  /**
   * This is the last entry shown. 2131297687 is 0x7F090597, still in type 0x09 with entry 0x0597.
   * Every entry from 0x03BC up to this one stays within that type's 16-bit entry range.
   */
  public static final int iv_delete = 2131297687;

}
