/*
 * Holds an int id for each named string resource, in the form Android resource lookups such as
 * getString(int) take. Nothing here runs: there are no methods and no mutable state, and the class
 * can be neither instantiated nor subclassed, so code can only read the constants. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed
 * number here therefore reaches a caller only after that caller is recompiled.
 */
package com.google.android.material;

/**
 * Declared final and holding only static members, so it serves purely as a namespace for the
 * constants below.
 */
public final class R$string {
    /**
     * Every value in this class shares the upper half 0x7f0f and differs only in its low 16 bits,
     * and no two fields share a value, so each name maps to one distinct id.
     */
    public static final int search_menu_title = 0x7f0f0256;
    public static final int material_slider_range_end = 0x7f0f0185;
    public static final int appbar_scrolling_view_behavior = 0x7f0f00a2;
    public static final int error_icon_content_description = 0x7f0f00f1;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f01af;
    public static final int exposed_dropdown_menu_content_description = 0x7f0f0121;
    public static final int fab_transformation_scrim_behavior = 0x7f0f0122;
    public static final int clear_text_end_icon_content_description = 0x7f0f00c0;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0f019e;
    /**
     * Declaration order does not follow numeric order: this field is 0x7f0f0270, the largest here,
     * while the line above holds 0x7f0f019e, so nothing should rely on where a field sits in the
     * file.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f0270;
    public static final int character_counter_content_description = 0x7f0f00b9;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0f01a6;
    public static final int path_password_eye_mask_strike_through = 0x7f0f01c9;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0142;
    /**
     * With mtrl_exceed_max_badge_number_content_description at 0x7f0f018f, ids one apart can be
     * declared far apart, and gaps elsewhere, such as 0x7f0f001b followed by 0x7f0f00a2, mean the
     * values cannot be walked as a range.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f0190;
    /**
     * The abc_ names fill the unbroken block 0x7f0f0001 through 0x7f0f001b in alphabetical order;
     * for example abc_action_bar_home_description is 0x7f0f0001 and abc_action_bar_up_description
     * is 0x7f0f0002.
     */
    public static final int abc_action_mode_done = 0x7f0f0004;
    public static final int mtrl_picker_invalid_range = 0x7f0f019d;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0011;
    public static final int abc_prepend_shortcut_label = 0x7f0f0012;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f018e;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f018f;
    public static final int material_slider_range_start = 0x7f0f0186;
    public static final int password_toggle_content_description = 0x7f0f01c7;
    public static final int abc_searchview_description_clear = 0x7f0f0014;
    public static final int character_counter_overflowed_content_description = 0x7f0f00ba;
    public static final int abc_toolbar_collapse_description = 0x7f0f001b;
    public static final int abc_action_bar_home_description = 0x7f0f0001;
    public static final int abc_capital_off = 0x7f0f0007;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0f01ab;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f01ac;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0f01aa;
    public static final int chip_text = 0x7f0f00be;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000a;
    public static final int mtrl_picker_date_header_selected = 0x7f0f0196;
    public static final int mtrl_picker_date_header_title = 0x7f0f0197;
    public static final int mtrl_picker_out_of_range = 0x7f0f019f;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000b;
    public static final int mtrl_picker_invalid_format_use = 0x7f0f019c;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f01a7;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f01a8;
    public static final int mtrl_picker_range_header_unselected = 0x7f0f01a4;
    public static final int path_password_eye = 0x7f0f01c8;
    public static final int icon_content_description = 0x7f0f0157;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f000f;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f01ad;
    public static final int path_password_strike_through = 0x7f0f01cb;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0199;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f01ae;
    public static final int item_view_role_description = 0x7f0f015f;
    public static final int mtrl_picker_invalid_format = 0x7f0f019a;
    public static final int mtrl_picker_invalid_format_example = 0x7f0f019b;
    public static final int abc_action_bar_up_description = 0x7f0f0002;
    public static final int abc_action_menu_overflow_description = 0x7f0f0003;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0f01a9;
    public static final int abc_capital_on = 0x7f0f0008;
    /**
     * The mtrl_picker_ names likewise form an unbroken run from 0x7f0f0191 to 0x7f0f01af in name
     * order, so mtrl_picker_cancel at 0x7f0f0194 sits directly below this 0x7f0f0195.
     */
    public static final int mtrl_picker_confirm = 0x7f0f0195;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000c;
    public static final int bottom_sheet_behavior = 0x7f0f00b0;
    public static final int fab_transformation_sheet_behavior = 0x7f0f0123;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0019;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f01a1;
    public static final int abc_searchview_description_search = 0x7f0f0016;
    public static final int mtrl_picker_cancel = 0x7f0f0194;
    public static final int abc_searchview_description_voice = 0x7f0f0018;
    public static final int mtrl_picker_save = 0x7f0f01a5;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0010;
    public static final int mtrl_picker_range_header_title = 0x7f0f01a3;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
    public static final int abc_search_hint = 0x7f0f0013;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000d;
    public static final int character_counter_pattern = 0x7f0f00bb;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0009;
    public static final int abc_searchview_description_submit = 0x7f0f0017;
    public static final int abc_searchview_description_query = 0x7f0f0015;
    public static final int mtrl_picker_date_header_unselected = 0x7f0f0198;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f01a0;
    public static final int path_password_eye_mask_visible = 0x7f0f01ca;
    public static final int mtrl_picker_a11y_next_month = 0x7f0f0191;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0f0192;
    public static final int mtrl_picker_announce_current_selection = 0x7f0f0193;
    public static final int mtrl_badge_numberless_content_description = 0x7f0f018d;
    /**
     * Within that run, related fields are placed by name rather than by meaning:
     * range_header_only_end_selected is 0x7f0f01a0, range_header_only_start_selected 0x7f0f01a1
     * and this one 0x7f0f01a2.
     */
    public static final int mtrl_picker_range_header_selected = 0x7f0f01a2;

    /**
     * The only constructor is private and the class is final, so no instance can be created from
     * outside this class.
     */
    private R$string() {
    }
}
