package app.resources.strings3;

/**
 * Holds only compile-time int constants. Each field is static final and set from a literal, so
 * javac copies the number into every class that reads it. A changed value here has no effect on
 * code compiled earlier until that code is rebuilt too. The constant form also lets these names be
 * used as case labels in a switch.
 */
public final class StringIds {

    /**
     * Every value in this class starts with 0x7f11, and only the low 16 bits vary. In the packed
     * 0xPPTTEEEE resource-ID layout, 0x7f is the package byte, 0x11 the type byte and 0x093a the
     * entry index, here 2362. A field given another prefix would fall outside the range all the
     * others share.
     */
    public static final int gzone_lab_dialog_title = 0x7f11093a;

    /**
     * Values rise strictly from top to bottom in the same order as the names sorted by byte value.
     * So no two fields hold the same number, and each can stand as a distinct switch label.
     */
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

    public static final int gzone_open_lab_switch = 0x7f110946;

    public static final int gzone_play = 0x7f110947;

    public static final int gzone_playback = 0x7f110948;

    public static final int gzone_playback_quality_high = 0x7f110949;

    public static final int gzone_playback_quality_standard = 0x7f11094a;

    public static final int gzone_playback_quality_super = 0x7f11094b;

    public static final int gzone_playback_select_quality = 0x7f11094c;

    public static final int gzone_please_input_voice = 0x7f11094d;

    public static final int gzone_recomend_game = 0x7f11094e;

    public static final int gzone_refresh_batche = 0x7f11094f;

    public static final int gzone_share_content = 0x7f110950;

    public static final int gzone_share_game_detail = 0x7f110951;

    public static final int gzone_share_home = 0x7f110952;

    public static final int gzone_share_title = 0x7f110953;

    public static final int gzone_sort_hot = 0x7f110954;

    public static final int gzone_subscribe = 0x7f110955;

    public static final int gzone_subscribe_count = 0x7f110956;

    public static final int gzone_subscribe_follow_and_subscribe = 0x7f110957;

    public static final int gzone_subscribe_guide = 0x7f110958;

    public static final int gzone_subscribe_prompt_to_follow = 0x7f110959;

    public static final int gzone_subscribe_tip = 0x7f11095a;

    public static final int gzone_subscribed = 0x7f11095b;

    public static final int gzone_survival = 0x7f11095c;

    public static final int gzone_tab_live = 0x7f11095d;

    public static final int gzone_tab_video = 0x7f11095e;

    public static final int gzone_today = 0x7f11095f;

    public static final int gzone_today_see_banner_slogan = 0x7f110960;

    public static final int gzone_today_see_got_it = 0x7f110961;

    public static final int gzone_todaysee_banner_tips = 0x7f110962;

    public static final int gzone_todaysee_banner_title = 0x7f110963;

    public static final int gzone_todaysee_dialog_info = 0x7f110964;

    public static final int gzone_todaysee_dialog_title = 0x7f110965;

    public static final int gzone_todaysee_open = 0x7f110966;

    public static final int gzone_todaysee_play_count = 0x7f110967;

    public static final int gzone_todaysee_play_video_n = 0x7f110968;

    public static final int gzone_todaysee_ranking_list_title = 0x7f110969;

    public static final int gzone_todaysee_ranking_n = 0x7f11096a;

    public static final int gzone_todaysee_title = 0x7f11096b;

    public static final int gzone_tomorrow = 0x7f11096c;

    public static final int gzone_tube_banner_slogan = 0x7f11096d;

    public static final int gzone_tube_banner_tips = 0x7f11096e;

    public static final int gzone_tube_brilliant_program = 0x7f11096f;

    public static final int gzone_tube_description = 0x7f110970;

    public static final int gzone_tube_episode = 0x7f110971;

    public static final int gzone_tube_go_and_see = 0x7f110972;

    public static final int gzone_tube_rank = 0x7f110973;

    public static final int gzone_update = 0x7f110974;

    public static final int gzone_voice_comment_long_press_hint = 0x7f110975;

    public static final int gzone_voice_comment_speak_short = 0x7f110976;

    public static final int gzone_yesterday = 0x7f110977;

    public static final int gzone_zhubohudong = 0x7f110978;

