/*
 * Maps 444 names to fixed int identifiers held as compile-time constants, with no methods, shared
 * mutable state or required call order. Every value has the upper half 0x7f09, and the lower half
 * climbs from 0x0353 to 0x050e, one step per line, so each name's place in the listing and its
 * number move together. The names appear in ASCII code order: uppercase letters and digits sort
 * before the underscore, and a name sorts before any longer name that begins with it. Each field
 * is a constant expression, so javac copies its number into any class that reads it, and a changed
 * value here reaches that class only after it is recompiled.
 */
package com.melnelia.bankenglish;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so javac supplies a
 * public no-argument one, but every member is static and an instance would carry nothing.
 */
public final class R$id {
    /**
     * The value splits by Android's 0xPPTTEEEE resource layout: 0x7f in the top byte, 0x09 as the
     * type byte shared by every field here, and entry 0x0353, which is 851 in decimal and the
     * lowest entry in this listing.
     */
    public static final int fa_rebel=0x7f090353;
    public static final int fa_recycle=0x7f090354;
    public static final int fa_reddit=0x7f090355;
    public static final int fa_reddit_alien=0x7f090356;
    public static final int fa_reddit_square=0x7f090357;
    public static final int fa_refresh=0x7f090358;
    public static final int fa_registered=0x7f090359;
    /**
     * The values are plain ints with the high bit clear, so each one is positive. For example,
     * 0x7f09035a is 2131297114, well below Integer.MAX_VALUE, and comparing two of these with < or
     * > gives the same order as their hex digits.
     */
    public static final int fa_remove=0x7f09035a;
    public static final int fa_renren=0x7f09035b;
    public static final int fa_reorder=0x7f09035c;
    public static final int fa_repeat=0x7f09035d;
    public static final int fa_reply=0x7f09035e;
    public static final int fa_reply_all=0x7f09035f;
    public static final int fa_retweet=0x7f090360;
    public static final int fa_rmb=0x7f090361;
    public static final int fa_road=0x7f090362;
    public static final int fa_rocket=0x7f090363;
    public static final int fa_rotate_left=0x7f090364;
    public static final int fa_rotate_right=0x7f090365;
    /**
     * fa_rouble, fa_rub and fa_ruble get three different numbers, 0x366, 0x369 and 0x36a in the
     * low half. A check against one of them does not match the other two, even where the names
     * read as spellings of one thing.
     */
    public static final int fa_rouble=0x7f090366;
    public static final int fa_rss=0x7f090367;
    public static final int fa_rss_square=0x7f090368;
    public static final int fa_rub=0x7f090369;
    public static final int fa_ruble=0x7f09036a;
    public static final int fa_rupee=0x7f09036b;
    public static final int fa_safari=0x7f09036c;
    public static final int fa_save=0x7f09036d;
    public static final int fa_scissors=0x7f09036e;
    /**
     * Uniqueness holds only by name. A value compared against fa_scribd, 0x7f09036f, matches no
     * other field here, because no value in this listing repeats.
     */
    public static final int fa_scribd=0x7f09036f;
    public static final int fa_search=0x7f090370;
    public static final int fa_search_minus=0x7f090371;
    public static final int fa_search_plus=0x7f090372;
    public static final int fa_sellsy=0x7f090373;
    public static final int fa_send=0x7f090374;
    public static final int fa_send_o=0x7f090375;
    public static final int fa_server=0x7f090376;
    public static final int fa_share=0x7f090377;
    public static final int fa_share_alt=0x7f090378;
    public static final int fa_share_alt_square=0x7f090379;
    public static final int fa_share_square=0x7f09037a;
    public static final int fa_share_square_o=0x7f09037b;
    /**
     * fa_shekel and fa_sheqel sit on neighbouring entries, 0x37c and 0x37d. Each is a separate
     * identifier, and code matching one will not match the other.
     */
    public static final int fa_shekel=0x7f09037c;
    public static final int fa_sheqel=0x7f09037d;
    public static final int fa_shield=0x7f09037e;
    public static final int fa_ship=0x7f09037f;
    public static final int fa_shirtsinbulk=0x7f090380;
    public static final int fa_shopping_bag=0x7f090381;
    public static final int fa_shopping_basket=0x7f090382;
    public static final int fa_shopping_cart=0x7f090383;
    public static final int fa_sign_in=0x7f090384;
    public static final int fa_sign_out=0x7f090385;
    public static final int fa_signal=0x7f090386;
    public static final int fa_simplybuilt=0x7f090387;
    public static final int fa_sitemap=0x7f090388;
    public static final int fa_skyatlas=0x7f090389;
    public static final int fa_skype=0x7f09038a;
    public static final int fa_slack=0x7f09038b;
    public static final int fa_sliders=0x7f09038c;
    public static final int fa_slideshare=0x7f09038d;
    public static final int fa_smile_o=0x7f09038e;
    public static final int fa_soccer_ball_o=0x7f09038f;
    /**
     * The nine sort names run from 0x390 to 0x39a. fa_sort comes first because a name sorts before
     * any longer name that starts with it, and the rest follow in ASCII order of their suffixes.
     */
    public static final int fa_sort=0x7f090390;
    public static final int fa_sort_alpha_asc=0x7f090391;
    public static final int fa_sort_alpha_desc=0x7f090392;
    public static final int fa_sort_amount_asc=0x7f090393;
    public static final int fa_sort_amount_desc=0x7f090394;
    public static final int fa_sort_asc=0x7f090395;
    public static final int fa_sort_desc=0x7f090396;
    public static final int fa_sort_down=0x7f090397;
    public static final int fa_sort_numeric_asc=0x7f090398;
    public static final int fa_sort_numeric_desc=0x7f090399;
    public static final int fa_sort_up=0x7f09039a;
    public static final int fa_soundcloud=0x7f09039b;
    public static final int fa_space_shuttle=0x7f09039c;
    public static final int fa_spinner=0x7f09039d;
    public static final int fa_spoon=0x7f09039e;
    public static final int fa_spotify=0x7f09039f;
    public static final int fa_square=0x7f0903a0;
    public static final int fa_square_o=0x7f0903a1;
    public static final int fa_stack_exchange=0x7f0903a2;
    public static final int fa_stack_overflow=0x7f0903a3;
    /**
     * The star group, 0x3a4 to 0x3a9, shows the ordering rule twice. fa_star precedes
     * fa_star_half, and the four fa_star_half variants follow as _empty, _full and _o, in ASCII
     * order of their suffixes, before fa_star_o closes the run.
     */
    public static final int fa_star=0x7f0903a4;
    public static final int fa_star_half=0x7f0903a5;
    public static final int fa_star_half_empty=0x7f0903a6;
    public static final int fa_star_half_full=0x7f0903a7;
    public static final int fa_star_half_o=0x7f0903a8;
    public static final int fa_star_o=0x7f0903a9;
    public static final int fa_steam=0x7f0903aa;
    public static final int fa_steam_square=0x7f0903ab;
    public static final int fa_step_backward=0x7f0903ac;
    public static final int fa_step_forward=0x7f0903ad;
    public static final int fa_stethoscope=0x7f0903ae;
    public static final int fa_sticky_note=0x7f0903af;
    public static final int fa_sticky_note_o=0x7f0903b0;
    public static final int fa_stop=0x7f0903b1;
    public static final int fa_stop_circle=0x7f0903b2;
    public static final int fa_stop_circle_o=0x7f0903b3;
    public static final int fa_street_view=0x7f0903b4;
    public static final int fa_strikethrough=0x7f0903b5;
    public static final int fa_stumbleupon=0x7f0903b6;
    public static final int fa_stumbleupon_circle=0x7f0903b7;
    public static final int fa_subscript=0x7f0903b8;
    public static final int fa_subway=0x7f0903b9;
    public static final int fa_suitcase=0x7f0903ba;
    public static final int fa_sun_o=0x7f0903bb;
    public static final int fa_superscript=0x7f0903bc;
    public static final int fa_support=0x7f0903bd;
    public static final int fa_table=0x7f0903be;
    public static final int fa_tablet=0x7f0903bf;
    public static final int fa_tachometer=0x7f0903c0;
    public static final int fa_tag=0x7f0903c1;
    public static final int fa_tags=0x7f0903c2;
    public static final int fa_tasks=0x7f0903c3;
    public static final int fa_taxi=0x7f0903c4;
    /**
     * fa_television is 0x7f0903c5 and fa_tv further down is 0x7f0903ed, 40 entries apart (0x28).
     * Names that look related are not placed together; only the ASCII order of the full name
     * decides the position.
     */
    public static final int fa_television=0x7f0903c5;
    public static final int fa_tencent_weibo=0x7f0903c6;
    public static final int fa_terminal=0x7f0903c7;
    public static final int fa_text_height=0x7f0903c8;
    public static final int fa_text_width=0x7f0903c9;
    public static final int fa_th=0x7f0903ca;
    public static final int fa_th_large=0x7f0903cb;
    public static final int fa_th_list=0x7f0903cc;
    public static final int fa_thumb_tack=0x7f0903cd;
    public static final int fa_thumbs_down=0x7f0903ce;
    public static final int fa_thumbs_o_down=0x7f0903cf;
    public static final int fa_thumbs_o_up=0x7f0903d0;
    public static final int fa_thumbs_up=0x7f0903d1;
    public static final int fa_ticket=0x7f0903d2;
    public static final int fa_times=0x7f0903d3;
    public static final int fa_times_circle=0x7f0903d4;
    public static final int fa_times_circle_o=0x7f0903d5;
    public static final int fa_tint=0x7f0903d6;
    /**
     * The six toggle names take consecutive values 0x3d7 to 0x3dc. Deriving one from another by
     * arithmetic, such as fa_toggle_down + 5 for fa_toggle_up, works only while these six stay
     * adjacent and in this order.
     */
    public static final int fa_toggle_down=0x7f0903d7;
    public static final int fa_toggle_left=0x7f0903d8;
    public static final int fa_toggle_off=0x7f0903d9;
    public static final int fa_toggle_on=0x7f0903da;
    public static final int fa_toggle_right=0x7f0903db;
    public static final int fa_toggle_up=0x7f0903dc;
    public static final int fa_trademark=0x7f0903dd;
    public static final int fa_train=0x7f0903de;
    public static final int fa_transgender=0x7f0903df;
    public static final int fa_transgender_alt=0x7f0903e0;
    public static final int fa_trash=0x7f0903e1;
    public static final int fa_trash_o=0x7f0903e2;
    public static final int fa_tree=0x7f0903e3;
    public static final int fa_trello=0x7f0903e4;
    public static final int fa_tripadvisor=0x7f0903e5;
    public static final int fa_trophy=0x7f0903e6;
    public static final int fa_truck=0x7f0903e7;
    public static final int fa_try=0x7f0903e8;
    public static final int fa_tty=0x7f0903e9;
    public static final int fa_tumblr=0x7f0903ea;
    public static final int fa_tumblr_square=0x7f0903eb;
    public static final int fa_turkish_lira=0x7f0903ec;
    /**
     * fa_tv lands here rather than beside fa_television because "fa_tu..." sorts before "fa_tv"
     * and "fa_tw...", character by character.
     */
    public static final int fa_tv=0x7f0903ed;
    public static final int fa_twitch=0x7f0903ee;
    public static final int fa_twitter=0x7f0903ef;
    public static final int fa_twitter_square=0x7f0903f0;
    public static final int fa_umbrella=0x7f0903f1;
    public static final int fa_underline=0x7f0903f2;
    public static final int fa_undo=0x7f0903f3;
    public static final int fa_university=0x7f0903f4;
    public static final int fa_unlink=0x7f0903f5;
    public static final int fa_unlock=0x7f0903f6;
    public static final int fa_unlock_alt=0x7f0903f7;
    public static final int fa_unsorted=0x7f0903f8;
    public static final int fa_upload=0x7f0903f9;
    public static final int fa_usb=0x7f0903fa;
    public static final int fa_usd=0x7f0903fb;
    public static final int fa_user=0x7f0903fc;
    public static final int fa_user_md=0x7f0903fd;
    public static final int fa_user_plus=0x7f0903fe;
    public static final int fa_user_secret=0x7f0903ff;
    /**
     * The low half passes from 0x03ff at fa_user_secret to 0x0400 here without a gap. The carry
     * into the third hex digit is ordinary counting and marks no group boundary.
     */
    public static final int fa_user_times=0x7f090400;
    public static final int fa_users=0x7f090401;
    public static final int fa_venus=0x7f090402;
    public static final int fa_venus_double=0x7f090403;
    public static final int fa_venus_mars=0x7f090404;
    public static final int fa_viacoin=0x7f090405;
    public static final int fa_video_camera=0x7f090406;
    public static final int fa_vimeo=0x7f090407;
    public static final int fa_vimeo_square=0x7f090408;
    public static final int fa_vine=0x7f090409;
    public static final int fa_vk=0x7f09040a;
    public static final int fa_volume_down=0x7f09040b;
    public static final int fa_volume_off=0x7f09040c;
    public static final int fa_volume_up=0x7f09040d;
    public static final int fa_warning=0x7f09040e;
    public static final int fa_wechat=0x7f09040f;
    public static final int fa_weibo=0x7f090410;
    public static final int fa_weixin=0x7f090411;
    public static final int fa_whatsapp=0x7f090412;
    public static final int fa_wheelchair=0x7f090413;
    public static final int fa_wifi=0x7f090414;
    public static final int fa_wikipedia_w=0x7f090415;
    public static final int fa_windows=0x7f090416;
    public static final int fa_won=0x7f090417;
    public static final int fa_wordpress=0x7f090418;
    public static final int fa_wrench=0x7f090419;
    public static final int fa_xing=0x7f09041a;
    public static final int fa_xing_square=0x7f09041b;
    /**
     * fa_y_combinator, 0x41c, comes before fa_yahoo, 0x41e, because the underscore, 0x5f, sorts
     * before the letter a, 0x61. fa_yc, 0x41f, follows fa_yahoo because 'a' sorts before 'c'.
     */
    public static final int fa_y_combinator=0x7f09041c;
    public static final int fa_y_combinator_square=0x7f09041d;
    public static final int fa_yahoo=0x7f09041e;
    public static final int fa_yc=0x7f09041f;
    public static final int fa_yc_square=0x7f090420;
    public static final int fa_yelp=0x7f090421;
    public static final int fa_yen=0x7f090422;
    public static final int fa_youtube=0x7f090423;
    public static final int fa_youtube_play=0x7f090424;
    /**
     * fa_youtube_square, entry 0x425, is the last name with the fa_ prefix. There are 211 such
     * names, from entry 0x353 through 0x425.
     */
    public static final int fa_youtube_square=0x7f090425;
    /**
     * fade sorts after every fa_ name because its third character 'd' (0x64) is above '_' (0x5f).
     * For that reason it takes the next number, 0x426, rather than a place among them.
     */
    public static final int fade=0x7f090426;
    public static final int fill=0x7f090427;
    public static final int fill_horizontal=0x7f090428;
    public static final int fill_vertical=0x7f090429;
    public static final int filled=0x7f09042a;
    public static final int fit=0x7f09042b;
    /**
     * fitToContents, 0x42c, comes right after fit, because a name sorts before any longer name
     * that starts with it. The camelCase capital does not change its place relative to fit.
     */
    public static final int fitToContents=0x7f09042c;
    public static final int fixed=0x7f09042d;
    public static final int fixed_height=0x7f09042e;
    public static final int fixed_width=0x7f09042f;
    public static final int fl_ad_container=0x7f090430;
    public static final int flip=0x7f090431;
    public static final int floating=0x7f090432;
    public static final int forever=0x7f090433;
    /**
     * ghost_view, 0x434, and ghost_view_holder, 0x435, are separate identifiers on neighbouring
     * entries. One name beginning with the other does not make them share a value.
     */
    public static final int ghost_view=0x7f090434;
    public static final int ghost_view_holder=0x7f090435;
    public static final int glide_custom_view_target_tag=0x7f090436;
    public static final int gone=0x7f090437;
    public static final int graph=0x7f090438;
    public static final int graph_wrap=0x7f090439;
    public static final int group_divider=0x7f09043a;
    public static final int grouping=0x7f09043b;
    public static final int groups=0x7f09043c;
    public static final int guideline=0x7f09043d;
    /**
     * h1 through h6 take 0x43e to 0x443, so h6 - h1 is 5. Mapping a heading level n to its field
     * as h1 + (n - 1) holds only while these six stay consecutive, as they are in this listing.
     */
    public static final int h1=0x7f09043e;
    public static final int h2=0x7f09043f;
    public static final int h3=0x7f090440;
    public static final int h4=0x7f090441;
    public static final int h5=0x7f090442;
    public static final int h6=0x7f090443;
    public static final int header_title=0x7f090444;
    public static final int hideable=0x7f090445;
    public static final int home=0x7f090446;
    /**
     * homeAsUp, 0x447, follows home, 0x446, because a name sorts before any longer name that
     * starts with it. An uppercase letter in the extra part does not move it earlier.
     */
    public static final int homeAsUp=0x7f090447;
    public static final int honorRequest=0x7f090448;
    public static final int horizontal=0x7f090449;
    public static final int hour=0x7f09044a;
    public static final int icon=0x7f09044b;
    public static final int icon_group=0x7f09044c;
    public static final int icon_source_layout=0x7f09044d;
    public static final int ifRoom=0x7f09044e;
    public static final int ignore=0x7f09044f;
    public static final int ignoreRequest=0x7f090450;
    public static final int image=0x7f090451;
    public static final int image_button_action=0x7f090452;
    public static final int image_view_folder=0x7f090453;
    /**
     * The three immersion names, 0x454 to 0x456, each have their own value. Looking up one of them
     * never returns the others.
     */
    public static final int immersion_fits_layout_overlap=0x7f090454;
    public static final int immersion_navigation_bar_view=0x7f090455;
    public static final int immersion_status_bar_view=0x7f090456;
    public static final int info=0x7f090457;
    public static final int invisible=0x7f090458;
    public static final int inward=0x7f090459;
    public static final int italic=0x7f09045a;
    /**
     * item_month_pay_TipDate, 0x45b, comes before item_month_pay_Tip_day_num, 0x45c, because
     * uppercase 'D' (0x44) sorts below '_' (0x5f). This is byte order, not dictionary order.
     */
    public static final int item_month_pay_TipDate=0x7f09045b;
    public static final int item_month_pay_Tip_day_num=0x7f09045c;
    public static final int item_month_pay_Tip_day_title=0x7f09045d;
    /**
     * item_month_pay_add and its _img and _title forms fill 0x45e to 0x460. The shorter name comes
     * first, as everywhere in this listing.
     */
    public static final int item_month_pay_add=0x7f09045e;
    public static final int item_month_pay_add_img=0x7f09045f;
    public static final int item_month_pay_add_title=0x7f090460;
    public static final int item_month_pay_block=0x7f090461;
    public static final int item_month_pay_btn_delete=0x7f090462;
    public static final int item_month_pay_btn_edit=0x7f090463;
    public static final int item_month_pay_img=0x7f090464;
    public static final int item_month_pay_last_num=0x7f090465;
    public static final int item_month_pay_layout_guanli=0x7f090466;
    public static final int item_month_pay_layout_prog=0x7f090467;
    public static final int item_month_pay_loan=0x7f090468;
    public static final int item_month_pay_percent=0x7f090469;
    public static final int item_month_pay_progress=0x7f09046a;
    public static final int item_month_pay_title=0x7f09046b;
    public static final int item_month_pay_wait_pay_title=0x7f09046c;
    /**
     * The page-segment names, 0x46d and 0x46e, follow the item_month_pay run, which ends at 0x46c.
     * The "item_p" prefix sorts after "item_m".
     */
    public static final int item_page_segment_photos=0x7f09046d;
    public static final int item_page_segment_text=0x7f09046e;
    public static final int item_rich_author=0x7f09046f;
    public static final int item_rich_collect_block=0x7f090470;
    public static final int item_rich_collect_img_like=0x7f090471;
    public static final int item_rich_collect_img_no=0x7f090472;
    public static final int item_rich_collect_txt=0x7f090473;
    public static final int item_rich_content=0x7f090474;
    public static final int item_rich_end_tip=0x7f090475;
    public static final int item_rich_head_title=0x7f090476;
    public static final int item_rich_main_btn=0x7f090477;
    public static final int item_rich_next_block=0x7f090478;
    public static final int item_rich_next_btn=0x7f090479;
    public static final int item_rich_photos=0x7f09047a;
    public static final int item_rich_prev_btn=0x7f09047b;
    /**
     * The recommand names fill 0x47c to 0x482 in ASCII order of their suffixes.
     * item_rich_sub_title, 0x483, follows them because 's' sorts after 'r'.
     */
    public static final int item_rich_recommand_area=0x7f09047c;
    public static final int item_rich_recommand_block=0x7f09047d;
    public static final int item_rich_recommand_desc=0x7f09047e;
    public static final int item_rich_recommand_img=0x7f09047f;
    public static final int item_rich_recommand_tip=0x7f090480;
    public static final int item_rich_recommand_title=0x7f090481;
    public static final int item_rich_recommand_type_btn=0x7f090482;
    public static final int item_rich_sub_title=0x7f090483;
    public static final int item_touch_helper_previous_elevation=0x7f090484;
    public static final int iv_app_icon=0x7f090485;
    public static final int iv_cancel=0x7f090486;
    public static final int iv_close_ad_real=0x7f090487;
    public static final int iv_detail_back=0x7f090488;
    public static final int iv_head_album=0x7f090489;
    public static final int iv_icon=0x7f09048a;
    public static final int iv_listitem_dislike=0x7f09048b;
    public static final int iv_listitem_dislike_layout=0x7f09048c;
    public static final int iv_listitem_express=0x7f09048d;
    public static final int iv_listitem_icon=0x7f09048e;
    public static final int iv_listitem_image=0x7f09048f;
    /**
     * iv_listitem_image through iv_listitem_image3 are 0x48f to 0x492. Here the digit suffix
     * happens to match the offset from the unnumbered name, so image3 - image is 3. This holds
     * only for this run.
     */
    public static final int iv_listitem_image1=0x7f090490;
    public static final int iv_listitem_image2=0x7f090491;
    public static final int iv_listitem_image3=0x7f090492;
    public static final int iv_listitem_video=0x7f090493;
    public static final int iv_loading=0x7f090494;
    public static final int iv_privacy_back=0x7f090495;
    public static final int iv_tab_icon=0x7f090496;
    public static final int iv_thum=0x7f090497;
    public static final int jumpToEnd=0x7f090498;
    public static final int jumpToStart=0x7f090499;
    public static final int labelGroup=0x7f09049a;
    public static final int labeled=0x7f09049b;
    public static final int largeLabel=0x7f09049c;
    public static final int layout=0x7f09049d;
    public static final int layout_action=0x7f09049e;
    public static final int layout_image_group=0x7f09049f;
    public static final int left=0x7f0904a0;
    public static final int leftToRight=0x7f0904a1;
    public static final int left_center=0x7f0904a2;
    public static final int left_icon=0x7f0904a3;
    public static final int left_right=0x7f0904a4;
    public static final int lg=0x7f0904a5;
    public static final int line=0x7f0904a6;
    /**
     * line1 is 0x4a7 and line3 is 0x4a8, with no line2 in between. Digit suffixes in names do not
     * predict values here, so line1 + 2 is line_btn2 (0x4a9), not a line3.
     */
    public static final int line1=0x7f0904a7;
    public static final int line3=0x7f0904a8;
    public static final int line_btn2=0x7f0904a9;
    public static final int line_btn2_vertical=0x7f0904aa;
    /**
     * line_btn2_vertical, 0x4aa, sits between line_btn2 and line_btn3, because the longer name
     * shares line_btn2's prefix and '_' sorts after the digit ending line_btn2.
     */
    public static final int line_btn3=0x7f0904ab;
    public static final int line_btn3_vertical=0x7f0904ac;
    public static final int linear=0x7f0904ad;
    public static final int listMode=0x7f0904ae;
    public static final int list_item=0x7f0904af;
    public static final int ll_container=0x7f0904b0;
    public static final int ll_container_horizontal=0x7f0904b1;
    public static final int ll_container_vertical=0x7f0904b2;
    public static final int ll_download=0x7f0904b3;
    public static final int ll_tap=0x7f0904b4;
    /**
     * lly_toast, 0x4b5, follows ll_tap because 'y' (0x79) sorts above '_' (0x5f) at the third
     * character.
     */
    public static final int lly_toast=0x7f0904b5;
    public static final int loading_msg=0x7f0904b6;
    public static final int lv=0x7f0904b7;
    public static final int lv_dislike_custom=0x7f0904b8;
    public static final int masked=0x7f0904b9;
    public static final int material_background=0x7f0904ba;
    public static final int material_clock_display=0x7f0904bb;
    public static final int material_clock_face=0x7f0904bc;
    public static final int material_clock_hand=0x7f0904bd;
    /**
     * The am and pm buttons, 0x4be and 0x4bf, come before material_clock_period_toggle, 0x4c0, in
     * ASCII order of "am", "pm" and "toggle". The three values are consecutive but stay distinct.
     */
    public static final int material_clock_period_am_button=0x7f0904be;
    public static final int material_clock_period_pm_button=0x7f0904bf;
    public static final int material_clock_period_toggle=0x7f0904c0;
    public static final int material_hour_text_input=0x7f0904c1;
    public static final int material_hour_tv=0x7f0904c2;
    public static final int material_label=0x7f0904c3;
    public static final int material_minute_text_input=0x7f0904c4;
    public static final int material_minute_tv=0x7f0904c5;
    public static final int material_textinput_timepicker=0x7f0904c6;
    public static final int material_timepicker_cancel_button=0x7f0904c7;
    public static final int material_timepicker_container=0x7f0904c8;
    public static final int material_timepicker_edit_text=0x7f0904c9;
    public static final int material_timepicker_mode_button=0x7f0904ca;
    public static final int material_timepicker_ok_button=0x7f0904cb;
    public static final int material_timepicker_view=0x7f0904cc;
    public static final int material_value_index=0x7f0904cd;
    /**
     * md, 0x4ce, precedes every md_ name, since a name sorts before any longer name that starts
     * with it. md_3d_rotation, 0x4cf, leads the md_ names because the digit '3' sorts below every
     * lowercase letter.
     */
    public static final int md=0x7f0904ce;
    public static final int md_3d_rotation=0x7f0904cf;
    public static final int md_ac_unit=0x7f0904d0;
    public static final int md_access_alarm=0x7f0904d1;
    public static final int md_access_alarms=0x7f0904d2;
    public static final int md_access_time=0x7f0904d3;
    public static final int md_accessibility=0x7f0904d4;
    public static final int md_accessible=0x7f0904d5;
    public static final int md_account_balance=0x7f0904d6;
    public static final int md_account_balance_wallet=0x7f0904d7;
    public static final int md_account_box=0x7f0904d8;
    public static final int md_account_circle=0x7f0904d9;
    public static final int md_adb=0x7f0904da;
    public static final int md_add=0x7f0904db;
    public static final int md_add_a_photo=0x7f0904dc;
    public static final int md_add_alarm=0x7f0904dd;
    public static final int md_add_alert=0x7f0904de;
    public static final int md_add_box=0x7f0904df;
    public static final int md_add_circle=0x7f0904e0;
    public static final int md_add_circle_outline=0x7f0904e1;
    public static final int md_add_location=0x7f0904e2;
    public static final int md_add_shopping_cart=0x7f0904e3;
    public static final int md_add_to_photos=0x7f0904e4;
    public static final int md_add_to_queue=0x7f0904e5;
    public static final int md_adjust=0x7f0904e6;
    /**
     * The eight airline_seat names run from 0x4e7 to 0x4ee in ASCII order of their suffixes. flat
     * precedes flat_angled, and the legroom and recline triples each list their variants
     * alphabetically.
     */
    public static final int md_airline_seat_flat=0x7f0904e7;
    public static final int md_airline_seat_flat_angled=0x7f0904e8;
    public static final int md_airline_seat_individual_suite=0x7f0904e9;
    public static final int md_airline_seat_legroom_extra=0x7f0904ea;
    public static final int md_airline_seat_legroom_normal=0x7f0904eb;
    public static final int md_airline_seat_legroom_reduced=0x7f0904ec;
    public static final int md_airline_seat_recline_extra=0x7f0904ed;
    public static final int md_airline_seat_recline_normal=0x7f0904ee;
    public static final int md_airplanemode_active=0x7f0904ef;
    public static final int md_airplanemode_inactive=0x7f0904f0;
    public static final int md_airplay=0x7f0904f1;
    public static final int md_airport_shuttle=0x7f0904f2;
    public static final int md_alarm=0x7f0904f3;
    public static final int md_alarm_add=0x7f0904f4;
    public static final int md_alarm_off=0x7f0904f5;
    public static final int md_alarm_on=0x7f0904f6;
    public static final int md_album=0x7f0904f7;
    public static final int md_all_inclusive=0x7f0904f8;
    public static final int md_all_out=0x7f0904f9;
    public static final int md_android=0x7f0904fa;
    public static final int md_announcement=0x7f0904fb;
    public static final int md_apps=0x7f0904fc;
    public static final int md_archive=0x7f0904fd;
    public static final int md_arrow_back=0x7f0904fe;
    public static final int md_arrow_downward=0x7f0904ff;
    /**
     * md_arrow_drop_down, 0x500, follows md_arrow_downward, 0x4ff, because 'r' (0x72) sorts above
     * 'o' (0x6f) at the ninth character.
     */
    public static final int md_arrow_drop_down=0x7f090500;
    public static final int md_arrow_drop_down_circle=0x7f090501;
    public static final int md_arrow_drop_up=0x7f090502;
    public static final int md_arrow_forward=0x7f090503;
    public static final int md_arrow_upward=0x7f090504;
    public static final int md_art_track=0x7f090505;
    public static final int md_aspect_ratio=0x7f090506;
    public static final int md_assessment=0x7f090507;
    public static final int md_assignment=0x7f090508;
    public static final int md_assignment_ind=0x7f090509;
    public static final int md_assignment_late=0x7f09050a;
    public static final int md_assignment_return=0x7f09050b;
    public static final int md_assignment_returned=0x7f09050c;
    public static final int md_assignment_turned_in=0x7f09050d;
    /**
     * md_assistant is the last field and the highest value, 0x7f09050e, entry 1294. With the first
     * entry at 851, the listing covers 1294 - 851 + 1 = 444 identifiers.
     */
    public static final int md_assistant=0x7f09050e;
}
