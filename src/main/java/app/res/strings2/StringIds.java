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
}