    public static final int had_explain = 0x7f110979;

    public static final int had_used = 0x7f11097a;

    public static final int has_collected = 0x7f11097b;

    public static final int has_no_fans = 0x7f11097c;

    public static final int has_no_follows = 0x7f11097d;

    public static final int has_no_friends = 0x7f11097e;

    /**
     * The step from the field above is 0x7f110995 - 0x7f11097e = 0x17, that is 23, not 1. Values
     * here are not contiguous, so no ID may be worked out from another by adding an offset.
     */
    public static final int have_not_collect_any_music = 0x7f110995;

    public static final int have_not_use_anyting = 0x7f110996;

    public static final int have_received = 0x7f110997;

    public static final int hd_switch = 0x7f110998;

    public static final int hd_video = 0x7f110999;

    public static final int headline = 0x7f11099a;

    public static final int help_on_top = 0x7f11099b;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11099c;

    /**
     * Another step larger than one: 0x7f1109a1 - 0x7f11099c = 5.
     */
    public static final int hide_receive_gifts_anchor_in_zanlist = 0x7f1109a1;

    public static final int high_quality_feedback = 0x7f1109a2;

    public static final int history_record = 0x7f1109a3;

    public static final int history_tags = 0x7f1109a4;

    /**
     * The largest step in this class is 0x7f110a01 - 0x7f1109a4 = 0x5d, that is 93. Code that
     * walks a range of these IDs by incrementing would pass numbers that no field here holds.
     */
    public static final int hold_to_delete = 0x7f110a01;

    public static final int home_icon_relation_friend = 0x7f110a02;

    public static final int home_local_panel_map = 0x7f110a03;

    public static final int home_local_panel_retry_click = 0x7f110a04;

    public static final int home_local_panel_retry_title = 0x7f110a05;

    public static final int home_local_roam_panel_back_nearby = 0x7f110a06;

    public static final int home_local_roam_panel_enable_permission = 0x7f110a07;

    public static final int home_local_roam_panel_search_tip = 0x7f110a08;

    public static final int home_publish_entrance_float_hint = 0x7f110a09;

    public static final int home_tab_follow = 0x7f110a0a;

    public static final int horizontal_flip = 0x7f110a0b;

    public static final int host = 0x7f110a0c;

    public static final int host_info = 0x7f110a0d;

    public static final int hot_channel_alert_message = 0x7f110a0e;

    public static final int hot_channel_alert_title = 0x7f110a0f;

    public static final int hot_channel_recommend = 0x7f110a10;

    public static final int hot_channel_setting_item_title = 0x7f110a11;

    public static final int hot_gif = 0x7f110a12;

    public static final int hot_tags = 0x7f110a13;

    public static final int hotspot_title_format = 0x7f110a14;

    public static final int hottest = 0x7f110a15;

    public static final int hour = 0x7f110a16;

    public static final int http_1st_pkt_time = 0x7f110a17;

    public static final int hug_all_life = 0x7f110a18;

    public static final int i_wanna_share = 0x7f110a19;

    public static final int icebreak_common_following_key = 0x7f110a1b;

    public static final int id_number = 0x7f110a1d;

    public static final int id_verify = 0x7f110a1e;

    public static final int ignore_bind_phone = 0x7f110a1f;

    public static final int im_album_limit_tips = 0x7f110a20;

    public static final int im_audio_cancel = 0x7f110a22;

    public static final int im_audio_duration_tooshort = 0x7f110a23;

    public static final int im_audio_during_live = 0x7f110a24;

    public static final int im_audio_only_for_friends = 0x7f110a25;

    public static final int im_audio_pressed = 0x7f110a26;

    public static final int im_audio_send = 0x7f110a27;

    public static final int im_audio_vol_higher = 0x7f110a28;

    public static final int im_chat_page_follow_guide = 0x7f110a29;

    public static final int im_convert_failed = 0x7f110a2a;

    public static final int im_convert_finished = 0x7f110a2b;

    public static final int im_core_name = 0x7f110a2c;

    public static final int im_create_friends_chat = 0x7f110a2d;

    public static final int im_create_new_friends_chat = 0x7f110a2e;

