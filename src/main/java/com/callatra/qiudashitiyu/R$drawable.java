/*
 * Maps drawable resource names to the int identifiers that Android resource calls take, as
 * compile-time constants in a holder class that cannot be instantiated. All 604 values share the
 * top two bytes 0x7f07, so fields differ only in their low 16 bits. Fields are declared in
 * ascending ASCII order of name, and their values rise in the same order, with skipped values
 * along the way. Callers pass a field wherever a drawable resource id is expected; the class keeps
 * no state and has no methods, so no call order applies.
 */
package com.callatra.qiudashitiyu;

/** @noinspection ALL*/
public final class R$drawable {
  /**
   * The value 0x7f070007 splits into a package byte 0x7f, a type byte 0x07 and an entry index
   * 0x0007 = 7. This is the smallest entry index in the table. The high bit is clear, so every
   * value here is a positive int and none equals 0. A caller can therefore hold 0 to mean "no
   * drawable chosen" without matching any field.
   */
  public static final int a_eguaduoer = 0x7f070007;

  /**
   * Each plain name in the a_ through h_ groups has a _gray twin exactly one above it: 0x7f070007
   * and 0x7f070008 here, and 0x7f070067 and 0x7f070068 for the b_meiguo pair. That holds for all
   * 32 pairs only because no other field name sorts between a name and its _gray form. Code that
   * reaches a gray id by adding 1 relies on that layout. Code that looks the twin up by its named
   * constant does not.
   */
  public static final int a_eguaduoer_gray = 0x7f070008;

  public static final int a_helan = 0x7f070009;

  public static final int a_helan_gray = 0x7f07000a;

  public static final int a_kataer = 0x7f07000b;

  public static final int a_kataer_gray = 0x7f07000c;

  public static final int a_saineijiaer = 0x7f07000d;

  public static final int a_saineijiaer_gray = 0x7f07000e;

  /**
   * Values jump from 0x7f07000e to 0x7f07005e, a step of 0x50 (80), between the last a_ field and
   * this one. Ids in this table are not dense, so subtracting two fields does not count the fields
   * declared between them. The seven alertview values that follow are contiguous, from 0x5e to
   * 0x64.
   */
  public static final int alertview_bg_actionsheet_cancel = 0x7f07005e;

  public static final int alertview_bg_actionsheet_header = 0x7f07005f;

  public static final int alertview_bg_alertbutton_bottom = 0x7f070060;

  public static final int alertview_bg_alertbutton_left = 0x7f070061;

  public static final int alertview_bg_alertbutton_none = 0x7f070062;

  public static final int alertview_bg_alertbutton_right = 0x7f070063;

  public static final int alertview_bg_alertview_alert = 0x7f070064;

  /**
   * The b_ group restarts the plain/_gray pattern at 0x67 after a step of 3 from 0x64. Each group
   * here holds four names, so one group spans eight consecutive entries, 0x67 through 0x6e.
   */
  public static final int b_meiguo = 0x7f070067;

  public static final int b_meiguo_gray = 0x7f070068;

  public static final int b_weiershi = 0x7f070069;

  public static final int b_weiershi_gray = 0x7f07006a;

  public static final int b_yilang = 0x7f07006b;

  public static final int b_yilang_gray = 0x7f07006c;

  public static final int b_yinggelan = 0x7f07006d;

  public static final int b_yinggelan_gray = 0x7f07006e;

  public static final int baseline_keyboard_arrow_down_24 = 0x7f07006f;

  /**
   * The step from 0x6f to 0x77 shows that even neighbouring names in the bg_ family can sit
   * several entries apart. No offset between two fields in different blocks can be assumed.
   */
  public static final int bg_badge = 0x7f070077;

  public static final int bg_balance = 0x7f070078;

  public static final int bg_basketball_live = 0x7f070079;

  public static final int bg_bu_zhong_tui = 0x7f07007a;

  public static final int bg_charge_item_selected = 0x7f07007d;

  public static final int bg_circle_f6f6f6 = 0x7f07007e;

  public static final int bg_continue_red = 0x7f07007f;

  public static final int bg_corner_btn = 0x7f070080;

  public static final int bg_coupon_grey = 0x7f070081;

  public static final int bg_coupon_red = 0x7f070082;

  public static final int bg_coupon_white = 0x7f070083;

  public static final int bg_expert_battle = 0x7f070084;

  public static final int bg_expert_item = 0x7f070085;

  public static final int bg_expert_search = 0x7f070086;

  public static final int bg_first_order = 0x7f070087;

  public static final int bg_first_order_right = 0x7f070088;

  /**
   * The three follow backgrounds take 0x89, 0x8a and 0x8b in name order: bg_follow, then
   * bg_follow_checked, then bg_follow_yes. A two-state toggle between bg_follow and bg_follow_yes
   * therefore swaps ids that differ by 2, not 1.
   */
  public static final int bg_follow = 0x7f070089;

  public static final int bg_follow_checked = 0x7f07008a;

  public static final int bg_follow_yes = 0x7f07008b;

  public static final int bg_football_live = 0x7f07008c;

  public static final int bg_league_name = 0x7f07008d;

  public static final int bg_light = 0x7f07008e;

  public static final int bg_main_color_left_corner = 0x7f07008f;

  public static final int bg_main_color_right_corner_line = 0x7f070090;

  public static final int bg_match_label = 0x7f070091;

  public static final int bg_newred = 0x7f070092;

  public static final int bg_rate_liaodou = 0x7f070094;

  public static final int bg_splash = 0x7f070096;

  /**
   * The plain and selected tab backgrounds sit at 0x97 and 0x98. Because ordering is by full name,
   * selector_tab_res lands far away at 0x2fa. Related resources are grouped only when their names
   * share a prefix.
   */
  public static final int bg_tab_res = 0x7f070097;

  public static final int bg_tab_res_selected = 0x7f070098;

  public static final int bg_team_point_record = 0x7f070099;

  public static final int bg_time_line_cricle = 0x7f07009a;

  public static final int bg_warmming = 0x7f07009b;

  public static final int bg_win = 0x7f07009c;

  public static final int bg_world_cup = 0x7f07009d;

  public static final int bg_world_cup_action_ruler = 0x7f07009e;

  public static final int bg_zs_group_life = 0x7f07009f;

  public static final int bg_zs_group_r = 0x7f0700a0;

  public static final int bg_zs_group_wlife = 0x7f0700a1;

  public static final int bg_zs_group_wr = 0x7f0700a2;

