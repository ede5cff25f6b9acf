/*
 * Holds named int constants that identify string resources, one field per name, for other code to
 * look up. The class has no methods and no state beyond these fixed values. Each field is a
 * compile-time constant, so Java copies its value into any class compiled against it rather than
 * reading the field at run time.
 */
package com.google.android.material;

/**
 * Declared final so it cannot be subclassed. It adds no constructor, so the implicit public one
 * yields instances that carry nothing, and all use goes through the static fields.
 */
public final class R$string {
  /**
   * Because callers receive these values copied in at compile time, a changed value here reaches
   * only code recompiled against it. The abc_ names form one unbroken run of 27 values, 0x7f0f0002
   * through 0x7f0f001c.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0002;
  public static final int abc_action_bar_up_description = 0x7f0f0003;
  public static final int abc_action_menu_overflow_description = 0x7f0f0004;
  public static final int abc_action_mode_done = 0x7f0f0005;
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
  public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
  public static final int abc_capital_off = 0x7f0f0008;
  public static final int abc_capital_on = 0x7f0f0009;
  public static final int abc_menu_alt_shortcut_label = 0x7f0f000a;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000b;
  public static final int abc_menu_delete_shortcut_label = 0x7f0f000c;
  public static final int abc_menu_enter_shortcut_label = 0x7f0f000d;
  public static final int abc_menu_function_shortcut_label = 0x7f0f000e;
  public static final int abc_menu_meta_shortcut_label = 0x7f0f000f;
  public static final int abc_menu_shift_shortcut_label = 0x7f0f0010;
  public static final int abc_menu_space_shortcut_label = 0x7f0f0011;
  public static final int abc_menu_sym_shortcut_label = 0x7f0f0012;
  public static final int abc_prepend_shortcut_label = 0x7f0f0013;
  public static final int abc_search_hint = 0x7f0f0014;
  public static final int abc_searchview_description_clear = 0x7f0f0015;
  public static final int abc_searchview_description_query = 0x7f0f0016;
  public static final int abc_searchview_description_search = 0x7f0f0017;
  public static final int abc_searchview_description_submit = 0x7f0f0018;
  public static final int abc_searchview_description_voice = 0x7f0f0019;
  public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
  public static final int abc_toolbar_collapse_description = 0x7f0f001c;
  /**
   * The jump from 0x7f0f001c on the line above to 0x7f0f002b here shows the IDs are not
   * contiguous. Never derive a neighbouring ID by adding to or subtracting from another; refer to
   * each by its name.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0f002b;
  public static final int bottom_sheet_behavior = 0x7f0f0037;
  /**
   * The three character counter names take consecutive values, 0x7f0f0047 to 0x7f0f0049.
   * Throughout this class the values rise in the same order as the names sort alphabetically.
   */
  public static final int character_counter_content_description = 0x7f0f0047;
  public static final int character_counter_overflowed_content_description = 0x7f0f0048;
  public static final int character_counter_pattern = 0x7f0f0049;
  public static final int chip_text = 0x7f0f004e;
  public static final int clear_text_end_icon_content_description = 0x7f0f0050;
  public static final int error_icon_content_description = 0x7f0f0094;
  public static final int exposed_dropdown_menu_content_description = 0x7f0f0096;
  public static final int fab_transformation_scrim_behavior = 0x7f0f0097;
  public static final int fab_transformation_sheet_behavior = 0x7f0f0098;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00b4;
  public static final int icon_content_description = 0x7f0f00be;
  public static final int item_view_role_description = 0x7f0f00c8;
  /**
   * End is declared before start because values follow alphabetical name order rather than reading
   * order: end is 0x7f0f0106 and start is 0x7f0f0107.
   */
  public static final int material_slider_range_end = 0x7f0f0106;
  public static final int material_slider_range_start = 0x7f0f0107;
  public static final int mtrl_badge_numberless_content_description = 0x7f0f0111;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0f0112;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f0113;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f0114;
  /**
   * The picker names run without gaps from 0x7f0f0115 through 0x7f0f0133, 31 entries. Their order
   * is alphabetical, so related labels such as the toggle strings are not grouped by screen.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f0f0115;
  public static final int mtrl_picker_a11y_prev_month = 0x7f0f0116;
  public static final int mtrl_picker_announce_current_selection = 0x7f0f0117;
  public static final int mtrl_picker_cancel = 0x7f0f0118;
  public static final int mtrl_picker_confirm = 0x7f0f0119;
  public static final int mtrl_picker_date_header_selected = 0x7f0f011a;
  public static final int mtrl_picker_date_header_title = 0x7f0f011b;
  public static final int mtrl_picker_date_header_unselected = 0x7f0f011c;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f011d;
  public static final int mtrl_picker_invalid_format = 0x7f0f011e;
  public static final int mtrl_picker_invalid_format_example = 0x7f0f011f;
  public static final int mtrl_picker_invalid_format_use = 0x7f0f0120;
  public static final int mtrl_picker_invalid_range = 0x7f0f0121;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f0122;
  public static final int mtrl_picker_out_of_range = 0x7f0f0123;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f0124;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0125;
  public static final int mtrl_picker_range_header_selected = 0x7f0f0126;
  public static final int mtrl_picker_range_header_title = 0x7f0f0127;
  public static final int mtrl_picker_range_header_unselected = 0x7f0f0128;
  public static final int mtrl_picker_save = 0x7f0f0129;
  public static final int mtrl_picker_text_input_date_hint = 0x7f0f012a;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f012b;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f012c;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f012d;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f012e;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f012f;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f0130;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f0131;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f0132;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f0133;
  /**
   * This name and the four path_ names after it take five consecutive values, 0x7f0f015d to
   * 0x7f0f0161.
   */
  public static final int password_toggle_content_description = 0x7f0f015d;
  public static final int path_password_eye = 0x7f0f015e;
  public static final int path_password_eye_mask_strike_through = 0x7f0f015f;
  public static final int path_password_eye_mask_visible = 0x7f0f0160;
  public static final int path_password_strike_through = 0x7f0f0161;
  public static final int search_menu_title = 0x7f0f027c;
  /**
   * This is the last and largest value, 0x7f0f029e. Measured from the 0x7f0f0002 of the first
   * field, the span covers far more numbers than the 85 fields declared here, so most values in
   * that range have no name in this class.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0f029e;
}
