package app.resources.strings3;

/**
 * Integer resource identifiers for string resources, from record_sound_track_name_suffix through
 * setting_alias_alert_placeholder.
 */
public final class StringIds {
  /**
   * Each field is a compile-time constant, so javac copies its number into every class that refers
   * to it. Changing a value here does not reach callers that were already compiled until they are
   * compiled again. Because they are constants, the values can also serve as switch case labels,
   * which makes any two equal values a compile error in such a switch.
   */
  public static final int record_sound_track_name_suffix = 2131827604;

  /**
   * Where neighbouring fields differ by exactly one, as here (2131827604 then 2131827605), nothing
   * lies between them. Inserting a field would push every later value up by one unless the new one
   * takes a free number.
   */
  public static final int recording_live = 2131827605;

  public static final int recover_camera_dialog_message_home = 2131827606;

  public static final int recover_crash_cancel = 2131827607;

  public static final int recover_crash_capture = 2131827608;

  public static final int recover_crash_continue = 2131827609;

  public static final int recover_crash_edit = 2131827610;

  public static final int recover_edit_crash_cancel = 2131827611;

  public static final int recover_edit_crash_continue = 2131827612;

  public static final int recover_edit_dialog_message_home = 2131827613;

  public static final int recover_post_crash_cancel = 2131827614;

  public static final int recover_post_crash_continue = 2131827615;

  public static final int red_packet_all_opened = 2131827616;

  public static final int red_packet_auto_open = 2131827617;

  public static final int red_packet_grab_failed = 2131827618;

  public static final int red_packet_history = 2131827619;

  public static final int red_packet_ready_to_grab = 2131827620;

  public static final int red_packet_remain_money_tip = 2131827621;

  public static final int red_packet_un_login_tips = 2131827622;

  public static final int reduce_similar_photos = 2131827623;

  public static final int reedit_cover_offline_tip = 2131827624;

  public static final int referrer = 2131827625;

  public static final int refresh = 2131827626;

  /**
   * This is the first gap in the list. The previous field is 2131827626 and this one is
   * 2131827628, so 2131827627 is not named in this class.
   */
  public static final int reget = 2131827628;

  /**
   * The jump from 2131827628 to 2131827630 skips one number. The jump from here to the next field,
   * 2131827630 to 2131827635, skips four.
   */
  public static final int register_without_passwd_big_title = 2131827630;

  public static final int related = 2131827635;

  public static final int related_contacts_message = 2131827636;

  public static final int related_contacts_ok = 2131827637;

  public static final int related_contacts_title = 2131827638;

  public static final int related_magic = 2131827639;

  public static final int related_photos = 2131827640;

  public static final int relogin = 2131827641;

  public static final int relogin_tips_detail = 2131827642;

  public static final int remind_me_later = 2131827643;

  public static final int reminder = 2131827644;

  public static final int reminder_push_guide_message_tips = 2131827645;

  public static final int reminder_push_guide_news_tips = 2131827646;

  public static final int reminder_push_guide_notice_tips = 2131827647;

  public static final int remove = 2131827648;

  /**
   * This value is 2131827652, while the field before it is 2131827648. The three numbers
   * 2131827649 to 2131827651 between them carry no name here.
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
   * This value is 2131827670, skipping 2131827669 after reply_comment_success.
   */
  public static final int reply_to = 2131827670;

  public static final int report = 2131827671;

  public static final int report_account_information = 2131827672;

  public static final int report_cause_porn = 2131827673;

  public static final int report_chat_group = 2131827674;

  public static final int report_comment = 2131827675;

  public static final int report_comments = 2131827676;

  public static final int report_guide_tips = 2131827677;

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

  public static final int return_to_preview_page = 2131827705;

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
   * The value skips 2131827741 after roam_search_select_poi_done at 2131827740.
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

  public static final int save_and_exit = 2131827847;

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

  /**
   * The value skips 2131827860 after save_to_album at 2131827859.
   */
  public static final int saved_in_album = 2131827861;

  public static final int saved_to_album = 2131827862;

  public static final int saved_to_draft_toast = 2131827863;

  public static final int saved_to_portfolio = 2131827864;

  public static final int saving = 2131827865;

  public static final int say_something = 2131827866;

  public static final int scan_qrcode_fail = 2131827867;

  /**
   * The value skips 2131827868 after scan_qrcode_fail at 2131827867.
   */
  public static final int score = 2131827869;

  public static final int screencast = 2131827870;

  public static final int screencast_connect_failed = 2131827871;

  public static final int screencast_device_not_found = 2131827872;

  public static final int screencast_searching_device = 2131827873;

  public static final int screenshot_feedback = 2131827874;

  public static final int screenshot_share_quiet_toast = 2131827875;

  /**
   * The value skips 2131827876 after screenshot_share_quiet_toast at 2131827875.
   */
  public static final int sd_video = 2131827877;

  public static final int seach_qq_subtitle = 2131827878;

  public static final int search = 2131827879;

  public static final int search_aggregation = 2131827880;

  public static final int search_alias_label = 2131827881;

  /**
   * This is the widest single gap in the class. The previous field is 2131827881 and this one is
   * 2131827886, so four numbers are unnamed.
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

  public static final int search_education_station_quit_tips_v5 = 2131827895;

  public static final int search_education_text_grade = 2131827896;

  public static final int search_education_text_subject = 2131827897;

  /**
   * The value skips 2131827898 after search_education_text_subject at 2131827897.
   */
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

  /**
   * The value skips 2131827932 after search_recommend_hot_tags at 2131827931.
   */
  public static final int search_region = 2131827933;

  public static final int search_relative_music = 2131827934;

  /**
   * This value is 2131827938, three numbers past search_relative_music at 2131827934.
   */
  public static final int search_result_emtpy_tips = 2131827938;

  public static final int search_result_fans_count = 2131827939;

  /**
   * This value is 2131827942, two numbers past search_result_fans_count at 2131827939.
   */
  public static final int search_result_more_users = 2131827942;

  public static final int search_result_post_count = 2131827943;

  /**
   * This value is 2131827946, two numbers past search_result_post_count at 2131827943.
   */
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

  /**
   * The value skips 2131827965 after search_user_tab_expand_more at 2131827964.
   */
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

  /**
   * The value skips 2131827997 after select_friends_recent_contact at 2131827996.
   */
  public static final int select_group_category = 2131827998;

  public static final int select_group_join_mode = 2131827999;

  /**
   * The value crosses from 2131827999 to 2131828000 with no gap. Ordering is by number only, so a
   * change in decimal width means nothing here.
   */
  public static final int select_items_sell = 2131828000;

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

  /**
   * This is the last and largest value in the class, at 2131828072. It lies 15655575 below
   * Integer.MAX_VALUE (2147483647), so every value fits a signed int and stays positive. A
   * comparison such as id > 0 holds for every field shown.
   */
  public static final int setting_alias_alert_placeholder = 2131828072;
}