    public static final int im_cs_receive_msg = 0x7f110a2f;

    public static final int im_cs_receive_msg_confirm = 0x7f110a30;

    public static final int im_cs_receive_msg_desc = 0x7f110a31;

    public static final int im_cs_reject_msg = 0x7f110a32;

    public static final int im_cs_reject_msg_confirm = 0x7f110a33;

    public static final int im_cs_reject_msg_desc = 0x7f110a34;

    public static final int im_customer_comment_desc = 0x7f110a35;

    public static final int im_customer_service_has_refuse_msg = 0x7f110a36;

    public static final int im_customer_service_message = 0x7f110a37;

    public static final int im_customer_service_message_setting = 0x7f110a38;

    public static final int im_customer_service_msg_setting = 0x7f110a39;

    public static final int im_customer_service_receive_msg = 0x7f110a3a;

    public static final int im_discard_edit = 0x7f110a3b;

    public static final int im_emotion_forward = 0x7f110a3c;

    public static final int im_failed_to_load_the_video = 0x7f110a3d;

    public static final int im_friend_owner_quit_tip = 0x7f110a3e;

    public static final int im_friend_quit_tip = 0x7f110a3f;

    public static final int im_friends_chat_enter_name = 0x7f110a40;

    public static final int im_friends_chat_invite_new_member_tip = 0x7f110a41;

    public static final int im_friends_chat_invite_prompt = 0x7f110a42;

    public static final int im_friends_chat_invite_success_tip = 0x7f110a43;

    public static final int im_friends_chat_members = 0x7f110a44;

    public static final int im_friends_chat_none_friend = 0x7f110a45;

    public static final int im_friends_chat_owner = 0x7f110a46;

    public static final int im_friends_chat_share_guide_description = 0x7f110a47;

    public static final int im_friends_chat_share_tips_outside = 0x7f110a48;

    public static final int im_friends_chat_verfiy_title = 0x7f110a49;

    public static final int im_group_data_on_checking = 0x7f110a4a;

    public static final int im_group_forbid_cannot_at = 0x7f110a4b;

    public static final int im_group_inactive_members = 0x7f110a4c;

    public static final int im_group_inactive_members_comfirm_title = 0x7f110a4d;

    public static final int im_group_inactive_members_desc = 0x7f110a4e;

    public static final int im_group_inactive_members_no_member = 0x7f110a4f;

    public static final int im_group_inactive_members_title = 0x7f110a50;

    public static final int im_group_manager_remove_success = 0x7f110a51;

    public static final int im_group_mute_to_all = 0x7f110a52;

    public static final int im_group_mute_to_all_tip = 0x7f110a53;

    public static final int im_group_muting = 0x7f110a54;

    public static final int im_group_nick_name = 0x7f110a55;

    public static final int im_group_user_not_in_cannot_at = 0x7f110a56;

    public static final int im_message_expired = 0x7f110a57;

    public static final int im_message_send_error = 0x7f110a58;

    public static final int im_my_nick_name = 0x7f110a59;

    public static final int im_network_error = 0x7f110a5a;

    public static final int im_no_group_member = 0x7f110a5b;

    public static final int im_report_chat_message = 0x7f110a5c;

    public static final int im_save_failed_please_try_again = 0x7f110a5d;

    public static final int im_save_video = 0x7f110a5e;

    public static final int im_sdk_name = 0x7f110a5f;

    public static final int im_search_public_group_more = 0x7f110a60;

    public static final int im_search_result_title_friends_chat = 0x7f110a61;

    public static final int im_send_to_friends = 0x7f110a62;

    public static final int im_service_unavailable = 0x7f110a63;

    public static final int im_session_loading = 0x7f110a64;

    public static final int im_user_nick_name = 0x7f110a66;

    public static final int im_video_max_duration_tips = 0x7f110a67;

    public static final int im_video_message = 0x7f110a68;

    public static final int im_video_min_duration_tips = 0x7f110a69;

    public static final int im_voice = 0x7f110a6a;

    public static final int im_voice_to_text = 0x7f110a6b;

    public static final int image_2_video = 0x7f110a6c;

    public static final int image_download_failed = 0x7f110a6d;

    public static final int image_file_exception = 0x7f110a6e;

