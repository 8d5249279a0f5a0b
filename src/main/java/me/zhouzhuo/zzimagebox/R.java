package me.zhouzhuo.zzimagebox;

public final class R {
	
	public static final class attr {
		public static final int fastScrollEnabled=0x7f0400b1;
		public static final int fastScrollHorizontalThumbDrawable=0x7f0400b2;
		public static final int fastScrollHorizontalTrackDrawable=0x7f0400b3;
		public static final int fastScrollVerticalThumbDrawable=0x7f0400b4;
		public static final int fastScrollVerticalTrackDrawable=0x7f0400b5;
		public static final int font=0x7f0400b6;
		/** Authority of the font provider
		 */
		public static final int fontProviderAuthority=0x7f0400b8;
		/** Query for the font provider
		 */
		public static final int fontProviderQuery=0x7f0400bd;
		/** System wide unique provider package for the provider
		 */
		public static final int fontProviderPackage=0x7f0400bc;
		/** a reference id for a file which contains a nested arrays of Base64 encoded signatures
		of the provider.
		 */
		public static final int fontProviderCerts=0x7f0400b9;
		/** a fetch strategy for providers
		 */
		public static final int fontProviderFetchStrategy=0x7f0400ba;
		/** a fetch timeout for providers
		 */
		public static final int fontProviderFetchTimeout=0x7f0400bb;
		public static final int fontStyle=0x7f0400be;
		public static final int fontWeight=0x7f0400bf;
		public static final int layoutManager=0x7f0400ec;
		public static final int reverseLayout=0x7f04019d;
		public static final int spanCount=0x7f0401c6;
		public static final int stackFromEnd=0x7f0401d5;
		/**
		 * 添加图标资源
		 */
		public static final int zib_img_add=0x7f04023a;
		/**
		 * 默认图标资源
		 */
		public static final int zib_img_default=0x7f04023b;
		/**
		 * 可删除功能
		 */
		public static final int zib_img_deletable=0x7f04023c;
		/**
		 * 删除图标资源
		 */
		public static final int zib_img_delete=0x7f04023d;
		/**
		 * 图标间距
		 */
		public static final int zib_img_padding=0x7f04023e;
		/**
		 * 每行一个图标的大小
		 */
		public static final int zib_img_size_one_line=0x7f04023f;
		/**
		 * 左边距
		 */
		public static final int zib_left_margin=0x7f040240;
		/**
		 * 最大行数
		 */
		public static final int zib_max_line=0x7f040241;
		/**
		 * 右边距
		 */
		public static final int zib_right_margin=0x7f040242;

	};
	public static final class string {
		public static final int app_name=0x7f0f002f;

