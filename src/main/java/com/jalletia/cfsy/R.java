package com.jalletia.cfsy;

public final class R {
	public static final class anim {
		public static final int out_from_left=0x7f040000;
		public static final int umeng_comm_activity_alpha_action_in=0x7f040001;
		public static final int umeng_comm_image_browser_in=0x7f040002;
		public static final int umeng_comm_image_browser_out=0x7f040003;
		public static final int umeng_comm_pb_default=0x7f040004;
		public static final int umeng_comm_shareboard_item_anim=0x7f040005;
		public static final int umeng_comm_shareboard_layout_animation=0x7f040006;
		public static final int umeng_comm_translate_down=0x7f040007;
		public static final int umeng_comm_translate_down_current=0x7f040008;
		public static final int umeng_comm_translate_up=0x7f040009;
		public static final int umeng_comm_translate_up_current=0x7f04000a;
		public static final int umeng_fb_slide_in_from_left=0x7f04000b;
		public static final int umeng_fb_slide_in_from_right=0x7f04000c;
		public static final int umeng_fb_slide_out_from_left=0x7f04000d;
		public static final int umeng_fb_slide_out_from_right=0x7f04000e;
		public static final int umeng_socialize_fade_in=0x7f04000f;
		public static final int umeng_socialize_fade_out=0x7f040010;
		public static final int umeng_socialize_shareboard_animation_in=0x7f040011;
		public static final int umeng_socialize_shareboard_animation_out=0x7f040012;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040013;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040014;
		public static final int yp_mobile_loading=0x7f040015;
	}
	public static final class array {
		public static final int umeng_comm_comments_tabs=0x7f0a0001;
		public static final int umeng_comm_feed_titles=0x7f0a0002;
		public static final int umeng_comm_new_msg_titles=0x7f0a0003;
		public static final int umeng_comm_topic_detail_tabs=0x7f0a0000;
		public static final int umeng_fb_contact_key_array=0x7f0a0005;
		public static final int umeng_fb_contact_type_array=0x7f0a0004;
	}
	public static final class attr{

		/**
		 * 每次播放完毕后是否自动继续播放
		 */
		public static final int auto_play = 0x7f01000c;
		public static final int direction = 0x7f01000b;
		public static final int iconBackground = 0x7f01000a;
		public static final int iconHeight = 0x7f010008;
		public static final int iconPadding = 0x7f010009;
		public static final int iconWidth = 0x7f010007;
		public static final int orientation = 0x7f010001;
		public static final int playerloadingSize = 0x7f010000;
		public static final int src = 0x7f010002;
		public static final int text = 0x7f010003;
		public static final int textColor = 0x7f010004;
		public static final int textSize = 0x7f010005;
		public static final int textPadding = 0x7f010006;
	}
	public static final class color{
		public static final int almost_transparent=0x7f06004e;
		/**
		 * 程序背景的颜色
		 */
		public static final int app_background=0x7f06001b;
		public static final int black=0x7f060001;
		public static final int black_alpha=0x7f06004d;
		public static final int blue=0x7f060052;
		public static final int bg_selected=0x7f060054;
		public static final int brown=0x7f060068;
		public static final int c555555=0x7f060055;
		public static final int btn_add_text_color=0x7f060081;
		public static final int dark_blue=0x7f06005c;
		public static final int dark_blue2=0x7f06005d;
		public static final int dark_green=0x7f06005b;
		public static final int dark_gray_FF8B8378=0x7f060064;
		public static final int dark_green2=0x7f06005a;
		public static final int gold=0x7f060050;
		public static final int font_biao_ti=0x7f060069;
		public static final int font_biao_ti2=0x7f06006a;
		public static final int font_biao_ti3=0x7f06006b;
		public static final int font_green=0x7f060067;
		public static final int font_black_2=0x7f06006f;
		public static final int font_blue=0x7f060066;
		public static final int font_cmmt=0x7f060074;
		public static final int font_prefetch_cmmt=0x7f060073;
		public static final int font_title_text_bg=0x7f060072;
		public static final int font_zheng_wen=0x7f06006c;
		public static final int font_zheng_wen2=0x7f06006d;
		public static final int font_zheng_wen3=0x7f06006e;
		public static final int light_blue_409AC0CD=0x7f060065;
		public static final int image_text_bg=0x7f060062;
		public static final int light_gray=0x7f060059;
		/**
		 * FFC4C4C4
		 */
		public static final int light_gray_FFC4C4C4=0x7f060063;
		public static final int main_tab_bar_checked=0x7f060078;
		public static final int main_tab_bar_normal=0x7f060077;
		public static final int white=0x7f060002;
		public static final int yellowFFF8DC=0x7f060060;
		public static final int yellowFFF68F=0x7f06005f;
		public static final int whiteFFFAFA=0x7f060061;
		public static final int black202020=0x7f06005e;
		public static final int purple=0x7f060051;
		public static final int page_head_title=0x7f06007b;
		public static final int pagehead_tab_normal=0x7f06007a;
		public static final int pagehead_tab_checked=0x7f060079;
		public static final int radio_button_selected_color=0x7f06003c;
		public static final int radio_button_unselected_color=0x7f06003d;
		public static final int red=0x7f060053;
		public static final int text_color_black=0x7f06000a;
		public static final int text_color_blue=0x7f060006;
		public static final int text_color_blue_1=0x7f060007;
		public static final int text_color_white=0x7f060008;
		public static final int text_color_white_d=0x7f060009;
		public static final int text_color_gray_9=0x7f06000b;
		public static final int text_color_gray_7=0x7f06000c;
		public static final int text_color_gray_5=0x7f06000d;
		public static final int text_color_gray_3=0x7f06000e;
		public static final int text_color_gray_2=0x7f06000f;
		public static final int text_color_gray_1=0x7f060010;

