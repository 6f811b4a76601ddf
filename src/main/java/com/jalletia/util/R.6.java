package com.jalletia.util;

public final class R {
    public static final class string {
        public static final int id = 2131231122;
        public static final int show_html_title = 2131231119;

        public static final int video_online = 2131231150;
        public static final int url = 2131231118;
        public static final int game_name = 2131231137;
        public static final int all = 2131231143;
        public static final int inner_sdcard = 2131231138;
        public static final int tip_no_behind = 2131231139;
        public static final int tip_no_front = 2131231140;
        public static final int no_network = 2131231141;
        public static final int feedback = 2131231145;
        public static final int setup = 2131231146;
        public static final int about = 2131231147;
        public static final int snapshot_and_share = 2131231148;
        public static final int grade = 2131231149;
        public static final int parse_error = 2131231152;
        public static final int all_cacahed_finish = 2131231153;
        public static final int some_no = 2131231112;
        public static final int my_saved = 2131231156;
        public static final int save_ok = 2131231157;
        public static final int unsave_ok = 2131231158;
        public static final int delete_url_link = 2131231120;
        public static final int loaded_failed = 2131231161;
        public static final int operator_failed = 2131231160;
        public static final int activity_data = 2131231131;
        public static final int type = 2131231123;
        public static final int topic_type = 2131231124;

        public static final int umeng_socialize_text_unauthorize = 2131231067;
        public static final int umeng_socialize_text_ucenter = 2131231068;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131231060;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131231061;
        public static final int umeng_socialize_text_sina_key = 2131231088;
        public static final int umeng_socialize_text_tencent_key = 2131231087;
        public static final int umeng_socialize_text_renren_key = 2131231091;
        public static final int umeng_socialize_text_visitor = 2131231072;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131231074;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131231075;
        public static final int umeng_socialize_text_tencent_no_install = 2131231076;
        public static final int umeng_socialize_tip_blacklist = 2131231055;
        public static final int umeng_socialize_tip_loginfailed = 2131231056;

        public static final int umeng_socialize_text_tencent_no_connection = 2131231073;
        public static final int umeng_comm_send_success = 2131230851;
        public static final int umeng_comm_image_overflow = 2131230835;
        public static final int umeng_comm_follow_user_success = 2131230875;
        public static final int umeng_comm_feed_deleted = 2131230934;
        public static final int umeng_comm_favorites_overflow = 2131231019;
        public static final int umeng_comm_user_has_focused = 2131230997;
        public static final int page_title = 2131231116;
        public static final int version_file = 2131231117;
        public static final int app_name = 2131230720;
        public static final int umeng_comm_post_comment_success = 2131230839;
        public static final int umeng_comm_follow_user_failed = 2131230874;
        public static final int umeng_comm_follow_cancel_success = 2131230877;
        public static final int umeng_comm_post_comment_failed = 2131230840;
        public static final int umeng_comm_send_failed = 2131230853;
        public static final int umeng_comm_user_unusable = 2131230953;
        public static final int umeng_comm_content_invalid = 2131230879;
        public static final int umeng_comm_favorites_failed = 2131231004;
        public static final int umeng_comm_cancel_favorites_failed = 2131231005;
        public static final int umeng_comm_not_favorited = 2131231009;
        public static final int umeng_comm_has_favorited = 2131231008;
        public static final int umeng_socialize_text_waitting_share = 2131231097;
        public static final int umeng_socialize_text_weixin_circle_key = 2131231094;
        public static final int umeng_socialize_text_weixin_key = 2131231093;
        public static final int umeng_comm_user_has_not_focused = 2131230998;
        public static final int umeng_socialize_text_waitting_qzone = 2131231083;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131231081;
        public static final int umeng_socialize_text_waitting_yixin = 2131231080;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131231079;
        public static final int umeng_socialize_text_waitting_weixin = 2131231078;
        public static final int umeng_socialize_text_waitting = 2131231077;
        public static final int umeng_socialize_text_waitting_qq = 2131231082;
        public static final int umeng_socialize_text_waitting_redirect = 2131231084;
        public static final int umeng_socialize_text_waitting_message = 2131231085;
        public static final int chat_key = 2131231114;