  /**
   * This is one of several distinct close images; others are icon_close through icon_close_4 and
   * icon_dialog_close. Each has its own value, so code that tests which image a view uses must
   * compare against the exact field, not against one of its look-alikes.
   */
  public static final int btn_close_dialog = 0x7f0700a7;

  public static final int c_agenting = 0x7f0700ac;

  public static final int c_agenting_gray = 0x7f0700ad;

  public static final int c_bolan = 0x7f0700ae;

  public static final int c_bolan_gray = 0x7f0700af;

  public static final int c_moxige = 0x7f0700b0;

  public static final int c_moxige_gray = 0x7f0700b1;

  public static final int c_shate = 0x7f0700b2;

  public static final int c_shate_gray = 0x7f0700b3;

  /**
   * The six circle_ fields run without a gap from 0xb4 to 0xb9. The hex-like part of each name is
   * plain text in the name and takes no part in the id value.
   */
  public static final int circle_b5b9c0 = 0x7f0700b4;

  public static final int circle_f1321d = 0x7f0700b5;

  public static final int circle_f8f8f8 = 0x7f0700b6;

  public static final int circle_red = 0x7f0700b7;

  public static final int circle_red_ring_white = 0x7f0700b8;

  public static final int circle_white = 0x7f0700b9;

  /**
   * After circle_white at 0xb9, the d_ group starts at 0xcd, 20 entries later. Within the group
   * the same plain/_gray pairing runs from 0xcd to 0xd4.
   */
  public static final int d_aodaliya = 0x7f0700cd;

  public static final int d_aodaliya_gray = 0x7f0700ce;

  public static final int d_danmai = 0x7f0700cf;

  public static final int d_danmai_gray = 0x7f0700d0;

  public static final int d_faguo = 0x7f0700d1;

  public static final int d_faguo_gray = 0x7f0700d2;

  public static final int d_tunisi = 0x7f0700d3;

  public static final int d_tunisi_gray = 0x7f0700d4;

  public static final int e_deguo = 0x7f0700db;

  public static final int e_deguo_gray = 0x7f0700dc;

  public static final int e_gesidalijia = 0x7f0700dd;

  public static final int e_gesidalijia_gray = 0x7f0700de;

  public static final int e_riben = 0x7f0700df;

  public static final int e_riben_gray = 0x7f0700e0;

  public static final int e_xibanya = 0x7f0700e1;

  public static final int e_xibanya_gray = 0x7f0700e2;

  /**
   * The f_ group starts at 0x10a, 40 entries after e_xibanya_gray at 0xe2. The f_, g_ and h_
   * groups all keep the rule that a _gray value is its plain value plus 1. For example, f_moluoge
   * is 0x110 and f_moluoge_gray is 0x111.
   */
  public static final int f_bilishi = 0x7f07010a;

  public static final int f_bilishi_gray = 0x7f07010b;

  public static final int f_jianada = 0x7f07010c;

  public static final int f_jianada_gray = 0x7f07010d;

  public static final int f_keluodiya = 0x7f07010e;

  public static final int f_keluodiya_gray = 0x7f07010f;

  public static final int f_moluoge = 0x7f070110;

  public static final int f_moluoge_gray = 0x7f070111;

  public static final int g_baxi = 0x7f070112;

  public static final int g_baxi_gray = 0x7f070113;

  public static final int g_kamailong = 0x7f070114;

  public static final int g_kamailong_gray = 0x7f070115;

  public static final int g_ruishi = 0x7f070116;

  public static final int g_ruishi_gray = 0x7f070117;

  public static final int g_saierweiya = 0x7f070118;

  public static final int g_saierweiya_gray = 0x7f070119;

  public static final int h_hanguo = 0x7f07011c;

  public static final int h_hanguo_gray = 0x7f07011d;

  public static final int h_jiana = 0x7f07011e;

  public static final int h_jiana_gray = 0x7f07011f;

  public static final int h_putaoya = 0x7f070120;

  public static final int h_putaoya_gray = 0x7f070121;

  public static final int h_wulagui = 0x7f070122;

  public static final int h_wulagui_gray = 0x7f070123;

  /**
   * In ASCII, '_' (0x5f) sorts before 'o' (0x6f), so every ic_ name precedes every icon_ name. The
   * ic_ block runs from 0x124 up to ic_video_share at 0x17b, and the first icon_ field is 0x17d.
   */
  public static final int ic_add_black_list = 0x7f070124;

  public static final int ic_all = 0x7f070125;

  public static final int ic_back_black = 0x7f070126;

  public static final int ic_bg_ai = 0x7f070128;

  public static final int ic_bg_reference_plan = 0x7f070129;

  public static final int ic_empty_search_expert = 0x7f07012a;

  public static final int ic_fire = 0x7f07012b;

  public static final int ic_launcher_background = 0x7f07012c;

  public static final int ic_launcher_foreground = 0x7f07012d;

  /**
   * The eight emoji ids are contiguous, from 0x12e to 0x135. Emoji n therefore equals
   * ic_like_emoji_1 + (n - 1) in this table; for n = 5 that gives 0x7f070132. An n of 0 or 9 would
   * land on ic_fire's neighbour ic_launcher_foreground or on ic_like_level_1, not on an error.
   */
  public static final int ic_like_emoji_1 = 0x7f07012e;

  public static final int ic_like_emoji_2 = 0x7f07012f;

  public static final int ic_like_emoji_3 = 0x7f070130;

  public static final int ic_like_emoji_4 = 0x7f070131;

  public static final int ic_like_emoji_5 = 0x7f070132;

  public static final int ic_like_emoji_6 = 0x7f070133;

  public static final int ic_like_emoji_7 = 0x7f070134;

  public static final int ic_like_emoji_8 = 0x7f070135;

  /**
   * The three level ids take 0x136 to 0x138 and sit directly between the emoji block and the digit
   * block. Arithmetic that steps past level 3 lands on ic_like_num_0.
   */
  public static final int ic_like_level_1 = 0x7f070136;

  public static final int ic_like_level_2 = 0x7f070137;

  public static final int ic_like_level_3 = 0x7f070138;

  /**
   * The ten digit ids run from 0x139 to 0x142 in digit order. A digit d from 0 to 9 therefore maps
   * to 0x7f070139 + d here; d = 7 gives 0x7f070140, which is ic_like_num_7. For the number 42, the
   * two digits map to 0x13d and 0x13b. Indexing through an array of these ten named fields gives
   * the same ids without depending on that adjacency.
   */
  public static final int ic_like_num_0 = 0x7f070139;

  public static final int ic_like_num_1 = 0x7f07013a;