        public static final int yp_youku_dialog_cancel_normal = 0x7f060012;
		public static final int yp_youku_dialog_cancel_pressed = 0x7f060013;
		public static final int yp_youku_dialog_ok_normal = 0x7f060014;
		public static final int yp_youku_dialog_ok_pressed = 0x7f060015;
		public static final int text_color_red_1 =0x7f060011;
		public static final int tudou_dialog_title = 0x7f060016;
		public static final int tudou_dialog_sub_title = 0x7f060017;
		public static final int tudou_dialog_line = 0x7f060018;
		public static final int tudou_dialog_button = 0x7f060019;
		public static final int page_bg=0x7f06007f;
		public static final int type_choice_normal = 0x7f06007d;
		public static final int tab_bar_normal = 0x7f060075;
		public static final int tab_bar_checked = 0x7f060076;
		public static final int tab_cursor_divider = 0x7f06007c;
		public static final int type_choice_checked = 0x7f06007e;
		public static final int main_btn_checked = 0x7f060080;
		public static final int tb_munion_item_force = 0x7f060082;
		public static final int umeng_comm_clip_image_paint=0x7f06003a;
		public static final int umeng_comm_color_group=0x7f06001f;
		public static final int umeng_comm_comments_bg=0x7f06001e;
		public static final int umeng_comm_divider=0x7f060022;
		public static final int umeng_comm_edit_bg=0x7f060029;
		public static final int umeng_comm_feed_layout_bg_color=0x7f060032;
		public static final int umeng_comm_grid_divider_line=0x7f06002a;
		public static final int umeng_comm_linked_text=0x7f06002b;
		public static final int umeng_comm_list_item_bgcolor=0x7f060021;
		public static final int umeng_comm_list_item_textcolor=0x7f060020;
		public static final int umeng_comm_location_text=0x7f060088;
		public static final int umeng_comm_loction_text_color=0x7f060031;
		public static final int umeng_comm_lv_header_color1=0x7f060036;
		public static final int umeng_comm_lv_header_color2=0x7f060037;
		public static final int umeng_comm_lv_header_color3=0x7f060038;
		public static final int umeng_comm_lv_header_color4=0x7f060039;
		public static final int umeng_comm_photo_preview_bg=0x7f06003b;
		public static final int umeng_comm_radio_stroke_color=0x7f06003e;
		public static final int umeng_comm_skip_text_color=0x7f060034;
		public static final int umeng_comm_text_color_origin=0x7f06002c;
		public static final int umeng_comm_text_default_color=0x7f06002f;
		public static final int umeng_comm_text_friends_list=0x7f060025;
		public static final int umeng_comm_text_share_content=0x7f060026;
		public static final int umeng_comm_text_time=0x7f060023;
		public static final int umeng_comm_text_title=0x7f060024;
		public static final int umeng_comm_text_topic_light_color=0x7f06002d;
		public static final int umeng_comm_text_ucenter=0x7f060028;
		public static final int umeng_comm_toogle_color=0x7f060089;
		public static final int umeng_comm_topic_tip_bg=0x7f060035;
		public static final int umeng_comm_ucenter_bg=0x7f060027;
		public static final int umeng_comm_url_color=0x7f06003f;
		public static final int umeng_comm_user_center_title_color=0x7f060030;
		public static final int umeng_comm_white_color=0x7f060033;
		public static final int umeng_comm_wrapper_text_color=0x7f06002e;
		public static final int umeng_fb_gray=0x7f060084;
		public static final int umeng_fb_lightblue=0x7f060083;
		public static final int umeng_fb_line=0x7f060085;
		public static final int umeng_fb_secondary_text_light=0x7f060086;
		public static final int umeng_fb_white=0x7f060087;
		public static final int umeng_socialize_color_group=0x7f060041;
		public static final int umeng_socialize_comments_bg=0x7f060040;
		public static final int umeng_socialize_divider=0x7f060044;
		public static final int umeng_socialize_edit_bg=0x7f06004b;
		public static final int umeng_socialize_grid_divider_line=0x7f06004c;
		public static final int umeng_socialize_list_item_bgcolor=0x7f060043;
		public static final int umeng_socialize_list_item_textcolor=0x7f060042;
		public static final int umeng_socialize_text_friends_list=0x7f060047;
		public static final int umeng_socialize_text_share_content=0x7f060048;
		public static final int umeng_socialize_text_time=0x7f060045;
		public static final int umeng_socialize_text_title=0x7f060046;
		public static final int umeng_socialize_text_ucenter=0x7f06004a;
		public static final int umeng_socialize_ucenter_bg=0x7f060049;
		public static final int toast_bg=0x7f060000;
		public static final int transparent=0x7f060003;
		public static final int player_gray=0x7f06001c;
		public static final int player_controller_background=0x7f060004;
		public static final int player_controller_background_half_alpha=0x7f060005;
		public static final int option_name_color=0x7f060058;
		public static final int txt_nav_normal=0x7f06004f;
		public static final int txt_nav_disable=0x7f060056;
		public static final int txt_orange=0x7f060057;
		public static final int translucent_background=0x7f06001d;
		public static final int yp_ad_background_color_youku=0x7f06001a;