        public static final int shuiqu_mode = 2131231115;
        public static final int shuiqu_as_main_sub = 2131231136;
        public static final int wait = 2131230796;
        public static final int font_biao_ti = 2131231103;
        public static final int font_zheng_wen = 2131231106;
        public static final int font_biao_ti2 = 2131231104;
        public static final int font_biao_ti3 = 2131231105;
        public static final int font_zheng_wen2 = 2131231107;
    }
    public static final class style {
        public final static int FontA=2131296256;
        public final static int FontB=2131296257;
        public final static int FontC=2131296258;
        public final static int FontD=2131296259;
        public final static int FontE=2131296260;
        public final static int FontF=2131296261;
        public final static int FontG=2131296262;
        public final static int FontH=2131296263;
        public final static int FontI=2131296264;
        public final static int FontJ=2131296265;
        public final static int FontL=2131296266;
        public final static int Font1_white=2131296267;//以字体加颜色命名
        public final static int Font1_blue_2bb5fc=2131296268;
        public final static int Font1_gray_333333=2131296269;
        public final static int Font2_gray_999999=2131296270;
        public final static int Font2_blue_2bb5fc=2131296271;
        public final static int Font2_white=2131296272;
        public final static int Font2_gray_666666=2131296273;
        public final static int Font2_gray_333333=2131296274;
        public final static int Font2_blue_29abe2=2131296275;
        public final static int Font2_black=2131296276;
        public final static int Font3_white=2131296277;
        public final static int Font3_black=2131296278;
        public final static int Font3_gray_666666=2131296279;
        public final static int Font3_gray_333333=2131296280;
        public final static int Font3_gray_8c8c8c=2131296281;
        public final static int Font3_gray_e2e2e2=2131296282;
        public final static int Font3_gray_999999=2131296283;
        public final static int Font3_red_ff5a5a=2131296284;
        public final static int Font3_blue_29abe2=2131296285;
        public final static int Font4_gray_333333=2131296286;
        public final static int Font4_white=2131296287;
        public final static int Font4_gray_666666=2131296288;
        public final static int Font4_gray_999999=2131296289;
        public final static int Font4_blue_2bb5fc=2131296290;
        public final static int Font4_black=2131296291;
        public final static int Font4_gray_909fa8=2131296292;
        public final static int Font5_white=2131296293;
        public final static int Font5_white_80=2131296294;
        public final static int Font5_blue_2bb5fc=2131296295;
        public final static int Font5_black=2131296296;
        public final static int Font6_gray_666666=2131296297;
        public final static int Font6_white=2131296298;
        public final static int Font6_white_80=2131296299;
        public final static int Font7_white=2131296300;
        public final static int Font7_gray_333333=2131296301;
        public final static int Font8_blue_2bb5fc=2131296302;
        public final static int NotificationText=2131296303;
        public final static int NotificationTitle=2131296304;
        public final static int StyleBarTitle=2131296305;
        public final static int Theme_MyDialog=2131296306;
        public final static int Theme=2131296307;
        public final static int Theme_Translucent=2131296308;
        public final static int Theam_MyCustomDialogTheme=2131296309;
        public final static int dialogBtn = 2131296310;
        public final static int dialog_fullscreen = 2131296311;
        public final static int LoadingDialog = 2131296312;
        public final static int YoukuDialog = 2131296313;
        public final static int subTitleFont=2131296314;
        public final static int filterTitleFont=2131296315;
        public final static int filterSubTitleFont=2131296316;
        public final static int filterFirstTitleFont=2131296317;
        public final static int filterItemFont=2131296318;
        public final static int filterItemSelectedFont=2131296319;
        public final static int gridTitleFont=2131296320;
        public final static int gridStripeBottomFont=2131296321;
        public final static int gridStripeBottomFontNew=2131296322;
        public final static int gridStripeBottomFontRankFont=2131296323;
        public final static int gridStripeBottomRatingFont=2131296324;
        public final static int homegridTitleFont=2131296325;
        public final static int homegroupTitleFont=2131296326;
        public final static int homeTitleFont=2131296327;
        public final static int historycached=2131296328;
        public final static int homepagetitle=2131296329;
        public final static int homepagetext=2131296330;
        public final static int historypoint=2131296331;
        public final static int historyPlayFont=2131296332;
        public final static int homepagegridtext=2131296333;
        public final static int homepagegridtitle=2131296334;
        public final static int homepagegridremask=2131296335;
        //mycenter-start
        public final static int mycenter_setting_listtext_Font=2131296336;
        public final static int mycenter_header_complete_text_Font=2131296337;
        public final static int mycenter_setting_listtext_sub_Font=2131296338;
        public final static int mycenter_Font=2131296339;
        public final static int mycenter_setting_cleartext_Font=2131296340;
        
