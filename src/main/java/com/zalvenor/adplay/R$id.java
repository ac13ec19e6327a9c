/*
 * Defines a fixed table of 514 named int constants and declares no methods or other state. The
 * values start at 0x7f090000 and rise by exactly one per constant in the order listed, ending at
 * 0x7f090201, so every value is distinct and a constant's value minus 0x7f090000 is its zero-based
 * position in the list. Names are listed in Java String.compareTo order, which compares character
 * codes one by one. That is why all capitalized names come first and why a suffix such as 10 sorts
 * before 2. Every field is a static final int set from a literal, so Java treats each as a
 * compile-time constant and copies the number into any class that reads it; such a class keeps the
 * old number until it is recompiled if a value here changes.
 */
package com.zalvenor.adplay;

/**
 * Declared final, so no subclass can add to or hide these names. It has no explicit constructor,
 * so Java supplies a public no-argument one, but an instance holds nothing because every member is
 * static.
 */
public final class R$id {
  /**
   * First entry, at offset zero from 0x7f090000. The upper-case names ALT through Title fill
   * offsets 0x0 to 0xa because upper-case letter codes (0x41 to 0x5a) are below every lower-case
   * letter code (0x61 to 0x7a).
   */
  public static final int ALT = 0x7f090000;

  public static final int CTRL = 0x7f090001;

  /**
   * Content comes after CTRL rather than before it because case is not folded. The second
   * characters decide the order: 'T' is 0x54 and 'o' is 0x6f.
   */
  public static final int Content = 0x7f090002;

  public static final int FUNCTION = 0x7f090003;

  /**
   * IconOnLeft, IconOnRight and ImageOnly follow the same character-code rule. After the shared
   * 'I', 'c' sorts before 'm', and after 'IconOn', 'L' sorts before 'R'.
   */
  public static final int IconOnLeft = 0x7f090004;

  public static final int IconOnRight = 0x7f090005;

  public static final int ImageOnly = 0x7f090006;

  public static final int META = 0x7f090007;

  public static final int SHIFT = 0x7f090008;

  public static final int SYM = 0x7f090009;

  /**
   * Title is the last upper-case name, at offset 0xa. The lower-case run starts at 0xb with the
   * next constant, so there are 11 capitalized names.
   */
  public static final int Title = 0x7f09000a;

  public static final int accessibility_action_clickable_span = 0x7f09000b;

  /**
   * The 32 accessibility_custom_action_ constants, with suffixes 0 to 31, are not in numeric
   * order. Suffixes compare character by character, so _1 at 0x7f09000d is followed by _10 through
   * _19 at 0x0e to 0x17.
   */
  public static final int accessibility_custom_action_0 = 0x7f09000c;

  public static final int accessibility_custom_action_1 = 0x7f09000d;

  public static final int accessibility_custom_action_10 = 0x7f09000e;

  public static final int accessibility_custom_action_11 = 0x7f09000f;

  public static final int accessibility_custom_action_12 = 0x7f090010;

  public static final int accessibility_custom_action_13 = 0x7f090011;

  public static final int accessibility_custom_action_14 = 0x7f090012;

  public static final int accessibility_custom_action_15 = 0x7f090013;

  public static final int accessibility_custom_action_16 = 0x7f090014;

  public static final int accessibility_custom_action_17 = 0x7f090015;

  public static final int accessibility_custom_action_18 = 0x7f090016;

  public static final int accessibility_custom_action_19 = 0x7f090017;

  /**
   * Worked case: _2 sits at offset 0x18 = 24 because 24 names come before it. These are the 11
   * capitalized names, accessibility_action_clickable_span, the custom actions _0 and _1, and the
   * ten from _10 to _19: 11 + 1 + 2 + 10 = 24.
   */
  public static final int accessibility_custom_action_2 = 0x7f090018;

  public static final int accessibility_custom_action_20 = 0x7f090019;

  public static final int accessibility_custom_action_21 = 0x7f09001a;

  public static final int accessibility_custom_action_22 = 0x7f09001b;

  public static final int accessibility_custom_action_23 = 0x7f09001c;

  public static final int accessibility_custom_action_24 = 0x7f09001d;

  public static final int accessibility_custom_action_25 = 0x7f09001e;

  public static final int accessibility_custom_action_26 = 0x7f09001f;

  public static final int accessibility_custom_action_27 = 0x7f090020;

  public static final int accessibility_custom_action_28 = 0x7f090021;

  public static final int accessibility_custom_action_29 = 0x7f090022;

