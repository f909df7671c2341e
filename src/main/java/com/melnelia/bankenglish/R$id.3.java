/*
 * Declares 422 named int constants. Their values share the upper half 0x7f09 and rise by one per
 * field in the lower half, from 0x0a2c to 0x0bd1. The class holds no state beyond these constants
 * and has no methods, so there is no call order to respect: any code may read a field at any time.
 * Each field is static, final and set from a literal, so Java treats it as a compile-time constant
 * and copies the number into every class that reads it. An edited value therefore reaches those
 * readers only once they are recompiled.
 */
package com.melnelia.bankenglish;

/**
 * The $ is a legal Java identifier character, so R$id is an ordinary top-level class and source
 * names its fields as R$id.name. Being final, it cannot be subclassed, and the private constructor
 * at the bottom stops other code from creating an instance.
 */
public final class R$id {
    /**
     * Android resource identifiers pack a package byte, a type byte and a 16-bit entry index as
     * 0xPPTTEEEE, with 0x7f as the application package. Here 0x7f and 0x09 are shared by every
     * field, so only the entry index varies. This first entry index is 0x0a2c, or 2604. The full
     * value 0x7f090a2c is 2,131,298,860 in decimal, and it is positive because the top byte 0x7f
     * leaves the int sign bit clear.
     */
    public static final int tt_appdownloader_download_progress = 0x7f090a2c;
    /**
     * Each field is exactly one above the field before it, so a field's value is 0x7f090a2c plus
     * the number of fields that precede it. For example, the last field comes 421 fields after the
     * first and holds 0x7f090a2c + 421 = 0x7f090bd1.
     */
    public static final int tt_appdownloader_download_progress_new = 0x7f090a2d;
    public static final int tt_appdownloader_download_size = 0x7f090a2e;
    public static final int tt_appdownloader_download_status = 0x7f090a2f;
    public static final int tt_appdownloader_download_success = 0x7f090a30;
    public static final int tt_appdownloader_download_success_size = 0x7f090a31;
    public static final int tt_appdownloader_download_success_status = 0x7f090a32;
    public static final int tt_appdownloader_download_text = 0x7f090a33;
    public static final int tt_appdownloader_icon = 0x7f090a34;
    public static final int tt_appdownloader_root = 0x7f090a35;
    /**
     * These five tag_key fields are plain ints like the rest, and nothing here ties them to a
     * view. View.setTag(int, Object) throws IllegalArgumentException for a key whose top byte is
     * below 2. A top byte of 0x7f meets that rule if one of these is passed as a key.
     */
    public static final int tt_mediation_admob_developer_view_root_tag_key = 0x7f090a36;
    public static final int tt_mediation_admob_developer_view_tag_key = 0x7f090a37;
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f090a38;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f090a39;
    public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f090a3a;
    public static final int tt_mediation_mtg_ad_choice = 0x7f090a3b;
    /**
     * tvTitle and the tv_title field further down are separate fields with separate values,
     * 0x7f090a3c and 0x7f090a52. Java names are case- and underscore-sensitive, so using one in
     * place of the other compiles but yields a different number. tvTitle sorts ahead of every tv_
     * name because 'T' (0x54) has a lower character code than '_' (0x5f).
     */
    public static final int tvTitle = 0x7f090a3c;
    public static final int tv_app_detail = 0x7f090a3d;
    public static final int tv_app_developer = 0x7f090a3e;
    public static final int tv_app_name = 0x7f090a3f;
    public static final int tv_app_privacy = 0x7f090a40;
    public static final int tv_app_version = 0x7f090a41;
    public static final int tv_bottom = 0x7f090a42;
    public static final int tv_confirm = 0x7f090a43;
    public static final int tv_content = 0x7f090a44;
    public static final int tv_empty = 0x7f090a45;
    public static final int tv_finish = 0x7f090a46;
    public static final int tv_give_up = 0x7f090a47;
    public static final int tv_listitem_ad_desc = 0x7f090a48;
    public static final int tv_listitem_ad_source = 0x7f090a49;
    public static final int tv_listitem_ad_title = 0x7f090a4a;
    public static final int tv_load_more_tip = 0x7f090a4b;
    public static final int tv_msg = 0x7f090a4c;
    public static final int tv_permission_description = 0x7f090a4d;
    public static final int tv_permission_title = 0x7f090a4e;
    public static final int tv_personalize_prompt = 0x7f090a4f;
    public static final int tv_source_desc_layout = 0x7f090a50;
    public static final int tv_tab_title = 0x7f090a51;
    public static final int tv_title = 0x7f090a52;
    /**
     * A run of ty_ names starts here and continues unbroken for 336 fields. Its entry index 0x0a53
     * (2643) equals 2604 plus the 39 fields above it. The run ends at 0x0ba2 (2978), which is 2643
     * + 335.
     */
    public static final int ty_adjust_brightness = 0x7f090a53;
    public static final int ty_adjust_contrast = 0x7f090a54;
    public static final int ty_anchor = 0x7f090a55;
    public static final int ty_anchor_outline = 0x7f090a56;
    public static final int ty_archive = 0x7f090a57;
    /**
     * Many names come in pairs, such as a base name and the same name with _outline added. The two
     * members of a pair hold different values one apart, so code that swaps one for the other
     * still compiles but reads a different identifier.
     */
    public static final int ty_arrow_back = 0x7f090a58;
    public static final int ty_arrow_back_outline = 0x7f090a59;
    public static final int ty_arrow_down = 0x7f090a5a;
    public static final int ty_arrow_down_outline = 0x7f090a5b;
    public static final int ty_arrow_down_thick = 0x7f090a5c;
    public static final int ty_arrow_forward = 0x7f090a5d;
    public static final int ty_arrow_forward_outline = 0x7f090a5e;
    public static final int ty_arrow_left = 0x7f090a5f;
    public static final int ty_arrow_left_outline = 0x7f090a60;
    public static final int ty_arrow_left_thick = 0x7f090a61;
    public static final int ty_arrow_loop = 0x7f090a62;
    public static final int ty_arrow_loop_outline = 0x7f090a63;
    public static final int ty_arrow_maximise = 0x7f090a64;
    public static final int ty_arrow_maximise_outline = 0x7f090a65;
    public static final int ty_arrow_minimise = 0x7f090a66;
    public static final int ty_arrow_minimise_outline = 0x7f090a67;
    public static final int ty_arrow_move = 0x7f090a68;
    public static final int ty_arrow_move_outline = 0x7f090a69;
    public static final int ty_arrow_repeat = 0x7f090a6a;
    public static final int ty_arrow_repeat_outline = 0x7f090a6b;
    public static final int ty_arrow_right = 0x7f090a6c;
    public static final int ty_arrow_right_outline = 0x7f090a6d;
    public static final int ty_arrow_right_thick = 0x7f090a6e;
    public static final int ty_arrow_shuffle = 0x7f090a6f;
    public static final int ty_arrow_sorted_down = 0x7f090a70;
    public static final int ty_arrow_sorted_up = 0x7f090a71;
    public static final int ty_arrow_sync = 0x7f090a72;
    public static final int ty_arrow_sync_outline = 0x7f090a73;
    public static final int ty_arrow_unsorted = 0x7f090a74;
    public static final int ty_arrow_up = 0x7f090a75;
    public static final int ty_arrow_up_outline = 0x7f090a76;
    public static final int ty_arrow_up_thick = 0x7f090a77;
    public static final int ty_at = 0x7f090a78;
    public static final int ty_attachment = 0x7f090a79;
    public static final int ty_attachment_outline = 0x7f090a7a;
    public static final int ty_backspace = 0x7f090a7b;
    public static final int ty_backspace_outline = 0x7f090a7c;
    public static final int ty_battery_charge = 0x7f090a7d;
    public static final int ty_battery_full = 0x7f090a7e;
    public static final int ty_battery_high = 0x7f090a7f;
    public static final int ty_battery_low = 0x7f090a80;
    public static final int ty_battery_mid = 0x7f090a81;
    public static final int ty_beaker = 0x7f090a82;
    public static final int ty_beer = 0x7f090a83;
    public static final int ty_bell = 0x7f090a84;
    public static final int ty_book = 0x7f090a85;
    public static final int ty_bookmark = 0x7f090a86;
    public static final int ty_briefcase = 0x7f090a87;
    public static final int ty_brush = 0x7f090a88;
    public static final int ty_business_card = 0x7f090a89;
    public static final int ty_calculator = 0x7f090a8a;
    /**
     * This field checks the one-step rule. It sits 95 fields after the first, and 0x0a2c + 95 =
     * 0x0a2c + 0x5f = 0x0a8b, which is the value given.
     */
    public static final int ty_calendar = 0x7f090a8b;
    public static final int ty_calendar_outline = 0x7f090a8c;
    public static final int ty_camera = 0x7f090a8d;
    public static final int ty_camera_outline = 0x7f090a8e;
    public static final int ty_cancel = 0x7f090a8f;
    public static final int ty_cancel_outline = 0x7f090a90;
    public static final int ty_chart_area = 0x7f090a91;
    public static final int ty_chart_area_outline = 0x7f090a92;
    public static final int ty_chart_bar = 0x7f090a93;
    public static final int ty_chart_bar_outline = 0x7f090a94;
    public static final int ty_chart_line = 0x7f090a95;
    public static final int ty_chart_line_outline = 0x7f090a96;
    public static final int ty_chart_pie = 0x7f090a97;
    public static final int ty_chart_pie_outline = 0x7f090a98;
    public static final int ty_chevron_left = 0x7f090a99;
    public static final int ty_chevron_left_outline = 0x7f090a9a;
    public static final int ty_chevron_right = 0x7f090a9b;
    public static final int ty_chevron_right_outline = 0x7f090a9c;
    public static final int ty_clipboard = 0x7f090a9d;
    public static final int ty_cloud_storage = 0x7f090a9e;
    public static final int ty_cloud_storage_outline = 0x7f090a9f;
    public static final int ty_code = 0x7f090aa0;
    public static final int ty_code_outline = 0x7f090aa1;
    public static final int ty_coffee = 0x7f090aa2;
    public static final int ty_cog = 0x7f090aa3;
    public static final int ty_cog_outline = 0x7f090aa4;
    public static final int ty_compass = 0x7f090aa5;
    public static final int ty_contacts = 0x7f090aa6;
    public static final int ty_credit_card = 0x7f090aa7;
    public static final int ty_css3 = 0x7f090aa8;
    public static final int ty_database = 0x7f090aa9;
    public static final int ty_delete = 0x7f090aaa;
    public static final int ty_delete_outline = 0x7f090aab;
    public static final int ty_device_desktop = 0x7f090aac;
    public static final int ty_device_laptop = 0x7f090aad;
    public static final int ty_device_phone = 0x7f090aae;
    public static final int ty_device_tablet = 0x7f090aaf;
    /**
     * Compile-time constants like these may serve as case labels in a switch over an int. If two
     * such labels resolved to the same number, that switch would fail to compile. The distinct
     * values here keep any pair of these fields usable together as labels.
     */
    public static final int ty_directions = 0x7f090ab0;
    public static final int ty_divide = 0x7f090ab1;
    public static final int ty_divide_outline = 0x7f090ab2;
    public static final int ty_document = 0x7f090ab3;
    public static final int ty_document_add = 0x7f090ab4;
    public static final int ty_document_delete = 0x7f090ab5;
    public static final int ty_document_text = 0x7f090ab6;
    public static final int ty_download = 0x7f090ab7;
    public static final int ty_download_outline = 0x7f090ab8;
    public static final int ty_dropbox = 0x7f090ab9;
    public static final int ty_edit = 0x7f090aba;
    public static final int ty_eject = 0x7f090abb;
    public static final int ty_eject_outline = 0x7f090abc;
    public static final int ty_equals = 0x7f090abd;
    public static final int ty_equals_outline = 0x7f090abe;
    public static final int ty_export = 0x7f090abf;
    public static final int ty_export_outline = 0x7f090ac0;
    public static final int ty_eye = 0x7f090ac1;
    public static final int ty_eye_outline = 0x7f090ac2;
    public static final int ty_feather = 0x7f090ac3;
    public static final int ty_film = 0x7f090ac4;
    public static final int ty_filter = 0x7f090ac5;
    public static final int ty_flag = 0x7f090ac6;
    public static final int ty_flag_outline = 0x7f090ac7;
    public static final int ty_flash = 0x7f090ac8;
    public static final int ty_flash_outline = 0x7f090ac9;
    public static final int ty_flow_children = 0x7f090aca;
    public static final int ty_flow_merge = 0x7f090acb;
    public static final int ty_flow_parallel = 0x7f090acc;
    public static final int ty_flow_switch = 0x7f090acd;
    public static final int ty_folder = 0x7f090ace;
    public static final int ty_folder_add = 0x7f090acf;
    public static final int ty_folder_delete = 0x7f090ad0;
    public static final int ty_folder_open = 0x7f090ad1;
    public static final int ty_gift = 0x7f090ad2;
    public static final int ty_globe = 0x7f090ad3;
    public static final int ty_globe_outline = 0x7f090ad4;
    public static final int ty_group = 0x7f090ad5;
    public static final int ty_group_outline = 0x7f090ad6;
    public static final int ty_headphones = 0x7f090ad7;
    public static final int ty_heart = 0x7f090ad8;
    public static final int ty_heart_full_outline = 0x7f090ad9;
    public static final int ty_heart_half_outline = 0x7f090ada;
    public static final int ty_heart_outline = 0x7f090adb;
    public static final int ty_home = 0x7f090adc;
    public static final int ty_home_outline = 0x7f090add;
    public static final int ty_html5 = 0x7f090ade;
    public static final int ty_image = 0x7f090adf;
    public static final int ty_image_outline = 0x7f090ae0;
    public static final int ty_infinity = 0x7f090ae1;
    public static final int ty_infinity_outline = 0x7f090ae2;
    public static final int ty_info = 0x7f090ae3;
    public static final int ty_info_large = 0x7f090ae4;
    public static final int ty_info_large_outline = 0x7f090ae5;
    public static final int ty_info_outline = 0x7f090ae6;
    public static final int ty_input_checked = 0x7f090ae7;
    public static final int ty_input_checked_outline = 0x7f090ae8;
    public static final int ty_key = 0x7f090ae9;
    public static final int ty_key_outline = 0x7f090aea;
    public static final int ty_keyboard = 0x7f090aeb;
    public static final int ty_leaf = 0x7f090aec;
    public static final int ty_lightbulb = 0x7f090aed;
    public static final int ty_link = 0x7f090aee;
    public static final int ty_link_outline = 0x7f090aef;
    public static final int ty_location = 0x7f090af0;
    public static final int ty_location_arrow = 0x7f090af1;
    public static final int ty_location_arrow_outline = 0x7f090af2;
    public static final int ty_location_outline = 0x7f090af3;
    public static final int ty_lock_closed = 0x7f090af4;
    public static final int ty_lock_closed_outline = 0x7f090af5;
    public static final int ty_lock_open = 0x7f090af6;
    public static final int ty_lock_open_outline = 0x7f090af7;
    public static final int ty_mail = 0x7f090af8;
    public static final int ty_map = 0x7f090af9;
    public static final int ty_media_eject = 0x7f090afa;
    public static final int ty_media_eject_outline = 0x7f090afb;
    public static final int ty_media_fast_forward = 0x7f090afc;
    public static final int ty_media_fast_forward_outline = 0x7f090afd;
    public static final int ty_media_pause = 0x7f090afe;
    public static final int ty_media_pause_outline = 0x7f090aff;
    /**
     * The lower half rolls from 0x0aff on the field above to 0x0b00 (2816) here. The carry moves
     * only into the third hex digit and leaves the 0x7f09 upper half untouched. A one-step run can
     * climb to 0xffff before another step would spill into the type byte. The final field stops at
     * 0x0bd1 (3025), far below that limit.
     */
    public static final int ty_media_play = 0x7f090b00;
    public static final int ty_media_play_outline = 0x7f090b01;
    public static final int ty_media_play_reverse = 0x7f090b02;
    public static final int ty_media_play_reverse_outline = 0x7f090b03;
    public static final int ty_media_record = 0x7f090b04;
    public static final int ty_media_record_outline = 0x7f090b05;
    public static final int ty_media_rewind = 0x7f090b06;
    public static final int ty_media_rewind_outline = 0x7f090b07;
    public static final int ty_media_stop = 0x7f090b08;
    public static final int ty_media_stop_outline = 0x7f090b09;
    public static final int ty_message = 0x7f090b0a;
    public static final int ty_message_typing = 0x7f090b0b;
    public static final int ty_messages = 0x7f090b0c;
    public static final int ty_microphone = 0x7f090b0d;
    public static final int ty_microphone_outline = 0x7f090b0e;
    public static final int ty_minus = 0x7f090b0f;
    public static final int ty_minus_outline = 0x7f090b10;
    public static final int ty_mortar_board = 0x7f090b11;
    public static final int ty_news = 0x7f090b12;
    public static final int ty_notes = 0x7f090b13;
    public static final int ty_notes_outline = 0x7f090b14;
    public static final int ty_pen = 0x7f090b15;
    public static final int ty_pencil = 0x7f090b16;
    public static final int ty_phone = 0x7f090b17;
    public static final int ty_phone_outline = 0x7f090b18;
    public static final int ty_pi = 0x7f090b19;
    public static final int ty_pi_outline = 0x7f090b1a;
    public static final int ty_pin = 0x7f090b1b;
    public static final int ty_pin_outline = 0x7f090b1c;
    public static final int ty_pipette = 0x7f090b1d;
    public static final int ty_plane = 0x7f090b1e;
    public static final int ty_plane_outline = 0x7f090b1f;
    public static final int ty_plug = 0x7f090b20;
    public static final int ty_plus = 0x7f090b21;
    public static final int ty_plus_outline = 0x7f090b22;
    public static final int ty_point_of_interest = 0x7f090b23;
    public static final int ty_point_of_interest_outline = 0x7f090b24;
    public static final int ty_power = 0x7f090b25;
    public static final int ty_power_outline = 0x7f090b26;
    public static final int ty_printer = 0x7f090b27;
    public static final int ty_puzzle = 0x7f090b28;
    public static final int ty_puzzle_outline = 0x7f090b29;
    public static final int ty_radar = 0x7f090b2a;
    public static final int ty_radar_outline = 0x7f090b2b;
    public static final int ty_refresh = 0x7f090b2c;
    public static final int ty_refresh_outline = 0x7f090b2d;
    public static final int ty_rss = 0x7f090b2e;
    public static final int ty_rss_outline = 0x7f090b2f;
    public static final int ty_scissors = 0x7f090b30;
    public static final int ty_scissors_outline = 0x7f090b31;
    public static final int ty_shopping_bag = 0x7f090b32;
    public static final int ty_shopping_cart = 0x7f090b33;
    /**
     * From here to the end of the ty_ run, names mostly alternate a plain form and a _circular
     * form. One pair uses an _outline suffix instead, so a name cannot be built by always
     * appending _circular to its base.
     */
    public static final int ty_social_at_circular = 0x7f090b34;
    public static final int ty_social_dribbble = 0x7f090b35;
    public static final int ty_social_dribbble_circular = 0x7f090b36;
    public static final int ty_social_facebook = 0x7f090b37;
    public static final int ty_social_facebook_circular = 0x7f090b38;
    public static final int ty_social_flickr = 0x7f090b39;
    public static final int ty_social_flickr_circular = 0x7f090b3a;
    public static final int ty_social_github = 0x7f090b3b;
    public static final int ty_social_github_circular = 0x7f090b3c;
    public static final int ty_social_google_plus = 0x7f090b3d;
    public static final int ty_social_google_plus_circular = 0x7f090b3e;
    public static final int ty_social_instagram = 0x7f090b3f;
    public static final int ty_social_instagram_circular = 0x7f090b40;
    public static final int ty_social_last_fm = 0x7f090b41;
    public static final int ty_social_last_fm_circular = 0x7f090b42;
    public static final int ty_social_linkedin = 0x7f090b43;
    public static final int ty_social_linkedin_circular = 0x7f090b44;
    public static final int ty_social_pinterest = 0x7f090b45;
    public static final int ty_social_pinterest_circular = 0x7f090b46;
    public static final int ty_social_skype = 0x7f090b47;
    public static final int ty_social_skype_outline = 0x7f090b48;
    public static final int ty_social_tumbler = 0x7f090b49;
    public static final int ty_social_tumbler_circular = 0x7f090b4a;
    public static final int ty_social_twitter = 0x7f090b4b;
    public static final int ty_social_twitter_circular = 0x7f090b4c;
    public static final int ty_social_vimeo = 0x7f090b4d;
    public static final int ty_social_vimeo_circular = 0x7f090b4e;
    public static final int ty_social_youtube = 0x7f090b4f;
    public static final int ty_social_youtube_circular = 0x7f090b50;
    public static final int ty_sort_alphabetically = 0x7f090b51;
    public static final int ty_sort_alphabetically_outline = 0x7f090b52;
    /**
     * This is another check of the running count: 295 fields after the first, 0x0a2c + 295 =
     * 0x0a2c + 0x127 = 0x0b53, matching the value here.
     */
    public static final int ty_sort_numerically = 0x7f090b53;
    public static final int ty_sort_numerically_outline = 0x7f090b54;
    public static final int ty_spanner = 0x7f090b55;
    public static final int ty_spanner_outline = 0x7f090b56;
    public static final int ty_spiral = 0x7f090b57;
    public static final int ty_star = 0x7f090b58;
    public static final int ty_star_full_outline = 0x7f090b59;
    public static final int ty_star_half = 0x7f090b5a;
    public static final int ty_star_half_outline = 0x7f090b5b;
    public static final int ty_star_outline = 0x7f090b5c;
    /**
     * ty_star_outline comes just before ty_starburst because '_' (0x5f) sorts below 'b' (0x62).
     * That same rule puts every name with an underscore suffix ahead of a longer name that
     * continues with a lowercase letter.
     */
    public static final int ty_starburst = 0x7f090b5d;
    public static final int ty_starburst_outline = 0x7f090b5e;
    public static final int ty_stopwatch = 0x7f090b5f;
    public static final int ty_support = 0x7f090b60;
    public static final int ty_tabs_outline = 0x7f090b61;
    public static final int ty_tag = 0x7f090b62;
    public static final int ty_tags = 0x7f090b63;
    public static final int ty_th_large = 0x7f090b64;
    public static final int ty_th_large_outline = 0x7f090b65;
    public static final int ty_th_list = 0x7f090b66;
    public static final int ty_th_list_outline = 0x7f090b67;
    public static final int ty_th_menu = 0x7f090b68;
    public static final int ty_th_menu_outline = 0x7f090b69;
    public static final int ty_th_small = 0x7f090b6a;
    public static final int ty_th_small_outline = 0x7f090b6b;
    public static final int ty_thermometer = 0x7f090b6c;
    public static final int ty_thumbs_down = 0x7f090b6d;
    public static final int ty_thumbs_ok = 0x7f090b6e;
    public static final int ty_thumbs_up = 0x7f090b6f;
    public static final int ty_tick = 0x7f090b70;
    public static final int ty_tick_outline = 0x7f090b71;
    public static final int ty_ticket = 0x7f090b72;
    public static final int ty_time = 0x7f090b73;
    public static final int ty_times = 0x7f090b74;
    public static final int ty_times_outline = 0x7f090b75;
    public static final int ty_trash = 0x7f090b76;
    public static final int ty_tree = 0x7f090b77;
    public static final int ty_upload = 0x7f090b78;
    public static final int ty_upload_outline = 0x7f090b79;
    public static final int ty_user = 0x7f090b7a;
    public static final int ty_user_add = 0x7f090b7b;
    public static final int ty_user_add_outline = 0x7f090b7c;
    public static final int ty_user_delete = 0x7f090b7d;
    public static final int ty_user_delete_outline = 0x7f090b7e;
    public static final int ty_user_outline = 0x7f090b7f;
    public static final int ty_vendor_android = 0x7f090b80;
    public static final int ty_vendor_apple = 0x7f090b81;
    public static final int ty_vendor_microsoft = 0x7f090b82;
    public static final int ty_video = 0x7f090b83;
    public static final int ty_video_outline = 0x7f090b84;
    public static final int ty_volume = 0x7f090b85;
    public static final int ty_volume_down = 0x7f090b86;
    public static final int ty_volume_mute = 0x7f090b87;
    public static final int ty_volume_up = 0x7f090b88;
    public static final int ty_warning = 0x7f090b89;
    public static final int ty_warning_outline = 0x7f090b8a;
    public static final int ty_watch = 0x7f090b8b;
    public static final int ty_waves = 0x7f090b8c;
    public static final int ty_waves_outline = 0x7f090b8d;
    public static final int ty_weather_cloudy = 0x7f090b8e;
    public static final int ty_weather_downpour = 0x7f090b8f;
    public static final int ty_weather_night = 0x7f090b90;
    public static final int ty_weather_partly_sunny = 0x7f090b91;
    public static final int ty_weather_shower = 0x7f090b92;
    public static final int ty_weather_snow = 0x7f090b93;
    public static final int ty_weather_stormy = 0x7f090b94;
    public static final int ty_weather_sunny = 0x7f090b95;
    public static final int ty_weather_windy = 0x7f090b96;
    public static final int ty_weather_windy_cloudy = 0x7f090b97;
    public static final int ty_wi_fi = 0x7f090b98;
    public static final int ty_wi_fi_outline = 0x7f090b99;
    public static final int ty_wine = 0x7f090b9a;
    public static final int ty_world = 0x7f090b9b;
    public static final int ty_world_outline = 0x7f090b9c;
    public static final int ty_zoom = 0x7f090b9d;
    public static final int ty_zoom_in = 0x7f090b9e;
    public static final int ty_zoom_in_outline = 0x7f090b9f;
    public static final int ty_zoom_out = 0x7f090ba0;
    public static final int ty_zoom_out_outline = 0x7f090ba1;
    public static final int ty_zoom_outline = 0x7f090ba2;
    /**
     * A new prefix starts here at 0x0ba3, one past the last ty_ value 0x0ba2, so the numbering
     * runs straight across prefix groups with no gap. This prefix covers the next fourteen fields,
     * through 0x0bb0.
     */
    public static final int umeng_back = 0x7f090ba3;
    public static final int umeng_del = 0x7f090ba4;
    public static final int umeng_image_edge = 0x7f090ba5;
    public static final int umeng_share_btn = 0x7f090ba6;
    public static final int umeng_share_icon = 0x7f090ba7;
    public static final int umeng_socialize_follow = 0x7f090ba8;
    public static final int umeng_socialize_follow_check = 0x7f090ba9;
    public static final int umeng_socialize_share_bottom_area = 0x7f090baa;
    public static final int umeng_socialize_share_edittext = 0x7f090bab;
    public static final int umeng_socialize_share_titlebar = 0x7f090bac;
    public static final int umeng_socialize_share_word_num = 0x7f090bad;
    public static final int umeng_socialize_titlebar = 0x7f090bae;
    public static final int umeng_title = 0x7f090baf;
    public static final int umeng_web_title = 0x7f090bb0;
    public static final int unchecked = 0x7f090bb1;
    public static final int uniform = 0x7f090bb2;
    public static final int unlabeled = 0x7f090bb3;
    public static final int up = 0x7f090bb4;
    /**
     * useLogo precedes user_agreement_seg_list because 'L' (0x4c) is below 'r' (0x72). The
     * ordering follows character codes, not a case-insensitive dictionary order.
     */
    public static final int useLogo = 0x7f090bb5;
    public static final int user_agreement_seg_list = 0x7f090bb6;
    /**
     * A third check of the step rule: 395 fields after the first, 0x0a2c + 0x18b = 0x0bb7, the
     * value on this field.
     */
    public static final int user_private_seg_list = 0x7f090bb7;
    public static final int utvBottomIconView = 0x7f090bb8;
    public static final int utvLeftIconView = 0x7f090bb9;
    public static final int utvRightIconView = 0x7f090bba;
    public static final int utvTopIconView = 0x7f090bbb;
    /**
     * v_line sorts ahead of version_name because '_' (0x5f) is below 'e' (0x65). The value order
     * and name order still agree here, with 0x0bbc followed by 0x0bbd.
     */
    public static final int v_line = 0x7f090bbc;
    public static final int version_name = 0x7f090bbd;
    public static final int vertical = 0x7f090bbe;
    public static final int view_line_bottom = 0x7f090bbf;
    public static final int view_offset_helper = 0x7f090bc0;
    public static final int view_pager = 0x7f090bc1;
    public static final int viewpump_layout_res = 0x7f090bc2;
    public static final int viewpump_tag_id = 0x7f090bc3;
    public static final int visible = 0x7f090bc4;
    public static final int warning = 0x7f090bc5;
    /**
     * webView and webview differ only in the case of one letter yet hold distinct values,
     * 0x7f090bc6 and 0x7f090bc7. A one-letter slip in case gives a valid name that compiles to the
     * neighbouring number rather than an error.
     */
    public static final int webView = 0x7f090bc6;
    public static final int webview = 0x7f090bc7;
    public static final int when_playing = 0x7f090bc8;
    /**
     * withText precedes withinBounds because 'T' (0x54) is below 'i' (0x69). This is the same
     * uppercase-first rule that places tvTitle before the tv_ names.
     */
    public static final int withText = 0x7f090bc9;
    public static final int withinBounds = 0x7f090bca;
    /**
     * wrap and wrap_content are distinct fields with adjacent values 0x0bcb and 0x0bcc. The
     * shorter name comes first, as a prefix always sorts before its extensions.
     */
    public static final int wrap = 0x7f090bcb;
    public static final int wrap_content = 0x7f090bcc;
    public static final int xl = 0x7f090bcd;
    public static final int xs = 0x7f090bce;
    public static final int year = 0x7f090bcf;
    public static final int zero_corner_chip = 0x7f090bd0;
    /**
     * The last entry index is 0x0bd1, or 3025, which confirms the count: 3025 − 2604 + 1 = 422
     * fields. Under the one-step pattern the next value would be 0x7f090bd2. Java does not reject
     * two fields holding the same number, so reusing any value from 0x7f090a2c to 0x7f090bd1 would
     * go unflagged here.
     */
    public static final int zoom = 0x7f090bd1;

    /**
     * Only code inside this class could call this constructor, and the class never does, so no
     * instance of R$id is ever created. Every field is static and is reached through the class
     * name, so no instance is needed to read it.
     */
    private R$id() {
    }
}