    public static final int image_fine_tuning_brightness = 0x7f110a6f;

    public static final int image_fine_tuning_contrast = 0x7f110a70;

    public static final int image_fine_tuning_last_edit = 0x7f110a71;

    public static final int image_fine_tuning_saturation = 0x7f110a72;

    public static final int image_fine_tuning_sharpen = 0x7f110a73;

    public static final int image_fine_tuning_temperature = 0x7f110a74;

    /**
     * image_save_fail (0x7f110a75) and image_save_failed on the next line (0x7f110a76) are
     * separate constants one apart. Using one for the other still compiles but selects a different
     * entry.
     */
    public static final int image_save_fail = 0x7f110a75;

    public static final int image_save_failed = 0x7f110a76;

    public static final int image_save_success = 0x7f110a77;

    public static final int image_saved_to_album = 0x7f110a78;

    public static final int import_multi_media_duration_limit = 0x7f110a79;

    public static final int import_multi_media_duration_limit_minute = 0x7f110a7a;

    public static final int important = 0x7f110a7b;

    public static final int imsdk_audio_msg = 0x7f110a7c;

    public static final int imsdk_custom_msg = 0x7f110a7d;

    public static final int imsdk_emotion_msg = 0x7f110a7e;

    public static final int imsdk_file_msg = 0x7f110a7f;

    public static final int imsdk_forward_msg = 0x7f110a80;

    public static final int imsdk_image_msg = 0x7f110a81;

    public static final int imsdk_recalled_msg = 0x7f110a82;

    public static final int imsdk_video_msg = 0x7f110a83;

    public static final int in_use_device = 0x7f110a84;

    public static final int increase_coupon_red_packet_amount = 0x7f110a85;

    public static final int individual_orders = 0x7f110a86;

    public static final int indo_invite_friends = 0x7f110a87;

    public static final int inform = 0x7f110a89;

    /**
     * Step of 0x7f110a91 - 0x7f110a89 = 8 from the field above.
     */
    public static final int inform_successfully = 0x7f110a91;

    public static final int input_email_hint = 0x7f110a92;

    public static final int input_exchange_yellow_diamond_nums = 0x7f110a93;

    public static final int input_live_title_new = 0x7f110a95;

    public static final int input_nick_name = 0x7f110a96;

    public static final int input_password_edit_hint = 0x7f110a97;

    public static final int input_password_hint = 0x7f110a98;

    /**
     * In byte order uppercase R (0x52) sorts before lowercase a (0x61). That is why this field
     * comes before input_recharge_amount and holds the smaller value, 0x7f110a99 against
     * 0x7f110a9a.
     */
    public static final int input_recharge_RMB_amount = 0x7f110a99;

    public static final int input_recharge_amount = 0x7f110a9a;

    public static final int input_sensitive_word_tip = 0x7f110a9b;

    public static final int input_something = 0x7f110a9d;

    public static final int input_verification_code = 0x7f110a9e;

    public static final int input_verify_code_hint = 0x7f110a9f;

    public static final int input_withdraw_money = 0x7f110aa0;

    public static final int inspire_ad_close_alert_continue = 0x7f110aa1;

    public static final int inspire_ad_close_alert_give_up = 0x7f110aa2;

    public static final int inspire_ad_close_alert_message = 0x7f110aa3;

    public static final int inspire_ad_close_btn_title = 0x7f110aa4;

    public static final int inspire_ad_confirm_dialog_cancel = 0x7f110aa5;

    public static final int inspire_ad_confirm_dialog_download = 0x7f110aa6;

    public static final int inspire_ad_confirm_dialog_message = 0x7f110aa7;

    public static final int inspire_ad_count_down = 0x7f110aa8;

    public static final int inspire_ad_empty_tip = 0x7f110aa9;

    public static final int inspire_ad_install_get_coin = 0x7f110aaa;

    public static final int inspire_ad_more_seconds = 0x7f110aab;

    public static final int inspire_ad_network_error_tip = 0x7f110aac;

    public static final int inspire_ad_surprised_award = 0x7f110aad;

    public static final int inspire_i_got = 0x7f110aae;

    public static final int install_now = 0x7f110ab0;