  /**
   * The suffix is not the distance from _0. Here _3 is 0x23 - 0x0c = 23 entries after _0, because
   * _20 through _29 sort ahead of it.
   */
  public static final int accessibility_custom_action_3 = 0x7f090023;

  public static final int accessibility_custom_action_30 = 0x7f090024;

  public static final int accessibility_custom_action_31 = 0x7f090025;

  public static final int accessibility_custom_action_4 = 0x7f090026;

  public static final int accessibility_custom_action_5 = 0x7f090027;

  public static final int accessibility_custom_action_6 = 0x7f090028;

  public static final int accessibility_custom_action_7 = 0x7f090029;

  public static final int accessibility_custom_action_8 = 0x7f09002a;

  /**
   * _9 ends the run at offset 0x2b because '9' is the highest leading digit. _30 and _31 came
   * earlier, at 0x24 and 0x25, directly after _3.
   */
  public static final int accessibility_custom_action_9 = 0x7f09002b;

  /**
   * action0, actionIcon and action_bar are ordered by their seventh character: '0' (0x30) comes
   * before 'I' (0x49), which comes before '_' (0x5f). So a digit sorts ahead of a capital, and a
   * capital sorts ahead of an underscore.
   */
  public static final int action0 = 0x7f09002c;

  public static final int actionIcon = 0x7f09002d;

  /**
   * A string that is a prefix of a longer one sorts first. So action_bar at 0x2e precedes
   * action_bar_activity_content at 0x2f and the other action_bar_ names.
   */
  public static final int action_bar = 0x7f09002e;

  public static final int action_bar_activity_content = 0x7f09002f;

  public static final int action_bar_container = 0x7f090030;

  public static final int action_bar_root = 0x7f090031;

  public static final int action_bar_spinner = 0x7f090032;

  public static final int action_bar_subtitle = 0x7f090033;

  public static final int action_bar_title = 0x7f090034;

  public static final int action_container = 0x7f090035;

  public static final int action_context_bar = 0x7f090036;

  public static final int action_divider = 0x7f090037;

  public static final int action_fragment = 0x7f090038;

  public static final int action_fragment_background = 0x7f090039;

  public static final int action_fragment_root = 0x7f09003a;

  public static final int action_image = 0x7f09003b;

  public static final int action_menu_divider = 0x7f09003c;

  public static final int action_menu_presenter = 0x7f09003d;

  public static final int action_mode_bar = 0x7f09003e;

  public static final int action_mode_bar_stub = 0x7f09003f;

  public static final int action_mode_close_button = 0x7f090040;

  public static final int action_settings = 0x7f090041;

  public static final int action_text = 0x7f090042;

  public static final int actions = 0x7f090043;

  public static final int activated = 0x7f090044;

  public static final int activity_chooser_view_content = 0x7f090045;

  /**
   * ad_fragment (0x46) precedes ad_play (0x47) because 'f' is below 'p'.
   */
  public static final int ad_fragment = 0x7f090046;

  public static final int ad_play = 0x7f090047;

  /**
   * add comes after both ad_ names because, at the third character, '_' (0x5f) is below 'd'
   * (0x64).
   */
  public static final int add = 0x7f090048;

  public static final int alertTitle = 0x7f090049;

  public static final int all = 0x7f09004a;

  public static final int always = 0x7f09004b;

  public static final int async = 0x7f09004c;

  public static final int audio_image = 0x7f09004d;

  public static final int auto = 0x7f09004e;

  public static final int background = 0x7f09004f;

  public static final int background_container = 0x7f090050;

  public static final int background_imagein = 0x7f090051;

  public static final int background_imageout = 0x7f090052;

  /**
   * banner at 0x53 comes before all its longer relatives. banner_list lands at 0x58, after
   * bannerContainer through bannerViewPager (0x54 to 0x57), because every capital letter code is
   * below the underscore code 0x5f.
   */
  public static final int banner = 0x7f090053;

  public static final int bannerContainer = 0x7f090054;

  public static final int bannerDefaultImage = 0x7f090055;

  public static final int bannerTitle = 0x7f090056;

  public static final int bannerViewPager = 0x7f090057;

  public static final int banner_list = 0x7f090058;

  public static final int bar1 = 0x7f090059;

  public static final int bar2 = 0x7f09005a;

  public static final int bar3 = 0x7f09005b;

  public static final int beginning = 0x7f09005c;

  public static final int blocking = 0x7f09005d;

  public static final int bottom = 0x7f09005e;

  public static final int bottom_spacer = 0x7f09005f;