  public static final int ic_like_num_2 = 0x7f07013b;

  public static final int ic_like_num_3 = 0x7f07013c;

  public static final int ic_like_num_4 = 0x7f07013d;

  public static final int ic_like_num_5 = 0x7f07013e;

  public static final int ic_like_num_6 = 0x7f07013f;

  public static final int ic_like_num_7 = 0x7f070140;

  public static final int ic_like_num_8 = 0x7f070141;

  public static final int ic_like_num_9 = 0x7f070142;

  /**
   * ic_living at 0x143 follows the last digit, 0x142. Any d of 10 fed into the digit formula above
   * returns this id silently.
   */
  public static final int ic_living = 0x7f070143;

  public static final int ic_more_close = 0x7f070144;

  public static final int ic_more_plan = 0x7f070145;

  public static final int ic_more_setting = 0x7f070146;

  public static final int ic_more_share = 0x7f070147;

  public static final int ic_more_user_manager = 0x7f070148;

  public static final int ic_no_speaking = 0x7f07014d;

  public static final int ic_plans_have = 0x7f070151;

  public static final int ic_plans_have_no = 0x7f070152;

  /**
   * Values jump from ic_plans_have_no at 0x152 to 0x165, a step of 19. This again shows that
   * counting fields between names says nothing about their numeric distance.
   */
  public static final int ic_pop_close = 0x7f070165;

  /**
   * The two radio-button states are adjacent, at 0x166 and 0x167. The icon_radiobutton family
   * further down interleaves a select_big variant between its check and uncheck values.
   */
  public static final int ic_radiobutton_check = 0x7f070166;

  public static final int ic_radiobutton_uncheck = 0x7f070167;

  public static final int ic_right = 0x7f070168;

  public static final int ic_search = 0x7f070169;

  public static final int ic_smale = 0x7f07016a;

  /**
   * The gray and yellow big stars are neighbours at 0x16b and 0x16c. Because "gray" sorts before
   * "yellow", the unlit star has the lower id.
   */
  public static final int ic_star_gray_big = 0x7f07016b;

  public static final int ic_star_yellow_big = 0x7f07016c;

  public static final int ic_task_buy_plan = 0x7f07016d;

  public static final int ic_task_follow_expert = 0x7f07016e;

  public static final int ic_task_follow_match = 0x7f07016f;

  public static final int ic_task_live_send_msg = 0x7f070170;

  public static final int ic_task_watch_live = 0x7f070171;

  public static final int ic_three_point = 0x7f070172;

  /**
   * ic_thumb at 0x173 and ic_unthumb at 0x175 are two apart, with ic_tips_2 at 0x174 between them.
   * Toggling between them by adding or subtracting 1 would pick up the tips image instead.
   */
  public static final int ic_thumb = 0x7f070173;

  public static final int ic_tips_2 = 0x7f070174;

  public static final int ic_unthumb = 0x7f070175;

  /**
   * The five big level badges run from 0x176 to 0x17a. Level n from 1 to 5 is 0x175 + n; level 3
   * gives 0x178. Level 0 would give 0x175, which is ic_unthumb, and level 6 would give 0x17b,
   * which is ic_video_share. Out-of-range levels therefore produce a wrong image rather than a
   * failure.
   */
  public static final int ic_v1_big = 0x7f070176;

  public static final int ic_v2_big = 0x7f070177;

  public static final int ic_v3_big = 0x7f070178;

  public static final int ic_v4_big = 0x7f070179;

  public static final int ic_v5_big = 0x7f07017a;

  public static final int ic_video_share = 0x7f07017b;

  /**
   * icon_ai_total at 0x17d follows ic_video_share at 0x17b, a step of 2. From here the icon_ block
   * continues in name order up to icon_zoushui at 0x25f.
   */
  public static final int icon_ai_total = 0x7f07017d;

  public static final int icon_ai_yesterday = 0x7f07017e;

  public static final int icon_arrow = 0x7f07017f;

  public static final int icon_arrow_2 = 0x7f070180;

  public static final int icon_arrow_right_main_red = 0x7f070181;

  public static final int icon_arrow_up = 0x7f070182;

  public static final int icon_banner_bg = 0x7f070183;

  public static final int icon_banner_bg_ = 0x7f070184;

  public static final int icon_banner_bg_little = 0x7f070185;

  public static final int icon_bar_back_arrow = 0x7f070186;

  public static final int icon_basketball_detail_topbg = 0x7f070187;

  public static final int icon_basketball_formation_bg = 0x7f070188;

  public static final int icon_beyes = 0x7f070189;

  public static final int icon_bianji = 0x7f07018a;

  public static final int icon_btn_collect = 0x7f07018b;

  public static final int icon_bysai_topbg = 0x7f07018c;

  public static final int icon_bysaibnt = 0x7f07018d;

  public static final int icon_cannot_send = 0x7f07018e;

  public static final int icon_chat = 0x7f07018f;

  public static final int icon_chat_background_left = 0x7f070190;

  public static final int icon_chat_background_left_left = 0x7f070191;

  public static final int icon_chat_background_right = 0x7f070192;

  public static final int icon_chat_background_right_right = 0x7f070193;

  public static final int icon_chat_popuwindow_bg = 0x7f070194;

  /**
   * The checkbox ids split into three checked variants, 0x195 to 0x197, followed by three
   * unchecked variants, 0x198 to 0x19a. The checked and unchecked forms of the same variant
   * therefore differ by 3. For example, icon_checkbox_check_2 is 0x196 and icon_checkbox_uncheck_2
   * is 0x199.
   */
  public static final int icon_checkbox_check = 0x7f070195;

  public static final int icon_checkbox_check_2 = 0x7f070196;

  public static final int icon_checkbox_check_3 = 0x7f070197;

  public static final int icon_checkbox_uncheck = 0x7f070198;

  public static final int icon_checkbox_uncheck_2 = 0x7f070199;

  public static final int icon_checkbox_uncheck_3 = 0x7f07019a;

  /**
   * icon_close, _2, _3 and _4 take 0x19b to 0x19e. The unsuffixed name sorts first and acts as
   * variant 1, so variant k is 0x19a + k for k from 1 to 4.
   */
  public static final int icon_close = 0x7f07019b;

  public static final int icon_close_2 = 0x7f07019c;

  public static final int icon_close_3 = 0x7f07019d;

  public static final int icon_close_4 = 0x7f07019e;

  public static final int icon_coin = 0x7f07019f;

  public static final int icon_collect_empty = 0x7f0701a0;

