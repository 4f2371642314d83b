package app.res.strings4;

/**
 * Integer constants that identify string resources.
 */
public final class StringResourceIds {
    /**
     * Every field here is a compile-time constant, so javac copies its number into each class that
     * reads it. Changing a value only reaches callers once they are recompiled too. Being
     * constants, the fields can also serve as switch case labels.
     */
    public static final int a_cache = 2131820544;
    /**
     * Values rise strictly as the names go down in ASCII order. They start at 2131820544 and end
     * at 2131821002 for bubble_title_pop_sale, 458 higher. The 417 fields cover a span of 459
     * numbers, so 42 numbers inside that span belong to no field here. Since values rise strictly,
     * no two fields share one; equal values used as case labels in one switch would fail to
     * compile.
     */
    public static final int a_delay = 2131820545;
    public static final int abandon_group_data_modification = 2131820546;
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
     * The value jumps by 11 from abc_toolbar_collapse_description (2131820573) to here
     * (2131820584). The ten numbers 2131820574 to 2131820583 are taken by no field in this class.
     * A field placed between the two must use one of them, or the ascending order breaks.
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
     * 2131820606 is skipped between account_already_login and this field, so a new field here has
     * exactly one number free.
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
     * 2131820615 and 2131820616 are unused, leaving room for two fields between
     * account_is_stolen_please_change_password and this one.
     */
    public static final int account_protected = 2131820617;
    /**
     * Callers reference this name exactly as written. Renaming it means editing every use; leaving
     * the value alone keeps already compiled callers correct.
     */
    public static final int account_ptotect_need_bindphone = 2131820618;
    /**
     * 2131820619 is unused, so a single field fits here without renumbering.
     */
    public static final int account_security = 2131820620;
    public static final int account_security_open_alert = 2131820621;
    public static final int account_security_open_description = 2131820622;
    public static final int account_title = 2131820623;
    public static final int account_unprotected = 2131820624;
    public static final int account_unregister_tips = 2131820625;
    /**
     * 2131820626 is unused between account_unregister_tips and this field.
     */
    public static final int account_verify_phone_message = 2131820627;
    /**
     * 2131820628 and 2131820629 are unused, so this field is 3 above account_verify_phone_message.
     */
    public static final int acquaintance_find_more_friends = 2131820630;
    public static final int acquaintance_title = 2131820631;
    public static final int acquaintance_trace_friends_detail = 2131820632;
    public static final int actionbar_title_select_lyrics = 2131820633;
    public static final int actionbar_title_select_music_style = 2131820634;
    public static final int activity_disabled_for_system_version = 2131820635;
    public static final int activity_is_so_hot_and_no_more_content = 2131820636;
    public static final int activity_not_found_error = 2131820637;
    public static final int activity_tag_tip = 2131820638;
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
     * add holds 2131820696 and this field 2131820701, so the four numbers 2131820697 to 2131820700
     * are free here. This is the widest gap after the one above about_title.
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
     * 2131820737 and 2131820738 are skipped after aggregate_pymk.
     */
    public static final int agreed_tip = 2131820739;
    public static final int ai_cut_click_to_retry = 2131820740;
    public static final int ai_cut_device_unsupported = 2131820741;
    public static final int ai_cut_loading_cancel = 2131820742;
    /**
     * The four numbered descriptions hold consecutive values, 2131820743 to 2131820746. So the
     * value for index 0 to 3 equals this field plus the index, for example 2131820743 + 2 =
     * 2131820745 for the third one. That only holds while no field is placed among them, and there
     * is no free number between them.
     */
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
     * 2131820766 and 2131820767 are unused between album_no_space_tip and this field.
     */
    public static final int album_quick_locator_guide_tip = 2131820768;
    public static final int album_quick_locator_today = 2131820769;
    public static final int album_quick_locator_xday = 2131820770;
    public static final int album_quick_locator_xmonth = 2131820771;
    public static final int album_quick_locator_xyear = 2131820772;
    public static final int album_quick_locator_yesterday = 2131820773;
    /**
     * 2131820774 is unused, so this field is 2 above album_quick_locator_yesterday.
     */
    public static final int album_selected_media_mixed = 2131820775;
    public static final int album_slide_up_text_tips = 2131820776;
    /**
     * Callers reference this name exactly as written. Renaming it touches every use; the number
     * can stay as it is.
     */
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
    /**
     * 2131820813 is unused between aout_info and this field.
     */
    public static final int app_about_us = 2131820814;
    public static final int app_name = 2131820815;
    /**
     * 2131820816 and 2131820817 are unused after app_name.
     */
    public static final int app_review_title = 2131820818;
    public static final int app_score = 2131820819;
    public static final int app_title = 2131820820;
    /**
     * Three numbers, 2131820821 to 2131820823, are unused between app_title and this field.
     */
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
     * Three numbers, 2131820901 to 2131820903, are unused after avatar_small_hint_info, so this
     * field sits 4 above it.
     */
    public static final int back_and_change_to_defualt_city = 2131820904;
    /**
     * 2131820905 is unused, so this field is 2 above the previous one.
     */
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
    /**
     * The thirteen beauty_category fields run without a break from 2131820918 to 2131820930, one
     * number per field in name order. Adding a category among them means renumbering every later
     * field in this class, because no number is free between them.
     */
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
    /**
     * 2131820933 is unused between before_dawn and this field. Callers reference this name as
     * written, so renaming it means editing every use.
     */
    public static final int besutify_hip_item_name = 2131820934;
    /**
     * 2131820935 is unused, so this field is 2 above the previous one.
     */
    public static final int bigger_breast_item_name = 2131820936;
    public static final int bind_alipay_failure = 2131820937;
    public static final int bind_alipay_tip = 2131820938;
    /**
     * Three numbers, 2131820939 to 2131820941, are unused after bind_alipay_tip.
     */
    public static final int bind_failure = 2131820942;
    /**
     * 2131820943 is unused between bind_failure and this field.
     */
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
    public static final int bottom_nav_corona = 2131820971;
    public static final int bottom_nav_featured = 2131820972;
    public static final int bottom_nav_home = 2131820973;
    public static final int bottom_nav_me = 2131820974;
    public static final int bottom_nav_notification = 2131820975;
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
    /**
     * The three numbered descriptions hold 2131820988, 2131820989 and 2131820990 in order. The
     * value for suffix n equals 2131820987 + n only while nothing is placed between them.
     */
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
    /**
     * This is the largest value in the class. The largest int is 2147483647, which is 15662645
     * above 2131821002. Values can keep rising by one for that many more fields before they would
     * wrap to negative numbers.
     */
    public static final int bubble_title_pop_sale = 2131821002;
// String resource identifiers.
    /**
     * Each value is a compile-time constant, so any class that reads it gets the number copied in
     * when it is built. Changing a value here has no effect on already-built callers until they
     * are rebuilt too. Every value in this class must stay distinct, because code that holds only
     * the int cannot tell two names with the same value apart.
     */
    public static final int bubble_title_single_commodity_on_sale = 2131821003;
    /**
     * Names run in alphabetical order, and each value is usually one above the line before. Adding
     * or renaming an entry can shift every value after it, and anything that stored an old number
     * will then point at a different name.
     */
    public static final int bubble_title_single_commodity_selling = 2131821004;
    public static final int bubble_title_speaking = 2131821005;
    public static final int bubble_title_spike = 2131821006;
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
     * The value jumps from 2131821080 to 2131821082 here. The step is not always one, so an id
     * cannot be worked out from its neighbour's value.
     */
    public static final int cache_buffer_ds_info = 2131821082;
    public static final int cache_enabled = 2131821083;
    public static final int cache_http_connect_ms = 2131821084;
    public static final int cache_total_room = 2131821085;
    public static final int cache_type_info = 2131821086;
    public static final int cached_total = 2131821087;
    public static final int calendar_permission_guide = 2131821088;
    public static final int call_business_phone = 2131821089;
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
    /**
     * These resolution names sort by character, with digits before letters. That puts 1_1, 3_4 and
     * 9_16 ahead of bubble_text and full, so the order of values follows the names, not screen
     * size.
     */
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
    /**
     * A name that extends another, such as very_fast_3x after very_fast, sorts directly after it
     * and takes the next value: 2131821110 and then 2131821111.
     */
    public static final int camera_speed_very_fast_3x = 2131821111;
    public static final int camera_speed_very_slow = 2131821112;
    public static final int camera_speed_very_slow_0dot33x = 2131821113;
    /**
     * The 11s, 57s and 5min in these names are text only. Their order comes from character
     * comparison, and '7' sorts before 'm', so 57s (2131821115) comes before 5min (2131821116).
     * The values do not grow with duration.
     */
    public static final int camera_time_mode_11s = 2131821114;
    public static final int camera_time_mode_57s = 2131821115;
    public static final int camera_time_mode_5min = 2131821116;
    public static final int camera_unready = 2131821117;
    public static final int can_not_clip = 2131821118;
    public static final int can_not_delete_playing_music = 2131821119;
    public static final int can_not_receive_email = 2131821120;
    public static final int can_not_receive_sms = 2131821121;
    public static final int can_not_use_old_login = 2131821122;
    public static final int cancel = 2131821123;
    public static final int cancel_assemble_prompt = 2131821124;
    /**
     * The value steps from 2131821124 to 2131821126, a skip of one.
     */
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
    public static final int character_counter_content_description = 2131821161;
    /**
     * The value steps from 2131821161 to 2131821163.
     */
    public static final int character_counter_pattern = 2131821163;
    /**
     * The value steps from 2131821163 to 2131821168. This is a skip of four values, the widest in
     * this class.
     */
    public static final int charge_too_much_need_bind_phone = 2131821168;
    public static final int charity_entry_title = 2131821169;
    public static final int charity_gift = 2131821170;
    public static final int charity_joined = 2131821171;
    public static final int chat_search_group = 2131821172;
    public static final int chat_search_no_result_hint = 2131821173;
    public static final int chat_search_result_title_group = 2131821174;
    public static final int chat_search_result_title_evdelia = 2131821175;
    public static final int chat_search_result_title_music = 2131821176;
    public static final int check_all_albums = 2131821177;
    public static final int check_missu_history_hint = 2131821178;
    public static final int check_reach_limit = 2131821179;
    public static final int check_upgrade = 2131821180;
    public static final int checked_by_official = 2131821181;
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
     * The value steps from 2131821208 to 2131821210.
     */
    public static final int choice_word = 2131821210;
    public static final int choiced_photo_amount_tip = 2131821211;
    public static final int choicing_word = 2131821212;
    public static final int choose_atleast_interests = 2131821213;
    /**
     * The value steps from 2131821213 to 2131821216.
     */
    public static final int choose_reward_type = 2131821216;
    /**
     * The value steps from 2131821216 to 2131821218.
     */
    public static final int choose_time = 2131821218;
    /**
     * The value steps from 2131821218 to 2131821220.
     */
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
     * The value steps from 2131821230 to 2131821232.
     */
    public static final int clear_list = 2131821232;
    public static final int clear_notice = 2131821233;
    public static final int clear_open_360_error = 2131821234;
    public static final int clear_search_history = 2131821235;
    /**
     * The value steps from 2131821235 to 2131821237.
     */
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
    /**
     * The value steps from 2131821246 to 2131821248.
     */
    public static final int click_to_copy = 2131821248;
    public static final int click_to_grant_external_storage_permission = 2131821249;
    public static final int click_to_open = 2131821250;
    public static final int click_to_rebuild = 2131821251;
    public static final int click_to_replay = 2131821252;
    public static final int click_to_view_an_sub_comment = 2131821253;
    public static final int click_to_view_more = 2131821254;
    public static final int click_to_view_sub_comments = 2131821255;
    public static final int click_to_view_video_tip = 2131821256;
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
     * The value steps from 2131821288 to 2131821290. From here to the end, the cobra_ entries rise
     * by exactly one per line.
     */
    public static final int cmql_authorized_prompt = 2131821290;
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
    /**
     * Digits sort before letters, so recording_3_content and recording_8_content come before
     * recording_content. Their values are 2131821357, 2131821358 and 2131821359.
     */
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
    /**
     * prompt_1080 sorts before prompt_4k because '1' comes before '4'. The order does not follow
     * the size of the numbers in the names.
     */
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
    /**
     * This is the last and highest value here, 2131821439. Counting from 2131821003 on the first
     * line, the span covers 437 values, but fewer names appear because of the skips noted above.
     */
    public static final int cobra_toast_recording_rename = 2131821439;
/**
 * Each constant packs three fields into one int as 0xPPTTEEEE, the aapt resource ID layout:
 * package byte, type byte, then a 16-bit entry index. Every value here shares package 0x7f and
 * type 0x11. Because the fields are static final ints with constant initializers, Java inlines
 * them into every class that reads them. Changing a value therefore has no effect on callers until
 * they are recompiled. The same rule lets these names serve as switch case labels.
 */
  /**
   * Worked example: 0x7f110380 = 0x7f000000 + 0x110000 + 0x380 = 2130706432 + 1114112 + 896 =
   * 2131821440. The top byte 0x7f keeps the sign bit clear, so every ID here is a positive int
   * below Integer.MAX_VALUE. None is 0, which Android treats as "no resource".
   */
  public static final int cobra_toast_recording_upgrade = 0x7f110380;

  /**
   * The type byte 0x11 is assigned per build, not fixed by the platform. Treat the full int as an
   * opaque handle and pass it to Resources or Context lookups rather than testing its bytes.
   */
  public static final int cobra_toast_video_bt_off = 0x7f110381;

  public static final int cobra_toast_video_wifi_off = 0x7f110382;

  public static final int cobra_upgrade_failed = 0x7f110383;

  public static final int cobra_upgrade_ok = 0x7f110384;

  public static final int cobra_upgrade_success = 0x7f110385;

  public static final int cobra_upgrade_title_name = 0x7f110386;

  public static final int cobra_upgrade_upgrading = 0x7f110387;

  public static final int cobra_upgrading = 0x7f110388;

  public static final int cobra_uploadling_upgrade = 0x7f110389;

  public static final int cobra_version_explain = 0x7f11038a;

  public static final int cobra_video_count = 0x7f11038b;

  public static final int cobra_video_downloading = 0x7f11038c;

  public static final int cobra_view_help = 0x7f11038d;

  public static final int cobra_waiting_importing = 0x7f11038e;

  public static final int cobra_yes = 0x7f11038f;

  public static final int collapse = 0x7f110390;

  public static final int collect = 0x7f110391;

  public static final int collect_cancel = 0x7f110392;

  public static final int collect_cancelled = 0x7f110393;

  public static final int collect_has_select_product = 0x7f110394;

  public static final int collect_immediately = 0x7f110395;

  public static final int collect_import = 0x7f110396;

  public static final int collect_import_like_failed = 0x7f110397;

  public static final int collect_import_like_sucssess = 0x7f110398;

  public static final int collect_network_interrupt = 0x7f110399;

  public static final int collect_no_like_product = 0x7f11039a;

  public static final int collect_start_and_share = 0x7f11039b;

  /**
   * The value steps from 0x39b to 0x39d here, so entries that sit next to each other by name are
   * not always one apart. Look each ID up by its own name rather than adding an offset to a
   * neighbour.
   */
  public static final int collect_to_profile_tab = 0x7f11039d;

  public static final int collection_magic_no_more = 0x7f11039e;

  public static final int collection_music_no_more = 0x7f11039f;

  public static final int collection_music_tab_empty_tips = 0x7f1103a0;

  public static final int collection_no_magic_tips = 0x7f1103a1;

  public static final int collection_no_tag_tips = 0x7f1103a2;

  public static final int collection_post_no_more = 0x7f1103a3;

  public static final int collection_tab_magic = 0x7f1103a4;

  public static final int collection_tab_music = 0x7f1103a5;

  public static final int collection_tab_post = 0x7f1103a6;

  public static final int collection_tab_tag = 0x7f1103a7;

  public static final int collection_tag_no_more = 0x7f1103a8;

  public static final int collection_to_close = 0x7f1103a9;

  public static final int collection_to_public = 0x7f1103aa;

  public static final int collection_works_close_tips = 0x7f1103ab;

  public static final int collection_works_public_tips = 0x7f1103ac;

  public static final int collects_list_title = 0x7f1103ad;

  public static final int colletion_setting = 0x7f1103ae;

  public static final int comfirm_to_download_apk = 0x7f1103af;

  public static final int comment = 0x7f1103b0;

  public static final int comment_author = 0x7f1103b1;

  public static final int comment_author_praised = 0x7f1103b2;

  public static final int comment_authority_setting = 0x7f1103b3;

  /**
   * The step from 0x3b3 to 0x3b5 is another gap of two. Index arithmetic across this block would
   * land on a value that matches none of these names.
   */
  public static final int comment_count_friend_limit = 0x7f1103b5;

  public static final int comment_encourage = 0x7f1103b7;

  public static final int comment_friend_limit = 0x7f1103b8;

  public static final int comment_hot_more_content = 0x7f1103b9;

  public static final int comment_hot_no_more_hint = 0x7f1103ba;

  public static final int comment_hot_title = 0x7f1103bb;

  public static final int comment_latest_title = 0x7f1103bc;

  public static final int comment_limit = 0x7f1103bd;

  public static final int comment_limit_all_people = 0x7f1103be;

  public static final int comment_limit_description = 0x7f1103bf;

  public static final int comment_limit_new_photo = 0x7f1103c0;

  public static final int comment_limit_only_friends = 0x7f1103c1;

  public static final int comment_limit_proccessing = 0x7f1103c2;

  public static final int comment_limit_threshold_toast = 0x7f1103c3;

  public static final int comment_max_atcount = 0x7f1103c4;

  public static final int comment_not_allowed_pinned = 0x7f1103c5;

  public static final int comment_setting_select_title = 0x7f1103c7;

  public static final int comment_slide_empty = 0x7f1103c8;

  public static final int comment_slide_more = 0x7f1103c9;

  /**
   * This value jumps from 0x3c9 to 0x3dc, a gap of 19 entries. Any range check such as "id between
   * comment and comment_slide_more" must not assume it also covers this name.
   */
  public static final int commentauthority_setting_success = 0x7f1103dc;

  public static final int comments_copy = 0x7f1103dd;

  public static final int commodity_remark = 0x7f1103de;

  /**
   * This value jumps from 0x3de to 0x3f1. The class is sorted by name and IDs rise with it, but
   * the spacing is uneven.
   */
  public static final int commonly_used = 0x7f1103f1;

  public static final int confirm = 0x7f1103f6;

  public static final int confirm_clear_message = 0x7f1103f8;

  public static final int confirm_clear_viewed_history = 0x7f1103f9;

  public static final int confirm_delete_album = 0x7f1103fa;

  public static final int confirm_delete_album_tips = 0x7f1103fb;

  public static final int confirm_download_gift_res = 0x7f1103fc;

  public static final int confirm_leaving = 0x7f1103fd;

  /**
   * From 0x3fd the value skips to 0x3ff, and the next entry is 0x400. Only the ordering holds, not
   * contiguity.
   */
  public static final int confirm_remove_administrator = 0x7f1103ff;

  public static final int confirm_remove_group_members = 0x7f110400;

  public static final int confirm_sync = 0x7f110401;

  public static final int confirm_to_close_frequent_users = 0x7f110402;

  public static final int connect_time = 0x7f110404;

  public static final int contact_business = 0x7f110405;

  public static final int contact_exchange_name_kwai_nick_name = 0x7f110406;

  public static final int contact_list_number_play_kwai = 0x7f110407;

  public static final int contact_permission_reacquire = 0x7f110408;

  public static final int contact_title_authed = 0x7f110409;

  public static final int contact_title_noauth = 0x7f11040a;

  public static final int contact_us = 0x7f11040b;

  public static final int contacts = 0x7f11040c;

  public static final int contacts_err = 0x7f11040d;

  public static final int contacts_friends_num = 0x7f11040e;

  public static final int contacts_no_permission = 0x7f11040f;

  public static final int contacts_no_permission_tip = 0x7f110410;

  public static final int contacts_privacy_desc = 0x7f110411;

  public static final int contacts_privacy_title = 0x7f110412;

  public static final int contacts_read_allow = 0x7f110413;

  public static final int continue_browse = 0x7f110418;

  public static final int continue_download = 0x7f110419;

  public static final int continue_follow = 0x7f11041a;

  public static final int continue_sharing_to_moments = 0x7f11041b;

  public static final int copy = 0x7f11041c;

  public static final int copy_to_clipboard_successfully = 0x7f11041d;

  public static final int copyed_to_clipboard = 0x7f11041e;

  public static final int copylink = 0x7f11041f;

  public static final int coroan_serial_seen_num = 0x7f110420;

  public static final int corona_author = 0x7f110421;

  public static final int corona_brightness_adjustment = 0x7f110422;

  public static final int corona_collect_cancel = 0x7f110423;

  public static final int corona_collect_error = 0x7f110424;

  public static final int corona_collect_guide = 0x7f110425;

  public static final int corona_collect_hint = 0x7f110426;

  public static final int corona_collect_success_hint = 0x7f110427;

  public static final int corona_collection_empty = 0x7f110428;

  public static final int corona_detail_feedback = 0x7f110429;

  public static final int corona_detailreco_reco = 0x7f11042a;

  /**
   * These four profile entries happen to run consecutively from 0x42b to 0x42e. Code that picks a
   * variant should still name each constant. Computing base + n stays correct only while nothing
   * is sorted between them.
   */
  public static final int corona_enter_corona_profile = 0x7f11042b;

  public static final int corona_enter_corona_profile_any = 0x7f11042c;

  public static final int corona_enter_corona_profile_he = 0x7f11042d;

  public static final int corona_enter_corona_profile_she = 0x7f11042e;

  public static final int corona_follow_author_no_post = 0x7f11042f;

  public static final int corona_follow_no_author_post = 0x7f110430;

  public static final int corona_follow_rec_author = 0x7f110431;

  public static final int corona_follow_see_all = 0x7f110432;

  public static final int corona_follow_user_update = 0x7f110433;

  public static final int corona_follow_your_following_author = 0x7f110434;

  public static final int corona_full_screen_guide_text = 0x7f110435;

  public static final int corona_land_recommend_video = 0x7f110436;

  public static final int corona_landreco_clickretry = 0x7f110437;

  public static final int corona_landreco_empty = 0x7f110438;

  public static final int corona_landreco_loadfail = 0x7f110439;

  public static final int corona_landreco_loading = 0x7f11043a;

  public static final int corona_landreco_nomore = 0x7f11043b;

  public static final int corona_landreco_reco = 0x7f11043c;

  public static final int corona_my_collection = 0x7f11043d;

  public static final int corona_photo_loading = 0x7f11043e;

  public static final int corona_play_next = 0x7f11043f;

  public static final int corona_playing = 0x7f110440;

  public static final int corona_profile_ceiling_title = 0x7f110441;

  public static final int corona_profile_user_default_description = 0x7f110442;

  public static final int corona_progress_adjustment = 0x7f110443;

  public static final int corona_replay = 0x7f110444;

  public static final int corona_same_author = 0x7f110445;

  public static final int corona_serial = 0x7f110446;

  public static final int corona_serial_cancel_collect_title = 0x7f110447;

  public static final int corona_serial_collect_title = 0x7f110448;

  public static final int corona_serial_feed_not_exist_tip = 0x7f110449;

  public static final int corona_serial_num = 0x7f11044a;

  public static final int corona_serial_select = 0x7f11044b;

  public static final int corona_serial_select_tag = 0x7f11044c;

  public static final int corona_that_is_all_posts = 0x7f11044d;

  public static final int corona_user_fans = 0x7f11044e;

  public static final int corona_user_intro = 0x7f11044f;

  public static final int corona_volume_adjustment = 0x7f110450;

  public static final int count_down_button_txt = 0x7f110451;

  public static final int count_down_close_toast_txt = 0x7f110452;

  public static final int count_down_open_toast_txt = 0x7f110453;

  public static final int country_code_empty_prompt = 0x7f110454;

  public static final int coupon = 0x7f110455;

  public static final int coupon_valid_time = 0x7f110456;

  public static final int courese_score_later_and_quit = 0x7f110457;

  public static final int course_pay_forward_subtitle = 0x7f110458;

  public static final int course_pay_forward_title = 0x7f110459;

  public static final int course_purchased_tip_for_binding_phone = 0x7f11045a;

  public static final int course_score_commit = 0x7f11045b;

  public static final int course_score_commit_and_quit = 0x7f11045c;

  /**
   * The three score labels run 0x45d, 0x45e, 0x45f in alphabetical order of their names. That
   * order does not follow any rating scale, so do not map a score to an ID by offset.
   */
  public static final int course_score_just_so_so = 0x7f11045d;

  public static final int course_score_not_satisfied = 0x7f11045e;

  public static final int course_score_very_good = 0x7f11045f;

  public static final int cover = 0x7f110460;

  public static final int cover_place_holder_tab_name = 0x7f110461;

  public static final int cover_ratio_entrance_tip = 0x7f110462;

  public static final int cover_ratio_tip = 0x7f110463;

  public static final int cover_version = 0x7f110464;

  public static final int create = 0x7f110465;

  public static final int create_exclusive_kmoji = 0x7f110466;

  public static final int create_group = 0x7f110467;

  public static final int create_group_limit_tip = 0x7f110468;

  /**
   * tip_1 to tip_3 sit at 0x469, 0x46a and 0x46b. A loop computing create_group_tip_1 + i for i in
   * 0..2 works only while these stay adjacent. An explicit array of the three constants keeps
   * working if an entry is placed between them.
   */
  public static final int create_group_tip_1 = 0x7f110469;

  public static final int create_group_tip_2 = 0x7f11046a;

  public static final int create_group_tip_3 = 0x7f11046b;

  public static final int creation_offline_alert = 0x7f11046c;

  public static final int crop = 0x7f11046e;

  public static final int cruel_no = 0x7f11046f;

  /**
   * The value jumps from 0x46f to 0x474, and the next two names jump again to 0x479 and 0x47c.
   * Sorted position says nothing about the numeric distance between names.
   */
  public static final int ct_quick_login_protocol = 0x7f110474;

  public static final int current_bind_phone_format = 0x7f110479;

  public static final int current_city = 0x7f11047c;

  public static final int current_read_uri = 0x7f11047d;

  public static final int current_recent_visits = 0x7f11047e;

  public static final int current_red_packet_amount = 0x7f11047f;

  public static final int current_state = 0x7f110480;

  public static final int current_works = 0x7f110481;

  public static final int custom_coin_num = 0x7f110482;

  public static final int custom_emotion_add = 0x7f110483;

  public static final int custom_emotion_add_failed = 0x7f110484;

  public static final int custom_emotion_add_loading = 0x7f110485;

  /**
   * bubble1 and bubble2 are 0x486 and 0x487. The same rule applies as for other numbered names:
   * refer to each by name, not by base plus index.
   */
  public static final int custom_emotion_bubble1 = 0x7f110486;

  public static final int custom_emotion_bubble2 = 0x7f110487;

  public static final int custom_emotion_collating = 0x7f110488;

  public static final int custom_emotion_delete_confirm = 0x7f110489;

  public static final int custom_emotion_delete_loading = 0x7f11048a;

  public static final int custom_emotion_delete_selected = 0x7f11048b;

  public static final int custom_emotion_move_ahead = 0x7f11048c;

  public static final int custom_emotion_nav_title = 0x7f11048d;

  public static final int custom_emotion_overload = 0x7f11048e;

  public static final int custom_emotion_sort_loading = 0x7f11048f;

  public static final int custom_emotion_too_big = 0x7f110490;

  public static final int custom_emotion_upload_preview = 0x7f110491;

  public static final int custom_emtion_add_success = 0x7f110492;

  public static final int custom_snippet = 0x7f110493;

  public static final int customer_no_compliance_orders = 0x7f110494;

  public static final int customer_transaction_empty = 0x7f110495;

  public static final int customer_transaction_refund = 0x7f110496;

  public static final int dark_mode = 0x7f110497;

  public static final int dark_mode_action_back_to_light = 0x7f110498;

  public static final int dark_mode_action_stay_in_dark = 0x7f110499;

  public static final int dark_mode_action_turn_on = 0x7f11049a;

  public static final int dark_mode_desc = 0x7f11049b;

  public static final int dark_mode_dialog_default_enabled_desc = 0x7f11049c;

  public static final int dark_mode_dialog_desc = 0x7f11049d;

  public static final int dark_mode_dialog_setting = 0x7f11049e;

  public static final int dark_mode_enabled_toast = 0x7f11049f;

  public static final int dark_mode_follow_system = 0x7f1104a0;

  public static final int dark_mode_guide_des = 0x7f1104a1;

  public static final int dark_mode_guide_follow_system = 0x7f1104a2;

  public static final int dark_mode_guide_go_setting = 0x7f1104a3;

  public static final int dark_mode_open = 0x7f1104a4;

  public static final int dark_mode_setting_close = 0x7f1104a5;

  public static final int dark_mode_setting_open = 0x7f1104a6;

  public static final int dark_mode_unused = 0x7f1104a7;

  public static final int dark_mode_used = 0x7f1104a8;

  public static final int dark_mode_used_desc = 0x7f1104a9;

  /**
   * The step from 0x4a9 to 0x4ab is a gap of two. The next two steps go to 0x4ac and then 0x4af.
   */
  public static final int data_invalid = 0x7f1104ab;

  public static final int dbl_click_to_edit = 0x7f1104ac;

  public static final int decoration = 0x7f1104af;

  public static final int default_caption = 0x7f1104b0;

  public static final int default_na_value = 0x7f1104b1;

  public static final int deform_off_reason_for_evdelia = 0x7f1104b3;

  /**
   * The value jumps from 0x4b3 to 0x4bb, then again to 0x4c1 on the next name. IDs in this stretch
   * are not dense.
   */
  public static final int delete_current_view_history = 0x7f1104bb;

  public static final int delete_music_failed = 0x7f1104c1;

  public static final int delete_music_succeed = 0x7f1104c2;

  public static final int delete_my_music_confirm_title = 0x7f1104c3;

  public static final int delete_photo_dialog_cancel = 0x7f1104c4;

  public static final int delete_photo_dialog_confirm = 0x7f1104c5;

  public static final int delete_photo_dialog_reedit = 0x7f1104c6;

  public static final int delete_photo_dialog_title = 0x7f1104c7;

  public static final int delete_selected = 0x7f1104c8;

  public static final int delete_sensitive_word_confirm = 0x7f1104c9;

  public static final int deleting = 0x7f1104ca;

  public static final int denoise_not_support_hd_picture = 0x7f1104cb;

  public static final int destroy_account = 0x7f1104cc;

  public static final int detail = 0x7f1104cd;

  public static final int detail_ad_download_net_tip = 0x7f1104ce;

  public static final int detail_ad_download_waiting = 0x7f1104cf;

  public static final int detail_ai_cut_use_this_style = 0x7f1104d0;

  /**
   * detail_ai_cut_use_this_style is 0x4d0 and this is 0x4d3, so these detail_ names are spread out
   * with gaps between them.
   */
  public static final int detail_cannot_play_video = 0x7f1104d3;

  public static final int detail_collect_guide = 0x7f1104d4;

  public static final int detail_collect_jump_tip = 0x7f1104d5;

  public static final int detail_collect_success = 0x7f1104d6;

  public static final int detail_comment_voice_guide = 0x7f1104d7;

  public static final int detail_comment_voice_input = 0x7f1104d8;

  public static final int detail_comment_voice_too_long = 0x7f1104d9;

  public static final int detail_download_picture = 0x7f1104da;

  public static final int detail_follow_guide_content_nearby = 0x7f1104dd;

  public static final int detail_kuaishan_button_title = 0x7f1104de;

  public static final int detail_kuaishan_button_title_short = 0x7f1104df;

  public static final int detail_label_usage_text = 0x7f1104e0;

  public static final int detail_max_play_cnt = 0x7f1104e1;

  public static final int detail_menu_download_picture = 0x7f1104e2;

  public static final int detail_music_unavailable = 0x7f1104e3;

  public static final int detail_no_subtitle_hint = 0x7f1104e6;

  public static final int detail_photo_error_default = 0x7f1104e7;

  public static final int detail_play_next_tip = 0x7f1104e8;

  public static final int detail_play_tube_offline = 0x7f1104e9;

  public static final int detail_recommend_collapse = 0x7f1104ea;

  public static final int detail_recommend_expand = 0x7f1104eb;

  public static final int detail_reward_again = 0x7f1104ed;

  public static final int detail_serialization_entry = 0x7f1104ef;

  public static final int detail_subtitle_guide_text = 0x7f1104f0;

  public static final int detail_swipe_back_hint = 0x7f1104f1;

  public static final int detail_tap_to_retry_play = 0x7f1104f3;

  public static final int detail_turn_on_subtitle = 0x7f1104f4;

  public static final int detail_turned_on_subtitle = 0x7f1104f5;

  public static final int detail_video_distance = 0x7f1104f6;

  public static final int determine_bid = 0x7f1104f8;

  public static final int diagonal_flip = 0x7f1104f9;

  public static final int dialog_cancel_child_lock = 0x7f1104fb;

  /**
   * The jump is from 0x4fb to 0x500. The four crash-dialog entries that follow are consecutive,
   * 0x500 to 0x503, but nothing depends on that.
   */
  public static final int dialog_upload_crash_cancel = 0x7f110500;

  public static final int dialog_upload_crash_cancel_all = 0x7f110501;

  public static final int dialog_upload_crash_redo = 0x7f110502;

  public static final int dialog_upload_crash_title = 0x7f110503;

  public static final int ding_talk = 0x7f110504;

  public static final int dinting = 0x7f110505;

  public static final int dirty_back_lens_wipe = 0x7f110506;

  public static final int dirty_front_lens_wipe = 0x7f110507;

  public static final int disable_missu = 0x7f110508;

  public static final int disable_missu_prompt = 0x7f110509;

  public static final int disable_save_to_draft_tip = 0x7f11050a;

  public static final int disable_switch_magic_emoji = 0x7f11050b;

  public static final int disable_upload_again_toast = 0x7f11050c;

  /**
   * The value jumps from 0x50c to 0x517, a gap of 11 entries.
   */
  public static final int disk_free_space_limit = 0x7f110517;

  public static final int dislike_feed_success = 0x7f110518;

  public static final int dislike_followers_success = 0x7f110519;

  public static final int dislike_live_anchor_success = 0x7f11051a;

  public static final int dislike_live_feed_success = 0x7f11051b;

  public static final int dislike_live_success_detail = 0x7f11051c;

  public static final int dislike_live_success_detail_slide = 0x7f11051d;

  public static final int dlg_btn_negative_default = 0x7f11051e;

  public static final int dlg_btn_positive_default = 0x7f11051f;

  public static final int dns_analyze_time = 0x7f110520;

  public static final int domestic_hot_city = 0x7f110521;

