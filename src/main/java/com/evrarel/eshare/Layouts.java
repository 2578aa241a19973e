/*
 * Maps twenty layout names to the int constants 2130903040 through 2130903059. They are declared
 * in alphabetical order, each value one above the line before. There are no methods, and the
 * values are inlined into callers at compile time. eshare_main_content here (2130903052) differs
 * from the Ids constant of the same name (2131034166).
 */
package com.evrarel.eshare;

public final class Layouts {
    public static final int custom_dialog_holo = 2130903040;
    public static final int domarket = 2130903041;
    public static final int domarket_list = 2130903042;
    public static final int domarket_list_item = 2130903043;
    public static final int domo_footer = 2130903044;
    public static final int domo_help = 2130903045;
    public static final int domo_help_item = 2130903046;
    public static final int domo_menu = 2130903047;
    public static final int domo_menu_item = 2130903048;
    public static final int domo_setting = 2130903049;
    public static final int eshare_folder_tree = 2130903050;
    public static final int eshare_main = 2130903051;
    public static final int eshare_main_content = 2130903052;
    public static final int eshare_nbar = 2130903053;
    public static final int eshare_tree = 2130903054;
    public static final int eshare_tree_list_item = 2130903055;
    public static final int popup_menu_item_layout = 2130903056;
    public static final int progress_dialog_horizontal = 2130903057;
    public static final int progress_dialog_spinner = 2130903058;
    public static final int push_dialog = 2130903059;
}
