package com.velbeno.gifmaker;

public final class R {

    public static final class string {
        public static final int abandon_group_data_modification=0x7f110002;
        public static final int about_title=0x7f110028;
        public static final int about_us_copyright=0x7f110029;
        public static final int about_us_detail=0x7f11002a;
        public static final int about_us_privacy_policy=0x7f11002b;
        public static final int accept=0x7f11002c;
        public static final int accept_and_continue=0x7f11002d;
        public static final int accessibility_login_email=0x7f11002e;
        public static final int accessibility_login_phone=0x7f11002f;
        public static final int accessibility_login_qq=0x7f110030;
        public static final int accessibility_login_show_password=0x7f110031;
        public static final int accessibility_login_wechat=0x7f110032;
        public static final int accessibility_login_weibo=0x7f110033;
        public static final int accessibility_menu=0x7f110034;
        public static final int accessibility_moment_cancel_like=0x7f110035;
        public static final int accessibility_moment_like=0x7f110036;
        public static final int accessibility_moment_photo=0x7f110037;
        public static final int accessibility_music_collect=0x7f110038;
        public static final int accessibility_music_collect_selected=0x7f110039;
        public static final int accessibility_music_pause=0x7f11003a;
        public static final int accessibility_music_play=0x7f11003b;
        public static final int accessibility_user_post_format=0x7f11003c;
        public static final int account_already_login=0x7f11003d;
        public static final int account_and_security_title=0x7f11003f;
        public static final int account_appeal=0x7f110040;
        public static final int account_appeal_2=0x7f110041;
        public static final int account_canceled=0x7f110042;
        public static final int account_canceled_to_mainpage=0x7f110043;
        public static final int account_exception_title=0x7f110044;
        public static final int account_is_stolen_please_bind_phone=0x7f110045;
        public static final int account_is_stolen_please_change_password=0x7f110046;
        public static final int account_protected=0x7f110049;
        public static final int account_ptotect_need_bindphone=0x7f11004a;
        public static final int account_security=0x7f11004c;
        public static final int account_security_open_alert=0x7f11004d;
        public static final int account_security_open_description=0x7f11004e;
        public static final int account_title=0x7f11004f;
        public static final int account_unprotected=0x7f110050;
        public static final int account_unregister_tips=0x7f110051;
        public static final int account_verify_phone_message=0x7f110053;
        public static final int acquaintance_find_more_friends=0x7f110056;
        public static final int acquaintance_title=0x7f110057;
        public static final int acquaintance_trace_friends_detail=0x7f110058;
        public static final int actionbar_title_select_lyrics=0x7f110059;
        public static final int actionbar_title_select_music_style=0x7f11005a;
        public static final int activity_disabled_for_system_version=0x7f11005b;
        public static final int activity_is_so_hot_and_no_more_content=0x7f11005c;
        public static final int activity_not_found_error=0x7f11005d;
        public static final int activity_tag_tip=0x7f11005e;
        public static final int ad_actionbar_open_installed_app=0x7f11005f;
        public static final int ad_already_downloaded=0x7f110060;
        public static final int ad_app_description=0x7f110061;
        public static final int ad_app_description_title=0x7f110062;
        public static final int ad_app_download_num=0x7f110063;
        public static final int ad_app_download_num_hundred_billion=0x7f110064;
        public static final int ad_app_download_num_ten_thousand=0x7f110065;
        public static final int ad_app_funcion_not_support=0x7f110066;
        public static final int ad_app_tip_yes=0x7f110067;
        public static final int ad_app_update_time=0x7f110068;
        public static final int ad_app_version=0x7f110069;
        public static final int ad_collection_input_name=0x7f11006a;
        public static final int ad_collection_input_number=0x7f11006b;
        public static final int ad_collection_submit_success=0x7f11006c;
        public static final int ad_collection_wrong_number_indicator=0x7f11006d;
        public static final int ad_conversion_task_activate_failed_toast=0x7f11006e;
        public static final int ad_download_center_close=0x7f11006f;
        public static final int ad_download_center_continue=0x7f110070;
        public static final int ad_download_center_delete=0x7f110071;
        public static final int ad_download_center_download_again=0x7f110072;
        public static final int ad_download_center_download_complete=0x7f110073;
        public static final int ad_download_center_downloading=0x7f110074;
        public static final int ad_download_center_downloading_count=0x7f110075;
        public static final int ad_download_center_expand=0x7f110076;
        public static final int ad_download_center_fail=0x7f110077;
        public static final int ad_download_center_install=0x7f110078;
        public static final int ad_download_center_install_all=0x7f110079;
        public static final int ad_download_center_pausing=0x7f11007a;
        public static final int ad_download_center_pending_install_count=0x7f11007b;
        public static final int ad_download_center_title=0x7f11007c;
        public static final int ad_downloading=0x7f11007d;
        public static final int ad_fans_top_delete_tip=0x7f11007e;
        public static final int ad_fans_top_privacy_set_tip=0x7f11007f;
        public static final int ad_kuaixiang_guajian_more_detail=0x7f110080;
        public static final int ad_kuaixiang_guajian_recommend=0x7f110081;
        public static final int ad_makeup=0x7f110082;
        public static final int ad_makeup_hint=0x7f110083;
        public static final int ad_makeup_screen_share=0x7f110084;
        public static final int ad_makeup_screenshot_saved=0x7f110085;
        public static final int ad_nested_web_indicator=0x7f110086;
        public static final int ad_ordered_app_label_tip=0x7f110087;
        public static final int ad_ordered_app_toast=0x7f110088;
        public static final int ad_privacy_about=0x7f110089;
        public static final int ad_privacy_about_app=0x7f11008a;
        public static final int ad_privacy_default_h5_risk_tip=0x7f11008b;
        public static final int ad_res_preload=0x7f11008c;
        public static final int ad_social_forbid_actions_on_photo=0x7f11008d;
        public static final int ad_social_photo_summary_recommend=0x7f11008e;
        public static final int ad_storage_permission_fail=0x7f11008f;
        public static final int ad_storage_permission_fail_message=0x7f110090;
        public static final int ad_storage_permission_not_open=0x7f110091;
        public static final int ad_storage_permission_open=0x7f110092;
        public static final int ad_storage_permission_open_message=0x7f110093;
        public static final int ad_storage_permission_request_message=0x7f110094;
        public static final int ad_storage_permission_retry=0x7f110095;
        public static final int ad_video_award_exit_dialog_title=0x7f110096;
        public static final int ad_you_may_like=0x7f110097;
        public static final int add=0x7f110098;
        public static final int add_black_prompt=0x7f11009d;
        public static final int add_blacklist=0x7f11009e;
        public static final int add_calendar_success_tip=0x7f11009f;
        public static final int add_comment_success=0x7f1100a0;
        public static final int add_friends=0x7f1100a1;
        public static final int add_group_admin=0x7f1100a2;
        public static final int add_group_manager=0x7f1100a3;
        public static final int add_group_photo=0x7f1100a4;
        public static final int add_keyword_to_block=0x7f1100a5;
        public static final int add_new_topic=0x7f1100a6;
        public static final int add_new_user=0x7f1100a7;
        public static final int add_recommendation_title=0x7f1100a8;
        public static final int add_sensitive_word=0x7f1100a9;
        public static final int add_success_tip=0x7f1100aa;
        public static final int add_switch_account=0x7f1100ab;
        public static final int add_to_blacklist_already=0x7f1100ac;
        public static final int add_to_blacklist_successfully=0x7f1100ad;
        public static final int add_transition_duration_too_short=0x7f1100ae;
        public static final int adding_succeed=0x7f1100af;
        public static final int address_book=0x7f1100b0;
        public static final int adjust_tone_reverberation_hint=0x7f1100b1;
        public static final int adjust_volume_hint=0x7f1100b2;
        public static final int admire_kwaicoin=0x7f1100b3;
        public static final int admire_kwaicoin_abnormal=0x7f1100b4;
        public static final int admire_kwaicoin_amount=0x7f1100b5;
        public static final int admire_kwaicoin_photo=0x7f1100b6;
        public static final int admire_kwaicoin_record=0x7f1100b7;
        public static final int admire_kwaicoin_success=0x7f1100b8;
        public static final int advanced_edit=0x7f1100b9;
        public static final int advertisement=0x7f1100ba;
        public static final int affect_ktv_quality_hint=0x7f1100bc;
        public static final int after_s_can_complete_task=0x7f1100be;
        public static final int afternoon=0x7f1100bf;
        public static final int aggregate_pymk=0x7f1100c0;
        public static final int agreed_tip=0x7f1100c3;
        public static final int ai_cut_click_to_retry=0x7f1100c4;
        public static final int ai_cut_device_unsupported=0x7f1100c5;
        public static final int ai_cut_loading_cancel=0x7f1100c6;
        public static final int ai_cut_loading_description_0=0x7f1100c7;
        public static final int ai_cut_loading_description_1=0x7f1100c8;
        public static final int ai_cut_loading_description_2=0x7f1100c9;
        public static final int ai_cut_loading_description_3=0x7f1100ca;
        public static final int ai_cut_loading_retry=0x7f1100cb;
        public static final int ai_cut_manual_edit=0x7f1100cc;
        public static final int ai_cut_music_download_failed=0x7f1100cd;
        public static final int ai_cut_no_network=0x7f1100ce;
        public static final int ai_cut_style_download_failed=0x7f1100cf;
        public static final int ai_cut_style_not_use_preselect=0x7f1100d0;
        public static final int ai_cut_style_original=0x7f1100d1;
        public static final int ai_cut_tag=0x7f1100d2;
        public static final int album_aggregation_tips=0x7f1100d3;
        public static final int album_discard_edit_discard=0x7f1100d4;
        public static final int album_discard_edit_message=0x7f1100d5;
        public static final int album_draft=0x7f1100d6;
        public static final int album_file_not_found=0x7f1100d7;
        public static final int album_list_privacy_hint=0x7f1100d8;
        public static final int album_max_photo_select_count=0x7f1100d9;
        public static final int album_max_select_count=0x7f1100da;
        public static final int album_movie_duration=0x7f1100db;
        public static final int album_no_selected_tip=0x7f1100dc;
        public static final int album_no_space_tip=0x7f1100dd;
        public static final int album_quick_locator_guide_tip=0x7f1100e0;
        public static final int album_quick_locator_today=0x7f1100e1;
        public static final int album_quick_locator_xday=0x7f1100e2;
        public static final int album_quick_locator_xmonth=0x7f1100e3;
        public static final int album_quick_locator_xyear=0x7f1100e4;
        public static final int album_quick_locator_yesterday=0x7f1100e5;
        public static final int album_selected_media_mixed=0x7f1100e7;
        public static final int album_slide_up_text_tips=0x7f1100e8;
        public static final int album_tab_tiltle_all=0x7f1100e9;
        public static final int alert_got_it=0x7f1100ea;
        public static final int alert_info=0x7f1100eb;
        public static final int alipay=0x7f1100ec;
        public static final int alipay_recharge=0x7f1100ed;
        public static final int all=0x7f1100ee;
        public static final int all_channels=0x7f1100ef;
        public static final int all_following=0x7f1100f0;
        public static final int all_people=0x7f1100f1;
        public static final int all_people_comment_new=0x7f1100f2;
        public static final int all_photos=0x7f1100f3;
        public static final int all_search_history=0x7f1100f4;
        public static final int all_videos=0x7f1100f5;
        public static final int allow_member_invite_others=0x7f1100f6;
        public static final int allow_only_one_video=0x7f1100f7;
        public static final int allow_others_save_frame_with_me=0x7f1100f8;
        public static final int allow_others_use_sound_track=0x7f1100f9;
        public static final int allow_to_camera_permisson_guide=0x7f1100fa;
        public static final int allow_to_microphone_permission_guide=0x7f1100fb;
        public static final int allow_to_photos_permission_guide=0x7f1100fc;
        public static final int allow_use_my_magic=0x7f1100fd;
        public static final int allowed_to_camera_permisson_guide=0x7f1100fe;
        public static final int allowed_to_microphone_permission_guide=0x7f1100ff;
        public static final int already_liked=0x7f110100;
        public static final int already_liked_this_feed=0x7f110101;
        public static final int already_pking=0x7f110102;
        public static final int already_share_followers=0x7f110103;
        public static final int already_to_the_bottom=0x7f110104;
        public static final int already_to_the_top=0x7f110105;
        public static final int anchor_deal_with_you=0x7f110106;
        public static final int anchor_end_musicstation_reco_desc=0x7f110107;
        public static final int anchor_end_musicstation_reco_title=0x7f110108;
        public static final int and=0x7f110109;
        public static final int antispam_verify_using_face_recognition=0x7f11010a;
        public static final int antman_live_chat_reject=0x7f11010b;
        public static final int app_about_us=0x7f11010e;
        public static final int app_name=0x7f11010f;
        public static final int app_review_title=0x7f110112;
        public static final int app_score=0x7f110113;
        public static final int app_title=0x7f110114;
        public static final int applied=0x7f110119;
        public static final int applied_successfully=0x7f11011a;
        public static final int apply_bind_phone_broadcast=0x7f11011b;
        public static final int apply_bind_phone_protection=0x7f11011c;
        public static final int apply_bind_phone_real_name=0x7f11011d;
        public static final int apply_bind_phone_recharge=0x7f11011e;
        public static final int apply_bind_phone_security=0x7f11011f;
        public static final int apply_live_chat=0x7f110120;
        public static final int are_you_satified_with_course=0x7f110121;
        public static final int are_you_sure_remove_topic_feed=0x7f110122;
        public static final int are_you_sure_to_remove=0x7f110123;
        public static final int are_you_sure_to_unblock=0x7f110124;
        public static final int article_detail_empty_comment_hint=0x7f110125;
        public static final int article_view_count=0x7f110126;
        public static final int ask_closed_by_author=0x7f110127;
        public static final int ask_recall_msg=0x7f110128;
        public static final int at_audience_he=0x7f110129;
        public static final int at_audience_she=0x7f11012a;
        public static final int at_least_two_tip=0x7f11012b;
        public static final int at_reach_limit=0x7f11012c;
        public static final int audience_delete_video=0x7f11012d;
        public static final int audience_enter_room_detail_tips_disable=0x7f11012e;
        public static final int audience_enter_room_detail_tips_enable=0x7f11012f;
        public static final int audience_video_continue_publish=0x7f110130;
        public static final int audience_whether_to_delete_video=0x7f110131;
        public static final int audio_live=0x7f110133;
        public static final int audio_live_first_message=0x7f110134;
        public static final int audio_live_placeholder=0x7f110135;
        public static final int audio_record_pause_tip=0x7f110136;
        public static final int audio_record_time_limit=0x7f110137;
        public static final int auth_grant_allow=0x7f110138;
        public static final int auth_grant_avatar=0x7f110139;
        public static final int auth_grant_complete=0x7f11013a;
        public static final int auth_grant_create_info=0x7f11013b;
        public static final int auth_grant_create_phone=0x7f11013c;
        public static final int auth_grant_get_verification=0x7f11013d;
        public static final int auth_grant_input_nickname=0x7f11013e;
        public static final int auth_grant_input_phone=0x7f11013f;
        public static final int auth_grant_input_verification=0x7f110140;
        public static final int auth_grant_kuaishou=0x7f110141;
        public static final int auth_grant_limit_info=0x7f110142;
        public static final int auth_grant_limit_phone=0x7f110143;
        public static final int auth_grant_loading=0x7f110144;
        public static final int auth_grant_nickname=0x7f110145;
        public static final int auth_grant_no_phone_bind=0x7f110146;
        public static final int auth_grant_refuse=0x7f110147;
        public static final int auth_grant_request=0x7f110148;
        public static final int auth_grant_resend_verification=0x7f110149;
        public static final int auth_grant_save_info=0x7f11014a;
        public static final int auth_grant_save_phone=0x7f11014b;
        public static final int auth_grant_sms_send_failed=0x7f11014c;
        public static final int auth_grant_use_other_info=0x7f11014d;
        public static final int auth_grant_use_other_phone=0x7f11014e;
        public static final int author_locked_ask=0x7f11014f;
        public static final int author_other_posts=0x7f110150;
        public static final int author_share_float_guide_title=0x7f110151;
        public static final int author_share_guide_desc=0x7f110152;
        public static final int author_share_guide_title=0x7f110153;
        public static final int authorization_confirm_login=0x7f110154;
        public static final int authorization_list=0x7f110155;
        public static final int authorization_page_title=0x7f110156;
        public static final int authorization_title=0x7f110157;
        public static final int authorized_third_party_service_prompt=0x7f110158;
        public static final int auto_edit_got_it=0x7f110159;
        public static final int auto_edit_guide_subtitle=0x7f11015a;
        public static final int auto_edit_guide_title=0x7f11015b;
        public static final int auto_next_episode_in_seconds=0x7f11015c;
        public static final int auto_save_to_draft_tip=0x7f11015d;
        public static final int auto_save_to_draft_title=0x7f11015e;
        public static final int auto_save_to_local=0x7f11015f;
        public static final int auto_select_music_guide=0x7f110160;
        public static final int auto_skip_offline_episode=0x7f110161;
        public static final int avatar=0x7f110162;
        public static final int avatar_live_tag=0x7f110163;
        public static final int avatar_small_hint_info=0x7f110164;
        public static final int back_and_change_to_defualt_city=0x7f110168;
        public static final int back_to_edit=0x7f11016a;
        public static final int badges_toast=0x7f11016b;
        public static final int banned_reason_tip=0x7f11016c;
        public static final int barcode_not_found=0x7f11016d;
        public static final int barcode_scan_tips=0x7f11016e;
        public static final int barcode_title=0x7f11016f;
        public static final int batch_gift_max_count=0x7f110171;
        public static final int batch_share_title=0x7f110172;
        public static final int batch_user_share_delete_last_tip=0x7f110173;
        public static final int batter_send=0x7f110174;
        public static final int beautify_off_reason_for_evdelia=0x7f110175;
        public static final int beauty_category_big_eye=0x7f110176;
        public static final int beauty_category_chin=0x7f110177;
        public static final int beauty_category_eye_bag=0x7f110178;
        public static final int beauty_category_eye_brighten=0x7f110179;
        public static final int beauty_category_hire_line=0x7f11017a;
        public static final int beauty_category_mouth=0x7f11017b;
        public static final int beauty_category_narrow_face=0x7f11017c;
        public static final int beauty_category_soften=0x7f11017d;
        public static final int beauty_category_teeth_brighten=0x7f11017e;
        public static final int beauty_category_thin_cheekbone=0x7f11017f;
        public static final int beauty_category_thin_face=0x7f110180;
        public static final int beauty_category_thin_nose=0x7f110181;
        public static final int beauty_category_wrinkle=0x7f110182;
        public static final int beauty_filter=0x7f110183;
        public static final int before_dawn=0x7f110184;
        public static final int besutify_hip_item_name=0x7f110186;
        public static final int bigger_breast_item_name=0x7f110188;
        public static final int bind_alipay_failure=0x7f110189;
        public static final int bind_alipay_tip=0x7f11018a;
        public static final int bind_failure=0x7f11018e;
        public static final int bind_now=0x7f110190;
        public static final int bind_phone=0x7f110191;
        public static final int bind_phone_for_friends=0x7f110192;
        public static final int bind_phone_for_property=0x7f110193;
        public static final int bind_success=0x7f110194;
        public static final int bind_wechat=0x7f110195;
        public static final int bind_wechat_failure=0x7f110196;
        public static final int binding=0x7f110197;
        public static final int birthday_setting_frequency_tips=0x7f110198;
        public static final int black_add=0x7f110199;
        public static final int black_follower_ask=0x7f11019a;
        public static final int black_follower_confirm=0x7f11019b;
        public static final int black_list=0x7f11019c;
        public static final int black_remove=0x7f11019d;
        public static final int black_triple=0x7f11019e;
        public static final int blacklist_empty=0x7f11019f;
        public static final int blessing=0x7f1101a0;
        public static final int block_keyword_limit_hint=0x7f1101a1;
        public static final int block_keywords=0x7f1101a2;
        public static final int block_keywords_description=0x7f1101a3;
        public static final int block_sensitive_word=0x7f1101a4;
        public static final int block_settings=0x7f1101a5;
        public static final int body_retouch_off_reason_for_evdelia=0x7f1101a6;
        public static final int body_slimming_bubble=0x7f1101a7;
        public static final int body_slimming_hint_text=0x7f1101a8;
        public static final int body_slimming_tab_name=0x7f1101a9;
        public static final int bottom_featured_recommend_hint=0x7f1101aa;
        public static final int bottom_nav_corona=0x7f1101ab;
        public static final int bottom_nav_featured=0x7f1101ac;
        public static final int bottom_nav_home=0x7f1101ad;
        public static final int bottom_nav_me=0x7f1101ae;
        public static final int bottom_nav_notification=0x7f1101af;
        public static final int bottom_nav_users_liked=0x7f1101b0;
        public static final int bottom_nav_you_followed=0x7f1101b1;
        public static final int breakpoint_panel_drag_tips=0x7f1101b3;
        public static final int breakpoint_panel_seek_tips=0x7f1101b4;
        public static final int broadcast_content_more=0x7f1101b5;
        public static final int broadcast_content_no_count=0x7f1101b6;
        public static final int broadcast_gift=0x7f1101b7;
        public static final int browse_settings_dialog_cancel=0x7f1101b8;
        public static final int browse_settings_dialog_desc_2=0x7f1101b9;
        public static final int browse_settings_dialog_desc_new=0x7f1101ba;
        public static final int browse_type_dialog_new_description=0x7f1101bb;
        public static final int browse_type_new_page_ui_desc_1=0x7f1101bc;
        public static final int browse_type_new_page_ui_desc_2=0x7f1101bd;
        public static final int browse_type_new_page_ui_desc_3=0x7f1101be;
        public static final int browse_type_toast_tips_new=0x7f1101bf;
        public static final int btn_close=0x7f1101c0;
        public static final int bubble_coupon_valid_period=0x7f1101c1;
        public static final int bubble_label_speaking=0x7f1101c2;
        public static final int bubble_text_coupon_get=0x7f1101c3;
        public static final int bubble_text_look_commodity=0x7f1101c4;
        public static final int bubble_text_more_commodity=0x7f1101c5;
        public static final int bubble_text_pop_sale_count=0x7f1101c6;
        public static final int bubble_title_coupon=0x7f1101c7;
        public static final int bubble_title_multi_commodity_on_sale=0x7f1101c8;
        public static final int bubble_title_multi_commodity_selling=0x7f1101c9;
        public static final int bubble_title_pop_sale=0x7f1101ca;
        public static final int bubble_title_single_commodity_on_sale=0x7f1101cb;
        public static final int bubble_title_single_commodity_selling=0x7f1101cc;
        public static final int bubble_title_speaking=0x7f1101cd;
        public static final int bubble_title_spike=0x7f1101ce;
        public static final int business_add_trade_category=0x7f1101cf;
        public static final int business_baidu_map=0x7f1101d0;
        public static final int business_bind_account_agree_contract=0x7f1101d1;
        public static final int business_coupon_dialog_title=0x7f1101d2;
        public static final int business_course=0x7f1101d3;
        public static final int business_course_follow_success=0x7f1101d4;
        public static final int business_course_follow_tips=0x7f1101d5;
        public static final int business_course_go_live=0x7f1101d6;
        public static final int business_course_live_preview=0x7f1101d7;
        public static final int business_course_teacher=0x7f1101d8;
        public static final int business_course_view_count=0x7f1101d9;
        public static final int business_download_app=0x7f1101da;
        public static final int business_gaode_map=0x7f1101db;
        public static final int business_go_to_open=0x7f1101dc;
        public static final int business_google_map=0x7f1101dd;
        public static final int business_gps_closed_tip=0x7f1101de;
        public static final int business_local_post_bubble_text=0x7f1101df;
        public static final int business_location_finish=0x7f1101e0;
        public static final int business_location_need_map=0x7f1101e1;
        public static final int business_open_gps=0x7f1101e2;
        public static final int business_options_canceltop=0x7f1101e3;
        public static final int business_options_settop=0x7f1101e4;
        public static final int business_phone_contact=0x7f1101e5;
        public static final int business_poi_distance=0x7f1101e6;
        public static final int business_poi_hot_photos=0x7f1101e7;
        public static final int business_poi_location_error=0x7f1101e8;
        public static final int business_poi_location_loading=0x7f1101e9;
    
public static final int business_poi_manage=0x7f1101ea;
public static final int business_poi_net_error=0x7f1101eb;
public static final int business_poi_recommend=0x7f1101ec;
public static final int business_poi_refresh=0x7f1101ed;
public static final int business_poi_related_photos=0x7f1101ee;
public static final int business_profile_at_checking_rules=0x7f1101ef;
public static final int business_profile_at_empty_word=0x7f1101f0;
public static final int business_profile_at_hide_success=0x7f1101f1;
public static final int business_profile_at_setting_hide_disable=0x7f1101f2;
public static final int business_profile_at_setting_hide_feeds=0x7f1101f3;
public static final int business_profile_at_setting_hiding=0x7f1101f4;
public static final int business_profile_at_setting_no_data=0x7f1101f5;
public static final int business_profile_at_setting_show=0x7f1101f6;
public static final int business_profile_at_setting_show_feeds=0x7f1101f7;
public static final int business_profile_at_setting_showing=0x7f1101f8;
public static final int business_profile_at_setting_title=0x7f1101f9;
public static final int business_profile_at_showing_success=0x7f1101fa;
public static final int business_profile_cannot_find_location=0x7f1101fb;
public static final int business_profile_clue_entry=0x7f1101fc;
public static final int business_profile_coupon_numbers=0x7f1101fd;
public static final int business_profile_coupon_receiving=0x7f1101fe;
public static final int business_profile_fans_top=0x7f1101ff;
public static final int business_profile_fans_top_bubble=0x7f110200;
public static final int business_profile_feeds_at_her=0x7f110201;
public static final int business_profile_feeds_at_him=0x7f110202;
public static final int business_profile_feeds_at_you=0x7f110203;
public static final int business_profile_nav_top_feed=0x7f110204;
public static final int business_profile_platform_info_tips=0x7f110205;
public static final int business_profile_platform_kilometre=0x7f110206;
public static final int business_profile_platform_meters=0x7f110207;
public static final int business_profile_platform_navigator=0x7f110208;
public static final int business_profile_platform_time_hour=0x7f110209;
public static final int business_profile_platform_time_minute=0x7f11020a;
public static final int business_profile_tab_at_her=0x7f11020b;
public static final int business_profile_tab_at_him=0x7f11020c;
public static final int business_profile_tab_at_me=0x7f11020d;
public static final int business_qq_map=0x7f11020e;
public static final int business_release_view_more=0x7f11020f;
public static final int business_settop_home=0x7f110210;
public static final int business_settop_max=0x7f110211;
public static final int business_settop_success=0x7f110212;
public static final int business_swipe_left_see_more=0x7f110213;
public static final int business_title_topphoto=0x7f110214;
public static final int business_upload_fail=0x7f110215;
public static final int business_upload_success=0x7f110216;
public static final int business_upload_success_tip=0x7f110217;
public static final int business_uploading=0x7f110218;
public static final int calendar_permission_guide=0x7f110220;
public static final int call_business_phone=0x7f110221;
public static final int camera_album=0x7f110222;
public static final int camera_macrphone_permission_detail=0x7f110223;
public static final int camera_magic=0x7f110224;
public static final int camera_male_clickchange=0x7f110225;
public static final int camera_male_makeup=0x7f110226;
public static final int camera_male_makeup_adaptive=0x7f110227;
public static final int camera_male_makeup_take_effect=0x7f110228;
public static final int camera_more_toggle_rate=0x7f110229;
public static final int camera_more_torch_mode=0x7f11022a;
public static final int camera_open_err=0x7f11022b;
public static final int camera_record_progress_full_toast=0x7f11022c;
public static final int camera_resolution_1_1=0x7f11022d;
public static final int camera_resolution_3_4=0x7f11022e;
public static final int camera_resolution_9_16=0x7f11022f;
public static final int camera_resolution_bubble_text=0x7f110230;
public static final int camera_resolution_full=0x7f110231;
public static final int camera_right_bar_cover_standard=0x7f110232;
public static final int camera_speed_fast=0x7f110233;
public static final int camera_speed_normal=0x7f110234;
public static final int camera_speed_slow=0x7f110235;
public static final int camera_speed_very_fast=0x7f110236;
public static final int camera_speed_very_fast_3x=0x7f110237;
public static final int camera_speed_very_slow=0x7f110238;
public static final int camera_speed_very_slow_0dot33x=0x7f110239;
public static final int camera_time_mode_11s=0x7f11023a;
public static final int camera_time_mode_57s=0x7f11023b;
public static final int camera_time_mode_5min=0x7f11023c;
public static final int camera_unready=0x7f11023d;
public static final int can_not_clip=0x7f11023e;
public static final int can_not_delete_playing_music=0x7f11023f;
public static final int can_not_receive_email=0x7f110240;
public static final int can_not_receive_sms=0x7f110241;
public static final int can_not_use_old_login=0x7f110242;
public static final int cancel=0x7f110243;
public static final int cancel_assemble_prompt=0x7f110244;
public static final int cancel_editing=0x7f110246;
public static final int cancel_group_manager=0x7f110247;
public static final int cancel_top_comment=0x7f110248;
public static final int cancellation_bid=0x7f110249;
public static final int cancelled=0x7f11024a;
public static final int cannot_access_sd_card=0x7f11024b;
public static final int cannot_crop_video=0x7f11024c;
public static final int cannot_get_image=0x7f11024d;
public static final int cant_edit_during_posting=0x7f11024e;
public static final int captcha_login_title=0x7f11024f;
public static final int captcha_sent_prompt=0x7f110250;
public static final int capture_delayed_n=0x7f110251;
public static final int capture_ok=0x7f110252;
public static final int capture_quit=0x7f110253;
public static final int capture_slide_to_switch_filter=0x7f110254;
public static final int capture_slide_to_switch_new_filter=0x7f110255;
public static final int card_saved_album_failed=0x7f110256;
public static final int card_saved_album_succeed=0x7f110257;
public static final int cash_reached=0x7f110258;
public static final int casting=0x7f110259;
public static final int certain_number_hour=0x7f11025a;
public static final int change_avatar=0x7f11025b;
public static final int change_avatar_hint_info=0x7f11025c;
public static final int change_guess_words=0x7f11025d;
public static final int change_hot_word=0x7f11025e;
public static final int change_more_music_channel=0x7f11025f;
public static final int change_phone=0x7f110260;
public static final int change_phone_dialog_title=0x7f110261;
public static final int change_phone_name=0x7f110262;
public static final int change_phone_new_tip=0x7f110263;
public static final int change_phone_new_title=0x7f110264;
public static final int change_phone_old_title=0x7f110265;
public static final int change_phone_success=0x7f110266;
public static final int change_word=0x7f110267;
public static final int change_word_remain=0x7f110268;
public static final int charge_too_much_need_bind_phone=0x7f110270;
public static final int charity_entry_title=0x7f110271;
public static final int charity_gift=0x7f110272;
public static final int charity_joined=0x7f110273;
public static final int chat_search_group=0x7f110274;
public static final int chat_search_no_result_hint=0x7f110275;
public static final int chat_search_result_title_group=0x7f110276;
public static final int chat_search_result_title_evdelia=0x7f110277;
public static final int chat_search_result_title_music=0x7f110278;
public static final int check_all_albums=0x7f110279;
public static final int check_missu_history_hint=0x7f11027a;
public static final int check_reach_limit=0x7f11027b;
public static final int check_upgrade=0x7f11027c;
public static final int checked_by_official=0x7f11027d;
public static final int child_lock_close_mode=0x7f11027e;
public static final int child_lock_contact_customer=0x7f11027f;
public static final int child_lock_description_first=0x7f110280;
public static final int child_lock_description_second=0x7f110281;
public static final int child_lock_description_third=0x7f110282;
public static final int child_lock_ensure_password=0x7f110283;
public static final int child_lock_forget_pwd=0x7f110284;
public static final int child_lock_gift_unavailable=0x7f110285;
public static final int child_lock_guide_detail_title=0x7f110286;
public static final int child_lock_input_password=0x7f110287;
public static final int child_lock_mode_close=0x7f110288;
public static final int child_lock_mode_open=0x7f110289;
public static final int child_lock_open_error_tips=0x7f11028a;
public static final int child_lock_open_mode=0x7f11028b;
public static final int child_lock_password_mismatch=0x7f11028c;
public static final int child_lock_password_wrong=0x7f11028d;
public static final int child_lock_reset_password=0x7f11028e;
public static final int child_lock_set_password=0x7f11028f;
public static final int child_lock_success=0x7f110290;
public static final int child_lock_unavailable=0x7f110291;
public static final int child_lock_verify_desc=0x7f110292;
public static final int child_lock_verify_id=0x7f110293;
public static final int china_mobile=0x7f110294;
public static final int china_mobile_quick_login=0x7f110295;
public static final int china_mobile_quick_login_protocol=0x7f110296;
public static final int china_telecom=0x7f110297;
public static final int china_unicom=0x7f110298;
public static final int choice_word=0x7f11029a;
public static final int choiced_photo_amount_tip=0x7f11029b;
public static final int choicing_word=0x7f11029c;
public static final int choose_atleast_interests=0x7f11029d;
public static final int choose_reward_type=0x7f1102a0;
public static final int choose_time=0x7f1102a2;
public static final int choosing_commodity_failed=0x7f1102a4;
public static final int city_roam_search_hint=0x7f1102a5;
public static final int city_roam_title=0x7f1102a6;
public static final int clapped_live=0x7f1102a7;
public static final int clapped_post=0x7f1102a8;
public static final int cleaning=0x7f1102a9;
public static final int cleaning_up=0x7f1102aa;
public static final int cleanup=0x7f1102ab;
public static final int clear_all_view_history=0x7f1102ac;
public static final int clear_cache_success=0x7f1102ad;
public static final int clear_history=0x7f1102ae;
public static final int clear_list=0x7f1102b0;
public static final int clear_notice=0x7f1102b1;
public static final int clear_open_360_error=0x7f1102b2;
public static final int clear_search_history=0x7f1102b3;
public static final int clear_use_360=0x7f1102b5;
public static final int clear_with_360_yes=0x7f1102b6;
public static final int clear_with_local=0x7f1102b7;
public static final int click_add_channel=0x7f1102b8;
public static final int click_add_custom_emotion=0x7f1102b9;
public static final int click_download=0x7f1102ba;
public static final int click_edit=0x7f1102bb;
public static final int click_enter_channel=0x7f1102bc;
public static final int click_first_episode=0x7f1102bd;
public static final int click_here_to_promote_your_studio=0x7f1102be;
public static final int click_to_copy=0x7f1102c0;
public static final int click_to_grant_external_storage_permission=0x7f1102c1;
public static final int click_to_open=0x7f1102c2;
public static final int click_to_rebuild=0x7f1102c3;
public static final int click_to_replay=0x7f1102c4;
public static final int click_to_view_an_sub_comment=0x7f1102c5;
public static final int click_to_view_more=0x7f1102c6;
public static final int click_to_view_sub_comments=0x7f1102c7;
public static final int click_to_view_video_tip=0x7f1102c8;
public static final int clip=0x7f1102c9;
public static final int clip_delete_tip=0x7f1102ca;
public static final int clip_effect_conflict_with_transition=0x7f1102cb;
public static final int clip_max_duration_limit_57=0x7f1102cc;
public static final int clip_max_duration_limit_long=0x7f1102cd;
public static final int clip_max_duration_limit_second=0x7f1102ce;
public static final int clip_speed_max_duration_limit=0x7f1102cf;
public static final int clip_speed_min_duration_limit=0x7f1102d0;
public static final int clip_speed_tip=0x7f1102d1;
public static final int clip_split_tip=0x7f1102d2;
public static final int clip_timeline_tip=0x7f1102d3;
public static final int clip_too_short_after_delete_tip=0x7f1102d4;
public static final int clip_transition_conflict_with_effect=0x7f1102d5;
public static final int clip_unable_to_undo=0x7f1102d6;
public static final int clip_undo_adjust_segment=0x7f1102d7;
public static final int clip_undo_delete=0x7f1102d8;
public static final int clip_undo_divide=0x7f1102d9;
public static final int clip_undo_transition=0x7f1102da;
public static final int clip_use_transition_to_all=0x7f1102db;
public static final int clipping=0x7f1102dc;
public static final int close=0x7f1102dd;
public static final int close_account_protect_tip=0x7f1102de;
public static final int close_effect=0x7f1102df;
public static final int close_frequent_users=0x7f1102e0;
public static final int close_frequent_users_feature=0x7f1102e1;
public static final int close_frequent_users_reminder=0x7f1102e2;
public static final int close_frequent_users_success_reminder=0x7f1102e3;
public static final int close_friend_cycle_function=0x7f1102e4;
public static final int close_gifts_effect=0x7f1102e5;
public static final int close_gifts_effect_tip=0x7f1102e6;
public static final int cloud_music_cancel_collection=0x7f1102e7;
public static final int cloud_music_collect_succeed=0x7f1102e8;
public static final int cmql_authorized_prompt=0x7f1102ea;
public static final int cobra_abort_peer=0x7f1102eb;
public static final int cobra_add=0x7f1102ec;
public static final int cobra_apply_live=0x7f1102ed;
public static final int cobra_battery_charge_unable=0x7f1102ee;
public static final int cobra_battery_percent=0x7f1102ef;
public static final int cobra_battery_status=0x7f1102f0;
public static final int cobra_battery_unable=0x7f1102f1;
public static final int cobra_ble_connect_tip=0x7f1102f2;
public static final int cobra_bottom_know=0x7f1102f3;
public static final int cobra_bt_turn_off=0x7f1102f4;
public static final int cobra_buy_glasses=0x7f1102f5;
public static final int cobra_camera=0x7f1102f6;
public static final int cobra_cancel=0x7f1102f7;
public static final int cobra_cancel_choose_all=0x7f1102f8;
public static final int cobra_check_update_failed=0x7f1102f9;
public static final int cobra_check_upgrade=0x7f1102fa;
public static final int cobra_choose_all=0x7f1102fb;
public static final int cobra_choose_guide_glasses=0x7f1102fc;
public static final int cobra_click_to_import=0x7f1102fd;
public static final int cobra_common_issue=0x7f1102fe;
public static final int cobra_compelling_videos=0x7f1102ff;
public static final int cobra_confirm=0x7f110300;
public static final int cobra_confirm_delete_file=0x7f110301;
public static final int cobra_confirm_long_press_glass=0x7f110302;
public static final int cobra_connect=0x7f110303;
public static final int cobra_connect_glasses=0x7f110304;
public static final int cobra_connect_wifi_download=0x7f110305;
public static final int cobra_connected=0x7f110306;
public static final int cobra_connecting=0x7f110307;
public static final int cobra_connecting_glasses_tip=0x7f110308;
public static final int cobra_continue_pair=0x7f110309;
public static final int cobra_delete=0x7f11030a;
public static final int cobra_delete_glasses=0x7f11030b;
public static final int cobra_deleting=0x7f11030c;
public static final int cobra_dialog_download_failed=0x7f11030d;
public static final int cobra_dialog_restart_glasses=0x7f11030e;
public static final int cobra_dialog_title_delete_glasses=0x7f11030f;
public static final int cobra_dialog_update_yes=0x7f110310;
public static final int cobra_disconnect=0x7f110311;
public static final int cobra_download_hd_video_tip=0x7f110312;
public static final int cobra_downloading_new_fm=0x7f110313;
public static final int cobra_edit_device_dialog_title=0x7f110314;
public static final int cobra_fetching_count=0x7f110315;
public static final int cobra_file_empty=0x7f110316;
public static final int cobra_finish=0x7f110317;
public static final int cobra_firmware_upgrade=0x7f110318;
public static final int cobra_glasses=0x7f110319;
public static final int cobra_glasses_disconnect=0x7f11031a;
public static final int cobra_glasses_prompt=0x7f11031b;
public static final int cobra_go_setting=0x7f11031c;
public static final int cobra_go_to_setting=0x7f11031d;
public static final int cobra_gudie_download_file=0x7f11031e;
public static final int cobra_guide_button=0x7f11031f;
public static final int cobra_guide_continue=0x7f110320;
public static final int cobra_guide_photo_content=0x7f110321;
public static final int cobra_guide_photo_prepare_content=0x7f110322;
public static final int cobra_guide_photo_prepare_title=0x7f110323;
public static final int cobra_guide_photo_title=0x7f110324;
public static final int cobra_guide_power_low_content=0x7f110325;
public static final int cobra_guide_power_low_title=0x7f110326;
public static final int cobra_guide_prepare_ready=0x7f110327;
public static final int cobra_guide_record_a_video=0x7f110328;
public static final int cobra_guide_record_finish_content=0x7f110329;
public static final int cobra_guide_record_finish_title=0x7f11032a;
public static final int cobra_guide_record_prepare_content=0x7f11032b;
public static final int cobra_guide_record_prepare_title=0x7f11032c;
public static final int cobra_guide_recording_3_content=0x7f11032d;
public static final int cobra_guide_recording_8_content=0x7f11032e;
public static final int cobra_guide_recording_content=0x7f11032f;
public static final int cobra_guide_recording_title=0x7f110330;
public static final int cobra_guide_recording_will_finish=0x7f110331;
public static final int cobra_guide_wear_glasses=0x7f110332;
public static final int cobra_has_not_found=0x7f110333;
public static final int cobra_hd_import_done=0x7f110334;
public static final int cobra_hd_tips=0x7f110335;
public static final int cobra_help_content=0x7f110336;
public static final int cobra_help_cotent_title=0x7f110337;
public static final int cobra_help_title=0x7f110338;
public static final int cobra_import_finish=0x7f110339;
public static final int cobra_import_hd_video=0x7f11033a;
public static final int cobra_import_interrupt_tip=0x7f11033b;
public static final int cobra_import_upgrade_tip=0x7f11033c;
public static final int cobra_importing=0x7f11033d;
public static final int cobra_is_rebooting=0x7f11033e;
public static final int cobra_is_recording=0x7f11033f;
public static final int cobra_know_glasses=0x7f110340;
public static final int cobra_leave_when_hdimporting=0x7f110341;
public static final int cobra_my_glasses=0x7f110342;
public static final int cobra_named=0x7f110343;
public static final int cobra_no=0x7f110344;
public static final int cobra_no_hd_video=0x7f110345;
public static final int cobra_now_version_latest=0x7f110346;
public static final int cobra_open_wifi=0x7f110347;
public static final int cobra_open_wifi_failed=0x7f110348;
public static final int cobra_operation=0x7f110349;
public static final int cobra_other=0x7f11034a;
public static final int cobra_pair_default_name=0x7f11034b;
public static final int cobra_pair_glasses=0x7f11034c;
public static final int cobra_pair_name_suffix=0x7f11034d;
public static final int cobra_peer_again=0x7f11034e;
public static final int cobra_peer_button=0x7f11034f;
public static final int cobra_peer_connect=0x7f110350;
public static final int cobra_peer_connect_title=0x7f110351;
public static final int cobra_peer_create_bond_error=0x7f110352;
public static final int cobra_peer_dialog_body=0x7f110353;
public static final int cobra_peer_fail=0x7f110354;
public static final int cobra_peer_long_press=0x7f110355;
public static final int cobra_peer_long_press_title=0x7f110356;
public static final int cobra_peer_setting=0x7f110357;
public static final int cobra_peer_setting_title=0x7f110358;
public static final int cobra_peer_success=0x7f110359;
public static final int cobra_peer_write_name=0x7f11035a;
public static final int cobra_peer_write_name_title=0x7f11035b;
public static final int cobra_preview_connect_hd_toast=0x7f11035c;
public static final int cobra_preview_connect_recording_toast=0x7f11035d;
public static final int cobra_preview_connect_wifi=0x7f11035e;
public static final int cobra_preview_save_fail=0x7f11035f;
public static final int cobra_preview_save_succ=0x7f110360;
public static final int cobra_prompt_1080=0x7f110361;
public static final int cobra_prompt_4k=0x7f110362;
public static final int cobra_prompt_capture=0x7f110363;
public static final int cobra_prompt_firstperson=0x7f110364;
public static final int cobra_prompt_handsfree=0x7f110365;
public static final int cobra_prompt_newlive=0x7f110366;
public static final int cobra_protocol=0x7f110367;
public static final int cobra_ready_to_import=0x7f110368;
public static final int cobra_reboot=0x7f110369;
public static final int cobra_rebooting=0x7f11036a;
public static final int cobra_recording=0x7f11036b;
public static final int cobra_rename_success=0x7f11036c;
public static final int cobra_resource_downloading=0x7f11036d;
public static final int cobra_restart_glasses=0x7f11036e;
public static final int cobra_restart_glasses_fail=0x7f11036f;
public static final int cobra_restart_glasses_toast=0x7f110370;
public static final int cobra_restore_one_bottom=0x7f110371;
public static final int cobra_restore_ont_content=0x7f110372;
public static final int cobra_restore_setting=0x7f110373;
public static final int cobra_restore_two_bottom=0x7f110374;
public static final int cobra_setting=0x7f110375;
public static final int cobra_setting_gps=0x7f110376;
public static final int cobra_setting_gps_tips=0x7f110377;
public static final int cobra_settng_gps_dialog_title=0x7f110378;
public static final int cobra_skip=0x7f110379;
public static final int cobra_status=0x7f11037a;
public static final int cobra_stop_low_download=0x7f11037b;
public static final int cobra_to_to_guide=0x7f11037c;
public static final int cobra_toast_device_name_length=0x7f11037d;
public static final int cobra_toast_device_name_too_long=0x7f11037e;
public static final int cobra_toast_recording_rename=0x7f11037f;
public static final int cobra_toast_recording_upgrade=0x7f110380;
public static final int cobra_toast_video_bt_off=0x7f110381;
public static final int cobra_toast_video_wifi_off=0x7f110382;
public static final int cobra_upgrade_failed=0x7f110383;
public static final int cobra_upgrade_ok=0x7f110384;
public static final int cobra_upgrade_success=0x7f110385;
public static final int cobra_upgrade_title_name=0x7f110386;
public static final int cobra_upgrade_upgrading=0x7f110387;
public static final int cobra_upgrading=0x7f110388;
public static final int cobra_uploadling_upgrade=0x7f110389;
public static final int cobra_version_explain=0x7f11038a;
public static final int cobra_video_count=0x7f11038b;
public static final int cobra_video_downloading=0x7f11038c;
public static final int cobra_view_help=0x7f11038d;
public static final int cobra_waiting_importing=0x7f11038e;
public static final int cobra_yes=0x7f11038f;
public static final int collapse=0x7f110390;
public static final int collect=0x7f110391;
public static final int collect_cancel=0x7f110392;
public static final int collect_cancelled=0x7f110393;
public static final int collect_has_select_product=0x7f110394;
public static final int collect_immediately=0x7f110395;
public static final int collect_import=0x7f110396;
public static final int collect_import_like_failed=0x7f110397;
public static final int collect_import_like_sucssess=0x7f110398;
public static final int collect_network_interrupt=0x7f110399;
public static final int collect_no_like_product=0x7f11039a;
public static final int collect_start_and_share=0x7f11039b;
    