  public static final int double_screen = 0x7f110522;

  public static final int download_again = 0x7f110523;

  public static final int download_apk_for_free_flow_card = 0x7f110524;

  public static final int download_apk_success_prompt = 0x7f110525;

  /**
   * download_share_dialog entries later run 0x545 to 0x54c. Here the block starts at 0x527 after
   * 0x525, and it skips again from 0x529 to 0x52c.
   */
  public static final int download_confim_content = 0x7f110527;

  public static final int download_confim_file = 0x7f110528;

  public static final int download_confim_filename_fallback = 0x7f110529;

  public static final int download_file_size = 0x7f11052c;

  public static final int download_file_success_prompt = 0x7f11052d;

  public static final int download_finished = 0x7f11052e;

  public static final int download_go_ahead = 0x7f11052f;

  public static final int download_guide_tips = 0x7f110530;

  public static final int download_pause = 0x7f110531;

  public static final int download_permission_set = 0x7f110532;

  public static final int download_photo_confirm_cancel = 0x7f110533;

  public static final int download_photo_confirm_close = 0x7f110534;

  public static final int download_photo_confirm_dialog = 0x7f110535;

  public static final int download_photo_done = 0x7f110536;

  public static final int download_photo_double_check_prompt = 0x7f110537;

  public static final int download_photo_long = 0x7f110538;

  public static final int download_photo_process = 0x7f110539;

  public static final int download_photo_ps = 0x7f11053a;

  public static final int download_photo_retry = 0x7f11053b;

  public static final int download_photo_save = 0x7f11053c;

  public static final int download_photo_save_all = 0x7f11053d;

  public static final int download_photo_save_long = 0x7f11053e;

  public static final int download_photo_success = 0x7f11053f;

  public static final int download_progress = 0x7f110540;

  public static final int download_resume = 0x7f110541;

  public static final int download_right_now = 0x7f110542;

  public static final int download_share_dialog_cancel = 0x7f110545;

  public static final int download_share_dialog_go_on_wechat = 0x7f110546;

  public static final int download_share_dialog_message = 0x7f110547;

  public static final int download_share_dialog_on = 0x7f110548;

  public static final int download_share_dialog_opened = 0x7f110549;

  public static final int download_share_dialog_save_to_photos = 0x7f11054a;

  public static final int download_share_dialog_see_more_her_s = 0x7f11054b;

  public static final int download_share_dialog_see_more_his_s = 0x7f11054c;

  public static final int download_share_qq = 0x7f11054d;

  public static final int download_share_saved_to_album = 0x7f11054e;

  public static final int download_share_sina = 0x7f11054f;

  public static final int download_share_wechat = 0x7f110550;

  /**
   * The value skips from 0x550 to 0x552, then from 0x552 to 0x555 on the next name.
   */
  public static final int download_title_downloading = 0x7f110552;

  public static final int downloading = 0x7f110555;

  public static final int downloading_photo = 0x7f110556;

  public static final int downloading_tencent_manager = 0x7f110557;

  public static final int draft_no_space_tip = 0x7f110558;

  public static final int drag_down_view_albums = 0x7f110559;

  public static final int drag_to_sort = 0x7f11055a;

  public static final int draw_game_answer = 0x7f11055b;

  public static final int draw_game_answer_tip = 0x7f11055c;

  public static final int draw_game_input_answer = 0x7f11055d;

  public static final int draw_game_input_answer_hint = 0x7f11055e;

  public static final int draw_game_request_answer = 0x7f11055f;

  public static final int draw_guess_permission_audio = 0x7f110560;

  public static final int drawing_gift_empty = 0x7f110561;

  public static final int drawing_gift_history_empty = 0x7f110562;

  public static final int drawing_gift_price = 0x7f110563;

  public static final int drawing_gift_suffix = 0x7f110564;

  public static final int drawing_gift_too_large = 0x7f110565;

  public static final int drawing_gift_too_less = 0x7f110566;

  public static final int dropped_duration = 0x7f110567;

  public static final int duraing_chatroom_disable_applychat = 0x7f110568;

  public static final int during_applychatting_disable_chatroom = 0x7f110569;

  public static final int during_chatroom_disable_pk = 0x7f11056a;

  public static final int during_chatroom_forbidden_applychat = 0x7f11056b;

  public static final int dynamic_wallpaper_tips = 0x7f11056c;

  public static final int edit = 0x7f11056d;

  public static final int edit_ai_cut_analyzing = 0x7f11056e;

  public static final int edit_ai_cut_entrance_tip = 0x7f11056f;

  public static final int edit_ai_cut_entrance_title = 0x7f110570;

  public static final int edit_ai_cut_entrance_title2 = 0x7f110571;

  public static final int edit_ai_cut_file_abnormal = 0x7f110572;

  public static final int edit_ai_cut_max_duration = 0x7f110573;

  public static final int edit_ai_cut_progress = 0x7f110574;

  public static final int edit_ai_cut_progress2 = 0x7f110575;

  public static final int edit_ai_cut_should_contain_video_tip = 0x7f110576;

  public static final int edit_ai_cut_should_contain_video_tip2 = 0x7f110577;

  public static final int edit_ai_cut_style = 0x7f110578;

  public static final int edit_ai_cut_style_tip = 0x7f110579;

  public static final int edit_already_clip_duration = 0x7f11057a;

  public static final int edit_atlas_sticker_tips = 0x7f11057b;

  public static final int edit_atlas_text_tips = 0x7f11057c;

  public static final int edit_audio_music_tab = 0x7f11057d;

  public static final int edit_audio_music_tips = 0x7f11057e;

  public static final int edit_audio_mute_original = 0x7f11057f;

  public static final int edit_audio_mute_original_toast = 0x7f110580;

  public static final int edit_audio_mute_record = 0x7f110581;

  public static final int edit_audio_mute_record_toast = 0x7f110582;

  public static final int edit_audio_record_changer_toast = 0x7f110583;

  public static final int edit_audio_record_time = 0x7f110584;

  public static final int edit_audio_sound = 0x7f110585;

  public static final int edit_audio_sound_tab = 0x7f110586;

  public static final int edit_audio_unmute_original_toast = 0x7f110587;

  public static final int edit_audio_unmute_record_toast = 0x7f110588;

  public static final int edit_audio_voice_change_explain = 0x7f110589;

  public static final int edit_audio_volume_tab = 0x7f11058a;

  public static final int edit_back_camera_confirm_msg = 0x7f11058b;

  public static final int edit_back_import_confirm_msg = 0x7f11058c;

  public static final int edit_bubble_enter_text_tips = 0x7f11058d;

  /**
   * The step from 0x58d to 0x58f is a gap of two, after which the edit_clip_ entries run
   * consecutively.
   */
  public static final int edit_channel = 0x7f11058f;

  public static final int edit_clip_confirm = 0x7f110590;

  public static final int edit_clip_delete = 0x7f110591;

  public static final int edit_clip_divide = 0x7f110592;

  public static final int edit_clip_select = 0x7f110593;

  public static final int edit_clip_tip_delete = 0x7f110594;

  /**
   * Worked example: the last entry index is 0x595 = 5*256 + 9*16 + 5 = 1429. The first was 0x380 =
   * 896, so this class spans indices 896 to 1429. It holds far fewer names than that span, which
   * is why no ID should be derived from another by counting.
   */
  public static final int edit_clip_tip_undo_delete = 0x7f110595;
// String resource IDs for edit, effect, empty-state, favorite, feed and follow strings.
  /**
   * Each field is a compile-time constant, so javac copies the literal into every class that reads
   * it. A changed value only reaches those callers once they are recompiled. The same property
   * lets these fields serve as switch case labels. In the Android package/type/entry layout,
   * 2131821974 is 0x7F110596: package byte 0x7F, type byte 0x11 and entry index 0x0596.
   */
  public static final int edit_clip_tip_undo_select = 2131821974;

  public static final int edit_clip_toast_duration_length = 2131821975;

  public static final int edit_clip_undo = 2131821976;

  /**
   * 2131821977 is skipped between edit_clip_undo (2131821976) and this field, so the values are
   * not a dense range even inside one name prefix.
   */
  public static final int edit_cover_guide_tip = 2131821978;

  public static final int edit_current_music = 2131821979;

  public static final int edit_effect_longpress_tip = 2131821981;

  public static final int edit_effect_resource_download = 2131821982;

  public static final int edit_effect_time_tip1 = 2131821983;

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
   * The value jumps from 2131822040 to 2131822069 here, so adjacent fields are not always one
   * apart. Never compute an ID by adding an offset to another field's value.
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

  /**
   * This field's value (2131822148) is independent of effect_max_time_hint (2131822147). The
   * suffix does not alter the base value at runtime; both must be read as given.
   */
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

  public static final int error_parameter_invalid;

  public static final int error_prompt = 2131822217;

  public static final int exceeded_maximum_seconds = 2131822219;

  public static final int exchange = 2131822220;

  public static final int exchange_kwai_coin_min_hint = 2131822221;

  public static final int exchange_kwai_coin_must_integer = 2131822222;

  public static final int exchange_success_desc = 2131822223;

  public static final int exchange_success_title = 2131822224;

  public static final int exclusive_kmoji = 2131822225;

  public static final int existed_sensitive_word = 2131822226;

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

  public static final int fab_transformation_scrim_behavior = 2131822260;

  public static final int fab_transformation_sheet_behavior = 2131822261;

  public static final int face_into_view_tips = 2131822262;

  public static final int face_retouch_off_reason_for_evdelia = 2131822263;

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

  /**
   * Names run in ASCII order and values rise with them. fans4u_ comes before fans_count_loading
   * because '4' (0x34) sorts before '_' (0x5F). A field added out of that order will still
   * compile, but the rule no longer holds for the class.
   */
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

  public static final int feed_resource_dowloading = 2131822386;

  /**
   * This field and feed_resource_dowloading (2131822386) are separate IDs, one apart. The field a
   * caller names decides which string it gets; neither one stands in for the other.
   */
  public static final int feed_resource_downloading = 2131822387;

  public static final int feed_save_to_photo_album = 2131822388;

  public static final int feedback_no_more = 2131822407;

  public static final int feedback_qq = 2131822410;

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