		public static final int font_greenFF5F9EA0 = 0x7f060071;
		public static final int font_black_3 = 0x7f060070;

	}
	public static final class dimen{

		public static final int dialog_radioBtn_dimen =0x7f070011;
		public static final int edit_text_bar_height =0x7f0700bf;
		public static final int edit_text_height =0x7f0700c0;
		public static final int edit_text_size =0x7f0700c1;
		public static final int dp1 =0x7f070092;
		public static final int dp2d5 =0x7f07008d;
		public static final int dp0d1 =0x7f070093;
		public static final int dp0d2 =0x7f070094;
		public static final int dp10 =0x7f070098;
		public static final int dp200 = 0x7f07009e;
		public static final int dp140 = 0x7f070099;
		public static final int normal_spacing = 0x7f07008e;
		public static final int sp10 = 0x7f0700b8;
		public static final int sp12 = 0x7f0700b6;
		public static final int sp12d5 = 0x7f0700b5;
		public static final int sp13 = 0x7f0700b4;
		public static final int sp14 = 0x7f0700b7;
		public static final int sp15 = 0x7f0700b3;
		public static final int sp16;

		public static final int sp17 = 0x7f07009c;
		public static final int sp18 = 0x7f07009d;
		public static final int dp101 = 0x7f0700be;
		public static final int dp117 = 0x7f0700bc;
		public static final int dp203 = 0x7f0700bd;
		public static final int dp35 = 0x7f0700b9;
		public static final int dp40 = 0x7f0700ba;
		public static final int dp45 = 0x7f0700bb;


