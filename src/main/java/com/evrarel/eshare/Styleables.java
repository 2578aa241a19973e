/*
 * Pairs five int arrays with index constants that point into them. Each name of the form
 * Group_attr is a position in the array named Group: for example,
 * CustomDialog_dialogRightButtonTextColor is 13, and CustomDialog[13] is 2130771985. The array
 * values run without gaps from 2130771968 in DragLayer to 2130772014 at the end of ViewPagerTabs,
 * so no two groups share a value. Reordering or inserting an array element shifts every later
 * position, so the index constants must be renumbered along with it.
 */
package com.evrarel.eshare;

public final class Styleables {
    /**
     * DragLayer and FlowView each have two elements, so their index constants are only 0 and 1;
     * DragLayer_srcColor picks 2130771968.
     */
    public static final int DragLayer_srcColor = 0;
    public static final int DragLayer_snagColor = 1;
    public static final int FlowView_pagerMarginWidth = 0;
    public static final int FlowView_pagerMarginColor = 1;
    /**
     * CustomDialog indices run from 0 to 13, matching the fourteen values in CustomDialog. Index
     * 0, dialogFullBackground, pairs with 2130771972.
     */
    public static final int CustomDialog_dialogFullBackground = 0;
    public static final int CustomDialog_dialogTitleTextColor = 1;
    public static final int CustomDialog_dialogTitleShadowColor = 2;
    public static final int CustomDialog_dialogTitleDivider = 3;
    public static final int CustomDialog_dialogMessageTextColor = 4;
    public static final int CustomDialog_dialogBottomDivider = 5;
    public static final int CustomDialog_dialogButtonDivider = 6;
    public static final int CustomDialog_dialogSingleButtonBackground = 7;
    public static final int CustomDialog_dialogLeftButtonBackground = 8;
    public static final int CustomDialog_dialogMiddleButtonBackground = 9;
    public static final int CustomDialog_dialogRightButtonBackground = 10;
    public static final int CustomDialog_dialogLeftButtonTextColor = 11;
    public static final int CustomDialog_dialogMiddleButtonTextColor = 12;
    public static final int CustomDialog_dialogRightButtonTextColor = 13;
    /**
     * DragSortListView needs indices 0 to 16 for its seventeen values. use_default_controller, at
     * 16, pairs with 2130772002, the last element of the array.
     */
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_click_remove_id = 15;
    public static final int DragSortListView_use_default_controller = 16;
    /**
     * ViewPagerTabs indices 0 to 11 cover its twelve values. outsideOffset, at 11, pairs with
     * 2130772014.
     */
    public static final int ViewPagerTabs_backgroundColor = 0;
    public static final int ViewPagerTabs_backgroundColorPressed = 1;
    public static final int ViewPagerTabs_textColor = 2;
    public static final int ViewPagerTabs_textColorCenter = 3;
    public static final int ViewPagerTabs_lineColorCenter = 4;
    public static final int ViewPagerTabs_lineHeight = 5;
    public static final int ViewPagerTabs_tabPaddingLeft = 6;
    public static final int ViewPagerTabs_tabPaddingTop = 7;
    public static final int ViewPagerTabs_tabPaddingRight = 8;
    public static final int ViewPagerTabs_tabPaddingBottom = 9;
    public static final int ViewPagerTabs_textSize = 10;
    public static final int ViewPagerTabs_outsideOffset = 11;
    /**
     * Unlike the int fields, these arrays are not compile-time constants. Callers read them
     * through the field at run time, which initializes this class on first use, while an index
     * constant is copied into the caller.
     */
    public static final int[] DragLayer = {2130771968, 2130771969};
    public static final int[] FlowView = {2130771970, 2130771971};
    public static final int[] CustomDialog = {2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
            2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
    public static final int[] DragSortListView = {2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
            2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999,
            2130772000, 2130772001, 2130772002};
    public static final int[] ViewPagerTabs = {2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008,
            2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
}
