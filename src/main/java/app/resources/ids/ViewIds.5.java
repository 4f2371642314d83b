package app.resources.ids;

/**
 * Holds int identifiers, one field per name. A field with a literal initializer is a compile-time
 * constant, so every class that reads it compiles the number into its own bytecode. Changing a
 * literal therefore only takes effect in callers once they are recompiled. Across the file, each
 * declared field is one step above the field before it, whether or not it has an initializer. Any
 * literal can be checked against its neighbours: count the declarations between two literals, and
 * their values must differ by that count.
 */
public final class ViewIds {
    /**
     * This run starts at 2131298113 and climbs by one per declaration down to
     * music_type_radio_group at 2131298174. Inserting or reordering a field without renumbering
     * breaks the one-step-per-field rule for everything below it.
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
     * Blank final: with no initializer this is not a constant expression. It cannot appear as a
     * switch case label, and readers fetch it from this class at run time instead of inlining it.
     * Java requires it to be assigned exactly once during static initialization of this class. A
     * read made before that assignment during class initialization sees 0. The literals step from
     * 2131298174 on music_type_radio_group to 2131298178 on my_nav_host_fragment, a difference of
     * four. That matches the four declarations from here through my_nav_host_fragment.
     */
    public static final int mute;
    public static final int myGroup;
    public static final int myPoi;
    public static final int my_nav_host_fragment = 2131298178;
    /**
     * Blank final like mute. The literals on either side are 2131298178 and 2131298180, a
     * difference of two across two declarations, so the rule holds here too.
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
     * The two blank finals here sit between never at 2131298195 and new_edit_layout at 2131298198.
     * That is a step of three across three declarations.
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
     * The next three fields have no initializer. The literals go from next at 2131298205 to
     * next_button at 2131298209, a step of four across four declarations. nextButton and
     * next_button are separate fields with separate values, so referring to one in place of the
     * other names a different id.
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
     * Blank final between notification_main_column_container at 2131298236 and numberPassword at
     * 2131298238.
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
    /**
     * Blank final. The literals on either side are percent at 2131298292 below and peekHeight at
     * 2131298290 above, two declarations apart.
     */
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
     * Three blank finals in a row. progressLayout is 2131298437 and progress_bar is 2131298439
     * further down. progressBar and progress_bar are distinct fields, so a lookup using one does
     * not match a value stored under the other.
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
     * Ten blank finals run from here to publishSuccessLabel. The literals step from proxyPort at
     * 2131298452 to publishTitle at 2131298463, which is eleven across eleven declarations. Giving
     * one of these fields a literal means choosing the number its position implies, or the rest of
     * the run no longer lines up.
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
    /**
     * Another run of blank finals, ending before publish_button at 2131298469. The step from
     * publishTitle at 2131298463 is six across six declarations.
     */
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
    /**
     * rankCard is 2131298512 and rankRule is 2131298515, so the two blank finals in between
     * account for the two missing steps.
     */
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
     * Six blank finals follow ratio at 2131298525. The next literal, recommendFollowContainer at
     * 2131298532, is seven steps on across seven declarations.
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
    /**
     * recommend_title has no initializer, while recommendTitle just above has 2131298536. They are
     * two fields, and only recommendTitle can be used where a constant expression is required.
     */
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
     * recyclerView is a blank final, while recycler_view right below is the constant 2131298577.
     * The names differ only by case style, but the fields are not interchangeable in switch labels
     * or in their values.
     */
    public static final int recyclerView;
    public static final int recycler_view = 2131298577;
    public static final int recycler_view_container = 2131298578;
    public static final int recycler_view_inner = 2131298579;
    public static final int red_dot = 2131298580;
    public static final int reduceButton;
    public static final int refresh = 2131298582;
    /**
     * Two blank finals sit between refresh at 2131298582 and refresh_layout at 2131298585.
     * refreshLayout and refresh_layout are separate fields.
     */
    public static final int refreshConfig;
    public static final int refreshLayout;
    public static final int refresh_layout = 2131298585;
    /**
     * Two blank finals between red_dot-side literal remove_button at 2131298588 and refresh_layout
     * at 2131298585. That is three steps across three declarations.
     */
    public static final int relationLayout;
    public static final int relationTopTabLayout;
    public static final int remove_button = 2131298588;
    public static final int remove_pre_crop = 2131298589;
    public static final int remove_pre_crop_arrow = 2131298590;
    public static final int remove_pre_crop_text = 2131298591;
    public static final int remove_pre_crop_textview = 2131298592;
    public static final int renderView = 2131298593;
    public static final int reshoot_iv = 2131298594;
    /**
     * Last field of the sequence. A new field added after it continues the count at 2131298596.
     */
    public static final int restart = 2131298595;
}
