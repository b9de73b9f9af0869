package com.vc.videochat;

public final class R {
    public static final class style {
        public static int Base_TextAppearance_AppCompat_Large = 2131689527;

        public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131689528;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131689529;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131689530;

        public static int Base_TextAppearance_AppCompat_Medium = 2131689531;

        public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131689532;

        public static int Base_TextAppearance_AppCompat_Menu = 2131689533;

        public static int Base_TextAppearance_AppCompat_SearchResult = 2131689636;

        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131689534;

        public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131689535;

        public static int Base_TextAppearance_AppCompat_Small = 2131689536;

        public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131689537;

        public static int Base_TextAppearance_AppCompat_Subhead = 2131689538;

        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131689637;

        public static int Base_TextAppearance_AppCompat_Title = 2131689539;

        public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131689638;

        public static int Base_TextAppearance_AppCompat_Tooltip = 2131689639;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131689607;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131689540;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131689541;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131689542;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131689543;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131689544;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131689545;

        public static int Base_TextAppearance_AppCompat_Widget_Button = 2131689546;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131689614;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131689615;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131689608;

        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131689640;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131689547;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131689548;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131689549;

        public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131689550;

        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131689551;

        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131689641;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131689552;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131689553;

        public static int Base_ThemeOverlay_AppCompat = 2131689650;

        public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131689651;

        public static int Base_ThemeOverlay_AppCompat_Dark = 2131689652;

        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131689653;

        public static int Base_ThemeOverlay_AppCompat_Dialog = 2131689558;

        public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131689654;

        public static int Base_ThemeOverlay_AppCompat_Light = 2131689655;

        public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2131689853;

        public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131689854;

        public static int Base_Theme_AppCompat = 2131689554;

        public static int Base_Theme_AppCompat_CompactMenu = 2131689642;

        public static int Base_Theme_AppCompat_Dialog = 2131689555;

        public static int Base_Theme_AppCompat_DialogWhenLarge = 2131689488;

        public static int Base_Theme_AppCompat_Dialog_Alert = 2131689643;

        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131689644;

        public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131689645;

        public static int Base_Theme_AppCompat_Light = 2131689556;

        public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131689646;

        public static int Base_Theme_AppCompat_Light_Dialog = 2131689557;

        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131689489;

        public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131689647;

        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131689648;

        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131689649;

        public static int Base_Theme_MaterialComponents = 2131689838;

        public static int Base_Theme_MaterialComponents_Bridge = 2131689839;

        public static int Base_Theme_MaterialComponents_CompactMenu = 2131689840;

        public static int Base_Theme_MaterialComponents_Dialog = 2131689841;

        public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2131689831;

        public static int Base_Theme_MaterialComponents_Dialog_Alert = 2131689842;

        public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131689843;

        public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131689844;

        public static int Base_Theme_MaterialComponents_Light = 2131689845;

        public static int Base_Theme_MaterialComponents_Light_Bridge = 2131689846;

        public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131689847;

        public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131689848;

        public static int Base_Theme_MaterialComponents_Light_Dialog = 2131689849;

        public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131689832;

        public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131689850;

        public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131689851;

        public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131689852;

        public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131689862;

        public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131689863;

        public static int Base_V14_Theme_MaterialComponents = 2131689855;

        public static int Base_V14_Theme_MaterialComponents_Bridge = 2131689856;

        public static int Base_V14_Theme_MaterialComponents_Dialog = 2131689857;

        public static int Base_V14_Theme_MaterialComponents_Light = 2131689858;

        public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131689859;

        public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131689860;

        public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131689861;

        public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131689563;

        public static int Base_V21_Theme_AppCompat = 2131689559;

        public static int Base_V21_Theme_AppCompat_Dialog = 2131689560;

        public static int Base_V21_Theme_AppCompat_Light = 2131689561;

        public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131689562;

        public static int Base_V22_Theme_AppCompat = 2131689605;

        public static int Base_V22_Theme_AppCompat_Light = 2131689606;

        public static int Base_V23_Theme_AppCompat = 2131689609;

        public static int Base_V23_Theme_AppCompat_Light = 2131689610;

        public static int Base_V26_Theme_AppCompat = 2131689618;

        public static int Base_V26_Theme_AppCompat_Light = 2131689619;

        public static int Base_V26_Widget_AppCompat_Toolbar = 2131689620;

