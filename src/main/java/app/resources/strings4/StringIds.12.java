package app.resources.strings4;

// This file shows one part of a larger class of string resource IDs. This part holds the
// live-streaming string constants, from live_quiz_challenge_count through live_wheel_decide_reject.
public final class StringIds {
    /**
     * Each constant here is a compile-time constant int, so javac copies its value into every
     * class that reads it. Changing a value here does not reach classes already compiled against
     * the old value until they are recompiled as well.
     */
    public static final int live_quiz_challenge_count                                  = 0x7f1112f4;
    public static final int live_quiz_closed_thanks_followed                           = 0x7f1112f5;
    public static final int live_quiz_congratulations_get_money                        = 0x7f1112f6;
    public static final int live_quiz_copy_label                                       = 0x7f1112f7;
    public static final int live_quiz_countdown_finish                                 = 0x7f1112f8;
    public static final int live_quiz_current_award                                    = 0x7f1112f9;
    public static final int live_quiz_delay_get_award_tip                              = 0x7f1112fa;
    public static final int live_quiz_detected_copied_invitaton_code                   = 0x7f1112fb;
    public static final int live_quiz_do_follow                                        = 0x7f1112fc;
    public static final int live_quiz_exchang_invitation_code_desc                     = 0x7f1112fd;
    public static final int live_quiz_exchange_invite_code_good                        = 0x7f1112fe;
    /**
     * The step from 0x7f1112ff here to 0x7f111300 on the next line is an ordinary carry. It is
     * still a difference of one and starts no new group.
     */
    public static final int live_quiz_fail_tip                                         = 0x7f1112ff;
    public static final int live_quiz_input_friend_invitation_code                     = 0x7f111300;
    public static final int live_quiz_input_invitation_code                            = 0x7f111301;
    public static final int live_quiz_intro_countdown                                  = 0x7f111302;
    public static final int live_quiz_intro_dialog_title                               = 0x7f111303;
    public static final int live_quiz_introduction                                     = 0x7f111304;
    public static final int live_quiz_invitation_code_copied                           = 0x7f111305;
    public static final int live_quiz_invitaton_code_rule_desc                         = 0x7f111306;
    public static final int live_quiz_invite_freind_for_revive_card                    = 0x7f111307;
    public static final int live_quiz_invite_friend_get_revive_card                    = 0x7f111308;
    public static final int live_quiz_my_invitaion_code_label                          = 0x7f111309;
    public static final int live_quiz_my_wallet                                        = 0x7f11130a;
    public static final int live_quiz_next_title                                       = 0x7f11130b;
    public static final int live_quiz_prize                                            = 0x7f11130c;
    public static final int live_quiz_quit_notification_content                       = 0x7f11130d;
    public static final int live_quiz_quit_notification_giveup                         = 0x7f11130e;
    public static final int live_quiz_quit_notification_stay                           = 0x7f11130f;
    public static final int live_quiz_revive_card_available                            = 0x7f111310;
    public static final int live_quiz_rule_label                                       = 0x7f111311;
    public static final int live_quiz_withdraw_history                                 = 0x7f111312;
    /**
     * The ordering is by name only, character by character. live_receive_question follows the last
     * live_quiz_ name because 'r' sorts after 'q', not because the two are related.
     */
    public static final int live_receive_question                                      = 0x7f111313;
    public static final int live_recommend_title                                       = 0x7f111314;
    public static final int live_reconnect_tip                                         = 0x7f111315;
    public static final int live_record_anchor_entry                                   = 0x7f111316;
    public static final int live_record_audience_end_warning                           = 0x7f111317;
    public static final int live_record_audience_entry                                 = 0x7f111318;
    public static final int live_record_audience_guide_tip                             = 0x7f111319;
    public static final int live_record_no_storage_space                               = 0x7f11131a;
    public static final int live_red_pack_gift_placed_in_backpack                      = 0x7f11131b;
    public static final int live_red_pack_lucky_display_count                          = 0x7f11131c;
    public static final int live_red_pack_rain_result_share_tips                       = 0x7f11131d;
    public static final int live_red_pack_rain_result_tips_empty                       = 0x7f11131e;
    public static final int live_red_pack_rain_share_strategy                          = 0x7f11131f;
    public static final int live_red_pack_rain_share_subtitle                          = 0x7f111320;
    public static final int live_red_pack_rain_share_tips                              = 0x7f111321;
    public static final int live_red_pack_rain_share_title                             = 0x7f111322;
    public static final int live_red_pack_send_all_gift_to_anchor                      = 0x7f111323;
    public static final int live_red_pack_worth                                        = 0x7f111324;
    public static final int live_redpackrain_sharedefault                              = 0x7f111325;
    public static final int live_relay_enter_tips                                      = 0x7f111326;
    public static final int live_remove_admin_success                                  = 0x7f111327;
    public static final int live_remove_super_admin_success                            = 0x7f111328;
    public static final int live_reopen_confirm                                        = 0x7f111329;
    public static final int live_reopen_dialog_title                                   = 0x7f11132a;
    public static final int live_repush_confirm                                        = 0x7f11132b;
    public static final int live_repush_dialog_title                                   = 0x7f11132c;
    public static final int live_repush_normal_push                                    = 0x7f11132d;
    public static final int live_reservation_already                                   = 0x7f11132e;
    public static final int live_reservation_amount_prefix                             = 0x7f11132f;
    public static final int live_reservation_cancel                                    = 0x7f111330;
    public static final int live_reservation_error_book_self                           = 0x7f111331;
    public static final int live_reservation_immediate                                 = 0x7f111332;
    public static final int live_reservation_list_header_title                         = 0x7f111333;
    public static final int live_reservation_live_end                                  = 0x7f111334;
    public static final int live_reservation_setting_title                             = 0x7f111335;
    public static final int live_reservation_time                                      = 0x7f111336;
    public static final int live_reservation_time_prefix                               = 0x7f111337;
    public static final int live_reservation_tip_cancel                                = 0x7f111338;
    public static final int live_reservation_tip_success                               = 0x7f111339;
    public static final int live_reservation_title                                     = 0x7f11133a;
    public static final int live_riddle_coin_tips                                      = 0x7f11133b;
    public static final int live_robot_bottom_bar_title                                = 0x7f11133c;
    public static final int live_robot_disable                                         = 0x7f11133d;
    public static final int live_robot_enable                                          = 0x7f11133e;
    public static final int live_robot_enable_description                              = 0x7f11133f;
    public static final int live_robot_entry_tips                                      = 0x7f111340;
    /**
     * Names sort by their characters, not by what they mean. live_robot_guide_tip_first and
     * live_robot_tips_second are far apart because "g" and "t" sort far apart.
     */
    public static final int live_robot_guide_tip_first                                 = 0x7f111341;
    public static final int live_robot_hello_xiaokuai                                  = 0x7f111342;
    public static final int live_robot_imcompatible_chat_tip                           = 0x7f111343;
    public static final int live_robot_imcompatible_pk_tip                             = 0x7f111344;
    public static final int live_robot_instructions_chat_text                          = 0x7f111345;
    public static final int live_robot_instructions_chat_title                         = 0x7f111346;
    /**
     * The numbered names text1, text2 and text3 are compared character by character. A name ending
     * in text10 would therefore sort between text1 and text2 and take the value right after
     * text1's.
     */
    public static final int live_robot_instructions_help_text1                         = 0x7f111347;
    public static final int live_robot_instructions_help_text2                         = 0x7f111348;
    public static final int live_robot_instructions_help_text3                         = 0x7f111349;
    /**
     * live_robot_instructions_help_title follows the text entries because "te" sorts before "ti"
     * at the first differing character.
     */
    public static final int live_robot_instructions_help_title                         = 0x7f11134a;
    public static final int live_robot_instructions_more                               = 0x7f11134b;
    public static final int live_robot_instructions_music_text                         = 0x7f11134c;
    public static final int live_robot_instructions_music_title                        = 0x7f11134d;
    public static final int live_robot_instructions_pk_text                            = 0x7f11134e;
    public static final int live_robot_instructions_pk_title                           = 0x7f11134f;
    public static final int live_robot_instructions_redpack_text                       = 0x7f111350;
    public static final int live_robot_instructions_redpack_title                      = 0x7f111351;
    public static final int live_robot_instructions_text                               = 0x7f111352;
    public static final int live_robot_instructions_title                              = 0x7f111353;
    public static final int live_robot_learn_more                                      = 0x7f111354;
    public static final int live_robot_listening                                       = 0x7f111355;
    public static final int live_robot_open_again_guide_text                           = 0x7f111356;
    public static final int live_robot_open_guide_text                                 = 0x7f111357;
    public static final int live_robot_play_music                                      = 0x7f111358;
    public static final int live_robot_tips_second                                     = 0x7f111359;
    public static final int live_robot_xiaokuai_nickname                               = 0x7f11135a;
    public static final int live_robot_xiaokuai_play_music                             = 0x7f11135b;
    public static final int live_rule_agreed_tip                                       = 0x7f11135c;
    public static final int live_rule_name                                             = 0x7f11135d;
    public static final int live_sandeapy_attach_gift_for_bidding                      = 0x7f11135e;
    /**
     * _large gets the lower value and _small the next one only because 'l' sorts before 's'. The
     * order says nothing about size.
     */
    public static final int live_score_rank_count_down_time_large                      = 0x7f11135f;
    public static final int live_score_rank_count_down_time_small                      = 0x7f111360;
    public static final int live_screen_record_moment_content                          = 0x7f111361;
    public static final int live_screen_record_moment_title                            = 0x7f111362;
    /**
     * A name that is a prefix of others sorts ahead of all of them. live_screencast therefore gets
     * the lowest value of the live_screencast group.
     */
    public static final int live_screencast                                            = 0x7f111363;
    public static final int live_screencast_current_device                             = 0x7f111364;
    public static final int live_screencast_devices                                    = 0x7f111365;
    public static final int live_screencast_dialog_message                             = 0x7f111366;
    public static final int live_screencast_dialog_title                               = 0x7f111367;
    public static final int live_screencast_exit                                       = 0x7f111368;
    public static final int live_screencast_failed                                     = 0x7f111369;
    public static final int live_screencast_retry                                      = 0x7f11136a;
    public static final int live_screencast_search_empty                               = 0x7f11136b;
    public static final int live_screencast_searching                                  = 0x7f11136c;
    public static final int live_screencast_success                                    = 0x7f11136d;
    /**
     * live_screencasting comes after every live_screencast_ name because '_' (0x5F) sorts below
     * the lowercase letters, and 'i' is a lowercase letter.
     */
    public static final int live_screencasting                                         = 0x7f11136e;
    /**
     * live_sell follows the screencast names because "sc" sorts before "se".
     */
    public static final int live_sell                                                  = 0x7f11136f;
    public static final int live_sell_preview_declare                                  = 0x7f111370;
    public static final int live_sell_preview_instruction                              = 0x7f111371;
    public static final int live_sell_product                                          = 0x7f111372;
    public static final int live_send_coupon                                           = 0x7f111373;
    public static final int live_send_coupon_red_packet                                = 0x7f111374;
    public static final int live_send_gift                                             = 0x7f111375;
    public static final int live_send_gift_to_count                                    = 0x7f111376;
    public static final int live_send_normal_red_packet                                = 0x7f111377;
    public static final int live_sensitive_word_usage                                  = 0x7f111378;
    public static final int live_service_in_maintenance                                = 0x7f111379;
    public static final int live_share_followers_enabled                               = 0x7f11137a;
    public static final int live_share_followers_fail                                  = 0x7f11137b;
    public static final int live_share_followers_success                               = 0x7f11137c;
    /**
     * The live_share_red_packet group sits after live_share_followers_ because 'r' follows 'f'.
     * Its shorter base name comes first, the same prefix rule as live_screencast.
     */
    public static final int live_share_red_packet                                     = 0x7f11137d;
    public static final int live_share_red_packet_count_max_tip                        = 0x7f11137e;
    public static final int live_share_red_packet_count_min_tip                        = 0x7f11137f;
    public static final int live_share_red_packet_guide_confirm_text                   = 0x7f111380;
    public static final int live_share_red_packet_guide_text                           = 0x7f111381;
    public static final int live_share_red_packet_send_success_text                    = 0x7f111382;
    public static final int live_share_red_packet_title                                = 0x7f111383;
    public static final int live_share_red_packet_total_max_tip                        = 0x7f111384;
    public static final int live_share_red_packet_total_min_tip                        = 0x7f111385;
    public static final int live_share_to                                              = 0x7f111386;
    public static final int live_share_to_cancel                                       = 0x7f111387;
    public static final int live_share_to_entry                                        = 0x7f111388;
    public static final int live_shop_go_and_see                                       = 0x7f111389;
    public static final int live_shop_link_jump_count                                  = 0x7f11138a;
    public static final int live_shop_somebody_bought                                  = 0x7f11138b;
    public static final int live_sing_at_least_four_sentences                          = 0x7f11138c;
    public static final int live_someone_bought_some_products                          = 0x7f11138d;
    public static final int live_sound_title                                           = 0x7f11138e;
    public static final int live_spring_festival_cdn_overload_toast                    = 0x7f11138f;
    public static final int live_square_audience_watch                                 = 0x7f111390;
    public static final int live_square_hot_live_title                                 = 0x7f111391;
    public static final int live_square_more_follow                                    = 0x7f111392;
    public static final int live_square_my_follow                                      = 0x7f111393;
    public static final int live_square_no_living_follow                               = 0x7f111394;
    public static final int live_square_user_guide                                     = 0x7f111395;
    public static final int live_standard_quality                                      = 0x7f111396;
    /**
     * live_start precedes live_start_notification_desc and the other live_start_ names because it
     * is their shared prefix.
     */
    public static final int live_start                                                 = 0x7f111397;
    public static final int live_start_notification_desc                               = 0x7f111398;
    public static final int live_start_play_notice_setting_title                       = 0x7f111399;
    public static final int live_start_send_red_packet                                 = 0x7f11139a;
    public static final int live_start_update_cover                                    = 0x7f11139b;
    public static final int live_sticker_add_tip                                       = 0x7f11139c;
    public static final int live_sticker_amount_limit                                  = 0x7f11139d;
    public static final int live_sticker_delete_tip                                    = 0x7f11139e;
    public static final int live_sticker_empty                                         = 0x7f11139f;
    public static final int live_sticker_entrance                                      = 0x7f1113a0;
    public static final int live_sticker_image_tab                                     = 0x7f1113a1;
    public static final int live_sticker_text_tab                                      = 0x7f1113a2;
    public static final int live_subscribe_live                                        = 0x7f1113a3;
    public static final int live_super_admin_added_success                             = 0x7f1113a4;
    public static final int live_super_admin_cancel                                    = 0x7f1113a5;
    public static final int live_super_admin_removed_success                           = 0x7f1113a6;
    public static final int live_super_admin_set                                       = 0x7f1113a7;
    public static final int live_super_quality                                         = 0x7f1113a8;
    public static final int live_support_anchor_promotion_task                         = 0x7f1113a9;
    public static final int live_switch_on                                             = 0x7f1113aa;
    public static final int live_tag_title                                             = 0x7f1113ab;
    public static final int live_take_cover                                            = 0x7f1113ac;
    public static final int live_thanks_red_pack_history                               = 0x7f1113ad;
    public static final int live_theater_anchor_pause                                  = 0x7f1113ae;
    public static final int live_theater_anchor_seek                                   = 0x7f1113af;
    public static final int live_theater_anchor_switch                                 = 0x7f1113b0;
    public static final int live_theater_choose_tube                                   = 0x7f1113b1;
    public static final int live_theater_first_enter_fullscreen_tip                    = 0x7f1113b2;
    public static final int live_theater_first_enter_room_tip                          = 0x7f1113b3;
    public static final int live_theater_loading                                       = 0x7f1113b4;
    public static final int live_theater_no_content                                    = 0x7f1113b5;
    public static final int live_theater_play_all                                      = 0x7f1113b6;
    public static final int live_theater_play_list                                     = 0x7f1113b7;
    public static final int live_time                                                  = 0x7f1113b8;
    public static final int live_today_wish                                            = 0x7f1113b9;
    public static final int live_top_user_more_load_limit                              = 0x7f1113ba;
    public static final int live_treasure_box_can_open                                 = 0x7f1113bb;
    public static final int live_treasure_box_close_permanent                          = 0x7f1113bc;
    public static final int live_treasure_box_close_popup_title                        = 0x7f1113bd;
    public static final int live_treasure_box_close_title                              = 0x7f1113be;
    public static final int live_treasure_box_close_today                              = 0x7f1113bf;
    public static final int live_treasure_box_gzone_no_video                           = 0x7f1113c0;
    public static final int live_treasure_box_lacking_kshell_title                     = 0x7f1113c1;
    public static final int live_treasure_box_opening                                  = 0x7f1113c2;
    public static final int live_treasure_box_permanent_close_tips                     = 0x7f1113c3;
    public static final int live_treasure_box_popup_title                              = 0x7f1113c4;
    public static final int live_treasure_box_rule                                     = 0x7f1113c5;
    public static final int live_treasure_box_show_settings_switch                     = 0x7f1113c6;
    public static final int live_treasure_box_waiting                                  = 0x7f1113c7;
    public static final int live_turn_on_robot                                         = 0x7f1113c8;
    public static final int live_unknown_platform_share_feed                           = 0x7f1113c9;
    public static final int live_unsubscribe_live                                      = 0x7f1113ca;
    public static final int live_update_cover                                          = 0x7f1113cb;
    public static final int live_upload_cover_alert                                    = 0x7f1113cc;
    public static final int live_upload_cover_tips                                     = 0x7f1113cd;
    public static final int live_user_page                                             = 0x7f1113ce;
    public static final int live_voice_call_dialog_description                         = 0x7f1113cf;
    public static final int live_voice_call_dialog_tittle                              = 0x7f1113d0;
    public static final int live_voice_party_alert_join                                = 0x7f1113d1;
    public static final int live_voice_party_alert_watch                               = 0x7f1113d2;
    public static final int live_voice_party_anchor_channel_tips                       = 0x7f1113d3;
    public static final int live_voice_party_apply_join                                = 0x7f1113d4;
    public static final int live_voice_party_apply_network_error                       = 0x7f1113d5;
    public static final int live_voice_party_audience_channel_tips                     = 0x7f1113d6;
    public static final int live_voice_party_auto_invite_subtitle                      = 0x7f1113d7;
    public static final int live_voice_party_auto_invite_title                         = 0x7f1113d8;
    public static final int live_voice_party_back_to_video                             = 0x7f1113d9;
    public static final int live_voice_party_busy                                      = 0x7f1113da;
    public static final int live_voice_party_channel_close_ktv_alert                   = 0x7f1113db;
    public static final int live_voice_party_choose_background_title                   = 0x7f1113dc;
    public static final int live_voice_party_choose_channel                            = 0x7f1113dd;
    public static final int live_voice_party_choose_channel_topic                      = 0x7f1113de;
    public static final int live_voice_party_close_live                                = 0x7f1113df;
    public static final int live_voice_party_close_mic                                 = 0x7f1113e0;
    public static final int live_voice_party_close_theater                             = 0x7f1113e1;
    public static final int live_voice_party_close_video                               = 0x7f1113e2;
    public static final int live_voice_party_comment_accept                            = 0x7f1113e3;
    public static final int live_voice_party_commission_subtitle                       = 0x7f1113e4;
    public static final int live_voice_party_commission_title                          = 0x7f1113e5;
    public static final int live_voice_party_create                                    = 0x7f1113e6;
    public static final int live_voice_party_edit_topic_save                           = 0x7f1113e7;
    public static final int live_voice_party_emojy_tips                                = 0x7f1113e8;
    public static final int live_voice_party_empt_apply                                = 0x7f1113e9;
    public static final int live_voice_party_enter_mic_seats_succeed                   = 0x7f1113ea;
    public static final int live_voice_party_establish_failed                          = 0x7f1113eb;
    public static final int live_voice_party_establishing                              = 0x7f1113ec;
    public static final int live_voice_party_exit                                      = 0x7f1113ed;
    public static final int live_voice_party_invite                                    = 0x7f1113ee;
    public static final int live_voice_party_invite_message                            = 0x7f1113ef;
    public static final int live_voice_party_invited                                   = 0x7f1113f0;
    public static final int live_voice_party_ktv_headset_on_toast                      = 0x7f1113f1;
    public static final int live_voice_party_ktv_music_search_hint                     = 0x7f1113f2;
    public static final int live_voice_party_ktv_recommendation                        = 0x7f1113f3;
    public static final int live_voice_party_ktv_requested                             = 0x7f1113f4;
    public static final int live_voice_party_leave                                     = 0x7f1113f5;
    public static final int live_voice_party_magic_gift_disabled                       = 0x7f1113f6;
    public static final int live_voice_party_mic_seat_has_locked                       = 0x7f1113f7;
    public static final int live_voice_party_music_clip                                = 0x7f1113f8;
    public static final int live_voice_party_music_delete                              = 0x7f1113f9;
    public static final int live_voice_party_network_disconnected                      = 0x7f1113fa;
    public static final int live_voice_party_no_mic_seat                               = 0x7f1113fb;
    public static final int live_voice_party_nth_mic_seats                             = 0x7f1113fc;
    public static final int live_voice_party_on_mic_noti_content                       = 0x7f1113fd;
    public static final int live_voice_party_on_mic_seat                               = 0x7f1113fe;
    /**
     * live_voice_party_onlinelist_empty_tips holds 0x7f1113ff. The next constant, 0x7f111400, is
     * again just one higher.
     */
    public static final int live_voice_party_onlinelist_empty_tips                     = 0x7f1113ff;
    /**
     * live_voice_party_open_video follows onlinelist because "onl" sorts before "ope" at the third
     * character.
     */
    public static final int live_voice_party_open_video                                = 0x7f111400;
    public static final int live_voice_party_order_music_success                       = 0x7f111401;
    public static final int live_voice_party_photo_album                               = 0x7f111402;
    public static final int live_voice_party_placeholder                               = 0x7f111403;
    public static final int live_voice_party_rec_empty_title                           = 0x7f111404;
    public static final int live_voice_party_recommend_title                           = 0x7f111405;
    public static final int live_voice_party_remove_seat                               = 0x7f111406;
    public static final int live_voice_party_room_setting                              = 0x7f111407;
    public static final int live_voice_party_send_emoji                                = 0x7f111408;
    public static final int live_voice_party_send_gift_title                           = 0x7f111409;
    public static final int live_voice_party_setting_edit_background                   = 0x7f11140a;
    public static final int live_voice_party_sing_tips                                 = 0x7f11140b;
    public static final int live_voice_party_start                                     = 0x7f11140c;
    public static final int live_voice_party_switch_to_normal_live                     = 0x7f11140d;
    public static final int live_voice_party_theater_play_list                         = 0x7f11140e;
    public static final int live_voice_party_theater_select_play                       = 0x7f11140f;
    public static final int live_voice_party_topic_card_edit                           = 0x7f111410;
    public static final int live_voice_party_topic_card_title                          = 0x7f111411;
    public static final int live_voice_party_voice_title                               = 0x7f111412;
    /**
     * live_voiceinput_ names come after every live_voice_party_ name because '_' sorts below 'i'.
     * This is the same rule that places live_screencasting.
     */
    public static final int live_voiceinput_liveroom_description                       = 0x7f111413;
    public static final int live_voiceinput_liveroom_title                             = 0x7f111414;
    public static final int live_voiceinput_slideupcancel                              = 0x7f111415;
    public static final int live_voiceinput_touchdown                                  = 0x7f111416;
    public static final int live_voiceinput_touchupcancel                              = 0x7f111417;
    /**
     * live_vote is the shared prefix of the live_vote_ group, so it takes the group's lowest
     * value.
     */
    public static final int live_vote                                                  = 0x7f111418;
    public static final int live_vote_begin                                            = 0x7f111419;
    public static final int live_vote_clock                                            = 0x7f11141a;
    public static final int live_vote_clock_select                                     = 0x7f11141b;
    public static final int live_vote_clock_toast                                      = 0x7f11141c;
    public static final int live_vote_combo                                            = 0x7f11141d;
    public static final int live_vote_count                                            = 0x7f11141e;
    public static final int live_vote_countdown                                        = 0x7f11141f;
    public static final int live_vote_early_end                                        = 0x7f111420;
    public static final int live_vote_end                                              = 0x7f111421;
    public static final int live_vote_equal_vote_count                                 = 0x7f111422;
    public static final int live_vote_finish                                           = 0x7f111423;
    public static final int live_vote_first_free                                       = 0x7f111424;
    public static final int live_vote_history_no_more                                  = 0x7f111425;
    public static final int live_vote_kcoin_tips_continue                              = 0x7f111426;
    public static final int live_vote_kcoin_tips_title                                 = 0x7f111427;
    public static final int live_vote_kcoin_to_onself_error                            = 0x7f111428;
    public static final int live_vote_kshell_not_enough                                = 0x7f111429;
    public static final int live_vote_limit                                            = 0x7f11142a;
    public static final int live_vote_login_tips                                       = 0x7f11142b;
    public static final int live_vote_manual_stop                                      = 0x7f11142c;
    public static final int live_vote_only_one                                         = 0x7f11142d;
    public static final int live_vote_option                                           = 0x7f11142e;
    /**
     * live_vote_option_placeholder is a prefix of live_vote_option_placeholder_optional. It
     * therefore sorts first and gets the lower of the two adjacent values.
     */
    public static final int live_vote_option_placeholder                               = 0x7f11142f;
    public static final int live_vote_option_placeholder_optional                      = 0x7f111430;
    public static final int live_vote_price                                            = 0x7f111431;
    public static final int live_vote_question_placeholder                             = 0x7f111432;
    public static final int live_vote_quit_edit                                        = 0x7f111433;
    public static final int live_vote_records                                          = 0x7f111434;
    public static final int live_vote_restart                                          = 0x7f111435;
    public static final int live_vote_result                                           = 0x7f111436;
    public static final int live_vote_result_ok                                        = 0x7f111437;
    public static final int live_vote_result_tie                                       = 0x7f111438;
    public static final int live_vote_result_win                                       = 0x7f111439;
    public static final int live_vote_settings                                         = 0x7f11143a;
    public static final int live_vote_success                                          = 0x7f11143b;
    public static final int live_vote_time_tips                                        = 0x7f11143c;
    public static final int live_vote_topic                                            = 0x7f11143d;
    /**
     * The live_wealth_grade_ names come before live_wealth_invisible because 'g' sorts before 'i'
     * after the shared "live_wealth_".
     */
    public static final int live_wealth_grade_before_lighton_title                     = 0x7f11143e;
    public static final int live_wealth_grade_check_privilege                          = 0x7f11143f;
    public static final int live_wealth_grade_cur_grade                                = 0x7f111440;
    public static final int live_wealth_grade_detail_light_alert_ok                    = 0x7f111441;
    public static final int live_wealth_grade_detail_light_off_tips                    = 0x7f111442;
    public static final int live_wealth_grade_detail_reminder_tips                     = 0x7f111443;
    public static final int live_wealth_grade_greeting_text                            = 0x7f111444;
    public static final int live_wealth_grade_improve_self                             = 0x7f111445;
    public static final int live_wealth_grade_light_off_dialog_tips                    = 0x7f111446;
    public static final int live_wealth_grade_not_unlock_tips                          = 0x7f111447;
    public static final int live_wealth_grade_not_unlock_tips_short                    = 0x7f111448;
    public static final int live_wealth_grade_privilege                                = 0x7f111449;
    public static final int live_wealth_grade_privilege_coming_soon                    = 0x7f11144a;
    public static final int live_wealth_grade_privilege_hide_tips                      = 0x7f11144b;
    public static final int live_wealth_grade_send_lightof_content                     = 0x7f11144c;
    public static final int live_wealth_grade_top_grade_tips                           = 0x7f11144d;
    public static final int live_wealth_grade_upgrade_tips                             = 0x7f11144e;
    /**
     * live_wealth_invisible precedes live_wealthgrade_gift_tab_privilege because '_' sorts below
     * 'g'. A dropped underscore therefore moves a name to a different part of the run.
     */
    public static final int live_wealth_invisible                                      = 0x7f11144f;
    public static final int live_wealthgrade_gift_tab_privilege                        = 0x7f111450;
    public static final int live_wealthgrade_not_enough                                = 0x7f111451;
    /**
     * live_weekly precedes live_weekly_footer, and live_weekly_footer precedes
     * live_weekly_footer_unsubcribed. Each shorter name is a prefix of the next.
     */
    public static final int live_weekly                                                = 0x7f111452;
    public static final int live_weekly_footer                                         = 0x7f111453;
    public static final int live_weekly_footer_unsubcribed                             = 0x7f111454;
    public static final int live_weekly_top_user_list_empty_tips                       = 0x7f111455;
    public static final int live_weekly_top_user_list_tab_name                         = 0x7f111456;
    /**
     * live_wheel_ follows live_weekly_ because "whe" sorts after "wee" at the second letter.
     */
    public static final int live_wheel_decide_anchor_edit_commit                       = 0x7f111457;
    public static final int live_wheel_decide_anchor_history                           = 0x7f111458;
    public static final int live_wheel_decide_anchor_newer_edit_tip                    = 0x7f111459;
    public static final int live_wheel_decide_anchor_newer_gift_tip                    = 0x7f11145a;
    public static final int live_wheel_decide_anchor_newer_ok_button                   = 0x7f11145b;
    public static final int live_wheel_decide_anchor_newer_roll_tip                    = 0x7f11145c;
    public static final int live_wheel_decide_anchor_pending_tip                       = 0x7f11145d;
    public static final int live_wheel_decide_anchor_rule_toast                        = 0x7f11145e;
    public static final int live_wheel_decide_audience_guide_tip                       = 0x7f11145f;
    public static final int live_wheel_decide_audience_rule_toast                      = 0x7f111460;
    public static final int live_wheel_decide_close_wheel_closed_tip                   = 0x7f111461;
    public static final int live_wheel_decide_close_wheel_title                        = 0x7f111462;
    public static final int live_wheel_decide_edit_tip_label                           = 0x7f111463;
    public static final int live_wheel_decide_history_empty                            = 0x7f111464;
    public static final int live_wheel_decide_lacking_money_desc                       = 0x7f111465;
    public static final int live_wheel_decide_payment_tips                             = 0x7f111466;
    public static final int live_wheel_decide_pick                                     = 0x7f111467;
    public static final int live_wheel_decide_play_rules                               = 0x7f111468;
    /**
     * This is the last value in the run, 0x7f111469. It equals 0x7f1112f4 + 0x175, and 0x175 is
     * 373, so the run holds 374 constants. A name sorting after this one would take 0x7f11146a.
     */
    public static final int live_wheel_decide_reject                                   = 0x7f111469;
}