  /**
   * icon_collected at 0x1a1 and its counterpart icon_uncollected at 0x24e are 173 entries apart.
   * The "un" prefix moves a name far down the order.
   */
  public static final int icon_collected = 0x7f0701a1;

  public static final int icon_collected_2 = 0x7f0701a2;

  public static final int icon_comment = 0x7f0701a3;

  public static final int icon_comment_2 = 0x7f0701a4;

  public static final int icon_comment_head = 0x7f0701a5;

  public static final int icon_coupon_arrow = 0x7f0701a6;

  public static final int icon_coupon_bg = 0x7f0701a7;

  public static final int icon_coupon_empty = 0x7f0701a8;

  public static final int icon_coupon_yishixiao = 0x7f0701a9;

  public static final int icon_coupon_yishiyong = 0x7f0701aa;

  public static final int icon_def_head = 0x7f0701ab;

  public static final int icon_def_head_expert = 0x7f0701ac;

  public static final int icon_def_head_player = 0x7f0701ad;

  public static final int icon_def_head_team = 0x7f0701ae;

  public static final int icon_delete = 0x7f0701af;

  public static final int icon_dialog_close = 0x7f0701b0;

  public static final int icon_dialog_match_close = 0x7f0701b1;

  public static final int icon_empty_coupon = 0x7f0701b2;

  public static final int icon_empty_order = 0x7f0701b3;

  public static final int icon_expad_add = 0x7f0701b4;

  public static final int icon_expert_more = 0x7f0701b5;

  public static final int icon_expert_select = 0x7f0701b6;

  public static final int icon_expert_unselect = 0x7f0701b7;

  public static final int icon_eye = 0x7f0701b8;

  public static final int icon_feedback_delete = 0x7f0701b9;

  public static final int icon_fire = 0x7f0701ba;

  /**
   * icon_follow at 0x1bb and icon_followed at 0x1bd are separated by icon_follow_match_empty at
   * 0x1bc. The "_" after "follow" sorts before "e", so the empty-state image falls between the two
   * follow states.
   */
  public static final int icon_follow = 0x7f0701bb;

  public static final int icon_follow_match_empty = 0x7f0701bc;

  public static final int icon_followed = 0x7f0701bd;

  public static final int icon_football_detail_topbg = 0x7f0701be;

  public static final int icon_football_formation_bg = 0x7f0701bf;

  public static final int icon_football_textlive_logo = 0x7f0701c0;

  public static final int icon_history = 0x7f0701c1;

  /**
   * The plain coin at 0x1c2 and its hui variant at 0x1c3 are adjacent. This matches the signin
   * pairs further down, where each base name is followed by a _gray twin.
   */
  public static final int icon_jinbi = 0x7f0701c2;

  public static final int icon_jinbi_hui = 0x7f0701c3;

  /**
   * The three league ranks take 0x1c4 to 0x1c6, so rank r is 0x1c3 + r. A rank of 4 would give
   * 0x1c7, which is icon_lefttitle, not a fourth medal.
   */
  public static final int icon_league_expert_rank_1 = 0x7f0701c4;

  public static final int icon_league_expert_rank_2 = 0x7f0701c5;

  public static final int icon_league_expert_rank_3 = 0x7f0701c6;

  public static final int icon_lefttitle = 0x7f0701c7;

  public static final int icon_lianxikefu = 0x7f0701c8;

  public static final int icon_liaodou = 0x7f0701c9;

  public static final int icon_line = 0x7f0701ca;

  public static final int icon_logo = 0x7f0701cb;

  public static final int icon_marker_bt = 0x7f0701cc;

  public static final int icon_markerview_arrow = 0x7f0701cd;

  public static final int icon_markerview_bg = 0x7f0701ce;

  /**
   * The list and detail collection markers form two separate pairs. icon_match_detail_collected
   * and icon_match_detail_uncollected are adjacent at 0x1d0 and 0x1d1. icon_match_collected at
   * 0x1cf and icon_match_uncollected at 0x1ea are 27 entries apart.
   */
  public static final int icon_match_collected = 0x7f0701cf;

  public static final int icon_match_detail_collected = 0x7f0701d0;

  public static final int icon_match_detail_uncollected = 0x7f0701d1;

  public static final int icon_match_empty = 0x7f0701d2;

  public static final int icon_match_empty_little = 0x7f0701d3;

  public static final int icon_match_event_down = 0x7f0701d4;

  public static final int icon_match_event_live_bg_left = 0x7f0701d5;

  public static final int icon_match_event_live_bg_right = 0x7f0701d6;

  public static final int icon_match_event_up = 0x7f0701d7;

  public static final int icon_match_football = 0x7f0701d8;

  public static final int icon_match_goal = 0x7f0701d9;

  public static final int icon_match_live_end = 0x7f0701da;

  public static final int icon_match_live_start = 0x7f0701db;

  /**
   * Each card image has a second variant directly after it. icon_match_redcard is 0x1dc and
   * icon_match_redcard_2 is 0x1dd, while the yellow pair sits at 0x1eb and 0x1ec with
   * icon_match_redyellow_card between the two colours.
   */
  public static final int icon_match_redcard = 0x7f0701dc;

  public static final int icon_match_redcard_2 = 0x7f0701dd;

  public static final int icon_match_redyellow_card = 0x7f0701de;

  public static final int icon_match_screen = 0x7f0701df;

  public static final int icon_match_screen_bg = 0x7f0701e0;

  public static final int icon_match_screen_league = 0x7f0701e1;

  /**
   * icon_match_screen_selected is 0x1e2 and icon_match_screen_unselected is 0x1e4, with
   * icon_match_screen_size at 0x1e3 between them. The selected and unselected states are two
   * apart.
   */
  public static final int icon_match_screen_selected = 0x7f0701e2;

  public static final int icon_match_screen_size = 0x7f0701e3;

  public static final int icon_match_screen_unselected = 0x7f0701e4;

  public static final int icon_match_screen_yazhi = 0x7f0701e5;

  public static final int icon_match_setting = 0x7f0701e6;

  public static final int icon_match_start = 0x7f0701e7;

  public static final int icon_match_tip_card = 0x7f0701e8;

  public static final int icon_match_tip_goal = 0x7f0701e9;

  public static final int icon_match_uncollected = 0x7f0701ea;

  public static final int icon_match_yellowcard = 0x7f0701eb;

  public static final int icon_match_yellowcard_2 = 0x7f0701ec;

  public static final int icon_message = 0x7f0701ed;

  public static final int icon_message_2 = 0x7f0701ee;

  public static final int icon_message_notification_expert = 0x7f0701ef;