  /**
   * This is the highest value in the class: 2131822484 is 0x7F110794. Every field keeps the upper
   * half 0x7F11, and only the low 16-bit entry index changes, from 0x0596 up to 0x0794.
   */
  public static final int follow_feeds_refresh_n_tips = 2131822484;
// Public static final int constants that map string resource names to their resource identifiers.
    /**
     * Each field is a compile-time constant, so the compiler copies its number into every class
     * that reads it. A changed value reaches other classes only once they are recompiled. Values
     * are unique and rise by name in character order, starting here at 2131822485.
     */
    public static final int follow_friend_header_title = 2131822485;
    /**
     * The _female and _male variants are separate ids one apart (2131822486 and 2131822487). A
     * caller picks one by name and cannot derive one from the other by arithmetic.
     */
    public static final int follow_list_missu_hint_female = 2131822486;
    public static final int follow_list_missu_hint_male = 2131822487;
    public static final int follow_newsfriendphoto = 2131822488;
    public static final int follow_newslive = 2131822489;
    public static final int follow_nodata_place_holder = 2131822490;
    public static final int follow_pymi_live_number = 2131822491;
    public static final int follow_pymk_recommend = 2131822492;
    public static final int follow_recommend_batch_change = 2131822493;
    public static final int follow_recommend_batch_follow = 2131822494;
    public static final int follow_recommend_batch_follow_success = 2131822495;
    public static final int follow_recommend_no_more_posts = 2131822496;
    public static final int follow_recommend_slide_up_tips = 2131822497;
    public static final int follow_record_same_video = 2131822498;
    public static final int follow_record_same_video_guide = 2131822499;
    public static final int follow_saved_to_draft = 2131822500;
    public static final int follow_share_batch_users = 2131822501;
    public static final int follow_share_to = 2131822502;
    public static final int follow_shoot_place_holder_tab_name = 2131822503;
    public static final int follow_shoot_sample = 2131822504;
    public static final int follow_successfully = 2131822505;
    /**
     * '_' sorts before lowercase letters, so every follow_ name comes before followed. The values
     * keep that order: follow_successfully is 2131822505 and followed is 2131822506.
     */
    public static final int followed = 2131822506;
    public static final int followed_each_other_friends = 2131822507;
    public static final int follower = 2131822508;
    public static final int followers_title = 2131822509;
    public static final int following = 2131822510;
    public static final int following_live = 2131822511;
    public static final int forenoon = 2131822512;
    public static final int forget_password = 2131822513;
    /**
     * The sequence skips 2131822514 and 2131822515, and no name in this class holds them. Adding 1
     * to forget_password (2131822513) gives 2131822514, not format_use_people_count (2131822516).
     * An id must be read from its own constant, never counted from a neighbour.
     */
    public static final int format_use_people_count = 2131822516;
    public static final int forward_multi_photo = 2131822517;
    public static final int forward_successfully = 2131822518;
    public static final int found_a_new_video = 2131822519;
    public static final int fourfold_flip = 2131822520;
    public static final int fps = 2131822521;
    public static final int fragment_select_asset_limit_duration = 2131822522;
    public static final int fragment_total_asset_limit_duration = 2131822523;
    /**
     * Digits sort before letters, so the ratio names 1_1, 3_4, 4_3 and 9_16 (2131822524 to
     * 2131822527) precede frame_adjust_original at 2131822528. 9_16 follows 4_3 because '9'
     * follows '4', not because of the numbers' size.
     */
    public static final int frame_adjust_1_1 = 2131822524;
    public static final int frame_adjust_3_4 = 2131822525;
    public static final int frame_adjust_4_3 = 2131822526;
    public static final int frame_adjust_9_16 = 2131822527;
    public static final int frame_adjust_original = 2131822528;
    public static final int frame_adjust_title = 2131822529;
    public static final int frame_switch_disabled_by_smart_shoot = 2131822530;
    public static final int free_traffic_dialog_button1_text1 = 2131822531;
    public static final int free_traffic_dialog_button2_text = 2131822532;
    public static final int free_traffic_dialog_notice = 2131822533;
    public static final int frequent_user_detail_page_close_hint = 2131822534;
    public static final int frequent_user_s_post = 2131822535;
    public static final int friend = 2131822536;
    public static final int friend_add_operation_waiting = 2131822537;
    public static final int friend_chat_invite = 2131822538;
    public static final int friend_go_to_moment_square = 2131822539;
    public static final int friend_like_watch = 2131822540;
    public static final int friends = 2131822541;
    public static final int friends_by_platform = 2131822542;
    public static final int friends_chat = 2131822543;
    public static final int from_camera = 2131822544;
    public static final int from_gallery = 2131822545;
    public static final int front_one_yuan_recharge_activity = 2131822546;
    public static final int froze_account = 2131822547;
    public static final int frozen_follow = 2131822548;
    public static final int full_video_btn_hint = 2131822549;
    public static final int funds_to_account_in_24hours = 2131822550;
    public static final int game = 2131822551;
    public static final int game_be_ready = 2131822552;
    public static final int game_cancel_load_tip = 2131822553;
    /**
     * "centenr" sorts before "center" because 'n' precedes 'r', so this name holds 2131822554, one
     * below game_center_action_cancel_download. Callers refer to it by this exact spelling, so
     * renaming it changes every use.
     */
    public static final int game_centenr_download_waiting = 2131822554;
    /**
     * The game_center_ block runs without a gap from 2131822555 to 2131822699, which is 145
     * consecutive values.
     */
    public static final int game_center_action_cancel_download = 2131822555;
    public static final int game_center_ad_detection = 2131822556;
    public static final int game_center_appoint = 2131822557;
    public static final int game_center_appoint_f_welfare_follow_tip = 2131822558;
    public static final int game_center_appoint_follow = 2131822559;
    public static final int game_center_appoint_follow_simpcard = 2131822560;
    public static final int game_center_appoint_follow_tip = 2131822561;
    public static final int game_center_appoint_follow_too = 2131822562;
    public static final int game_center_appoint_follow_welfare_tip = 2131822563;
    public static final int game_center_appoint_guide_follow = 2131822564;
    public static final int game_center_appoint_simpcard = 2131822565;
    public static final int game_center_appoint_success = 2131822566;
    public static final int game_center_appoint_too = 2131822567;
    public static final int game_center_appoint_welfare_follow_tip = 2131822568;
    public static final int game_center_appoint_welfare_tip = 2131822569;
    public static final int game_center_appoint_wifi_download = 2131822570;
    public static final int game_center_appointed = 2131822571;
    public static final int game_center_appointed_follow = 2131822572;
    public static final int game_center_broadcast_load = 2131822573;
    public static final int game_center_broadcast_load_time = 2131822574;
    public static final int game_center_broadcast_order = 2131822575;
    public static final int game_center_broadcast_order_follow = 2131822576;
    public static final int game_center_broadcast_order_follow_time = 2131822577;
    public static final int game_center_broadcast_order_time = 2131822578;
    public static final int game_center_cancel = 2131822579;
    public static final int game_center_click_to_retry = 2131822580;
    public static final int game_center_close = 2131822581;
    public static final int game_center_detail_download = 2131822582;
    public static final int game_center_detail_gift_title = 2131822583;
    public static final int game_center_display_at_most_tip = 2131822584;
    public static final int game_center_dont_download = 2131822585;
    public static final int game_center_download = 2131822586;
    public static final int game_center_download_complete_immediate = 2131822587;
    public static final int game_center_download_downloading = 2131822588;
    public static final int game_center_download_estimated_time = 2131822589;
    public static final int game_center_download_internal_simpcard = 2131822590;
    public static final int game_center_download_manager_can_install = 2131822591;
    public static final int game_center_download_manager_continue = 2131822592;
    public static final int game_center_download_manager_delete_task = 2131822593;
    public static final int game_center_download_manager_downloading = 2131822594;
    public static final int game_center_download_manager_install = 2131822595;
    public static final int game_center_download_mobile_data_mode = 2131822596;
    public static final int game_center_download_simpcard = 2131822597;
    public static final int game_center_download_storage_tip = 2131822598;
    public static final int game_center_download_storage_title = 2131822599;
    public static final int game_center_download_title = 2131822600;
    public static final int game_center_download_title_cancel = 2131822601;
    public static final int game_center_download_title_del = 2131822602;
    public static final int game_center_download_trail = 2131822603;
    public static final int game_center_download_with_wifi_connect = 2131822604;
    public static final int game_center_enter = 2131822605;
    public static final int game_center_enter_simpcard = 2131822606;
    public static final int game_center_entrance = 2131822607;
    public static final int game_center_feature_play_next_game_video = 2131822608;
    public static final int game_center_feed_publish_alert = 2131822609;
    public static final int game_center_feed_publish_error_saved = 2131822610;
    public static final int game_center_feed_publish_fail = 2131822611;
    public static final int game_center_feed_publish_specs = 2131822612;
    public static final int game_center_feed_publishing = 2131822613;
    public static final int game_center_follow_appointed = 2131822614;
    public static final int game_center_follow_appointed_follow = 2131822615;
    public static final int game_center_follow_playing = 2131822616;
    public static final int game_center_free_flow_download = 2131822617;
    public static final int game_center_free_flow_trail = 2131822618;
    public static final int game_center_game_detail = 2131822619;
    public static final int game_center_game_introduce = 2131822620;
    public static final int game_center_game_list_load_fail = 2131822621;
    public static final int game_center_goto_cancel_download = 2131822622;
    public static final int game_center_goto_pick = 2131822623;
    public static final int game_center_goto_to_camera = 2131822624;
    public static final int game_center_goto_use = 2131822625;
    public static final int game_center_guide_follow_tip = 2131822626;
    public static final int game_center_guide_follow_title = 2131822627;
    public static final int game_center_i_know = 2131822628;
    public static final int game_center_inject_publish_video = 2131822629;
    public static final int game_center_install = 2131822630;
    public static final int game_center_install_package = 2131822631;
    public static final int game_center_install_simpcard = 2131822632;
    public static final int game_center_install_storage_tip = 2131822633;
    public static final int game_center_install_storage_title = 2131822634;
    public static final int game_center_keep_download = 2131822635;
    public static final int game_center_known = 2131822636;
    public static final int game_center_live_entrance_close_tip = 2131822637;
    public static final int game_center_live_entrance_loading_tip = 2131822638;
    public static final int game_center_long_click_delete = 2131822639;
    public static final int game_center_low_storge_autodownload = 2131822640;
    public static final int game_center_management = 2131822641;
    public static final int game_center_menu_game_download_error = 2131822642;
    public static final int game_center_menu_game_downloading_single = 2131822643;
    public static final int game_center_menu_games_downloading = 2131822644;
    public static final int game_center_mobile_data_download_remind = 2131822645;
    public static final int game_center_mobile_data_mode_rule = 2131822646;
    public static final int game_center_net_error_retry = 2131822647;
    public static final int game_center_network_error_retry = 2131822648;
    public static final int game_center_network_error_tip = 2131822649;
    public static final int game_center_next_step = 2131822650;
    public static final int game_center_no_approximate_time = 2131822651;
    public static final int game_center_no_more_video_tip = 2131822652;
    public static final int game_center_no_prompt = 2131822653;
    public static final int game_center_notification_click_to_view = 2131822654;
    public static final int game_center_notification_compelete = 2131822655;
    public static final int game_center_notification_downloading_cnt = 2131822656;
    public static final int game_center_notification_downloading_s = 2131822657;
    public static final int game_center_notification_to_install = 2131822658;
    public static final int game_center_off_the_shelf = 2131822659;
    public static final int game_center_open_mobile_data_mode = 2131822660;
    public static final int game_center_pause = 2131822661;
    public static final int game_center_performance_detection = 2131822662;
    public static final int game_center_play_next_game_video = 2131822663;
    public static final int game_center_play_too = 2131822664;
    public static final int game_center_playable_desc = 2131822665;
    public static final int game_center_publish_explanation_no_tip = 2131822666;
    public static final int game_center_publish_explanation_title = 2131822667;
    public static final int game_center_publish_must_install = 2131822668;
    public static final int game_center_publish_success_info = 2131822669;
    public static final int game_center_reject_install = 2131822670;
    public static final int game_center_release_time = 2131822671;
    public static final int game_center_reservation_auto_download = 2131822672;
    public static final int game_center_resume_download = 2131822673;
    public static final int game_center_security = 2131822674;
    public static final int game_center_security_certificate = 2131822675;
    public static final int game_center_security_tips = 2131822676;
    public static final int game_center_select_theme = 2131822677;
    public static final int game_center_shoot_can_not_publish = 2131822678;
    public static final int game_center_show_more = 2131822679;
    public static final int game_center_status_can_install = 2131822680;
    public static final int game_center_status_fail = 2131822681;
    public static final int game_center_status_loading = 2131822682;
    public static final int game_center_status_pause = 2131822683;
    public static final int game_center_status_wait = 2131822684;
    public static final int game_center_submit = 2131822685;
    /**
     * Names are kept exactly as spelled, since each caller binds to the field name itself.
     */
    public static final int game_center_text_ten_thousand = 2131822686;
    public static final int game_center_tip_appoint_follow_success = 2131822687;
    public static final int game_center_tip_appoint_success = 2131822688;
    public static final int game_center_tip_ok = 2131822689;
    public static final int game_center_type = 2131822690;
    public static final int game_center_unknown = 2131822691;
    public static final int game_center_unopen_mobile_data_mode = 2131822692;
    public static final int game_center_uploading = 2131822693;
    public static final int game_center_video_load_fail = 2131822694;
    public static final int game_center_virus_detection = 2131822695;
    public static final int game_center_wifi_auto_download_tip = 2131822696;
    public static final int game_center_wifi_download_remind_tip = 2131822697;
    public static final int game_center_wifi_reconnect_auto_download = 2131822698;
    public static final int game_center_withhold = 2131822699;
    /**
     * "centet" sorts after "center" because 't' follows 'r', so this name comes after the whole
     * game_center_ block, at 2131822700, one above game_center_withhold.
     */
    public static final int game_centet_gift_all = 2131822700;
    public static final int game_internal_error = 2131822701;
    public static final int game_quit = 2131822702;
    public static final int game_quit_continue = 2131822703;
    public static final int game_quit_msg = 2131822704;
    public static final int game_quit_multi_msg = 2131822705;
    public static final int game_quit_multi_sure = 2131822706;
    public static final int game_quit_single_msg = 2131822707;
    public static final int game_quit_sure = 2131822708;
    public static final int game_quit_title = 2131822709;
    public static final int game_rank_appoint_single = 2131822710;
    public static final int game_rank_appoint_together = 2131822711;
    public static final int game_rank_expand = 2131822712;
    public static final int game_rank_follow_single = 2131822713;
    public static final int game_rank_follow_together = 2131822714;
    public static final int game_rank_online = 2131822715;
    public static final int game_rank_play_single = 2131822716;
    public static final int game_rank_play_together = 2131822717;
    public static final int game_rank_title = 2131822718;
    public static final int game_ready = 2131822719;
    public static final int game_recording_livemate = 2131822720;
    public static final int game_recording_livemate_download = 2131822721;
    public static final int game_recording_livemate_open = 2131822722;
    public static final int game_recording_livemate_open_tips = 2131822723;
    public static final int game_recording_livemate_tips = 2131822724;
    public static final int game_result_title = 2131822725;
    public static final int game_rule = 2131822726;
    public static final int game_rule_title = 2131822727;
    public static final int game_saved_to_draft = 2131822728;
    public static final int game_start_data_is_null = 2131822729;
    public static final int game_uninstall_dialog_exit_app = 2131822730;
    public static final int game_uninstall_dialog_hint = 2131822731;
    public static final int game_uninstall_dialog_install_apk = 2131822732;
    public static final int gateway_pay_confirm = 2131822733;
    /**
     * The gc_ prefix sorts after game_ and gateway_ and before gender, so this group sits apart
     * from the game_center_ names even where the wording is alike.
     */
    public static final int gc_appoint_success_app_store = 2131822734;
    public static final int gc_appoint_success_app_store_desc = 2131822735;
    public static final int gc_appoint_success_app_store_subtitle = 2131822736;
    public static final int gc_appoint_success_calendar = 2131822737;
    public static final int gc_appoint_success_calendar_desc = 2131822738;
    public static final int gc_appoint_success_close_app_store = 2131822739;
    public static final int gc_appoint_success_close_follow = 2131822740;
    public static final int gc_appoint_success_follow = 2131822741;
    public static final int gc_appoint_success_follow_game_desc = 2131822742;
    public static final int gc_appoint_success_follow_official_desc = 2131822743;
    public static final int gc_appoint_success_game_subtitle = 2131822744;
    public static final int gc_appoint_success_official_subtitle = 2131822745;
    public static final int gc_appoint_success_ok_app_store = 2131822746;
    public static final int gc_appoint_success_ok_follow = 2131822747;
    public static final int gc_appoint_success_setting_all = 2131822748;
    public static final int gc_appoint_success_subtitle = 2131822749;
    public static final int gc_appoint_success_title = 2131822750;
    public static final int gender = 2131822751;
    public static final int gender_label = 2131822752;
    public static final int general_setting = 2131822753;
    public static final int general_title = 2131822754;
    public static final int generate_album_in_progress = 2131822755;
    public static final int generating = 2131822756;
    public static final int get_fans_top_btn = 2131822757;
    public static final int get_fans_top_error = 2131822758;
    public static final int get_fans_top_fail = 2131822759;
    public static final int get_fans_top_success = 2131822760;
    public static final int get_fans_top_success_desc = 2131822761;
    /**
     * The sequence skips 2131822762 between get_fans_top_success_desc (2131822761) and this name.
     * No constant here holds that number.
     */
    public static final int get_location_failed_frequently_tip = 2131822763;
    public static final int get_location_failed_tip = 2131822764;
    /**
     * The sequence skips 2131822765 between get_location_failed_tip (2131822764) and this name.
     */
    public static final int get_more_rewards = 2131822766;
    public static final int get_tx_card_pocket = 2131822767;
    public static final int get_verification_code = 2131822768;
    /**
     * '_' sorts before 'e', so gif_emotion_search_gif (2131822769) precedes every gifemotion_
     * name, which start at 2131822770.
     */
    public static final int gif_emotion_search_gif = 2131822769;
    public static final int gifemotion_addfail = 2131822770;
    public static final int gifemotion_guide = 2131822771;
    public static final int gifemotion_history = 2131822772;
    public static final int gifemotion_manage_emotion = 2131822773;
    public static final int gifemotion_reach_maxcount = 2131822774;
    public static final int gift_coins_notice = 2131822775;
    public static final int gift_number_exceed = 2131822776;
    public static final int gift_received = 2131822777;
    public static final int gift_send_successfully = 2131822778;
    public static final int gifts_effect = 2131822779;
    public static final int gifts_effect_closed_by_anchor = 2131822780;
    public static final int gifts_given = 2131822781;
    public static final int give_up = 2131822782;
    public static final int global_reset = 2131822783;
    public static final int go_back = 2131822784;
    public static final int go_bid = 2131822785;
    public static final int go_bind = 2131822786;
    public static final int go_publishing = 2131822787;
    public static final int go_to_create_kmoji = 2131822788;
    public static final int go_to_switch_browse_type = 2131822789;
    public static final int go_upload = 2131822790;
    public static final int go_upload_video = 2131822791;
    public static final int go_use = 2131822792;
    public static final int gossip_distribute_moment = 2131822793;
    public static final int gossip_follow_fan = 2131822794;
    public static final int gossip_follow_me = 2131822795;
    public static final int gossip_follow_subtitle_default = 2131822796;
    /**
     * "n_" sorts before "on", so gossip_like_n_photo (2131822797) precedes
     * gossip_like_one_photo_new (2131822798).
     */
    public static final int gossip_like_n_photo = 2131822797;
    public static final int gossip_like_one_photo_new = 2131822798;
    public static final int gossip_moment = 2131822799;
    public static final int gossip_moment_location_text = 2131822800;
    public static final int gossip_moment_update_info = 2131822801;
    public static final int gossip_title = 2131822802;
    public static final int got_it = 2131822803;
    public static final int goto_bind = 2131822804;
    public static final int goto_online_music_library = 2131822805;
    public static final int goto_shoot = 2131822806;
    /**
     * The sequence skips four values, 2131822807 to 2131822810. Here group is 2131822811, five
     * above goto_shoot (2131822806), not one.
     */
    public static final int group = 2131822811;
    public static final int group_admin_delete_and_leave = 2131822812;
    public static final int group_admin_introduce = 2131822813;
    public static final int group_admin_tip1 = 2131822814;
    public static final int group_admin_tip2 = 2131822815;
    public static final int group_avatar = 2131822816;
    public static final int group_blacklist = 2131822817;
    public static final int group_check_tip = 2131822818;
    public static final int group_delete_and_leave = 2131822819;
    public static final int group_introduction = 2131822820;
    public static final int group_introduction_prompt = 2131822821;
    public static final int group_join_filfter_title = 2131822822;
    public static final int group_join_filfter_title_tip = 2131822823;
    public static final int group_join_filter_item_tip = 2131822824;
    public static final int group_kind = 2131822825;
    public static final int group_lead_follow_tip = 2131822826;
    public static final int group_location = 2131822827;
    public static final int group_manager_num = 2131822828;
    public static final int group_name = 2131822829;
    public static final int group_nickname_hint = 2131822830;
    public static final int group_nickname_title = 2131822831;
    public static final int group_picture_share_qr_tip = 2131822832;
    public static final int group_share_guide_description = 2131822833;
    public static final int group_share_name = 2131822834;
    public static final int group_verfiy_title = 2131822835;
    public static final int guide_notification_push_open = 2131822836;
    public static final int guide_slide_no_more_works = 2131822837;
    /**
     * gzone_ names continue the ascending run without a gap, from 2131822838 to the last field at
     * 2131822905.
     */
    public static final int gzone_aggregate_watching = 2131822838;
    public static final int gzone_aggregate_watching_default = 2131822839;
    public static final int gzone_all_hero = 2131822840;
    public static final int gzone_anchor_ranking_empty_tip = 2131822841;
    public static final int gzone_anchor_ranking_popuparity = 2131822842;
    public static final int gzone_anchor_ranking_rule_des = 2131822843;
    public static final int gzone_anchor_ranking_rule_title = 2131822844;
    public static final int gzone_brilliant_program_n = 2131822845;
    public static final int gzone_brilliant_program_play_n = 2131822846;
    public static final int gzone_cancel_subscribed = 2131822847;
    public static final int gzone_competition = 2131822848;
    public static final int gzone_competition_all_competition = 2131822849;
    public static final int gzone_competition_all_members = 2131822850;
    public static final int gzone_competition_all_team = 2131822851;
    public static final int gzone_competition_anchor_commentary = 2131822852;
    public static final int gzone_competition_brief = 2131822853;
    public static final int gzone_competition_data_source = 2131822854;
    public static final int gzone_competition_follow_official = 2131822855;
    public static final int gzone_competition_living = 2131822856;
    public static final int gzone_competition_more = 2131822857;
    public static final int gzone_competition_no_more = 2131822858;
    public static final int gzone_competition_no_playback = 2131822859;
    public static final int gzone_competition_over = 2131822860;
    public static final int gzone_competition_playback = 2131822861;
    public static final int gzone_competition_recent_events = 2131822862;
    public static final int gzone_competition_reserved = 2131822863;
    public static final int gzone_competition_schedule = 2131822864;
    public static final int gzone_competition_schedule_appointment = 2131822865;
    public static final int gzone_competition_settled = 2131822866;
    public static final int gzone_competition_subscribe = 2131822867;
    public static final int gzone_competition_subscribe_confirm_title = 2131822868;
    public static final int gzone_competition_subscribe_failed = 2131822869;
    public static final int gzone_competition_subscribe_success = 2131822870;
    public static final int gzone_competition_team_cancel_subscribe = 2131822871;
    public static final int gzone_competition_team_honors = 2131822872;
    public static final int gzone_competition_team_members = 2131822873;
    public static final int gzone_competition_team_num = 2131822874;
    public static final int gzone_competition_team_profile = 2131822875;
    public static final int gzone_competition_team_score = 2131822876;
    public static final int gzone_competition_team_subscribe = 2131822877;
    public static final int gzone_competition_view_all = 2131822878;
    public static final int gzone_competition_watch_live = 2131822879;
    public static final int gzone_custom_add_game = 2131822880;
    public static final int gzone_custom_game_all_category = 2131822881;
    public static final int gzone_custom_game_grag_to_sort = 2131822882;
    public static final int gzone_custom_game_long_edit = 2131822883;
    public static final int gzone_custom_game_manager = 2131822884;
    public static final int gzone_custom_game_rank_tips = 2131822885;
    public static final int gzone_custom_game_recent_watched = 2131822886;
    public static final int gzone_custom_game_tips = 2131822887;
    public static final int gzone_day_moon = 2131822888;
    public static final int gzone_follow = 2131822889;
    public static final int gzone_follow_list_empty_tip = 2131822890;
    public static final int gzone_follow_lives_empty = 2131822891;
    public static final int gzone_follow_no_more_tip = 2131822892;
    public static final int gzone_game_limit_alert = 2131822893;
    public static final int gzone_game_live = 2131822894;
    public static final int gzone_game_recommend_tab = 2131822895;
    public static final int gzone_gangqiangdashen = 2131822896;
    public static final int gzone_guess_like = 2131822897;
    public static final int gzone_hero = 2131822898;
    public static final int gzone_hot_words = 2131822899;
    public static final int gzone_i_want_record = 2131822900;
    public static final int gzone_juesaishike = 2131822901;
    public static final int gzone_kill = 2131822902;
    public static final int gzone_lab_dialog_button_cancel = 2131822903;
    public static final int gzone_lab_dialog_button_open = 2131822904;
    /**
     * This is the largest value in the class, 2131822905. The fields span 2131822485 to
     * 2131822905, which is 421 numbers. The 413 fields plus the 8 skipped values (2 + 1 + 1 + 4)
     * account for all of them. The top value sits 15660742 below Integer.MAX_VALUE (2147483647),
     * so every value is a positive int.
     */
    public static final int gzone_lab_dialog_message = 2131822905;
// String resource identifiers.
    /**
     * Every field is a static final int set to a literal, so it is a compile-time constant. The
     * compiler copies the number into each class that reads it. Changing a value here has no
     * effect on a caller until that caller is recompiled too.
     */
    public final static int gzone_lab_dialog_title = 2131822906;
    public final static int gzone_lab_opened_dialog_content = 2131822907;
    public final static int gzone_lab_opened_dialog_title = 2131822908;
    public final static int gzone_live_count = 2131822909;
    public final static int gzone_live_download_livepart_tip = 2131822910;
    public final static int gzone_live_goto_download = 2131822911;
    public final static int gzone_live_no_store_tip = 2131822912;
    public final static int gzone_live_stream_caption_default_text = 2131822913;
    public final static int gzone_more = 2131822914;
    public final static int gzone_no_content = 2131822915;
    public final static int gzone_no_internet = 2131822916;
    public final static int gzone_no_more_tips = 2131822917;
    public final static int gzone_open_lab_switch = 2131822918;
    public final static int gzone_play = 2131822919;
    public final static int gzone_playback = 2131822920;
    public final static int gzone_playback_quality_high = 2131822921;
    public final static int gzone_playback_quality_standard = 2131822922;
    public final static int gzone_playback_quality_super = 2131822923;
    public final static int gzone_playback_select_quality = 2131822924;
    public final static int gzone_please_input_voice = 2131822925;
    public final static int gzone_recomend_game = 2131822926;
    public final static int gzone_refresh_batche = 2131822927;
    public final static int gzone_share_content = 2131822928;
    public final static int gzone_share_game_detail = 2131822929;
    public final static int gzone_share_home = 2131822930;
    public final static int gzone_share_title = 2131822931;
    public final static int gzone_sort_hot = 2131822932;
    public final static int gzone_subscribe = 2131822933;
    public final static int gzone_subscribe_count = 2131822934;
    public final static int gzone_subscribe_follow_and_subscribe = 2131822935;
    public final static int gzone_subscribe_guide = 2131822936;
    public final static int gzone_subscribe_prompt_to_follow = 2131822937;
    public final static int gzone_subscribe_tip = 2131822938;
    public final static int gzone_subscribed = 2131822939;
    public final static int gzone_survival = 2131822940;
    public final static int gzone_tab_live = 2131822941;
    public final static int gzone_tab_video = 2131822942;
    public final static int gzone_today = 2131822943;
    public final static int gzone_today_see_banner_slogan = 2131822944;
    public final static int gzone_today_see_got_it = 2131822945;
    public final static int gzone_todaysee_banner_tips = 2131822946;
    public final static int gzone_todaysee_banner_title = 2131822947;
    public final static int gzone_todaysee_dialog_info = 2131822948;
    public final static int gzone_todaysee_dialog_title = 2131822949;
    public final static int gzone_todaysee_open = 2131822950;
    public final static int gzone_todaysee_play_count = 2131822951;
    public final static int gzone_todaysee_play_video_n = 2131822952;
    public final static int gzone_todaysee_ranking_list_title = 2131822953;
    public final static int gzone_todaysee_ranking_n = 2131822954;
    public final static int gzone_todaysee_title = 2131822955;
    public final static int gzone_tomorrow = 2131822956;
    public final static int gzone_tube_banner_slogan = 2131822957;
    public final static int gzone_tube_banner_tips = 2131822958;
    public final static int gzone_tube_brilliant_program = 2131822959;
    public final static int gzone_tube_description = 2131822960;
    public final static int gzone_tube_episode = 2131822961;
    public final static int gzone_tube_go_and_see = 2131822962;
    public final static int gzone_tube_rank = 2131822963;
    public final static int gzone_update = 2131822964;
    public final static int gzone_voice_comment_long_press_hint = 2131822965;
    public final static int gzone_voice_comment_speak_short = 2131822966;
    public final static int gzone_yesterday = 2131822967;
    public final static int gzone_zhubohudong = 2131822968;
    /**
     * Each prefix group sorts as a whole before the next one. The last gzone entry is 2131822968,
     * so every had_ entry must be above it.
     */
    public final static int had_explain = 2131822969;
    public final static int had_used = 2131822970;
    public final static int has_collected = 2131822971;
    public final static int has_no_fans = 2131822972;
    public final static int has_no_follows = 2131822973;
    public final static int has_no_friends = 2131822974;
    /**
     * The value jumps from 2131822974 to 2131822997. Inserting a name between has_no_friends and
     * have_not_collect_any_music must keep its number inside that gap so the order still holds.
     */
    public final static int have_not_collect_any_music = 2131822997;
    public final static int have_not_use_anyting = 2131822998;
    public final static int have_received = 2131822999;
    public final static int hd_switch = 2131823000;
    public final static int hd_video = 2131823001;
    public final static int headline = 2131823002;
    public final static int help_on_top = 2131823003;
    public final static int hide_bottom_view_on_scroll_behavior = 2131823004;
    /**
     * This step is 2131823004 to 2131823009, a jump of 5. Adjacent values one apart cannot be
     * assumed anywhere in this file.
     */
    public final static int hide_receive_gifts_anchor_in_zanlist = 2131823009;
    public final static int high_quality_feedback = 2131823010;
    public final static int history_record = 2131823011;
    public final static int history_tags = 2131823012;
    /**
     * This is the widest jump in the file, from 2131823012 to 2131823105, which is 93.
     */
    public final static int hold_to_delete = 2131823105;
    public final static int home_icon_relation_friend = 2131823106;
    public final static int home_local_panel_map = 2131823107;
    public final static int home_local_panel_retry_click = 2131823108;
    public final static int home_local_panel_retry_title = 2131823109;
    public final static int home_local_roam_panel_back_nearby = 2131823110;
    public final static int home_local_roam_panel_enable_permission = 2131823111;
    public final static int home_local_roam_panel_search_tip = 2131823112;
    public final static int home_publish_entrance_float_hint = 2131823113;
    public final static int home_tab_follow = 2131823114;
    public final static int horizontal_flip = 2131823115;
    public final static int host = 2131823116;
    public final static int host_info = 2131823117;
    public final static int hot_channel_alert_message = 2131823118;
    public final static int hot_channel_alert_title = 2131823119;
    public final static int hot_channel_recommend = 2131823120;
    public final static int hot_channel_setting_item_title = 2131823121;
    public final static int hot_gif = 2131823122;
    public final static int hot_tags = 2131823123;
    public final static int hotspot_title_format = 2131823124;
    public final static int hottest = 2131823125;
    public final static int hour = 2131823126;
    public final static int http_1st_pkt_time = 2131823127;
    public final static int hug_all_life = 2131823128;
    public final static int i_wanna_share = 2131823129;
    /**
     * The step here is two, from 2131823129 to 2131823131. The underscore in i_wanna_share (0x5F)
     * sorts before the letter c in icebreak (0x63), which places i_wanna_share first.
     */
    public final static int icebreak_common_following_key = 2131823131;
    public final static int id_number = 2131823133;
    public final static int id_verify = 2131823134;
    public final static int ignore_bind_phone = 2131823135;
    public final static int im_album_limit_tips = 2131823136;
    public final static int im_audio_cancel = 2131823138;
    public final static int im_audio_duration_tooshort = 2131823139;
    public final static int im_audio_during_live = 2131823140;
    public final static int im_audio_only_for_friends = 2131823141;
    public final static int im_audio_pressed = 2131823142;
    public final static int im_audio_send = 2131823143;
    public final static int im_audio_vol_higher = 2131823144;
    public final static int im_chat_page_follow_guide = 2131823145;
    public final static int im_convert_failed = 2131823146;
    public final static int im_convert_finished = 2131823147;
    public final static int im_core_name = 2131823148;
    public final static int im_create_friends_chat = 2131823149;
    public final static int im_create_new_friends_chat = 2131823150;
    public final static int im_cs_receive_msg = 2131823151;
    public final static int im_cs_receive_msg_confirm = 2131823152;
    public final static int im_cs_receive_msg_desc = 2131823153;
    public final static int im_cs_reject_msg = 2131823154;
    public final static int im_cs_reject_msg_confirm = 2131823155;
    public final static int im_cs_reject_msg_desc = 2131823156;
    public final static int im_customer_comment_desc = 2131823157;
    public final static int im_customer_service_has_refuse_msg = 2131823158;
    public final static int im_customer_service_message = 2131823159;
    public final static int im_customer_service_message_setting = 2131823160;
    public final static int im_customer_service_msg_setting = 2131823161;
    public final static int im_customer_service_receive_msg = 2131823162;
    public final static int im_discard_edit = 2131823163;
    public final static int im_emotion_forward = 2131823164;
    public final static int im_failed_to_load_the_video = 2131823165;
    public final static int im_friend_owner_quit_tip = 2131823166;
    public final static int im_friend_quit_tip = 2131823167;
    public final static int im_friends_chat_enter_name = 2131823168;
    public final static int im_friends_chat_invite_new_member_tip = 2131823169;
    public final static int im_friends_chat_invite_prompt = 2131823170;
    public final static int im_friends_chat_invite_success_tip = 2131823171;
    public final static int im_friends_chat_members = 2131823172;
    public final static int im_friends_chat_none_friend = 2131823173;
    public final static int im_friends_chat_owner = 2131823174;
    public final static int im_friends_chat_share_guide_description = 2131823175;
    public final static int im_friends_chat_share_tips_outside = 2131823176;
    public final static int im_friends_chat_verfiy_title = 2131823177;
    public final static int im_group_data_on_checking = 2131823178;
    public final static int im_group_forbid_cannot_at = 2131823179;
    public final static int im_group_inactive_members = 2131823180;
    public final static int im_group_inactive_members_comfirm_title = 2131823181;
    public final static int im_group_inactive_members_desc = 2131823182;
    public final static int im_group_inactive_members_no_member = 2131823183;
    public final static int im_group_inactive_members_title = 2131823184;
    public final static int im_group_manager_remove_success = 2131823185;
    public final static int im_group_mute_to_all = 2131823186;
    public final static int im_group_mute_to_all_tip = 2131823187;
    public final static int im_group_muting = 2131823188;
    public final static int im_group_nick_name = 2131823189;
    public final static int im_group_user_not_in_cannot_at = 2131823190;
    public final static int im_message_expired = 2131823191;
    public final static int im_message_send_error = 2131823192;
    public final static int im_my_nick_name = 2131823193;
    public final static int im_network_error = 2131823194;
    public final static int im_no_group_member = 2131823195;
    public final static int im_report_chat_message = 2131823196;
    public final static int im_save_failed_please_try_again = 2131823197;
    public final static int im_save_video = 2131823198;
    public final static int im_sdk_name = 2131823199;
    public final static int im_search_public_group_more = 2131823200;
    public final static int im_search_result_title_friends_chat = 2131823201;
    public final static int im_send_to_friends = 2131823202;
    public final static int im_service_unavailable = 2131823203;
    public final static int im_session_loading = 2131823204;
    public final static int im_user_nick_name = 2131823206;
    public final static int im_video_max_duration_tips = 2131823207;
    public final static int im_video_message = 2131823208;
    public final static int im_video_min_duration_tips = 2131823209;
    public final static int im_voice = 2131823210;
    public final static int im_voice_to_text = 2131823211;
    public final static int image_2_video = 2131823212;
    public final static int image_download_failed = 2131823213;
    public final static int image_file_exception = 2131823214;
    public final static int image_fine_tuning_brightness = 2131823215;
    public final static int image_fine_tuning_contrast = 2131823216;
    public final static int image_fine_tuning_last_edit = 2131823217;
    public final static int image_fine_tuning_saturation = 2131823218;
    public final static int image_fine_tuning_sharpen = 2131823219;
    public final static int image_fine_tuning_temperature = 2131823220;
    /**
     * image_save_fail and image_save_failed are separate entries with separate ids, 2131823221 and
     * 2131823222. One cannot stand in for the other by value.
     */
    public final static int image_save_fail = 2131823221;
    public final static int image_save_failed = 2131823222;
    public final static int image_save_success = 2131823223;
    public final static int image_saved_to_album = 2131823224;
    public final static int import_multi_media_duration_limit = 2131823225;
    public final static int import_multi_media_duration_limit_minute = 2131823226;
    public final static int important = 2131823227;
    public final static int imsdk_audio_msg = 2131823228;
    public final static int imsdk_custom_msg = 2131823229;
    public final static int imsdk_emotion_msg = 2131823230;
    public final static int imsdk_file_msg = 2131823231;
    public final static int imsdk_forward_msg = 2131823232;
    public final static int imsdk_image_msg = 2131823233;
    public final static int imsdk_recalled_msg = 2131823234;
    public final static int imsdk_video_msg = 2131823235;
    public final static int in_use_device = 2131823236;
    public final static int increase_coupon_red_packet_amount = 2131823237;
    public final static int individual_orders = 2131823238;
    public final static int indo_invite_friends = 2131823239;
    public final static int inform = 2131823241;
    /**
     * This step is 2131823241 to 2131823249, a jump of 8.
     */
    public final static int inform_successfully = 2131823249;
    public final static int input_email_hint = 2131823250;
    public final static int input_exchange_yellow_diamond_nums = 2131823251;
    public final static int input_live_title_new = 2131823253;
    public final static int input_nick_name = 2131823254;
    public final static int input_password_edit_hint = 2131823255;
    public final static int input_password_hint = 2131823256;
    /**
     * The order is by character code, not case-insensitive. Uppercase R (0x52) sorts before
     * lowercase a (0x61), so input_recharge_RMB_amount takes the lower id, 2131823257, and
     * input_recharge_amount follows at 2131823258.
     */
    public final static int input_recharge_RMB_amount = 2131823257;
    public final static int input_recharge_amount = 2131823258;
    public final static int input_sensitive_word_tip = 2131823259;
    public final static int input_something = 2131823261;
    public final static int input_verification_code = 2131823262;
    public final static int input_verify_code_hint = 2131823263;
    public final static int input_withdraw_money = 2131823264;
    public final static int inspire_ad_close_alert_continue = 2131823265;
    public final static int inspire_ad_close_alert_give_up = 2131823266;
    public final static int inspire_ad_close_alert_message = 2131823267;
    public final static int inspire_ad_close_btn_title = 2131823268;
    public final static int inspire_ad_confirm_dialog_cancel = 2131823269;
    public final static int inspire_ad_confirm_dialog_download = 2131823270;
    public final static int inspire_ad_confirm_dialog_message = 2131823271;
    public final static int inspire_ad_count_down = 2131823272;
    public final static int inspire_ad_empty_tip = 2131823273;
    public final static int inspire_ad_install_get_coin = 2131823274;
    public final static int inspire_ad_more_seconds = 2131823275;
    public final static int inspire_ad_network_error_tip = 2131823276;
    public final static int inspire_ad_surprised_award = 2131823277;
    public final static int inspire_i_got = 2131823278;
    public final static int install_now = 2131823280;
    public final static int instrumental_music = 2131823281;
    public final static int interpretation_already_applied = 2131823282;
    public final static int intown_news = 2131823283;
    public final static int invalid_password = 2131823285;
    public final static int invite = 2131823286;
    public final static int invite_copy = 2131823289;
    public final static int invite_new_member = 2131823296;
    public final static int invite_success = 2131823301;
    /**
     * Both camelCase names sort before is_create_kmoji_tips because uppercase L (0x4C) is below
     * underscore (0x5F). Their ids, 2131823303 and 2131823304, are lower than 2131823306 to match.
     */
    public final static int isLiveAdaptive = 2131823303;
    public final static int isLiveEncrypted = 2131823304;
    public final static int is_create_kmoji_tips = 2131823306;
    public final static int is_following = 2131823307;
    public final static int is_playing = 2131823308;
    /**
     * This step is 2131823308 to 2131823314, a jump of 6.
     */
    public final static int join_group_blacklist = 2131823314;
    public final static int join_to_group_chat = 2131823315;
    public final static int joint = 2131823316;
    public final static int js_bridge_name = 2131823317;
    public final static int judge = 2131823318;
    public final static int just_browsing = 2131823319;
    public final static int just_now = 2131823320;
    public final static int karaoke_photomovie_reachmax = 2131823321;
    public final static int karaoke_pickimage_changealert = 2131823322;
    public final static int kcard_redpocket_3 = 2131823323;
    public final static int kcard_redpocket_yuan = 2131823324;
    public final static int keep_your_phone_stable = 2131823325;
    public final static int keyword_already_exist = 2131823326;
    public final static int keyword_blocked = 2131823327;
    public final static int keywords_blocked = 2131823328;
    public final static int keywords_blocked_with_count = 2131823329;
    public final static int keywords_number_reach_upper_limit = 2131823330;
    public final static int kick_member_confirm = 2131823331;
    public final static int king_card_new_user_reflect = 2131823332;
    public final static int king_card_vip = 2131823333;
    public final static int know_already = 2131823334;
    public final static int ks_comment_continuous_bomb_guidance = 2131823335;
    public final static int ks_export_asset_fail = 2131823336;
    public final static int ks_export_title = 2131823337;
    public final static int ks_export_video_fail = 2131823338;
    public final static int ks_im_inputing = 2131823339;
    public final static int ks_im_recording = 2131823340;
    public final static int ks_merchant_item_audit = 2131823341;
    public final static int ks_merchant_item_deleted = 2131823342;
    public final static int ks_merchant_shop_closed = 2131823343;
    public final static int ks_poi_ad_disclaimer = 2131823344;
    public final static int ks_poi_distance = 2131823345;
    public final static int ks_poi_hotspot = 2131823346;
    public final static int ks_poi_latitude_north = 2131823347;
    public final static int ks_poi_latitude_south = 2131823348;
    public final static int ks_poi_longitude_east = 2131823349;
    public final static int ks_poi_longitude_west = 2131823350;
    public final static int ks_poi_rate = 2131823351;
    public final static int ks_products_in_stock = 2131823352;
    public final static int ks_resource_download_fail = 2131823353;
    public final static int ks_system_error_toast = 2131823354;
    public final static int ks_theme_guide = 2131823355;
    public final static int ks_theme_list_download_fail = 2131823356;
    public final static int ks_theme_template_download_fail = 2131823357;
    public final static int ks_video_cut_loading = 2131823358;
    public final static int ks_video_cut_loop_play_tip = 2131823359;
    public final static int ks_video_cut_select_fragments_title = 2131823360;
    public final static int ks_whoes_product = 2131823361;
    public final static int ks_whoes_store = 2131823362;
    /**
     * The ks_ entries end at 2131823362 and the ksalbum_ entries start at 2131823363. This follows
     * from underscore (0x5F) sorting before the letter a (0x61), so every ks_ name must stay below
     * every ksalbum_ name.
     */
    public final static int ksalbum_album_component_not_init = 2131823363;
    public final static int ksalbum_album_discard_edit_discard = 2131823364;
    public final static int ksalbum_album_discard_edit_message = 2131823365;
    public final static int ksalbum_album_file_not_found = 2131823366;
    public final static int ksalbum_album_max_select_count = 2131823367;
    public final static int ksalbum_album_selected_media_mixed = 2131823368;
    public final static int ksalbum_album_tab_tiltle_all = 2131823369;
    public final static int ksalbum_alert_info = 2131823370;
    public final static int ksalbum_all_photos = 2131823371;
    public final static int ksalbum_all_videos = 2131823372;
    public final static int ksalbum_camera_album = 2131823373;
    public final static int ksalbum_cancel = 2131823374;
    public final static int ksalbum_close = 2131823375;
    public final static int ksalbum_finish = 2131823376;
    public final static int ksalbum_fragment_total_asset_limit_duration = 2131823377;
    public final static int ksalbum_from_camera = 2131823378;
    public final static int ksalbum_from_gallery = 2131823379;
    public final static int ksalbum_go_back = 2131823380;
    public final static int ksalbum_import_multi_media_duration_limit_minute = 2131823381;
    public final static int ksalbum_know_already = 2131823382;
    public final static int ksalbum_loading = 2131823383;
    public final static int ksalbum_model_loading = 2131823384;
    public final static int ksalbum_next = 2131823385;
    public final static int ksalbum_no_image_found = 2131823386;
    public final static int ksalbum_no_video_found = 2131823387;
    public final static int ksalbum_ok = 2131823388;
    public final static int ksalbum_photo = 2131823389;
    public final static int ksalbum_photo_preview = 2131823390;
    public final static int ksalbum_photograph = 2131823391;
    public final static int ksalbum_preview = 2131823392;
    public final static int ksalbum_profile_cover_rotate_cancel = 2131823393;
    public final static int ksalbum_remove = 2131823394;
    public final static int ksalbum_request_camera_permission_message = 2131823395;
    public final static int ksalbum_request_external_storage_permission = 2131823396;
    public final static int ksalbum_request_location_permission_message = 2131823397;
    public final static int ksalbum_request_read_contacts_permission_message = 2131823398;
    public final static int ksalbum_request_read_phone_state_permission = 2131823399;
    public final static int ksalbum_request_record_audio_permission_message = 2131823400;
    public final static int ksalbum_select_image_video = 2131823401;
    public final static int ksalbum_select_m_n_photos = 2131823402;
    /**
     * The step here is two, from 2131823402 to 2131823404, so 2131823403 belongs to no name shown
     * here.
     */
    public final static int ksalbum_take_photo = 2131823404;
    public final static int ksalbum_title_action_select = 2131823405;
    public final static int ksalbum_video = 2131823406;
    public final static int ksalbum_video_not_support = 2131823407;
    /**
     * The kshell_ group sits between ksalbum_ and ksim_ because h sorts between a and i. A new
     * kshell_ name needs an id between 2131823407 and 2131823413.
     */
    public final static int kshell_count = 2131823408;
    public final static int kshell_insufficient_cancel = 2131823409;
    public final static int kshell_insufficient_confirm = 2131823410;
    public final static int kshell_insufficient_hint = 2131823411;
    public final static int kshell_pendant_popup_hint = 2131823412;
    public final static int ksim_account_cancelled_work_not_exist = 2131823413;
    /**
     * Digits inside a name sort by character code like any other character. They do not change how
     * the value is read; ksim_base_10002 is still just the id 2131823414.
     */
    public final static int ksim_base_10002 = 2131823414;
    public final static int ksim_camera_send = 2131823415;
    public final static int ksim_camera_shoot = 2131823416;
    public final static int ksim_click_to_copy = 2131823417;
    public final static int ksim_commodity = 2131823418;
    public final static int ksim_contacts = 2131823419;
    public final static int ksim_contacts_include_key = 2131823420;
    public final static int ksim_conversation_mute_general_tip = 2131823421;
    public final static int ksim_conversation_open_mute_general_tip = 2131823422;
    public final static int ksim_current_join_group_threshold = 2131823423;
    public final static int ksim_edit_public_group_announce_own_tip = 2131823424;
    public final static int ksim_emotion_all = 2131823425;
    public final static int ksim_emotion_custom = 2131823426;
    public final static int ksim_emotion_gif = 2131823427;
    public final static int ksim_emotion_history = 2131823428;
    /**
     * Among the ksim_err_msg_ entries, the numeric suffixes sort as text, character by character.
     * The 20002 entry comes before 80122, and 80122 before 80141, so their ids rise in that same
     * order.
     */
    public final static int ksim_err_msg_20002 = 2131823429;
    public final static int ksim_err_msg_80122 = 2131823430;
    public final static int ksim_err_msg_80141 = 2131823431;
    public final static int ksim_game_admin = 2131823432;
    public final static int ksim_game_invitation = 2131823433;
    public final static int ksim_game_match = 2131823434;
    public final static int ksim_game_wait_others_join = 2131823435;
    public final static int ksim_game_will_launch = 2131823436;
    public final static int ksim_game_will_start = 2131823437;
    public final static int ksim_go_create_public_group = 2131823438;
    public final static int ksim_go_to_set = 2131823439;
    public final static int ksim_group_accept = 2131823440;
    public final static int ksim_group_accepted = 2131823441;
    public final static int ksim_group_accepted_apply = 2131823442;
    public final static int ksim_group_application = 2131823443;
    public final static int ksim_group_apply_for_in = 2131823444;
    public final static int ksim_group_approval = 2131823445;
    public final static int ksim_group_approval_full_tip = 2131823446;
    public final static int ksim_group_approval_waiting_tip = 2131823447;
    public final static int ksim_group_auditing_toast = 2131823448;
    public final static int ksim_group_continue_edit = 2131823449;
    public final static int ksim_group_create_count_limit = 2131823450;
    public final static int ksim_group_create_group = 2131823451;
    public final static int ksim_group_discard_changes = 2131823452;
    public final static int ksim_group_displayed_groups = 2131823453;
    public final static int ksim_group_edit = 2131823454;
    public final static int ksim_group_err_dismissed = 2131823455;
    public final static int ksim_group_expired = 2131823456;
    public final static int ksim_group_expired_toast = 2131823457;
    public final static int ksim_group_full = 2131823458;
    public final static int ksim_group_full_reservation = 2131823459;
    public final static int ksim_group_full_reserved = 2131823460;
    public final static int ksim_group_hang_forbidden = 2131823461;
    public final static int ksim_group_he_joined = 2131823462;
    public final static int ksim_group_join_success = 2131823463;
    public final static int ksim_group_joined = 2131823464;
    public final static int ksim_group_joined_section = 2131823465;
    public final static int ksim_group_manager = 2131823466;
    public final static int ksim_group_manager_section = 2131823467;
    public final static int ksim_group_member_allow_speak = 2131823468;
    public final static int ksim_group_member_count_upgrade = 2131823469;
/**
 * Holds only int constants whose values rise with the declaration order. Names run in ASCII order
 * and values climb mostly by 1, for example 2131823470, 2131823471, 2131823472 for the first three
 * fields. Because every field is static final with a constant initializer, Java inlines these
 * values into any class that reads them at compile time. Changing a value here takes effect
 * elsewhere only after those classes are recompiled; until then they keep the old number. The same
 * rule lets these fields serve as switch case labels. Two fields with the same value would make
 * such a switch fail to compile.
 */
    /**
     * First and lowest value in the class. Every later field is larger, so a range test over this
     * class must start from 2131823470 and end at the last field's value. The two jumps further
     * down mean that range also covers values with no field.
     */
    public static final int ksim_group_member_forbid_10min = 2131823470;

    public static final int ksim_group_member_forbid_1day = 2131823471;

    public static final int ksim_group_member_forbid_1hour = 2131823472;

    public static final int ksim_group_member_forbid_speak = 2131823473;

    public static final int ksim_group_member_forbid_time_choose = 2131823474;

    public static final int ksim_group_member_profile_kick_user = 2131823475;

    public static final int ksim_group_member_profile_manage = 2131823476;

    public static final int ksim_group_nickname_private = 2131823477;

    public static final int ksim_group_notice_template = 2131823478;

    public static final int ksim_group_notice_template_2 = 2131823479;

    public static final int ksim_group_notice_template_3 = 2131823480;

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
     * A new prefix starts here, but the values carry on from the last ksim_ field without a jump:
     * 2131823553 is followed by 2131823554. Groups of names are therefore not marked by any
     * boundary in the values.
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

    public static final int kslive_anchour_riddle_immediately_stop = 2131823564;

    public static final int kslive_audience_riddle_bottom_tips = 2131823565;

    public static final int kslive_audience_riddle_remindtips = 2131823566;

    public static final int kslive_during_pk_disable_chat_room = 2131823567;

    public static final int kslive_nolonger_match_the_anchor = 2131823568;

    public static final int kslive_riddle_audience_bonuscoin = 2131823569;

    public static final int kslive_riddle_corrected_user_count = 2131823570;

    public static final int kslive_riddle_ended_in_statistics = 2131823571;

    public static final int kslive_riddle_game_over_tips = 2131823572;

    public static final int kslive_riddle_minute_game_10mins = 2131823573;

    public static final int kslive_riddle_minute_game_2mins = 2131823574;

    public static final int kslive_riddle_minute_game_5mins = 2131823575;

    public static final int ksthanos_music_original_sound = 2131823576;

    /**
     * The bare prefix sorts before every longer name that starts with it, which is why this field,
     * at 2131823577, comes ahead of all other ktv_ fields.
     */
    public static final int ktv = 2131823577;

    public static final int ktv_15s_finish_toast = 2131823578;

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
     * The underscore sorts before lower-case n in ASCII, so this name comes before every kuaishan_
     * field even though it is a shorter word. Its value, 2131823732, follows that order.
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
     * The kwai_ fields run on directly from the kwad_ fields, with 2131823795 followed by
     * 2131823796. These 44 fields, up to 2131823839, form the last unbroken run before the first
     * jump.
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

    /**
     * Last field before the first jump in values. Its value, 2131823839, is exactly 369 above the
     * first field, matching 370 consecutive fields from 2131823470. A field inserted anywhere
     * above this line with a value in that run would collide with an existing one.
     */
    public static final int kwai_token_version_too_low_to_display = 2131823839;

    /**
     * The value jumps by 17 here, from 2131823839 to 2131823856, so the 16 values in between
     * belong to no field of this class. Neighbouring names therefore do not imply neighbouring
     * values: code that derives an ID by adding an offset to another constant's value would land
     * on an unassigned value across this jump.
     */
    public static final int laboratory = 2131823856;