  /**
   * The browse_ names fill 0x60 to 0x68 in order of their second word. browse_grid precedes
   * browse_grid_dock, and browse_headers precedes browse_headers_dock and browse_headers_root, by
   * the prefix rule.
   */
  public static final int browse_container_dock = 0x7f090060;

  public static final int browse_dummy = 0x7f090061;

  public static final int browse_frame = 0x7f090062;

  public static final int browse_grid = 0x7f090063;

  public static final int browse_grid_dock = 0x7f090064;

  public static final int browse_headers = 0x7f090065;

  public static final int browse_headers_dock = 0x7f090066;

  public static final int browse_headers_root = 0x7f090067;

  public static final int browse_title_group = 0x7f090068;

  /**
   * btn_0 at 0x69 and btn_1 at 0x6a come before btn_1_2, btn_1_3 and btn_1_4, because a shorter
   * string that is a prefix of a longer one sorts first.
   */
  public static final int btn_0 = 0x7f090069;

  public static final int btn_1 = 0x7f09006a;

  public static final int btn_1_2 = 0x7f09006b;

  public static final int btn_1_3 = 0x7f09006c;

  public static final int btn_1_4 = 0x7f09006d;

  /**
   * Letters after 'btn_' sort after every digit suffix, so btn_cancel and btn_ok follow btn_1_4 at
   * 0x6e and 0x6f.
   */
  public static final int btn_cancel = 0x7f09006e;

  public static final int btn_ok = 0x7f09006f;

  public static final int button = 0x7f090070;

  public static final int buttonPanel = 0x7f090071;

  public static final int button_start = 0x7f090072;

  public static final int cancel_action = 0x7f090073;

  public static final int center = 0x7f090074;

  public static final int center_crop = 0x7f090075;

  public static final int center_horizontal = 0x7f090076;

  public static final int center_inside = 0x7f090077;

  public static final int center_vertical = 0x7f090078;

  public static final int checkbox = 0x7f090079;

  public static final int checked = 0x7f09007a;

  public static final int chronometer = 0x7f09007b;

  public static final int circleIndicator = 0x7f09007c;

  public static final int clip_horizontal = 0x7f09007d;

  public static final int clip_vertical = 0x7f09007e;

  public static final int collapseActionView = 0x7f09007f;

  public static final int column = 0x7f090080;

  public static final int container = 0x7f090081;

  public static final int container_list = 0x7f090082;

  /**
   * content (0x83) and Content (0x2) differ only in case. They are distinct Java identifiers with
   * distinct values, so code has to use the exact spelling to get the intended number.
   */
  public static final int content = 0x7f090083;

  public static final int contentPanel = 0x7f090084;

  public static final int content_container = 0x7f090085;

  public static final int content_fragment = 0x7f090086;

  public static final int content_frame = 0x7f090087;

  public static final int content_text = 0x7f090088;

  public static final int control_bar = 0x7f090089;

  public static final int controls_card = 0x7f09008a;

  public static final int controls_card_right_panel = 0x7f09008b;

  public static final int controls_container = 0x7f09008c;

  public static final int controls_dock = 0x7f09008d;

  public static final int coordinator = 0x7f09008e;

  public static final int current_time = 0x7f09008f;

  public static final int custom = 0x7f090090;

  public static final int customPanel = 0x7f090091;

  public static final int decor_content_parent = 0x7f090092;

  public static final int default_activity_button = 0x7f090093;

  public static final int description = 0x7f090094;

  public static final int description_dock = 0x7f090095;

  public static final int design_bottom_sheet = 0x7f090096;

  public static final int design_menu_item_action_area = 0x7f090097;

  public static final int design_menu_item_action_area_stub = 0x7f090098;

  public static final int design_menu_item_text = 0x7f090099;

  public static final int design_navigation_view = 0x7f09009a;

  /**
   * details_overview (0x9e) comes before its five longer relatives, details_overview_actions
   * through details_overview_right_panel (0x9f to 0xa3). details_root and details_rows_dock follow
   * because 'o' is below 'r', and then 'o' is below 'w'.
   */
  public static final int details_background_view = 0x7f09009b;

  public static final int details_fragment_root = 0x7f09009c;

  public static final int details_frame = 0x7f09009d;

  public static final int details_overview = 0x7f09009e;

  public static final int details_overview_actions = 0x7f09009f;

  public static final int details_overview_actions_background = 0x7f0900a0;

  public static final int details_overview_description = 0x7f0900a1;

  public static final int details_overview_image = 0x7f0900a2;

  public static final int details_overview_right_panel = 0x7f0900a3;

  public static final int details_root = 0x7f0900a4;

  public static final int details_rows_dock = 0x7f0900a5;