        public static final int collect_to_profile_tab=0x7f11039d;
        public static final int collection_magic_no_more=0x7f11039e;
        public static final int collection_music_no_more=0x7f11039f;
        public static final int collection_music_tab_empty_tips=0x7f1103a0;
        public static final int collection_no_magic_tips=0x7f1103a1;
        public static final int collection_no_tag_tips=0x7f1103a2;
        public static final int collection_post_no_more=0x7f1103a3;
        public static final int collection_tab_magic=0x7f1103a4;
        public static final int collection_tab_music=0x7f1103a5;
        public static final int collection_tab_post=0x7f1103a6;
        public static final int collection_tab_tag=0x7f1103a7;
        public static final int collection_tag_no_more=0x7f1103a8;
        public static final int collection_to_close=0x7f1103a9;
        public static final int collection_to_public=0x7f1103aa;
        public static final int collection_works_close_tips=0x7f1103ab;
        public static final int collection_works_public_tips=0x7f1103ac;
        public static final int collects_list_title=0x7f1103ad;
        public static final int colletion_setting=0x7f1103ae;
        public static final int comfirm_to_download_apk=0x7f1103af;
        public static final int comment=0x7f1103b0;
        public static final int comment_author=0x7f1103b1;
        public static final int comment_author_praised=0x7f1103b2;
        public static final int comment_authority_setting=0x7f1103b3;
        public static final int comment_count_friend_limit=0x7f1103b5;
        public static final int comment_encourage=0x7f1103b7;
        public static final int comment_friend_limit=0x7f1103b8;
        public static final int comment_hot_more_content=0x7f1103b9;
        public static final int comment_hot_no_more_hint=0x7f1103ba;
        public static final int comment_hot_title=0x7f1103bb;
        public static final int comment_latest_title=0x7f1103bc;
        public static final int comment_limit=0x7f1103bd;
        public static final int comment_limit_all_people=0x7f1103be;
        public static final int comment_limit_description=0x7f1103bf;
        public static final int comment_limit_new_photo=0x7f1103c0;
        public static final int comment_limit_only_friends=0x7f1103c1;
        public static final int comment_limit_proccessing=0x7f1103c2;
        public static final int comment_limit_threshold_toast=0x7f1103c3;
        public static final int comment_max_atcount=0x7f1103c4;
        public static final int comment_not_allowed_pinned=0x7f1103c5;
        public static final int comment_setting_select_title=0x7f1103c7;
        public static final int comment_slide_empty=0x7f1103c8;
        public static final int comment_slide_more=0x7f1103c9;
        public static final int commentauthority_setting_success=0x7f1103dc;
        public static final int comments_copy=0x7f1103dd;
        public static final int commodity_remark=0x7f1103de;
        public static final int commonly_used=0x7f1103f1;
        public static final int confirm=0x7f1103f6;
        public static final int confirm_clear_message=0x7f1103f8;
        public static final int confirm_clear_viewed_history=0x7f1103f9;
        public static final int confirm_delete_album=0x7f1103fa;
        public static final int confirm_delete_album_tips=0x7f1103fb;
        public static final int confirm_download_gift_res=0x7f1103fc;
        public static final int confirm_leaving=0x7f1103fd;
        public static final int confirm_remove_administrator=0x7f1103ff;
        public static final int confirm_remove_group_members=0x7f110400;
        public static final int confirm_sync=0x7f110401;
        public static final int confirm_to_close_frequent_users=0x7f110402;
        public static final int contact_business=0x7f110405;
        public static final int contact_exchange_name_kwai_nick_name=0x7f110406;
        public static final int contact_list_number_play_kwai=0x7f110407;
        public static final int contact_permission_reacquire=0x7f110408;
        public static final int contact_title_authed=0x7f110409;
        public static final int contact_title_noauth=0x7f11040a;
        public static final int contact_us=0x7f11040b;
        public static final int contacts=0x7f11040c;
        public static final int contacts_err=0x7f11040d;
        public static final int contacts_friends_num=0x7f11040e;
        public static final int contacts_no_permission=0x7f11040f;
        public static final int contacts_no_permission_tip=0x7f110410;
        public static final int contacts_privacy_desc=0x7f110411;
        public static final int contacts_privacy_title=0x7f110412;
        public static final int contacts_read_allow=0x7f110413;
        public static final int continue_browse=0x7f110418;
        public static final int continue_download=0x7f110419;
        public static final int continue_follow=0x7f11041a;
        public static final int continue_sharing_to_moments=0x7f11041b;
        public static final int copy=0x7f11041c;
        public static final int copy_to_clipboard_successfully=0x7f11041d;
        public static final int copyed_to_clipboard=0x7f11041e;
        public static final int copylink=0x7f11041f;
        public static final int coroan_serial_seen_num=0x7f110420;
        public static final int corona_author=0x7f110421;
        public static final int corona_brightness_adjustment=0x7f110422;
        public static final int corona_collect_cancel=0x7f110423;
        public static final int corona_collect_error=0x7f110424;
        public static final int corona_collect_guide=0x7f110425;
        public static final int corona_collect_hint=0x7f110426;
        public static final int corona_collect_success_hint=0x7f110427;
        public static final int corona_collection_empty=0x7f110428;
        public static final int corona_detail_feedback=0x7f110429;
        public static final int corona_detailreco_reco=0x7f11042a;
        public static final int corona_enter_corona_profile=0x7f11042b;
        public static final int corona_enter_corona_profile_any=0x7f11042c;
        public static final int corona_enter_corona_profile_he=0x7f11042d;
        public static final int corona_enter_corona_profile_she=0x7f11042e;
        public static final int corona_follow_author_no_post=0x7f11042f;
        public static final int corona_follow_no_author_post=0x7f110430;
        public static final int corona_follow_rec_author=0x7f110431;
        public static final int corona_follow_see_all=0x7f110432;
        public static final int corona_follow_user_update=0x7f110433;
        public static final int corona_follow_your_following_author=0x7f110434;
        public static final int corona_full_screen_guide_text=0x7f110435;
        public static final int corona_land_recommend_video=0x7f110436;
        public static final int corona_landreco_clickretry=0x7f110437;
        public static final int corona_landreco_empty=0x7f110438;
        public static final int corona_landreco_loadfail=0x7f110439;
        public static final int corona_landreco_loading=0x7f11043a;
        public static final int corona_landreco_nomore=0x7f11043b;
        public static final int corona_landreco_reco=0x7f11043c;
        public static final int corona_my_collection=0x7f11043d;
        public static final int corona_photo_loading=0x7f11043e;
        public static final int corona_play_next=0x7f11043f;
        public static final int corona_playing=0x7f110440;
        public static final int corona_profile_ceiling_title=0x7f110441;
        public static final int corona_profile_user_default_description=0x7f110442;
        public static final int corona_progress_adjustment=0x7f110443;
        public static final int corona_replay=0x7f110444;
        public static final int corona_same_author=0x7f110445;
        public static final int corona_serial=0x7f110446;
        public static final int corona_serial_cancel_collect_title=0x7f110447;
        public static final int corona_serial_collect_title=0x7f110448;
        public static final int corona_serial_feed_not_exist_tip=0x7f110449;
        public static final int corona_serial_num=0x7f11044a;
        public static final int corona_serial_select=0x7f11044b;
        public static final int corona_serial_select_tag=0x7f11044c;
        public static final int corona_that_is_all_posts=0x7f11044d;
        public static final int corona_user_fans=0x7f11044e;
        public static final int corona_user_intro=0x7f11044f;
        public static final int corona_volume_adjustment=0x7f110450;
        public static final int count_down_button_txt=0x7f110451;
        public static final int count_down_close_toast_txt=0x7f110452;
        public static final int count_down_open_toast_txt=0x7f110453;
        public static final int country_code_empty_prompt=0x7f110454;
        public static final int coupon=0x7f110455;
        public static final int coupon_valid_time=0x7f110456;
        public static final int courese_score_later_and_quit=0x7f110457;
        public static final int course_pay_forward_subtitle=0x7f110458;
        public static final int course_pay_forward_title=0x7f110459;
        public static final int course_purchased_tip_for_binding_phone=0x7f11045a;
        public static final int course_score_commit=0x7f11045b;
        public static final int course_score_commit_and_quit=0x7f11045c;
        public static final int course_score_just_so_so=0x7f11045d;
        public static final int course_score_not_satisfied=0x7f11045e;
        public static final int course_score_very_good=0x7f11045f;
        public static final int cover=0x7f110460;
        public static final int cover_place_holder_tab_name=0x7f110461;
        public static final int cover_ratio_entrance_tip=0x7f110462;
        public static final int cover_ratio_tip=0x7f110463;
        public static final int cover_version=0x7f110464;
        public static final int create=0x7f110465;
        public static final int create_exclusive_kmoji=0x7f110466;
        public static final int create_group=0x7f110467;
        public static final int create_group_limit_tip=0x7f110468;
        public static final int create_group_tip_1=0x7f110469;
        public static final int create_group_tip_2=0x7f11046a;
        public static final int create_group_tip_3=0x7f11046b;
        public static final int creation_offline_alert=0x7f11046c;
        public static final int crop=0x7f11046e;
        public static final int cruel_no=0x7f11046f;
        public static final int ct_quick_login_protocol=0x7f110474;
        public static final int current_bind_phone_format=0x7f110479;
        public static final int current_city=0x7f11047c;
        public static final int current_recent_visits=0x7f11047e;
        public static final int current_red_packet_amount=0x7f11047f;
        public static final int current_works=0x7f110481;
        public static final int custom_coin_num=0x7f110482;
        public static final int custom_emotion_add=0x7f110483;
        public static final int custom_emotion_add_failed=0x7f110484;
        public static final int custom_emotion_add_loading=0x7f110485;
        public static final int custom_emotion_bubble1=0x7f110486;
        public static final int custom_emotion_bubble2=0x7f110487;
        public static final int custom_emotion_collating=0x7f110488;
        public static final int custom_emotion_delete_confirm=0x7f110489;
        public static final int custom_emotion_delete_loading=0x7f11048a;
        public static final int custom_emotion_delete_selected=0x7f11048b;
        public static final int custom_emotion_move_ahead=0x7f11048c;
        public static final int custom_emotion_nav_title=0x7f11048d;
        public static final int custom_emotion_overload=0x7f11048e;
        public static final int custom_emotion_sort_loading=0x7f11048f;
        public static final int custom_emotion_too_big=0x7f110490;
        public static final int custom_emotion_upload_preview=0x7f110491;
        public static final int custom_emtion_add_success=0x7f110492;
        public static final int custom_snippet=0x7f110493;
        public static final int customer_no_compliance_orders=0x7f110494;
        public static final int customer_transaction_empty=0x7f110495;
        public static final int customer_transaction_refund=0x7f110496;
        public static final int dark_mode=0x7f110497;
        public static final int dark_mode_action_back_to_light=0x7f110498;
        public static final int dark_mode_action_stay_in_dark=0x7f110499;
        public static final int dark_mode_action_turn_on=0x7f11049a;
        public static final int dark_mode_desc=0x7f11049b;
        public static final int dark_mode_dialog_default_enabled_desc=0x7f11049c;
        public static final int dark_mode_dialog_desc=0x7f11049d;
        public static final int dark_mode_dialog_setting=0x7f11049e;
        public static final int dark_mode_enabled_toast=0x7f11049f;
        public static final int dark_mode_follow_system=0x7f1104a0;
        public static final int dark_mode_guide_des=0x7f1104a1;
        public static final int dark_mode_guide_follow_system=0x7f1104a2;
        public static final int dark_mode_guide_go_setting=0x7f1104a3;
        public static final int dark_mode_open=0x7f1104a4;
        public static final int dark_mode_setting_close=0x7f1104a5;
        public static final int dark_mode_setting_open=0x7f1104a6;
        public static final int dark_mode_unused=0x7f1104a7;
        public static final int dark_mode_used=0x7f1104a8;
        public static final int dark_mode_used_desc=0x7f1104a9;
        public static final int data_invalid=0x7f1104ab;
        public static final int dbl_click_to_edit=0x7f1104ac;
        public static final int decoration=0x7f1104af;
        public static final int default_caption=0x7f1104b0;
        public static final int deform_off_reason_for_evdelia=0x7f1104b3;
        public static final int delete_current_view_history=0x7f1104bb;
        public static final int delete_music_failed=0x7f1104c1;
        public static final int delete_music_succeed=0x7f1104c2;
        public static final int delete_my_music_confirm_title=0x7f1104c3;
        public static final int delete_photo_dialog_cancel=0x7f1104c4;
        public static final int delete_photo_dialog_confirm=0x7f1104c5;
        public static final int delete_photo_dialog_reedit=0x7f1104c6;
        public static final int delete_photo_dialog_title=0x7f1104c7;
        public static final int delete_selected=0x7f1104c8;
        public static final int delete_sensitive_word_confirm=0x7f1104c9;
        public static final int deleting=0x7f1104ca;
        public static final int denoise_not_support_hd_picture=0x7f1104cb;
        public static final int destroy_account=0x7f1104cc;
        public static final int detail=0x7f1104cd;
        public static final int detail_ad_download_net_tip=0x7f1104ce;
        public static final int detail_ad_download_waiting=0x7f1104cf;
        public static final int detail_ai_cut_use_this_style=0x7f1104d0;
        public static final int detail_cannot_play_video=0x7f1104d3;
        public static final int detail_collect_guide=0x7f1104d4;
        public static final int detail_collect_jump_tip=0x7f1104d5;
        public static final int detail_collect_success=0x7f1104d6;
        public static final int detail_comment_voice_guide=0x7f1104d7;
        public static final int detail_comment_voice_input=0x7f1104d8;
        public static final int detail_comment_voice_too_long=0x7f1104d9;
        public static final int detail_download_picture=0x7f1104da;
        public static final int detail_follow_guide_content_nearby=0x7f1104dd;
        public static final int detail_kuaishan_button_title=0x7f1104de;
        public static final int detail_kuaishan_button_title_short=0x7f1104df;
        public static final int detail_label_usage_text=0x7f1104e0;
        public static final int detail_max_play_cnt=0x7f1104e1;
        public static final int detail_menu_download_picture=0x7f1104e2;
        public static final int detail_music_unavailable=0x7f1104e3;
        public static final int detail_no_subtitle_hint=0x7f1104e6;
        public static final int detail_photo_error_default=0x7f1104e7;
        public static final int detail_play_next_tip=0x7f1104e8;
        public static final int detail_play_tube_offline=0x7f1104e9;
        public static final int detail_recommend_collapse=0x7f1104ea;
        public static final int detail_recommend_expand=0x7f1104eb;
        public static final int detail_reward_again=0x7f1104ed;
        public static final int detail_serialization_entry=0x7f1104ef;
        public static final int detail_subtitle_guide_text=0x7f1104f0;
        public static final int detail_swipe_back_hint=0x7f1104f1;
        public static final int detail_tap_to_retry_play=0x7f1104f3;
        public static final int detail_turn_on_subtitle=0x7f1104f4;
        public static final int detail_turned_on_subtitle=0x7f1104f5;
        public static final int detail_video_distance=0x7f1104f6;
        public static final int determine_bid=0x7f1104f8;
        public static final int diagonal_flip=0x7f1104f9;
        public static final int dialog_cancel_child_lock=0x7f1104fb;
        public static final int dialog_upload_crash_cancel=0x7f110500;
        public static final int dialog_upload_crash_cancel_all=0x7f110501;
        public static final int dialog_upload_crash_redo=0x7f110502;
        public static final int dialog_upload_crash_title=0x7f110503;
        public static final int ding_talk=0x7f110504;
        public static final int dinting=0x7f110505;
        public static final int dirty_back_lens_wipe=0x7f110506;
        public static final int dirty_front_lens_wipe=0x7f110507;
        public static final int disable_missu=0x7f110508;
        public static final int disable_missu_prompt=0x7f110509;
        public static final int disable_save_to_draft_tip=0x7f11050a;
        public static final int disable_switch_magic_emoji=0x7f11050b;
        public static final int disable_upload_again_toast=0x7f11050c;
        public static final int disk_free_space_limit=0x7f110517;
        public static final int dislike_feed_success=0x7f110518;
        public static final int dislike_followers_success=0x7f110519;
        public static final int dislike_live_anchor_success=0x7f11051a;
        public static final int dislike_live_feed_success=0x7f11051b;
        public static final int dislike_live_success_detail=0x7f11051c;
        public static final int dislike_live_success_detail_slide=0x7f11051d;
        public static final int dlg_btn_negative_default=0x7f11051e;
        public static final int dlg_btn_positive_default=0x7f11051f;
        public static final int domestic_hot_city=0x7f110521;
        public static final int double_screen=0x7f110522;
        public static final int download_again=0x7f110523;
        public static final int download_apk_for_free_flow_card=0x7f110524;
        public static final int download_apk_success_prompt=0x7f110525;
        public static final int download_confim_content=0x7f110527;
        public static final int download_confim_file=0x7f110528;
        public static final int download_confim_filename_fallback=0x7f110529;
        public static final int download_file_size=0x7f11052c;
        public static final int download_file_success_prompt=0x7f11052d;
        public static final int download_finished=0x7f11052e;
        public static final int download_go_ahead=0x7f11052f;
        public static final int download_guide_tips=0x7f110530;
        public static final int download_pause=0x7f110531;
        public static final int download_permission_set=0x7f110532;
        public static final int download_photo_confirm_cancel=0x7f110533;
        public static final int download_photo_confirm_close=0x7f110534;
        public static final int download_photo_confirm_dialog=0x7f110535;
        public static final int download_photo_done=0x7f110536;
        public static final int download_photo_double_check_prompt=0x7f110537;
        public static final int download_photo_long=0x7f110538;
        public static final int download_photo_process=0x7f110539;
        public static final int download_photo_ps=0x7f11053a;
        public static final int download_photo_retry=0x7f11053b;
        public static final int download_photo_save=0x7f11053c;
        public static final int download_photo_save_all=0x7f11053d;
        public static final int download_photo_save_long=0x7f11053e;
        public static final int download_photo_success=0x7f11053f;
        public static final int download_progress=0x7f110540;
        public static final int download_resume=0x7f110541;
        public static final int download_right_now=0x7f110542;
        public static final int download_share_dialog_cancel=0x7f110545;
        public static final int download_share_dialog_go_on_wechat=0x7f110546;
        public static final int download_share_dialog_message=0x7f110547;
        public static final int download_share_dialog_on=0x7f110548;
        public static final int download_share_dialog_opened=0x7f110549;
        public static final int download_share_dialog_save_to_photos=0x7f11054a;
        public static final int download_share_dialog_see_more_her_s=0x7f11054b;
        public static final int download_share_dialog_see_more_his_s=0x7f11054c;
        public static final int download_share_qq=0x7f11054d;
        public static final int download_share_saved_to_album=0x7f11054e;
        public static final int download_share_sina=0x7f11054f;
        public static final int download_share_wechat=0x7f110550;
        public static final int download_title_downloading=0x7f110552;
        public static final int downloading=0x7f110555;
        public static final int downloading_photo=0x7f110556;
        public static final int downloading_tencent_manager=0x7f110557;
        public static final int draft_no_space_tip=0x7f110558;
        public static final int drag_down_view_albums=0x7f110559;
        public static final int drag_to_sort=0x7f11055a;
        public static final int draw_game_answer=0x7f11055b;
        public static final int draw_game_answer_tip=0x7f11055c;
        public static final int draw_game_input_answer=0x7f11055d;
        public static final int draw_game_input_answer_hint=0x7f11055e;
        public static final int draw_game_request_answer=0x7f11055f;
        public static final int draw_guess_permission_audio=0x7f110560;
        public static final int drawing_gift_empty=0x7f110561;
        public static final int drawing_gift_history_empty=0x7f110562;
        public static final int drawing_gift_price=0x7f110563;
        public static final int drawing_gift_suffix=0x7f110564;
        public static final int drawing_gift_too_large=0x7f110565;
        public static final int drawing_gift_too_less=0x7f110566;
        public static final int duraing_chatroom_disable_applychat=0x7f110568;
        public static final int during_applychatting_disable_chatroom=0x7f110569;
        public static final int during_chatroom_disable_pk=0x7f11056a;
        public static final int during_chatroom_forbidden_applychat=0x7f11056b;
        public static final int dynamic_wallpaper_tips=0x7f11056c;
        public static final int edit=0x7f11056d;
        public static final int edit_ai_cut_analyzing=0x7f11056e;
        public static final int edit_ai_cut_entrance_tip=0x7f11056f;
        public static final int edit_ai_cut_entrance_title=0x7f110570;
        public static final int edit_ai_cut_entrance_title2=0x7f110571;
        public static final int edit_ai_cut_file_abnormal=0x7f110572;
        public static final int edit_ai_cut_max_duration=0x7f110573;
        public static final int edit_ai_cut_progress=0x7f110574;
        public static final int edit_ai_cut_progress2=0x7f110575;
        public static final int edit_ai_cut_should_contain_video_tip=0x7f110576;
        public static final int edit_ai_cut_should_contain_video_tip2=0x7f110577;
        public static final int edit_ai_cut_style=0x7f110578;
        public static final int edit_ai_cut_style_tip=0x7f110579;
        public static final int edit_already_clip_duration=0x7f11057a;
        public static final int edit_atlas_sticker_tips=0x7f11057b;
        public static final int edit_atlas_text_tips=0x7f11057c;
        public static final int edit_audio_music_tab=0x7f11057d;
        public static final int edit_audio_music_tips=0x7f11057e;
        public static final int edit_audio_mute_original=0x7f11057f;
        public static final int edit_audio_mute_original_toast=0x7f110580;
        public static final int edit_audio_mute_record=0x7f110581;
        public static final int edit_audio_mute_record_toast=0x7f110582;
        public static final int edit_audio_record_changer_toast=0x7f110583;
        public static final int edit_audio_record_time=0x7f110584;
        public static final int edit_audio_sound=0x7f110585;
        public static final int edit_audio_sound_tab=0x7f110586;
        public static final int edit_audio_unmute_original_toast=0x7f110587;
        public static final int edit_audio_unmute_record_toast=0x7f110588;
        public static final int edit_audio_voice_change_explain=0x7f110589;
        public static final int edit_audio_volume_tab=0x7f11058a;
        public static final int edit_back_camera_confirm_msg=0x7f11058b;
        public static final int edit_back_import_confirm_msg=0x7f11058c;
        public static final int edit_bubble_enter_text_tips=0x7f11058d;
        public static final int edit_channel=0x7f11058f;
        public static final int edit_clip_confirm=0x7f110590;
        public static final int edit_clip_delete=0x7f110591;
        public static final int edit_clip_divide=0x7f110592;
        public static final int edit_clip_select=0x7f110593;
        public static final int edit_clip_tip_delete=0x7f110594;
        public static final int edit_clip_tip_undo_delete=0x7f110595;
        public static final int edit_clip_tip_undo_select=0x7f110596;
        public static final int edit_clip_toast_duration_length=0x7f110597;
        public static final int edit_clip_undo=0x7f110598;
        public static final int edit_cover_guide_tip=0x7f11059a;
        public static final int edit_current_music=0x7f11059b;
        public static final int edit_effect_longpress_tip=0x7f11059d;
        public static final int edit_effect_resource_download=0x7f11059e;
        public static final int edit_effect_time_tip1=0x7f11059f;
        public static final int edit_effect_tip2=0x7f1105a0;
        public static final int edit_font_resource_download=0x7f1105a1;
        public static final int edit_group_intro=0x7f1105a2;
        public static final int edit_image_fine_tuning=0x7f1105a3;
        public static final int edit_image_fine_tuning_guide=0x7f1105a4;
        public static final int edit_image_reorder=0x7f1105a5;
        public static final int edit_image_reorder_add=0x7f1105a6;
        public static final int edit_image_reorder_cancel_theme=0x7f1105a7;
        public static final int edit_image_reorder_cannot_remove=0x7f1105a8;
        public static final int edit_image_reorder_change_cover=0x7f1105a9;
        public static final int edit_image_reorder_exchange=0x7f1105aa;
        public static final int edit_image_reorder_guide=0x7f1105ab;
        public static final int edit_image_reorder_max_count=0x7f1105ac;
    
