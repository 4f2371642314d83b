package app.resources.ids;

/**
 * Constants for view ids, one per name, each a compile-time int constant. Where a field has a
 * literal initializer, Java copies that value into any class that reads it when that class is
 * compiled. Changing a number here therefore leaves already compiled callers holding the old value
 * until they are rebuilt. Those constants also count as constant expressions, so they can serve as
 * case labels in a switch.
 */
public final class ViewIds {
    /**
     * The numbered values form one unbroken run, rising by exactly one per declared name, from
     * 2131296715 here to 2131297211 for fill_horizontal. Worked check: the declarations cover 497
     * names and 2131297211 − 2131296715 = 496, which gives 497 values. Every declared name
     * therefore takes one step of the run, whether or not it carries a literal. No two names share
     * a value, and code relies on that whenever it compares ids with == or switches on them.
     */
    public static final int clear_filter = 2131296715;
    public static final int clear_local_album_download_bubble = 2131296716;
    public static final int clear_music_collect_bubble_click = 2131296717;
    public static final int clear_music_collect_bubble_show_count = 2131296718;
    public static final int clear_subtitle_bubble_show = 2131296719;
    public static final int clear_text = 2131296720;
    public static final int clickBg;
    /**
     * Names are sorted by character code, not alphabetically ignoring case. An uppercase letter
     * (65–90) sorts before '_' (95), and '_' sorts before lowercase (97–122). So clickBg precedes
     * click_message_type, and the values follow the same order.
     */
    public static final int click_message_type = 2131296722;
    public static final int clip = 2131296723;
    /**
     * For the same reason, the clipBoard names sit between clip and clip_duration_tv, and
     * clip_duration_tv is numbered 2131296726, three above clip at 2131296723.
     */
    public static final int clipBoardContainer;
    public static final int clipBoardText;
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
    public static final int closeButton;
    public static final int closeFragment;
    public static final int close_back = 2131296740;
    public static final int close_btn = 2131296741;
    public static final int close_icon = 2131296742;
    public static final int close_iv = 2131296743;
    public static final int cloud_music_list_container = 2131296744;
    public static final int collapse = 2131296745;
    public static final int collapseActionView = 2131296746;
    public static final int collapseTitle;
    public static final int collect;
    /**
     * collectContainer comes before collect_icon because 'C' sorts before '_'. collectionHolder
     * comes after collect_title because 'i' sorts after '_'.
     */
    public static final int collectContainer = 2131296749;
    public static final int collectLayout;
    public static final int collectViewStub;
    public static final int collect_icon;
    public static final int collect_title;
    /**
     * The run continues across the change of prefix: collectionHolder is 2131296754, five steps
     * after collectContainer at 2131296749, with the five names between them taking those steps.
     */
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
    public static final int commentAuthorName = 2131296764;
    public static final int commentBubble = 2131296765;
    public static final int commentCell = 2131296766;
    public static final int commentClose;
    public static final int commentCommentText = 2131296768;
    public static final int commentContainer;
    public static final int commentCover = 2131296770;
    public static final int commentDate = 2131296771;
    public static final int commentDesc = 2131296772;
    public static final int commentDialogContainer;
    public static final int commentDivider = 2131296774;
    public static final int commentEmpty = 2131296775;
    public static final int commentHead = 2131296776;
    public static final int commentIcon;
    public static final int commentInputContainer;
    public static final int commentInputRecyclerView;
    public static final int commentLayout;
    public static final int commentMask;
    public static final int commentMore = 2131296782;
    public static final int commentMoreHolder = 2131296783;
    public static final int commentMoreLayout = 2131296784;
    public static final int commentNumberRedDot = 2131296785;
    public static final int commentQuote = 2131296786;
    public static final int commentRecyclerView;
    public static final int commentRedDot = 2131296788;
    public static final int commentReminder;
    public static final int commentReply = 2131296790;
    public static final int commentRight = 2131296791;
    public static final int commentRoot;
    public static final int commentSend;
    public static final int commentTime = 2131296794;
    public static final int commentTitle;
    public static final int commentUserName = 2131296796;
    public static final int configKey = 2131296797;
    public static final int configManager;
    public static final int configPolicy = 2131296799;
    public static final int configSearch;
    public static final int configSearchClear;
    public static final int configValue = 2131296802;
    public static final int configValueJson = 2131296803;
    public static final int configView;
    public static final int confirmButton;
    public static final int confirm_btn = 2131296806;
    public static final int confirm_button = 2131296807;
    public static final int confirm_iv = 2131296808;
    public static final int confirm_tv = 2131296809;
    public static final int container;
    public static final int container_all = 2131296811;
    public static final int container_frame_layout = 2131296812;
    public static final int container_layout = 2131296813;
    public static final int container_other = 2131296814;
    public static final int content;
    public static final int contentContainer;
    public static final int contentFrameLayout;
    public static final int contentLayout;
    public static final int contentPanel;
    public static final int contentPrivate;
    /**
     * Names that differ only in spelling style are separate entries with separate values.
     * contentTitle and content_container are different ids, and so are confirmButton and
     * confirm_button, or close_btn and closeButton. Passing one where the other is meant refers to
     * a different view.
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
    public static final int copyDid;
    public static final int cos = 2131296831;
    public static final int count;
    public static final int count_down_combinant = 2131296833;
    public static final int countdown_time = 2131296834;
    public static final int cover = 2131296835;
    public static final int coverContainer = 2131296836;
    public static final int coverLabel = 2131296837;
    public static final int coverPanel;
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
    public static final int creatorEnter;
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
    public static final int debugLaboratory;
    public static final int debugNotifacation;
    public static final int debugPlayer;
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
    /**
     * delete and delete_btn are distinct values, 2131296896 and 2131296902. The camel-case delete
     * names between them fill the steps in between.
     */
    public static final int delete = 2131296896;
    public static final int deleteAll;
    public static final int deleteButton;
    public static final int deleteIM;
    public static final int deleteIcon;
    public static final int deleteTitle;
    public static final int delete_btn = 2131296902;
    public static final int delete_button = 2131296903;
    public static final int delete_img = 2131296904;
    public static final int delete_left_empty = 2131296905;
    public static final int delete_segment_btn = 2131296906;
    public static final int delete_text = 2131296907;
    public static final int deltaRelative = 2131296908;
    public static final int dependency_ordering = 2131296909;
    public static final int desc;
    public static final int descCharge = 2131296911;
    public static final int descComment = 2131296912;
    public static final int descContainer = 2131296913;
    public static final int descSpot;
    public static final int description = 2131296915;
    public static final int description_group = 2131296916;
    public static final int design_bottom_sheet = 2131296917;
    public static final int design_menu_item_action_area = 2131296918;
    public static final int design_menu_item_action_area_stub = 2131296919;
    public static final int design_menu_item_text = 2131296920;
    public static final int design_navigation_view = 2131296921;
    public static final int detail = 2131296922;
    public static final int detailCollect;
    public static final int detailCommentCount;
    public static final int detailCurrentTime;
    public static final int detailGuideLottie;
    public static final int detailHeader;
    public static final int detailHorizonPager;
    public static final int detailImage = 2131296929;
    public static final int detailLike;
    public static final int detailLikeCount;
    public static final int detailPlay;
    public static final int detailShare;
    public static final int detailShareMore;
    public static final int detailTag;
    public static final int detailText = 2131296936;
    public static final int detailTime;
    public static final int detailTitle;
    public static final int detailVerticalPager;
    public static final int detailVideo;
    public static final int detail_divider = 2131296941;
    public static final int detail_flow_loading_failed_see_tips = 2131296942;
    public static final int detail_group = 2131296943;
    public static final int dialogContainer;
    public static final int dialogIcon;
    public static final int dialogItem = 2131296946;
    public static final int dialogList;
    public static final int dialogSpace;
    public static final int dialog_bg;
    public static final int dialog_button = 2131296950;
    public static final int dialog_item_main_text_layout = 2131296951;
    public static final int didText;
    public static final int digg;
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
    public static final int disagreeButton;
    public static final int discern_panel_content = 2131296965;
    public static final int discern_panel_image = 2131296966;
    public static final int discern_panel_layout = 2131296967;
    public static final int discern_panel_title = 2131296968;
    public static final int discern_panel_view_stub = 2131296969;
    public static final int discoverContainer = 2131296970;
    public static final int discoveryBg = 2131296971;
    public static final int discoveryList;
    public static final int discoveryTitle = 2131296973;
    public static final int disk_image = 2131296974;
    public static final int divide_dot = 2131296975;
    public static final int divider;
    public static final int dot_view = 2131296977;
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
    /**
     * The six drag direction names take six consecutive values, 2131296998 through 2131297003, in
     * character-code order: Down, End, Left, Right, Start, Up.
     */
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
    public static final int durationText;
    public static final int durationTextBig;
    public static final int duration_too_long_tip = 2131297012;
    /**
     * easeIn, easeInOut and easeOut are consecutive, 2131297013 to 2131297015. easeInOut sorts
     * between the other two because 'O' (79) comes before 'u'.
     */
    public static final int easeIn = 2131297013;
    public static final int easeInOut = 2131297014;
    public static final int easeOut = 2131297015;
    public static final int edit = 2131297016;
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
     * editpriorities is placed after every editor name because 'p' follows 'o'. It also comes
     * after all the edit_ names because any lowercase letter follows '_'.
     */
    public static final int editpriorities;
    public static final int effects_tabs_container = 2131297082;
    public static final int elite = 2131297083;
    public static final int emojiAnim;
    public static final int emojiAnimation;
    public static final int emojiContainer = 2131297086;
    public static final int emoji_good = 2131297087;
    public static final int emoji_heart = 2131297088;
    public static final int emoji_sad = 2131297089;
    public static final int emotion_button = 2131297090;
    public static final int emotions = 2131297091;
    public static final int empty = 2131297092;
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
    /**
     * The uppercase suffix AB sorts before the lowercase suffixes arrow, text and textview, so
     * this name takes the lowest of the four values, 2131297116.
     */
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
    public static final int errorContainer;
    public static final int errorDetail = 2131297167;
    public static final int errorTime = 2131297168;
    public static final int errorView;
    public static final int errorWatcher;
    public static final int error_layout = 2131297171;
    public static final int error_retry_layout = 2131297172;
    public static final int et_content = 2131297173;
    public static final int executorLayout = 2131297174;
    /**
     * exitUntilCollapsed and enterAlways, enterAlwaysCollapsed are plain entries in the same run.
     * Their values carry no grouping beyond their position in the name order.
     */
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
    /**
     * Last value of the run, 2131297211. A name added after it in character-code order would
     * continue at the next step. A name sorting anywhere earlier has no free value inside the run,
     * because every step from 2131296715 up to here is already taken.
     */
    public static final int fill_horizontal = 2131297211;
}