		public static final int dp50 = 0x7f0700a8;
        public static final int dp55 = 0x7f0700aa;
        public static final int dp60 = 0x7f0700a9;
        public static final int dp70 = 0x7f0700ab;
        public static final int dp90 = 0x7f0700ac;
        public static final int dp7 = 0x7f0700a6;
        public static final int dp8 = 0x7f0700a7;
        public static final int dp15 = 0x7f0700ae;
        public static final int dp16 = 0x7f0700af;
        public static final int dp20 = 0x7f0700b0;
        public static final int dp22 = 0x7f0700b1;
        public static final int dp25 = 0x7f0700b2;
        public static final int dp30 = 0x7f0700a4;
        public static final int dp32 = 0x7f07009a;
        public static final int dp65 = 0x7f070095;
        public static final int dp80 = 0x7f070096;
        public static final int dp110 = 0x7f0700ad;
        public static final int dp125 = 0x7f070097;
        public static final int dp130 = 0x7f0700a3;
        public static final int dp150 = 0x7f0700a1;
        public static final int dp180 = 0x7f0700a2;
        public static final int dp240 = 0x7f0700a0;
        public static final int dp275 = 0x7f07009f;
        public static final int dp300 = 0x7f0700a5;
		
		public static final int fullscreen_player_episode_item_text_size = 0x7f070007;
		public static final int fullscreen_player_episode_item_small_text_size = 0x7f070008;
		public static final int dialog_title_height = 0x7f070009;
		public static final int detail_play_title_height = 0x7f070000;
		public static final int detail_play_title_margin_left_right = 0x7f070001;
		public static final int detail_play_content_padding_top = 0x7f070002;
		public static final int detail_play_content_padding_bottom = 0x7f070003;
		public static final int detail_play_full_margin_right = 0x7f070004;
		public static final int detail_play_progress_margin_left = 0x7f070005;
		public static final int detail_play_progress_margin_right = 0x7f070006;
		public static final int dialog_height = 0x7f07000a;
		public static final int dialog_width = 0x7f07000b;
		public static final int dialog_firstItemBtn_marginTop = 0x7f07000c;
		public static final int dialog_item_marginV = 0x7f07000e;
		public static final int dialog_item_marginH = 0x7f07000d;
		public static final int dialog_arrow_marginRight = 0x7f07000f;
		public static final int dialog_arrow_marginLeft = 0x7f070010;
		public static final int normal_dialog_width = 0x7f070012;
		public static final int normal_dialog_message_marginTop = 0x7f070013;
		public static final int normal_dialog_btn_width = 0x7f070014;
		public static final int normal_dialog_btn_height = 0x7f070015;
		public static final int normal_dialog_btn_marginLeft = 0x7f070016;
		
		public static final int normal_dialog_btn_marginTop = 0x7f070018;
		public static final int normal_dialog_btn_marginBottom = 0x7f070017;
		
		public static final int fullscreen_youku_pause_ad_width = 0x7f07001b;
		public static final int fullscreen_youku_pause_ad_height = 0x7f07001c;
		public static final int fullscreen_punchbox_pause_ad_width = 0x7f07001d;
		public static final int fullscreen_punchbox_pause_ad_height = 0x7f07001e;
		
