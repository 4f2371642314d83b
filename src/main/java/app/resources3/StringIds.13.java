package app.resources3;

// String resource ids for live wheel, wish, local topic, login, magic face and merchant strings.
public final class StringIds {

	/**
	 * Every field is a static final int set from a literal, so javac treats it as a compile-time
	 * constant and copies the number into each class that reads it. A changed value here does not
	 * reach an already compiled caller until that caller is rebuilt. Until then, old and new
	 * classes look up different strings under the same name. Each value must stay unique within
	 * this class, since two names sharing a number would resolve to the same string. The fields
	 * run from 2131825769 to 2131826212, a span of 444 values holding 402 names, so 42 numbers in
	 * that span are not listed here.
	 */
	public final static int live_wheel_decide_reject = 2131825769;
	public final static int live_wheel_decide_reject_button_edit = 2131825770;
	public final static int live_wheel_decide_rule_agree_button = 2131825771;
	public final static int live_wheel_decide_rule_link_prefix = 2131825772;
	public final static int live_wheel_decide_rule_link_text = 2131825773;
	public final static int live_wheel_decide_select_gift_title = 2131825774;
	public final static int live_wheel_decide_send_gift = 2131825775;
	public final static int live_wheel_decide_success_close_btn = 2131825776;
	public final static int live_wheel_decide_success_edit_button = 2131825777;
	/**
	 * Names are ordered by plain character comparison, not by meaning. The underscore sorts before
	 * any lowercase letter, which is why live_wheel_draw_result_tips comes before
	 * live_wheeldecide_edit_finish_has_custom here. A new name belongs where that comparison puts
	 * it, and ids rise in the same order.
	 */
	public final static int live_wheel_draw_result_tips = 2131825778;
	/**
	 * Ids follow the sorted name order rather than feature grouping, so the live_wheeldecide_
	 * entries continue the count from the live_wheel_ entries. Their numbers are 2131825779 to
	 * 2131825782, one more than the previous name each time.
	 */
	public final static int live_wheeldecide_edit_finish_has_custom = 2131825779;
	public final static int live_wheeldecide_exit_data_nosave = 2131825780;
	public final static int live_wheeldecide_finish_complete = 2131825781;
	public final static int live_wheeldecide_title = 2131825782;
	public final static int live_wish_anchor_achieve_content = 2131825783;
	public final static int live_wish_completed = 2131825784;
	/**
	 * Because order is alphabetical, the numbered variants are not in counting order.
	 * completed_one is 2131825785, completed_three is 2131825786 and completed_two is 2131825787.
	 * Code that needs the second entry must name live_wish_completed_two; adding 1 to
	 * live_wish_completed_one gives the id of completed_three.
	 */
	public final static int live_wish_completed_one = 2131825785;
	public final static int live_wish_completed_three = 2131825786;
	public final static int live_wish_completed_two = 2131825787;
	public final static int live_wish_delete = 2131825788;
	public final static int live_wish_entrance_text = 2131825789;
	public final static int live_wish_exit = 2131825790;
	public final static int live_wish_list_add = 2131825791;
	public final static int live_wish_list_description_not_recommend = 2131825792;
	public final static int live_wish_list_description_recommend = 2131825793;
	public final static int live_wish_list_rank_title = 2131825794;
	public final static int live_wish_list_reset_button_title = 2131825795;
	public final static int live_wish_list_reset_fail_toast = 2131825796;
	public final static int live_wish_list_reset_success_toast = 2131825797;
	public final static int live_wish_list_roll = 2131825798;
	public final static int live_wish_list_send_button_title = 2131825799;
	public final static int live_wish_list_sponsor_description = 2131825800;
	public final static int live_wish_unsaved = 2131825801;
	public final static int live_wish_valid_description = 2131825802;
	public final static int live_wishinfo_title = 2131825803;
	public final static int live_wishlist = 2131825804;
	public final static int live_wishlist_closed_notice = 2131825805;
	public final static int live_wishlist_giftbox_title = 2131825806;
	public final static int live_wishlist_save_notice = 2131825807;
	public final static int live_wishlist_save_success = 2131825808;
	public final static int live_works = 2131825809;
	public final static int live_zoom_setting = 2131825810;
	public final static int livesquare_bottom_userguide = 2131825811;
	public final static int livesquare_fullscreen_userguide = 2131825812;
	public final static int living = 2131825813;
	public final static int living_verify_finish = 2131825814;
	public final static int living_verify_start = 2131825815;
	/**
	 * Here alphabetical and counting order happen to agree: tip_one is 2131825816 and tip_two is
	 * 2131825817. That agreement comes from the names alone, so the two ids should still be read
	 * by name rather than by offset.
	 */
	public final static int living_verify_tip_one = 2131825816;
	public final static int living_verify_tip_two = 2131825817;
	public final static int load_gift_failed = 2131825818;
	public final static int loading = 2131825819;
	public final static int loading_failed = 2131825820;
	public final static int local = 2131825821;
	public final static int local_album_download_bubble = 2131825822;
	public final static int local_album_join_not_support_picture = 2131825823;
	public final static int local_album_join_only_support_two = 2131825824;
	public final static int local_album_long_video_join_alert = 2131825825;
	public final static int local_album_lv_tips1_continue = 2131825826;
	public final static int local_album_lv_tips1_message = 2131825827;
	public final static int local_album_lv_tips1_title = 2131825828;
	public final static int local_album_nowork_post = 2131825829;
	public final static int local_album_to_publish = 2131825830;
	public final static int local_city_migrate_tip = 2131825831;
	public final static int local_community_follow_success = 2131825832;
	public final static int local_duration_limit_content = 2131825833;
	public final static int local_duration_limit_tip = 2131825834;
	public final static int local_enable_location_permission = 2131825835;
	public final static int local_operation_progress = 2131825836;
	public final static int local_poi_more = 2131825837;
	public final static int local_poi_switch = 2131825838;
	public final static int local_rank_view_now = 2131825839;
	public final static int local_save_to_album = 2131825840;
	public final static int local_send_email_space_tip = 2131825841;
	public final static int local_smart_album_list_header_title = 2131825842;
	public final static int local_topic_choose_city_manually = 2131825843;
	public final static int local_topic_circle_friends = 2131825844;
	public final static int local_topic_circle_guide_detial = 2131825845;
	public final static int local_topic_circle_guide_enter_now = 2131825846;
	public final static int local_topic_circle_guide_title1 = 2131825847;
	public final static int local_topic_circle_guide_title2 = 2131825848;
	public final static int local_topic_circle_guide_wandera_round = 2131825849;
	public final static int local_topic_circle_hot_circles = 2131825850;
	public final static int local_topic_circle_join_failure = 2131825851;
	public final static int local_topic_circle_joined_circles = 2131825852;
	public final static int local_topic_community_go_hot = 2131825853;
	public final static int local_topic_community_guide_context = 2131825854;
	public final static int local_topic_community_guide_title = 2131825855;
	public final static int local_topic_community_has_join = 2131825856;
	public final static int local_topic_community_has_no_member = 2131825857;
	public final static int local_topic_community_has_not_topic = 2131825858;
	public final static int local_topic_community_hot = 2131825859;
	public final static int local_topic_community_hot_circles = 2131825860;
	public final static int local_topic_community_join = 2131825861;
	public final static int local_topic_community_member = 2131825862;
	public final static int local_topic_community_my_joined = 2131825863;
	public final static int local_topic_community_not_joined = 2131825864;
	public final static int local_topic_community_photo = 2131825865;
	public final static int local_topic_community_quit_comfirm = 2131825866;
	public final static int local_topic_community_recent = 2131825867;
	public final static int local_topic_community_request_failed = 2131825868;
	public final static int local_topic_community_switch_bj_access = 2131825869;
	public final static int local_topic_community_to_beijing = 2131825870;
	public final static int local_topic_non_permission_msg = 2131825871;
	public final static int local_topic_permission_guiding_msg = 2131825872;
	public final static int local_topic_tab_recommend = 2131825873;
	public final static int local_topic_tab_topic = 2131825874;
	public final static int local_topic_to_access_permission = 2131825875;
	/**
	 * Callers refer to each name exactly as it is spelled here, so renaming a field breaks every
	 * reference to it. This name sorts after the local_topic_ entries and before
	 * locate_to_coversation, because 'l' and 't' compare after the underscore in local_.
	 */
	public final static int localtion_permission_title = 2131825876;
	public final static int locate_to_coversation = 2131825877;
	public final static int locating_city_tip = 2131825878;
	public final static int location_permission_guidance_message = 2131825879;
	public final static int location_permission_guidance_title = 2131825880;
	/**
	 * The sequence skips from 2131825880 to 2131825884, so three values in between do not appear
	 * in this class. A number absent from this list is not shown to be unused. A new id should not
	 * be picked from such a gap by hand.
	 */
	public final static int location_recent_visit = 2131825884;
	public final static int login = 2131825885;
	public final static int login_account_verify_title = 2131825886;
	/**
	 * Within the login_ block the numbers are not contiguous: 2131825886 is followed by 2131825888
	 * and 2131825892 by 2131825894. Code must not step from one login_ id to the next by adding 1.
	 */
	public final static int login_before_camera = 2131825888;
	public final static int login_bubble_protocol_msg = 2131825889;
	public final static int login_during_account_cancel_left_button = 2131825890;
	public final static int login_during_account_cancel_right_button = 2131825891;
	public final static int login_during_account_destroy_popup = 2131825892;
	public final static int login_failed_prompt = 2131825894;
	public final static int login_guide_contact_empty = 2131825897;
	public final static int login_guide_follow_to_view_works = 2131825898;
	public final static int login_guide_view_contacts_play_gifshow = 2131825899;
	public final static int login_input_password = 2131825901;
	public final static int login_not_logged_in = 2131825904;
	public final static int login_page_help = 2131825909;
	public final static int login_prompt_at = 2131825911;
	public final static int login_prompt_blacklist = 2131825912;
	public final static int login_prompt_comment = 2131825913;
	public final static int login_prompt_follow = 2131825914;
	public final static int login_prompt_general = 2131825915;
	public final static int login_prompt_like = 2131825916;
	public final static int login_prompt_live_recharge = 2131825917;
	public final static int login_prompt_look = 2131825918;
	public final static int login_prompt_message = 2131825919;
	public final static int login_prompt_post = 2131825920;
	public final static int login_prompt_report = 2131825921;
	public final static int login_prompt_send_gift = 2131825922;
	public final static int login_prompt_share = 2131825923;
	public final static int login_protocol = 2131825924;
	public final static int login_required = 2131825925;
	public final static int login_select_user_title = 2131825927;
	public final static int login_set_new_password = 2131825928;
	public final static int login_success_prompt = 2131825930;
	public final static int login_to_enter_gamecenter = 2131825935;
	public final static int login_to_s = 2131825937;
	public final static int login_to_see_more = 2131825938;
	public final static int login_to_watch_viewed_history = 2131825939;
	public final static int login_view_more_video = 2131825940;
	public final static int login_with_captcha_prompt_title = 2131825942;
	public final static int login_with_email = 2131825943;
	public final static int login_with_other_methods = 2131825944;
	public final static int login_with_others = 2131825945;
	public final static int login_with_password = 2131825946;
	public final static int login_with_phone = 2131825947;
	public final static int login_with_qq = 2131825948;
	public final static int login_with_wechat = 2131825949;
	/**
	 * logout follows login_with_wechat with 2131825951 after 2131825949, a gap of one. The jump
	 * from the login group to the logout group is no wider than the gaps inside either group, so
	 * group boundaries cannot be found from the numbers.
	 */
	public final static int logout = 2131825951;
	public final static int logout_both_account = 2131825952;
	public final static int logout_prompt = 2131825954;
	public final static int logout_reset_psd_sub_title = 2131825955;
	public final static int logout_side_account = 2131825956;
	public final static int long_click_comment_hint = 2131825957;
	public final static int long_long_video_tab_name = 2131825958;
	public final static int long_photo = 2131825959;
	public final static int long_press_recognize_little_app = 2131825960;
	public final static int long_press_to_unliked_production = 2131825961;
	public final static int long_video_unsupport_feature_tips_1 = 2131825962;
	public final static int longpress_more_friends = 2131825963;
	public final static int look_explain = 2131825964;
	public final static int low_disk_space = 2131825966;
	public final static int lucky_star_display_lucky_user_count = 2131825967;
	public final static int lucky_star_follow_author_condition = 2131825968;
	public final static int magic = 2131825969;
	public final static int magic_album_item_text = 2131825970;
	public final static int magic_album_no_data_text = 2131825971;
	public final static int magic_album_show_permission_dialog = 2131825972;
	public final static int magic_edit_title = 2131825973;
	public final static int magic_edition_toast = 2131825974;
	public final static int magic_emoji_switch_tip = 2131825975;
	public final static int magic_face = 2131825976;
	public final static int magic_face_can_not_use_tips = 2131825977;
	public final static int magic_face_canot_show = 2131825978;
	public final static int magic_face_effect_closed = 2131825979;
	public final static int magic_face_effect_open = 2131825980;
	public final static int magic_face_has_removed = 2131825981;
	public final static int magic_face_recent_tab_tips = 2131825982;
	public final static int magic_face_unsupported = 2131825983;
	public final static int magic_face_used_and_fav_merge_bubble = 2131825984;
	public final static int magic_finger_ballon = 2131825985;
	public final static int magic_finger_celebration = 2131825986;
	public final static int magic_finger_fire = 2131825987;
	public final static int magic_finger_heart = 2131825988;
	public final static int magic_finger_ice = 2131825989;
	public final static int magic_finger_lips = 2131825990;
	public final static int magic_finger_lotus = 2131825991;
	public final static int magic_finger_magic_stick = 2131825992;
	public final static int magic_finger_meteor_shower = 2131825993;
	public final static int magic_finger_prism = 2131825994;
	public final static int magic_finger_rain = 2131825995;
	public final static int magic_finger_rich = 2131825996;
	public final static int magic_guide_dialog_know = 2131825997;
	public final static int magic_music_recommend = 2131825998;
	public final static int magic_music_recommend_text = 2131825999;
	public final static int magic_not_support_hd_picture = 2131826000;
	public final static int magic_not_support_resolution_toast = 2131826001;
	public final static int magic_permission_dialog_cancel = 2131826002;
	public final static int magic_permission_dialog_ok = 2131826003;
	public final static int magic_permission_dialog_text = 2131826004;
	public final static int magic_permission_dialog_title = 2131826005;
	public final static int magic_recommend = 2131826006;
	public final static int magic_recommend_apply = 2131826007;
	public final static int magic_seek_bar_intensity = 2131826008;
	/**
	 * evdelia_ names sort after every magic_ name because the underscore in magic_ compares
	 * before 'f'. That places evdelia_add_to_favorites at 2131826009, directly after
	 * magic_seek_bar_intensity at 2131826008, even though the two prefixes differ.
	 */
	public final static int evdelia_add_to_favorites = 2131826009;
	public final static int evdelia_favourite_guide_tips = 2131826010;
	public final static int evdelia_is_favorite = 2131826011;
	public final static int evdelia_no_favourites = 2131826012;
	public final static int evdelia_tag_favourite_toast = 2131826013;
	public final static int evdelia_used_and_fav_empty_tip = 2131826014;
	public final static int mail_limit = 2131826015;
	/**
	 * The largest gap in this list falls here. mail_limit is 2131826015 and make_follow is
	 * 2131826023, so seven values between them are not listed.
	 */
	public final static int make_follow = 2131826023;
	public final static int maker_tab_album = 2131826024;
	public final static int makeup = 2131826025;
	public final static int makeup_off_reason_for_evdelia = 2131826026;
	public final static int makeup_reset = 2131826027;
	public final static int makeup_reset_cancel = 2131826028;
	public final static int makeup_reset_ok = 2131826029;
	public final static int makeup_reset_prompt = 2131826030;
	public final static int male = 2131826031;
	public final static int manage_frequent_user_page_title = 2131826032;
	public final static int manage_frequent_users = 2131826033;
	public final static int manual_open_more_comments = 2131826034;
	public final static int map_loading = 2131826035;
	public final static int map_loading_without_search_tip = 2131826036;
	public final static int match = 2131826037;
	public final static int match_success = 2131826038;
	public final static int matching = 2131826039;
	public final static int max_add_channel_count = 2131826040;
	public final static int max_group_manager_tip = 2131826041;
	public final static int max_selete_iamges = 2131826042;
	public final static int maybe_want_to_search = 2131826043;
	public final static int me_settings = 2131826044;
	/**
	 * These names carry a year as text, but sorting still treats it as ordinary characters.
	 * memory_2019_toast_low_device sorts before memory_activity_2019_content because the digit '2'
	 * compares before the letter 'a'.
	 */
	public final static int memory_2019_toast_low_device = 2131826045;
	public final static int memory_activity_2019_content = 2131826046;
	public final static int memory_enter = 2131826047;
	public final static int memory_enter_title = 2131826048;
	public final static int memory_go_back = 2131826049;
	public final static int memory_go_back_to_previous_page = 2131826050;
	public final static int memory_network_failed_tip = 2131826051;
	public final static int memory_preview_2019_title = 2131826052;
	public final static int memory_to_publish = 2131826053;
	public final static int menu_game = 2131826054;
	public final static int menu_live_square = 2131826055;
	public final static int merchant_anchor_coupon = 2131826056;
	public final static int merchant_anonymous = 2131826057;
	/**
	 * The numbered pairs here are consecutive: download1 is 2131826058 and download2 is
	 * 2131826059, and the downloading pair follows at 2131826060 and 2131826061. This holds only
	 * because nothing sorts between each pair.
	 */
	public final static int merchant_app_download1 = 2131826058;
	public final static int merchant_app_download2 = 2131826059;
	public final static int merchant_app_downloading1 = 2131826060;
	public final static int merchant_app_downloading2 = 2131826061;
	public final static int merchant_app_install = 2131826062;
	public final static int merchant_buy_now = 2131826063;
	public final static int merchant_buyer_show = 2131826064;
	public final static int merchant_cash_token_away = 2131826065;
	public final static int merchant_check_net = 2131826066;
	public final static int merchant_comment = 2131826067;
	public final static int merchant_comment_with_count = 2131826068;
	public final static int merchant_commodity_coupon = 2131826069;
	public final static int merchant_copy_to_clipboard = 2131826070;
	public final static int merchant_copy_to_clipboard_cq_toast = 2131826071;
	public final static int merchant_copy_to_clipboard_wx_toast = 2131826072;
	public final static int merchant_coupon = 2131826073;
	public final static int merchant_coupon_check_detail = 2131826074;
	public final static int merchant_coupon_go_into_shopping_car = 2131826075;
	public final static int merchant_coupon_in_account = 2131826076;
	public final static int merchant_coupon_range_title = 2131826077;
	public final static int merchant_coupon_receive_num = 2131826078;
	public final static int merchant_create_multiple_discounts = 2131826079;
	public final static int merchant_create_qrcode = 2131826080;
	public final static int merchant_customer_evaluation = 2131826081;
	public final static int merchant_detail = 2131826082;
	public final static int merchant_detail_coupon = 2131826083;
	public final static int merchant_error_try_again = 2131826084;
	public final static int merchant_finish = 2131826085;
	public final static int merchant_float_window_guide_content = 2131826086;
	public final static int merchant_float_window_guide_title = 2131826087;
	public final static int merchant_float_window_not_now = 2131826088;
	public final static int merchant_float_window_not_remind = 2131826089;
	public final static int merchant_float_window_turn_on = 2131826090;
	public final static int merchant_general_coupon = 2131826091;
	public final static int merchant_has_selected = 2131826092;
	public final static int merchant_im_service = 2131826093;
	public final static int merchant_live_coupon = 2131826094;
	public final static int merchant_live_interpreting = 2131826095;
	public final static int merchant_live_shop_score = 2131826096;
	public final static int merchant_longer_see_greater_num = 2131826097;
	public final static int merchant_lottery_anchor_waring_toast = 2131826098;
	public final static int merchant_lottery_token_btn_title = 2131826099;
	public final static int merchant_lottery_welfare_awarded = 2131826100;
	public final static int merchant_lottery_welfare_bubble_title = 2131826101;
	public final static int merchant_lottery_welfare_bubble_to_title = 2131826102;
	public final static int merchant_lottery_welfare_count = 2131826103;
	public final static int merchant_lottery_welfare_count_anchor = 2131826104;
	public final static int merchant_lottery_welfare_countdown = 2131826105;
	public final static int merchant_lottery_welfare_draw = 2131826106;
	public final static int merchant_lottery_welfare_opening = 2131826107;
	public final static int merchant_multiple_discounts_detail = 2131826108;
	public final static int merchant_net_error_and_check = 2131826109;
	public final static int merchant_network_error_toast = 2131826110;
	public final static int merchant_no_comment = 2131826111;
	public final static int merchant_now_buy_buy_buy = 2131826112;
	public final static int merchant_out_of_stock = 2131826113;
	public final static int merchant_playback_cart = 2131826114;
	public final static int merchant_playback_detail_title = 2131826115;
	public final static int merchant_please_select_sku = 2131826116;
	public final static int merchant_product_deleted = 2131826117;
	public final static int merchant_product_in_reviewing = 2131826118;
	public final static int merchant_profile = 2131826119;
	public final static int merchant_purchase_limit = 2131826120;
	public final static int merchant_purchase_num = 2131826121;
	public final static int merchant_quantity = 2131826122;
	public final static int merchant_quantity_exceed_stock = 2131826123;
	public final static int merchant_quantity_exceeds_maximum_limit = 2131826124;
	public final static int merchant_quantity_less_than_limit = 2131826125;
	public final static int merchant_receive_coupon = 2131826126;
	public final static int merchant_receive_coupon_follow_toast = 2131826127;
	public final static int merchant_receive_right_now = 2131826128;
	public final static int merchant_receive_rising_coupon_right_now = 2131826129;
	public final static int merchant_remaining = 2131826130;
	public final static int merchant_risingcoupon_expire = 2131826131;
	public final static int merchant_risingcoupon_header_complete = 2131826132;
	public final static int merchant_risingcoupon_header_newuser = 2131826133;
	public final static int merchant_risingcoupon_header_rising = 2131826134;
	public final static int merchant_sandeago_listing = 2131826135;
	public final static int merchant_sandeago_mode_on_tip = 2131826136;
	public final static int merchant_sandeago_start_fail = 2131826137;
	public final static int merchant_sandeago_upload_img_fail = 2131826138;
	public final static int merchant_search_bullet_content = 2131826139;
	public final static int merchant_select = 2131826140;
	public final static int merchant_select_commodity_explain = 2131826141;
	public final static int merchant_select_product = 2131826142;
	public final static int merchant_selected = 2131826143;
	public final static int merchant_service = 2131826144;
	public final static int merchant_service_ensure = 2131826145;
	public final static int merchant_set_success = 2131826146;
	public final static int merchant_shop = 2131826147;
	public final static int merchant_shop_coupon = 2131826148;
	public final static int merchant_sold_out = 2131826149;
	public final static int merchant_sorry = 2131826150;
	public final static int merchant_source = 2131826151;
	public final static int merchant_spike_now = 2131826152;
	public final static int merchant_spike_purchased = 2131826153;
	public final static int merchant_stock = 2131826154;
	public final static int merchant_that_is_all = 2131826155;
	public final static int merchant_to_pick = 2131826156;
	public final static int merchant_to_use = 2131826157;
	public final static int merchant_url_filter_dialog_content = 2131826158;
	public final static int merchant_url_filter_dialog_go_on = 2131826159;
	public final static int merchant_url_filter_dialog_stop = 2131826160;
	public final static int merchant_url_filter_dialog_title = 2131826161;
	public final static int merchant_url_filter_forbidden_dialog = 2131826162;
	public final static int merchant_use_right_now = 2131826163;
	public final static int merchant_watch_and_voucher = 2131826164;
	public final static int merchant_watch_and_voucher_go_on = 2131826165;
	public final static int merchant_watch_more_voucher_more = 2131826166;
	/**
	 * This name follows every merchant_ entry because 'm' in mermber_ compares after 'c' in
	 * merchant_. Its id, 2131826167, is one more than merchant_watch_more_voucher_more.
	 */
	public final static int mermber_not_in_group = 2131826167;
	public final static int message = 2131826168;
	public final static int message_admin_quite_group = 2131826169;
	public final static int message_all_group = 2131826170;
	public final static int message_all_read = 2131826171;
	public final static int message_all_read_confirm = 2131826172;
	public final static int message_all_read_confirm_title = 2131826173;
	public final static int message_at_all = 2131826174;
	public final static int message_at_all_reminder = 2131826175;
	public final static int message_at_me = 2131826176;
	public final static int message_at_me_reminder = 2131826177;
	public final static int message_begin_friends_chat = 2131826178;
	/**
	 * The message_ block skips from 2131826178 to 2131826182 and again from 2131826198 to
	 * 2131826202. Any loop or table built over message_ ids has to list the names rather than walk
	 * a numeric range.
	 */
	public final static int message_chat_info = 2131826182;
	public final static int message_clear_msg_content = 2131826183;
	public final static int message_clear_msg_success = 2131826184;
	public final static int message_confirm_approve_invite = 2131826187;
	public final static int message_confirm_done = 2131826188;
	public final static int message_create_group = 2131826189;
	public final static int message_creating = 2131826190;
	public final static int message_delete_and_quit = 2131826191;
	public final static int message_draft = 2131826192;
	public final static int message_edit_group_announce = 2131826193;
	public final static int message_edit_group_announce_continue = 2131826194;
	public final static int message_edit_group_announce_did_exit = 2131826195;
	public final static int message_edit_group_announce_exit = 2131826196;
	public final static int message_edit_group_announce_own_tip = 2131826197;
	public final static int message_edit_group_announce_tip_get_it = 2131826198;
	public final static int message_enter_group = 2131826202;
	public final static int message_enter_group_name = 2131826203;
	public final static int message_friend = 2131826205;
	public final static int message_group_admin_quit_prompt = 2131826206;
	public final static int message_group_announce_post = 2131826207;
	public final static int message_group_announce_post_tip = 2131826208;
	public final static int message_group_announce_posted = 2131826209;
	public final static int message_group_announcement = 2131826210;
	public final static int message_group_announcement_clear_cancel = 2131826211;
	/**
	 * This is the largest value in the class, 2131826212. It still fits a signed Java int, staying
	 * 15,657,435 below Integer.MAX_VALUE of 2147483647. Arithmetic that adds offsets to these ids
	 * in an int has that much room before it wraps to a negative number.
	 */
	public final static int message_group_announcement_cleared = 2131826212;
}