  public static final int dialog_button = 0x7f0900a6;

  public static final int dialog_edit = 0x7f0900a7;

  public static final int dialog_edit_limit = 0x7f0900a8;

  public static final int dialog_edit_line = 0x7f0900a9;

  public static final int dialog_name = 0x7f0900aa;

  public static final int dialog_qr = 0x7f0900ab;

  public static final int dialog_title = 0x7f0900ac;

  public static final int dialog_value_list = 0x7f0900ad;

  public static final int disableHome = 0x7f0900ae;

  public static final int dummy = 0x7f0900af;

  public static final int edit_query = 0x7f0900b0;

  public static final int end = 0x7f0900b1;

  public static final int end_padder = 0x7f0900b2;

  public static final int enterAlways = 0x7f0900b3;

  public static final int enterAlwaysCollapsed = 0x7f0900b4;

  public static final int error_frame = 0x7f0900b5;

  public static final int exitUntilCollapsed = 0x7f0900b6;

  public static final int expand_activities_button = 0x7f0900b7;

  public static final int expanded_menu = 0x7f0900b8;

  public static final int extra = 0x7f0900b9;

  public static final int extra_badge = 0x7f0900ba;

  public static final int fade_out_edge = 0x7f0900bb;

  public static final int file_edit_fragment = 0x7f0900bc;

  public static final int file_select_fragment = 0x7f0900bd;

  public static final int fill = 0x7f0900be;

  public static final int fill_horizontal = 0x7f0900bf;

  public static final int fill_vertical = 0x7f0900c0;

  public static final int filled = 0x7f0900c1;

  public static final int fit_center = 0x7f0900c2;

  public static final int fit_end = 0x7f0900c3;

  public static final int fit_start = 0x7f0900c4;

  public static final int fit_xy = 0x7f0900c5;

  public static final int fixed = 0x7f0900c6;

  public static final int foreground_container = 0x7f0900c7;

  public static final int forever = 0x7f0900c8;

  public static final int ghost_view = 0x7f0900c9;

  public static final int glide_custom_view_target_tag = 0x7f0900ca;

  public static final int grid_frame = 0x7f0900cb;

  public static final int grid_line = 0x7f0900cc;

  public static final int group_divider = 0x7f0900cd;

  public static final int guidance_breadcrumb = 0x7f0900ce;

  public static final int guidance_container = 0x7f0900cf;

  public static final int guidance_description = 0x7f0900d0;

  public static final int guidance_icon = 0x7f0900d1;

  public static final int guidance_title = 0x7f0900d2;

  public static final int guidedactions_activator_item = 0x7f0900d3;

  public static final int guidedactions_content = 0x7f0900d4;

  /**
   * guidedactions_content2 directly follows guidedactions_content (0xd4, 0xd5) by the prefix rule.
   * The guidedactions_item_ names come later because 'i' follows 'c'.
   */
  public static final int guidedactions_content2 = 0x7f0900d5;

  public static final int guidedactions_item_checkmark = 0x7f0900d6;

  public static final int guidedactions_item_chevron = 0x7f0900d7;

  public static final int guidedactions_item_content = 0x7f0900d8;

  public static final int guidedactions_item_description = 0x7f0900d9;

  public static final int guidedactions_item_icon = 0x7f0900da;

  public static final int guidedactions_item_title = 0x7f0900db;

  public static final int guidedactions_list = 0x7f0900dc;

  public static final int guidedactions_list2 = 0x7f0900dd;

  public static final int guidedactions_list_background = 0x7f0900de;

  public static final int guidedactions_list_background2 = 0x7f0900df;

  public static final int guidedactions_root = 0x7f0900e0;

  public static final int guidedactions_root2 = 0x7f0900e1;

  public static final int guidedactions_sub_list = 0x7f0900e2;

  public static final int guidedactions_sub_list_background = 0x7f0900e3;

  public static final int guidedstep_background = 0x7f0900e4;

  public static final int guidedstep_background_view_root = 0x7f0900e5;

  public static final int guidedstep_root = 0x7f0900e6;

  /**
   * home is a prefix of homeAsUp, so it sorts first (0xe7, 0xe8). host follows because 's' is
   * above 'm'.
   */
  public static final int home = 0x7f0900e7;

  public static final int homeAsUp = 0x7f0900e8;

  public static final int host = 0x7f0900e9;

  public static final int host_edit = 0x7f0900ea;

  public static final int hovercard_panel = 0x7f0900eb;

  public static final int icon = 0x7f0900ec;

  public static final int icon_group = 0x7f0900ed;

