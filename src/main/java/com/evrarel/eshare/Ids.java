/*
 * Maps view and widget names to int ids as public static final constants, with no methods or
 * state. Each is a compile-time constant inlined into its callers, so edits here need those
 * callers rebuilt. Values run from 2131034112 (clickRemove) to 2131034209 (push_dialog_button3).
 * That range lies apart from every range used by the other constant classes, so an id from here
 * never equals a drawable, layout, string or style number.
 */
package com.evrarel.eshare;

public final class Ids {
    /**
     * The first eight names are not numbered in declaration order. flingRight is 2131034113 and
     * flingLeft 2131034114, slideRight is 2131034115 and slideLeft 2131034116, then onDown is
     * 2131034117, onMove 2131034118 and onLongPress 2131034119.
     */
    public static final int clickRemove = 2131034112;
    public static final int flingLeft = 2131034114;
    public static final int flingRight = 2131034113;
    public static final int onDown = 2131034117;
    public static final int onLongPress = 2131034119;
    public static final int onMove = 2131034118;
    public static final int slideLeft = 2131034116;
    public static final int slideRight = 2131034115;
    /**
     * From domo_adview (2131034120) on, values rise by exactly one per line down to
     * push_dialog_button3. For example, tabs_layout, nineteen lines later, is 2131034139.
     */
    public static final int domo_adview = 2131034120;
    /**
     * The custom_dialog ids, 2131034121 to 2131034138, name the panels, dividers and the cancel,
     * middle and ok buttons of one dialog group.
     */
    public static final int custom_dialog_panelLayout = 2131034121;
    public static final int custom_dialog_animView = 2131034122;
    public static final int custom_dialog_parentPanel = 2131034123;
    public static final int custom_dialog_topPanel = 2131034124;
    public static final int custom_dialog_icon = 2131034125;
    public static final int custom_dialog_title = 2131034126;
    public static final int custom_dialog_titleDivider = 2131034127;
    public static final int custom_dialog_middlePanel = 2131034128;
    public static final int custom_dialog_scrollView = 2131034129;
    public static final int custom_dialog_message = 2131034130;
    public static final int custom_dialog_list = 2131034131;
    public static final int custom_dialog_bottomPanel = 2131034132;
    public static final int custom_dialog_bottomDivider = 2131034133;
    public static final int custom_dialog_cancel = 2131034134;
    public static final int custom_dialog_mid_divider = 2131034135;
    public static final int custom_dialog_mid_button = 2131034136;
    public static final int custom_dialog_ok_divider = 2131034137;
    public static final int custom_dialog_ok = 2131034138;
    public static final int tabs_layout = 2131034139;
    public static final int tabs = 2131034140;
    public static final int pager = 2131034141;
    public static final int domarket_alert_text = 2131034142;
    public static final int main_title_textview = 2131034143;
    public static final int domo_help_back_button = 2131034144;
    public static final int domo_help_list = 2131034145;
    public static final int help_item_icon = 2131034146;
    public static final int help_item_content = 2131034147;
    public static final int domo_menu_scroller = 2131034148;
    public static final int domo_menu_tracks = 2131034149;
    public static final int domo_menu_item_icon = 2131034150;
    public static final int domo_menu_item_title = 2131034151;
    public static final int folder_address = 2131034152;
    public static final int share_folder_change = 2131034153;
    public static final int folder_list = 2131034154;
    public static final int header_title_bar = 2131034155;
    public static final int main_search_bar = 2131034156;
    public static final int domo_main_search_edittext = 2131034157;
    public static final int domo_main_search_bar_button = 2131034158;
    public static final int domo_main_search_back_button = 2131034159;
    public static final int domo_main_title_bar = 2131034160;
    public static final int domo_main_progressbar = 2131034161;
    public static final int domo_main_search_button_vline = 2131034162;
    public static final int domo_main_search_button = 2131034163;
    public static final int domo_main_market = 2131034164;
    public static final int domo_main_domo_button = 2131034165;
    /**
     * eshare_main_content is 2131034166 here but 2130903052 in Layouts. Both are int, so using the
     * wrong one compiles but refers to a different entry.
     */
    public static final int eshare_main_content = 2131034166;
    public static final int main_bottom_menu = 2131034167;
    public static final int main_wifi_button_menu = 2131034168;
    public static final int main_wifi_status = 2131034169;
    public static final int main_share_button_menu = 2131034170;
    public static final int eshare_area_help = 2131034171;
    public static final int eshare_tip = 2131034172;
    public static final int eshare_help_button = 2131034173;
    public static final int home_scrollview = 2131034174;
    public static final int eshare_area_folder = 2131034175;
    public static final int share_folder_radio = 2131034176;
    public static final int radio_sdcard = 2131034177;
    public static final int radio_folder = 2131034178;
    public static final int eshare_area_auth = 2131034179;
    public static final int share_auth_switcher = 2131034180;
    public static final int share_auth_form = 2131034181;
    /**
     * The username and password edit field ids are adjacent, 2131034182 and 2131034183, and
     * eshare_random_button follows at 2131034184.
     */
    public static final int eshare_username_edittext = 2131034182;
    public static final int eshare_password_edittext = 2131034183;
    public static final int eshare_random_button = 2131034184;
    public static final int eshare_area_status = 2131034185;
    public static final int eshare_signal = 2131034186;
    public static final int eshare_area_log = 2131034187;
    public static final int eshare_cons_number = 2131034188;
    public static final int eshare_log_edittext = 2131034189;
    /**
     * title (2131034190) and text (2131034191) are generic names with no counterpart in the other
     * constant classes shown.
     */
    public static final int title = 2131034190;
    public static final int text = 2131034191;
    public static final int tree_list = 2131034192;
    public static final int tree_goup = 2131034193;
    public static final int tree_name = 2131034194;
    public static final int tree_check = 2131034195;
    public static final int message = 2131034196;
    public static final int progress = 2131034197;
    public static final int progress_percent = 2131034198;
    public static final int progress_number = 2131034199;
    public static final int body = 2131034200;
    public static final int push_dialog_title = 2131034201;
    public static final int push_dialog_top_content = 2131034202;
    public static final int push_dialog_content_icon = 2131034203;
    public static final int push_dialog_content_maintitle = 2131034204;
    public static final int push_dialog_content_subtitle = 2131034205;
    public static final int push_dialog_content_msg = 2131034206;
    /**
     * The three push_dialog buttons take 2131034207 to 2131034209; push_dialog_button3 holds the
     * highest value in the class.
     */
    public static final int push_dialog_button1 = 2131034207;
    public static final int push_dialog_button2 = 2131034208;
    public static final int push_dialog_button3 = 2131034209;
}
