package app.resources.ids;

// View resource identifiers.
public final class ViewIds {
    /**
     * All numbered fields are compile-time constants, so Java copies their values into every class
     * that reads them; after changing a number here, every class using it must be recompiled or it
     * keeps the old value.
     */
    public static final int time_line_container = 2131299071;
    public static final int time_mode_stub = 2131299072;
    public static final int time_start = 2131299073;
    /**
     * timeline_container (2131299074) is a separate id from time_line_container (2131299071). A
     * view tagged with one is not found by the other.
     */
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
    /**
     * A field declared without an initializer still takes a place in the numbering. tips_tv is
     * 2131299086 and titleDividerNoCustom is 2131299088, so the value between them is not written
     * out here.
     */
    public static final int title;
    /**
     * Names are ordered by case-sensitive text comparison. Capitals sort before the underscore and
     * the underscore before lowercase letters, which is why titleDividerNoCustom comes ahead of
     * title_bar and topright_action_recycler_view comes after top_two.
     */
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
    /**
     * title_tv, titleText, tvTitle and tv_title are four distinct ids. Using the wrong spelling
     * finds a different view or none at all.
     */
    public static final int title_tv = 2131299102;
    public static final int title_tv_wrapper = 2131299103;
    public static final int toast_icon = 2131299104;
    public static final int toast_text = 2131299105;
    public static final int toggle = 2131299106;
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
    /**
     * top_layout (2131299126) and topLayout are different ids, as are top_one, top_two and
     * top_three, which are ordered by name rather than by count.
     */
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
    public static final int tryAgain;
    public static final int tvActivityInfo = 2131299161;
    public static final int tvAdapterName = 2131299162;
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
    /**
     * tvTitle (2131299217) and tv_title (2131299291) differ only in naming style but are different
     * numbers.
     */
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
    /**
     * Each *_live field is its own id next to its non-live twin. For example,
     * tv_val_av_queue_status is 2131299298 and tv_val_av_queue_status_live is 2131299299, so the
     * two are not interchangeable.
     */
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
    public static final int upgradeButton;
    public static final int upgradeContainer;
    public static final int upgradeImage;
    public static final int upgradeTitle;
    public static final int upgrdeSubtitle;
    public static final int upload_failed_tv = 2131299384;
    public static final int uploading_iv = 2131299385;
    public static final int upper_layout = 2131299386;
    public static final int useLogo = 2131299387;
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
    /**
     * view10, view11 and view12 come between view1 and view2 because names sort as text, not as
     * numbers. The values follow that text order: view1 is 2131299445, view10 is 2131299446 and
     * view2 is 2131299449.
     */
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
    /**
     * viewLine1 to viewLine6 are numbered in sequence, 2131299458 to 2131299463, because
     * single-digit suffixes sort the same as text and as numbers.
     */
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
    /**
     * The highest number written here, 2131299521, is 16184126 below Integer.MAX_VALUE
     * (2147483647), so every value fits in a positive int.
     */
    public static final int year = 2131299521;
    public static final int yodaTestLayout;
    public static final int yoda_refresh_layout = 2131299523;
    public static final int yoda_root;
    public static final int yoda_web_view;
}