        public static int Base_V28_Theme_AppCompat = 2131689622;

        public static int Base_V28_Theme_AppCompat_Light = 2131689623;

        public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131689660;

        public static int Base_V7_Theme_AppCompat = 2131689656;

        public static int Base_V7_Theme_AppCompat_Dialog = 2131689657;

        public static int Base_V7_Theme_AppCompat_Light = 2131689658;

        public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131689659;

        public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131689661;

        public static int Base_V7_Widget_AppCompat_EditText = 2131689662;

        public static int Base_V7_Widget_AppCompat_Toolbar = 2131689663;

        public static int Base_Widget_AppCompat_ActionBar = 2131689664;

        public static int Base_Widget_AppCompat_ActionBar_Solid = 2131689665;

        public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131689666;

        public static int Base_Widget_AppCompat_ActionBar_TabText = 2131689564;

        public static int Base_Widget_AppCompat_ActionBar_TabView = 2131689565;

        public static int Base_Widget_AppCompat_ActionButton = 2131689566;

        public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131689567;

        public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131689568;

        public static int Base_Widget_AppCompat_ActionMode = 2131689667;

        public static int Base_Widget_AppCompat_ActivityChooserView = 2131689668;

        public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131689569;

        public static int Base_Widget_AppCompat_Button = 2131689570;

        public static int Base_Widget_AppCompat_ButtonBar = 2131689574;

        public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131689670;

        public static int Base_Widget_AppCompat_Button_Borderless = 2131689571;

        public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131689572;

        public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131689669;

        public static int Base_Widget_AppCompat_Button_Colored = 2131689611;

        public static int Base_Widget_AppCompat_Button_Small = 2131689573;

        public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131689575;

        public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131689576;

        public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131689671;

        public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131689487;

        public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131689672;

        public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131689577;

        public static int Base_Widget_AppCompat_EditText = 2131689578;

        public static int Base_Widget_AppCompat_ImageButton = 2131689579;

        public static int Base_Widget_AppCompat_Light_ActionBar = 2131689673;

        public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131689674;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131689675;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131689580;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131689581;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131689582;

        public static int Base_Widget_AppCompat_Light_PopupMenu = 2131689583;

        public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131689584;

        public static int Base_Widget_AppCompat_ListMenuView = 2131689676;

        public static int Base_Widget_AppCompat_ListPopupWindow = 2131689585;

        public static int Base_Widget_AppCompat_ListView = 2131689586;

        public static int Base_Widget_AppCompat_ListView_DropDown = 2131689587;

        public static int Base_Widget_AppCompat_ListView_Menu = 2131689588;

        public static int Base_Widget_AppCompat_PopupMenu = 2131689589;

        public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131689590;

        public static int Base_Widget_AppCompat_PopupWindow = 2131689677;

        public static int Base_Widget_AppCompat_ProgressBar = 2131689591;

        public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131689592;

        public static int Base_Widget_AppCompat_RatingBar = 2131689593;

        public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131689612;

        public static int Base_Widget_AppCompat_RatingBar_Small = 2131689613;

        public static int Base_Widget_AppCompat_SearchView = 2131689678;

        public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131689679;

        public static int Base_Widget_AppCompat_SeekBar = 2131689594;

        public static int Base_Widget_AppCompat_SeekBar_Discrete = 2131689680;

        public static int Base_Widget_AppCompat_Spinner = 2131689595;

        public static int Base_Widget_AppCompat_Spinner_Underlined = 2131689490;

        public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131689596;

        public static int Base_Widget_AppCompat_Toolbar = 2131689621;

        public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131689597;

        public static int Base_Widget_Design_TabLayout = 2131689864;

        public static int Base_Widget_MaterialComponents_Chip = 2131689865;

        public static int Base_Widget_MaterialComponents_TextInputEditText = 2131689866;

        public static int Base_Widget_MaterialComponents_TextInputLayout = 2131689867;

        public static int BlueButtonTheme = 2131690010;

        public static int CardView = 2131689483;

        public static int CardView_Dark = 2131689485;

        public static int CardView_Light = 2131689486;

        public static int CheckBoxTheme = 2131690004;

        public static int ContactListView = 2131689983;

        public static int CustomAlertDialogStyle = 2131689997;

        public static int CustomTabPageIndicator = 2131690005;

        public static int CustomTabPageIndicator_Text = 2131690006;

        public static int DatePickerDialogTheme = 2131690008;