		public static final int fullscreen_pause_ad_container_width = 0x7f070019;
		public static final int fullscreen_pause_ad_container_height = 0x7f07001a;
		
		public static final int fullscreen_player_setting_width = 0x7f07001f;
		public static final int fullscreen_player_setting_height = 0x7f070020;
		public static final int plugin_detail_play_pause_pandding = 0x7f070021;
		public static final int text_size_a = 0x7f070022;
		public static final int text_size_b = 0x7f070023;
		public static final int text_size_c = 0x7f070024;
		public static final int text_size_d = 0x7f070025;
		public static final int text_size_e = 0x7f070026;
		
		public static final int text_size_f = 0x7f070027;
		public static final int text_size_g = 0x7f070028;
		public static final int text_size_h = 0x7f070029;
		public static final int text_size_i = 0x7f07002a;
		public static final int text_size_j = 0x7f07002c;
		public static final int text_size_l = 0x7f07002b;
		
		public static final int text_size_1 = 0x7f07002d;
		public static final int text_size_2 = 0x7f07002e;
		public static final int text_size_3 = 0x7f07002f;
		public static final int text_size_4 = 0x7f070030;
		public static final int text_size_5 = 0x7f070031;
		public static final int text_size_6 = 0x7f070032;
		public static final int text_size_7 = 0x7f070033;
		public static final int text_size_8 = 0x7f070034;
		
		public static final int player_ad_head_padding = 0x7f070035;
		public static final int player_ad_count_text_padding = 0x7f070036;
		public static final int player_ad_more_padding = 0x7f070038;
		public static final int player_ad_more_height = 0x7f070037;
		
		public static final int player_ad_go_full_margin_bottom = 0x7f070039;
		public static final int player_ad_go_full_margin_right = 0x7f07003a;
		public static final int player_ad_go_full_padding = 0x7f07003b;
		
		
		public static final int player_ad_more_height_youku = 0x7f07003c;
		public static final int player_ad_skip_width_youku = 0x7f07003d;
		
		public static final int player_ad_count_wrap_widht_youku = 0x7f07003e;
		public static final int player_ad_count_width_youku = 0x7f07003f;
		public static final int player_ad_count_text_padding_youku = 0x7f070040;
		public static final int player_ad_count_text_size = 0x7f070041;
		public static final int player_ad_count_text_size_youku = 0x7f070042;
		public static final int player_ad_text_height_youku = 0x7f070043;
		public static final int player_ad_more_width_youku = 0x7f070044;
		
		public static final int player_ad_go_full_width_youku = 0x7f070045;
		
		public static final int player_ad_more_padding_youku = 0x7f070046;
		
		
		
		public static final int yp_youku_dialog_width = 0x7f070047;
		public static final int yp_youku_dialog_height = 0x7f070048;
		public static final int yp_youku_dialog_bottom_height = 0x7f070049;
		public static final int yp_youku_dialog_txt_cancel_textsize = 0x7f07004a;
		public static final int yp_edittext_add_txt_linespacingextra = 0x7f07004b;
		public static final int yp_normal_content_textsize = 0x7f07004c;
		public static final int yp_image_ad_close_margin_right = 0x7f07004d;
		public static final int paytip_full_height = 0x7f07004f;
		public static final int paytip_full_width = 0x7f07004e;
		public static final int paytip_close_width = 0x7f070050;
		public static final int paytip_close_height = 0x7f070051;
		public static final int paytip_close_margin = 0x7f070052;
		public static final int paytip_full_tip_width = 0x7f070053;
		public static final int paytip_full_arrow_width = 0x7f070054;
		public static final int paytip_full_textsize = 0x7f070055;
		public static final int paytip_small_textsize = 0x7f070056;
		public static final int paytip_small_tip_width = 0x7f070058;
		public static final int paytip_small_margin_bottom = 0x7f070059;
		public static final int paytip_full_margin_bottom = 0x7f070057;
		
