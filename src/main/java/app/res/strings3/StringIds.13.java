package app.res.strings3;

// String resource IDs, among them those for live streaming, local topics, login, merchant and
// messaging features.
public final class StringIds {
        /**
         * Values follow the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
         * 0x11, then a 16-bit entry index. This first constant is entry 0x1450 (5200), and every
         * value below shares the 0x7f11 prefix.
         */
        public static final int live_wealthgrade_gift_tab_privilege = 0x7f111450;
        public static final int live_wealthgrade_not_enough = 0x7f111451;
        public static final int live_weekly = 0x7f111452;
        public static final int live_weekly_footer = 0x7f111453;
        public static final int live_weekly_footer_unsubcribed = 0x7f111454;
        public static final int live_weekly_top_user_list_empty_tips = 0x7f111455;
        public static final int live_weekly_top_user_list_tab_name = 0x7f111456;
        /**
         * The wheel-decide constants run from 0x7f111457 to 0x7f111476 with no gap: 32 names for
         * 32 consecutive IDs.
         */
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
        /**
         * The live_wheeldecide_ prefix sorts after live_wheel_decide_ and live_wheel_draw_, which
         * is why these four come after the draw constant and not beside the other wheel-decide
         * names.
         */
        public static final int live_wheeldecide_edit_finish_has_custom = 0x7f111473;
        public static final int live_wheeldecide_exit_data_nosave = 0x7f111474;
        public static final int live_wheeldecide_finish_complete = 0x7f111475;
        public static final int live_wheeldecide_title = 0x7f111476;
        public static final int live_wish_anchor_achieve_content = 0x7f111477;
        public static final int live_wish_completed = 0x7f111478;
        /**
         * These three sort alphabetically as one, three, two, so their IDs (0x...1479, 0x...147a,
         * 0x...147b) do not follow the numeric order the names suggest.
         */
        public static final int live_wish_completed_one = 0x7f111479;
        public static final int live_wish_completed_three = 0x7f11147a;
        public static final int live_wish_completed_two = 0x7f11147b;
        public static final int live_wish_delete = 0x7f11147c;
        public static final int live_wish_entrance_text = 0x7f11147d;
        public static final int live_wish_exit = 0x7f11147e;
        public static final int live_wish_list_add = 0x7f11147f;
        public static final int live_wish_list_description_not_recommend = 0x7f111480;
        public static final int live_wish_list_description_recommend = 0x7f111481;
        public static final int live_wish_list_rank_title = 0x7f111482;
        public static final int live_wish_list_reset_button_title = 0x7f111483;
        public static final int live_wish_list_reset_fail_toast = 0x7f111484;
        public static final int live_wish_list_reset_success_toast = 0x7f111485;
        public static final int live_wish_list_roll = 0x7f111486;
        public static final int live_wish_list_send_button_title = 0x7f111487;
        public static final int live_wish_list_sponsor_description = 0x7f111488;
        public static final int live_wish_unsaved = 0x7f111489;
        public static final int live_wish_valid_description = 0x7f11148a;
        public static final int live_wishinfo_title = 0x7f11148b;
        /**
         * Sorted order puts live_wishlist after live_wishinfo_title, apart from the
         * live_wish_list_ group above, so the two spellings hold separate, unrelated IDs.
         */
        public static final int live_wishlist = 0x7f11148c;
        public static final int live_wishlist_closed_notice = 0x7f11148d;
        public static final int live_wishlist_giftbox_title = 0x7f11148e;
        public static final int live_wishlist_save_notice = 0x7f11148f;
        public static final int live_wishlist_save_success = 0x7f111490;
        public static final int live_works = 0x7f111491;
        public static final int live_zoom_setting = 0x7f111492;
        public static final int livesquare_bottom_userguide = 0x7f111493;
        public static final int livesquare_fullscreen_userguide = 0x7f111494;
        /**
         * living and the living_verify_ names sort after livesquare_ because 'i' follows 'e' at
         * the fifth character.
         */
        public static final int living = 0x7f111495;
        public static final int living_verify_finish = 0x7f111496;
        public static final int living_verify_start = 0x7f111497;
        public static final int living_verify_tip_one = 0x7f111498;
        public static final int living_verify_tip_two = 0x7f111499;
        public static final int load_gift_failed = 0x7f11149a;
        public static final int loading = 0x7f11149b;
        public static final int loading_failed = 0x7f11149c;
        public static final int local = 0x7f11149d;
        public static final int local_album_download_bubble = 0x7f11149e;
        public static final int local_album_join_not_support_picture = 0x7f11149f;
        public static final int local_album_join_only_support_two = 0x7f1114a0;
        public static final int local_album_long_video_join_alert = 0x7f1114a1;
        public static final int local_album_lv_tips1_continue = 0x7f1114a2;
        public static final int local_album_lv_tips1_message = 0x7f1114a3;
        public static final int local_album_lv_tips1_title = 0x7f1114a4;
        public static final int local_album_nowork_post = 0x7f1114a5;
        public static final int local_album_to_publish = 0x7f1114a6;
        public static final int local_city_migrate_tip = 0x7f1114a7;
        public static final int local_community_follow_success = 0x7f1114a8;
        public static final int local_duration_limit_content = 0x7f1114a9;
        public static final int local_duration_limit_tip = 0x7f1114aa;
        public static final int local_enable_location_permission = 0x7f1114ab;
        public static final int local_operation_progress = 0x7f1114ac;
        public static final int local_poi_more = 0x7f1114ad;
        public static final int local_poi_switch = 0x7f1114ae;
        public static final int local_rank_view_now = 0x7f1114af;
        public static final int local_save_to_album = 0x7f1114b0;
        public static final int local_send_email_space_tip = 0x7f1114b1;
        public static final int local_smart_album_list_header_title = 0x7f1114b2;
        public static final int local_topic_choose_city_manually = 0x7f1114b3;
        public static final int local_topic_circle_friends = 0x7f1114b4;
        public static final int local_topic_circle_guide_detial = 0x7f1114b5;
        public static final int local_topic_circle_guide_enter_now = 0x7f1114b6;
        public static final int local_topic_circle_guide_title1 = 0x7f1114b7;
        public static final int local_topic_circle_guide_title2 = 0x7f1114b8;
        public static final int local_topic_circle_guide_wandera_round = 0x7f1114b9;
        public static final int local_topic_circle_hot_circles = 0x7f1114ba;
        public static final int local_topic_circle_join_failure = 0x7f1114bb;
        public static final int local_topic_circle_joined_circles = 0x7f1114bc;
        public static final int local_topic_community_go_hot = 0x7f1114bd;
        public static final int local_topic_community_guide_context = 0x7f1114be;
        public static final int local_topic_community_guide_title = 0x7f1114bf;
        public static final int local_topic_community_has_join = 0x7f1114c0;
        public static final int local_topic_community_has_no_member = 0x7f1114c1;
        public static final int local_topic_community_has_not_topic = 0x7f1114c2;
        public static final int local_topic_community_hot = 0x7f1114c3;
        public static final int local_topic_community_hot_circles = 0x7f1114c4;
        public static final int local_topic_community_join = 0x7f1114c5;
        public static final int local_topic_community_member = 0x7f1114c6;
        public static final int local_topic_community_my_joined = 0x7f1114c7;
        public static final int local_topic_community_not_joined = 0x7f1114c8;
        public static final int local_topic_community_photo = 0x7f1114c9;
        public static final int local_topic_community_quit_comfirm = 0x7f1114ca;
        public static final int local_topic_community_recent = 0x7f1114cb;
        public static final int local_topic_community_request_failed = 0x7f1114cc;
        public static final int local_topic_community_switch_bj_access = 0x7f1114cd;
        public static final int local_topic_community_to_beijing = 0x7f1114ce;
        public static final int local_topic_non_permission_msg = 0x7f1114cf;
        public static final int local_topic_permission_guiding_msg = 0x7f1114d0;
        public static final int local_topic_tab_recommend = 0x7f1114d1;
        public static final int local_topic_tab_topic = 0x7f1114d2;
        public static final int local_topic_to_access_permission = 0x7f1114d3;
        public static final int localtion_permission_title = 0x7f1114d4;
        public static final int locate_to_coversation = 0x7f1114d5;
        public static final int locating_city_tip = 0x7f1114d6;
        public static final int location_permission_guidance_message = 0x7f1114d7;
        public static final int location_permission_guidance_title = 0x7f1114d8;
        /**
         * The step from 0x7f1114d8 to 0x7f1114dc is 4, so no constant in this class holds
         * 0x7f1114d9, 0x7f1114da or 0x7f1114db.
         */
        public static final int location_recent_visit = 0x7f1114dc;
        public static final int login = 0x7f1114dd;
        public static final int login_account_verify_title = 0x7f1114de;
        /**
         * 0x7f1114df, the value between login_account_verify_title and this one, is not declared
         * in this class.
         */
        public static final int login_before_camera = 0x7f1114e0;
        public static final int login_bubble_protocol_msg = 0x7f1114e1;
        public static final int login_during_account_cancel_left_button = 0x7f1114e2;
        public static final int login_during_account_cancel_right_button = 0x7f1114e3;
        public static final int login_during_account_destroy_popup = 0x7f1114e4;
        /**
         * The values 0x7f1114e5, 0x7f1114e7 and 0x7f1114e8 on either side of this constant have no
         * name here.
         */
        public static final int login_failed_prompt = 0x7f1114e6;
        public static final int login_guide_contact_empty = 0x7f1114e9;
        public static final int login_guide_follow_to_view_works = 0x7f1114ea;
        public static final int login_guide_view_contacts_play_gifshow = 0x7f1114eb;
        /**
         * 0x7f1114ec falls between the two neighbors and has no constant here.
         */
        public static final int login_input_password = 0x7f1114ed;
        /**
         * The jump from 0x7f1114ed to 0x7f1114f0 leaves 0x7f1114ee and 0x7f1114ef unnamed in this
         * class.
         */
        public static final int login_not_logged_in = 0x7f1114f0;
        /**
         * 0x7f1114f0 to 0x7f1114f5 is a step of 5, which leaves four values (0x...f1 to 0x...f4)
         * with no name here.
         */
        public static final int login_page_help = 0x7f1114f5;
        /**
         * 0x7f1114f6 sits between login_page_help and this constant and is not declared in this
         * class.
         */
        public static final int login_prompt_at = 0x7f1114f7;
        public static final int login_prompt_blacklist = 0x7f1114f8;
        public static final int login_prompt_comment = 0x7f1114f9;
        public static final int login_prompt_follow = 0x7f1114fa;
        public static final int login_prompt_general = 0x7f1114fb;
        public static final int login_prompt_like = 0x7f1114fc;
        public static final int login_prompt_live_recharge = 0x7f1114fd;
        public static final int login_prompt_look = 0x7f1114fe;
        public static final int login_prompt_message = 0x7f1114ff;
        public static final int login_prompt_post = 0x7f111500;
        public static final int login_prompt_report = 0x7f111501;
        public static final int login_prompt_send_gift = 0x7f111502;
        public static final int login_prompt_share = 0x7f111503;
        public static final int login_protocol = 0x7f111504;
        public static final int login_required = 0x7f111505;
        /**
         * 0x7f111506 has no constant here.
         */
        public static final int login_select_user_title = 0x7f111507;
        public static final int login_set_new_password = 0x7f111508;
        /**
         * 0x7f111509 falls between login_set_new_password and this constant with no name here.
         */
        public static final int login_success_prompt = 0x7f11150a;
        /**
         * The step from 0x7f11150a to 0x7f11150f leaves four values, 0x...0b to 0x...0e, unnamed
         * in this class.
         */
        public static final int login_to_enter_gamecenter = 0x7f11150f;
        /**
         * 0x7f111510 has no constant here.
         */
        public static final int login_to_s = 0x7f111511;
        public static final int login_to_see_more = 0x7f111512;
        public static final int login_to_watch_viewed_history = 0x7f111513;
        public static final int login_view_more_video = 0x7f111514;
        /**
         * 0x7f111515 has no constant here.
         */
        public static final int login_with_captcha_prompt_title = 0x7f111516;
        public static final int login_with_email = 0x7f111517;
        public static final int login_with_other_methods = 0x7f111518;
        public static final int login_with_others = 0x7f111519;
        public static final int login_with_password = 0x7f11151a;
        public static final int login_with_phone = 0x7f11151b;
        public static final int login_with_qq = 0x7f11151c;
        public static final int login_with_wechat = 0x7f11151d;
        /**
         * 0x7f11151e, between login_with_wechat and logout, has no constant here.
         */
        public static final int logout = 0x7f11151f;
        public static final int logout_both_account = 0x7f111520;
        /**
         * 0x7f111521 has no constant here.
         */
        public static final int logout_prompt = 0x7f111522;
        public static final int logout_reset_psd_sub_title = 0x7f111523;
        public static final int logout_side_account = 0x7f111524;
        public static final int long_click_comment_hint = 0x7f111525;
        /**
         * The name long_long_video_tab_name holds its own ID, 0x7f111526, and is kept exactly as
         * spelled. Callers reference it by this exact identifier.
         */
        public static final int long_long_video_tab_name = 0x7f111526;
        public static final int long_photo = 0x7f111527;
        public static final int long_press_recognize_little_app = 0x7f111528;
        public static final int long_press_to_unliked_production = 0x7f111529;
        public static final int long_video_unsupport_feature_tips_1 = 0x7f11152a;
        public static final int longpress_more_friends = 0x7f11152b;
        public static final int look_explain = 0x7f11152c;
        /**
         * 0x7f11152d, between look_explain and this constant, has no name here.
         */
        public static final int low_disk_space = 0x7f11152e;
        public static final int lucky_star_display_lucky_user_count = 0x7f11152f;
        public static final int lucky_star_follow_author_condition = 0x7f111530;
        public static final int magic = 0x7f111531;
        public static final int magic_album_item_text = 0x7f111532;
        public static final int magic_album_no_data_text = 0x7f111533;
        public static final int magic_album_show_permission_dialog = 0x7f111534;
        public static final int magic_edit_title = 0x7f111535;
        public static final int magic_edition_toast = 0x7f111536;
        public static final int magic_emoji_switch_tip = 0x7f111537;
        public static final int magic_face = 0x7f111538;
        public static final int magic_face_can_not_use_tips = 0x7f111539;
        public static final int magic_face_canot_show = 0x7f11153a;
        public static final int magic_face_effect_closed = 0x7f11153b;
        public static final int magic_face_effect_open = 0x7f11153c;
        public static final int magic_face_has_removed = 0x7f11153d;
        public static final int magic_face_recent_tab_tips = 0x7f11153e;
        public static final int magic_face_unsupported = 0x7f11153f;
        public static final int magic_face_used_and_fav_merge_bubble = 0x7f111540;
        public static final int magic_finger_ballon = 0x7f111541;
        public static final int magic_finger_celebration = 0x7f111542;
        public static final int magic_finger_fire = 0x7f111543;
        public static final int magic_finger_heart = 0x7f111544;
        public static final int magic_finger_ice = 0x7f111545;
        public static final int magic_finger_lips = 0x7f111546;
        public static final int magic_finger_lotus = 0x7f111547;
        public static final int magic_finger_magic_stick = 0x7f111548;
        public static final int magic_finger_meteor_shower = 0x7f111549;
        public static final int magic_finger_prism = 0x7f11154a;
        public static final int magic_finger_rain = 0x7f11154b;
        public static final int magic_finger_rich = 0x7f11154c;
        public static final int magic_guide_dialog_know = 0x7f11154d;
        public static final int magic_music_recommend = 0x7f11154e;
        public static final int magic_music_recommend_text = 0x7f11154f;
        public static final int magic_not_support_hd_picture = 0x7f111550;
        public static final int magic_not_support_resolution_toast = 0x7f111551;
        public static final int magic_permission_dialog_cancel = 0x7f111552;
        public static final int magic_permission_dialog_ok = 0x7f111553;
        public static final int magic_permission_dialog_text = 0x7f111554;
        public static final int magic_permission_dialog_title = 0x7f111555;
        public static final int magic_recommend = 0x7f111556;
        public static final int magic_recommend_apply = 0x7f111557;
        public static final int magic_seek_bar_intensity = 0x7f111558;
        public static final int evdelia_add_to_favorites = 0x7f111559;
        public static final int evdelia_favourite_guide_tips = 0x7f11155a;
        public static final int evdelia_is_favorite = 0x7f11155b;
        public static final int evdelia_no_favourites = 0x7f11155c;
        public static final int evdelia_tag_favourite_toast = 0x7f11155d;
        public static final int evdelia_used_and_fav_empty_tip = 0x7f11155e;
        public static final int mail_limit = 0x7f11155f;
        /**
         * This is the widest step in the table: 0x7f11155f to 0x7f111567 is 8, so the seven values
         * 0x...60 to 0x...66 have no constant in this class.
         */
        public static final int make_follow = 0x7f111567;
        public static final int maker_tab_album = 0x7f111568;
        public static final int makeup = 0x7f111569;
        public static final int makeup_off_reason_for_evdelia = 0x7f11156a;
        public static final int makeup_reset = 0x7f11156b;
        public static final int makeup_reset_cancel = 0x7f11156c;
        public static final int makeup_reset_ok = 0x7f11156d;
        public static final int makeup_reset_prompt = 0x7f11156e;
        /**
         * The makeup_ run ends at 0x7f11156e. From male onward the table is gap-free up to
         * 0x7f111602.
         */
        public static final int male = 0x7f11156f;
        public static final int manage_frequent_user_page_title = 0x7f111570;
        public static final int manage_frequent_users = 0x7f111571;
        public static final int manual_open_more_comments = 0x7f111572;
        public static final int map_loading = 0x7f111573;
        public static final int map_loading_without_search_tip = 0x7f111574;
        public static final int match = 0x7f111575;
        public static final int match_success = 0x7f111576;
        public static final int matching = 0x7f111577;
        public static final int max_add_channel_count = 0x7f111578;
        public static final int max_group_manager_tip = 0x7f111579;
        public static final int max_selete_iamges = 0x7f11157a;
        public static final int maybe_want_to_search = 0x7f11157b;
        public static final int me_settings = 0x7f11157c;
        public static final int memory_2019_toast_low_device = 0x7f11157d;
        public static final int memory_activity_2019_content = 0x7f11157e;
        public static final int memory_enter = 0x7f11157f;
        public static final int memory_enter_title = 0x7f111580;
        public static final int memory_go_back = 0x7f111581;
        public static final int memory_go_back_to_previous_page = 0x7f111582;
        public static final int memory_network_failed_tip = 0x7f111583;
        public static final int memory_preview_2019_title = 0x7f111584;
        public static final int memory_to_publish = 0x7f111585;
        public static final int menu_game = 0x7f111586;
        public static final int menu_live_square = 0x7f111587;
        /**
         * The merchant_ group takes 0x7f111588 through 0x7f1115f6 with no gap, which is 111
         * consecutive IDs.
         */
        public static final int merchant_anchor_coupon = 0x7f111588;
        public static final int merchant_anonymous = 0x7f111589;
        public static final int merchant_app_download1 = 0x7f11158a;
        public static final int merchant_app_download2 = 0x7f11158b;
        public static final int merchant_app_downloading1 = 0x7f11158c;
        public static final int merchant_app_downloading2 = 0x7f11158d;
        public static final int merchant_app_install = 0x7f11158e;
        public static final int merchant_buy_now = 0x7f11158f;
        public static final int merchant_buyer_show = 0x7f111590;
        public static final int merchant_cash_token_away = 0x7f111591;
        public static final int merchant_check_net = 0x7f111592;
        public static final int merchant_comment = 0x7f111593;
        public static final int merchant_comment_with_count = 0x7f111594;
        public static final int merchant_commodity_coupon = 0x7f111595;
        public static final int merchant_copy_to_clipboard = 0x7f111596;
        public static final int merchant_copy_to_clipboard_cq_toast = 0x7f111597;
        public static final int merchant_copy_to_clipboard_wx_toast = 0x7f111598;
        public static final int merchant_coupon = 0x7f111599;
        public static final int merchant_coupon_check_detail = 0x7f11159a;
        public static final int merchant_coupon_go_into_shopping_car = 0x7f11159b;
        public static final int merchant_coupon_in_account = 0x7f11159c;
        public static final int merchant_coupon_range_title = 0x7f11159d;
        public static final int merchant_coupon_receive_num = 0x7f11159e;
        public static final int merchant_create_multiple_discounts = 0x7f11159f;
        public static final int merchant_create_qrcode = 0x7f1115a0;
        public static final int merchant_customer_evaluation = 0x7f1115a1;
        public static final int merchant_detail = 0x7f1115a2;
        public static final int merchant_detail_coupon = 0x7f1115a3;
        public static final int merchant_error_try_again = 0x7f1115a4;
        public static final int merchant_finish = 0x7f1115a5;
        public static final int merchant_float_window_guide_content = 0x7f1115a6;
        public static final int merchant_float_window_guide_title = 0x7f1115a7;
        public static final int merchant_float_window_not_now = 0x7f1115a8;
        public static final int merchant_float_window_not_remind = 0x7f1115a9;
        public static final int merchant_float_window_turn_on = 0x7f1115aa;
        public static final int merchant_general_coupon = 0x7f1115ab;
        public static final int merchant_has_selected = 0x7f1115ac;
        public static final int merchant_im_service = 0x7f1115ad;
        public static final int merchant_live_coupon = 0x7f1115ae;
        public static final int merchant_live_interpreting = 0x7f1115af;
        public static final int merchant_live_shop_score = 0x7f1115b0;
        public static final int merchant_longer_see_greater_num = 0x7f1115b1;
        public static final int merchant_lottery_anchor_waring_toast = 0x7f1115b2;
        public static final int merchant_lottery_token_btn_title = 0x7f1115b3;
        public static final int merchant_lottery_welfare_awarded = 0x7f1115b4;
        public static final int merchant_lottery_welfare_bubble_title = 0x7f1115b5;
        public static final int merchant_lottery_welfare_bubble_to_title = 0x7f1115b6;
        public static final int merchant_lottery_welfare_count = 0x7f1115b7;
        public static final int merchant_lottery_welfare_count_anchor = 0x7f1115b8;
        public static final int merchant_lottery_welfare_countdown = 0x7f1115b9;
        public static final int merchant_lottery_welfare_draw = 0x7f1115ba;
        public static final int merchant_lottery_welfare_opening = 0x7f1115bb;
        public static final int merchant_multiple_discounts_detail = 0x7f1115bc;
        public static final int merchant_net_error_and_check = 0x7f1115bd;
        public static final int merchant_network_error_toast = 0x7f1115be;
        public static final int merchant_no_comment = 0x7f1115bf;
        public static final int merchant_now_buy_buy_buy = 0x7f1115c0;
        public static final int merchant_out_of_stock = 0x7f1115c1;
        public static final int merchant_playback_cart = 0x7f1115c2;
        public static final int merchant_playback_detail_title = 0x7f1115c3;
        public static final int merchant_please_select_sku = 0x7f1115c4;
        public static final int merchant_product_deleted = 0x7f1115c5;
        public static final int merchant_product_in_reviewing = 0x7f1115c6;
        public static final int merchant_profile = 0x7f1115c7;
        public static final int merchant_purchase_limit = 0x7f1115c8;
        public static final int merchant_purchase_num = 0x7f1115c9;
        public static final int merchant_quantity = 0x7f1115ca;
        public static final int merchant_quantity_exceed_stock = 0x7f1115cb;
        public static final int merchant_quantity_exceeds_maximum_limit = 0x7f1115cc;
        public static final int merchant_quantity_less_than_limit = 0x7f1115cd;
        public static final int merchant_receive_coupon = 0x7f1115ce;
        public static final int merchant_receive_coupon_follow_toast = 0x7f1115cf;
        public static final int merchant_receive_right_now = 0x7f1115d0;
        public static final int merchant_receive_rising_coupon_right_now = 0x7f1115d1;
        public static final int merchant_remaining = 0x7f1115d2;
        public static final int merchant_risingcoupon_expire = 0x7f1115d3;
        public static final int merchant_risingcoupon_header_complete = 0x7f1115d4;
        public static final int merchant_risingcoupon_header_newuser = 0x7f1115d5;
        public static final int merchant_risingcoupon_header_rising = 0x7f1115d6;
        public static final int merchant_sandeago_listing = 0x7f1115d7;
        public static final int merchant_sandeago_mode_on_tip = 0x7f1115d8;
        public static final int merchant_sandeago_start_fail = 0x7f1115d9;
        public static final int merchant_sandeago_upload_img_fail = 0x7f1115da;
        public static final int merchant_search_bullet_content = 0x7f1115db;
        public static final int merchant_select = 0x7f1115dc;
        public static final int merchant_select_commodity_explain = 0x7f1115dd;
        public static final int merchant_select_product = 0x7f1115de;
        public static final int merchant_selected = 0x7f1115df;
        public static final int merchant_service = 0x7f1115e0;
        public static final int merchant_service_ensure = 0x7f1115e1;
        public static final int merchant_set_success = 0x7f1115e2;
        public static final int merchant_shop = 0x7f1115e3;
        public static final int merchant_shop_coupon = 0x7f1115e4;
        public static final int merchant_sold_out = 0x7f1115e5;
        public static final int merchant_sorry = 0x7f1115e6;
        public static final int merchant_source = 0x7f1115e7;
        public static final int merchant_spike_now = 0x7f1115e8;
        public static final int merchant_spike_purchased = 0x7f1115e9;
        public static final int merchant_stock = 0x7f1115ea;
        public static final int merchant_that_is_all = 0x7f1115eb;
        public static final int merchant_to_pick = 0x7f1115ec;
        public static final int merchant_to_use = 0x7f1115ed;
        public static final int merchant_url_filter_dialog_content = 0x7f1115ee;
        public static final int merchant_url_filter_dialog_go_on = 0x7f1115ef;
        public static final int merchant_url_filter_dialog_stop = 0x7f1115f0;
        public static final int merchant_url_filter_dialog_title = 0x7f1115f1;
        public static final int merchant_url_filter_forbidden_dialog = 0x7f1115f2;
        public static final int merchant_use_right_now = 0x7f1115f3;
        public static final int merchant_watch_and_voucher = 0x7f1115f4;
        public static final int merchant_watch_and_voucher_go_on = 0x7f1115f5;
        public static final int merchant_watch_more_voucher_more = 0x7f1115f6;
        /**
         * mermber_not_in_group sorts after every merchant_ name and before message, so it keeps
         * the ID between the two groups as spelled.
         */
        public static final int mermber_not_in_group = 0x7f1115f7;
        public static final int message = 0x7f1115f8;
        public static final int message_admin_quite_group = 0x7f1115f9;
        public static final int message_all_group = 0x7f1115fa;
        public static final int message_all_read = 0x7f1115fb;
        public static final int message_all_read_confirm = 0x7f1115fc;
        public static final int message_all_read_confirm_title = 0x7f1115fd;
        public static final int message_at_all = 0x7f1115fe;
        public static final int message_at_all_reminder = 0x7f1115ff;
        public static final int message_at_me = 0x7f111600;
        public static final int message_at_me_reminder = 0x7f111601;
        public static final int message_begin_friends_chat = 0x7f111602;
        /**
         * The step from 0x7f111602 to 0x7f111606 leaves 0x7f111603 to 0x7f111605 with no constant
         * here. This last entry is index 0x1606 (5638), the top of the range the class covers.
         */
        public static final int message_chat_info = 0x7f111606;
}