    public static final int followed = 0x7f1107aa;
    public static final int followed_each_other_friends = 0x7f1107ab;
    public static final int follower = 0x7f1107ac;
    public static final int followers_title = 0x7f1107ad;
    public static final int following = 0x7f1107ae;
    public static final int following_live = 0x7f1107af;
    public static final int forenoon = 0x7f1107b0;
    public static final int forget_password = 0x7f1107b1;
    public static final int format_use_people_count = 0x7f1107b4;
    public static final int forward_multi_photo = 0x7f1107b5;
    public static final int forward_successfully = 0x7f1107b6;
    public static final int found_a_new_video = 0x7f1107b7;
    public static final int fourfold_flip = 0x7f1107b8;
    public static final int fragment_select_asset_limit_duration = 0x7f1107ba;
    public static final int fragment_total_asset_limit_duration = 0x7f1107bb;
    public static final int frame_adjust_1_1 = 0x7f1107bc;
    public static final int frame_adjust_3_4 = 0x7f1107bd;
    public static final int frame_adjust_4_3 = 0x7f1107be;
    public static final int frame_adjust_9_16 = 0x7f1107bf;
    public static final int frame_adjust_original = 0x7f1107c0;
    public static final int frame_adjust_title = 0x7f1107c1;
    public static final int frame_switch_disabled_by_smart_shoot = 0x7f1107c2;
    public static final int free_traffic_dialog_button1_text1 = 0x7f1107c3;
    public static final int free_traffic_dialog_button2_text = 0x7f1107c4;
    public static final int free_traffic_dialog_notice = 0x7f1107c5;
    public static final int frequent_user_detail_page_close_hint = 0x7f1107c6;
    public static final int frequent_user_s_post = 0x7f1107c7;
    public static final int friend = 0x7f1107c8;
    public static final int friend_add_operation_waiting = 0x7f1107c9;
    public static final int friend_chat_invite = 0x7f1107ca;
    public static final int friend_go_to_moment_square = 0x7f1107cb;
    public static final int friend_like_watch = 0x7f1107cc;
    public static final int friends = 0x7f1107cd;
    public static final int friends_by_platform = 0x7f1107ce;
    public static final int friends_chat = 0x7f1107cf;
    public static final int from_camera = 0x7f1107d0;
    public static final int from_gallery = 0x7f1107d1;
    public static final int front_one_yuan_recharge_activity = 0x7f1107d2;
    public static final int froze_account = 0x7f1107d3;
    public static final int frozen_follow = 0x7f1107d4;
    public static final int full_video_btn_hint = 0x7f1107d5;
    public static final int funds_to_account_in_24hours = 0x7f1107d6;
    public static final int game = 0x7f1107d7;
    public static final int game_be_ready = 0x7f1107d8;
    public static final int game_cancel_load_tip = 0x7f1107d9;
    public static final int game_centenr_download_waiting = 0x7f1107da;
    public static final int game_center_action_cancel_download = 0x7f1107db;
    public static final int game_center_ad_detection = 0x7f1107dc;
    public static final int game_center_appoint = 0x7f1107dd;
    public static final int game_center_appoint_f_welfare_follow_tip = 0x7f1107de;
    public static final int game_center_appoint_follow = 0x7f1107df;
    public static final int game_center_appoint_follow_simpcard = 0x7f1107e0;
    public static final int game_center_appoint_follow_tip = 0x7f1107e1;
    public static final int game_center_appoint_follow_too = 0x7f1107e2;
    public static final int game_center_appoint_follow_welfare_tip = 0x7f1107e3;
    public static final int game_center_appoint_guide_follow = 0x7f1107e4;
    public static final int game_center_appoint_simpcard = 0x7f1107e5;
    public static final int game_center_appoint_success = 0x7f1107e6;
    public static final int game_center_appoint_too = 0x7f1107e7;
    public static final int game_center_appoint_welfare_follow_tip = 0x7f1107e8;
    public static final int game_center_appoint_welfare_tip = 0x7f1107e9;
    public static final int game_center_appoint_wifi_download = 0x7f1107ea;
    public static final int game_center_appointed = 0x7f1107eb;
    public static final int game_center_appointed_follow = 0x7f1107ec;
    public static final int game_center_broadcast_load = 0x7f1107ed;
    public static final int game_center_broadcast_load_time = 0x7f1107ee;
    public static final int game_center_broadcast_order = 0x7f1107ef;
    public static final int game_center_broadcast_order_follow = 0x7f1107f0;
    public static final int game_center_broadcast_order_follow_time = 0x7f1107f1;
    public static final int game_center_broadcast_order_time = 0x7f1107f2;
    public static final int game_center_cancel = 0x7f1107f3;
    public static final int game_center_click_to_retry = 0x7f1107f4;
    public static final int game_center_close = 0x7f1107f5;
    public static final int game_center_detail_download = 0x7f1107f6;
    public static final int game_center_detail_gift_title = 0x7f1107f7;
    public static final int game_center_display_at_most_tip = 0x7f1107f8;
    public static final int game_center_dont_download = 0x7f1107f9;
    public static final int game_center_download = 0x7f1107fa;
    public static final int game_center_download_complete_immediate = 0x7f1107fb;
    public static final int game_center_download_downloading = 0x7f1107fc;
    public static final int game_center_download_estimated_time = 0x7f1107fd;
    public static final int game_center_download_internal_simpcard = 0x7f1107fe;
    public static final int game_center_download_manager_can_install = 0x7f1107ff;
    public static final int game_center_download_manager_continue = 0x7f110800;
    public static final int game_center_download_manager_delete_task = 0x7f110801;
    public static final int game_center_download_manager_downloading = 0x7f110802;
    public static final int game_center_download_manager_install = 0x7f110803;
    public static final int game_center_download_mobile_data_mode = 0x7f110804;
    public static final int game_center_download_simpcard = 0x7f110805;
    public static final int game_center_download_storage_tip = 0x7f110806;
    public static final int game_center_download_storage_title = 0x7f110807;
    public static final int game_center_download_title = 0x7f110808;
    public static final int game_center_download_title_cancel = 0x7f110809;
    public static final int game_center_download_title_del = 0x7f11080a;
    public static final int game_center_download_trail = 0x7f11080b;
    public static final int game_center_download_with_wifi_connect = 0x7f11080c;
    public static final int game_center_enter = 0x7f11080d;
    public static final int game_center_enter_simpcard = 0x7f11080e;
    public static final int game_center_entrance = 0x7f11080f;
    public static final int game_center_feature_play_next_game_video = 0x7f110810;
    public static final int game_center_feed_publish_alert = 0x7f110811;
    public static final int game_center_feed_publish_error_saved = 0x7f110812;
    public static final int game_center_feed_publish_fail = 0x7f110813;
    public static final int game_center_feed_publish_specs = 0x7f110814;
    public static final int game_center_feed_publishing = 0x7f110815;
    public static final int game_center_follow_appointed = 0x7f110816;
    public static final int game_center_follow_appointed_follow = 0x7f110817;
    public static final int game_center_follow_playing = 0x7f110818;
    public static final int game_center_free_flow_download = 0x7f110819;
    public static final int game_center_free_flow_trail = 0x7f11081a;
    public static final int game_center_game_detail = 0x7f11081b;
    public static final int game_center_game_introduce = 0x7f11081c;
    public static final int game_center_game_list_load_fail = 0x7f11081d;
    public static final int game_center_goto_cancel_download = 0x7f11081e;
    public static final int game_center_goto_pick = 0x7f11081f;
    public static final int game_center_goto_to_camera = 0x7f110820;
    public static final int game_center_goto_use = 0x7f110821;
    public static final int game_center_guide_follow_tip = 0x7f110822;
    public static final int game_center_guide_follow_title = 0x7f110823;
    public static final int game_center_i_know = 0x7f110824;
    public static final int game_center_inject_publish_video = 0x7f110825;
    public static final int game_center_install = 0x7f110826;
    public static final int game_center_install_package = 0x7f110827;
    public static final int game_center_install_simpcard = 0x7f110828;
    public static final int game_center_install_storage_tip = 0x7f110829;
    public static final int game_center_install_storage_title = 0x7f11082a;
    public static final int game_center_keep_download = 0x7f11082b;
    public static final int game_center_known = 0x7f11082c;
    public static final int game_center_live_entrance_close_tip = 0x7f11082d;
    public static final int game_center_live_entrance_loading_tip = 0x7f11082e;
    public static final int game_center_long_click_delete = 0x7f11082f;
    public static final int game_center_low_storge_autodownload = 0x7f110830;
    public static final int game_center_management = 0x7f110831;
    public static final int game_center_menu_game_download_error = 0x7f110832;
    public static final int game_center_menu_game_downloading_single = 0x7f110833;
    public static final int game_center_menu_games_downloading = 0x7f110834;
    public static final int game_center_mobile_data_download_remind = 0x7f110835;
    public static final int game_center_mobile_data_mode_rule = 0x7f110836;
    public static final int game_center_net_error_retry = 0x7f110837;
    public static final int game_center_network_error_retry = 0x7f110838;
    public static final int game_center_network_error_tip = 0x7f110839;
    public static final int game_center_next_step = 0x7f11083a;
    public static final int game_center_no_approximate_time = 0x7f11083b;
    public static final int game_center_no_more_video_tip = 0x7f11083c;
    public static final int game_center_no_prompt = 0x7f11083d;
    public static final int game_center_notification_click_to_view = 0x7f11083e;
    public static final int game_center_notification_compelete = 0x7f11083f;
    public static final int game_center_notification_downloading_cnt = 0x7f110840;
    public static final int game_center_notification_downloading_s = 0x7f110841;
    public static final int game_center_notification_to_install = 0x7f110842;
    public static final int game_center_off_the_shelf = 0x7f110843;
    public static final int game_center_open_mobile_data_mode = 0x7f110844;
    public static final int game_center_pause = 0x7f110845;
    public static final int game_center_performance_detection = 0x7f110846;
    public static final int game_center_play_next_game_video = 0x7f110847;
    public static final int game_center_play_too = 0x7f110848;
    public static final int game_center_playable_desc = 0x7f110849;
    public static final int game_center_publish_explanation_no_tip = 0x7f11084a;
    public static final int game_center_publish_explanation_title = 0x7f11084b;
    public static final int game_center_publish_must_install = 0x7f11084c;
    public static final int game_center_publish_success_info = 0x7f11084d;
    public static final int game_center_reject_install = 0x7f11084e;
    public static final int game_center_release_time = 0x7f11084f;
    public static final int game_center_reservation_auto_download = 0x7f110850;
    public static final int game_center_resume_download = 0x7f110851;
    public static final int game_center_security = 0x7f110852;
    public static final int game_center_security_certificate = 0x7f110853;
    public static final int game_center_security_tips = 0x7f110854;
    public static final int game_center_select_theme = 0x7f110855;
    public static final int game_center_shoot_can_not_publish = 0x7f110856;
    public static final int game_center_show_more = 0x7f110857;
    public static final int game_center_status_can_install = 0x7f110858;
    public static final int game_center_status_fail = 0x7f110859;
    public static final int game_center_status_loading = 0x7f11085a;
    public static final int game_center_status_pause = 0x7f11085b;
    public static final int game_center_status_wait = 0x7f11085c;
    public static final int game_center_submit = 0x7f11085d;
    public static final int game_center_text_ten_thousand = 0x7f11085e;
    public static final int game_center_tip_appoint_follow_success = 0x7f11085f;
    public static final int game_center_tip_appoint_success = 0x7f110860;
    public static final int game_center_tip_ok = 0x7f110861;
    public static final int game_center_type = 0x7f110862;
    public static final int game_center_unknown = 0x7f110863;
    public static final int game_center_unopen_mobile_data_mode = 0x7f110864;
    public static final int game_center_uploading = 0x7f110865;
    public static final int game_center_video_load_fail = 0x7f110866;
    public static final int game_center_virus_detection = 0x7f110867;
    public static final int game_center_wifi_auto_download_tip = 0x7f110868;
    public static final int game_center_wifi_download_remind_tip = 0x7f110869;
    public static final int game_center_wifi_reconnect_auto_download = 0x7f11086a;
    public static final int game_center_withhold = 0x7f11086b;
    public static final int game_centet_gift_all = 0x7f11086c;
    public static final int game_internal_error = 0x7f11086d;
    public static final int game_quit = 0x7f11086e;
    public static final int game_quit_continue = 0x7f11086f;
    public static final int game_quit_msg = 0x7f110870;
    public static final int game_quit_multi_msg = 0x7f110871;
    public static final int game_quit_multi_sure = 0x7f110872;
    public static final int game_quit_single_msg = 0x7f110873;
    public static final int game_quit_sure = 0x7f110874;
    public static final int game_quit_title = 0x7f110875;
    public static final int game_rank_appoint_single = 0x7f110876;
    public static final int game_rank_appoint_together = 0x7f110877;
    public static final int game_rank_expand = 0x7f110878;
    public static final int game_rank_follow_single = 0x7f110879;
    public static final int game_rank_follow_together = 0x7f11087a;
    public static final int game_rank_online = 0x7f11087b;
    public static final int game_rank_play_single = 0x7f11087c;
    public static final int game_rank_play_together = 0x7f11087d;
    public static final int game_rank_title = 0x7f11087e;
    public static final int game_ready = 0x7f11087f;
    public static final int game_recording_livemate = 0x7f110880;
    public static final int game_recording_livemate_download = 0x7f110881;
    public static final int game_recording_livemate_open = 0x7f110882;
    public static final int game_recording_livemate_open_tips = 0x7f110883;
    public static final int game_recording_livemate_tips = 0x7f110884;
    public static final int game_result_title = 0x7f110885;
    public static final int game_rule = 0x7f110886;
    public static final int game_rule_title = 0x7f110887;
    public static final int game_saved_to_draft = 0x7f110888;
    public static final int game_start_data_is_null = 0x7f110889;
    public static final int game_uninstall_dialog_exit_app = 0x7f11088a;
    public static final int game_uninstall_dialog_hint = 0x7f11088b;
    public static final int game_uninstall_dialog_install_apk = 0x7f11088c;
    public static final int gateway_pay_confirm = 0x7f11088d;
    public static final int gc_appoint_success_app_store = 0x7f11088e;
    public static final int gc_appoint_success_app_store_desc = 0x7f11088f;
    public static final int gc_appoint_success_app_store_subtitle = 0x7f110890;
    public static final int gc_appoint_success_calendar = 0x7f110891;
    public static final int gc_appoint_success_calendar_desc = 0x7f110892;
    public static final int gc_appoint_success_close_app_store = 0x7f110893;
    public static final int gc_appoint_success_close_follow = 0x7f110894;
    public static final int gc_appoint_success_follow = 0x7f110895;
    public static final int gc_appoint_success_follow_game_desc = 0x7f110896;
    public static final int gc_appoint_success_follow_official_desc = 0x7f110897;
    public static final int gc_appoint_success_game_subtitle = 0x7f110898;
    public static final int gc_appoint_success_official_subtitle = 0x7f110899;
    public static final int gc_appoint_success_ok_app_store = 0x7f11089a;
    public static final int gc_appoint_success_ok_follow = 0x7f11089b;
    public static final int gc_appoint_success_setting_all = 0x7f11089c;
    public static final int gc_appoint_success_subtitle = 0x7f11089d;
    public static final int gc_appoint_success_title = 0x7f11089e;
    public static final int gender = 0x7f11089f;
    public static final int gender_label = 0x7f1108a0;
    public static final int general_setting = 0x7f1108a1;
    public static final int general_title = 0x7f1108a2;
    public static final int generate_album_in_progress = 0x7f1108a3;
    public static final int generating = 0x7f1108a4;
    public static final int get_fans_top_btn = 0x7f1108a5;
    public static final int get_fans_top_error = 0x7f1108a6;
    public static final int get_fans_top_fail = 0x7f1108a7;
    public static final int get_fans_top_success = 0x7f1108a8;
    public static final int get_fans_top_success_desc = 0x7f1108a9;
    public static final int get_location_failed_frequently_tip = 0x7f1108ab;
    public static final int get_location_failed_tip = 0x7f1108ac;
    public static final int get_more_rewards = 0x7f1108ae;
    public static final int get_tx_card_pocket = 0x7f1108af;
    public static final int get_verification_code = 0x7f1108b0;
    public static final int gif_emotion_search_gif = 0x7f1108b1;
    public static final int gifemotion_addfail = 0x7f1108b2;
    public static final int gifemotion_guide = 0x7f1108b3;
    public static final int gifemotion_history = 0x7f1108b4;
    public static final int gifemotion_manage_emotion = 0x7f1108b5;
    public static final int gifemotion_reach_maxcount = 0x7f1108b6;
    public static final int gift_coins_notice = 0x7f1108b7;
    public static final int gift_number_exceed = 0x7f1108b8;
    public static final int gift_received = 0x7f1108b9;
    public static final int gift_send_successfully = 0x7f1108ba;
    public static final int gifts_effect = 0x7f1108bb;
    public static final int gifts_effect_closed_by_anchor = 0x7f1108bc;
    public static final int gifts_given = 0x7f1108bd;
    public static final int give_up = 0x7f1108be;
    public static final int global_reset = 0x7f1108bf;
    public static final int go_back = 0x7f1108c0;
    public static final int go_bid = 0x7f1108c1;
    public static final int go_bind = 0x7f1108c2;
    public static final int go_publishing = 0x7f1108c3;
    public static final int go_to_create_kmoji = 0x7f1108c4;
    public static final int go_to_switch_browse_type = 0x7f1108c5;
    public static final int go_upload = 0x7f1108c6;
    public static final int go_upload_video = 0x7f1108c7;
    public static final int go_use = 0x7f1108c8;
    public static final int gossip_distribute_moment = 0x7f1108c9;
    public static final int gossip_follow_fan = 0x7f1108ca;
    public static final int gossip_follow_me = 0x7f1108cb;
    public static final int gossip_follow_subtitle_default = 0x7f1108cc;
    public static final int gossip_like_n_photo = 0x7f1108cd;
    public static final int gossip_like_one_photo_new = 0x7f1108ce;
    public static final int gossip_moment = 0x7f1108cf;
    public static final int gossip_moment_location_text = 0x7f1108d0;
    public static final int gossip_moment_update_info = 0x7f1108d1;
    public static final int gossip_title = 0x7f1108d2;
    public static final int got_it = 0x7f1108d3;
    public static final int goto_bind = 0x7f1108d4;
    public static final int goto_online_music_library = 0x7f1108d5;
    public static final int goto_shoot = 0x7f1108d6;
    public static final int group = 0x7f1108db;
    public static final int group_admin_delete_and_leave = 0x7f1108dc;
    public static final int group_admin_introduce = 0x7f1108dd;
    public static final int group_admin_tip1 = 0x7f1108de;
    public static final int group_admin_tip2 = 0x7f1108df;
    public static final int group_avatar = 0x7f1108e0;
    public static final int group_blacklist = 0x7f1108e1;
    public static final int group_check_tip = 0x7f1108e2;
    public static final int group_delete_and_leave = 0x7f1108e3;
    public static final int group_introduction = 0x7f1108e4;
    public static final int group_introduction_prompt = 0x7f1108e5;
    public static final int group_join_filfter_title = 0x7f1108e6;
    public static final int group_join_filfter_title_tip = 0x7f1108e7;
    public static final int group_join_filter_item_tip = 0x7f1108e8;
    public static final int group_kind = 0x7f1108e9;
    public static final int group_lead_follow_tip = 0x7f1108ea;
    public static final int group_location = 0x7f1108eb;
    public static final int group_manager_num = 0x7f1108ec;
    public static final int group_name = 0x7f1108ed;
    public static final int group_nickname_hint = 0x7f1108ee;
    public static final int group_nickname_title = 0x7f1108ef;
    public static final int group_picture_share_qr_tip = 0x7f1108f0;
    public static final int group_share_guide_description = 0x7f1108f1;
    public static final int group_share_name = 0x7f1108f2;
    public static final int group_verfiy_title = 0x7f1108f3;
    public static final int guide_notification_push_open = 0x7f1108f4;
    public static final int guide_slide_no_more_works = 0x7f1108f5;
    public static final int gzone_aggregate_watching = 0x7f1108f6;
    public static final int gzone_aggregate_watching_default = 0x7f1108f7;
    public static final int gzone_all_hero = 0x7f1108f8;
    public static final int gzone_anchor_ranking_empty_tip = 0x7f1108f9;
    public static final int gzone_anchor_ranking_popuparity = 0x7f1108fa;
    public static final int gzone_anchor_ranking_rule_des = 0x7f1108fb;
    public static final int gzone_anchor_ranking_rule_title = 0x7f1108fc;
    public static final int gzone_brilliant_program_n = 0x7f1108fd;
    public static final int gzone_brilliant_program_play_n = 0x7f1108fe;
    public static final int gzone_cancel_subscribed = 0x7f1108ff;
    public static final int gzone_competition = 0x7f110900;
    public static final int gzone_competition_all_competition = 0x7f110901;
    public static final int gzone_competition_all_members = 0x7f110902;
    public static final int gzone_competition_all_team = 0x7f110903;
    public static final int gzone_competition_anchor_commentary = 0x7f110904;
    public static final int gzone_competition_brief = 0x7f110905;
    public static final int gzone_competition_data_source = 0x7f110906;
    public static final int gzone_competition_follow_official = 0x7f110907;
    public static final int gzone_competition_living = 0x7f110908;
    public static final int gzone_competition_more = 0x7f110909;
    public static final int gzone_competition_no_more = 0x7f11090a;
    public static final int gzone_competition_no_playback = 0x7f11090b;
    public static final int gzone_competition_over = 0x7f11090c;
    public static final int gzone_competition_playback = 0x7f11090d;
    public static final int gzone_competition_recent_events = 0x7f11090e;
    public static final int gzone_competition_reserved = 0x7f11090f;
    public static final int gzone_competition_schedule = 0x7f110910;
    public static final int gzone_competition_schedule_appointment = 0x7f110911;
    public static final int gzone_competition_settled = 0x7f110912;
    public static final int gzone_competition_subscribe = 0x7f110913;
    public static final int gzone_competition_subscribe_confirm_title = 0x7f110914;
    public static final int gzone_competition_subscribe_failed = 0x7f110915;
    public static final int gzone_competition_subscribe_success = 0x7f110916;
    public static final int gzone_competition_team_cancel_subscribe = 0x7f110917;
    public static final int gzone_competition_team_honors = 0x7f110918;
    public static final int gzone_competition_team_members = 0x7f110919;
    public static final int gzone_competition_team_num = 0x7f11091a;
    public static final int gzone_competition_team_profile = 0x7f11091b;
    public static final int gzone_competition_team_score = 0x7f11091c;
    public static final int gzone_competition_team_subscribe = 0x7f11091d;
    public static final int gzone_competition_view_all = 0x7f11091e;
    public static final int gzone_competition_watch_live = 0x7f11091f;
    public static final int gzone_custom_add_game = 0x7f110920;
    public static final int gzone_custom_game_all_category = 0x7f110921;
    public static final int gzone_custom_game_grag_to_sort = 0x7f110922;
    public static final int gzone_custom_game_long_edit = 0x7f110923;
    public static final int gzone_custom_game_manager = 0x7f110924;
    public static final int gzone_custom_game_rank_tips = 0x7f110925;
    public static final int gzone_custom_game_recent_watched = 0x7f110926;
    public static final int gzone_custom_game_tips = 0x7f110927;
    public static final int gzone_day_moon = 0x7f110928;
    public static final int gzone_follow = 0x7f110929;
    public static final int gzone_follow_list_empty_tip = 0x7f11092a;
    public static final int gzone_follow_lives_empty = 0x7f11092b;
    public static final int gzone_follow_no_more_tip = 0x7f11092c;
    public static final int gzone_game_limit_alert = 0x7f11092d;
    public static final int gzone_game_live = 0x7f11092e;
    public static final int gzone_game_recommend_tab = 0x7f11092f;
    public static final int gzone_gangqiangdashen = 0x7f110930;
    public static final int gzone_guess_like = 0x7f110931;
    public static final int gzone_hero = 0x7f110932;
    public static final int gzone_hot_words = 0x7f110933;
    public static final int gzone_i_want_record = 0x7f110934;
    public static final int gzone_juesaishike = 0x7f110935;
    public static final int gzone_kill = 0x7f110936;
    public static final int gzone_lab_dialog_button_cancel = 0x7f110937;
    public static final int gzone_lab_dialog_button_open = 0x7f110938;
    public static final int gzone_lab_dialog_message = 0x7f110939;
    public static final int gzone_lab_dialog_title = 0x7f11093a;
    public static final int gzone_lab_opened_dialog_content = 0x7f11093b;
    public static final int gzone_lab_opened_dialog_title = 0x7f11093c;
    public static final int gzone_live_count = 0x7f11093d;
    public static final int gzone_live_download_livepart_tip = 0x7f11093e;
    public static final int gzone_live_goto_download = 0x7f11093f;
    public static final int gzone_live_no_store_tip = 0x7f110940;
    public static final int gzone_live_stream_caption_default_text = 0x7f110941;
    public static final int gzone_more = 0x7f110942;
    public static final int gzone_no_content = 0x7f110943;
    public static final int gzone_no_internet = 0x7f110944;
    public static final int gzone_no_more_tips = 0x7f110945;
    