		public static final int yp_investigate_height = 0x7f07005a;
		public static final int yp_investigate_close_width = 0x7f07005b;
		public static final int yp_investigate_text_size = 0x7f07005e;
		public static final int yp_investigate_text_container_width = 0x7f07005c;
		public static final int yp_investigate_text_margin_left = 0x7f07005d;
		public static final int yp_investigate_arrowright_width = 0x7f07005f;
		public static final int yp_investigate_margin_bottom = 0x7f070060;
		//tudou
		public static final int tudou_dialog_width = 0x7f070062;
		public static final int tudou_dialog_height = 0x7f070061;
		public static final int channel_main_tabindicator_height = 0x7f070063;
		public static final int channeltab_txt_textsize = 0x7f070064;
		public static final int channeltab_dividerpadding = 0x7f070065;
		
		public static final int gridview_spacing = 0x7f070066;
		public static final int gridview_pading_horizontal = 0x7f070067;
		public static final int gridview_pading_top = 0x7f070068;
		public static final int toolbar_btn_txt_textsize = 0x7f070069;
		public static final int download_grid_item_add_height = 0x7f07006a;
		public static final int download_grid_item_image_padding_right = 0x7f07006b;
		public static final int gridview_item_tv_height = 0x7f07006c;
		
		
		public static final int myyouku_item_line_margin_left = 0x7f07006d;
		public static final int shadow_height = 0x7f07006e;
		
		public static final int layout_title_heigh = 0x7f070083;
		public static final int layout_title_content_heigh = 0x7f070084;
		public static final int layout_title_mini_textsize = 0x7f070085;
		public static final int sticky_item_horizontalSpacing= 0x7f070086;
		public static final int sticky_item_verticalSpacing= 0x7f070087;
		public static final int collection_photo_toolbar_height= 0x7f070088;
		public static final int alphabet_size = 0x7f070089;
		public static final int umeng_socialize_pad_window_height = 0x7f07008a;
		public static final int umeng_socialize_pad_window_width = 0x7f07008b;
		public static final int normal_bordering = 0x7f07008c;
		public static final int normal_margin = 0x7f07008f;
		public static final int normal_view_height = 0x7f070090;
		public static final int normal_font_size = 0x7f070091;

		
		public static final int checkbox_height = 0x7f070082;
		public static final int albumitem_height = 0x7f07007f;
		public static final int albumitem_content_height = 0x7f070080;
		public static final int albumitem_image_height = 0x7f070081;
		public static final int homepage_item_title_first = 0x7f07006f;
		public static final int homepage_item_title_second = 0x7f070070;
		public static final int history_item_txt_first_textsize = 0x7f070072;
		public static final int history_item_txt_second_textsize = 0x7f070073;
		public static final int history_text_point_margin_bottom = 0x7f070071;
		
		public static final int subtitle_height = 0x7f070074;
		public static final int subtitle_margin = 0x7f070075;
		public static final int text_big12_size = 0x7f070076;
		public static final int text_big13_size = 0x7f070077;
		public static final int text_big14_size =0x7f070078;
		public static final int text_big15_size = 0x7f070079;
		public static final int text_big16_size =0x7f07007a;
		public static final int text_big18_size = 0x7f07007b;
		public static final int image_item_heght = 0x7f07007c;
		public static final int image_item_padding = 0x7f07007d;
		public static final int image_item_space = 0x7f07007e;
		public static final int umeng_fb_item_height = 0x7f0700c2;
		public static final int umeng_fb_item_content_size = 0x7f0700c3;
		public static final int umeng_fb_item_time_size = 0x7f0700c4;
		public static final int umeng_fb_item_line_height = 0x7f0700c5;
		public static final int umeng_fb_spinner_padding_left = 0x7f0700c6;
		public static final int activity_horizontal_margin = 0x7f0700c7;

		// sp16 is assigned at class initialization rather than as a compile-time constant
		static {
			sp16 = 0x7f07009b;
		}
	}

}