    /**
     * One value is skipped again here: laboratory is 2131823856 and this is 2131823858, so
     * 2131823857 is not used by this class. Within this class each value still appears only once.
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

    /**
     * Last and highest value in the class, 2131823869. Counting the two jumps, the 383 fields
     * cover a span of 400 values, 2131823470 through 2131823869, and 17 of those values have no
     * field.
     */
    public static final int lead_follow_tip = 2131823869;
/**
 * Holds one int constant per string resource name; callers refer to the resource by the field name
 * and never by the number. Each field is a compile-time constant (static final, initialized with a
 * literal), so javac copies the value into every class that reads it. If a value here changes,
 * classes compiled against the old value keep the old number until they are recompiled as well.
 * The 382 fields cover 2131823870 through 2131824253, a span of 384 numbers, so exactly two
 * numbers in that span are unused. No two fields share a value, and a lookup by number depends on
 * that staying true.
 */
	/**
	 * The values rise by exactly one from each field to the next, apart from the two gaps marked
	 * below. So the position of a name in this list fixes its number, and adding or removing a
	 * name shifts every value after it. The largest value, 2131824253, is 15659394 below
	 * Integer.MAX_VALUE (2147483647), so every entry fits in a positive int.
	 */
	public static final int leave_a_message = 2131823870;
	public static final int length_leg_item_name = 2131823871;
	public static final int let_more_people_watch_your_live = 2131823872;
	public static final int lets_go = 2131823873;
	public static final int like = 2131823874;
	public static final int like_and_emotion = 2131823875;
	/**
	 * The number 2131823876 is skipped between like_and_emotion (2131823875) and this field
	 * (2131823877). Nothing in this class uses that number, and the fields after this one keep
	 * their numbers because of the skip.
	 */
	public static final int like_me_users = 2131823877;
	public static final int like_my_share_photo = 2131823878;
	public static final int like_new = 2131823879;
	public static final int like_reach_limit = 2131823880;
	public static final int liked = 2131823881;
	/**
	 * The second skipped number is 2131823882, between liked (2131823881) and this field
	 * (2131823883). It is the last gap; from here to the end every step is +1.
	 */
	public static final int liked_photo_title = 2131823883;
	public static final int liked_photos_list_title_null = 2131823884;
	public static final int likes_new = 2131823885;
	public static final int likes_title_new = 2131823886;
	public static final int link = 2131823887;
	public static final int link_goods_or_mission = 2131823888;
	public static final int link_goods_title = 2131823889;
	public static final int link_has_been_copied = 2131823890;
	public static final int link_mission_title = 2131823891;
	public static final int link_optimize_save_local = 2131823892;
	public static final int link_optimize_save_local_check = 2131823893;
	public static final int link_optimize_save_local_draft = 2131823894;
	public static final int link_optimize_save_local_record_again = 2131823895;
	public static final int link_third_party_account_failed = 2131823896;
	public static final int little_head_item_name = 2131823897;
	/**
	 * The names are sorted by character code, not by dictionary order that ignores case. This
	 * plain live sorts before all longer names that start with it, because a shorter prefix comes
	 * first.
	 */
	public static final int live = 2131823898;
	/**
	 * The camelCase live... names sort before the live_... names because every uppercase letter
	 * has a lower code than '_' (0x41–0x5A against 0x5F). That is why liveVideoTotalBytes
	 * (2131823925) comes directly before live_accept_live_chat_apply (2131823926). A new name must
	 * be placed by the same rule, or the numbers stop rising in list order.
	 */
	public static final int liveAEncInit = 2131823899;
	public static final int liveAudioBufLen = 2131823900;
	public static final int liveAudioBufTime = 2131823901;
	public static final int liveAudioTotalBytes = 2131823902;
	public static final int liveBandwidth = 2131823903;
	public static final int liveComment = 2131823904;
	public static final int liveDroppedTotal = 2131823905;
	public static final int liveE2EDelay = 2131823906;
	public static final int liveFirstScreenTimeCodecOpen = 2131823907;
	public static final int liveFirstScreenTimeDecode = 2131823908;
	public static final int liveFirstScreenTimeDnsAnalyze = 2131823909;
	public static final int liveFirstScreenTimeDroppedDuration = 2131823910;
	public static final int liveFirstScreenTimeHttpConnect = 2131823911;
	public static final int liveFirstScreenTimeInputOpen = 2131823912;
	public static final int liveFirstScreenTimePktRecv = 2131823913;
	public static final int liveFirstScreenTimePreDecode = 2131823914;
	public static final int liveFirstScreenTimeRender = 2131823915;
	public static final int liveFirstScreenTimeStreamFind = 2131823916;
	public static final int liveFirstScreenTimeTotal = 2131823917;
	public static final int liveFirstScreenTimeWaitForPlay = 2131823918;
	public static final int liveHostInfo = 2131823919;
	public static final int livePlayingBitrate = 2131823920;
	public static final int liveVEncDynamic = 2131823921;
	public static final int liveVEncInit = 2131823922;
	public static final int liveVideoBufLen = 2131823923;
	public static final int liveVideoBufTime = 2131823924;
	/**
	 * This is the last camelCase name. The block from liveAEncInit to here, 2131823899 through
	 * 2131823925, has no gaps.
	 */
	public static final int liveVideoTotalBytes = 2131823925;
	public static final int live_accept_live_chat_apply = 2131823926;
	public static final int live_activity_push_content = 2131823927;
	/**
	 * These identifiers are referenced by their exact spelling, so an unusual spelling such as
	 * converion must stay as written. Renaming a field breaks every reference to the old name, and
	 * because of the sort order it can also move numbers.
	 */
	public static final int live_ad_converion_task_expired = 2131823928;
	public static final int live_add_admin_success = 2131823929;
	public static final int live_add_cover = 2131823930;
	public static final int live_add_super_admin_success = 2131823931;
	public static final int live_adjust_brightness = 2131823932;
	public static final int live_adjust_browse_mode = 2131823933;
	public static final int live_adjust_volume = 2131823934;
	public static final int live_admin = 2131823935;
	public static final int live_admin_added_success = 2131823936;
	public static final int live_admin_cancel = 2131823937;
	public static final int live_admin_record_allow_button = 2131823938;
	public static final int live_admin_record_button_block = 2131823939;
	public static final int live_admin_record_button_unblock = 2131823940;
	public static final int live_admin_record_desc_prefix_admin = 2131823941;
	public static final int live_admin_record_desc_prefix_super = 2131823942;
	public static final int live_admin_record_desc_suffix_add = 2131823943;
	public static final int live_admin_record_desc_suffix_delete = 2131823944;
	public static final int live_admin_record_desc_suffix_process = 2131823945;
	public static final int live_admin_record_forbid_button = 2131823946;
	public static final int live_admin_removed_success = 2131823947;
	public static final int live_admin_set_success = 2131823948;
	public static final int live_admin_settings = 2131823949;
	public static final int live_aggregate_feed_all_looking_title = 2131823950;
	public static final int live_aggregate_feed_icon_title = 2131823951;
	public static final int live_anchor_admin_block_tab = 2131823952;
	public static final int live_anchor_admin_forbid_tab = 2131823953;
	public static final int live_anchor_admin_kick_tab = 2131823954;
	public static final int live_anchor_admin_record_latest_footer = 2131823955;
	public static final int live_anchor_admin_record_title = 2131823956;
	public static final int live_anchor_admin_sensitive_tab = 2131823957;
	public static final int live_anchor_admin_success_block_toast = 2131823958;
	public static final int live_anchor_admin_success_forbid_toast = 2131823959;
	public static final int live_anchor_admin_success_unblock_toast = 2131823960;
	public static final int live_anchor_admin_success_unforbid_toast = 2131823961;
	public static final int live_anchor_all_gifts = 2131823962;
	public static final int live_anchor_answering = 2131823963;
	public static final int live_anchor_answering_your_question = 2131823964;
	public static final int live_anchor_bgm_alert_cancel = 2131823965;
	public static final int live_anchor_bgm_alert_confirm = 2131823966;
	public static final int live_anchor_bgm_favorite_music_empty = 2131823967;
	public static final int live_anchor_bgm_favorite_play_all = 2131823968;
	public static final int live_anchor_bgm_favorite_playall_num = 2131823969;
	public static final int live_anchor_bgm_favorite_title = 2131823970;
	public static final int live_anchor_bgm_home_title = 2131823971;
	public static final int live_anchor_bgm_import_description = 2131823972;
	public static final int live_anchor_bgm_import_music_press_tip = 2131823973;
	public static final int live_anchor_bgm_import_placeholder = 2131823974;
	public static final int live_anchor_bgm_load_music_title = 2131823975;
	public static final int live_anchor_bgm_music = 2131823976;
	public static final int live_anchor_bgm_music_import_failed_tip = 2131823977;
	public static final int live_anchor_bgm_music_import_loading_tip = 2131823978;
	public static final int live_anchor_bgm_music_import_restrict = 2131823979;
	public static final int live_anchor_close_cancel = 2131823980;
	public static final int live_anchor_close_escrow = 2131823981;
	public static final int live_anchor_close_ok = 2131823982;
	public static final int live_anchor_close_tip = 2131823983;
	public static final int live_anchor_i_subscribed_list_label = 2131823984;
	public static final int live_anchor_karao_music = 2131823985;
	public static final int live_anchor_leave_tip = 2131823986;
	public static final int live_anchor_like_bursting_popularity = 2131823987;
	public static final int live_anchor_merchant_management = 2131823988;
	public static final int live_anchor_merchant_store_score = 2131823989;
	public static final int live_anchor_more_riddle = 2131823990;
	public static final int live_anchor_network_error_apply_chat_tip = 2131823991;
	public static final int live_anchor_no_commodity = 2131823992;
	public static final int live_anchor_redpacket_not_open_button = 2131823993;
	public static final int live_anchor_redpacket_not_open_msg = 2131823994;
	public static final int live_anchor_redpacket_not_open_title = 2131823995;
	public static final int live_anchor_sharing_tip = 2131823996;
	public static final int live_anchor_side_first_share_feed = 2131823997;
	public static final int live_anchor_side_many_times_share_feed = 2131823998;
	public static final int live_anchor_side_unknown_share_feed = 2131823999;
	/**
	 * The value crosses from 2131823999 to 2131824000 at this field with the usual step of one.
	 * The round number has no special meaning in this list.
	 */
	public static final int live_anchor_use_pk_guide = 2131824000;
	public static final int live_anchor_vote_duration_minute = 2131824001;
	public static final int live_anchor_vote_duration_second = 2131824002;
	/**
	 * live_anchors_chat_... sorts before live_anchorschat_... because '_' (0x5F) has a lower code
	 * than 's' (0x73). The two prefixes are separate groups that sit next to each other only
	 * because of that ordering.
	 */
	public static final int live_anchors_chat_distance = 2131824003;
	public static final int live_anchors_chat_invitation_tip = 2131824004;
	/**
	 * This group follows the live_anchors_chat_ entries without a break, 2131824005 through
	 * 2131824014. No number is held back between the two prefixes.
	 */
	public static final int live_anchorschat_anchor_recommend = 2131824005;
	public static final int live_anchorschat_audience_apply = 2131824006;
	public static final int live_anchorschat_busy = 2131824007;
	public static final int live_anchorschat_chating = 2131824008;
	public static final int live_anchorschat_emptyrecomend = 2131824009;
	public static final int live_anchorschat_forbid_chat = 2131824010;
	public static final int live_anchorschat_open_close_toast = 2131824011;
	public static final int live_anchorschat_open_dialog_description = 2131824012;
	public static final int live_anchorschat_open_dialog_title = 2131824013;
	public static final int live_anchorschat_opponent_live_end = 2131824014;
	public static final int live_append_coupon_red_packet_tip = 2131824015;
	public static final int live_apply_chat = 2131824016;
	public static final int live_apply_chat_watting_people = 2131824017;
	public static final int live_arrow_red_packet = 2131824018;
	public static final int live_arrow_red_packet_upgrade_title = 2131824019;
	public static final int live_ask_a_question = 2131824020;
	public static final int live_ask_answering_question_tips = 2131824021;
	public static final int live_ask_audience = 2131824022;
	public static final int live_ask_be_forbidden = 2131824023;
	public static final int live_ask_cancel = 2131824024;
	public static final int live_ask_cant_delete = 2131824025;
	public static final int live_ask_chat_question = 2131824026;
	public static final int live_ask_close_by_anchor = 2131824027;
	public static final int live_ask_connect = 2131824028;
	public static final int live_ask_delete = 2131824029;
	public static final int live_ask_end = 2131824030;
	public static final int live_ask_entry_tips = 2131824031;
	public static final int live_ask_entry_title = 2131824032;
	public static final int live_ask_in_reply = 2131824033;
	public static final int live_ask_is_delete = 2131824034;
	public static final int live_ask_list_empty_tips = 2131824035;
	public static final int live_ask_no_my_question = 2131824036;
	public static final int live_ask_open_content = 2131824037;
	public static final int live_ask_open_title = 2131824038;
	public static final int live_ask_question = 2131824039;
	public static final int live_ask_question_break_rule = 2131824040;
	public static final int live_ask_question_count_limit = 2131824041;
	public static final int live_ask_question_delete_by_asker = 2131824042;
	public static final int live_ask_question_list = 2131824043;
	public static final int live_ask_question_submit_success = 2131824044;
	public static final int live_ask_question_words_limit_tips = 2131824045;
	public static final int live_ask_reply = 2131824046;
	public static final int live_ask_text_question = 2131824047;
	public static final int live_ask_thanks = 2131824048;
	public static final int live_ask_your_question_beclosed = 2131824049;
	public static final int live_asr_input_delete = 2131824050;
	public static final int live_asr_input_hold_tip = 2131824051;
	public static final int live_asr_input_retry_tip = 2131824052;
	public static final int live_asr_input_speak_please = 2131824053;
	public static final int live_asr_input_voice_short_tip = 2131824054;
	public static final int live_asr_input_words_limit_tip = 2131824055;
	public static final int live_assistant_enter_escrow_mode = 2131824056;
	public static final int live_assistant_exit_escrow_mode = 2131824057;
	public static final int live_assistant_start_escrow = 2131824058;
	public static final int live_attach_gift_first_show_alert_title = 2131824059;
	public static final int live_attach_gift_prompt_dialog_anchor = 2131824060;
	public static final int live_attach_gift_prompt_dialog_button = 2131824061;
	public static final int live_attach_gift_prompt_dialog_content = 2131824062;
	public static final int live_attach_gift_prompt_dialog_desc = 2131824063;
	public static final int live_attach_gift_prompt_dialog_send = 2131824064;
	public static final int live_attach_gift_prompt_dialog_title = 2131824065;
	public static final int live_attach_gift_send_alert_check = 2131824066;
	public static final int live_audience_clarity_bottom_more_title = 2131824067;
	public static final int live_audience_enter_room_tips = 2131824068;
	public static final int live_audience_finish_recording = 2131824069;
	public static final int live_audience_like_appreciate_support = 2131824070;
	public static final int live_audience_merchant_spike_count_down = 2131824071;
	public static final int live_audience_paid_show_tips_radio_text = 2131824072;
	public static final int live_audience_please_input = 2131824073;
	public static final int live_audience_publish_recording = 2131824074;
	public static final int live_audience_publish_recording_success = 2131824075;
	public static final int live_audience_resolution_panel_title = 2131824076;
	public static final int live_audience_save_recording = 2131824077;
	public static final int live_audience_save_recording_success = 2131824078;
	public static final int live_audience_screen_record_too_short = 2131824079;
	public static final int live_audience_start_record_cancel = 2131824080;
	public static final int live_audience_start_record_clear_screen = 2131824081;
	public static final int live_audience_start_record_title = 2131824082;
	public static final int live_audience_start_vote = 2131824083;
	/**
	 * live_audiences and live_audiences_total differ only by a suffix. The shorter name sorts
	 * first and takes the smaller number, 2131824084 against 2131824085.
	 */
	public static final int live_audiences = 2131824084;
	public static final int live_audiences_total = 2131824085;
	public static final int live_auth_record_fail = 2131824086;
	public static final int live_auth_reshoot = 2131824087;
	public static final int live_auth_reupload = 2131824088;
	public static final int live_auth_should_upload = 2131824089;
	public static final int live_auth_submit = 2131824090;
	public static final int live_auth_upload_fail = 2131824091;
	public static final int live_author_chat_guide_content = 2131824092;
	public static final int live_auto_quality = 2131824093;
	public static final int live_background_music_tip_message_key = 2131824094;
	public static final int live_background_play_noti_content = 2131824095;
	public static final int live_background_play_setting_title = 2131824096;
	public static final int live_bad_network_tips_anchor = 2131824097;
	public static final int live_bad_network_tips_self = 2131824098;
	public static final int live_bad_networks_tips = 2131824099;
	public static final int live_ban = 2131824100;
	public static final int live_barrage_font_extra_large = 2131824101;
	public static final int live_barrage_font_extra_small = 2131824102;
	public static final int live_barrage_font_large = 2131824103;
	public static final int live_barrage_font_normal = 2131824104;
	public static final int live_barrage_font_size = 2131824105;
	public static final int live_barrage_font_small = 2131824106;
	public static final int live_barrage_opacity = 2131824107;
	public static final int live_barrage_range = 2131824108;
	public static final int live_barrage_range_close = 2131824109;
	public static final int live_barrage_range_fullscreen = 2131824110;
	public static final int live_barrage_range_half = 2131824111;
	public static final int live_barrage_range_top = 2131824112;
	public static final int live_barrage_setting = 2131824113;
	public static final int live_bgm_anchor_fetch_music_dialog_text = 2131824114;
	public static final int live_bgm_anchor_import_music_confirm = 2131824115;
	public static final int live_bgm_anchor_import_music_dialog_text = 2131824116;
	public static final int live_bgm_anchor_import_music_fail = 2131824117;
	public static final int live_bgm_anchor_import_music_success = 2131824118;
	public static final int live_bgm_anchor_importing_music = 2131824119;
	public static final int live_bgm_anchor_local_music = 2131824120;
	/**
	 * sellect is part of the identifier as it stands, and references must use this spelling.
	 */
	public static final int live_bgm_anchor_sellect_all = 2131824121;
	public static final int live_bgm_local_music_not_favorable = 2131824122;
	public static final int live_bgm_search_music_next_toast = 2131824123;
	public static final int live_blacklist_history = 2131824124;
	public static final int live_block_operation_by_admin = 2131824125;
	public static final int live_bottom_bar_decorate = 2131824126;
	public static final int live_bottom_bar_floating_window = 2131824127;
	public static final int live_bottom_bar_guide_beauty_filter = 2131824128;
	public static final int live_bottom_bar_guide_gotit = 2131824129;
	public static final int live_bottom_bar_guide_more = 2131824130;
	public static final int live_bottom_bar_item_business_promotion = 2131824131;
	public static final int live_bottom_bar_item_camera = 2131824132;
	public static final int live_bottom_bar_item_defaultmore = 2131824133;
	public static final int live_bottom_bar_item_gift = 2131824134;
	public static final int live_bottom_bar_item_merchant = 2131824135;
	public static final int live_bottom_bar_item_music = 2131824136;
	public static final int live_bottom_bar_item_shield_gift = 2131824137;
	public static final int live_bottom_item_buy_course = 2131824138;
	public static final int live_bottom_item_danmaku = 2131824139;
	public static final int live_bottom_item_definition = 2131824140;
	public static final int live_bottom_item_gift = 2131824141;
	public static final int live_bottom_item_guess = 2131824142;
	public static final int live_bottom_item_rotate = 2131824143;
	public static final int live_bottom_item_shop = 2131824144;
	public static final int live_broadcast_gift_with_arrow_packet = 2131824145;
	public static final int live_can_not_replay_voice_comment_toast = 2131824146;
	public static final int live_cancel_privilege = 2131824147;
	public static final int live_channel_follow_button = 2131824148;
	public static final int live_channel_follow_user_over = 2131824149;
	public static final int live_channel_link_user_over = 2131824150;
	public static final int live_chat_accept = 2131824151;
	public static final int live_chat_apply = 2131824152;
	public static final int live_chat_apply_audience = 2131824153;
	public static final int live_chat_apply_success_prompt = 2131824154;
	public static final int live_chat_cancel_apply = 2131824155;
	public static final int live_chat_close_confirm = 2131824156;
	public static final int live_chat_comment_record_disable = 2131824157;
	public static final int live_chat_connecting_anchor = 2131824158;
	public static final int live_chat_failed_to_establish_connection = 2131824159;
	public static final int live_chat_hanging_up = 2131824160;
	public static final int live_chat_help_promotion_tip = 2131824161;
	public static final int live_chat_invitation_accept_video = 2131824162;
	public static final int live_chat_invitation_accept_voice = 2131824163;
	public static final int live_chat_invitation_message = 2131824164;
	public static final int live_chat_invitation_message_for_apply = 2131824165;
	public static final int live_chat_invitation_reject = 2131824166;
	public static final int live_chat_invitation_timeout = 2131824167;
	public static final int live_chat_link_broadcast_tips = 2131824168;
	public static final int live_chat_link_broken = 2131824169;
	public static final int live_chat_linking = 2131824170;
	public static final int live_chat_no_apply_users = 2131824171;
	public static final int live_chat_reject = 2131824172;
	public static final int live_chat_reject_from_nebula = 2131824173;
	public static final int live_chat_reject_tips = 2131824174;
	public static final int live_chat_room_contri_define = 2131824175;
	public static final int live_chat_room_contri_desc = 2131824176;
	public static final int live_chat_room_join_alert_title = 2131824177;
	public static final int live_chat_room_no_gift = 2131824178;
	public static final int live_chat_room_receive_gift_list = 2131824179;
	public static final int live_chat_wait_response_description = 2131824180;
	public static final int live_chat_waiting_dialog_tips = 2131824181;
	public static final int live_chat_waiting_dialog_title = 2131824182;
	public static final int live_chat_waiting_status = 2131824183;
	public static final int live_chating = 2131824184;
	public static final int live_chatroom_tab_nearby = 2131824185;
	public static final int live_check_unsubscribe_live = 2131824186;
	public static final int live_choose_one_earn_money_ability = 2131824187;
	public static final int live_choose_pk_game_tips = 2131824188;
	public static final int live_clear_screen = 2131824189;
	public static final int live_close_analysis = 2131824190;
	public static final int live_close_analysis_detail = 2131824191;
	public static final int live_close_feedback_placeholder = 2131824192;
	public static final int live_close_feedback_submit = 2131824193;
	public static final int live_close_feedback_success_tip = 2131824194;
	public static final int live_close_feedback_title = 2131824195;
	public static final int live_close_goods_state = 2131824196;
	public static final int live_close_live_state = 2131824197;
	public static final int live_close_most_interactive_audiences = 2131824198;
	public static final int live_close_recommend_anchors = 2131824199;
	public static final int live_closed_data_analysis = 2131824200;
	public static final int live_collection_living = 2131824201;
	public static final int live_collection_often_watch_no_data = 2131824202;
	public static final int live_collection_single_list_follow = 2131824203;
	public static final int live_collection_single_list_like = 2131824204;
	public static final int live_collection_single_list_open_live = 2131824205;
	public static final int live_collection_single_list_red_packet = 2131824206;
	public static final int live_collection_single_list_shop = 2131824207;
	public static final int live_collection_single_list_watch_count = 2131824208;
	public static final int live_combo_gift_send_fail_tips = 2131824209;
	public static final int live_comment_notice_bidong_button = 2131824210;
	public static final int live_comment_notice_bidong_subtitle = 2131824211;
	public static final int live_comment_notice_bidong_title = 2131824212;
	public static final int live_comment_notice_continue_send_gift = 2131824213;
	public static final int live_comment_notice_illume = 2131824214;
	public static final int live_comment_notice_see = 2131824215;
	public static final int live_comment_send_share_red_packet = 2131824216;
	public static final int live_complete_promotion_task = 2131824217;
	public static final int live_confirm_add_admin = 2131824218;
	public static final int live_confirm_add_super_admin = 2131824219;
	public static final int live_confirm_block_user = 2131824220;
	public static final int live_confirm_close_commodity_introduce = 2131824221;
	/**
	 * commodty is spelled this way in the identifier, and callers must match it exactly. Its
	 * neighbour live_confirm_close_commodity_introduce uses a different spelling of the same word.
	 * The two are distinct fields with distinct values, 2131824221 and 2131824222.
	 */
	public static final int live_confirm_close_commodty_message = 2131824222;
	public static final int live_confirm_close_sandeago_message = 2131824223;
	public static final int live_confirm_increase_money = 2131824224;
	public static final int live_confirm_kickout = 2131824225;
	public static final int live_confirm_privilege = 2131824226;
	public static final int live_confirm_remove_admin = 2131824227;
	public static final int live_confirm_remove_super_admin = 2131824228;
	public static final int live_confirm_start_commodity_introduce = 2131824229;
	public static final int live_confirm_to_forbid_comment = 2131824230;
	public static final int live_confirm_to_permit_comment = 2131824231;
	public static final int live_coupon_delivery_coupon = 2131824232;
	public static final int live_coupon_n_paper = 2131824233;
	public static final int live_coupon_no_match_condition = 2131824234;
	public static final int live_coupon_receive_success = 2131824235;
	public static final int live_coupon_red_packet_open_tip = 2131824236;
	public static final int live_coupon_red_packet_shop_voucher = 2131824237;
	public static final int live_coupon_red_packet_total_value = 2131824238;
	public static final int live_coupon_start_grab = 2131824239;
	public static final int live_coupon_too_late = 2131824240;
	public static final int live_coupon_watch_from_kwaishop = 2131824241;
	public static final int live_course_comment_prohibited_tip = 2131824242;
	public static final int live_course_promote = 2131824243;
	public static final int live_course_promote_close_tips = 2131824244;
	public static final int live_course_promote_open_tips = 2131824245;
	public static final int live_course_purchase_success = 2131824246;
	public static final int live_course_trial_end = 2131824247;
	public static final int live_course_trial_end_confirm = 2131824248;
	public static final int live_course_trial_end_message = 2131824249;
	public static final int live_course_trial_remain_tip = 2131824250;
	public static final int live_cover_crop_tips = 2131824251;
	public static final int live_cover_not_clear_tips = 2131824252;
	/**
	 * This is the highest value in the class, 2131824253. A name that sorts after live_create_wish
	 * would take 2131824254 only if the sequence is continued without a gap.
	 */
	public static final int live_create_wish = 2131824253;
// Public constant resource IDs for live-streaming strings, covering live block, comment,
// kick-user, district rank, earnings, fans group, gift wheel, guess and gzone text.
  /**
   * Each value is a compile-time constant, so javac copies the number itself into every class that
   * reads it. A changed value reaches only callers that are compiled again against this file. The
   * values run without a gap from 2131824254 here to 2131824616 at
   * live_gzone_emotion_unlock_success, one higher per constant, 363 constants in all. Lookups go
   * by the number, not the name, so no two constants may share a value.
   */
  public static final int live_disable_block_guide = 2131824254;

  /**
   * This value is the one above plus one, 2131824254 + 1 = 2131824255. The whole file follows that
   * step, and the names are in character-code order, where digits sort before '_' and '_' sorts
   * before every lowercase letter. A name inserted mid-list keeps the run gap-free only if every
   * later value moves up by one, which changes numbers that callers have already inlined.
   */
  public static final int live_disable_block_toast = 2131824255;

  public static final int live_disable_forbid_comment_guide = 2131824256;

  public static final int live_disable_forbid_comment_toast = 2131824257;

  public static final int live_disable_kick_user_guide = 2131824258;

  public static final int live_disable_kick_user_toast = 2131824259;

  /**
   * The three privilege entries take consecutive ids 2131824260 to 2131824262, in the same block,
   * forbid_comment, kick_user order as the guide and toast pairs above.
   */
  public static final int live_disable_privilege_block = 2131824260;

  public static final int live_disable_privilege_forbid_comment = 2131824261;

  public static final int live_disable_privilege_kick_user = 2131824262;

  /**
   * The district-rank strings span the eight ids 2131824263 to 2131824270. A caller cannot pick
   * one by its position in the group, only by naming the constant.
   */
  public static final int live_district_rank_default_desc = 2131824263;

  public static final int live_district_rank_default_title = 2131824264;

  public static final int live_district_rank_gift = 2131824265;

  public static final int live_district_rank_no_content = 2131824266;

  public static final int live_district_rank_no_network = 2131824267;

  public static final int live_district_rank_no_rank = 2131824268;

  public static final int live_district_rank_top = 2131824269;

  public static final int live_district_rank_yourself = 2131824270;

  public static final int live_divert_push_to_see = 2131824271;

  public static final int live_earn_money = 2131824272;

  public static final int live_earn_money_entry = 2131824273;

  public static final int live_earn_money_not_set = 2131824274;

  /**
   * This entry comes after live_earn_money_not_set because "earn_" sorts ahead of "earnm", since
   * '_' is below 'm'. References must use the name exactly as written here. Renaming it breaks
   * every reference and can also move its place in the sequence.
   */
  public static final int live_earnmoney_option_diable_tip = 2131824275;

  /**
   * The enable_ entries mirror the disable_ ones, each 22 higher: block guide 2131824254 becomes
   * 2131824276. That gap holds only because exactly 21 names sort between the two groups. Code
   * should name the constant it wants rather than add 22 to the other one.
   */
  public static final int live_enable_block_guide = 2131824276;

  public static final int live_enable_block_toast = 2131824277;

  public static final int live_enable_forbid_comment_guide = 2131824278;

  public static final int live_enable_forbid_comment_toast = 2131824279;

  public static final int live_enable_kick_user_guide = 2131824280;

  public static final int live_enable_kick_user_toast = 2131824281;

  public static final int live_enable_privilege_block = 2131824282;

  public static final int live_enable_privilege_forbid_comment = 2131824283;

  public static final int live_enable_privilege_kick_user = 2131824284;

  public static final int live_enable_robot = 2131824285;

  public static final int live_end = 2131824286;

  public static final int live_end_network_anomaly_prompt = 2131824287;

  public static final int live_end_recommand_change_feed = 2131824288;

  public static final int live_end_timeout_prompt = 2131824289;

  /**
   * The enter-room message variants fill the 18 ids 2131824290 to 2131824307.
   * live_enterroom_message_default sorts first among them only because "d" precedes the other
   * suffixes, not because it has a special value.
   */
  public static final int live_enterroom_message_default = 2131824290;

  public static final int live_enterroom_message_district_rank = 2131824291;

  public static final int live_enterroom_message_fans_top_help_buy = 2131824292;

  public static final int live_enterroom_message_follow = 2131824293;

  public static final int live_enterroom_message_gift_promotion = 2131824294;

  public static final int live_enterroom_message_hot = 2131824295;

  public static final int live_enterroom_message_hour_list = 2131824296;

  public static final int live_enterroom_message_hour_list_nearby = 2131824297;

  public static final int live_enterroom_message_live_square = 2131824298;

  public static final int live_enterroom_message_music_station = 2131824299;

  public static final int live_enterroom_message_nearby = 2131824300;

  public static final int live_enterroom_message_nearby_top = 2131824301;

  public static final int live_enterroom_message_pk = 2131824302;

  public static final int live_enterroom_message_private_message = 2131824303;

  public static final int live_enterroom_message_push = 2131824304;

  public static final int live_enterroom_message_search = 2131824305;

  public static final int live_enterroom_message_subscribe = 2131824306;

  public static final int live_enterroom_message_voiceparty_side = 2131824307;

  public static final int live_entry_anchor_center = 2131824308;

  public static final int live_entry_biz_course = 2131824309;

  public static final int live_entry_biz_merchant = 2131824310;

  public static final int live_entry_biz_private = 2131824311;

  public static final int live_entry_complain_button_title = 2131824312;

  public static final int live_entry_complain_content = 2131824313;

  public static final int live_entry_incompatible_biz_alert_text = 2131824314;

  public static final int live_entry_merchant_check_tips = 2131824315;

  public static final int live_entry_open_live = 2131824316;

  public static final int live_entry_paid = 2131824317;

  public static final int live_entry_permission_button = 2131824318;

  public static final int live_entry_permission_content = 2131824319;

  public static final int live_entry_permission_title = 2131824320;

  public static final int live_entry_promotion = 2131824321;

  public static final int live_entry_sellers = 2131824322;

  public static final int live_entry_voice_party_channel_tips = 2131824323;

  public static final int live_escrow_alert_status_close = 2131824324;

  public static final int live_escrow_alert_status_open = 2131824325;

  public static final int live_escrow_bubble_text = 2131824326;

  public static final int live_escrow_button_title_close = 2131824327;

  public static final int live_escrow_button_title_open = 2131824328;

  public static final int live_escrow_entry = 2131824329;

  public static final int live_escrow_guide_bottom_bar = 2131824330;

  public static final int live_escrow_guide_close = 2131824331;

  public static final int live_escrow_more_item_title = 2131824332;

  public static final int live_escrow_rule_title = 2131824333;

  public static final int live_escrow_top_notice_text = 2131824334;

  /**
   * The bare live_fans_group name sorts ahead of all its longer live_fans_group_ names because a
   * prefix comes before anything it begins. That gives it 2131824335, one below
   * live_fans_group_activating_tip.
   */
  public static final int live_fans_group = 2131824335;

  public static final int live_fans_group_activating_tip = 2131824336;

  public static final int live_fans_group_also_join = 2131824337;

  public static final int live_fans_group_anchor_description = 2131824338;

  public static final int live_fans_group_anchor_name = 2131824339;

  public static final int live_fans_group_anchor_watching_live = 2131824340;

  public static final int live_fans_group_chat_group_intro = 2131824341;

  public static final int live_fans_group_chat_privilege_desc = 2131824342;

  public static final int live_fans_group_clear_task_info = 2131824343;

  public static final int live_fans_group_create_chat_failed = 2131824344;

  public static final int live_fans_group_create_chat_success = 2131824345;

  public static final int live_fans_group_create_fans_group = 2131824346;

  public static final int live_fans_group_create_group_chat = 2131824347;

  public static final int live_fans_group_create_group_chat_banner = 2131824348;

  public static final int live_fans_group_create_group_desc = 2131824349;

  public static final int live_fans_group_create_group_title = 2131824350;

  public static final int live_fans_group_die_hard_fans = 2131824351;

  public static final int live_fans_group_empty_member = 2131824352;

  public static final int live_fans_group_enter_room = 2131824353;

  public static final int live_fans_group_exclusive_gift = 2131824354;

  public static final int live_fans_group_exclusive_gift_unlock = 2131824355;

  public static final int live_fans_group_fans_num = 2131824356;

  public static final int live_fans_group_first_notice = 2131824357;

  public static final int live_fans_group_first_share_feed = 2131824358;

  public static final int live_fans_group_flash_join_message = 2131824359;

  public static final int live_fans_group_gift_active = 2131824360;

  public static final int live_fans_group_gift_active_tips = 2131824361;

  public static final int live_fans_group_gift_normal_join_tips = 2131824362;

  public static final int live_fans_group_gift_pay_and_join = 2131824363;

  public static final int live_fans_group_gift_upgrade = 2131824364;

  public static final int live_fans_group_go_reward = 2131824365;

  public static final int live_fans_group_go_share = 2131824366;

  public static final int live_fans_group_go_watching = 2131824367;

  public static final int live_fans_group_group_chat = 2131824368;

  public static final int live_fans_group_im_group_joined = 2131824369;

  public static final int live_fans_group_intimacy_score = 2131824370;

  public static final int live_fans_group_join_coin = 2131824371;

  public static final int live_fans_group_join_group_chat = 2131824372;

  public static final int live_fans_group_join_group_chat_desc = 2131824373;

  public static final int live_fans_group_join_nofity = 2131824374;

  public static final int live_fans_group_join_open = 2131824375;

  public static final int live_fans_group_json_notify_by_gift = 2131824376;

  public static final int live_fans_group_list_title = 2131824377;

  public static final int live_fans_group_many_times_share_feed = 2131824378;

  public static final int live_fans_group_member_num = 2131824379;

  public static final int live_fans_group_modify_name_hint = 2131824380;

  public static final int live_fans_group_modify_name_succeed = 2131824381;

  public static final int live_fans_group_name = 2131824382;

  public static final int live_fans_group_only_tag = 2131824383;

  public static final int live_fans_group_popup_create_fan_group = 2131824384;

  public static final int live_fans_group_popup_group_tips = 2131824385;

  public static final int live_fans_group_popup_tips_chat = 2131824386;

  public static final int live_fans_group_popup_tips_notify = 2131824387;

  public static final int live_fans_group_popup_tips_right = 2131824388;

  public static final int live_fans_group_privilege = 2131824389;

  public static final int live_fans_group_quit = 2131824390;

  public static final int live_fans_group_relight_sending = 2131824391;

  public static final int live_fans_group_rename_claim = 2131824392;

  public static final int live_fans_group_rename_time = 2131824393;

  public static final int live_fans_group_second_share_feed = 2131824394;

  public static final int live_fans_group_send_gift = 2131824395;

  public static final int live_fans_group_share_again = 2131824396;

  public static final int live_fans_group_share_panel_wechat_line = 2131824397;

  public static final int live_fans_group_show_active_member = 2131824398;

  public static final int live_fans_group_tips_create_success = 2131824399;

  public static final int live_fans_group_unknown_share_feed = 2131824400;

  public static final int live_fans_group_watching_live = 2131824401;

  /**
   * live_fans_start_notify follows every live_fans_group_ entry because 'g' sorts before 's'.
   */
  public static final int live_fans_start_notify = 2131824402;

  public static final int live_fans_top_coupon_end_time = 2131824403;

  public static final int live_fans_top_help_buy_message_also = 2131824404;

  public static final int live_fans_top_help_buy_msg_anchor = 2131824405;

  public static final int live_fans_top_help_buy_msg_audience = 2131824406;

  public static final int live_fans_top_max_send_gift_desc = 2131824407;

  public static final int live_fans_top_promote_bottom_processing = 2131824408;

  public static final int live_fans_top_promotion_kwai_profit = 2131824409;

  public static final int live_fans_top_promotion_statistic_title = 2131824410;

  public static final int live_fans_top_shop_link_jump_count = 2131824411;

  public static final int live_fans_top_task_entry = 2131824412;

  /**
   * The live_fansgroup_ names come after all live_fans_top_ entries, not beside live_fans_group_.
   * Here "fans_" sorts ahead of "fansg", so names that look alike are 78 ids apart (2131824335
   * versus 2131824413).
   */
  public static final int live_fansgroup_join_alert_message = 2131824413;

  public static final int live_fansgroup_lacking_yellowcoin = 2131824414;

  public static final int live_feed_apply_chat = 2131824415;

  /**
   * This name sits before the live_fellow_redpack_ run because "red_" sorts ahead of "redp". It is
   * a separate constant from that group, and a lookup by a redpack-style name will not find it.
   */
  public static final int live_fellow_red_pack_see_grab_pack = 2131824416;

  public static final int live_fellow_redpack_anyone_can_send = 2131824417;

