package app.res.strings2;

/**
 * String resource IDs.
 */
public final class StringIds {

  /**
   * Each value is a compile-time constant, so javac copies the number into every class that reads
   * it. Renumbering an entry has no effect on those callers until they are recompiled too.
   */
  public static final int a_cache = 2131820544;

  /**
   * Values rise in declaration order, and each one is distinct. A duplicate would break any switch
   * that lists both names as case labels, since that is a duplicate-label compile error. Both
   * names would also resolve to the same string.
   */
  public static final int a_delay = 2131820545;

  /**
   * Because these are constant expressions, they can serve as switch case labels and annotation
   * arguments as well as plain int arguments.
   */
  public static final int abandon_group_data_modification = 2131820546;

  /**
   * Neighbouring entries usually differ by one. For example, a_cache is 2131820544, a_delay is
   * 2131820545 and this group continues from 2131820546.
   */
  public static final int abc_action_bar_home_description = 2131820547;

  public static final int abc_action_bar_up_description = 2131820548;

  public static final int abc_action_menu_overflow_description = 2131820549;

  public static final int abc_action_mode_done = 2131820550;

  public static final int abc_activity_chooser_view_see_all = 2131820551;

  public static final int abc_activitychooserview_choose_application = 2131820552;

  public static final int abc_capital_off = 2131820553;

  public static final int abc_capital_on = 2131820554;

  public static final int abc_menu_alt_shortcut_label = 2131820555;

  public static final int abc_menu_ctrl_shortcut_label = 2131820556;

  public static final int abc_menu_delete_shortcut_label = 2131820557;

  public static final int abc_menu_enter_shortcut_label = 2131820558;

  public static final int abc_menu_function_shortcut_label = 2131820559;

  public static final int abc_menu_meta_shortcut_label = 2131820560;

  public static final int abc_menu_shift_shortcut_label = 2131820561;

  public static final int abc_menu_space_shortcut_label = 2131820562;

  public static final int abc_menu_sym_shortcut_label = 2131820563;

  public static final int abc_prepend_shortcut_label = 2131820564;

  public static final int abc_search_hint = 2131820565;

  public static final int abc_searchview_description_clear = 2131820566;

  public static final int abc_searchview_description_query = 2131820567;

  public static final int abc_searchview_description_search = 2131820568;

  public static final int abc_searchview_description_submit = 2131820569;

  public static final int abc_searchview_description_voice = 2131820570;

  public static final int abc_shareactionprovider_share_with = 2131820571;

  public static final int abc_shareactionprovider_share_with_application = 2131820572;

  public static final int abc_toolbar_collapse_description = 2131820573;

  /**
   * The numbering jumps here from 2131820573 to 2131820584, a step of 11. No value can be derived
   * from a neighbour by adding an offset, so always refer to the named field.
   */
  public static final int about_title = 2131820584;

  public static final int about_us_copyright = 2131820585;

  public static final int about_us_detail = 2131820586;

  public static final int about_us_privacy_policy = 2131820587;

  public static final int accept = 2131820588;

  public static final int accept_and_continue = 2131820589;

  public static final int accessibility_login_email = 2131820590;

  public static final int accessibility_login_phone = 2131820591;

  public static final int accessibility_login_qq = 2131820592;

  public static final int accessibility_login_show_password = 2131820593;

  public static final int accessibility_login_wechat = 2131820594;

  public static final int accessibility_login_weibo = 2131820595;

  public static final int accessibility_menu = 2131820596;

  public static final int accessibility_moment_cancel_like = 2131820597;

  public static final int accessibility_moment_like = 2131820598;

  public static final int accessibility_moment_photo = 2131820599;

  public static final int accessibility_music_collect = 2131820600;

  public static final int accessibility_music_collect_selected = 2131820601;

  public static final int accessibility_music_pause = 2131820602;

  public static final int accessibility_music_play = 2131820603;

  public static final int accessibility_user_post_format = 2131820604;

  public static final int account_already_login = 2131820605;

  /**
   * Another uneven step: account_already_login is 2131820605 and this is 2131820607, so counting
   * entries does not give the value.
   */
  public static final int account_and_security_title = 2131820607;

  public static final int account_appeal = 2131820608;

  public static final int account_appeal_2 = 2131820609;

  public static final int account_canceled = 2131820610;

  public static final int account_canceled_to_mainpage = 2131820611;

  public static final int account_exception_title = 2131820612;

  public static final int account_is_stolen_please_bind_phone = 2131820613;

  public static final int account_is_stolen_please_change_password = 2131820614;

  /**
   * The value jumps from 2131820614 to 2131820617, a step of three.
   */
  public static final int account_protected = 2131820617;

  public static final int account_ptotect_need_bindphone = 2131820618;

  public static final int account_security = 2131820620;

  public static final int account_security_open_alert = 2131820621;

  public static final int account_security_open_description = 2131820622;

  public static final int account_title = 2131820623;

  public static final int account_unprotected = 2131820624;

  public static final int account_unregister_tips = 2131820625;

  public static final int account_verify_phone_message = 2131820627;

  public static final int acquaintance_find_more_friends = 2131820630;

  public static final int acquaintance_title = 2131820631;

  public static final int acquaintance_trace_friends_detail = 2131820632;

  public static final int actionbar_title_select_lyrics = 2131820633;

  public static final int actionbar_title_select_music_style = 2131820634;

  public static final int activity_disabled_for_system_version = 2131820635;

  public static final int activity_is_so_hot_and_no_more_content = 2131820636;

  public static final int activity_not_found_error = 2131820637;

  public static final int activity_tag_tip;

  public static final int ad_actionbar_open_installed_app = 2131820639;

  public static final int ad_already_downloaded = 2131820640;

  public static final int ad_app_description = 2131820641;

  public static final int ad_app_description_title = 2131820642;

  public static final int ad_app_download_num = 2131820643;

  public static final int ad_app_download_num_hundred_billion = 2131820644;

  public static final int ad_app_download_num_ten_thousand = 2131820645;

  public static final int ad_app_funcion_not_support = 2131820646;

  public static final int ad_app_tip_yes = 2131820647;

  public static final int ad_app_update_time = 2131820648;

  public static final int ad_app_version = 2131820649;

  public static final int ad_collection_input_name = 2131820650;

  public static final int ad_collection_input_number = 2131820651;

  public static final int ad_collection_submit_success = 2131820652;

  public static final int ad_collection_wrong_number_indicator = 2131820653;

  public static final int ad_conversion_task_activate_failed_toast = 2131820654;

  public static final int ad_download_center_close = 2131820655;

  public static final int ad_download_center_continue = 2131820656;

  public static final int ad_download_center_delete = 2131820657;

  public static final int ad_download_center_download_again = 2131820658;

  public static final int ad_download_center_download_complete = 2131820659;

  public static final int ad_download_center_downloading = 2131820660;

  public static final int ad_download_center_downloading_count = 2131820661;

  public static final int ad_download_center_expand = 2131820662;

  public static final int ad_download_center_fail = 2131820663;

  public static final int ad_download_center_install = 2131820664;

  public static final int ad_download_center_install_all = 2131820665;

  public static final int ad_download_center_pausing = 2131820666;

  public static final int ad_download_center_pending_install_count = 2131820667;

  public static final int ad_download_center_title = 2131820668;

  public static final int ad_downloading = 2131820669;

  public static final int ad_fans_top_delete_tip = 2131820670;

  public static final int ad_fans_top_privacy_set_tip = 2131820671;

  public static final int ad_kuaixiang_guajian_more_detail = 2131820672;

  public static final int ad_kuaixiang_guajian_recommend = 2131820673;

  public static final int ad_makeup = 2131820674;

  public static final int ad_makeup_hint = 2131820675;

  public static final int ad_makeup_screen_share = 2131820676;

  public static final int ad_makeup_screenshot_saved = 2131820677;

  public static final int ad_nested_web_indicator = 2131820678;

  public static final int ad_ordered_app_label_tip = 2131820679;

  public static final int ad_ordered_app_toast = 2131820680;

  public static final int ad_privacy_about = 2131820681;

  public static final int ad_privacy_about_app = 2131820682;

  public static final int ad_privacy_default_h5_risk_tip = 2131820683;

  public static final int ad_res_preload = 2131820684;

  public static final int ad_social_forbid_actions_on_photo = 2131820685;

  public static final int ad_social_photo_summary_recommend = 2131820686;

  public static final int ad_storage_permission_fail = 2131820687;

  public static final int ad_storage_permission_fail_message = 2131820688;

  public static final int ad_storage_permission_not_open = 2131820689;

  public static final int ad_storage_permission_open = 2131820690;

  public static final int ad_storage_permission_open_message = 2131820691;

  public static final int ad_storage_permission_request_message = 2131820692;

  public static final int ad_storage_permission_retry = 2131820693;

  public static final int ad_video_award_exit_dialog_title = 2131820694;

  public static final int ad_you_may_like = 2131820695;

  public static final int add = 2131820696;

  /**
   * The step here is five: add is 2131820696 and add_black_prompt is 2131820701.
   */
  public static final int add_black_prompt = 2131820701;

  public static final int add_blacklist = 2131820702;

  public static final int add_calendar_success_tip = 2131820703;

  public static final int add_comment_success = 2131820704;

  public static final int add_friends = 2131820705;

  public static final int add_group_admin = 2131820706;

  public static final int add_group_manager = 2131820707;

  public static final int add_group_photo = 2131820708;

  public static final int add_keyword_to_block = 2131820709;

  public static final int add_new_topic = 2131820710;

  public static final int add_new_user = 2131820711;

  public static final int add_recommendation_title = 2131820712;

  public static final int add_sensitive_word = 2131820713;

  public static final int add_success_tip = 2131820714;

  public static final int add_switch_account = 2131820715;

  public static final int add_to_blacklist_already = 2131820716;

  public static final int add_to_blacklist_successfully = 2131820717;

  public static final int add_transition_duration_too_short = 2131820718;

  public static final int adding_succeed = 2131820719;

  public static final int address_book = 2131820720;

  public static final int adjust_tone_reverberation_hint = 2131820721;

  public static final int adjust_volume_hint = 2131820722;

  public static final int admire_kwaicoin = 2131820723;

  public static final int admire_kwaicoin_abnormal = 2131820724;

  public static final int admire_kwaicoin_amount = 2131820725;

  public static final int admire_kwaicoin_photo = 2131820726;

  public static final int admire_kwaicoin_record = 2131820727;

  public static final int admire_kwaicoin_success = 2131820728;

  public static final int advanced_edit = 2131820729;

  public static final int advertisement = 2131820730;

  public static final int aenc_init = 2131820731;

  public static final int affect_ktv_quality_hint = 2131820732;

  public static final int after_first_frame_decode = 2131820733;

  public static final int after_s_can_complete_task = 2131820734;

  public static final int afternoon = 2131820735;

  public static final int aggregate_pymk = 2131820736;

  /**
   * aggregate_pymk is 2131820736 and agreed_tip is 2131820739, a step of three.
   */
  public static final int agreed_tip = 2131820739;

  public static final int ai_cut_click_to_retry = 2131820740;

  public static final int ai_cut_device_unsupported = 2131820741;

  public static final int ai_cut_loading_cancel = 2131820742;

  public static final int ai_cut_loading_description_0 = 2131820743;

  public static final int ai_cut_loading_description_1 = 2131820744;

  public static final int ai_cut_loading_description_2 = 2131820745;

  public static final int ai_cut_loading_description_3 = 2131820746;

  public static final int ai_cut_loading_retry = 2131820747;

  public static final int ai_cut_manual_edit = 2131820748;

  public static final int ai_cut_music_download_failed = 2131820749;

  public static final int ai_cut_no_network = 2131820750;

  public static final int ai_cut_style_download_failed = 2131820751;

  public static final int ai_cut_style_not_use_preselect = 2131820752;

  public static final int ai_cut_style_original = 2131820753;

  public static final int ai_cut_tag = 2131820754;

  public static final int album_aggregation_tips = 2131820755;

  public static final int album_discard_edit_discard = 2131820756;

  public static final int album_discard_edit_message = 2131820757;

  public static final int album_draft = 2131820758;

  public static final int album_file_not_found = 2131820759;

  public static final int album_list_privacy_hint = 2131820760;

  public static final int album_max_photo_select_count = 2131820761;

  public static final int album_max_select_count = 2131820762;

  public static final int album_movie_duration = 2131820763;

  public static final int album_no_selected_tip = 2131820764;

  public static final int album_no_space_tip = 2131820765;

  /**
   * The value jumps from 2131820765 to 2131820768, so the album_quick_locator group does not
   * follow album_no_space_tip by one.
   */
  public static final int album_quick_locator_guide_tip = 2131820768;

  public static final int album_quick_locator_today = 2131820769;

  public static final int album_quick_locator_xday = 2131820770;

  public static final int album_quick_locator_xmonth = 2131820771;

  public static final int album_quick_locator_xyear = 2131820772;

  public static final int album_quick_locator_yesterday = 2131820773;

  public static final int album_selected_media_mixed = 2131820775;

  public static final int album_slide_up_text_tips = 2131820776;

  public static final int album_tab_tiltle_all = 2131820777;

  public static final int alert_got_it = 2131820778;

  public static final int alert_info = 2131820779;

  public static final int alipay = 2131820780;

  public static final int alipay_recharge = 2131820781;

  public static final int all = 2131820782;

  public static final int all_channels = 2131820783;

  public static final int all_following = 2131820784;

  public static final int all_people = 2131820785;

  public static final int all_people_comment_new = 2131820786;

  public static final int all_photos = 2131820787;

  public static final int all_search_history = 2131820788;

  public static final int all_videos = 2131820789;

  public static final int allow_member_invite_others = 2131820790;

  public static final int allow_only_one_video = 2131820791;

  public static final int allow_others_save_frame_with_me = 2131820792;

  public static final int allow_others_use_sound_track = 2131820793;

  public static final int allow_to_camera_permisson_guide = 2131820794;

  public static final int allow_to_microphone_permission_guide = 2131820795;

  public static final int allow_to_photos_permission_guide = 2131820796;

  public static final int allow_use_my_magic = 2131820797;

  public static final int allowed_to_camera_permisson_guide = 2131820798;

  public static final int allowed_to_microphone_permission_guide = 2131820799;

  public static final int already_liked = 2131820800;

  public static final int already_liked_this_feed = 2131820801;

  public static final int already_pking = 2131820802;

  public static final int already_share_followers = 2131820803;

  public static final int already_to_the_bottom = 2131820804;

  public static final int already_to_the_top = 2131820805;

  public static final int anchor_deal_with_you = 2131820806;

  public static final int anchor_end_musicstation_reco_desc = 2131820807;

  public static final int anchor_end_musicstation_reco_title = 2131820808;

  public static final int and = 2131820809;

  public static final int antispam_verify_using_face_recognition = 2131820810;

  public static final int antman_live_chat_reject = 2131820811;

  public static final int aout_info = 2131820812;

  public static final int app_about_us = 2131820814;

  public static final int app_name = 2131820815;

  public static final int app_review_title = 2131820818;

  public static final int app_score = 2131820819;

  public static final int app_title = 2131820820;

  public static final int appbar_scrolling_view_behavior = 2131820824;

  public static final int applied = 2131820825;

  public static final int applied_successfully = 2131820826;

  public static final int apply_bind_phone_broadcast = 2131820827;

  public static final int apply_bind_phone_protection = 2131820828;

  public static final int apply_bind_phone_real_name = 2131820829;

  public static final int apply_bind_phone_recharge = 2131820830;

  public static final int apply_bind_phone_security = 2131820831;

  public static final int apply_live_chat = 2131820832;

  public static final int are_you_satified_with_course = 2131820833;

  public static final int are_you_sure_remove_topic_feed = 2131820834;

  public static final int are_you_sure_to_remove = 2131820835;

  public static final int are_you_sure_to_unblock = 2131820836;

  public static final int article_detail_empty_comment_hint = 2131820837;

  public static final int article_view_count = 2131820838;

  public static final int ask_closed_by_author = 2131820839;

  public static final int ask_recall_msg = 2131820840;

  public static final int at_audience_he = 2131820841;

  public static final int at_audience_she = 2131820842;

  public static final int at_least_two_tip = 2131820843;

  public static final int at_reach_limit = 2131820844;

  public static final int audience_delete_video = 2131820845;

  public static final int audience_enter_room_detail_tips_disable = 2131820846;

  public static final int audience_enter_room_detail_tips_enable = 2131820847;

  public static final int audience_video_continue_publish = 2131820848;

  public static final int audience_whether_to_delete_video = 2131820849;

  public static final int audio_codec = 2131820850;

  public static final int audio_live = 2131820851;

  public static final int audio_live_first_message = 2131820852;

  public static final int audio_live_placeholder = 2131820853;

  public static final int audio_record_pause_tip = 2131820854;

  public static final int audio_record_time_limit = 2131820855;

  public static final int auth_grant_allow = 2131820856;

  public static final int auth_grant_avatar = 2131820857;

  public static final int auth_grant_complete = 2131820858;

  public static final int auth_grant_create_info = 2131820859;

  public static final int auth_grant_create_phone = 2131820860;

  public static final int auth_grant_get_verification = 2131820861;

  public static final int auth_grant_input_nickname = 2131820862;

  public static final int auth_grant_input_phone = 2131820863;

  public static final int auth_grant_input_verification = 2131820864;

  public static final int auth_grant_kuaishou = 2131820865;

  public static final int auth_grant_limit_info = 2131820866;

  public static final int auth_grant_limit_phone = 2131820867;

  public static final int auth_grant_loading = 2131820868;

  public static final int auth_grant_nickname = 2131820869;

  public static final int auth_grant_no_phone_bind = 2131820870;

  public static final int auth_grant_refuse = 2131820871;

  public static final int auth_grant_request = 2131820872;

  public static final int auth_grant_resend_verification = 2131820873;

  public static final int auth_grant_save_info = 2131820874;

  public static final int auth_grant_save_phone = 2131820875;

  public static final int auth_grant_sms_send_failed = 2131820876;

  public static final int auth_grant_use_other_info = 2131820877;

  public static final int auth_grant_use_other_phone = 2131820878;

  public static final int author_locked_ask = 2131820879;

  public static final int author_other_posts = 2131820880;

  public static final int author_share_float_guide_title = 2131820881;

  public static final int author_share_guide_desc = 2131820882;

  public static final int author_share_guide_title = 2131820883;

  public static final int authorization_confirm_login = 2131820884;

  public static final int authorization_list = 2131820885;

  public static final int authorization_page_title = 2131820886;

  public static final int authorization_title = 2131820887;

  public static final int authorized_third_party_service_prompt = 2131820888;

  public static final int auto_edit_got_it = 2131820889;

  public static final int auto_edit_guide_subtitle = 2131820890;

  public static final int auto_edit_guide_title = 2131820891;

  public static final int auto_next_episode_in_seconds = 2131820892;

  public static final int auto_save_to_draft_tip = 2131820893;

  public static final int auto_save_to_draft_title = 2131820894;

  public static final int auto_save_to_local = 2131820895;

  public static final int auto_select_music_guide = 2131820896;

  public static final int auto_skip_offline_episode = 2131820897;

  public static final int avatar = 2131820898;

  public static final int avatar_live_tag = 2131820899;

  public static final int avatar_small_hint_info = 2131820900;

  /**
   * avatar_small_hint_info is 2131820900 and this is 2131820904, a step of four.
   */
  public static final int back_and_change_to_defualt_city = 2131820904;

  public static final int back_to_edit = 2131820906;

  public static final int badges_toast = 2131820907;

  public static final int banned_reason_tip = 2131820908;

  public static final int barcode_not_found = 2131820909;

  public static final int barcode_scan_tips = 2131820910;

  public static final int barcode_title = 2131820911;

  public static final int basic_info = 2131820912;

  public static final int batch_gift_max_count = 2131820913;

  public static final int batch_share_title = 2131820914;

  public static final int batch_user_share_delete_last_tip = 2131820915;

  public static final int batter_send = 2131820916;

  public static final int beautify_off_reason_for_evdelia = 2131820917;

  public static final int beauty_category_big_eye = 2131820918;

  public static final int beauty_category_chin = 2131820919;

  public static final int beauty_category_eye_bag = 2131820920;

  public static final int beauty_category_eye_brighten = 2131820921;

  public static final int beauty_category_hire_line = 2131820922;

  public static final int beauty_category_mouth = 2131820923;

  public static final int beauty_category_narrow_face = 2131820924;

  public static final int beauty_category_soften = 2131820925;

  public static final int beauty_category_teeth_brighten = 2131820926;

  public static final int beauty_category_thin_cheekbone = 2131820927;

  public static final int beauty_category_thin_face = 2131820928;

  public static final int beauty_category_thin_nose = 2131820929;

  public static final int beauty_category_wrinkle = 2131820930;

  public static final int beauty_filter = 2131820931;

  public static final int before_dawn = 2131820932;

  public static final int besutify_hip_item_name = 2131820934;

  public static final int bigger_breast_item_name = 2131820936;

  public static final int bind_alipay_failure = 2131820937;

  public static final int bind_alipay_tip = 2131820938;

  /**
   * The value jumps from 2131820938 to 2131820942, a step of four.
   */
  public static final int bind_failure = 2131820942;

  public static final int bind_now = 2131820944;

  public static final int bind_phone = 2131820945;

  public static final int bind_phone_for_friends = 2131820946;

  public static final int bind_phone_for_property = 2131820947;

  public static final int bind_success = 2131820948;

  public static final int bind_wechat = 2131820949;

  public static final int bind_wechat_failure = 2131820950;

  public static final int binding = 2131820951;

  public static final int birthday_setting_frequency_tips = 2131820952;

  public static final int black_add = 2131820953;

  public static final int black_follower_ask = 2131820954;

  public static final int black_follower_confirm = 2131820955;

  public static final int black_list = 2131820956;

  public static final int black_remove = 2131820957;

  public static final int black_triple = 2131820958;

  public static final int blacklist_empty = 2131820959;

  public static final int blessing = 2131820960;

  public static final int block_keyword_limit_hint = 2131820961;

  public static final int block_keywords = 2131820962;

  public static final int block_keywords_description = 2131820963;

  public static final int block_sensitive_word = 2131820964;

  public static final int block_settings = 2131820965;

  public static final int body_retouch_off_reason_for_evdelia = 2131820966;

  public static final int body_slimming_bubble = 2131820967;

  public static final int body_slimming_hint_text = 2131820968;

  public static final int body_slimming_tab_name = 2131820969;

  public static final int bottom_featured_recommend_hint = 2131820970;

  public static final int bottom_nav_corona;

  public static final int bottom_nav_featured;

  public static final int bottom_nav_home;

  public static final int bottom_nav_me;

  public static final int bottom_nav_notification;

  public static final int bottom_nav_users_liked = 2131820976;

  public static final int bottom_nav_you_followed = 2131820977;

  public static final int bottom_sheet_behavior = 2131820978;

  public static final int breakpoint_panel_drag_tips = 2131820979;

  public static final int breakpoint_panel_seek_tips = 2131820980;

  public static final int broadcast_content_more = 2131820981;

  public static final int broadcast_content_no_count = 2131820982;

  public static final int broadcast_gift = 2131820983;

  public static final int browse_settings_dialog_cancel = 2131820984;

  public static final int browse_settings_dialog_desc_2 = 2131820985;

  public static final int browse_settings_dialog_desc_new = 2131820986;

  public static final int browse_type_dialog_new_description = 2131820987;

  public static final int browse_type_new_page_ui_desc_1 = 2131820988;

  public static final int browse_type_new_page_ui_desc_2 = 2131820989;

  public static final int browse_type_new_page_ui_desc_3 = 2131820990;

  public static final int browse_type_toast_tips_new = 2131820991;

  public static final int btn_close = 2131820992;

  public static final int bubble_coupon_valid_period = 2131820993;

  public static final int bubble_label_speaking = 2131820994;

  public static final int bubble_text_coupon_get = 2131820995;

  public static final int bubble_text_look_commodity = 2131820996;

  public static final int bubble_text_more_commodity = 2131820997;

  public static final int bubble_text_pop_sale_count = 2131820998;

  public static final int bubble_title_coupon = 2131820999;

  public static final int bubble_title_multi_commodity_on_sale = 2131821000;

  public static final int bubble_title_multi_commodity_selling = 2131821001;

  public static final int bubble_title_pop_sale = 2131821002;

  public static final int bubble_title_single_commodity_on_sale = 2131821003;

  public static final int bubble_title_single_commodity_selling = 2131821004;

  /**
   * The largest value in the class is 2131821005. It stays below Integer.MAX_VALUE (2147483647) by
   * 15662642, so every entry is a positive int and no sign handling is needed when comparing or
   * sorting these IDs.
   */
  public static final int bubble_title_speaking = 2131821005;
// Holds public static final int constants that give string resource IDs for business,
// cache, camera, child lock, clip and cobra messages, among others.
    /**
     * Every initializer here is a constant expression, so javac copies the number into each class
     * that reads it. Changing a value therefore means rebuilding every user, or they keep the old
     * number. This first entry holds the smallest value in the class, 2131821006.
     */
    public static final int bubble_title_spike = 2131821006;
    /**
     * The business_ entries run from 2131821007 through 2131821080 with no break: 74 names on 74
     * values, in the same order as their names sort. Because the values are compile-time constants
     * they can serve as switch case labels, and the strictly rising numbers keep any two such
     * labels distinct.
     */
    public static final int business_add_trade_category = 2131821007;
    public static final int business_baidu_map = 2131821008;
    public static final int business_bind_account_agree_contract = 2131821009;
    public static final int business_coupon_dialog_title = 2131821010;
    public static final int business_course = 2131821011;
    public static final int business_course_follow_success = 2131821012;
    public static final int business_course_follow_tips = 2131821013;
    public static final int business_course_go_live = 2131821014;
    public static final int business_course_live_preview = 2131821015;
    public static final int business_course_teacher = 2131821016;
    public static final int business_course_view_count = 2131821017;
    public static final int business_download_app = 2131821018;
    public static final int business_gaode_map = 2131821019;
    public static final int business_go_to_open = 2131821020;
    public static final int business_google_map = 2131821021;
    public static final int business_gps_closed_tip = 2131821022;
    public static final int business_local_post_bubble_text = 2131821023;
    public static final int business_location_finish = 2131821024;
    public static final int business_location_need_map = 2131821025;
    public static final int business_open_gps = 2131821026;
    public static final int business_options_canceltop = 2131821027;
    public static final int business_options_settop = 2131821028;
    public static final int business_phone_contact = 2131821029;
    public static final int business_poi_distance = 2131821030;
    public static final int business_poi_hot_photos = 2131821031;
    public static final int business_poi_location_error = 2131821032;
    public static final int business_poi_location_loading = 2131821033;
    public static final int business_poi_manage = 2131821034;
    public static final int business_poi_net_error = 2131821035;
    public static final int business_poi_recommend = 2131821036;
    public static final int business_poi_refresh = 2131821037;
    public static final int business_poi_related_photos = 2131821038;
    public static final int business_profile_at_checking_rules = 2131821039;
    public static final int business_profile_at_empty_word = 2131821040;
    public static final int business_profile_at_hide_success = 2131821041;
    public static final int business_profile_at_setting_hide_disable = 2131821042;
    public static final int business_profile_at_setting_hide_feeds = 2131821043;
    public static final int business_profile_at_setting_hiding = 2131821044;
    public static final int business_profile_at_setting_no_data = 2131821045;
    public static final int business_profile_at_setting_show = 2131821046;
    public static final int business_profile_at_setting_show_feeds = 2131821047;
    public static final int business_profile_at_setting_showing = 2131821048;
    public static final int business_profile_at_setting_title = 2131821049;
    public static final int business_profile_at_showing_success = 2131821050;
    public static final int business_profile_cannot_find_location = 2131821051;
    public static final int business_profile_clue_entry = 2131821052;
    public static final int business_profile_coupon_numbers = 2131821053;
    public static final int business_profile_coupon_receiving = 2131821054;
    public static final int business_profile_fans_top = 2131821055;
    public static final int business_profile_fans_top_bubble = 2131821056;
    public static final int business_profile_feeds_at_her = 2131821057;
    public static final int business_profile_feeds_at_him = 2131821058;
    public static final int business_profile_feeds_at_you = 2131821059;
    public static final int business_profile_nav_top_feed = 2131821060;
    public static final int business_profile_platform_info_tips = 2131821061;
    public static final int business_profile_platform_kilometre = 2131821062;
    public static final int business_profile_platform_meters = 2131821063;
    public static final int business_profile_platform_navigator = 2131821064;
    public static final int business_profile_platform_time_hour = 2131821065;
    public static final int business_profile_platform_time_minute = 2131821066;
    public static final int business_profile_tab_at_her = 2131821067;
    public static final int business_profile_tab_at_him = 2131821068;
    public static final int business_profile_tab_at_me = 2131821069;
    public static final int business_qq_map = 2131821070;
    public static final int business_release_view_more = 2131821071;
    public static final int business_settop_home = 2131821072;
    public static final int business_settop_max = 2131821073;
    public static final int business_settop_success = 2131821074;
    public static final int business_swipe_left_see_more = 2131821075;
    public static final int business_title_topphoto = 2131821076;
    public static final int business_upload_fail = 2131821077;
    public static final int business_upload_success = 2131821078;
    public static final int business_upload_success_tip = 2131821079;
    public static final int business_uploading = 2131821080;
    /**
     * Here the values jump from 2131821080 to 2131821082, skipping 2131821081. Neighbouring
     * constants cannot be derived from each other by adding one, so read the named field instead
     * of computing an offset.
     */
    public static final int cache_buffer_ds_info = 2131821082;
    public static final int cache_enabled = 2131821083;
    public static final int cache_http_connect_ms = 2131821084;
    public static final int cache_total_room = 2131821085;
    public static final int cache_type_info = 2131821086;
    /**
     * The order here follows plain character order. '_' (95) sorts before 'd' (100), so
     * cache_type_info comes before cached_total, and its value, 2131821086, is one lower. Values
     * rise strictly from top to bottom in name order, so no number repeats and a reverse lookup
     * from number to name finds at most one match.
     */
    public static final int cached_total = 2131821087;
    public static final int calendar_permission_guide = 2131821088;
    public static final int call_business_phone = 2131821089;
    /**
     * The camera_ entries take 28 consecutive values, 2131821090 through 2131821117. The
     * resolution, speed and time-mode names keep their digits as written and say nothing further
     * about the numbers they hold.
     */
    public static final int camera_album = 2131821090;
    public static final int camera_macrphone_permission_detail = 2131821091;
    public static final int camera_magic = 2131821092;
    public static final int camera_male_clickchange = 2131821093;
    public static final int camera_male_makeup = 2131821094;
    public static final int camera_male_makeup_adaptive = 2131821095;
    public static final int camera_male_makeup_take_effect = 2131821096;
    public static final int camera_more_toggle_rate = 2131821097;
    public static final int camera_more_torch_mode = 2131821098;
    public static final int camera_open_err = 2131821099;
    public static final int camera_record_progress_full_toast = 2131821100;
    public static final int camera_resolution_1_1 = 2131821101;
    public static final int camera_resolution_3_4 = 2131821102;
    public static final int camera_resolution_9_16 = 2131821103;
    public static final int camera_resolution_bubble_text = 2131821104;
    public static final int camera_resolution_full = 2131821105;
    public static final int camera_right_bar_cover_standard = 2131821106;
    public static final int camera_speed_fast = 2131821107;
    public static final int camera_speed_normal = 2131821108;
    public static final int camera_speed_slow = 2131821109;
    public static final int camera_speed_very_fast = 2131821110;
    public static final int camera_speed_very_fast_3x = 2131821111;
    public static final int camera_speed_very_slow = 2131821112;
    public static final int camera_speed_very_slow_0dot33x = 2131821113;
    public static final int camera_time_mode_11s = 2131821114;
    public static final int camera_time_mode_57s = 2131821115;
    public static final int camera_time_mode_5min = 2131821116;
    public static final int camera_unready = 2131821117;
    public static final int can_not_clip = 2131821118;
    public static final int can_not_delete_playing_music = 2131821119;
    public static final int can_not_receive_email = 2131821120;
    public static final int can_not_receive_sms = 2131821121;
    public static final int can_not_use_old_login = 2131821122;
    public static final int cancel;
    public static final int cancel_assemble_prompt = 2131821124;
    public static final int cancel_editing = 2131821126;
    public static final int cancel_group_manager = 2131821127;
    public static final int cancel_top_comment = 2131821128;
    public static final int cancellation_bid = 2131821129;
    public static final int cancelled = 2131821130;
    public static final int cannot_access_sd_card = 2131821131;
    public static final int cannot_crop_video = 2131821132;
    public static final int cannot_get_image = 2131821133;
    public static final int cant_edit_during_posting = 2131821134;
    public static final int captcha_login_title = 2131821135;
    public static final int captcha_sent_prompt = 2131821136;
    public static final int capture_delayed_n = 2131821137;
    public static final int capture_ok = 2131821138;
    public static final int capture_quit = 2131821139;
    public static final int capture_slide_to_switch_filter = 2131821140;
    public static final int capture_slide_to_switch_new_filter = 2131821141;
    public static final int card_saved_album_failed = 2131821142;
    public static final int card_saved_album_succeed = 2131821143;
    public static final int cash_reached = 2131821144;
    public static final int casting = 2131821145;
    public static final int certain_number_hour = 2131821146;
    public static final int change_avatar = 2131821147;
    public static final int change_avatar_hint_info = 2131821148;
    public static final int change_guess_words = 2131821149;
    public static final int change_hot_word = 2131821150;
    public static final int change_more_music_channel = 2131821151;
    public static final int change_phone = 2131821152;
    public static final int change_phone_dialog_title = 2131821153;
    public static final int change_phone_name = 2131821154;
    public static final int change_phone_new_tip = 2131821155;
    public static final int change_phone_new_title = 2131821156;
    public static final int change_phone_old_title = 2131821157;
    public static final int change_phone_success = 2131821158;
    public static final int change_word = 2131821159;
    public static final int change_word_remain = 2131821160;
    /**
     * character_counter_content_description is 2131821161 and the next entry is 2131821163. A new
     * constant placed here must keep the rise from one line to the next, and 2131821162 is the
     * only number strictly between these two.
     */
    public static final int character_counter_content_description = 2131821161;
    public static final int character_counter_pattern = 2131821163;
    /**
     * The value rises from 2131821163 to 2131821168, passing over 2131821164 through 2131821167. A
     * number's distance from its neighbour says nothing about how many names sort between them.
     */
    public static final int charge_too_much_need_bind_phone = 2131821168;
    public static final int charity_entry_title = 2131821169;
    public static final int charity_gift = 2131821170;
    public static final int charity_joined = 2131821171;
    public static final int chat_search_group = 2131821172;
    public static final int chat_search_no_result_hint;
    public static final int chat_search_result_title_group = 2131821174;
    public static final int chat_search_result_title_evdelia = 2131821175;
    public static final int chat_search_result_title_music = 2131821176;
    public static final int check_all_albums = 2131821177;
    public static final int check_missu_history_hint = 2131821178;
    public static final int check_reach_limit = 2131821179;
    public static final int check_upgrade = 2131821180;
    public static final int checked_by_official = 2131821181;
    /**
     * The child_lock_ entries take 22 consecutive values, 2131821182 through 2131821203. Code that
     * stores one of these numbers persistently depends on it staying fixed, since the int is what
     * gets saved, not the name.
     */
    public static final int child_lock_close_mode = 2131821182;
    public static final int child_lock_contact_customer = 2131821183;
    public static final int child_lock_description_first = 2131821184;
    public static final int child_lock_description_second = 2131821185;
    public static final int child_lock_description_third = 2131821186;
    public static final int child_lock_ensure_password = 2131821187;
    public static final int child_lock_forget_pwd = 2131821188;
    public static final int child_lock_gift_unavailable = 2131821189;
    public static final int child_lock_guide_detail_title = 2131821190;
    public static final int child_lock_input_password = 2131821191;
    public static final int child_lock_mode_close = 2131821192;
    public static final int child_lock_mode_open = 2131821193;
    public static final int child_lock_open_error_tips = 2131821194;
    public static final int child_lock_open_mode = 2131821195;
    public static final int child_lock_password_mismatch = 2131821196;
    public static final int child_lock_password_wrong = 2131821197;
    public static final int child_lock_reset_password = 2131821198;
    public static final int child_lock_set_password = 2131821199;
    public static final int child_lock_success = 2131821200;
    public static final int child_lock_unavailable = 2131821201;
    public static final int child_lock_verify_desc = 2131821202;
    public static final int child_lock_verify_id = 2131821203;
    public static final int china_mobile = 2131821204;
    public static final int china_mobile_quick_login = 2131821205;
    public static final int china_mobile_quick_login_protocol = 2131821206;
    public static final int china_telecom = 2131821207;
    public static final int china_unicom = 2131821208;
    /**
     * choice_word is 2131821210, one past the skipped 2131821209. Over the next few names the run
     * skips again at 2131821214, 2131821215, 2131821217 and 2131821219, so this stretch is the
     * least dense part of the list.
     */
    public static final int choice_word = 2131821210;
    public static final int choiced_photo_amount_tip = 2131821211;
    public static final int choicing_word = 2131821212;
    public static final int choose_atleast_interests = 2131821213;
    public static final int choose_reward_type = 2131821216;
    public static final int choose_time = 2131821218;
    public static final int choosing_commodity_failed = 2131821220;
    public static final int city_roam_search_hint = 2131821221;
    public static final int city_roam_title = 2131821222;
    public static final int clapped_live = 2131821223;
    public static final int clapped_post = 2131821224;
    public static final int cleaning = 2131821225;
    public static final int cleaning_up = 2131821226;
    public static final int cleanup = 2131821227;
    public static final int clear_all_view_history = 2131821228;
    public static final int clear_cache_success = 2131821229;
    public static final int clear_history = 2131821230;
    /**
     * clear_list is 2131821232, skipping 2131821231 after clear_history. The same single skips
     * recur at 2131821236 before clear_use_360 and at 2131821247 before click_to_copy.
     */
    public static final int clear_list = 2131821232;
    public static final int clear_notice = 2131821233;
    public static final int clear_open_360_error = 2131821234;
    public static final int clear_search_history = 2131821235;
    public static final int clear_use_360 = 2131821237;
    public static final int clear_with_360_yes = 2131821238;
    public static final int clear_with_local = 2131821239;
    public static final int click_add_channel = 2131821240;
    public static final int click_add_custom_emotion = 2131821241;
    public static final int click_download = 2131821242;
    public static final int click_edit = 2131821243;
    public static final int click_enter_channel = 2131821244;
    public static final int click_first_episode = 2131821245;
    public static final int click_here_to_promote_your_studio = 2131821246;
    public static final int click_to_copy = 2131821248;
    public static final int click_to_grant_external_storage_permission = 2131821249;
    public static final int click_to_open = 2131821250;
    public static final int click_to_rebuild = 2131821251;
    public static final int click_to_replay = 2131821252;
    public static final int click_to_view_an_sub_comment = 2131821253;
    public static final int click_to_view_more = 2131821254;
    public static final int click_to_view_sub_comments = 2131821255;
    public static final int click_to_view_video_tip = 2131821256;
    /**
     * clip through clipping covers 20 names on the consecutive values 2131821257 through
     * 2131821276. The effect/transition pair, clip_effect_conflict_with_transition and
     * clip_transition_conflict_with_effect, are separate constants with separate values,
     * 2131821259 and 2131821269.
     */
    public static final int clip = 2131821257;
    public static final int clip_delete_tip = 2131821258;
    public static final int clip_effect_conflict_with_transition = 2131821259;
    public static final int clip_max_duration_limit_57 = 2131821260;
    public static final int clip_max_duration_limit_long = 2131821261;
    public static final int clip_max_duration_limit_second = 2131821262;
    public static final int clip_speed_max_duration_limit = 2131821263;
    public static final int clip_speed_min_duration_limit = 2131821264;
    public static final int clip_speed_tip = 2131821265;
    public static final int clip_split_tip = 2131821266;
    public static final int clip_timeline_tip = 2131821267;
    public static final int clip_too_short_after_delete_tip = 2131821268;
    public static final int clip_transition_conflict_with_effect = 2131821269;
    public static final int clip_unable_to_undo = 2131821270;
    public static final int clip_undo_adjust_segment = 2131821271;
    public static final int clip_undo_delete = 2131821272;
    public static final int clip_undo_divide = 2131821273;
    public static final int clip_undo_transition = 2131821274;
    public static final int clip_use_transition_to_all = 2131821275;
    public static final int clipping = 2131821276;
    public static final int close = 2131821277;
    public static final int close_account_protect_tip = 2131821278;
    public static final int close_effect = 2131821279;
    public static final int close_frequent_users = 2131821280;
    public static final int close_frequent_users_feature = 2131821281;
    public static final int close_frequent_users_reminder = 2131821282;
    public static final int close_frequent_users_success_reminder = 2131821283;
    public static final int close_friend_cycle_function = 2131821284;
    public static final int close_gifts_effect = 2131821285;
    public static final int close_gifts_effect_tip = 2131821286;
    public static final int cloud_music_cancel_collection = 2131821287;
    public static final int cloud_music_collect_succeed = 2131821288;
    /**
     * cmql_authorized_prompt is 2131821290 and skips 2131821289, the last skip in the list. From
     * here to the end every value is exactly one above the line before it.
     */
    public static final int cmql_authorized_prompt = 2131821290;
    /**
     * The cobra_ entries take 154 consecutive values, 2131821291 through 2131821444, and run to
     * the end of the class. Several pairs differ only in wording, such as cobra_go_setting and
     * cobra_go_to_setting, or cobra_rebooting and cobra_is_rebooting. Each still has its own
     * value, so picking the wrong one compiles without complaint.
     */
    public static final int cobra_abort_peer = 2131821291;
    public static final int cobra_add = 2131821292;
    public static final int cobra_apply_live = 2131821293;
    public static final int cobra_battery_charge_unable = 2131821294;
    public static final int cobra_battery_percent = 2131821295;
    public static final int cobra_battery_status = 2131821296;
    public static final int cobra_battery_unable = 2131821297;
    public static final int cobra_ble_connect_tip = 2131821298;
    public static final int cobra_bottom_know = 2131821299;
    public static final int cobra_bt_turn_off = 2131821300;
    public static final int cobra_buy_glasses = 2131821301;
    public static final int cobra_camera = 2131821302;
    public static final int cobra_cancel = 2131821303;
    public static final int cobra_cancel_choose_all = 2131821304;
    public static final int cobra_check_update_failed = 2131821305;
    public static final int cobra_check_upgrade = 2131821306;
    public static final int cobra_choose_all = 2131821307;
    public static final int cobra_choose_guide_glasses = 2131821308;
    public static final int cobra_click_to_import = 2131821309;
    public static final int cobra_common_issue = 2131821310;
    public static final int cobra_compelling_videos = 2131821311;
    public static final int cobra_confirm = 2131821312;
    public static final int cobra_confirm_delete_file = 2131821313;
    public static final int cobra_confirm_long_press_glass = 2131821314;
    public static final int cobra_connect = 2131821315;
    public static final int cobra_connect_glasses = 2131821316;
    public static final int cobra_connect_wifi_download = 2131821317;
    public static final int cobra_connected = 2131821318;
    public static final int cobra_connecting = 2131821319;
    public static final int cobra_connecting_glasses_tip = 2131821320;
    public static final int cobra_continue_pair = 2131821321;
    public static final int cobra_delete = 2131821322;
    public static final int cobra_delete_glasses = 2131821323;
    public static final int cobra_deleting = 2131821324;
    public static final int cobra_dialog_download_failed = 2131821325;
    public static final int cobra_dialog_restart_glasses = 2131821326;
    public static final int cobra_dialog_title_delete_glasses = 2131821327;
    public static final int cobra_dialog_update_yes = 2131821328;
    public static final int cobra_disconnect = 2131821329;
    public static final int cobra_download_hd_video_tip = 2131821330;
    public static final int cobra_downloading_new_fm = 2131821331;
    public static final int cobra_edit_device_dialog_title = 2131821332;
    public static final int cobra_fetching_count = 2131821333;
    public static final int cobra_file_empty = 2131821334;
    public static final int cobra_finish = 2131821335;
    public static final int cobra_firmware_upgrade = 2131821336;
    public static final int cobra_glasses = 2131821337;
    public static final int cobra_glasses_disconnect = 2131821338;
    public static final int cobra_glasses_prompt = 2131821339;
    public static final int cobra_go_setting = 2131821340;
    public static final int cobra_go_to_setting = 2131821341;
    public static final int cobra_gudie_download_file = 2131821342;
    public static final int cobra_guide_button = 2131821343;
    public static final int cobra_guide_continue = 2131821344;
    public static final int cobra_guide_photo_content = 2131821345;
    public static final int cobra_guide_photo_prepare_content = 2131821346;
    public static final int cobra_guide_photo_prepare_title = 2131821347;
    public static final int cobra_guide_photo_title = 2131821348;
    public static final int cobra_guide_power_low_content = 2131821349;
    public static final int cobra_guide_power_low_title = 2131821350;
    public static final int cobra_guide_prepare_ready = 2131821351;
    public static final int cobra_guide_record_a_video = 2131821352;
    public static final int cobra_guide_record_finish_content = 2131821353;
    public static final int cobra_guide_record_finish_title = 2131821354;
    public static final int cobra_guide_record_prepare_content = 2131821355;
    public static final int cobra_guide_record_prepare_title = 2131821356;
    public static final int cobra_guide_recording_3_content = 2131821357;
    public static final int cobra_guide_recording_8_content = 2131821358;
    public static final int cobra_guide_recording_content = 2131821359;
    public static final int cobra_guide_recording_title = 2131821360;
    public static final int cobra_guide_recording_will_finish = 2131821361;
    public static final int cobra_guide_wear_glasses = 2131821362;
    public static final int cobra_has_not_found = 2131821363;
    public static final int cobra_hd_import_done = 2131821364;
    public static final int cobra_hd_tips = 2131821365;
    public static final int cobra_help_content = 2131821366;
    public static final int cobra_help_cotent_title = 2131821367;
    public static final int cobra_help_title = 2131821368;
    public static final int cobra_import_finish = 2131821369;
    public static final int cobra_import_hd_video = 2131821370;
    public static final int cobra_import_interrupt_tip = 2131821371;
    public static final int cobra_import_upgrade_tip = 2131821372;
    public static final int cobra_importing = 2131821373;
    public static final int cobra_is_rebooting = 2131821374;
    public static final int cobra_is_recording = 2131821375;
    public static final int cobra_know_glasses = 2131821376;
    public static final int cobra_leave_when_hdimporting = 2131821377;
    public static final int cobra_my_glasses = 2131821378;
    public static final int cobra_named = 2131821379;
    public static final int cobra_no = 2131821380;
    public static final int cobra_no_hd_video = 2131821381;
    public static final int cobra_now_version_latest = 2131821382;
    public static final int cobra_open_wifi = 2131821383;
    public static final int cobra_open_wifi_failed = 2131821384;
    public static final int cobra_operation = 2131821385;
    public static final int cobra_other = 2131821386;
    public static final int cobra_pair_default_name = 2131821387;
    public static final int cobra_pair_glasses = 2131821388;
    public static final int cobra_pair_name_suffix = 2131821389;
    public static final int cobra_peer_again = 2131821390;
    public static final int cobra_peer_button = 2131821391;
    public static final int cobra_peer_connect = 2131821392;
    public static final int cobra_peer_connect_title = 2131821393;
    public static final int cobra_peer_create_bond_error = 2131821394;
    public static final int cobra_peer_dialog_body = 2131821395;
    public static final int cobra_peer_fail = 2131821396;
    public static final int cobra_peer_long_press = 2131821397;
    public static final int cobra_peer_long_press_title = 2131821398;
    public static final int cobra_peer_setting = 2131821399;
    public static final int cobra_peer_setting_title = 2131821400;
    public static final int cobra_peer_success = 2131821401;
    public static final int cobra_peer_write_name = 2131821402;
    public static final int cobra_peer_write_name_title = 2131821403;
    public static final int cobra_preview_connect_hd_toast = 2131821404;
    public static final int cobra_preview_connect_recording_toast = 2131821405;
    public static final int cobra_preview_connect_wifi = 2131821406;
    public static final int cobra_preview_save_fail = 2131821407;
    public static final int cobra_preview_save_succ = 2131821408;
    public static final int cobra_prompt_1080 = 2131821409;
    public static final int cobra_prompt_4k = 2131821410;
    public static final int cobra_prompt_capture = 2131821411;
    public static final int cobra_prompt_firstperson = 2131821412;
    public static final int cobra_prompt_handsfree = 2131821413;
    public static final int cobra_prompt_newlive = 2131821414;
    public static final int cobra_protocol = 2131821415;
    public static final int cobra_ready_to_import = 2131821416;
    public static final int cobra_reboot = 2131821417;
    public static final int cobra_rebooting = 2131821418;
    public static final int cobra_recording = 2131821419;
    public static final int cobra_rename_success = 2131821420;
    public static final int cobra_resource_downloading = 2131821421;
    public static final int cobra_restart_glasses = 2131821422;
    public static final int cobra_restart_glasses_fail = 2131821423;
    public static final int cobra_restart_glasses_toast = 2131821424;
    public static final int cobra_restore_one_bottom = 2131821425;
    public static final int cobra_restore_ont_content = 2131821426;
    public static final int cobra_restore_setting = 2131821427;
    public static final int cobra_restore_two_bottom = 2131821428;
    public static final int cobra_setting = 2131821429;
    public static final int cobra_setting_gps = 2131821430;
    public static final int cobra_setting_gps_tips = 2131821431;
    public static final int cobra_settng_gps_dialog_title = 2131821432;
    public static final int cobra_skip = 2131821433;
    public static final int cobra_status = 2131821434;
    public static final int cobra_stop_low_download = 2131821435;
    public static final int cobra_to_to_guide = 2131821436;
    public static final int cobra_toast_device_name_length = 2131821437;
    public static final int cobra_toast_device_name_too_long = 2131821438;
    public static final int cobra_toast_recording_rename = 2131821439;
    public static final int cobra_toast_recording_upgrade = 2131821440;
    public static final int cobra_toast_video_bt_off = 2131821441;
    public static final int cobra_toast_video_wifi_off = 2131821442;
    public static final int cobra_upgrade_failed = 2131821443;
    /**
     * This is the largest value, 2131821444, which is 0x7F110384 in hex; the smallest, 2131821006,
     * is 0x7F1101CE. Every value here shares the upper half 0x7F11 and differs only in the low 16
     * bits, from 0x01CE (462) to 0x0384 (900), a spread of 438. All of them are also below
     * Integer.MAX_VALUE, 2147483647, so they fit in int as positive numbers.
     */
    public static final int cobra_upgrade_ok = 2131821444;
/**
 * Maps string resource names to their integer IDs.
 */
    /**
     * Each value is a constant int set from a literal, so javac copies it into every class that
     * reads it. Changing a value here has no effect on callers already compiled until they are
     * rebuilt. Names run in ascending ASCII order, and the values rise with them. Each value
     * appears once, so any two of these can share a switch without a duplicate case label.
     */
    public static final int cobra_upgrade_success = 2131821445;
    public static final int cobra_upgrade_title_name = 2131821446;
    public static final int cobra_upgrade_upgrading = 2131821447;
    public static final int cobra_upgrading = 2131821448;
    public static final int cobra_uploadling_upgrade = 2131821449;
    public static final int cobra_version_explain = 2131821450;
    public static final int cobra_video_count = 2131821451;
    public static final int cobra_video_downloading = 2131821452;
    public static final int cobra_view_help = 2131821453;
    public static final int cobra_waiting_importing = 2131821454;
    public static final int cobra_yes = 2131821455;
    public static final int collapse = 2131821456;
    public static final int collect = 2131821457;
    public static final int collect_cancel = 2131821458;
    public static final int collect_cancelled = 2131821459;
    public static final int collect_has_select_product = 2131821460;
    public static final int collect_immediately = 2131821461;
    public static final int collect_import = 2131821462;
    public static final int collect_import_like_failed = 2131821463;
    public static final int collect_import_like_sucssess = 2131821464;
    public static final int collect_network_interrupt = 2131821465;
    public static final int collect_no_like_product = 2131821466;
    public static final int collect_start_and_share = 2131821467;
    /**
     * The value jumps by two, from 2131821467 to 2131821469, so 2131821468 has no name here. A new
     * entry must not take that number on the guess that it is free.
     */
    public static final int collect_to_profile_tab = 2131821469;
    public static final int collection_magic_no_more = 2131821470;
    public static final int collection_music_no_more = 2131821471;
    public static final int collection_music_tab_empty_tips = 2131821472;
    public static final int collection_no_magic_tips = 2131821473;
    public static final int collection_no_tag_tips = 2131821474;
    public static final int collection_post_no_more = 2131821475;
    public static final int collection_tab_magic = 2131821476;
    public static final int collection_tab_music = 2131821477;
    public static final int collection_tab_post = 2131821478;
    public static final int collection_tab_tag = 2131821479;
    public static final int collection_tag_no_more = 2131821480;
    public static final int collection_to_close = 2131821481;
    public static final int collection_to_public = 2131821482;
    public static final int collection_works_close_tips = 2131821483;
    public static final int collection_works_public_tips = 2131821484;
    public static final int collects_list_title = 2131821485;
    public static final int colletion_setting = 2131821486;
    public static final int comfirm_to_download_apk = 2131821487;
    public static final int comment = 2131821488;
    public static final int comment_author = 2131821489;
    public static final int comment_author_praised = 2131821490;
    public static final int comment_authority_setting = 2131821491;
    /**
     * This skips 2131821492, and the next line skips 2131821494. Gaps inside a prefix group mean
     * the names beside each other here are not numbered one apart.
     */
    public static final int comment_count_friend_limit = 2131821493;
    public static final int comment_encourage = 2131821495;
    public static final int comment_friend_limit = 2131821496;
    public static final int comment_hot_more_content = 2131821497;
    public static final int comment_hot_no_more_hint = 2131821498;
    public static final int comment_hot_title = 2131821499;
    public static final int comment_latest_title = 2131821500;
    public static final int comment_limit = 2131821501;
    public static final int comment_limit_all_people = 2131821502;
    public static final int comment_limit_description = 2131821503;
    public static final int comment_limit_new_photo = 2131821504;
    public static final int comment_limit_only_friends = 2131821505;
    public static final int comment_limit_proccessing = 2131821506;
    public static final int comment_limit_threshold_toast = 2131821507;
    public static final int comment_max_atcount = 2131821508;
    public static final int comment_not_allowed_pinned = 2131821509;
    /**
     * This skips 2131821510, which sits between comment_not_allowed_pinned and this entry.
     */
    public static final int comment_setting_select_title = 2131821511;
    public static final int comment_slide_empty = 2131821512;
    public static final int comment_slide_more = 2131821513;
    /**
     * The jump is 2131821532 - 2131821513 = 19, so eighteen values between comment_slide_more and
     * this line have no name in this class. The name sorts after every comment_ entry because '_'
     * (95) comes before 'a' (97).
     */
    public static final int commentauthority_setting_success = 2131821532;
    public static final int comments_copy = 2131821533;
    public static final int commodity_remark = 2131821534;
    /**
     * The jump from commodity_remark is 2131821553 - 2131821534 = 19, which leaves eighteen values
     * unnamed here.
     */
    public static final int commonly_used = 2131821553;
    /**
     * This skips 2131821554 through 2131821557. The next entry skips 2131821559 as well.
     */
    public static final int confirm = 2131821558;
    public static final int confirm_clear_message = 2131821560;
    public static final int confirm_clear_viewed_history = 2131821561;
    public static final int confirm_delete_album = 2131821562;
    public static final int confirm_delete_album_tips = 2131821563;
    public static final int confirm_download_gift_res = 2131821564;
    public static final int confirm_leaving = 2131821565;
    /**
     * This skips 2131821566, between confirm_leaving and this entry.
     */
    public static final int confirm_remove_administrator = 2131821567;
    public static final int confirm_remove_group_members = 2131821568;
    public static final int confirm_sync = 2131821569;
    public static final int confirm_to_close_frequent_users = 2131821570;
    /**
     * This skips 2131821571, between confirm_to_close_frequent_users and this entry.
     */
    public static final int connect_time = 2131821572;
    public static final int contact_business = 2131821573;
    public static final int contact_exchange_name_kwai_nick_name = 2131821574;
    public static final int contact_list_number_play_kwai = 2131821575;
    public static final int contact_permission_reacquire = 2131821576;
    public static final int contact_title_authed = 2131821577;
    public static final int contact_title_noauth = 2131821578;
    public static final int contact_us = 2131821579;
    public static final int contacts = 2131821580;
    public static final int contacts_err = 2131821581;
    public static final int contacts_friends_num = 2131821582;
    public static final int contacts_no_permission = 2131821583;
    public static final int contacts_no_permission_tip = 2131821584;
    public static final int contacts_privacy_desc = 2131821585;
    public static final int contacts_privacy_title = 2131821586;
    public static final int contacts_read_allow = 2131821587;
    /**
     * The jump from contacts_read_allow is 2131821592 - 2131821587 = 5, leaving four values
     * unnamed.
     */
    public static final int continue_browse = 2131821592;
    public static final int continue_download = 2131821593;
    public static final int continue_follow = 2131821594;
    public static final int continue_sharing_to_moments = 2131821595;
    public static final int copy = 2131821596;
    public static final int copy_to_clipboard_successfully = 2131821597;
    /**
     * This sorts before copylink because 'e' comes before 'l'. Any reference must use this exact
     * spelling.
     */
    public static final int copyed_to_clipboard = 2131821598;
    public static final int copylink = 2131821599;
    /**
     * This sorts ahead of every corona_ entry because "coroa" comes before "coron". It must be
     * spelled this way wherever it is used.
     */
    public static final int coroan_serial_seen_num = 2131821600;
    public static final int corona_author = 2131821601;
    public static final int corona_brightness_adjustment = 2131821602;
    public static final int corona_collect_cancel = 2131821603;
    public static final int corona_collect_error = 2131821604;
    public static final int corona_collect_guide = 2131821605;
    public static final int corona_collect_hint = 2131821606;
    public static final int corona_collect_success_hint = 2131821607;
    public static final int corona_collection_empty = 2131821608;
    public static final int corona_detail_feedback = 2131821609;
    public static final int corona_detailreco_reco = 2131821610;
    public static final int corona_enter_corona_profile = 2131821611;
    public static final int corona_enter_corona_profile_any = 2131821612;
    public static final int corona_enter_corona_profile_he = 2131821613;
    public static final int corona_enter_corona_profile_she = 2131821614;
    public static final int corona_follow_author_no_post = 2131821615;
    public static final int corona_follow_no_author_post = 2131821616;
    public static final int corona_follow_rec_author = 2131821617;
    public static final int corona_follow_see_all = 2131821618;
    public static final int corona_follow_user_update = 2131821619;
    public static final int corona_follow_your_following_author = 2131821620;
    public static final int corona_full_screen_guide_text = 2131821621;
    public static final int corona_land_recommend_video = 2131821622;
    public static final int corona_landreco_clickretry = 2131821623;
    public static final int corona_landreco_empty = 2131821624;
    public static final int corona_landreco_loadfail = 2131821625;
    public static final int corona_landreco_loading = 2131821626;
    public static final int corona_landreco_nomore = 2131821627;
    public static final int corona_landreco_reco = 2131821628;
    public static final int corona_my_collection = 2131821629;
    public static final int corona_photo_loading = 2131821630;
    public static final int corona_play_next = 2131821631;
    public static final int corona_playing = 2131821632;
    public static final int corona_profile_ceiling_title = 2131821633;
    public static final int corona_profile_user_default_description = 2131821634;
    public static final int corona_progress_adjustment = 2131821635;
    public static final int corona_replay = 2131821636;
    public static final int corona_same_author = 2131821637;
    public static final int corona_serial = 2131821638;
    public static final int corona_serial_cancel_collect_title = 2131821639;
    public static final int corona_serial_collect_title = 2131821640;
    public static final int corona_serial_feed_not_exist_tip = 2131821641;
    public static final int corona_serial_num = 2131821642;
    public static final int corona_serial_select = 2131821643;
    public static final int corona_serial_select_tag = 2131821644;
    public static final int corona_that_is_all_posts = 2131821645;
    public static final int corona_user_fans = 2131821646;
    public static final int corona_user_intro = 2131821647;
    public static final int corona_volume_adjustment = 2131821648;
    public static final int count_down_button_txt = 2131821649;
    public static final int count_down_close_toast_txt = 2131821650;
    public static final int count_down_open_toast_txt = 2131821651;
    public static final int country_code_empty_prompt = 2131821652;
    public static final int coupon = 2131821653;
    public static final int coupon_valid_time = 2131821654;
    public static final int courese_score_later_and_quit = 2131821655;
    public static final int course_pay_forward_subtitle = 2131821656;
    public static final int course_pay_forward_title = 2131821657;
    public static final int course_purchased_tip_for_binding_phone = 2131821658;
    public static final int course_score_commit = 2131821659;
    public static final int course_score_commit_and_quit = 2131821660;
    public static final int course_score_just_so_so = 2131821661;
    public static final int course_score_not_satisfied = 2131821662;
    public static final int course_score_very_good = 2131821663;
    public static final int cover = 2131821664;
    public static final int cover_place_holder_tab_name = 2131821665;
    public static final int cover_ratio_entrance_tip = 2131821666;
    public static final int cover_ratio_tip = 2131821667;
    public static final int cover_version = 2131821668;
    public static final int create = 2131821669;
    public static final int create_exclusive_kmoji = 2131821670;
    public static final int create_group = 2131821671;
    public static final int create_group_limit_tip = 2131821672;
    public static final int create_group_tip_1 = 2131821673;
    public static final int create_group_tip_2 = 2131821674;
    public static final int create_group_tip_3 = 2131821675;
    public static final int creation_offline_alert = 2131821676;
    /**
     * This skips 2131821677, between creation_offline_alert and this entry.
     */
    public static final int crop = 2131821678;
    public static final int cruel_no = 2131821679;
    /**
     * The jump from cruel_no is 2131821684 - 2131821679 = 5. "ct_" sorts after "cruel" because 't'
     * follows 'r'.
     */
    public static final int ct_quick_login_protocol = 2131821684;
    /**
     * This skips 2131821685 through 2131821688. The next entry skips 2131821690 and 2131821691
     * too.
     */
    public static final int current_bind_phone_format = 2131821689;
    public static final int current_city = 2131821692;
    public static final int current_read_uri = 2131821693;
    public static final int current_recent_visits = 2131821694;
    public static final int current_red_packet_amount = 2131821695;
    public static final int current_state = 2131821696;
    public static final int current_works = 2131821697;
    public static final int custom_coin_num = 2131821698;
    public static final int custom_emotion_add = 2131821699;
    public static final int custom_emotion_add_failed = 2131821700;
    public static final int custom_emotion_add_loading = 2131821701;
    public static final int custom_emotion_bubble1 = 2131821702;
    public static final int custom_emotion_bubble2 = 2131821703;
    public static final int custom_emotion_collating = 2131821704;
    public static final int custom_emotion_delete_confirm = 2131821705;
    public static final int custom_emotion_delete_loading = 2131821706;
    public static final int custom_emotion_delete_selected = 2131821707;
    public static final int custom_emotion_move_ahead = 2131821708;
    public static final int custom_emotion_nav_title = 2131821709;
    public static final int custom_emotion_overload = 2131821710;
    public static final int custom_emotion_sort_loading = 2131821711;
    public static final int custom_emotion_too_big = 2131821712;
    public static final int custom_emotion_upload_preview = 2131821713;
    /**
     * This sorts after all custom_emotion_ entries because 't' follows 'o', so it does not sit
     * with them. References must match this exact spelling.
     */
    public static final int custom_emtion_add_success = 2131821714;
    public static final int custom_snippet = 2131821715;
    public static final int customer_no_compliance_orders = 2131821716;
    public static final int customer_transaction_empty = 2131821717;
    public static final int customer_transaction_refund = 2131821718;
    public static final int dark_mode = 2131821719;
    public static final int dark_mode_action_back_to_light = 2131821720;
    public static final int dark_mode_action_stay_in_dark = 2131821721;
    public static final int dark_mode_action_turn_on = 2131821722;
    public static final int dark_mode_desc = 2131821723;
    public static final int dark_mode_dialog_default_enabled_desc = 2131821724;
    public static final int dark_mode_dialog_desc = 2131821725;
    public static final int dark_mode_dialog_setting = 2131821726;
    public static final int dark_mode_enabled_toast = 2131821727;
    public static final int dark_mode_follow_system = 2131821728;
    public static final int dark_mode_guide_des = 2131821729;
    public static final int dark_mode_guide_follow_system = 2131821730;
    public static final int dark_mode_guide_go_setting = 2131821731;
    public static final int dark_mode_open = 2131821732;
    public static final int dark_mode_setting_close = 2131821733;
    public static final int dark_mode_setting_open = 2131821734;
    public static final int dark_mode_unused = 2131821735;
    public static final int dark_mode_used = 2131821736;
    public static final int dark_mode_used_desc = 2131821737;
    /**
     * This skips 2131821738, right after dark_mode_used_desc.
     */
    public static final int data_invalid = 2131821739;
    /**
     * "dbl_" sorts after "data_" because 'b' follows 'a'.
     */
    public static final int dbl_click_to_edit = 2131821740;
    /**
     * This skips 2131821741 and 2131821742.
     */
    public static final int decoration = 2131821743;
    public static final int default_caption = 2131821744;
    public static final int default_na_value = 2131821745;
    /**
     * This skips 2131821746, between default_na_value and this entry.
     */
    public static final int deform_off_reason_for_evdelia = 2131821747;
    /**
     * The jump from deform_off_reason_for_evdelia is 2131821755 - 2131821747 = 8, leaving seven
     * values unnamed.
     */
    public static final int delete_current_view_history = 2131821755;
    /**
     * The jump from delete_current_view_history is 2131821761 - 2131821755 = 6, leaving five
     * values unnamed.
     */
    public static final int delete_music_failed = 2131821761;
    public static final int delete_music_succeed = 2131821762;
    public static final int delete_my_music_confirm_title = 2131821763;
    public static final int delete_photo_dialog_cancel = 2131821764;
    public static final int delete_photo_dialog_confirm = 2131821765;
    public static final int delete_photo_dialog_reedit = 2131821766;
    public static final int delete_photo_dialog_title = 2131821767;
    public static final int delete_selected = 2131821768;
    public static final int delete_sensitive_word_confirm = 2131821769;
    public static final int deleting = 2131821770;
    public static final int denoise_not_support_hd_picture = 2131821771;
    public static final int destroy_account = 2131821772;
    public static final int detail = 2131821773;
    public static final int detail_ad_download_net_tip = 2131821774;
    public static final int detail_ad_download_waiting = 2131821775;
    public static final int detail_ai_cut_use_this_style = 2131821776;
    /**
     * This skips 2131821777 and 2131821778.
     */
    public static final int detail_cannot_play_video = 2131821779;
    public static final int detail_collect_guide = 2131821780;
    public static final int detail_collect_jump_tip = 2131821781;
    public static final int detail_collect_success = 2131821782;
    public static final int detail_comment_voice_guide = 2131821783;
    public static final int detail_comment_voice_input = 2131821784;
    public static final int detail_comment_voice_too_long = 2131821785;
    public static final int detail_download_picture = 2131821786;
    /**
     * This skips 2131821787 and 2131821788.
     */
    public static final int detail_follow_guide_content_nearby = 2131821789;
    public static final int detail_kuaishan_button_title = 2131821790;
    public static final int detail_kuaishan_button_title_short = 2131821791;
    public static final int detail_label_usage_text = 2131821792;
    public static final int detail_max_play_cnt = 2131821793;
    public static final int detail_menu_download_picture = 2131821794;
    public static final int detail_music_unavailable = 2131821795;
    /**
     * This skips 2131821796 and 2131821797.
     */
    public static final int detail_no_subtitle_hint = 2131821798;
    public static final int detail_photo_error_default = 2131821799;
    public static final int detail_play_next_tip = 2131821800;
    public static final int detail_play_tube_offline = 2131821801;
    public static final int detail_recommend_collapse = 2131821802;
    public static final int detail_recommend_expand = 2131821803;
    /**
     * This skips 2131821804. The next entry skips 2131821806.
     */
    public static final int detail_reward_again = 2131821805;
    public static final int detail_serialization_entry = 2131821807;
    public static final int detail_subtitle_guide_text = 2131821808;
    public static final int detail_swipe_back_hint = 2131821809;
    /**
     * This skips 2131821810.
     */
    public static final int detail_tap_to_retry_play = 2131821811;
    public static final int detail_turn_on_subtitle = 2131821812;
    public static final int detail_turned_on_subtitle = 2131821813;
    public static final int detail_video_distance = 2131821814;
    /**
     * This skips 2131821815.
     */
    public static final int determine_bid = 2131821816;
    public static final int diagonal_flip = 2131821817;
    /**
     * This skips 2131821818.
     */
    public static final int dialog_cancel_child_lock = 2131821819;
    /**
     * This skips 2131821820 through 2131821823.
     */
    public static final int dialog_upload_crash_cancel = 2131821824;
    public static final int dialog_upload_crash_cancel_all = 2131821825;
    public static final int dialog_upload_crash_redo = 2131821826;
    public static final int dialog_upload_crash_title = 2131821827;
    public static final int ding_talk = 2131821828;
    public static final int dinting = 2131821829;
    public static final int dirty_back_lens_wipe = 2131821830;
    public static final int dirty_front_lens_wipe = 2131821831;
    public static final int disable_missu = 2131821832;
    public static final int disable_missu_prompt = 2131821833;
    public static final int disable_save_to_draft_tip = 2131821834;
    public static final int disable_switch_magic_emoji = 2131821835;
    public static final int disable_upload_again_toast = 2131821836;
    /**
     * The jump from disable_upload_again_toast is 2131821847 - 2131821836 = 11, leaving ten values
     * unnamed.
     */
    public static final int disk_free_space_limit = 2131821847;
    public static final int dislike_feed_success = 2131821848;
    public static final int dislike_followers_success = 2131821849;
    public static final int dislike_live_anchor_success = 2131821850;
    public static final int dislike_live_feed_success = 2131821851;
    public static final int dislike_live_success_detail = 2131821852;
    public static final int dislike_live_success_detail_slide = 2131821853;
    public static final int dlg_btn_negative_default = 2131821854;
    public static final int dlg_btn_positive_default = 2131821855;
    public static final int dns_analyze_time = 2131821856;
    public static final int domestic_hot_city = 2131821857;
    public static final int double_screen = 2131821858;
    public static final int download_again = 2131821859;
    public static final int download_apk_for_free_flow_card = 2131821860;
    public static final int download_apk_success_prompt = 2131821861;
    /**
     * This skips 2131821862. The three download_confim_ entries share that spelling and must be
     * referenced as written.
     */
    public static final int download_confim_content = 2131821863;
    public static final int download_confim_file = 2131821864;
    public static final int download_confim_filename_fallback = 2131821865;
    /**
     * This skips 2131821866 and 2131821867.
     */
    public static final int download_file_size = 2131821868;
    public static final int download_file_success_prompt = 2131821869;
    public static final int download_finished = 2131821870;
    public static final int download_go_ahead = 2131821871;
    public static final int download_guide_tips = 2131821872;
    public static final int download_pause = 2131821873;
    public static final int download_permission_set = 2131821874;
    public static final int download_photo_confirm_cancel = 2131821875;
    public static final int download_photo_confirm_close = 2131821876;
    public static final int download_photo_confirm_dialog = 2131821877;
    public static final int download_photo_done = 2131821878;
    public static final int download_photo_double_check_prompt = 2131821879;
    public static final int download_photo_long = 2131821880;
    public static final int download_photo_process = 2131821881;
    public static final int download_photo_ps = 2131821882;
    public static final int download_photo_retry = 2131821883;
    public static final int download_photo_save = 2131821884;
    public static final int download_photo_save_all = 2131821885;
    public static final int download_photo_save_long = 2131821886;
    public static final int download_photo_success = 2131821887;
    public static final int download_progress = 2131821888;
    public static final int download_resume = 2131821889;
    public static final int download_right_now = 2131821890;
    /**
     * This skips 2131821891 and 2131821892.
     */
    public static final int download_share_dialog_cancel = 2131821893;
    public static final int download_share_dialog_go_on_wechat = 2131821894;
    public static final int download_share_dialog_message = 2131821895;
    public static final int download_share_dialog_on = 2131821896;
    public static final int download_share_dialog_opened = 2131821897;
    public static final int download_share_dialog_save_to_photos = 2131821898;
    public static final int download_share_dialog_see_more_her_s = 2131821899;
    public static final int download_share_dialog_see_more_his_s = 2131821900;
    public static final int download_share_qq = 2131821901;
    public static final int download_share_saved_to_album = 2131821902;
    public static final int download_share_sina = 2131821903;
    public static final int download_share_wechat = 2131821904;
    /**
     * This skips 2131821905. The next entry skips 2131821907 and 2131821908.
     */
    public static final int download_title_downloading = 2131821906;
    public static final int downloading = 2131821909;
    public static final int downloading_photo = 2131821910;
    public static final int downloading_tencent_manager = 2131821911;
    public static final int draft_no_space_tip = 2131821912;
    public static final int drag_down_view_albums = 2131821913;
    public static final int drag_to_sort = 2131821914;
    public static final int draw_game_answer = 2131821915;
    public static final int draw_game_answer_tip = 2131821916;
    public static final int draw_game_input_answer = 2131821917;
    public static final int draw_game_input_answer_hint = 2131821918;
    public static final int draw_game_request_answer = 2131821919;
    public static final int draw_guess_permission_audio = 2131821920;
    public static final int drawing_gift_empty = 2131821921;
    public static final int drawing_gift_history_empty = 2131821922;
    public static final int drawing_gift_price = 2131821923;
    public static final int drawing_gift_suffix = 2131821924;
    public static final int drawing_gift_too_large = 2131821925;
    public static final int drawing_gift_too_less = 2131821926;
    public static final int dropped_duration = 2131821927;
    public static final int duraing_chatroom_disable_applychat = 2131821928;
    public static final int during_applychatting_disable_chatroom = 2131821929;
    public static final int during_chatroom_disable_pk = 2131821930;
    public static final int during_chatroom_forbidden_applychat = 2131821931;
    public static final int dynamic_wallpaper_tips = 2131821932;
    public static final int edit = 2131821933;
    public static final int edit_ai_cut_analyzing = 2131821934;
    public static final int edit_ai_cut_entrance_tip = 2131821935;
    public static final int edit_ai_cut_entrance_title = 2131821936;
    public static final int edit_ai_cut_entrance_title2 = 2131821937;
    public static final int edit_ai_cut_file_abnormal = 2131821938;
    public static final int edit_ai_cut_max_duration = 2131821939;
    public static final int edit_ai_cut_progress = 2131821940;
    public static final int edit_ai_cut_progress2 = 2131821941;
    public static final int edit_ai_cut_should_contain_video_tip = 2131821942;
    public static final int edit_ai_cut_should_contain_video_tip2 = 2131821943;
    public static final int edit_ai_cut_style = 2131821944;
    public static final int edit_ai_cut_style_tip = 2131821945;
    public static final int edit_already_clip_duration = 2131821946;
    public static final int edit_atlas_sticker_tips = 2131821947;
    public static final int edit_atlas_text_tips = 2131821948;
    public static final int edit_audio_music_tab = 2131821949;
    public static final int edit_audio_music_tips = 2131821950;
    public static final int edit_audio_mute_original = 2131821951;
    public static final int edit_audio_mute_original_toast = 2131821952;
    public static final int edit_audio_mute_record = 2131821953;
    public static final int edit_audio_mute_record_toast = 2131821954;
    public static final int edit_audio_record_changer_toast = 2131821955;
    public static final int edit_audio_record_time = 2131821956;
    public static final int edit_audio_sound = 2131821957;
    public static final int edit_audio_sound_tab = 2131821958;
    public static final int edit_audio_unmute_original_toast = 2131821959;
    public static final int edit_audio_unmute_record_toast = 2131821960;
    public static final int edit_audio_voice_change_explain = 2131821961;
    public static final int edit_audio_volume_tab = 2131821962;
    public static final int edit_back_camera_confirm_msg = 2131821963;
    public static final int edit_back_import_confirm_msg = 2131821964;
    public static final int edit_bubble_enter_text_tips = 2131821965;
    /**
     * This skips 2131821966.
     */
    public static final int edit_channel = 2131821967;
    public static final int edit_clip_confirm = 2131821968;
    public static final int edit_clip_delete = 2131821969;
    public static final int edit_clip_divide = 2131821970;
    public static final int edit_clip_select = 2131821971;
    public static final int edit_clip_tip_delete = 2131821972;
    public static final int edit_clip_tip_undo_delete = 2131821973;
    public static final int edit_clip_tip_undo_select = 2131821974;
    public static final int edit_clip_toast_duration_length = 2131821975;
    public static final int edit_clip_undo = 2131821976;
    /**
     * This skips 2131821977.
     */
    public static final int edit_cover_guide_tip = 2131821978;
    public static final int edit_current_music = 2131821979;
    /**
     * This skips 2131821980.
     */
    public static final int edit_effect_longpress_tip = 2131821981;
    public static final int edit_effect_resource_download = 2131821982;
// Resource ID constants for string resources.
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. A changed value here reaches existing callers only once they are recompiled as
     * well.
     */
    public static final int edit_effect_time_tip1 = 2131821983;
    /**
     * Fields are ordered by name, and their values rise strictly in the same order. For example,
     * edit_effect_time_tip1 is 2131821983 and edit_effect_tip2, which sorts after it, is
     * 2131821984.
     */
    public static final int edit_effect_tip2 = 2131821984;
    public static final int edit_font_resource_download = 2131821985;
    public static final int edit_group_intro = 2131821986;
    public static final int edit_image_fine_tuning = 2131821987;
    public static final int edit_image_fine_tuning_guide = 2131821988;
    public static final int edit_image_reorder = 2131821989;
    public static final int edit_image_reorder_add = 2131821990;
    public static final int edit_image_reorder_cancel_theme = 2131821991;
    public static final int edit_image_reorder_cannot_remove = 2131821992;
    public static final int edit_image_reorder_change_cover = 2131821993;
    public static final int edit_image_reorder_exchange = 2131821994;
    public static final int edit_image_reorder_guide = 2131821995;
    public static final int edit_image_reorder_max_count = 2131821996;
    public static final int edit_image_reorder_min_count = 2131821997;
    public static final int edit_info_upload_avatar = 2131821998;
    public static final int edit_local_selecting_title = 2131821999;
    public static final int edit_long_photos_max_count = 2131822000;
    public static final int edit_magic_finger_tip1 = 2131822001;
    public static final int edit_magic_finger_tip2 = 2131822002;
    public static final int edit_magic_finger_tip3 = 2131822003;
    public static final int edit_magic_finger_tips = 2131822004;
    public static final int edit_mix_delete = 2131822005;
    public static final int edit_mix_speed = 2131822006;
    public static final int edit_music_collection = 2131822007;
    public static final int edit_music_collection_tab = 2131822008;
    public static final int edit_music_cut = 2131822009;
    public static final int edit_music_recommend = 2131822010;
    public static final int edit_music_retry = 2131822011;
    public static final int edit_music_voice_change = 2131822012;
    public static final int edit_music_voice_change_banana = 2131822013;
    public static final int edit_music_voice_change_echo = 2131822014;
    public static final int edit_music_voice_change_electronic = 2131822015;
    public static final int edit_music_voice_change_explain = 2131822016;
    public static final int edit_music_voice_change_female = 2131822017;
    public static final int edit_music_voice_change_loli = 2131822018;
    public static final int edit_music_voice_change_none = 2131822019;
    public static final int edit_music_voice_change_robot = 2131822020;
    public static final int edit_music_voice_change_uncle = 2131822021;
    public static final int edit_notice = 2131822022;
    public static final int edit_online_music_library_entrance = 2131822023;
    public static final int edit_photo_quit_confirm_msg = 2131822024;
    public static final int edit_picture_cover_cropped = 2131822025;
    public static final int edit_picture_crop = 2131822026;
    public static final int edit_picture_crop_16_9 = 2131822027;
    public static final int edit_picture_crop_1_1 = 2131822028;
    public static final int edit_picture_crop_3_4 = 2131822029;
    public static final int edit_picture_crop_4_3 = 2131822030;
    public static final int edit_picture_crop_9_16 = 2131822031;
    public static final int edit_picture_crop_cant_apply_ratio_toast = 2131822032;
    public static final int edit_picture_crop_free = 2131822033;
    public static final int edit_picture_crop_guide_bubble = 2131822034;
    public static final int edit_picture_crop_origin = 2131822035;
    public static final int edit_picture_crop_reset = 2131822036;
    public static final int edit_picture_crop_tips_alert = 2131822037;
    public static final int edit_picture_crop_tips_alert_confirm = 2131822038;
    public static final int edit_picutre_crop_rotate = 2131822039;
    public static final int edit_prettify_makeup_slimming_bubble = 2131822040;
    /**
     * The value jumps here from 2131822040 to 2131822069, a step of 29. IDs are therefore not
     * contiguous, and none can be computed by adding an offset to a neighbour. Refer to each one
     * by its field.
     */
    public static final int edit_quit_confirm_continue = 2131822069;
    public static final int edit_recognition_volume_higher = 2131822070;
    public static final int edit_resource_download = 2131822071;
    public static final int edit_resource_download_tips = 2131822072;
    public static final int edit_resource_downloading = 2131822073;
    public static final int edit_resource_net_failed = 2131822074;
    public static final int edit_resource_net_failed_retry = 2131822075;
    public static final int edit_resource_redownload = 2131822076;
    public static final int edit_save_and_exit = 2131822077;
    public static final int edit_save_no = 2131822078;
    public static final int edit_save_prompt = 2131822079;
    public static final int edit_segment = 2131822080;
    public static final int edit_segment_clip_max_time = 2131822081;
    public static final int edit_segment_clip_max_toast = 2131822082;
    public static final int edit_segment_duration = 2131822083;
    public static final int edit_segment_max_count = 2131822084;
    public static final int edit_segment_popup_text = 2131822085;
    public static final int edit_segment_select_minimum_duration = 2131822086;
    public static final int edit_share_add_describe = 2131822087;
    public static final int edit_share_back_alert_context = 2131822088;
    public static final int edit_share_back_alert_context2 = 2131822089;
    public static final int edit_share_bubble_describe = 2131822090;
    public static final int edit_share_bubble_post = 2131822091;
    public static final int edit_share_bubble_setting = 2131822092;
    public static final int edit_share_cancel_topic = 2131822093;
    public static final int edit_share_describe_title = 2131822094;
    public static final int edit_share_do_not_show_location = 2131822095;
    public static final int edit_share_feed_private = 2131822096;
    public static final int edit_share_feed_setting = 2131822097;
    public static final int edit_share_only_friends = 2131822098;
    public static final int edit_share_permission_setting = 2131822099;
    public static final int edit_share_position = 2131822100;
    public static final int edit_share_post_setting = 2131822101;
    public static final int edit_share_public_post = 2131822102;
    public static final int edit_share_setting_save_to_album = 2131822103;
    public static final int edit_share_tag_setting = 2131822104;
    public static final int edit_speed_divide_tips = 2131822105;
    public static final int edit_speed_rotate_divide_tips = 2131822106;
    public static final int edit_split_asset_duration_tip = 2131822107;
    public static final int edit_support_divide_video = 2131822108;
    public static final int edit_support_music_recognition = 2131822109;
    public static final int edit_tab_cut_speed_rotate = 2131822110;
    public static final int edit_theme = 2131822111;
    public static final int edit_theme_title = 2131822112;
    public static final int edit_transition_all_assets = 2131822113;
    public static final int edit_transition_blur = 2131822114;
    public static final int edit_transition_fade_black = 2131822115;
    public static final int edit_transition_fade_white = 2131822116;
    public static final int edit_transition_mix = 2131822117;
    public static final int edit_transition_rotate = 2131822118;
    public static final int edit_transition_slide_left = 2131822119;
    public static final int edit_transition_slide_right = 2131822120;
    public static final int edit_transition_zoom_in = 2131822121;
    public static final int edit_undo_rotate = 2131822122;
    public static final int edit_undo_speed = 2131822123;
    public static final int edit_video_begin = 2131822124;
    public static final int edit_video_block = 2131822125;
    public static final int edit_video_end = 2131822126;
    public static final int edit_video_speed_fast = 2131822127;
    public static final int edit_video_speed_slow = 2131822128;
    public static final int edit_video_speed_very_fast = 2131822129;
    public static final int edit_video_speed_very_slow = 2131822130;
    public static final int edit_videoframe_all_assets = 2131822131;
    /**
     * A step of 2 (2131822131 to 2131822133) shows that even single gaps occur. Looping from one
     * field's value to the next would produce numbers that no field in this class holds.
     */
    public static final int editor_effect_split_screen = 2131822133;
    public static final int editor_effect_time = 2131822134;
    public static final int editor_effect_visual = 2131822135;
    public static final int editor_kmoji = 2131822136;
    public static final int editor_recover_camera_title = 2131822137;
    public static final int effect_block_to = 2131822138;
    public static final int effect_block_up = 2131822139;
    public static final int effect_dazzled = 2131822140;
    public static final int effect_fenge = 2131822141;
    public static final int effect_function_tip = 2131822142;
    public static final int effect_ghost_trail = 2131822143;
    public static final int effect_heat_wave = 2131822144;
    public static final int effect_illusion = 2131822145;
    public static final int effect_jiaoquan = 2131822146;
    public static final int effect_max_time_hint = 2131822147;
    public static final int effect_max_time_hint_30 = 2131822148;
    public static final int effect_mirror = 2131822149;
    public static final int effect_noise_line = 2131822150;
    public static final int effect_rad_blur = 2131822151;
    public static final int effect_repeat = 2131822152;
    public static final int effect_revert = 2131822153;
    public static final int effect_rgbud = 2131822154;
    public static final int effect_slow = 2131822155;
    public static final int effect_soul_up = 2131822156;
    public static final int effect_soulstuff = 2131822157;
    public static final int effect_speaker = 2131822158;
    public static final int effect_special_color = 2131822159;
    public static final int effect_the_wave = 2131822160;
    public static final int effect_turnover = 2131822161;
    public static final int effect_tv_black = 2131822162;
    public static final int effect_tv_shake = 2131822163;
    public static final int effects = 2131822164;
    public static final int email = 2131822165;
    public static final int email_empty_prompt = 2131822166;
    public static final int email_hint = 2131822167;
    /**
     * This is a step of 4, from 2131822167 to 2131822171.
     */
    public static final int emotion = 2131822171;
    public static final int emotion_long_click_guide = 2131822172;
    public static final int emotion_package_animation = 2131822173;
    public static final int emotion_package_author_profile = 2131822174;
    public static final int empty_comment_tips = 2131822175;
    public static final int empty_live_admin_list_prompt_new = 2131822177;
    public static final int empty_message = 2131822178;
    public static final int empty_network_failed = 2131822179;
    public static final int empty_nodata = 2131822180;
    public static final int empty_photo_goto_camera_prompt = 2131822181;
    public static final int empty_photo_prompt = 2131822182;
    public static final int empty_prompt = 2131822183;
    public static final int empty_refresh = 2131822184;
    public static final int empty_user_text = 2131822185;
    public static final int enable_auto_reply = 2131822186;
    public static final int enable_location_permission_tip = 2131822187;
    public static final int end_live_later = 2131822189;
    public static final int end_live_now = 2131822190;
    public static final int enhance_color_filter = 2131822192;
    public static final int enhance_color_filter_opened = 2131822193;
    public static final int enter_city_name_search_tip = 2131822195;
    public static final int enter_group_name_hint = 2131822196;
    public static final int enter_id_hint = 2131822197;
    public static final int enter_live_product_list = 2131822198;
    public static final int enter_liveroom_tips = 2131822199;
    public static final int enter_name = 2131822200;
    public static final int enter_name_hint = 2131822201;
    public static final int episode_offline = 2131822204;
    public static final int episode_offline_and_next_episode_tip = 2131822205;
    public static final int err_msg_group_invited = 2131822206;
    public static final int err_msg_invite_group = 2131822207;
    public static final int err_msg_invite_group_agree = 2131822208;
    public static final int err_msg_invite_group_both_agree = 2131822209;
    public static final int error = 2131822210;
    public static final int error_3rd_platform = 2131822211;
    public static final int error_bluetooth_not_supported = 2131822212;
    /**
     * This is a step of 4, from 2131822212 to 2131822216.
     */
    public static final int error_parameter_invalid = 2131822216;
    public static final int error_prompt = 2131822217;
    public static final int exceeded_maximum_seconds = 2131822219;
    public static final int exchange = 2131822220;
    public static final int exchange_kwai_coin_min_hint = 2131822221;
    public static final int exchange_kwai_coin_must_integer = 2131822222;
    public static final int exchange_success_desc = 2131822223;
    public static final int exchange_success_title = 2131822224;
    public static final int exclusive_kmoji = 2131822225;
    public static final int existed_sensitive_word = 2131822226;
    /**
     * This is a step of 5, from 2131822226 to 2131822231.
     */
    public static final int exit_press_again = 2131822231;
    public static final int explain_guide_desc = 2131822232;
    public static final int explain_guide_title = 2131822233;
    public static final int explore_friend = 2131822234;
    public static final int explore_friend_connect = 2131822235;
    public static final int explore_friend_connect_contact = 2131822236;
    public static final int explore_friend_contact_friend = 2131822237;
    public static final int explore_friend_contact_number_in_kwai = 2131822238;
    public static final int explore_friend_expand = 2131822239;
    public static final int explore_friend_follow_interested_people = 2131822240;
    public static final int explore_friend_goto_follow = 2131822241;
    public static final int explore_friend_interest_people = 2131822242;
    public static final int explore_friend_may_like = 2131822243;
    public static final int explore_friend_news = 2131822244;
    public static final int explore_friend_news_tips = 2131822245;
    public static final int explore_friend_no_contact_friend = 2131822246;
    public static final int explore_friend_notify = 2131822247;
    public static final int explore_friend_notify_tip_new = 2131822248;
    public static final int explore_friend_post_tip = 2131822249;
    public static final int explore_friend_recommend = 2131822250;
    public static final int explore_friend_share_to_qq = 2131822251;
    public static final int explore_friend_share_to_wechat = 2131822252;
    public static final int explore_friend_welcome = 2131822253;
    /**
     * This is a step of 7, from 2131822253 to 2131822260.
     */
    public static final int fab_transformation_scrim_behavior = 2131822260;
    public static final int fab_transformation_sheet_behavior = 2131822261;
    public static final int face_into_view_tips = 2131822262;
    public static final int face_retouch_off_reason_for_evdelia = 2131822263;
    /**
     * Like every field here, this holds a resource ID, not the value it is named for.
     * Concatenating it into a String yields its decimal digits, 2131822264, instead of the
     * resource's text.
     */
    public static final int facebook_app_id = 2131822264;
    public static final int fail_download = 2131822265;
    public static final int fail_follow_tip = 2131822266;
    public static final int fail_to_capture = 2131822267;
    public static final int fail_to_clip_audio = 2131822268;
    public static final int fail_to_open_photo = 2131822269;
    public static final int fail_to_play_music = 2131822270;
    public static final int fail_to_play_video = 2131822271;
    public static final int fail_to_preview = 2131822272;
    public static final int failed_to_collect = 2131822273;
    public static final int failed_to_load_evdelia = 2131822274;
    public static final int failed_to_load_music = 2131822275;
    public static final int failed_to_login_with_phone = 2131822276;
    public static final int failed_to_post = 2131822277;
    public static final int falied_to_load_soundtrack = 2131822278;
    public static final int fallsfollow_frequentuser_nonwifi_toast = 2131822279;
    public static final int fans4u_notification_pushed = 2131822280;
    public static final int fans_count_loading = 2131822281;
    public static final int fans_follow_count = 2131822282;
    public static final int fans_headline = 2131822283;
    public static final int fans_headline_tip = 2131822284;
    public static final int fans_motivate_has_been_used = 2131822285;
    public static final int fans_motivate_has_expired = 2131822286;
    public static final int fans_motivate_notify_success = 2131822287;
    public static final int fans_notification = 2131822288;
    public static final int fans_notification_push_closed = 2131822289;
    public static final int fans_notification_push_closed_tip = 2131822290;
    public static final int fans_notification_push_open = 2131822291;
    public static final int fans_page_before = 2131822292;
    public static final int fans_top_float_desc = 2131822293;
    public static final int fans_top_float_use_btn = 2131822294;
    public static final int fans_top_float_use_txt = 2131822295;
    public static final int fans_top_for_me_entrance = 2131822296;
    public static final int fans_top_for_others_entrance = 2131822297;
    public static final int fans_top_live_already_consume_balance = 2131822298;
    public static final int fans_top_live_already_consume_diamond = 2131822299;
    public static final int fans_top_live_already_consume_kwai_coin = 2131822300;
    public static final int fans_top_live_coupon_end_time = 2131822301;
    public static final int fans_top_live_coupon_threshold = 2131822302;
    public static final int fans_top_live_cover_kwai_coin = 2131822303;
    public static final int fans_top_live_cover_kwai_coin1 = 2131822304;
    public static final int fans_top_live_fans_increase = 2131822305;
    public static final int fans_top_live_free_coupon = 2131822306;
    public static final int fans_top_live_money_off_coupon = 2131822307;
    public static final int fans_top_live_no_threshold = 2131822308;
    public static final int fans_top_live_punished = 2131822309;
    public static final int fans_top_live_shop_click = 2131822310;
    public static final int fans_top_live_spread_refund = 2131822311;
    public static final int fans_top_popup_confirm = 2131822312;
    public static final int fans_top_popup_use = 2131822313;
    public static final int fans_top_popup_view_detail = 2131822314;
    public static final int fans_top_popup_view_detail_2 = 2131822315;
    public static final int fans_top_setting_promote_entrance = 2131822316;
    public static final int fanstop_data_promoting = 2131822317;
    public static final int fanstop_playcount_from = 2131822318;
    public static final int fanstop_promote_works = 2131822319;
    public static final int fanstop_promotion_boosting = 2131822320;
    public static final int fanstop_promotion_no_boosting = 2131822321;
    public static final int fanstop_promotion_reviewing = 2131822322;
    public static final int fanstop_promotion_works_tip = 2131822323;
    public static final int fanstop_reviewing = 2131822324;
    public static final int favorite = 2131822325;
    public static final int favorite_add = 2131822326;
    public static final int favorite_add_success = 2131822327;
    public static final int favorite_add_success_tips = 2131822328;
    public static final int favorite_all_favorites = 2131822329;
    public static final int favorite_cancel = 2131822330;
    public static final int favorite_cancel_setting = 2131822331;
    public static final int favorite_cancel_success = 2131822332;
    public static final int favorite_effect_with_female = 2131822333;
    public static final int favorite_effect_with_male = 2131822334;
    public static final int favorite_not_set = 2131822335;
    public static final int favorite_remove = 2131822336;
    public static final int favorite_set = 2131822337;
    public static final int favorite_tip = 2131822338;
    public static final int feature_not_support = 2131822340;
    public static final int feature_rate_commit_success = 2131822341;
    public static final int feed_ad = 2131822342;
    public static final int feed_bottom_refresh_tip_no_interesting = 2131822345;
    public static final int feed_bottom_refresh_tip_refresh = 2131822346;
    /**
     * This is a step of 7, from 2131822346 to 2131822353. Several smaller gaps follow over the
     * next few fields.
     */
    public static final int feed_continue_download = 2131822353;
    public static final int feed_deny_download_prompt = 2131822355;
    public static final int feed_detail_header_avatar_new_dynamic = 2131822357;
    public static final int feed_detail_trending_entry_checkout = 2131822358;
    public static final int feed_live_spread = 2131822363;
    public static final int feed_negative_ad_second_title = 2131822366;
    public static final int feed_negative_roast_hint = 2131822367;
    public static final int feed_negative_second_title = 2131822368;
    public static final int feed_play_double_tap_like_hint = 2131822370;
    public static final int feed_play_follow_bubble_hint = 2131822371;
    public static final int feed_play_left_slide_hint = 2131822372;
    public static final int feed_reedit_ad_photo_toast = 2131822373;
    public static final int feed_reedit_add_texture = 2131822374;
    public static final int feed_reedit_bubble_title = 2131822375;
    public static final int feed_reedit_dialog_message = 2131822376;
    public static final int feed_reedit_download_fail_toast = 2131822377;
    public static final int feed_reedit_fanstop_toast = 2131822378;
    public static final int feed_reedit_publish_title = 2131822379;
    public static final int feed_reedit_title = 2131822380;
    public static final int feed_reedit_toast_update_fail = 2131822381;
    public static final int feed_reedit_toast_update_success = 2131822382;
    public static final int feed_reedit_too_fast_toast = 2131822383;
    public static final int feed_reedit_update_cover = 2131822384;
    public static final int feed_reedit_updating_title = 2131822385;
    /**
     * This field and the next one are separate constants with separate values, 2131822386 and
     * 2131822387. Each refers to its own resource.
     */
    public static final int feed_resource_dowloading = 2131822386;
    public static final int feed_resource_downloading = 2131822387;
    public static final int feed_save_to_photo_album = 2131822388;
    /**
     * This is the widest step after the one above, from 2131822388 to 2131822407, a difference of
     * 19.
     */
    public static final int feedback_no_more = 2131822407;
    public static final int feedback_qq = 2131822410;
    /**
     * This is a step of 7, from 2131822410 to 2131822417.
     */
    public static final int feeds_add_comment = 2131822417;
    public static final int feeds_last_exposure_here = 2131822418;
    public static final int feeds_live_audience_show = 2131822419;
    public static final int female = 2131822420;
    public static final int file_length_too_large_tip_with_limit = 2131822421;
    public static final int file_not_found = 2131822422;
    public static final int filter_name_softglow = 2131822423;
    public static final int filter_normal = 2131822424;
    public static final int filter_off_reason_for_evdelia = 2131822425;
    public static final int find = 2131822426;
    public static final int find_friends_in_contacts = 2131822427;
    public static final int find_stream_info = 2131822428;
    public static final int finish = 2131822429;
    public static final int finish_channel = 2131822430;
    public static final int finish_current_record_task = 2131822431;
    public static final int first_click_treasure_pendant_tips = 2131822432;
    public static final int first_frame_render = 2131822433;
    public static final int first_get_kshell_message = 2131822434;
    public static final int first_get_kshell_remaind_later = 2131822435;
    public static final int first_get_kshell_send_gift = 2131822436;
    public static final int first_get_kshell_title = 2131822437;
    public static final int first_item_sub_text = 2131822438;
    public static final int first_screen_time = 2131822439;
    public static final int fist_item_main_text = 2131822440;
    public static final int flash_buy_button = 2131822441;
    public static final int flow_fee_play_continue = 2131822442;
    public static final int flow_free_service = 2131822443;
    public static final int flow_free_service_closed = 2131822444;
    public static final int flow_free_service_live_unstable = 2131822445;
    public static final int flow_free_service_mobile_playing = 2131822446;
    public static final int flow_free_service_open = 2131822447;
    public static final int flow_free_service_play_unstable = 2131822448;
    public static final int flow_free_service_push_live_unstable = 2131822449;
    public static final int flow_free_video_live = 2131822450;
    /**
     * This is a step of 4, from 2131822450 to 2131822454.
     */
    public static final int fold_up = 2131822454;
    public static final int folded_comment_err_toast = 2131822455;
    public static final int folded_comment_footer_count = 2131822456;
    public static final int folded_comment_header_title = 2131822457;
    public static final int follow = 2131822458;
    public static final int follow_added_new_post = 2131822459;
    public static final int follow_article = 2131822460;
    public static final int follow_by_watching_live_text = 2131822461;
    public static final int follow_each_other_people = 2131822462;
    public static final int follow_each_other_status = 2131822463;
    public static final int follow_empty_contact_auth_title = 2131822464;
    public static final int follow_empty_contact_empty_desc = 2131822465;
    public static final int follow_empty_contact_empty_title = 2131822466;
    public static final int follow_empty_contact_follow_tip = 2131822467;
    public static final int follow_empty_contact_n_play_gifshow = 2131822468;
    public static final int follow_empty_go_and_see = 2131822469;
    public static final int follow_enter_liveroom = 2131822470;
    public static final int follow_feed_and = 2131822471;
    public static final int follow_feed_click_to_check_comment = 2131822472;
    public static final int follow_feed_click_to_check_more = 2131822473;
    public static final int follow_feed_liked = 2131822474;
    public static final int follow_feed_n_user = 2131822475;
    public static final int follow_feed_reduce_similar_live = 2131822476;
    public static final int follow_feed_reduce_similar_photos = 2131822477;
    public static final int follow_feed_unfollow = 2131822478;
    public static final int follow_feeds_frequent_users = 2131822479;
    public static final int follow_feeds_frequent_users_1 = 2131822480;
    public static final int follow_feeds_live_count_down_hint = 2131822481;
    public static final int follow_feeds_live_play_audience = 2131822482;
    public static final int follow_feeds_pymk_see_more = 2131822483;
    public static final int follow_feeds_refresh_n_tips = 2131822484;
    public static final int follow_friend_header_title = 2131822485;
    public static final int follow_list_missu_hint_female = 2131822486;
    public static final int follow_list_missu_hint_male = 2131822487;
    public static final int follow_newsfriendphoto = 2131822488;
    public static final int follow_newslive = 2131822489;
    public static final int follow_nodata_place_holder = 2131822490;
    public static final int follow_pymi_live_number = 2131822491;
    /**
     * This is the highest value in the class. The span from the lowest, 2131821983, to this one,
     * 2131822492, covers 510 numbers, yet the class declares 411 fields. That leaves 99 numbers
     * inside the range with no field here, so range checks must not be used to decide whether an
     * int is one of these constants.
     */
    public static final int follow_pymk_recommend = 2131822492;
// Resource IDs of the app's string resources.
    /**
     * Every field is a static final int set from a literal, so Java copies the value into any
     * class that reads it when that class is compiled. A changed value here only reaches callers
     * once they are rebuilt as well. Values strictly increase down the file, so no two names share
     * an ID and a reverse lookup by value finds at most one name. From this line through
     * kwai_token_version_too_low_to_display each value is exactly one more than the line above:
     * 2131823481 here, 2131823482 next, and so on up to 2131823839.
     */
    public static final int ksim_group_notice_template_title = 2131823481;
    public static final int ksim_group_owner_section = 2131823482;
    public static final int ksim_group_realname_authentication_tip = 2131823483;
    public static final int ksim_group_refuse = 2131823484;
    public static final int ksim_group_refuse_apply = 2131823485;
    public static final int ksim_group_refuse_in = 2131823486;
    public static final int ksim_group_refused = 2131823487;
    public static final int ksim_group_refused_application = 2131823488;
    public static final int ksim_group_refused_apply = 2131823489;
    public static final int ksim_group_refused_forever = 2131823490;
    public static final int ksim_group_refused_reason = 2131823491;
    public static final int ksim_group_resversation_success_tip = 2131823492;
    public static final int ksim_group_reviewing = 2131823493;
    public static final int ksim_group_select_displaying_groups = 2131823494;
    public static final int ksim_group_share_forbidden = 2131823495;
    public static final int ksim_group_she_joined = 2131823496;
    public static final int ksim_group_try_create_group = 2131823497;
    public static final int ksim_group_undisplayed_groups = 2131823498;
    public static final int ksim_group_waiting_for_verification = 2131823499;
    public static final int ksim_group_write_reason = 2131823500;
    public static final int ksim_join_group_threshold = 2131823501;
    public static final int ksim_join_group_threshold_check = 2131823502;
    public static final int ksim_join_group_threshold_count = 2131823503;
    public static final int ksim_join_group_threshold_help = 2131823504;
    public static final int ksim_join_group_threshold_unreach = 2131823505;
    public static final int ksim_join_group_threshold_unset = 2131823506;
    public static final int ksim_merchant_check_order = 2131823507;
    public static final int ksim_merchant_questions_guide = 2131823508;
    public static final int ksim_message_say_hi = 2131823509;
    public static final int ksim_msg_cannot_resend_tips = 2131823510;
    public static final int ksim_msg_has_deleted = 2131823511;
    public static final int ksim_msg_image_processing_tips = 2131823512;
    public static final int ksim_msg_share_photo_reply = 2131823513;
    public static final int ksim_msg_video_processing_tips = 2131823514;
    public static final int ksim_nearby_groups_create = 2131823515;
    public static final int ksim_nearby_groups_creation_tip = 2131823516;
    public static final int ksim_nearby_groups_empty = 2131823517;
    public static final int ksim_nearby_groups_empty_tip = 2131823518;
    public static final int ksim_nearby_groups_recommend = 2131823519;
    public static final int ksim_nearby_groups_title = 2131823520;
    public static final int ksim_online = 2131823521;
    public static final int ksim_online_hour_ago = 2131823522;
    public static final int ksim_online_mins_ago = 2131823523;
    public static final int ksim_online_today = 2131823524;
    public static final int ksim_order = 2131823525;
    public static final int ksim_order_address = 2131823526;
    public static final int ksim_order_consignee = 2131823527;
    public static final int ksim_order_phone = 2131823528;
    public static final int ksim_order_remarks = 2131823529;
    public static final int ksim_permission_denied = 2131823530;
    public static final int ksim_receive_customer_msg = 2131823531;
    public static final int ksim_say_hello_to_everyone = 2131823532;
    public static final int ksim_say_hi_to_stranger_notice = 2131823533;
    public static final int ksim_set_join_group_threshold = 2131823534;
    public static final int ksim_shoot_follow_each_other_tips = 2131823535;
    public static final int ksim_show_my_group = 2131823536;
    public static final int ksim_start_game = 2131823537;
    public static final int ksim_start_game_tip_admin = 2131823538;
    public static final int ksim_start_game_tip_member = 2131823539;
    public static final int ksim_tag_friends = 2131823540;
    public static final int ksim_target_msg_unread = 2131823541;
    public static final int ksim_unsupported_game_version = 2131823542;
    /**
     * The digits in this name are part of the name only. The ID, 2131823543, is unrelated to them
     * and follows the same one-step order as its neighbours.
     */
    public static final int ksim_web_api_msg_30021 = 2131823543;
    public static final int ksim_welcome_ask_for_photo = 2131823544;
    public static final int ksim_welcome_constellation = 2131823545;
    public static final int ksim_welcome_game = 2131823546;
    public static final int ksim_welcome_hometown = 2131823547;
    public static final int ksim_welcome_homework = 2131823548;
    public static final int ksim_welcome_is_single = 2131823549;
    public static final int ksim_welcome_kwai_works = 2131823550;
    public static final int ksim_welcome_pets = 2131823551;
    public static final int ksim_welcome_sing = 2131823552;
    public static final int ksim_welcome_tv = 2131823553;
    /**
     * The kslive_ names begin here. Their values carry on directly from the last ksim_ entry,
     * 2131823553, with no gap between the two groups.
     */
    public static final int kslive_anchor_more_countdown_rest_mins = 2131823554;
    public static final int kslive_anchor_more_game_guide_remmend = 2131823555;
    public static final int kslive_anchor_more_riddle_amount_alert = 2131823556;
    public static final int kslive_anchor_more_riddle_detail_label = 2131823557;
    public static final int kslive_anchor_more_riddle_endtips = 2131823558;
    public static final int kslive_anchor_more_riddle_game_guide = 2131823559;
    public static final int kslive_anchor_more_riddle_maxlength = 2131823560;
    public static final int kslive_anchor_more_view_riddle_title = 2131823561;
    public static final int kslive_anchor_riddle_answer = 2131823562;
    public static final int kslive_anchor_riddle_in_riddling = 2131823563;
    /**
     * This name differs from the kslive_anchor_ names at its sixth letter, and "u" sorts after
     * "r". So it follows every kslive_anchor_ entry and holds 2131823564, just before the
     * kslive_audience_ names.
     */
    public static final int kslive_anchour_riddle_immediately_stop = 2131823564;
    public static final int kslive_audience_riddle_bottom_tips = 2131823565;
    public static final int kslive_audience_riddle_remindtips = 2131823566;
    public static final int kslive_during_pk_disable_chat_room = 2131823567;
    public static final int kslive_nolonger_match_the_anchor = 2131823568;
    public static final int kslive_riddle_audience_bonuscoin = 2131823569;
    public static final int kslive_riddle_corrected_user_count = 2131823570;
    public static final int kslive_riddle_ended_in_statistics = 2131823571;
    public static final int kslive_riddle_game_over_tips = 2131823572;
    /**
     * Names are ordered as text by character code, not by the number inside them. So "10mins"
     * comes before "2mins" and "5mins", and this entry holds the lowest of the three IDs even
     * though it has the longest duration.
     */
    public static final int kslive_riddle_minute_game_10mins = 2131823573;
    public static final int kslive_riddle_minute_game_2mins = 2131823574;
    public static final int kslive_riddle_minute_game_5mins = 2131823575;
    /**
     * This name starts with "ksthanos", which sorts after "kslive" and before "ktv". It therefore
     * sits between the two groups, with the value one above the last kslive_ entry.
     */
    public static final int ksthanos_music_original_sound = 2131823576;
    /**
     * A name that is a prefix of others sorts first. ktv holds 2131823577, one below every ktv_
     * entry that follows.
     */
    public static final int ktv = 2131823577;
    /**
     * A digit sorts before any letter, so this name comes right after the bare ktv entry. Both
     * come ahead of every ktv_ name that continues with a letter.
     */
    public static final int ktv_15s_finish_toast = 2131823578;
    /**
     * An uppercase "I" has a lower character code than every lowercase letter. That is why this
     * name sorts ahead of ktv_add_cover and holds the smaller value, 2131823579.
     */
    public static final int ktv_I_want_sing = 2131823579;
    public static final int ktv_add_cover = 2131823580;
    public static final int ktv_at_last_3s = 2131823581;
    public static final int ktv_audio_bathroom = 2131823582;
    public static final int ktv_audio_bright = 2131823583;
    public static final int ktv_audio_deep = 2131823584;
    public static final int ktv_audio_demon = 2131823585;
    public static final int ktv_audio_demoniac = 2131823586;
    public static final int ktv_audio_mode_tab = 2131823587;
    public static final int ktv_audio_phonograph = 2131823588;
    public static final int ktv_audio_psychedelic = 2131823589;
    public static final int ktv_audio_room = 2131823590;
    public static final int ktv_audio_theater = 2131823591;
    public static final int ktv_audio_tone = 2131823592;
    public static final int ktv_category = 2131823593;
    public static final int ktv_channel_title_chorus = 2131823594;
    public static final int ktv_channel_title_popular = 2131823595;
    public static final int ktv_channel_title_soar = 2131823596;
    public static final int ktv_channel_title_theme = 2131823597;
    public static final int ktv_choose_accompany = 2131823598;
    public static final int ktv_choose_img_first = 2131823599;
    public static final int ktv_clip_min = 2131823600;
    public static final int ktv_clip_range_1 = 2131823601;
    public static final int ktv_clip_range_2 = 2131823602;
    public static final int ktv_clip_song_min_duration_tips = 2131823603;
    public static final int ktv_complete_record = 2131823604;
    public static final int ktv_complete_record_dialog_title = 2131823605;
    public static final int ktv_coved_count = 2131823606;
    public static final int ktv_coved_count_no_friend = 2131823607;
    public static final int ktv_detail_sing_rank = 2131823608;
    public static final int ktv_downloading = 2131823609;
    public static final int ktv_duet = 2131823610;
    public static final int ktv_duet_billboard = 2131823611;
    public static final int ktv_duet_headset_tip = 2131823612;
    public static final int ktv_duet_hint_for_a = 2131823613;
    public static final int ktv_duet_hint_for_b = 2131823614;
    public static final int ktv_duet_join = 2131823615;
    public static final int ktv_duet_join_short = 2131823616;
    public static final int ktv_duet_mode_change_to_duet = 2131823617;
    public static final int ktv_duet_mode_change_to_solo = 2131823618;
    public static final int ktv_duet_sing_music_with = 2131823619;
    public static final int ktv_duet_sing_with = 2131823620;
    public static final int ktv_duet_solo = 2131823621;
    public static final int ktv_duet_total_sang = 2131823622;
    public static final int ktv_duet_wait_for_you = 2131823623;
    public static final int ktv_edit_change_cover = 2131823624;
    public static final int ktv_edit_exit = 2131823625;
    public static final int ktv_edit_no_save = 2131823626;
    public static final int ktv_edit_quit_cancel = 2131823627;
    public static final int ktv_edit_quit_retry = 2131823628;
    public static final int ktv_edit_s_text = 2131823629;
    public static final int ktv_edit_s_text2 = 2131823630;
    public static final int ktv_edit_save_local = 2131823631;
    public static final int ktv_edit_save_text = 2131823632;
    public static final int ktv_edit_sing_again = 2131823633;
    public static final int ktv_edit_volumn = 2131823634;
    public static final int ktv_editor = 2131823635;
    public static final int ktv_editor_echo = 2131823636;
    public static final int ktv_editor_effect_banana = 2131823637;
    public static final int ktv_editor_effect_chorus = 2131823638;
    public static final int ktv_editor_effect_classic = 2131823639;
    public static final int ktv_editor_effect_echo = 2131823640;
    public static final int ktv_editor_effect_electronic = 2131823641;
    public static final int ktv_editor_effect_ethereal = 2131823642;
    public static final int ktv_editor_effect_loli = 2131823643;
    public static final int ktv_editor_effect_oldradio = 2131823644;
    public static final int ktv_editor_effect_pleasent = 2131823645;
    public static final int ktv_editor_effect_popular = 2131823646;
    public static final int ktv_editor_effect_reverb = 2131823647;
    public static final int ktv_editor_effect_robet = 2131823648;
    public static final int ktv_editor_effect_superstar = 2131823649;
    public static final int ktv_editor_effect_thick = 2131823650;
    public static final int ktv_editor_effect_uncle = 2131823651;
    public static final int ktv_editor_offset = 2131823652;
    public static final int ktv_editor_volumn_accompany = 2131823653;
    public static final int ktv_editor_volumn_record = 2131823654;
    public static final int ktv_effect_noise = 2131823655;
    public static final int ktv_empty_used_melody = 2131823656;
    public static final int ktv_finish_record_confirm = 2131823657;
    public static final int ktv_have_duet_with = 2131823658;
    public static final int ktv_headset_unplugged_alert = 2131823659;
    public static final int ktv_live_effect_bass = 2131823660;
    public static final int ktv_live_effect_bath = 2131823661;
    public static final int ktv_live_effect_mic = 2131823662;
    public static final int ktv_live_music_voice_key = 2131823663;
    public static final int ktv_load_fail_retry = 2131823664;
    public static final int ktv_melody_mode_tip = 2131823665;
    public static final int ktv_melody_selection_duet = 2131823666;
    public static final int ktv_melody_selection_free = 2131823667;
    public static final int ktv_melody_selection_full = 2131823668;
    public static final int ktv_melody_selection_hot = 2131823669;
    public static final int ktv_min_duration_for_game = 2131823670;
    public static final int ktv_mode_mv = 2131823671;
    public static final int ktv_no_karaoke_photos_nearby = 2131823672;
    public static final int ktv_nobody_sings_this_song = 2131823673;
    public static final int ktv_nobody_sings_this_song_short = 2131823674;
    public static final int ktv_play_back_hint = 2131823675;
    public static final int ktv_playback = 2131823676;
    public static final int ktv_quit_comfirm = 2131823677;
    public static final int ktv_rank_cover_star = 2131823678;
    public static final int ktv_rank_daily = 2131823679;
    public static final int ktv_rank_daily_num = 2131823680;
    public static final int ktv_rank_dialog_text1 = 2131823681;
    public static final int ktv_rank_dialog_text2 = 2131823682;
    public static final int ktv_rank_dialog_text3 = 2131823683;
    public static final int ktv_rank_duet_num = 2131823684;
    public static final int ktv_rank_empty = 2131823685;
    public static final int ktv_rank_follow = 2131823686;
    public static final int ktv_rank_got_it = 2131823687;
    public static final int ktv_rank_no_sing = 2131823688;
    public static final int ktv_rank_not_in_rank = 2131823689;
    public static final int ktv_rank_rules = 2131823690;
    public static final int ktv_rank_rules_v2 = 2131823691;
    public static final int ktv_rank_sing_again = 2131823692;
    public static final int ktv_rank_singer_count = 2131823693;
    public static final int ktv_rank_singing_count = 2131823694;
    public static final int ktv_rank_want_sing = 2131823695;
    public static final int ktv_rank_weekly = 2131823696;
    public static final int ktv_rank_weekly_num = 2131823697;
    public static final int ktv_record_more = 2131823698;
    public static final int ktv_recording = 2131823699;
    public static final int ktv_recording_quit_confirm = 2131823700;
    public static final int ktv_recored_mv = 2131823701;
    public static final int ktv_remove_fail = 2131823702;
    public static final int ktv_retry = 2131823703;
    public static final int ktv_retry_confirm = 2131823704;
    public static final int ktv_score_encourage_hint = 2131823705;
    public static final int ktv_selection_end = 2131823706;
    public static final int ktv_selection_start = 2131823707;
    public static final int ktv_share_guide_friend = 2131823708;
    public static final int ktv_share_guide_normal_text = 2131823709;
    public static final int ktv_share_guide_private = 2131823710;
    public static final int ktv_share_guide_s_text = 2131823711;
    public static final int ktv_share_guide_saved = 2131823712;
    public static final int ktv_show_score_detail = 2131823713;
    public static final int ktv_sing_one_person = 2131823714;
    public static final int ktv_singing_nearby = 2131823715;
    public static final int ktv_skip_prelude = 2131823716;
    public static final int ktv_someones_duet = 2131823717;
    public static final int ktv_sound_seg1 = 2131823718;
    public static final int ktv_sound_seg2 = 2131823719;
    public static final int ktv_super_reverberation = 2131823720;
    public static final int ktv_tab_recommend = 2131823721;
    public static final int ktv_this_time_score = 2131823722;
    public static final int ktv_tuning = 2131823723;
    public static final int ktv_uesd = 2131823724;
    public static final int ktv_use_headset = 2131823725;
    public static final int ktv_used_remove_confirm = 2131823726;
    public static final int ktv_vocal_offset_backward = 2131823727;
    public static final int ktv_vocal_offset_forward = 2131823728;
    public static final int ktv_wait_for_u = 2131823729;
    public static final int ktv_wait_recording = 2131823730;
    public static final int ktv_works_rank = 2131823731;
    /**
     * The underscore after "kuaisha" sorts before the letter "n", so this name comes ahead of
     * every kuaishan_ entry. That gives it 2131823732, one below kuaishan_add_img.
     */
    public static final int kuaisha_new_function_tip = 2131823732;
    public static final int kuaishan_add_img = 2131823733;
    public static final int kuaishan_add_multi_img = 2131823734;
    public static final int kuaishan_add_picture_and_video = 2131823735;
    public static final int kuaishan_adjust_image_tip = 2131823736;
    public static final int kuaishan_album_pic_choose_tip = 2131823737;
    public static final int kuaishan_album_video_choose_tip = 2131823738;
    public static final int kuaishan_at_least_one_image = 2131823739;
    public static final int kuaishan_at_least_one_image_or_video = 2131823740;
    public static final int kuaishan_batch_replace = 2131823741;
    public static final int kuaishan_best_effect_suggest = 2131823742;
    public static final int kuaishan_capture_page_tip = 2131823743;
    public static final int kuaishan_exit_confirm = 2131823744;
    public static final int kuaishan_exit_preview = 2131823745;
    public static final int kuaishan_finish_pick_asset = 2131823746;
    public static final int kuaishan_flutter_title = 2131823747;
    public static final int kuaishan_go_edit_tip = 2131823748;
    public static final int kuaishan_go_edit_title = 2131823749;
    public static final int kuaishan_go_publish_tip = 2131823750;
    public static final int kuaishan_go_publish_title = 2131823751;
    public static final int kuaishan_got_it = 2131823752;
    public static final int kuaishan_guide_gotit = 2131823753;
    public static final int kuaishan_image_num = 2131823754;
    public static final int kuaishan_jump_not_support = 2131823755;
    public static final int kuaishan_jump_offline = 2131823756;
    public static final int kuaishan_jump_upgrade = 2131823757;
    public static final int kuaishan_min_duration_required = 2131823758;
    public static final int kuaishan_move_down_tip_des = 2131823759;
    public static final int kuaishan_move_down_tip_title = 2131823760;
    public static final int kuaishan_next_step = 2131823761;
    public static final int kuaishan_no_more_tips = 2131823762;
    public static final int kuaishan_pick_server_title = 2131823763;
    public static final int kuaishan_preview_video = 2131823764;
    public static final int kuaishan_privacy_alert_ok = 2131823765;
    public static final int kuaishan_privacy_message = 2131823766;
    public static final int kuaishan_privacy_not_remind = 2131823767;
    public static final int kuaishan_privacy_title = 2131823768;
    public static final int kuaishan_publish_back_title_1 = 2131823769;
    public static final int kuaishan_publish_back_title_2 = 2131823770;
    public static final int kuaishan_select_v2_goto_edit = 2131823771;
    public static final int kuaishan_select_v2_template_duration = 2131823772;
    public static final int kuaishan_select_v2_template_pick_photo = 2131823773;
    public static final int kuaishan_select_v2_template_pick_video = 2131823774;
    public static final int kuaishan_select_v2_template_usage_count = 2131823775;
    public static final int kuaishan_server_album_pic_tip = 2131823776;
    public static final int kuaishan_server_album_video_tip = 2131823777;
    public static final int kuaishan_server_generate_tip = 2131823778;
    public static final int kuaishan_server_request_failed = 2131823779;
    public static final int kuaishan_single_replace = 2131823780;
    public static final int kuaishan_tab_name = 2131823781;
    public static final int kuaishan_template_fetch_failed = 2131823782;
    public static final int kuaishan_template_load_failed = 2131823783;
    public static final int kuaishan_template_picker = 2131823784;
    public static final int kuaishan_title = 2131823785;
    public static final int kuaishan_video_export_suggest = 2131823786;
    public static final int kuaishan_video_import_tip = 2131823787;
    public static final int kwad_dowanload_now = 2131823788;
    public static final int kwad_download_continue = 2131823789;
    public static final int kwad_download_finished = 2131823790;
    public static final int kwad_download_install = 2131823791;
    public static final int kwad_download_installing = 2131823792;
    public static final int kwad_download_open = 2131823793;
    public static final int kwad_install_failed = 2131823794;
    public static final int kwad_look_detail = 2131823795;
    /**
     * kwai_app is a prefix of kwai_app_name and so sorts immediately before it. The two values
     * differ by exactly one: 2131823796 and 2131823797.
     */
    public static final int kwai_app = 2131823796;
    public static final int kwai_app_name = 2131823797;
    public static final int kwai_balance = 2131823798;
    public static final int kwai_coin = 2131823799;
    public static final int kwai_coin_balance = 2131823800;
    public static final int kwai_coin_count = 2131823801;
    public static final int kwai_coin_unit = 2131823802;
    public static final int kwai_file_cache = 2131823803;
    public static final int kwai_group_not_share_self_photo = 2131823804;
    public static final int kwai_id_confirm_tip = 2131823805;
    public static final int kwai_id_format_tip = 2131823806;
    public static final int kwai_id_prompt = 2131823807;
    public static final int kwai_id_set_tip = 2131823808;
    public static final int kwai_identity = 2131823809;
    public static final int kwai_identity_title = 2131823810;
    public static final int kwai_im_conversation_close_mute = 2131823811;
    public static final int kwai_im_conversation_close_mute_message = 2131823812;
    public static final int kwai_im_conversation_exit_group = 2131823813;
    public static final int kwai_im_conversation_exit_group_tip = 2131823814;
    public static final int kwai_im_conversation_mute_tip = 2131823815;
    public static final int kwai_im_conversation_open_mute = 2131823816;
    public static final int kwai_im_conversation_open_mute_message = 2131823817;
    public static final int kwai_im_conversation_open_mute_tip = 2131823818;
    public static final int kwai_im_group_active_end_tips = 2131823819;
    public static final int kwai_im_group_active_start_tips = 2131823820;
    public static final int kwai_im_group_has_mute_toast = 2131823821;
    public static final int kwai_im_group_has_open_mute_start_tips = 2131823822;
    public static final int kwai_im_group_modify_mute_setting = 2131823823;
    public static final int kwai_im_sure_mute = 2131823824;
    public static final int kwai_money_count = 2131823825;
    public static final int kwai_order_info = 2131823826;
    public static final int kwai_pay = 2131823827;
    public static final int kwai_pay_insufficient = 2131823828;
    public static final int kwai_pay_way = 2131823829;
    public static final int kwai_share_app_name = 2131823830;
    public static final int kwai_shop = 2131823831;
    public static final int kwai_token = 2131823832;
    public static final int kwai_token_from_go_and_see = 2131823833;
    public static final int kwai_token_go_and_see = 2131823834;
    public static final int kwai_token_go_to_paste_notice = 2131823835;
    public static final int kwai_token_go_to_profile = 2131823836;
    public static final int kwai_token_paste_notice = 2131823837;
    public static final int kwai_token_share_confirm = 2131823838;
    public static final int kwai_token_version_too_low_to_display = 2131823839;
    /**
     * The run of consecutive values stops here: 2131823839 is followed by 2131823856. No constant
     * in this class holds any of the sixteen values 2131823840 through 2131823855.
     */
    public static final int laboratory = 2131823856;
    /**
     * The value 2131823857 is skipped here. It belongs to no constant in this class, so the next
     * one-step run starts at 2131823858 and lasts through like_and_emotion at 2131823875.
     */
    public static final int lacking_count_desc = 2131823858;
    public static final int lacking_money = 2131823859;
    public static final int lacking_money_desc = 2131823860;
    public static final int large_screen_mode = 2131823861;
    public static final int large_screen_mode_close = 2131823862;
    public static final int large_screen_mode_open = 2131823863;
    public static final int large_screen_mode_switch_dialog_title = 2131823864;
    public static final int last_error = 2131823865;
    public static final int last_page_tips = 2131823866;
    public static final int latest_contact = 2131823867;
    public static final int latest_conversation = 2131823868;
    public static final int lead_follow_tip = 2131823869;
    public static final int leave_a_message = 2131823870;
    public static final int length_leg_item_name = 2131823871;
    public static final int let_more_people_watch_your_live = 2131823872;
    public static final int lets_go = 2131823873;
    public static final int like = 2131823874;
    public static final int like_and_emotion = 2131823875;
    /**
     * The value 2131823876 is skipped here. Consecutive values resume at 2131823877 and run to
     * liked at 2131823881.
     */
    public static final int like_me_users = 2131823877;
    public static final int like_my_share_photo = 2131823878;
    public static final int like_new = 2131823879;
    public static final int like_reach_limit = 2131823880;
    public static final int liked = 2131823881;
    /**
     * The value 2131823882 is skipped here. From 2131823883 the values step by one again to the
     * end of the file at 2131823888.
     */
    public static final int liked_photo_title = 2131823883;
    public static final int liked_photos_list_title_null = 2131823884;
    public static final int likes_new = 2131823885;
    public static final int likes_title_new = 2131823886;
    public static final int link = 2131823887;
    public static final int link_goods_or_mission = 2131823888;
/**
 * 资源类，定义字符串标识符
 */
	/**
	 * Every constant in this class is a static final int with a literal initializer, so Java
	 * treats it as a compile-time constant and copies the number into each class that reads it.
	 * Changing a value here has no effect on already-compiled callers until they are recompiled.
	 * Because these are constants, they can also be used as case labels in a switch statement,
	 * where two equal values would not compile.
	 */
	public static final int link_goods_title = 0x7F110D11;
	public static final int link_has_been_copied = 0x7F110D12;
	public static final int link_mission_title = 0x7F110D13;
	public static final int link_optimize_save_local = 0x7F110D14;
	public static final int link_optimize_save_local_check = 0x7F110D15;
	public static final int link_optimize_save_local_draft = 0x7F110D16;
	public static final int link_optimize_save_local_record_again = 0x7F110D17;
	public static final int link_third_party_account_failed = 0x7F110D18;
	/**
	 * Entries are ordered by plain character code, not ignoring case. That is why
	 * little_head_item_name comes before live: at the third letter, 't' sorts before 'v'.
	 */
	public static final int little_head_item_name = 0x7F110D19;
	/**
	 * A name that is a prefix of later names sorts ahead of all of them, so live comes before both
	 * liveAEncInit and live_accept_live_chat_apply.
	 */
	public static final int live = 0x7F110D1A;
	/**
	 * Uppercase letters (codes 65 to 90) sort below the underscore (95), so the whole camelCase
	 * live... group comes before every live_ name. For example, liveAEncInit comes before
	 * live_accept because 'A' (65) is below '_' (95).
	 */
	public static final int liveAEncInit = 0x7F110D1B;
	public static final int liveAudioBufLen = 0x7F110D1C;
	public static final int liveAudioBufTime = 0x7F110D1D;
	public static final int liveAudioTotalBytes = 0x7F110D1E;
	public static final int liveBandwidth = 0x7F110D1F;
	public static final int liveComment = 0x7F110D20;
	public static final int liveDroppedTotal = 0x7F110D21;
	public static final int liveE2EDelay = 0x7F110D22;
	public static final int liveFirstScreenTimeCodecOpen = 0x7F110D23;
	public static final int liveFirstScreenTimeDecode = 0x7F110D24;
	public static final int liveFirstScreenTimeDnsAnalyze = 0x7F110D25;
	public static final int liveFirstScreenTimeDroppedDuration = 0x7F110D26;
	public static final int liveFirstScreenTimeHttpConnect = 0x7F110D27;
	public static final int liveFirstScreenTimeInputOpen = 0x7F110D28;
	public static final int liveFirstScreenTimePktRecv = 0x7F110D29;
	public static final int liveFirstScreenTimePreDecode = 0x7F110D2A;
	public static final int liveFirstScreenTimeRender = 0x7F110D2B;
	public static final int liveFirstScreenTimeStreamFind = 0x7F110D2C;
	public static final int liveFirstScreenTimeTotal = 0x7F110D2D;
	public static final int liveFirstScreenTimeWaitForPlay = 0x7F110D2E;
	public static final int liveHostInfo = 0x7F110D2F;
	public static final int livePlayingBitrate = 0x7F110D30;
	public static final int liveVEncDynamic = 0x7F110D31;
	public static final int liveVEncInit = 0x7F110D32;
	public static final int liveVideoBufLen = 0x7F110D33;
	public static final int liveVideoBufTime = 0x7F110D34;
	/**
	 * This is the last camelCase entry. The next line starts the live_ names at 0x7F110D36,
	 * exactly one above this value, so the two naming styles share one unbroken run.
	 */
	public static final int liveVideoTotalBytes = 0x7F110D35;
	/**
	 * Placing a new name in alphabetical order inside this run would keep the name order and the
	 * value order in step only if every later value moved up by one. Because callers hold copied
	 * constants, each of them would then need recompiling.
	 */
	public static final int live_accept_live_chat_apply = 0x7F110D36;
	public static final int live_activity_push_content = 0x7F110D37;
	public static final int live_ad_converion_task_expired = 0x7F110D38;
	public static final int live_add_admin_success = 0x7F110D39;
	public static final int live_add_cover = 0x7F110D3A;
	public static final int live_add_super_admin_success = 0x7F110D3B;
	public static final int live_adjust_brightness = 0x7F110D3C;
	public static final int live_adjust_browse_mode = 0x7F110D3D;
	public static final int live_adjust_volume = 0x7F110D3E;
	public static final int live_admin = 0x7F110D3F;
	public static final int live_admin_added_success = 0x7F110D40;
	public static final int live_admin_cancel = 0x7F110D41;
	public static final int live_admin_record_allow_button = 0x7F110D42;
	public static final int live_admin_record_button_block = 0x7F110D43;
	public static final int live_admin_record_button_unblock = 0x7F110D44;
	public static final int live_admin_record_desc_prefix_admin = 0x7F110D45;
	public static final int live_admin_record_desc_prefix_super = 0x7F110D46;
	public static final int live_admin_record_desc_suffix_add = 0x7F110D47;
	public static final int live_admin_record_desc_suffix_delete = 0x7F110D48;
	public static final int live_admin_record_desc_suffix_process = 0x7F110D49;
	public static final int live_admin_record_forbid_button = 0x7F110D4A;
	public static final int live_admin_removed_success = 0x7F110D4B;
	public static final int live_admin_set_success = 0x7F110D4C;
	public static final int live_admin_settings = 0x7F110D4D;
	public static final int live_aggregate_feed_all_looking_title = 0x7F110D4E;
	public static final int live_aggregate_feed_icon_title = 0x7F110D4F;
	public static final int live_anchor_admin_block_tab = 0x7F110D50;
	public static final int live_anchor_admin_forbid_tab = 0x7F110D51;
	public static final int live_anchor_admin_kick_tab = 0x7F110D52;
	public static final int live_anchor_admin_record_latest_footer = 0x7F110D53;
	public static final int live_anchor_admin_record_title = 0x7F110D54;
	public static final int live_anchor_admin_sensitive_tab = 0x7F110D55;
	public static final int live_anchor_admin_success_block_toast = 0x7F110D56;
	public static final int live_anchor_admin_success_forbid_toast = 0x7F110D57;
	public static final int live_anchor_admin_success_unblock_toast = 0x7F110D58;
	public static final int live_anchor_admin_success_unforbid_toast = 0x7F110D59;
	public static final int live_anchor_all_gifts = 0x7F110D5A;
	public static final int live_anchor_answering = 0x7F110D5B;
	public static final int live_anchor_answering_your_question = 0x7F110D5C;
	public static final int live_anchor_bgm_alert_cancel = 0x7F110D5D;
	public static final int live_anchor_bgm_alert_confirm = 0x7F110D5E;
	public static final int live_anchor_bgm_favorite_music_empty = 0x7F110D5F;
	public static final int live_anchor_bgm_favorite_play_all = 0x7F110D60;
	public static final int live_anchor_bgm_favorite_playall_num = 0x7F110D61;
	public static final int live_anchor_bgm_favorite_title = 0x7F110D62;
	public static final int live_anchor_bgm_home_title = 0x7F110D63;
	public static final int live_anchor_bgm_import_description = 0x7F110D64;
	public static final int live_anchor_bgm_import_music_press_tip = 0x7F110D65;
	public static final int live_anchor_bgm_import_placeholder = 0x7F110D66;
	public static final int live_anchor_bgm_load_music_title = 0x7F110D67;
	public static final int live_anchor_bgm_music = 0x7F110D68;
	public static final int live_anchor_bgm_music_import_failed_tip = 0x7F110D69;
	public static final int live_anchor_bgm_music_import_loading_tip = 0x7F110D6A;
	public static final int live_anchor_bgm_music_import_restrict = 0x7F110D6B;
	public static final int live_anchor_close_cancel = 0x7F110D6C;
	public static final int live_anchor_close_escrow = 0x7F110D6D;
	public static final int live_anchor_close_ok = 0x7F110D6E;
	public static final int live_anchor_close_tip = 0x7F110D6F;
	public static final int live_anchor_i_subscribed_list_label = 0x7F110D70;
	public static final int live_anchor_karao_music = 0x7F110D71;
	public static final int live_anchor_leave_tip = 0x7F110D72;
	public static final int live_anchor_like_bursting_popularity = 0x7F110D73;
	public static final int live_anchor_merchant_management = 0x7F110D74;
	public static final int live_anchor_merchant_store_score = 0x7F110D75;
	public static final int live_anchor_more_riddle = 0x7F110D76;
	public static final int live_anchor_network_error_apply_chat_tip = 0x7F110D77;
	public static final int live_anchor_no_commodity = 0x7F110D78;
	public static final int live_anchor_redpacket_not_open_button = 0x7F110D79;
	public static final int live_anchor_redpacket_not_open_msg = 0x7F110D7A;
	public static final int live_anchor_redpacket_not_open_title = 0x7F110D7B;
	public static final int live_anchor_sharing_tip = 0x7F110D7C;
	public static final int live_anchor_side_first_share_feed = 0x7F110D7D;
	public static final int live_anchor_side_many_times_share_feed = 0x7F110D7E;
	public static final int live_anchor_side_unknown_share_feed = 0x7F110D7F;
	public static final int live_anchor_use_pk_guide = 0x7F110D80;
	public static final int live_anchor_vote_duration_minute = 0x7F110D81;
	public static final int live_anchor_vote_duration_second = 0x7F110D82;
	/**
	 * The underscore (95) sorts below lowercase letters (97 to 122), so live_anchors_chat_...
	 * comes before live_anchorschat_... Here '_' is compared against 'c' (99) at the same
	 * position.
	 */
	public static final int live_anchors_chat_distance = 0x7F110D83;
	public static final int live_anchors_chat_invitation_tip = 0x7F110D84;
	public static final int live_anchorschat_anchor_recommend = 0x7F110D85;
	public static final int live_anchorschat_audience_apply = 0x7F110D86;
	public static final int live_anchorschat_busy = 0x7F110D87;
	public static final int live_anchorschat_chating = 0x7F110D88;
	public static final int live_anchorschat_emptyrecomend = 0x7F110D89;
	public static final int live_anchorschat_forbid_chat = 0x7F110D8A;
	public static final int live_anchorschat_open_close_toast = 0x7F110D8B;
	public static final int live_anchorschat_open_dialog_description = 0x7F110D8C;
	public static final int live_anchorschat_open_dialog_title = 0x7F110D8D;
	public static final int live_anchorschat_opponent_live_end = 0x7F110D8E;
	public static final int live_append_coupon_red_packet_tip = 0x7F110D8F;
	public static final int live_apply_chat = 0x7F110D90;
	public static final int live_apply_chat_watting_people = 0x7F110D91;
	public static final int live_arrow_red_packet = 0x7F110D92;
	public static final int live_arrow_red_packet_upgrade_title = 0x7F110D93;
	public static final int live_ask_a_question = 0x7F110D94;
	public static final int live_ask_answering_question_tips = 0x7F110D95;
	public static final int live_ask_audience = 0x7F110D96;
	public static final int live_ask_be_forbidden = 0x7F110D97;
	public static final int live_ask_cancel = 0x7F110D98;
	public static final int live_ask_cant_delete = 0x7F110D99;
	public static final int live_ask_chat_question = 0x7F110D9A;
	public static final int live_ask_close_by_anchor = 0x7F110D9B;
	public static final int live_ask_connect = 0x7F110D9C;
	public static final int live_ask_delete = 0x7F110D9D;
	public static final int live_ask_end = 0x7F110D9E;
	public static final int live_ask_entry_tips = 0x7F110D9F;
	public static final int live_ask_entry_title = 0x7F110DA0;
	public static final int live_ask_in_reply = 0x7F110DA1;
	public static final int live_ask_is_delete = 0x7F110DA2;
	public static final int live_ask_list_empty_tips = 0x7F110DA3;
	public static final int live_ask_no_my_question = 0x7F110DA4;
	public static final int live_ask_open_content = 0x7F110DA5;
	public static final int live_ask_open_title = 0x7F110DA6;
	public static final int live_ask_question = 0x7F110DA7;
	public static final int live_ask_question_break_rule = 0x7F110DA8;
	public static final int live_ask_question_count_limit = 0x7F110DA9;
	public static final int live_ask_question_delete_by_asker = 0x7F110DAA;
	public static final int live_ask_question_list = 0x7F110DAB;
	public static final int live_ask_question_submit_success = 0x7F110DAC;
	public static final int live_ask_question_words_limit_tips = 0x7F110DAD;
	public static final int live_ask_reply = 0x7F110DAE;
	public static final int live_ask_text_question = 0x7F110DAF;
	public static final int live_ask_thanks = 0x7F110DB0;
	public static final int live_ask_your_question_beclosed = 0x7F110DB1;
	public static final int live_asr_input_delete = 0x7F110DB2;
	public static final int live_asr_input_hold_tip = 0x7F110DB3;
	public static final int live_asr_input_retry_tip = 0x7F110DB4;
	public static final int live_asr_input_speak_please = 0x7F110DB5;
	public static final int live_asr_input_voice_short_tip = 0x7F110DB6;
	public static final int live_asr_input_words_limit_tip = 0x7F110DB7;
	public static final int live_assistant_enter_escrow_mode = 0x7F110DB8;
	public static final int live_assistant_exit_escrow_mode = 0x7F110DB9;
	public static final int live_assistant_start_escrow = 0x7F110DBA;
	public static final int live_attach_gift_first_show_alert_title = 0x7F110DBB;
	public static final int live_attach_gift_prompt_dialog_anchor = 0x7F110DBC;
	public static final int live_attach_gift_prompt_dialog_button = 0x7F110DBD;
	public static final int live_attach_gift_prompt_dialog_content = 0x7F110DBE;
	public static final int live_attach_gift_prompt_dialog_desc = 0x7F110DBF;
	public static final int live_attach_gift_prompt_dialog_send = 0x7F110DC0;
	public static final int live_attach_gift_prompt_dialog_title = 0x7F110DC1;
	public static final int live_attach_gift_send_alert_check = 0x7F110DC2;
	public static final int live_audience_clarity_bottom_more_title = 0x7F110DC3;
	public static final int live_audience_enter_room_tips = 0x7F110DC4;
	public static final int live_audience_finish_recording = 0x7F110DC5;
	public static final int live_audience_like_appreciate_support = 0x7F110DC6;
	public static final int live_audience_merchant_spike_count_down = 0x7F110DC7;
	public static final int live_audience_paid_show_tips_radio_text = 0x7F110DC8;
	public static final int live_audience_please_input = 0x7F110DC9;
	public static final int live_audience_publish_recording = 0x7F110DCA;
	public static final int live_audience_publish_recording_success = 0x7F110DCB;
	public static final int live_audience_resolution_panel_title = 0x7F110DCC;
	public static final int live_audience_save_recording = 0x7F110DCD;
	public static final int live_audience_save_recording_success = 0x7F110DCE;
	public static final int live_audience_screen_record_too_short = 0x7F110DCF;
	public static final int live_audience_start_record_cancel = 0x7F110DD0;
	public static final int live_audience_start_record_clear_screen = 0x7F110DD1;
	public static final int live_audience_start_record_title = 0x7F110DD2;
	public static final int live_audience_start_vote = 0x7F110DD3;
	/**
	 * live_audiences comes after every live_audience_ name because at that position '_' (95) sorts
	 * below 's' (115).
	 */
	public static final int live_audiences = 0x7F110DD4;
	public static final int live_audiences_total = 0x7F110DD5;
	public static final int live_auth_record_fail = 0x7F110DD6;
	public static final int live_auth_reshoot = 0x7F110DD7;
	public static final int live_auth_reupload = 0x7F110DD8;
	public static final int live_auth_should_upload = 0x7F110DD9;
	public static final int live_auth_submit = 0x7F110DDA;
	public static final int live_auth_upload_fail = 0x7F110DDB;
	public static final int live_author_chat_guide_content = 0x7F110DDC;
	public static final int live_auto_quality = 0x7F110DDD;
	public static final int live_background_music_tip_message_key = 0x7F110DDE;
	public static final int live_background_play_noti_content = 0x7F110DDF;
	public static final int live_background_play_setting_title = 0x7F110DE0;
	public static final int live_bad_network_tips_anchor = 0x7F110DE1;
	public static final int live_bad_network_tips_self = 0x7F110DE2;
	public static final int live_bad_networks_tips = 0x7F110DE3;
	public static final int live_ban = 0x7F110DE4;
	public static final int live_barrage_font_extra_large = 0x7F110DE5;
	public static final int live_barrage_font_extra_small = 0x7F110DE6;
	public static final int live_barrage_font_large = 0x7F110DE7;
	public static final int live_barrage_font_normal = 0x7F110DE8;
	public static final int live_barrage_font_size = 0x7F110DE9;
	public static final int live_barrage_font_small = 0x7F110DEA;
	public static final int live_barrage_opacity = 0x7F110DEB;
	public static final int live_barrage_range = 0x7F110DEC;
	public static final int live_barrage_range_close = 0x7F110DED;
	public static final int live_barrage_range_fullscreen = 0x7F110DEE;
	public static final int live_barrage_range_half = 0x7F110DEF;
	public static final int live_barrage_range_top = 0x7F110DF0;
	public static final int live_barrage_setting = 0x7F110DF1;
	public static final int live_bgm_anchor_fetch_music_dialog_text = 0x7F110DF2;
	public static final int live_bgm_anchor_import_music_confirm = 0x7F110DF3;
	public static final int live_bgm_anchor_import_music_dialog_text = 0x7F110DF4;
	public static final int live_bgm_anchor_import_music_fail = 0x7F110DF5;
	public static final int live_bgm_anchor_import_music_success = 0x7F110DF6;
	public static final int live_bgm_anchor_importing_music = 0x7F110DF7;
	public static final int live_bgm_anchor_local_music = 0x7F110DF8;
	public static final int live_bgm_anchor_sellect_all = 0x7F110DF9;
	public static final int live_bgm_local_music_not_favorable = 0x7F110DFA;
	public static final int live_bgm_search_music_next_toast = 0x7F110DFB;
	public static final int live_blacklist_history = 0x7F110DFC;
	public static final int live_block_operation_by_admin = 0x7F110DFD;
	public static final int live_bottom_bar_decorate = 0x7F110DFE;
	/**
	 * The next value, 0x7F110E00, is exactly one above 0x7F110DFF. The count simply carries into
	 * the next byte, so the run continues without a gap or a repeat across that boundary.
	 */
	public static final int live_bottom_bar_floating_window = 0x7F110DFF;
	/**
	 * Values from here on begin with 0x7F110E. A search that uses only the 0x7F110D prefix will
	 * find the first part of this class but miss this part.
	 */
	public static final int live_bottom_bar_guide_beauty_filter = 0x7F110E00;
	public static final int live_bottom_bar_guide_gotit = 0x7F110E01;
	public static final int live_bottom_bar_guide_more = 0x7F110E02;
	public static final int live_bottom_bar_item_business_promotion = 0x7F110E03;
	public static final int live_bottom_bar_item_camera = 0x7F110E04;
	public static final int live_bottom_bar_item_defaultmore = 0x7F110E05;
	public static final int live_bottom_bar_item_gift = 0x7F110E06;
	public static final int live_bottom_bar_item_merchant = 0x7F110E07;
	public static final int live_bottom_bar_item_music = 0x7F110E08;
	public static final int live_bottom_bar_item_shield_gift = 0x7F110E09;
	public static final int live_bottom_item_buy_course = 0x7F110E0A;
	public static final int live_bottom_item_danmaku = 0x7F110E0B;
	public static final int live_bottom_item_definition = 0x7F110E0C;
	public static final int live_bottom_item_gift = 0x7F110E0D;
	public static final int live_bottom_item_guess = 0x7F110E0E;
	public static final int live_bottom_item_rotate = 0x7F110E0F;
	public static final int live_bottom_item_shop = 0x7F110E10;
	public static final int live_broadcast_gift_with_arrow_packet = 0x7F110E11;
	public static final int live_can_not_replay_voice_comment_toast = 0x7F110E12;
	public static final int live_cancel_privilege = 0x7F110E13;
	public static final int live_channel_follow_button = 0x7F110E14;
	public static final int live_channel_follow_user_over = 0x7F110E15;
	public static final int live_channel_link_user_over = 0x7F110E16;
	public static final int live_chat_accept = 0x7F110E17;
	public static final int live_chat_apply = 0x7F110E18;
	public static final int live_chat_apply_audience = 0x7F110E19;
	public static final int live_chat_apply_success_prompt = 0x7F110E1A;
	public static final int live_chat_cancel_apply = 0x7F110E1B;
	public static final int live_chat_close_confirm = 0x7F110E1C;
	public static final int live_chat_comment_record_disable = 0x7F110E1D;
	public static final int live_chat_connecting_anchor = 0x7F110E1E;
	public static final int live_chat_failed_to_establish_connection = 0x7F110E1F;
	public static final int live_chat_hanging_up = 0x7F110E20;
	public static final int live_chat_help_promotion_tip = 0x7F110E21;
	public static final int live_chat_invitation_accept_video = 0x7F110E22;
	public static final int live_chat_invitation_accept_voice = 0x7F110E23;
	public static final int live_chat_invitation_message = 0x7F110E24;
	public static final int live_chat_invitation_message_for_apply = 0x7F110E25;
	public static final int live_chat_invitation_reject = 0x7F110E26;
	public static final int live_chat_invitation_timeout = 0x7F110E27;
	public static final int live_chat_link_broadcast_tips = 0x7F110E28;
	public static final int live_chat_link_broken = 0x7F110E29;
	public static final int live_chat_linking = 0x7F110E2A;
	public static final int live_chat_no_apply_users = 0x7F110E2B;
	public static final int live_chat_reject = 0x7F110E2C;
	public static final int live_chat_reject_from_nebula = 0x7F110E2D;
	public static final int live_chat_reject_tips = 0x7F110E2E;
	public static final int live_chat_room_contri_define = 0x7F110E2F;
	public static final int live_chat_room_contri_desc = 0x7F110E30;
	public static final int live_chat_room_join_alert_title = 0x7F110E31;
	public static final int live_chat_room_no_gift = 0x7F110E32;
	public static final int live_chat_room_receive_gift_list = 0x7F110E33;
	public static final int live_chat_wait_response_description = 0x7F110E34;
	public static final int live_chat_waiting_dialog_tips = 0x7F110E35;
	public static final int live_chat_waiting_dialog_title = 0x7F110E36;
	public static final int live_chat_waiting_status = 0x7F110E37;
	/**
	 * live_chating follows all live_chat_ names for the same reason: '_' (95) sorts below 'i'
	 * (105) at the position after "live_chat".
	 */
	public static final int live_chating = 0x7F110E38;
	public static final int live_chatroom_tab_nearby = 0x7F110E39;
	public static final int live_check_unsubscribe_live = 0x7F110E3A;
	public static final int live_choose_one_earn_money_ability = 0x7F110E3B;
	public static final int live_choose_pk_game_tips = 0x7F110E3C;
	public static final int live_clear_screen = 0x7F110E3D;
	public static final int live_close_analysis = 0x7F110E3E;
	public static final int live_close_analysis_detail = 0x7F110E3F;
	public static final int live_close_feedback_placeholder = 0x7F110E40;
	public static final int live_close_feedback_submit = 0x7F110E41;
	public static final int live_close_feedback_success_tip = 0x7F110E42;
	public static final int live_close_feedback_title = 0x7F110E43;
	public static final int live_close_goods_state = 0x7F110E44;
	public static final int live_close_live_state = 0x7F110E45;
	public static final int live_close_most_interactive_audiences = 0x7F110E46;
	public static final int live_close_recommend_anchors = 0x7F110E47;
	public static final int live_closed_data_analysis = 0x7F110E48;
	public static final int live_collection_living = 0x7F110E49;
	public static final int live_collection_often_watch_no_data = 0x7F110E4A;
	public static final int live_collection_single_list_follow = 0x7F110E4B;
	public static final int live_collection_single_list_like = 0x7F110E4C;
	public static final int live_collection_single_list_open_live = 0x7F110E4D;
	public static final int live_collection_single_list_red_packet = 0x7F110E4E;
	public static final int live_collection_single_list_shop = 0x7F110E4F;
	public static final int live_collection_single_list_watch_count = 0x7F110E50;
	public static final int live_combo_gift_send_fail_tips = 0x7F110E51;
	public static final int live_comment_notice_bidong_button = 0x7F110E52;
	public static final int live_comment_notice_bidong_subtitle = 0x7F110E53;
	public static final int live_comment_notice_bidong_title = 0x7F110E54;
	public static final int live_comment_notice_continue_send_gift = 0x7F110E55;
	public static final int live_comment_notice_illume = 0x7F110E56;
	public static final int live_comment_notice_see = 0x7F110E57;
	public static final int live_comment_send_share_red_packet = 0x7F110E58;
	public static final int live_complete_promotion_task = 0x7F110E59;
	public static final int live_confirm_add_admin = 0x7F110E5A;
	public static final int live_confirm_add_super_admin = 0x7F110E5B;
	public static final int live_confirm_block_user = 0x7F110E5C;
	public static final int live_confirm_close_commodity_introduce = 0x7F110E5D;
	public static final int live_confirm_close_commodty_message = 0x7F110E5E;
	public static final int live_confirm_close_sandeago_message = 0x7F110E5F;
	public static final int live_confirm_increase_money = 0x7F110E60;
	public static final int live_confirm_kickout = 0x7F110E61;
	public static final int live_confirm_privilege = 0x7F110E62;
	public static final int live_confirm_remove_admin = 0x7F110E63;
	public static final int live_confirm_remove_super_admin = 0x7F110E64;
	public static final int live_confirm_start_commodity_introduce = 0x7F110E65;
	public static final int live_confirm_to_forbid_comment = 0x7F110E66;
	public static final int live_confirm_to_permit_comment = 0x7F110E67;
	public static final int live_coupon_delivery_coupon = 0x7F110E68;
	public static final int live_coupon_n_paper = 0x7F110E69;
	public static final int live_coupon_no_match_condition = 0x7F110E6A;
	public static final int live_coupon_receive_success = 0x7F110E6B;
	public static final int live_coupon_red_packet_open_tip = 0x7F110E6C;
	public static final int live_coupon_red_packet_shop_voucher = 0x7F110E6D;
	public static final int live_coupon_red_packet_total_value = 0x7F110E6E;
	public static final int live_coupon_start_grab = 0x7F110E6F;
	public static final int live_coupon_too_late = 0x7F110E70;
	public static final int live_coupon_watch_from_kwaishop = 0x7F110E71;
	public static final int live_course_comment_prohibited_tip = 0x7F110E72;
	public static final int live_course_promote = 0x7F110E73;
	public static final int live_course_promote_close_tips = 0x7F110E74;
	public static final int live_course_promote_open_tips = 0x7F110E75;
	public static final int live_course_purchase_success = 0x7F110E76;
	public static final int live_course_trial_end = 0x7F110E77;
	public static final int live_course_trial_end_confirm = 0x7F110E78;
	public static final int live_course_trial_end_message = 0x7F110E79;
	public static final int live_course_trial_remain_tip = 0x7F110E7A;
	public static final int live_cover_crop_tips = 0x7F110E7B;
	public static final int live_cover_not_clear_tips = 0x7F110E7C;
	public static final int live_create_wish = 0x7F110E7D;
	public static final int live_disable_block_guide = 0x7F110E7E;
	public static final int live_disable_block_toast = 0x7F110E7F;
	public static final int live_disable_forbid_comment_guide = 0x7F110E80;
	public static final int live_disable_forbid_comment_toast = 0x7F110E81;
	public static final int live_disable_kick_user_guide = 0x7F110E82;
	public static final int live_disable_kick_user_toast = 0x7F110E83;
	public static final int live_disable_privilege_block = 0x7F110E84;
	public static final int live_disable_privilege_forbid_comment = 0x7F110E85;
	public static final int live_disable_privilege_kick_user = 0x7F110E86;
	public static final int live_district_rank_default_desc = 0x7F110E87;
	public static final int live_district_rank_default_title = 0x7F110E88;
	public static final int live_district_rank_gift = 0x7F110E89;
	public static final int live_district_rank_no_content = 0x7F110E8A;
	public static final int live_district_rank_no_network = 0x7F110E8B;
	/**
	 * This is the highest value in the class. In decimal it is 2131824268 (2131820544 + 0xE8C =
	 * 3724). A constant added after it in this sequence would take 0x7F110E8D.
	 */
	public static final int live_district_rank_no_rank = 0x7F110E8C;
// Resource identifiers for live-streaming strings.
   /**
    * Values rise by exactly one per line in the order shown, from 2131824269 here to 2131824631 on
    * the last field. That makes 363 constants with no gaps and no repeated value. A name added
    * between two neighbours has no free number between them.
    */
   public static final int live_district_rank_top= 2131824269;
   public static final int live_district_rank_yourself= 2131824270;
   public static final int live_divert_push_to_see= 2131824271;
   public static final int live_earn_money= 2131824272;
   public static final int live_earn_money_entry= 2131824273;
   /**
    * The next line's name is used as it stands. It sorts after live_earn_money_not_set because
    * "live_earn_" comes before "live_earnm".
    */
   public static final int live_earn_money_not_set= 2131824274;
   public static final int live_earnmoney_option_diable_tip= 2131824275;
   public static final int live_enable_block_guide= 2131824276;
   public static final int live_enable_block_toast= 2131824277;
   public static final int live_enable_forbid_comment_guide= 2131824278;
   public static final int live_enable_forbid_comment_toast= 2131824279;
   public static final int live_enable_kick_user_guide= 2131824280;
   public static final int live_enable_kick_user_toast= 2131824281;
   public static final int live_enable_privilege_block= 2131824282;
   public static final int live_enable_privilege_forbid_comment= 2131824283;
   public static final int live_enable_privilege_kick_user= 2131824284;
   public static final int live_enable_robot= 2131824285;
   /**
    * A name that is a full prefix of others sorts first. live_end takes 2131824286, ahead of the
    * three live_end_ names that follow.
    */
   public static final int live_end= 2131824286;
   public static final int live_end_network_anomaly_prompt= 2131824287;
   public static final int live_end_recommand_change_feed= 2131824288;
   public static final int live_end_timeout_prompt= 2131824289;
   /**
    * The eighteen live_enterroom_message_ names run from 2131824290 to 2131824307.
    */
   public static final int live_enterroom_message_default= 2131824290;
   public static final int live_enterroom_message_district_rank= 2131824291;
   public static final int live_enterroom_message_fans_top_help_buy= 2131824292;
   public static final int live_enterroom_message_follow= 2131824293;
   public static final int live_enterroom_message_gift_promotion= 2131824294;
   public static final int live_enterroom_message_hot= 2131824295;
   public static final int live_enterroom_message_hour_list= 2131824296;
   /**
    * live_enterroom_message_hour_list_nearby follows hour_list directly because it only extends
    * that name. It gets 2131824297, one above hour_list's 2131824296.
    */
   public static final int live_enterroom_message_hour_list_nearby= 2131824297;
   public static final int live_enterroom_message_live_square= 2131824298;
   public static final int live_enterroom_message_music_station= 2131824299;
   public static final int live_enterroom_message_nearby= 2131824300;
   public static final int live_enterroom_message_nearby_top= 2131824301;
   public static final int live_enterroom_message_pk= 2131824302;
   public static final int live_enterroom_message_private_message= 2131824303;
   public static final int live_enterroom_message_push= 2131824304;
   public static final int live_enterroom_message_search= 2131824305;
   public static final int live_enterroom_message_subscribe= 2131824306;
   public static final int live_enterroom_message_voiceparty_side= 2131824307;
   public static final int live_entry_anchor_center= 2131824308;
   public static final int live_entry_biz_course= 2131824309;
   public static final int live_entry_biz_merchant= 2131824310;
   public static final int live_entry_biz_private= 2131824311;
   public static final int live_entry_complain_button_title= 2131824312;
   public static final int live_entry_complain_content= 2131824313;
   public static final int live_entry_incompatible_biz_alert_text= 2131824314;
   public static final int live_entry_merchant_check_tips= 2131824315;
   public static final int live_entry_open_live= 2131824316;
   public static final int live_entry_paid= 2131824317;
   public static final int live_entry_permission_button= 2131824318;
   public static final int live_entry_permission_content= 2131824319;
   public static final int live_entry_permission_title= 2131824320;
   public static final int live_entry_promotion= 2131824321;
   public static final int live_entry_sellers= 2131824322;
   public static final int live_entry_voice_party_channel_tips= 2131824323;
   public static final int live_escrow_alert_status_close= 2131824324;
   public static final int live_escrow_alert_status_open= 2131824325;
   public static final int live_escrow_bubble_text= 2131824326;
   public static final int live_escrow_button_title_close= 2131824327;
   public static final int live_escrow_button_title_open= 2131824328;
   public static final int live_escrow_entry= 2131824329;
   public static final int live_escrow_guide_bottom_bar= 2131824330;
   public static final int live_escrow_guide_close= 2131824331;
   public static final int live_escrow_more_item_title= 2131824332;
   public static final int live_escrow_rule_title= 2131824333;
   public static final int live_escrow_top_notice_text= 2131824334;
   /**
    * The live_fans_group_ block spans 2131824335 to 2131824401. live_fans_start_notify and the
    * live_fans_top_ names come after it, and the live_fansgroup_ names come after those, all under
    * the underscore-first ordering.
    */
   public static final int live_fans_group= 2131824335;
   public static final int live_fans_group_activating_tip= 2131824336;
   public static final int live_fans_group_also_join= 2131824337;
   public static final int live_fans_group_anchor_description= 2131824338;
   public static final int live_fans_group_anchor_name= 2131824339;
   public static final int live_fans_group_anchor_watching_live= 2131824340;
   public static final int live_fans_group_chat_group_intro= 2131824341;
   public static final int live_fans_group_chat_privilege_desc= 2131824342;
   public static final int live_fans_group_clear_task_info= 2131824343;
   public static final int live_fans_group_create_chat_failed= 2131824344;
   public static final int live_fans_group_create_chat_success= 2131824345;
   public static final int live_fans_group_create_fans_group= 2131824346;
   public static final int live_fans_group_create_group_chat= 2131824347;
   public static final int live_fans_group_create_group_chat_banner= 2131824348;
   public static final int live_fans_group_create_group_desc= 2131824349;
   public static final int live_fans_group_create_group_title= 2131824350;
   public static final int live_fans_group_die_hard_fans= 2131824351;
   public static final int live_fans_group_empty_member= 2131824352;
   public static final int live_fans_group_enter_room= 2131824353;
   public static final int live_fans_group_exclusive_gift= 2131824354;
   public static final int live_fans_group_exclusive_gift_unlock= 2131824355;
   public static final int live_fans_group_fans_num= 2131824356;
   public static final int live_fans_group_first_notice= 2131824357;
   public static final int live_fans_group_first_share_feed= 2131824358;
   public static final int live_fans_group_flash_join_message= 2131824359;
   public static final int live_fans_group_gift_active= 2131824360;
   public static final int live_fans_group_gift_active_tips= 2131824361;
   public static final int live_fans_group_gift_normal_join_tips= 2131824362;
   public static final int live_fans_group_gift_pay_and_join= 2131824363;
   public static final int live_fans_group_gift_upgrade= 2131824364;
   public static final int live_fans_group_go_reward= 2131824365;
   public static final int live_fans_group_go_share= 2131824366;
   public static final int live_fans_group_go_watching= 2131824367;
   public static final int live_fans_group_group_chat= 2131824368;
   public static final int live_fans_group_im_group_joined= 2131824369;
   public static final int live_fans_group_intimacy_score= 2131824370;
   public static final int live_fans_group_join_coin= 2131824371;
   public static final int live_fans_group_join_group_chat= 2131824372;
   public static final int live_fans_group_join_group_chat_desc= 2131824373;
   public static final int live_fans_group_join_nofity= 2131824374;
   public static final int live_fans_group_join_open= 2131824375;
   public static final int live_fans_group_json_notify_by_gift= 2131824376;
   public static final int live_fans_group_list_title= 2131824377;
   public static final int live_fans_group_many_times_share_feed= 2131824378;
   public static final int live_fans_group_member_num= 2131824379;
   public static final int live_fans_group_modify_name_hint= 2131824380;
   public static final int live_fans_group_modify_name_succeed= 2131824381;
   public static final int live_fans_group_name= 2131824382;
   public static final int live_fans_group_only_tag= 2131824383;
   public static final int live_fans_group_popup_create_fan_group= 2131824384;
   public static final int live_fans_group_popup_group_tips= 2131824385;
   public static final int live_fans_group_popup_tips_chat= 2131824386;
   public static final int live_fans_group_popup_tips_notify= 2131824387;
   public static final int live_fans_group_popup_tips_right= 2131824388;
   public static final int live_fans_group_privilege= 2131824389;
   public static final int live_fans_group_quit= 2131824390;
   public static final int live_fans_group_relight_sending= 2131824391;
   public static final int live_fans_group_rename_claim= 2131824392;
   public static final int live_fans_group_rename_time= 2131824393;
   public static final int live_fans_group_second_share_feed= 2131824394;
   public static final int live_fans_group_send_gift= 2131824395;
   public static final int live_fans_group_share_again= 2131824396;
   public static final int live_fans_group_share_panel_wechat_line= 2131824397;
   public static final int live_fans_group_show_active_member= 2131824398;
   public static final int live_fans_group_tips_create_success= 2131824399;
   public static final int live_fans_group_unknown_share_feed= 2131824400;
   public static final int live_fans_group_watching_live= 2131824401;
   /**
    * "live_fans_s" sorts after "live_fans_g", so this name comes between the fans_group block and
    * the fans_top block.
    */
   public static final int live_fans_start_notify= 2131824402;
   public static final int live_fans_top_coupon_end_time= 2131824403;
   public static final int live_fans_top_help_buy_message_also= 2131824404;
   public static final int live_fans_top_help_buy_msg_anchor= 2131824405;
   public static final int live_fans_top_help_buy_msg_audience= 2131824406;
   public static final int live_fans_top_max_send_gift_desc= 2131824407;
   public static final int live_fans_top_promote_bottom_processing= 2131824408;
   public static final int live_fans_top_promotion_kwai_profit= 2131824409;
   public static final int live_fans_top_promotion_statistic_title= 2131824410;
   public static final int live_fans_top_shop_link_jump_count= 2131824411;
   public static final int live_fans_top_task_entry= 2131824412;
   /**
    * "live_fansg" sorts after every "live_fans_" name, so the two live_fansgroup_ entries take
    * 2131824413 and 2131824414 even though the spelling is close to live_fans_group_.
    */
   public static final int live_fansgroup_join_alert_message= 2131824413;
   public static final int live_fansgroup_lacking_yellowcoin= 2131824414;
   public static final int live_feed_apply_chat= 2131824415;
   /**
    * live_fellow_red_pack_ sorts before live_fellow_redpack_ because "red_" comes before "redp".
    * That is why this single entry sits at 2131824416, ahead of the redpack run.
    */
   public static final int live_fellow_red_pack_see_grab_pack= 2131824416;
   public static final int live_fellow_redpack_anyone_can_send= 2131824417;
   public static final int live_fellow_redpack_append= 2131824418;
   public static final int live_fellow_redpack_append_red_pack= 2131824419;
   public static final int live_fellow_redpack_append_success= 2131824420;
   public static final int live_fellow_redpack_at_most_three_months= 2131824421;
   public static final int live_fellow_redpack_back_to_wallet= 2131824422;
   public static final int live_fellow_redpack_gift_red_packs= 2131824423;
   public static final int live_fellow_redpack_gifts_count= 2131824424;
   public static final int live_fellow_redpack_grabbed= 2131824425;
   public static final int live_fellow_redpack_ks_coins_count= 2131824426;
   public static final int live_fellow_redpack_live_page_settings= 2131824427;
   public static final int live_fellow_redpack_no_history_records= 2131824428;
   public static final int live_fellow_redpack_no_one_grab= 2131824429;
   public static final int live_fellow_redpack_only_admin_can_send= 2131824430;
   public static final int live_fellow_redpack_panel_empty_tip= 2131824431;
   public static final int live_fellow_redpack_panel_history_label= 2131824432;
   public static final int live_fellow_redpack_panel_item_gift_unit= 2131824433;
   public static final int live_fellow_redpack_panel_rule_label= 2131824434;
   public static final int live_fellow_redpack_panel_send_button= 2131824435;
   public static final int live_fellow_redpack_percent_of_grabbed= 2131824436;
   public static final int live_fellow_redpack_records_back_to_bag= 2131824437;
   public static final int live_fellow_redpack_records_refund= 2131824438;
   public static final int live_fellow_redpack_records_sent= 2131824439;
   public static final int live_fellow_redpack_send= 2131824440;
   public static final int live_fellow_redpack_send_success= 2131824441;
   public static final int live_fellow_redpack_sent= 2131824442;
   public static final int live_fellow_redpack_settings= 2131824443;
   public static final int live_fellow_redpack_settings_audience= 2131824444;
   public static final int live_fellow_redpack_settings_description= 2131824445;
   public static final int live_fellow_redpack_sure_to_close= 2131824446;
   public static final int live_fellow_redpack_wait= 2131824447;
   public static final int live_first_recharge_dialog_button_text= 2131824448;
   public static final int live_first_recharge_dialog_tip= 2131824449;
   public static final int live_first_recharge_gift_dialog_tip= 2131824450;
   public static final int live_first_recharge_gift_packet= 2131824451;
   public static final int live_first_recharge_help_tip= 2131824452;
   public static final int live_first_recharge_one_yuan= 2131824453;
   public static final int live_first_recharge_origin_price= 2131824454;
   public static final int live_first_share_feed= 2131824455;
   public static final int live_float_window_guide_content= 2131824456;
   public static final int live_float_window_guide_title= 2131824457;
   public static final int live_floating_window_ask_content= 2131824458;
   public static final int live_floating_window_ask_title= 2131824459;
   public static final int live_floating_window_close_mention_known= 2131824460;
   public static final int live_floating_window_first_close_tip= 2131824461;
   public static final int live_floating_window_show_open= 2131824462;
   /**
    * live_follow is a prefix of the live_follow_ names below it, so it comes first with
    * 2131824463.
    */
   public static final int live_follow= 2131824463;
   public static final int live_follow_author_message_follow_also= 2131824464;
   public static final int live_follow_author_message_follow_anchor= 2131824465;
   public static final int live_follow_author_message_follow_you= 2131824466;
   public static final int live_follow_card_followed_description= 2131824467;
   public static final int live_follow_card_recommend_description= 2131824468;
   public static final int live_forbid_comment= 2131824469;
   public static final int live_forbid_comment_tips= 2131824470;
   public static final int live_forbid_you_to_comment_toast= 2131824471;
   public static final int live_forbidden_merchant_chat_description= 2131824472;
   public static final int live_forbidden_merchant_confirm= 2131824473;
   public static final int live_forbidden_merchant_pk_description= 2131824474;
   public static final int live_forbidden_merchant_title= 2131824475;
   public static final int live_gaurd_rule_title= 2131824476;
   public static final int live_gesture_brightness= 2131824477;
   public static final int live_gesture_browse_mode= 2131824478;
   public static final int live_gesture_volume= 2131824479;
   public static final int live_get_product_purchase_record_fail= 2131824480;
   public static final int live_gift_alert_fans_group_level_tips= 2131824481;
   public static final int live_gift_alert_join_fans_group= 2131824482;
   public static final int live_gift_alert_join_fans_group_tips= 2131824483;
   public static final int live_gift_alert_look_fans_group_detail= 2131824484;
   public static final int live_gift_fans_group_level_not_enough= 2131824485;
   public static final int live_gift_fans_group_tab= 2131824486;
   public static final int live_gift_paint_count_max= 2131824487;
   public static final int live_gift_paint_count_min= 2131824488;
   public static final int live_gift_picker_others= 2131824489;
   public static final int live_gift_prompt_title_face_gift= 2131824490;
   public static final int live_gift_send_button_guide= 2131824491;
   public static final int live_gift_send_to_title= 2131824492;
   public static final int live_gift_sender_top_description= 2131824493;
   public static final int live_gift_sender_top_effect= 2131824494;
   public static final int live_gift_sender_top_exhibition= 2131824495;
   public static final int live_gift_sender_top_expect= 2131824496;
   public static final int live_gift_sender_top_introduction= 2131824497;
   public static final int live_gift_sender_top_offline= 2131824498;
   public static final int live_gift_sender_top_sub_introduction= 2131824499;
   public static final int live_gift_sender_top_title= 2131824500;
   public static final int live_gift_shiled_tips= 2131824501;
   public static final int live_gift_tab= 2131824502;
   public static final int live_gift_to_audience= 2131824503;
   public static final int live_gift_to_author= 2131824504;
   public static final int live_gift_wheel_congratulate_noti= 2131824505;
   public static final int live_gift_wheel_dialog_recharge_content= 2131824506;
   public static final int live_gift_wheel_dialog_recharge_title= 2131824507;
   public static final int live_gift_wheel_dialog_rule_go= 2131824508;
   public static final int live_gift_wheel_dialog_rule_sure= 2131824509;
   public static final int live_gift_wheel_dialog_rule_title= 2131824510;
   /**
    * A trailing digit follows normal character order, so tip1 (2131824511) precedes tip2
    * (2131824512).
    */
   public static final int live_gift_wheel_dialog_tip1= 2131824511;
   public static final int live_gift_wheel_dialog_tip2= 2131824512;
   public static final int live_gift_wheel_draw_record_title= 2131824513;
   public static final int live_gift_wheel_draw_result_desc= 2131824514;
   public static final int live_gift_wheel_draw_result_title= 2131824515;
   public static final int live_gift_wheel_entrance_bubble_tips= 2131824516;
   public static final int live_gift_wheel_entrance_title= 2131824517;
   public static final int live_gift_wheel_expire_tip= 2131824518;
   public static final int live_gift_wheel_get= 2131824519;
   public static final int live_gift_wheel_get_lucky_star= 2131824520;
   public static final int live_gift_wheel_get_lucky_star_detail= 2131824521;
   public static final int live_gift_wheel_gift_value_toast= 2131824522;
   public static final int live_gift_wheel_packetgift_not_enough= 2131824523;
   public static final int live_gift_wheel_rank_empty_info= 2131824524;
   public static final int live_gift_wheel_rank_list_sub_title= 2131824525;
   public static final int live_gift_wheel_rank_list_title= 2131824526;
   public static final int live_gift_wheel_record_empty_info= 2131824527;
   public static final int live_gift_wheel_rule_introduce= 2131824528;
   public static final int live_gift_wheel_send_luck= 2131824529;
   public static final int live_gift_wheel_toolbar_package= 2131824530;
   public static final int live_gift_wheel_toolbar_rank= 2131824531;
   /**
    * live_giftwheel_ sorts after every live_gift_wheel_ name because "gift_" comes before "giftw".
    * The anchor tips therefore start at 2131824532, right after live_gift_wheel_toolbar_rank.
    */
   public static final int live_giftwheel_anchor_tip_1= 2131824532;
   public static final int live_giftwheel_anchor_tip_2= 2131824533;
   public static final int live_giftwheel_anchor_tip_3= 2131824534;
   public static final int live_giftwheel_anchor_tip_title= 2131824535;
   public static final int live_git_pack_forever= 2131824536;
   public static final int live_glasses_no_pair_record= 2131824537;
   public static final int live_grab_arrow_red_packet= 2131824538;
   public static final int live_growth_red_pack_coin_tips= 2131824539;
   public static final int live_growth_red_pack_i_know= 2131824540;
   public static final int live_growth_red_pack_join_in= 2131824541;
   public static final int live_growth_red_pack_not_join= 2131824542;
   public static final int live_growth_red_pack_share_grab= 2131824543;
   public static final int live_growth_red_pack_share_subtitle= 2131824544;
   public static final int live_growth_red_pack_share_title= 2131824545;
   public static final int live_growth_red_packet_preparing= 2131824546;
   public static final int live_guard_notice_button_already_known= 2131824547;
   public static final int live_guard_panel_countdown_content= 2131824548;
   public static final int live_guard_panel_countdown_prefix= 2131824549;
   public static final int live_guard_panel_load_fail_text= 2131824550;
   public static final int live_guard_panel_no_guard_desc= 2131824551;
   public static final int live_guard_panel_no_guard_title= 2131824552;
   public static final int live_guard_rule_content= 2131824553;
   public static final int live_guard_rule_dialog_content_text= 2131824554;
   public static final int live_guess_bet= 2131824555;
   public static final int live_guess_bet_all= 2131824556;
   public static final int live_guess_bet_all_desc= 2131824557;
   public static final int live_guess_bet_max_amount= 2131824558;
   public static final int live_guess_bet_min_amount= 2131824559;
   public static final int live_guess_bet_ok= 2131824560;
   public static final int live_guess_bet_result= 2131824561;
   public static final int live_guess_bet_result_desc= 2131824562;
   public static final int live_guess_bet_success= 2131824563;
   public static final int live_guess_bet_total_income= 2131824564;
   public static final int live_guess_current_odds= 2131824565;
   public static final int live_guess_current_odds_desc= 2131824566;
   public static final int live_guess_joined_history= 2131824567;
   public static final int live_guess_kshell_lack= 2131824568;
   public static final int live_guess_kwai_coin= 2131824569;
   public static final int live_guess_kwai_coins= 2131824570;
   public static final int live_guess_my_answer= 2131824571;
   public static final int live_guess_my_record= 2131824572;
   public static final int live_guess_not_bet= 2131824573;
   public static final int live_guess_odds= 2131824574;
   public static final int live_guess_result_detail= 2131824575;
   public static final int live_guess_result_invalid= 2131824576;
   public static final int live_guess_result_lose= 2131824577;
   public static final int live_guess_result_win= 2131824578;
   public static final int live_guess_return_kshell= 2131824579;
   public static final int live_guess_rule= 2131824580;
   public static final int live_guess_stop_after= 2131824581;
   public static final int live_guess_stopped= 2131824582;
   public static final int live_guess_tip_text= 2131824583;
   public static final int live_guess_vote_count= 2131824584;
   public static final int live_guess_win_amount= 2131824585;
   public static final int live_gzone_activity_banner_packup= 2131824586;
   public static final int live_gzone_activity_follow_guide_success= 2131824587;
   public static final int live_gzone_activity_follow_guide_title= 2131824588;
   public static final int live_gzone_appoint_error_retry= 2131824589;
   public static final int live_gzone_appoint_game_calendar_title= 2131824590;
   public static final int live_gzone_barrage_setting_close_toast= 2131824591;
   public static final int live_gzone_barrage_setting_full_toast= 2131824592;
   public static final int live_gzone_barrage_setting_top_toast= 2131824593;
   public static final int live_gzone_calendar_notification= 2131824594;
   public static final int live_gzone_calendar_open_tip= 2131824595;
   public static final int live_gzone_change_quality= 2131824596;
   public static final int live_gzone_change_to_portrait_message= 2131824597;
   /**
    * A digit in the middle of a name sorts before any letter. clip_30s_generated (2131824598)
    * therefore precedes clip_download_done (2131824599).
    */
   public static final int live_gzone_clip_30s_generated= 2131824598;
   public static final int live_gzone_clip_download_done= 2131824599;
   public static final int live_gzone_clip_download_failed= 2131824600;
   public static final int live_gzone_clip_downloading_tip= 2131824601;
   public static final int live_gzone_clip_exit_prompt= 2131824602;
   public static final int live_gzone_clip_first_publish= 2131824603;
   public static final int live_gzone_clip_generated= 2131824604;
   public static final int live_gzone_clip_live_end_prompt= 2131824605;
   public static final int live_gzone_clip_tip= 2131824606;
   public static final int live_gzone_clip_to_local= 2131824607;
   /**
    * The trailing _2 is part of the name as it stands. The next line's name sorts after
    * clip_to_local because "w" comes after "t".
    */
   public static final int live_gzone_clip_wonderful_moment_guide_2= 2131824608;
   public static final int live_gzone_comment_lottery_forbid= 2131824609;
   public static final int live_gzone_comment_new_message= 2131824610;
   public static final int live_gzone_emotion_unlock= 2131824611;
   public static final int live_gzone_emotion_unlock_confirm= 2131824612;
   public static final int live_gzone_emotion_unlock_failed= 2131824613;
   public static final int live_gzone_emotion_unlock_failed_title= 2131824614;
   public static final int live_gzone_emotion_unlock_now= 2131824615;
   public static final int live_gzone_emotion_unlock_success= 2131824616;
   public static final int live_gzone_emotion_unlock_title= 2131824617;
   public static final int live_gzone_emotion_unlocked= 2131824618;
   public static final int live_gzone_enhance_intimacy_value= 2131824619;
   public static final int live_gzone_exclusive_license= 2131824620;
   public static final int live_gzone_fans_empty_no_fans_group= 2131824621;
   public static final int live_gzone_fans_group_tasks= 2131824622;
   public static final int live_gzone_fans_intimate_value= 2131824623;
   public static final int live_gzone_fans_rank_no_more= 2131824624;
   public static final int live_gzone_favorite_tip= 2131824625;
   public static final int live_gzone_fullscreen_follow_tip= 2131824626;
   public static final int live_gzone_game_promotion_download_begin= 2131824627;
   public static final int live_gzone_game_promotion_popup_title= 2131824628;
   public static final int live_gzone_guess_report_popup_text= 2131824629;
   public static final int live_gzone_guess_report_success= 2131824630;
   /**
    * This last field closes the run at 2131824631, which is 362 above the first value.
    */
   public static final int live_gzone_guess_report_text= 2131824631;
/**
 * Holds one int ID per string name. Each field is a public static final int set from a literal, so
 * it is a compile-time constant. Java copies the number into every class that reads it, and a
 * changed value only reaches classes that are recompiled. Because the fields are constant
 * expressions, they can serve as switch case labels. No two fields share a value, so such a switch
 * never meets a duplicate label.
 */
    /**
     * This is the first entry and the base of an unbroken run. Each value is one higher than the
     * one above it, in the same order as the names. Any entry's value is therefore 2131824632 plus
     * its position, counting this line as zero. For example, live_gzone_late_night is fifth after
     * this one and holds 2131824637. Inserting a name in the middle while keeping the run gapless
     * moves every later value up by one, so every class that reads these constants would need
     * rebuilding together.
     */
    public static final int live_gzone_guess_report_text_link = 2131824632;
    public static final int live_gzone_guess_reported = 2131824633;
    public static final int live_gzone_guess_tip_navigation = 2131824634;
    public static final int live_gzone_guess_tip_option = 2131824635;
    public static final int live_gzone_join_fans_group = 2131824636;
    public static final int live_gzone_late_night = 2131824637;
    public static final int live_gzone_lottery_combo = 2131824638;
    public static final int live_gzone_lottery_condition_all = 2131824639;
    public static final int live_gzone_lottery_condition_fans = 2131824640;
    public static final int live_gzone_lottery_condition_follow = 2131824641;
    public static final int live_gzone_lottery_fans_free_now = 2131824642;
    public static final int live_gzone_lottery_finished_toast = 2131824643;
    public static final int live_gzone_lottery_follow_anchor = 2131824644;
    public static final int live_gzone_lottery_follow_tips = 2131824645;
    public static final int live_gzone_lottery_free = 2131824646;
    public static final int live_gzone_lottery_free_for_fans = 2131824647;
    public static final int live_gzone_lottery_free_limit_tips = 2131824648;
    public static final int live_gzone_lottery_free_now = 2131824649;
    public static final int live_gzone_lottery_join_fans_tips = 2131824650;
    public static final int live_gzone_lottery_join_promptly = 2131824651;
    public static final int live_gzone_lottery_lack_kshell_coin = 2131824652;
    public static final int live_gzone_lottery_myself = 2131824653;
    public static final int live_gzone_lottery_need_follow = 2131824654;
    public static final int live_gzone_lottery_prize = 2131824655;
    public static final int live_gzone_lottery_result = 2131824656;
    public static final int live_gzone_lottery_result_title = 2131824657;
    public static final int live_gzone_lottery_running = 2131824658;
    public static final int live_gzone_lottery_say_something = 2131824659;
    public static final int live_gzone_lottery_send_comment = 2131824660;
    public static final int live_gzone_lottery_title = 2131824661;
    public static final int live_gzone_no_rank_info = 2131824662;
    public static final int live_gzone_rank = 2131824663;
    public static final int live_gzone_rank_audience = 2131824664;
    public static final int live_gzone_rank_contribution = 2131824665;
    public static final int live_gzone_rank_fans = 2131824666;
    public static final int live_gzone_rank_guide_be_transcend = 2131824667;
    public static final int live_gzone_rank_guide_less_more_kwaicoin = 2131824668;
    public static final int live_gzone_rank_guide_less_one_kwaicoin = 2131824669;
    public static final int live_gzone_rank_guide_than_last_kwaicoin = 2131824670;
    public static final int live_gzone_rank_login_to_operate = 2131824671;
    public static final int live_gzone_selling_virtual_props = 2131824672;
    public static final int live_gzone_tab_activity = 2131824673;
    public static final int live_gzone_tab_anchor = 2131824674;
    public static final int live_gzone_tab_chat = 2131824675;
    public static final int live_gzone_tab_game_tv = 2131824676;
    public static final int live_gzone_tab_interaction = 2131824677;
    public static final int live_gzone_treasure_box = 2131824678;
    public static final int live_gzone_treasure_box_exchange = 2131824679;
    public static final int live_gzone_turntable = 2131824680;
    public static final int live_gzone_turntable_count_clear_tip = 2131824681;
    public static final int live_gzone_turntable_empty_prize_title = 2131824682;
    public static final int live_gzone_turntable_prize_snap = 2131824683;
    public static final int live_gzone_turntable_todo = 2131824684;
    public static final int live_gzone_turntable_welfare_task_title = 2131824685;
    public static final int live_gzone_unfollow_her_tip = 2131824686;
    public static final int live_gzone_unfollow_him_tip = 2131824687;
    public static final int live_gzone_video_already_published = 2131824688;
    public static final int live_gzone_video_banner_title = 2131824689;
    public static final int live_gzone_video_banner_title_portrait = 2131824690;
    public static final int live_gzone_video_box_empty = 2131824691;
    public static final int live_gzone_video_find = 2131824692;
    public static final int live_gzone_video_get_kshell_error = 2131824693;
    public static final int live_gzone_video_get_kshell_limit_today = 2131824694;
    public static final int live_gzone_video_get_kshell_today = 2131824695;
    public static final int live_gzone_video_got_it = 2131824696;
    public static final int live_gzone_video_got_it_portrait = 2131824697;
    public static final int live_gzone_video_guide_tips = 2131824698;
    public static final int live_gzone_video_popup_title = 2131824699;
    public static final int live_gzone_video_publish_successed = 2131824700;
    public static final int live_gzone_video_published = 2131824701;
    public static final int live_gzone_weekly_rank = 2131824702;
    public static final int live_gzone_weekly_rank_guide_top_one = 2131824703;
    public static final int live_gzone_weekly_rank_no_more_tip = 2131824704;
    /**
     * The name order is plain character-code order. This entry follows
     * live_gzone_weekly_rank_no_more_tip because 'g' sorts before 'h', and the run continues
     * without a gap: 2131824704 + 1 = 2131824705.
     */
    public static final int live_has_append_coupon_red_packet_tip = 2131824705;
    public static final int live_headset_unplugged_alert = 2131824706;
    public static final int live_high_quality = 2131824707;
    public static final int live_highlight_download_alert_message = 2131824708;
    public static final int live_highlight_download_cancel = 2131824709;
    public static final int live_highlight_download_continue = 2131824710;
    public static final int live_highlight_download_progress = 2131824711;
    public static final int live_highlight_empty_tip = 2131824712;
    public static final int live_highlight_exit = 2131824713;
    public static final int live_highlight_publish = 2131824714;
    public static final int live_highlight_publish_exit_tip = 2131824715;
    public static final int live_highlight_publish_progress = 2131824716;
    public static final int live_highlight_republish = 2131824717;
    public static final int live_highlight_resave = 2131824718;
    public static final int live_highlight_save = 2131824719;
    public static final int live_highlight_save_error = 2131824720;
    public static final int live_highlight_save_exit_tip = 2131824721;
    public static final int live_highlight_save_success = 2131824722;
    public static final int live_highlight_select = 2131824723;
    public static final int live_highlight_traffic_alert = 2131824724;
    public static final int live_highlight_wait = 2131824725;
    /**
     * The live_higlight_ names sort after every live_highlight_ name because the spellings first
     * differ at 'l' against 'h'. They are separate fields from the live_highlight_ group, and code
     * must use the spelling as written here.
     */
    public static final int live_higlight_publish_error = 2131824726;
    public static final int live_higlight_publish_success = 2131824727;
    public static final int live_home_collection_get_red_pack = 2131824728;
    public static final int live_home_collection_live_count = 2131824729;
    public static final int live_home_collection_more_anchors = 2131824730;
    public static final int live_home_collection_no_living = 2131824731;
    public static final int live_home_collection_often_watch_anchors = 2131824732;
    public static final int live_hourly_rank_best_contributor = 2131824733;
    public static final int live_hourly_rank_never_be_invitation = 2131824734;
    public static final int live_hourly_rank_pk = 2131824735;
    public static final int live_increase_coupon = 2131824736;
    public static final int live_input_send_hint = 2131824737;
    public static final int live_invite_to_pk = 2131824738;
    public static final int live_jade_room_anonymous_audience = 2131824739;
    public static final int live_jade_room_canot_show_profile_toast = 2131824740;
    /**
     * live_join comes first because it is a prefix of the names below it. The
     * live_join_fans_group_ name precedes live_join_fansgroup_ because '_' sorts before lowercase
     * letters. These are two distinct fields with different values.
     */
    public static final int live_join = 2131824741;
    public static final int live_join_and_follow = 2131824742;
    public static final int live_join_fans_group_not_following_tip = 2131824743;
    public static final int live_join_fans_group_success = 2131824744;
    public static final int live_join_fansgroup_dialog_content = 2131824745;
    public static final int live_join_voice_party = 2131824746;
    public static final int live_kcard_gift_prompt_title = 2131824747;
    public static final int live_kickout_history = 2131824748;
    public static final int live_kickout_operation_by_admin = 2131824749;
    public static final int live_kickout_success = 2131824750;
    public static final int live_kshell_desc = 2131824751;
    public static final int live_kshell_giveup = 2131824752;
    public static final int live_kshell_go_open = 2131824753;
    public static final int live_kshell_obtainment = 2131824754;
    public static final int live_kshell_open_treasure = 2131824755;
    public static final int live_kshell_will_missing = 2131824756;
    public static final int live_kshell_will_missing_text = 2131824757;
    public static final int live_ktv_applaud = 2131824758;
    public static final int live_ktv_apply_sing = 2131824759;
    public static final int live_ktv_avoid_echo = 2131824760;
    public static final int live_ktv_bgm_entry_dialog_cancel = 2131824761;
    public static final int live_ktv_bgm_entry_dialog_open = 2131824762;
    public static final int live_ktv_bgm_entry_text = 2131824763;
    public static final int live_ktv_change_music = 2131824764;
    public static final int live_ktv_choose_song = 2131824765;
    public static final int live_ktv_click_music_tip = 2131824766;
    public static final int live_ktv_close_alert_content = 2131824767;
    public static final int live_ktv_close_alert_title = 2131824768;
    public static final int live_ktv_comment_order_music_feed = 2131824769;
    public static final int live_ktv_common_disabled = 2131824770;
    public static final int live_ktv_count_down = 2131824771;
    public static final int live_ktv_cut_success = 2131824772;
    public static final int live_ktv_delete_confirm_title = 2131824773;
    public static final int live_ktv_gets_ready = 2131824774;
    public static final int live_ktv_gift_send_to_audience = 2131824775;
    public static final int live_ktv_i_want_to_sing = 2131824776;
    public static final int live_ktv_loading = 2131824777;
    public static final int live_ktv_music_tune = 2131824778;
    public static final int live_ktv_no_one_has_sang = 2131824779;
    public static final int live_ktv_no_song = 2131824780;
    public static final int live_ktv_no_song_tip = 2131824781;
    public static final int live_ktv_order_list = 2131824782;
    public static final int live_ktv_order_music_button_error_toast = 2131824783;
    public static final int live_ktv_play_in_5_seconds = 2131824784;
    public static final int live_ktv_rating_just_soso = 2131824785;
    public static final int live_ktv_rating_listen_longer = 2131824786;
    public static final int live_ktv_rating_question = 2131824787;
    public static final int live_ktv_rating_wonderful = 2131824788;
    public static final int live_ktv_song_i_sing_too = 2131824789;
    public static final int live_ktv_song_prepare_to_sing = 2131824790;
    public static final int live_ktv_song_sing_again = 2131824791;
    public static final int live_ktv_song_singed_list = 2131824792;
    /**
     * Digits sort before letters, so users_1 and users_2 come ahead of users_more. These are three
     * independent IDs, 2131824793 to 2131824795, not one ID with variants.
     */
    public static final int live_ktv_song_users_1 = 2131824793;
    public static final int live_ktv_song_users_2 = 2131824794;
    public static final int live_ktv_song_users_more = 2131824795;
    public static final int live_ktv_stage = 2131824796;
    public static final int live_ktv_top_music_title = 2131824797;
    public static final int live_ktv_tuner = 2131824798;
    public static final int live_lighten_heart = 2131824799;
    /**
     * Every live_like_ name precedes live_likes because '_' sorts before 's'. live_likes and
     * live_likes_new are separate fields.
     */
    public static final int live_like_appreciate_encourage = 2131824800;
    public static final int live_like_bursting_popularity = 2131824801;
    public static final int live_like_count = 2131824802;
    public static final int live_like_keep_thumb_up = 2131824803;
    public static final int live_likes = 2131824804;
    public static final int live_likes_new = 2131824805;
    public static final int live_lottery_anchor_wait_second_tip = 2131824806;
    public static final int live_lottery_audience_wait_second_tip = 2131824807;
    public static final int live_lottery_not_lucy_to_hit = 2131824808;
    public static final int live_lottery_not_participate = 2131824809;
    public static final int live_lottery_participate_successed = 2131824810;
    /**
     * live_lottery_red_pack_ sorts before live_lottery_red_packet_ because '_' comes before 'e'.
     * The two prefixes name different entries.
     */
    public static final int live_lottery_red_pack_count_placeholder = 2131824811;
    public static final int live_lottery_red_pack_send_toast = 2131824812;
    public static final int live_lottery_red_packet_account_tip = 2131824813;
    public static final int live_lottery_red_packet_count = 2131824814;
    public static final int live_lottery_red_packet_count_down_time = 2131824815;
    public static final int live_lottery_red_packet_open_five_minute = 2131824816;
    public static final int live_lottery_red_packet_open_ten_minute = 2131824817;
    public static final int live_lottery_red_packet_open_two_minute = 2131824818;
    public static final int live_lottery_red_packet_opening = 2131824819;
    public static final int live_lottery_red_packet_per_amount = 2131824820;
    public static final int live_lottery_red_packet_send_desc = 2131824821;
    public static final int live_lottery_red_packet_widget_opening = 2131824822;
    public static final int live_lottery_red_packet_will_open = 2131824823;
    public static final int live_lottery_refresh = 2131824824;
    public static final int live_lottery_request_failed = 2131824825;
    public static final int live_lottery_result_empty_winner = 2131824826;
    public static final int live_lottery_share_anchor_wait_tip = 2131824827;
    public static final int live_lottery_share_participant_count = 2131824828;
    public static final int live_lottery_share_red_count_des = 2131824829;
    public static final int live_lottery_share_to_get_red_packet = 2131824830;
    public static final int live_lottery_whos_share_red_packet = 2131824831;
    public static final int live_lucky_star_activity_description = 2131824832;
    public static final int live_lucky_star_activity_duration = 2131824833;
    public static final int live_lucky_star_activity_violation = 2131824834;
    public static final int live_lucky_star_almost_sixty_minute = 2131824835;
    public static final int live_lucky_star_atleast_five_minute = 2131824836;
    public static final int live_lucky_star_coming_soon = 2131824837;
    public static final int live_lucky_star_comment_limit = 2131824838;
    public static final int live_lucky_star_comment_token = 2131824839;
    public static final int live_lucky_star_condition_comment_live = 2131824840;
    public static final int live_lucky_star_condition_join_fansgroup = 2131824841;
    public static final int live_lucky_star_condition_like_live = 2131824842;
    public static final int live_lucky_star_condition_new_fans = 2131824843;
    public static final int live_lucky_star_condition_share_live = 2131824844;
    public static final int live_lucky_star_condition_shopping = 2131824845;
    public static final int live_lucky_star_confirm_dialog_negative = 2131824846;
    public static final int live_lucky_star_confirm_dialog_positive = 2131824847;
    public static final int live_lucky_star_congratulations = 2131824848;
    public static final int live_lucky_star_contract_lucky_user = 2131824849;
    public static final int live_lucky_star_contract_user_alert_text = 2131824850;
    public static final int live_lucky_star_contract_user_title = 2131824851;
    public static final int live_lucky_star_description_limit = 2131824852;
    public static final int live_lucky_star_entrance_icon_opening = 2131824853;
    public static final int live_lucky_star_entry = 2131824854;
    public static final int live_lucky_star_fansgroup_level = 2131824855;
    public static final int live_lucky_star_feching_rolling_users = 2131824856;
    public static final int live_lucky_star_follow_time = 2131824857;
    public static final int live_lucky_star_give_up_activity = 2131824858;
    public static final int live_lucky_star_guide_tips = 2131824859;
    public static final int live_lucky_star_history_empty_tips = 2131824860;
    public static final int live_lucky_star_i_know = 2131824861;
    public static final int live_lucky_star_lucky_user = 2131824862;
    public static final int live_lucky_star_lucky_user_count = 2131824863;
    public static final int live_lucky_star_lucky_users_num = 2131824864;
    public static final int live_lucky_star_only_support_in_live = 2131824865;
    public static final int live_lucky_star_participated = 2131824866;
    public static final int live_lucky_star_partition_condition = 2131824867;
    public static final int live_lucky_star_result_empty = 2131824868;
    public static final int live_lucky_star_result_list = 2131824869;
    public static final int live_lucky_star_result_not_luck = 2131824870;
    public static final int live_lucky_star_select_fansgroup_level = 2131824871;
    public static final int live_lucky_star_select_time = 2131824872;
    public static final int live_lucky_star_send_message_toast = 2131824873;
    public static final int live_lucky_star_shopping_alert = 2131824874;
    public static final int live_lucky_star_shopping_descriotion = 2131824875;
    public static final int live_lucky_star_shopping_timestamp = 2131824876;
    public static final int live_lucky_star_start_activity = 2131824877;
    public static final int live_lucky_star_title = 2131824878;
    public static final int live_lucky_star_try_next_time = 2131824879;
    public static final int live_lucky_star_wait_anchor_touch_you = 2131824880;
    public static final int live_lucky_value_count = 2131824881;
    /**
     * live_magic_box_ and live_magicbox_ are distinct prefixes. The underscored form sorts first,
     * then live_magicbox_ and live_evdelia_ follow in letter order.
     */
    public static final int live_magic_box_send_all_failed_toast = 2131824882;
    public static final int live_magic_face_disabled_when_punishing = 2131824883;
    public static final int live_magic_face_files_corrupted = 2131824884;
    public static final int live_magic_face_files_download_failed = 2131824885;
    public static final int live_magicbox_result_description = 2131824886;
    public static final int live_magicbox_result_title = 2131824887;
    public static final int live_magicbox_send_to_author = 2131824888;
    public static final int live_magicbox_show_gift_picker = 2131824889;
    public static final int live_evdelia_gift = 2131824890;
    public static final int live_many_times_share_feed = 2131824891;
    public static final int live_may_you_like = 2131824892;
    public static final int live_merchant_close_introduce = 2131824893;
    public static final int live_merchant_coupon = 2131824894;
    public static final int live_merchant_coupon_can_not_use_tips = 2131824895;
    public static final int live_merchant_coupon_expire_date = 2131824896;
    public static final int live_merchant_coupon_go_to_use = 2131824897;
    public static final int live_merchant_coupon_has_opened_tips = 2131824898;
    public static final int live_merchant_entrance_order = 2131824899;
    public static final int live_merchant_explaining = 2131824900;
    public static final int live_merchant_introduce = 2131824901;
    public static final int live_merchant_list_no_more = 2131824902;
    public static final int live_merchant_loading = 2131824903;
    public static final int live_merchant_replay_back_live = 2131824904;
    public static final int live_merchant_replay_pop_title = 2131824905;
    public static final int live_merchant_replay_toast = 2131824906;
    public static final int live_merchant_replay_video = 2131824907;
    public static final int live_merchant_seckill_price_limited = 2131824908;
    public static final int live_merchant_seckill_time_suffix = 2131824909;
    public static final int live_merchant_sended_coupon_red_packet = 2131824910;
    public static final int live_merchant_small_interpretation_popup = 2131824911;
    public static final int live_merchant_snatched_coupon_value = 2131824912;
    public static final int live_merchant_special_no_score_text = 2131824913;
    public static final int live_merchant_start_introduce = 2131824914;
    public static final int live_merchant_start_play_notice_title = 2131824915;
    public static final int live_mirror_same_tip = 2131824916;
    public static final int live_mirror_tip = 2131824917;
    public static final int live_more_entry = 2131824918;
    public static final int live_music_chat_toast = 2131824919;
    public static final int live_music_downloading_lyrics = 2131824920;
    public static final int live_music_edit_entry = 2131824921;
    public static final int live_music_got_it = 2131824922;
    public static final int live_music_headset_toast = 2131824923;
    public static final int live_music_no_lyrics = 2131824924;
    public static final int live_music_noise_toast = 2131824925;
    public static final int live_music_sing_accom = 2131824926;
    public static final int live_music_sing_accom_alert_content = 2131824927;
    public static final int live_music_sing_accom_mode = 2131824928;
    public static final int live_music_station_apply = 2131824929;
    public static final int live_music_station_law_dialog_confirm = 2131824930;
    public static final int live_music_station_law_dialog_content = 2131824931;
    public static final int live_music_station_law_dialog_detail = 2131824932;
    public static final int live_music_station_law_dialog_detail_see = 2131824933;
    public static final int live_music_station_law_dialog_title = 2131824934;
    public static final int live_music_station_recommend = 2131824935;
    /**
     * The five live_mutual_exclusion_alert_ entries sort by their last word, and _title comes last
     * after _shop. Their values run 2131824936 to 2131824941.
     */
    public static final int live_mutual_exclusion_alert_adtask = 2131824936;
    public static final int live_mutual_exclusion_alert_courseshow = 2131824937;
    public static final int live_mutual_exclusion_alert_paidshow = 2131824938;
    public static final int live_mutual_exclusion_alert_privateshow = 2131824939;
    public static final int live_mutual_exclusion_alert_shop = 2131824940;
    public static final int live_mutual_exclusion_alert_title = 2131824941;
    public static final int live_natural_look_tag = 2131824942;
    public static final int live_nearby_local_tv_showing = 2131824943;
    public static final int live_no_product_purchase_record = 2131824944;
    public static final int live_no_recommend = 2131824945;
    public static final int live_no_record = 2131824946;
    public static final int live_normal_red_packet = 2131824947;
    public static final int live_not_now = 2131824948;
    public static final int live_not_support_function = 2131824949;
    public static final int live_notice_forbid_comment_by_admin = 2131824950;
    public static final int live_notice_forbid_comment_by_anchor = 2131824951;
    public static final int live_notice_permit_comment_by_admin = 2131824952;
    public static final int live_notice_permit_comment_by_anchor = 2131824953;
    public static final int live_offline_admins = 2131824954;
    public static final int live_often_watch_living_title = 2131824955;
    public static final int live_often_watch_title = 2131824956;
    public static final int live_one_ks_coin_drawing_close = 2131824957;
    public static final int live_one_ks_coin_drawing_gift = 2131824958;
    public static final int live_one_ks_coin_drawing_gift_open = 2131824959;
    public static final int live_online_admins = 2131824960;
    public static final int live_online_audience_count = 2131824961;
    public static final int live_online_audience_list_title = 2131824962;
    public static final int live_online_audiences = 2131824963;
    public static final int live_only_one_share_red_packet_each_time = 2131824964;
    public static final int live_open_after_stop_promotion_desc = 2131824965;
    public static final int live_open_after_stop_promotion_title = 2131824966;
    public static final int live_open_arrow_packet = 2131824967;
    public static final int live_open_arrow_packet_with_coin = 2131824968;
    /**
     * live_open_befor_ and live_open_after_ are separate groups, each with a _desc and _title
     * pair. Order within a pair is by name, so _desc always precedes _title and holds the lower
     * value.
     */
    public static final int live_open_befor_stop_promotion_desc = 2131824969;
    public static final int live_open_befor_stop_promotion_title = 2131824970;
    public static final int live_open_befor_stop_shop_desc = 2131824971;
    public static final int live_open_befor_stop_shop_title = 2131824972;
    public static final int live_open_ktv_alert_title = 2131824973;
    public static final int live_open_self_arrow_red_packet = 2131824974;
    public static final int live_open_your_arrow_packet = 2131824975;
    public static final int live_owner_arrow_red_packet = 2131824976;
    public static final int live_owner_red_packet = 2131824977;
    public static final int live_paid_show = 2131824978;
    public static final int live_paid_show_balance_out_to_recharge = 2131824979;
    public static final int live_paid_show_biz = 2131824980;
    public static final int live_paid_show_biz_closed = 2131824981;
    public static final int live_paid_show_biz_conflict = 2131824982;
    public static final int live_paid_show_biz_opened = 2131824983;
    public static final int live_paid_show_config_accept_change = 2131824984;
    public static final int live_paid_show_config_close = 2131824985;
    public static final int live_paid_show_config_confirm_quit = 2131824986;
    public static final int live_paid_show_config_description = 2131824987;
    public static final int live_paid_show_config_open = 2131824988;
    public static final int live_paid_show_end_of_trial = 2131824989;
    public static final int live_paid_show_forbidden_applychat = 2131824990;
    public static final int live_paid_show_free_watching_time = 2131824991;
    public static final int live_paid_show_free_watching_time_hint = 2131824992;
    public static final int live_paid_show_input_atleast = 2131824993;
    public static final int live_paid_show_ks_coin_cost = 2131824994;
    public static final int live_paid_show_ks_coin_cost_hint = 2131824995;
    public static final int live_paid_show_lead_to_pay = 2131824996;
    public static final int live_paid_show_left_balance = 2131824997;
    public static final int live_paid_show_pay_dialog_content = 2131824998;
    /**
     * This is the last entry. Its value is 2131824632 + 367 = 2131824999, so the table holds 368
     * fields. The largest value stays below Integer.MAX_VALUE (2147483647) by 15658648, and every
     * value is positive, so a test such as id > 0 holds for all of them.
     */
    public static final int live_paid_show_pay_now = 2131824999;
/**
 * Holds one int constant per string name, and code refers to a string by that name. Every field is
 * static final with a literal value, so each is a compile-time constant. Java copies such a value
 * into every class that reads it, so a changed value here reaches other classes only after they
 * are recompiled too. Being constants, the fields can also serve as switch case labels. No two of
 * them share a value, so no switch over them hits a duplicate label.
 */
    /**
     * Values form one unbroken run, each exactly one greater than the field above. The run starts
     * at 2131825376 and ends at 2131825757. 2131825757 - 2131825376 = 381, so the run holds 382
     * values, one for each field. Names run in ascending character order, so a value can be told
     * from its name's position. Keeping both rules means a name inserted in the middle pushes
     * every later value up by one. A name added at the end takes 2131825758.
     */
    public static final int live_push_close_all_promotion_cost = 2131825376;
    public static final int live_push_close_gift_promotion_cost = 2131825377;
    public static final int live_push_close_gift_promotion_tip = 2131825378;
    public static final int live_push_close_promotion_cost = 2131825379;
    public static final int live_push_close_promotion_tip = 2131825380;
    public static final int live_push_shop_add = 2131825381;
    public static final int live_push_shop_empty = 2131825382;
    public static final int live_quality_toast = 2131825383;
    public static final int live_quantity = 2131825384;
    /**
     * Sorting is by raw character code, not by word. The digit '2' sorts before '_', so
     * live_quiz2_invitation_code_invalid (2131825385) comes before every live_quiz_ name. The
     * live_quiz_ names start at 2131825387.
     */
    public static final int live_quiz2_invitation_code_invalid = 2131825385;
    public static final int live_quiz2_revive_card = 2131825386;
    public static final int live_quiz_award_ratio_desc = 2131825387;
    public static final int live_quiz_award_ratio_label = 2131825388;
    public static final int live_quiz_award_shared_num_of_people = 2131825389;
    public static final int live_quiz_award_unit_w_yuan = 2131825390;
    public static final int live_quiz_award_unit_yuan = 2131825391;
    public static final int live_quiz_bad_network = 2131825392;
    public static final int live_quiz_bonus_already_times = 2131825393;
    public static final int live_quiz_bonus_send_to_my_wallet = 2131825394;
    public static final int live_quiz_cannot_answer_description = 2131825395;
    public static final int live_quiz_challenge_count = 2131825396;
    public static final int live_quiz_closed_thanks_followed = 2131825397;
    public static final int live_quiz_congratulations_get_money = 2131825398;
    public static final int live_quiz_copy_label = 2131825399;
    public static final int live_quiz_countdown_finish = 2131825400;
    public static final int live_quiz_current_award = 2131825401;
    public static final int live_quiz_delay_get_award_tip = 2131825402;
    public static final int live_quiz_detected_copied_invitaton_code = 2131825403;
    public static final int live_quiz_do_follow = 2131825404;
    public static final int live_quiz_exchang_invitation_code_desc = 2131825405;
    public static final int live_quiz_exchange_invite_code_good = 2131825406;
    public static final int live_quiz_fail_tip = 2131825407;
    public static final int live_quiz_input_friend_invitation_code = 2131825408;
    public static final int live_quiz_input_invitation_code = 2131825409;
    public static final int live_quiz_intro_countdown = 2131825410;
    public static final int live_quiz_intro_dialog_title = 2131825411;
    public static final int live_quiz_introduction = 2131825412;
    public static final int live_quiz_invitation_code_copied = 2131825413;
    public static final int live_quiz_invitaton_code_rule_desc = 2131825414;
    public static final int live_quiz_invite_freind_for_revive_card = 2131825415;
    public static final int live_quiz_invite_friend_get_revive_card = 2131825416;
    public static final int live_quiz_my_invitaion_code_label = 2131825417;
    public static final int live_quiz_my_wallet = 2131825418;
    public static final int live_quiz_next_title = 2131825419;
    public static final int live_quiz_prize = 2131825420;
    public static final int live_quiz_quit_notification_content = 2131825421;
    public static final int live_quiz_quit_notification_giveup = 2131825422;
    public static final int live_quiz_quit_notification_stay = 2131825423;
    public static final int live_quiz_revive_card_available = 2131825424;
    public static final int live_quiz_rule_label = 2131825425;
    public static final int live_quiz_withdraw_history = 2131825426;
    public static final int live_receive_question = 2131825427;
    public static final int live_recommend_title = 2131825428;
    public static final int live_reconnect_tip = 2131825429;
    public static final int live_record_anchor_entry = 2131825430;
    public static final int live_record_audience_end_warning = 2131825431;
    public static final int live_record_audience_entry = 2131825432;
    public static final int live_record_audience_guide_tip = 2131825433;
    public static final int live_record_no_storage_space = 2131825434;
    public static final int live_red_pack_gift_placed_in_backpack = 2131825435;
    public static final int live_red_pack_lucky_display_count = 2131825436;
    public static final int live_red_pack_rain_result_share_tips = 2131825437;
    public static final int live_red_pack_rain_result_tips_empty = 2131825438;
    public static final int live_red_pack_rain_share_strategy = 2131825439;
    public static final int live_red_pack_rain_share_subtitle = 2131825440;
    public static final int live_red_pack_rain_share_tips = 2131825441;
    public static final int live_red_pack_rain_share_title = 2131825442;
    public static final int live_red_pack_send_all_gift_to_anchor = 2131825443;
    public static final int live_red_pack_worth = 2131825444;
    /**
     * Same rule: in live_red_pack_ the '_' sorts before the 'p' in live_redpackrain_. So
     * live_redpackrain_sharedefault takes 2131825445, after every live_red_pack_ entry.
     */
    public static final int live_redpackrain_sharedefault = 2131825445;
    public static final int live_relay_enter_tips = 2131825446;
    public static final int live_remove_admin_success = 2131825447;
    public static final int live_remove_super_admin_success = 2131825448;
    public static final int live_reopen_confirm = 2131825449;
    public static final int live_reopen_dialog_title = 2131825450;
    public static final int live_repush_confirm = 2131825451;
    public static final int live_repush_dialog_title = 2131825452;
    public static final int live_repush_normal_push = 2131825453;
    public static final int live_reservation_already = 2131825454;
    public static final int live_reservation_amount_prefix = 2131825455;
    public static final int live_reservation_cancel = 2131825456;
    public static final int live_reservation_error_book_self = 2131825457;
    public static final int live_reservation_immediate = 2131825458;
    public static final int live_reservation_list_header_title = 2131825459;
    public static final int live_reservation_live_end = 2131825460;
    public static final int live_reservation_setting_title = 2131825461;
    public static final int live_reservation_time = 2131825462;
    public static final int live_reservation_time_prefix = 2131825463;
    public static final int live_reservation_tip_cancel = 2131825464;
    public static final int live_reservation_tip_success = 2131825465;
    public static final int live_reservation_title = 2131825466;
    public static final int live_riddle_coin_tips = 2131825467;
    public static final int live_robot_bottom_bar_title = 2131825468;
    public static final int live_robot_disable = 2131825469;
    public static final int live_robot_enable = 2131825470;
    public static final int live_robot_enable_description = 2131825471;
    public static final int live_robot_entry_tips = 2131825472;
    public static final int live_robot_guide_tip_first = 2131825473;
    public static final int live_robot_hello_xiaokuai = 2131825474;
    public static final int live_robot_imcompatible_chat_tip = 2131825475;
    public static final int live_robot_imcompatible_pk_tip = 2131825476;
    public static final int live_robot_instructions_chat_text = 2131825477;
    public static final int live_robot_instructions_chat_title = 2131825478;
    public static final int live_robot_instructions_help_text1 = 2131825479;
    public static final int live_robot_instructions_help_text2 = 2131825480;
    public static final int live_robot_instructions_help_text3 = 2131825481;
    public static final int live_robot_instructions_help_title = 2131825482;
    public static final int live_robot_instructions_more = 2131825483;
    public static final int live_robot_instructions_music_text = 2131825484;
    public static final int live_robot_instructions_music_title = 2131825485;
    public static final int live_robot_instructions_pk_text = 2131825486;
    public static final int live_robot_instructions_pk_title = 2131825487;
    public static final int live_robot_instructions_redpack_text = 2131825488;
    public static final int live_robot_instructions_redpack_title = 2131825489;
    public static final int live_robot_instructions_text = 2131825490;
    public static final int live_robot_instructions_title = 2131825491;
    public static final int live_robot_learn_more = 2131825492;
    public static final int live_robot_listening = 2131825493;
    public static final int live_robot_open_again_guide_text = 2131825494;
    public static final int live_robot_open_guide_text = 2131825495;
    public static final int live_robot_play_music = 2131825496;
    public static final int live_robot_tips_second = 2131825497;
    public static final int live_robot_xiaokuai_nickname = 2131825498;
    public static final int live_robot_xiaokuai_play_music = 2131825499;
    public static final int live_rule_agreed_tip = 2131825500;
    public static final int live_rule_name = 2131825501;
    public static final int live_sandeapy_attach_gift_for_bidding = 2131825502;
    public static final int live_score_rank_count_down_time_large = 2131825503;
    public static final int live_score_rank_count_down_time_small = 2131825504;
    public static final int live_screen_record_moment_content = 2131825505;
    public static final int live_screen_record_moment_title = 2131825506;
    /**
     * A name that is a whole prefix of others sorts ahead of them. So live_screencast gets
     * 2131825507, one below live_screencast_current_device at 2131825508.
     */
    public static final int live_screencast = 2131825507;
    public static final int live_screencast_current_device = 2131825508;
    public static final int live_screencast_devices = 2131825509;
    public static final int live_screencast_dialog_message = 2131825510;
    public static final int live_screencast_dialog_title = 2131825511;
    public static final int live_screencast_exit = 2131825512;
    public static final int live_screencast_failed = 2131825513;
    public static final int live_screencast_retry = 2131825514;
    public static final int live_screencast_search_empty = 2131825515;
    public static final int live_screencast_searching = 2131825516;
    public static final int live_screencast_success = 2131825517;
    public static final int live_screencasting = 2131825518;
    /**
     * live_sell (2131825519) comes before live_sell_preview_declare for the same prefix rule.
     * live_sell_product follows at 2131825522, after both preview names, because 'p','r','e' sorts
     * before 'p','r','o'.
     */
    public static final int live_sell = 2131825519;
    public static final int live_sell_preview_declare = 2131825520;
    public static final int live_sell_preview_instruction = 2131825521;
    public static final int live_sell_product = 2131825522;
    public static final int live_send_coupon = 2131825523;
    public static final int live_send_coupon_red_packet = 2131825524;
    public static final int live_send_gift = 2131825525;
    public static final int live_send_gift_to_count = 2131825526;
    public static final int live_send_normal_red_packet = 2131825527;
    public static final int live_sensitive_word_usage = 2131825528;
    public static final int live_service_in_maintenance = 2131825529;
    public static final int live_share_followers_enabled = 2131825530;
    public static final int live_share_followers_fail = 2131825531;
    public static final int live_share_followers_success = 2131825532;
    public static final int live_share_red_packet = 2131825533;
    public static final int live_share_red_packet_count_max_tip = 2131825534;
    public static final int live_share_red_packet_count_min_tip = 2131825535;
    public static final int live_share_red_packet_guide_confirm_text = 2131825536;
    public static final int live_share_red_packet_guide_text = 2131825537;
    public static final int live_share_red_packet_send_success_text = 2131825538;
    public static final int live_share_red_packet_title = 2131825539;
    public static final int live_share_red_packet_total_max_tip = 2131825540;
    public static final int live_share_red_packet_total_min_tip = 2131825541;
    public static final int live_share_to = 2131825542;
    public static final int live_share_to_cancel = 2131825543;
    public static final int live_share_to_entry = 2131825544;
    public static final int live_shop_go_and_see = 2131825545;
    public static final int live_shop_link_jump_count = 2131825546;
    public static final int live_shop_somebody_bought = 2131825547;
    public static final int live_sing_at_least_four_sentences = 2131825548;
    public static final int live_someone_bought_some_products = 2131825549;
    public static final int live_sound_title = 2131825550;
    public static final int live_spring_festival_cdn_overload_toast = 2131825551;
    public static final int live_square_audience_watch = 2131825552;
    public static final int live_square_hot_live_title = 2131825553;
    public static final int live_square_more_follow = 2131825554;
    public static final int live_square_my_follow = 2131825555;
    public static final int live_square_no_living_follow = 2131825556;
    public static final int live_square_user_guide = 2131825557;
    /**
     * live_standard_quality sorts before live_start because 'n' comes before 'r' at the fifth
     * letter of the second word, not by word length.
     */
    public static final int live_standard_quality = 2131825558;
    public static final int live_start = 2131825559;
    public static final int live_start_notification_desc = 2131825560;
    public static final int live_start_play_notice_setting_title = 2131825561;
    public static final int live_start_send_red_packet = 2131825562;
    public static final int live_start_update_cover = 2131825563;
    public static final int live_sticker_add_tip = 2131825564;
    public static final int live_sticker_amount_limit = 2131825565;
    public static final int live_sticker_delete_tip = 2131825566;
    public static final int live_sticker_empty = 2131825567;
    public static final int live_sticker_entrance = 2131825568;
    public static final int live_sticker_image_tab = 2131825569;
    public static final int live_sticker_text_tab = 2131825570;
    public static final int live_subscribe_live = 2131825571;
    public static final int live_super_admin_added_success = 2131825572;
    public static final int live_super_admin_cancel = 2131825573;
    public static final int live_super_admin_removed_success = 2131825574;
    public static final int live_super_admin_set = 2131825575;
    public static final int live_super_quality = 2131825576;
    public static final int live_support_anchor_promotion_task = 2131825577;
    public static final int live_switch_on = 2131825578;
    public static final int live_tag_title = 2131825579;
    public static final int live_take_cover = 2131825580;
    public static final int live_thanks_red_pack_history = 2131825581;
    public static final int live_theater_anchor_pause = 2131825582;
    public static final int live_theater_anchor_seek = 2131825583;
    public static final int live_theater_anchor_switch = 2131825584;
    public static final int live_theater_choose_tube = 2131825585;
    public static final int live_theater_first_enter_fullscreen_tip = 2131825586;
    public static final int live_theater_first_enter_room_tip = 2131825587;
    public static final int live_theater_loading = 2131825588;
    public static final int live_theater_no_content = 2131825589;
    public static final int live_theater_play_all = 2131825590;
    public static final int live_theater_play_list = 2131825591;
    /**
     * live_time (2131825592) sits after the live_theater_ block and before live_today_wish. At the
     * second letter of the second word, 'i' comes after 'h' and before 'o'.
     */
    public static final int live_time = 2131825592;
    public static final int live_today_wish = 2131825593;
    public static final int live_top_user_more_load_limit = 2131825594;
    public static final int live_treasure_box_can_open = 2131825595;
    public static final int live_treasure_box_close_permanent = 2131825596;
    public static final int live_treasure_box_close_popup_title = 2131825597;
    public static final int live_treasure_box_close_title = 2131825598;
    public static final int live_treasure_box_close_today = 2131825599;
    public static final int live_treasure_box_gzone_no_video = 2131825600;
    public static final int live_treasure_box_lacking_kshell_title = 2131825601;
    public static final int live_treasure_box_opening = 2131825602;
    public static final int live_treasure_box_permanent_close_tips = 2131825603;
    public static final int live_treasure_box_popup_title = 2131825604;
    public static final int live_treasure_box_rule = 2131825605;
    public static final int live_treasure_box_show_settings_switch = 2131825606;
    public static final int live_treasure_box_waiting = 2131825607;
    public static final int live_turn_on_robot = 2131825608;
    public static final int live_unknown_platform_share_feed = 2131825609;
    public static final int live_unsubscribe_live = 2131825610;
    public static final int live_update_cover = 2131825611;
    public static final int live_upload_cover_alert = 2131825612;
    public static final int live_upload_cover_tips = 2131825613;
    public static final int live_user_page = 2131825614;
    public static final int live_voice_call_dialog_description = 2131825615;
    public static final int live_voice_call_dialog_tittle = 2131825616;
    public static final int live_voice_party_alert_join = 2131825617;
    public static final int live_voice_party_alert_watch = 2131825618;
    public static final int live_voice_party_anchor_channel_tips = 2131825619;
    public static final int live_voice_party_apply_join = 2131825620;
    public static final int live_voice_party_apply_network_error = 2131825621;
    public static final int live_voice_party_audience_channel_tips = 2131825622;
    public static final int live_voice_party_auto_invite_subtitle = 2131825623;
    public static final int live_voice_party_auto_invite_title = 2131825624;
    public static final int live_voice_party_back_to_video = 2131825625;
    public static final int live_voice_party_busy = 2131825626;
    public static final int live_voice_party_channel_close_ktv_alert = 2131825627;
    public static final int live_voice_party_choose_background_title = 2131825628;
    public static final int live_voice_party_choose_channel = 2131825629;
    public static final int live_voice_party_choose_channel_topic = 2131825630;
    public static final int live_voice_party_close_live = 2131825631;
    public static final int live_voice_party_close_mic = 2131825632;
    public static final int live_voice_party_close_theater = 2131825633;
    public static final int live_voice_party_close_video = 2131825634;
    public static final int live_voice_party_comment_accept = 2131825635;
    public static final int live_voice_party_commission_subtitle = 2131825636;
    public static final int live_voice_party_commission_title = 2131825637;
    public static final int live_voice_party_create = 2131825638;
    public static final int live_voice_party_edit_topic_save = 2131825639;
    public static final int live_voice_party_emojy_tips = 2131825640;
    public static final int live_voice_party_empt_apply = 2131825641;
    public static final int live_voice_party_enter_mic_seats_succeed = 2131825642;
    public static final int live_voice_party_establish_failed = 2131825643;
    public static final int live_voice_party_establishing = 2131825644;
    public static final int live_voice_party_exit = 2131825645;
    public static final int live_voice_party_invite = 2131825646;
    public static final int live_voice_party_invite_message = 2131825647;
    public static final int live_voice_party_invited = 2131825648;
    public static final int live_voice_party_ktv_headset_on_toast = 2131825649;
    public static final int live_voice_party_ktv_music_search_hint = 2131825650;
    public static final int live_voice_party_ktv_recommendation = 2131825651;
    public static final int live_voice_party_ktv_requested = 2131825652;
    public static final int live_voice_party_leave = 2131825653;
    public static final int live_voice_party_magic_gift_disabled = 2131825654;
    public static final int live_voice_party_mic_seat_has_locked = 2131825655;
    public static final int live_voice_party_music_clip = 2131825656;
    public static final int live_voice_party_music_delete = 2131825657;
    public static final int live_voice_party_network_disconnected = 2131825658;
    public static final int live_voice_party_no_mic_seat = 2131825659;
    public static final int live_voice_party_nth_mic_seats = 2131825660;
    public static final int live_voice_party_on_mic_noti_content = 2131825661;
    public static final int live_voice_party_on_mic_seat = 2131825662;
    public static final int live_voice_party_onlinelist_empty_tips = 2131825663;
    public static final int live_voice_party_open_video = 2131825664;
    public static final int live_voice_party_order_music_success = 2131825665;
    public static final int live_voice_party_photo_album = 2131825666;
    public static final int live_voice_party_placeholder = 2131825667;
    public static final int live_voice_party_rec_empty_title = 2131825668;
    public static final int live_voice_party_recommend_title = 2131825669;
    public static final int live_voice_party_remove_seat = 2131825670;
    public static final int live_voice_party_room_setting = 2131825671;
    public static final int live_voice_party_send_emoji = 2131825672;
    public static final int live_voice_party_send_gift_title = 2131825673;
    public static final int live_voice_party_setting_edit_background = 2131825674;
    public static final int live_voice_party_sing_tips = 2131825675;
    public static final int live_voice_party_start = 2131825676;
    public static final int live_voice_party_switch_to_normal_live = 2131825677;
    public static final int live_voice_party_theater_play_list = 2131825678;
    public static final int live_voice_party_theater_select_play = 2131825679;
    public static final int live_voice_party_topic_card_edit = 2131825680;
    public static final int live_voice_party_topic_card_title = 2131825681;
    public static final int live_voice_party_voice_title = 2131825682;
    public static final int live_voiceinput_liveroom_description = 2131825683;
    public static final int live_voiceinput_liveroom_title = 2131825684;
    public static final int live_voiceinput_slideupcancel = 2131825685;
    public static final int live_voiceinput_touchdown = 2131825686;
    public static final int live_voiceinput_touchupcancel = 2131825687;
    /**
     * live_vote (2131825688) leads the live_vote_ block as the bare prefix. live_vote_begin then
     * takes 2131825689.
     */
    public static final int live_vote = 2131825688;
    public static final int live_vote_begin = 2131825689;
    public static final int live_vote_clock = 2131825690;
    public static final int live_vote_clock_select = 2131825691;
    public static final int live_vote_clock_toast = 2131825692;
    public static final int live_vote_combo = 2131825693;
    public static final int live_vote_count = 2131825694;
    public static final int live_vote_countdown = 2131825695;
    public static final int live_vote_early_end = 2131825696;
    public static final int live_vote_end = 2131825697;
    public static final int live_vote_equal_vote_count = 2131825698;
    public static final int live_vote_finish = 2131825699;
    public static final int live_vote_first_free = 2131825700;
    public static final int live_vote_history_no_more = 2131825701;
    public static final int live_vote_kcoin_tips_continue = 2131825702;
    public static final int live_vote_kcoin_tips_title = 2131825703;
    public static final int live_vote_kcoin_to_onself_error = 2131825704;
    public static final int live_vote_kshell_not_enough = 2131825705;
    public static final int live_vote_limit = 2131825706;
    public static final int live_vote_login_tips = 2131825707;
    public static final int live_vote_manual_stop = 2131825708;
    public static final int live_vote_only_one = 2131825709;
    public static final int live_vote_option = 2131825710;
    public static final int live_vote_option_placeholder = 2131825711;
    public static final int live_vote_option_placeholder_optional = 2131825712;
    public static final int live_vote_price = 2131825713;
    public static final int live_vote_question_placeholder = 2131825714;
    public static final int live_vote_quit_edit = 2131825715;
    public static final int live_vote_records = 2131825716;
    public static final int live_vote_restart = 2131825717;
    public static final int live_vote_result = 2131825718;
    public static final int live_vote_result_ok = 2131825719;
    public static final int live_vote_result_tie = 2131825720;
    public static final int live_vote_result_win = 2131825721;
    public static final int live_vote_settings = 2131825722;
    public static final int live_vote_success = 2131825723;
    public static final int live_vote_time_tips = 2131825724;
    public static final int live_vote_topic = 2131825725;
    /**
     * live_wealth_grade_ names come first, then live_wealth_invisible at 2131825743. After them
     * come the live_wealthgrade_ names from 2131825744, since '_' sorts before 'g'.
     */
    public static final int live_wealth_grade_before_lighton_title = 2131825726;
    public static final int live_wealth_grade_check_privilege = 2131825727;
    public static final int live_wealth_grade_cur_grade = 2131825728;
    public static final int live_wealth_grade_detail_light_alert_ok = 2131825729;
    public static final int live_wealth_grade_detail_light_off_tips = 2131825730;
    public static final int live_wealth_grade_detail_reminder_tips = 2131825731;
    public static final int live_wealth_grade_greeting_text = 2131825732;
    public static final int live_wealth_grade_improve_self = 2131825733;
    public static final int live_wealth_grade_light_off_dialog_tips = 2131825734;
    public static final int live_wealth_grade_not_unlock_tips = 2131825735;
    public static final int live_wealth_grade_not_unlock_tips_short = 2131825736;
    public static final int live_wealth_grade_privilege = 2131825737;
    public static final int live_wealth_grade_privilege_coming_soon = 2131825738;
    public static final int live_wealth_grade_privilege_hide_tips = 2131825739;
    public static final int live_wealth_grade_send_lightof_content = 2131825740;
    public static final int live_wealth_grade_top_grade_tips = 2131825741;
    public static final int live_wealth_grade_upgrade_tips = 2131825742;
    public static final int live_wealth_invisible = 2131825743;
    public static final int live_wealthgrade_gift_tab_privilege = 2131825744;
    public static final int live_wealthgrade_not_enough = 2131825745;
    /**
     * live_weekly (2131825746) again precedes its own longer forms, live_weekly_footer and the
     * rest.
     */
    public static final int live_weekly = 2131825746;
    public static final int live_weekly_footer = 2131825747;
    public static final int live_weekly_footer_unsubcribed = 2131825748;
    public static final int live_weekly_top_user_list_empty_tips = 2131825749;
    public static final int live_weekly_top_user_list_tab_name = 2131825750;
    public static final int live_wheel_decide_anchor_edit_commit = 2131825751;
    public static final int live_wheel_decide_anchor_history = 2131825752;
    public static final int live_wheel_decide_anchor_newer_edit_tip = 2131825753;
    public static final int live_wheel_decide_anchor_newer_gift_tip = 2131825754;
    public static final int live_wheel_decide_anchor_newer_ok_button = 2131825755;
    public static final int live_wheel_decide_anchor_newer_roll_tip = 2131825756;
    /**
     * Last value in the run. It is still far below Integer.MAX_VALUE (2147483647): 2147483647 -
     * 2131825757 = 15657890. So extending the run by one per new name stays inside int range.
     */
    public static final int live_wheel_decide_anchor_pending_tip = 2131825757;
// String resource ids.
    /**
     * These are constant expressions, so the Java compiler copies each value into every class that
     * reads it. A class compiled against an old value keeps that old number until it is recompiled
     * as well.
     */
    public static final int message_group_announce_posted = 2131826209;
    public static final int message_group_announcement = 2131826210;
    public static final int message_group_announcement_clear_cancel = 2131826211;
    public static final int message_group_announcement_cleared = 2131826212;
    public static final int message_group_announcement_edit = 2131826213;
    public static final int message_group_announcement_finish = 2131826214;
    public static final int message_group_announcement_post_cancel = 2131826215;
    public static final int message_group_at_friend = 2131826216;
    public static final int message_group_member_count = 2131826217;
    public static final int message_group_member_title = 2131826218;
    public static final int message_group_owner = 2131826219;
    public static final int message_group_title_empty = 2131826220;
    public static final int message_group_visible_friend = 2131826221;
    public static final int message_information_card_receive_item = 2131826222;
    public static final int message_information_card_receive_title = 2131826223;
    public static final int message_information_card_reject_item = 2131826224;
    public static final int message_information_card_reject_title = 2131826225;
    public static final int message_invite_confirm = 2131826226;
    public static final int message_invite_detail = 2131826227;
    public static final int message_invite_number = 2131826228;
    public static final int message_invite_reason = 2131826229;
    public static final int message_limit_followed_each_other = 2131826230;
    public static final int message_live_summary = 2131826231;
    public static final int message_new_msg_prompt = 2131826232;
    public static final int message_no_friend = 2131826233;
    public static final int message_not_disturb = 2131826234;
    public static final int message_not_receive_group_msg = 2131826235;
    public static final int message_not_set_name = 2131826236;
    public static final int message_only_group_see = 2131826237;
    public static final int message_page_new = 2131826238;
    public static final int message_page_read = 2131826239;
    public static final int message_poke_summary = 2131826240;
    public static final int message_privacy = 2131826241;
    public static final int message_privacy_title = 2131826242;
    public static final int message_profile_mutual_follow = 2131826243;
    public static final int message_profile_my_follow = 2131826244;
    public static final int message_quite_group = 2131826245;
    public static final int message_remove = 2131826246;
    public static final int message_remove_member = 2131826247;
    public static final int message_select_group = 2131826248;
    public static final int message_select_group_title = 2131826249;
    public static final int message_sendto = 2131826250;
    public static final int message_stranger = 2131826251;
    public static final int message_too_short = 2131826252;
    public static final int mine_channels = 2131826253;
    public static final int mini_share_fans_count = 2131826254;
    public static final int mini_share_follower_count = 2131826255;
    public static final int mini_share_photo_count = 2131826256;
    public static final int mini_share_play_count = 2131826257;
    public static final int minors_recharge_notice = 2131826258;
    public static final int mins_before_online = 2131826259;
    public static final int minute = 2131826260;
    public static final int mirror = 2131826261;
    public static final int missu = 2131826262;
    public static final int missu_count = 2131826263;
    public static final int missu_disable_hint = 2131826264;
    public static final int missu_guide = 2131826265;
    public static final int missu_guide_female = 2131826266;
    public static final int missu_history = 2131826267;
    public static final int missu_success_notify_female = 2131826268;
    public static final int missu_success_notify_male = 2131826269;
    public static final int missu_time = 2131826270;
    public static final int missued = 2131826271;
    public static final int mix_total_duration = 2131826272;
    public static final int mobile_network_problems = 2131826273;
    public static final int model_loading = 2131826274;
    public static final int moment_activity_publish = 2131826275;
    public static final int moment_delete_photo_hint = 2131826276;
    public static final int moment_firstday_useingkwai = 2131826277;
    public static final int moment_for_sending = 2131826278;
    public static final int moment_image_save_failed = 2131826279;
    public static final int moment_image_saved = 2131826280;
    public static final int moment_imageloading_retry = 2131826281;
    public static final int moment_month = 2131826282;
    public static final int moment_month_day = 2131826283;
    public static final int moment_nearby = 2131826284;
    public static final int moment_nearby_desc = 2131826285;
    public static final int moment_product_suffix = 2131826286;
    public static final int moment_register_day = 2131826287;
    public static final int moment_save_image = 2131826288;
    public static final int moment_send_immediately = 2131826289;
    public static final int moment_square = 2131826290;
    public static final int moment_square_introduce = 2131826291;
    public static final int moment_tip_follow_title = 2131826292;
    public static final int moment_today = 2131826293;
    public static final int moment_topic_choose_tip = 2131826294;
    public static final int more = 2131826295;
    public static final int more_operaion_guide_tips = 2131826296;
    public static final int more_operation_tip = 2131826297;
    public static final int more_panel_not_interest = 2131826298;
    public static final int more_panel_same_frame = 2131826299;
    public static final int more_seconds_get_award_so_more = 2131826300;
    public static final int more_share_options = 2131826301;
    public static final int more_suggested_users = 2131826302;
    public static final int more_text = 2131826303;
    public static final int more_videos_posted = 2131826304;
    public static final int movie_build_err = 2131826305;
    public static final int movie_building = 2131826306;
    public static final int movie_prepare = 2131826307;
    public static final int msg_privacy_tips_followed = 2131826308;
    public static final int msg_privacy_tips_followed_each_other = 2131826309;
    public static final int msg_recall = 2131826310;
    public static final int msg_type_emoticon = 2131826311;
    /**
     * The sequence skips here, going from 2131826311 to 2131826313. No entry in this class holds
     * 2131826312, so a caller cannot assume an id exists for every number in the range.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131826313;
    /**
     * This entry jumps from 2131826313 to 2131826346, leaving 32 values with no name in this
     * class. Deriving one id by adding an offset to a neighbouring id would give a wrong or
     * unassigned id across this gap.
     */
    public static final int multi_parts_separator = 2131826346;
    public static final int multi_transition_video_duration_limit = 2131826347;
    public static final int multigame_cancel_limit = 2131826348;
    public static final int multigame_setting_voice = 2131826349;
    public static final int multigame_speak = 2131826350;
    public static final int multigame_speak_disable = 2131826351;
    public static final int multigame_speak_press = 2131826352;
    public static final int multigame_userview_offline = 2131826353;
    public static final int multiwindow_size_limited = 2131826354;
    public static final int music = 2131826355;
    public static final int music_accompaniment = 2131826356;
    public static final int music_background = 2131826357;
    public static final int music_can_not_use_tips = 2131826358;
    public static final int music_cannot_use_for_no_space = 2131826359;
    public static final int music_favorite_channel_name = 2131826360;
    public static final int music_feed_original_flag = 2131826361;
    public static final int music_kara = 2131826362;
    public static final int music_local = 2131826363;
    public static final int music_mine_navigation_title = 2131826364;
    public static final int music_not_download = 2131826365;
    public static final int music_notify_v1 = 2131826366;
    public static final int music_offline = 2131826367;
    public static final int music_offline_alert = 2131826368;
    public static final int music_online = 2131826369;
    public static final int music_original_sound = 2131826370;
    public static final int music_panel_collect_animation_plus_one = 2131826371;
    public static final int music_part = 2131826372;
    public static final int music_photo_count = 2131826373;
    public static final int music_playscript_cell_demo = 2131826374;
    public static final int music_playscript_cell_post = 2131826375;
    public static final int music_playscript_cell_sound_track = 2131826376;
    public static final int music_playscript_cell_use_music = 2131826377;
    public static final int music_playscript_list_title = 2131826378;
    public static final int music_playscript_tag_creation = 2131826379;
    public static final int music_playscript_tag_more = 2131826380;
    public static final int music_radio_channel_title = 2131826381;
    public static final int music_radio_show_product = 2131826382;
    public static final int music_record = 2131826383;
    public static final int music_record_max_duration_tip = 2131826384;
    public static final int music_sheet_square_more_channel = 2131826385;
    public static final int music_sheet_square_selected_channel = 2131826386;
    public static final int music_sheet_square_title = 2131826387;
    public static final int music_sheet_tag_favor = 2131826388;
    public static final int music_sheet_tag_has_favored = 2131826389;
    public static final int music_station = 2131826390;
    public static final int music_station_add_sidebar_entry = 2131826391;
    public static final int music_station_all_live_segment = 2131826392;
    public static final int music_station_all_live_snippets = 2131826393;
    public static final int music_station_barrage_off = 2131826394;
    public static final int music_station_barrage_on = 2131826395;
    public static final int music_station_cancel = 2131826396;
    public static final int music_station_close_nearby_cancel = 2131826397;
    public static final int music_station_close_nearby_closed = 2131826398;
    public static final int music_station_close_nearby_confirm = 2131826399;
    public static final int music_station_close_nearby_subtitle = 2131826400;
    public static final int music_station_close_nearby_title = 2131826401;
    public static final int music_station_danmaku_label = 2131826402;
    public static final int music_station_dislike_success = 2131826403;
    public static final int music_station_display_count_format = 2131826404;
    public static final int music_station_entry_title = 2131826405;
    public static final int music_station_follo_guide_unfollow = 2131826406;
    public static final int music_station_go_look_reco = 2131826407;
    public static final int music_station_home_fold_living_desc = 2131826408;
    public static final int music_station_home_fold_recent_play_desc = 2131826409;
    public static final int music_station_home_fold_reco_desc = 2131826410;
    public static final int music_station_hot_music_recomend_title = 2131826411;
    public static final int music_station_join_title_plan_b = 2131826412;
    public static final int music_station_karaoke_dute = 2131826413;
    public static final int music_station_lab_guide_toast = 2131826414;
    public static final int music_station_leave_guide_confirm_op_two = 2131826415;
    public static final int music_station_like = 2131826416;
    public static final int music_station_live_part_count = 2131826417;
    public static final int music_station_live_part_count_format = 2131826418;
    public static final int music_station_live_union_recommand = 2131826419;
    public static final int music_station_more_action_help = 2131826420;
    public static final int music_station_more_action_like = 2131826421;
    public static final int music_station_more_channel = 2131826422;
    public static final int music_station_my_live_segment = 2131826423;
    public static final int music_station_my_works = 2131826424;
    public static final int music_station_nearby_default_channelname = 2131826425;
    public static final int music_station_nearby_play = 2131826426;
    public static final int music_station_nearby_view = 2131826427;
    public static final int music_station_no_follower_post = 2131826428;
    public static final int music_station_no_like_muic = 2131826429;
    public static final int music_station_no_more = 2131826430;
    public static final int music_station_opened_by_lab_tips = 2131826431;
    public static final int music_station_personal_aggregate = 2131826432;
    public static final int music_station_personal_like_product = 2131826433;
    public static final int music_station_personal_like_title = 2131826434;
    public static final int music_station_personal_no_like = 2131826435;
    public static final int music_station_personal_play_all = 2131826436;
    public static final int music_station_personal_play_random = 2131826437;
    public static final int music_station_personal_product_count = 2131826438;
    public static final int music_station_personal_product_title = 2131826439;
    public static final int music_station_product_count_format = 2131826440;
    public static final int music_station_recent_live_empty_desc = 2131826441;
    public static final int music_station_recent_live_living_title = 2131826442;
    public static final int music_station_recent_live_reco_follow = 2131826443;
    public static final int music_station_recent_live_reco_title = 2131826444;
    public static final int music_station_recent_live_title = 2131826445;
    public static final int music_station_recommend = 2131826446;
    public static final int music_station_record_apply = 2131826447;
    public static final int music_station_sidebar_guide1 = 2131826448;
    public static final int music_station_sidebar_guide2 = 2131826449;
    public static final int music_station_sidebar_guide3 = 2131826450;
    public static final int music_station_singer_album_tips = 2131826451;
    public static final int music_station_tab_live = 2131826452;
    public static final int music_station_tab_video = 2131826453;
    public static final int music_station_top_bar_barrage_close = 2131826454;
    public static final int music_station_top_bar_barrage_open = 2131826455;
    public static final int music_station_v2_home = 2131826456;
    public static final int music_station_v2_home_following = 2131826457;
    public static final int music_station_v2_home_like = 2131826458;
    public static final int music_station_v2_home_mine = 2131826459;
    public static final int music_station_v2_home_recently = 2131826460;
    public static final int music_station_v2_video = 2131826461;
    public static final int music_station_watch_reco = 2131826462;
    public static final int music_tag_all_photos_title = 2131826463;
    public static final int music_tag_author_suffix = 2131826464;
    public static final int music_tag_collect = 2131826465;
    public static final int music_tag_i_want_sing = 2131826466;
    public static final int music_tag_record_video = 2131826467;
    public static final int music_tag_related_soundtrack = 2131826468;
    public static final int music_tag_similar_music = 2131826469;
    public static final int music_tag_soundtrack_author_suffix = 2131826470;
    public static final int music_tag_works_all = 2131826471;
    public static final int music_tag_works_count_suffix = 2131826472;
    public static final int music_trim_artist_all_music = 2131826473;
    public static final int music_trim_edit_use = 2131826474;
    public static final int music_trim_record_use = 2131826475;
    public static final int music_trim_repick = 2131826476;
    public static final int music_trim_repick_tag = 2131826477;
    public static final int music_trim_view_photo = 2131826478;
    public static final int music_upload_rule_link = 2131826479;
    public static final int music_used_count = 2131826480;
    public static final int music_used_tab = 2131826481;
    public static final int music_voice = 2131826482;
    public static final int music_withdraw = 2131826483;
    public static final int musician_songs = 2131826484;
    public static final int musician_songs_count = 2131826485;
    public static final int musicstation_close_nearby = 2131826486;
    public static final int musicstation_feedback = 2131826487;
    public static final int musicstation_open_nearby = 2131826488;
    public static final int mutual_friends = 2131826489;
    public static final int my_bill = 2131826490;
    public static final int my_followed_people = 2131826491;
    public static final int my_likes = 2131826492;
    public static final int my_qr_code_subtitle = 2131826493;
    public static final int my_qrcode = 2131826494;
    public static final int my_wallet = 2131826495;
    public static final int myqrcode_description = 2131826496;
    /**
     * n24 is kept exactly as named. It is referenced by this name, so renaming it means updating
     * every place that uses it.
     */
    public static final int n24 = 2131826497;
    public static final int n_comments = 2131826498;
    public static final int n_files_deleted = 2131826499;
    public static final int n_likes = 2131826500;
    public static final int n_minutes_later = 2131826501;
    public static final int n_photos_required = 2131826502;
    public static final int n_played = 2131826503;
    public static final int n_played_image = 2131826504;
    public static final int n_seconds_later = 2131826505;
    public static final int n_views = 2131826506;
    public static final int n_works = 2131826507;
    public static final int name = 2131826508;
    public static final int name_or_id_invalid = 2131826509;
    public static final int nasa_atlas_slide_left_to_switch_photo = 2131826510;
    public static final int nasa_click_screen_to_close_atlas_photo = 2131826511;
    public static final int nasa_click_screen_to_open_atlas_photo = 2131826512;
    public static final int nasa_click_screen_to_open_long_photo = 2131826513;
    public static final int nasa_comment_say_something = 2131826514;
    public static final int nasa_save_to_album = 2131826515;
    public static final int nasa_slide_thumbnail_to_fast_switch = 2131826516;
    public static final int nasa_special_focus_fast = 2131826517;
    public static final int nearby = 2131826518;
    public static final int nearby_city_roam = 2131826519;
    public static final int nearby_national_activity_end = 2131826520;
    public static final int nearby_national_activity_time = 2131826521;
    public static final int nearby_national_check_now = 2131826522;
    public static final int nearby_national_city_panel_title = 2131826523;
    public static final int nearby_national_city_unchangeable = 2131826524;
    public static final int nearby_national_dimension_door = 2131826525;
    public static final int nearby_national_dream_city = 2131826526;
    public static final int nearby_national_dream_city_fund = 2131826527;
    public static final int nearby_national_get_now = 2131826528;
    public static final int nearby_national_guide_dialog_describe = 2131826529;
    public static final int nearby_national_known = 2131826530;
    public static final int nearby_national_my_dream_city = 2131826531;
    public static final int nearby_national_network_retry = 2131826532;
    public static final int nearby_national_see_you = 2131826533;
    public static final int nearby_national_shake_fund = 2131826534;
    public static final int nearby_national_today_times = 2131826535;
    public static final int nearby_subcategory_live = 2131826536;
    public static final int nearby_subcategory_people = 2131826537;
    public static final int nearby_subcategory_title_8 = 2131826538;
    public static final int nearby_user_age = 2131826539;
    public static final int nearby_user_gender_filter_all = 2131826540;
    public static final int nearby_user_gender_filter_female = 2131826541;
    public static final int nearby_user_gender_filter_male = 2131826542;
    public static final int nearby_user_gender_filter_title = 2131826543;
    public static final int nearby_user_greet_limit_toast = 2131826544;
    public static final int nearby_user_greeted = 2131826545;
    public static final int nearby_user_greeted_failed_toast = 2131826546;
    public static final int nearby_user_greeted_success = 2131826547;
    public static final int nearby_user_greeted_toast = 2131826548;
    public static final int nearby_user_no_more_detail = 2131826549;
    public static final int nearby_user_pic_num = 2131826550;
    public static final int nearby_user_say_hi = 2131826551;
    public static final int nearby_user_say_something = 2131826552;
    public static final int nearby_wire_certification_account_status = 2131826553;
    public static final int nearby_wire_certification_adult = 2131826554;
    public static final int nearby_wire_certification_conditions = 2131826555;
    public static final int nearby_wire_certification_reported_times = 2131826556;
    public static final int nearby_wire_certification_satisfied = 2131826557;
    public static final int nearby_wire_certification_title = 2131826558;
    public static final int nearby_wire_certification_toggle = 2131826559;
    public static final int nearby_wire_certification_unsatisfied = 2131826560;
    public static final int nearby_wire_certification_verified = 2131826561;
    public static final int nearby_wire_certification_verify = 2131826562;
    public static final int nearby_wire_certification_violation_rate = 2131826563;
    public static final int nearby_wire_connecting_couple_scene = 2131826564;
    public static final int nearby_wire_connecting_quit_connection = 2131826565;
    public static final int nearby_wire_connecting_scene = 2131826566;
    public static final int nearby_wire_connecting_switch_camera = 2131826567;
    public static final int nearby_wire_connection_cancel_connection = 2131826568;
    public static final int nearby_wire_connection_matching_for_you = 2131826569;
    public static final int nearby_wire_connection_will_begin = 2131826570;
    public static final int nearby_wire_end_applied = 2131826571;
    public static final int nearby_wire_end_apply_attention = 2131826572;
    public static final int nearby_wire_end_connection_time_length = 2131826573;
    public static final int nearby_wire_end_continue_connection = 2131826574;
    public static final int nearby_wire_end_do_not_like_ta = 2131826575;
    public static final int nearby_wire_end_interested_can_apply_attention = 2131826576;
    public static final int nearby_wire_end_report_reason_choose = 2131826577;
    public static final int nearby_wire_func_unavailable = 2131826578;
    public static final int nearby_wire_game_cancel_invite = 2131826579;
    public static final int nearby_wire_game_ta_invite_you_play = 2131826580;
    public static final int nearby_wire_game_waitting_for_accept = 2131826581;
    public static final int nearby_wire_guide_expect_chat = 2131826582;
    public static final int nearby_wire_guide_expect_hobbies = 2131826583;
    public static final int nearby_wire_guide_expect_love = 2131826584;
    public static final int nearby_wire_guide_expect_new_friend = 2131826585;
    public static final int nearby_wire_guide_expect_play = 2131826586;
    public static final int nearby_wire_guide_start_wire = 2131826587;
    public static final int nearby_wire_guide_title_expect = 2131826588;
    public static final int nearby_wire_guide_title_friend = 2131826589;
    public static final int nearby_wire_guide_title_wire = 2131826590;
    public static final int nearby_wire_music_play_conflict = 2131826591;
    public static final int nearby_wire_other_loading_tip = 2131826592;
    public static final int nearby_wire_pending_rule = 2131826593;
    public static final int nearby_wire_pending_start_wire = 2131826594;
    public static final int nearby_wire_pending_view_rule = 2131826595;
    public static final int nearby_wire_switch_to_video = 2131826596;
    public static final int nearby_wire_switch_to_voice = 2131826597;
    public static final int nearby_wire_timeout = 2131826598;
    public static final int nearby_wire_toast_account_abnormal = 2131826599;
    public static final int nearby_wire_toast_at_least_select_one = 2131826600;
    public static final int nearby_wire_toast_connect_fail_check_network = 2131826601;
    public static final int nearby_wire_toast_connection_end = 2131826602;
    public static final int nearby_wire_toast_not_in_open_time = 2131826603;
    public static final int nearby_wire_toast_only_adult_can_use = 2131826604;
    public static final int nearby_wire_toast_pair_cancel_invite = 2131826605;
    public static final int nearby_wire_toast_pair_leave = 2131826606;
    public static final int nearby_wire_toast_pair_reject_invite = 2131826607;
    public static final int nearby_wire_toast_please_continue_post = 2131826608;
    public static final int nearby_wire_toast_please_verify_first = 2131826609;
    public static final int nearby_wire_toast_report_too_many = 2131826610;
    public static final int nearby_wire_toast_satisfy_above_can_connection = 2131826611;
    public static final int nearby_wire_toast_submit_success = 2131826612;
    public static final int nearby_wire_wait_for_calling = 2131826613;
    public static final int nebula_hot_live_end_title = 2131826614;
    public static final int nebula_hot_live_play_next = 2131826615;
    public static final int nebula_hot_live_watch_count = 2131826616;
    public static final int nebula_inspire_ad_close_alert_give_up = 2131826617;
    /**
     * The sequence skips again, going from 2131826617 to 2131826619.
     */
    public static final int need_close_curr_sandeago = 2131826619;
    /**
     * The sequence skips once more, going from 2131826619 to 2131826621. From here on each entry
     * is again one more than the entry before it.
     */
    public static final int need_select_gender = 2131826621;
    public static final int negative_feed_back_do_not_know_author = 2131826622;
    public static final int negative_feed_back_friend_circle_author = 2131826623;
    public static final int negative_feed_back_live_square_author = 2131826624;
    public static final int negative_feed_back_live_square_live = 2131826625;
    public static final int negative_gift = 2131826626;
    public static final int negative_remove_frequent_user_content = 2131826627;
    public static final int network_error = 2131826628;
    public static final int network_error_and_try_agin_later = 2131826629;
    public static final int network_failed_tip;
    public static final int network_status_tip = 2131826631;
    public static final int network_unavailable = 2131826632;
    public static final int new_device_interest_tag_1 = 2131826633;
    public static final int new_device_interest_tag_9 = 2131826634;
    public static final int new_follow_feed_comment_number = 2131826635;
    public static final int new_group_copied = 2131826636;
    public static final int new_group_create_time = 2131826637;
    public static final int new_group_data_submit_succeed = 2131826638;
    public static final int new_group_edit_data = 2131826639;
    public static final int new_group_edit_name = 2131826640;
    public static final int new_group_join_mode = 2131826641;
    public static final int new_group_join_mode_anyone = 2131826642;
    public static final int new_group_join_mode_verify = 2131826643;
    public static final int new_group_manage = 2131826644;
    public static final int new_group_not_admin_or_manage = 2131826645;
    public static final int new_group_num = 2131826646;
    public static final int new_group_owner = 2131826647;
    public static final int new_group_send_msg = 2131826648;
    public static final int new_group_share_msg_inner = 2131826649;
    public static final int new_group_share_msg_outside = 2131826650;
    public static final int new_message_unfollow_tip = 2131826651;
    public static final int new_password = 2131826652;
    public static final int new_smart_album_tips = 2131826653;
    public static final int new_user_reco_tag_change_title = 2131826654;
    public static final int new_user_reco_tag_done_title = 2131826655;
/**
 * Holds one int constant per name, listed in ascending string order of the names, with values that
 * rise strictly in the same order. Every field that has a literal initializer is a compile-time
 * constant, so other classes get the number copied into them at compile time. If a value changes
 * here, every class that reads it has to be recompiled or it keeps the old number. The class is
 * final, so no subclass can add fields under the same names.
 */
	/**
	 * The lowest value is 2131826656 and the highest is 2131827142. That span covers 487 numbers,
	 * but only 428 names appear, so 59 numbers in the range are unused. A name's value cannot be
	 * worked out from its position in the list.
	 */
	public static final int new_user_reco_tag_done_title_count = 2131826656;
	public static final int new_user_reco_tag_title = 2131826657;
	public static final int new_year = 2131826658;
	public static final int newfollow_you_may_like = 2131826659;
	public static final int news_add_share_photo_more_than_one = 2131826660;
	public static final int news_add_share_photo_one = 2131826661;
	public static final int news_feed_guide_btn_title = 2131826662;
	public static final int news_feed_guide_desc = 2131826663;
	public static final int news_feed_guide_title = 2131826664;
	public static final int news_feeds_followers_likes = 2131826665;
	public static final int news_moment_slide_menu_tips = 2131826666;
	public static final int news_new_watching_live = 2131826667;
	public static final int news_photo_hyper_tag_like_multi = 2131826668;
	public static final int news_photo_hyper_tag_like_single = 2131826669;
	public static final int news_photo_hyper_tag_like_title = 2131826670;
	public static final int news_photo_hyper_tag_watch_multi = 2131826671;
	public static final int news_setting_block_title = 2131826672;
	public static final int news_setting_followed_user = 2131826673;
	public static final int news_setting_item_all = 2131826674;
	public static final int news_setting_item_friend = 2131826675;
	public static final int news_setting_item_notallow = 2131826676;
	public static final int news_setting_item_scan = 2131826677;
	public static final int news_setting_item_self = 2131826678;
	public static final int news_setting_item_set = 2131826679;
	public static final int news_setting_max_count_tips = 2131826680;
	public static final int news_setting_self_dialog_content = 2131826681;
	public static final int news_setting_self_dialog_title = 2131826682;
	public static final int news_setting_self_tips = 2131826683;
	public static final int news_setting_tips = 2131826684;
	public static final int news_setting_title = 2131826685;
	public static final int next = 2131826686;
	public static final int next_search_column_details = 2131826687;
	public static final int next_step = 2131826688;
	public static final int nickname = 2131826689;
	public static final int nickname_hint = 2131826690;
	public static final int nickname_label = 2131826691;
	public static final int no = 2131826692;
	public static final int no_albums = 2131826693;
	public static final int no_article = 2131826694;
	public static final int no_blacklist = 2131826695;
	public static final int no_clap_you_share_live = 2131826696;
	public static final int no_clap_you_share_post = 2131826697;
	public static final int no_comment_tip = 2131826698;
	/**
	 * The value jumps from 2131826698 to 2131826700, so 2131826699 belongs to no name here. Adding
	 * 1 to a neighbour's value does not reliably give the next name's value.
	 */
	public static final int no_face_detected = 2131826700;
	public static final int no_friends = 2131826701;
	public static final int no_friends_on_live = 2131826702;
	public static final int no_gift = 2131826703;
	public static final int no_group_session = 2131826704;
	public static final int no_high_video_tip = 2131826705;
	public static final int no_image_found = 2131826706;
	public static final int no_lyrics = 2131826707;
	public static final int no_more_article = 2131826708;
	public static final int no_more_comment = 2131826709;
	public static final int no_more_content = 2131826710;
	/**
	 * 2131826711 to 2131826713 are not used between no_more_content and no_more_news. Lookups must
	 * use the named field, not a count from no_more_content.
	 */
	public static final int no_more_news = 2131826714;
	public static final int no_more_post = 2131826715;
	public static final int no_more_subcomment_list_hint = 2131826716;
	public static final int no_music_collected = 2131826717;
	public static final int no_network_available = 2131826719;
	public static final int no_network_label = 2131826720;
	public static final int no_new_version = 2131826721;
	public static final int no_photo_captured = 2131826722;
	public static final int no_photo_found = 2131826723;
	public static final int no_portfolio_found = 2131826724;
	public static final int no_seen_history = 2131826725;
	public static final int no_share_history = 2131826726;
	public static final int no_share_target = 2131826727;
	public static final int no_space = 2131826728;
	public static final int no_space_alert_cancel = 2131826729;
	public static final int no_space_alert_clean = 2131826730;
	public static final int no_space_alert_cleaning = 2131826731;
	public static final int no_space_alert_message_kuaishan = 2131826732;
	public static final int no_space_alert_message_publish = 2131826733;
	public static final int no_space_alert_title = 2131826734;
	public static final int no_space_alert_toast = 2131826735;
	public static final int no_space_upload_tip = 2131826736;
	public static final int no_user_selectable = 2131826737;
	public static final int no_video_found = 2131826738;
	public static final int no_viewed_you_share_live = 2131826739;
	public static final int no_viewed_you_share_post = 2131826740;
	public static final int no_wifi_download = 2131826741;
	public static final int nobody_like = 2131826742;
	public static final int none = 2131826743;
	public static final int none_follow = 2131826744;
	public static final int none_of_your_contacts_friends = 2131826745;
	public static final int nonuple_screen = 2131826746;
	public static final int normal_video_tab_name = 2131826747;
	public static final int not_accept = 2131826748;
	public static final int not_be_displayed_in_zanlist_when_success = 2131826749;
	public static final int not_find_content = 2131826750;
	public static final int not_first_login_agreement = 2131826751;
	public static final int not_login_post_guide = 2131826752;
	public static final int not_official_apk_dialog_cancel = 2131826753;
	public static final int not_official_apk_dialog_desc = 2131826754;
	public static final int not_official_apk_dialog_download = 2131826755;
	public static final int not_official_apk_dialog_title = 2131826756;
	public static final int not_often_visit_list_tip = 2131826757;
	public static final int not_often_visit_popup_tip = 2131826758;
	public static final int not_often_visit_user = 2131826759;
	public static final int not_often_visit_view = 2131826760;
	public static final int not_remind = 2131826761;
	public static final int not_seen_about_this_videos = 2131826762;
	public static final int not_show_dialog = 2131826763;
	public static final int not_store_raw_audio = 2131826764;
	public static final int not_suitable_public = 2131826765;
	public static final int nothing = 2131826767;
	public static final int notice = 2131826768;
	public static final int notice_char_limit = 2131826769;
	public static final int notice_disturb = 2131826770;
	public static final int notice_disturb_hint = 2131826771;
	/**
	 * Four values (2131826772 to 2131826775) are skipped between notice_disturb_hint and
	 * notice_network_disconnected.
	 */
	public static final int notice_network_disconnected = 2131826776;
	public static final int notice_not_disturb = 2131826777;
	public static final int notice_not_disturb_hint = 2131826778;
	public static final int notice_notify_tip = 2131826779;
	/**
	 * Four values (2131826780 to 2131826783) are skipped before this pair. The title value is one
	 * above the text value only because the two names sort next to each other.
	 */
	public static final int notification_text_download_vpn_service = 2131826784;
	public static final int notification_title_download_vpn_service = 2131826785;
	public static final int notify_all = 2131826786;
	public static final int now_start_shoot_title = 2131826787;
	public static final int num_day = 2131826788;
	public static final int num_day_with_suffix = 2131826789;
	public static final int num_days = 2131826790;
	public static final int num_days_with_suffix = 2131826791;
	/**
	 * The day group takes 2131826788 to 2131826791, but the hour group starts at 2131826794, not
	 * 2131826792. So hour = day + 4 does not hold across the two groups. Inside each group, the
	 * singular, plural and suffixed forms do sit at consecutive values.
	 */
	public static final int num_hour = 2131826794;
	public static final int num_hour_with_suffix = 2131826795;
	public static final int num_hours = 2131826796;
	public static final int num_hours_with_suffix = 2131826797;
	public static final int num_minute = 2131826798;
	public static final int num_minute_with_suffix = 2131826799;
	public static final int num_minutes = 2131826800;
	public static final int num_minutes_short = 2131826801;
	/**
	 * num_minutes_short sorts between num_minutes and num_minutes_with_suffix, so the minute group
	 * has five entries while day, hour, month and year have four. Offsets that work for one group
	 * are wrong for the minute group.
	 */
	public static final int num_minutes_with_suffix = 2131826802;
	public static final int num_month = 2131826803;
	public static final int num_month_with_suffix = 2131826804;
	public static final int num_months = 2131826805;
	public static final int num_months_with_suffix = 2131826806;
	public static final int num_people = 2131826807;
	/**
	 * The second group has only num_second and num_seconds, with no suffixed forms. Code that
	 * builds a suffixed id for every unit has nothing to point at for seconds.
	 */
	public static final int num_second = 2131826808;
	public static final int num_seconds = 2131826809;
	public static final int num_year = 2131826810;
	public static final int num_year_with_suffix = 2131826811;
	public static final int num_years = 2131826812;
	public static final int num_years_with_suffix = 2131826813;
	/**
	 * The number_* names sort as text, not as numbers. That gives the order 1, 10, 1314, 188, 30,
	 * 520, 66, and the values follow that text order. number_188 is above number_1314 even though
	 * 188 is less than 1314.
	 */
	public static final int number_1 = 2131826814;
	public static final int number_10 = 2131826815;
	public static final int number_1314 = 2131826816;
	public static final int number_188 = 2131826817;
	public static final int number_30 = 2131826818;
	public static final int number_520 = 2131826819;
	public static final int number_66 = 2131826820;
	/**
	 * number_other sorts after the digit suffixes because letters come after digits in the
	 * character order, so it gets the highest value of the group.
	 */
	public static final int number_other = 2131826821;
	public static final int oem_need_update = 2131826822;
	public static final int oem_update_now = 2131826823;
	public static final int oem_update_tips = 2131826824;
	public static final int offline_notification_link_disconnect = 2131826825;
	public static final int ok = 2131826826;
	public static final int ok_for_delete = 2131826827;
	public static final int ok_for_leave = 2131826828;
	public static final int ok_for_logout = 2131826829;
	/**
	 * 2131826830 is not used between ok_for_logout and on_popular.
	 */
	public static final int on_popular = 2131826831;
	public static final int once_click_login = 2131826832;
	public static final int one_comment_can_pinned = 2131826833;
	public static final int one_key_login_protocol = 2131826834;
	public static final int one_key_login_protocol_once_logined = 2131826835;
	public static final int one_ks_coin_drawing_gift_not_support = 2131826836;
	public static final int online_music_library = 2131826837;
	public static final int only_author_friends_comment = 2131826838;
	public static final int only_friends_comment = 2131826839;
	public static final int only_friends_comment_new = 2131826840;
	public static final int only_friends_visible = 2131826841;
	public static final int only_show_follow_eachother = 2131826842;
	public static final int only_visible_to_fans = 2131826843;
	public static final int open = 2131826844;
	public static final int open_account_protect = 2131826845;
	public static final int open_account_protect_tip = 2131826846;
	public static final int open_account_security_for_property = 2131826847;
	public static final int open_all_permissions = 2131826848;
	public static final int open_anchor_red_packet = 2131826849;
	public static final int open_coupon_red_packet_success_tip = 2131826850;
	public static final int open_decoder = 2131826851;
	public static final int open_input = 2131826852;
	public static final int open_location_service_message = 2131826853;
	public static final int open_permission_record_slogan = 2131826854;
	public static final int open_push_get_active = 2131826855;
	public static final int open_push_get_live_notify = 2131826856;
	public static final int open_push_get_notify = 2131826857;
	public static final int open_self_red_packet = 2131826858;
	public static final int open_your_red_packet = 2131826859;
	public static final int operation_failed = 2131826860;
	public static final int order = 2131826861;
	public static final int order_number = 2131826862;
	public static final int origin_music_choose_type = 2131826863;
	public static final int origin_music_choose_type_alert = 2131826864;
	public static final int origin_music_edit_cover = 2131826865;
	public static final int origin_music_genre_alert = 2131826866;
	public static final int origin_music_genre_title = 2131826867;
	public static final int origin_music_info_title = 2131826868;
	public static final int origin_music_lyric_file_upload = 2131826869;
	public static final int origin_music_lyric_upload_alert = 2131826870;
	public static final int origin_music_lyrics_upload_prompt = 2131826871;
	public static final int origin_music_name_alert = 2131826872;
	public static final int origin_music_name_max_alert = 2131826873;
	public static final int origin_music_no_lyric_for_not_pass = 2131826874;
	public static final int origin_music_no_lyric_for_verifying = 2131826875;
	public static final int origin_music_please_choose_one = 2131826876;
	public static final int origin_music_set_cover_alert = 2131826877;
	public static final int origin_music_upload_last_confirm = 2131826878;
	public static final int origin_photo = 2131826879;
	public static final int original = 2131826880;
	public static final int original_music_audit_status_in_progress = 2131826881;
	public static final int original_music_audit_status_passed = 2131826882;
	public static final int original_music_audit_status_pending = 2131826883;
	public static final int original_music_audit_status_reject = 2131826884;
	public static final int original_sound = 2131826885;
	public static final int original_work = 2131826886;
	public static final int other_people_you_may_like = 2131826887;
	public static final int other_recharge_amount = 2131826888;
	public static final int over_duration_multi_clipping_tips_exp = 2131826889;
	public static final int paid_question_entry = 2131826891;
	public static final int paid_question_tip = 2131826892;
	public static final int paid_video_check_toast = 2131826893;
	public static final int panel_ktv_record = 2131826894;
	public static final int panel_use_magic_face = 2131826895;
	public static final int panel_use_music = 2131826896;
	public static final int panel_use_sound_track = 2131826897;
	public static final int password = 2131826898;
	public static final int password_continue = 2131826899;
	public static final int password_modify = 2131826900;
	public static final int password_simple_prompt = 2131826901;
	public static final int password_toggle_content_description = 2131826902;
	public static final int path_password_eye = 2131826903;
	public static final int path_password_eye_mask_strike_through = 2131826904;
	public static final int path_password_eye_mask_visible = 2131826905;
	public static final int path_password_strike_through = 2131826906;
	public static final int pay_course_can_not_play_slide = 2131826907;
	public static final int pay_course_loading = 2131826908;
	public static final int pay_course_replay = 2131826909;
	public static final int pay_preparing = 2131826910;
	public static final int pay_query_order_status = 2131826911;
	public static final int pendant_task_status = 2131826912;
	public static final int people_you_followed = 2131826913;
	public static final int people_you_may_interest = 2131826914;
	/**
	 * The largest gap in the table falls here: 2131826915 to 2131826937, 23 values, lie between
	 * people_you_may_interest and person_to_seeking_explain.
	 */
	public static final int person_to_seeking_explain = 2131826938;
	public static final int personality_push_management = 2131826939;
	public static final int phone_empty_prompt = 2131826940;
	public static final int phone_hint = 2131826941;
	public static final int phone_number = 2131826942;
	public static final int phone_one_key_bind_change_phone_text = 2131826943;
	public static final int phone_one_key_bind_failure = 2131826944;
	public static final int phone_one_key_bind_failure_text = 2131826945;
	/**
	 * The _2 suffix makes this a separate name with its own value, one above
	 * phone_one_key_bind_failure_text, and not a variant of that text's value.
	 */
	public static final int phone_one_key_bind_failure_text_2 = 2131826946;
	public static final int phone_one_key_bind_mobile_service_text = 2131826947;
	public static final int phone_one_key_bind_network_error = 2131826948;
	public static final int phone_one_key_bind_privacy_protocol_text = 2131826949;
	public static final int phone_one_key_bind_protocol = 2131826950;
	public static final int phone_one_key_bind_success = 2131826951;
	public static final int phone_one_key_bind_telecom_service_text = 2131826952;
	public static final int phone_one_key_bind_text = 2131826953;
	public static final int phone_one_key_bind_tip_text = 2131826954;
	public static final int phone_one_key_bind_unicome_service_text = 2131826955;
	public static final int phone_one_key_bind_user_protocol_text = 2131826956;
	public static final int phone_one_key_bind_verify_text = 2131826957;
	public static final int phone_one_key_login_error = 2131826958;
	public static final int photo = 2131826959;
	public static final int photo_ad_download_center_bubble_hint = 2131826960;
	public static final int photo_ad_download_center_continue_button_title = 2131826961;
	public static final int photo_ad_download_center_delete_button_title = 2131826962;
	public static final int photo_ad_download_center_delete_cancel_button_title = 2131826963;
	public static final int photo_ad_download_center_delete_confirm_button_title = 2131826964;
	public static final int photo_ad_download_center_delete_dialog_message = 2131826965;
	public static final int photo_ad_download_center_download_history_subtitle = 2131826966;
	public static final int photo_ad_download_center_h5_game_subtitle = 2131826967;
	public static final int photo_ad_download_center_install_button_title = 2131826968;
	public static final int photo_ad_download_center_installing_button_title = 2131826969;
	public static final int photo_ad_download_center_open_button_title = 2131826970;
	public static final int photo_ad_download_center_pause_button_title = 2131826971;
	public static final int photo_ad_download_center_retry = 2131826972;
	public static final int photo_ad_download_center_title = 2131826973;
	public static final int photo_ad_download_center_toast = 2131826974;
	public static final int photo_ad_fanstop_promote = 2131826975;
	public static final int photo_ad_fanstop_promote_this = 2131826976;
	public static final int photo_aggregate_more_posts = 2131826977;
	public static final int photo_aggregate_to_profile_gesture_guide = 2131826978;
	public static final int photo_allow_reward = 2131826979;
	public static final int photo_detail = 2131826980;
	public static final int photo_detail_like_prefix = 2131826981;
	public static final int photo_detail_like_suffix_new = 2131826982;
	public static final int photo_detail_like_user_count = 2131826983;
	public static final int photo_detail_view_rank = 2131826984;
	/**
	 * 2131826985 and 2131826986 are unused between photo_detail_view_rank and
	 * photo_download_title.
	 */
	public static final int photo_download_title = 2131826987;
	public static final int photo_filter = 2131826988;
	public static final int photo_magic_tag_invisible = 2131826989;
	public static final int photo_magic_tag_visible = 2131826990;
	public static final int photo_not_allow_reward = 2131826991;
	public static final int photo_play_continue = 2131826992;
	public static final int photo_posted_go_to_profile = 2131826993;
	public static final int photo_preview = 2131826994;
	public static final int photo_recommend = 2131826995;
	public static final int photo_reduce_by_unlike_live = 2131826996;
	public static final int photo_reduce_by_unlike_tag = 2131826997;
	public static final int photo_reduce_no_interesing = 2131826998;
	public static final int photo_reduce_opt_single_reason_selected = 2131826999;
	public static final int photo_reduce_reason_dont_like_cover = 2131827000;
	public static final int photo_reduce_reason_dont_like_feature = 2131827001;
	public static final int photo_reduce_reason_dont_like_user = 2131827002;
	public static final int photo_reduce_reason_have_seen_similar = 2131827003;
	public static final int photo_reduce_reason_long_click_tip = 2131827004;
	public static final int photo_reduce_reason_not_belong_channel = 2131827005;
	public static final int photo_reduce_reason_poor_quality = 2131827006;
	public static final int photo_reduce_reason_prompt = 2131827007;
	public static final int photo_reduce_reason_uncomfortable = 2131827008;
	public static final int photo_reedit_text = 2131827009;
	public static final int photo_reward_count = 2131827010;
	public static final int photo_reward_num = 2131827011;
	public static final int photo_share_not_found = 2131827012;
	public static final int photo_share_title = 2131827013;
	public static final int photo_tip = 2131827014;
	public static final int photo_upload_failed_message = 2131827015;
	public static final int photo_upload_failed_title = 2131827016;
	public static final int photo_upload_title = 2131827017;
	public static final int photo_visible_friends = 2131827018;
	public static final int photo_works = 2131827019;
	public static final int photograph = 2131827020;
	public static final int photography_recording_rights = 2131827021;
	public static final int photos = 2131827022;
	/**
	 * Eight values, 2131827023 to 2131827030, are skipped between photos and
	 * picture_share_friends.
	 */
	public static final int picture_share_friends = 2131827031;
	public static final int picture_share_qrcode_tips = 2131827032;
	public static final int play_end_ad_close_tips = 2131827033;
	public static final int play_end_ad_forbidden_close_tip = 2131827034;
	public static final int play_end_ad_recommend_description = 2131827035;
	public static final int play_end_ad_with_name_tips = 2131827036;
	public static final int play_end_caption_tag = 2131827037;
	public static final int play_next_after_second = 2131827038;
	/**
	 * 2131827039 to 2131827042 are unused between play_next_after_second and player_config_info.
	 */
	public static final int player_config_info = 2131827043;
	public static final int plc_downloading = 2131827044;
	public static final int plc_open_app = 2131827045;
	public static final int plc_pause_download = 2131827046;
	/**
	 * 2131827047 is unused between plc_pause_download and please_choose_recharge_amount.
	 */
	public static final int please_choose_recharge_amount = 2131827048;
	public static final int please_choose_recharge_method = 2131827049;
	public static final int please_enter_post_name = 2131827050;
	public static final int please_input = 2131827051;
	public static final int please_install_alipay = 2131827052;
	public static final int please_install_wechat = 2131827053;
	public static final int please_select_gender = 2131827054;
	public static final int pm_photo_news_sub_title = 2131827055;
	public static final int pm_photo_news_title = 2131827056;
	public static final int pocket_detail_desc = 2131827057;
	public static final int poi_click_map_roaming = 2131827058;
	public static final int poi_click_unfold_more_works = 2131827059;
	public static final int poi_detail_rank_title = 2131827060;
	public static final int poi_hotspot_outofdate = 2131827061;
	public static final int poi_more_nearby_works = 2131827062;
	/**
	 * 2131827063 is skipped between poi_more_nearby_works and poi_recommend_nearby_pois.
	 */
	public static final int poi_recommend_nearby_pois = 2131827064;
	public static final int poi_visited_count = 2131827065;
	public static final int pointer_sandeago_desc = 2131827066;
	public static final int pointer_sandeago_succeed = 2131827067;
	public static final int popular_pv = 2131827068;
	public static final int portfolio = 2131827069;
	public static final int post_coin_task_tips_title = 2131827070;
	public static final int post_directly_tip = 2131827071;
	public static final int post_entrance_follow_shoot = 2131827072;
	public static final int post_entrance_ktv_chorus = 2131827073;
	public static final int post_entrance_ktv_record = 2131827074;
	public static final int post_entrance_same_frame = 2131827075;
	public static final int post_entrance_use_magic_face = 2131827076;
	public static final int post_entrance_use_music = 2131827077;
	public static final int post_entrance_use_sound_track = 2131827078;
	public static final int post_error_account;
	public static final int post_error_deleted;
	public static final int post_error_file_too_large;
	public static final int post_error_maximum_limit;
	public static final int post_error_need_activate;
	public static final int post_error_need_unblock;
	public static final int post_error_no_space = 2131827085;
	public static final int post_error_violated_standards;
	public static final int post_feed_fail = 2131827087;
	public static final int post_feed_success = 2131827088;
	public static final int post_first_work = 2131827089;
	public static final int post_full_video = 2131827090;
	public static final int post_full_video_low_resolution = 2131827091;
	public static final int post_hotspot_tips_message = 2131827092;
	public static final int post_hotspot_tips_title = 2131827093;
	public static final int post_merchant_name = 2131827094;
	public static final int post_share_bubble = 2131827095;
	public static final int post_share_qq_toast = 2131827096;
	public static final int post_share_title = 2131827097;
	public static final int post_share_wechat_toast = 2131827098;
	public static final int post_share_weibo_toast = 2131827099;
	public static final int post_tag_at_most = 2131827100;
	public static final int post_textinput_placeholder_tip = 2131827101;
	public static final int posts = 2131827102;
	public static final int pre_first_frame_decode = 2131827103;
	public static final int pre_load_finish = 2131827104;
	public static final int prepare = 2131827105;
	public static final int press_to_record = 2131827106;
	public static final int prettify = 2131827107;
	public static final int prettify_blonde_item_text = 2131827108;
	public static final int prettify_bright_bubble_button = 2131827109;
	public static final int prettify_bright_bubble_text = 2131827110;
	public static final int prettify_clarity_item_text = 2131827111;
	public static final int prettify_ruddy_item_text = 2131827112;
	public static final int prettify_stereoscopic_item_text = 2131827113;
	public static final int prettify_unsupported = 2131827114;
	public static final int prevent_addiction_title = 2131827115;
	public static final int prevent_from_losing_videos_message = 2131827116;
	public static final int prevent_from_losing_videos_title = 2131827117;
	public static final int preview = 2131827118;
	/**
	 * 2131827119 and 2131827120 are unused between preview and privacy_contact_permission_message.
	 */
	public static final int privacy_contact_permission_message = 2131827121;
	public static final int privacy_network_read_tip = 2131827122;
	public static final int privacy_not_allow_find_me_by_mobile = 2131827123;
	public static final int privacy_not_allow_find_me_by_mobile_tips = 2131827124;
	public static final int privacy_not_share_livefragment = 2131827125;
	public static final int privacy_not_share_livefragment_tip = 2131827126;
	public static final int privacy_not_show_collect = 2131827127;
	public static final int privacy_policy_agree_continue = 2131827128;
	public static final int privacy_policy_check_protocol = 2131827129;
	public static final int privacy_policy_content = 2131827130;
	public static final int privacy_policy_disagree = 2131827131;
	public static final int privacy_policy_disagree_2 = 2131827132;
	public static final int privacy_policy_exit_app = 2131827133;
	public static final int privacy_policy_fourth_title = 2131827134;
	public static final int privacy_policy_not_accept_notice = 2131827135;
	public static final int privacy_policy_second_content = 2131827136;
	public static final int privacy_policy_second_title = 2131827137;
	public static final int privacy_policy_third_title = 2131827138;
	public static final int privacy_policy_worry = 2131827139;
	public static final int privacy_prepipeline_tip = 2131827140;
	public static final int privacy_prepipeline_upload = 2131827141;
	/**
	 * This is the highest value in the table. It is 15656505 below Integer.MAX_VALUE (2147483647),
	 * so every value fits in an int and stays positive. Any code that adds an offset of more than
	 * 15656505 to a value here would overflow into negative numbers.
	 */
	public static final int privacy_setting = 2131827142;
/**
 * String resource identifiers.
 */
    /**
     * Each field here is a constant variable, since it is static, final and set from a literal.
     * The compiler copies its value into every class that reads it, so changing a number here
     * reaches callers only once they are recompiled. Because they are constant expressions, the
     * fields can also be used as switch case labels and annotation arguments.
     */
    public static final int remind_me_later = 2131827643;
    public static final int reminder = 2131827644;
    public static final int reminder_push_guide_message_tips = 2131827645;
    public static final int reminder_push_guide_news_tips = 2131827646;
    public static final int reminder_push_guide_notice_tips = 2131827647;
    public static final int remove = 2131827648;
    /**
     * The numbering is not contiguous. remove is 2131827648 and remove_confirm is 2131827652, four
     * apart, so no id may be computed by adding an offset to a neighbouring field. Each one has to
     * be named directly.
     */
    public static final int remove_confirm = 2131827652;
    public static final int remove_fail = 2131827653;
    public static final int remove_finish = 2131827654;
    public static final int remove_follower = 2131827655;
    public static final int remove_follower_ask = 2131827656;
    public static final int remove_follower_confirm = 2131827657;
    public static final int remove_follower_prompt = 2131827658;
    public static final int remove_group_admin = 2131827659;
    public static final int remove_message_prompt = 2131827660;
    public static final int remove_post = 2131827661;
    public static final int renren_bind_reason = 2131827662;
    public static final int reopen_count = 2131827663;
    public static final int replace_pinned_comment = 2131827664;
    public static final int replace_top_comment = 2131827665;
    public static final int replay = 2131827666;
    public static final int reply = 2131827667;
    public static final int reply_comment_success = 2131827668;
    /**
     * This is another gap: reply_comment_success is 2131827668 and reply_to is 2131827670. Nothing
     * in this class uses the skipped value 2131827669, so treating it as one of these ids would
     * match no field.
     */
    public static final int reply_to = 2131827670;
    public static final int report = 2131827671;
    public static final int report_account_information = 2131827672;
    public static final int report_cause_porn = 2131827673;
    public static final int report_chat_group = 2131827674;
    public static final int report_comment = 2131827675;
    public static final int report_comments = 2131827676;
    public static final int report_guide_tips = 2131827677;
    /**
     * report_item_title_15 and report_item_title_20 are two independent ids whose values differ by
     * one. The numeric suffix in the name has no arithmetic link to the value.
     */
    public static final int report_item_title_15 = 2131827678;
    public static final int report_item_title_20 = 2131827679;
    public static final int report_live = 2131827680;
    public static final int report_message = 2131827681;
    public static final int report_moment = 2131827682;
    public static final int report_works = 2131827683;
    public static final int request_camera_permission_message = 2131827684;
    public static final int request_client_exception = 2131827685;
    public static final int request_external_storage_permission_message = 2131827686;
    public static final int request_failed = 2131827687;
    public static final int request_location_permission_message = 2131827688;
    public static final int request_location_permission_title = 2131827689;
    public static final int request_read_contacts_permission_message = 2131827690;
    public static final int request_read_phone_state_permission_message = 2131827691;
    public static final int request_record_audio_permission_message = 2131827692;
    public static final int resend = 2131827693;
    public static final int reset_childlock_pwd_with_bind_phone = 2131827694;
    public static final int reset_childlock_pwd_without_bind_phone = 2131827695;
    public static final int reset_psd_by_email = 2131827696;
    public static final int reset_psd_by_phone = 2131827697;
    public static final int reset_pwd = 2131827698;
    public static final int reset_pwd_choose_account_title = 2131827699;
    public static final int reset_pwd_title = 2131827700;
    public static final int restore = 2131827701;
    public static final int retrieve_email_success_prompt = 2131827702;
    public static final int retrieve_success_prompt = 2131827703;
    public static final int retry = 2131827704;
    public static final int return_to_preview_page;
    public static final int reveal_world_after_login = 2131827706;
    public static final int reverberation_with_headset_hint = 2131827707;
    public static final int reverse_left = 2131827708;
    public static final int reverse_order = 2131827709;
    public static final int reverse_right = 2131827710;
    public static final int review = 2131827711;
    public static final int reward_bubble_text = 2131827712;
    public static final int reward_custom_balance = 2131827713;
    public static final int reward_custom_input_placeholder = 2131827714;
    public static final int reward_custom_rate_tip = 2131827715;
    public static final int reward_exchange_coin = 2131827716;
    /**
     * reward_her and reward_him are separate ids. Choosing between them happens wherever they are
     * read, not here.
     */
    public static final int reward_her = 2131827717;
    public static final int reward_him = 2131827718;
    public static final int reward_max_chicken_hint = 2131827719;
    public static final int reward_min_chicken_hint = 2131827720;
    public static final int reward_panel_btn = 2131827721;
    public static final int reward_panel_text = 2131827722;
    public static final int reward_photo_success = 2131827723;
    public static final int reward_rule = 2131827724;
    public static final int reward_usersetting_explain = 2131827725;
    public static final int reward_usersetting_text = 2131827726;
    public static final int reward_you_some_koins = 2131827727;
    public static final int rewards_list_title = 2131827728;
    public static final int rfollow_none_wifi_tips = 2131827729;
    public static final int rightbaritem_setting_alias = 2131827730;
    public static final int roam_search_add_poi_tips = 2131827731;
    public static final int roam_search_current_location = 2131827732;
    public static final int roam_search_hot_poi = 2131827733;
    public static final int roam_search_map_select_poi = 2131827734;
    public static final int roam_search_map_select_samecity_toast = 2131827735;
    public static final int roam_search_placeholder_text = 2131827736;
    public static final int roam_search_poi_edit = 2131827737;
    public static final int roam_search_poi_edit_done = 2131827738;
    public static final int roam_search_recent_poi = 2131827739;
    public static final int roam_search_select_poi_done = 2131827740;
    /**
     * The value jumps from 2131827740 to 2131827742 where the names move from the roam_search
     * group to the s_ group. The same rule applies as above: neighbours in the list are not
     * neighbours by one in value.
     */
    public static final int s_billions = 2131827742;
    public static final int s_comments = 2131827743;
    public static final int s_photo = 2131827744;
    public static final int same_city_guide_roaming_world = 2131827745;
    public static final int same_follow_title = 2131827746;
    public static final int same_frame_device_not_support = 2131827747;
    public static final int same_frame_feed_origin_not_exist = 2131827748;
    public static final int same_frame_left_screen = 2131827749;
    public static final int same_frame_lower_screen = 2131827750;
    public static final int same_frame_origin_sound_tip = 2131827751;
    public static final int same_frame_picture_in_picture = 2131827752;
    public static final int same_frame_place_holder_tab_name = 2131827753;
    public static final int same_frame_right_screen = 2131827754;
    public static final int same_frame_together_label = 2131827755;
    public static final int same_frame_upper_screen = 2131827756;
    public static final int same_frame_with_person = 2131827757;
    public static final int same_frame_with_yourself = 2131827758;
    public static final int sameframe_origin = 2131827759;
    public static final int sameframe_tag_title = 2131827760;
    public static final int sandeabiz_start_error_price_over_flow = 2131827761;
    public static final int sandeabiz_start_error_price_too_small = 2131827762;
    public static final int sandeago = 2131827763;
    public static final int sandeago_category_list_title = 2131827764;
    public static final int sandeago_chatroom_start_tip = 2131827765;
    public static final int sandeago_close = 2131827766;
    public static final int sandeago_close_sell = 2131827767;
    public static final int sandeago_close_tips = 2131827768;
    public static final int sandeago_commodity = 2131827769;
    public static final int sandeago_commodity_num = 2131827770;
    public static final int sandeago_create = 2131827771;
    public static final int sandeago_current_stock = 2131827772;
    public static final int sandeago_manager = 2131827773;
    public static final int sandeago_max_limit_tips = 2131827774;
    public static final int sandeago_merchant_price = 2131827775;
    public static final int sandeago_merchant_sku_code = 2131827776;
    public static final int sandeago_merchant_stock = 2131827777;
    public static final int sandeago_merchant_title = 2131827778;
    public static final int sandeago_mode_off = 2131827779;
    public static final int sandeago_mode_on = 2131827780;
    public static final int sandeago_purchase_now = 2131827781;
    public static final int sandeago_required = 2131827782;
    public static final int sandeago_sell_num = 2131827783;
    public static final int sandeago_sku_input_placeholder = 2131827784;
    public static final int sandeago_start = 2131827785;
    public static final int sandeago_start_error_illegal_character = 2131827786;
    public static final int sandeago_start_error_price_over_flow = 2131827787;
    public static final int sandeago_start_error_price_too_small = 2131827788;
    public static final int sandeago_start_error_stock_exceed_limit = 2131827789;
    public static final int sandeago_start_error_title_tips = 2131827790;
    public static final int sandeago_start_select_category = 2131827791;
    public static final int sandeago_started = 2131827792;
    public static final int sandeago_starting = 2131827793;
    public static final int sandeago_stop = 2131827794;
    public static final int sandeago_stop_alert = 2131827795;
    public static final int sandeago_stop_confirm = 2131827796;
    public static final int sandeago_stopped = 2131827797;
    public static final int sandeago_stopping = 2131827798;
    public static final int sandeago_to_sandeapy_alert = 2131827799;
    public static final int sandeago_total_stock = 2131827800;
    public static final int sandeapy_abnormal_end = 2131827801;
    public static final int sandeapy_anchor_entrance = 2131827802;
    public static final int sandeapy_beat_in_progress = 2131827803;
    public static final int sandeapy_bid = 2131827804;
    public static final int sandeapy_bid_history = 2131827805;
    public static final int sandeapy_bid_success = 2131827806;
    public static final int sandeapy_bidder_counter = 2131827807;
    public static final int sandeapy_bidding = 2131827808;
    public static final int sandeapy_biddinglist_empty = 2131827809;
    public static final int sandeapy_cancel_deal = 2131827810;
    public static final int sandeapy_chatroom_start_tip = 2131827811;
    public static final int sandeapy_commodity = 2131827812;
    public static final int sandeapy_end_waiting_payment = 2131827813;
    public static final int sandeapy_ended = 2131827814;
    public static final int sandeapy_first_bid_tips = 2131827815;
    public static final int sandeapy_highest_bid = 2131827816;
    public static final int sandeapy_highest_price_label = 2131827817;
    public static final int sandeapy_make_deal = 2131827818;
    public static final int sandeapy_max_price_limit_tips = 2131827819;
    public static final int sandeapy_merchant_gift_input = 2131827820;
    public static final int sandeapy_merchant_gift_input_placeholder = 2131827821;
    public static final int sandeapy_merchant_price = 2131827822;
    public static final int sandeapy_merchant_price_placeholder = 2131827823;
    public static final int sandeapy_mode_off = 2131827824;
    public static final int sandeapy_mode_on = 2131827825;
    public static final int sandeapy_mode_on_tip = 2131827826;
    public static final int sandeapy_onging_total_number = 2131827827;
    /**
     * The count in this name is part of the identifier only. No field here holds or enforces a
     * limit of twenty.
     */
    public static final int sandeapy_only_show_twenty_bidders = 2131827828;
    public static final int sandeapy_prices_reached_limit_tips = 2131827829;
    public static final int sandeapy_select_deal = 2131827830;
    public static final int sandeapy_select_sandeapy_gift_ticket = 2131827831;
    public static final int sandeapy_sku_input_placeholder = 2131827832;
    public static final int sandeapy_start_error_price_too_small = 2131827833;
    public static final int sandeapy_start_fail = 2131827834;
    public static final int sandeapy_started = 2131827835;
    public static final int sandeapy_stop_alert = 2131827836;
    public static final int sandeapy_sure_to_cancel_deal = 2131827837;
    public static final int sandeapy_sure_to_make_deal_with_user = 2131827838;
    public static final int sandeapy_to_buy = 2131827839;
    public static final int sandeapy_to_pay = 2131827840;
    public static final int sandeapy_to_sandeago_alert = 2131827841;
    public static final int sandeapy_view_detail = 2131827842;
    public static final int sandeapy_waiting_payment = 2131827843;
    public static final int sandepy_on_bidding = 2131827844;
    public static final int save = 2131827845;
    public static final int save_after_download = 2131827846;
    public static final int save_and_exit;
    public static final int save_draft_and_exit = 2131827848;
    public static final int save_draft_and_view = 2131827849;
    public static final int save_draft_help_toast_text = 2131827850;
    public static final int save_fail = 2131827851;
    public static final int save_feed_space_tip = 2131827852;
    public static final int save_image = 2131827853;
    public static final int save_local = 2131827854;
    public static final int save_local_tip = 2131827855;
    public static final int save_prompt_toast = 2131827856;
    public static final int save_qrcode_to_album = 2131827857;
    public static final int save_success = 2131827858;
    public static final int save_to_album = 2131827859;
    public static final int saved_in_album = 2131827861;
    public static final int saved_to_album = 2131827862;
    public static final int saved_to_draft_toast = 2131827863;
    public static final int saved_to_portfolio = 2131827864;
    public static final int saving = 2131827865;
    public static final int say_something = 2131827866;
    public static final int scan_qrcode_fail = 2131827867;
    public static final int score = 2131827869;
    public static final int screencast = 2131827870;
    public static final int screencast_connect_failed = 2131827871;
    public static final int screencast_device_not_found = 2131827872;
    public static final int screencast_searching_device = 2131827873;
    public static final int screenshot_feedback = 2131827874;
    public static final int screenshot_share_quiet_toast = 2131827875;
    public static final int sd_video = 2131827877;
    public static final int seach_qq_subtitle = 2131827878;
    public static final int search = 2131827879;
    public static final int search_aggregation = 2131827880;
    public static final int search_alias_label = 2131827881;
    /**
     * This field follows search_alias_label (2131827881) at 2131827886, skipping four values.
     * Later gaps inside the search group, such as 2131827943 to 2131827946, follow the same
     * pattern.
     */
    public static final int search_content_empty_tips = 2131827886;
    public static final int search_copy_text = 2131827887;
    public static final int search_copy_text_fail = 2131827888;
    public static final int search_copy_text_success = 2131827889;
    public static final int search_education_context_type = 2131827890;
    public static final int search_education_no_content = 2131827891;
    public static final int search_education_select_grade = 2131827892;
    public static final int search_education_sort = 2131827893;
    public static final int search_education_station_quit_tips = 2131827894;
    /**
     * search_education_station_quit_tips and this _v5 variant are distinct ids with adjacent
     * values. This class does not choose between them, so a caller switching from one to the other
     * must change the field it reads.
     */
    public static final int search_education_station_quit_tips_v5 = 2131827895;
    public static final int search_education_text_grade = 2131827896;
    public static final int search_education_text_subject = 2131827897;
    public static final int search_feed_is_satisfied = 2131827899;
    public static final int search_feed_satisfaction_confirm_tip = 2131827900;
    public static final int search_fold_up = 2131827901;
    public static final int search_from_acfun = 2131827902;
    public static final int search_gif_network_error = 2131827903;
    public static final int search_gif_no_result = 2131827904;
    public static final int search_group_detail_title = 2131827905;
    public static final int search_history = 2131827906;
    public static final int search_history_delete_all = 2131827907;
    public static final int search_history_delete_confirm = 2131827908;
    public static final int search_hot_billboard = 2131827909;
    public static final int search_hot_ranking = 2131827910;
    public static final int search_hot_refresh_tips = 2131827911;
    public static final int search_input_empty_tip = 2131827912;
    public static final int search_kwai_education_station = 2131827913;
    public static final int search_label_you_may_interested = 2131827914;
    public static final int search_live_sellers = 2131827915;
    public static final int search_long_touch_feedback = 2131827916;
    public static final int search_menu_title = 2131827917;
    public static final int search_module_error_tip = 2131827918;
    public static final int search_more_billboard = 2131827919;
    public static final int search_music = 2131827920;
    public static final int search_new = 2131827921;
    public static final int search_no_result_reco_content = 2131827922;
    public static final int search_no_result_reco_group = 2131827923;
    public static final int search_no_result_reco_live = 2131827924;
    public static final int search_no_result_reco_music = 2131827925;
    public static final int search_no_result_reco_photo = 2131827926;
    public static final int search_no_result_reco_topic = 2131827927;
    public static final int search_no_result_reco_user = 2131827928;
    public static final int search_placeholder = 2131827929;
    public static final int search_pymk_rec_title = 2131827930;
    public static final int search_recommend_hot_tags = 2131827931;
    public static final int search_region = 2131827933;
    public static final int search_relative_music = 2131827934;
    /**
     * The misspelling in this name is part of the identifier. Renaming the field would break every
     * reference to it, while its value would stay the same.
     */
    public static final int search_result_emtpy_tips = 2131827938;
    public static final int search_result_fans_count = 2131827939;
    public static final int search_result_more_users = 2131827942;
    public static final int search_result_post_count = 2131827943;
    public static final int search_scan = 2131827946;
    public static final int search_scan_qr_code = 2131827947;
    public static final int search_seen_bubble_tip = 2131827948;
    public static final int search_seen_disable = 2131827949;
    public static final int search_seen_disable_tip = 2131827950;
    public static final int search_seen_open_button_tip = 2131827951;
    public static final int search_sina_subtitle = 2131827952;
    public static final int search_slide_see_more = 2131827953;
    public static final int search_tab_group = 2131827954;
    public static final int search_tab_music = 2131827955;
    public static final int search_tips_peolple_search_others = 2131827956;
    public static final int search_title_find = 2131827957;
    public static final int search_title_recommend_user = 2131827958;
    public static final int search_title_view_all_hot_list = 2131827959;
    public static final int search_title_you_want_search = 2131827960;
    public static final int search_topic_rank_heat = 2131827961;
    public static final int search_topic_rank_title = 2131827962;
    public static final int search_trending_query = 2131827963;
    public static final int search_user_tab_expand_more = 2131827964;
    public static final int search_vertical_placeholder_live = 2131827966;
    public static final int search_voice_no_identify = 2131827967;
    public static final int search_voice_no_voice = 2131827968;
    public static final int search_voice_recording = 2131827969;
    public static final int search_want_see = 2131827970;
    public static final int search_want_seen = 2131827971;
    public static final int search_you_may_want = 2131827972;
    public static final int second = 2131827973;
    public static final int second_item_main_text = 2131827974;
    public static final int section_cache_not_used = 2131827975;
    public static final int section_cache_used = 2131827976;
    public static final int section_record_delete_all_ok = 2131827977;
    public static final int section_record_delete_all_sumary = 2131827978;
    public static final int section_record_delete_all_title = 2131827979;
    public static final int see_all = 2131827980;
    public static final int see_all_life_in_kwai = 2131827981;
    public static final int see_edition = 2131827982;
    public static final int see_other_lucky = 2131827983;
    public static final int see_story = 2131827984;
    public static final int seek_person = 2131827985;
    public static final int seeking_to_explain = 2131827986;
    public static final int seeking_to_explain_product = 2131827987;
    public static final int segment_add = 2131827988;
    public static final int select_10min_video_editing_msg = 2131827989;
    public static final int select_a_pic = 2131827990;
    public static final int select_avatar = 2131827991;
    public static final int select_background = 2131827992;
    public static final int select_country = 2131827993;
    public static final int select_cover_ratio = 2131827994;
    public static final int select_friend = 2131827995;
    public static final int select_friends_recent_contact = 2131827996;
    public static final int select_group_category = 2131827998;
    public static final int select_group_join_mode = 2131827999;
    public static final int select_items_sell = 2131828000;
    /**
     * select_too_few, select_too_many and their posts and commodity variants are separate ids with
     * their own values. A caller picks one explicitly, and nothing here maps one onto another.
     */
    public static final int select_m_n_photos = 2131828001;
    public static final int select_music = 2131828002;
    public static final int select_photo = 2131828003;
    public static final int select_photo_only_friends_comment = 2131828004;
    public static final int select_photos = 2131828005;
    public static final int select_photos_or_videos = 2131828006;
    public static final int select_posts = 2131828007;
    public static final int select_ratio_origin = 2131828008;
    public static final int select_style = 2131828009;
    public static final int select_the_music = 2131828010;
    public static final int select_too_few = 2131828011;
    public static final int select_too_few_posts = 2131828012;
    public static final int select_too_many = 2131828013;
    public static final int select_too_many_commodity = 2131828014;
    public static final int select_too_many_posts = 2131828015;
    public static final int select_video = 2131828016;
    public static final int selected_asset_count = 2131828017;
    public static final int selected_images_count = 2131828018;
    public static final int self_live_share_default_title = 2131828019;
    public static final int self_pic_feed_share_default_title = 2131828020;
    public static final int self_share_user_title = 2131828021;
    public static final int sell_products = 2131828022;
    public static final int send = 2131828023;
    public static final int send_a_red_packet = 2131828024;
    public static final int send_a_red_packet_note = 2131828025;
    public static final int send_by_me = 2131828026;
    public static final int send_email = 2131828027;
    public static final int send_failed = 2131828028;
    public static final int send_gift_failed = 2131828029;
    public static final int send_gift_message = 2131828030;
    public static final int send_gift_message_multi = 2131828031;
    public static final int send_gift_prefix = 2131828032;
    public static final int send_gift_title = 2131828033;
    public static final int send_kshell_gift_i_know = 2131828034;
    public static final int send_kshell_gift_prompt_title = 2131828035;
    public static final int send_message = 2131828036;
    public static final int send_red_packet = 2131828037;
    public static final int send_red_packet_again = 2131828038;
    public static final int send_red_packet_again_tip = 2131828039;
    public static final int send_red_packet_count = 2131828040;
    public static final int send_red_packet_to_other = 2131828041;
    public static final int send_too_much_need_bind_phone = 2131828042;
    public static final int send_verification_toast = 2131828043;
    public static final int sending = 2131828044;
    public static final int sent_part_failed = 2131828045;
    public static final int sent_successfully = 2131828046;
    public static final int server_ip = 2131828047;
    public static final int service_item = 2131828048;
    public static final int service_link_related = 2131828049;
    public static final int service_link_unrelated = 2131828050;
    public static final int service_name = 2131828051;
    public static final int service_privacy_policy_content = 2131828052;
    /**
     * This field is a separate id from service_privacy_policy_content, one value higher. Which of
     * the two is shown is decided by whatever code reads them.
     */
    public static final int service_privacy_policy_content_huawei = 2131828053;
    public static final int service_unavailable = 2131828054;
    public static final int service_unavailable_ios = 2131828055;
    public static final int set_cover_image = 2131828056;
    public static final int set_download_my_photo = 2131828057;
    public static final int set_download_my_photo_prompt = 2131828058;
    public static final int set_group_manager = 2131828059;
    public static final int set_login_password = 2131828060;
    public static final int set_name = 2131828061;
    public static final int set_nick_name = 2131828062;
    public static final int set_password_success = 2131828063;
    public static final int set_password_title = 2131828064;
    public static final int set_private_location = 2131828065;
    public static final int set_private_user = 2131828066;
    public static final int set_quality = 2131828067;
    public static final int set_special_focus = 2131828068;
    public static final int setting = 2131828069;
    public static final int setting_about_us_first = 2131828070;
    public static final int setting_about_us_second = 2131828071;
    public static final int setting_alias_alert_placeholder = 2131828072;
    public static final int setting_alias_alert_title = 2131828073;
    public static final int setting_alias_profile_action = 2131828074;
    public static final int setting_auto_reply_guide = 2131828075;
    public static final int setting_auto_reply_when_followed = 2131828076;
    public static final int setting_certification = 2131828077;
    public static final int setting_fans_top = 2131828079;
    public static final int setting_feedback = 2131828080;
    public static final int setting_follow_auto_play = 2131828081;
    /**
     * The _v2 suffix marks a distinct field with its own value. No field in this class carries the
     * same name without the suffix, so there is no older entry that it replaces.
     */
    public static final int setting_follow_rank_desc_v2 = 2131828082;
    public static final int setting_follow_rank_title_v2 = 2131828083;
    public static final int setting_hide_fans_followers = 2131828084;
    public static final int setting_hide_fans_followers_detail = 2131828085;
    public static final int setting_item_draft = 2131828086;
    public static final int setting_item_status_opened = 2131828087;
    public static final int setting_language_en = 2131828088;
    public static final int setting_language_item = 2131828089;
    public static final int setting_language_zh_hans = 2131828090;
    public static final int setting_language_zh_hant = 2131828091;
    public static final int setting_live = 2131828092;
    public static final int setting_live_always_listen = 2131828093;
    public static final int setting_live_immediately_close = 2131828094;
    public static final int setting_live_mins_later_close = 2131828095;
    public static final int setting_notice = 2131828097;
    public static final int setting_original_protection = 2131828098;
    public static final int setting_page_screenshot_feedback = 2131828099;
    public static final int setting_permanent_notification = 2131828100;
    public static final int setting_private_online_status = 2131828101;
    public static final int setting_service = 2131828102;
    public static final int setting_turn_off_mutual_following = 2131828104;
    public static final int setting_turn_off_online_status = 2131828105;
    public static final int settings = 2131828106;
    public static final int settings_child_lock = 2131828107;
    /**
     * sex_unknow is spelled as it stands. References must use this exact name.
     */
    public static final int sex_unknow = 2131828108;
    /**
     * This is the last and highest value in the class. New ids placed after it keep the ascending
     * order only if their values exceed 2131828109.
     */
    public static final int sextuple_screen = 2131828109;
// Resource identifiers for share, sidebar, slide play, smart album, social, sogame, sound, spike and story strings.
    /**
     * Fields are in name order, and their values rise with that order from 2131828110 here to
     * 2131828555 at story_reload. Because they strictly increase, no two share a value.
     */
    public static final int sf2018_landing_total_unit = 2131828110;
    public static final int sf_wechat_friend_share_name = 2131828111;
    public static final int share = 2131828112;
    public static final int share_after_download = 2131828113;
    public static final int share_album_back_to_home_continue_edit = 2131828114;
    public static final int share_album_back_to_home_quit = 2131828115;
    public static final int share_album_back_to_home_tip = 2131828116;
    public static final int share_album_description = 2131828117;
    /**
     * No field holds 2131828118, so the value jumps by 2 from share_album_description. These ids
     * are not dense, and one cannot be found by adding 1 to the previous field's value.
     */
    public static final int share_bar_qqfriend_message = 2131828119;
    public static final int share_bar_qqfriend_title = 2131828120;
    public static final int share_bar_qqzone_message = 2131828121;
    public static final int share_bar_qqzone_title = 2131828122;
    public static final int share_bar_weibo_message = 2131828123;
    public static final int share_bar_weibo_title = 2131828124;
    public static final int share_bar_wxsession_message = 2131828125;
    public static final int share_bar_wxsession_title = 2131828126;
    public static final int share_bar_wxtimeline_message = 2131828127;
    public static final int share_bar_wxtimeline_title = 2131828128;
    public static final int share_batchuser_addfollower_title = 2131828129;
    public static final int share_batchuser_detaillist_title = 2131828130;
    /**
     * 2131828131 is skipped between share_batchuser_detaillist_title (2131828130) and this field
     * (2131828132).
     */
    public static final int share_comment = 2131828132;
    public static final int share_comment_to_message_tip = 2131828133;
    public static final int share_community_exceed_max = 2131828134;
    public static final int share_community_exist = 2131828135;
    public static final int share_community_friends = 2131828136;
    public static final int share_community_photos = 2131828137;
    public static final int share_community_pick_title = 2131828138;
    public static final int share_community_title = 2131828139;
    /**
     * No field holds 2131828140 to 2131828143, a jump of 5 from share_community_title at
     * 2131828139.
     */
    public static final int share_create_new_topic = 2131828144;
    public static final int share_current_location = 2131828145;
    public static final int share_custom_entry = 2131828146;
    public static final int share_custom_shield_local = 2131828147;
    /**
     * 2131828148 and 2131828149 are skipped after share_custom_shield_local at 2131828147.
     */
    public static final int share_default_sub_title_new = 2131828150;
    /**
     * 2131828151 and 2131828152 are skipped, a jump of 3 from share_default_sub_title_new.
     */
    public static final int share_download_video = 2131828153;
    public static final int share_err = 2131828154;
    /**
     * 2131828155 and 2131828156 are skipped after share_err at 2131828154.
     */
    public static final int share_group_chat = 2131828157;
    public static final int share_history_delete = 2131828158;
    public static final int share_history_delete_btn = 2131828159;
    public static final int share_history_more_btn = 2131828160;
    public static final int share_history_reco = 2131828161;
    public static final int share_history_title = 2131828162;
    public static final int share_history_title_cancel = 2131828163;
    /**
     * 2131828164 is skipped after share_history_title_cancel at 2131828163.
     */
    public static final int share_liaisons_account_inconformity = 2131828165;
    public static final int share_liaisons_leave_kwai_for = 2131828166;
    public static final int share_liaisons_return = 2131828167;
    public static final int share_liaisons_send = 2131828168;
    public static final int share_liaisons_stay_at_kwai = 2131828169;
    public static final int share_live_to = 2131828170;
    public static final int share_live_to_qq = 2131828171;
    public static final int share_live_to_qqzone = 2131828172;
    public static final int share_live_to_unknow = 2131828173;
    public static final int share_live_to_wechat = 2131828174;
    public static final int share_live_to_wechat_timeline = 2131828175;
    public static final int share_live_to_weibo = 2131828176;
    public static final int share_location_hidden = 2131828177;
    public static final int share_location_no = 2131828178;
    public static final int share_location_search_more = 2131828179;
    public static final int share_location_title = 2131828180;
    public static final int share_more = 2131828181;
    public static final int share_multi_atlas_cover_logo = 2131828182;
    public static final int share_multiuser_createlist = 2131828183;
    public static final int share_my_profile_desc = 2131828184;
    /**
     * 2131828185 is skipped after share_my_profile_desc at 2131828184.
     */
    public static final int share_other_live_title = 2131828186;
    public static final int share_panel_poster_generate_failed = 2131828187;
    public static final int share_panel_poster_generating = 2131828188;
    public static final int share_photo;
    public static final int share_photo_title = 2131828190;
    public static final int share_platform_generate_poster = 2131828191;
    public static final int share_platform_qr_code = 2131828192;
    /**
     * share_platform_qr_code_1 to _6 take the unbroken run 2131828193 to 2131828198, so suffix n
     * maps to 2131828192 + n; for example, _4 is 2131828196. That sum holds only while the run has
     * no gap and the base field stays at 2131828192.
     */
    public static final int share_platform_qr_code_1 = 2131828193;
    public static final int share_platform_qr_code_2 = 2131828194;
    public static final int share_platform_qr_code_3 = 2131828195;
    public static final int share_platform_qr_code_4 = 2131828196;
    public static final int share_platform_qr_code_5 = 2131828197;
    public static final int share_platform_qr_code_6 = 2131828198;
    public static final int share_post_feed = 2131828199;
    public static final int share_prepare = 2131828200;
    /**
     * 2131828201 to 2131828203 are skipped, a jump of 4 from share_prepare at 2131828200.
     */
    public static final int share_profile_page = 2131828204;
    /**
     * 2131828205 is skipped between share_profile_page and this field.
     */
    public static final int share_profile_title = 2131828206;
    public static final int share_publish_alert_title = 2131828207;
    public static final int share_qq = 2131828208;
    /**
     * 2131828209 is skipped after share_qq at 2131828208.
     */
    public static final int share_red_pack_count_more_than_total = 2131828210;
    public static final int share_replay = 2131828211;
    public static final int share_sameframe = 2131828212;
    public static final int share_save_to_draft = 2131828213;
    public static final int share_screen_shot_to = 2131828214;
    /**
     * 2131828215 is skipped after share_screen_shot_to at 2131828214.
     */
    public static final int share_send_message_to = 2131828216;
    public static final int share_share_to_story = 2131828217;
    public static final int share_success = 2131828218;
    public static final int share_to_follow_detail_multi_tag = 2131828219;
    public static final int share_to_follow_detail_single_tag = 2131828220;
    public static final int share_to_follow_detail_two_tag = 2131828221;
    public static final int share_to_message = 2131828222;
    public static final int share_to_prompt = 2131828223;
    public static final int share_to_sms_failed = 2131828224;
    public static final int share_to_sms_request_contacts_permission = 2131828225;
    public static final int share_to_weibo = 2131828226;
    /**
     * 2131828227 is skipped after share_to_weibo at 2131828226.
     */
    public static final int share_token_dialog_content_more_new = 2131828228;
    public static final int share_token_dialog_content_one_f_new = 2131828229;
    public static final int share_token_dialog_content_one_m_new = 2131828230;
    /**
     * 2131828231 is skipped after share_token_dialog_content_one_m_new at 2131828230.
     */
    public static final int share_up_to_max_characters = 2131828232;
    public static final int share_visibility_browse_friends = 2131828233;
    public static final int share_visibility_title_friends = 2131828234;
    public static final int share_visibility_type_friends;
    public static final int share_wechat = 2131828236;
    /**
     * 2131828237 and 2131828238 are skipped, a jump of 3 from share_wechat at 2131828236.
     */
    public static final int share_weibo_link_title = 2131828239;
    public static final int share_works_max = 2131828240;
    public static final int share_works_to_message = 2131828241;
    public static final int shared_this_post = 2131828242;
    public static final int shares_send = 2131828243;
    public static final int sharing = 2131828244;
    public static final int shoot = 2131828245;
    public static final int shop_live_readme_text = 2131828246;
    public static final int shop_live_readme_title = 2131828247;
    public static final int shortcut_name_default = 2131828248;
    public static final int shortcut_popup_add_fail_toast = 2131828249;
    public static final int shortcut_popup_add_text = 2131828250;
    public static final int shortcut_popup_add_toast = 2131828251;
    public static final int shortcut_popup_desc = 2131828252;
    public static final int show_group_in_profile = 2131828253;
    public static final int sidebar_add_function_tip = 2131828254;
    public static final int sidebar_cancel_save_hint = 2131828255;
    public static final int sidebar_close = 2131828256;
    public static final int sidebar_edit_tip = 2131828257;
    public static final int sidebar_fill_profile = 2131828258;
    public static final int sidebar_function = 2131828259;
    public static final int sidebar_function_limit_tip = 2131828260;
    public static final int sidebar_large_screen = 2131828261;
    public static final int sidebar_mini_program = 2131828262;
    public static final int sidebar_more = 2131828263;
    public static final int sidebar_more_function = 2131828264;
    public static final int sidebar_open_live = 2131828265;
    public static final int sidebar_save_success = 2131828266;
    public static final int sidebar_search_ab_2 = 2131828267;
    public static final int sign_up_edit_profile_subtitle = 2131828268;
    public static final int sign_up_edit_profile_title = 2131828269;
    public static final int sign_up_email_toast_msg = 2131828270;
    public static final int sign_up_phone_number_only = 2131828271;
    public static final int signup_password_prompt = 2131828272;
    public static final int similar_photos_page_empty_tips = 2131828273;
    public static final int similar_photos_page_title = 2131828274;
    public static final int similar_recommend = 2131828275;
    public static final int sina_weibo = 2131828276;
    public static final int sinaweibo_login_button = 2131828277;
    public static final int singer = 2131828278;
    public static final int single_n_played = 2131828279;
    public static final int single_n_played_image = 2131828280;
    public static final int single_photo_reward_num = 2131828281;
    public static final int single_post = 2131828282;
    public static final int six_2_sixteen_place_login_password = 2131828283;
    public static final int skip = 2131828284;
    /**
     * 2131828285 is skipped between skip (2131828284) and this field (2131828286).
     */
    public static final int skip_recognize_kmoji = 2131828286;
    public static final int skip_when_share_succeed = 2131828287;
    public static final int slide_feed_ktv_tip = 2131828288;
    public static final int slide_left_see_more_content = 2131828289;
    public static final int slide_mode_switching = 2131828290;
    public static final int slide_play_comment_long_click_like = 2131828291;
    public static final int slide_play_empty_photo_tip = 2131828292;
    public static final int slide_play_guide_double_click_like = 2131828293;
    public static final int slide_play_guide_right_follow = 2131828294;
    public static final int slide_play_home_empty_laoding = 2131828295;
    public static final int slide_play_lab_guide_message = 2131828296;
    public static final int slide_play_lab_guide_title = 2131828297;
    public static final int slide_play_like_detail = 2131828298;
    /**
     * The five slide_play_num_*_with_suffix fields run 2131828299 to 2131828303 in the name order
     * day, hour, minute, month, year. That is not the order of unit size, so code that steps
     * through units by adding to one of these values would land on the wrong unit; for example,
     * day + 1 is hour.
     */
    public static final int slide_play_num_day_with_suffix = 2131828299;
    public static final int slide_play_num_hour_with_suffix = 2131828300;
    public static final int slide_play_num_minute_with_suffix = 2131828301;
    public static final int slide_play_num_month_with_suffix = 2131828302;
    public static final int slide_play_num_year_with_suffix = 2131828303;
    public static final int slide_play_open_long_atlas = 2131828304;
    public static final int slide_play_pause = 2131828305;
    public static final int slide_play_resume = 2131828306;
    public static final int slide_play_right_comment = 2131828307;
    public static final int slide_play_single_tap_enter_full_screen = 2131828308;
    public static final int slide_play_swtich_feed = 2131828309;
    public static final int slide_play_up_slide_hint = 2131828310;
    public static final int slide_to_switch_works = 2131828311;
    public static final int slide_tube_subscription_route_desc = 2131828312;
    public static final int slide_upglide_can_switch_works = 2131828313;
    public static final int slide_upglide_left_or_click_avatar_tips = 2131828314;
    public static final int slide_upglide_left_swipe_tips = 2131828315;
    public static final int smart_album_asset_deleted = 2131828316;
    public static final int smart_album_creation_entrance = 2131828317;
    public static final int smart_album_creation_entrance_short = 2131828318;
    public static final int smart_album_default_topic = 2131828319;
    public static final int smart_album_delete = 2131828320;
    public static final int smart_album_device_unsupported = 2131828321;
    public static final int smart_album_downloading_music = 2131828322;
    public static final int smart_album_entrance_title = 2131828323;
    public static final int smart_album_first_show_tip = 2131828324;
    public static final int smart_album_generate_fail = 2131828325;
    public static final int smart_album_generating = 2131828326;
    public static final int smart_album_got_it = 2131828327;
    public static final int smart_album_label_new = 2131828328;
    public static final int smart_album_lack_of_photo = 2131828329;
    public static final int smart_album_list_no_more = 2131828330;
    public static final int smart_album_music_download_fail = 2131828331;
    public static final int smart_album_new_album_tip = 2131828332;
    public static final int smart_album_new_albums_button_title = 2131828333;
    public static final int smart_album_none = 2131828334;
    public static final int smart_album_post_title = 2131828335;
    public static final int smart_album_privary_subtitle = 2131828336;
    public static final int smart_album_rebuild_project = 2131828337;
    public static final int smart_album_title = 2131828338;
    /**
     * 2131828339 is skipped after smart_album_title at 2131828338.
     */
    public static final int snapshot_save_local_album = 2131828340;
    public static final int snapshot_snapshot = 2131828341;
    public static final int snapshot_snapshot_tip = 2131828342;
    public static final int snapshot_upload_tip = 2131828343;
    public static final int social_ban_reason = 2131828344;
    public static final int social_empty_view_contact = 2131828345;
    public static final int social_news_empty = 2131828346;
    public static final int social_news_empty_tips = 2131828347;
    public static final int social_news_feeds_empty_tips = 2131828348;
    public static final int social_notice_click_show_more = 2131828349;
    public static final int social_notice_empty = 2131828350;
    public static final int social_notice_empty_tips = 2131828351;
    public static final int social_notify_chat = 2131828352;
    public static final int social_notify_comment = 2131828353;
    public static final int social_notify_find_friends = 2131828354;
    public static final int social_notify_guide_tip = 2131828355;
    public static final int social_notify_interact = 2131828356;
    public static final int social_notify_mentioned = 2131828357;
    public static final int social_notify_message = 2131828358;
    public static final int social_notify_newfriends = 2131828359;
    public static final int social_notify_no_comment = 2131828360;
    public static final int social_notify_no_friends = 2131828361;
    public static final int social_notify_no_mentioned = 2131828362;
    public static final int social_notify_no_praise = 2131828363;
    public static final int social_notify_praise = 2131828364;
    public static final int social_notify_push_guide = 2131828365;
    public static final int social_notify_receive_more_comment = 2131828366;
    public static final int social_notify_receive_more_praise = 2131828367;
    public static final int social_notify_show_all = 2131828368;
    public static final int social_privacy_bind_and_connect_contact = 2131828369;
    public static final int social_privacy_connect = 2131828370;
    public static final int social_privacy_connect_fail = 2131828371;
    public static final int social_privacy_connect_qq = 2131828372;
    public static final int social_privacy_connect_qq_tip = 2131828373;
    public static final int social_privacy_not_recommend_contact = 2131828374;
    public static final int social_privacy_not_recommend_contact_tip = 2131828375;
    public static final int social_privacy_opened_tip = 2131828376;
    public static final int sogame_already_in_game = 2131828377;
    public static final int sogame_clear_record_in_lbs_banner = 2131828378;
    public static final int sogame_click_search_game = 2131828379;
    public static final int sogame_close_knows_tips_txt = 2131828380;
    public static final int sogame_collect_fail = 2131828381;
    public static final int sogame_collect_success = 2131828382;
    public static final int sogame_colon = 2131828383;
    public static final int sogame_dialog_global_cancel = 2131828384;
    public static final int sogame_dialog_global_share_friends = 2131828385;
    public static final int sogame_download_failure = 2131828386;
    public static final int sogame_download_failure_tip = 2131828387;
    public static final int sogame_empty_retry = 2131828388;
    public static final int sogame_feed_video_load_fail = 2131828389;
    public static final int sogame_game_advice_content = 2131828390;
    public static final int sogame_game_advice_title = 2131828391;
    public static final int sogame_game_box_save_destop = 2131828392;
    public static final int sogame_game_box_save_destop_tip = 2131828393;
    public static final int sogame_game_invite = 2131828394;
    public static final int sogame_game_list_item_online_cnt = 2131828395;
    public static final int sogame_game_load_failed = 2131828396;
    public static final int sogame_game_over = 2131828397;
    public static final int sogame_go_to_settting = 2131828398;
    public static final int sogame_home_more_play_desc = 2131828399;
    public static final int sogame_home_more_play_tips = 2131828400;
    public static final int sogame_home_title = 2131828401;
    public static final int sogame_known = 2131828402;
    public static final int sogame_linkmic_permission_refused = 2131828403;
    public static final int sogame_lite_game = 2131828404;
    public static final int sogame_login_dialog_login_action = 2131828405;
    public static final int sogame_login_dialog_login_desc = 2131828406;
    public static final int sogame_look_up = 2131828407;
    public static final int sogame_match_failed = 2131828408;
    public static final int sogame_multi_switch_match_mode = 2131828409;
    public static final int sogame_new_user_guide_cancel = 2131828410;
    public static final int sogame_new_user_guide_next_tips = 2131828411;
    public static final int sogame_new_user_guide_play_game = 2131828412;
    public static final int sogame_new_user_guide_skip = 2131828413;
    public static final int sogame_no_setting_tips = 2131828414;
    public static final int sogame_no_storage_permission = 2131828415;
    public static final int sogame_pay_failure = 2131828416;
    public static final int sogame_paying = 2131828417;
    public static final int sogame_phone_call_open_mic_tips = 2131828418;
    public static final int sogame_publish_video = 2131828419;
    public static final int sogame_record_screen = 2131828420;
    public static final int sogame_record_screen_tips = 2131828421;
    public static final int sogame_res_dowload_fail = 2131828422;
    public static final int sogame_result_again = 2131828423;
    public static final int sogame_result_comp_leave = 2131828424;
    public static final int sogame_result_comp_leave_from_im = 2131828425;
    public static final int sogame_result_draw = 2131828426;
    public static final int sogame_result_fail = 2131828427;
    public static final int sogame_result_game_launch_tip = 2131828428;
    public static final int sogame_result_receive_invite = 2131828429;
    public static final int sogame_result_wait_comp = 2131828430;
    public static final int sogame_result_win = 2131828431;
    public static final int sogame_search_history_in_lbs_banner = 2131828432;
    public static final int sogame_search_tips_in_lbs_banner = 2131828433;
    public static final int sogame_server_error_try_again_txt = 2131828434;
    public static final int sogame_share_guess_answer_tip = 2131828435;
    public static final int sogame_share_guess_i_right = 2131828436;
    public static final int sogame_share_guess_input_answer = 2131828437;
    public static final int sogame_share_guess_input_max_tips = 2131828438;
    public static final int sogame_share_guess_net_error = 2131828439;
    public static final int sogame_share_guess_no_right = 2131828440;
    public static final int sogame_share_guess_over_tips = 2131828441;
    public static final int sogame_share_guess_person_tips = 2131828442;
    public static final int sogame_share_guess_see_right = 2131828443;
    public static final int sogame_share_guess_submit = 2131828444;
    public static final int sogame_share_guess_tell_ta = 2131828445;
    public static final int sogame_share_guess_top_ten_tips = 2131828446;
    public static final int sogame_share_guess_wrong = 2131828447;
    public static final int sogame_share_guss_play_too = 2131828448;
    public static final int sogame_share_requesting = 2131828449;
    public static final int sogame_spy_speak_show_others = 2131828450;
    public static final int sogame_spy_speak_show_you = 2131828451;
    public static final int sogame_try_again = 2131828452;
    public static final int sogame_user_prompt = 2131828453;
    public static final int sogame_version_not_support = 2131828454;
    public static final int sogame_version_upgrade_action_txt = 2131828455;
    public static final int sogame_version_upgrade_desc_txt = 2131828456;
    public static final int sogame_volume_mic = 2131828457;
    public static final int sogame_watch_desc_in_room_tips = 2131828458;
    public static final int sogame_watch_no_person_tips = 2131828459;
    public static final int sogame_watch_no_speak_tips = 2131828460;
    public static final int sogame_watch_title_tips = 2131828461;
    public static final int sogame_whospy_speak_end = 2131828462;
    public static final int soon_open_and_try_again = 2131828463;
    public static final int sound_tag_author_suffix = 2131828464;
    public static final int sound_track_change_name_button = 2131828465;
    public static final int sound_track_confirm_alert_cancel = 2131828466;
    public static final int sound_track_confirm_alert_message = 2131828467;
    public static final int sound_track_confirm_alert_ok = 2131828468;
    public static final int sound_track_input_placeholder = 2131828469;
    public static final int sound_track_input_tip = 2131828470;
    public static final int sound_track_page_title = 2131828471;
    public static final int soundeffect_concert = 2131828472;
    public static final int soundeffect_default = 2131828473;
    public static final int soundeffect_ktv = 2131828474;
    public static final int soundeffect_stage = 2131828475;
    public static final int soundeffect_studio = 2131828476;
    public static final int spike_amount_zero = 2131828477;
    public static final int spike_manage_entrance = 2131828478;
    public static final int spike_matter = 2131828479;
    public static final int spike_merchant_amount = 2131828480;
    public static final int spike_robbed = 2131828481;
    public static final int spike_sold_out = 2131828482;
    public static final int spike_soom_sold_out = 2131828483;
    public static final int spike_time_is_up = 2131828484;
    public static final int splash_ad = 2131828485;
    public static final int split = 2131828486;
    public static final int split_failed = 2131828487;
    public static final int split_successfully = 2131828488;
    public static final int spring_festival = 2131828489;
    public static final int spring_festival_disable_toast = 2131828490;
    public static final int spy_game_answer_describe = 2131828491;
    public static final int square = 2131828492;
    public static final int ssl_error_negative_text = 2131828493;
    public static final int ssl_error_positive_text = 2131828494;
    public static final int ssl_error_tip_content = 2131828495;
    public static final int ssl_error_tip_tile = 2131828496;
    public static final int start_create = 2131828497;
    public static final int start_download_apk_for_free_flow_card = 2131828498;
    public static final int start_here = 2131828499;
    public static final int start_live_chatting = 2131828500;
    public static final int start_pointer_sandeago = 2131828501;
    public static final int start_with_kuaishou = 2131828502;
    /**
     * 2131828503 to 2131828507 are skipped, a jump of 6 from start_with_kuaishou at 2131828502.
     */
    public static final int status_bar_notification_info_overflow = 2131828508;
    public static final int status_waiting = 2131828509;
    public static final int stick_on_top = 2131828510;
    public static final int stickers_download_fail = 2131828511;
    public static final int stock_number = 2131828512;
    public static final int stop_follow = 2131828513;
    public static final int storage_invalid = 2131828514;
    public static final int storage_permission_download_hint = 2131828515;
    public static final int storage_permission_guidance_message = 2131828516;
    public static final int store_raw_audio = 2131828517;
    public static final int story = 2131828518;
    public static final int story_add_moment = 2131828519;
    public static final int story_add_moment_here = 2131828520;
    public static final int story_background_music = 2131828521;
    public static final int story_check_who_viewed_text = 2131828522;
    public static final int story_comment_expired = 2131828523;
    public static final int story_comment_n = 2131828524;
    public static final int story_deleted = 2131828525;
    public static final int story_detail_item_publish_page_label = 2131828526;
    public static final int story_detail_uploading = 2131828527;
    public static final int story_find_more = 2131828528;
    public static final int story_follow_publish_text = 2131828529;
    public static final int story_got_it_text = 2131828530;
    public static final int story_has_test_qualifications = 2131828531;
    public static final int story_im_hint_msg_visibility = 2131828532;
    public static final int story_light_touch_input_text = 2131828533;
    /**
     * story_n_detail_comment_text and story_n_detail_comment_texts are separate ids (2131828534
     * and 2131828535). This class leaves the choice between them to the caller.
     */
    public static final int story_n_detail_comment_text = 2131828534;
    public static final int story_n_detail_comment_texts = 2131828535;
    /**
     * story_n_user_views_text and story_n_user_views_texts are likewise separate adjacent ids
     * (2131828536 and 2131828537). Nothing here selects one by count.
     */
    public static final int story_n_user_views_text = 2131828536;
    public static final int story_n_user_views_texts = 2131828537;
    public static final int story_new_version_moment_highlight = 2131828538;
    public static final int story_no_viewer = 2131828539;
    public static final int story_only_test_user = 2131828540;
    public static final int story_only_visible_self_after_24hours = 2131828541;
    public static final int story_people_are_using_moment = 2131828542;
    public static final int story_please_input_text = 2131828543;
    public static final int story_poi_sticker_title = 2131828544;
    public static final int story_post_done = 2131828545;
    public static final int story_post_music_load_fail = 2131828546;
    public static final int story_post_saving = 2131828547;
    /**
     * story_profile_empty_tip_first_part and story_profile_empty_tip_second_part are two distinct
     * ids, 2131828548 and 2131828549. Nothing in this class joins them into one text.
     */
    public static final int story_profile_empty_tip_first_part = 2131828548;
    public static final int story_profile_empty_tip_second_part = 2131828549;
    public static final int story_profile_my_moment_text = 2131828550;
    public static final int story_publish_expired_hints = 2131828551;
    /**
     * story_publish_success_24_hours (2131828552) and story_publish_sucess_24_hours_text
     * (2131828553) differ in spelling and hold different values. A reference must match the exact
     * name to get the intended id.
     */
    public static final int story_publish_success_24_hours = 2131828552;
    public static final int story_publish_sucess_24_hours_text = 2131828553;
    public static final int story_reach_video_duration_limit = 2131828554;
    /**
     * 2131828555 is the largest value in this class. Fields above rely on name order and rising
     * values staying in step, so an inserted field that breaks either order breaks the arithmetic
     * noted for the qr_code run.
     */
    public static final int story_reload = 2131828555;
// String resource identifiers, from story_reply through ultra_steady_disabled_for_front_camera.
	/**
	 * Every field here is a compile-time constant, a static final int set from a literal. The
	 * compiler copies each number into every class that reads it, so a changed value reaches
	 * callers only after they are recompiled as well. Because they are constants, the fields can
	 * also be used as switch case labels. Two fields sharing a value there would give duplicate
	 * labels and fail to compile, so each value must stay unique within this class.
	 */
	public static final int story_reply = 2131828556;
	public static final int story_retry_upload = 2131828557;
	public static final int story_setting_my_moment_text = 2131828558;
	public static final int story_start_experience = 2131828559;
	public static final int story_tap_photo_view_moment = 2131828560;
	public static final int story_text_classic = 2131828561;
	public static final int story_text_neno = 2131828562;
	public static final int story_text_strengthen = 2131828563;
	public static final int story_tips_comment_has_been_sent = 2131828564;
	public static final int story_tips_comment_replied = 2131828565;
	public static final int story_tips_empty_prompt = 2131828566;
	public static final int story_tips_no_comment = 2131828567;
	public static final int story_tips_no_comment_guest = 2131828568;
	public static final int story_to_privacy_alert_text = 2131828569;

	public static final int story_to_privacy_tip = 2131828570;

	public static final int story_unable_to_reply_because_timeout = 2131828571;

	public static final int story_upload_failed = 2131828572;

	public static final int story_video_record_tips_info = 2131828573;

	public static final int story_video_sound = 2131828574;

	public static final int story_view_my_stories = 2131828575;
	public static final int story_view_post = 2131828576;
	public static final int story_viewed_n = 2131828577;
	public static final int story_you_may_like = 2131828578;
	/**
	 * Values rise in the same order as the names sort by character code. stoty_guide_tap_left
	 * follows story_you_may_like because 'r' sorts before 't', giving 2131828579 after 2131828578.
	 * Callers reference these names exactly as spelled, so renaming one breaks every reference to
	 * it.
	 */
	public static final int stoty_guide_tap_left = 2131828579;
	public static final int stoty_guide_tap_right = 2131828580;
	public static final int sub_comments_folded = 2131828581;
	public static final int submit = 2131828582;
	public static final int submit_too_fast = 2131828583;
	public static final int subtitle_auto = 2131828584;
	public static final int subtitle_bubble_hint = 2131828585;
	public static final int subtitle_clear = 2131828586;
	public static final int subtitle_clear_alert = 2131828587;

	public static final int subtitle_recognized_failed = 2131828588;

	public static final int subtitle_recognized_not_result = 2131828589;

	public static final int subtitle_recognized_success = 2131828590;

	public static final int subtitle_use_mandarin = 2131828591;
	public static final int succeed_to_collect = 2131828592;
	public static final int success = 2131828593;
	public static final int suggested_for_you = 2131828594;
	public static final int suggested_users = 2131828595;
	public static final int summer_album_desc = 2131828596;
	public static final int summer_album_has_created = 2131828597;
	public static final int summer_album_has_created_for_msg = 2131828598;
	public static final int summer_album_not_ready = 2131828599;
	public static final int sure_want_to_start_explain = 2131828600;

	public static final int sure_want_to_start_explain_number = 2131828601;

	public static final int survey_fail_submit = 2131828602;
	public static final int swan_neck_item_name = 2131828603;
	public static final int swap = 2131828604;

	public static final int swap_picture_no_face_detected = 2131828605;

	public static final int swipe_to_switch_live = 2131828606;
	public static final int switch_account_register_success = 2131828607;
	/**
	 * switch_cam sorts before switch_camera because it is a prefix of it. They are two separate
	 * ids, 2131828608 and 2131828609, and one cannot stand in for the other.
	 */
	public static final int switch_cam = 2131828608;
	public static final int switch_camera = 2131828609;

	public static final int switch_city = 2131828610;

	public static final int switch_current_user = 2131828611;

	/**
	 * Values 2131828612 through 2131828617 are held by no field here, so the ids are not dense.
	 * Counting up by one from the first value to the last passes numbers that no name in this
	 * class maps to, and a value cannot be turned back into a name by its offset from 2131828556.
	 */
	public static final int switch_glass_no_bond_device = 2131828618;
	public static final int switch_logout_all = 2131828619;
	/**
	 * 2131828620 is skipped between switch_logout_all and this field.
	 */
	public static final int switch_quality_entrance_guide = 2131828621;
	public static final int switch_raw_audio_forbid = 2131828622;

	public static final int switch_setting_view_title = 2131828623;

	/**
	 * 2131828624 and 2131828625 are skipped after switch_setting_view_title.
	 */
	public static final int switch_success = 2131828626;

	public static final int switch_to_fluency = 2131828627;

	public static final int switch_to_fluency_success_tips = 2131828628;

	public static final int switch_to_hd = 2131828629;

	public static final int switch_to_hd_success_tips = 2131828630;

	public static final int switch_to_moments_to_share = 2131828631;
	public static final int switch_touch_select_user_title = 2131828632;

	public static final int switch_user_account_exception_button = 2131828633;
	public static final int switch_user_account_exception_notice = 2131828634;
	public static final int switching_account = 2131828635;
	public static final int sync_not_now = 2131828636;
	public static final int sync_success_msg = 2131828637;
	/**
	 * 2131828638 is skipped after sync_success_msg.
	 */
	public static final int system_log_exception = 2131828639;
	public static final int system_share_image_live = 2131828640;
	public static final int system_share_image_long_press_browse = 2131828641;
	public static final int system_share_image_long_press_play = 2131828642;
	public static final int system_share_image_long_press_view = 2131828643;
	public static final int system_share_image_photo = 2131828644;
	public static final int system_share_image_user = 2131828645;
	public static final int system_share_image_user_id_format = 2131828646;
	public static final int tab_menu_qrcode_scan = 2131828647;
	public static final int tab_take_photo = 2131828648;
	public static final int tab_video = 2131828649;

	public static final int tag = 2131828650;

	public static final int tag_activity_less = 2131828651;

	public static final int tag_activity_more = 2131828652;

	public static final int tag_contribution_ahead = 2131828653;
	public static final int tag_contribution_left = 2131828654;

	/**
	 * tag_contribution_less (2131828655) comes before tag_contributions (2131828656) because '_'
	 * sorts before lowercase letters.
	 */
	public static final int tag_contribution_less = 2131828655;

	public static final int tag_contributions = 2131828656;
	public static final int tag_detail_vote_for = 2131828657;
	public static final int tag_feed_original_flag = 2131828658;
	public static final int tag_follow_bubble_tips = 2131828659;
	public static final int tag_follow_reach_max = 2131828660;
	public static final int tag_follow_reach_max_24hours = 2131828661;
	public static final int tag_followed = 2131828662;
	public static final int tag_history_rankings = 2131828663;
	public static final int tag_hot_events = 2131828664;
	public static final int tag_hot_title = 2131828665;
	public static final int tag_info_actors = 2131828666;
	public static final int tag_info_products = 2131828667;
	public static final int tag_leaderboard_celebrity = 2131828668;
	public static final int tag_leaderboard_follow = 2131828669;
	public static final int tag_leaderboard_power = 2131828670;
	public static final int tag_leaderboard_rule = 2131828671;
	public static final int tag_leaderboard_sponsors = 2131828672;
	public static final int tag_leaderboard_vote = 2131828673;
	public static final int tag_music_collect_succeed = 2131828674;
	public static final int tag_music_ktv_singer_count = 2131828675;
	public static final int tag_music_kuaiying_back = 2131828676;
	public static final int tag_music_radio_views = 2131828677;
	public static final int tag_music_recommend_title = 2131828678;
	public static final int tag_music_return_kwaiying_error = 2131828679;
	public static final int tag_music_station_enter = 2131828680;
	public static final int tag_newest_title = 2131828681;
	public static final int tag_people_joined = 2131828682;
	public static final int tag_picture_share_title = 2131828683;
	public static final int tag_power_ahead = 2131828684;
	public static final int tag_power_left = 2131828685;
	public static final int tag_power_less = 2131828686;
	public static final int tag_ranking_list = 2131828687;
	public static final int tag_related_account = 2131828688;
	public static final int tag_related_accounts_title = 2131828689;
	public static final int tag_related_tags_title = 2131828690;
	/**
	 * 2131828691 through 2131828697 are skipped after tag_related_tags_title, the longest run of
	 * unused values in this class.
	 */
	public static final int tag_search_placeholder = 2131828698;
	/**
	 * 2131828699 through 2131828701 are skipped after tag_search_placeholder.
	 */
	public static final int tag_share_magic_title = 2131828702;
	public static final int tag_share_music_title = 2131828703;
	public static final int tag_share_tag_title = 2131828704;
	public static final int tag_similar = 2131828705;

	public static final int tag_sponsers_title = 2131828706;

	/**
	 * 2131828707 is skipped after tag_sponsers_title.
	 */
	public static final int tag_unfollowed = 2131828708;
	public static final int tag_video_number = 2131828709;
	public static final int tag_weekly_sponsors = 2131828710;

	public static final int tagpage_phase = 2131828711;

	public static final int take_hd_picture_tips = 2131828712;
	public static final int take_photo = 2131828713;

	public static final int tap_to_enter_live = 2131828714;

	public static final int tap_to_next_page_button_text = 2131828715;
	public static final int tap_to_set_remark_name = 2131828716;
	/**
	 * 2131828717 and 2131828718 are skipped after tap_to_set_remark_name.
	 */
	public static final int template = 2131828719;

	public static final int tencent_app_store = 2131828720;

	public static final int tencent_clear_cache = 2131828721;
	public static final int tencent_king_card_download_free = 2131828722;
	public static final int tencent_login_button = 2131828723;
	public static final int tencent_weibo = 2131828724;
	/**
	 * 2131828725 and 2131828726 are skipped after tencent_weibo.
	 */
	public static final int text = 2131828727;
	public static final int thank_you_for_course_score = 2131828728;
	public static final int thanks_by_private_message = 2131828729;
	/**
	 * The numeric suffix does not follow value order. input1 is 2131828730, input10 is 2131828731,
	 * input11 is 2131828732 and input2 is 2131828733. Values follow the names' character order,
	 * where "10" and "11" sort before "2". So computing the id for input n as input1 plus (n - 1)
	 * is wrong: for n = 2 it gives 2131828731, which is input10.
	 */
	public static final int thanos_big_marquee_default_input1 = 2131828730;
	public static final int thanos_big_marquee_default_input10 = 2131828731;
	public static final int thanos_big_marquee_default_input11 = 2131828732;
	/**
	 * input2 through input9 run 2131828733 to 2131828740 in step with their digit. They only line
	 * up because input10 and input11 were already placed before them.
	 */
	public static final int thanos_big_marquee_default_input2 = 2131828733;
	public static final int thanos_big_marquee_default_input3 = 2131828734;
	public static final int thanos_big_marquee_default_input4 = 2131828735;
	public static final int thanos_big_marquee_default_input5 = 2131828736;
	public static final int thanos_big_marquee_default_input6 = 2131828737;
	public static final int thanos_big_marquee_default_input7 = 2131828738;
	public static final int thanos_big_marquee_default_input8 = 2131828739;
	public static final int thanos_big_marquee_default_input9 = 2131828740;
	public static final int thanos_bottom_float_guide_text = 2131828741;
	public static final int thanos_bubble_close_large_screent_mode2 = 2131828742;

	public static final int thanos_commentlist_header_title_comment = 2131828743;
	public static final int thanos_commentlist_header_title_comments = 2131828744;
	public static final int thanos_detail_comment_empty_tips = 2131828745;
	public static final int thanos_dislike_success = 2131828746;
	public static final int thanos_follow_live_anchor_end_tips = 2131828747;
	public static final int thanos_force_open_text1 = 2131828748;
	public static final int thanos_frequent_user_my_follow = 2131828749;
	public static final int thanos_hot_follow_live = 2131828750;
	public static final int thanos_hot_live_no_recommend = 2131828751;
	public static final int thanos_input_quick_comment_third_tips = 2131828752;
	public static final int thanos_marquee_comment_replies = 2131828753;
	public static final int thanos_marquee_comment_reply = 2131828754;
	public static final int thanos_no_caption = 2131828755;
	public static final int thanos_no_wifi_toast = 2131828756;
	public static final int thanos_only_author_friends_can_comment = 2131828757;
	public static final int thanos_open_gallery = 2131828758;
	public static final int thanos_photo_download_allowed = 2131828759;
	public static final int thanos_photo_download_not_allowed = 2131828760;
	public static final int thanos_pull_to_refresh = 2131828761;
	public static final int thanos_quick_comment_tip = 2131828762;
	public static final int thanos_retry_network_tips = 2131828763;
	public static final int thanos_reward_operation_close = 2131828764;
	public static final int thanos_reward_operation_open = 2131828765;
	public static final int thanos_save_emotion_to_album = 2131828766;
	public static final int thanos_save_emotion_to_album_success = 2131828767;
	public static final int thanos_search_entrance_hint = 2131828768;
	/**
	 * The _f and _m fields come in adjacent pairs, _f first since 'f' sorts before 'm'. These are
	 * separate ids with consecutive values, 2131828769 and 2131828770.
	 */
	public static final int thanos_slide_top_posts_title_f = 2131828769;
	public static final int thanos_slide_top_posts_title_m = 2131828770;
	public static final int thanos_slide_up_tips_enter_profile_f = 2131828771;
	public static final int thanos_slide_up_tips_enter_profile_m = 2131828772;
	public static final int thanos_specical_focus_tip_female = 2131828773;
	public static final int thanos_specical_focus_tip_male = 2131828774;
	public static final int thanos_tap_to_enter_live = 2131828775;
	public static final int thanos_turn_on_giant_alert_sub_title = 2131828776;
	public static final int thanos_turn_on_giant_alert_sub_title2 = 2131828777;
	public static final int thanos_turn_on_giant_alert_title = 2131828778;
	public static final int thanos_turn_on_giant_alert_title2 = 2131828779;
	public static final int the_current_bid = 2131828780;
	public static final int the_remaining_episodes_are_offline = 2131828781;
	public static final int theater_click_music_tip = 2131828782;
	public static final int theater_offline = 2131828783;
	public static final int theme_ancient = 2131828784;
	public static final int theme_black_white = 2131828785;
	public static final int theme_cloudy = 2131828786;
	public static final int theme_diary = 2131828787;
	public static final int theme_dynamic = 2131828788;
	public static final int theme_layering = 2131828789;
	public static final int theme_love = 2131828790;
	public static final int theme_memory = 2131828791;
	public static final int theme_morning = 2131828792;
	public static final int theme_old_time = 2131828793;
	public static final int theme_record = 2131828794;
	public static final int theme_time = 2131828795;

	public static final int thin_shoulder_item_name = 2131828796;
	public static final int thin_waist_item_name = 2131828797;

	public static final int third_app_share_to_dordarex_fallback_allow = 2131828798;
	public static final int third_app_share_to_dordarex_fallback_device = 2131828799;

	public static final int third_party_account_binding = 2131828800;
	public static final int third_party_binding_install_tip = 2131828801;
	public static final int third_party_binding_verify_phone_message = 2131828802;
	public static final int third_party_click_to_bind = 2131828803;

	public static final int thirdparty_app_install_tip = 2131828804;

	public static final int this_phone_onekey_login = 2131828805;
	public static final int thrid_item_main_text = 2131828806;
	public static final int thumbnail_service_name = 2131828807;
	public static final int time = 2131828808;
	public static final int time_day = 2131828809;
	public static final int time_min_with_placeholder = 2131828810;
	public static final int time_month = 2131828811;

	/**
	 * 2131828812 is skipped between time_month and this field.
	 */
	public static final int time_second_with_placeholder = 2131828813;

	public static final int time_year = 2131828814;
	public static final int tip = 2131828815;
	public static final int tips = 2131828816;

	public static final int tips_title = 2131828817;

	public static final int title_action_cancel = 2131828818;

	public static final int title_action_select = 2131828819;

	/**
	 * 2131828820 is skipped after title_action_select. to_explain follows the "ti" names because
	 * 'i' sorts before 'o'.
	 */
	public static final int to_explain = 2131828821;
	public static final int to_main_page = 2131828822;

	public static final int to_private_photo = 2131828823;

	/**
	 * The toast_ names follow to_private_photo because '_' sorts before 'a'. The toggle_ and top
	 * names then follow toast_ in the same character order.
	 */
	public static final int toast_block_user_success = 2131828824;

	public static final int toast_cancel_block_user_success = 2131828825;
	public static final int toast_change_fail = 2131828826;
	public static final int toast_input_answer_max = 2131828827;
	public static final int toast_input_answer_null = 2131828828;

	public static final int toast_over_max_length = 2131828829;

	public static final int toggle_checkable = 2131828830;
	public static final int top = 2131828831;
	public static final int top_comment = 2131828832;
	public static final int top_comment_cancelled_successfully = 2131828833;
	public static final int top_comment_set_successfully = 2131828834;
	public static final int top_music_rank_date_picker_title = 2131828835;

	public static final int top_music_rank_photo_count = 2131828836;

	public static final int top_music_rank_rule = 2131828837;

	public static final int top_music_rank_time = 2131828838;

	public static final int top_music_rank_title = 2131828839;

	public static final int top_share_success_cancel = 2131828840;

	public static final int top_share_success_content = 2131828841;

	public static final int top_share_success_go = 2131828842;

	public static final int top_share_success_title = 2131828843;

	public static final int top_success = 2131828844;

	public static final int topic = 2131828845;
	public static final int topic_introduce_title = 2131828846;

	public static final int topic_ranklist_hot = 2131828847;
	public static final int topping_bubble = 2131828848;
	public static final int total_collected_count = 2131828849;
	/**
	 * 2131828850 is skipped between total_collected_count and this field.
	 */
	public static final int total_koins_count = 2131828851;
	public static final int total_rewards_count = 2131828852;
	public static final int trace_questionnaire_dialog_commit_btn = 2131828853;
	public static final int trace_questionnaire_dialog_commit_toast = 2131828854;
	public static final int transfer_fans_msg_v1 = 2131828855;
	public static final int transfer_fans_msg_v2 = 2131828856;
	public static final int transition = 2131828857;
	public static final int trending_back_to_previous = 2131828858;
	public static final int trending_current_desc_prefix = 2131828859;
	public static final int trending_hot_list = 2131828860;
	public static final int trending_hot_val = 2131828861;
	public static final int trending_link_label = 2131828862;
	public static final int trending_more_desc_prefix = 2131828863;
	public static final int trending_more_topic = 2131828864;
	public static final int trending_moved_to_next = 2131828865;
	public static final int trending_no_more_video = 2131828866;
	public static final int trending_related_videos = 2131828867;
	public static final int trending_tap_to_find_more = 2131828868;
	public static final int trending_top_entered = 2131828869;
	public static final int trending_top_hot = 2131828870;
	public static final int trending_top_rank = 2131828871;
	public static final int trim = 2131828872;
	public static final int trim_asset_duration = 2131828873;
	public static final int triple_blur = 2131828874;
	public static final int triple_screen = 2131828875;
	/**
	 * 2131828876 is skipped after triple_screen.
	 */
	public static final int tube_author_other_series = 2131828877;
	public static final int tube_auto_play_next_tip = 2131828878;

	public static final int tube_collection_no_more = 2131828879;
	public static final int tube_count_b_format_str = 2131828880;
	public static final int tube_desc_prefix_key = 2131828881;
	public static final int tube_detail_entrance = 2131828882;
	public static final int tube_detail_episode_offline_tips = 2131828883;
	public static final int tube_detail_jump_last_seen_button = 2131828884;
	public static final int tube_detail_last_watch_toast = 2131828885;
	public static final int tube_detail_reco_viewcount_prefix = 2131828886;
	public static final int tube_detail_select = 2131828887;
	public static final int tube_detail_watched_prefix = 2131828888;
	public static final int tube_entrance_title = 2131828889;
	public static final int tube_episode_offline_tips = 2131828890;
	public static final int tube_episode_update_to_target_episode = 2131828891;
	public static final int tube_error_note_no_photo_to_play = 2131828892;

	public static final int tube_error_note_switch_to_next = 2131828893;
	public static final int tube_error_note_tube_offline_and_suggest = 2131828894;
	public static final int tube_feed_find_more_tip = 2131828895;
	public static final int tube_feed_go_to = 2131828896;
	public static final int tube_feed_play_toast = 2131828897;
	public static final int tube_feed_watch_end = 2131828898;
	public static final int tube_feeds_detail_popup_window_entrance = 2131828899;
	public static final int tube_free_subscribe_str = 2131828900;
	public static final int tube_guide_subscribe = 2131828901;
	public static final int tube_home_hot_serials = 2131828902;
	public static final int tube_home_reload_more = 2131828903;
	public static final int tube_home_subchannel_view_all_button = 2131828904;
	public static final int tube_home_view_all_button = 2131828905;
	public static final int tube_next_episode_str = 2131828906;
	public static final int tube_offline = 2131828907;
	public static final int tube_offline_tips = 2131828908;
	public static final int tube_offline_upgrading_title = 2131828909;
	public static final int tube_popup_window_bottom_desc_subscribe = 2131828910;
	public static final int tube_popup_window_bottom_desc_subscribed = 2131828911;
	public static final int tube_private_message_switch_title = 2131828912;
	public static final int tube_rank_all_list_button = 2131828913;
	public static final int tube_rank_latest = 2131828914;
	public static final int tube_rank_rule = 2131828915;
	public static final int tube_rank_title = 2131828916;
	public static final int tube_rank_top_ranking = 2131828917;
	public static final int tube_rank_update_time = 2131828918;
	public static final int tube_search_placeholder = 2131828919;
	public static final int tube_show_more = 2131828920;
	public static final int tube_show_more_history = 2131828921;
	public static final int tube_similar_series = 2131828922;
	public static final int tube_square_all = 2131828923;
	public static final int tube_square_all_photo_count = 2131828924;
	public static final int tube_square_author_name_suffix = 2131828925;
	public static final int tube_square_cell_more_note = 2131828926;
	public static final int tube_square_cell_updated_to = 2131828927;
	public static final int tube_square_close_update_notifi_toast = 2131828928;
	public static final int tube_square_history_earlier = 2131828929;
	public static final int tube_square_history_none = 2131828930;
	public static final int tube_square_history_title = 2131828931;
	public static final int tube_square_history_today = 2131828932;
	public static final int tube_square_last_watch = 2131828933;
	public static final int tube_square_last_watch_to_latest = 2131828934;
	public static final int tube_square_mysubscription_title = 2131828935;
	public static final int tube_square_navigation_title = 2131828936;
	public static final int tube_square_never_watch = 2131828937;
	public static final int tube_square_official_guide_content = 2131828938;
	public static final int tube_square_official_guide_positive = 2131828939;
	public static final int tube_square_official_guide_title = 2131828940;
	public static final int tube_square_open_update_notifi_toast = 2131828941;
	public static final int tube_square_photo_count = 2131828942;
	public static final int tube_square_play = 2131828943;
	public static final int tube_square_select_episode = 2131828944;
	public static final int tube_square_subscribe = 2131828945;
	public static final int tube_square_subscribed = 2131828946;
	public static final int tube_square_subscription_empty = 2131828947;
	public static final int tube_square_tab_find = 2131828948;
	public static final int tube_square_tab_mine = 2131828949;
	public static final int tube_square_tab_recommend = 2131828950;
	public static final int tube_square_tab_subscribed = 2131828951;
	public static final int tube_square_unsubscribe = 2131828952;
	public static final int tube_subscribe_success = 2131828953;
	public static final int tube_tag_play = 2131828954;
	public static final int tube_tag_subscribe_count = 2131828955;
	public static final int tube_tag_view_count = 2131828956;
	/**
	 * tube_top_50 comes before tube_topic_str because '_' sorts before 'i'. The digits in the name
	 * play no part in its value.
	 */
	public static final int tube_top_50 = 2131828957;
	public static final int tube_topic_str = 2131828958;
	public static final int tube_unsubscribe_success = 2131828959;
	public static final int tuhao_offline = 2131828960;
	public static final int tuhao_offline_open_tips = 2131828961;
	public static final int tuhao_offline_open_title = 2131828962;
	public static final int turn_on = 2131828963;
	public static final int turntable_confirm = 2131828964;
	public static final int turntable_current_remain_opportunity = 2131828965;
	public static final int turntable_daily_task = 2131828966;
	public static final int turntable_dialog_congratulation = 2131828967;
	public static final int turntable_dialog_congratulation_title = 2131828968;
	public static final int turntable_dialog_network_error = 2131828969;
	public static final int turntable_dialog_prize_into_pack = 2131828970;
	public static final int turntable_dialog_record_tips = 2131828971;
	public static final int turntable_dialog_redeem_immediately = 2131828972;
	public static final int turntable_dialog_redeem_prize_tips = 2131828973;
	public static final int turntable_dialog_retry = 2131828974;
	public static final int turntable_dialog_sorry = 2131828975;
	public static final int turntable_dialog_version_tips = 2131828976;
	public static final int turntable_empty_prize = 2131828977;
	public static final int turntable_gain_more = 2131828978;
	public static final int turntable_gain_opportinuty = 2131828979;
	public static final int turntable_goto_paly = 2131828980;
	public static final int turntable_introduce = 2131828981;
	public static final int turntable_lucky_medal = 2131828982;
	public static final int turntable_lucky_medal_dialog = 2131828983;
	public static final int turntable_not_enough = 2131828984;
	public static final int turntable_obtain_opportunity = 2131828985;
	public static final int turntable_obtained = 2131828986;
	public static final int turntable_opportunity_obtained_tips = 2131828987;
	public static final int turntable_record = 2131828988;
	public static final int turntable_remain_opportunity = 2131828989;
	public static final int turntable_task_acquire = 2131828990;
	public static final int turntable_task_deadline = 2131828991;
	public static final int turntable_task_obtainable = 2131828992;
	public static final int turntable_title = 2131828993;
	public static final int turntable_to_finish = 2131828994;
	public static final int turntable_winner_empyt_tips = 2131828995;
	public static final int turntable_winner_info = 2131828996;
	public static final int ultra_steady_disabled_for_beauty_tip = 2131828997;
	public static final int ultra_steady_disabled_for_body_tip = 2131828998;
	/**
	 * This is the largest value here, 2131828999. It is still 15654648 below Integer.MAX_VALUE
	 * (2147483647), so every id is a positive int. Differences between any two ids, such as
	 * 2131828999 - 2131828556 = 443, stay small and cannot overflow.
	 */
	public static final int ultra_steady_disabled_for_front_camera = 2131828999;
/**
 * Holds int resource ids. Each value follows the Android resource id layout 0xPPTTEEEE: a package
 * byte, a type byte, then a 16-bit entry index. For example, 0x7f112108 splits into package 0x7f,
 * type 0x11 and entry 0x2108. Every id here shares the 0x7f11 prefix, so only the low 16 bits
 * differ, from 0x005e up to 0x22ab. Each value must match the resource table built into the app.
 * An id that matches no entry makes Resources.getString throw Resources.NotFoundException, and an
 * id that matches another entry shows the wrong text without any error.
 */
  /**
   * This is a blank final with no initializer, so Java requires exactly one assignment to it in
   * the static block below. Dropping that assignment or adding a second one fails to compile.
   * Since the value is not a compile-time constant, it cannot be a switch case label or an
   * annotation argument, and every read goes through this class at runtime.
   */
  public static final int from_camera;
  public static final int from_gallery;
  public static final int group;
  public static final int home_tab_follow;
  public static final int hottest;
  public static final int ks_export_asset_fail;
  public static final int local;
  public static final int private_post;
  public static final int publish_photo_visibility_public;
  public static final int publish_photo_visibility_story;
  public static final int recharge_alipay_provider;
  public static final int recharge_wechat_provider;
  /**
   * This is the first of the inline constants. A static final int with a constant initializer is a
   * compile-time constant, so javac copies its value into every class that references it. If a
   * value here changes, classes compiled against the old value keep using the old id until they
   * are recompiled.
   */
  public static final int ultra_steady_disabled_for_makeup_tip = 0x7f112108;
  public static final int ultra_steady_disabled_for_special_magic = 0x7f112109;
  public static final int ultra_steady_disabled_for_ultra_wide_tip = 0x7f11210a;
  public static final int ultra_steady_flash_disabled_tip = 0x7f11210b;
  public static final int ultra_steady_normal = 0x7f11210c;
  public static final int ultra_steady_normal_tip = 0x7f11210d;
  public static final int ultra_steady_off_tip = 0x7f11210e;
  public static final int ultra_steady_pro = 0x7f11210f;
  public static final int ultra_steady_pro_tip = 0x7f112110;
  public static final int ultra_wide = 0x7f112111;
  public static final int ultra_wide_disabled_for_front_camera_tip = 0x7f112112;
  public static final int ultra_wide_disabled_for_special_magic = 0x7f112113;
  public static final int ultra_wide_disabled_for_ultra_steady_tip = 0x7f112114;
  public static final int ultra_wide_flash_disabled_tip = 0x7f112115;
  /**
   * Ids are sorted by name and rise with it, but they are not consecutive: 0x7f112115 above is
   * followed by 0x7f112117 here. Never compute an id by adding an offset to a neighbouring one.
   * Take each value from the resource table.
   */
  public static final int un_collection_toast = 0x7f112117;
  public static final int un_shop_live_forbidden_on_sell_text = 0x7f11211d;
  public static final int un_shop_live_forbidden_on_sell_text_new = 0x7f11211e;
  public static final int un_shop_live_forbidden_on_sell_title = 0x7f11211f;
  public static final int unable_download_tips = 0x7f112120;
  public static final int unable_download_wording = 0x7f112121;
  public static final int unable_recall_too_late = 0x7f112122;
  public static final int unbind = 0x7f112123;
  public static final int unbind_alipay = 0x7f112124;
  public static final int unbind_phone = 0x7f112125;
  public static final int unbinde_sucess = 0x7f112127;
  public static final int unblock = 0x7f112128;
  public static final int unblock_successfully = 0x7f112129;
  public static final int unblocked = 0x7f11212a;
  public static final int undo = 0x7f11212c;
  public static final int unfollow = 0x7f11212d;
  public static final int unfollow_successfully = 0x7f11212e;
  public static final int unfollow_user_ask = 0x7f11212f;
  public static final int unfroze = 0x7f112130;
  public static final int unfroze_account = 0x7f112131;
  public static final int unicom_quick_login_protocol = 0x7f112132;
  public static final int unit = 0x7f112133;
  public static final int unknown = 0x7f112134;
  public static final int unliked_live_production = 0x7f112135;
  public static final int unlink_button_title = 0x7f112136;
  public static final int unlink_qq = 0x7f112137;
  public static final int unlink_qq_description = 0x7f112138;
  public static final int unlink_qq_title = 0x7f112139;
  public static final int unlink_require_bind_phone_desc = 0x7f11213a;
  public static final int unlink_require_bind_phone_title = 0x7f11213b;
  public static final int unlink_wechat = 0x7f11213c;
  public static final int unlink_wechat_description = 0x7f11213d;
  public static final int unlink_wechat_title = 0x7f11213e;
  public static final int unpick = 0x7f11213f;
  public static final int unread_hint = 0x7f112140;
  public static final int unsatisfied_with_result_and_feedback = 0x7f112141;
  public static final int unsupported_message_type = 0x7f112142;
  public static final int untop = 0x7f112143;
  public static final int untop_success = 0x7f112144;
  public static final int update_remark_name_with_contact = 0x7f112148;
  public static final int update_to_kwai_id = 0x7f112149;
  public static final int upgrade_4g_network_cancel = 0x7f11214b;
  public static final int upgrade_4g_network_continue = 0x7f11214c;
  public static final int upgrade_4g_network_hint = 0x7f11214d;
  public static final int upgrade_install_hint_button = 0x7f112152;
  public static final int upgrade_install_hint_text = 0x7f112153;
  public static final int upgrade_new_version_to_use_magic = 0x7f112154;
  public static final int upgrade_silent_upgrade = 0x7f112157;
  public static final int upgrade_to_thanos_dialog_desc = 0x7f112158;
  public static final int upgrade_to_thanos_dialog_title = 0x7f112159;
  public static final int upload = 0x7f11215b;
  public static final int upload_degrade_hint = 0x7f11215c;
  public static final int upload_error = 0x7f11215d;
  public static final int upload_fail = 0x7f11215e;
  public static final int upload_fail_default_toast_message = 0x7f11215f;
  public static final int upload_fail_tip = 0x7f112160;
  public static final int upload_failed_draft = 0x7f112161;
  public static final int upload_failed_save_to_draft = 0x7f112162;
  public static final int upload_music = 0x7f112163;
  public static final int upload_notice_info = 0x7f112164;
  public static final int upload_share_post_again_exp1 = 0x7f112165;
  public static final int upload_share_post_again_exp2 = 0x7f112166;
  public static final int upload_share_tip = 0x7f112167;
  public static final int upload_success = 0x7f112168;
  public static final int upload_success_only = 0x7f112169;
  public static final int uploading_n = 0x7f11216a;
  public static final int use = 0x7f11216b;
  public static final int use_coupons_to_start_live_promotion = 0x7f11216c;
  public static final int use_pre_load = 0x7f11216d;
  public static final int use_preset = 0x7f11216e;
  public static final int use_profile_not_follow = 0x7f11216f;
  public static final int used_original_video_magic = 0x7f112170;
  public static final int used_original_video_music = 0x7f112171;
  public static final int used_original_video_soundtrack = 0x7f112172;
  public static final int user = 0x7f112173;
  public static final int user_banned = 0x7f112175;
  public static final int user_banned_tips = 0x7f112176;
  public static final int user_canceled = 0x7f112177;
  public static final int user_clapped = 0x7f112178;
  public static final int user_detail_back_guide = 0x7f112179;
  public static final int user_has_reset = 0x7f112189;
  public static final int user_id = 0x7f11218a;
  public static final int user_id_copied = 0x7f11218b;
  public static final int user_id_label = 0x7f11218c;
  public static final int user_info_day = 0x7f11218d;
  public static final int user_info_month = 0x7f11218e;
  public static final int user_info_set_avatar = 0x7f11218f;
  public static final int user_info_year = 0x7f112190;
  public static final int user_location = 0x7f112191;
  public static final int user_name_in_contact = 0x7f112192;
  public static final int user_online = 0x7f112193;
  public static final int user_profile_avatar_nick_name = 0x7f112194;
  public static final int user_profile_prompt_follow = 0x7f112195;
  public static final int user_protocol = 0x7f112196;
  public static final int user_reset_unfollow = 0x7f112197;
  public static final int user_reset_unlook = 0x7f112198;
  public static final int user_service_protocol = 0x7f112199;
  public static final int user_text = 0x7f11219a;
  public static final int user_viewed = 0x7f11219b;
  public static final int v_cache = 0x7f11219c;
  public static final int v_delay = 0x7f11219d;
  public static final int v_user_edit_tip = 0x7f11219e;
  public static final int vdec = 0x7f11219f;
  public static final int venc_dynamic = 0x7f1121a0;
  public static final int venc_init = 0x7f1121a1;
  public static final int verification_code = 0x7f1121a2;
  public static final int verification_code_empty_prompt = 0x7f1121a3;
  public static final int verified_user = 0x7f1121a4;
  public static final int verify_card_title = 0x7f1121a5;
  public static final int verify_code_login = 0x7f1121a6;
  public static final int verify_error = 0x7f1121a7;
  public static final int verify_id_reason = 0x7f1121a8;
  public static final int verify_phone = 0x7f1121a9;
  public static final int verify_set_password_tip = 0x7f1121aa;
  public static final int verify_success = 0x7f1121ab;
  public static final int verify_v_mobile = 0x7f1121ac;
  public static final int verifycode_will_send_to = 0x7f1121ad;
  public static final int vertical_flip = 0x7f1121ae;
  public static final int very_long_video_tab_name = 0x7f1121af;
  public static final int video = 0x7f1121b0;
  public static final int video_capture_not_found = 0x7f1121b1;
  public static final int video_chat_close_cz_network = 0x7f1121b2;
  public static final int video_codec = 0x7f1121b3;
  public static final int video_download_not_permitted = 0x7f1121b4;
  public static final int video_download_permitted = 0x7f1121b5;
  public static final int video_downloading = 0x7f1121b6;
  public static final int video_live = 0x7f1121b7;
  public static final int video_not_support = 0x7f1121b9;
  public static final int video_play_feedback = 0x7f1121ba;
  public static final int video_play_feedback_click_network_detect = 0x7f1121bb;
  public static final int video_play_feedback_detail_desc = 0x7f1121bc;
  public static final int video_play_feedback_detect_no_result = 0x7f1121bd;
  public static final int video_play_feedback_detect_result = 0x7f1121be;
  public static final int video_play_feedback_input_detail_tips = 0x7f1121bf;
  public static final int video_play_feedback_network_busy = 0x7f1121c0;
  public static final int video_play_feedback_network_detecting = 0x7f1121c1;
  public static final int video_play_feedback_network_notconnected = 0x7f1121c2;
  public static final int video_play_feedback_network_setting = 0x7f1121c3;
  public static final int video_play_feedback_ok = 0x7f1121c4;
  public static final int video_play_feedback_reason_cantplay = 0x7f1121c5;
  public static final int video_play_feedback_reason_huaping = 0x7f1121c6;
  public static final int video_play_feedback_reason_kadun = 0x7f1121c7;
  public static final int video_play_feedback_reason_mohu = 0x7f1121c8;
  public static final int video_play_feedback_restart_router = 0x7f1121c9;
  public static final int video_play_feedback_retry_tips = 0x7f1121ca;
  public static final int video_play_feedback_see_tips = 0x7f1121cb;
  public static final int video_play_feedback_select_reason = 0x7f1121cc;
  public static final int video_play_feedback_select_reason_tips = 0x7f1121cd;
  public static final int video_play_feedback_setting_detail = 0x7f1121ce;
  public static final int video_play_feedback_weak_4g = 0x7f1121cf;
  public static final int video_play_feedback_weak_signal = 0x7f1121d0;
  public static final int video_process_safe_area_hint_cover = 0x7f1121d1;
  public static final int video_process_safe_area_hint_sticker = 0x7f1121d2;
  public static final int video_process_safe_area_hint_text = 0x7f1121d3;
  public static final int video_quality_buffering_change_tips = 0x7f1121d8;
  public static final int video_quality_buffering_normal_tips = 0x7f1121d9;
  public static final int video_quality_switch_fin_prefix = 0x7f1121da;
  public static final int video_quality_switch_prefix = 0x7f1121db;
  public static final int video_quality_switch_suffix = 0x7f1121dc;
  public static final int video_repeat_download_tips = 0x7f1121dd;
  public static final int video_resource_download_wwan_alert = 0x7f1121de;
  public static final int video_share_friends = 0x7f1121e0;
  public static final int video_size_over_num_limit = 0x7f1121e2;
  public static final int video_uploading_progress = 0x7f1121e3;
  public static final int view_all = 0x7f1121e4;
  public static final int view_all_history = 0x7f1121e5;
  public static final int view_contacts = 0x7f1121e6;
  public static final int view_contacts_friends = 0x7f1121e7;
  public static final int view_live_owner_profile = 0x7f1121e8;
  public static final int view_more = 0x7f1121e9;
  public static final int view_more_details = 0x7f1121ea;
  public static final int view_more_fancy_content = 0x7f1121eb;
  public static final int view_more_videos_after_login = 0x7f1121ec;
  public static final int view_nearby_posts = 0x7f1121ed;
  public static final int view_their_posts = 0x7f1121ee;
  public static final int view_viewed_about_this_works = 0x7f1121ef;
  public static final int viewed = 0x7f1121f0;
  public static final int viewed_history = 0x7f1121f1;
  public static final int visibility_all = 0x7f1121f2;
  public static final int visibility_all_des = 0x7f1121f3;
  public static final int visibility_self = 0x7f1121f4;
  public static final int visibility_self_des = 0x7f1121f5;
  public static final int visibility_snap_des = 0x7f1121f6;
  public static final int voice_comment = 0x7f1121f7;
  public static final int voice_comment_close = 0x7f1121f8;
  public static final int voice_effect = 0x7f1121f9;
  public static final int voice_input_touch_fast = 0x7f1121fa;
  public static final int voice_party_apply_mic_seats = 0x7f1121fb;
  public static final int voice_party_feed_age = 0x7f1121fc;
  public static final int voice_party_feed_count = 0x7f1121fd;
  public static final int voice_party_invite_mic_seat = 0x7f1121fe;
  public static final int voice_party_lock_mic_seat = 0x7f1121ff;
  public static final int voice_party_stream_type = 0x7f112200;
  public static final int voice_party_theater_anchor_tab_tube_home = 0x7f112201;
  public static final int voice_party_theater_close_cancel = 0x7f112202;
  public static final int voice_party_theater_close_ok = 0x7f112203;
  public static final int voice_party_theater_close_title = 0x7f112204;
  public static final int voice_party_theater_empty_video_play = 0x7f112205;
  public static final int voice_party_theater_his_work = 0x7f112206;
  public static final int voice_party_theater_palying_status = 0x7f112207;
  public static final int voice_party_theater_play_action = 0x7f112208;
  public static final int voice_party_theater_play_list_button = 0x7f112209;
  public static final int voice_party_theater_tips = 0x7f11220a;
  public static final int voice_party_theater_tube_episode_count = 0x7f11220b;
  public static final int voice_party_theater_tube_search_empty = 0x7f11220c;
  public static final int voice_party_unlock_mic_seat = 0x7f11220d;
  public static final int voice_party_unmute_mic_seat = 0x7f11220e;
  public static final int voice_party_view_profile = 0x7f11220f;
  public static final int voiceparty_congratulations_to_blue = 0x7f112210;
  public static final int voiceparty_congratulations_to_yellow = 0x7f112211;
  public static final int voiceparty_teampk = 0x7f112212;
  public static final int voiceparty_teampk_blue_is_full = 0x7f112213;
  public static final int voiceparty_teampk_cancel = 0x7f112214;
  public static final int voiceparty_teampk_close = 0x7f112215;
  public static final int voiceparty_teampk_close_pk = 0x7f112216;
  public static final int voiceparty_teampk_confirm_to_close = 0x7f112217;
  public static final int voiceparty_teampk_draw = 0x7f112218;
  public static final int voiceparty_teampk_introduction = 0x7f112219;
  public static final int voiceparty_teampk_invite_to_blue = 0x7f11221a;
  public static final int voiceparty_teampk_invite_to_yellow = 0x7f11221b;
  public static final int voiceparty_teampk_join_blue = 0x7f11221c;
  public static final int voiceparty_teampk_join_pk = 0x7f11221d;
  public static final int voiceparty_teampk_join_yellow = 0x7f11221e;
  public static final int voiceparty_teampk_prepare_pk = 0x7f11221f;
  public static final int voiceparty_teampk_punish_time = 0x7f112220;
  public static final int voiceparty_teampk_select_team_to_join = 0x7f112221;
  public static final int voiceparty_teampk_team_pk_introduction = 0x7f112222;
  public static final int voiceparty_teampk_yellow_is_full = 0x7f112223;
  public static final int vote_sticker_tag = 0x7f112224;
  public static final int vote_stiker_question = 0x7f112225;
  public static final int voting = 0x7f112226;
  public static final int voting_list_empty = 0x7f112227;
  public static final int voting_list_result = 0x7f112228;
  public static final int voting_num_limit_toast = 0x7f112229;
  public static final int voting_option1 = 0x7f11222a;
  public static final int voting_option2 = 0x7f11222b;
  public static final int voting_view_result = 0x7f11222c;
  public static final int wait_download_gift_cancel = 0x7f11222d;
  public static final int wait_download_gift_confirm = 0x7f11222e;
  public static final int wait_download_magic_face_res = 0x7f11222f;
  public static final int waiting_for_installation = 0x7f112230;
  public static final int waiting_for_upload = 0x7f112231;
  public static final int wallet_balance = 0x7f112232;
  public static final int wallet_title = 0x7f112233;
  public static final int wallet_zuan_record = 0x7f112234;
  public static final int wallpaper_plugin_content = 0x7f112235;
  public static final int wallpaper_plugin_downloading = 0x7f112236;
  public static final int wallpaper_plugin_title = 0x7f112237;
  public static final int wallpaper_setting = 0x7f112238;
  public static final int wallpaper_setting_error = 0x7f112239;
  public static final int wallpaper_setting_ok = 0x7f11223a;
  public static final int wallpaper_waitting = 0x7f11223b;
  public static final int want_to_explain = 0x7f11223c;
  public static final int warning = 0x7f11223d;
  public static final int watch_live = 0x7f11223e;
  public static final int watch_the_video = 0x7f11223f;
  public static final int water_mark_text = 0x7f112240;
  public static final int watermark_user_info = 0x7f112241;
  public static final int wealth_grade_before_lightoff_content = 0x7f112242;
  public static final int wealth_grade_before_lightoff_sendgift = 0x7f112243;
  public static final int wealth_grade_lightoff_card_content = 0x7f112244;
  public static final int wealth_grade_lightoff_card_lighton = 0x7f112245;
  public static final int wealth_grade_lightoff_card_title = 0x7f112246;
  public static final int wechat = 0x7f112247;
  public static final int wechat_app_register_failed = 0x7f112248;
  public static final int wechat_can_not_share_to_timeline = 0x7f112249;
  public static final int wechat_friend = 0x7f11224a;
  public static final int wechat_moment_share = 0x7f11224c;
  public static final int wechat_not_installed = 0x7f11224e;
  public static final int wechat_not_installed_for_login = 0x7f11224f;
  public static final int wechat_pay_recharge = 0x7f112250;
  public static final int wechat_share_failed = 0x7f112251;
  public static final int wechat_timeline = 0x7f112252;
  public static final int wechat_timeline_limit_picture_describe = 0x7f112253;
  public static final int wechat_timeline_limit_video_describe = 0x7f112254;
  public static final int wechat_work = 0x7f112255;
  public static final int wechat_wow = 0x7f112256;
  public static final int weibo_app_name = 0x7f112258;
  public static final int welcome_to_see_live = 0x7f11225b;
  /**
   * This is also a blank final, declared in its alphabetical slot among the inline constants. The
   * static block gives it 0x7f11225c, which fills the gap between welcome_to_see_live at
   * 0x7f11225b and who_friend_chat_invite_other at 0x7f11225d.
   */
  public static final int whether_return_to_preview_page;
  public static final int who_friend_chat_invite_other = 0x7f11225d;
  public static final int whoes_photo = 0x7f11225e;
  public static final int whospy_civilian = 0x7f11225f;
  public static final int whospy_civilian_fail = 0x7f112260;
  public static final int whospy_civilian_win = 0x7f112261;
  public static final int whospy_civilian_word_result = 0x7f112262;
  public static final int whospy_first_round = 0x7f112263;
  public static final int whospy_five_round = 0x7f112264;
  public static final int whospy_four_round = 0x7f112265;
  public static final int whospy_giveword_start_describe = 0x7f112266;
  public static final int whospy_giveword_title = 0x7f112267;
  public static final int whospy_input_describe = 0x7f112268;
  public static final int whospy_input_describe_title = 0x7f112269;
  public static final int whospy_input_describe_title2 = 0x7f11226a;
  public static final int whospy_input_guess_title = 0x7f11226b;
  public static final int whospy_input_guess_title2 = 0x7f11226c;
  public static final int whospy_member_tip = 0x7f11226d;
  public static final int whospy_no_one_out = 0x7f11226e;
  public static final int whospy_no_one_out_title = 0x7f11226f;
  public static final int whospy_out_role_civilian = 0x7f112270;
  public static final int whospy_out_role_spy = 0x7f112271;
  public static final int whospy_out_title = 0x7f112272;
  public static final int whospy_prepare_title = 0x7f112273;
  public static final int whospy_sencond_round = 0x7f112274;
  public static final int whospy_six_round = 0x7f112275;
  public static final int whospy_spy = 0x7f112276;
  public static final int whospy_spy_fail = 0x7f112277;
  public static final int whospy_spy_game_start = 0x7f112278;
  public static final int whospy_spy_win = 0x7f112279;
  public static final int whospy_spy_word_result = 0x7f11227a;
  public static final int whospy_three_round = 0x7f11227b;
  public static final int whospy_vote = 0x7f11227c;
  public static final int whospy_voting = 0x7f11227d;
  public static final int whospy_whospy_dead_no_talk = 0x7f11227e;
  public static final int whospy_whospy_guessing = 0x7f11227f;
  public static final int wishlist_achieved_audience_text = 0x7f112280;
  public static final int wishlist_expired_descirption = 0x7f112281;
  public static final int withdraw = 0x7f112282;
  public static final int withdraw_action = 0x7f112283;
  public static final int withdraw_amount = 0x7f112284;
  public static final int withdraw_bottom_new = 0x7f112285;
  public static final int withdraw_min_count = 0x7f112286;
  public static final int withdraw_money_exceeds_limit = 0x7f112287;
  public static final int withdraw_money_not_enough = 0x7f112288;
  public static final int withdraw_money_success_dec = 0x7f112289;
  public static final int withdraw_money_success_title = 0x7f11228a;
  public static final int withdraw_remaining = 0x7f11228b;
  public static final int withdraw_to_alipay = 0x7f11228c;
  public static final int withdraw_to_wechat = 0x7f11228d;
  public static final int year_of_the_pig = 0x7f11228f;
  public static final int yellow_diamond = 0x7f112290;
  public static final int yellow_diamond_amount_not_enough = 0x7f112291;
  public static final int yellow_diamond_count = 0x7f112292;
  public static final int yellow_diamond_to_kwai_coin = 0x7f112293;
  public static final int yellow_diamond_withdraw = 0x7f112294;
  public static final int yes = 0x7f112295;
  public static final int yestoday = 0x7f112296;
  public static final int you_can_start_duet = 0x7f112298;
  public static final int you_has_no_follow = 0x7f112299;
  public static final int your_follower = 0x7f11229a;
  public static final int yuan = 0x7f11229b;
  public static final int zoom_disabled_for_ultra_steady_tip = 0x7f11229c;
  public static final int zt_game_appoint_calendar_message = 0x7f11229d;
  public static final int zt_game_appoint_calendar_no_permission = 0x7f11229e;
  public static final int zt_game_appoint_calendar_toast_failed = 0x7f11229f;
  public static final int zt_game_appoint_calendar_toast_succeed = 0x7f1122a0;
  public static final int zt_game_appoint_follow_calendar_message = 0x7f1122a1;
  public static final int zt_game_appoint_succeed_cancel = 0x7f1122a2;
  public static final int zt_game_appoint_succeed_setting = 0x7f1122a3;
  public static final int zt_game_calendar_account_name = 0x7f1122a4;
  public static final int zt_game_install_protect_btn = 0x7f1122a5;
  public static final int zt_game_install_protect_desc = 0x7f1122a6;
  public static final int zt_game_install_protect_detail_btn = 0x7f1122a7;
  public static final int zt_game_install_protect_detail_desc = 0x7f1122a8;
  public static final int zt_game_install_protect_hint = 0x7f1122a9;
  public static final int zt_game_install_protect_title = 0x7f1122aa;
  public static final int zt_game_rewardvideoad_error = 0x7f1122ab;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Each blank final declared above gets its single assignment here. The block runs when the
    // class is initialized, so the first read of any field in this class runs it before the value
    // is returned. These ids use the same 0x7f11 prefix and layout as the inline constants.
    activity_tag_tip = 0x7f11005e;
    bottom_nav_corona = 0x7f1101ab;
    bottom_nav_featured = 0x7f1101ac;
    bottom_nav_home = 0x7f1101ad;
    bottom_nav_me = 0x7f1101ae;
    bottom_nav_notification = 0x7f1101af;
    cancel = 0x7f110243;
    chat_search_no_result_hint = 0x7f110275;
    from_camera = 0x7f1107d0;
    from_gallery = 0x7f1107d1;
    group = 0x7f1108db;
    home_tab_follow = 0x7f110a0a;
    hottest = 0x7f110a15;
    ks_export_asset_fail = 0x7f110ae8;
    local = 0x7f11149d;
    network_failed_tip = 0x7f1117c6;
    post_error_account = 0x7f111987;
    post_error_deleted = 0x7f111988;
    post_error_file_too_large = 0x7f111989;
    post_error_maximum_limit = 0x7f11198a;
    post_error_need_activate = 0x7f11198b;
    post_error_need_unblock = 0x7f11198c;
    post_error_violated_standards = 0x7f11198e;
    private_post = 0x7f1119ce;
    publish_photo_visibility_public = 0x7f111ac7;
    publish_photo_visibility_story = 0x7f111ac8;
    recharge_alipay_provider = 0x7f111b3d;
    recharge_wechat_provider = 0x7f111b4d;
    return_to_preview_page = 0x7f111bf9;
    save_and_exit = 0x7f111c87;
    share_photo = 0x7f111ddd;
    share_visibility_type_friends = 0x7f111e0b;
    whether_return_to_preview_page = 0x7f11225c;
  }
}
