package android.support.compat;

public final class R {

    public static final class styleable {

        public static final int ActionBar[] = {
            2130772047, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 
            2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 
            2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 
            2130772072, 2130772073, 2130772074, 2130772075, 2130772150
        };
        public static int ActionBar_background = 10;
        public static int ActionBar_backgroundSplit = 12;
        public static int ActionBar_backgroundStacked = 11;
        public static int ActionBar_contentInsetEnd = 21;
        public static int ActionBar_contentInsetEndWithActions = 25;
        public static int ActionBar_contentInsetLeft = 22;
        public static int ActionBar_contentInsetRight = 23;
        public static int ActionBar_contentInsetStart = 20;
        public static int ActionBar_contentInsetStartWithNavigation = 24;
        public static int ActionBar_customNavigationLayout = 13;
        public static int ActionBar_displayOptions = 3;
        public static int ActionBar_divider = 9;
        public static int ActionBar_elevation = 26;
        public static int ActionBar_height = 0;
        public static int ActionBar_hideOnContentScroll = 19;
        public static int ActionBar_homeAsUpIndicator = 28;
        public static int ActionBar_homeLayout = 14;
        public static int ActionBar_icon = 7;
        public static int ActionBar_indeterminateProgressStyle = 16;
        public static int ActionBar_itemPadding = 18;
        public static int ActionBar_logo = 8;
        public static int ActionBar_navigationMode = 2;
        public static int ActionBar_popupTheme = 27;
        public static int ActionBar_progressBarPadding = 17;
        public static int ActionBar_progressBarStyle = 15;
        public static int ActionBar_subtitle = 4;
        public static int ActionBar_subtitleTextStyle = 6;
        public static int ActionBar_title = 1;
        public static int ActionBar_titleTextStyle = 5;
        public static final int ActionBarLayout[] = {
            16842931
        };
        public static int ActionBarLayout_android_layout_gravity = 0;
        public static final int ActionMenuItemView[] = {
            16843071
        };
        public static int ActionMenuItemView_android_minWidth = 0;
        public static final int ActionMenuView[] = new int[0];
        public static final int ActionMode[] = {
            2130772047, 2130772053, 2130772054, 2130772058, 2130772060, 2130772076
        };
        public static int ActionMode_background = 3;
        public static int ActionMode_backgroundSplit = 4;
        public static int ActionMode_closeItemLayout = 5;
        public static int ActionMode_height = 0;
        public static int ActionMode_subtitleTextStyle = 2;
        public static int ActionMode_titleTextStyle = 1;
        public static final int ActivityChooserView[] = {
            2130772077, 2130772078
        };
        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        public static int ActivityChooserView_initialActivityCount = 0;
        public static final int AlertDialog[] = {
            16842994, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085
        };
        public static int AlertDialog_android_layout = 0;
        public static int AlertDialog_buttonIconDimen = 7;
        public static int AlertDialog_buttonPanelSideLayout = 1;
        public static int AlertDialog_listItemLayout = 5;
        public static int AlertDialog_listLayout = 2;
        public static int AlertDialog_multiChoiceItemLayout = 3;
        public static int AlertDialog_showTitle = 6;
        public static int AlertDialog_singleChoiceItemLayout = 4;
        public static final int AnimatedStateListDrawableCompat[] = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static int AnimatedStateListDrawableCompat_android_constantSize = 3;
        public static int AnimatedStateListDrawableCompat_android_dither = 0;
        public static int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;
        public static int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;
        public static int AnimatedStateListDrawableCompat_android_variablePadding = 2;
        public static int AnimatedStateListDrawableCompat_android_visible = 1;
        public static final int AnimatedStateListDrawableItem[] = {
            16842960, 16843161
        };
        public static int AnimatedStateListDrawableItem_android_drawable = 1;
        public static int AnimatedStateListDrawableItem_android_id = 0;
        public static final int AnimatedStateListDrawableTransition[] = {
            16843161, 16843849, 16843850, 16843851
        };
        public static int AnimatedStateListDrawableTransition_android_drawable = 0;
        public static int AnimatedStateListDrawableTransition_android_fromId = 2;
        public static int AnimatedStateListDrawableTransition_android_reversible = 3;
        public static int AnimatedStateListDrawableTransition_android_toId = 1;
        public static final int AppBarLayout[] = {
            16842964, 16843919, 16844096, 2130772074, 2130772330, 2130772331
        };
        public static int AppBarLayout_android_background = 0;
        public static int AppBarLayout_android_keyboardNavigationCluster = 2;
        public static int AppBarLayout_android_touchscreenBlocksFocus = 1;
        public static int AppBarLayout_elevation = 3;
        public static int AppBarLayout_expanded = 4;
        public static int AppBarLayout_liftOnScroll = 5;
        public static final int AppBarLayoutStates[] = {
            2130772332, 2130772333, 2130772334, 2130772335
        };
        public static int AppBarLayoutStates_state_collapsed = 0;
        public static int AppBarLayoutStates_state_collapsible = 1;
        public static int AppBarLayoutStates_state_liftable = 3;
        public static int AppBarLayoutStates_state_lifted = 2;
        public static final int AppBarLayout_Layout[] = {
            2130772336, 2130772337
        };
        public static int AppBarLayout_Layout_layout_scrollFlags = 0;
        public static int AppBarLayout_Layout_layout_scrollInterpolator = 1;
        public static final int AppCompatImageView[] = {
            16843033, 2130772086, 2130772087, 2130772088
        };
        public static int AppCompatImageView_android_src = 0;
        public static int AppCompatImageView_srcCompat = 1;
        public static int AppCompatImageView_tint = 2;
        public static int AppCompatImageView_tintMode = 3;
        public static final int AppCompatSeekBar[] = {
            16843074, 2130772089, 2130772090, 2130772091
        };
        public static int AppCompatSeekBar_android_thumb = 0;
        public static int AppCompatSeekBar_tickMark = 1;
        public static int AppCompatSeekBar_tickMarkTint = 2;
        public static int AppCompatSeekBar_tickMarkTintMode = 3;
        public static final int AppCompatTextHelper[] = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static int AppCompatTextHelper_android_drawableBottom = 2;
        public static int AppCompatTextHelper_android_drawableEnd = 6;
        public static int AppCompatTextHelper_android_drawableLeft = 3;
        public static int AppCompatTextHelper_android_drawableRight = 4;
        public static int AppCompatTextHelper_android_drawableStart = 5;
        public static int AppCompatTextHelper_android_drawableTop = 1;
        public static int AppCompatTextHelper_android_textAppearance = 0;
        public static final int AppCompatTextView[] = {
            16842804, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 
            2130772099, 2130772100, 2130772101
        };
        public static int AppCompatTextView_android_textAppearance = 0;
        public static int AppCompatTextView_autoSizeMaxTextSize = 6;
        public static int AppCompatTextView_autoSizeMinTextSize = 5;
        public static int AppCompatTextView_autoSizePresetSizes = 4;
        public static int AppCompatTextView_autoSizeStepGranularity = 3;
        public static int AppCompatTextView_autoSizeTextType = 2;
        public static int AppCompatTextView_firstBaselineToTopHeight = 9;
        public static int AppCompatTextView_fontFamily = 7;
        public static int AppCompatTextView_lastBaselineToBottomHeight = 10;
        public static int AppCompatTextView_lineHeight = 8;
        public static int AppCompatTextView_textAllCaps = 1;
        public static final int AppCompatTheme[] = {
            16842839, 16842926, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 
            2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 
            2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 
            2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 
            2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 
            2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 
            2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 
            2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 
            2130772164, 2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 
            2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 
            2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 
            2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 
            2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 
            2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 
            2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 
            2130772220
        };
        public static int AppCompatTheme_actionBarDivider = 23;
        public static int AppCompatTheme_actionBarItemBackground = 24;
        public static int AppCompatTheme_actionBarPopupTheme = 17;
        public static int AppCompatTheme_actionBarSize = 22;
        public static int AppCompatTheme_actionBarSplitStyle = 19;
        public static int AppCompatTheme_actionBarStyle = 18;
        public static int AppCompatTheme_actionBarTabBarStyle = 13;
        public static int AppCompatTheme_actionBarTabStyle = 12;
        public static int AppCompatTheme_actionBarTabTextStyle = 14;
        public static int AppCompatTheme_actionBarTheme = 20;
        public static int AppCompatTheme_actionBarWidgetTheme = 21;
        public static int AppCompatTheme_actionButtonStyle = 51;
        public static int AppCompatTheme_actionDropDownStyle = 47;
        public static int AppCompatTheme_actionMenuTextAppearance = 25;
        public static int AppCompatTheme_actionMenuTextColor = 26;
        public static int AppCompatTheme_actionModeBackground = 29;
        public static int AppCompatTheme_actionModeCloseButtonStyle = 28;
        public static int AppCompatTheme_actionModeCloseDrawable = 31;
        public static int AppCompatTheme_actionModeCopyDrawable = 33;
        public static int AppCompatTheme_actionModeCutDrawable = 32;
        public static int AppCompatTheme_actionModeFindDrawable = 37;
        public static int AppCompatTheme_actionModePasteDrawable = 34;
        public static int AppCompatTheme_actionModePopupWindowStyle = 39;
        public static int AppCompatTheme_actionModeSelectAllDrawable = 35;
        public static int AppCompatTheme_actionModeShareDrawable = 36;
        public static int AppCompatTheme_actionModeSplitBackground = 30;
        public static int AppCompatTheme_actionModeStyle = 27;
        public static int AppCompatTheme_actionModeWebSearchDrawable = 38;
        public static int AppCompatTheme_actionOverflowButtonStyle = 15;
        public static int AppCompatTheme_actionOverflowMenuStyle = 16;
        public static int AppCompatTheme_activityChooserViewStyle = 59;
        public static int AppCompatTheme_alertDialogButtonGroupStyle = 96;
        public static int AppCompatTheme_alertDialogCenterButtons = 97;
        public static int AppCompatTheme_alertDialogStyle = 95;
        public static int AppCompatTheme_alertDialogTheme = 98;
        public static int AppCompatTheme_android_windowAnimationStyle = 1;
        public static int AppCompatTheme_android_windowIsFloating = 0;
        public static int AppCompatTheme_autoCompleteTextViewStyle = 103;
        public static int AppCompatTheme_borderlessButtonStyle = 56;
        public static int AppCompatTheme_buttonBarButtonStyle = 53;
        public static int AppCompatTheme_buttonBarNegativeButtonStyle = 101;
        public static int AppCompatTheme_buttonBarNeutralButtonStyle = 102;
        public static int AppCompatTheme_buttonBarPositiveButtonStyle = 100;
        public static int AppCompatTheme_buttonBarStyle = 52;
        public static int AppCompatTheme_buttonStyle = 104;
        public static int AppCompatTheme_buttonStyleSmall = 105;
        public static int AppCompatTheme_checkboxStyle = 106;
        public static int AppCompatTheme_checkedTextViewStyle = 107;
        public static int AppCompatTheme_colorAccent = 87;
        public static int AppCompatTheme_colorBackgroundFloating = 94;
        public static int AppCompatTheme_colorButtonNormal = 91;
        public static int AppCompatTheme_colorControlActivated = 89;
        public static int AppCompatTheme_colorControlHighlight = 90;
        public static int AppCompatTheme_colorControlNormal = 88;
        public static int AppCompatTheme_colorError = 119;
        public static int AppCompatTheme_colorPrimary = 85;
        public static int AppCompatTheme_colorPrimaryDark = 86;
        public static int AppCompatTheme_colorSwitchThumbNormal = 92;
        public static int AppCompatTheme_controlBackground = 93;
        public static int AppCompatTheme_dialogCornerRadius = 46;
        public static int AppCompatTheme_dialogPreferredPadding = 44;
        public static int AppCompatTheme_dialogTheme = 43;
        public static int AppCompatTheme_dividerHorizontal = 58;
        public static int AppCompatTheme_dividerVertical = 57;
        public static int AppCompatTheme_dropDownListViewStyle = 76;
        public static int AppCompatTheme_dropdownListPreferredItemHeight = 48;
        public static int AppCompatTheme_editTextBackground = 65;
        public static int AppCompatTheme_editTextColor = 64;
        public static int AppCompatTheme_editTextStyle = 108;
        public static int AppCompatTheme_homeAsUpIndicator = 50;
        public static int AppCompatTheme_imageButtonStyle = 66;
        public static int AppCompatTheme_listChoiceBackgroundIndicator = 84;
        public static int AppCompatTheme_listDividerAlertDialog = 45;
        public static int AppCompatTheme_listMenuViewStyle = 116;
        public static int AppCompatTheme_listPopupWindowStyle = 77;
        public static int AppCompatTheme_listPreferredItemHeight = 71;
        public static int AppCompatTheme_listPreferredItemHeightLarge = 73;
        public static int AppCompatTheme_listPreferredItemHeightSmall = 72;
        public static int AppCompatTheme_listPreferredItemPaddingLeft = 74;
        public static int AppCompatTheme_listPreferredItemPaddingRight = 75;
        public static int AppCompatTheme_panelBackground = 81;
        public static int AppCompatTheme_panelMenuListTheme = 83;
        public static int AppCompatTheme_panelMenuListWidth = 82;
        public static int AppCompatTheme_popupMenuStyle = 62;
        public static int AppCompatTheme_popupWindowStyle = 63;
        public static int AppCompatTheme_radioButtonStyle = 109;
        public static int AppCompatTheme_ratingBarStyle = 110;
        public static int AppCompatTheme_ratingBarStyleIndicator = 111;
        public static int AppCompatTheme_ratingBarStyleSmall = 112;
        public static int AppCompatTheme_searchViewStyle = 70;
        public static int AppCompatTheme_seekBarStyle = 113;
        public static int AppCompatTheme_selectableItemBackground = 54;
        public static int AppCompatTheme_selectableItemBackgroundBorderless = 55;
        public static int AppCompatTheme_spinnerDropDownItemStyle = 49;
        public static int AppCompatTheme_spinnerStyle = 114;
        public static int AppCompatTheme_switchStyle = 115;
        public static int AppCompatTheme_textAppearanceLargePopupMenu = 40;
        public static int AppCompatTheme_textAppearanceListItem = 78;
        public static int AppCompatTheme_textAppearanceListItemSecondary = 79;
        public static int AppCompatTheme_textAppearanceListItemSmall = 80;
        public static int AppCompatTheme_textAppearancePopupMenuHeader = 42;
        public static int AppCompatTheme_textAppearanceSearchResultSubtitle = 68;
        public static int AppCompatTheme_textAppearanceSearchResultTitle = 67;
        public static int AppCompatTheme_textAppearanceSmallPopupMenu = 41;
        public static int AppCompatTheme_textColorAlertDialogListItem = 99;
        public static int AppCompatTheme_textColorSearchUrl = 69;
        public static int AppCompatTheme_toolbarNavigationButtonStyle = 61;
        public static int AppCompatTheme_toolbarStyle = 60;
        public static int AppCompatTheme_tooltipForegroundColor = 118;
        public static int AppCompatTheme_tooltipFrameBackground = 117;
        public static int AppCompatTheme_viewInflaterClass = 120;
        public static int AppCompatTheme_windowActionBar = 2;
        public static int AppCompatTheme_windowActionBarOverlay = 4;
        public static int AppCompatTheme_windowActionModeOverlay = 5;
        public static int AppCompatTheme_windowFixedHeightMajor = 9;
        public static int AppCompatTheme_windowFixedHeightMinor = 7;
        public static int AppCompatTheme_windowFixedWidthMajor = 6;
        public static int AppCompatTheme_windowFixedWidthMinor = 8;
        public static int AppCompatTheme_windowMinWidthMajor = 10;
        public static int AppCompatTheme_windowMinWidthMinor = 11;
        public static int AppCompatTheme_windowNoTitle = 3;
        public static final int AvatarView[] = {
            2130772502, 2130772503, 2130772504, 2130772505
        };
        public static int AvatarView_borderAvatarWidth = 3;
        public static int AvatarView_borderColor = 2;
        public static int AvatarView_emptySrc = 0;
        public static int AvatarView_isCircle = 1;
        public static final int BottomAppBar[] = {
            2130772295, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342
        };
        public static int BottomAppBar_backgroundTint = 0;
        public static int BottomAppBar_fabAlignmentMode = 1;
        public static int BottomAppBar_fabCradleMargin = 2;
        public static int BottomAppBar_fabCradleRoundedCornerRadius = 3;
        public static int BottomAppBar_fabCradleVerticalOffset = 4;
        public static int BottomAppBar_hideOnScroll = 5;
        public static final int BottomNavigationView[] = {
            2130772074, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772415, 2130772416, 
            2130772417, 2130772418
        };
        public static int BottomNavigationView_elevation = 0;
        public static int BottomNavigationView_itemBackground = 9;
        public static int BottomNavigationView_itemHorizontalTranslationEnabled = 5;
        public static int BottomNavigationView_itemIconSize = 2;
        public static int BottomNavigationView_itemIconTint = 7;
        public static int BottomNavigationView_itemTextAppearanceActive = 4;
        public static int BottomNavigationView_itemTextAppearanceInactive = 3;
        public static int BottomNavigationView_itemTextColor = 8;
        public static int BottomNavigationView_labelVisibilityMode = 1;
        public static int BottomNavigationView_menu = 6;
        public static final int BottomSheetBehavior_Layout[] = {
            2130772348, 2130772349, 2130772350, 2130772351
        };
        public static int BottomSheetBehavior_Layout_behavior_fitToContents = 3;
        public static int BottomSheetBehavior_Layout_behavior_hideable = 1;
        public static int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
        public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
        public static final int ButtonBarLayout[] = {
            2130772221
        };
        public static int ButtonBarLayout_allowStacking = 0;
        public static final int CardView[] = {
            16843071, 16843072, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 
            2130772041, 2130772042, 2130772043, 2130772044, 2130772045
        };
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;


        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardUseCompatPadding = 6;
        public static int CardView_cardPreventCornerOverlap = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingLeft = 9;
        public static int CardView_contentPaddingRight = 10;
        public static int CardView_contentPaddingTop = 11;
        public static int CardView_contentPaddingBottom = 12;
        public static final int[] Chip = {
            16842804, 16842923, 16843039, 16843087, 16843237, 2130772255, 2130772306,
            2130772310, 2130772312, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357,
            2130772358, 2130772359, 2130772360, 2130772361, 2130772362, 2130772363, 2130772364, 2130772365,
            2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373,
            2130772374, 2130772375, 2130772376
        };
        public static int Chip_android_checkable = 4;
        public static int Chip_android_ellipsize = 1;
        public static int Chip_android_maxWidth = 2;
        public static int Chip_android_text = 3;
        public static int Chip_android_textAppearance = 0;
        public static int Chip_checkedIcon = 25;
        public static int Chip_checkedIconEnabled = 24;
        public static int Chip_checkedIconVisible = 23;
        public static int Chip_chipBackgroundColor = 9;
        public static int Chip_chipCornerRadius = 11;
        public static int Chip_chipEndPadding = 33;
        public static int Chip_chipIcon = 16;
        public static int Chip_chipIconEnabled = 15;
        public static int Chip_chipIconSize = 18;
        public static int Chip_chipIconTint = 17;
        public static int Chip_chipIconVisible = 14;
        public static int Chip_chipMinHeight = 10;
        public static int Chip_chipStartPadding = 26;
        public static int Chip_chipStrokeColor = 12;
        public static int Chip_chipStrokeWidth = 13;
        public static int Chip_closeIcon = 5;
        public static int Chip_closeIconEnabled = 20;
        public static int Chip_closeIconEndPadding = 32;
        public static int Chip_closeIconSize = 22;
        public static int Chip_closeIconStartPadding = 31;
        public static int Chip_closeIconTint = 21;
        public static int Chip_closeIconVisible = 19;
        public static int Chip_hideMotionSpec = 6;
        public static int Chip_iconEndPadding = 28;
        public static int Chip_iconStartPadding = 27;
        public static int Chip_rippleColor = 7;
        public static int Chip_showMotionSpec = 8;
        public static int Chip_textEndPadding = 30;
        public static int Chip_textStartPadding = 29;
        public static final int[] ChipGroup = {
            2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382
        };
        public static int ChipGroup_checkedChip = 5;
        public static int ChipGroup_chipSpacing = 0;
        public static int ChipGroup_chipSpacingHorizontal = 1;
        public static int ChipGroup_chipSpacingVertical = 2;
        public static int ChipGroup_singleLine = 3;
        public static int ChipGroup_singleSelection = 4;
        public static final int[] CirclePageIndicator = {
            16842948,
            16842964,
            2130772313,
            2130772314,
            2130772516,
            2130772530,
            2130772533,
            2130772534,
            2130772535
        };
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_fillColor = 6;
        public static int CirclePageIndicator_pageColor = 7;
        public static int CirclePageIndicator_radius = 4;
        public static int CirclePageIndicator_snap = 8;
        public static int CirclePageIndicator_strokeColor = 2;
        public static int CirclePageIndicator_strokeWidth = 3;
        public static int CirclePageIndicator_centered = 5;
        public static final int[] CollapsingToolbarLayout = {
            2130772049,
            2130772383,
            2130772384,
            2130772385,
            2130772386,
            2130772387,
            2130772388,
            2130772389,
            2130772390,
            2130772391,
            2130772392,
            2130772393,
            2130772394,
            2130772395,
            2130772396,
            2130772397
        };
        public static int CollapsingToolbarLayout_collapsedTitleGravity = 13;
        public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7;
        public static int CollapsingToolbarLayout_contentScrim = 8;
        public static int CollapsingToolbarLayout_expandedTitleGravity = 14;
        public static int CollapsingToolbarLayout_expandedTitleMargin = 1;
        public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 5;
        public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 4;
        public static int CollapsingToolbarLayout_expandedTitleMarginStart = 2;
        public static int CollapsingToolbarLayout_expandedTitleMarginTop = 3;
        public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 6;
        public static int CollapsingToolbarLayout_scrimAnimationDuration = 12;
        public static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11;
        public static int CollapsingToolbarLayout_statusBarScrim = 9;
        public static int CollapsingToolbarLayout_title = 0;
        public static int CollapsingToolbarLayout_titleEnabled = 15;
        public static int CollapsingToolbarLayout_toolbarId = 10;
        public static final int[] CollapsingToolbarLayout_Layout = {
            2130772398,
            2130772399
        };
        public static int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
        public static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
        public static final int[] ColorStateListItem = {
            16843173,
            16843551,
            2130772490
        };
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_alpha = 2;
        public static final int[] CompoundButton = {
            16843015,
            2130772222,
            2130772223
        };
        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonTint = 1;
        public static int CompoundButton_buttonTintMode = 2;
        public static final int[] CoordinatorLayout = {
            2130772482,
            2130772483
        };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
            16842931,
            2130772484,
            2130772485,
            2130772486,
            2130772487,
            2130772488,
            2130772489
        };
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_behavior = 1;
        public static int CoordinatorLayout_Layout_layout_anchor = 2;
        public static int CoordinatorLayout_Layout_layout_keyline = 3;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int[] DesignTheme = {
            2130772299,
            2130772300
        };
        public static int DesignTheme_bottomSheetDialogTheme = 0;
        public static int DesignTheme_bottomSheetStyle = 1;
        public static final int[] DialerKeyboardButton = {
            2130772506,
            2130772507,
            2130772508,
            2130772509,
            2130772510
        };
        public static int DialerKeyboardButton_buttonTitle = 0;
        public static int DialerKeyboardButton_buttonDigit = 1;
        public static int DialerKeyboardButton_hiddenSymbols = 2;
        public static int DialerKeyboardButton_underlineSymbols = 3;
        public static int DialerKeyboardButton_symbolsTextSize = 4;
        public static final int[] DrawerArrowToggle = {
            2130772224,
            2130772225,
            2130772226,
            2130772227,
            2130772228,
            2130772229,
            2130772230,
            2130772231
        };
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_color = 0;
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_thickness = 7;
        public static final int[] EnCore = {
                2130772558,
                2130772559,
                2130772560,
                2130772561,
                2130772562,
                2130772563
        };
        public static int EnCore_BindFrame = 0;
        public static int EnCore_HeaderLayout = 1;
        public static int EnCore_FooterLayout = 2;
        public static int EnCore_VirtualFooterLayout = 3;
        public static int EnCore_NavigationManager = 4;
        public static int EnCore_InjectAutoSizeSpanGridLayout = 5;
        public static final int[] FloatingActionButton = {
            2130772074,
            2130772295,
            2130772296,
            2130772306,
            2130772310,
            2130772312,
            2130772400,
            2130772401,
            2130772402,
            2130772403,
            2130772404,
            2130772405,
            2130772406
        };
        public static int FloatingActionButton_backgroundTint = 1;
        public static int FloatingActionButton_backgroundTintMode = 2;
        public static int FloatingActionButton_borderWidth = 10;
        public static int FloatingActionButton_elevation = 0;
        public static int FloatingActionButton_fabCustomSize = 7;
        public static int FloatingActionButton_fabSize = 6;
        public static int FloatingActionButton_hideMotionSpec = 3;
        public static int FloatingActionButton_hoveredFocusedTranslationZ = 8;
        public static int FloatingActionButton_maxImageSize = 12;
        public static int FloatingActionButton_pressedTranslationZ = 9;
        public static int FloatingActionButton_rippleColor = 4;
        public static int FloatingActionButton_showMotionSpec = 5;
        public static int FloatingActionButton_useCompatPadding = 11;
        public static final int[] FloatingActionButton_Behavior_Layout = {
            2130772407
        };
        public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
        public static final int[] FlowLayout = {
            2130772408,
            2130772409
        };
        public static int FlowLayout_itemSpacing = 0;
        public static int FlowLayout_lineSpacing = 1;
        public static final int[] FontFamily = {
            2130772491,
            2130772492,
            2130772493,
            2130772494,
            2130772495,
            2130772496
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static final int[] FontFamilyFont = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130772497,
            2130772498,
            2130772499,
            2130772500,
            2130772501
        };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 6;
        public static int FontFamilyFont_fontStyle = 5;
        public static int FontFamilyFont_fontVariationSettings = 8;
        public static int FontFamilyFont_fontWeight = 7;
        public static int FontFamilyFont_ttcIndex = 9;
        public static final int[] ForegroundLinearLayout = {
            16843017,
            16843264,
            2130772410
        };
        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        public static final int[] GradientColor = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static final int[] GradientColorItem = {
            16843173,
            16844052
        };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static final int[] GridLayout = {
            2130772020,
            2130772021,
            2130772022,
            2130772023,
            2130772024,
            2130772025,
            2130772026
        };
        public static int GridLayout_orientation = 0;
        public static int GridLayout_rowCount = 1;
        public static int GridLayout_columnCount = 2;
        public static int GridLayout_useDefaultMargins = 3;
        public static int GridLayout_alignmentMode = 4;
        public static int GridLayout_rowOrderPreserved = 5;
        public static int GridLayout_columnOrderPreserved = 6;
        public static final int[] GridLayout_Layout = {
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            2130772027,
            2130772028,
            2130772029,
            2130772030,
            2130772031,
            2130772032,
            2130772033
        };
        public static int GridLayout_Layout_android_layout_width = 0;
        public static int GridLayout_Layout_android_layout_height = 1;
        public static int GridLayout_Layout_android_layout_margin = 2;
        public static int GridLayout_Layout_android_layout_marginLeft = 3;
        public static int GridLayout_Layout_android_layout_marginTop = 4;
        public static int GridLayout_Layout_android_layout_marginRight = 5;
        public static int GridLayout_Layout_android_layout_marginBottom = 6;
        public static int GridLayout_Layout_layout_row = 7;
        public static int GridLayout_Layout_layout_rowSpan = 8;
        public static int GridLayout_Layout_layout_rowWeight = 9;
        public static int GridLayout_Layout_layout_column = 10;
        public static int GridLayout_Layout_layout_columnSpan = 11;
        public static int GridLayout_Layout_layout_columnWeight = 12;
        public static int GridLayout_Layout_layout_gravity = 13;
        public static final int[] LinePageIndicator = {
            16842964,
            2130772314,
            2130772530,
            2130772531,
            2130772532,
            2130772536,
            2130772537
        };
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_strokeWidth = 1;
        public static int LinePageIndicator_centered = 2;
        public static int LinePageIndicator_selectedColor = 3;
        public static int LinePageIndicator_unselectedColor = 4;
        public static int LinePageIndicator_lineWidth = 5;
        public static int LinePageIndicator_gapWidth = 6;
        public static final int[] LinearLayoutCompat = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130772057,
            2130772232,
            2130772233,
            2130772234
        };
        public static int LinearLayoutCompat_android_gravity = 0;
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_weightSum = 4;
        public static int LinearLayoutCompat_divider = 5;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        public static int LinearLayoutCompat_dividerPadding = 8;
        public static final int[] LinearLayoutCompat_Layout = {
            16842931,
            16842996,
            16842997,
            16843137
        };
        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        public static final int[] ListPopupWindow = {
            16843436,
            16843437
        };
        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        public static final int[] LoadingImageView = {
            2130771991,
            2130771992,
            2130771993};
        public static int LoadingImageView_imageAspectRatioAdjust = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_circleCrop = 2;
        public static final int[] MapAttrs = {
                2130771968,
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
                2130771980,
                2130771981,
                2130771982,
                2130771983,
                2130771984,
                2130771985,
                2130771986,
                2130771987,
                2130771988,
                2130771989,
                2130771990
        };
        public static int MapAttrs_mapType = 0;
        public static int MapAttrs_cameraBearing = 1;
        public static int MapAttrs_cameraTargetLat = 2;
        public static int MapAttrs_cameraTargetLng = 3;
        public static int MapAttrs_cameraTilt = 4;
        public static int MapAttrs_cameraZoom = 5;
        public static int MapAttrs_liteMode = 6;
        public static int MapAttrs_uiCompass = 7;
        public static int MapAttrs_uiRotateGestures = 8;
        public static int MapAttrs_uiScrollGestures = 9;
        public static int MapAttrs_uiTiltGestures = 10;
        public static int MapAttrs_uiZoomControls = 11;
        public static int MapAttrs_uiZoomGestures = 12;
        public static int MapAttrs_useViewLifecycle = 13;
        public static int MapAttrs_zOrderOnTop = 14;
        public static int MapAttrs_uiMapToolbar = 15;
        public static int MapAttrs_ambientEnabled = 16;
        public static int MapAttrs_cameraMinZoomPreference = 17;
        public static int MapAttrs_cameraMaxZoomPreference = 18;
        public static int MapAttrs_latLngBoundsSouthWestLatitude = 19;
        public static int MapAttrs_latLngBoundsSouthWestLongitude = 20;
        public static int MapAttrs_latLngBoundsNorthEastLatitude = 21;
        public static int MapAttrs_latLngBoundsNorthEastLongitude = 22;

        public static final int[] MaterialButton = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130772055,
            2130772243,
            2130772244,
            2130772295,
            2130772296,
            2130772310,
            2130772313,
            2130772314,
            2130772411,
            2130772412,
            2130772413,
            2130772414
        };
        public static int MaterialButton_android_insetLeft = 0;
        public static int MaterialButton_android_insetRight = 1;
        public static int MaterialButton_android_insetTop = 2;
        public static int MaterialButton_android_insetBottom = 3;
        public static int MaterialButton_icon = 4;
        public static int MaterialButton_iconTint = 5;
        public static int MaterialButton_iconTintMode = 6;
        public static int MaterialButton_backgroundTint = 7;
        public static int MaterialButton_backgroundTintMode = 8;
        public static int MaterialButton_rippleColor = 9;
        public static int MaterialButton_strokeColor = 10;
        public static int MaterialButton_strokeWidth = 11;
        public static int MaterialButton_iconSize = 12;
        public static int MaterialButton_iconPadding = 13;
        public static int MaterialButton_iconGravity = 14;
        public static int MaterialButton_cornerRadius = 15;
        public static final int[] MaterialCardView = {
            2130772313,
            2130772314
        };
        public static int MaterialCardView_strokeColor = 0;
        public static int MaterialCardView_strokeWidth = 1;
        public static final int[] MaterialCircleProgressBar = {
            2130772511,
            2130772512,
            2130772513,
            2130772514,
            2130772515,
            2130772516,
            2130772517,
            2130772518,
            2130772519,
            2130772520,
            2130772521
        };
        public static int MaterialCircleProgressBar_barColor = 0;
        public static int MaterialCircleProgressBar_rimColor = 1;
        public static int MaterialCircleProgressBar_rimWidth = 2;
        public static int MaterialCircleProgressBar_spinSpeed = 3;
        public static int MaterialCircleProgressBar_circleColor = 4;
        public static int MaterialCircleProgressBar_radius = 5;
        public static int MaterialCircleProgressBar_barMWidth = 6;
        public static int MaterialCircleProgressBar_barMLength = 7;
        public static int MaterialCircleProgressBar_delayMillis = 8;
        public static int MaterialCircleProgressBar_contourColor = 9;
        public static int MaterialCircleProgressBar_contourSize = 10;
    }

    public static final class string {

        public static int pr_edp_key_input_width=0x7f0a0351;
        public static int pr_edp_key_output_bitrate=0x7f0a0352;
        public static int pr_edp_key_output_fps=0x7f0a0353;
        public static int pr_edp_key_output_height=0x7f0a0354;
        public static int pr_edp_key_output_width=0x7f0a0355;
        public static int pr_edp_key_video_level=0x7f0a0356;
        public static int pr_edp_key_video_level_group=0x7f0a0357;
        public static int pr_edp_title_cpu_usage=0x7f0a022d;
        public static int pr_edp_title_deadline=0x7f0a022e;
        public static int pr_edp_title_input_bitrate=0x7f0a022f;
        public static int pr_edp_title_input_fps=0x7f0a0230;
        public static int pr_edp_title_input_height=0x7f0a0231;
        public static int pr_edp_title_input_width=0x7f0a0232;
        public static int pr_edp_title_output_bitrate=0x7f0a0233;
        public static int pr_edp_title_output_fps=0x7f0a0234;
        public static int pr_edp_title_output_height=0x7f0a0235;
        public static int pr_edp_title_output_width=0x7f0a0236;
        public static int pr_edp_title_video_level=0x7f0a0237;
        public static int pr_edp_title_video_level_group=0x7f0a0238;
        public static int pr_encoders_default_value=0x7f0a0358;
        public static int pr_external_camera_turn_angle_custom=0x7f0a0359;
        public static int pr_first_app_launch=0x7f0a035a;
        public static int pr_key_clear_call_history=0x7f0a035b;
        public static int pr_key_clear_chat_history=0x7f0a035c;
        public static int pr_key_save_system_logs=0x7f0a035d;
        public static int pr_list_available_cameras_list=0x7f0a035e;
        public static int pr_list_available_microphone_list=0x7f0a035f;
        public static int pr_list_available_speakers_list=0x7f0a0360;
        public static int pr_list_defaul_arr__built_in_camera_turn_angle_text=0x7f0a0361;
        public static int pr_list_default_show_video_policy=0x7f0a0362;
        public static int pr_list_default_vibration_mode=0x7f0a0363;
        public static int pr_list_default_video_decoder=0x7f0a0364;
        public static int pr_list_default_video_encoder=0x7f0a0365;
        public static int pr_list_defaultv_allow_video_recording_policy=0x7f0a0366;
        public static int pr_list_defaultv_arr__external_camera_turn_angle_text=0x7f0a0367;
        public static int pr_list_defaultv_background_network_usage_policy=0x7f0a0368;
        public static int pr_list_defaultv_capture_image_rotation=0x7f0a0369;
        public static int pr_list_defaultv_contact_list_click_action=0x7f0a036a;
        public static int pr_list_defaultv_contact_list_types=0x7f0a036b;
        public static int pr_list_defaultv_echo_cancel_types=0x7f0a036c;
        public static int pr_list_defaultv_echocancellation_click_action=0x7f0a036d;
        public static int pr_list_dialog_title_background_network_usage_policy=0x7f0a0239;
        public static int pr_list_echocancellation_setting=0x7f0a036e;
        public static int pr_list_external_camera_turn_angle=0x7f0a023a;
        public static int pr_list_key_allow_show_video_policy=0x7f0a036f;
        public static int pr_list_key_allow_video_recording_policy=0x7f0a0370;
        public static int pr_list_key_andvanced_video_decoder=0x7f0a0371;
        public static int pr_list_key_andvanced_video_encoder=0x7f0a0372;
        public static int pr_list_key_antibanding_setting=0x7f0a0373;
        public static int pr_list_key_antiflickering_conf_setting=0x7f0a0374;
        public static int pr_list_key_audio_engine_type=0x7f0a0375;
        public static int pr_list_key_background_network_usage_policy=0x7f0a0376;
        public static int pr_list_key_built_in_camera_1_turn_angle=0x7f0a0377;
        public static int pr_list_key_built_in_camera_2_turn_angle=0x7f0a0378;
        public static int pr_list_key_camera_id=0x7f0a0379;
        public static int pr_list_key_capture_image_format=0x7f0a037a;
        public static int pr_list_key_capture_image_size_in_pixels=0x7f0a037b;
        public static int pr_list_key_contact_list_click_action=0x7f0a037c;
        public static int pr_list_key_echo_cancel_types=0x7f0a037d;
        public static int pr_list_key_external_camera_turn_angle=0x7f0a037e;
        public static int pr_list_key_external_camera_turn_angle_conf_setting=0x7f0a037f;
        public static int pr_list_key_vibration_mode=0x7f0a0380;
        public static int pr_list_notification_sound_key_=0x7f0a0381;
        public static int pr_list_ringtone_key_=0x7f0a0382;
        public static int pr_list_title_allow_show_video_policy=0x7f0a023b;
        public static int pr_list_title_allow_video_recording_policy=0x7f0a023c;
        public static int pr_list_title_antibanding_setting=0x7f0a023d;
        public static int pr_list_title_audio_render_type=0x7f0a023e;
        public static int pr_list_title_background_network_usage_policy=0x7f0a023f;
        public static int pr_list_title_bandwidth_input_speed=0x7f0a0240;
        public static int pr_list_title_bandwidth_output_speed=0x7f0a0241;
        public static int pr_list_title_contact_list_click_action=0x7f0a0242;
        public static int pr_list_title_contact_list_types=0x7f0a0243;
        public static int pr_list_title_echo_tune=0x7f0a0244;
        public static int pr_list_title_echo_tune_summary=0x7f0a0245;
        public static int pr_list_title_echocancellation=0x7f0a0246;
        public static int pr_list_title_pref_config_advanced_video_encoder=0x7f0a0247;
        public static int pr_list_tv_conference_echocancellation_setting=0x7f0a0383;
        public static int pr_list_v_background_network_usage_policy_disabled=0x7f0a0384;
        public static int pr_list_v_background_network_usage_policy_no_roaming=0x7f0a0385;
        public static int pr_list_v_background_network_usage_policy_wifi=0x7f0a0386;
        public static int pr_list_vibration_mode_key_=0x7f0a0387;
        public static int pr_list_vibration_mode_key_notification=0x7f0a0388;
        public static int pr_msg_not_used=0x7f0a0248;
        public static int pr_no_camera_activity_has_shown=0x7f0a0389;
        public static int pr_screen_key_pref_config=0x7f0a038a;
        public static int pr_screen_key_pref_config_advanced=0x7f0a038b;
        public static int pr_screen_key_pref_config_video_advanced=0x7f0a038c;
        public static int pr_screen_title_pref_config_advanced=0x7f0a0249;
        public static int pr_screen_tittle_pref_config_video_advanced=0x7f0a024a;
        public static int pr_seekbar_dialog_title_input=0x7f0a024b;
        public static int pr_seekbar_dialog_title_output=0x7f0a024c;
        public static int pr_seekbar_key_input=0x7f0a038d;
        public static int pr_seekbar_key_output=0x7f0a038e;
        public static int pref_address_book_scroll_index=0x7f0a038f;
        public static int pref_address_book_scroll_top=0x7f0a0390;
        public static int pref_after_login_spam_dialog_type=0x7f0a0391;
        public static int pref_antibanding_params_list=0x7f0a0392;
        public static int pref_app_was_in_background_state=0x7f0a0393;
        public static int pref_array_capture_image_format_entries=0x7f0a0394;
        public static int pref_array_capture_image_format_entry_values=0x7f0a0395;
        public static int pref_array_capture_image_size_in_pixels_entries=0x7f0a0396;
        public static int pref_array_capture_image_size_in_pixels_entry_values=0x7f0a0397;
        public static int pref_autologin_data=0x7f0a0398;
        public static int pref_background_policy_disabled=0x7f0a0399;
        public static int pref_backup_flag=0x7f0a039a;
        public static int pref_call_duration_for_rating=0x7f0a039b;
        public static int pref_call_history_scroll_index=0x7f0a039c;
        public static int pref_call_history_scroll_top=0x7f0a039d;
        public static int pref_crash_report_native_version_name=0x7f0a039e;
        public static int pref_crash_report_version_name=0x7f0a039f;
        public static int pref_current_chat_peer=0x7f0a03a0;
        public static int pref_current_info_peer=0x7f0a03a1;
        public static int pref_custom_server=0x7f0a03a2;
        public static int pref_external_conference_id=0x7f0a03a3;
        public static int pref_facebook_id=0x7f0a03a4;
        public static int pref_full_login=0x7f0a03a5;
        public static int pref_get_gcm_token_result=0x7f0a03a6;
        public static int pref_google=0x7f0a03a7;
        public static int pref_google_account_token_for_login=0x7f0a03a8;
        public static int pref_ignore_network_states=0x7f0a03a9;
        public static int pref_ignore_proximity_sensor=0x7f0a03aa;
        public static int pref_is_address_book_filter_all=0x7f0a03ab;
        public static int pref_is_app_suspended=0x7f0a03ac;
        public static int pref_is_call_history_filter_all=0x7f0a03ad;
        public static int pref_is_conference_start_with_slide=0x7f0a03ae;
        public static int pref_is_crash_report_sended=0x7f0a03af;
        public static int pref_is_custom_server=0x7f0a03b0;
        public static int pref_is_first_login_actions=0x7f0a03b1;
        public static int pref_is_low_device_memory=0x7f0a03b2;
        public static int pref_is_low_memory_dialog_showed=0x7f0a03b3;
        public static int pref_is_need_invite_fb_friends=0x7f0a03b4;
        public static int pref_is_positive_rate_us=0x7f0a03b5;
        public static int pref_is_version_app_changed=0x7f0a03b6;
        public static int pref_last_address_book_tab=0x7f0a03b7;
        public static int pref_last_call_start_time=0x7f0a03b8;
        public static int pref_last_deeplink=0x7f0a03b9;
        public static int pref_last_email_login=0x7f0a03ba;
        public static int pref_last_google_acc=0x7f0a03bb;
        public static int pref_last_jni_uncaught_exception_line=0x7f0a03bc;
        public static int pref_last_no_network_exit_time=0x7f0a03bd;
        public static int pref_last_peer_rejected_call_time=0x7f0a03be;
        public static int pref_last_perform_connection_server=0x7f0a03bf;
        public static int pref_last_social_share_show_time=0x7f0a03c0;
        public static int pref_last_successful_login=0x7f0a03c1;
        public static int pref_last_uncaught_exception=0x7f0a03c2;
        public static int pref_last_uncaught_exception_stack_trace=0x7f0a03c3;
        public static int pref_login=0x7f0a03c4;
        public static int pref_logout_error=0x7f0a03c5;
        public static int pref_my_tc_id=0x7f0a03c6;
        public static int pref_need_add_account=0x7f0a03c7;
        public static int pref_need_logout=0x7f0a03c8;
        public static int pref_need_quit=0x7f0a03c9;
        public static int pref_need_reconnect=0x7f0a03ca;
        public static int pref_need_shut_down=0x7f0a03cb;
        public static int pref_password=0x7f0a03cc;
        public static int pref_peer_id_for_call_from_push=0x7f0a03cd;
        public static int pref_permissions_after_login=0x7f0a03ce;
        public static int pref_previous_launch_version_code=0x7f0a03cf;
        public static int pref_previous_launch_version_name=0x7f0a03d0;
        public static int pref_public_conference=0x7f0a03d1;
        public static int pref_send_all_external_contacts_time=0x7f0a03d2;
        public static int pref_send_external_contacts_time=0x7f0a03d3;
        public static int pref_server_error=0x7f0a03d4;
        public static int pref_server_fake_property_values=0x7f0a03d5;
        public static int pref_server_ip=0x7f0a03d6;
        public static int pref_servers_arr=0x7f0a03d7;
        public static int pref_servers_logins_arr=0x7f0a03d8;
        public static int pref_show_search_in_ab=0x7f0a03d9;
        public static int pref_skip_to_main_activity=0x7f0a03da;
        public static int pref_social_share_done=0x7f0a03db;
        public static int pref_temporary_call_type=0x7f0a03dc;
        public static int pref_use_server_fake_property_values=0x7f0a03dd;
        public static int pref_used_google_accounts=0x7f0a03de;
        public static int pref_users_in_chat_opened_for_missed_select_arr=0x7f0a03df;
        public static int pref_uuid=0x7f0a03e0;
        public static int pref_video_codec_benchmark_last_fps=0x7f0a03e1;
        public static int pref_video_codec_benchmark_run_time=0x7f0a03e2;
        public static int preparing_card=0x7f0a024d;
        public static int profile_pic_has_already_set=0x7f0a03e3;
        public static int profile_pic_saved_calls_count=0x7f0a03e4;
        public static int profile_status_conference_holder=0x7f0a024e;
        public static int profile_status_in_conference=0x7f0a024f;
        public static int profile_status_offline=0x7f0a0250;
        public static int profile_status_online=0x7f0a0251;
        public static int project_id=0x7f0a0006;
        public static int property_name_val1=0x7f0a0252;
        public static int public_chat=0x7f0a0253;
        public static int public_conference=0x7f0a0254;
        public static int pull_to_refresh_pull_label=0x7f0a0255;
        public static int quit=0x7f0a0256;
        public static int ready_val1=0x7f0a0257;
        public static int receive_calls_only_from_my_contacts=0x7f0a0258;
        public static int receive_filter=0x7f0a0259;
        public static int receive_msgs_only_from_my_contacts=0x7f0a025a;
        public static int recover_password=0x7f0a025b;
        public static int recovery_pass=0x7f0a03e5;
        public static int registaration_network_name=0x7f0a03e6;
        public static int remote_display_app_id=0x7f0a03e7;
        public static int remove_from_the_conference=0x7f0a025c;
        public static int remove_from_the_podium=0x7f0a025d;
        public static int replica_say=0x7f0a025e;
        public static int resent_code=0x7f0a025f;
        public static int resent_code_toast=0x7f0a0260;
        public static int resent_code_toast_timeout=0x7f0a0261;
        public static int resize_avatar=0x7f0a0262;
        public static int results_found=0x7f0a0263;
        public static int role_conf=0x7f0a0264;
        public static int role_conf_descr=0x7f0a0265;
        public static int rotate_left=0x7f0a0266;
        public static int rotate_right=0x7f0a0267;
        public static int saving_image=0x7f0a0268;
        public static int say_replica=0x7f0a0269;
        public static int search_menu_title=0x7f0a004d;
        public static int select=0x7f0a026a;
        public static int select_all=0x7f0a026b;
        public static int select_and_add_participants=0x7f0a026c;
        public static int selected_item_none=0x7f0a03e8;
        public static int send_email=0x7f0a026d;
        public static int server_client_id=0x7f0a03e9;
        public static int server_error=0x7f0a026e;
        public static int server_login_text=0x7f0a026f;
        public static int share=0x7f0a0270;
        public static int share_action=0x7f0a0271;
        public static int share_application=0x7f0a0272;
        public static int share_application_text=0x7f0a0273;
        public static int sign_up_for_conferendo=0x7f0a0274;
        public static int sign_up_for_trueconf=0x7f0a0275;
        public static int single_result_found=0x7f0a0276;
        public static int slide_show=0x7f0a0277;
        public static int stacktrace_may_be_incomplete=0x7f0a03ea;
        public static int start=0x7f0a0278;
        public static int start_a_chat=0x7f0a0279;
        public static int status_bar_notification_info_overflow=0x7f0a0067;
        public static int storage_permission=0x7f0a027a;
        public static int super_build_tag=0x7f0a027b;
        public static int suppress_direct_connection=0x7f0a027c;
        public static int symmetric=0x7f0a027d;
        public static int symmetric_conf_descr=0x7f0a027e;
        public static int tab_chats=0x7f0a027f;
        public static int tab_contacts=0x7f0a0280;
        public static int tab_history=0x7f0a0281;
        public static int tag_alert_dialog=0x7f0a03eb;
        public static int tag_chat=0x7f0a03ec;
        public static int tag_dialog=0x7f0a03ed;
        public static int tag_handy_login_fragment=0x7f0a03ee;
        public static int tag_social_login_fragment=0x7f0a03ef;
        public static int tariff_activity=0x7f0a03f0;
        public static int tc_service=0x7f0a03f1;
        public static int tcs_ads=0x7f0a0282;
        public static int tcs_ads_more=0x7f0a0283;
        public static int this_action_is_not_available_now=0x7f0a0284;
        public static int this_user_is_blocked_by_you=0x7f0a0285;
        public static int timer_string=0x7f0a0286;
        public static int title_continue_btn=0x7f0a0287;
        public static int title_facebook=0x7f0a03f2;
        public static int title_gplus=0x7f0a03f3;
        public static int title_vk=0x7f0a03f4;
        public static int transition_name_chat=0x7f0a03f5;
        public static int transition_name_dialer=0x7f0a03f6;
        public static int transition_name_left_panel=0x7f0a03f7;
        public static int trap=0x7f0a0288;
        public static int try_again_string=0x7f0a03f8;
        public static int tv_card_create_conf_description=0x7f0a0289;
        public static int tv_card_create_conf_name=0x7f0a028a;
        public static int tv_card_join_conf_description=0x7f0a028b;
        public static int tv_input_hint=0x7f0a028c;
        public static int tv_or=0x7f0a028d;
        public static int tv_user_prof_about_me_field=0x7f0a028e;
        public static int tv_user_prof_company_field=0x7f0a028f;
        public static int tv_user_prof_home_field=0x7f0a0290;
        public static int tv_user_prof_mobile_field=0x7f0a0291;
        public static int tv_user_prof_trueconf_id_field=0x7f0a0292;
        public static int tv_user_prof_working_field=0x7f0a0293;
        public static int txt_hello_n_nlet_s_download_and_try_group_video_conferencing_and_collaboration_using_free_app_val1_b_val2_b_val3_b_val4_b_val5_b_val6=0x7f0a0294;
        public static int unable_to_access_chat=0x7f0a0295;
        public static int unblock=0x7f0a0296;
        public static int unspecified=0x7f0a03f9;
        public static int updating=0x7f0a0297;
        public static int uri_account_inactive=0x7f0a03fa;
        public static int uri_authority_cache=0x7f0a03fb;
        public static int uri_authority_call=0x7f0a03fc;
        public static int uri_authority_chat=0x7f0a03fd;
        public static int uri_content_cache=0x7f0a03fe;
        public static int uri_content_call=0x7f0a03ff;
        public static int uri_content_call_id=0x7f0a0400;
        public static int uri_content_call_record=0x7f0a0401;
        public static int uri_content_chat=0x7f0a0402;
        public static int uri_market=0x7f0a0403;
        public static int url_market=0x7f0a0404;
        public static int use_fake_values=0x7f0a0298;
        public static int use_this_photo_string=0x7f0a0405;
        public static int user_added=0x7f0a0299;
        public static int user_already_in_the_conference=0x7f0a029a;
        public static int user_information=0x7f0a029b;
        public static int user_removed=0x7f0a029c;
        public static int user_unblocked=0x7f0a029d;
        public static int user_val1_asks_to_be_on_podium=0x7f0a029e;
        public static int user_val1_has_left_the_conference=0x7f0a029f;
        public static int user_val1_joined_the_conference=0x7f0a02a0;
        public static int user_val1_says=0x7f0a02a1;
        public static int user_val1_types=0x7f0a02a2;
        public static int user_val1_wants_to_join_the_conference=0x7f0a02a3;
        public static int val1_offers_you_to_take_a_podium=0x7f0a02a4;
        public static int val1_wants_to_record_your_conversation=0x7f0a02a5;
        public static int val1_wants_to_take_a_podium=0x7f0a02a6;
        public static int version_name=0x7f0a0406;
        public static int vibrate_and_animate_on_delivery=0x7f0a02a7;
        public static int video_and_audio_permissions=0x7f0a02a8;
        public static int video_conferencing_server_software=0x7f0a02a9;
        public static int video_permission=0x7f0a02aa;
        public static int video_test_settings_are_available=0x7f0a02ab;
        public static int video_type_default=0x7f0a0407;
        public static int videochat_android_client_name=0x7f0a02ac;
        public static int videochat_android_client_version=0x7f0a02ad;
        public static int videochat_id=0x7f0a0408;
        public static int videochat_receive_broadcasts=0x7f0a02be;
        public static int videochat_receive_broadcasts_desc=0x7f0a02bf;
        public static int videochat_send_broadcasts=0x7f0a02c0;
        public static int videochat_send_broadcasts_desc=0x7f0a02c1;
        public static int voice_search=0x7f0a02ae;
        public static int wait_1=0x7f0a02af;
        public static int warning=0x7f0a02b0;
        public static int yes=0x7f0a02b1;
        public static int you_are_holding_the_phone_to_your_ear=0x7f0a02b2;
        public static int zipping_logs=0x7f0a02b3;
    }

    public static final class integer {
        public static int abc_config_activityDefaultDur=0x7f0b0005;
        public static int abc_config_activityShortDur=0x7f0b0006;
        public static int app_bar_elevation_anim_duration=0x7f0b000a;
        public static int bottom_sheet_slide_duration=0x7f0b000b;
        public static int call_animation_duration=0x7f0b0014;
        public static int cancel_button_image_alpha=0x7f0b0007;
        public static int config_tooltipAnimTime=0x7f0b0008;
        public static int default_circle_indicator_orientation=0x7f0b0026;
        public static int default_connection_bandwidth=0x7f0b0015;
        public static int default_title_indicator_footer_indicator_style=0x7f0b0027;
        public static int default_title_indicator_line_position=0x7f0b0028;
        public static int default_underline_indicator_fade_delay=0x7f0b0029;
        public static int default_underline_indicator_fade_length=0x7f0b002a;
        public static int design_snackbar_text_max_lines=0x7f0b0009;
        public static int design_tab_indicator_anim_duration_ms=0x7f0b000c;
        public static int google_play_services_version=0x7f0b0000;
        public static int hide_password_duration=0x7f0b000d;
        public static int menu_about_id=0x7f0b0016;
        public static int menu_address_book_id=0x7f0b0017;
        public static int menu_chat_id=0x7f0b0018;
        public static int menu_conference_id=0x7f0b0019;
        public static int menu_debug=0x7f0b001a;
        public static int menu_dial_id=0x7f0b001b;
        public static int menu_exit_id=0x7f0b001c;
        public static int menu_history_id=0x7f0b001d;
        public static int menu_invite_id=0x7f0b001e;
        public static int menu_my_account=0x7f0b001f;
        public static int menu_profile_id=0x7f0b0020;
        public static int menu_search_id=0x7f0b0021;
        public static int menu_separator_id=0x7f0b0022;
        public static int menu_settings_id=0x7f0b0023;
        public static int menu_share_id=0x7f0b0024;
        public static int mr_controller_volume_group_list_animation_duration_ms=0x7f0b0001;
        public static int mr_controller_volume_group_list_fade_in_duration_ms=0x7f0b0002;
        public static int mr_controller_volume_group_list_fade_out_duration_ms=0x7f0b0003;
        public static int mr_update_routes_delay_ms=0x7f0b0004;
        public static int mtrl_btn_anim_delay_ms=0x7f0b000e;
        public static int mtrl_btn_anim_duration_ms=0x7f0b000f;
        public static int mtrl_chip_anim_duration=0x7f0b0010;
        public static int mtrl_tab_indicator_anim_duration_ms=0x7f0b0011;
        public static int show_password_duration=0x7f0b0012;
        public static int status_bar_notification_info_maxnum=0x7f0b0013;
        public static int version_number=0x7f0b0025;
    }

    public static final class drawable {
		public static int ic_vol_type_speaker_group_dark	 = 0x7f020149;
		public static int ic_vol_type_speaker_group_light	 = 0x7f02014a;
		public static int ic_vol_type_speaker_light	 = 0x7f02014b;
		public static int ic_vol_type_tv_dark	 = 0x7f02014c;
		public static int ic_vol_type_tv_light	 = 0x7f02014d;
		public static int icon_arrow_enabled	 = 0x7f02014e;
		public static int iconarrowsend	 = 0x7f02014f;
		public static int iconaudiocall	 = 0x7f020150;
		public static int icondoc	 = 0x7f020151;
		public static int iconradiobutton_selected	 = 0x7f020152;
		public static int iconvideocall	 = 0x7f020153;
		public static int layout_listbutton	 = 0x7f020154;
		public static int location	 = 0x7f020155;
		public static int medcard_selected_icon	 = 0x7f020156;
		public static int medcheckup	 = 0x7f020157;
		public static int messages	 = 0x7f020158;
		public static int mr_button_connected_dark	 = 0x7f020159;
		public static int mr_button_connected_light	 = 0x7f02015a;
		public static int mr_button_connecting_dark	 = 0x7f02015b;
		public static int mr_button_connecting_light	 = 0x7f02015c;
		public static int mr_button_dark	 = 0x7f02015d;
		public static int mr_button_light	 = 0x7f02015e;
		public static int mr_dialog_close_dark	 = 0x7f02015f;
		public static int mr_dialog_close_light	 = 0x7f020160;
		public static int mr_dialog_material_background_dark	 = 0x7f020161;
		public static int mr_dialog_material_background_light	 = 0x7f020162;
		public static int mr_group_collapse	 = 0x7f020163;
		public static int mr_group_expand	 = 0x7f020164;
		public static int mr_media_pause_dark	 = 0x7f020165;
		public static int mr_media_pause_light	 = 0x7f020166;
		public static int mr_media_play_dark	 = 0x7f020167;
		public static int mr_media_play_light	 = 0x7f020168;
		public static int mr_media_stop_dark	 = 0x7f020169;
		public static int mr_media_stop_light	 = 0x7f02016a;
		public static int mr_vol_type_audiotrack_dark	 = 0x7f02016b;
		public static int mr_vol_type_audiotrack_light	 = 0x7f02016c;
		public static int mtrl_snackbar_background	 = 0x7f02016d;
		public static int mtrl_tabs_default_indicator	 = 0x7f02016e;
		public static int navigation_empty_icon	 = 0x7f02016f;
		public static int newmessageicon	 = 0x7f020170;
		public static int notification_action_background	 = 0x7f020171;
		public static int notification_bg	 = 0x7f020172;
		public static int notification_bg_low	 = 0x7f020173;
		public static int notification_bg_low_normal	 = 0x7f020174;
		public static int notification_bg_low_pressed	 = 0x7f020175;
		public static int notification_bg_normal	 = 0x7f020176;
		public static int notification_bg_normal_pressed	 = 0x7f020177;
		public static int notification_icon_background	 = 0x7f020178;
		public static int notification_template_icon_bg	 = 0x7f020255;
		public static int notification_template_icon_low_bg	 = 0x7f020256;
		public static int notification_tile_bg	 = 0x7f020179;
		public static int notify_panel_notification_icon_bg	 = 0x7f02017a;
		public static int oms	 = 0x7f02017b;
		public static int paymentmedicine	 = 0x7f02017c;
		public static int pharmacy	 = 0x7f02017d;
		public static int plusicon	 = 0x7f02017e;
		public static int radio_checked	 = 0x7f02017f;
		public static int radio_unchecked	 = 0x7f020180;
		public static int searchicon	 = 0x7f020181;
		public static int segmentcontrol_textcolor	 = 0x7f020182;
		public static int selection_divider	 = 0x7f020183;
		public static int sendedicon	 = 0x7f020184;
		public static int sendicon	 = 0x7f020185;
		public static int shape_gradient	 = 0x7f020186;
		public static int support	 = 0x7f020187;
		public static int tabicon_consultation_selected	 = 0x7f020188;
		public static int tabicon_consultation_unselected	 = 0x7f020189;
		public static int tabicon_consultations	 = 0x7f02018a;
		public static int tabicon_medservices	 = 0x7f02018b;
		public static int tabicon_profile	 = 0x7f02018c;
		public static int tabicon_reports	 = 0x7f02018d;
		public static int tabicon_reports_selected	 = 0x7f02018e;
		public static int tabicon_reports_unselected	 = 0x7f02018f;
		public static int tabicon_service_selected	 = 0x7f020190;
		public static int tabicon_service_unselected	 = 0x7f020191;
		public static int tabicon_settings_selected	 = 0x7f020192;
		public static int tabicon_settings_unselected	 = 0x7f020193;
		public static int tc_avatar_groupchat_list	 = 0x7f020194;
		public static int tc_avatar_user_list	 = 0x7f020195;
		public static int tc_avatar_user_profile	 = 0x7f020196;
		public static int tc_bg_add_user_to_conference	 = 0x7f020197;
		public static int tc_bg_button_blue	 = 0x7f020198;
		public static int tc_bg_call_anim_external_incoming	 = 0x7f020199;
		public static int tc_bg_call_anim_external_outgoing	 = 0x7f02019a;
		public static int tc_bg_call_anim_internal_incoming	 = 0x7f02019b;
		public static int tc_bg_call_anim_internal_outgoing	 = 0x7f02019c;
		public static int tc_bg_call_dialog_title	 = 0x7f02019d;
		public static int tc_bg_conf_user_panel	 = 0x7f02019e;
		public static int tc_bg_conf_user_select_panel	 = 0x7f02019f;
		public static int tc_bg_gradient_green_light_green	 = 0x7f0201a0;
		public static int tc_btn_camera_on_off	 = 0x7f0201a1;
		public static int tc_call_accept	 = 0x7f0201a2;
		public static int tc_call_hangup	 = 0x7f0201a3;
		public static int tc_camera_crop_height	 = 0x7f0201a4;
		public static int tc_camera_crop_width	 = 0x7f0201a5;
		public static int tc_ear	 = 0x7f0201a6;
		public static int tc_goblin_rotate	 = 0x7f0201a7;
		public static int tc_ic_action_btn_call_back	 = 0x7f0201a8;
		public static int tc_ic_action_btn_chat	 = 0x7f0201a9;
		public static int tc_ic_action_btn_reject	 = 0x7f0201aa;
		public static int tc_ic_add_plus	 = 0x7f0201ab;
		public static int tc_ic_add_plus_pressed	 = 0x7f0201ac;
		public static int tc_ic_call_in	 = 0x7f0201ad;
		public static int tc_ic_call_inv_big	 = 0x7f0201ae;
		public static int tc_ic_call_missed	 = 0x7f0201af;
		public static int tc_ic_call_out	 = 0x7f0201b0;
		public static int tc_ic_chat	 = 0x7f0201b1;
		public static int tc_ic_chat_missed	 = 0x7f0201b2;
		public static int tc_ic_conf_first_level_bg_corner_buttons	 = 0x7f0201b3;
		public static int tc_ic_conf_first_level_chat_open_disable	 = 0x7f0201b4;
		public static int tc_ic_conf_first_level_chat_open_normal	 = 0x7f0201b5;
		public static int tc_ic_conf_first_level_chat_open_pressed	 = 0x7f0201b6;
		public static int tc_ic_conf_first_level_headphones_on_normal	 = 0x7f0201b7;
		public static int tc_ic_conf_first_level_main_menu_disable	 = 0x7f0201b8;
		public static int tc_ic_conf_first_level_main_menu_normal	 = 0x7f0201b9;
		public static int tc_ic_conf_first_level_main_menu_pressed	 = 0x7f0201ba;
		public static int tc_ic_conf_first_level_settings_disable	 = 0x7f0201bb;
		public static int tc_ic_conf_first_level_settings_normal	 = 0x7f0201bc;
		public static int tc_ic_conf_first_level_settings_pressed	 = 0x7f0201bd;
		public static int tc_ic_conf_first_level_users_disable	 = 0x7f0201be;
		public static int tc_ic_conf_first_level_users_normal	 = 0x7f0201bf;
		public static int tc_ic_conf_first_level_users_pressed	 = 0x7f0201c0;
		public static int tc_ic_conf_hangup_normal	 = 0x7f0201c1;
		public static int tc_ic_conf_second_level_bg_corner_buttons	 = 0x7f0201c2;
		public static int tc_ic_conf_second_level_bluetooth_headphones_off_normal	 = 0x7f0201c3;
		public static int tc_ic_conf_second_level_bluetooth_headphones_off_pressed	 = 0x7f0201c4;
		public static int tc_ic_conf_second_level_bluetooth_headphones_on_normal	 = 0x7f0201c5;
		public static int tc_ic_conf_second_level_bluetooth_headphones_on_pressed	 = 0x7f0201c6;
		public static int tc_ic_conf_second_level_bluetooth_headset_off_normal	 = 0x7f0201c7;
		public static int tc_ic_conf_second_level_bluetooth_headset_off_pressed	 = 0x7f0201c8;
		public static int tc_ic_conf_second_level_bluetooth_headset_on_normal	 = 0x7f0201c9;
		public static int tc_ic_conf_second_level_bluetooth_headset_on_pressed	 = 0x7f0201ca;
		public static int tc_ic_conf_second_level_camera_off_normal	 = 0x7f0201cb;
		public static int tc_ic_conf_second_level_camera_off_pressed	 = 0x7f0201cc;
		public static int tc_ic_conf_second_level_camera_on_normal	 = 0x7f0201cd;
		public static int tc_ic_conf_second_level_camera_on_pressed	 = 0x7f0201ce;
		public static int tc_ic_conf_second_level_chat_open_disable	 = 0x7f0201cf;
		public static int tc_ic_conf_second_level_chat_open_normal	 = 0x7f0201d0;
		public static int tc_ic_conf_second_level_chat_open_pressed	 = 0x7f0201d1;
		public static int tc_ic_conf_second_level_escape_from_the_podium_disable	 = 0x7f0201d2;
		public static int tc_ic_conf_second_level_escape_from_the_podium_normal	 = 0x7f0201d3;
		public static int tc_ic_conf_second_level_escape_from_the_podium_pressed	 = 0x7f0201d4;
		public static int tc_ic_conf_second_level_flashlight_off_normal	 = 0x7f0201d5;
		public static int tc_ic_conf_second_level_flashlight_off_pressed	 = 0x7f0201d6;
		public static int tc_ic_conf_second_level_flashlight_on_normal	 = 0x7f0201d7;
		public static int tc_ic_conf_second_level_flashlight_on_pressed	 = 0x7f0201d8;
		public static int tc_ic_conf_second_level_go_to_the_podium_disable	 = 0x7f0201d9;
		public static int tc_ic_conf_second_level_go_to_the_podium_normal	 = 0x7f0201da;
		public static int tc_ic_conf_second_level_go_to_the_podium_pressed	 = 0x7f0201db;
		public static int tc_ic_conf_second_level_groupchat_open_disable	 = 0x7f0201dc;
		public static int tc_ic_conf_second_level_groupchat_open_normal	 = 0x7f0201dd;
		public static int tc_ic_conf_second_level_groupchat_open_pressed	 = 0x7f0201de;
		public static int tc_ic_conf_second_level_headphones_off_normal	 = 0x7f0201df;
		public static int tc_ic_conf_second_level_headphones_off_pressed	 = 0x7f0201e0;
		public static int tc_ic_conf_second_level_headphones_on_normal	 = 0x7f0201e1;
		public static int tc_ic_conf_second_level_headphones_on_pressed	 = 0x7f0201e2;
		public static int tc_ic_conf_second_level_mic_off_normal	 = 0x7f0201e3;
		public static int tc_ic_conf_second_level_mic_off_pressed	 = 0x7f0201e4;
		public static int tc_ic_conf_second_level_mic_on_normal	 = 0x7f0201e5;
		public static int tc_ic_conf_second_level_mic_on_pressed	 = 0x7f0201e6;
		public static int tc_ic_conf_second_level_quiet_speaker_off_normal	 = 0x7f0201e7;
		public static int tc_ic_conf_second_level_quiet_speaker_off_pressed	 = 0x7f0201e8;
		public static int tc_ic_conf_second_level_quiet_speaker_on_normal	 = 0x7f0201e9;
		public static int tc_ic_conf_second_level_quiet_speaker_on_pressed	 = 0x7f0201ea;
		public static int tc_ic_conf_second_level_refresh_disable	 = 0x7f0201eb;
		public static int tc_ic_conf_second_level_refresh_normal	 = 0x7f0201ec;
		public static int tc_ic_conf_second_level_refresh_pressed	 = 0x7f0201ed;
		public static int tc_ic_conf_second_level_replica_disable	 = 0x7f0201ee;
		public static int tc_ic_conf_second_level_replica_normal	 = 0x7f0201ef;
		public static int tc_ic_conf_second_level_replica_pressed	 = 0x7f0201f0;
		public static int tc_ic_conf_second_level_settings_disable	 = 0x7f0201f1;
		public static int tc_ic_conf_second_level_settings_normal	 = 0x7f0201f2;
		public static int tc_ic_conf_second_level_settings_pressed	 = 0x7f0201f3;
		public static int tc_ic_conf_second_level_speakerphone_off_normal	 = 0x7f0201f4;
		public static int tc_ic_conf_second_level_speakerphone_off_pressed	 = 0x7f0201f5;
		public static int tc_ic_conf_second_level_speakerphone_on_normal	 = 0x7f0201f6;
		public static int tc_ic_conf_second_level_speakerphone_on_pressed	 = 0x7f0201f7;
		public static int tc_ic_conf_second_level_spinner_down_disable	 = 0x7f0201f8;
		public static int tc_ic_conf_second_level_spinner_down_normal	 = 0x7f0201f9;
		public static int tc_ic_conf_second_level_spinner_down_pressed	 = 0x7f0201fa;
		public static int tc_ic_conf_second_level_spinner_left_disable	 = 0x7f0201fb;
		public static int tc_ic_conf_second_level_spinner_left_normal	 = 0x7f0201fc;
		public static int tc_ic_conf_second_level_spinner_left_pressed	 = 0x7f0201fd;
		public static int tc_ic_conf_second_level_spinner_right_disable	 = 0x7f0201fe;
		public static int tc_ic_conf_second_level_spinner_right_normal	 = 0x7f0201ff;
		public static int tc_ic_conf_second_level_spinner_right_pressed	 = 0x7f020200;
		public static int tc_ic_conf_second_level_spinner_up_disable	 = 0x7f020201;
		public static int tc_ic_conf_second_level_spinner_up_normal	 = 0x7f020202;
		public static int tc_ic_conf_second_level_spinner_up_pressed	 = 0x7f020203;
		public static int tc_ic_conf_second_level_switch_camera_to_blue_normal	 = 0x7f020204;
		public static int tc_ic_conf_second_level_switch_camera_to_blue_pressed	 = 0x7f020205;
		public static int tc_ic_conf_second_level_switch_camera_to_white_normal	 = 0x7f020206;
		public static int tc_ic_conf_second_level_switch_camera_to_white_pressed	 = 0x7f020207;
		public static int tc_ic_conf_second_level_user_add_disable	 = 0x7f020208;
		public static int tc_ic_conf_second_level_user_add_normal	 = 0x7f020209;
		public static int tc_ic_conf_second_level_user_add_pressed	 = 0x7f02020a;
		public static int tc_ic_conf_second_level_users_disable	 = 0x7f02020b;
		public static int tc_ic_conf_second_level_users_normal	 = 0x7f02020c;
		public static int tc_ic_conf_second_level_users_pressed	 = 0x7f02020d;
		public static int tc_ic_conf_second_level_wired_headphones_off_normal	 = 0x7f02020e;
		public static int tc_ic_conf_second_level_wired_headphones_off_pressed	 = 0x7f02020f;
		public static int tc_ic_conf_second_level_wired_headphones_on_normal	 = 0x7f020210;
		public static int tc_ic_conf_second_level_wired_headphones_on_pressed	 = 0x7f020211;
		public static int tc_ic_conf_second_level_wired_headset_off_normal	 = 0x7f020212;
		public static int tc_ic_conf_second_level_wired_headset_off_pressed	 = 0x7f020213;
		public static int tc_ic_conf_second_level_wired_headset_on_normal	 = 0x7f020214;
		public static int tc_ic_conf_second_level_wired_headset_on_pressed	 = 0x7f020215;
		public static int tc_ic_dummy_icon	 = 0x7f020216;
		public static int tc_ic_empty	 = 0x7f020217;
		public static int tc_ic_endcall_inv_big	 = 0x7f020218;
		public static int tc_ic_google_logo	 = 0x7f020219;
		public static int tc_ic_idaddfriends_inv	 = 0x7f02021a;
		public static int tc_ic_notify_conference	 = 0x7f02021b;
		public static int tc_ic_notify_facebook_missed	 = 0x7f02021c;
		public static int tc_ic_notify_online	 = 0x7f02021d;
		public static int tc_ic_notify_user_stub	 = 0x7f02021e;
		public static int tc_ic_stat_notify_app	 = 0x7f02021f;
		public static int tc_ic_stat_notify_call_missed	 = 0x7f020220;
		public static int tc_ic_stat_notify_checked	 = 0x7f020221;
		public static int tc_ic_stat_notify_in_conference	 = 0x7f020222;
		public static int tc_ic_stat_notify_msg	 = 0x7f020223;
		public static int tc_ic_stat_notify_user_with_plus	 = 0x7f020224;
		public static int tc_ic_status_busy	 = 0x7f020225;
		public static int tc_ic_status_headingconf	 = 0x7f020226;
		public static int tc_ic_status_not_in_ab	 = 0x7f020227;
		public static int tc_ic_status_offline	 = 0x7f020228;
		public static int tc_ic_status_online	 = 0x7f020229;
		public static int tc_im_btn_add_contact_dialog	 = 0x7f02022a;
		public static int tc_im_btn_call_dialog	 = 0x7f02022b;
		public static int tc_im_btn_chat_dialog	 = 0x7f02022c;
		public static int tc_im_btn_conference_share	 = 0x7f02022d;
		public static int tc_im_btn_copy_dialog	 = 0x7f02022e;
		public static int tc_im_btn_delete_contact_dialog	 = 0x7f02022f;
		public static int tc_im_btn_expert_eye	 = 0x7f020230;
		public static int tc_im_btn_invite_email	 = 0x7f020231;
		public static int tc_im_btn_invite_sms	 = 0x7f020232;
		public static int tc_im_btn_share	 = 0x7f020233;
		public static int tc_im_btn_user_block_dialog	 = 0x7f020234;
		public static int tc_im_button_add_podium	 = 0x7f020235;
		public static int tc_im_button_del_podium	 = 0x7f020236;
		public static int tc_im_conference_buttons_panel	 = 0x7f020237;
		public static int tc_im_conference_refresh	 = 0x7f020238;
		public static int tc_im_conference_spinner_bottom	 = 0x7f020239;
		public static int tc_im_conference_spinner_left	 = 0x7f02023a;
		public static int tc_im_conference_spinner_right	 = 0x7f02023b;
		public static int tc_im_conference_spinner_top	 = 0x7f02023c;
		public static int tc_im_user_add_to_conference	 = 0x7f02023d;
		public static int tc_indicator_autocrop	 = 0x7f02023e;
		public static int tc_item_divider	 = 0x7f02023f;
		public static int tc_launcher_icon	 = 0x7f020240;
		public static int tc_main_menu_selector	 = 0x7f020241;
		public static int tc_menu_dialog_background	 = 0x7f020242;
		public static int tc_menu_dialog_header_background	 = 0x7f020243;
		public static int tc_progressbar_circle_color	 = 0x7f020244;
		public static int tc_shadow	 = 0x7f020245;
		public static int tc_target	 = 0x7f020246;
		public static int telemedconsultation	 = 0x7f020247;
		public static int text_cursor	 = 0x7f020248;
		public static int text_tabs	 = 0x7f020249;
		public static int tooltip_frame_dark	 = 0x7f02024a;
		public static int tooltip_frame_light	 = 0x7f02024b;
		public static int videoicon	 = 0x7f02024c;
		public static int vpi__tab_indicator	 = 0x7f02024d;
		public static int vpi__tab_selected_focused_holo	 = 0x7f02024e;
		public static int vpi__tab_selected_holo	 = 0x7f02024f;
		public static int vpi__tab_selected_pressed_holo	 = 0x7f020250;
		public static int vpi__tab_unselected_focused_holo	 = 0x7f020251;
		public static int vpi__tab_unselected_holo	 = 0x7f020252;
		public static int vpi__tab_unselected_pressed_holo	 = 0x7f020253;
		public static int waitinglist	 = 0x7f020254;
    }

    public static final class dimen {
        public static int abc_action_bar_content_inset_material = 0x7f0d001b;
        public static int abc_action_bar_content_inset_with_nav = 0x7f0d001c;
        public static int abc_action_bar_default_height_material = 0x7f0d0011;
        public static int abc_action_bar_default_padding_end_material = 0x7f0d001d;
        public static int abc_action_bar_default_padding_start_material = 0x7f0d001e;
        public static int abc_action_bar_elevation_material = 0x7f0d0020;
        public static int abc_action_bar_icon_vertical_padding_material = 0x7f0d0021;
        public static int abc_action_bar_overflow_padding_end_material = 0x7f0d0022;
        public static int abc_action_bar_overflow_padding_start_material = 0x7f0d0023;
        public static int abc_action_bar_stacked_max_height = 0x7f0d0024;
        public static int abc_action_bar_stacked_tab_max_width = 0x7f0d0025;
        public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f0d0026;
        public static int abc_action_bar_subtitle_top_margin_material = 0x7f0d0027;
        public static int abc_action_button_min_height_material = 0x7f0d0028;
        public static int abc_action_button_min_width_material = 0x7f0d0029;
        public static int abc_action_button_min_width_overflow_material = 0x7f0d002a;
        public static int abc_alert_dialog_button_bar_height = 0x7f0d0010;
        public static int abc_alert_dialog_button_dimen = 0x7f0d002b;
        public static int abc_button_inset_horizontal_material = 0x7f0d002c;
        public static int abc_button_inset_vertical_material = 0x7f0d002d;
        public static int abc_button_padding_horizontal_material = 0x7f0d002e;
        public static int abc_button_padding_vertical_material = 0x7f0d002f;
        public static int abc_cascading_menus_min_smallest_width = 0x7f0d0030;
        public static int abc_config_prefDialogWidth = 0x7f0d0014;
        public static int abc_control_corner_material = 0x7f0d0031;
        public static int abc_control_inset_material = 0x7f0d0032;
        public static int abc_control_padding_material = 0x7f0d0033;
        public static int abc_dialog_corner_radius_material = 0x7f0d0034;
        public static int abc_dialog_fixed_height_major = 0x7f0d0015;
        public static int abc_dialog_fixed_height_minor = 0x7f0d0016;
        public static int abc_dialog_fixed_width_major = 0x7f0d0017;
        public static int abc_dialog_fixed_width_minor = 0x7f0d0018;
        public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f0d0035;
        public static int abc_dialog_list_padding_top_no_title = 0x7f0d0036;
        public static int abc_dialog_min_width_major = 0x7f0d0019;
        public static int abc_dialog_min_width_minor = 0x7f0d001a;
        public static int abc_dialog_padding_material = 0x7f0d0037;
        public static int abc_dialog_padding_top_material = 0x7f0d0038;
        public static int abc_dialog_title_divider_material = 0x7f0d0039;
        public static int abc_disabled_alpha_material_dark = 0x7f0d003a;
        public static int abc_disabled_alpha_material_light = 0x7f0d003b;
        public static int abc_dropdownitem_icon_width = 0x7f0d003c;
        public static int abc_dropdownitem_text_padding_left = 0x7f0d003d;
        public static int abc_dropdownitem_text_padding_right = 0x7f0d003e;
        public static int abc_edit_text_inset_bottom_material = 0x7f0d003f;
        public static int abc_edit_text_inset_horizontal_material = 0x7f0d0040;
        public static int abc_edit_text_inset_top_material = 0x7f0d0041;
        public static int abc_floating_window_z = 0x7f0d0042;
        public static int abc_list_item_padding_horizontal_material = 0x7f0d0043;
        public static int abc_panel_menu_list_width = 0x7f0d0044;
        public static int abc_progress_bar_height_material = 0x7f0d0045;
        public static int abc_search_view_padding = 0x7f0d00e2;
        public static int abc_search_view_preferred_height = 0x7f0d0046;
        public static int abc_search_view_preferred_width = 0x7f0d0047;
        public static int abc_search_view_text_min_width = 0x7f0d00e3;
        public static int abc_seekbar_track_background_height_material = 0x7f0d0048;
        public static int abc_seekbar_track_progress_height_material = 0x7f0d0049;
        public static int abc_select_dialog_padding_start_material = 0x7f0d004a;
        public static int abc_switch_padding = 0x7f0d001f;
        public static int abc_text_size_body_1_material = 0x7f0d004b;
        public static int abc_text_size_body_2_material = 0x7f0d004c;
        public static int abc_text_size_button_material = 0x7f0d004d;
        public static int abc_text_size_caption_material = 0x7f0d004e;
        public static int abc_text_size_display_1_material = 0x7f0d004f;
        public static int abc_text_size_display_2_material = 0x7f0d0050;
        public static int abc_text_size_display_3_material = 0x7f0d0051;
        public static int abc_text_size_display_4_material = 0x7f0d0052;
        public static int abc_text_size_headline_material = 0x7f0d0053;
        public static int abc_text_size_large_material = 0x7f0d0054;
        public static int abc_text_size_medium_material = 0x7f0d0055;
        public static int abc_text_size_menu_header_material = 0x7f0d0056;
        public static int abc_text_size_menu_material = 0x7f0d0057;
        public static int abc_text_size_small_material = 0x7f0d0058;
        public static int abc_text_size_subhead_material = 0x7f0d0059;
        public static int abc_text_size_subtitle_material_toolbar = 0x7f0d0012;
        public static int abc_text_size_title_material = 0x7f0d005a;
        public static int abc_text_size_title_material_toolbar = 0x7f0d0013;
        public static int bottom_button_height = 0x7f0d00e4;
        public static int bottom_button_icon_height = 0x7f0d00e5;
        public static int bottom_button_text_size = 0x7f0d00e6;
        public static int bottom_buttons_margin = 0x7f0d00e7;
        public static int bottom_call_button_height = 0x7f0d00e8;
        public static int call_activity_avatar_size = 0x7f0d00e9;
        public static int call_avatar_animation_width = 0x7f0d00ea;
        public static int cardview_compat_inset_shadow = 0x7f0d000d;
        public static int cardview_default_elevation = 0x7f0d000e;
        public static int cardview_default_radius = 0x7f0d000f;
        public static int chat_avatar_size = 0x7f0d00eb;
        public static int chat_avatar_stub_size = 0x7f0d00ec;
        public static int chat_toolbar_avatar_size = 0x7f0d00ed;
        public static int chat_tv_tab_margin = 0x7f0d00ee;
        public static int compat_button_inset_horizontal_material = 0x7f0d00d0;
        public static int compat_button_inset_vertical_material = 0x7f0d00d1;
        public static int compat_button_padding_horizontal_material = 0x7f0d00d2;
        public static int compat_button_padding_vertical_material = 0x7f0d00d3;
        public static int compat_control_corner_material = 0x7f0d00d4;
        public static int compat_notification_large_icon_max_height = 0x7f0d00d5;
        public static int compat_notification_large_icon_max_width = 0x7f0d00d6;
        public static int conference_add_list_bottom_margin = 0x7f0d00ef;
        public static int conference_camera_view_height = 0x7f0d00f0;
        public static int conference_camera_view_width = 0x7f0d00f1;
        public static int conference_manage_button_width = 0x7f0d00f2;
        public static int conference_min_add_user_list_width = 0x7f0d00f3;
        public static int conference_minimized_panel_size = 0x7f0d00f4;
        public static int conference_rectangle_contact_size = 0x7f0d00f5;
        public static int conference_view_view_height = 0x7f0d00f6;
        public static int conferendo_avatar_size = 0x7f0d00f7;
        public static int conferendo_call_round_button_dimen = 0x7f0d00f8;
        public static int conferendo_contact_menu_button_width = 0x7f0d00f9;
        public static int conferendo_header_height = 0x7f0d00fa;
        public static int conferendo_send_msg_bth_size = 0x7f0d00fb;
        public static int contact_menu_button_width = 0x7f0d00fc;
        public static int contact_menu_height = 0x7f0d00fd;
        public static int default_border_width = 0x7f0d00fe;
        public static int default_circle_indicator_radius = 0x7f0d011a;
        public static int default_circle_indicator_stroke_width = 0x7f0d011b;
        public static int default_gap = 0x7f0d000c;
        public static int default_line_indicator_gap_width = 0x7f0d011c;
        public static int default_line_indicator_line_width = 0x7f0d011d;
        public static int default_line_indicator_stroke_width = 0x7f0d011e;
        public static int default_title_indicator_clip_padding = 0x7f0d011f;
        public static int default_title_indicator_footer_indicator_height = 0x7f0d0120;
        public static int default_title_indicator_footer_indicator_underline_padding = 0x7f0d0121;
        public static int default_title_indicator_footer_line_height = 0x7f0d0122;
        public static int default_title_indicator_footer_padding = 0x7f0d0123;
        public static int default_title_indicator_text_size = 0x7f0d0124;
        public static int default_title_indicator_title_padding = 0x7f0d0125;
        public static int default_title_indicator_top_padding = 0x7f0d0126;
        public static int design_appbar_elevation = 0x7f0d0078;
        public static int design_bottom_navigation_active_item_max_width = 0x7f0d0079;
        public static int design_bottom_navigation_active_item_min_width = 0x7f0d007a;
        public static int design_bottom_navigation_active_text_size = 0x7f0d007b;
        public static int design_bottom_navigation_elevation = 0x7f0d007c;
        public static int design_bottom_navigation_height = 0x7f0d007d;
        public static int design_bottom_navigation_icon_size = 0x7f0d007e;
        public static int design_bottom_navigation_item_max_width = 0x7f0d007f;
        public static int design_bottom_navigation_item_min_width = 0x7f0d0080;
        public static int design_bottom_navigation_margin = 0x7f0d0081;
        public static int design_bottom_navigation_shadow_height = 0x7f0d0082;
        public static int design_bottom_navigation_text_size = 0x7f0d0083;
        public static int design_bottom_sheet_modal_elevation = 0x7f0d0084;
        public static int design_bottom_sheet_peek_height_min = 0x7f0d0085;
        public static int design_fab_border_width = 0x7f0d0086;
        public static int design_fab_elevation = 0x7f0d0087;
        public static int design_fab_image_size = 0x7f0d0088;
        public static int design_fab_size_mini = 0x7f0d0089;
        public static int design_fab_size_normal = 0x7f0d008a;
        public static int design_fab_translation_z_hovered_focused = 0x7f0d008b;
        public static int design_fab_translation_z_pressed = 0x7f0d008c;
        public static int design_navigation_elevation = 0x7f0d008d;
        public static int design_navigation_icon_padding = 0x7f0d008e;
        public static int design_navigation_icon_size = 0x7f0d008f;
        public static int design_navigation_item_horizontal_padding = 0x7f0d0090;
        public static int design_navigation_item_icon_padding = 0x7f0d0091;
        public static int design_navigation_max_width = 0x7f0d0070;
        public static int design_navigation_padding_bottom = 0x7f0d0092;
        public static int design_navigation_separator_vertical_padding = 0x7f0d0093;
        public static int design_snackbar_action_inline_max_width = 0x7f0d0071;
        public static int design_snackbar_background_corner_radius = 0x7f0d0072;
        public static int design_snackbar_elevation = 0x7f0d0094;
        public static int design_snackbar_extra_spacing_horizontal = 0x7f0d0073;
        public static int design_snackbar_max_width = 0x7f0d0074;
        public static int design_snackbar_min_width = 0x7f0d0075;
        public static int design_snackbar_padding_horizontal = 0x7f0d0095;
        public static int design_snackbar_padding_vertical = 0x7f0d0096;
        public static int design_snackbar_padding_vertical_2lines = 0x7f0d0076;
        public static int design_snackbar_text_size = 0x7f0d0097;
        public static int design_tab_max_width = 0x7f0d0098;
        public static int design_tab_scrollable_min_width = 0x7f0d0077;
        public static int design_tab_text_size = 0x7f0d0099;
        public static int design_tab_text_size_2line = 0x7f0d009a;
        public static int design_textinput_caption_translate_y = 0x7f0d009b;
        public static int dimen_37 = 0x7f0d00ff;
        public static int disabled_alpha_material_dark = 0x7f0d005b;
        public static int disabled_alpha_material_light = 0x7f0d005c;
        public static int fastscroll_default_thickness = 0x7f0d0000;
        public static int fastscroll_margin = 0x7f0d0001;
        public static int fastscroll_minimum_range = 0x7f0d0002;
        public static int highlight_alpha_material_colored = 0x7f0d005d;
        public static int highlight_alpha_material_dark = 0x7f0d005e;
        public static int highlight_alpha_material_light = 0x7f0d005f;
        public static int hint_alpha_material_dark = 0x7f0d0060;
        public static int hint_alpha_material_light = 0x7f0d0061;
        public static int hint_pressed_alpha_material_dark = 0x7f0d0062;
        public static int hint_pressed_alpha_material_light = 0x7f0d0063;
        public static int image_size = 0x7f0d0100;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0d0003;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0d0004;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0d0005;
        public static int list_avatar_height = 0x7f0d0101;
        public static int list_item_height = 0x7f0d0102;
        public static int listview_item_padding = 0x7f0d0103;
        public static int main_drawer_drag_zone_width = 0x7f0d0104;
        public static int main_menu_text_size = 0x7f0d0105;
        public static int menu_dialog_buttons_height = 0x7f0d0106;
        public static int menu_dialog_corners_radius = 0x7f0d0107;
        public static int menu_dialog_header_height = 0x7f0d0108;
        public static int menu_dialog_item_height = 0x7f0d0109;
        public static int menu_dialog_item_image_height = 0x7f0d010a;
        public static int miss = 0x7f0d010b;
        public static int mr_controller_volume_group_list_item_height = 0x7f0d0006;
        public static int mr_controller_volume_group_list_item_icon_size = 0x7f0d0007;
        public static int mr_controller_volume_group_list_max_height = 0x7f0d0008;
        public static int mr_controller_volume_group_list_padding_top = 0x7f0d000b;
        public static int mr_dialog_fixed_width_major = 0x7f0d0009;
        public static int mr_dialog_fixed_width_minor = 0x7f0d000a;
        public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0d009c;
        public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f0d009d;
        public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0d009e;
        public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0d009f;
        public static int mtrl_bottomappbar_height = 0x7f0d00a0;
        public static int mtrl_btn_corner_radius = 0x7f0d00a1;
        public static int mtrl_btn_dialog_btn_min_width = 0x7f0d00a2;
        public static int mtrl_btn_disabled_elevation = 0x7f0d00a3;
        public static int mtrl_btn_disabled_z = 0x7f0d00a4;
        public static int mtrl_btn_elevation = 0x7f0d00a5;
        public static int mtrl_btn_focused_z = 0x7f0d00a6;
        public static int mtrl_btn_hovered_z = 0x7f0d00a7;
        public static int mtrl_btn_icon_btn_padding_left = 0x7f0d00a8;
        public static int mtrl_btn_icon_padding = 0x7f0d00a9;
        public static int mtrl_btn_inset = 0x7f0d00aa;
        public static int mtrl_btn_letter_spacing = 0x7f0d00ab;
        public static int mtrl_btn_padding_bottom = 0x7f0d00ac;
        public static int mtrl_btn_padding_left = 0x7f0d00ad;
        public static int mtrl_btn_padding_right = 0x7f0d00ae;
        public static int mtrl_btn_padding_top = 0x7f0d00af;
        public static int mtrl_btn_pressed_z = 0x7f0d00b0;
        public static int mtrl_btn_stroke_size = 0x7f0d00b1;
        public static int mtrl_btn_text_btn_icon_padding = 0x7f0d00b2;
        public static int mtrl_btn_text_btn_padding_left = 0x7f0d00b3;
        public static int mtrl_btn_text_btn_padding_right = 0x7f0d00b4;
        public static int mtrl_btn_text_size = 0x7f0d00b5;
        public static int mtrl_btn_z = 0x7f0d00b6;
        public static int mtrl_card_elevation = 0x7f0d00b7;
        public static int mtrl_card_spacing = 0x7f0d00b8;
        public static int mtrl_chip_pressed_translation_z = 0x7f0d00b9;
        public static int mtrl_chip_text_size = 0x7f0d00ba;
        public static int mtrl_fab_elevation = 0x7f0d00bb;
        public static int mtrl_fab_translation_z_hovered_focused = 0x7f0d00bc;
        public static int mtrl_fab_translation_z_pressed = 0x7f0d00bd;
        public static int mtrl_navigation_elevation = 0x7f0d00be;
        public static int mtrl_navigation_item_horizontal_padding = 0x7f0d00bf;
        public static int mtrl_navigation_item_icon_padding = 0x7f0d00c0;
        public static int mtrl_snackbar_background_corner_radius = 0x7f0d00c1;
        public static int mtrl_snackbar_margin = 0x7f0d00c2;
        public static int mtrl_textinput_box_bottom_offset = 0x7f0d00c3;
        public static int mtrl_textinput_box_corner_radius_medium = 0x7f0d00c4;
        public static int mtrl_textinput_box_corner_radius_small = 0x7f0d00c5;
        public static int mtrl_textinput_box_label_cutout_padding = 0x7f0d00c6;
        public static int mtrl_textinput_box_padding_end = 0x7f0d00c7;
        public static int mtrl_textinput_box_stroke_width_default = 0x7f0d00c8;
        public static int mtrl_textinput_box_stroke_width_focused = 0x7f0d00c9;
        public static int mtrl_textinput_outline_box_expanded_padding = 0x7f0d00ca;
        public static int mtrl_toolbar_default_height = 0x7f0d00cb;
        public static int notification_action_icon_size = 0x7f0d00d7;
        public static int notification_action_text_size = 0x7f0d00d8;
        public static int notification_big_circle_margin = 0x7f0d00d9;
        public static int notification_content_margin_start = 0x7f0d00cd;
        public static int notification_large_icon_height = 0x7f0d00da;
        public static int notification_large_icon_width = 0x7f0d00db;
        public static int notification_main_column_padding_top = 0x7f0d00ce;
        public static int notification_media_narrow_margin = 0x7f0d00cf;
        public static int notification_right_icon_size = 0x7f0d00dc;
        public static int notification_right_side_padding_top = 0x7f0d00cc;
        public static int notification_small_icon_background_padding = 0x7f0d00dd;
        public static int notification_small_icon_size_as_large = 0x7f0d00de;
        public static int notification_subtext_size = 0x7f0d00df;
        public static int notification_top_pad = 0x7f0d00e0;
        public static int notification_top_pad_large_text = 0x7f0d00e1;
        public static int page_margin_width = 0x7f0d010c;
        public static int radio_button_conner_radius = 0x7f0d0127;
        public static int radio_button_stroke_border = 0x7f0d0128;
        public static int selected_border_width = 0x7f0d010d;
        public static int smile_icons_horizontal_padding = 0x7f0d010e;
        public static int smile_icons_vertical_padding = 0x7f0d010f;
        public static int subtitle_corner_radius = 0x7f0d006c;
        public static int subtitle_outline_width = 0x7f0d006d;
        public static int subtitle_shadow_offset = 0x7f0d006e;
        public static int subtitle_shadow_radius = 0x7f0d006f;
        public static int tab_height = 0x7f0d0110;
        public static int ten_dip = 0x7f0d0111;
        public static int toolBar_elevation = 0x7f0d0112;
        public static int toolbar_big_text_size = 0x7f0d0113;
        public static int toolbar_text_size = 0x7f0d0114;
        public static int tooltip_corner_radius = 0x7f0d0064;
        public static int tooltip_horizontal_padding = 0x7f0d0065;
        public static int tooltip_margin = 0x7f0d0066;
        public static int tooltip_precise_anchor_extra_offset = 0x7f0d0067;
        public static int tooltip_precise_anchor_threshold = 0x7f0d0068;
        public static int tooltip_vertical_padding = 0x7f0d0069;
        public static int tooltip_y_offset_non_touch = 0x7f0d006a;
        public static int tooltip_y_offset_touch = 0x7f0d006b;
        public static int tv_call_dialog_avatar_size = 0x7f0d0115;
        public static int tv_call_dialog_height = 0x7f0d0116;
        public static int tv_cb_icon_size = 0x7f0d0117;
        public static int two_dip = 0x7f0d0118;
        public static int user_profile_avatar_size = 0x7f0d0119;
    }

    public static final class attr {
        public static int BindFrame = 0x7f01024e;
        public static int FooterLayout = 0x7f010250;
        public static int HeaderLayout = 0x7f01024f;
        public static int InjectAutoSizeSpanGridLayout = 0x7f010253;
        public static int NavigationManager = 0x7f010252;
        public static int SetPager = 0x7f010230;
        public static int TabIconLocationUp = 0x7f010231;
        public static int Typeface = 0x7f01022f;
        public static int VirtualFooterLayout = 0x7f010251;
        public static int actionBarDivider = 0x7f01009b;
        public static int actionBarItemBackground = 0x7f01009c;
        public static int actionBarPopupTheme = 0x7f010095;
        public static int actionBarSize = 0x7f01009a;
        public static int actionBarSplitStyle = 0x7f010097;
        public static int actionBarStyle = 0x7f010096;
        public static int actionBarTabBarStyle = 0x7f010091;
        public static int actionBarTabStyle = 0x7f010090;
        public static int actionBarTabTextStyle = 0x7f010092;
        public static int actionBarTheme = 0x7f010098;
        public static int actionBarWidgetTheme = 0x7f010099;
        public static int actionButtonStyle = 0x7f0100b7;
        public static int actionDropDownStyle = 0x7f0100b3;
        public static int actionLayout = 0x7f01010e;
        public static int actionMenuTextAppearance = 0x7f01009d;
        public static int actionMenuTextColor = 0x7f01009e;
        public static int actionModeBackground = 0x7f0100a1;
        public static int actionModeCloseButtonStyle = 0x7f0100a0;
        public static int actionModeCloseDrawable = 0x7f0100a3;
        public static int actionModeCopyDrawable = 0x7f0100a5;
        public static int actionModeCutDrawable = 0x7f0100a4;
        public static int actionModeFindDrawable = 0x7f0100a9;
        public static int actionModePasteDrawable = 0x7f0100a6;
        public static int actionModePopupWindowStyle = 0x7f0100ab;
        public static int actionModeSelectAllDrawable = 0x7f0100a7;
        public static int actionModeShareDrawable = 0x7f0100a8;
        public static int actionModeSplitBackground = 0x7f0100a2;
        public static int actionModeStyle = 0x7f01009f;
        public static int actionModeWebSearchDrawable = 0x7f0100aa;
        public static int actionOverflowButtonStyle = 0x7f010093;
        public static int actionOverflowMenuStyle = 0x7f010094;
        public static int actionProviderClass = 0x7f010110;
        public static int actionViewClass = 0x7f01010f;
        public static int activityChooserViewStyle = 0x7f0100bf;
        public static int alertDialogButtonGroupStyle = 0x7f0100e4;
        public static int alertDialogCenterButtons = 0x7f0100e5;
        public static int alertDialogStyle = 0x7f0100e3;
        public static int alertDialogTheme = 0x7f0100e6;
        public static int alignmentMode = 0x7f010038;
        public static int allowStacking = 0x7f0100fd;
        public static int alpha = 0x7f01020a;
        public static int alphabeticModifiers = 0x7f01010b;
        public static int ambientEnabled = 0x7f010010;
    }
}