  public static final int icon_message_notification_match = 0x7f0701f0;

  public static final int icon_messagecenter_empty = 0x7f0701f1;

  public static final int icon_mine_bg = 0x7f0701f2;

  /**
   * The four hit-rate images take 0x1f3 to 0x1f6, in the order icon_mingzhong, then _2_1, _3_1 and
   * _3_2. The text of each suffix decides its place, so _2_1 comes before _3_1.
   */
  public static final int icon_mingzhong = 0x7f0701f3;

  public static final int icon_mingzhong_2_1 = 0x7f0701f4;

  public static final int icon_mingzhong_3_1 = 0x7f0701f5;

  public static final int icon_mingzhong_3_2 = 0x7f0701f6;

  public static final int icon_myhead = 0x7f0701f7;

  public static final int icon_new = 0x7f0701f8;

  public static final int icon_no_follow = 0x7f0701f9;

  public static final int icon_nosearch = 0x7f0701fa;

  public static final int icon_not_login = 0x7f0701fb;

  public static final int icon_ola = 0x7f0701fc;

  public static final int icon_open_rule = 0x7f0701fd;

  /**
   * Values skip from icon_open_rule at 0x1fd to icon_pay_ali at 0x1ff. In the pay block,
   * icon_pay_select at 0x200 and icon_pay_unselect at 0x202 surround icon_pay_tips at 0x201.
   */
  public static final int icon_pay_ali = 0x7f0701ff;

  public static final int icon_pay_select = 0x7f070200;

  public static final int icon_pay_tips = 0x7f070201;

  public static final int icon_pay_unselect = 0x7f070202;

  public static final int icon_pay_wechat = 0x7f070203;

  public static final int icon_phone = 0x7f070204;

  public static final int icon_picture_add = 0x7f070205;

  public static final int icon_play = 0x7f070206;

  public static final int icon_pop_arrow = 0x7f070208;

  public static final int icon_popupwindow_bg = 0x7f070209;

  public static final int icon_purchased_empty = 0x7f07020a;

  public static final int icon_qiandao = 0x7f07020b;

  public static final int icon_radiobutton_check = 0x7f07020c;

  public static final int icon_radiobutton_select_big = 0x7f07020d;

  public static final int icon_radiobutton_uncheck = 0x7f07020e;

  public static final int icon_radiobutton_unselect_big = 0x7f07020f;

  /**
   * icon_rank is 0x210, icon_rank_1 to icon_rank_3 are 0x211 to 0x213, and icon_rank_top is 0x214.
   * Rank n is 0x210 + n for n from 1 to 3. An n of 0 yields the plain icon_rank, and an n of 4
   * yields icon_rank_top.
   */
  public static final int icon_rank = 0x7f070210;

  public static final int icon_rank_1 = 0x7f070211;

  public static final int icon_rank_2 = 0x7f070212;

  public static final int icon_rank_3 = 0x7f070213;

  public static final int icon_rank_top = 0x7f070214;

  public static final int icon_recent = 0x7f070215;

  public static final int icon_recharge_card = 0x7f070216;

  public static final int icon_recharge_tag = 0x7f070217;

  public static final int icon_resource_match_right = 0x7f070218;

  public static final int icon_resource_pay_tip_bg = 0x7f070219;

  public static final int icon_resource_pay_tip_tuikuan = 0x7f07021a;

  public static final int icon_resource_pay_tip_unlook = 0x7f07021b;

  public static final int icon_send = 0x7f07021c;

  public static final int icon_setting = 0x7f07021d;

  public static final int icon_sex_bg_select = 0x7f07021e;

  public static final int icon_sex_bg_unselect = 0x7f07021f;

  public static final int icon_shanchang = 0x7f070220;

  public static final int icon_share = 0x7f070221;

  public static final int icon_share_2 = 0x7f070222;

  public static final int icon_share_bottom = 0x7f070223;

  public static final int icon_share_bottom_1 = 0x7f070224;

  public static final int icon_share_save = 0x7f070225;

  public static final int icon_sharewx_bottom = 0x7f070226;

  public static final int icon_sharewx_bottom_left_logo = 0x7f070227;

  public static final int icon_sharewx_bottom_right_qrcode = 0x7f070228;

  public static final int icon_sharewx_session = 0x7f070229;

  public static final int icon_sharewx_session_2 = 0x7f07022a;

  public static final int icon_sharewx_timeline = 0x7f07022b;

  public static final int icon_sharewx_timeline_2 = 0x7f07022c;

  public static final int icon_sharewx_top = 0x7f07022d;

  public static final int icon_shoucang = 0x7f07022e;

  public static final int icon_sign_coupon_more = 0x7f07022f;

  /**
   * Both signin rewards pair a base id with a _gray id one above it: the coupon at 0x230 and
   * 0x231, and the coin at 0x232 and 0x233.
   */
  public static final int icon_signin_coupon = 0x7f070230;

  public static final int icon_signin_coupon_gray = 0x7f070231;

  public static final int icon_signin_jinbi = 0x7f070232;

  public static final int icon_signin_jinbi_gray = 0x7f070233;

  public static final int icon_signsuccess_dialog_bg = 0x7f070234;

  public static final int icon_signsuccess_dialog_coupon = 0x7f070235;

  public static final int icon_signsuccess_dialog_jinbi = 0x7f070236;

  public static final int icon_support = 0x7f070237;

  /**
   * Ten bottom-tab icons come as checked/unchecked pairs from 0x238 to 0x24b. In each pair the
   * checked form is the even value and the unchecked form is the next odd one. For example,
   * icon_tab_match_check is 0x240 and icon_tab_match_uncheck is 0x241. The pairing follows from
   * "check" sorting before "uncheck".
   */
  public static final int icon_tab_ai_checked = 0x7f070238;

  public static final int icon_tab_ai_unchecked = 0x7f070239;

  public static final int icon_tab_league_check = 0x7f07023a;

  public static final int icon_tab_league_uncheck = 0x7f07023b;

  public static final int icon_tab_level_check = 0x7f07023c;

  public static final int icon_tab_level_uncheck = 0x7f07023d;

  public static final int icon_tab_liansai_check = 0x7f07023e;

  public static final int icon_tab_liansai_uncheck = 0x7f07023f;

  public static final int icon_tab_match_check = 0x7f070240;

  public static final int icon_tab_match_uncheck = 0x7f070241;

  public static final int icon_tab_my_check = 0x7f070242;

  public static final int icon_tab_my_uncheck = 0x7f070243;

  public static final int icon_tab_news_check = 0x7f070244;

