/*
 * Holds named int constants for drawable resources, which code passes to resource lookups in place
 * of file names or paths; the class has no state and no behavior beyond these values. Each field
 * is a compile-time constant, so Java copies its value into any class that reads it when that
 * class is compiled. A caller compiled against one set of values keeps using those values even if
 * this class later changes. Values rise strictly from the first field to the last, with gaps where
 * numbers are skipped, so no two fields share a value.
 */
package com.google.android.material;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; its members are reached only through static access such as
 * R$drawable.abc_btn_check_material.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, and each field after it in this run adds exactly one,
   * through abc_vector_test at 2131230888.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230803;
  
  public static final int abc_action_bar_item_background_material = 2131230804;
  
  public static final int abc_btn_borderless_material = 2131230805;
  
  public static final int abc_btn_check_material = 2131230806;
  
  /**
   * The _anim variant has its own id, one above the plain abc_btn_check_material, so referring to
   * one never picks the other; a caller must name the variant it wants.
   */
  public static final int abc_btn_check_material_anim = 2131230807;
  
  /**
   * Suffixed pairs such as _000 and _015 are separate constants with consecutive values; nothing
   * here relates them beyond being adjacent, so treating one as an offset of the other would
   * depend on the current numbering.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230808;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230809;
  
  public static final int abc_btn_colored_material = 2131230810;
  
  public static final int abc_btn_default_mtrl_shape = 2131230811;
  
  public static final int abc_btn_radio_material = 2131230812;
  
  public static final int abc_btn_radio_material_anim = 2131230813;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230814;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230815;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230816;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230817;
  
  public static final int abc_cab_background_internal_bg = 2131230818;
  
  public static final int abc_cab_background_top_material = 2131230819;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230820;
  
  public static final int abc_control_background_material = 2131230821;
  
  public static final int abc_dialog_material_background = 2131230822;
  
  public static final int abc_edit_text_material = 2131230823;
  
  public static final int abc_ic_ab_back_material = 2131230824;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230825;
  
  public static final int abc_ic_clear_material = 2131230826;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230827;
  
  public static final int abc_ic_go_search_api_material = 2131230828;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230829;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230830;
  
  public static final int abc_ic_menu_overflow_material = 2131230831;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230832;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230833;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230834;
  
  public static final int abc_ic_search_api_material = 2131230835;
  
  public static final int abc_ic_star_black_16dp = 2131230836;
  
  public static final int abc_ic_star_black_36dp = 2131230837;
  
  public static final int abc_ic_star_black_48dp = 2131230838;
  
  public static final int abc_ic_star_half_black_16dp = 2131230839;
  
  public static final int abc_ic_star_half_black_36dp = 2131230840;
  
  public static final int abc_ic_star_half_black_48dp = 2131230841;
  
  public static final int abc_ic_voice_search_api_material = 2131230842;
  
  public static final int abc_item_background_holo_dark = 2131230843;
  
  public static final int abc_item_background_holo_light = 2131230844;
  
  public static final int abc_list_divider_material = 2131230845;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230846;
  
  public static final int abc_list_focused_holo = 2131230847;
  
  public static final int abc_list_longpressed_holo = 2131230848;
  
  public static final int abc_list_pressed_holo_dark = 2131230849;
  
  public static final int abc_list_pressed_holo_light = 2131230850;
  
  /**
   * The field name is how callers refer to the id, so renaming a field breaks every reference to
   * it at compile time, while changing only the value breaks nothing at compile time and silently
   * leaves already-compiled callers on the old number.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230851;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230852;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230853;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230854;
  
  public static final int abc_list_selector_holo_dark = 2131230855;
  
  public static final int abc_list_selector_holo_light = 2131230856;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230857;
  
  public static final int abc_popup_background_mtrl_mult = 2131230858;
  
  public static final int abc_ratingbar_indicator_material = 2131230859;
  
  public static final int abc_ratingbar_material = 2131230860;
  
  public static final int abc_ratingbar_small_material = 2131230861;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230862;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230863;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230864;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230865;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230866;
  
  public static final int abc_seekbar_thumb_material = 2131230867;
  
  public static final int abc_seekbar_tick_mark_material = 2131230868;
  
  public static final int abc_seekbar_track_material = 2131230869;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230870;
  
  public static final int abc_spinner_textfield_background_material = 2131230871;
  
  public static final int abc_switch_thumb_material = 2131230872;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230873;
  
  public static final int abc_tab_indicator_material = 2131230874;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230875;
  
  public static final int abc_text_cursor_material = 2131230876;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230877;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230878;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230879;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230880;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230881;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230882;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230883;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230884;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230885;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230886;
  
  public static final int abc_textfield_search_material = 2131230887;
  
  /**
   * abc_vector_test is 2131230888 and the next field is 2131230892, so the three values 2131230889
   * to 2131230891 have no name in this class.
   */
  public static final int abc_vector_test = 2131230888;
  
  public static final int avd_hide_password = 2131230892;
  
  public static final int avd_show_password = 2131230893;
  
  /**
   * Another gap comes before this field: avd_show_password is 2131230893 and this is 2131230935, a
   * jump of 42, after which the btn_ constants run consecutively through 2131230942.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230935;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230936;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230937;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230938;
  
  public static final int btn_radio_off_mtrl = 2131230939;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230940;
  
  public static final int btn_radio_on_mtrl = 2131230941;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230942;
  
  /**
   * The design_ run restarts at 2131230953, eleven above the last btn_ value, and then counts up
   * by one through design_snackbar_background at 2131230958.
   */
  public static final int design_bottom_navigation_item_background = 2131230953;
  
  public static final int design_fab_background = 2131230954;
  
  public static final int design_ic_visibility = 2131230955;
  
  public static final int design_ic_visibility_off = 2131230956;
  
  public static final int design_password_eye = 2131230957;
  
  public static final int design_snackbar_background = 2131230958;
  
  /**
   * From here the steps between neighbors vary; for example, 2131231032 to 2131231041 is a step of
   * nine. A field's value cannot be computed from its neighbor's, so each one must be read as
   * written.
   */
  public static final int ic_clock_black_24dp = 2131231032;
  
  public static final int ic_keyboard_black_24dp = 2131231041;
  
  public static final int ic_mtrl_checked_circle = 2131231057;
  
  public static final int ic_mtrl_chip_checked_black = 2131231058;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231059;
  
  public static final int ic_mtrl_chip_close_circle = 2131231060;
  
  /**
   * material_cursor_drawable is 2131231138 and the next field is 2131231140, skipping 2131231139,
   * which has no name here.
   */
  public static final int material_cursor_drawable = 2131231138;
  
  public static final int material_ic_calendar_black_24dp = 2131231140;
  
  public static final int material_ic_clear_black_24dp = 2131231141;
  
  public static final int material_ic_edit_black_24dp = 2131231142;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231143;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231144;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231145;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231146;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231147;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231148;
  
  /**
   * mtrl_dialog_background at 2131231151 skips two values after 2131231148, namely 2131231149 and
   * 2131231150, and then starts a consecutive run up to 2131231159.
   */
  public static final int mtrl_dialog_background = 2131231151;
  
  public static final int mtrl_dropdown_arrow = 2131231152;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231153;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231154;
  
  public static final int mtrl_ic_cancel = 2131231155;
  
  public static final int mtrl_ic_error = 2131231156;
  
  public static final int mtrl_popupmenu_background = 2131231157;
  
  public static final int mtrl_popupmenu_background_dark = 2131231158;
  
  public static final int mtrl_tabs_default_indicator = 2131231159;
  
  /**
   * navigation_empty_icon begins a run of thirteen consecutive values that ends at
   * notify_panel_notification_icon_bg, 2131231183.
   */
  public static final int navigation_empty_icon = 2131231171;
  
  public static final int notification_action_background = 2131231172;
  
  public static final int notification_bg = 2131231173;
  
  public static final int notification_bg_low = 2131231174;
  
  public static final int notification_bg_low_normal = 2131231175;
  
  public static final int notification_bg_low_pressed = 2131231176;
  
  public static final int notification_bg_normal = 2131231177;
  
  public static final int notification_bg_normal_pressed = 2131231178;
  
  public static final int notification_icon_background = 2131231179;
  
  public static final int notification_template_icon_bg = 2131231180;
  
  public static final int notification_template_icon_low_bg = 2131231181;
  
  public static final int notification_tile_bg = 2131231182;
  
  public static final int notify_panel_notification_icon_bg = 2131231183;
  
  /**
   * test_custom_background is an ordinary constant like the others; its value, 2131231275, is 92
   * above the previous field.
   */
  public static final int test_custom_background = 2131231275;
  
  public static final int tooltip_frame_dark = 2131231351;
  
  /**
   * This is the highest value in the class, 2131231352, one above tooltip_frame_dark, so the two
   * tooltip frames are adjacent.
   */
  public static final int tooltip_frame_light = 2131231352;
  
  /**
   * The constructor is private and empty, so no instance can be created from outside; code inside
   * the class could still call it, but the shown class never does.
   */
  private R$drawable() {}
}
