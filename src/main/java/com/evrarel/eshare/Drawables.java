/*
 * Maps drawable names to fixed int values, one public static final int per name, with no methods
 * and no state beyond these constants. Callers refer to an image or background by its constant
 * name. Each field is a compile-time constant, so its number is copied into every class that uses
 * it, and a changed value only takes effect once those classes are recompiled. Values run from
 * 2130837504 (a0) up to 2130837629. Declaration order is not numeric order, so nothing may rely on
 * where a field sits in this list.
 */
package com.evrarel.eshare;

public final class Drawables {
    public static final int a0 = 2130837504;
    public static final int back_down = 2130837505;
    /**
     * background_holo_dark and the other holo_dark colour names near it jump to values above
     * 2130837609. Their numbers are out of step with their alphabetical neighbours:
     * background_holo_dark is 2130837613, while block_title_gray_bottom two lines below is
     * 2130837506.
     */
    public static final int background_holo_dark = 2130837613;
    public static final int black = 2130837610;
    public static final int block_title_gray_bottom = 2130837506;
    public static final int block_title_gray_top = 2130837507;
    public static final int bright_foreground_disabled_holo_dark = 2130837615;
    public static final int bright_foreground_holo_dark = 2130837614;
    public static final int con_down = 2130837508;
    /**
     * The dialog button entries come in left, middle, right and single sets, each with holo_dark
     * and holo_light forms and pressed variants, and take 2130837509 through 2130837525.
     * dialog_btn_right_pressed_holo_dark2 sits at 2130837520, between the dark and light pressed
     * right buttons.
     */
    public static final int dialog_btn_left_holo_dark = 2130837509;
    public static final int dialog_btn_left_holo_light = 2130837510;
    public static final int dialog_btn_left_pressed_holo_dark = 2130837511;
    public static final int dialog_btn_left_pressed_holo_light = 2130837512;
    public static final int dialog_btn_middle_holo_dark = 2130837513;
    public static final int dialog_btn_middle_holo_light = 2130837514;
    public static final int dialog_btn_middle_pressed_holo_dark = 2130837515;
    public static final int dialog_btn_middle_pressed_holo_light = 2130837516;
    public static final int dialog_btn_right_holo_dark = 2130837517;
    public static final int dialog_btn_right_holo_light = 2130837518;
    public static final int dialog_btn_right_pressed_holo_dark = 2130837519;
    public static final int dialog_btn_right_pressed_holo_dark2 = 2130837520;
    public static final int dialog_btn_right_pressed_holo_light = 2130837521;
    public static final int dialog_btn_single_holo_dark = 2130837522;
    public static final int dialog_btn_single_holo_light = 2130837523;
    public static final int dialog_btn_single_pressed_holo_dark = 2130837524;
    public static final int dialog_btn_single_pressed_holo_light = 2130837525;
    /**
     * The two button dividers are numbered light before dark, 2130837616 then 2130837617, the
     * reverse of their declaration order.
     */
    public static final int dialog_button_divider_dark = 2130837617;
    public static final int dialog_button_divider_light = 2130837616;
    public static final int dialog_full_holo_dark = 2130837526;
    public static final int dialog_full_holo_light = 2130837527;
    public static final int domarket_list_item_double_bg = 2130837528;
    public static final int domarket_list_item_single_bg = 2130837529;
    public static final int domarket_noimage = 2130837530;
    public static final int domo_back = 2130837531;
    public static final int domo_button_bg = 2130837532;
    /**
     * domo_checkbox here (2130837533) is unrelated to Styles.domo_checkbox (2131296256). The same
     * name in two of these classes does not mean the same number.
     */
    public static final int domo_checkbox = 2130837533;
    public static final int domo_checkbox_bg = 2130837534;
    public static final int domo_checkbox_press = 2130837535;
    public static final int domo_exit = 2130837536;
    public static final int domo_goup = 2130837537;
    /**
     * Drawables.domo_help is 2130837538, Strings.domo_help is 2131230726 and Layouts.domo_help is
     * 2130903045. A constant must be taken from the class that matches how the caller uses it.
     */
    public static final int domo_help = 2130837538;
    public static final int domo_help_item_bg = 2130837539;
    public static final int domo_hline = 2130837540;
    public static final int domo_hline_t = 2130837541;
    public static final int domo_listview_divider_horizontal = 2130837542;
    public static final int domo_logo = 2130837543;
    public static final int domo_logo_down = 2130837544;
    public static final int domo_market = 2130837545;
    public static final int domo_menu_item_bg = 2130837546;
    public static final int domo_menu_shadow = 2130837547;
    public static final int domo_more = 2130837548;
    public static final int domo_rate = 2130837549;
    public static final int domo_search = 2130837550;
    public static final int domo_seekbar_bg = 2130837551;
    public static final int domo_seekbar_thumb = 2130837552;
    public static final int domo_setting = 2130837553;
    public static final int domo_share = 2130837554;
    public static final int domo_switch_bg = 2130837555;
    public static final int domo_switch_slide = 2130837556;
    public static final int domo_tabs_bg = 2130837557;
    public static final int domo_tabs_item_bg = 2130837558;
    public static final int domo_tabs_toolbar_bg = 2130837559;
    public static final int domo_titlebar_bg = 2130837560;
    public static final int domo_toolbar_bg = 2130837561;
    public static final int domo_user_center = 2130837562;
    public static final int domo_vline = 2130837563;
    /**
     * The normal and press entries for domarket list items are declared after domo_vline but hold
     * the top values 2130837626 to 2130837629. Single (2130837626, 2130837627) comes before double
     * (2130837628, 2130837629).
     */
    public static final int domarket_list_item_double_normal = 2130837628;
    public static final int domarket_list_item_double_press = 2130837629;
    public static final int domarket_list_item_single_normal = 2130837626;
    public static final int domarket_list_item_single_press = 2130837627;
    public static final int edittext_holo_light = 2130837564;
    public static final int eshare_down = 2130837565;
    public static final int eshare_start = 2130837566;
    public static final int eshare_stop = 2130837567;
    public static final int folder_down = 2130837568;
    public static final int goup = 2130837569;
    public static final int grouplist_title_arrow_down = 2130837570;
    public static final int help_button_bg = 2130837571;
    public static final int help_disable = 2130837572;
    public static final int help_enable = 2130837573;
    public static final int hook_down = 2130837574;
    public static final int icon = 2130837575;
    public static final int list_background = 2130837625;
    public static final int list_divider_holo_light = 2130837576;
    public static final int login_down = 2130837577;
    public static final int ltgray = 2130837619;
    public static final int ltyellow = 2130837620;
    public static final int menu_box_pressed = 2130837622;
    public static final int pc = 2130837578;
    public static final int phone = 2130837579;
    public static final int popup_bg = 2130837621;
    public static final int popup_menu_item_bg = 2130837580;
    public static final int push_dialog_button = 2130837581;
    public static final int push_dialog_button_bg = 2130837582;
    public static final int push_dialog_button_down = 2130837583;
    public static final int push_dialog_footer_bg = 2130837584;
    public static final int push_dialog_mid_bg = 2130837585;
    public static final int push_dialog_title_bg = 2130837586;
    public static final int push_menu_box_pressed = 2130837618;
    public static final int radio_left_off = 2130837587;
    public static final int radio_left_on = 2130837588;
    public static final int radio_middle_off = 2130837589;
    public static final int radio_middle_on = 2130837590;
    public static final int radio_right_off = 2130837591;
    public static final int radio_right_on = 2130837592;
    /**
     * radiobutton_left, radiobutton_middle and radiobutton_right have namesakes in Styles
     * (2131296269 to 2131296271), but here they hold their own values, 2130837593 to 2130837595.
     */
    public static final int radiobutton_left = 2130837593;
    public static final int radiobutton_middle = 2130837594;
    public static final int radiobutton_right = 2130837595;
    public static final int radiobutton_text_color = 2130837596;
    /**
     * red, transparent and white are at 2130837611, 2130837612 and 2130837609, with black at
     * 2130837610. Grouping by name does not group by number.
     */
    public static final int red = 2130837611;
    public static final int seek_thumb_normal = 2130837597;
    public static final int seek_thumb_pressed = 2130837598;
    public static final int seek_thumb_selected = 2130837599;
    public static final int signal = 2130837600;
    public static final int signal_off = 2130837601;
    public static final int stop = 2130837602;
    public static final int textfield_default_holo_light = 2130837603;
    public static final int textfield_disabled_focused_holo_light = 2130837604;
    public static final int textfield_disabled_holo_light = 2130837605;
    public static final int textfield_focused_holo_light = 2130837606;
    public static final int transparent = 2130837612;
    public static final int transparent_background = 2130837624;
    public static final int white = 2130837609;
    public static final int widget_edit_block_bg_normal = 2130837623;
    /**
     * wifi is 2130837607 here but 2131230744 in Strings. Both are plain int, so passing one where
     * the other is expected compiles without error and names a different entry.
     */
    public static final int wifi = 2130837607;
    public static final int wifi_down = 2130837608;
}