  public static final int ifRoom = 0x7f0900ee;

  public static final int image = 0x7f0900ef;

  public static final int indicatorInside = 0x7f0900f0;

  public static final int info = 0x7f0900f1;

  public static final int infoOver = 0x7f0900f2;

  public static final int infoUnder = 0x7f0900f3;

  public static final int infoUnderWithExtra = 0x7f0900f4;

  public static final int info_field = 0x7f0900f5;

  public static final int initial = 0x7f0900f6;

  public static final int italic = 0x7f0900f7;

  public static final int item_bg = 0x7f0900f8;

  public static final int item_des = 0x7f0900f9;

  /**
   * item_ic_left and item_ic_right (0xfa, 0xfb) come before item_icon (0xfc). At the eighth
   * character, '_' (0x5f) is below 'o' (0x6f).
   */
  public static final int item_ic_left = 0x7f0900fa;

  public static final int item_ic_right = 0x7f0900fb;

  public static final int item_icon = 0x7f0900fc;

  public static final int item_more = 0x7f0900fd;

  public static final int item_root = 0x7f0900fe;

  public static final int item_title = 0x7f0900ff;

  /**
   * At 0x7f090100 the low digits carry from 0x00ff to 0x0100. Offset 256 makes this the 257th
   * constant, directly after item_title at 0xff.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f090100;

  public static final int item_value = 0x7f090101;

  public static final int label = 0x7f090102;

  public static final int labeled = 0x7f090103;

  public static final int largeLabel = 0x7f090104;

  /**
   * The lb_ names fill 0x105 to 0x124. They sort after label, labeled and largeLabel because 'b'
   * (0x62) is above 'a' (0x61) at the second character, and before left because 'b' is below 'e'.
   */
  public static final int lb_action_button = 0x7f090105;

  public static final int lb_control_closed_captioning = 0x7f090106;

  public static final int lb_control_fast_forward = 0x7f090107;

  public static final int lb_control_fast_rewind = 0x7f090108;

  public static final int lb_control_high_quality = 0x7f090109;

  public static final int lb_control_more_actions = 0x7f09010a;

  public static final int lb_control_picture_in_picture = 0x7f09010b;

  public static final int lb_control_play_pause = 0x7f09010c;

  public static final int lb_control_repeat = 0x7f09010d;

  public static final int lb_control_shuffle = 0x7f09010e;

  public static final int lb_control_skip_next = 0x7f09010f;

  public static final int lb_control_skip_previous = 0x7f090110;

  public static final int lb_control_thumbs_down = 0x7f090111;

  public static final int lb_control_thumbs_up = 0x7f090112;

  public static final int lb_details_description_body = 0x7f090113;

  public static final int lb_details_description_subtitle = 0x7f090114;

  public static final int lb_details_description_title = 0x7f090115;

  public static final int lb_focus_animator = 0x7f090116;

  public static final int lb_guidedstep_background = 0x7f090117;

  public static final int lb_parallax_source = 0x7f090118;

  public static final int lb_results_frame = 0x7f090119;

  public static final int lb_row_container_header_dock = 0x7f09011a;

  public static final int lb_search_bar = 0x7f09011b;

  public static final int lb_search_bar_badge = 0x7f09011c;

  public static final int lb_search_bar_items = 0x7f09011d;

  public static final int lb_search_bar_speech_orb = 0x7f09011e;

  public static final int lb_search_frame = 0x7f09011f;

  public static final int lb_search_text_editor = 0x7f090120;

  public static final int lb_shadow_focused = 0x7f090121;

  public static final int lb_shadow_impl = 0x7f090122;

  public static final int lb_shadow_normal = 0x7f090123;

  public static final int lb_slide_transition_value = 0x7f090124;

  public static final int left = 0x7f090125;

  public static final int line1 = 0x7f090126;

  public static final int line3 = 0x7f090127;

  public static final int listMode = 0x7f090128;

  public static final int list_item = 0x7f090129;

  public static final int list_null = 0x7f09012a;

  public static final int logo = 0x7f09012b;

  public static final int main = 0x7f09012c;

  public static final int mainOnly = 0x7f09012d;

  public static final int main_fragment = 0x7f09012e;

  public static final int main_icon = 0x7f09012f;

  public static final int main_image = 0x7f090130;

  public static final int masked = 0x7f090131;

  public static final int matrix = 0x7f090132;

  public static final int maxLines = 0x7f090133;

  /**
   * The mediaItem names (0x134 to 0x139) come before mediaListHeader and the mediaRow names
   * because at the sixth character 'I' < 'L' < 'R'. All of these precede media_actions at 0x13d
   * because capitals sort below '_'.
   */
  public static final int mediaItemActionsContainer = 0x7f090134;