  public static final int icon_tab_news_uncheck = 0x7f070245;

  public static final int icon_tab_recommend_check = 0x7f070246;

  public static final int icon_tab_recommend_uncheck = 0x7f070247;

  public static final int icon_tab_video_check = 0x7f070248;

  public static final int icon_tab_video_uncheck = 0x7f070249;

  public static final int icon_tab_world_cup_checked = 0x7f07024a;

  public static final int icon_tab_world_cup_unchecked = 0x7f07024b;

  public static final int icon_tip_menu = 0x7f07024c;

  public static final int icon_tips = 0x7f07024d;

  public static final int icon_uncollected = 0x7f07024e;

  public static final int icon_uncollected_2 = 0x7f07024f;

  public static final int icon_unsupport = 0x7f070250;

  public static final int icon_use_coupon = 0x7f070251;

  public static final int icon_video_play = 0x7f070252;

  public static final int icon_views = 0x7f070253;

  /**
   * The closed and open volume states are adjacent at 0x254 and 0x255, with the closed state first
   * because "close" sorts before "open".
   */
  public static final int icon_volume_close = 0x7f070254;

  public static final int icon_volume_open = 0x7f070255;

  public static final int icon_wechat = 0x7f070256;

  public static final int icon_weimingzhong = 0x7f070257;

  public static final int icon_wrong = 0x7f070258;

  public static final int icon_xiaoxizhongxin = 0x7f070259;

  public static final int icon_yigou = 0x7f07025a;

  public static final int icon_yijianfankui = 0x7f07025b;

  public static final int icon_youhuiquan = 0x7f07025c;

  public static final int icon_zhutui = 0x7f07025d;

  public static final int icon_zhuyi = 0x7f07025e;

  public static final int icon_zoushui = 0x7f07025f;

  /**
   * The table skips from icon_zoushui at 0x25f to 0x269, a step of 10, and keeps skipping through
   * the next few names: 0x27a, 0x28d, 0x28f.
   */
  public static final int kprogresshud_spinner = 0x7f070269;

  public static final int navigation_bar_back_arrow = 0x7f07027a;

  public static final int popup_shoudan = 0x7f07028d;

  public static final int progressbar = 0x7f07028f;

  public static final int progressbar_progress = 0x7f070290;

  /**
   * These three names sort by their letters, not by the number words they spell. redone is 0x2cf,
   * redthree is 0x2d0 and redtwo is 0x2d1. A count n mapped by 0x2ce + n would return redthree for
   * n = 2.
   */
  public static final int redone = 0x7f0702cf;

  public static final int redthree = 0x7f0702d0;

  public static final int redtwo = 0x7f0702d1;

  /**
   * "select_" sorts before "selector_" because '_' is lower than 'o'. The two select_ fields, at
   * 0x2d8 and 0x2da, therefore precede every selector_ field, which start at 0x2db.
   */
  public static final int select_button_corners_90_color_fe4c4c = 0x7f0702d8;

  public static final int select_text_drawable_jinbi = 0x7f0702da;

  public static final int selector_background_corners_3_ed3030 = 0x7f0702db;

  public static final int selector_background_corners_3_maincolor = 0x7f0702dc;

  public static final int selector_background_corners_3_maincolor_cccccc = 0x7f0702dd;

  public static final int selector_background_corners_3_maincolor_dedfe4 = 0x7f0702de;

  public static final int selector_background_corners_6_maincolor_white = 0x7f0702df;

  public static final int selector_background_corners_90_maincolor = 0x7f0702e0;

  public static final int selector_background_maincolor_f8f8f9 = 0x7f0702e1;

  public static final int selector_background_white_f8f8f8 = 0x7f0702e2;

  public static final int selector_button_bg = 0x7f0702e4;

  public static final int selector_button_comment_send = 0x7f0702e5;

  public static final int selector_button_luck_dialog_go = 0x7f0702e6;

  public static final int selector_button_stroke_bg = 0x7f0702e7;

  public static final int selector_button_task_go = 0x7f0702e8;

  /**
   * In ASCII, '3' (0x33) is lower than '_' (0x5f). So selector_checkbox_bg3 at 0x2ea precedes
   * selector_checkbox_bg_2 at 0x2eb, and the unsuffixed selector_checkbox_bg at 0x2e9 comes first
   * of the three.
   */
  public static final int selector_checkbox_bg = 0x7f0702e9;

  public static final int selector_checkbox_bg3 = 0x7f0702ea;

  public static final int selector_checkbox_bg_2 = 0x7f0702eb;

  public static final int selector_coupon_tablayout_tabbg = 0x7f0702ec;

  public static final int selector_exchange_tablayout_tabbg = 0x7f0702ed;

  public static final int selector_expert_tab = 0x7f0702ee;

  public static final int selector_match_top_left = 0x7f0702f1;

  public static final int selector_match_top_right = 0x7f0702f2;

  public static final int selector_pay_radiobutton = 0x7f0702f3;

  public static final int selector_radiobutton = 0x7f0702f5;

  public static final int selector_radiobutton_nospeaking = 0x7f0702f6;

  public static final int selector_select_coupon_radiobutton = 0x7f0702f7;

  public static final int selector_select_league_radiobutton = 0x7f0702f8;

  public static final int selector_switch_bg = 0x7f0702f9;

  public static final int selector_tab_res = 0x7f0702fa;

  /**
   * selector_text_color_ed3030_3333333 at 0x2fb sorts before all five selector_textcolor_ fields,
   * 0x2fc to 0x301, because '_' precedes 'c'. The two spellings belong to separate fields with
   * separate values.
   */
  public static final int selector_text_color_ed3030_3333333 = 0x7f0702fb;

  public static final int selector_textcolor_333333_999999 = 0x7f0702fc;

  public static final int selector_textcolor_maincolor_cbcbcb = 0x7f0702fd;

  public static final int selector_textcolor_white_333333 = 0x7f0702fe;

  public static final int selector_textcolor_white_666666 = 0x7f0702ff;

  public static final int selector_textcolor_white_999999 = 0x7f070300;

  public static final int selector_textcolor_white_maincolor = 0x7f070301;

  /**
   * shape is 0x302 and shape_3_shadow is 0x303. The next field, shape_bar_circle_color_ed3030,
   * jumps to 0x305.
   */
  public static final int shape = 0x7f070302;

  public static final int shape_3_shadow = 0x7f070303;