		public static final int status_bar_notification_info_overflow=0x7f0f006c;


	};
	public static final class styleable {
		public static final int[] FontFamilyFont={
				0x01010532, 0x01010533, 0x0101053f, 0x7f0400b6,
				0x7f0400be, 0x7f0400bf
		};
		public static final int FontFamilyFont_android_font=0;
		public static final int FontFamilyFont_android_fontStyle=2;
		public static final int FontFamilyFont_android_fontWeight=1;
		public static final int FontFamilyFont_font=3;
		public static final int FontFamilyFont_fontStyle=4;
		public static final int FontFamilyFont_fontWeight=5;
		public static final int[] FontFamily={
				0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb,
				0x7f0400bc, 0x7f0400bd
		};
		public static final int FontFamily_fontProviderAuthority=0;
		public static final int FontFamily_fontProviderCerts=1;
		public static final int FontFamily_fontProviderFetchStrategy=2;
		public static final int FontFamily_fontProviderFetchTimeout=3;
		public static final int FontFamily_fontProviderPackage=4;
		public static final int FontFamily_fontProviderQuery=5;
		public static final int[] RecyclerView={
				0x010100c4, 0x010100f1, 0x7f0400b1, 0x7f0400b2,
				0x7f0400b3, 0x7f0400b4, 0x7f0400b5, 0x7f0400ec,
				0x7f04019d, 0x7f0401c6, 0x7f0401d5
		};
		public static final int RecyclerView_android_orientation=0;
		public static final int RecyclerView_android_descendantFocusability=1;
		public static final int RecyclerView_fastScrollEnabled=2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable=3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable=4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable=5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable=6;
		public static final int RecyclerView_layoutManager=7;
		public static final int RecyclerView_reverseLayout=8;
		public static final int RecyclerView_spanCount=9;
		public static final int RecyclerView_stackFromEnd=10;
		public static final int[] ZzImageBox={
				0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d,
				0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241,
				0x7f040242
		};
		public static final int ZzImageBox_zib_img_add=0;
		public static final int ZzImageBox_zib_img_default=1;
		public static final int ZzImageBox_zib_img_deletable=2;
		public static final int ZzImageBox_zib_img_delete=3;
		public static final int ZzImageBox_zib_img_padding=4;
		public static final int ZzImageBox_zib_img_size_one_line=5;
		public static final int ZzImageBox_zib_left_margin=6;
		public static final int ZzImageBox_zib_max_line=7;
		public static final int ZzImageBox_zib_right_margin=8;
	};
	public static final class style {
		public static final int TextAppearance_Compat_Notification=0x7f1000fb;
		public static final int TextAppearance_Compat_Notification_Info=0x7f1000fc;
		public static final int TextAppearance_Compat_Notification_Line2=0x7f1000fe;
		public static final int TextAppearance_Compat_Notification_Time=0x7f100101;
		public static final int TextAppearance_Compat_Notification_Title=0x7f100103;
		public static final int Widget_Compat_NotificationActionContainer=0x7f10017d;
		public static final int Widget_Compat_NotificationActionText=0x7f10017e;
	};
	public static final class layout {
		public static final int notification_action=0x7f0b00c1;
		public static final int notification_action_tombstone=0x7f0b00c2;
		public static final int notification_template_custom_big=0x7f0b00c9;
		public static final int notification_template_icon_group=0x7f0b00ca;
		public static final int notification_template_part_chronometer=0x7f0b00ce;
		public static final int notification_template_part_time=0x7f0b00cf;
		public static final int zz_image_box_item=0x7f0b00e3;
	};
	public static final class integer {
		public static final int status_bar_notification_info_maxnum=0x7f0a0009;
	};
	public static final class id {
		public static final int action_container=0x7f09001a;
		public static final int action_divider=0x7f09001c;
		public static final int action_image=0x7f09001d;
		public static final int action_text=0x7f090023;
		public static final int actions=0x7f090025;
		public static final int async=0x7f090036;
		public static final int blocking=0x7f090065;
		public static final int chronometer=0x7f090080;
		public static final int forever=0x7f0900f2;
		public static final int icon=0x7f09013f;
		public static final int icon_group=0x7f090140;
		public static final int info=0x7f09015f;
		public static final int italic=0x7f090177;
		public static final int item_root=0x7f090196;
		public static final int item_touch_helper_previous_elevation=0x7f09019e;
		public static final int iv_delete=0x7f0901a6;
		public static final int iv_pic=0x7f0901a7;
		public static final int line1=0x7f0901ad;
		public static final int line3=0x7f0901ae;
		public static final int normal=0x7f0901fe;
		public static final int notification_background=0x7f0901ff;
		public static final int notification_main_column=0x7f090200;
		public static final int notification_main_column_container=0x7f090201;
		public static final int right_icon=0x7f09025e;
		public static final int right_side=0x7f09025f;
		public static final int tag_transition_group=0x7f0902f0;
		public static final int text=0x7f0902f1;
		public static final int text2=0x7f0902f2;
		public static final int time=0x7f090310;
		public static final int title=0x7f090312;
	};
	public static final class drawable {
		public static final int iv_add=0x7f080087;
		public static final int iv_default=0x7f080088;
		public static final int iv_delete=0x7f080089;
		public static final int notification_action_background=0x7f080094;
		public static final int notification_bg=0x7f080095;
		public static final int notification_bg_low=0x7f080096;
		public static final int notification_bg_low_normal=0x7f080097;
		public static final int notification_bg_low_pressed=0x7f080098;
		public static final int notification_bg_normal=0x7f080099;
		public static final int notification_bg_normal_pressed=0x7f08009a;
		public static final int notification_icon_background=0x7f08009b;
		public static final int notification_template_icon_bg=0x7f08009c;
		public static final int notification_template_icon_low_bg=0x7f08009d;
		public static final int notification_tile_bg=0x7f08009e;
		public static final int notify_panel_notification_icon_bg=0x7f08009f;
	};
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material=0x7f070053;
		public static final int compat_button_inset_vertical_material=0x7f070054;
		public static final int compat_button_padding_horizontal_material=0x7f070055;
		public static final int compat_button_padding_vertical_material=0x7f070056;
		public static final int compat_control_corner_material=0x7f070057;
		public static final int fastscroll_default_thickness=0x7f070087;
		public static final int fastscroll_margin=0x7f070088;
		public static final int fastscroll_minimum_range=0x7f070089;
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070097;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070098;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f070099;
		public static final int notification_action_icon_size=0x7f07009c;
		public static final int notification_action_text_size=0x7f07009d;
		public static final int notification_big_circle_margin=0x7f07009e;
		public static final int notification_content_margin_start=0x7f07009f;
		public static final int notification_large_icon_height=0x7f0700a0;
		public static final int notification_large_icon_width=0x7f0700a1;
		public static final int notification_main_column_padding_top=0x7f0700a2;
		public static final int notification_media_narrow_margin=0x7f0700a3;
		public static final int notification_right_icon_size=0x7f0700a4;
		public static final int notification_right_side_padding_top=0x7f0700a5;
		public static final int notification_small_icon_background_padding=0x7f0700a6;
		public static final int notification_small_icon_size_as_large=0x7f0700a7;
		public static final int notification_subtext_size=0x7f0700a8;
		public static final int notification_top_pad=0x7f0700a9;
		public static final int notification_top_pad_large_text=0x7f0700aa;
	};
	public static final class color {
		public static final int notification_action_color_filter=0x7f060066;
		public static final int notification_icon_bg_color=0x7f060067;
		public static final int ripple_material_light=0x7f06007a;
		public static final int secondary_text_default_material_light=0x7f06007c;
	};
	public static final class bool {
		public static final int abc_action_bar_embed_tabs=0x7f050000;
	};
}
