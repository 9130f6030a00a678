/*
 * Holds fixed integer identifiers for the module's mipmap image resources, so code can refer to
 * each icon or background by a named constant instead of a raw number. The class has no methods
 * and no mutable state; every member is a public static final int.
 */
package com.module.jibumain;

/**
 * Each field is a static final int with a constant initializer, so Java copies its value into any
 * class that reads it. Changing a number here does not reach already-built callers until they are
 * recompiled.
 */
public final class R$mipmap {
    public static final int base_top_gold_icon = 2131558408;
    public static final int base_top_red_icon = 2131558409;
    public static final int base_top_withdraw_icon = 2131558410;
    public static final int battery_bg = 2131558411;
    public static final int battery_text_bg = 2131558412;
    /**
     * The values are not contiguous: battery_text_bg is 2131558412 and bg_long is 2131558414,
     * skipping 2131558413. An ID therefore cannot be found by adding an offset to a neighbouring
     * field.
     */
    public static final int bg_long = 2131558414;
    public static final int bonus_top_bg = 2131558416;
    public static final int btn_get_bg = 2131558418;
    /**
     * card1_icon to card3_icon happen to be consecutive (2131558420 to 2131558422). Because of the
     * gaps elsewhere, select each one by name rather than by adding an index to card1_icon.
     */
    public static final int card1_icon = 2131558420;
    public static final int card2_icon = 2131558421;
    public static final int card3_icon = 2131558422;
    public static final int cash_bank_bg = 2131558423;
    public static final int cash_bg = 2131558424;
    public static final int csj_logo = 2131558430;
    public static final int dialog_close_icon = 2131558431;
    public static final int double_btn_bg = 2131558432;
    public static final int float_icon = 2131558440;
    public static final int get_btn_bg = 2131558442;
    public static final int go_icon = 2131558443;
    public static final int gold_icon = 2131558444;
    public static final int ic_adlogo_fe = 2131558476;
    public static final int ic_back_black = 2131558477;
    public static final int ic_back_white = 2131558478;
    public static final int ic_launcher = 2131558479;
    /**
     * This checked/unchecked pair gives a check box two images, so callers choose one of the two
     * fields from the box's current state.
     */
    public static final int ic_square_circle_check_box_checked = 2131558482;
    public static final int ic_square_circle_check_box_unchecked = 2131558483;
    public static final int ic_upgrade_dialog_top = 2131558484;
    public static final int icon_ainm_gold = 2131558486;
    public static final int icon_anim_cash = 2131558487;
    public static final int icon_cash = 2131558495;
    public static final int icon_cash_receive = 2131558496;
    public static final int icon_gold = 2131558500;
    public static final int icon_gold_receive = 2131558501;
    public static final int icon_qq = 2131558511;
    public static final int icon_small_gold = 2131558522;
    public static final int img_gold_bag = 2131558529;
    public static final int jibu_bg = 2131558553;
    public static final int jibu_text_bg = 2131558554;
    public static final int jinzhu_icon = 2131558555;
    public static final int limit_packet = 2131558570;
    public static final int limit_packet_title = 2131558571;
    public static final int main_banner_bg = 2131558581;
    public static final int main_envelop_pop_icon = 2131558582;
    public static final int play_result_icon = 2131558627;
    public static final int poster_bg = 2131558628;
    public static final int quick_click_icon = 2131558630;
    public static final int random_packet = 2131558633;
    public static final int random_packet_title = 2131558634;
    /**
     * The can/extracted pair likewise gives a red-packet item one image per state.
     */
    public static final int red_packet_item_icon_can = 2131558642;
    public static final int red_packet_item_icon_extracted = 2131558643;
    public static final int red_packet_result_bg = 2131558644;
    public static final int red_packet_result_tag = 2131558645;
    public static final int sign_tip_bg = 2131558650;
    public static final int small_evenlop_icon = 2131558651;
    public static final int suprise_packet = 2131558653;
    public static final int suprise_packet_title = 2131558654;
    public static final int tip_right_bg = 2131558669;
    public static final int top_title_bg = 2131558670;
    public static final int up_red_icon = 2131558671;
    public static final int wechat_icon = 2131558677;
    /**
     * Fields are listed in name order, and in this file their values rise with that order. This
     * last entry holds the highest value.
     */
    public static final int xiaoshou_icon = 2131558679;
}
