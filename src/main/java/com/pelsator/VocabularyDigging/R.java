package com.pelsator.VocabularyDigging;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int activity_slide_in_left=0x7f040000;
        public static final int activity_slide_in_right=0x7f040001;
        public static final int activity_slide_out_left=0x7f040002;
        public static final int activity_slide_out_right=0x7f040003;
        public static final int slide_in_left=0x7f040004;
        public static final int slide_in_right=0x7f040005;
        public static final int slide_out_left=0x7f040006;
        public static final int slide_out_right=0x7f040007;
    }
    public static final class attr {
        public static final int pstsIndicatorColor=0x7f010000;
        public static final int pstsDividerColor=0x7f010002;
        public static final int pstsUnderlineColor=0x7f010001;
        public static final int pstsDividerPadding=0x7f010005;
        public static final int pstsIndicatorHeight=0x7f010003;
        public static final int pstsUnderlineHeight=0x7f010004;
        public static final int pstsTabPaddingLeftRight=0x7f010006;
        public static final int pstsScrollOffset=0x7f010007;
        public static final int pstsShouldExpand=0x7f010009;
        public static final int pstsTabBackground=0x7f010008;
        public static final int pstsTextAllCaps=0x7f01000a;
        public static final int cpb_color=0x7f010010;
        public static final int cpbStyle=0x7f01000f;
        public static final int cpb_colors=0x7f010011;
        public static final int cpb_stroke_width=0x7f010012;
        public static final int cpb_min_sweep_angle=0x7f010013;
        public static final int cpb_max_sweep_angle=0x7f010014;
        public static final int cpb_speed=0x7f010015;
        public static final int fab_shadow=0x7f01000d;
        public static final int fab_colorPressed=0x7f01000b;
        public static final int fab_colorNormal=0x7f01000c;
        public static final int fab_type=0x7f01000e;
    }
    public static final class color {
        public static final int primary_dark=0x7f050000;
        public static final int primary_light=0x7f050001;
        public static final int text_primary=0x7f050002;
        public static final int text_secondary=0x7f050003;
        public static final int secondary_dark=0x7f050004;
        public static final int secondary_light=0x7f050005;
        public static final int tab_divider=0x7f050007;
        public static final int background_tab_pressed=0x7f050006;
        public static final int window_background=0x7f050009;
        public static final int list_divider=0x7f050008;
        public static final int cpb_default_color=0x7f05000a;
    }
    public static final class dimen {
        public static final int cpb_default_stroke_width=0x7f060000;
        public static final int fab_size_mini=0x7f060002;
        public static final int fab_size_normal=0x7f060001;
        public static final int fab_mini_shadow_size=0x7f060004;
        public static final int fab_shadow_size=0x7f060003;
    }
    public static final class drawable {
        public static final int apptheme_activated_background_holo_light=0x7f020000;
        public static final int apptheme_edit_text_holo_light=0x7f020001;
        public static final int apptheme_fastscroll_thumb_default_holo=0x7f020002;
        public static final int apptheme_fastscroll_thumb_holo=0x7f020003;
        public static final int apptheme_fastscroll_thumb_pressed_holo=0x7f020004;
        public static final int apptheme_list_activated_holo=0x7f020005;
        public static final int apptheme_list_focused_holo=0x7f020006;
        public static final int apptheme_list_longpressed_holo=0x7f020007;
        public static final int apptheme_list_pressed_holo_light=0x7f020008;
        public static final int apptheme_list_selector_background_transition_holo_light=0x7f020009;
        public static final int apptheme_list_selector_disabled_holo_light=0x7f02000a;
        public static final int apptheme_list_selector_holo_light=0x7f02000b;
        public static final int apptheme_text_select_handle_left=0x7f02000c;
        public static final int apptheme_text_select_handle_middle=0x7f02000d;
        public static final int apptheme_text_select_handle_right=0x7f02000e;
        public static final int apptheme_textfield_activated_holo_light=0x7f02000f;
        public static final int apptheme_textfield_default_holo_light=0x7f020010;
        public static final int apptheme_textfield_disabled_focused_holo_light=0x7f020011;
        public static final int apptheme_textfield_disabled_holo_light=0x7f020012;
        public static final int apptheme_textfield_focused_holo_light=0x7f020013;
        public static final int background_tab=0x7f020014;
        public static final int favorite_no=0x7f020015;
        public static final int favorite_yes=0x7f020016;
        public static final int ic_action=0x7f020017;
        public static final int ic_action_search=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int list_view_divider=0x7f02001a;
        public static final int shadow=0x7f02001b;
        public static final int textview_color_cursor=0x7f02001c;
    }
    public static final class id {
        public static final int act_word=0x7f0b0008;
        public static final int btn_retry=0x7f0b000a;
        public static final int button_floating_action=0x7f0b0004;
        public static final int container_fragment=0x7f0b0005;
        public static final int lst_word_list=0x7f0b0010;
        public static final int lv_ll=0x7f0b000c;
        public static final int menu_fav=0x7f0b0011;
        public static final int mini=0x7f0b0000;
        public static final int normal=0x7f0b0001;
        public static final int pb_ll=0x7f0b000d;
        public static final int tabs=0x7f0b0002;
        public static final int txt_example=0x7f0b000b;
        public static final int txt_ll=0x7f0b000e;
        public static final int txt_meaning=0x7f0b0007;
        public static final int txt_text=0x7f0b000f;
        public static final int txt_word=0x7f0b0006;
        public static final int vf_container=0x7f0b0009;
        public static final int view_pager=0x7f0b0003;
    }
    public static final class integer {
        public static final int cpb_default_max_sweep_angle=0x7f070001;
        public static final int cpb_default_min_sweep_angle=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_search_layout=0x7f030001;
        public static final int fragment_result_layout=0x7f030002;
        public static final int fragment_search_layout=0x7f030003;
        public static final int layout_example=0x7f030004;
        public static final int layout_list_loader=0x7f030005;
        public static final int layout_progressbar=0x7f030006;
        public static final int layout_word_listitem=0x7f030007;
        public static final int layout_wordlist=0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f08000b;
        public static final int cpb_default_speed=0x7f080000;
        public static final int define_FloatingActionButton=0x7f080001;
        public static final int hint_search=0x7f08000c;
        public static final int library_FloatingActionButton_author=0x7f080002;
        public static final int library_FloatingActionButton_authorWebsite=0x7f080003;
        public static final int library_FloatingActionButton_libraryName=0x7f080004;
        public static final int library_FloatingActionButton_libraryDescription=0x7f080005;
        public static final int library_FloatingActionButton_libraryVersion=0x7f080007;
        public static final int library_FloatingActionButton_licenseId=0x7f08000a;
        public static final int library_FloatingActionButton_libraryWebsite=0x7f080006;
        public static final int library_FloatingActionButton_repositoryLink=0x7f080009;
        public static final int library_FloatingActionButton_isOpenSource=0x7f080008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AutoCompleteTextViewAppTheme=0x7f090004;
        public static final int CircularProgressBar=0x7f090002;
        public static final int MyActionBar=0x7f090003;
        public static final int Theme_SmoothProgressBarDefaults=0x7f090001;
    }
    public static final class menu {
        public static final int fav_menu=0x7f0a0000;
    }
    public static final class styleable {
        public static final int[] CircularProgressBar={
                0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
                0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int[] FloatingActionButton={
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        public static final int PagerSlidingTabStrip_pstsDividerColor=2;
        public static final int[] PagerSlidingTabStrip={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a
        };
        public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
        public static final int PagerSlidingTabStrip_pstsTabBackground=8;
        public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
        public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
        public static final int FloatingActionButton_fab_colorPressed=0;
        public static final int FloatingActionButton_fab_type=3;
        public static final int FloatingActionButton_fab_colorNormal=1;
        public static final int FloatingActionButton_fab_shadow=2;
        public static final int CircularProgressBar_cpbStyle=0;
        public static final int CircularProgressBar_cpb_max_sweep_angle=5;
        public static final int CircularProgressBar_cpb_color=1;
        public static final int CircularProgressBar_cpb_colors=2;
        public static final int CircularProgressBar_cpb_speed=6;
        public static final int CircularProgressBar_cpb_min_sweep_angle=4;
        public static final int CircularProgressBar_cpb_stroke_width=3;
    }
}