    public static final int live_quiz_input_friend_invitation_code = 0x7f111300;
    public static final int live_quiz_input_invitation_code = 0x7f111301;
    public static final int live_quiz_intro_countdown = 0x7f111302;
    public static final int live_quiz_intro_dialog_title = 0x7f111303;
    public static final int live_quiz_introduction = 0x7f111304;
    public static final int live_quiz_invitation_code_copied = 0x7f111305;
    public static final int live_quiz_invitaton_code_rule_desc = 0x7f111306;
    public static final int live_quiz_invite_freind_for_revive_card = 0x7f111307;
    public static final int live_quiz_invite_friend_get_revive_card = 0x7f111308;
    public static final int live_quiz_my_invitaion_code_label = 0x7f111309;
    public static final int live_quiz_my_wallet = 0x7f11130a;
    public static final int live_quiz_next_title = 0x7f11130b;
    public static final int live_quiz_prize = 0x7f11130c;
    public static final int live_quiz_quit_notification_content = 0x7f11130d;
    public static final int live_quiz_quit_notification_giveup = 0x7f11130e;
    public static final int live_quiz_quit_notification_stay = 0x7f11130f;
    public static final int live_quiz_revive_card_available = 0x7f111310;
    public static final int live_quiz_rule_label = 0x7f111311;
    public static final int live_quiz_withdraw_history = 0x7f111312;
    public static final int live_receive_question = 0x7f111313;
    public static final int live_recommend_title = 0x7f111314;
    public static final int live_reconnect_tip = 0x7f111315;
    public static final int live_record_anchor_entry = 0x7f111316;
    public static final int live_record_audience_end_warning = 0x7f111317;
    public static final int live_record_audience_entry = 0x7f111318;
    public static final int live_record_audience_guide_tip = 0x7f111319;
    public static final int live_record_no_storage_space = 0x7f11131a;
    public static final int live_red_pack_gift_placed_in_backpack = 0x7f11131b;
    public static final int live_red_pack_lucky_display_count = 0x7f11131c;
    public static final int live_red_pack_rain_result_share_tips = 0x7f11131d;
    public static final int live_red_pack_rain_result_tips_empty = 0x7f11131e;
    public static final int live_red_pack_rain_share_strategy = 0x7f11131f;
    public static final int live_red_pack_rain_share_subtitle = 0x7f111320;
    public static final int live_red_pack_rain_share_tips = 0x7f111321;
    public static final int live_red_pack_rain_share_title = 0x7f111322;
    public static final int live_red_pack_send_all_gift_to_anchor = 0x7f111323;
    public static final int live_red_pack_worth = 0x7f111324;
    public static final int live_redpackrain_sharedefault = 0x7f111325;
    public static final int live_relay_enter_tips = 0x7f111326;
    public static final int live_remove_admin_success = 0x7f111327;
    public static final int live_remove_super_admin_success = 0x7f111328;
    public static final int live_reopen_confirm = 0x7f111329;
    public static final int live_reopen_dialog_title = 0x7f11132a;
    public static final int live_repush_confirm = 0x7f11132b;
    public static final int live_repush_dialog_title = 0x7f11132c;
    public static final int live_repush_normal_push = 0x7f11132d;
    public static final int live_reservation_already = 0x7f11132e;
    public static final int live_reservation_amount_prefix = 0x7f11132f;
    public static final int live_reservation_cancel = 0x7f111330;
    public static final int live_reservation_error_book_self = 0x7f111331;
    public static final int live_reservation_immediate = 0x7f111332;
    public static final int live_reservation_list_header_title = 0x7f111333;
    public static final int live_reservation_live_end = 0x7f111334;
    public static final int live_reservation_setting_title = 0x7f111335;
    public static final int live_reservation_time = 0x7f111336;
    public static final int live_reservation_time_prefix = 0x7f111337;
    public static final int live_reservation_tip_cancel = 0x7f111338;
    public static final int live_reservation_tip_success = 0x7f111339;
    public static final int live_reservation_title = 0x7f11133a;
    public static final int live_riddle_coin_tips = 0x7f11133b;
    public static final int live_robot_bottom_bar_title = 0x7f11133c;
    public static final int live_robot_disable = 0x7f11133d;
    public static final int live_robot_enable = 0x7f11133e;
    public static final int live_robot_enable_description = 0x7f11133f;
    public static final int live_robot_entry_tips = 0x7f111340;
    public static final int live_robot_guide_tip_first = 0x7f111341;
    public static final int live_robot_hello_xiaokuai = 0x7f111342;
    public static final int live_robot_imcompatible_chat_tip = 0x7f111343;
    public static final int live_robot_imcompatible_pk_tip = 0x7f111344;
    public static final int live_robot_instructions_chat_text = 0x7f111345;
    public static final int live_robot_instructions_chat_title = 0x7f111346;
    public static final int live_robot_instructions_help_text1 = 0x7f111347;
    public static final int live_robot_instructions_help_text2 = 0x7f111348;
    public static final int live_robot_instructions_help_text3 = 0x7f111349;
    public static final int live_robot_instructions_help_title = 0x7f11134a;
    public static final int live_robot_instructions_more = 0x7f11134b;
    public static final int live_robot_instructions_music_text = 0x7f11134c;
    public static final int live_robot_instructions_music_title = 0x7f11134d;
    public static final int live_robot_instructions_pk_text = 0x7f11134e;
    public static final int live_robot_instructions_pk_title = 0x7f11134f;
    public static final int live_robot_instructions_redpack_text = 0x7f111350;
    public static final int live_robot_instructions_redpack_title = 0x7f111351;
    public static final int live_robot_instructions_text = 0x7f111352;
    public static final int live_robot_instructions_title = 0x7f111353;
    public static final int live_robot_learn_more = 0x7f111354;
    public static final int live_robot_listening = 0x7f111355;
    public static final int live_robot_open_again_guide_text = 0x7f111356;
    public static final int live_robot_open_guide_text = 0x7f111357;
    public static final int live_robot_play_music = 0x7f111358;
    public static final int live_robot_tips_second = 0x7f111359;
    public static final int live_robot_xiaokuai_nickname = 0x7f11135a;
    public static final int live_robot_xiaokuai_play_music = 0x7f11135b;
    public static final int live_rule_agreed_tip = 0x7f11135c;
    public static final int live_rule_name = 0x7f11135d;
    public static final int live_sandeapy_attach_gift_for_bidding = 0x7f11135e;
    public static final int live_score_rank_count_down_time_large = 0x7f11135f;
    public static final int live_score_rank_count_down_time_small = 0x7f111360;
    public static final int live_screen_record_moment_content = 0x7f111361;
    public static final int live_screen_record_moment_title = 0x7f111362;
    public static final int live_screencast = 0x7f111363;
    public static final int live_screencast_current_device = 0x7f111364;
    public static final int live_screencast_devices = 0x7f111365;
    public static final int live_screencast_dialog_message = 0x7f111366;
    public static final int live_screencast_dialog_title = 0x7f111367;
    public static final int live_screencast_exit = 0x7f111368;
    public static final int live_screencast_failed = 0x7f111369;
    public static final int live_screencast_retry = 0x7f11136a;
    public static final int live_screencast_search_empty = 0x7f11136b;
    public static final int live_screencast_searching = 0x7f11136c;
    public static final int live_screencast_success = 0x7f11136d;
    public static final int live_screencasting = 0x7f11136e;
    public static final int live_sell = 0x7f11136f;
    public static final int live_sell_preview_declare = 0x7f111370;
    public static final int live_sell_preview_instruction = 0x7f111371;
    public static final int live_sell_product = 0x7f111372;
    public static final int live_send_coupon = 0x7f111373;
    public static final int live_send_coupon_red_packet = 0x7f111374;
    public static final int live_send_gift = 0x7f111375;
    public static final int live_send_gift_to_count = 0x7f111376;
    public static final int live_send_normal_red_packet = 0x7f111377;
    public static final int live_sensitive_word_usage = 0x7f111378;
    public static final int live_service_in_maintenance = 0x7f111379;
    public static final int live_share_followers_enabled = 0x7f11137a;
    public static final int live_share_followers_fail = 0x7f11137b;
    public static final int live_share_followers_success = 0x7f11137c;
    public static final int live_share_red_packet = 0x7f11137d;
    public static final int live_share_red_packet_count_max_tip = 0x7f11137e;
    public static final int live_share_red_packet_count_min_tip = 0x7f11137f;
    public static final int live_share_red_packet_guide_confirm_text = 0x7f111380;
    public static final int live_share_red_packet_guide_text = 0x7f111381;
    public static final int live_share_red_packet_send_success_text = 0x7f111382;
    public static final int live_share_red_packet_title = 0x7f111383;
    public static final int live_share_red_packet_total_max_tip = 0x7f111384;
    public static final int live_share_red_packet_total_min_tip = 0x7f111385;
    public static final int live_share_to = 0x7f111386;
    public static final int live_share_to_cancel = 0x7f111387;
    public static final int live_share_to_entry = 0x7f111388;
    public static final int live_shop_go_and_see = 0x7f111389;
    public static final int live_shop_link_jump_count = 0x7f11138a;
    public static final int live_shop_somebody_bought = 0x7f11138b;
    public static final int live_sing_at_least_four_sentences = 0x7f11138c;
    public static final int live_someone_bought_some_products = 0x7f11138d;
    public static final int live_sound_title = 0x7f11138e;
    public static final int live_spring_festival_cdn_overload_toast = 0x7f11138f;
    public static final int live_square_audience_watch = 0x7f111390;
    public static final int live_square_hot_live_title = 0x7f111391;
    public static final int live_square_more_follow = 0x7f111392;
    public static final int live_square_my_follow = 0x7f111393;
    public static final int live_square_no_living_follow = 0x7f111394;
    public static final int live_square_user_guide = 0x7f111395;
    public static final int live_standard_quality = 0x7f111396;
    public static final int live_start = 0x7f111397;
    public static final int live_start_notification_desc = 0x7f111398;
    public static final int live_start_play_notice_setting_title = 0x7f111399;
    public static final int live_start_send_red_packet = 0x7f11139a;
    public static final int live_start_update_cover = 0x7f11139b;
    public static final int live_sticker_add_tip = 0x7f11139c;
    public static final int live_sticker_amount_limit = 0x7f11139d;
    public static final int live_sticker_delete_tip = 0x7f11139e;
    public static final int live_sticker_empty = 0x7f11139f;
    public static final int live_sticker_entrance = 0x7f1113a0;
    public static final int live_sticker_image_tab = 0x7f1113a1;
    public static final int live_sticker_text_tab = 0x7f1113a2;
    public static final int live_subscribe_live = 0x7f1113a3;
    public static final int live_super_admin_added_success = 0x7f1113a4;
    public static final int live_super_admin_cancel = 0x7f1113a5;
    public static final int live_super_admin_removed_success = 0x7f1113a6;
    public static final int live_super_admin_set = 0x7f1113a7;
    public static final int live_super_quality = 0x7f1113a8;
    public static final int live_support_anchor_promotion_task = 0x7f1113a9;
    public static final int live_switch_on = 0x7f1113aa;
    public static final int live_tag_title = 0x7f1113ab;
    public static final int live_take_cover = 0x7f1113ac;
    public static final int live_thanks_red_pack_history = 0x7f1113ad;
    public static final int live_theater_anchor_pause = 0x7f1113ae;
    public static final int live_theater_anchor_seek = 0x7f1113af;
    public static final int live_theater_anchor_switch = 0x7f1113b0;
    public static final int live_theater_choose_tube = 0x7f1113b1;
    public static final int live_theater_first_enter_fullscreen_tip = 0x7f1113b2;
    public static final int live_theater_first_enter_room_tip = 0x7f1113b3;
    public static final int live_theater_loading = 0x7f1113b4;
    public static final int live_theater_no_content = 0x7f1113b5;
    public static final int live_theater_play_all = 0x7f1113b6;
    public static final int live_theater_play_list = 0x7f1113b7;
    public static final int live_time = 0x7f1113b8;
    public static final int live_today_wish = 0x7f1113b9;
    public static final int live_top_user_more_load_limit = 0x7f1113ba;
    public static final int live_treasure_box_can_open = 0x7f1113bb;
    public static final int live_treasure_box_close_permanent = 0x7f1113bc;
    public static final int live_treasure_box_close_popup_title = 0x7f1113bd;
    public static final int live_treasure_box_close_title = 0x7f1113be;
    public static final int live_treasure_box_close_today = 0x7f1113bf;
    public static final int live_treasure_box_gzone_no_video = 0x7f1113c0;
    public static final int live_treasure_box_lacking_kshell_title = 0x7f1113c1;
    public static final int live_treasure_box_opening = 0x7f1113c2;
    public static final int live_treasure_box_permanent_close_tips = 0x7f1113c3;
    public static final int live_treasure_box_popup_title = 0x7f1113c4;
    public static final int live_treasure_box_rule = 0x7f1113c5;
    public static final int live_treasure_box_show_settings_switch = 0x7f1113c6;
    public static final int live_treasure_box_waiting = 0x7f1113c7;
    public static final int live_turn_on_robot = 0x7f1113c8;
    public static final int live_unknown_platform_share_feed = 0x7f1113c9;
    public static final int live_unsubscribe_live = 0x7f1113ca;
    public static final int live_update_cover = 0x7f1113cb;
    public static final int live_upload_cover_alert = 0x7f1113cc;
    public static final int live_upload_cover_tips = 0x7f1113cd;
    public static final int live_user_page = 0x7f1113ce;
    public static final int live_voice_call_dialog_description = 0x7f1113cf;
    public static final int live_voice_call_dialog_tittle = 0x7f1113d0;
    public static final int live_voice_party_alert_join = 0x7f1113d1;
    public static final int live_voice_party_alert_watch = 0x7f1113d2;
    public static final int live_voice_party_anchor_channel_tips = 0x7f1113d3;
    public static final int live_voice_party_apply_join = 0x7f1113d4;
    public static final int live_voice_party_apply_network_error = 0x7f1113d5;
    public static final int live_voice_party_audience_channel_tips = 0x7f1113d6;
    public static final int live_voice_party_auto_invite_subtitle = 0x7f1113d7;
    public static final int live_voice_party_auto_invite_title = 0x7f1113d8;
    public static final int live_voice_party_back_to_video = 0x7f1113d9;
    public static final int live_voice_party_busy = 0x7f1113da;
    public static final int live_voice_party_channel_close_ktv_alert = 0x7f1113db;
    public static final int live_voice_party_choose_background_title = 0x7f1113dc;
    public static final int live_voice_party_choose_channel = 0x7f1113dd;
    public static final int live_voice_party_choose_channel_topic = 0x7f1113de;
    public static final int live_voice_party_close_live = 0x7f1113df;
    public static final int live_voice_party_close_mic = 0x7f1113e0;
    public static final int live_voice_party_close_theater = 0x7f1113e1;
    public static final int live_voice_party_close_video = 0x7f1113e2;
    public static final int live_voice_party_comment_accept = 0x7f1113e3;
    public static final int live_voice_party_commission_subtitle = 0x7f1113e4;
    public static final int live_voice_party_commission_title = 0x7f1113e5;
    public static final int live_voice_party_create = 0x7f1113e6;
    public static final int live_voice_party_edit_topic_save = 0x7f1113e7;
    public static final int live_voice_party_emojy_tips = 0x7f1113e8;
    public static final int live_voice_party_empt_apply = 0x7f1113e9;
    public static final int live_voice_party_enter_mic_seats_succeed = 0x7f1113ea;
    public static final int live_voice_party_establish_failed = 0x7f1113eb;
    public static final int live_voice_party_establishing = 0x7f1113ec;
    public static final int live_voice_party_exit = 0x7f1113ed;
    public static final int live_voice_party_invite = 0x7f1113ee;
    public static final int live_voice_party_invite_message = 0x7f1113ef;
    public static final int live_voice_party_invited = 0x7f1113f0;
    public static final int live_voice_party_ktv_headset_on_toast = 0x7f1113f1;
    public static final int live_voice_party_ktv_music_search_hint = 0x7f1113f2;
    public static final int live_voice_party_ktv_recommendation = 0x7f1113f3;
    public static final int live_voice_party_ktv_requested = 0x7f1113f4;
    public static final int live_voice_party_leave = 0x7f1113f5;
    public static final int live_voice_party_magic_gift_disabled = 0x7f1113f6;
    public static final int live_voice_party_mic_seat_has_locked = 0x7f1113f7;
    public static final int live_voice_party_music_clip = 0x7f1113f8;
    public static final int live_voice_party_music_delete = 0x7f1113f9;
    public static final int live_voice_party_network_disconnected = 0x7f1113fa;
    public static final int live_voice_party_no_mic_seat = 0x7f1113fb;
    public static final int live_voice_party_nth_mic_seats = 0x7f1113fc;
    public static final int live_voice_party_on_mic_noti_content = 0x7f1113fd;
    public static final int live_voice_party_on_mic_seat = 0x7f1113fe;
    public static final int live_voice_party_onlinelist_empty_tips = 0x7f1113ff;
    public static final int live_voice_party_open_video = 0x7f111400;
    public static final int live_voice_party_order_music_success = 0x7f111401;
    public static final int live_voice_party_photo_album = 0x7f111402;
    public static final int live_voice_party_placeholder = 0x7f111403;
    public static final int live_voice_party_rec_empty_title = 0x7f111404;
    public static final int live_voice_party_recommend_title = 0x7f111405;
    public static final int live_voice_party_remove_seat = 0x7f111406;
    public static final int live_voice_party_room_setting = 0x7f111407;
    public static final int live_voice_party_send_emoji = 0x7f111408;
    public static final int live_voice_party_send_gift_title = 0x7f111409;
    public static final int live_voice_party_setting_edit_background = 0x7f11140a;
    public static final int live_voice_party_sing_tips = 0x7f11140b;
    public static final int live_voice_party_start = 0x7f11140c;
    public static final int live_voice_party_switch_to_normal_live = 0x7f11140d;
    public static final int live_voice_party_theater_play_list = 0x7f11140e;
    public static final int live_voice_party_theater_select_play = 0x7f11140f;
    public static final int live_voice_party_topic_card_edit = 0x7f111410;
    public static final int live_voice_party_topic_card_title = 0x7f111411;
    public static final int live_voice_party_voice_title = 0x7f111412;
    public static final int live_voiceinput_liveroom_description = 0x7f111413;
    public static final int live_voiceinput_liveroom_title = 0x7f111414;
    public static final int live_voiceinput_slideupcancel = 0x7f111415;
    public static final int live_voiceinput_touchdown = 0x7f111416;
    public static final int live_voiceinput_touchupcancel = 0x7f111417;
    public static final int live_vote = 0x7f111418;
    public static final int live_vote_begin = 0x7f111419;
    public static final int live_vote_clock = 0x7f11141a;
    public static final int live_vote_clock_select = 0x7f11141b;
    public static final int live_vote_clock_toast = 0x7f11141c;
    public static final int live_vote_combo = 0x7f11141d;
    public static final int live_vote_count = 0x7f11141e;
    public static final int live_vote_countdown = 0x7f11141f;
    public static final int live_vote_early_end = 0x7f111420;
    public static final int live_vote_end = 0x7f111421;
    public static final int live_vote_equal_vote_count = 0x7f111422;
    public static final int live_vote_finish = 0x7f111423;
    public static final int live_vote_first_free = 0x7f111424;
    public static final int live_vote_history_no_more = 0x7f111425;
    public static final int live_vote_kcoin_tips_continue = 0x7f111426;
    public static final int live_vote_kcoin_tips_title = 0x7f111427;
    public static final int live_vote_kcoin_to_onself_error = 0x7f111428;
    public static final int live_vote_kshell_not_enough = 0x7f111429;
    public static final int live_vote_limit = 0x7f11142a;
    public static final int live_vote_login_tips = 0x7f11142b;
    public static final int live_vote_manual_stop = 0x7f11142c;
    public static final int live_vote_only_one = 0x7f11142d;
    public static final int live_vote_option = 0x7f11142e;
    public static final int live_vote_option_placeholder = 0x7f11142f;
    public static final int live_vote_option_placeholder_optional = 0x7f111430;
    public static final int live_vote_price = 0x7f111431;
    public static final int live_vote_question_placeholder = 0x7f111432;
    public static final int live_vote_quit_edit = 0x7f111433;
    public static final int live_vote_records = 0x7f111434;
    public static final int live_vote_restart = 0x7f111435;
    public static final int live_vote_result = 0x7f111436;
    public static final int live_vote_result_ok = 0x7f111437;
    public static final int live_vote_result_tie = 0x7f111438;
    public static final int live_vote_result_win = 0x7f111439;
    public static final int live_vote_settings = 0x7f11143a;
    public static final int live_vote_success = 0x7f11143b;
    public static final int live_vote_time_tips = 0x7f11143c;
    public static final int live_vote_topic = 0x7f11143d;
    public static final int live_wealth_grade_before_lighton_title = 0x7f11143e;
    public static final int live_wealth_grade_check_privilege = 0x7f11143f;
    public static final int live_wealth_grade_cur_grade = 0x7f111440;
    public static final int live_wealth_grade_detail_light_alert_ok = 0x7f111441;
    public static final int live_wealth_grade_detail_light_off_tips = 0x7f111442;
    public static final int live_wealth_grade_detail_reminder_tips = 0x7f111443;
    public static final int live_wealth_grade_greeting_text = 0x7f111444;
    public static final int live_wealth_grade_improve_self = 0x7f111445;
    public static final int live_wealth_grade_light_off_dialog_tips = 0x7f111446;
    public static final int live_wealth_grade_not_unlock_tips = 0x7f111447;
    public static final int live_wealth_grade_not_unlock_tips_short = 0x7f111448;
    public static final int live_wealth_grade_privilege = 0x7f111449;
    public static final int live_wealth_grade_privilege_coming_soon = 0x7f11144a;
    public static final int live_wealth_grade_privilege_hide_tips = 0x7f11144b;
    public static final int live_wealth_grade_send_lightof_content = 0x7f11144c;
    public static final int live_wealth_grade_top_grade_tips = 0x7f11144d;
    public static final int live_wealth_grade_upgrade_tips = 0x7f11144e;
    public static final int live_wealth_invisible = 0x7f11144f;
    public static final int live_wealthgrade_gift_tab_privilege = 0x7f111450;
    public static final int live_wealthgrade_not_enough = 0x7f111451;
    public static final int live_weekly = 0x7f111452;
    public static final int live_weekly_footer = 0x7f111453;
    public static final int live_weekly_footer_unsubcribed = 0x7f111454;
    public static final int live_weekly_top_user_list_empty_tips = 0x7f111455;
    public static final int live_weekly_top_user_list_tab_name = 0x7f111456;
    public static final int live_wheel_decide_anchor_edit_commit = 0x7f111457;
    public static final int live_wheel_decide_anchor_history = 0x7f111458;
    public static final int live_wheel_decide_anchor_newer_edit_tip = 0x7f111459;
    public static final int live_wheel_decide_anchor_newer_gift_tip = 0x7f11145a;
    public static final int live_wheel_decide_anchor_newer_ok_button = 0x7f11145b;
    public static final int live_wheel_decide_anchor_newer_roll_tip = 0x7f11145c;
    public static final int live_wheel_decide_anchor_pending_tip = 0x7f11145d;
    public static final int live_wheel_decide_anchor_rule_toast = 0x7f11145e;
    public static final int live_wheel_decide_audience_guide_tip = 0x7f11145f;
    public static final int live_wheel_decide_audience_rule_toast = 0x7f111460;
    public static final int live_wheel_decide_close_wheel_closed_tip = 0x7f111461;
    public static final int live_wheel_decide_close_wheel_title = 0x7f111462;
    public static final int live_wheel_decide_edit_tip_label = 0x7f111463;
    public static final int live_wheel_decide_history_empty = 0x7f111464;
    public static final int live_wheel_decide_lacking_money_desc = 0x7f111465;
    public static final int live_wheel_decide_payment_tips = 0x7f111466;
    public static final int live_wheel_decide_pick = 0x7f111467;
    public static final int live_wheel_decide_play_rules = 0x7f111468;
    public static final int live_wheel_decide_reject = 0x7f111469;
    public static final int live_wheel_decide_reject_button_edit = 0x7f11146a;
    public static final int live_wheel_decide_rule_agree_button = 0x7f11146b;
    public static final int live_wheel_decide_rule_link_prefix = 0x7f11146c;
    public static final int live_wheel_decide_rule_link_text = 0x7f11146d;
    public static final int live_wheel_decide_select_gift_title = 0x7f11146e;
    public static final int live_wheel_decide_send_gift = 0x7f11146f;
    public static final int live_wheel_decide_success_close_btn = 0x7f111470;
    public static final int live_wheel_decide_success_edit_button = 0x7f111471;
    public static final int live_wheel_draw_result_tips = 0x7f111472;
    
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

    public static final int need_close_curr_sandeago = 2131826619;

    public static final int need_select_gender = 2131826621;

    public static final int negative_feed_back_do_not_know_author = 2131826622;

    public static final int negative_feed_back_friend_circle_author = 2131826623;

    public static final int negative_feed_back_live_square_author = 2131826624;

    public static final int negative_feed_back_live_square_live = 2131826625;

    public static final int negative_gift = 2131826626;

    public static final int negative_remove_frequent_user_content = 2131826627;

    public static final int network_error = 2131826628;

    public static final int network_error_and_try_agin_later = 2131826629;

    public static final int network_failed_tip = 2131826630;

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

    public static final int new_user_reco_tag_done_title_count = 2131826656;

    public static final int new_user_reco_tag_title = 2131826657;

    public static final int new_year = 2131826658;

    public static final int newfollow_you_may_like = 2131826659;
    }
// This excerpt covers one section of the R class: the nested string resource identifiers, from "followed" through "gzone_no_more_tips". The rest of the class is in other files.
}