        //upload+++
        public final static int mycenter_upload_video_tip_Font=2131296341;
        public final static int mycenter_upload_video_uploadbtn_Font=2131296342;
        public final static int mycenter_upload_detail_Font=2131296343;
        public final static int mycenter_upload_btn_Font=2131296344;
        public final static int mycenter_upload_item_Font=2131296345;
        public final static int mycenter_upload_item_chinese_Font=2131296346;
        public final static int mycenter_upload_item_number_Font=2131296347;
        public final static int mycenter_upload_item_size_Font=2131296348;
        //upload---
        public final static int mycenter_grid_item_title_font=2131296349;
        public final static int mycenter_grid_item_count_font=2131296350;
        public final static int mycenter_top_user_name=2131296351;
        public final static int mycenter_top_user_desc=2131296352;
        public final static int mycenter_cat_grid_item_text=2131296353;
        //mycenter-end
        public final static int channel_rank_category_rank_text = 2131296354;
        public final static int wordpagesubtitle = 2131296355;    
        public final static int wordpagesubtitle2 = 2131296356;
        public final static int wordpagegridtitle = 2131296357;  
        public final static int wordpageimagetitle = 2131296358;  
        public final static int wordpagechanneltitle = 2131296359;
        public final static int channelsubtitle = 2131296360;
        public final static int wordpagerecommendtitle = 2131296361;
        public final static int detail_play_load = 2131296362;
        public final static int detail_play_load_name = 2131296363;
        public final static int detail_bottom_control = 2131296364;
        public final static int detail_play_title = 2131296365;
        public final static int detail_pop_item = 2131296366;
        public final static int detail_titles = 2131296367;
        public final static int detail_desc_item_no = 2131296368;
        public final static int detail_desc_item_no_mine = 2131296369;
        public final static int detail_item_content = 2131296370;
        public final static int detail_pop_control = 2131296371;
        public final static int detail_cache_item_no = 2131296372;
        public final static int detail_title_item_no = 2131296373;
        public final static int detail_comment_input_hint = 2131296374;
        public final static int detail_comment_submit = 2131296375;
        public final static int detail_comment_btn_push = 2131296376;
        public final static int detail_comment_item_user = 2131296377;
        public final static int detail_intro_rate1 = 2131296378;
        public final static int detail_intro_title = 2131296379;
        public final static int detail_intro_rate2 = 2131296380;
        public final static int detail_replay = 2131296381;
        public final static int edit_btn_text = 2131296382;
        public final static int Widget=2131296383;
        public final static int detail_cache_item_selected_text = 2131296384;
        public final static int detail_cache_item_normal_text = 2131296385;
        public final static int detail_comment_btn = 2131296386;
        public final static int detail_comment_num = 2131296387;
        public final static int dialog_btn_text = 2131296389;
        public final static int dialog_msg = 2131296388;
        public final static int OverflowButton = 2131296390;
        public final static int login_edit_wrong = 2131296391;
        public final static int login_edit = 2131296392;
        public final static int login_code_default = 2131296393;
        public final static int comment_code_default = 2131296394;
        public final static int login_btn = 2131296395;
        public final static int register_btn = 2131296396;
        public final static int player_setting_text_title = 2131296397;
        public final static int player_setting_text= 2131296398;
        public final static int player_total_time_text = 2131296399;
        public final static int episode_pager_text = 2131296400;
        public final static int epiTextStyleBase = 2131296401;
        public final static int epiTextStyle = 2131296402;
        public final static int epiTextWithTitleStyle = 2131296403;
        public final static int dialogTitleFont = 2131296404;
        public final static int dialogBtnFont = 2131296405;
        public final static int toastFont = 2131296406;
        public final static int stripeMiddleFont = 2131296407;
        public final static int editTextActivityTitle = 2131296408;
        public final static int editTextActivityContent = 2131296409;
        public final static int ypYoukuDialog = 2131296410;//优酷弹窗
        public final static int yp_normal_content = 2131296411;//优酷弹窗内容
        public final static int yp_youku_dialog_txt_cancel = 2131296412;//取消按钮的样式
        public final static int yp_youku_dialog_txt_ok = 2131296413;//确定按钮的样式
        public final static int tudou_encrypt_dialog = 2131296414;
        public final static int homepage_title_txt = 2131296415;
        public final static int toolbar_btn_txt = 2131296416;  
        public final static int homepage_item_title_first = 2131296417;
        public final static int history_item_txt_first = 2131296418;
        public final static int history_item_txt_second = 2131296419;
        