        public static int GrayButtonTheme = 2131690012;

        public static int ListButtonTheme = 2131690013;

        public static int MenuDialogAnimation = 2131689998;

        public static int MyCardViewStyle = 2131690009;

        public static int PinkButtonTheme = 2131690011;

        public static int Platform_AppCompat = 2131689598;

        public static int Platform_AppCompat_Light = 2131689599;

        public static int Platform_MaterialComponents = 2131689868;

        public static int Platform_MaterialComponents_Dialog = 2131689869;

        public static int Platform_MaterialComponents_Light = 2131689870;

        public static int Platform_MaterialComponents_Light_Dialog = 2131689871;

        public static int Platform_ThemeOverlay_AppCompat = 2131689600;

        public static int Platform_ThemeOverlay_AppCompat_Dark = 2131689601;

        public static int Platform_ThemeOverlay_AppCompat_Light = 2131689602;

        public static int Platform_V21_AppCompat = 2131689603;

        public static int Platform_V21_AppCompat_Light = 2131689604;

        public static int Platform_V25_AppCompat = 2131689616;

        public static int Platform_V25_AppCompat_Light = 2131689617;

        public static int Platform_Widget_AppCompat_Spinner = 2131689681;

        public static int RadioButton = 2131690021;

        public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131689499;

        public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131689500;

        public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131689501;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131689502;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131689503;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131689504;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131689505;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131689506;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131689507;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131689508;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131689509;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131689510;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131689511;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131689512;

        public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131689513;

        public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131689514;

        public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131689515;

        public static int SegmentControlTheme = 2131690015;

        public static int TextAppearance_AppCompat = 2131689682;

        public static int TextAppearance_AppCompat_Body1 = 2131689683;

        public static int TextAppearance_AppCompat_Body2 = 2131689684;

        public static int TextAppearance_AppCompat_Button = 2131689685;

        public static int TextAppearance_AppCompat_Caption = 2131689686;

        public static int TextAppearance_AppCompat_Display1 = 2131689687;

        public static int TextAppearance_AppCompat_Display2 = 2131689688;

        public static int TextAppearance_AppCompat_Display3 = 2131689689;

        public static int TextAppearance_AppCompat_Display4 = 2131689690;

        public static int TextAppearance_AppCompat_Headline = 2131689691;

        public static int TextAppearance_AppCompat_Inverse = 2131689692;

        public static int TextAppearance_AppCompat_Large = 2131689693;

        public static int TextAppearance_AppCompat_Large_Inverse = 2131689694;

        public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131689695;

        public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131689696;

        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131689697;

        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131689698;

        public static int TextAppearance_AppCompat_Medium = 2131689699;

        public static int TextAppearance_AppCompat_Medium_Inverse = 2131689700;

        public static int TextAppearance_AppCompat_Menu = 2131689701;

        public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131689702;

        public static int TextAppearance_AppCompat_SearchResult_Title = 2131689703;

        public static int TextAppearance_AppCompat_Small = 2131689704;

        public static int TextAppearance_AppCompat_Small_Inverse = 2131689705;

        public static int TextAppearance_AppCompat_Subhead = 2131689706;

        public static int TextAppearance_AppCompat_Subhead_Inverse = 2131689707;

        public static int TextAppearance_AppCompat_Title = 2131689708;

        public static int TextAppearance_AppCompat_Title_Inverse = 2131689709;

        public static int TextAppearance_AppCompat_Tooltip = 2131689498;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131689710;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131689711;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131689712;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131689713;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131689714;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131689715;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131689716;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131689717;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131689718;

        public static int TextAppearance_AppCompat_Widget_Button = 2131689719;

        public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131689720;

        public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131689721;

        public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131689722;

        public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131689723;

        public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131689724;

        public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131689725;

        public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131689726;

        public static int TextAppearance_AppCompat_Widget_Switch = 2131689727;

        public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131689728;

        public static int TextAppearance_Compat_Notification = 2131689976;

        public static int TextAppearance_Compat_Notification_Info = 2131689977;

        public static int TextAppearance_Compat_Notification_Info_Media = 2131689825;

        public static int TextAppearance_Compat_Notification_Line2 = 2131689982;

        public static int TextAppearance_Compat_Notification_Line2_Media = 2131689829;

        public static int TextAppearance_Compat_Notification_Media = 2131689826;
    }
}