  public static final int mediaItemDetails = 0x7f090135;

  public static final int mediaItemDuration = 0x7f090136;

  public static final int mediaItemName = 0x7f090137;

  public static final int mediaItemNumberViewFlipper = 0x7f090138;

  public static final int mediaItemRow = 0x7f090139;

  public static final int mediaListHeader = 0x7f09013a;

  public static final int mediaRowSelector = 0x7f09013b;

  /**
   * mediaRowSelector precedes mediaRowSeparator because, at the eleventh character, 'l' (0x6c) is
   * below 'p' (0x70).
   */
  public static final int mediaRowSeparator = 0x7f09013c;

  public static final int media_actions = 0x7f09013d;

  public static final int media_controller_compat_view_tag = 0x7f09013e;

  public static final int message = 0x7f09013f;

  public static final int middle = 0x7f090140;

  public static final int mini = 0x7f090141;

  public static final int more_actions_dock = 0x7f090142;

  public static final int mtrl_child_content_container = 0x7f090143;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090144;

  public static final int multiply = 0x7f090145;

  public static final int music_fragment = 0x7f090146;

  public static final int navigation_header_container = 0x7f090147;

  public static final int navigator_container = 0x7f090148;

  public static final int never = 0x7f090149;

  public static final int none = 0x7f09014a;

  public static final int normal = 0x7f09014b;

  public static final int notification_background = 0x7f09014c;

  public static final int notification_main_column = 0x7f09014d;

  public static final int notification_main_column_container = 0x7f09014e;

  public static final int numIndicator = 0x7f09014f;

  public static final int numIndicatorInside = 0x7f090150;

  /**
   * off precedes on because, after the shared 'o', 'f' (0x66) is below 'n' (0x6e). Length plays no
   * part here.
   */
  public static final int off = 0x7f090151;

  public static final int on = 0x7f090152;

  public static final int onboarding_fragment_root = 0x7f090153;

  public static final int outline = 0x7f090154;

  public static final int page_container = 0x7f090155;

  public static final int page_indicator = 0x7f090156;

  /**
   * paly_root is placed by its exact spelling, between page_indicator and parallax. 'pal' sorts
   * after 'pag', and 'paly' sorts before 'para' because 'l' is below 'r'.
   */
  public static final int paly_root = 0x7f090157;

  public static final int parallax = 0x7f090158;

  public static final int parentPanel = 0x7f090159;

  public static final int parent_matrix = 0x7f09015a;

  public static final int password_edit = 0x7f09015b;

  public static final int password_title = 0x7f09015c;

  public static final int paused = 0x7f09015d;

  public static final int picker = 0x7f09015e;

  public static final int pin = 0x7f09015f;

  public static final int playback_controls_dock = 0x7f090160;

  public static final int playback_controls_fragment = 0x7f090161;

  public static final int playback_fragment_background = 0x7f090162;

  public static final int playback_fragment_root = 0x7f090163;

  public static final int playback_progress = 0x7f090164;

  public static final int playing = 0x7f090165;

  public static final int port = 0x7f090166;

  public static final int port_edit = 0x7f090167;

  public static final int progress_circular = 0x7f090168;

  public static final int progress_horizontal = 0x7f090169;

  public static final int qr = 0x7f09016a;

  public static final int radio = 0x7f09016b;

  /**
   * The 41 replace_id_ constants, with suffixes 0 to 40, run from 0x7f09016c to 0x7f090194. They
   * follow the same character-wise order as the accessibility actions, so replace_id_10 (0x16e)
   * comes before replace_id_2 (0x178).
   */
  public static final int replace_id_0 = 0x7f09016c;

  public static final int replace_id_1 = 0x7f09016d;

  public static final int replace_id_10 = 0x7f09016e;

  public static final int replace_id_11 = 0x7f09016f;

  public static final int replace_id_12 = 0x7f090170;

  public static final int replace_id_13 = 0x7f090171;

  public static final int replace_id_14 = 0x7f090172;

  public static final int replace_id_15 = 0x7f090173;

  public static final int replace_id_16 = 0x7f090174;

  public static final int replace_id_17 = 0x7f090175;

  public static final int replace_id_18 = 0x7f090176;

  public static final int replace_id_19 = 0x7f090177;

  public static final int replace_id_2 = 0x7f090178;

  public static final int replace_id_20 = 0x7f090179;

  public static final int replace_id_21 = 0x7f09017a;

