/*
 * Holds 763 named int constants in one final class with no methods, so other code can refer to
 * each number by name, such as ColorResources.black, instead of writing the number itself. Each
 * field's value is one more than the field above it. The run starts at 2131099648 for BGC and ends
 * at 2131100410 for yellow, so no two names share a value. Each field is a public static final int
 * set from a literal, which makes it a Java constant variable. The compiler copies the number into
 * every class that reads it, and such a read does not trigger loading or initialization of this
 * class. Nothing here changes at run time and nothing is shared beyond the fixed numbers, so
 * callers have no call order to follow.
 */
package app.resources.color;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no state because every field is static. Code
 * that maps numbers back to names by reflection, through getFields for example, cannot rely on the
 * order that method returns. Because all values are distinct, a value-to-name map built that way
 * has no collisions and holds exactly 763 entries.
 */
public final class ColorResources {
    /**
     * BGC has the lowest value, and every other constant's value equals 2131099648 plus the count
     * of fields declared before it. For example, the ninth field, a50000, is 2131099648 + 8 =
     * 2131099656. In hexadecimal this base is 0x7F060000. Every value in the class shares the
     * upper half 0x7F06, and only the lower half changes, from 0x0000 up to 0x02FA.
     */
    public static final int BGC = 2131099648;
    /**
     * A Java identifier cannot begin with a digit, so names like this one start with an underscore
     * to stay legal. The value 2131099649 is BGC plus one. Names are case-sensitive and compared
     * exactly, so _888888, color_gray_888888 (2131099782) and color_value_888888 (2131099918) are
     * three unrelated constants even though their spellings overlap.
     */
    public static final int _888888 = 2131099649;
    public static final int _999999 = 2131099650;
    public static final int _C0C0C0 = 2131099651;
    /**
     * _CE0000 is 2131099652. The similarly spelled color_ce0000 (2131099750), color_red_ce0000
     * (2131099809) and color_value_ce0000 (2131099958) are each a different number. Comparing any
     * two of them with == gives false, and none can stand in for another where an exact value is
     * checked.
     */
    public static final int _CE0000 = 2131099652;
    public static final int _FA5050 = 2131099653;
    public static final int _FCBC34 = 2131099654;
    /**
     * _FFFFFF is 2131099655, while color_value_ffffff is 2131100035, color_white 2131100041 and
     * white 2131100406. Swapping one of these names for another compiles without complaint but
     * passes a different int, and the compiler gives no warning, because all four are plain ints.
     */
    public static final int _FFFFFF = 2131099655;
    /**
     * a50000 is the ninth field, so its value is the base 2131099648 plus 8, giving 2131099656. As
     * everywhere in this class, the characters in the name have no arithmetic link to the number
     * it holds.
     */
    public static final int a50000 = 2131099656;
    /**
     * The _dark and _light forms here sit next to each other as 2131099657 and 2131099658. In this
     * pair the _light value is the _dark value plus one. That holds only because of where the two
     * fields are declared, and it fails elsewhere in the class, as the design_dark_default_ block
     * shows.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099657;
    public static final int abc_background_cache_hint_selector_material_light = 2131099658;
    public static final int abc_btn_colored_borderless_text_material = 2131099659;
    public static final int abc_btn_colored_text_material = 2131099660;
    public static final int abc_color_highlight_material = 2131099661;
    public static final int abc_hint_foreground_material_dark = 2131099662;
    public static final int abc_hint_foreground_material_light = 2131099663;
    public static final int abc_input_method_navigation_guard = 2131099664;
    public static final int abc_primary_text_disable_only_material_dark = 2131099665;
    public static final int abc_primary_text_disable_only_material_light = 2131099666;
    public static final int abc_primary_text_material_dark = 2131099667;
    public static final int abc_primary_text_material_light = 2131099668;
    public static final int abc_search_url_text = 2131099669;
    public static final int abc_search_url_text_normal = 2131099670;
    public static final int abc_search_url_text_pressed = 2131099671;
    public static final int abc_search_url_text_selected = 2131099672;
    public static final int abc_secondary_text_material_dark = 2131099673;
    public static final int abc_secondary_text_material_light = 2131099674;
    public static final int abc_tint_btn_checkable = 2131099675;
    public static final int abc_tint_default = 2131099676;
    public static final int abc_tint_edittext = 2131099677;
    public static final int abc_tint_seek_thumb = 2131099678;
    public static final int abc_tint_spinner = 2131099679;
    public static final int abc_tint_switch_track = 2131099680;
    /**
     * Every value in the class is positive and at least 2131099648. So 0, any negative int, or any
     * small count or index is never equal to one of these constants, and a lookup that receives
     * such a number matches no name here.
     */
    public static final int about_we_sd_test = 2131099681;
    public static final int about_we_verison_test = 2131099682;
    public static final int accent_material_dark = 2131099683;
    public static final int accent_material_light = 2131099684;
    public static final int activity_downloading_background_control = 2131099685;
    public static final int activity_setting_background_signout = 2131099686;
    public static final int activity_setting_bt_textcolor_signout = 2131099687;
    public static final int answer_card_text_normal = 2131099688;
    public static final int avatar_rl_color = 2131099689;
    public static final int background_floating_material_dark = 2131099690;
    public static final int background_floating_material_light = 2131099691;
    public static final int background_material_dark = 2131099692;
    public static final int background_material_light = 2131099693;
    public static final int base_middle_gray = 2131099694;
    public static final int base_middle_gray_light = 2131099695;
    /**
     * black is 2131099696, which is the base plus 48. These are constant variables, so any of them
     * can appear as a case label in a switch over an int. Because the values are all distinct, a
     * switch that lists any set of these names never fails to compile with a duplicate-label
     * error.
     */
    public static final int black = 2131099696;
    public static final int blue = 2131099697;
    public static final int bright_foreground_disabled_material_dark = 2131099698;
    public static final int bright_foreground_disabled_material_light = 2131099699;
    public static final int bright_foreground_inverse_material_dark = 2131099700;
    public static final int bright_foreground_inverse_material_light = 2131099701;
    public static final int bright_foreground_material_dark = 2131099702;
    public static final int bright_foreground_material_light = 2131099703;
    public static final int btn_select = 2131099704;
    public static final int btn_send_textcolor = 2131099705;
    public static final int button_material_dark = 2131099706;
    public static final int button_material_light = 2131099707;
    public static final int calendar_bg_color = 2131099708;
    public static final int calendar_year_bg = 2131099709;
    public static final int cardview_dark_background = 2131099710;
    public static final int cardview_light_background = 2131099711;
    public static final int cardview_shadow_end_color = 2131099712;
    public static final int cardview_shadow_start_color = 2131099713;
    public static final int chat_link_friend = 2131099714;
    public static final int chat_link_me = 2131099715;
    public static final int chat_other_text = 2131099716;
    public static final int chat_time_bg = 2131099717;
    /**
     * colorAccent uses camelCase, while most neighbours use underscores. A caller must match the
     * exact spelling and case. colorAccent (2131099718) and colorPrimary (2131099723) are 5 apart
     * because four other color-prefixed fields are declared between them.
     */
    public static final int colorAccent = 2131099718;
    public static final int colorBackground = 2131099719;
    public static final int colorCommon = 2131099720;
    public static final int colorControlBarTabNormal = 2131099721;
    public static final int colorControlBarTabSelected = 2131099722;
    public static final int colorPrimary = 2131099723;
    public static final int colorPrimaryDark = 2131099724;
    /**
     * The upper-case letters inside this name are part of the identifier, so color_30CE0000 and a
     * hypothetical color_30ce0000 would be different names. This one holds 2131099725, which is
     * one above color_value_... no: one above colorPrimaryDark at 2131099724, the field declared
     * just before it.
     */
    public static final int color_30CE0000 = 2131099725;
    public static final int color_323232 = 2131099726;
    public static final int color_33000000 = 2131099727;
    public static final int color_3481f0 = 2131099728;
    public static final int color_4cce0000 = 2131099729;
    public static final int color_4f93e1 = 2131099730;
    public static final int color_55030303 = 2131099731;
    public static final int color_979797 = 2131099732;
    public static final int color_actionbar_title = 2131099733;
    public static final int color_alpha40 = 2131099734;
    /**
     * color_bai (2131099735) and the later color_hei (2131099802) are 67 apart. The gap is only
     * the number of fields declared between them, not anything their names share.
     */
    public static final int color_bai = 2131099735;
    public static final int color_black_040046 = 2131099736;
    public static final int color_black_322f2c = 2131099737;
    public static final int color_black_323232 = 2131099738;
    public static final int color_black_333333 = 2131099739;
    public static final int color_black_353e54 = 2131099740;
    public static final int color_black_6e7273 = 2131099741;
    public static final int color_blue_0b77ff = 2131099742;
    public static final int color_blue_446df2 = 2131099743;
    public static final int color_blue_56a7fd = 2131099744;
    public static final int color_blue_6bbfff = 2131099745;
    public static final int color_blue_8cc4ff = 2131099746;
    public static final int color_blue_97a4d7 = 2131099747;
    public static final int color_blue_a1c7f3 = 2131099748;
    public static final int color_c5cdd4 = 2131099749;
    /**
     * color_ce0000 holds 2131099750. It is not interchangeable with _CE0000 (2131099652) even
     * though the two names differ only by prefix and case.
     */
    public static final int color_ce0000 = 2131099750;
    public static final int color_common_divider = 2131099751;
    public static final int color_coupon_content_gray = 2131099752;
    public static final int color_coupon_content_lgray = 2131099753;
    public static final int color_coupon_content_valid = 2131099754;
    public static final int color_coupon_detail_tip = 2131099755;
    public static final int color_coupon_label_large = 2131099756;
    public static final int color_coupon_label_small = 2131099757;
    public static final int color_coupon_red = 2131099758;
    public static final int color_coupon_unactive_content_gray = 2131099759;
    public static final int color_coupon_unactive_red = 2131099760;
    public static final int color_coupon_unactive_title_gray = 2131099761;
    /**
     * Values keep stepping by one through this whole coupon and custom section.
     * color_custom_actionbar_bg is 2131099762, exactly 114 above BGC, because it is the 115th
     * field.
     */
    public static final int color_custom_actionbar_bg = 2131099762;
    public static final int color_day_mode = 2131099763;
    public static final int color_default_other = 2131099764;
    public static final int color_default_text = 2131099765;
    public static final int color_divider_d7d3d3 = 2131099766;
    public static final int color_e4e1e1 = 2131099767;
    public static final int color_e58283 = 2131099768;
    public static final int color_f0f0f0 = 2131099769;
    public static final int color_f2f2f2 = 2131099770;
    public static final int color_f7f7f7 = 2131099771;
    public static final int color_f8d9d9 = 2131099772;
    public static final int color_ff8ca2 = 2131099773;
    public static final int color_gary_898989 = 2131099774;
    public static final int color_gary_959595 = 2131099775;
    public static final int color_gary_cbc7cd = 2131099776;
    public static final int color_gold_d8a350 = 2131099777;
    public static final int color_gold_f4e3c9 = 2131099778;
    public static final int color_gold_ffa748 = 2131099779;
    public static final int color_gray_5d6567 = 2131099780;
    public static final int color_gray_666666 = 2131099781;
    public static final int color_gray_888888 = 2131099782;
    public static final int color_gray_999999 = 2131099783;
    public static final int color_gray_a0a0a0 = 2131099784;
    public static final int color_gray_acacac = 2131099785;
    public static final int color_gray_b3b3b3 = 2131099786;
    public static final int color_gray_b8b8b6 = 2131099787;
    public static final int color_gray_bbbbbb = 2131099788;
    public static final int color_gray_cccccc = 2131099789;
    public static final int color_gray_d5d5d5 = 2131099790;
    public static final int color_gray_d8d8d8 = 2131099791;
    public static final int color_gray_d9d9d9 = 2131099792;
    public static final int color_gray_e1e1e1 = 2131099793;
    public static final int color_gray_e3e3e3 = 2131099794;
    public static final int color_gray_e5e5e5 = 2131099795;
    public static final int color_gray_e6e6e6 = 2131099796;
    public static final int color_gray_eeeeee = 2131099797;
    public static final int color_gray_efeff4 = 2131099798;
    public static final int color_gray_fafafa = 2131099799;
    public static final int color_green_88dfb6 = 2131099800;
    public static final int color_half_transparent = 2131099801;
    public static final int color_hei = 2131099802;
    public static final int color_hei_8 = 2131099803;
    public static final int color_interest_normal = 2131099804;
    public static final int color_interest_selected = 2131099805;
    public static final int color_nps_seekbar_normal = 2131099806;
    public static final int color_nps_seekbar_selected = 2131099807;
    /**
     * The suffix of this name has eight characters where many neighbours have six. That length has
     * no effect on the stored int, which is 2131099808 purely because of where the field sits in
     * the list.
     */
    public static final int color_red_66ce0000 = 2131099808;
    public static final int color_red_ce0000 = 2131099809;
    public static final int color_red_db4040 = 2131099810;
    public static final int color_red_e15856 = 2131099811;
    public static final int color_red_e54040 = 2131099812;
    public static final int color_red_e67f7f = 2131099813;
    public static final int color_red_f0b2b2 = 2131099814;
    public static final int color_red_fd9d9d = 2131099815;
    public static final int color_red_ff8484 = 2131099816;
    public static final int color_red_ff908f = 2131099817;
    public static final int color_red_fff5f5 = 2131099818;
    public static final int color_red_t20_ce0000 = 2131099819;
    public static final int color_schedule_weekend = 2131099820;
    public static final int color_schedule_workday = 2131099821;
    public static final int color_sms_code_bt_clicked = 2131099822;
    public static final int color_sms_code_bt_unclicked = 2131099823;
    public static final int color_type_community = 2131099824;
    public static final int color_type_course = 2131099825;
    public static final int color_type_level_header = 2131099826;
    public static final int color_type_portal = 2131099827;
    public static final int color_type_questionLib = 2131099828;
    /**
     * color_value_000000 holds 2131099829, not 0. The digits in a name are never the field's value
     * in this class, so code that needs an actual zero must not use this constant for it.
     */
    public static final int color_value_000000 = 2131099829;
    public static final int color_value_005df1 = 2131099830;
    public static final int color_value_0063f1 = 2131099831;
    public static final int color_value_0064fc = 2131099832;
    public static final int color_value_0065fc = 2131099833;
    public static final int color_value_006cfc = 2131099834;
    public static final int color_value_007dfc = 2131099835;
    public static final int color_value_007f00 = 2131099836;
    public static final int color_value_0088ff = 2131099837;
    public static final int color_value_009afe = 2131099838;
    public static final int color_value_00acc7 = 2131099839;
    public static final int color_value_00aeff = 2131099840;
    public static final int color_value_00ccff = 2131099841;
    public static final int color_value_00cd9f = 2131099842;
    public static final int color_value_00ff90 = 2131099843;
    /**
     * color_value_00ffffff (2131099844) and color_value_ffffff (2131100035) share trailing
     * characters but are 191 apart. Any code that picks a constant by pattern-matching names would
     * have to treat them as separate entries.
     */
    public static final int color_value_00ffffff = 2131099844;
    public static final int color_value_0468ff = 2131099845;
    public static final int color_value_0577ff = 2131099846;
    public static final int color_value_06000000 = 2131099847;
    public static final int color_value_066bfb = 2131099848;
    public static final int color_value_0677ff = 2131099849;
    public static final int color_value_0863f2 = 2131099850;
    public static final int color_value_09abfa = 2131099851;
    public static final int color_value_121212 = 2131099852;
    public static final int color_value_191919 = 2131099853;
    /**
     * color_value_1aff7767 is 2131099854 and color_value_ff7767 is 2131100012, a gap of 158. As
     * with other pairs whose names overlap, no arithmetic on one value leads to the other.
     */
    public static final int color_value_1aff7767 = 2131099854;
    public static final int color_value_1affffff = 2131099855;
    public static final int color_value_1f43e9 = 2131099856;
    public static final int color_value_1f81d2 = 2131099857;
    public static final int color_value_210000 = 2131099858;
    public static final int color_value_222031 = 2131099859;
    public static final int color_value_2273fe = 2131099860;
    public static final int color_value_2592ff = 2131099861;
    public static final int color_value_282828 = 2131099862;
    public static final int color_value_2a2a2a = 2131099863;
    public static final int color_value_2e303b = 2131099864;
    public static final int color_value_317e57 = 2131099865;
    public static final int color_value_323232 = 2131099866;
    public static final int color_value_33000000 = 2131099867;
    public static final int color_value_3300cd9f = 2131099868;
    public static final int color_value_33323232 = 2131099869;
    public static final int color_value_333333 = 2131099870;
    public static final int color_value_33ffffff = 2131099871;
    public static final int color_value_353e54 = 2131099872;
    public static final int color_value_363538 = 2131099873;
    public static final int color_value_363636 = 2131099874;
    public static final int color_value_383838 = 2131099875;
    public static final int color_value_383d4c = 2131099876;
    public static final int color_value_38cda2 = 2131099877;
    public static final int color_value_393939 = 2131099878;
    public static final int color_value_3b3d4c = 2131099879;
    public static final int color_value_3c3c3c = 2131099880;
    public static final int color_value_3c5f96 = 2131099881;
    public static final int color_value_3d3d3d = 2131099882;
    public static final int color_value_3f3f3f = 2131099883;
    public static final int color_value_3f9eff = 2131099884;
    public static final int color_value_40000000 = 2131099885;
    public static final int color_value_434f6e = 2131099886;
    /**
     * Reading a name's characters as a number gives nothing usable. This field's value is simply
     * the base plus 239, which is 2131099887.
     */
    public static final int color_value_451d1d1d = 2131099887;
    public static final int color_value_464444 = 2131099888;
    public static final int color_value_47da7c = 2131099889;
    public static final int color_value_486daa = 2131099890;
    public static final int color_value_48d05c = 2131099891;
    public static final int color_value_4a4ed1 = 2131099892;
    public static final int color_value_4a90e2 = 2131099893;
    public static final int color_value_4b4b4b = 2131099894;
    public static final int color_value_4d323232 = 2131099895;
    public static final int color_value_4dacff = 2131099896;
    public static final int color_value_4dc6ff = 2131099897;
    public static final int color_value_4ddbff = 2131099898;
    public static final int color_value_4dffffff = 2131099899;
    public static final int color_value_505d6b = 2131099900;
    public static final int color_value_50ffffff = 2131099901;
    public static final int color_value_515d6b = 2131099902;
    public static final int color_value_53cf90 = 2131099903;
    public static final int color_value_545454 = 2131099904;
    public static final int color_value_59ff00 = 2131099905;
    public static final int color_value_61b308 = 2131099906;
    public static final int color_value_646464 = 2131099907;
    public static final int color_value_65272727 = 2131099908;
    public static final int color_value_666666 = 2131099909;
    public static final int color_value_736c6c = 2131099910;
    public static final int color_value_747474 = 2131099911;
    public static final int color_value_757575 = 2131099912;
    public static final int color_value_7d7d7d = 2131099913;
    /**
     * color_value_80000000 holds 2131099914, the base plus 266. Like its neighbours, it is an
     * ordinary positive int, whatever digits appear in its name.
     */
    public static final int color_value_80000000 = 2131099914;
    public static final int color_value_801051a6 = 2131099915;
    public static final int color_value_803c5f96 = 2131099916;
    public static final int color_value_80a5400e = 2131099917;
    public static final int color_value_888888 = 2131099918;
    public static final int color_value_898989 = 2131099919;
    public static final int color_value_8b8b8b = 2131099920;
    public static final int color_value_909090 = 2131099921;
    public static final int color_value_919191 = 2131099922;
    public static final int color_value_939393 = 2131099923;
    public static final int color_value_959595 = 2131099924;
    public static final int color_value_99141414 = 2131099925;
    public static final int color_value_99333333 = 2131099926;
    public static final int color_value_999999 = 2131099927;
    public static final int color_value_99ffffff = 2131099928;
    public static final int color_value_9b9b9b = 2131099929;
    public static final int color_value_9c9b9b = 2131099930;
    public static final int color_value_9d0000 = 2131099931;
    public static final int color_value_9d483e = 2131099932;
    public static final int color_value_9da4ef = 2131099933;
    public static final int color_value_9e9e9e = 2131099934;
    /**
     * This upper-case name is declared after color_value_9e9e9e and before color_value_a2a8b2, and
     * its value 2131099935 follows from that position. Callers must write it in upper case exactly
     * as declared.
     */
    public static final int color_value_FEDB94 = 2131099935;
    public static final int color_value_FFF3BF = 2131099936;
    public static final int color_value_a2a8b2 = 2131099937;
    public static final int color_value_a4c1f3 = 2131099938;
    public static final int color_value_a8a8a8 = 2131099939;
    public static final int color_value_aa5900 = 2131099940;
    public static final int color_value_aaaaaa = 2131099941;
    public static final int color_value_afc2d8 = 2131099942;
    public static final int color_value_b2b2b2 = 2131099943;
    public static final int color_value_b8b8b8 = 2131099944;
    public static final int color_value_bb6600 = 2131099945;
    public static final int color_value_bbbbbb = 2131099946;
    public static final int color_value_bcbcbc = 2131099947;
    public static final int color_value_bcdaff = 2131099948;
    public static final int color_value_bdbdbd = 2131099949;
    public static final int color_value_bebebe = 2131099950;
    public static final int color_value_bfc3fd = 2131099951;
    public static final int color_value_c1c1c1 = 2131099952;
    public static final int color_value_c4c4c4 = 2131099953;
    public static final int color_value_cacaca = 2131099954;
    public static final int color_value_cbc7cd = 2131099955;
    public static final int color_value_cbcacd = 2131099956;
    public static final int color_value_cbcbcb = 2131099957;
    /**
     * color_value_ce0000 (2131099958) is the fourth separate constant whose name ends in ce0000.
     * Each of the four is a distinct int, so equality checks between them fail.
     */
    public static final int color_value_ce0000 = 2131099958;
    public static final int color_value_cecece = 2131099959;
    public static final int color_value_d5d5d5 = 2131099960;
    public static final int color_value_d6d6d6 = 2131099961;
    public static final int color_value_d9a6a5 = 2131099962;
    public static final int color_value_d9ae68 = 2131099963;
    public static final int color_value_d9d9d9 = 2131099964;
    public static final int color_value_dadada = 2131099965;
    public static final int color_value_dc4c4c = 2131099966;
    public static final int color_value_dfa85d = 2131099967;
    public static final int color_value_e26666 = 2131099968;
    public static final int color_value_e4e4e4 = 2131099969;
    public static final int color_value_e5e5e5 = 2131099970;
    public static final int color_value_e62e2e = 2131099971;
    public static final int color_value_e67f7f = 2131099972;
    public static final int color_value_e77f7f = 2131099973;
    public static final int color_value_e9e9e9 = 2131099974;
    public static final int color_value_eaeaea = 2131099975;
    public static final int color_value_ebbe6b = 2131099976;
    public static final int color_value_edd484 = 2131099977;
    public static final int color_value_ee1c1c = 2131099978;
    public static final int color_value_efefef = 2131099979;
    public static final int color_value_efeff4 = 2131099980;
    /**
     * The two names beginning color_value_expried sit side by side as 2131099981 and 2131099982.
     * They are used exactly as spelled here, since any other spelling would be a different
     * identifier and would fail to compile.
     */
    public static final int color_value_expried = 2131099981;
    public static final int color_value_expried_download_btn = 2131099982;
    public static final int color_value_f0f0f0 = 2131099983;
    public static final int color_value_f1852c = 2131099984;
    public static final int color_value_f1f6ff = 2131099985;
    public static final int color_value_f271fe = 2131099986;
    public static final int color_value_f2f2f2 = 2131099987;
    public static final int color_value_f2f3ff = 2131099988;
    public static final int color_value_f3eff3 = 2131099989;
    public static final int color_value_f3f3f3 = 2131099990;
    public static final int color_value_f3f4f5 = 2131099991;
    public static final int color_value_f43d4f = 2131099992;
    public static final int color_value_f46946 = 2131099993;
    public static final int color_value_f4f7fc = 2131099994;
    public static final int color_value_f5f5f5 = 2131099995;
    public static final int color_value_f6f6f6 = 2131099996;
    public static final int color_value_f77878 = 2131099997;
    public static final int color_value_f9f9f9 = 2131099998;
    public static final int color_value_fa5050 = 2131099999;
    /**
     * This is where the run reaches the round decimal number 2131100000. That equals 2131099648 +
     * 352, so color_value_fafafa is the 353rd field. It is not related to color_gray_fafafa, which
     * is 2131099799.
     */
    public static final int color_value_fafafa = 2131100000;
    public static final int color_value_fbe38c = 2131100001;
    public static final int color_value_fd2c4b = 2131100002;
    public static final int color_value_fdb829 = 2131100003;
    public static final int color_value_fdecff = 2131100004;
    public static final int color_value_fdf7f7 = 2131100005;
    public static final int color_value_fdfaf9 = 2131100006;
    public static final int color_value_feb086 = 2131100007;
    public static final int color_value_fef3f3 = 2131100008;
    public static final int color_value_ff2020 = 2131100009;
    public static final int color_value_ff5e31 = 2131100010;
    public static final int color_value_ff6636 = 2131100011;
    public static final int color_value_ff7767 = 2131100012;
    public static final int color_value_ff7b00 = 2131100013;
    public static final int color_value_ff7c21 = 2131100014;
    public static final int color_value_ff8818 = 2131100015;
    public static final int color_value_ff8e5b = 2131100016;
    public static final int color_value_ff9451 = 2131100017;
    public static final int color_value_ff9560 = 2131100018;
    public static final int color_value_ff9696 = 2131100019;
    public static final int color_value_ff9800 = 2131100020;
    public static final int color_value_ff9865 = 2131100021;
    public static final int color_value_ffa100 = 2131100022;
    public static final int color_value_ffe18a = 2131100023;
    public static final int color_value_ffe2b1 = 2131100024;
    /**
     * The upper-case A in the middle of this name is part of the identifier. Its value 2131100025
     * lies between color_value_ffe2b1 (2131100024) and color_value_ffe4b3 (2131100026), matching
     * its place in the listing.
     */
    public static final int color_value_ffe4A9 = 2131100025;
    public static final int color_value_ffe4b3 = 2131100026;
    public static final int color_value_ffe99a = 2131100027;
    public static final int color_value_ffea92 = 2131100028;
    public static final int color_value_ffede5 = 2131100029;
    public static final int color_value_ffefbb = 2131100030;
    public static final int color_value_fff2e5 = 2131100031;
    public static final int color_value_fff6f5 = 2131100032;
    public static final int color_value_fff9ef = 2131100033;
    public static final int color_value_fffbf5 = 2131100034;
    /**
     * color_value_ffffff is 2131100035. The four t-prefixed names declared right after it follow
     * at 2131100036 through 2131100039.
     */
    public static final int color_value_ffffff = 2131100035;
    /**
     * The numbers 0, 20, 50 and 80 in these four names do not show up in their values, which rise
     * by one each, from 2131100036 to 2131100039. Code that needs a numeric amount cannot derive
     * it from these constants.
     */
    public static final int color_value_t0_ffffff = 2131100036;
    public static final int color_value_t20_ffffff = 2131100037;
    public static final int color_value_t50_ffffff = 2131100038;
    public static final int color_value_t80_ffffff = 2131100039;
    public static final int color_wel_tips = 2131100040;
    /**
     * color_white (2131100041) is separate from white (2131100406) and from color_value_ffffff
     * (2131100035), and the nine names beginning color_white_ that follow run from 2131100042 to
     * 2131100050.
     */
    public static final int color_white = 2131100041;
    public static final int color_white_80ffffff = 2131100042;
    public static final int color_white_90ffffff = 2131100043;
    public static final int color_white_eff1f9 = 2131100044;
    public static final int color_white_f1f0f8 = 2131100045;
    public static final int color_white_f6f6f6 = 2131100046;
    public static final int color_white_f8f8f8 = 2131100047;
    public static final int color_white_f9f9f9 = 2131100048;
    public static final int color_white_t50_ffffff = 2131100049;
    public static final int color_white_t80_ffffff = 2131100050;
    /**
     * common_bg is 2131100051, the base plus 403. Because the compiler copies this number into
     * every class that reads it, a class compiled earlier keeps the old number until it is rebuilt
     * whenever a value here changes.
     */
    public static final int common_bg = 2131100051;
    public static final int common_line_bcg = 2131100052;
    public static final int common_title_layout_color_title_textcolor = 2131100053;
    public static final int content_light = 2131100054;
    public static final int course_detail_divider = 2131100055;
    public static final int course_detail_explistview_childdivider = 2131100056;
    public static final int course_detail_explistview_childitem_recorded = 2131100057;
    public static final int course_detail_explistview_childitem_recording = 2131100058;
    public static final int course_detail_explistview_childitem_rightnow = 2131100059;
    public static final int course_detail_title = 2131100060;
    public static final int course_exercise_item_progressbarbackground = 2131100061;
    public static final int course_exercise_item_studentprogressbar = 2131100062;
    public static final int course_gray = 2131100063;
    public static final int course_packagelist_item_progressbarbackground = 2131100064;
    public static final int course_packagelist_item_studentprogressbar = 2131100065;
    public static final int course_recommendlist_item_yellow = 2131100066;
    public static final int course_red = 2131100067;
    public static final int course_remindlist_item_living = 2131100068;
    public static final int course_remindlist_item_over = 2131100069;
    public static final int course_remindlist_item_prepare = 2131100070;
    public static final int course_remindlist_item_review = 2131100071;
    public static final int course_remindlist_item_rightNow = 2131100072;
    public static final int course_text = 2131100073;
    public static final int course_white = 2131100074;
    public static final int courseware_type_color = 2131100075;
    public static final int day_label_circle_bg_color = 2131100076;
    public static final int day_label_text_color = 2131100077;
    public static final int day_label_text_today_color = 2131100078;
    /**
     * The three default_circle_indicator_ names hold 2131100079, 2131100080 and 2131100081. Their
     * order here, fill then page then stroke, decides which value each one gets.
     */
    public static final int default_circle_indicator_fill_color = 2131100079;
    public static final int default_circle_indicator_page_color = 2131100080;
    public static final int default_circle_indicator_stroke_color = 2131100081;
    public static final int design_bottom_navigation_shadow_color = 2131100082;
    public static final int design_box_stroke_color = 2131100083;
    /**
     * The thirteen design_dark_default_ fields run from 2131100084 to 2131100096. Each one's
     * counterpart without _dark_ is 13 higher: design_dark_default_color_background is 2131100084
     * and design_default_color_background is 2131100097.
     */
    public static final int design_dark_default_color_background = 2131100084;
    public static final int design_dark_default_color_error = 2131100085;
    public static final int design_dark_default_color_on_background = 2131100086;
    public static final int design_dark_default_color_on_error = 2131100087;
    public static final int design_dark_default_color_on_primary = 2131100088;
    public static final int design_dark_default_color_on_secondary = 2131100089;
    public static final int design_dark_default_color_on_surface = 2131100090;
    public static final int design_dark_default_color_primary = 2131100091;
    public static final int design_dark_default_color_primary_dark = 2131100092;
    public static final int design_dark_default_color_primary_variant = 2131100093;
    public static final int design_dark_default_color_secondary = 2131100094;
    public static final int design_dark_default_color_secondary_variant = 2131100095;
    public static final int design_dark_default_color_surface = 2131100096;
    /**
     * design_default_color_background is 2131100097, which is the 2131100084 of its _dark_
     * counterpart plus the 13 dark fields declared before this block.
     */
    public static final int design_default_color_background = 2131100097;
    public static final int design_default_color_error = 2131100098;
    public static final int design_default_color_on_background = 2131100099;
    public static final int design_default_color_on_error = 2131100100;
    public static final int design_default_color_on_primary = 2131100101;
    public static final int design_default_color_on_secondary = 2131100102;
    public static final int design_default_color_on_surface = 2131100103;
    public static final int design_default_color_primary = 2131100104;
    public static final int design_default_color_primary_dark = 2131100105;
    public static final int design_default_color_primary_variant = 2131100106;
    public static final int design_default_color_secondary = 2131100107;
    public static final int design_default_color_secondary_variant = 2131100108;
    public static final int design_default_color_surface = 2131100109;
    public static final int design_error = 2131100110;
    public static final int design_fab_shadow_end_color = 2131100111;
    public static final int design_fab_shadow_mid_color = 2131100112;
    public static final int design_fab_shadow_start_color = 2131100113;
    public static final int design_fab_stroke_end_inner_color = 2131100114;
    public static final int design_fab_stroke_end_outer_color = 2131100115;
    public static final int design_fab_stroke_top_inner_color = 2131100116;
    public static final int design_fab_stroke_top_outer_color = 2131100117;
    public static final int design_icon_tint = 2131100118;
    public static final int design_snackbar_background_color = 2131100119;
    public static final int dim_foreground_disabled_material_dark = 2131100120;
    public static final int dim_foreground_disabled_material_light = 2131100121;
    public static final int dim_foreground_material_dark = 2131100122;
    public static final int dim_foreground_material_light = 2131100123;
    /**
     * dividerColor (2131100124) and divider_color (2131100125) are adjacent but distinct
     * identifiers. A call site that uses one where it means the other compiles fine and passes a
     * different int.
     */
    public static final int dividerColor = 2131100124;
    public static final int divider_color = 2131100125;
    public static final int divider_color_year = 2131100126;
    public static final int download_speed = 2131100127;
    public static final int emoticon_layout_bg = 2131100128;
    public static final int error_color_material_dark = 2131100129;
    public static final int error_color_material_light = 2131100130;
    public static final int exam_result = 2131100131;
    /**
     * The exam_tiku_adapter_option_title_ fields alternate day and night, holding 2131100132
     * through 2131100135. Here each night value is its day value plus one, but only because of
     * this particular ordering.
     */
    public static final int exam_tiku_adapter_option_title_day = 2131100132;
    public static final int exam_tiku_adapter_option_title_night = 2131100133;
    public static final int exam_tiku_adapter_option_title_select_day = 2131100134;
    public static final int exam_tiku_adapter_option_title_select_night = 2131100135;
    public static final int exam_tiku_analysis_body = 2131100136;
    public static final int exam_tiku_analysis_divide = 2131100137;
    public static final int exam_tiku_analysis_divide_night = 2131100138;
    public static final int exam_tiku_analysis_from_container = 2131100139;
    public static final int exam_tiku_analysis_from_container_night = 2131100140;
    public static final int exam_tiku_analysis_from_content = 2131100141;
    public static final int exam_tiku_analysis_from_content_night = 2131100142;
    public static final int exam_tiku_analysis_from_title = 2131100143;
    public static final int exam_tiku_analysis_from_title_night = 2131100144;
    /**
     * This _night name has no matching name without the suffix, so its value 2131100145 is not
     * paired with any neighbour. Any code that pairs entries by subtracting one would land on
     * exam_tiku_analysis_from_title_night (2131100144) instead.
     */
    public static final int exam_tiku_analysis_help_title_night = 2131100145;
    public static final int exam_tiku_analysis_main_title = 2131100146;
    public static final int exam_tiku_analysis_main_title_night = 2131100147;
    public static final int exam_tiku_analysis_normal_title = 2131100148;
    public static final int exam_tiku_analysis_normal_title_night = 2131100149;
    public static final int exam_tiku_analysis_option_divide_line = 2131100150;
    public static final int exam_tiku_analysis_option_divide_line_night = 2131100151;
    public static final int exam_tiku_analysis_play_short_video = 2131100152;
    public static final int exam_tiku_analysis_play_short_video_night = 2131100153;
    public static final int exam_tiku_analysis_relevant_frequency = 2131100154;
    public static final int exam_tiku_analysis_relevant_frequency_night = 2131100155;
    public static final int exam_tiku_analysis_relevant_name = 2131100156;
    public static final int exam_tiku_analysis_relevant_name_night = 2131100157;
    public static final int exam_tiku_analysis_submit_error = 2131100158;
    public static final int exam_tiku_analysis_submit_error_night = 2131100159;
    /**
     * exam_tiku_edit_text is 2131100160, while exam_tiku_edit_text_night is 2131100163. The two
     * hint fields sit between them, so here the gap is 3, not 1. A night value cannot be derived
     * by adding a fixed offset.
     */
    public static final int exam_tiku_edit_text = 2131100160;
    public static final int exam_tiku_edit_text_hint = 2131100161;
    public static final int exam_tiku_edit_text_hint_night = 2131100162;
    public static final int exam_tiku_edit_text_night = 2131100163;
    /**
     * The six exam_tiku_fill_blank_answer_content_ fields run from 2131100164 to 2131100169,
     * ordered correct, error, normal, each followed by its _night form.
     */
    public static final int exam_tiku_fill_blank_answer_content_correct = 2131100164;
    public static final int exam_tiku_fill_blank_answer_content_correct_night = 2131100165;
    public static final int exam_tiku_fill_blank_answer_content_error = 2131100166;
    public static final int exam_tiku_fill_blank_answer_content_error_night = 2131100167;
    public static final int exam_tiku_fill_blank_answer_content_normal = 2131100168;
    public static final int exam_tiku_fill_blank_answer_content_normal_night = 2131100169;
    public static final int exam_tiku_fill_blank_answer_title = 2131100170;
    public static final int exam_tiku_fill_blank_answer_title_night = 2131100171;
    public static final int exam_tiku_my_answer = 2131100172;
    public static final int exam_tiku_my_answer_night = 2131100173;
    /**
     * The four exam_tiku_option_ fields run from 2131100174 to 2131100177. Each _select field is
     * one above its plain partner here, again only because of how they are listed.
     */
    public static final int exam_tiku_option_content = 2131100174;
    public static final int exam_tiku_option_content_select = 2131100175;
    public static final int exam_tiku_option_title = 2131100176;
    public static final int exam_tiku_option_title_select = 2131100177;
    public static final int exam_tiku_page_bg = 2131100178;
    public static final int exam_tiku_question_body = 2131100179;
    public static final int exam_tiku_question_body_night = 2131100180;
    public static final int exam_tiku_question_sequence = 2131100181;
    public static final int exam_tiku_question_sequence_night = 2131100182;
    public static final int exam_tiku_see_answer_now = 2131100183;
    public static final int exam_tiku_see_answer_now_night = 2131100184;
    public static final int exam_work_answer_btn = 2131100185;
    public static final int exam_work_answer_current_color = 2131100186;
    public static final int exam_work_answer_normal_sequence = 2131100187;
    public static final int exam_work_go_result = 2131100188;
    public static final int exam_work_hint = 2131100189;
    public static final int exam_work_progress_bg = 2131100190;
    public static final int exam_work_report_edit_area = 2131100191;
    public static final int exam_work_report_stroke = 2131100192;
    public static final int exam_work_report_submit_in = 2131100193;
    public static final int exam_work_report_submit_un = 2131100194;
    public static final int exam_work_report_title = 2131100195;
    public static final int exam_work_result_text = 2131100196;
    public static final int exam_work_setting_line = 2131100197;
    /**
     * exam_work_setting_mode_day (2131100198) and exam_work_setting_mode_night (2131100199) are
     * adjacent. The pair exam_work_tiku_bg and exam_work_tiku_bg_night also sits one apart, at
     * 2131100202 and 2131100203.
     */
    public static final int exam_work_setting_mode_day = 2131100198;
    public static final int exam_work_setting_mode_night = 2131100199;
    public static final int exam_work_setting_next = 2131100200;
    public static final int exam_work_setting_text = 2131100201;
    public static final int exam_work_tiku_bg = 2131100202;
    public static final int exam_work_tiku_bg_night = 2131100203;
    public static final int exercise_toast_light_black = 2131100204;
    public static final int expressionLayoutBackground = 2131100205;
    public static final int foreground_material_dark = 2131100206;
    public static final int foreground_material_light = 2131100207;
    public static final int fragment_download_done_background_now = 2131100208;
    public static final int fragment_download_done_background_space = 2131100209;
    public static final int fragment_download_done_textcolor_now_stream = 2131100210;
    public static final int fragment_download_done_textcolor_now_text = 2131100211;
    public static final int fragment_download_done_textcolor_space = 2131100212;
    public static final int free_course_join = 2131100213;
    public static final int gf_activity_photo_select_selector_btn = 2131100214;
    public static final int gray = 2131100215;
    public static final int green = 2131100216;
    public static final int highlighted_text_material_dark = 2131100217;
    public static final int highlighted_text_material_light = 2131100218;
    public static final int holiday_text_color = 2131100219;
    public static final int ht_primary_blue = 2131100220;
    public static final int item_done_video_name = 2131100221;
    public static final int item_done_video_time_size = 2131100222;
    public static final int item_download_done_course_background_delete = 2131100223;
    public static final int item_download_done_course_textcolor_delete = 2131100224;
    public static final int layoutHomepageControlbarBackgroundMain = 2131100225;
    /**
     * level_01, level_02 and level_03 hold 2131100226, 2131100227 and 2131100228. Adding one to
     * level_01 does give level_02, but that depends only on these fields staying in this order and
     * adjacent.
     */
    public static final int level_01 = 2131100226;
    public static final int level_02 = 2131100227;
    public static final int level_03 = 2131100228;
    public static final int light_gray = 2131100229;
    public static final int light_gray_d5d3d4 = 2131100230;
    public static final int light_orange = 2131100231;
    public static final int line_color = 2131100232;
    /**
     * The material_blue_grey_ fields hold 2131100233, 2131100234 and 2131100235, in the order 800,
     * 900, 950.
     */
    public static final int material_blue_grey_800 = 2131100233;
    public static final int material_blue_grey_900 = 2131100234;
    public static final int material_blue_grey_950 = 2131100235;
    public static final int material_deep_teal_200 = 2131100236;
    public static final int material_deep_teal_500 = 2131100237;
    /**
     * The material_grey_ names are ordered 100, 300, 50, 600, 800, 850, 900, and their values are
     * 2131100238 through 2131100244. So material_grey_50 (2131100240) holds a higher value than
     * material_grey_100 even though 50 is the smaller suffix.
     */
    public static final int material_grey_100 = 2131100238;
    public static final int material_grey_300 = 2131100239;
    public static final int material_grey_50 = 2131100240;
    public static final int material_grey_600 = 2131100241;
    public static final int material_grey_800 = 2131100242;
    public static final int material_grey_850 = 2131100243;
    public static final int material_grey_900 = 2131100244;
    public static final int menu_plus_red_color = 2131100245;
    public static final int menu_sub_bg_color = 2131100246;
    public static final int message_name = 2131100247;
    public static final int message_otherName = 2131100248;
    public static final int message_remind = 2131100249;
    public static final int message_text_transparrent = 2131100250;
    public static final int message_time = 2131100251;
    public static final int module_login_red = 2131100252;
    public static final int month_labe_text_color = 2131100253;
    public static final int mpc_default_color = 2131100254;
    public static final int mpc_end_color = 2131100255;
    public static final int mpc_start_color = 2131100256;
    /**
     * The fifty-six mtrl_ fields form one unbroken block, from 2131100257 here to 2131100312 for
     * mtrl_textinput_hovered_box_stroke_color: 2131100312 − 2131100257 + 1 = 56.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100257;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100258;
    public static final int mtrl_bottom_nav_item_tint = 2131100259;
    public static final int mtrl_bottom_nav_ripple_color = 2131100260;
    public static final int mtrl_btn_bg_color_selector = 2131100261;
    public static final int mtrl_btn_ripple_color = 2131100262;
    public static final int mtrl_btn_stroke_color_selector = 2131100263;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100264;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100265;
    public static final int mtrl_btn_text_color_disabled = 2131100266;
    public static final int mtrl_btn_text_color_selector = 2131100267;
    public static final int mtrl_btn_transparent_bg_color = 2131100268;
    public static final int mtrl_calendar_selected_range = 2131100269;
    public static final int mtrl_card_view_foreground = 2131100270;
    public static final int mtrl_card_view_ripple = 2131100271;
    public static final int mtrl_chip_background_color = 2131100272;
    public static final int mtrl_chip_close_icon_tint = 2131100273;
    public static final int mtrl_chip_ripple_color = 2131100274;
    public static final int mtrl_chip_surface_color = 2131100275;
    public static final int mtrl_chip_text_color = 2131100276;
    public static final int mtrl_choice_chip_background_color = 2131100277;
    public static final int mtrl_choice_chip_ripple_color = 2131100278;
    public static final int mtrl_choice_chip_text_color = 2131100279;
    public static final int mtrl_error = 2131100280;
    public static final int mtrl_extended_fab_bg_color_selector = 2131100281;
    public static final int mtrl_extended_fab_ripple_color = 2131100282;
    public static final int mtrl_extended_fab_text_color_selector = 2131100283;
    public static final int mtrl_fab_ripple_color = 2131100284;
    public static final int mtrl_filled_background_color = 2131100285;
    public static final int mtrl_filled_icon_tint = 2131100286;
    public static final int mtrl_filled_stroke_color = 2131100287;
    public static final int mtrl_indicator_text_color = 2131100288;
    public static final int mtrl_navigation_item_background_color = 2131100289;
    public static final int mtrl_navigation_item_icon_tint = 2131100290;
    public static final int mtrl_navigation_item_text_color = 2131100291;
    public static final int mtrl_on_primary_disabled = 2131100292;
    public static final int mtrl_on_primary_emphasis_high_type = 2131100293;
    public static final int mtrl_on_primary_emphasis_medium = 2131100294;
    public static final int mtrl_on_surface_disabled = 2131100295;
    public static final int mtrl_on_surface_emphasis_high_type = 2131100296;
    public static final int mtrl_on_surface_emphasis_medium = 2131100297;
    public static final int mtrl_outlined_icon_tint = 2131100298;
    public static final int mtrl_outlined_stroke_color = 2131100299;
    public static final int mtrl_popupmenu_overlay_color = 2131100300;
    public static final int mtrl_scrim_color = 2131100301;
    public static final int mtrl_tabs_colored_ripple_color = 2131100302;
    public static final int mtrl_tabs_icon_color_selector = 2131100303;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100304;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100305;
    public static final int mtrl_tabs_ripple_color = 2131100306;
    public static final int mtrl_text_btn_text_color_selector = 2131100307;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100308;
    public static final int mtrl_textinput_disabled_color = 2131100309;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100310;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100311;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100312;
    /**
     * mydialogbcg is 2131100313, which comes right after the last mtrl_ value 2131100312.
     */
    public static final int mydialogbcg = 2131100313;
    public static final int net_online_green = 2131100314;
    public static final int new_toolbar_bg = 2131100315;
    public static final int new_toolbar_division = 2131100316;
    public static final int notification_action_color_filter = 2131100317;
    public static final int notification_icon_bg_color = 2131100318;
    public static final int notification_material_background_media_default_color = 2131100319;
    public static final int old_exam_result = 2131100320;
    public static final int one_click_privacy_select = 2131100321;
    public static final int one_click_privacy_unselect = 2131100322;
    public static final int onlive_ranking_title_btn = 2131100323;
    public static final int orange = 2131100324;
    /**
     * The nine pickerview_ fields run from 2131100325 to 2131100333 in the order they are declared
     * here.
     */
    public static final int pickerview_bgColor_default = 2131100325;
    public static final int pickerview_bgColor_overlay = 2131100326;
    public static final int pickerview_bg_topbar = 2131100327;
    public static final int pickerview_timebtn_nor = 2131100328;
    public static final int pickerview_timebtn_pre = 2131100329;
    public static final int pickerview_topbar_title = 2131100330;
    public static final int pickerview_wheelview_textcolor_center = 2131100331;
    public static final int pickerview_wheelview_textcolor_divider = 2131100332;
    public static final int pickerview_wheelview_textcolor_out = 2131100333;
    public static final int primary_dark_material_dark = 2131100334;
    public static final int primary_dark_material_light = 2131100335;
    public static final int primary_material_dark = 2131100336;
    public static final int primary_material_light = 2131100337;
    public static final int primary_text_default_material_dark = 2131100338;
    public static final int primary_text_default_material_light = 2131100339;
    public static final int primary_text_disabled_material_dark = 2131100340;
    public static final int primary_text_disabled_material_light = 2131100341;
    public static final int qq_bg = 2131100342;
    public static final int query_score_submit = 2131100343;
    public static final int question_analysis_content_light = 2131100344;
    public static final int question_answer_error_red = 2131100345;
    public static final int question_answer_right_green = 2131100346;
    public static final int question_detail_bg = 2131100347;
    public static final int question_gray_spilt_line = 2131100348;
    public static final int question_selected_red = 2131100349;
    public static final int question_selected_red_light = 2131100350;
    public static final int question_title_text = 2131100351;
    public static final int question_type_red = 2131100352;
    /**
     * red (2131100353) has no arithmetic relation to color_red_ce0000 (2131099809) or to any other
     * name containing red. Each is just its place in the list.
     */
    public static final int red = 2131100353;
    public static final int reset_pwd_bg = 2131100354;
    public static final int reset_pwd_edit_style_color = 2131100355;
    public static final int reset_pwd_edit_text_color = 2131100356;
    public static final int ripple_material_dark = 2131100357;
    public static final int ripple_material_light = 2131100358;
    public static final int score_select_red = 2131100359;
    public static final int score_tab_text_color = 2131100360;
    /**
     * secondaryTextColor (2131100361) uses camelCase, while the secondary_text_ names next to it
     * use underscores. They are separate constants running on to 2131100365.
     */
    public static final int secondaryTextColor = 2131100361;
    public static final int secondary_text_default_material_dark = 2131100362;
    public static final int secondary_text_default_material_light = 2131100363;
    public static final int secondary_text_disabled_material_dark = 2131100364;
    public static final int secondary_text_disabled_material_light = 2131100365;
    public static final int select_circle_color = 2131100366;
    public static final int selector_question_submit_enable_state_color = 2131100367;
    public static final int selector_question_submit_enable_state_color_night = 2131100368;
    public static final int show_more_deep_btn = 2131100369;
    public static final int show_more_normal_btn = 2131100370;
    public static final int sign_in_button_color_checked = 2131100371;
    public static final int sign_in_button_color_unchecked = 2131100372;
    public static final int sign_in_divider_line = 2131100373;
    public static final int sign_in_divider_line_color = 2131100374;
    public static final int spilt_line = 2131100375;
    /**
     * zenvetia_red is declared between spilt_line and the switch_thumb_ fields, and its value
     * 2131100376 fits that position exactly. The values follow declaration order here, not the
     * alphabetical order of the names.
     */
    public static final int zenvetia_red = 2131100376;
    public static final int switch_thumb_disabled_material_dark = 2131100377;
    public static final int switch_thumb_disabled_material_light = 2131100378;
    public static final int switch_thumb_material_dark = 2131100379;
    public static final int switch_thumb_material_light = 2131100380;
    public static final int switch_thumb_normal_material_dark = 2131100381;
    public static final int switch_thumb_normal_material_light = 2131100382;
    /**
     * The five test_ fields hold 2131100383 through 2131100387. In this class they are ordinary
     * constants like any other.
     */
    public static final int test_background_state = 2131100383;
    public static final int test_background_state_unsupported_case = 2131100384;
    public static final int test_mtrl_calendar_day = 2131100385;
    public static final int test_mtrl_calendar_day_selected = 2131100386;
    public static final int test_surface_state = 2131100387;
    public static final int text_color_da = 2131100388;
    public static final int text_color_da1 = 2131100389;
    public static final int text_dark = 2131100390;
    public static final int text_orange = 2131100391;
    public static final int toolbar_btn_nomal = 2131100392;
    public static final int toolbar_btn_select = 2131100393;
    public static final int toolbar_btn_select_f2f2f2 = 2131100394;
    public static final int toolbar_spilt_line = 2131100395;
    public static final int tooltip_background_dark = 2131100396;
    public static final int tooltip_background_light = 2131100397;
    public static final int translucence = 2131100398;
    /**
     * transparent (2131100399) and transparent1 (2131100400) happen to differ by one, matching the
     * 1 in the second name. That is only a result of their adjacency, and the digit in the name is
     * not the difference.
     */
    public static final int transparent = 2131100399;
    public static final int transparent1 = 2131100400;
    public static final int verification_code_tip_color = 2131100401;
    /**
     * The names ending one, three and two hold 2131100402, 2131100403 and 2131100404 in that
     * order. So video_onlive_ranking_one + 1 equals video_onlive_ranking_three, not _two, and a
     * rank cannot be turned into one of these values by adding an offset.
     */
    public static final int video_onlive_ranking_one = 2131100402;
    public static final int video_onlive_ranking_three = 2131100403;
    public static final int video_onlive_ranking_two = 2131100404;
    public static final int view_courseware_type_purple_color = 2131100405;
    /**
     * white is 2131100406, the base plus 758. It is not the same int as color_white or _FFFFFF.
     */
    public static final int white = 2131100406;
    public static final int year_header_dash_color = 2131100407;
    public static final int year_header_lunar_text_color = 2131100408;
    public static final int year_header_text_color = 2131100409;
    /**
     * yellow holds the highest value, 2131100410 (hex 0x7F0602FA), which is 762 above BGC, giving
     * 763 fields. That leaves 2147483647 − 2131100410 = 16383237 below Integer.MAX_VALUE.
     * Subtracting two of these values cannot overflow, since the result always lies between −762
     * and 762. Adding two does overflow: BGC + BGC = 4262199296 wraps to −32768000.
     */
    public static final int yellow = 2131100410;
}