    public static final int instrumental_music = 0x7f110ab1;

    public static final int interpretation_already_applied = 0x7f110ab2;

    public static final int intown_news = 0x7f110ab3;

    public static final int invalid_password = 0x7f110ab5;

    public static final int invite = 0x7f110ab6;

    public static final int invite_copy = 0x7f110ab9;

    public static final int invite_new_member = 0x7f110ac0;

    public static final int invite_success = 0x7f110ac5;

    /**
     * isLiveAdaptive and isLiveEncrypted sort ahead of is_create_kmoji_tips because L (0x4C) is
     * below the underscore (0x5F) in byte order. The ascending values follow that order:
     * 0x7f110ac7 and 0x7f110ac8, then 0x7f110aca.
     */
    public static final int isLiveAdaptive = 0x7f110ac7;

    public static final int isLiveEncrypted = 0x7f110ac8;

    public static final int is_create_kmoji_tips = 0x7f110aca;

    public static final int is_following = 0x7f110acb;

    public static final int is_playing = 0x7f110acc;

    public static final int join_group_blacklist = 0x7f110ad2;

    public static final int join_to_group_chat = 0x7f110ad3;

    public static final int joint = 0x7f110ad4;

    public static final int js_bridge_name = 0x7f110ad5;

    public static final int judge = 0x7f110ad6;

    public static final int just_browsing = 0x7f110ad7;

    public static final int just_now = 0x7f110ad8;

    public static final int karaoke_photomovie_reachmax = 0x7f110ad9;

    public static final int karaoke_pickimage_changealert = 0x7f110ada;

    public static final int kcard_redpocket_3 = 0x7f110adb;

    public static final int kcard_redpocket_yuan = 0x7f110adc;

    public static final int keep_your_phone_stable = 0x7f110add;

    public static final int keyword_already_exist = 0x7f110ade;

    /**
     * keyword_blocked (0x7f110adf) and keywords_blocked on the next line (0x7f110ae0) differ by
     * one letter. The singular and plural names are distinct values.
     */
    public static final int keyword_blocked = 0x7f110adf;

    public static final int keywords_blocked = 0x7f110ae0;

    public static final int keywords_blocked_with_count = 0x7f110ae1;

    public static final int keywords_number_reach_upper_limit = 0x7f110ae2;

    public static final int kick_member_confirm = 0x7f110ae3;

    public static final int king_card_new_user_reflect = 0x7f110ae4;

    public static final int king_card_vip = 0x7f110ae5;

    public static final int know_already = 0x7f110ae6;

    public static final int ks_comment_continuous_bomb_guidance = 0x7f110ae7;

    public static final int ks_export_asset_fail = 0x7f110ae8;

    public static final int ks_export_title = 0x7f110ae9;

    public static final int ks_export_video_fail = 0x7f110aea;

    public static final int ks_im_inputing = 0x7f110aeb;

    public static final int ks_im_recording = 0x7f110aec;

    public static final int ks_merchant_item_audit = 0x7f110aed;

    public static final int ks_merchant_item_deleted = 0x7f110aee;

    public static final int ks_merchant_shop_closed = 0x7f110aef;

    public static final int ks_poi_ad_disclaimer = 0x7f110af0;

    public static final int ks_poi_distance = 0x7f110af1;

    public static final int ks_poi_hotspot = 0x7f110af2;

    public static final int ks_poi_latitude_north = 0x7f110af3;

    public static final int ks_poi_latitude_south = 0x7f110af4;

    public static final int ks_poi_longitude_east = 0x7f110af5;

    public static final int ks_poi_longitude_west = 0x7f110af6;

    public static final int ks_poi_rate = 0x7f110af7;

    public static final int ks_products_in_stock = 0x7f110af8;

    public static final int ks_resource_download_fail = 0x7f110af9;

    public static final int ks_system_error_toast = 0x7f110afa;

    public static final int ks_theme_guide = 0x7f110afb;

    public static final int ks_theme_list_download_fail = 0x7f110afc;

    public static final int ks_theme_template_download_fail = 0x7f110afd;

    public static final int ks_video_cut_loading = 0x7f110afe;

    public static final int ks_video_cut_loop_play_tip = 0x7f110aff;