  /**
   * Corner radii in these names compare as text, not as numbers. shape_corners_10 through
   * shape_corners_20 (0x307 to 0x30c) come before shape_corners_2 (from 0x30d). shape_corners_90
   * (from 0x349) comes after shape_corners_8 at 0x348.
   */
  public static final int shape_bar_circle_color_ed3030 = 0x7f070305;

  public static final int shape_bar_top_circle_color_1e344f = 0x7f070306;

  public static final int shape_corners_10_color_fff_ = 0x7f070307;

  public static final int shape_corners_12_color_f0f0f0 = 0x7f070308;

  public static final int shape_corners_16_color_f6f6f6 = 0x7f070309;

  public static final int shape_corners_16_color_white = 0x7f07030a;

  public static final int shape_corners_20_color_d2d2d2 = 0x7f07030b;

  public static final int shape_corners_20_color_ffffff = 0x7f07030c;

  public static final int shape_corners_2_color_58cb6b_top = 0x7f07030d;

  public static final int shape_corners_2_color_659cf9_top = 0x7f07030e;

  public static final int shape_corners_2_color_dd452f = 0x7f07030f;

  public static final int shape_corners_2_color_fa5856_top = 0x7f070310;

  public static final int shape_corners_2_color_ffffff = 0x7f070311;

  public static final int shape_corners_2_color_ffffff_stroke_ed3030 = 0x7f070312;

  public static final int shape_corners_3_color_193652 = 0x7f070313;

  public static final int shape_corners_3_color_1aef4c41_stroke_ef4c41 = 0x7f070314;

  public static final int shape_corners_3_color_1affffff = 0x7f070315;

  public static final int shape_corners_3_color_26f1321d = 0x7f070316;

  public static final int shape_corners_3_color_6f8fb7 = 0x7f070317;

  public static final int shape_corners_3_color_80000000 = 0x7f070318;

  public static final int shape_corners_3_color_c2c2c2 = 0x7f070319;

  public static final int shape_corners_3_color_cccccc = 0x7f07031a;

  public static final int shape_corners_3_color_d2d7dc = 0x7f07031b;

  public static final int shape_corners_3_color_dedfe4 = 0x7f07031c;

  public static final int shape_corners_3_color_e6f1321d = 0x7f07031d;

  public static final int shape_corners_3_color_ebebeb = 0x7f07031e;

  public static final int shape_corners_3_color_ed3030 = 0x7f07031f;

  public static final int shape_corners_3_color_eeeeee = 0x7f070320;

  public static final int shape_corners_3_color_ef4c4c = 0x7f070321;

  public static final int shape_corners_3_color_f0f0f0 = 0x7f070322;

  public static final int shape_corners_3_color_f1321d = 0x7f070323;

  public static final int shape_corners_3_color_f25858 = 0x7f070324;

  public static final int shape_corners_3_color_f3f3f3 = 0x7f070325;

  public static final int shape_corners_3_color_f5f5f5 = 0x7f070326;

  public static final int shape_corners_3_color_f6f5f9 = 0x7f070327;

  public static final int shape_corners_3_color_f8f8f8 = 0x7f070328;

  public static final int shape_corners_3_color_ff1f3550 = 0x7f070329;

  public static final int shape_corners_3_color_fff3db = 0x7f07032a;

  public static final int shape_corners_3_color_maincolor = 0x7f07032b;

  public static final int shape_corners_3_color_maincolor_stroke_white = 0x7f07032c;

  public static final int shape_corners_3_color_white = 0x7f07032d;

  public static final int shape_corners_3_color_white_stroke_999999 = 0x7f07032e;

  public static final int shape_corners_3_color_white_stroke_e2e2e2 = 0x7f07032f;

  public static final int shape_corners_3_color_white_stroke_edeef3 = 0x7f070330;

  public static final int shape_corners_3_color_white_stroke_f1321d = 0x7f070331;

  public static final int shape_corners_3_color_white_stroke_maincolor = 0x7f070332;

  public static final int shape_corners_3_stroke_d2d7dc = 0x7f070333;

  public static final int shape_corners_3_stroke_e4e3e6 = 0x7f070334;

  public static final int shape_corners_3_stroke_white = 0x7f070335;

  public static final int shape_corners_4_color_9a1132 = 0x7f070336;

  public static final int shape_corners_4_color_a8a8a8 = 0x7f070337;

  public static final int shape_corners_4_color_dfdfdf = 0x7f070338;

  public static final int shape_corners_4_color_f0f0f0 = 0x7f070339;

  public static final int shape_corners_4_color_f1321d = 0x7f07033a;

  public static final int shape_corners_4_color_f6f5f9 = 0x7f07033b;

  public static final int shape_corners_4_color_ffffff = 0x7f07033c;

  public static final int shape_corners_4_color_maincolor = 0x7f07033d;

  public static final int shape_corners_5_color_f5f6f7 = 0x7f07033e;

  public static final int shape_corners_5_color_f9f9f9 = 0x7f07033f;

  public static final int shape_corners_6_color_eaf3ff = 0x7f070340;

  public static final int shape_corners_6_color_f0f1f5 = 0x7f070341;

  public static final int shape_corners_6_color_ffe3ea = 0x7f070342;

  public static final int shape_corners_6_color_ffffff = 0x7f070343;

  public static final int shape_corners_6_color_maincolor = 0x7f070344;

  public static final int shape_corners_6_color_maincolor_trans = 0x7f070345;

  public static final int shape_corners_6_color_white = 0x7f070346;

  public static final int shape_corners_6_color_white_stroke_maincolor = 0x7f070347;

  public static final int shape_corners_8_color_f7f8fa = 0x7f070348;

  /**
   * The radius-90 block runs without a gap from 0x349 to 0x367. It holds fill-only,
   * fill-with-stroke and stroke-only names interleaved by their text.
   */
  public static final int shape_corners_90_color_0fff0000 = 0x7f070349;

  public static final int shape_corners_90_color_2f7ddd = 0x7f07034a;

  public static final int shape_corners_90_color_3571f8 = 0x7f07034b;

  public static final int shape_corners_90_color_9174ff = 0x7f07034c;

  public static final int shape_corners_90_color_9dbfe5 = 0x7f07034d;

  public static final int shape_corners_90_color_blue = 0x7f07034e;

  public static final int shape_corners_90_color_d8d9e2 = 0x7f07034f;

  public static final int shape_corners_90_color_e2614e = 0x7f070350;

  public static final int shape_corners_90_color_ebe6ff_stroke_9174ff = 0x7f070351;

  public static final int shape_corners_90_color_f0f0f0 = 0x7f070352;

  public static final int shape_corners_90_color_f0f1f5 = 0x7f070353;

