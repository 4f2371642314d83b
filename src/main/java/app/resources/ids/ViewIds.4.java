package app.resources.ids;

// Public static final view id constants.
public final class ViewIds {

  /**
   * Each initialized value is one more than the line before, from 0x7f090598 here to 0x7f090740 on
   * the last line. That is 0x740 - 0x598 + 1 = 425 values for 425 fields. Names run in
   * character-code order, so uppercase comes before '_' and '_' before lowercase: "joinAvatar"
   * precedes "joint_button", and "mid_12dp" precedes "mid_8dp". Every value shown is distinct. Two
   * names sharing a value could not be told apart by code that compares ids.
   */
  public static final int iv_edit_clear = 0x7f090598;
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
   * This field has no initializer, so it is not a constant variable. Java requires it to be
   * assigned exactly once while the class initializes. Code that reads it loads it from this class
   * at run time rather than having it copied in. Because of that, it cannot be used as a switch
   * case label or an annotation element. Its neighbours skip 0x7f0905ae, so the one-step sequence
   * still lines up with the line count.
   */
  public static final int keyBoard;
  /**
   * Fields with a literal initializer are constant variables, and the compiler copies their value
   * into every class that reads them. Changing a number here only reaches those classes once they
   * are recompiled.
   */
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
   * This and the next field are uninitialized, and the surrounding values skip 0x7f090604 and
   * 0x7f090605. They behave like keyBoard: read at run time, and not usable as case labels.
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
   * The initialized values skip 0x7f090619 at this uninitialized field. The name is shared with
   * nothing else here, because each field name can appear only once in the class.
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
   * This field and leftNumber are uninitialized, and the sequence jumps from 0x7f09062a to
   * 0x7f09062d around them.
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
   * Uninitialized, and the sequence skips 0x7f090634 here. The same holds for left_up_triangle,
   * where 0x7f090639 is skipped.
   */
  public static final int left_down_triangle;
  public static final int left_gallery = 0x7f090635;
  public static final int left_slider = 0x7f090636;
  public static final int left_slip_switch_button = 0x7f090637;
  public static final int left_slip_switch_button_stub = 0x7f090638;
  public static final int left_up_triangle;
  public static final int letters_bar = 0x7f09063a;
  public static final int light = 0x7f09063b;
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
   * The ten uninitialized fields from here to loadingViewProfile match a gap of exactly ten
   * values, 0x7f09066a through 0x7f090673. loading_failed_panel then resumes at 0x7f090674.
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
   * The location fields alternate between initialized and uninitialized. Each initialized one
   * still holds the value its position implies: locationContainer is 0x7f09067d after three
   * skipped values, and locationTitle is 0x7f090687.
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
   * Uninitialized login fields sit between loginLoading (0x7f09068f), loginPhone (0x7f090692) and
   * loginSms (0x7f090693). Each gap holds exactly as many values as there are fields in it.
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
   * The four main* fields are uninitialized. main_pager picks up at 0x7f0906d7, after the skipped
   * 0x7f0906d3 through 0x7f0906d6.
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
   * The four member* fields are uninitialized, covering the gap 0x7f0906ff through 0x7f090702
   * before memory_cover_icon at 0x7f090703.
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
  public static final int menuBar;
  public static final int menuContainer;
  public static final int merge_edit_post_layout = 0x7f09070b;
  public static final int message = 0x7f09070c;
  /**
   * The seven message* fields from here to messageTitle are uninitialized. They match the gap from
   * 0x7f09070d through 0x7f090713 between message and mid.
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
   * more, moreButton and moreButtonContainer are uninitialized, as is moreMenu further down.
   * moreIcon at 0x7f09072a and more_btn at 0x7f09072d keep the count aligned across both gaps.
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
  /**
   * The mtrl_ names follow the same rule as the rest of the file. They are plain int values here,
   * and renaming or renumbering one affects every class compiled against it.
   */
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
}