        public final static int AppBaseTheme=2131296420;
        public final static int AppTheme=2131296421;
        /**
         * 友盟分享
         */
        public final static int umeng_comm_dialog_fullscreen=2131296422;
        public final static int umeng_comm_dialog_wrap_content=2131296423;
        public final static int UmengCheckboxStyle=2131296424;
        public final static int customDialog = 2131296425; 
        public final static int umeng_comm_image_browser=2131296426; 
        public final static int umeng_comm_segment_radioButton=2131296427; 
        public final static int umeng_comm_action_dialog_fullscreen=2131296428;
        public final static int umeng_comm_share_dialog_style=2131296429;
        public final static int umeng_socialize_action_bar_itemlayout=2131296430;
        public final static int umeng_socialize_action_bar_item_im=2131296431;
        public final static int umeng_socialize_action_bar_item_tv=2131296432;
        public final static int umeng_socialize_popup_dialog_anim=2131296433;
        public final static int umeng_socialize_popup_dialog=2131296434;
        public final static int umeng_socialize_dialog_animations=2131296435;
        public final static int umeng_socialize_dialog_anim_fade=2131296436;
        public final static int umeng_socialize_shareboard_animation=2131296437;
        public final static int Theme_UMDialog=2131296438;
        public final static int Theme_UMDefault=2131296439;
        public final static int umeng_socialize_divider=2131296440;
        public final static int umeng_socialize_list_item=2131296441;
        public final static int umeng_socialize_edit_padding=2131296442;
        public final static int Theme_NoTitleBar_Portrait=2131296443;
        public final static int Theme_NoTitleBar_Fullscreen_LandScape=2131296444;
        
        public final static int page_content_outside = 2131296451;
        public final static int page_scroll_view = 2131296452;
    
        public final static int textview_long_attribute_name=2131296453;
        public final static int SkillText = 2131296445;
        public final static int MainLayout = 2131296446;
        public final static int page_border_style = 2131296447;
        public final static int options_group = 2131296454;
        public final static int option_item = 2131296455;
        public final static int comment_prefetch = 2131296456;
        public final static int biao_ti = 2131296457;
        
        public final static int scrollview_full_screen=2131296458;

        public final static int imageview_fit_iamge=2131296459;
        public final static int imageview_fit_iamge_bigger=2131296460;
        public final static int imageview_black_border=2131296461;
        
        public final static int  font_size_normal=2131296462;
        public final static int  font_size_normal_no_linespacing=2131296463;
        public final static int  font_size_normal_black2=2131296464;
        public final static int  font_size_title=2131296465;
        public final static int  font_size_title_no_linespacing=2131296466;
        
        public final static int  progressbar_rotate=2131296467;
        
        public final static int  info_block_normal=2131296468;
        public final static int  my_edit_text=2131296469;
        public final static int  my_edit_text_btn=2131296470;
        public final static int  info_block_normal_not_first=2131296471;
        public final static int  info_block_white_bg=2131296472;
        public final static int  info_block_white_bg_not_first=2131296473;
        public final static int  info_block_white2_bg=2131296474;
        public final static int  info_block_white2_bg_not_first=2131296475;
        public final static int action_bar_image_view = 2131296449;
        public final static int action_title = 2131296450;
        public final static int activity_action_bar = 2131296448;
    }
    
    public static final class styleable {
        
			/**
			 * Attribute ids of the player loading view; indexed by
			 * {@link #PlayerNewLoading_playerloadingSize}.
			 */
			public static final int[] playerNewLoadingAttrs = {
					2130771968
			};
		
			public static final int PlayerNewLoading_playerloadingSize = 0;
    	
    		/**
    		 * Attribute ids of the image-text view; indexed by the image_text_* constants below.
    		 */
        public static final int[] imageTextAttrs = {
            2130771969,
            2130771970,
            2130771971,
            2130771972,
            2130771973,
            2130771974,
            2130771975,
            2130771976,
            2130771977,
            2130771978,
            2130771979,
            2130771980
        };
        public static final int image_text_direction = 10;
        public static final int image_text_iconBackground = 9;
        public static final int image_text_iconHeight = 7;
        public static final int image_text_iconPadding = 8;
        public static final int image_text_iconWidth = 6;
        public static final int image_text_orientation = 0;
        public static final int image_text_src = 1;
        public static final int image_text_text = 2;
        public static final int image_text_textColor = 3;
        public static final int image_text_textPadding = 5;
        public static final int image_text_textSize = 4;
        public static final int image_text_auto_play = 11;
    }
}
