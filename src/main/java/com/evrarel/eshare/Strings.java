/*
 * Maps 66 text names to int constants, not to the text itself; every field is an int, including
 * WIFI_STATE_CHANGED. The values fill 2131230720 to 2131230785 with no gaps. Fields are sorted by
 * name, uppercase first, rather than by value, so domo_share_by, the lowest at 2131230720, appears
 * mid-list. As compile-time constants, they are inlined into callers.
 */
package com.evrarel.eshare;

public final class Strings {
    /**
     * WIFI_STATE_CHANGED (2131230723) is next to wifi_state (2131230724) in value, though the name
     * sort puts them at opposite ends of the list.
     */
    public static final int WIFI_STATE_CHANGED = 2131230723;
    public static final int app_name = 2131230721;
    public static final int check = 2131230754;
    public static final int cons = 2131230760;
    public static final int dir = 2131230756;
    public static final int dir_howto = 2131230758;
    public static final int domo_cancel = 2131230734;
    public static final int domo_center = 2131230729;
    public static final int domo_exit_tip = 2131230733;
    public static final int domo_help = 2131230726;
    public static final int domo_ok = 2131230736;
    public static final int domo_rate = 2131230727;
    public static final int domo_search_input_tip = 2131230730;
    public static final int domo_setting = 2131230725;
    public static final int domo_share = 2131230728;
    public static final int domo_share_by = 2131230720;
    public static final int domo_share_message = 2131230731;
    public static final int domo_share_message_title = 2131230732;
    public static final int domo_update_content = 2131230738;
    public static final int domo_update_title = 2131230737;
    public static final int domo_yes = 2131230735;
    public static final int empty = 2131230767;
    public static final int guest = 2131230748;
    public static final int hint = 2131230759;
    public static final int howto = 2131230751;
    public static final int howtoopen = 2131230762;
    public static final int howtostart = 2131230761;
    public static final int ing = 2131230747;
    public static final int loading_text = 2131230783;
    /**
     * The log_ names are numbered in a different order from their sort. log_request is 2131230768,
     * log_login_ok 2131230769 and log_login_fail 2131230770, then open, move, create, download,
     * upload, delete, rename, quit and new follow up to 2131230779.
     */
    public static final int log_create = 2131230773;
    public static final int log_delete = 2131230776;
    public static final int log_download = 2131230774;
    public static final int log_login_fail = 2131230770;
    public static final int log_login_ok = 2131230769;
    public static final int log_move = 2131230772;
    public static final int log_new = 2131230779;
    public static final int log_open = 2131230771;
    public static final int log_quit = 2131230778;
    public static final int log_rename = 2131230777;
    public static final int log_request = 2131230768;
    public static final int log_upload = 2131230775;
    /**
     * network_disconnect_msg (2131230784) is numbered just before network_disconnect_title
     * (2131230785), the highest value here.
     */
    public static final int network_disconnect_msg = 2131230784;
    public static final int network_disconnect_title = 2131230785;
    public static final int no_items = 2131230781;
    public static final int noauth = 2131230766;
    public static final int nowifi = 2131230753;
    public static final int off = 2131230746;
    public static final int on = 2131230745;
    public static final int parent_dir = 2131230757;
    public static final int password = 2131230750;
    public static final int push_apps = 2131230722;
    public static final int random = 2131230765;
    public static final int sdcard = 2131230755;
    public static final int setting = 2131230782;
    public static final int share_auth = 2131230740;
    public static final int share_folder = 2131230739;
    public static final int share_log = 2131230743;
    public static final int share_start = 2131230741;
    public static final int share_stop = 2131230742;
    public static final int share_tip = 2131230752;
    public static final int starting = 2131230764;
    public static final int uandp = 2131230763;
    public static final int user_number = 2131230780;
    public static final int username = 2131230749;
    /**
     * wifi is 2131230744 here and 2130837607 in Drawables. Both are int, so the type system cannot
     * tell a mix-up apart.
     */
    public static final int wifi = 2131230744;
    public static final int wifi_state = 2131230724;
}