  public static final int replace_id_22 = 0x7f09017b;

  public static final int replace_id_23 = 0x7f09017c;

  public static final int replace_id_24 = 0x7f09017d;

  public static final int replace_id_25 = 0x7f09017e;

  public static final int replace_id_26 = 0x7f09017f;

  public static final int replace_id_27 = 0x7f090180;

  public static final int replace_id_28 = 0x7f090181;

  public static final int replace_id_29 = 0x7f090182;

  /**
   * replace_id_3 at 0x183 is followed by _30 through _39 (0x184 to 0x18d). replace_id_4 and then
   * replace_id_40 take 0x18e and 0x18f.
   */
  public static final int replace_id_3 = 0x7f090183;

  public static final int replace_id_30 = 0x7f090184;

  public static final int replace_id_31 = 0x7f090185;

  public static final int replace_id_32 = 0x7f090186;

  public static final int replace_id_33 = 0x7f090187;

  public static final int replace_id_34 = 0x7f090188;

  public static final int replace_id_35 = 0x7f090189;

  public static final int replace_id_36 = 0x7f09018a;

  public static final int replace_id_37 = 0x7f09018b;

  public static final int replace_id_38 = 0x7f09018c;

  public static final int replace_id_39 = 0x7f09018d;

  public static final int replace_id_4 = 0x7f09018e;

  public static final int replace_id_40 = 0x7f09018f;

  public static final int replace_id_5 = 0x7f090190;

  public static final int replace_id_6 = 0x7f090191;

  public static final int replace_id_7 = 0x7f090192;

  public static final int replace_id_8 = 0x7f090193;

  /**
   * replace_id_9 is the last of the run. Its offset from replace_id_0 is 0x194 - 0x16c = 40, the
   * run length minus one, and that number has no relation to its suffix 9.
   */
  public static final int replace_id_9 = 0x7f090194;

  /**
   * right follows the replace_id_ run because 'i' (0x69) is above 'e' (0x65) at the second
   * character.
   */
  public static final int right = 0x7f090195;

  public static final int right_icon = 0x7f090196;

  public static final int right_side = 0x7f090197;

  public static final int row_content = 0x7f090198;

  public static final int row_header = 0x7f090199;

  public static final int row_header_description = 0x7f09019a;

  public static final int save_image_matrix = 0x7f09019b;

  public static final int save_non_transition_alpha = 0x7f09019c;

  public static final int save_scale_type = 0x7f09019d;

  public static final int scale_frame = 0x7f09019e;

  public static final int screen = 0x7f09019f;

  public static final int scroll = 0x7f0901a0;

  public static final int scrollIndicatorDown = 0x7f0901a1;

  public static final int scrollIndicatorUp = 0x7f0901a2;

  public static final int scrollView = 0x7f0901a3;

  public static final int scrollable = 0x7f0901a4;

  public static final int search_badge = 0x7f0901a5;

  public static final int search_bar = 0x7f0901a6;

  public static final int search_button = 0x7f0901a7;

  public static final int search_close_btn = 0x7f0901a8;

  public static final int search_edit_frame = 0x7f0901a9;

  public static final int search_go_btn = 0x7f0901aa;

  public static final int search_mag_icon = 0x7f0901ab;

  public static final int search_orb = 0x7f0901ac;

  public static final int search_plate = 0x7f0901ad;

  public static final int search_src_text = 0x7f0901ae;

  public static final int search_voice_btn = 0x7f0901af;

  public static final int secondary_controls_dock = 0x7f0901b0;

  public static final int select_dialog_listview = 0x7f0901b1;

  public static final int selected = 0x7f0901b2;

  public static final int separate_time = 0x7f0901b3;

  public static final int separator = 0x7f0901b4;

  public static final int setting_fragment = 0x7f0901b5;

  public static final int sharefile_edit = 0x7f0901b6;

  public static final int sharefile_title = 0x7f0901b7;

  public static final int shortcut = 0x7f0901b8;

  public static final int showCustom = 0x7f0901b9;

  public static final int showHome = 0x7f0901ba;

  public static final int showTitle = 0x7f0901bb;

  public static final int smallLabel = 0x7f0901bc;

  public static final int snackbar_action = 0x7f0901bd;

  public static final int snackbar_text = 0x7f0901be;

  public static final int snap = 0x7f0901bf;

  public static final int snapMargins = 0x7f0901c0;

  public static final int spacer = 0x7f0901c1;

  public static final int split_action_bar = 0x7f0901c2;

  public static final int src_atop = 0x7f0901c3;

  public static final int src_in = 0x7f0901c4;