  public static final int live_fellow_redpack_append = 2131824418;

  public static final int live_fellow_redpack_append_red_pack = 2131824419;

  public static final int live_fellow_redpack_append_success = 2131824420;

  public static final int live_fellow_redpack_at_most_three_months = 2131824421;

  public static final int live_fellow_redpack_back_to_wallet = 2131824422;

  public static final int live_fellow_redpack_gift_red_packs = 2131824423;

  public static final int live_fellow_redpack_gifts_count = 2131824424;

  public static final int live_fellow_redpack_grabbed = 2131824425;

  public static final int live_fellow_redpack_ks_coins_count = 2131824426;

  public static final int live_fellow_redpack_live_page_settings = 2131824427;

  public static final int live_fellow_redpack_no_history_records = 2131824428;

  public static final int live_fellow_redpack_no_one_grab = 2131824429;

  public static final int live_fellow_redpack_only_admin_can_send = 2131824430;

  public static final int live_fellow_redpack_panel_empty_tip = 2131824431;

  public static final int live_fellow_redpack_panel_history_label = 2131824432;

  public static final int live_fellow_redpack_panel_item_gift_unit = 2131824433;

  public static final int live_fellow_redpack_panel_rule_label = 2131824434;

  public static final int live_fellow_redpack_panel_send_button = 2131824435;

  public static final int live_fellow_redpack_percent_of_grabbed = 2131824436;

  public static final int live_fellow_redpack_records_back_to_bag = 2131824437;

  public static final int live_fellow_redpack_records_refund = 2131824438;

  public static final int live_fellow_redpack_records_sent = 2131824439;

  public static final int live_fellow_redpack_send = 2131824440;

  public static final int live_fellow_redpack_send_success = 2131824441;

  public static final int live_fellow_redpack_sent = 2131824442;

  public static final int live_fellow_redpack_settings = 2131824443;

  public static final int live_fellow_redpack_settings_audience = 2131824444;

  public static final int live_fellow_redpack_settings_description = 2131824445;

  public static final int live_fellow_redpack_sure_to_close = 2131824446;

  public static final int live_fellow_redpack_wait = 2131824447;

  public static final int live_first_recharge_dialog_button_text = 2131824448;

  public static final int live_first_recharge_dialog_tip = 2131824449;

  public static final int live_first_recharge_gift_dialog_tip = 2131824450;

  public static final int live_first_recharge_gift_packet = 2131824451;

  public static final int live_first_recharge_help_tip = 2131824452;

  public static final int live_first_recharge_one_yuan = 2131824453;

  public static final int live_first_recharge_origin_price = 2131824454;

  public static final int live_first_share_feed = 2131824455;

  public static final int live_float_window_guide_content = 2131824456;

  public static final int live_float_window_guide_title = 2131824457;

  public static final int live_floating_window_ask_content = 2131824458;

  public static final int live_floating_window_ask_title = 2131824459;

  public static final int live_floating_window_close_mention_known = 2131824460;

  public static final int live_floating_window_first_close_tip = 2131824461;

  public static final int live_floating_window_show_open = 2131824462;

  public static final int live_follow = 2131824463;

  public static final int live_follow_author_message_follow_also = 2131824464;

  public static final int live_follow_author_message_follow_anchor = 2131824465;

  public static final int live_follow_author_message_follow_you = 2131824466;

  public static final int live_follow_card_followed_description = 2131824467;

  public static final int live_follow_card_recommend_description = 2131824468;

  public static final int live_forbid_comment = 2131824469;

  public static final int live_forbid_comment_tips = 2131824470;

  public static final int live_forbid_you_to_comment_toast = 2131824471;

  public static final int live_forbidden_merchant_chat_description = 2131824472;

  public static final int live_forbidden_merchant_confirm = 2131824473;

  public static final int live_forbidden_merchant_pk_description = 2131824474;

  public static final int live_forbidden_merchant_title = 2131824475;

  /**
   * Because of its spelling, this constant sorts between live_forbidden_merchant_title and
   * live_gesture_brightness. It is far from the live_guard_ entries at 2131824547 to 2131824554,
   * and code searching that group by name will not reach it.
   */
  public static final int live_gaurd_rule_title = 2131824476;

  public static final int live_gesture_brightness = 2131824477;

  public static final int live_gesture_browse_mode = 2131824478;

  public static final int live_gesture_volume = 2131824479;

  public static final int live_get_product_purchase_record_fail = 2131824480;

  public static final int live_gift_alert_fans_group_level_tips = 2131824481;

  public static final int live_gift_alert_join_fans_group = 2131824482;

  public static final int live_gift_alert_join_fans_group_tips = 2131824483;

  public static final int live_gift_alert_look_fans_group_detail = 2131824484;

  public static final int live_gift_fans_group_level_not_enough = 2131824485;

  public static final int live_gift_fans_group_tab = 2131824486;

  /**
   * max sorts before min, so the upper-bound string has the lower id: 2131824487 for max,
   * 2131824488 for min. The order of the ids says nothing about which bound is which.
   */
  public static final int live_gift_paint_count_max = 2131824487;

  public static final int live_gift_paint_count_min = 2131824488;

  public static final int live_gift_picker_others = 2131824489;

  public static final int live_gift_prompt_title_face_gift = 2131824490;

  public static final int live_gift_send_button_guide = 2131824491;

  public static final int live_gift_send_to_title = 2131824492;

  public static final int live_gift_sender_top_description = 2131824493;

  public static final int live_gift_sender_top_effect = 2131824494;

  public static final int live_gift_sender_top_exhibition = 2131824495;

  public static final int live_gift_sender_top_expect = 2131824496;

  public static final int live_gift_sender_top_introduction = 2131824497;

  public static final int live_gift_sender_top_offline = 2131824498;

  public static final int live_gift_sender_top_sub_introduction = 2131824499;

  public static final int live_gift_sender_top_title = 2131824500;

  public static final int live_gift_shiled_tips = 2131824501;

  public static final int live_gift_tab = 2131824502;

  public static final int live_gift_to_audience = 2131824503;

  public static final int live_gift_to_author = 2131824504;

  /**
   * The gift-wheel strings fill 2131824505 to 2131824531. The live_giftwheel_anchor_tip_ entries
   * that follow, 2131824532 to 2131824535, are a different name family. They come after because
   * "gift_" sorts ahead of "giftw".
   */
  public static final int live_gift_wheel_congratulate_noti = 2131824505;

  public static final int live_gift_wheel_dialog_recharge_content = 2131824506;

  public static final int live_gift_wheel_dialog_recharge_title = 2131824507;

  public static final int live_gift_wheel_dialog_rule_go = 2131824508;

  public static final int live_gift_wheel_dialog_rule_sure = 2131824509;

  public static final int live_gift_wheel_dialog_rule_title = 2131824510;

  /**
   * tip1 and tip2 are adjacent ids, 2131824511 and 2131824512. Each must still be named directly,
   * because a later name sorting between them would break the plus-one relation.
   */
  public static final int live_gift_wheel_dialog_tip1 = 2131824511;

  public static final int live_gift_wheel_dialog_tip2 = 2131824512;

  public static final int live_gift_wheel_draw_record_title = 2131824513;

  public static final int live_gift_wheel_draw_result_desc = 2131824514;

  public static final int live_gift_wheel_draw_result_title = 2131824515;

  public static final int live_gift_wheel_entrance_bubble_tips = 2131824516;

  public static final int live_gift_wheel_entrance_title = 2131824517;

  public static final int live_gift_wheel_expire_tip = 2131824518;

  public static final int live_gift_wheel_get = 2131824519;

  public static final int live_gift_wheel_get_lucky_star = 2131824520;

  public static final int live_gift_wheel_get_lucky_star_detail = 2131824521;

  public static final int live_gift_wheel_gift_value_toast = 2131824522;

  public static final int live_gift_wheel_packetgift_not_enough = 2131824523;

  public static final int live_gift_wheel_rank_empty_info = 2131824524;

  public static final int live_gift_wheel_rank_list_sub_title = 2131824525;

  public static final int live_gift_wheel_rank_list_title = 2131824526;

  public static final int live_gift_wheel_record_empty_info = 2131824527;

  public static final int live_gift_wheel_rule_introduce = 2131824528;

  public static final int live_gift_wheel_send_luck = 2131824529;

  public static final int live_gift_wheel_toolbar_package = 2131824530;

  public static final int live_gift_wheel_toolbar_rank = 2131824531;

  /**
   * These tips use a separate "_1" style of suffix, unlike the "tip1" style of the gift-wheel
   * dialog entries above. The two families are not interchangeable by name.
   */
  public static final int live_giftwheel_anchor_tip_1 = 2131824532;

  public static final int live_giftwheel_anchor_tip_2 = 2131824533;

  public static final int live_giftwheel_anchor_tip_3 = 2131824534;

  public static final int live_giftwheel_anchor_tip_title = 2131824535;

  public static final int live_git_pack_forever = 2131824536;

  public static final int live_glasses_no_pair_record = 2131824537;

  public static final int live_grab_arrow_red_packet = 2131824538;

  public static final int live_growth_red_pack_coin_tips = 2131824539;

  public static final int live_growth_red_pack_i_know = 2131824540;

  public static final int live_growth_red_pack_join_in = 2131824541;

  public static final int live_growth_red_pack_not_join = 2131824542;

  public static final int live_growth_red_pack_share_grab = 2131824543;

  public static final int live_growth_red_pack_share_subtitle = 2131824544;

  public static final int live_growth_red_pack_share_title = 2131824545;

  public static final int live_growth_red_packet_preparing = 2131824546;

  public static final int live_guard_notice_button_already_known = 2131824547;

  public static final int live_guard_panel_countdown_content = 2131824548;

  public static final int live_guard_panel_countdown_prefix = 2131824549;

  public static final int live_guard_panel_load_fail_text = 2131824550;

  public static final int live_guard_panel_no_guard_desc = 2131824551;

  public static final int live_guard_panel_no_guard_title = 2131824552;

  public static final int live_guard_rule_content = 2131824553;

  public static final int live_guard_rule_dialog_content_text = 2131824554;

  /**
   * The guess strings run from 2131824555 to 2131824585. live_guess_bet is a prefix of the next
   * four names, so it sorts first and takes the lowest id of the group.
   */
  public static final int live_guess_bet = 2131824555;

  public static final int live_guess_bet_all = 2131824556;

  public static final int live_guess_bet_all_desc = 2131824557;

  /**
   * As with the paint counts, max (2131824558) sorts ahead of min (2131824559), so the id order is
   * not a size order.
   */
  public static final int live_guess_bet_max_amount = 2131824558;

  public static final int live_guess_bet_min_amount = 2131824559;

  public static final int live_guess_bet_ok = 2131824560;

  public static final int live_guess_bet_result = 2131824561;

  public static final int live_guess_bet_result_desc = 2131824562;

  public static final int live_guess_bet_success = 2131824563;

  public static final int live_guess_bet_total_income = 2131824564;

  public static final int live_guess_current_odds = 2131824565;

  public static final int live_guess_current_odds_desc = 2131824566;

  public static final int live_guess_joined_history = 2131824567;

  public static final int live_guess_kshell_lack = 2131824568;

  /**
   * live_guess_kwai_coin and live_guess_kwai_coins are distinct ids, 2131824569 and 2131824570.
   * The shorter name sorts first as a prefix of the longer one. Passing one where the other is
   * meant still resolves, just to a different string.
   */
  public static final int live_guess_kwai_coin = 2131824569;

  public static final int live_guess_kwai_coins = 2131824570;

  public static final int live_guess_my_answer = 2131824571;

  public static final int live_guess_my_record = 2131824572;

  public static final int live_guess_not_bet = 2131824573;

  public static final int live_guess_odds = 2131824574;

  public static final int live_guess_result_detail = 2131824575;

  public static final int live_guess_result_invalid = 2131824576;

  public static final int live_guess_result_lose = 2131824577;

  public static final int live_guess_result_win = 2131824578;

  public static final int live_guess_return_kshell = 2131824579;

  public static final int live_guess_rule = 2131824580;

  public static final int live_guess_stop_after = 2131824581;

  public static final int live_guess_stopped = 2131824582;

  public static final int live_guess_tip_text = 2131824583;

  public static final int live_guess_vote_count = 2131824584;

  public static final int live_guess_win_amount = 2131824585;

  public static final int live_gzone_activity_banner_packup = 2131824586;

  public static final int live_gzone_activity_follow_guide_success = 2131824587;

  public static final int live_gzone_activity_follow_guide_title = 2131824588;

  public static final int live_gzone_appoint_error_retry = 2131824589;

  public static final int live_gzone_appoint_game_calendar_title = 2131824590;

  public static final int live_gzone_barrage_setting_close_toast = 2131824591;

  public static final int live_gzone_barrage_setting_full_toast = 2131824592;

  public static final int live_gzone_barrage_setting_top_toast = 2131824593;

  public static final int live_gzone_calendar_notification = 2131824594;

  public static final int live_gzone_calendar_open_tip = 2131824595;

  public static final int live_gzone_change_quality = 2131824596;

  public static final int live_gzone_change_to_portrait_message = 2131824597;

  /**
   * This entry leads the live_gzone_clip_ run because the digit '3' sorts ahead of every letter.
   * That puts it at 2131824598, before live_gzone_clip_download_done at 2131824599.
   */
  public static final int live_gzone_clip_30s_generated = 2131824598;

  public static final int live_gzone_clip_download_done = 2131824599;

  public static final int live_gzone_clip_download_failed = 2131824600;

  public static final int live_gzone_clip_downloading_tip = 2131824601;

  public static final int live_gzone_clip_exit_prompt = 2131824602;

  public static final int live_gzone_clip_first_publish = 2131824603;

  public static final int live_gzone_clip_generated = 2131824604;

  public static final int live_gzone_clip_live_end_prompt = 2131824605;

  public static final int live_gzone_clip_tip = 2131824606;

  public static final int live_gzone_clip_to_local = 2131824607;

  /**
   * The "_2" suffix is part of the name. No "_1" entry with the same stem exists in this class, so
   * the number in the name cannot be used to derive another constant.
   */
  public static final int live_gzone_clip_wonderful_moment_guide_2 = 2131824608;

  public static final int live_gzone_comment_lottery_forbid = 2131824609;

  public static final int live_gzone_comment_new_message = 2131824610;

  public static final int live_gzone_emotion_unlock = 2131824611;

  public static final int live_gzone_emotion_unlock_confirm = 2131824612;

  public static final int live_gzone_emotion_unlock_failed = 2131824613;

  public static final int live_gzone_emotion_unlock_failed_title = 2131824614;

  public static final int live_gzone_emotion_unlock_now = 2131824615;

