package app.res.strings4;

/**
 * String resource ID constants.
 */
public final class StringResourceIds {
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
}