  public static final int shape_corners_90_color_f1321d = 0x7f070354;

  public static final int shape_corners_90_color_f5f5f7 = 0x7f070355;

  public static final int shape_corners_90_color_f6f5f9 = 0x7f070356;

  public static final int shape_corners_90_color_f6f8fb = 0x7f070357;

  public static final int shape_corners_90_color_fce3e1_stroke_e33620 = 0x7f070358;

  public static final int shape_corners_90_color_fe4c4c = 0x7f070359;

  public static final int shape_corners_90_color_fe9e2e = 0x7f07035a;

  public static final int shape_corners_90_color_ffd075 = 0x7f07035b;

  /**
   * shape_corners_90_color_main_color at 0x35c and shape_corners_90_color_maincolor at 0x35d are
   * distinct fields. Mixing up the two spellings selects a different id with no compile error,
   * since both exist.
   */
  public static final int shape_corners_90_color_main_color = 0x7f07035c;

  public static final int shape_corners_90_color_maincolor = 0x7f07035d;

  public static final int shape_corners_90_color_white = 0x7f07035e;

  public static final int shape_corners_90_color_white_stroke_000000 = 0x7f07035f;

  public static final int shape_corners_90_color_white_stroke_1d344e = 0x7f070360;

  public static final int shape_corners_90_color_white_stroke_274461 = 0x7f070361;

  public static final int shape_corners_90_color_white_stroke_dd452f = 0x7f070362;

  public static final int shape_corners_90_color_white_stroke_f1321d = 0x7f070363;

  public static final int shape_corners_90_stroke_f45f37 = 0x7f070364;

  public static final int shape_corners_90_stroke_grey = 0x7f070365;

  public static final int shape_corners_90_stroke_maincolor = 0x7f070366;

  public static final int shape_corners_90_stroke_white = 0x7f070367;

  public static final int shape_corners_bottom_3_color_maincolor = 0x7f070368;

  public static final int shape_corners_color_d9e4f2_stroke_7287a1 = 0x7f070369;

  public static final int shape_corners_left_3_color_d9e4f2_stroke_7287a1 = 0x7f07036a;

  public static final int shape_corners_left_3_color_f25858 = 0x7f07036b;

  public static final int shape_corners_left_3_color_white_stroke_maincolor = 0x7f07036c;

  public static final int shape_corners_left_90_color_f19149 = 0x7f07036d;

  public static final int shape_corners_left_90_color_white = 0x7f07036e;

  public static final int shape_corners_right_3_color_d9e4f2_stroke_7287a1 = 0x7f07036f;

  public static final int shape_corners_right_3_color_maincolor = 0x7f070370;

  public static final int shape_corners_right_3_color_white_stroke_maincolor = 0x7f070371;

  public static final int shape_corners_top_10_color_ffffff = 0x7f070372;

  public static final int shape_corners_top_3_color_e1e1e1 = 0x7f070373;

  public static final int shape_corners_top_3_color_f5f5f5 = 0x7f070374;

  public static final int shape_corners_top_3_color_ffd075 = 0x7f070375;

  public static final int shape_event_decoration = 0x7f070376;

  public static final int shape_left_corner_4_white = 0x7f070378;

  public static final int shape_left_red = 0x7f070379;

  public static final int shape_left_white = 0x7f07037a;

  /**
   * The four gradient shapes take 0x37b to 0x37e. After them the table skips to
   * shape_r1_color_f24f2f at 0x381.
   */
  public static final int shape_linear_80ef6d6e_to_80f25858 = 0x7f07037b;

  public static final int shape_linear_cced3030_to_00ed3030 = 0x7f07037c;

  public static final int shape_linear_dd452f_to_fdb83b = 0x7f07037d;

  public static final int shape_linear_ef6d6e_to_f25858 = 0x7f07037e;

  public static final int shape_r1_color_f24f2f = 0x7f070381;

  public static final int shape_r2_color_f6f6f6 = 0x7f070382;

  public static final int shape_r4_color_f6f6f6 = 0x7f070383;

  public static final int shape_r7_ccc000000 = 0x7f070384;

  public static final int shape_rectangle_r2_color_e1e1e1 = 0x7f070385;

  public static final int shape_right_corner_4_red = 0x7f070386;

  public static final int shape_right_red = 0x7f070387;

  public static final int shape_right_white = 0x7f070388;

  public static final int shape_time_line_cricle = 0x7f07038a;

  public static final int shape_transparent = 0x7f07038b;

  public static final int splash = 0x7f07038c;

  public static final int switch_common_thumb = 0x7f07038d;

  public static final int switch_common_track = 0x7f07038e;

  public static final int switch_common_track_select = 0x7f07038f;

  public static final int switch_common_track_unselect = 0x7f070390;

  /**
   * switch_off at 0x391 and switch_on at 0x392 are adjacent. The switch_common_track family before
   * them places its select variant at 0x38f and its unselect variant at 0x390.
   */
  public static final int switch_off = 0x7f070391;

  public static final int switch_on = 0x7f070392;

  /**
   * The ten tab_main_ fields fill 0x393 to 0x39c with no gap. tab_main_mine_color at 0x397 sits
   * among the _img fields because "color" sorts before "img". Because each field is a compile-time
   * constant, any of them can also serve as a switch case label.
   */
  public static final int tab_main_league_img = 0x7f070393;

  public static final int tab_main_level_img = 0x7f070394;

  public static final int tab_main_liansai_img = 0x7f070395;

  public static final int tab_main_match_img = 0x7f070396;

  public static final int tab_main_mine_color = 0x7f070397;

  public static final int tab_main_mine_img = 0x7f070398;

  public static final int tab_main_news_img = 0x7f070399;

  public static final int tab_main_recommend_img = 0x7f07039a;

  public static final int tab_main_video_img = 0x7f07039b;

  public static final int tab_main_world_cup_img = 0x7f07039c;

  public static final int tab_my_unselect = 0x7f07039d;

  /**
   * triangle_up at 0x3a1 and triangle_up_ola at 0x3a2 end the table. 0x3a2 is entry index 930, the
   * largest here. javac copies these constant values into each class that reads them, so a class
   * compiled against an earlier table keeps the earlier numbers until it is recompiled.
   */
  public static final int triangle_up = 0x7f0703a1;

  public static final int triangle_up_ola = 0x7f0703a2;

  /**
   * The class is final and its only constructor is private, so other classes can neither create
   * nor extend it. Every use goes through the static fields, such as R$drawable.icon_logo.
   */
  private R$drawable() {
  }
}