    public static final int ks_video_cut_select_fragments_title = 0x7f110b00;

    public static final int ks_whoes_product = 0x7f110b01;

    public static final int ks_whoes_store = 0x7f110b02;

    public static final int ksalbum_album_component_not_init = 0x7f110b03;

    public static final int ksalbum_album_discard_edit_discard = 0x7f110b04;

    public static final int ksalbum_album_discard_edit_message = 0x7f110b05;

    public static final int ksalbum_album_file_not_found = 0x7f110b06;

    public static final int ksalbum_album_max_select_count = 0x7f110b07;

    public static final int ksalbum_album_selected_media_mixed = 0x7f110b08;

    public static final int ksalbum_album_tab_tiltle_all = 0x7f110b09;

    public static final int ksalbum_alert_info = 0x7f110b0a;

    public static final int ksalbum_all_photos = 0x7f110b0b;

    public static final int ksalbum_all_videos = 0x7f110b0c;

    public static final int ksalbum_camera_album = 0x7f110b0d;

    public static final int ksalbum_cancel = 0x7f110b0e;

    public static final int ksalbum_close = 0x7f110b0f;

    public static final int ksalbum_finish = 0x7f110b10;

    public static final int ksalbum_fragment_total_asset_limit_duration = 0x7f110b11;

    public static final int ksalbum_from_camera = 0x7f110b12;

    public static final int ksalbum_from_gallery = 0x7f110b13;

    public static final int ksalbum_go_back = 0x7f110b14;

    /**
     * Not the same constant as import_multi_media_duration_limit_minute (0x7f110a7a). This one is
     * 0x7f110b15, although the names share their ending.
     */
    public static final int ksalbum_import_multi_media_duration_limit_minute = 0x7f110b15;

    /**
     * Distinct from know_already, which is 0x7f110ae6. This field is 0x7f110b16.
     */
    public static final int ksalbum_know_already = 0x7f110b16;

    public static final int ksalbum_loading = 0x7f110b17;

    public static final int ksalbum_model_loading = 0x7f110b18;

    public static final int ksalbum_next = 0x7f110b19;

    public static final int ksalbum_no_image_found = 0x7f110b1a;

    public static final int ksalbum_no_video_found = 0x7f110b1b;

    public static final int ksalbum_ok = 0x7f110b1c;

    public static final int ksalbum_photo = 0x7f110b1d;

    public static final int ksalbum_photo_preview = 0x7f110b1e;

    public static final int ksalbum_photograph = 0x7f110b1f;

    public static final int ksalbum_preview = 0x7f110b20;

    public static final int ksalbum_profile_cover_rotate_cancel = 0x7f110b21;

    public static final int ksalbum_remove = 0x7f110b22;

    public static final int ksalbum_request_camera_permission_message = 0x7f110b23;

    public static final int ksalbum_request_external_storage_permission = 0x7f110b24;

    public static final int ksalbum_request_location_permission_message = 0x7f110b25;

    public static final int ksalbum_request_read_contacts_permission_message = 0x7f110b26;

    public static final int ksalbum_request_read_phone_state_permission = 0x7f110b27;

    public static final int ksalbum_request_record_audio_permission_message = 0x7f110b28;

    public static final int ksalbum_select_image_video = 0x7f110b29;

    public static final int ksalbum_select_m_n_photos = 0x7f110b2a;

    public static final int ksalbum_take_photo = 0x7f110b2c;

    public static final int ksalbum_title_action_select = 0x7f110b2d;

    public static final int ksalbum_video = 0x7f110b2e;

    public static final int ksalbum_video_not_support = 0x7f110b2f;

    public static final int kshell_count = 0x7f110b30;

    public static final int kshell_insufficient_cancel = 0x7f110b31;

    public static final int kshell_insufficient_confirm = 0x7f110b32;

    public static final int kshell_insufficient_hint = 0x7f110b33;

    public static final int kshell_pendant_popup_hint = 0x7f110b34;

    public static final int ksim_account_cancelled_work_not_exist = 0x7f110b35;

    /**
     * The digits belong to the name only. The field's value is 0x7f110b36, not 10002.
     */
    public static final int ksim_base_10002 = 0x7f110b36;