  /**
   * This is the highest value, 2131824616. A constant appended after it as 2131824617 continues
   * the run without moving any earlier value, but a name that sorts earlier cannot be placed in
   * the middle of the list and keep the run unbroken.
   */
  public static final int live_gzone_emotion_unlock_success = 2131824616;
/**
 * Excerpt of StringResourceIds: a run of string resource ID constants for live-room features
 * (game zone, fans, guess, lottery, KTV, lucky star, magic box, merchant and music text).
 */
    /**
     * Values rise by exactly one per line in declaration order, from 0x7f110fe9 here to 0x7f111155
     * on the last line. That is 0x16C = 364 steps, so 365 distinct constants with no gaps or
     * repeats. Each one is a compile-time constant, so Java copies the literal into every class
     * that reads it. Changing a value here leaves callers compiled earlier holding the old number
     * until they are recompiled too.
     */
    public static final int live_gzone_emotion_unlock_title = 0x7f110fe9;
    public static final int live_gzone_emotion_unlocked = 0x7f110fea;
    public static final int live_gzone_enhance_intimacy_value = 0x7f110feb;
    public static final int live_gzone_exclusive_license = 0x7f110fec;
    public static final int live_gzone_fans_empty_no_fans_group = 0x7f110fed;
    public static final int live_gzone_fans_group_tasks = 0x7f110fee;
    public static final int live_gzone_fans_intimate_value = 0x7f110fef;
    public static final int live_gzone_fans_rank_no_more = 0x7f110ff0;
    public static final int live_gzone_favorite_tip = 0x7f110ff1;
    public static final int live_gzone_fullscreen_follow_tip = 0x7f110ff2;
    public static final int live_gzone_game_promotion_download_begin = 0x7f110ff3;
    public static final int live_gzone_game_promotion_popup_title = 0x7f110ff4;
    public static final int live_gzone_guess_report_popup_text = 0x7f110ff5;
    public static final int live_gzone_guess_report_success = 0x7f110ff6;
    public static final int live_gzone_guess_report_text = 0x7f110ff7;
    public static final int live_gzone_guess_report_text_link = 0x7f110ff8;
    public static final int live_gzone_guess_reported = 0x7f110ff9;
    public static final int live_gzone_guess_tip_navigation = 0x7f110ffa;
    public static final int live_gzone_guess_tip_option = 0x7f110ffb;
    public static final int live_gzone_join_fans_group = 0x7f110ffc;
    public static final int live_gzone_late_night = 0x7f110ffd;
    public static final int live_gzone_lottery_combo = 0x7f110ffe;
    /**
     * The next constant, 0x7f111000, follows 0x7f110fff by one. Only the low hex digits carry
     * over, and no entry is skipped. A search on the prefix 0x7f110f finds this lottery entry but
     * misses the rest of the live_gzone_lottery_ run below.
     */
    public static final int live_gzone_lottery_condition_all = 0x7f110fff;
    /**
     * First value past the carry. Sorting these constants numerically or by name gives the same
     * order, because values were handed out in name order.
     */
    public static final int live_gzone_lottery_condition_fans = 0x7f111000;
    public static final int live_gzone_lottery_condition_follow = 0x7f111001;
    public static final int live_gzone_lottery_fans_free_now = 0x7f111002;
    public static final int live_gzone_lottery_finished_toast = 0x7f111003;
    public static final int live_gzone_lottery_follow_anchor = 0x7f111004;
    public static final int live_gzone_lottery_follow_tips = 0x7f111005;
    public static final int live_gzone_lottery_free = 0x7f111006;
    public static final int live_gzone_lottery_free_for_fans = 0x7f111007;
    public static final int live_gzone_lottery_free_limit_tips = 0x7f111008;
    public static final int live_gzone_lottery_free_now = 0x7f111009;
    public static final int live_gzone_lottery_join_fans_tips = 0x7f11100a;
    public static final int live_gzone_lottery_join_promptly = 0x7f11100b;
    public static final int live_gzone_lottery_lack_kshell_coin = 0x7f11100c;
    public static final int live_gzone_lottery_myself = 0x7f11100d;
    public static final int live_gzone_lottery_need_follow = 0x7f11100e;
    public static final int live_gzone_lottery_prize = 0x7f11100f;
    public static final int live_gzone_lottery_result = 0x7f111010;
    public static final int live_gzone_lottery_result_title = 0x7f111011;
    public static final int live_gzone_lottery_running = 0x7f111012;
    public static final int live_gzone_lottery_say_something = 0x7f111013;
    public static final int live_gzone_lottery_send_comment = 0x7f111014;
    public static final int live_gzone_lottery_title = 0x7f111015;
    public static final int live_gzone_no_rank_info = 0x7f111016;
    public static final int live_gzone_rank = 0x7f111017;
    public static final int live_gzone_rank_audience = 0x7f111018;
    public static final int live_gzone_rank_contribution = 0x7f111019;
    public static final int live_gzone_rank_fans = 0x7f11101a;
    public static final int live_gzone_rank_guide_be_transcend = 0x7f11101b;
    public static final int live_gzone_rank_guide_less_more_kwaicoin = 0x7f11101c;
    public static final int live_gzone_rank_guide_less_one_kwaicoin = 0x7f11101d;
    public static final int live_gzone_rank_guide_than_last_kwaicoin = 0x7f11101e;
    public static final int live_gzone_rank_login_to_operate = 0x7f11101f;
    /**
     * Between the rank entries above and the tab entries below, this line keeps the alphabetical
     * sequence. "selling" sorts after "rank" and before "tab", so its value 0x7f111020 falls
     * between 0x7f11101f and 0x7f111021.
     */
    public static final int live_gzone_selling_virtual_props = 0x7f111020;
    public static final int live_gzone_tab_activity = 0x7f111021;
    public static final int live_gzone_tab_anchor = 0x7f111022;
    public static final int live_gzone_tab_chat = 0x7f111023;
    public static final int live_gzone_tab_game_tv = 0x7f111024;
    public static final int live_gzone_tab_interaction = 0x7f111025;
    public static final int live_gzone_treasure_box = 0x7f111026;
    public static final int live_gzone_treasure_box_exchange = 0x7f111027;
    public static final int live_gzone_turntable = 0x7f111028;
    public static final int live_gzone_turntable_count_clear_tip = 0x7f111029;
    public static final int live_gzone_turntable_empty_prize_title = 0x7f11102a;
    public static final int live_gzone_turntable_prize_snap = 0x7f11102b;
    public static final int live_gzone_turntable_todo = 0x7f11102c;
    public static final int live_gzone_turntable_welfare_task_title = 0x7f11102d;
    /**
     * The her and him variants are two separate IDs, 0x7f11102e and 0x7f11102f. Nothing here
     * selects between them, so whichever code shows the tip must choose one.
     */
    public static final int live_gzone_unfollow_her_tip = 0x7f11102e;
    public static final int live_gzone_unfollow_him_tip = 0x7f11102f;
    public static final int live_gzone_video_already_published = 0x7f111030;
    public static final int live_gzone_video_banner_title = 0x7f111031;
    public static final int live_gzone_video_banner_title_portrait = 0x7f111032;
    public static final int live_gzone_video_box_empty = 0x7f111033;
    public static final int live_gzone_video_find = 0x7f111034;
    public static final int live_gzone_video_get_kshell_error = 0x7f111035;
    public static final int live_gzone_video_get_kshell_limit_today = 0x7f111036;
    public static final int live_gzone_video_get_kshell_today = 0x7f111037;
    public static final int live_gzone_video_got_it = 0x7f111038;
    public static final int live_gzone_video_got_it_portrait = 0x7f111039;
    public static final int live_gzone_video_guide_tips = 0x7f11103a;
    public static final int live_gzone_video_popup_title = 0x7f11103b;
    public static final int live_gzone_video_publish_successed = 0x7f11103c;
    public static final int live_gzone_video_published = 0x7f11103d;
    public static final int live_gzone_weekly_rank = 0x7f11103e;
    public static final int live_gzone_weekly_rank_guide_top_one = 0x7f11103f;
    public static final int live_gzone_weekly_rank_no_more_tip = 0x7f111040;
    /**
     * The live_gzone_ run ends on the line above, and the next prefix starts here. Values follow
     * the sorted names. If that pattern is kept, a new live_gzone_ name added above would push
     * this value and every later one up by one.
     */
    public static final int live_has_append_coupon_red_packet_tip = 0x7f111041;
    public static final int live_headset_unplugged_alert = 0x7f111042;
    public static final int live_high_quality = 0x7f111043;
    public static final int live_highlight_download_alert_message = 0x7f111044;
    public static final int live_highlight_download_cancel = 0x7f111045;
    public static final int live_highlight_download_continue = 0x7f111046;
    public static final int live_highlight_download_progress = 0x7f111047;
    public static final int live_highlight_empty_tip = 0x7f111048;
    public static final int live_highlight_exit = 0x7f111049;
    public static final int live_highlight_publish = 0x7f11104a;
    public static final int live_highlight_publish_exit_tip = 0x7f11104b;
    public static final int live_highlight_publish_progress = 0x7f11104c;
    public static final int live_highlight_republish = 0x7f11104d;
    public static final int live_highlight_resave = 0x7f11104e;
    public static final int live_highlight_save = 0x7f11104f;
    public static final int live_highlight_save_error = 0x7f111050;
    public static final int live_highlight_save_exit_tip = 0x7f111051;
    public static final int live_highlight_save_success = 0x7f111052;
    public static final int live_highlight_select = 0x7f111053;
    public static final int live_highlight_traffic_alert = 0x7f111054;
    public static final int live_highlight_wait = 0x7f111055;
    /**
     * These two live_higlight_ entries sort after all the live_highlight_ entries above. In name
     * order 'h' comes before 'l' at the fourth letter. So the publish_error and publish_success
     * values sit apart from live_highlight_publish at 0x7f11104a. Renaming either one would move
     * it in the order and change its value.
     */
    public static final int live_higlight_publish_error = 0x7f111056;
    public static final int live_higlight_publish_success = 0x7f111057;
    public static final int live_home_collection_get_red_pack = 0x7f111058;
    public static final int live_home_collection_live_count = 0x7f111059;
    public static final int live_home_collection_more_anchors = 0x7f11105a;
    public static final int live_home_collection_no_living = 0x7f11105b;
    public static final int live_home_collection_often_watch_anchors = 0x7f11105c;
    public static final int live_hourly_rank_best_contributor = 0x7f11105d;
    public static final int live_hourly_rank_never_be_invitation = 0x7f11105e;
    public static final int live_hourly_rank_pk = 0x7f11105f;
    public static final int live_increase_coupon = 0x7f111060;
    public static final int live_input_send_hint = 0x7f111061;
    public static final int live_invite_to_pk = 0x7f111062;
    public static final int live_jade_room_anonymous_audience = 0x7f111063;
    public static final int live_jade_room_canot_show_profile_toast = 0x7f111064;
    public static final int live_join = 0x7f111065;
    public static final int live_join_and_follow = 0x7f111066;
    public static final int live_join_fans_group_not_following_tip = 0x7f111067;
    public static final int live_join_fans_group_success = 0x7f111068;
    public static final int live_join_fansgroup_dialog_content = 0x7f111069;
    public static final int live_join_voice_party = 0x7f11106a;
    public static final int live_kcard_gift_prompt_title = 0x7f11106b;
    public static final int live_kickout_history = 0x7f11106c;
    public static final int live_kickout_operation_by_admin = 0x7f11106d;
    public static final int live_kickout_success = 0x7f11106e;
    /**
     * The live_kshell_ run starts here. It is kept apart from the live_gzone_ names that also
     * contain kshell, such as 0x7f11100c and 0x7f111035 to 0x7f111037, because grouping follows
     * the whole name and not the shared word.
     */
    public static final int live_kshell_desc = 0x7f11106f;
    public static final int live_kshell_giveup = 0x7f111070;
    public static final int live_kshell_go_open = 0x7f111071;
    public static final int live_kshell_obtainment = 0x7f111072;
    public static final int live_kshell_open_treasure = 0x7f111073;
    public static final int live_kshell_will_missing = 0x7f111074;
    public static final int live_kshell_will_missing_text = 0x7f111075;
    public static final int live_ktv_applaud = 0x7f111076;
    public static final int live_ktv_apply_sing = 0x7f111077;
    public static final int live_ktv_avoid_echo = 0x7f111078;
    public static final int live_ktv_bgm_entry_dialog_cancel = 0x7f111079;
    public static final int live_ktv_bgm_entry_dialog_open = 0x7f11107a;
    public static final int live_ktv_bgm_entry_text = 0x7f11107b;
    public static final int live_ktv_change_music = 0x7f11107c;
    public static final int live_ktv_choose_song = 0x7f11107d;
    public static final int live_ktv_click_music_tip = 0x7f11107e;
    public static final int live_ktv_close_alert_content = 0x7f11107f;
    public static final int live_ktv_close_alert_title = 0x7f111080;
    public static final int live_ktv_comment_order_music_feed = 0x7f111081;
    public static final int live_ktv_common_disabled = 0x7f111082;
    public static final int live_ktv_count_down = 0x7f111083;
    public static final int live_ktv_cut_success = 0x7f111084;
    public static final int live_ktv_delete_confirm_title = 0x7f111085;
    public static final int live_ktv_gets_ready = 0x7f111086;
    public static final int live_ktv_gift_send_to_audience = 0x7f111087;
    public static final int live_ktv_i_want_to_sing = 0x7f111088;
    public static final int live_ktv_loading = 0x7f111089;
    public static final int live_ktv_music_tune = 0x7f11108a;
    public static final int live_ktv_no_one_has_sang = 0x7f11108b;
    public static final int live_ktv_no_song = 0x7f11108c;
    public static final int live_ktv_no_song_tip = 0x7f11108d;
    public static final int live_ktv_order_list = 0x7f11108e;
    public static final int live_ktv_order_music_button_error_toast = 0x7f11108f;
    /**
     * The 5 in this name is part of the identifier only. This class holds no timing value, and any
     * countdown length lives wherever the text is shown.
     */
    public static final int live_ktv_play_in_5_seconds = 0x7f111090;
    public static final int live_ktv_rating_just_soso = 0x7f111091;
    public static final int live_ktv_rating_listen_longer = 0x7f111092;
    public static final int live_ktv_rating_question = 0x7f111093;
    public static final int live_ktv_rating_wonderful = 0x7f111094;
    public static final int live_ktv_song_i_sing_too = 0x7f111095;
    public static final int live_ktv_song_prepare_to_sing = 0x7f111096;
    public static final int live_ktv_song_sing_again = 0x7f111097;
    public static final int live_ktv_song_singed_list = 0x7f111098;
    /**
     * _1, _2 and _more are three independent constants with adjacent values. No count is encoded
     * in the ID, so the caller decides which one fits a given number of users.
     */
    public static final int live_ktv_song_users_1 = 0x7f111099;
    public static final int live_ktv_song_users_2 = 0x7f11109a;
    public static final int live_ktv_song_users_more = 0x7f11109b;
    public static final int live_ktv_stage = 0x7f11109c;
    public static final int live_ktv_top_music_title = 0x7f11109d;
    public static final int live_ktv_tuner = 0x7f11109e;
    public static final int live_lighten_heart = 0x7f11109f;
    public static final int live_like_appreciate_encourage = 0x7f1110a0;
    public static final int live_like_bursting_popularity = 0x7f1110a1;
    public static final int live_like_count = 0x7f1110a2;
    public static final int live_like_keep_thumb_up = 0x7f1110a3;
    public static final int live_likes = 0x7f1110a4;
    public static final int live_likes_new = 0x7f1110a5;
    public static final int live_lottery_anchor_wait_second_tip = 0x7f1110a6;
    public static final int live_lottery_audience_wait_second_tip = 0x7f1110a7;
    public static final int live_lottery_not_lucy_to_hit = 0x7f1110a8;
    public static final int live_lottery_not_participate = 0x7f1110a9;
    public static final int live_lottery_participate_successed = 0x7f1110aa;
    public static final int live_lottery_red_pack_count_placeholder = 0x7f1110ab;
    public static final int live_lottery_red_pack_send_toast = 0x7f1110ac;
    public static final int live_lottery_red_packet_account_tip = 0x7f1110ad;
    public static final int live_lottery_red_packet_count = 0x7f1110ae;
    public static final int live_lottery_red_packet_count_down_time = 0x7f1110af;
    /**
     * Name order here is five, ten, two, so 0x7f1110b0, 0x7f1110b1 and 0x7f1110b2 do not rise with
     * the minute count. Code that picks one of these three by arithmetic on the ID would get the
     * wrong text. Each must be chosen by name.
     */
    public static final int live_lottery_red_packet_open_five_minute = 0x7f1110b0;
    public static final int live_lottery_red_packet_open_ten_minute = 0x7f1110b1;
    public static final int live_lottery_red_packet_open_two_minute = 0x7f1110b2;
    public static final int live_lottery_red_packet_opening = 0x7f1110b3;
    public static final int live_lottery_red_packet_per_amount = 0x7f1110b4;
    public static final int live_lottery_red_packet_send_desc = 0x7f1110b5;
    public static final int live_lottery_red_packet_widget_opening = 0x7f1110b6;
    public static final int live_lottery_red_packet_will_open = 0x7f1110b7;
    public static final int live_lottery_refresh = 0x7f1110b8;
    public static final int live_lottery_request_failed = 0x7f1110b9;
    public static final int live_lottery_result_empty_winner = 0x7f1110ba;
    public static final int live_lottery_share_anchor_wait_tip = 0x7f1110bb;
    public static final int live_lottery_share_participant_count = 0x7f1110bc;
    public static final int live_lottery_share_red_count_des = 0x7f1110bd;
    public static final int live_lottery_share_to_get_red_packet = 0x7f1110be;
    public static final int live_lottery_whos_share_red_packet = 0x7f1110bf;
    /**
     * The live_lucky_star_ run spans 0x7f1110c0 to 0x7f1110f0, which is 0x30 = 48 steps, so 49
     * entries. The next line, live_lucky_value_count, is not part of it even though it begins with
     * live_lucky_.
     */
    public static final int live_lucky_star_activity_description = 0x7f1110c0;
    public static final int live_lucky_star_activity_duration = 0x7f1110c1;
    public static final int live_lucky_star_activity_violation = 0x7f1110c2;
    /**
     * These two names describe time limits, but the constants hold only IDs. The sixty and five
     * minute bounds themselves are not stored in this class.
     */
    public static final int live_lucky_star_almost_sixty_minute = 0x7f1110c3;
    public static final int live_lucky_star_atleast_five_minute = 0x7f1110c4;
    public static final int live_lucky_star_coming_soon = 0x7f1110c5;
    public static final int live_lucky_star_comment_limit = 0x7f1110c6;
    public static final int live_lucky_star_comment_token = 0x7f1110c7;
    public static final int live_lucky_star_condition_comment_live = 0x7f1110c8;
    public static final int live_lucky_star_condition_join_fansgroup = 0x7f1110c9;
    public static final int live_lucky_star_condition_like_live = 0x7f1110ca;
    public static final int live_lucky_star_condition_new_fans = 0x7f1110cb;
    public static final int live_lucky_star_condition_share_live = 0x7f1110cc;
    public static final int live_lucky_star_condition_shopping = 0x7f1110cd;
    public static final int live_lucky_star_confirm_dialog_negative = 0x7f1110ce;
    public static final int live_lucky_star_confirm_dialog_positive = 0x7f1110cf;
    public static final int live_lucky_star_congratulations = 0x7f1110d0;
    public static final int live_lucky_star_contract_lucky_user = 0x7f1110d1;
    public static final int live_lucky_star_contract_user_alert_text = 0x7f1110d2;
    public static final int live_lucky_star_contract_user_title = 0x7f1110d3;
    public static final int live_lucky_star_description_limit = 0x7f1110d4;
    public static final int live_lucky_star_entrance_icon_opening = 0x7f1110d5;
    public static final int live_lucky_star_entry = 0x7f1110d6;
    public static final int live_lucky_star_fansgroup_level = 0x7f1110d7;
    public static final int live_lucky_star_feching_rolling_users = 0x7f1110d8;
    public static final int live_lucky_star_follow_time = 0x7f1110d9;
    public static final int live_lucky_star_give_up_activity = 0x7f1110da;
    public static final int live_lucky_star_guide_tips = 0x7f1110db;
    public static final int live_lucky_star_history_empty_tips = 0x7f1110dc;
    public static final int live_lucky_star_i_know = 0x7f1110dd;
    public static final int live_lucky_star_lucky_user = 0x7f1110de;
    public static final int live_lucky_star_lucky_user_count = 0x7f1110df;
    public static final int live_lucky_star_lucky_users_num = 0x7f1110e0;
    public static final int live_lucky_star_only_support_in_live = 0x7f1110e1;
    public static final int live_lucky_star_participated = 0x7f1110e2;
    public static final int live_lucky_star_partition_condition = 0x7f1110e3;
    public static final int live_lucky_star_result_empty = 0x7f1110e4;
    public static final int live_lucky_star_result_list = 0x7f1110e5;
    public static final int live_lucky_star_result_not_luck = 0x7f1110e6;
    public static final int live_lucky_star_select_fansgroup_level = 0x7f1110e7;
    public static final int live_lucky_star_select_time = 0x7f1110e8;
    public static final int live_lucky_star_send_message_toast = 0x7f1110e9;
    public static final int live_lucky_star_shopping_alert = 0x7f1110ea;
    public static final int live_lucky_star_shopping_descriotion = 0x7f1110eb;
    public static final int live_lucky_star_shopping_timestamp = 0x7f1110ec;
    public static final int live_lucky_star_start_activity = 0x7f1110ed;
    public static final int live_lucky_star_title = 0x7f1110ee;
    public static final int live_lucky_star_try_next_time = 0x7f1110ef;
    public static final int live_lucky_star_wait_anchor_touch_you = 0x7f1110f0;
    public static final int live_lucky_value_count = 0x7f1110f1;
    /**
     * Magic entries are split three ways by spelling: live_magic_box_, live_magic_face_ and
     * live_magicbox_. An underscore sorts before letters, so all live_magic_ names come first.
     * Looking up one feature therefore means checking every spelling.
     */
    public static final int live_magic_box_send_all_failed_toast = 0x7f1110f2;
    public static final int live_magic_face_disabled_when_punishing = 0x7f1110f3;
    public static final int live_magic_face_files_corrupted = 0x7f1110f4;
    public static final int live_magic_face_files_download_failed = 0x7f1110f5;
    public static final int live_magicbox_result_description = 0x7f1110f6;
    public static final int live_magicbox_result_title = 0x7f1110f7;
    public static final int live_magicbox_send_to_author = 0x7f1110f8;
    public static final int live_magicbox_show_gift_picker = 0x7f1110f9;
    public static final int live_evdelia_gift = 0x7f1110fa;
    public static final int live_many_times_share_feed = 0x7f1110fb;
    public static final int live_may_you_like = 0x7f1110fc;
    public static final int live_merchant_close_introduce = 0x7f1110fd;
    public static final int live_merchant_coupon = 0x7f1110fe;
    public static final int live_merchant_coupon_can_not_use_tips = 0x7f1110ff;
    public static final int live_merchant_coupon_expire_date = 0x7f111100;
    public static final int live_merchant_coupon_go_to_use = 0x7f111101;
    public static final int live_merchant_coupon_has_opened_tips = 0x7f111102;
    public static final int live_merchant_entrance_order = 0x7f111103;
    public static final int live_merchant_explaining = 0x7f111104;
    public static final int live_merchant_introduce = 0x7f111105;
    public static final int live_merchant_list_no_more = 0x7f111106;
    public static final int live_merchant_loading = 0x7f111107;
    public static final int live_merchant_replay_back_live = 0x7f111108;
    public static final int live_merchant_replay_pop_title = 0x7f111109;
    public static final int live_merchant_replay_toast = 0x7f11110a;
    public static final int live_merchant_replay_video = 0x7f11110b;
    public static final int live_merchant_seckill_price_limited = 0x7f11110c;
    public static final int live_merchant_seckill_time_suffix = 0x7f11110d;
    public static final int live_merchant_sended_coupon_red_packet = 0x7f11110e;
    public static final int live_merchant_small_interpretation_popup = 0x7f11110f;
    public static final int live_merchant_snatched_coupon_value = 0x7f111110;
    public static final int live_merchant_special_no_score_text = 0x7f111111;
    public static final int live_merchant_start_introduce = 0x7f111112;
    public static final int live_merchant_start_play_notice_title = 0x7f111113;
    public static final int live_mirror_same_tip = 0x7f111114;
    public static final int live_mirror_tip = 0x7f111115;
    public static final int live_more_entry = 0x7f111116;
    public static final int live_music_chat_toast = 0x7f111117;
    public static final int live_music_downloading_lyrics = 0x7f111118;
    public static final int live_music_edit_entry = 0x7f111119;
    public static final int live_music_got_it = 0x7f11111a;
    public static final int live_music_headset_toast = 0x7f11111b;
    public static final int live_music_no_lyrics = 0x7f11111c;
    public static final int live_music_noise_toast = 0x7f11111d;
    public static final int live_music_sing_accom = 0x7f11111e;
    public static final int live_music_sing_accom_alert_content = 0x7f11111f;
    public static final int live_music_sing_accom_mode = 0x7f111120;
    public static final int live_music_station_apply = 0x7f111121;
    public static final int live_music_station_law_dialog_confirm = 0x7f111122;
    public static final int live_music_station_law_dialog_content = 0x7f111123;
    public static final int live_music_station_law_dialog_detail = 0x7f111124;
    public static final int live_music_station_law_dialog_detail_see = 0x7f111125;
    public static final int live_music_station_law_dialog_title = 0x7f111126;
    public static final int live_music_station_recommend = 0x7f111127;
    /**
     * The five alert variants and their shared title sit together because "alert_title" sorts
     * after "alert_shop". The title comes last at 0x7f11112d, not first.
     */
    public static final int live_mutual_exclusion_alert_adtask = 0x7f111128;
    public static final int live_mutual_exclusion_alert_courseshow = 0x7f111129;
    public static final int live_mutual_exclusion_alert_paidshow = 0x7f11112a;
    public static final int live_mutual_exclusion_alert_privateshow = 0x7f11112b;
    public static final int live_mutual_exclusion_alert_shop = 0x7f11112c;
    public static final int live_mutual_exclusion_alert_title = 0x7f11112d;
    public static final int live_natural_look_tag = 0x7f11112e;
    public static final int live_nearby_local_tv_showing = 0x7f11112f;
    public static final int live_no_product_purchase_record = 0x7f111130;
    public static final int live_no_recommend = 0x7f111131;
    public static final int live_no_record = 0x7f111132;
    public static final int live_normal_red_packet = 0x7f111133;
    public static final int live_not_now = 0x7f111134;
    public static final int live_not_support_function = 0x7f111135;
    /**
     * Four notice strings cover forbid and permit, each by admin and by anchor. They are separate
     * IDs, so showing the right one depends on both the action and who performed it.
     */
    public static final int live_notice_forbid_comment_by_admin = 0x7f111136;
    public static final int live_notice_forbid_comment_by_anchor = 0x7f111137;
    public static final int live_notice_permit_comment_by_admin = 0x7f111138;
    public static final int live_notice_permit_comment_by_anchor = 0x7f111139;
    public static final int live_offline_admins = 0x7f11113a;
    public static final int live_often_watch_living_title = 0x7f11113b;
    public static final int live_often_watch_title = 0x7f11113c;
    public static final int live_one_ks_coin_drawing_close = 0x7f11113d;
    public static final int live_one_ks_coin_drawing_gift = 0x7f11113e;
    public static final int live_one_ks_coin_drawing_gift_open = 0x7f11113f;
    public static final int live_online_admins = 0x7f111140;
    public static final int live_online_audience_count = 0x7f111141;
    public static final int live_online_audience_list_title = 0x7f111142;
    public static final int live_online_audiences = 0x7f111143;
    public static final int live_only_one_share_red_packet_each_time = 0x7f111144;
    public static final int live_open_after_stop_promotion_desc = 0x7f111145;
    public static final int live_open_after_stop_promotion_title = 0x7f111146;
    public static final int live_open_arrow_packet = 0x7f111147;
    public static final int live_open_arrow_packet_with_coin = 0x7f111148;
    /**
     * "befor" sorts before "self" and "your" but after "arrow". Value order in this stretch
     * matches the names exactly as written.
     */
    public static final int live_open_befor_stop_promotion_desc = 0x7f111149;
    public static final int live_open_befor_stop_promotion_title = 0x7f11114a;
    public static final int live_open_befor_stop_shop_desc = 0x7f11114b;
    public static final int live_open_befor_stop_shop_title = 0x7f11114c;
    public static final int live_open_ktv_alert_title = 0x7f11114d;
    public static final int live_open_self_arrow_red_packet = 0x7f11114e;
    public static final int live_open_your_arrow_packet = 0x7f11114f;
    public static final int live_owner_arrow_red_packet = 0x7f111150;
    public static final int live_owner_red_packet = 0x7f111151;
    public static final int live_paid_show = 0x7f111152;
    public static final int live_paid_show_balance_out_to_recharge = 0x7f111153;
    public static final int live_paid_show_biz = 0x7f111154;
    /**
     * Last constant in this run, 0x7f111155. A new entry whose name sorts after this one would
     * take 0x7f111156 if values keep following name order.
     */
    public static final int live_paid_show_biz_closed = 0x7f111155;
// Resource identifier constants for live-streaming strings.
  /**
   * Each value is a static final int, which makes it a compile-time constant. javac copies the
   * number into every class that refers to it, so a changed value here reaches already compiled
   * callers only once they are rebuilt as well. The ids run without a gap from 2131824982 on this
   * line to 2131825354 at live_promotion_fans_follow_boost_tip. That is 373 entries, and the last
   * one equals 2131824982 + 372. Every value stays well below Integer.MAX_VALUE (2147483647).
   */
  public static final int live_paid_show_biz_conflict = 2131824982;
  public static final int live_paid_show_biz_opened = 2131824983;
  public static final int live_paid_show_config_accept_change = 2131824984;
  public static final int live_paid_show_config_close = 2131824985;
  public static final int live_paid_show_config_confirm_quit = 2131824986;
  public static final int live_paid_show_config_description = 2131824987;
  public static final int live_paid_show_config_open = 2131824988;
  /**
   * This id and the next two are separate values, 2131824989 to 2131824991.
   * free_watching_time_hint follows its base name at 2131824992.
   */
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
  public static final int live_paid_show_pay_now = 2131824999;
  public static final int live_paid_show_pay_success = 2131825000;
  public static final int live_paid_show_quit_watching = 2131825001;
  public static final int live_paid_show_teach_film_drama = 2131825002;
  /**
   * live_paid_show_tickets and live_paid_show_time_minute sit next to each other, at 2131825003
   * and 2131825004. The pair ends the paid-show run that began at 2131824982, a run of 23 ids.
   */
  public static final int live_paid_show_tickets = 2131825003;
  public static final int live_paid_show_time_minute = 2131825004;
  public static final int live_partner_auth_title = 2131825005;
  /**
   * The calendar, push_calendar and push groups each hold detail, open and title in that order, as
   * three consecutive ids. For example, push_calendar_title = push_calendar_detail + 2 =
   * 2131825011.
   */
  public static final int live_permission_calendar_detail = 2131825006;
  public static final int live_permission_calendar_open = 2131825007;
  public static final int live_permission_calendar_title = 2131825008;
  public static final int live_permission_push_calendar_detail = 2131825009;
  public static final int live_permission_push_calendar_open = 2131825010;
  public static final int live_permission_push_calendar_title = 2131825011;
  public static final int live_permission_push_detail = 2131825012;
  public static final int live_permission_push_open = 2131825013;
  public static final int live_permission_push_title = 2131825014;
  public static final int live_permit_comment = 2131825015;
  public static final int live_permit_comment_tips = 2131825016;
  /**
   * The live_pet_ group starts here at 2131825017 and ends at live_pet_upgrade_title, 2131825097,
   * which gives 81 consecutive ids.
   */
  public static final int live_pet_add_friend_bar_title = 2131825017;
  public static final int live_pet_add_friend_button_title_add = 2131825018;
  public static final int live_pet_add_friend_button_title_added = 2131825019;
  public static final int live_pet_add_friend_search_placeholder = 2131825020;
  public static final int live_pet_add_friends_no_friend_title = 2131825021;
  public static final int live_pet_adopt_choose = 2131825022;
  public static final int live_pet_adopt_choose_figure = 2131825023;
  public static final int live_pet_adopt_confirm = 2131825024;
  public static final int live_pet_adopt_dismiss = 2131825025;
  public static final int live_pet_age_title = 2131825026;
  public static final int live_pet_anchor_duration_task = 2131825027;
  public static final int live_pet_anchor_duration_task_reward = 2131825028;
  public static final int live_pet_anchor_erarn_food_title = 2131825029;
  public static final int live_pet_audience_duration_task = 2131825030;
  public static final int live_pet_audience_erarn_food_title = 2131825031;
  public static final int live_pet_audience_total_food_title = 2131825032;
  public static final int live_pet_backpack_coupon_expired = 2131825033;
  public static final int live_pet_bag_card_button_history = 2131825034;
  public static final int live_pet_bag_card_button_usable = 2131825035;
  public static final int live_pet_bag_coupon_default_click_tip = 2131825036;
  public static final int live_pet_bag_coupon_due_text = 2131825037;
  public static final int live_pet_bag_coupon_use_toast = 2131825038;
  public static final int live_pet_bag_coupon_used_tag = 2131825039;
  public static final int live_pet_birthday_title = 2131825040;
  public static final int live_pet_close_pet = 2131825041;
  public static final int live_pet_common_network_error_title = 2131825042;
  public static final int live_pet_confirm_close_pet = 2131825043;
  public static final int live_pet_contribution_list_daily = 2131825044;
  public static final int live_pet_contribution_list_titile = 2131825045;
  public static final int live_pet_contribution_list_weekly = 2131825046;
  public static final int live_pet_erarn_food_title = 2131825047;
  /**
   * feed_all sorts before feedall_dialog_confirm_cancel because '_' is below 'a'. That gives
   * 2131825048 and 2131825049.
   */
  public static final int live_pet_feed_all = 2131825048;
  public static final int live_pet_feedall_dialog_confirm_cancel = 2131825049;
  public static final int live_pet_feedall_dialog_confirm_ok = 2131825050;
  public static final int live_pet_feedall_dialog_confirm_title = 2131825051;
  public static final int live_pet_food_anchor_duration_task = 2131825052;
  public static final int live_pet_food_today_earn = 2131825053;
  public static final int live_pet_growth_title = 2131825054;
  public static final int live_pet_level_update_dialog_btn_title = 2131825055;
  public static final int live_pet_level_update_dialog_desc = 2131825056;
  public static final int live_pet_level_update_dialog_title = 2131825057;
  public static final int live_pet_maritalstatus_title = 2131825058;
  public static final int live_pet_mins_seconds = 2131825059;
  public static final int live_pet_model_file_deleted_tips = 2131825060;
  public static final int live_pet_no_contributor = 2131825061;
  public static final int live_pet_not_support_in_this_mode = 2131825062;
  public static final int live_pet_panel_audience_feed_tip = 2131825063;
  public static final int live_pet_panel_bag_title = 2131825064;
  public static final int live_pet_panel_clap_tips = 2131825065;
  public static final int live_pet_panel_feed_tip = 2131825066;
  public static final int live_pet_panel_gain_food_audience_tip = 2131825067;
  public static final int live_pet_panel_gain_food_tip = 2131825068;
  public static final int live_pet_panel_outdate_food_days_tip = 2131825069;
  public static final int live_pet_panel_outdate_food_today_tip = 2131825070;
  public static final int live_pet_panel_premonth_outdate_food_tip = 2131825071;
  public static final int live_pet_panel_say_hello_tips = 2131825072;
  public static final int live_pet_rank_list_title = 2131825073;
  public static final int live_pet_ranking_segment_followed = 2131825074;
  public static final int live_pet_ranking_segment_friend = 2131825075;
  public static final int live_pet_show_self_pet_as_audience = 2131825076;
  public static final int live_pet_skill_title = 2131825077;
  public static final int live_pet_social_addfriend_search_empty = 2131825078;
  public static final int live_pet_social_card_empty_content = 2131825079;
  public static final int live_pet_social_card_emtpy_add_button = 2131825080;
  public static final int live_pet_social_card_host_title = 2131825081;
  public static final int live_pet_social_card_row_button_defriend = 2131825082;
  public static final int live_pet_social_card_row_intimacy_desc = 2131825083;
  public static final int live_pet_social_empty_addfriend_desc = 2131825084;
  public static final int live_pet_social_main_title = 2131825085;
  public static final int live_pet_social_unlock_tips = 2131825086;
  public static final int live_pet_task_continue_watch = 2131825087;
  public static final int live_pet_upgrade_detail = 2131825088;
  public static final int live_pet_upgrade_mission_music = 2131825089;
  public static final int live_pet_upgrade_mission_music_detail = 2131825090;
  public static final int live_pet_upgrade_mission_pk = 2131825091;
  public static final int live_pet_upgrade_mission_pk_detail = 2131825092;
  public static final int live_pet_upgrade_mission_wake_up = 2131825093;
  public static final int live_pet_upgrade_mission_wake_up_detail = 2131825094;
  public static final int live_pet_upgrade_now = 2131825095;
  public static final int live_pet_upgrade_progress = 2131825096;
  public static final int live_pet_upgrade_title = 2131825097;
  /**
   * The bare name live_pk sorts before every live_pk_ entry, so it holds the smallest id of that
   * group, 2131825098. The group ends at live_pk_watting_for_agree_change_mode, 2131825272, which
   * gives 175 ids.
   */
  public static final int live_pk = 2131825098;
  public static final int live_pk_abnormal_end = 2131825099;
  public static final int live_pk_accept = 2131825100;
  public static final int live_pk_again = 2131825101;
  public static final int live_pk_already_set_detest = 2131825102;
  public static final int live_pk_back_to_cancel_matching = 2131825103;
  public static final int live_pk_be_punishe = 2131825104;
  /**
   * The best-of names do not follow round count in value. best_of_five and its two rule strings
   * come first, then best_of_one at 2131825108, then best_of_three at 2131825109. No arithmetic on
   * the count maps to its id.
   */
  public static final int live_pk_best_of_five = 2131825105;
  public static final int live_pk_best_of_five_rule = 2131825106;
  public static final int live_pk_best_of_five_rule_tips = 2131825107;
  public static final int live_pk_best_of_one = 2131825108;
  public static final int live_pk_best_of_three = 2131825109;
  public static final int live_pk_best_of_three_rule = 2131825110;
  public static final int live_pk_best_of_three_rule_tip = 2131825111;
  public static final int live_pk_change_match_mode = 2131825112;
  public static final int live_pk_change_match_mode_bubble_tips = 2131825113;
  public static final int live_pk_change_mode_only_once = 2131825114;
  public static final int live_pk_click_to_change_match_mode = 2131825115;
  public static final int live_pk_click_to_see_score_details = 2131825116;
  public static final int live_pk_comment_record_disable = 2131825117;
  public static final int live_pk_communicate_other = 2131825118;
  public static final int live_pk_communication_time = 2131825119;
  public static final int live_pk_confirm_end_in_advance = 2131825120;
  public static final int live_pk_connecting = 2131825121;
  public static final int live_pk_disable_format_change_end = 2131825122;
  public static final int live_pk_district_rank_entrance = 2131825123;
  public static final int live_pk_end = 2131825124;
  public static final int live_pk_end_content = 2131825125;
  public static final int live_pk_end_in_advance_used_up = 2131825126;
  public static final int live_pk_ended_by_peer_manually = 2131825127;
  public static final int live_pk_ended_by_peer_network = 2131825128;
  public static final int live_pk_first_blood_tip = 2131825129;
  public static final int live_pk_format_unsupport_change = 2131825130;
  public static final int live_pk_friend_busy_try_again_later = 2131825131;
  public static final int live_pk_friend_match = 2131825132;
  public static final int live_pk_friend_match_des = 2131825133;
  public static final int live_pk_friend_rule_title = 2131825134;
  public static final int live_pk_game = 2131825135;
  public static final int live_pk_game_abort = 2131825136;
  public static final int live_pk_game_add_tip = 2131825137;
  public static final int live_pk_game_begin_with_countdown = 2131825138;
  public static final int live_pk_game_counterpart_download_false = 2131825139;
  public static final int live_pk_game_counterpart_unsupport = 2131825140;
  public static final int live_pk_game_counterpart_v_unsupport = 2131825141;
  /**
   * download, download_fail and download_flase hold three adjacent ids, 2131825142 to 2131825144.
   * Each is its own constant, and a reference to one never yields another.
   */
  public static final int live_pk_game_download = 2131825142;
  public static final int live_pk_game_download_fail = 2131825143;
  public static final int live_pk_game_download_flase = 2131825144;
  public static final int live_pk_game_duration_tip = 2131825145;
  public static final int live_pk_game_empty = 2131825146;
  public static final int live_pk_game_entrance_tip = 2131825147;
  public static final int live_pk_game_final_time = 2131825148;
  public static final int live_pk_game_invite_refused = 2131825149;
  public static final int live_pk_game_invite_sended = 2131825150;
  public static final int live_pk_game_invite_subtitle = 2131825151;
  public static final int live_pk_game_invite_title = 2131825152;
  public static final int live_pk_game_list_title = 2131825153;
  public static final int live_pk_game_lose_tip = 2131825154;
  public static final int live_pk_game_magic_face_disabled = 2131825155;
  public static final int live_pk_game_phonemodel_unsupport = 2131825156;
  public static final int live_pk_game_rule = 2131825157;
  public static final int live_pk_game_start_after_time = 2131825158;
  public static final int live_pk_game_start_tip = 2131825159;
  public static final int live_pk_game_time_unenough = 2131825160;
  public static final int live_pk_game_tip = 2131825161;
  public static final int live_pk_game_title = 2131825162;
  public static final int live_pk_game_won_tip = 2131825163;
  public static final int live_pk_gaming = 2131825164;
  public static final int live_pk_general_connecting = 2131825165;
  public static final int live_pk_guide_tip_district_rank_tab = 2131825166;
  public static final int live_pk_guide_tip_text = 2131825167;
  public static final int live_pk_help_optimize_strategy = 2131825168;
  public static final int live_pk_history_never_match = 2131825169;
  public static final int live_pk_history_report = 2131825170;
  public static final int live_pk_history_title = 2131825171;
  public static final int live_pk_hourly_rank = 2131825172;
  public static final int live_pk_hourly_rank_empty_tip = 2131825173;
  public static final int live_pk_hourly_rank_introduce = 2131825174;
  public static final int live_pk_interest_emoji_error = 2131825175;
  public static final int live_pk_interest_enter = 2131825176;
  public static final int live_pk_interest_exists = 2131825177;
  public static final int live_pk_interest_max_tags = 2131825178;
  public static final int live_pk_interest_tag_hint = 2131825179;
  public static final int live_pk_interest_title = 2131825180;
  public static final int live_pk_invitation_entrance_notice = 2131825181;
  public static final int live_pk_invitation_invite_other_anchor = 2131825182;
  public static final int live_pk_invitation_invite_success = 2131825183;
  public static final int live_pk_invitation_setting_forbid = 2131825184;
  public static final int live_pk_invitation_title = 2131825185;
  public static final int live_pk_invite = 2131825186;
  public static final int live_pk_invite_friends = 2131825187;
  public static final int live_pk_invite_other_friends = 2131825188;
  public static final int live_pk_invited_from_district_rank = 2131825189;
  public static final int live_pk_invited_pk = 2131825190;
  public static final int live_pk_loser_end_hint = 2131825191;
  public static final int live_pk_magic_gift_wont_be_drawn = 2131825192;
  public static final int live_pk_match = 2131825193;
  public static final int live_pk_match_timeout = 2131825194;
  public static final int live_pk_match_waiting_text = 2131825195;
  public static final int live_pk_matching = 2131825196;
  public static final int live_pk_matching_players = 2131825197;
  public static final int live_pk_more_format = 2131825198;
  public static final int live_pk_more_interesting = 2131825199;
  public static final int live_pk_mute_remote_tips = 2131825200;
  public static final int live_pk_mute_retry_later = 2131825201;
  public static final int live_pk_mvp_choose_evdelia_action = 2131825202;
  public static final int live_pk_mvp_choose_evdelia_description = 2131825203;
  public static final int live_pk_mvp_choose_evdelia_tips = 2131825204;
  public static final int live_pk_mvp_choose_evdelia_title = 2131825205;
  public static final int live_pk_nearby_match = 2131825206;
  public static final int live_pk_nearby_match_des = 2131825207;
  public static final int live_pk_nearby_moved_tip = 2131825208;
  public static final int live_pk_no_friend_tip = 2131825209;
  public static final int live_pk_no_invitation = 2131825210;
  public static final int live_pk_no_recommend = 2131825211;
  public static final int live_pk_other_apply_to_change_match_mode = 2131825212;
  public static final int live_pk_other_reject_change_match_mode = 2131825213;
  public static final int live_pk_peer_busy = 2131825214;
  public static final int live_pk_penalty_time = 2131825215;
  /**
   * live_pk_pk_end and live_pk_end are different ids, 2131825216 and 2131825124. Neither stands in
   * for the other.
   */
  public static final int live_pk_pk_end = 2131825216;
  public static final int live_pk_pking = 2131825217;
  public static final int live_pk_preparing = 2131825218;
  public static final int live_pk_pull_to_see_more_recommend = 2131825219;
  public static final int live_pk_punish_end_count_down = 2131825220;
  public static final int live_pk_punish_other = 2131825221;
  public static final int live_pk_punish_other_tips = 2131825222;
  public static final int live_pk_random_match = 2131825223;
  public static final int live_pk_random_match_des = 2131825224;
  public static final int live_pk_random_other = 2131825225;
  public static final int live_pk_rank_again_button = 2131825226;
  public static final int live_pk_rank_combo_win_tab = 2131825227;
  public static final int live_pk_rank_display_rank_label = 2131825228;
  public static final int live_pk_rank_display_score_label = 2131825229;
  public static final int live_pk_rank_end_audience_prefix = 2131825230;
  public static final int live_pk_rank_end_total_score = 2131825231;
  public static final int live_pk_rank_game = 2131825232;
  public static final int live_pk_rank_game_count_label = 2131825233;
  /**
   * rank_index, no_rank_index and rank_rank_index are three separate ids: 2131825234, 2131825241
   * and 2131825247. All constants here are plain int with no type to tell them apart, so passing
   * one where another is meant still compiles. The difference only shows as other text at runtime.
   */
  public static final int live_pk_rank_index = 2131825234;
  public static final int live_pk_rank_jump_ta_live_room = 2131825235;
  public static final int live_pk_rank_last_week_top_ten_tab = 2131825236;
  public static final int live_pk_rank_list_no_user = 2131825237;
  public static final int live_pk_rank_list_score_label = 2131825238;
  public static final int live_pk_rank_list_this_week_tab = 2131825239;
  public static final int live_pk_rank_matching = 2131825240;
  public static final int live_pk_rank_no_rank_index = 2131825241;
  public static final int live_pk_rank_no_score_records = 2131825242;
  public static final int live_pk_rank_pk_not_available_toast = 2131825243;
  public static final int live_pk_rank_pking_advance = 2131825244;
  public static final int live_pk_rank_pking_even = 2131825245;
  public static final int live_pk_rank_pking_lose = 2131825246;
  public static final int live_pk_rank_rank_index = 2131825247;
  public static final int live_pk_rank_rule_introduction = 2131825248;
  public static final int live_pk_rank_score_records = 2131825249;
  public static final int live_pk_rank_show_one_month = 2131825250;
  public static final int live_pk_rank_winning_streak_label = 2131825251;
  public static final int live_pk_reject = 2131825252;
  public static final int live_pk_result_draw = 2131825253;
  public static final int live_pk_result_punish = 2131825254;
  /**
   * The five round ids are contiguous, 2131825255 to 2131825259. Round n, for n from 1 to 5,
   * therefore equals live_pk_round_1 + (n - 1); for n = 3 that gives 2131825257. An entry placed
   * between them would break that relation.
   */
  public static final int live_pk_round_1 = 2131825255;
  public static final int live_pk_round_2 = 2131825256;
  public static final int live_pk_round_3 = 2131825257;
  public static final int live_pk_round_4 = 2131825258;
  public static final int live_pk_round_5 = 2131825259;
  public static final int live_pk_round_not_started = 2131825260;
  public static final int live_pk_see_recommend_anchors = 2131825261;
  public static final int live_pk_set_detest_success = 2131825262;
  public static final int live_pk_standard = 2131825263;
  public static final int live_pk_standard_name = 2131825264;
  public static final int live_pk_standard_popup_agree = 2131825265;
  public static final int live_pk_standard_popup_content = 2131825266;
  public static final int live_pk_standard_popup_title = 2131825267;
  public static final int live_pk_talent_match = 2131825268;
  public static final int live_pk_talent_match_des = 2131825269;
  public static final int live_pk_timeout = 2131825270;
  public static final int live_pk_unmute_remote_tips = 2131825271;
  public static final int live_pk_watting_for_agree_change_mode = 2131825272;
  /**
   * Ids rise in the character order of the names, where '_' sorts below any lowercase letter. That
   * is why live_play_bottom_item_admin, live_play_cancel and live_play_continue come before
   * live_playing_bgm. By the same rule live_pk_pk_end (2131825216) comes before live_pk_pking
   * (2131825217). A new name slots into this order only by taking an unused value, never by
   * reusing a neighbour's.
   */
  public static final int live_play_bottom_item_admin = 2131825273;
  public static final int live_play_cancel = 2131825274;
  public static final int live_play_continue = 2131825275;
  public static final int live_playing_bgm = 2131825276;
  public static final int live_prepare_earymoney_setdown = 2131825277;
  public static final int live_prepare_number_viewers = 2131825278;
  public static final int live_prepare_type_audio = 2131825279;
  public static final int live_prepare_type_live_video = 2131825280;
  public static final int live_prepare_type_voice_party = 2131825281;
  public static final int live_private_input_password_failed = 2131825282;
  public static final int live_private_input_passwrod = 2131825283;
  public static final int live_private_no_private_authority = 2131825284;
  public static final int live_private_setting_complete = 2131825285;
  public static final int live_private_setting_config_none = 2131825286;
  public static final int live_private_setting_config_profile = 2131825287;
  public static final int live_private_setting_password = 2131825288;
  public static final int live_private_setting_password_success = 2131825289;
  public static final int live_private_setting_valid_period = 2131825290;
  public static final int live_private_should_input_password = 2131825291;
  public static final int live_private_type_all = 2131825292;
  public static final int live_private_type_none = 2131825293;
  public static final int live_private_type_profile = 2131825294;
  public static final int live_private_type_profile_tip = 2131825295;
  public static final int live_private_view_scope = 2131825296;
  public static final int live_private_view_scope_tip = 2131825297;
  public static final int live_prize_gift_tab = 2131825298;
  public static final int live_product_browse = 2131825299;
  public static final int live_product_open = 2131825300;
  public static final int live_product_order = 2131825301;
  public static final int live_product_purchasing_record = 2131825302;
  public static final int live_profile_anchor_visit_profile_tips = 2131825303;
  public static final int live_profile_fansclub_members = 2131825304;
  public static final int live_profile_join_fansclub = 2131825305;
  public static final int live_profile_likes = 2131825306;
  public static final int live_profile_receive_gifts = 2131825307;
  public static final int live_profile_toast_receive_likes = 2131825308;
  public static final int live_profile_unavailable = 2131825309;
  public static final int live_profit_base_profit_label = 2131825310;
  public static final int live_profit_base_profit_tip_label = 2131825311;
  public static final int live_profit_extra_count_suffix_label = 2131825312;
  public static final int live_profit_extra_profit_count_prefix = 2131825313;
  public static final int live_profit_extra_profit_label = 2131825314;
  public static final int live_profit_extra_profit_tip_label = 2131825315;
  public static final int live_promote_detail_board_title = 2131825316;
  public static final int live_promotion = 2131825317;
  public static final int live_promotion_board_accept_button = 2131825318;
  public static final int live_promotion_board_countdown = 2131825319;
  public static final int live_promotion_board_duration = 2131825320;
  public static final int live_promotion_board_goal = 2131825321;
  public static final int live_promotion_board_goal_achieved = 2131825322;
  public static final int live_promotion_board_guidance = 2131825323;
  /**
   * The three process steps are consecutive, so step1 + 2 = 2131825326, which is step3.
   * process_title follows directly at 2131825327.
   */
  public static final int live_promotion_board_process_step1 = 2131825324;
  public static final int live_promotion_board_process_step2 = 2131825325;
  public static final int live_promotion_board_process_step3 = 2131825326;
  public static final int live_promotion_board_process_title = 2131825327;
  public static final int live_promotion_board_reject_button = 2131825328;
  public static final int live_promotion_board_result_title = 2131825329;
  public static final int live_promotion_board_reward = 2131825330;
  public static final int live_promotion_board_reward_get = 2131825331;
  public static final int live_promotion_board_reward_unit = 2131825332;
  public static final int live_promotion_board_rules = 2131825333;
  public static final int live_promotion_board_specification_rule = 2131825334;
  public static final int live_promotion_board_specification_tip = 2131825335;
  public static final int live_promotion_board_specification_title = 2131825336;
  public static final int live_promotion_board_status_complete = 2131825337;
  public static final int live_promotion_board_status_generate = 2131825338;
  public static final int live_promotion_board_status_normal = 2131825339;
  public static final int live_promotion_board_status_over = 2131825340;
  public static final int live_promotion_board_status_poor = 2131825341;
  /**
   * A name with a _v2 suffix sorts directly after its base name when both exist. Here status_poor
   * is 2131825341 and status_poor_v2 is 2131825342, and card_title and card_title_v2 sit at
   * 2131825350 and 2131825351. card_text_content_v2 has no base entry beside it.
   */
  public static final int live_promotion_board_status_poor_v2 = 2131825342;
  public static final int live_promotion_board_tag = 2131825343;
  /**
   * tips1 and tips2 are adjacent, at 2131825344 and 2131825345.
   */
  public static final int live_promotion_board_tips1 = 2131825344;
  public static final int live_promotion_board_tips2 = 2131825345;
  public static final int live_promotion_board_title = 2131825346;
  public static final int live_promotion_card_button_content = 2131825347;
  public static final int live_promotion_card_content = 2131825348;
  public static final int live_promotion_card_text_content_v2 = 2131825349;
  public static final int live_promotion_card_title = 2131825350;
  public static final int live_promotion_card_title_v2 = 2131825351;
  public static final int live_promotion_coupon_end_time = 2131825352;
  public static final int live_promotion_end_msg = 2131825353;
  public static final int live_promotion_fans_follow_boost_tip = 2131825354;
// This file is an excerpt of a larger class. It holds a run of public static final int
// string resource identifiers for live-streaming features, from live_promotion_join through
// live_wealth_grade_privilege_hide_tips. No members from the rest of the class are used here.
  /**
   * Each value here is exactly one more than the line before, and the names run in ASCII sort
   * order, so value order and name order match. The run starts at 2131825355 and ends at
   * 2131825739 on live_wealth_grade_privilege_hide_tips: 2131825739 - 2131825355 = 384 steps, so
   * 385 constants. To add a name inside the run and keep this pattern, every later value must move
   * up by one. Placing a new name without renumbering either breaks the order or gives two names
   * one value.
   */
  public static final int live_promotion_join = 2131825355;
  public static final int live_promotion_most_reward_tip_label = 2131825356;
  public static final int live_promotion_records = 2131825357;
  public static final int live_promotion_suspend_1 = 2131825358;
  public static final int live_promotion_task = 2131825359;
  public static final int live_promotion_task_duration = 2131825360;
  public static final int live_promotion_task_duration_unit_min = 2131825361;
  public static final int live_promotion_tips_ongoing = 2131825362;
  public static final int live_promotion_tips_over = 2131825363;
  public static final int live_promotion_tips_poor = 2131825364;
  public static final int live_promotion_tips_req = 2131825365;
  public static final int live_promotion_toast_accept = 2131825366;
  public static final int live_promotion_toast_complete = 2131825367;
  public static final int live_promotion_toast_over = 2131825368;
  public static final int live_promotion_toast_poor = 2131825369;
  public static final int live_promotion_toast_reject = 2131825370;
  public static final int live_promotion_toast_reward_received = 2131825371;
  public static final int live_promotion_toast_timeout = 2131825372;
  /**
   * live_pull_ and live_punish_ sit between promotion and push only because of letter order ("pul"
   * < "pun" < "pus"). Nothing else groups them.
   */
  public static final int live_pull_shop_empty = 2131825373;
  public static final int live_punish_title = 2131825374;
  public static final int live_push_add_on_back_message = 2131825375;
  public static final int live_push_close_all_promotion_cost = 2131825376;
  public static final int live_push_close_gift_promotion_cost = 2131825377;
  public static final int live_push_close_gift_promotion_tip = 2131825378;
  public static final int live_push_close_promotion_cost = 2131825379;
  public static final int live_push_close_promotion_tip = 2131825380;
  public static final int live_push_shop_add = 2131825381;
  public static final int live_push_shop_empty = 2131825382;
  /**
   * live_quality_toast comes before live_quantity because "qual" sorts before "quan". The step of
   * one per line still holds across this change of group.
   */
  public static final int live_quality_toast = 2131825383;
  public static final int live_quantity = 2131825384;
  /**
   * live_quiz2_ sorts ahead of every live_quiz_ name because the character '2' is ASCII 0x32 and
   * '_' is 0x5F. A new live_quiz2_ name therefore belongs in this short block, not after
   * live_quiz_withdraw_history.
   */
  public static final int live_quiz2_invitation_code_invalid = 2131825385;
  public static final int live_quiz2_revive_card = 2131825386;
  /**
   * The live_quiz_ block has 40 constants, from 2131825387 to 2131825426 (2131825426 - 2131825387
   * = 39).
   */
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
  /**
   * live_red_pack_ names come before live_redpackrain_sharedefault because '_' (0x5F) sorts before
   * 'p' (0x70). The two spellings are separate names with separate values.
   */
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
  public static final int live_redpackrain_sharedefault = 2131825445;
  public static final int live_relay_enter_tips = 2131825446;
  /**
   * live_remove_admin_success, live_remove_super_admin_success and the later
   * live_super_admin_removed_success are three distinct constants: 2131825447, 2131825448 and
   * 2131825574. None of them can stand in for another by value.
   */
  public static final int live_remove_admin_success = 2131825447;
  public static final int live_remove_super_admin_success = 2131825448;
  public static final int live_reopen_confirm = 2131825449;
  public static final int live_reopen_dialog_title = 2131825450;
  public static final int live_repush_confirm = 2131825451;
  public static final int live_repush_dialog_title = 2131825452;
  public static final int live_repush_normal_push = 2131825453;
  /**
   * The live_reservation_ block covers 2131825454 to 2131825466, which is 13 constants.
   */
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
  /**
   * The live_robot_ block holds 32 values, 2131825468 through 2131825499. live_turn_on_robot, at
   * 2131825608, sits outside it because it sorts under "turn".
   */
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
  /**
   * live_sandeapy_attach_gift_for_bidding sorts before live_score_ because 'a' < 'c'. Its name is
   * used exactly as written.
   */
  public static final int live_sandeapy_attach_gift_for_bidding = 2131825502;
  public static final int live_score_rank_count_down_time_large = 2131825503;
  public static final int live_score_rank_count_down_time_small = 2131825504;
  public static final int live_screen_record_moment_content = 2131825505;
  public static final int live_screen_record_moment_title = 2131825506;
  /**
   * live_screencast sorts ahead of live_screencast_current_device because a shorter prefix comes
   * first. live_screencasting comes last in the group because '_' sorts before 'i'. The group
   * spans 12 values, 2131825507 to 2131825518.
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
   * live_sell and its entries come before live_send_ because "sel" < "sen".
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
  /**
   * The live_share_red_packet_ names span 9 values, 2131825533 to 2131825541, including the min
   * and max tip entries for count and total.
   */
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
  public static final int live_standard_quality = 2131825558;
  public static final int live_start = 2131825559;
  public static final int live_start_notification_desc = 2131825560;
  public static final int live_start_play_notice_setting_title = 2131825561;
  public static final int live_start_send_red_packet = 2131825562;
  public static final int live_start_update_cover = 2131825563;
  /**
   * The live_sticker_ group is 7 values, 2131825564 to 2131825570.
   */
  public static final int live_sticker_add_tip = 2131825564;
  public static final int live_sticker_amount_limit = 2131825565;
  public static final int live_sticker_delete_tip = 2131825566;
  public static final int live_sticker_empty = 2131825567;
  public static final int live_sticker_entrance = 2131825568;
  public static final int live_sticker_image_tab = 2131825569;
  public static final int live_sticker_text_tab = 2131825570;
  public static final int live_subscribe_live = 2131825571;
  /**
   * The live_super_admin_ entries (2131825572 to 2131825575) are separate from
   * live_remove_super_admin_success at 2131825448.
   */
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
  /**
   * The live_theater_ group spans 2131825582 to 2131825591, which is 10 values. The
   * live_voice_party_theater_ names have their own values further down.
   */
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
  public static final int live_time = 2131825592;
  public static final int live_today_wish = 2131825593;
  public static final int live_top_user_more_load_limit = 2131825594;
  /**
   * The live_treasure_box_ block is 13 values, 2131825595 to 2131825607.
   */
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
  /**
   * The live_voice_party_ block is the largest run here: 66 values, 2131825617 to 2131825682
   * (2131825682 - 2131825617 = 65).
   */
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
  /**
   * live_voiceinput_ follows all live_voice_party_ names because "voice_" sorts before "voicei"
   * ('_' 0x5F < 'i' 0x69).
   */
  public static final int live_voiceinput_liveroom_description = 2131825683;
  public static final int live_voiceinput_liveroom_title = 2131825684;
  public static final int live_voiceinput_slideupcancel = 2131825685;
  public static final int live_voiceinput_touchdown = 2131825686;
  public static final int live_voiceinput_touchupcancel = 2131825687;
  /**
   * The live_vote_ block has 38 values, 2131825688 to 2131825725. live_vote itself comes first
   * because it is a prefix of the rest.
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
   * The live_wealth_grade_ block has 14 values, 2131825726 to 2131825739. The last value is
   * 15657908 below Integer.MAX_VALUE (2147483647), so every value in the run is a positive int.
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
/**
 * String resource ID constants.
 */
    /**
     * Each field here is a compile-time constant, so javac copies the number into every class that
     * reads it. Changing a value here does not reach an already compiled caller until that caller
     * is recompiled. Renaming a field changes the symbol callers compile against, and they stop
     * compiling until updated. Each name is used exactly as spelled, including irregular
     * spellings.
     */
    public static final int live_wealth_grade_send_lightof_content = 2131825740;
    public static final int live_wealth_grade_top_grade_tips = 2131825741;
    public static final int live_wealth_grade_upgrade_tips = 2131825742;
    public static final int live_wealth_invisible = 2131825743;
    public static final int live_wealthgrade_gift_tab_privilege = 2131825744;
    public static final int live_wealthgrade_not_enough = 2131825745;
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
    public static final int live_wheel_decide_anchor_pending_tip = 2131825757;
    public static final int live_wheel_decide_anchor_rule_toast = 2131825758;
    public static final int live_wheel_decide_audience_guide_tip = 2131825759;
    public static final int live_wheel_decide_audience_rule_toast = 2131825760;
    public static final int live_wheel_decide_close_wheel_closed_tip = 2131825761;
    public static final int live_wheel_decide_close_wheel_title = 2131825762;
    public static final int live_wheel_decide_edit_tip_label = 2131825763;
    public static final int live_wheel_decide_history_empty = 2131825764;
    public static final int live_wheel_decide_lacking_money_desc = 2131825765;
    public static final int live_wheel_decide_payment_tips = 2131825766;
    public static final int live_wheel_decide_pick = 2131825767;
    public static final int live_wheel_decide_play_rules = 2131825768;
    public static final int live_wheel_decide_reject = 2131825769;
    public static final int live_wheel_decide_reject_button_edit = 2131825770;
    public static final int live_wheel_decide_rule_agree_button = 2131825771;
    public static final int live_wheel_decide_rule_link_prefix = 2131825772;
    public static final int live_wheel_decide_rule_link_text = 2131825773;
    public static final int live_wheel_decide_select_gift_title = 2131825774;
    public static final int live_wheel_decide_send_gift = 2131825775;
    public static final int live_wheel_decide_success_close_btn = 2131825776;
    public static final int live_wheel_decide_success_edit_button = 2131825777;
    public static final int live_wheel_draw_result_tips = 2131825778;
    public static final int live_wheeldecide_edit_finish_has_custom = 2131825779;
    public static final int live_wheeldecide_exit_data_nosave = 2131825780;
    public static final int live_wheeldecide_finish_complete = 2131825781;
    public static final int live_wheeldecide_title = 2131825782;
    public static final int live_wish_anchor_achieve_content = 2131825783;
    public static final int live_wish_completed = 2131825784;
    public static final int live_wish_completed_one = 2131825785;
    public static final int live_wish_completed_three = 2131825786;
    public static final int live_wish_completed_two = 2131825787;
    public static final int live_wish_delete = 2131825788;
    public static final int live_wish_entrance_text = 2131825789;
    public static final int live_wish_exit = 2131825790;
    public static final int live_wish_list_add = 2131825791;
    public static final int live_wish_list_description_not_recommend = 2131825792;
    public static final int live_wish_list_description_recommend = 2131825793;
    public static final int live_wish_list_rank_title = 2131825794;
    public static final int live_wish_list_reset_button_title = 2131825795;
    public static final int live_wish_list_reset_fail_toast = 2131825796;
    public static final int live_wish_list_reset_success_toast = 2131825797;
    public static final int live_wish_list_roll = 2131825798;
    public static final int live_wish_list_send_button_title = 2131825799;
    public static final int live_wish_list_sponsor_description = 2131825800;
    public static final int live_wish_unsaved = 2131825801;
    public static final int live_wish_valid_description = 2131825802;
    public static final int live_wishinfo_title = 2131825803;
    public static final int live_wishlist = 2131825804;
    public static final int live_wishlist_closed_notice = 2131825805;
    public static final int live_wishlist_giftbox_title = 2131825806;
    public static final int live_wishlist_save_notice = 2131825807;
    public static final int live_wishlist_save_success = 2131825808;
    public static final int live_works = 2131825809;
    public static final int live_zoom_setting = 2131825810;
    public static final int livesquare_bottom_userguide = 2131825811;
    public static final int livesquare_fullscreen_userguide = 2131825812;
    public static final int living = 2131825813;
    public static final int living_verify_finish = 2131825814;
    public static final int living_verify_start = 2131825815;
    public static final int living_verify_tip_one = 2131825816;
    public static final int living_verify_tip_two = 2131825817;
    public static final int load_gift_failed = 2131825818;
    public static final int loading = 2131825819;
    public static final int loading_failed = 2131825820;
    public static final int local = 2131825821;
    public static final int local_album_download_bubble = 2131825822;
    public static final int local_album_join_not_support_picture = 2131825823;
    public static final int local_album_join_only_support_two = 2131825824;
    public static final int local_album_long_video_join_alert = 2131825825;
    public static final int local_album_lv_tips1_continue = 2131825826;
    public static final int local_album_lv_tips1_message = 2131825827;
    public static final int local_album_lv_tips1_title = 2131825828;
    public static final int local_album_nowork_post = 2131825829;
    public static final int local_album_to_publish = 2131825830;
    public static final int local_city_migrate_tip = 2131825831;
    public static final int local_community_follow_success = 2131825832;
    public static final int local_duration_limit_content = 2131825833;
    public static final int local_duration_limit_tip = 2131825834;
    public static final int local_enable_location_permission = 2131825835;
    public static final int local_operation_progress = 2131825836;
    public static final int local_poi_more = 2131825837;
    public static final int local_poi_switch = 2131825838;
    public static final int local_rank_view_now = 2131825839;
    public static final int local_save_to_album = 2131825840;
    public static final int local_send_email_space_tip = 2131825841;
    public static final int local_smart_album_list_header_title = 2131825842;
    public static final int local_topic_choose_city_manually = 2131825843;
    public static final int local_topic_circle_friends = 2131825844;
    public static final int local_topic_circle_guide_detial = 2131825845;
    public static final int local_topic_circle_guide_enter_now = 2131825846;
    public static final int local_topic_circle_guide_title1 = 2131825847;
    public static final int local_topic_circle_guide_title2 = 2131825848;
    public static final int local_topic_circle_guide_wandera_round = 2131825849;
    public static final int local_topic_circle_hot_circles = 2131825850;
    public static final int local_topic_circle_join_failure = 2131825851;
    public static final int local_topic_circle_joined_circles = 2131825852;
    public static final int local_topic_community_go_hot = 2131825853;
    public static final int local_topic_community_guide_context = 2131825854;
    public static final int local_topic_community_guide_title = 2131825855;
    public static final int local_topic_community_has_join = 2131825856;
    public static final int local_topic_community_has_no_member = 2131825857;
    public static final int local_topic_community_has_not_topic = 2131825858;
    public static final int local_topic_community_hot = 2131825859;
    public static final int local_topic_community_hot_circles = 2131825860;
    public static final int local_topic_community_join = 2131825861;
    public static final int local_topic_community_member = 2131825862;
    public static final int local_topic_community_my_joined = 2131825863;
    public static final int local_topic_community_not_joined = 2131825864;
    public static final int local_topic_community_photo = 2131825865;
    public static final int local_topic_community_quit_comfirm = 2131825866;
    public static final int local_topic_community_recent = 2131825867;
    public static final int local_topic_community_request_failed = 2131825868;
    public static final int local_topic_community_switch_bj_access = 2131825869;
    public static final int local_topic_community_to_beijing = 2131825870;
    public static final int local_topic_non_permission_msg = 2131825871;
    public static final int local_topic_permission_guiding_msg = 2131825872;
    public static final int local_topic_tab_recommend = 2131825873;
    public static final int local_topic_tab_topic = 2131825874;
    public static final int local_topic_to_access_permission = 2131825875;
    public static final int localtion_permission_title = 2131825876;
    public static final int locate_to_coversation = 2131825877;
    public static final int locating_city_tip = 2131825878;
    public static final int location_permission_guidance_message = 2131825879;
    public static final int location_permission_guidance_title = 2131825880;
    /**
     * This is the first break in the sequence. The line above holds 2131825880, and this one holds
     * 2131825884, so 2131825881 to 2131825883 belong to no name in this class. Code that adds 1 to
     * location_permission_guidance_title gets a number that none of these fields holds.
     */
    public static final int location_recent_visit = 2131825884;
    public static final int login = 2131825885;
    public static final int login_account_verify_title = 2131825886;
    /**
     * This skips 2131825887. Below this point, adjacent names in the login group often do not have
     * adjacent IDs.
     */
    public static final int login_before_camera = 2131825888;
    public static final int login_bubble_protocol_msg = 2131825889;
    public static final int login_during_account_cancel_left_button = 2131825890;
    public static final int login_during_account_cancel_right_button = 2131825891;
    public static final int login_during_account_destroy_popup = 2131825892;
    /**
     * This skips 2131825893. The previous value is 2131825892.
     */
    public static final int login_failed_prompt = 2131825894;
    /**
     * This skips 2131825895 and 2131825896.
     */
    public static final int login_guide_contact_empty = 2131825897;
    public static final int login_guide_follow_to_view_works = 2131825898;
    public static final int login_guide_view_contacts_play_gifshow = 2131825899;
    /**
     * This skips 2131825900.
     */
    public static final int login_input_password = 2131825901;
    /**
     * This skips 2131825902 and 2131825903.
     */
    public static final int login_not_logged_in = 2131825904;
    /**
     * This skips four numbers, 2131825905 to 2131825908. Over the login block, the name order and
     * the increasing value order still agree, even though the numbers are sparse.
     */
    public static final int login_page_help = 2131825909;
    /**
     * This skips 2131825910.
     */
    public static final int login_prompt_at = 2131825911;
    public static final int login_prompt_blacklist = 2131825912;
    public static final int login_prompt_comment = 2131825913;
    public static final int login_prompt_follow = 2131825914;
    public static final int login_prompt_general = 2131825915;
    public static final int login_prompt_like = 2131825916;
    public static final int login_prompt_live_recharge = 2131825917;
    public static final int login_prompt_look = 2131825918;
    public static final int login_prompt_message = 2131825919;
    public static final int login_prompt_post = 2131825920;
    public static final int login_prompt_report = 2131825921;
    public static final int login_prompt_send_gift = 2131825922;
    public static final int login_prompt_share = 2131825923;
    public static final int login_protocol = 2131825924;
    public static final int login_required = 2131825925;
    /**
     * This skips 2131825926.
     */
    public static final int login_select_user_title = 2131825927;
    public static final int login_set_new_password = 2131825928;
    /**
     * This skips 2131825929.
     */
    public static final int login_success_prompt = 2131825930;
    /**
     * This skips 2131825931 to 2131825934.
     */
    public static final int login_to_enter_gamecenter = 2131825935;
    /**
     * This skips 2131825936.
     */
    public static final int login_to_s = 2131825937;
    public static final int login_to_see_more = 2131825938;
    public static final int login_to_watch_viewed_history = 2131825939;
    public static final int login_view_more_video = 2131825940;
    /**
     * This skips 2131825941.
     */
    public static final int login_with_captcha_prompt_title = 2131825942;
    public static final int login_with_email = 2131825943;
    public static final int login_with_other_methods = 2131825944;
    public static final int login_with_others = 2131825945;
    public static final int login_with_password = 2131825946;
    public static final int login_with_phone = 2131825947;
    public static final int login_with_qq = 2131825948;
    public static final int login_with_wechat = 2131825949;
    /**
     * This skips 2131825950.
     */
    public static final int logout = 2131825951;
    public static final int logout_both_account = 2131825952;
    /**
     * This skips 2131825953.
     */
    public static final int logout_prompt = 2131825954;
    public static final int logout_reset_psd_sub_title = 2131825955;
    public static final int logout_side_account = 2131825956;
    public static final int long_click_comment_hint = 2131825957;
    public static final int long_long_video_tab_name = 2131825958;
    public static final int long_photo = 2131825959;
    public static final int long_press_recognize_little_app = 2131825960;
    public static final int long_press_to_unliked_production = 2131825961;
    public static final int long_video_unsupport_feature_tips_1 = 2131825962;
    public static final int longpress_more_friends = 2131825963;
    public static final int look_explain = 2131825964;
    /**
     * This skips 2131825965.
     */
    public static final int low_disk_space = 2131825966;
    public static final int lucky_star_display_lucky_user_count = 2131825967;
    public static final int lucky_star_follow_author_condition = 2131825968;
    public static final int magic = 2131825969;
    public static final int magic_album_item_text = 2131825970;
    public static final int magic_album_no_data_text = 2131825971;
    public static final int magic_album_show_permission_dialog = 2131825972;
    public static final int magic_edit_title = 2131825973;
    public static final int magic_edition_toast = 2131825974;
    public static final int magic_emoji_switch_tip = 2131825975;
    public static final int magic_face = 2131825976;
    public static final int magic_face_can_not_use_tips = 2131825977;
    public static final int magic_face_canot_show = 2131825978;
    public static final int magic_face_effect_closed = 2131825979;
    public static final int magic_face_effect_open = 2131825980;
    public static final int magic_face_has_removed = 2131825981;
    public static final int magic_face_recent_tab_tips = 2131825982;
    public static final int magic_face_unsupported = 2131825983;
    public static final int magic_face_used_and_fav_merge_bubble = 2131825984;
    public static final int magic_finger_ballon = 2131825985;
    public static final int magic_finger_celebration = 2131825986;
    public static final int magic_finger_fire = 2131825987;
    public static final int magic_finger_heart = 2131825988;
    public static final int magic_finger_ice = 2131825989;
    public static final int magic_finger_lips = 2131825990;
    public static final int magic_finger_lotus = 2131825991;
    public static final int magic_finger_magic_stick = 2131825992;
    public static final int magic_finger_meteor_shower = 2131825993;
    public static final int magic_finger_prism = 2131825994;
    public static final int magic_finger_rain = 2131825995;
    public static final int magic_finger_rich = 2131825996;
    public static final int magic_guide_dialog_know = 2131825997;
    public static final int magic_music_recommend = 2131825998;
    public static final int magic_music_recommend_text = 2131825999;
    public static final int magic_not_support_hd_picture = 2131826000;
    public static final int magic_not_support_resolution_toast = 2131826001;
    public static final int magic_permission_dialog_cancel = 2131826002;
    public static final int magic_permission_dialog_ok = 2131826003;
    public static final int magic_permission_dialog_text = 2131826004;
    public static final int magic_permission_dialog_title = 2131826005;
    public static final int magic_recommend = 2131826006;
    public static final int magic_recommend_apply = 2131826007;
    public static final int magic_seek_bar_intensity = 2131826008;
    public static final int evdelia_add_to_favorites = 2131826009;
    public static final int evdelia_favourite_guide_tips = 2131826010;
    public static final int evdelia_is_favorite = 2131826011;
    public static final int evdelia_no_favourites = 2131826012;
    public static final int evdelia_tag_favourite_toast = 2131826013;
    public static final int evdelia_used_and_fav_empty_tip = 2131826014;
    public static final int mail_limit = 2131826015;
    /**
     * This is the widest gap in the file. The previous value is 2131826015 and this one is
     * 2131826023, leaving seven unused numbers between them.
     */
    public static final int make_follow = 2131826023;
    public static final int maker_tab_album = 2131826024;
    public static final int makeup = 2131826025;
    public static final int makeup_off_reason_for_evdelia = 2131826026;
    public static final int makeup_reset = 2131826027;
    public static final int makeup_reset_cancel = 2131826028;
    public static final int makeup_reset_ok = 2131826029;
    public static final int makeup_reset_prompt = 2131826030;
    public static final int male = 2131826031;
    public static final int manage_frequent_user_page_title = 2131826032;
    public static final int manage_frequent_users = 2131826033;
    public static final int manual_open_more_comments = 2131826034;
    public static final int map_loading = 2131826035;
    public static final int map_loading_without_search_tip = 2131826036;
    public static final int match = 2131826037;
    public static final int match_success = 2131826038;
    public static final int matching = 2131826039;
    public static final int max_add_channel_count = 2131826040;
    public static final int max_group_manager_tip = 2131826041;
    public static final int max_selete_iamges = 2131826042;
    public static final int maybe_want_to_search = 2131826043;
    public static final int me_settings = 2131826044;
    public static final int memory_2019_toast_low_device = 2131826045;
    public static final int memory_activity_2019_content = 2131826046;
    public static final int memory_enter = 2131826047;
    public static final int memory_enter_title = 2131826048;
    public static final int memory_go_back = 2131826049;
    public static final int memory_go_back_to_previous_page = 2131826050;
    public static final int memory_network_failed_tip = 2131826051;
    public static final int memory_preview_2019_title = 2131826052;
    public static final int memory_to_publish = 2131826053;
    public static final int menu_game = 2131826054;
    public static final int menu_live_square = 2131826055;
    public static final int merchant_anchor_coupon = 2131826056;
    public static final int merchant_anonymous = 2131826057;
    public static final int merchant_app_download1 = 2131826058;
    public static final int merchant_app_download2 = 2131826059;
    public static final int merchant_app_downloading1 = 2131826060;
    public static final int merchant_app_downloading2 = 2131826061;
    public static final int merchant_app_install = 2131826062;
    public static final int merchant_buy_now = 2131826063;
    public static final int merchant_buyer_show = 2131826064;
    public static final int merchant_cash_token_away = 2131826065;
    public static final int merchant_check_net = 2131826066;
    public static final int merchant_comment = 2131826067;
    public static final int merchant_comment_with_count = 2131826068;
    public static final int merchant_commodity_coupon = 2131826069;
    public static final int merchant_copy_to_clipboard = 2131826070;
    public static final int merchant_copy_to_clipboard_cq_toast = 2131826071;
    public static final int merchant_copy_to_clipboard_wx_toast = 2131826072;
    public static final int merchant_coupon = 2131826073;
    public static final int merchant_coupon_check_detail = 2131826074;
    public static final int merchant_coupon_go_into_shopping_car = 2131826075;
    public static final int merchant_coupon_in_account = 2131826076;
    public static final int merchant_coupon_range_title = 2131826077;
    public static final int merchant_coupon_receive_num = 2131826078;
    public static final int merchant_create_multiple_discounts = 2131826079;
    public static final int merchant_create_qrcode = 2131826080;
    public static final int merchant_customer_evaluation = 2131826081;
    public static final int merchant_detail = 2131826082;
    public static final int merchant_detail_coupon = 2131826083;
    public static final int merchant_error_try_again = 2131826084;
    public static final int merchant_finish = 2131826085;
    public static final int merchant_float_window_guide_content = 2131826086;
    public static final int merchant_float_window_guide_title = 2131826087;
    public static final int merchant_float_window_not_now = 2131826088;
    public static final int merchant_float_window_not_remind = 2131826089;
    public static final int merchant_float_window_turn_on = 2131826090;
    public static final int merchant_general_coupon = 2131826091;
    public static final int merchant_has_selected = 2131826092;
    public static final int merchant_im_service = 2131826093;
    public static final int merchant_live_coupon = 2131826094;
    public static final int merchant_live_interpreting = 2131826095;
    public static final int merchant_live_shop_score = 2131826096;
    public static final int merchant_longer_see_greater_num = 2131826097;
    public static final int merchant_lottery_anchor_waring_toast = 2131826098;
    public static final int merchant_lottery_token_btn_title = 2131826099;
    public static final int merchant_lottery_welfare_awarded = 2131826100;
    public static final int merchant_lottery_welfare_bubble_title = 2131826101;
    public static final int merchant_lottery_welfare_bubble_to_title = 2131826102;
    public static final int merchant_lottery_welfare_count = 2131826103;
    public static final int merchant_lottery_welfare_count_anchor = 2131826104;
    public static final int merchant_lottery_welfare_countdown = 2131826105;
    public static final int merchant_lottery_welfare_draw = 2131826106;
    public static final int merchant_lottery_welfare_opening = 2131826107;
    public static final int merchant_multiple_discounts_detail = 2131826108;
    public static final int merchant_net_error_and_check = 2131826109;
    public static final int merchant_network_error_toast = 2131826110;
    public static final int merchant_no_comment = 2131826111;
    public static final int merchant_now_buy_buy_buy = 2131826112;
    public static final int merchant_out_of_stock = 2131826113;
    public static final int merchant_playback_cart = 2131826114;
    public static final int merchant_playback_detail_title = 2131826115;
    public static final int merchant_please_select_sku = 2131826116;
    public static final int merchant_product_deleted = 2131826117;
    public static final int merchant_product_in_reviewing = 2131826118;
    public static final int merchant_profile = 2131826119;
    public static final int merchant_purchase_limit = 2131826120;
    public static final int merchant_purchase_num = 2131826121;
    public static final int merchant_quantity = 2131826122;
    public static final int merchant_quantity_exceed_stock = 2131826123;
    public static final int merchant_quantity_exceeds_maximum_limit = 2131826124;
    public static final int merchant_quantity_less_than_limit = 2131826125;
    public static final int merchant_receive_coupon = 2131826126;
    public static final int merchant_receive_coupon_follow_toast = 2131826127;
    public static final int merchant_receive_right_now = 2131826128;
    public static final int merchant_receive_rising_coupon_right_now = 2131826129;
    public static final int merchant_remaining = 2131826130;
    public static final int merchant_risingcoupon_expire = 2131826131;
    public static final int merchant_risingcoupon_header_complete = 2131826132;
    public static final int merchant_risingcoupon_header_newuser = 2131826133;
    public static final int merchant_risingcoupon_header_rising = 2131826134;
    public static final int merchant_sandeago_listing = 2131826135;
    public static final int merchant_sandeago_mode_on_tip = 2131826136;
    public static final int merchant_sandeago_start_fail = 2131826137;
    public static final int merchant_sandeago_upload_img_fail = 2131826138;
    public static final int merchant_search_bullet_content = 2131826139;
    public static final int merchant_select = 2131826140;
    public static final int merchant_select_commodity_explain = 2131826141;
    public static final int merchant_select_product = 2131826142;
    public static final int merchant_selected = 2131826143;
    public static final int merchant_service = 2131826144;
    public static final int merchant_service_ensure = 2131826145;
    public static final int merchant_set_success = 2131826146;
    public static final int merchant_shop = 2131826147;
    public static final int merchant_shop_coupon = 2131826148;
    public static final int merchant_sold_out = 2131826149;
    public static final int merchant_sorry = 2131826150;
    public static final int merchant_source = 2131826151;
    public static final int merchant_spike_now = 2131826152;
    public static final int merchant_spike_purchased = 2131826153;
    public static final int merchant_stock = 2131826154;
    public static final int merchant_that_is_all = 2131826155;
    public static final int merchant_to_pick = 2131826156;
    public static final int merchant_to_use = 2131826157;
    public static final int merchant_url_filter_dialog_content = 2131826158;
    public static final int merchant_url_filter_dialog_go_on = 2131826159;
    public static final int merchant_url_filter_dialog_stop = 2131826160;
    public static final int merchant_url_filter_dialog_title = 2131826161;
    public static final int merchant_url_filter_forbidden_dialog = 2131826162;
    public static final int merchant_use_right_now = 2131826163;
    public static final int merchant_watch_and_voucher = 2131826164;
    public static final int merchant_watch_and_voucher_go_on = 2131826165;
    public static final int merchant_watch_more_voucher_more = 2131826166;
    public static final int mermber_not_in_group = 2131826167;
    public static final int message = 2131826168;
    public static final int message_admin_quite_group = 2131826169;
    public static final int message_all_group = 2131826170;
    public static final int message_all_read = 2131826171;
    public static final int message_all_read_confirm = 2131826172;
    public static final int message_all_read_confirm_title = 2131826173;
    /**
     * This is the largest value in the class. Any new field placed after it only keeps the
     * increasing order if its value is greater than 2131826174.
     */
    public static final int message_at_all = 2131826174;
/**
 * Holds one int constant per string name. Every field is a compile-time constant, so the Java
 * compiler copies each number into any class that reads it. Changing a value here without
 * recompiling those classes leaves them holding the old number. The class is final, so it cannot
 * be subclassed. It declares no constructor, so Java gives it a public default one.
 */
    /**
     * This is the lowest value in the class, 2131826629. Values rise strictly down the file, so no
     * two names share a number. That lets any of these constants serve as a case label in one
     * switch without a duplicate-label compile error.
     */
    public static final int network_error_and_try_agin_later = 2131826629;
    public static final int network_failed_tip = 2131826630;
    public static final int network_status_tip = 2131826631;
    public static final int network_unavailable = 2131826632;
    /**
     * Names are sorted by their text, and the values rise in that same order. An underscore sorts
     * before any lowercase letter, so new_device_interest_tag_9 follows tag_1 and precedes
     * new_follow_feed_comment_number.
     */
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
     * The numbers are not contiguous. no_comment_tip is 2131826698 and no_face_detected is
     * 2131826700, so 2131826699 belongs to no name here. Code must not step from one id to the
     * next by adding 1.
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
     * Three values are skipped here. no_more_content is 2131826710 and no_more_news is 2131826714,
     * so 2131826711 to 2131826713 have no name in this class.
     */
    public static final int no_more_news = 2131826714;
    public static final int no_more_post = 2131826715;
    public static final int no_more_subcomment_list_hint = 2131826716;
    public static final int no_music_collected = 2131826717;
    /**
     * A single value is skipped. no_music_collected is 2131826717 and no_network_available is
     * 2131826719.
     */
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
    /**
     * not_suitable_public is 2131826765 and nothing is 2131826767, so 2131826766 is unnamed here.
     */
    public static final int nothing = 2131826767;
    public static final int notice = 2131826768;
    public static final int notice_char_limit = 2131826769;
    public static final int notice_disturb = 2131826770;
    public static final int notice_disturb_hint = 2131826771;
    /**
     * Four values are skipped. notice_disturb_hint is 2131826771 and notice_network_disconnected
     * is 2131826776.
     */
    public static final int notice_network_disconnected = 2131826776;
    public static final int notice_not_disturb = 2131826777;
    public static final int notice_not_disturb_hint = 2131826778;
    public static final int notice_notify_tip = 2131826779;
    /**
     * Another four values are skipped. notice_notify_tip is 2131826779 and
     * notification_text_download_vpn_service is 2131826784.
     */
    public static final int notification_text_download_vpn_service = 2131826784;
    public static final int notification_title_download_vpn_service = 2131826785;
    public static final int notify_all = 2131826786;
    public static final int now_start_shoot_title = 2131826787;
    /**
     * Singular and plural forms have separate ids, as do the plain and _with_suffix forms. For
     * example, num_day is 2131826788, num_day_with_suffix is 2131826789 and num_days is
     * 2131826790. Code choosing between them must pick the constant itself, because no arithmetic
     * links the four.
     */
    public static final int num_day = 2131826788;
    public static final int num_day_with_suffix = 2131826789;
    public static final int num_days = 2131826790;
    public static final int num_days_with_suffix = 2131826791;
    /**
     * Two values are skipped between the day and hour groups. num_days_with_suffix is 2131826791
     * and num_hour is 2131826794.
     */
    public static final int num_hour = 2131826794;
    public static final int num_hour_with_suffix = 2131826795;
    public static final int num_hours = 2131826796;
    public static final int num_hours_with_suffix = 2131826797;
    public static final int num_minute = 2131826798;
    public static final int num_minute_with_suffix = 2131826799;
    public static final int num_minutes = 2131826800;
    /**
     * num_minutes_short sorts before num_minutes_with_suffix because 's' comes before 'w'. So the
     * short form's number, 2131826801, sits between num_minutes and num_minutes_with_suffix.
     */
    public static final int num_minutes_short = 2131826801;
    public static final int num_minutes_with_suffix = 2131826802;
    public static final int num_month = 2131826803;
    public static final int num_month_with_suffix = 2131826804;
    public static final int num_months = 2131826805;
    public static final int num_months_with_suffix = 2131826806;
    public static final int num_people = 2131826807;
    public static final int num_second = 2131826808;
    public static final int num_seconds = 2131826809;
    public static final int num_year = 2131826810;
    public static final int num_year_with_suffix = 2131826811;
    public static final int num_years = 2131826812;
    public static final int num_years_with_suffix = 2131826813;
    /**
     * These are ordered by name text, not by the number in the name. number_10 (2131826815) comes
     * before number_1314 (2131826816), and number_30 (2131826818) comes after number_188. The
     * value order does not follow the numeric order of the suffixes.
     */
    public static final int number_1 = 2131826814;
    public static final int number_10 = 2131826815;
    public static final int number_1314 = 2131826816;
    public static final int number_188 = 2131826817;
    public static final int number_30 = 2131826818;
    public static final int number_520 = 2131826819;
    public static final int number_66 = 2131826820;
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
     * A single value is skipped. ok_for_logout is 2131826829 and on_popular is 2131826831.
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
    /**
     * origin_photo precedes original because an underscore sorts before 'a'. It takes 2131826879,
     * one below original at 2131826880.
     */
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
    /**
     * over_duration_multi_clipping_tips_exp is 2131826889 and paid_question_entry is 2131826891,
     * so 2131826890 is unnamed here.
     */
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
    /**
     * path_ follows password_ because "pat" sorts after "pas". Its value, 2131826903, continues
     * directly from password_toggle_content_description at 2131826902.
     */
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
     * This is the widest gap in the class. people_you_may_interest is 2131826914 and
     * person_to_seeking_explain is 2131826938, so the 23 values from 2131826915 to 2131826937 have
     * no name here.
     */
    public static final int person_to_seeking_explain = 2131826938;
    public static final int personality_push_management = 2131826939;
    public static final int phone_empty_prompt = 2131826940;
    public static final int phone_hint = 2131826941;
    public static final int phone_number = 2131826942;
    public static final int phone_one_key_bind_change_phone_text = 2131826943;
    public static final int phone_one_key_bind_failure = 2131826944;
    public static final int phone_one_key_bind_failure_text = 2131826945;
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
    /**
     * photo, at 2131826959, sorts ahead of every photo_ name, and photograph and photos sort after
     * them. Those two take 2131827020 and 2131827022.
     */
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
     * Two values are skipped. photo_detail_view_rank is 2131826984 and photo_download_title is
     * 2131826987.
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
     * Eight values are skipped. photos is 2131827022 and picture_share_friends is 2131827031.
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
     * Four values are skipped. play_next_after_second is 2131827038 and player_config_info is
     * 2131827043.
     */
    public static final int player_config_info = 2131827043;
    public static final int plc_downloading = 2131827044;
    public static final int plc_open_app = 2131827045;
    public static final int plc_pause_download = 2131827046;
    /**
     * plc_pause_download is 2131827046 and please_choose_recharge_amount is 2131827048, so
     * 2131827047 is unnamed here.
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
     * poi_more_nearby_works is 2131827062 and poi_recommend_nearby_pois is 2131827064, so one
     * value is skipped.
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
    public static final int post_error_account = 2131827079;
    public static final int post_error_deleted = 2131827080;
    public static final int post_error_file_too_large = 2131827081;
    public static final int post_error_maximum_limit = 2131827082;
    public static final int post_error_need_activate = 2131827083;
    public static final int post_error_need_unblock = 2131827084;
    public static final int post_error_no_space = 2131827085;
    public static final int post_error_violated_standards = 2131827086;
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
    /**
     * posts follows every post_ name because an underscore sorts before 's'. It takes 2131827102.
     */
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
    /**
     * This is the highest value in the class, 2131827112. The 451 names here span 484 numbers from
     * 2131826629 upward, and the difference is the unnamed gaps. The top value leaves 15656535 of
     * headroom below Integer.MAX_VALUE, 2147483647, so any int arithmetic on these ids stays
     * within that margin before it overflows.
     */
    public static final int prettify_ruddy_item_text = 2131827112;
/*
String resource ids for text from the prettify, privacy, profile, publish, push, qrcode,
recharge, recommend and record areas, among others.
*/
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that reads it
     * when that class is compiled. After changing a number, rebuild every class that uses it, or
     * that class keeps the old value. Names run in ASCII order, with underscore sorting before
     * lowercase letters. Each value is larger than the one above it, so no two names share an id,
     * and a duplicate would show up as a value that fails to rise.
     */
    public static final int prettify_stereoscopic_item_text = 2131827113;
    public static final int prettify_unsupported = 2131827114;
    public static final int prevent_addiction_title = 2131827115;
    public static final int prevent_from_losing_videos_message = 2131827116;
    public static final int prevent_from_losing_videos_title = 2131827117;
    /**
     * The values are not contiguous: preview is 2131827118 and the next name holds 2131827121.
     * Never derive an id from a neighbour by adding 1; reference each constant by its name.
     */
    public static final int preview = 2131827118;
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
    public static final int privacy_setting = 2131827142;
    public static final int privacy_terms_and_policy = 2131827143;
    public static final int privacy_terms_and_policy_content_oem = 2131827144;
    public static final int privacy_terms_and_policy_notice = 2131827145;
    public static final int privacy_terms_and_policy_title = 2131827146;
    public static final int private_location_double_check_prompt = 2131827147;
    public static final int private_location_prompt = 2131827148;
    public static final int private_policy = 2131827149;
    public static final int private_post = 2131827150;
    public static final int private_setting_comment_title = 2131827151;
    public static final int private_user = 2131827152;
    public static final int private_user_double_check_prompt = 2131827153;
    public static final int private_user_prompt = 2131827154;
    public static final int privatefeed_post_share_title = 2131827155;
    public static final int pro_saved_to_portfolio = 2131827156;
    public static final int process_safe_area_hint_cover = 2131827157;
    public static final int processing = 2131827158;
    public static final int processing_and_wait = 2131827159;
    public static final int product_no = 2131827160;
    public static final int profile = 2131827161;
    public static final int profile_add_address_hint = 2131827162;
    public static final int profile_add_age_address = 2131827163;
    public static final int profile_add_age_hint = 2131827164;
    public static final int profile_add_gender_address_hint = 2131827165;
    public static final int profile_add_gender_age_hint = 2131827166;
    public static final int profile_add_gender_hint = 2131827167;
    public static final int profile_address_title = 2131827168;
    public static final int profile_adolescent_function_disable_tip = 2131827169;
    /**
     * Age visibility has its own everyone, friends and self trio at 2131827171 to 2131827173. The
     * general trio sits at 2131827326 to 2131827328. A label lookup must use the trio that matches
     * the setting it labels, since the two never share values.
     */
    public static final int profile_age_visible_range_everyone = 2131827171;
    public static final int profile_age_visible_range_friends = 2131827172;
    public static final int profile_age_visible_range_self = 2131827173;
    public static final int profile_alert_missu_success_notify_toast = 2131827174;
    public static final int profile_article = 2131827176;
    public static final int profile_auto_input_contact_name = 2131827177;
    public static final int profile_auto_input_qq_name = 2131827178;
    public static final int profile_auto_input_third_name = 2131827179;
    public static final int profile_avatar_ok = 2131827180;
    public static final int profile_avatar_size_message = 2131827181;
    public static final int profile_avatar_title = 2131827182;
    public static final int profile_avatar_upload_success = 2131827183;
    public static final int profile_avatar_uploading = 2131827184;
    public static final int profile_birthday = 2131827185;
    public static final int profile_birthday_title = 2131827186;
    public static final int profile_birthday_wish = 2131827187;
    public static final int profile_business_map_load_failed = 2131827188;
    public static final int profile_business_map_loading = 2131827189;
    public static final int profile_check_contact = 2131827191;
    public static final int profile_collect = 2131827192;
    public static final int profile_collect_access_bubble = 2131827193;
    public static final int profile_collect_delete_invalid_tip = 2131827194;
    public static final int profile_collect_empty_tips = 2131827195;
    public static final int profile_collect_empty_title = 2131827196;
    public static final int profile_collect_post_close_tips = 2131827197;
    public static final int profile_collect_post_end_tips = 2131827198;
    public static final int profile_collect_post_public_tips = 2131827199;
    public static final int profile_collect_tab_tips = 2131827200;
    public static final int profile_collect_title = 2131827201;
    public static final int profile_comment_long_click_hint = 2131827202;
    public static final int profile_coupon_default_period = 2131827203;
    public static final int profile_cover_rotate_cancel = 2131827204;
    public static final int profile_creator_center_tips = 2131827205;
    public static final int profile_data_assistant_tip = 2131827206;
    public static final int profile_default_location = 2131827207;
    public static final int profile_draft_count_tips = 2131827208;
    public static final int profile_draft_title = 2131827209;
    public static final int profile_edit_me_settings = 2131827210;
    /**
     * This name and the next differ only by a trailing s but hold different ids, 2131827211 and
     * 2131827212. Using the wrong one still compiles, so a mix-up is only seen in the text shown.
     */
    public static final int profile_edit_name_time = 2131827211;
    public static final int profile_edit_name_times = 2131827212;
    public static final int profile_edit_summary = 2131827213;
    /**
     * profile_edit_summary is 2131827213 and this is 2131827216, a step of 3. Counting from a
     * neighbour gives a wrong id here too.
     */
    public static final int profile_feed_invalid = 2131827216;
    public static final int profile_follow_guide_tip = 2131827217;
    public static final int profile_friend_follow_count = 2131827219;
    public static final int profile_friend_follow_prefix = 2131827220;
    /**
     * The female and male suffixes are separate ids one apart, 2131827221 and 2131827222. Code
     * that picks one by gender needs both kept. Nothing in the values ties a gender to odd or even
     * numbers.
     */
    public static final int profile_friend_follow_suffix_female = 2131827221;
    public static final int profile_friend_follow_suffix_male = 2131827222;
    public static final int profile_friends_follow_prefix = 2131827223;
    public static final int profile_full_screen = 2131827224;
    public static final int profile_gender_age_address_hint = 2131827225;
    public static final int profile_go_gossips = 2131827226;
    public static final int profile_go_moment_square = 2131827227;
    public static final int profile_gossip_remind = 2131827228;
    /**
     * The her and his forms of the same text are distinct constants. The same pairing recurs in
     * the groupchat, share picture, unfollow and gossip tips names. Removing one side of a pair
     * leaves the caller's other branch without an id.
     */
    public static final int profile_gossip_remind_her = 2131827229;
    public static final int profile_gossip_remind_his = 2131827230;
    public static final int profile_gossip_setting_new_title = 2131827231;
    public static final int profile_gossip_setting_title = 2131827232;
    public static final int profile_groupchat_count_postfix = 2131827233;
    public static final int profile_groupchat_her = 2131827234;
    public static final int profile_groupchat_his = 2131827235;
    public static final int profile_groupchat_management = 2131827236;
    public static final int profile_groupchat_more = 2131827237;
    public static final int profile_groupchat_nogroup = 2131827238;
    /**
     * profile_he_hide_follow_and_fans (2131827239) and profile_she_hide_follow_and_fans
     * (2131827305) sort far apart. Keeping the order by name splits this pair across the list, so
     * look for both when changing one.
     */
    public static final int profile_he_hide_follow_and_fans = 2131827239;
    public static final int profile_justWatched = 2131827241;
    public static final int profile_like_delete_invalid_tip = 2131827242;
    public static final int profile_like_list_live_tag_text = 2131827243;
    public static final int profile_likes_title = 2131827245;
    public static final int profile_live_end = 2131827246;
    public static final int profile_location = 2131827247;
    public static final int profile_map_destination_loading = 2131827248;
    public static final int profile_missu_success_notify_toast = 2131827249;
    public static final int profile_moment = 2131827250;
    public static final int profile_moment_comment_deleted = 2131827251;
    public static final int profile_moment_create = 2131827252;
    public static final int profile_moment_delete = 2131827253;
    public static final int profile_moment_delete_comment = 2131827254;
    public static final int profile_moment_delete_confirm = 2131827255;
    public static final int profile_moment_deleted = 2131827256;
    public static final int profile_moment_empty_in_tag = 2131827257;
    public static final int profile_moment_empty_other = 2131827258;
    public static final int profile_moment_expand_to_see = 2131827259;
    public static final int profile_moment_friend_last_position = 2131827260;
    public static final int profile_moment_head_tip = 2131827261;
    public static final int profile_moment_invalid_func = 2131827262;
    public static final int profile_moment_new = 2131827263;
    public static final int profile_moment_nomore_other = 2131827264;
    /**
     * profile_moment_num and profile_moment_praises are adjacent single ids. Neither is a range,
     * so a count shown with them comes from elsewhere, not from offsetting the id.
     */
    public static final int profile_moment_num = 2131827265;
    public static final int profile_moment_praises = 2131827266;
    public static final int profile_moment_publish_fail = 2131827267;
    public static final int profile_moment_publish_success = 2131827268;
    public static final int profile_moment_publishing = 2131827269;
    public static final int profile_moment_publishing_wait = 2131827270;
    public static final int profile_moment_reply_to = 2131827271;
    public static final int profile_moment_story_num_limit = 2131827272;
    public static final int profile_moment_text_collapse = 2131827273;
    public static final int profile_moment_text_expand = 2131827274;
    public static final int profile_more_set_alias_name = 2131827275;
    public static final int profile_music_cell_video_count = 2131827276;
    public static final int profile_music_play_from_hot = 2131827277;
    public static final int profile_music_play_from_start = 2131827278;
    public static final int profile_music_play_start = 2131827279;
    public static final int profile_music_single_tab = 2131827280;
    public static final int profile_music_tab = 2131827281;
    public static final int profile_mutual_follow_go_to_set = 2131827282;
    public static final int profile_mutual_following_setting_tips = 2131827283;
    public static final int profile_my_default_description = 2131827284;
    public static final int profile_no_collect_tips = 2131827285;
    public static final int profile_no_collect_tips_more = 2131827286;
    public static final int profile_no_more_moment = 2131827287;
    public static final int profile_no_morephoto = 2131827288;
    public static final int profile_please_edit_nick_name = 2131827289;
    public static final int profile_post_entrance_title_post = 2131827290;
    public static final int profile_post_entrance_title_record = 2131827291;
    public static final int profile_post_entrance_title_work = 2131827292;
    public static final int profile_private_user = 2131827293;
    public static final int profile_pymk_swipe_more = 2131827294;
    public static final int profile_pymk_view_more = 2131827295;
    public static final int profile_same_follow_count = 2131827296;
    public static final int profile_same_follow_prefix = 2131827297;
    public static final int profile_setting_avatar = 2131827298;
    public static final int profile_share_pic_kwaiid = 2131827299;
    public static final int profile_share_pic_userid = 2131827300;
    public static final int profile_share_picture_add = 2131827301;
    public static final int profile_share_picture_her_profile = 2131827302;
    public static final int profile_share_picture_his_profile = 2131827303;
    public static final int profile_share_picture_more = 2131827304;
    public static final int profile_she_hide_follow_and_fans = 2131827305;
    public static final int profile_story_other_visible_hint = 2131827307;
    public static final int profile_summary_more_than_max_count_tip = 2131827308;
    public static final int profile_summary_tag_title = 2131827309;
    public static final int profile_ta = 2131827310;
    public static final int profile_title_contact_friend = 2131827315;
    public static final int profile_title_qq_friend = 2131827316;
    public static final int profile_unfollow_her_tips_title = 2131827318;
    public static final int profile_unfollow_his_tips_title = 2131827319;
    public static final int profile_user_default_description = 2131827320;
    public static final int profile_user_gossip_tips_allow = 2131827321;
    public static final int profile_user_gossip_tips_her = 2131827322;
    public static final int profile_user_gossip_tips_his = 2131827323;
    public static final int profile_user_info_completion = 2131827324;
    public static final int profile_user_text_expand = 2131827325;
    public static final int profile_visible_range_everyone = 2131827326;
    public static final int profile_visible_range_friends = 2131827327;
    public static final int profile_visible_range_self = 2131827328;
    public static final int profile_won_like = 2131827329;
    public static final int profile_your_moment_likers = 2131827330;
    public static final int promote_for_me_entrance = 2131827335;
    public static final int promote_for_others_entrance = 2131827336;
    public static final int promote_your_live = 2131827337;
    public static final int promotion_task = 2131827338;
    public static final int prompt = 2131827339;
    public static final int prompt_follow_by_watching_live = 2131827340;
    public static final int protector_dialog_message = 2131827341;
    public static final int protector_dialog_repair = 2131827342;
    public static final int protector_loading = 2131827343;
    public static final int protocol = 2131827344;
    public static final int public_follow_list_i_know = 2131827345;
    public static final int public_follow_list_open = 2131827346;
    public static final int public_follow_list_open_tip = 2131827347;
    public static final int public_follow_list_setting_tip = 2131827348;
    public static final int public_group_agree_tip = 2131827349;
    public static final int public_group_share_name = 2131827350;
    public static final int public_live_to_see = 2131827351;
    public static final int public_photo_to_see = 2131827352;
    public static final int publicfeed_post_share_title = 2131827353;
    public static final int publish = 2131827354;
    public static final int publish_a_new_video = 2131827355;
    public static final int publish_deny_download_prompt = 2131827361;
    public static final int publish_deny_download_title = 2131827362;
    public static final int publish_description_default = 2131827363;
    /**
     * One of the largest steps among the publish names: 2131827363 to 2131827385 is 22. Code that
     * indexes into a block by offset would land on an id not declared in this class.
     */
    public static final int publish_edit_topic_hint = 2131827385;
    public static final int publish_not_match_topic_recommend_tips = 2131827394;
    public static final int publish_not_match_topic_tips = 2131827395;
    public static final int publish_over_at_limit = 2131827396;
    /**
     * The v2 name holds its own value, one above the plain name. Switching a caller from one text
     * to the other means changing which constant it references, not adjusting a number.
     */
    public static final int publish_over_at_limit_v2 = 2131827397;
    public static final int publish_photo_visibility_public = 2131827399;
    public static final int publish_photo_visibility_story = 2131827400;
    public static final int publish_reedit_atlas_assets_missing = 2131827403;
    public static final int publish_reedit_atlas_tips = 2131827404;
    public static final int publish_reedit_atlas_tips_confirm = 2131827405;
    /**
     * Another wide step: publish_reedit_atlas_tips_confirm is 2131827405 and this is 2131827425, a
     * gap of 20.
     */
    public static final int push_example = 2131827425;
    public static final int push_guide_button_go_open = 2131827426;
    public static final int push_guide_button_ignore = 2131827427;
    public static final int push_guide_dialog_comment_message = 2131827428;
    public static final int push_guide_dialog_comment_title = 2131827429;
    public static final int push_guide_dialog_favorite_message = 2131827430;
    public static final int push_guide_dialog_favorite_open_message = 2131827431;
    public static final int push_guide_dialog_favorite_title = 2131827432;
    public static final int push_guide_dialog_follow_message = 2131827433;
    public static final int push_guide_dialog_follow_title = 2131827434;
    /**
     * The poke dialogs come as her and him pairs, each with a message and a title. That makes four
     * ids in a row, 2131827435 to 2131827438, with her before him because of name order.
     */
    public static final int push_guide_dialog_poke_her_message = 2131827435;
    public static final int push_guide_dialog_poke_her_title = 2131827436;
    public static final int push_guide_dialog_poke_him_message = 2131827437;
    public static final int push_guide_dialog_poke_him_title = 2131827438;
    public static final int push_guide_dialog_publish_message = 2131827439;
    public static final int push_guide_dialog_publish_title = 2131827440;
    public static final int push_live_kickout = 2131827441;
    public static final int push_live_set_admin = 2131827442;
    public static final int push_notifications = 2131827443;
    public static final int push_play = 2131827444;
    public static final int push_setting = 2131827445;
    public static final int push_silence = 2131827446;
    public static final int push_silence_close = 2131827447;
    public static final int push_silence_description = 2131827448;
    public static final int push_silence_end_time = 2131827449;
    public static final int push_silence_open = 2131827450;
    public static final int push_silence_start_time = 2131827451;
    public static final int put_face_to_recognize = 2131827452;
    public static final int pymi_guide_text = 2131827453;
    public static final int pymk_contact_bind_phone_tips = 2131827454;
    public static final int pymk_dialog_net_error = 2131827455;
    public static final int pymk_label_view_interested = 2131827456;
    public static final int pymk_start_scroll_tips = 2131827457;
    public static final int qq = 2131827458;
    public static final int qq_friends = 2131827459;
    public static final int qrcode_id_label = 2131827460;
    public static final int qrcode_label = 2131827461;
    public static final int qrcode_loading = 2131827462;
    public static final int qrcode_not_found = 2131827463;
    public static final int qrcode_relogin = 2131827464;
    public static final int qrcode_saved_to_local = 2131827465;
    public static final int qrcode_saved_to_local_fail = 2131827466;
    public static final int qrcode_scan_album = 2131827467;
    public static final int qrcode_scan_tips = 2131827468;
    public static final int qrcode_touch_to_continue = 2131827469;
    public static final int qrcode_unrecongnized = 2131827470;
    public static final int qrcode_web_login_cancel = 2131827471;
    public static final int qrcode_web_login_ok = 2131827472;
    public static final int qrcode_web_login_title = 2131827473;
    public static final int quadruple_screen = 2131827474;
    public static final int quality_switch_cancel_text = 2131827475;
    public static final int quality_switch_pay_course_title = 2131827476;
    public static final int quality_switch_standard_mode = 2131827477;
    public static final int quick_entrance_label = 2131827479;
    public static final int quick_slimming_item_name = 2131827481;
    public static final int quit = 2131827482;
    public static final int quit_screencast = 2131827483;
    public static final int qzone = 2131827484;
    public static final int raise_red_packet = 2131827485;
    public static final int raise_red_packet_confirm = 2131827486;
    public static final int raise_red_packet_only = 2131827487;
    public static final int raise_red_packet_to_amount = 2131827488;
    public static final int rank_list_no_more = 2131827489;
    public static final int rank_list_share = 2131827490;
    public static final int rate_success = 2131827491;
    public static final int rating_me = 2131827492;
    public static final int re_edit = 2131827493;
    public static final int re_select_style = 2131827494;
    public static final int reach_last_feed_detail = 2131827495;
    public static final int reach_maxlength = 2131827496;
    public static final int read_all = 2131827497;
    public static final int read_phone_state_permission_guidance_message = 2131827498;
    public static final int reason_disabled_speed_by_magic = 2131827499;
    public static final int reason_front_flash_disabled = 2131827500;
    public static final int reason_music_disabled_by_magic = 2131827501;
    public static final int reason_prettify_disabled_by_magic = 2131827502;
    public static final int receive_arrow_red_packet_tip = 2131827503;
    public static final int receive_coupon_and_buy = 2131827504;
    public static final int receive_coupon_failed = 2131827505;
    public static final int receive_coupon_red_packet_tip = 2131827506;
    public static final int receive_message = 2131827507;
    public static final int receive_pocket_success = 2131827508;
    public static final int receive_red_packet_tip = 2131827509;
    public static final int received_gifts = 2131827510;
    public static final int received_pocket = 2131827511;
    public static final int received_yellow_diamonds = 2131827512;
    public static final int recent_visit = 2131827514;
    public static final int recently_lived = 2131827515;
    public static final int recharge = 2131827516;
    public static final int recharge_alipay_provider = 2131827517;
    public static final int recharge_channel_recommend = 2131827518;
    public static final int recharge_first_time = 2131827519;
    public static final int recharge_first_time_long = 2131827520;
    public static final int recharge_first_time_success_notice = 2131827521;
    public static final int recharge_item = 2131827522;
    public static final int recharge_kwai_coin = 2131827523;
    public static final int recharge_kwai_coin_cancel = 2131827524;
    public static final int recharge_kwai_coin_failure = 2131827525;
    public static final int recharge_kwai_coin_failure_hint = 2131827526;
    public static final int recharge_kwai_coin_success_desc = 2131827527;
    public static final int recharge_kwai_coin_success_title = 2131827528;
    public static final int recharge_max_value = 2131827529;
    public static final int recharge_money_not_enough = 2131827530;
    public static final int recharge_more_provider = 2131827531;
    public static final int recharge_now = 2131827532;
    public static final int recharge_wechat_provider = 2131827533;
    public static final int reco_text_follow_comment = 2131827534;
    public static final int reco_text_follow_watching = 2131827535;
    public static final int reco_text_friend_comment = 2131827536;
    public static final int reco_text_friend_liked = 2131827537;
    public static final int reco_text_friend_watching = 2131827538;
    public static final int reco_text_multifollow_liked = 2131827539;
    public static final int reco_text_multifriends_liked = 2131827540;
    public static final int reco_text_multifriends_s2 = 2131827541;
    public static final int recognize_succeed = 2131827542;
    public static final int recognizing = 2131827543;
    public static final int recognizing_exclusive_kmoji = 2131827544;
    public static final int recommend_channels = 2131827545;
    public static final int recommend_checked = 2131827546;
    public static final int recommend_for_you = 2131827547;
    public static final int recommend_music_for_edit = 2131827548;
    public static final int recommend_photos_to_friends = 2131827549;
    public static final int recommend_refresh_now = 2131827550;
    public static final int recommend_user = 2131827551;
    public static final int recommend_user_add_user = 2131827552;
    public static final int recommend_user_already_followed = 2131827553;
    public static final int recommend_user_cancel = 2131827554;
    public static final int recommend_user_delete = 2131827555;
    public static final int recommend_user_delete_confirm_msg = 2131827556;
    public static final int recommend_user_delete_list = 2131827557;
    public static final int recommend_user_first_select_hint = 2131827558;
    public static final int recommend_user_follow_all = 2131827559;
    public static final int recommend_user_hint = 2131827560;
    public static final int recommend_user_hint_new = 2131827561;
    public static final int recommend_user_limit_reach = 2131827562;
    public static final int recommend_user_limit_tips = 2131827563;
    public static final int recommend_user_modify_name = 2131827564;
    public static final int recommend_user_rightbaritem = 2131827565;
    public static final int recommend_user_rightbaritem_done = 2131827566;
    public static final int recommend_user_save = 2131827567;
    public static final int recommend_user_share_count = 2131827568;
    public static final int recommend_user_share_form_friend = 2131827569;
    public static final int recommend_user_share_from = 2131827570;
    public static final int recommend_user_share_list = 2131827571;
    public static final int recommend_user_share_list_name = 2131827572;
    /**
     * recommend_users differs from recommend_user only by a trailing s and holds a different id,
     * 2131827573 against 2131827551. The two are not interchangeable.
     */
    public static final int recommend_users = 2131827573;
    /**
     * The users and user forms of rightbaritem and rightbaritem_done are also separate ids,
     * 2131827565 and 2131827566 against 2131827574 and 2131827575.
     */
    public static final int recommend_users_rightbaritem = 2131827574;
    public static final int recommend_users_rightbaritem_done = 2131827575;
    public static final int recommend_v2_currently_playing = 2131827576;
    public static final int recommend_v2_manual_update = 2131827577;
    /**
     * recommended_user_title sorts after the recommend_v2 names because underscore comes before e
     * in ASCII. Its value, 2131827578, rises with that order.
     */
    public static final int recommended_user_title = 2131827578;
    public static final int recommendphoto_profile = 2131827579;
    public static final int record_change_music = 2131827580;
    public static final int record_close_count_down_tip = 2131827581;
    public static final int record_error_title = 2131827582;
    public static final int record_exit = 2131827583;
    public static final int record_exit_musicmode = 2131827584;
    public static final int record_lip = 2131827585;
    public static final int record_lyrics = 2131827586;
    public static final int record_milestone_add = 2131827587;
    public static final int record_milestone_update = 2131827588;
    public static final int record_music_repick_delete = 2131827589;
    public static final int record_pointstop = 2131827590;
    public static final int record_restart = 2131827591;
    public static final int record_smart_network_error = 2131827592;
    public static final int record_smart_shoot = 2131827593;
    public static final int record_smart_shoot_disabled_by_magic = 2131827594;
    public static final int record_smart_shoot_exit = 2131827595;
    public static final int record_smart_shoot_guide_tip = 2131827596;
    public static final int record_smart_shoot_identify_fail_tip = 2131827597;
    public static final int record_smart_shoot_identifying_tip = 2131827598;
    public static final int record_smart_shoot_recognized_tip = 2131827599;
    public static final int record_smart_shoot_recommend_error = 2131827600;
    /**
     * This is the last and largest value here. An int tops out at 2147483647, which leaves
     * 15656046 of headroom above 2131827601. Every id is positive, but the sum of any two of them
     * overflows int. A name added after this one in order needs a value above 2131827601 to keep
     * the values rising.
     */
    public static final int record_smart_shoot_refresh = 2131827601;
/**
 * String resource identifiers.
 */
    /**
     * Every member is a public static final int set from a literal, so each is a compile-time
     * constant and javac copies the number into every class that reads it. A changed value here
     * does not reach an already compiled caller until that caller is rebuilt as well.
     */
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
     * This id and the next one, 2131828534 and 2131828535, differ in name only by the trailing s.
     * Nothing in this class ties the two together, so the choice between them rests with the
     * caller.
     */
    public static final int story_n_detail_comment_text = 2131828534;
    public static final int story_n_detail_comment_texts = 2131828535;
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
    public static final int story_profile_empty_tip_first_part = 2131828548;
    public static final int story_profile_empty_tip_second_part = 2131828549;
    public static final int story_profile_my_moment_text = 2131828550;
    public static final int story_publish_expired_hints = 2131828551;
    public static final int story_publish_success_24_hours = 2131828552;
    /**
     * This id (2131828553) and the one above it (2131828552) are separate entries whose names
     * differ in spelling as well as in the _text suffix. A lookup by one spelling never returns
     * the other.
     */
    public static final int story_publish_sucess_24_hours_text = 2131828553;
    public static final int story_reach_video_duration_limit = 2131828554;
    public static final int story_reload = 2131828555;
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
     * These two names begin with stoty_, not story_. A search or filter on the story_ prefix
     * misses them, and their values come right after story_you_may_like at 2131828578.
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
    public static final int switch_cam = 2131828608;
    public static final int switch_camera = 2131828609;
    public static final int switch_city = 2131828610;
    public static final int switch_current_user = 2131828611;
    /**
     * The six values 2131828612 to 2131828617, between switch_current_user and this entry, belong
     * to no constant in this class. The ids are therefore not contiguous, and one id cannot be
     * reached from its neighbour by adding 1.
     */
    public static final int switch_glass_no_bond_device = 2131828618;
    public static final int switch_logout_all = 2131828619;
    public static final int switch_quality_entrance_guide = 2131828621;
    public static final int switch_raw_audio_forbid = 2131828622;
    public static final int switch_setting_view_title = 2131828623;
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
     * The seven values 2131828691 to 2131828697, between tag_related_tags_title and this entry,
     * have no constant in this class. A further gap of three values follows before
     * tag_share_magic_title at 2131828702.
     */
    public static final int tag_search_placeholder = 2131828698;
    public static final int tag_share_magic_title = 2131828702;
    public static final int tag_share_music_title = 2131828703;
    public static final int tag_share_tag_title = 2131828704;
    public static final int tag_similar = 2131828705;
    public static final int tag_sponsers_title = 2131828706;
    public static final int tag_unfollowed = 2131828708;
    public static final int tag_video_number = 2131828709;
    public static final int tag_weekly_sponsors = 2131828710;
    public static final int tagpage_phase = 2131828711;
    public static final int take_hd_picture_tips = 2131828712;
    public static final int take_photo = 2131828713;
    public static final int tap_to_enter_live = 2131828714;
    public static final int tap_to_next_page_button_text = 2131828715;
    public static final int tap_to_set_remark_name = 2131828716;
    public static final int template = 2131828719;
    public static final int tencent_app_store = 2131828720;
    public static final int tencent_clear_cache = 2131828721;
    public static final int tencent_king_card_download_free = 2131828722;
    public static final int tencent_login_button = 2131828723;
    public static final int tencent_weibo = 2131828724;
    public static final int text = 2131828727;
    public static final int thank_you_for_course_score = 2131828728;
    public static final int thanks_by_private_message = 2131828729;
    /**
     * The thanos_big_marquee_default_input ids follow string order, not numeric order. input1 is
     * 2131828730, input10 is 2131828731, input11 is 2131828732, input2 is 2131828733, and so on up
     * to input9 at 2131828740. A caller that steps from input1 by n - 1 gets input10 for n = 2,
     * not input2.
     */
    public static final int thanos_big_marquee_default_input1 = 2131828730;
    public static final int thanos_big_marquee_default_input10 = 2131828731;
    public static final int thanos_big_marquee_default_input11 = 2131828732;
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
    /**
     * Here the plural name has the lower id, with replies at 2131828753 and reply at 2131828754,
     * because "replies" sorts first. In story_n_user_views_text and story_n_user_views_texts the
     * singular comes first instead. Neither order can be assumed.
     */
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
     * No constant here holds 2131828812, the value between time_month and this entry. Ids in the
     * time_ group therefore cannot be computed from one another by offset.
     */
    public static final int time_second_with_placeholder = 2131828813;
    public static final int time_year = 2131828814;
    public static final int tip = 2131828815;
    public static final int tips = 2131828816;
    public static final int tips_title = 2131828817;
    public static final int title_action_cancel = 2131828818;
    public static final int title_action_select = 2131828819;
    public static final int to_explain = 2131828821;
    public static final int to_main_page = 2131828822;
    public static final int to_private_photo = 2131828823;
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
    public static final int tube_top_50 = 2131828957;
    public static final int tube_topic_str = 2131828958;
    public static final int tube_unsubscribe_success = 2131828959;
    public static final int tuhao_offline = 2131828960;
    /**
     * This is the largest value in the class, 2131828961, which is 15654686 below
     * Integer.MAX_VALUE (2147483647). Adding an offset of that size or more to any id here wraps
     * to a negative int.
     */
    public static final int tuhao_offline_open_tips = 2131828961;

  static {
    error_parameter_invalid = 2131822216;
  }
}
