/*
 * Maps fifty style names to the int constants 2131296256 to 2131296305, and the class holds only
 * these constants, each inlined into callers at compile time. The first three are out of order by
 * value: domo_checkbox, declared third, holds the lowest value, 2131296256, ahead of Widget_Button
 * (2131296257) and Widget_Holo_Button_light (2131296258). From list_menu_animations_popdown on,
 * values rise by one per line.
 */
package com.evrarel.eshare;

public final class Styles {
    public static final int Widget_Button = 2131296257;
    public static final int Widget_Holo_Button_light = 2131296258;
    /**
     * Styles.domo_checkbox (2131296256) is a different number from Drawables.domo_checkbox
     * (2130837533), though the names match.
     */
    public static final int domo_checkbox = 2131296256;
    public static final int list_menu_animations_popdown = 2131296259;
    public static final int list_menu_animations_popup = 2131296260;
    public static final int custom_dialog_holo_light = 2131296261;
    public static final int custom_dialog_holo_dark = 2131296262;
    public static final int popup_menu_text = 2131296263;
    public static final int StatusBar = 2131296264;
    public static final int StatusBar_EventContent = 2131296265;
    public static final int StatusBar_EventContent_Title = 2131296266;
    public static final int help_button = 2131296267;
    public static final int radiobutton = 2131296268;
    /**
     * radiobutton_left, radiobutton_middle and radiobutton_right (2131296269 to 2131296271) follow
     * radiobutton at 2131296268. Their namesakes in Drawables hold other values.
     */
    public static final int radiobutton_left = 2131296269;
    public static final int radiobutton_middle = 2131296270;
    public static final int radiobutton_right = 2131296271;
    public static final int tree_title = 2131296272;
    public static final int domo_progressbar = 2131296273;
    public static final int domo_seekbar = 2131296274;
    public static final int domo_main_tab_bottom = 2131296275;
    public static final int domo_v_line = 2131296276;
    public static final int domo_h_line = 2131296277;
    public static final int domo_menu_text = 2131296278;
    public static final int domo_toolbar_sup_text = 2131296279;
    public static final int domo_toolbar = 2131296280;
    public static final int domo_toolbar_bar = 2131296281;
    public static final int domo_toolbar_button = 2131296282;
    public static final int domo_titlebar = 2131296283;
    public static final int domo_titlebar_bar = 2131296284;
    public static final int domo_titlebar_title = 2131296285;
    public static final int domo_titlebar_button = 2131296286;
    public static final int domo_titlebar_text = 2131296287;
    public static final int domo_titlebar_edittext = 2131296288;
    public static final int domo_titlebar_logo = 2131296289;
    public static final int domo_listview = 2131296290;
    public static final int domo_listview_item = 2131296291;
    public static final int domo_listview_item_icon = 2131296292;
    public static final int domo_listview_item_title = 2131296293;
    /**
     * The domo_menu_animations entries run from 2131296294 to 2131296304: a base entry, then five
     * popdown forms, then five popup forms.
     */
    public static final int domo_menu_animations = 2131296294;
    public static final int domo_menu_animations_popdown = 2131296295;
    public static final int domo_menu_animations_popdown_center = 2131296296;
    public static final int domo_menu_animations_popdown_left = 2131296297;
    public static final int domo_menu_animations_popdown_right = 2131296298;
    public static final int domo_menu_animations_popdown_reflect = 2131296299;
    public static final int domo_menu_animations_popup = 2131296300;
    public static final int domo_menu_animations_popup_center = 2131296301;
    public static final int domo_menu_animations_popup_left = 2131296302;
    public static final int domo_menu_animations_popup_right = 2131296303;
    public static final int domo_menu_animations_popup_reflect = 2131296304;
    /**
     * domo_setting_theme, at 2131296305, is the highest value. Layouts.domo_setting and
     * Strings.domo_setting are separate numbers.
     */
    public static final int domo_setting_theme = 2131296305;
}