    public static final int ksim_camera_send = 0x7f110b37;

    public static final int ksim_camera_shoot = 0x7f110b38;

    public static final int ksim_click_to_copy = 0x7f110b39;

    public static final int ksim_commodity = 0x7f110b3a;

    public static final int ksim_contacts = 0x7f110b3b;

    public static final int ksim_contacts_include_key = 0x7f110b3c;

    public static final int ksim_conversation_mute_general_tip = 0x7f110b3d;

    public static final int ksim_conversation_open_mute_general_tip = 0x7f110b3e;

    public static final int ksim_current_join_group_threshold = 0x7f110b3f;

    public static final int ksim_edit_public_group_announce_own_tip = 0x7f110b40;

    public static final int ksim_emotion_all = 0x7f110b41;

    public static final int ksim_emotion_custom = 0x7f110b42;

    public static final int ksim_emotion_gif = 0x7f110b43;

    public static final int ksim_emotion_history = 0x7f110b44;

    /**
     * These three names end in digits, but their values are consecutive, 0x7f110b45 to 0x7f110b47,
     * in name order. The digits in the names play no part in the numbers.
     */
    public static final int ksim_err_msg_20002 = 0x7f110b45;

    public static final int ksim_err_msg_80122 = 0x7f110b46;

    public static final int ksim_err_msg_80141 = 0x7f110b47;

    public static final int ksim_game_admin = 0x7f110b48;

    public static final int ksim_game_invitation = 0x7f110b49;

    public static final int ksim_game_match = 0x7f110b4a;

    public static final int ksim_game_wait_others_join = 0x7f110b4b;

    public static final int ksim_game_will_launch = 0x7f110b4c;

    public static final int ksim_game_will_start = 0x7f110b4d;

    public static final int ksim_go_create_public_group = 0x7f110b4e;

    public static final int ksim_go_to_set = 0x7f110b4f;

    public static final int ksim_group_accept = 0x7f110b50;

    public static final int ksim_group_accepted = 0x7f110b51;

    public static final int ksim_group_accepted_apply = 0x7f110b52;

    public static final int ksim_group_application = 0x7f110b53;

    public static final int ksim_group_apply_for_in = 0x7f110b54;

    public static final int ksim_group_approval = 0x7f110b55;

    public static final int ksim_group_approval_full_tip = 0x7f110b56;

    public static final int ksim_group_approval_waiting_tip = 0x7f110b57;

    public static final int ksim_group_auditing_toast = 0x7f110b58;

    public static final int ksim_group_continue_edit = 0x7f110b59;

    public static final int ksim_group_create_count_limit = 0x7f110b5a;

    public static final int ksim_group_create_group = 0x7f110b5b;

    public static final int ksim_group_discard_changes = 0x7f110b5c;

    public static final int ksim_group_displayed_groups = 0x7f110b5d;

    public static final int ksim_group_edit = 0x7f110b5e;

    public static final int ksim_group_err_dismissed = 0x7f110b5f;

    public static final int ksim_group_expired = 0x7f110b60;

    public static final int ksim_group_expired_toast = 0x7f110b61;

    public static final int ksim_group_full = 0x7f110b62;

    public static final int ksim_group_full_reservation = 0x7f110b63;

    public static final int ksim_group_full_reserved = 0x7f110b64;

    public static final int ksim_group_hang_forbidden = 0x7f110b65;

    public static final int ksim_group_he_joined = 0x7f110b66;

    public static final int ksim_group_join_success = 0x7f110b67;

    public static final int ksim_group_joined = 0x7f110b68;

    public static final int ksim_group_joined_section = 0x7f110b69;

    public static final int ksim_group_manager = 0x7f110b6a;

    public static final int ksim_group_manager_section = 0x7f110b6b;

    public static final int ksim_group_member_allow_speak = 0x7f110b6c;

    /**
     * Highest value in this class. Its low 16 bits, 0x0b6d = 2925, minus those of the first field,
     * 0x093a = 2362, give 563. So the span covers 564 numbers, while the class declares 410
     * fields.
     */
    public static final int ksim_group_member_count_upgrade = 0x7f110b6d;
}
