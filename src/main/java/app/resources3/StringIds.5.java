package app.resources3;

public final class StringIds {
  /*  0 */  public static final int follow_feeds_pymk_see_more
              = 0x7f110793;
  /*  1 */  public static final int follow_feeds_refresh_n_tips
              = 0x7f110794;
  /*  2 */  public static final int follow_friend_header_title
              = 0x7f110795;
  /*  3 */  public static final int follow_list_missu_hint_female
              = 0x7f110796;
  /*  4 */  public static final int follow_list_missu_hint_male
              = 0x7f110797;
  /*  5 */  public static final int follow_newsfriendphoto
              = 0x7f110798;
  /*  6 */  public static final int follow_newslive
              = 0x7f110799;
  /*  7 */  public static final int follow_nodata_place_holder
              = 0x7f11079a;
  /*  8 */  public static final int follow_pymi_live_number
              = 0x7f11079b;
  /*  9 */  public static final int follow_pymk_recommend
              = 0x7f11079c;
  /* 10 */  public static final int follow_recommend_batch_change
              = 0x7f11079d;
  /* 11 */  public static final int follow_recommend_batch_follow
              = 0x7f11079e;
  /* 12 */  public static final int follow_recommend_batch_follow_success
              = 0x7f11079f;
  /* 13 */  public static final int follow_recommend_no_more_posts
              = 0x7f1107a0;
  /* 14 */  public static final int follow_recommend_slide_up_tips
              = 0x7f1107a1;
  /* 15 */  public static final int follow_record_same_video
              = 0x7f1107a2;
  /* 16 */  public static final int follow_record_same_video_guide
              = 0x7f1107a3;
  /* 17 */  public static final int follow_saved_to_draft
              = 0x7f1107a4;
  /* 18 */  public static final int follow_share_batch_users
              = 0x7f1107a5;
  /* 19 */  public static final int follow_share_to
              = 0x7f1107a6;
  /* 20 */  public static final int follow_shoot_place_holder_tab_name
              = 0x7f1107a7;
  /* 21 */  public static final int follow_shoot_sample
              = 0x7f1107a8;
  /* 22 */  public static final int follow_successfully
              = 0x7f1107a9;
  /* 23 */  public static final int followed
              = 0x7f1107aa;
  /* 24 */  public static final int followed_each_other_friends
              = 0x7f1107ab;
  /* 25 */  public static final int follower
              = 0x7f1107ac;
  /* 26 */  public static final int followers_title
              = 0x7f1107ad;
  /* 27 */  public static final int following
              = 0x7f1107ae;
  /* 28 */  public static final int following_live
              = 0x7f1107af;
  /* 29 */  public static final int forenoon
              = 0x7f1107b0;
  /* 30 */  public static final int forget_password
              = 0x7f1107b1;
  /* 31 */  public static final int format_use_people_count
              = 0x7f1107b4;
  /* 32 */  public static final int forward_multi_photo
              = 0x7f1107b5;
  /* 33 */  public static final int forward_successfully
              = 0x7f1107b6;
  /* 34 */  public static final int found_a_new_video
              = 0x7f1107b7;
  /* 35 */  public static final int fourfold_flip
              = 0x7f1107b8;
  /* 36 */  public static final int fragment_select_asset_limit_duration
              = 0x7f1107ba;
  /* 37 */  public static final int fragment_total_asset_limit_duration
              = 0x7f1107bb;
  /* 38 */  public static final int frame_adjust_1_1
              = 0x7f1107bc;
  /* 39 */  public static final int frame_adjust_3_4
              = 0x7f1107bd;
  /* 40 */  public static final int frame_adjust_4_3
              = 0x7f1107be;
  /* 41 */  public static final int frame_adjust_9_16
              = 0x7f1107bf;
  /* 42 */  public static final int frame_adjust_original
              = 0x7f1107c0;
  /* 43 */  public static final int frame_adjust_title
              = 0x7f1107c1;
  /* 44 */  public static final int frame_switch_disabled_by_smart_shoot
              = 0x7f1107c2;
  /* 45 */  public static final int free_traffic_dialog_button1_text1
              = 0x7f1107c3;
  /* 46 */  public static final int free_traffic_dialog_button2_text
              = 0x7f1107c4;
  /* 47 */  public static final int free_traffic_dialog_notice
              = 0x7f1107c5;
  /* 48 */  public static final int frequent_user_detail_page_close_hint
              = 0x7f1107c6;
  /* 49 */  public static final int frequent_user_s_post
              = 0x7f1107c7;
  /* 50 */  public static final int friend
              = 0x7f1107c8;
  /* 51 */  public static final int friend_add_operation_waiting
              = 0x7f1107c9;
  /* 52 */  public static final int friend_chat_invite
              = 0x7f1107ca;
  /* 53 */  public static final int friend_go_to_moment_square
              = 0x7f1107cb;
  /* 54 */  public static final int friend_like_watch
              = 0x7f1107cc;
  /* 55 */  public static final int friends
              = 0x7f1107cd;
  /* 56 */  public static final int friends_by_platform
              = 0x7f1107ce;
  /* 57 */  public static final int friends_chat
              = 0x7f1107cf;
  /* 58 */  public static final int from_camera
              = 0x7f1107d0;
  /* 59 */  public static final int from_gallery
              = 0x7f1107d1;
  /* 60 */  public static final int front_one_yuan_recharge_activity
              = 0x7f1107d2;
  /* 61 */  public static final int froze_account
              = 0x7f1107d3;
  /* 62 */  public static final int frozen_follow
              = 0x7f1107d4;
  /* 63 */  public static final int full_video_btn_hint
              = 0x7f1107d5;
  /* 64 */  public static final int funds_to_account_in_24hours
              = 0x7f1107d6;
  /* 65 */  public static final int game
              = 0x7f1107d7;
  /* 66 */  public static final int game_be_ready
              = 0x7f1107d8;
  /* 67 */  public static final int game_cancel_load_tip
              = 0x7f1107d9;
  /* 68 */  public static final int game_centenr_download_waiting
              = 0x7f1107da;
  /* 69 */  public static final int game_center_action_cancel_download
              = 0x7f1107db;
  /* 70 */  public static final int game_center_ad_detection
              = 0x7f1107dc;
  /* 71 */  public static final int game_center_appoint
              = 0x7f1107dd;
  /* 72 */  public static final int game_center_appoint_f_welfare_follow_tip
              = 0x7f1107de;
  /* 73 */  public static final int game_center_appoint_follow
              = 0x7f1107df;
  /* 74 */  public static final int game_center_appoint_follow_simpcard
              = 0x7f1107e0;
  /* 75 */  public static final int game_center_appoint_follow_tip
              = 0x7f1107e1;
  /* 76 */  public static final int game_center_appoint_follow_too
              = 0x7f1107e2;
  /* 77 */  public static final int game_center_appoint_follow_welfare_tip
              = 0x7f1107e3;
  /* 78 */  public static final int game_center_appoint_guide_follow
              = 0x7f1107e4;
  /* 79 */  public static final int game_center_appoint_simpcard
              = 0x7f1107e5;
  /* 80 */  public static final int game_center_appoint_success
              = 0x7f1107e6;
  /* 81 */  public static final int game_center_appoint_too
              = 0x7f1107e7;
  /* 82 */  public static final int game_center_appoint_welfare_follow_tip
              = 0x7f1107e8;
  /* 83 */  public static final int game_center_appoint_welfare_tip
              = 0x7f1107e9;
  /* 84 */  public static final int game_center_appoint_wifi_download
              = 0x7f1107ea;
  /* 85 */  public static final int game_center_appointed
              = 0x7f1107eb;
  /* 86 */  public static final int game_center_appointed_follow
              = 0x7f1107ec;
  /* 87 */  public static final int game_center_broadcast_load
              = 0x7f1107ed;
  /* 88 */  public static final int game_center_broadcast_load_time
              = 0x7f1107ee;
  /* 89 */  public static final int game_center_broadcast_order
              = 0x7f1107ef;
  /* 90 */  public static final int game_center_broadcast_order_follow
              = 0x7f1107f0;
  /* 91 */  public static final int game_center_broadcast_order_follow_time
              = 0x7f1107f1;
  /* 92 */  public static final int game_center_broadcast_order_time
              = 0x7f1107f2;
  /* 93 */  public static final int game_center_cancel
              = 0x7f1107f3;
  /* 94 */  public static final int game_center_click_to_retry
              = 0x7f1107f4;
  /* 95 */  public static final int game_center_close
              = 0x7f1107f5;
  /* 96 */  public static final int game_center_detail_download
              = 0x7f1107f6;
  /* 97 */  public static final int game_center_detail_gift_title
              = 0x7f1107f7;
  /* 98 */  public static final int game_center_display_at_most_tip
              = 0x7f1107f8;
  /* 99 */  public static final int game_center_dont_download
              = 0x7f1107f9;
  /*100 */  public static final int game_center_download
              = 0x7f1107fa;
  /*101 */  public static final int game_center_download_complete_immediate
              = 0x7f1107fb;
  /*102 */  public static final int game_center_download_downloading
              = 0x7f1107fc;
  /*103 */  public static final int game_center_download_estimated_time
              = 0x7f1107fd;
  /*104 */  public static final int game_center_download_internal_simpcard
              = 0x7f1107fe;
  /*105 */  public static final int game_center_download_manager_can_install
              = 0x7f1107ff;
  /*106 */  public static final int game_center_download_manager_continue
              = 0x7f110800;
  /*107 */  public static final int game_center_download_manager_delete_task
              = 0x7f110801;
  /*108 */  public static final int game_center_download_manager_downloading
              = 0x7f110802;
  /*109 */  public static final int game_center_download_manager_install
              = 0x7f110803;
  /*110 */  public static final int game_center_download_mobile_data_mode
              = 0x7f110804;
  /*111 */  public static final int game_center_download_simpcard
              = 0x7f110805;
  /*112 */  public static final int game_center_download_storage_tip
              = 0x7f110806;
  /*113 */  public static final int game_center_download_storage_title
              = 0x7f110807;
  /*114 */  public static final int game_center_download_title
              = 0x7f110808;
  /*115 */  public static final int game_center_download_title_cancel
              = 0x7f110809;
  /*116 */  public static final int game_center_download_title_del
              = 0x7f11080a;
  /*117 */  public static final int game_center_download_trail
              = 0x7f11080b;
  /*118 */  public static final int game_center_download_with_wifi_connect
              = 0x7f11080c;
  /*119 */  public static final int game_center_enter
              = 0x7f11080d;
  /*120 */  public static final int game_center_enter_simpcard
              = 0x7f11080e;
  /*121 */  public static final int game_center_entrance
              = 0x7f11080f;
  /*122 */  public static final int game_center_feature_play_next_game_video
              = 0x7f110810;
  /*123 */  public static final int game_center_feed_publish_alert
              = 0x7f110811;
  /*124 */  public static final int game_center_feed_publish_error_saved
              = 0x7f110812;
  /*125 */  public static final int game_center_feed_publish_fail
              = 0x7f110813;
  /*126 */  public static final int game_center_feed_publish_specs
              = 0x7f110814;
  /*127 */  public static final int game_center_feed_publishing
              = 0x7f110815;
  /*128 */  public static final int game_center_follow_appointed
              = 0x7f110816;
  /*129 */  public static final int game_center_follow_appointed_follow
              = 0x7f110817;
  /*130 */  public static final int game_center_follow_playing
              = 0x7f110818;
  /*131 */  public static final int game_center_free_flow_download
              = 0x7f110819;
  /*132 */  public static final int game_center_free_flow_trail
              = 0x7f11081a;
  /*133 */  public static final int game_center_game_detail
              = 0x7f11081b;
  /*134 */  public static final int game_center_game_introduce
              = 0x7f11081c;
  /*135 */  public static final int game_center_game_list_load_fail
              = 0x7f11081d;
  /*136 */  public static final int game_center_goto_cancel_download
              = 0x7f11081e;
  /*137 */  public static final int game_center_goto_pick
              = 0x7f11081f;
  /*138 */  public static final int game_center_goto_to_camera
              = 0x7f110820;
  /*139 */  public static final int game_center_goto_use
              = 0x7f110821;
  /*140 */  public static final int game_center_guide_follow_tip
              = 0x7f110822;
  /*141 */  public static final int game_center_guide_follow_title
              = 0x7f110823;
  /*142 */  public static final int game_center_i_know
              = 0x7f110824;
  /*143 */  public static final int game_center_inject_publish_video
              = 0x7f110825;
  /*144 */  public static final int game_center_install
              = 0x7f110826;
  /*145 */  public static final int game_center_install_package
              = 0x7f110827;
  /*146 */  public static final int game_center_install_simpcard
              = 0x7f110828;
  /*147 */  public static final int game_center_install_storage_tip
              = 0x7f110829;
  /*148 */  public static final int game_center_install_storage_title
              = 0x7f11082a;
  /*149 */  public static final int game_center_keep_download
              = 0x7f11082b;
  /*150 */  public static final int game_center_known
              = 0x7f11082c;
  /*151 */  public static final int game_center_live_entrance_close_tip
              = 0x7f11082d;
  /*152 */  public static final int game_center_live_entrance_loading_tip
              = 0x7f11082e;
  /*153 */  public static final int game_center_long_click_delete
              = 0x7f11082f;
  /*154 */  public static final int game_center_low_storge_autodownload
              = 0x7f110830;
  /*155 */  public static final int game_center_management
              = 0x7f110831;
  /*156 */  public static final int game_center_menu_game_download_error
              = 0x7f110832;
  /*157 */  public static final int game_center_menu_game_downloading_single
              = 0x7f110833;
  /*158 */  public static final int game_center_menu_games_downloading
              = 0x7f110834;
  /*159 */  public static final int game_center_mobile_data_download_remind
              = 0x7f110835;
  /*160 */  public static final int game_center_mobile_data_mode_rule
              = 0x7f110836;
  /*161 */  public static final int game_center_net_error_retry
              = 0x7f110837;
  /*162 */  public static final int game_center_network_error_retry
              = 0x7f110838;
  /*163 */  public static final int game_center_network_error_tip
              = 0x7f110839;
  /*164 */  public static final int game_center_next_step
              = 0x7f11083a;
  /*165 */  public static final int game_center_no_approximate_time
              = 0x7f11083b;
  /*166 */  public static final int game_center_no_more_video_tip
              = 0x7f11083c;
  /*167 */  public static final int game_center_no_prompt
              = 0x7f11083d;
  /*168 */  public static final int game_center_notification_click_to_view
              = 0x7f11083e;
  /*169 */  public static final int game_center_notification_compelete
              = 0x7f11083f;
  /*170 */  public static final int game_center_notification_downloading_cnt
              = 0x7f110840;
  /*171 */  public static final int game_center_notification_downloading_s
              = 0x7f110841;
  /*172 */  public static final int game_center_notification_to_install
              = 0x7f110842;
  /*173 */  public static final int game_center_off_the_shelf
              = 0x7f110843;
  /*174 */  public static final int game_center_open_mobile_data_mode
              = 0x7f110844;
  /*175 */  public static final int game_center_pause
              = 0x7f110845;
  /*176 */  public static final int game_center_performance_detection
              = 0x7f110846;
  /*177 */  public static final int game_center_play_next_game_video
              = 0x7f110847;
  /*178 */  public static final int game_center_play_too
              = 0x7f110848;
  /*179 */  public static final int game_center_playable_desc
              = 0x7f110849;
  /*180 */  public static final int game_center_publish_explanation_no_tip
              = 0x7f11084a;
  /*181 */  public static final int game_center_publish_explanation_title
              = 0x7f11084b;
  /*182 */  public static final int game_center_publish_must_install
              = 0x7f11084c;
  /*183 */  public static final int game_center_publish_success_info
              = 0x7f11084d;
  /*184 */  public static final int game_center_reject_install
              = 0x7f11084e;
  /*185 */  public static final int game_center_release_time
              = 0x7f11084f;
  /*186 */  public static final int game_center_reservation_auto_download
              = 0x7f110850;
  /*187 */  public static final int game_center_resume_download
              = 0x7f110851;
  /*188 */  public static final int game_center_security
              = 0x7f110852;
  /*189 */  public static final int game_center_security_certificate
              = 0x7f110853;
  /*190 */  public static final int game_center_security_tips
              = 0x7f110854;
  /*191 */  public static final int game_center_select_theme
              = 0x7f110855;
  /*192 */  public static final int game_center_shoot_can_not_publish
              = 0x7f110856;
  /*193 */  public static final int game_center_show_more
              = 0x7f110857;
  /*194 */  public static final int game_center_status_can_install
              = 0x7f110858;
  /*195 */  public static final int game_center_status_fail
              = 0x7f110859;
  /*196 */  public static final int game_center_status_loading
              = 0x7f11085a;
  /*197 */  public static final int game_center_status_pause
              = 0x7f11085b;
  /*198 */  public static final int game_center_status_wait
              = 0x7f11085c;
  /*199 */  public static final int game_center_submit
              = 0x7f11085d;
  /*200 */  public static final int game_center_text_ten_thousand
              = 0x7f11085e;
  /*201 */  public static final int game_center_tip_appoint_follow_success
              = 0x7f11085f;
  /*202 */  public static final int game_center_tip_appoint_success
              = 0x7f110860;
  /*203 */  public static final int game_center_tip_ok
              = 0x7f110861;
  /*204 */  public static final int game_center_type
              = 0x7f110862;
  /*205 */  public static final int game_center_unknown
              = 0x7f110863;
  /*206 */  public static final int game_center_unopen_mobile_data_mode
              = 0x7f110864;
  /*207 */  public static final int game_center_uploading
              = 0x7f110865;
  /*208 */  public static final int game_center_video_load_fail
              = 0x7f110866;
  /*209 */  public static final int game_center_virus_detection
              = 0x7f110867;
  /*210 */  public static final int game_center_wifi_auto_download_tip
              = 0x7f110868;
  /*211 */  public static final int game_center_wifi_download_remind_tip
              = 0x7f110869;
  /*212 */  public static final int game_center_wifi_reconnect_auto_download
              = 0x7f11086a;
  /*213 */  public static final int game_center_withhold
              = 0x7f11086b;
  /*214 */  public static final int game_centet_gift_all
              = 0x7f11086c;
  /*215 */  public static final int game_internal_error
              = 0x7f11086d;
  /*216 */  public static final int game_quit
              = 0x7f11086e;
  /*217 */  public static final int game_quit_continue
              = 0x7f11086f;
  /*218 */  public static final int game_quit_msg
              = 0x7f110870;
  /*219 */  public static final int game_quit_multi_msg
              = 0x7f110871;
  /*220 */  public static final int game_quit_multi_sure
              = 0x7f110872;
  /*221 */  public static final int game_quit_single_msg
              = 0x7f110873;
  /*222 */  public static final int game_quit_sure
              = 0x7f110874;
  /*223 */  public static final int game_quit_title
              = 0x7f110875;
  /*224 */  public static final int game_rank_appoint_single
              = 0x7f110876;
  /*225 */  public static final int game_rank_appoint_together
              = 0x7f110877;
  /*226 */  public static final int game_rank_expand
              = 0x7f110878;
  /*227 */  public static final int game_rank_follow_single
              = 0x7f110879;
  /*228 */  public static final int game_rank_follow_together
              = 0x7f11087a;
  /*229 */  public static final int game_rank_online
              = 0x7f11087b;
  /*230 */  public static final int game_rank_play_single
              = 0x7f11087c;
  /*231 */  public static final int game_rank_play_together
              = 0x7f11087d;
  /*232 */  public static final int game_rank_title
              = 0x7f11087e;
  /*233 */  public static final int game_ready
              = 0x7f11087f;
  /*234 */  public static final int game_recording_livemate
              = 0x7f110880;
  /*235 */  public static final int game_recording_livemate_download
              = 0x7f110881;
  /*236 */  public static final int game_recording_livemate_open
              = 0x7f110882;
  /*237 */  public static final int game_recording_livemate_open_tips
              = 0x7f110883;
  /*238 */  public static final int game_recording_livemate_tips
              = 0x7f110884;
  /*239 */  public static final int game_result_title
              = 0x7f110885;
  /*240 */  public static final int game_rule
              = 0x7f110886;
  /*241 */  public static final int game_rule_title
              = 0x7f110887;
  /*242 */  public static final int game_saved_to_draft
              = 0x7f110888;
  /*243 */  public static final int game_start_data_is_null
              = 0x7f110889;
  /*244 */  public static final int game_uninstall_dialog_exit_app
              = 0x7f11088a;
  /*245 */  public static final int game_uninstall_dialog_hint
              = 0x7f11088b;
  /*246 */  public static final int game_uninstall_dialog_install_apk
              = 0x7f11088c;
  /*247 */  public static final int gateway_pay_confirm
              = 0x7f11088d;
  /*248 */  public static final int gc_appoint_success_app_store
              = 0x7f11088e;
  /*249 */  public static final int gc_appoint_success_app_store_desc
              = 0x7f11088f;
  /*250 */  public static final int gc_appoint_success_app_store_subtitle
              = 0x7f110890;
  /*251 */  public static final int gc_appoint_success_calendar
              = 0x7f110891;
  /*252 */  public static final int gc_appoint_success_calendar_desc
              = 0x7f110892;
  /*253 */  public static final int gc_appoint_success_close_app_store
              = 0x7f110893;
  /*254 */  public static final int gc_appoint_success_close_follow
              = 0x7f110894;
  /*255 */  public static final int gc_appoint_success_follow
              = 0x7f110895;
  /*256 */  public static final int gc_appoint_success_follow_game_desc
              = 0x7f110896;
  /*257 */  public static final int gc_appoint_success_follow_official_desc
              = 0x7f110897;
  /*258 */  public static final int gc_appoint_success_game_subtitle
              = 0x7f110898;
  /*259 */  public static final int gc_appoint_success_official_subtitle
              = 0x7f110899;
  /*260 */  public static final int gc_appoint_success_ok_app_store
              = 0x7f11089a;
  /*261 */  public static final int gc_appoint_success_ok_follow
              = 0x7f11089b;
  /*262 */  public static final int gc_appoint_success_setting_all
              = 0x7f11089c;
  /*263 */  public static final int gc_appoint_success_subtitle
              = 0x7f11089d;
  /*264 */  public static final int gc_appoint_success_title
              = 0x7f11089e;
  /*265 */  public static final int gender
              = 0x7f11089f;
  /*266 */  public static final int gender_label
              = 0x7f1108a0;
  /*267 */  public static final int general_setting
              = 0x7f1108a1;
  /*268 */  public static final int general_title
              = 0x7f1108a2;
  /*269 */  public static final int generate_album_in_progress
              = 0x7f1108a3;
  /*270 */  public static final int generating
              = 0x7f1108a4;
  /*271 */  public static final int get_fans_top_btn
              = 0x7f1108a5;
  /*272 */  public static final int get_fans_top_error
              = 0x7f1108a6;
  /*273 */  public static final int get_fans_top_fail
              = 0x7f1108a7;
  /*274 */  public static final int get_fans_top_success
              = 0x7f1108a8;
  /*275 */  public static final int get_fans_top_success_desc
              = 0x7f1108a9;
  /*276 */  public static final int get_location_failed_frequently_tip
              = 0x7f1108ab;
  /*277 */  public static final int get_location_failed_tip
              = 0x7f1108ac;
  /*278 */  public static final int get_more_rewards
              = 0x7f1108ae;
  /*279 */  public static final int get_tx_card_pocket
              = 0x7f1108af;
  /*280 */  public static final int get_verification_code
              = 0x7f1108b0;
  /*281 */  public static final int gif_emotion_search_gif
              = 0x7f1108b1;
  /*282 */  public static final int gifemotion_addfail
              = 0x7f1108b2;
  /*283 */  public static final int gifemotion_guide
              = 0x7f1108b3;
  /*284 */  public static final int gifemotion_history
              = 0x7f1108b4;
  /*285 */  public static final int gifemotion_manage_emotion
              = 0x7f1108b5;
  /*286 */  public static final int gifemotion_reach_maxcount
              = 0x7f1108b6;
  /*287 */  public static final int gift_coins_notice
              = 0x7f1108b7;
  /*288 */  public static final int gift_number_exceed
              = 0x7f1108b8;
  /*289 */  public static final int gift_received
              = 0x7f1108b9;
  /*290 */  public static final int gift_send_successfully
              = 0x7f1108ba;
  /*291 */  public static final int gifts_effect
              = 0x7f1108bb;
  /*292 */  public static final int gifts_effect_closed_by_anchor
              = 0x7f1108bc;
  /*293 */  public static final int gifts_given
              = 0x7f1108bd;
  /*294 */  public static final int give_up
              = 0x7f1108be;
  /*295 */  public static final int global_reset
              = 0x7f1108bf;
  /*296 */  public static final int go_back
              = 0x7f1108c0;
  /*297 */  public static final int go_bid
              = 0x7f1108c1;
  /*298 */  public static final int go_bind
              = 0x7f1108c2;
  /*299 */  public static final int go_publishing
              = 0x7f1108c3;
  /*300 */  public static final int go_to_create_kmoji
              = 0x7f1108c4;
  /*301 */  public static final int go_to_switch_browse_type
              = 0x7f1108c5;
  /*302 */  public static final int go_upload
              = 0x7f1108c6;
  /*303 */  public static final int go_upload_video
              = 0x7f1108c7;
  /*304 */  public static final int go_use
              = 0x7f1108c8;
  /*305 */  public static final int gossip_distribute_moment
              = 0x7f1108c9;
  /*306 */  public static final int gossip_follow_fan
              = 0x7f1108ca;
  /*307 */  public static final int gossip_follow_me
              = 0x7f1108cb;
  /*308 */  public static final int gossip_follow_subtitle_default
              = 0x7f1108cc;
  /*309 */  public static final int gossip_like_n_photo
              = 0x7f1108cd;
  /*310 */  public static final int gossip_like_one_photo_new
              = 0x7f1108ce;
  /*311 */  public static final int gossip_moment
              = 0x7f1108cf;
  /*312 */  public static final int gossip_moment_location_text
              = 0x7f1108d0;
  /*313 */  public static final int gossip_moment_update_info
              = 0x7f1108d1;
  /*314 */  public static final int gossip_title
              = 0x7f1108d2;
  /*315 */  public static final int got_it
              = 0x7f1108d3;
  /*316 */  public static final int goto_bind
              = 0x7f1108d4;
  /*317 */  public static final int goto_online_music_library
              = 0x7f1108d5;
  /*318 */  public static final int goto_shoot
              = 0x7f1108d6;
  /*319 */  public static final int group
              = 0x7f1108db;
  /*320 */  public static final int group_admin_delete_and_leave
              = 0x7f1108dc;
  /*321 */  public static final int group_admin_introduce
              = 0x7f1108dd;
  /*322 */  public static final int group_admin_tip1
              = 0x7f1108de;
  /*323 */  public static final int group_admin_tip2
              = 0x7f1108df;
  /*324 */  public static final int group_avatar
              = 0x7f1108e0;
  /*325 */  public static final int group_blacklist
              = 0x7f1108e1;
  /*326 */  public static final int group_check_tip
              = 0x7f1108e2;
  /*327 */  public static final int group_delete_and_leave
              = 0x7f1108e3;
  /*328 */  public static final int group_introduction
              = 0x7f1108e4;
  /*329 */  public static final int group_introduction_prompt
              = 0x7f1108e5;
  /*330 */  public static final int group_join_filfter_title
              = 0x7f1108e6;
  /*331 */  public static final int group_join_filfter_title_tip
              = 0x7f1108e7;
  /*332 */  public static final int group_join_filter_item_tip
              = 0x7f1108e8;
  /*333 */  public static final int group_kind
              = 0x7f1108e9;
  /*334 */  public static final int group_lead_follow_tip
              = 0x7f1108ea;
  /*335 */  public static final int group_location
              = 0x7f1108eb;
  /*336 */  public static final int group_manager_num
              = 0x7f1108ec;
  /*337 */  public static final int group_name
              = 0x7f1108ed;
  /*338 */  public static final int group_nickname_hint
              = 0x7f1108ee;
  /*339 */  public static final int group_nickname_title
              = 0x7f1108ef;
  /*340 */  public static final int group_picture_share_qr_tip
              = 0x7f1108f0;
  /*341 */  public static final int group_share_guide_description
              = 0x7f1108f1;
  /*342 */  public static final int group_share_name
              = 0x7f1108f2;
  /*343 */  public static final int group_verfiy_title
              = 0x7f1108f3;
  /*344 */  public static final int guide_notification_push_open
              = 0x7f1108f4;
  /*345 */  public static final int guide_slide_no_more_works
              = 0x7f1108f5;
  /*346 */  public static final int gzone_aggregate_watching
              = 0x7f1108f6;
  /*347 */  public static final int gzone_aggregate_watching_default
              = 0x7f1108f7;
  /*348 */  public static final int gzone_all_hero
              = 0x7f1108f8;
  /*349 */  public static final int gzone_anchor_ranking_empty_tip
              = 0x7f1108f9;
  /*350 */  public static final int gzone_anchor_ranking_popuparity
              = 0x7f1108fa;
  /*351 */  public static final int gzone_anchor_ranking_rule_des
              = 0x7f1108fb;
  /*352 */  public static final int gzone_anchor_ranking_rule_title
              = 0x7f1108fc;
  /*353 */  public static final int gzone_brilliant_program_n
              = 0x7f1108fd;
  /*354 */  public static final int gzone_brilliant_program_play_n
              = 0x7f1108fe;
  /*355 */  public static final int gzone_cancel_subscribed
              = 0x7f1108ff;
  /*356 */  public static final int gzone_competition
              = 0x7f110900;
  /*357 */  public static final int gzone_competition_all_competition
              = 0x7f110901;
  /*358 */  public static final int gzone_competition_all_members
              = 0x7f110902;
  /*359 */  public static final int gzone_competition_all_team
              = 0x7f110903;
  /*360 */  public static final int gzone_competition_anchor_commentary
              = 0x7f110904;
  /*361 */  public static final int gzone_competition_brief
              = 0x7f110905;
  /*362 */  public static final int gzone_competition_data_source
              = 0x7f110906;
  /*363 */  public static final int gzone_competition_follow_official
              = 0x7f110907;
  /*364 */  public static final int gzone_competition_living
              = 0x7f110908;
  /*365 */  public static final int gzone_competition_more
              = 0x7f110909;
  /*366 */  public static final int gzone_competition_no_more
              = 0x7f11090a;
  /*367 */  public static final int gzone_competition_no_playback
              = 0x7f11090b;
  /*368 */  public static final int gzone_competition_over
              = 0x7f11090c;
  /*369 */  public static final int gzone_competition_playback
              = 0x7f11090d;
  /*370 */  public static final int gzone_competition_recent_events
              = 0x7f11090e;
  /*371 */  public static final int gzone_competition_reserved
              = 0x7f11090f;
  /*372 */  public static final int gzone_competition_schedule
              = 0x7f110910;
  /*373 */  public static final int gzone_competition_schedule_appointment
              = 0x7f110911;
  /*374 */  public static final int gzone_competition_settled
              = 0x7f110912;
  /*375 */  public static final int gzone_competition_subscribe
              = 0x7f110913;
  /*376 */  public static final int gzone_competition_subscribe_confirm_title
              = 0x7f110914;
  /*377 */  public static final int gzone_competition_subscribe_failed
              = 0x7f110915;
  /*378 */  public static final int gzone_competition_subscribe_success
              = 0x7f110916;
  /*379 */  public static final int gzone_competition_team_cancel_subscribe
              = 0x7f110917;
  /*380 */  public static final int gzone_competition_team_honors
              = 0x7f110918;
  /*381 */  public static final int gzone_competition_team_members
              = 0x7f110919;
  /*382 */  public static final int gzone_competition_team_num
              = 0x7f11091a;
  /*383 */  public static final int gzone_competition_team_profile
              = 0x7f11091b;
  /*384 */  public static final int gzone_competition_team_score
              = 0x7f11091c;
  /*385 */  public static final int gzone_competition_team_subscribe
              = 0x7f11091d;
  /*386 */  public static final int gzone_competition_view_all
              = 0x7f11091e;
  /*387 */  public static final int gzone_competition_watch_live
              = 0x7f11091f;
  /*388 */  public static final int gzone_custom_add_game
              = 0x7f110920;
  /*389 */  public static final int gzone_custom_game_all_category
              = 0x7f110921;
  /*390 */  public static final int gzone_custom_game_grag_to_sort
              = 0x7f110922;
  /*391 */  public static final int gzone_custom_game_long_edit
              = 0x7f110923;
  /*392 */  public static final int gzone_custom_game_manager
              = 0x7f110924;
  /*393 */  public static final int gzone_custom_game_rank_tips
              = 0x7f110925;
  /*394 */  public static final int gzone_custom_game_recent_watched
              = 0x7f110926;
  /*395 */  public static final int gzone_custom_game_tips
              = 0x7f110927;
  /*396 */  public static final int gzone_day_moon
              = 0x7f110928;
  /*397 */  public static final int gzone_follow
              = 0x7f110929;
  /*398 */  public static final int gzone_follow_list_empty_tip
              = 0x7f11092a;
  /*399 */  public static final int gzone_follow_lives_empty
              = 0x7f11092b;
  /*400 */  public static final int gzone_follow_no_more_tip
              = 0x7f11092c;
  /*401 */  public static final int gzone_game_limit_alert
              = 0x7f11092d;
  /*402 */  public static final int gzone_game_live
              = 0x7f11092e;
  /*403 */  public static final int gzone_game_recommend_tab
              = 0x7f11092f;
}