  public static final int src_over = 0x7f0901c5;

  public static final int start = 0x7f0901c6;

  public static final int status_bar_latest_event_content = 0x7f0901c7;

  public static final int stretch = 0x7f0901c8;

  public static final int submenuarrow = 0x7f0901c9;

  public static final int submit_area = 0x7f0901ca;

  public static final int subtitle = 0x7f0901cb;

  public static final int tabMode = 0x7f0901cc;

  /**
   * The eight tag_ constants (0x1cd to 0x1d4) sort by the word after 'tag_'. The four
   * accessibility entries come first, then screen_reader_focusable, transition_group and the two
   * unhandled_key names.
   */
  public static final int tag_accessibility_actions = 0x7f0901cd;

  public static final int tag_accessibility_clickable_spans = 0x7f0901ce;

  public static final int tag_accessibility_heading = 0x7f0901cf;

  public static final int tag_accessibility_pane_title = 0x7f0901d0;

  public static final int tag_screen_reader_focusable = 0x7f0901d1;

  public static final int tag_transition_group = 0x7f0901d2;

  public static final int tag_unhandled_key_event_manager = 0x7f0901d3;

  public static final int tag_unhandled_key_listeners = 0x7f0901d4;

  /**
   * text through text_input_password_toggle (0x1d5 to 0x1da) show every tie rule at once: the bare
   * prefix first, then a digit suffix, then capitals, then the underscore.
   */
  public static final int text = 0x7f0901d5;

  public static final int text2 = 0x7f0901d6;

  public static final int textSpacerNoButtons = 0x7f0901d7;

  public static final int textSpacerNoTitle = 0x7f0901d8;

  public static final int textStart = 0x7f0901d9;

  public static final int text_input_password_toggle = 0x7f0901da;

  public static final int textinput_counter = 0x7f0901db;

  public static final int textinput_error = 0x7f0901dc;

  public static final int textinput_helper_text = 0x7f0901dd;

  public static final int texture = 0x7f0901de;

  public static final int texture_view = 0x7f0901df;

  public static final int thumbs_row = 0x7f0901e0;

  public static final int time = 0x7f0901e1;

  /**
   * title at 0x1e2 is a different constant from Title at 0xa. The lower-case form is followed by
   * titleDividerNoCustom and titleView before title_badge, because capitals sort below the
   * underscore.
   */
  public static final int title = 0x7f0901e2;

  public static final int titleDividerNoCustom = 0x7f0901e3;

  public static final int titleView = 0x7f0901e4;

  public static final int title_badge = 0x7f0901e5;

  public static final int title_orb = 0x7f0901e6;

  public static final int title_template = 0x7f0901e7;

  public static final int title_text = 0x7f0901e8;

  public static final int top = 0x7f0901e9;

  public static final int topPanel = 0x7f0901ea;

  public static final int total_time = 0x7f0901eb;

  public static final int touch_outside = 0x7f0901ec;

  /**
   * transitionPosition (0x1ed) and transition_position (0x1f0) are separate constants whose names
   * differ only in camel case versus underscore. Two other names fall between them because 'P'
   * (0x50) sorts below '_'.
   */
  public static final int transitionPosition = 0x7f0901ed;

  public static final int transition_current_scene = 0x7f0901ee;

  public static final int transition_layout_save = 0x7f0901ef;

  public static final int transition_position = 0x7f0901f0;

  public static final int transition_scene_layoutid_cache = 0x7f0901f1;

  public static final int transition_transform = 0x7f0901f2;

  public static final int transport_row = 0x7f0901f3;

  public static final int unchecked = 0x7f0901f4;

  public static final int uniform = 0x7f0901f5;

  public static final int unlabeled = 0x7f0901f6;

  public static final int up = 0x7f0901f7;

  public static final int useLogo = 0x7f0901f8;

  public static final int username_edit = 0x7f0901f9;

  public static final int username_title = 0x7f0901fa;

  public static final int video_surface = 0x7f0901fb;

  public static final int video_surface_container = 0x7f0901fc;

  public static final int view_offset_helper = 0x7f0901fd;

  public static final int visible = 0x7f0901fe;

  /**
   * webview at 0x1ff is the last value below 0x7f090200. The final two constants carry into the
   * next hex digit.
   */
  public static final int webview = 0x7f0901ff;

  public static final int withText = 0x7f090200;

  /**
   * wrap_content is the last and largest constant, at 0x7f090201. Its offset 0x201 = 513 confirms
   * 514 constants counting from offset zero, with no gaps or repeated values.
   */
  public static final int wrap_content = 0x7f090201;
}
