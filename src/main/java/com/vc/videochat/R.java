package com.vc.videochat;

// Styleable resource index tables and their attribute offsets, from ActionBar through the
// first Chip attributes.
public final class R {

    public static final class styleable {

		public static final int[] ActionBar = new int[] {
			2130772047, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053,
			2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059,
			2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065,
			2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071,
			2130772072, 2130772073, 2130772074, 2130772075, 2130772150
		};

		// Attribute: contentInsetEnd
		public static int ActionBar_contentInsetEnd = 21;

		// Attribute: contentInsetEndWithActions
		public static int ActionBar_contentInsetEndWithActions = 25;

		// Attribute: contentInsetLeft
		public static int ActionBar_contentInsetLeft = 22;

		// Attribute: contentInsetRight
		public static int ActionBar_contentInsetRight = 23;

		// Attribute: contentInsetStart
		public static int ActionBar_contentInsetStart = 20;

		// Attribute: contentInsetStartWithNavigation
		public static int ActionBar_contentInsetStartWithNavigation = 24;

		// Attribute: customNavigationLayout
		public static int ActionBar_customNavigationLayout = 13;

		// Attribute: displayOptions
		public static int ActionBar_displayOptions = 3;

		// Attribute: divider
		public static int ActionBar_divider = 9;

		// Attribute: elevation
		public static int ActionBar_elevation = 26;

		// Attribute: height
		public static int ActionBar_height = 0;

		// Attribute: hideOnContentScroll
		public static int ActionBar_hideOnContentScroll = 19;

		// Attribute: homeAsUpIndicator
		public static int ActionBar_homeAsUpIndicator = 28;

		// Attribute: homeLayout
		public static int ActionBar_homeLayout = 14;

		// Attribute: icon
		public static int ActionBar_icon = 7;

		// Attribute: indeterminateProgressStyle
		public static int ActionBar_indeterminateProgressStyle = 16;

		// Attribute: itemPadding
		public static int ActionBar_itemPadding = 18;

		// Attribute: logo
		public static int ActionBar_logo = 8;

		// Attribute: navigationMode
		public static int ActionBar_navigationMode = 2;

		// Attribute: popupTheme
		public static int ActionBar_popupTheme = 27;

		// Attribute: progressBarPadding
		public static int ActionBar_progressBarPadding = 17;

		// Attribute: progressBarStyle
		public static int ActionBar_progressBarStyle = 15;

		// Attribute: subtitle
		public static int ActionBar_subtitle = 4;

		// Attribute: subtitleTextStyle
		public static int ActionBar_subtitleTextStyle = 6;

		// Attribute: title
		public static int ActionBar_title = 1;

		// Attribute: titleTextStyle
		public static int ActionBar_titleTextStyle = 5;

		// Attribute: background
		public static int ActionBar_background = 10;

		// Attribute: backgroundSplit
		public static int ActionBar_backgroundSplit = 12;

		// Attribute: backgroundStacked
		public static int ActionBar_backgroundStacked = 11;

		public static final int[] ActionBarLayout = new int[] {
			16842931
		};

		// Attribute: android:layout_gravity
		public static int ActionBarLayout_android_layout_gravity = 0;

		public static final int[] ActionMenuItemView = new int[] {
			16843071
		};

		// Attribute: android:minWidth
		public static int ActionMenuItemView_android_minWidth = 0;

		public static final int[] ActionMenuView = new int[] {
		};

		public static final int[] ActionMode = new int[] {
			2130772047, 2130772053, 2130772054, 2130772058, 2130772060, 2130772076
		};

		// Attribute: background
		public static int ActionMode_background = 3;

		// Attribute: backgroundSplit
		public static int ActionMode_backgroundSplit = 4;

		// Attribute: closeItemLayout
		public static int ActionMode_closeItemLayout = 5;

		// Attribute: height
		public static int ActionMode_height = 0;

		// Attribute: subtitleTextStyle
		public static int ActionMode_subtitleTextStyle = 2;

		// Attribute: titleTextStyle
		public static int ActionMode_titleTextStyle = 1;

		public static final int[] ActivityChooserView = new int[] {
			2130772077, 2130772078
		};

		// Attribute: expandActivityOverflowButtonDrawable
		public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;

		// Attribute: initialActivityCount
		public static int ActivityChooserView_initialActivityCount = 0;

		public static final int[] AlertDialog = new int[] {
			16842994, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083,
			2130772084, 2130772085
		};

		// Attribute: android:layout
		public static int AlertDialog_android_layout = 0;

		// Attribute: buttonIconDimen
		public static int AlertDialog_buttonIconDimen = 7;

		// Attribute: buttonPanelSideLayout
		public static int AlertDialog_buttonPanelSideLayout = 1;

		// Attribute: listItemLayout
		public static int AlertDialog_listItemLayout = 5;

		// Attribute: listLayout
		public static int AlertDialog_listLayout = 2;

		// Attribute: multiChoiceItemLayout
		public static int AlertDialog_multiChoiceItemLayout = 3;

		// Attribute: showTitle
		public static int AlertDialog_showTitle = 6;

		// Attribute: singleChoiceItemLayout
		public static int AlertDialog_singleChoiceItemLayout = 4;

		public static final int[] AnimatedStateListDrawableCompat = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
		};

		// Attribute: android:constantSize
		public static int AnimatedStateListDrawableCompat_android_constantSize = 3;

		// Attribute: android:dither
		public static int AnimatedStateListDrawableCompat_android_dither = 0;

		// Attribute: android:enterFadeDuration
		public static int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;

		// Attribute: android:exitFadeDuration
		public static int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;

		// Attribute: android:variablePadding
		public static int AnimatedStateListDrawableCompat_android_variablePadding = 2;

		// Attribute: android:visible
		public static int AnimatedStateListDrawableCompat_android_visible = 1;

		public static final int[] AnimatedStateListDrawableItem = new int[] {
			16842960, 16843161
		};

		// Attribute: android:drawable
		public static int AnimatedStateListDrawableItem_android_drawable = 1;

		// Attribute: android:id
		public static int AnimatedStateListDrawableItem_android_id = 0;

		public static final int[] AnimatedStateListDrawableTransition = new int[] {
			16843161, 16843849, 16843850, 16843851
		};

		// Attribute: android:drawable
		public static int AnimatedStateListDrawableTransition_android_drawable = 0;

		// Attribute: android:fromId
		public static int AnimatedStateListDrawableTransition_android_fromId = 2;

		// Attribute: android:reversible
		public static int AnimatedStateListDrawableTransition_android_reversible = 3;

		// Attribute: android:toId
		public static int AnimatedStateListDrawableTransition_android_toId = 1;

		public static final int[] AppBarLayout = new int[] {
			16842964, 16843919, 16844096, 2130772074, 2130772330, 2130772331
		};

		// Attribute: android:background
		public static int AppBarLayout_android_background = 0;

		// Attribute: android:keyboardNavigationCluster
		public static int AppBarLayout_android_keyboardNavigationCluster = 2;

		// Attribute: android:touchscreenBlocksFocus
		public static int AppBarLayout_android_touchscreenBlocksFocus = 1;

		// Attribute: elevation
		public static int AppBarLayout_elevation = 3;

		// Attribute: expanded
		public static int AppBarLayout_expanded = 4;

		// Attribute: liftOnScroll
		public static int AppBarLayout_liftOnScroll = 5;

		public static final int[] AppBarLayoutStates = new int[] {
			2130772332, 2130772333, 2130772334, 2130772335
		};

		// Attribute: state_collapsed
		public static int AppBarLayoutStates_state_collapsed = 0;

		// Attribute: state_collapsible
		public static int AppBarLayoutStates_state_collapsible = 1;

		// Attribute: state_liftable
		public static int AppBarLayoutStates_state_liftable = 3;

		// Attribute: state_lifted
		public static int AppBarLayoutStates_state_lifted = 2;

		public static final int[] AppBarLayout_Layout = new int[] {
			2130772336, 2130772337
		};

		// Attribute: layout_scrollFlags
		public static int AppBarLayout_Layout_layout_scrollFlags = 0;

		// Attribute: layout_scrollInterpolator
		public static int AppBarLayout_Layout_layout_scrollInterpolator = 1;

		public static final int[] AppCompatImageView = new int[] {
			16843033, 2130772086, 2130772087, 2130772088
		};

		// Attribute: android:src
		public static int AppCompatImageView_android_src = 0;

		// Attribute: srcCompat
		public static int AppCompatImageView_srcCompat = 1;

		// Attribute: tint
		public static int AppCompatImageView_tint = 2;

		// Attribute: tintMode
		public static int AppCompatImageView_tintMode = 3;

		public static final int[] AppCompatSeekBar = new int[] {
			16843074, 2130772089, 2130772090, 2130772091
		};

		// Attribute: android:thumb
		public static int AppCompatSeekBar_android_thumb = 0;

		// Attribute: tickMark
		public static int AppCompatSeekBar_tickMark = 1;

		// Attribute: tickMarkTint
		public static int AppCompatSeekBar_tickMarkTint = 2;

		// Attribute: tickMarkTintMode
		public static int AppCompatSeekBar_tickMarkTintMode = 3;

		public static final int[] AppCompatTextHelper = new int[] {
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
		};

		// Attribute: android:drawableBottom
		public static int AppCompatTextHelper_android_drawableBottom = 2;

		// Attribute: android:drawableEnd
		public static int AppCompatTextHelper_android_drawableEnd = 6;

		// Attribute: android:drawableLeft
		public static int AppCompatTextHelper_android_drawableLeft = 3;

		// Attribute: android:drawableRight
		public static int AppCompatTextHelper_android_drawableRight = 4;

		// Attribute: android:drawableStart
		public static int AppCompatTextHelper_android_drawableStart = 5;

		// Attribute: android:drawableTop
		public static int AppCompatTextHelper_android_drawableTop = 1;

		// Attribute: android:textAppearance
		public static int AppCompatTextHelper_android_textAppearance = 0;

		public static final int[] AppCompatTextView = new int[] {
			16842804, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096,
			2130772097, 2130772098, 2130772099, 2130772100, 2130772101
		};

		// Attribute: android:textAppearance
		public static int AppCompatTextView_android_textAppearance = 0;

		// Attribute: autoSizeMaxTextSize
		public static int AppCompatTextView_autoSizeMaxTextSize = 6;

		// Attribute: autoSizeMinTextSize
		public static int AppCompatTextView_autoSizeMinTextSize = 5;

		// Attribute: autoSizePresetSizes
		public static int AppCompatTextView_autoSizePresetSizes = 4;

		// Attribute: autoSizeStepGranularity
		public static int AppCompatTextView_autoSizeStepGranularity = 3;

		// Attribute: autoSizeTextType
		public static int AppCompatTextView_autoSizeTextType = 2;

		// Attribute: firstBaselineToTopHeight
		public static int AppCompatTextView_firstBaselineToTopHeight = 9;

		// Attribute: fontFamily
		public static int AppCompatTextView_fontFamily = 7;

		// Attribute: lastBaselineToBottomHeight
		public static int AppCompatTextView_lastBaselineToBottomHeight = 10;

		// Attribute: lineHeight
		public static int AppCompatTextView_lineHeight = 8;

		// Attribute: textAllCaps
		public static int AppCompatTextView_textAllCaps = 1;

		public static final int[] AppCompatTheme = new int[] {
			16842839, 16842926, 2130772102, 2130772103, 2130772104, 2130772105,
			2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111,
			2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117,
			2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123,
			2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129,
			2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135,
			2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141,
			2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147,
			2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153,
			2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159,
			2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165,
			2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171,
			2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177,
			2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183,
			2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189,
			2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195,
			2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201,
			2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207,
			2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213,
			2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219,
			2130772220
		};

		// Attribute: actionBarDivider
		public static int AppCompatTheme_actionBarDivider = 23;

		// Attribute: actionBarItemBackground
		public static int AppCompatTheme_actionBarItemBackground = 24;

		// Attribute: actionBarPopupTheme
		public static int AppCompatTheme_actionBarPopupTheme = 17;

		// Attribute: actionBarSize
		public static int AppCompatTheme_actionBarSize = 22;

		// Attribute: actionBarSplitStyle
		public static int AppCompatTheme_actionBarSplitStyle = 19;

		// Attribute: actionBarStyle
		public static int AppCompatTheme_actionBarStyle = 18;

		// Attribute: actionBarTabBarStyle
		public static int AppCompatTheme_actionBarTabBarStyle = 13;

		// Attribute: actionBarTabStyle
		public static int AppCompatTheme_actionBarTabStyle = 12;

		// Attribute: actionBarTabTextStyle
		public static int AppCompatTheme_actionBarTabTextStyle = 14;

		// Attribute: actionBarTheme
		public static int AppCompatTheme_actionBarTheme = 20;

		// Attribute: actionBarWidgetTheme
		public static int AppCompatTheme_actionBarWidgetTheme = 21;

		// Attribute: actionButtonStyle
		public static int AppCompatTheme_actionButtonStyle = 51;

		// Attribute: actionDropDownStyle
		public static int AppCompatTheme_actionDropDownStyle = 47;

		// Attribute: actionMenuTextAppearance
		public static int AppCompatTheme_actionMenuTextAppearance = 25;

		// Attribute: actionMenuTextColor
		public static int AppCompatTheme_actionMenuTextColor = 26;

		// Attribute: actionModeBackground
		public static int AppCompatTheme_actionModeBackground = 29;

		// Attribute: actionModeCloseButtonStyle
		public static int AppCompatTheme_actionModeCloseButtonStyle = 28;

		// Attribute: actionModeCloseDrawable
		public static int AppCompatTheme_actionModeCloseDrawable = 31;

		// Attribute: actionModeCopyDrawable
		public static int AppCompatTheme_actionModeCopyDrawable = 33;

		// Attribute: actionModeCutDrawable
		public static int AppCompatTheme_actionModeCutDrawable = 32;

		// Attribute: actionModeFindDrawable
		public static int AppCompatTheme_actionModeFindDrawable = 37;

		// Attribute: actionModePasteDrawable
		public static int AppCompatTheme_actionModePasteDrawable = 34;

		// Attribute: actionModePopupWindowStyle
		public static int AppCompatTheme_actionModePopupWindowStyle = 39;

		// Attribute: actionModeSelectAllDrawable
		public static int AppCompatTheme_actionModeSelectAllDrawable = 35;

		// Attribute: actionModeShareDrawable
		public static int AppCompatTheme_actionModeShareDrawable = 36;

		// Attribute: actionModeSplitBackground
		public static int AppCompatTheme_actionModeSplitBackground = 30;

		// Attribute: actionModeStyle
		public static int AppCompatTheme_actionModeStyle = 27;

		// Attribute: actionModeWebSearchDrawable
		public static int AppCompatTheme_actionModeWebSearchDrawable = 38;

		// Attribute: actionOverflowButtonStyle
		public static int AppCompatTheme_actionOverflowButtonStyle = 15;

		// Attribute: actionOverflowMenuStyle
		public static int AppCompatTheme_actionOverflowMenuStyle = 16;

		// Attribute: activityChooserViewStyle
		public static int AppCompatTheme_activityChooserViewStyle = 59;

		// Attribute: alertDialogButtonGroupStyle
		public static int AppCompatTheme_alertDialogButtonGroupStyle = 96;

		// Attribute: alertDialogCenterButtons
		public static int AppCompatTheme_alertDialogCenterButtons = 97;

		// Attribute: alertDialogStyle
		public static int AppCompatTheme_alertDialogStyle = 95;

		// Attribute: alertDialogTheme
		public static int AppCompatTheme_alertDialogTheme = 98;

		// Attribute: android:windowAnimationStyle
		public static int AppCompatTheme_android_windowAnimationStyle = 1;

		// Attribute: android:windowIsFloating
		public static int AppCompatTheme_android_windowIsFloating = 0;

		// Attribute: autoCompleteTextViewStyle
		public static int AppCompatTheme_autoCompleteTextViewStyle = 103;

		// Attribute: borderlessButtonStyle
		public static int AppCompatTheme_borderlessButtonStyle = 56;

		// Attribute: buttonBarButtonStyle
		public static int AppCompatTheme_buttonBarButtonStyle = 53;

		// Attribute: buttonBarNegativeButtonStyle
		public static int AppCompatTheme_buttonBarNegativeButtonStyle = 101;

		// Attribute: buttonBarNeutralButtonStyle
		public static int AppCompatTheme_buttonBarNeutralButtonStyle = 102;

		// Attribute: buttonBarPositiveButtonStyle
		public static int AppCompatTheme_buttonBarPositiveButtonStyle = 100;

		// Attribute: buttonBarStyle
		public static int AppCompatTheme_buttonBarStyle = 52;

		// Attribute: buttonStyle
		public static int AppCompatTheme_buttonStyle = 104;

		// Attribute: buttonStyleSmall
		public static int AppCompatTheme_buttonStyleSmall = 105;

		// Attribute: checkboxStyle
		public static int AppCompatTheme_checkboxStyle = 106;

		// Attribute: checkedTextViewStyle
		public static int AppCompatTheme_checkedTextViewStyle = 107;

		// Attribute: colorAccent
		public static int AppCompatTheme_colorAccent = 87;

		// Attribute: colorBackgroundFloating
		public static int AppCompatTheme_colorBackgroundFloating = 94;

		// Attribute: colorButtonNormal
		public static int AppCompatTheme_colorButtonNormal = 91;

		// Attribute: colorControlActivated
		public static int AppCompatTheme_colorControlActivated = 89;

		// Attribute: colorControlHighlight
		public static int AppCompatTheme_colorControlHighlight = 90;

		// Attribute: colorControlNormal
		public static int AppCompatTheme_colorControlNormal = 88;

		// Attribute: colorError
		public static int AppCompatTheme_colorError = 119;

		// Attribute: colorPrimary
		public static int AppCompatTheme_colorPrimary = 85;

		// Attribute: colorPrimaryDark
		public static int AppCompatTheme_colorPrimaryDark = 86;

		// Attribute: colorSwitchThumbNormal
		public static int AppCompatTheme_colorSwitchThumbNormal = 92;

		// Attribute: controlBackground
		public static int AppCompatTheme_controlBackground = 93;

		// Attribute: dialogCornerRadius
		public static int AppCompatTheme_dialogCornerRadius = 46;

		// Attribute: dialogPreferredPadding
		public static int AppCompatTheme_dialogPreferredPadding = 44;

		// Attribute: dialogTheme
		public static int AppCompatTheme_dialogTheme = 43;

		// Attribute: dividerHorizontal
		public static int AppCompatTheme_dividerHorizontal = 58;

		// Attribute: dividerVertical
		public static int AppCompatTheme_dividerVertical = 57;

		// Attribute: dropDownListViewStyle
		public static int AppCompatTheme_dropDownListViewStyle = 76;

		// Attribute: dropdownListPreferredItemHeight
		public static int AppCompatTheme_dropdownListPreferredItemHeight = 48;

		// Attribute: editTextBackground
		public static int AppCompatTheme_editTextBackground = 65;

		// Attribute: editTextColor
		public static int AppCompatTheme_editTextColor = 64;

		// Attribute: editTextStyle
		public static int AppCompatTheme_editTextStyle = 108;

		// Attribute: homeAsUpIndicator
		public static int AppCompatTheme_homeAsUpIndicator = 50;

		// Attribute: imageButtonStyle
		public static int AppCompatTheme_imageButtonStyle = 66;

		// Attribute: listChoiceBackgroundIndicator
		public static int AppCompatTheme_listChoiceBackgroundIndicator = 84;

		// Attribute: listDividerAlertDialog
		public static int AppCompatTheme_listDividerAlertDialog = 45;

		// Attribute: listMenuViewStyle
		public static int AppCompatTheme_listMenuViewStyle = 116;

		// Attribute: listPopupWindowStyle
		public static int AppCompatTheme_listPopupWindowStyle = 77;

		// Attribute: listPreferredItemHeight
		public static int AppCompatTheme_listPreferredItemHeight = 71;

		// Attribute: listPreferredItemHeightLarge
		public static int AppCompatTheme_listPreferredItemHeightLarge = 73;

		// Attribute: listPreferredItemHeightSmall
		public static int AppCompatTheme_listPreferredItemHeightSmall = 72;

		// Attribute: listPreferredItemPaddingLeft
		public static int AppCompatTheme_listPreferredItemPaddingLeft = 74;

		// Attribute: listPreferredItemPaddingRight
		public static int AppCompatTheme_listPreferredItemPaddingRight = 75;

		// Attribute: panelBackground
		public static int AppCompatTheme_panelBackground = 81;

		// Attribute: panelMenuListTheme
		public static int AppCompatTheme_panelMenuListTheme = 83;

		// Attribute: panelMenuListWidth
		public static int AppCompatTheme_panelMenuListWidth = 82;

		// Attribute: popupMenuStyle
		public static int AppCompatTheme_popupMenuStyle = 62;

		// Attribute: popupWindowStyle
		public static int AppCompatTheme_popupWindowStyle = 63;

		// Attribute: radioButtonStyle
		public static int AppCompatTheme_radioButtonStyle = 109;

		// Attribute: ratingBarStyle
		public static int AppCompatTheme_ratingBarStyle = 110;

		// Attribute: ratingBarStyleIndicator
		public static int AppCompatTheme_ratingBarStyleIndicator = 111;

		// Attribute: ratingBarStyleSmall
		public static int AppCompatTheme_ratingBarStyleSmall = 112;

		// Attribute: searchViewStyle
		public static int AppCompatTheme_searchViewStyle = 70;

		// Attribute: seekBarStyle
		public static int AppCompatTheme_seekBarStyle = 113;

		// Attribute: selectableItemBackground
		public static int AppCompatTheme_selectableItemBackground = 54;

		// Attribute: selectableItemBackgroundBorderless
		public static int AppCompatTheme_selectableItemBackgroundBorderless = 55;

		// Attribute: spinnerDropDownItemStyle
		public static int AppCompatTheme_spinnerDropDownItemStyle = 49;

		// Attribute: spinnerStyle
		public static int AppCompatTheme_spinnerStyle = 114;

		// Attribute: switchStyle
		public static int AppCompatTheme_switchStyle = 115;

		// Attribute: textAppearanceLargePopupMenu
		public static int AppCompatTheme_textAppearanceLargePopupMenu = 40;

		// Attribute: textAppearanceListItem
		public static int AppCompatTheme_textAppearanceListItem = 78;

		// Attribute: textAppearanceListItemSecondary
		public static int AppCompatTheme_textAppearanceListItemSecondary = 79;

		// Attribute: textAppearanceListItemSmall
		public static int AppCompatTheme_textAppearanceListItemSmall = 80;

		// Attribute: textAppearancePopupMenuHeader
		public static int AppCompatTheme_textAppearancePopupMenuHeader = 42;

		// Attribute: textAppearanceSearchResultSubtitle
		public static int AppCompatTheme_textAppearanceSearchResultSubtitle = 68;

		// Attribute: textAppearanceSearchResultTitle
		public static int AppCompatTheme_textAppearanceSearchResultTitle = 67;

		// Attribute: textAppearanceSmallPopupMenu
		public static int AppCompatTheme_textAppearanceSmallPopupMenu = 41;

		// Attribute: textColorAlertDialogListItem
		public static int AppCompatTheme_textColorAlertDialogListItem = 99;

		// Attribute: textColorSearchUrl
		public static int AppCompatTheme_textColorSearchUrl = 69;

		// Attribute: toolbarNavigationButtonStyle
		public static int AppCompatTheme_toolbarNavigationButtonStyle = 61;

		// Attribute: toolbarStyle
		public static int AppCompatTheme_toolbarStyle = 60;

		// Attribute: tooltipForegroundColor
		public static int AppCompatTheme_tooltipForegroundColor = 118;

		// Attribute: tooltipFrameBackground
		public static int AppCompatTheme_tooltipFrameBackground = 117;

		// Attribute: viewInflaterClass
		public static int AppCompatTheme_viewInflaterClass = 120;

		// Attribute: windowActionBar
		public static int AppCompatTheme_windowActionBar = 2;

		// Attribute: windowActionBarOverlay
		public static int AppCompatTheme_windowActionBarOverlay = 4;

		// Attribute: windowActionModeOverlay
		public static int AppCompatTheme_windowActionModeOverlay = 5;

		// Attribute: windowFixedHeightMajor
		public static int AppCompatTheme_windowFixedHeightMajor = 9;

		// Attribute: windowFixedHeightMinor
		public static int AppCompatTheme_windowFixedHeightMinor = 7;

		// Attribute: windowFixedWidthMajor
		public static int AppCompatTheme_windowFixedWidthMajor = 6;

		// Attribute: windowFixedWidthMinor
		public static int AppCompatTheme_windowFixedWidthMinor = 8;

		// Attribute: windowMinWidthMajor
		public static int AppCompatTheme_windowMinWidthMajor = 10;

		// Attribute: windowMinWidthMinor
		public static int AppCompatTheme_windowMinWidthMinor = 11;

		// Attribute: windowNoTitle
		public static int AppCompatTheme_windowNoTitle = 3;

		public static final int[] AvatarView = new int[] {
			2130772502, 2130772503, 2130772504, 2130772505
		};

		// Attribute: borderAvatarWidth
		public static int AvatarView_borderAvatarWidth = 3;

		// Attribute: borderColor
		public static int AvatarView_borderColor = 2;

		// Attribute: emptySrc
		public static int AvatarView_emptySrc = 0;

		// Attribute: isCircle
		public static int AvatarView_isCircle = 1;

		public static final int[] BottomAppBar = new int[] {
			2130772295, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342
		};

		// Attribute: backgroundTint
		public static int BottomAppBar_backgroundTint = 0;

		// Attribute: fabAlignmentMode
		public static int BottomAppBar_fabAlignmentMode = 1;

		// Attribute: fabCradleMargin
		public static int BottomAppBar_fabCradleMargin = 2;

		// Attribute: fabCradleRoundedCornerRadius
		public static int BottomAppBar_fabCradleRoundedCornerRadius = 3;

		// Attribute: fabCradleVerticalOffset
		public static int BottomAppBar_fabCradleVerticalOffset = 4;

		// Attribute: hideOnScroll
		public static int BottomAppBar_hideOnScroll = 5;

		public static final int[] BottomNavigationView = new int[] {
			2130772074, 2130772343, 2130772344, 2130772345, 2130772346,
			2130772347, 2130772415, 2130772416, 2130772417, 2130772418
		};

		// Attribute: elevation
		public static int BottomNavigationView_elevation = 0;

		// Attribute: itemBackground
		public static int BottomNavigationView_itemBackground = 9;

		// Attribute: itemHorizontalTranslationEnabled
		public static int BottomNavigationView_itemHorizontalTranslationEnabled = 5;

		// Attribute: itemIconSize
		public static int BottomNavigationView_itemIconSize = 2;

		// Attribute: itemIconTint
		public static int BottomNavigationView_itemIconTint = 7;

		// Attribute: itemTextAppearanceActive
		public static int BottomNavigationView_itemTextAppearanceActive = 4;

		// Attribute: itemTextAppearanceInactive
		public static int BottomNavigationView_itemTextAppearanceInactive = 3;

		// Attribute: itemTextColor
		public static int BottomNavigationView_itemTextColor = 8;

		// Attribute: labelVisibilityMode
		public static int BottomNavigationView_labelVisibilityMode = 1;

		// Attribute: menu
		public static int BottomNavigationView_menu = 6;

		public static final int[] BottomSheetBehavior_Layout = new int[] {
			2130772348, 2130772349, 2130772350, 2130772351
		};

		// Attribute: behavior_fitToContents
		public static int BottomSheetBehavior_Layout_behavior_fitToContents = 3;

		// Attribute: behavior_hideable
		public static int BottomSheetBehavior_Layout_behavior_hideable = 1;

		// Attribute: behavior_peekHeight
		public static int BottomSheetBehavior_Layout_behavior_peekHeight = 0;

		// Attribute: behavior_skipCollapsed
		public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;

		public static final int[] ButtonBarLayout = new int[] {
			2130772221
		};

		// Attribute: allowStacking
		public static int ButtonBarLayout_allowStacking = 0;

		public static final int[] CardView = new int[] {
			16843071, 16843072, 2130772035, 2130772036, 2130772037, 2130772038,
			2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044,
			2130772045
		};

		// Attribute: android:minHeight
		public static int CardView_android_minHeight = 1;

		// Attribute: android:minWidth
		public static int CardView_android_minWidth = 0;

		// Attribute: cardBackgroundColor
		public static int CardView_cardBackgroundColor = 2;

		// Attribute: cardCornerRadius
		public static int CardView_cardCornerRadius = 3;

		// Attribute: cardElevation
		public static int CardView_cardElevation = 4;

		// Attribute: cardMaxElevation
		public static int CardView_cardMaxElevation = 5;

		// Attribute: cardPreventCornerOverlap
		public static int CardView_cardPreventCornerOverlap = 7;

		// Attribute: cardUseCompatPadding
		public static int CardView_cardUseCompatPadding = 6;

		// Attribute: contentPadding
		public static int CardView_contentPadding = 8;

		// Attribute: contentPaddingBottom
		public static int CardView_contentPaddingBottom = 12;

		// Attribute: contentPaddingLeft
		public static int CardView_contentPaddingLeft = 9;

		// Attribute: contentPaddingRight
		public static int CardView_contentPaddingRight = 10;

		// Attribute: contentPaddingTop
		public static int CardView_contentPaddingTop = 11;

		public static final int[] Chip = new int[] {
			16842804, 16842923, 16843039, 16843087, 16843237, 2130772255, 2130772306,
			2130772310, 2130772312, 2130772352, 2130772353, 2130772354, 2130772355,
			2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361,
			2130772362, 2130772363, 2130772364, 2130772365, 2130772366, 2130772367,
			2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373,
			2130772374, 2130772375, 2130772376
		};

		// Attribute: android:checkable
		public static int Chip_android_checkable = 4;

		// Attribute: android:ellipsize
		public static int Chip_android_ellipsize = 1;

		// Attribute: android:maxWidth
		public static int Chip_android_maxWidth = 2;

		// Attribute: android:text
		public static int Chip_android_text = 3;

		// Attribute: android:textAppearance
		public static int Chip_android_textAppearance = 0;

		// Attribute: checkedIcon
		public static int Chip_checkedIcon = 25;

		// Attribute: checkedIconEnabled
		public static int Chip_checkedIconEnabled = 24;

		// Attribute: checkedIconVisible
		public static int Chip_checkedIconVisible = 23;

		// Attribute: chipBackgroundColor
		public static int Chip_chipBackgroundColor = 9;

		// Attribute: chipCornerRadius
		public static int Chip_chipCornerRadius = 11;

		// Attribute: chipEndPadding
		public static int Chip_chipEndPadding = 33;

		// Attribute: chipIcon
		public static int Chip_chipIcon = 16;

	    public static final int[] ChipGroup = { 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382 };
	    
        public static int ChipGroup_chipSpacing = 0;
        public static int ChipGroup_chipSpacingHorizontal = 1;
        public static int ChipGroup_chipSpacingVertical = 2;
        public static int ChipGroup_singleLine = 3;
        public static int ChipGroup_singleSelection = 4;
        public static int ChipGroup_checkedChip = 5;
        
        public static int Chip_closeIcon = 5;
        public static int Chip_hideMotionSpec = 6;
        public static int Chip_rippleColor = 7;
        public static int Chip_showMotionSpec = 8;
        public static int Chip_chipMinHeight = 10;
        public static int Chip_chipStrokeColor = 12;
        public static int Chip_chipStrokeWidth = 13;
        public static int Chip_chipIconVisible = 14;
        public static int Chip_chipIconEnabled = 15;
        public static int Chip_chipIconSize = 18;
        public static int Chip_chipIconTint = 17;
        public static int Chip_chipStartPadding = 26;
        public static int Chip_iconStartPadding = 27;
        public static int Chip_iconEndPadding = 28;
        public static int Chip_textStartPadding = 29;
        public static int Chip_textEndPadding = 30;
        public static int Chip_closeIconStartPadding = 31;
        public static int Chip_closeIconEndPadding = 32;
        public static int Chip_closeIconEnabled = 20;
        public static int Chip_closeIconVisible = 19;
        public static int Chip_closeIconTint = 21;
        public static int Chip_closeIconSize = 22;
        
        public final static int[] CirclePageIndicator = new int[] { 16842948, 16842964, 2130772313, 2130772314, 2130772516, 2130772530, 2130772533, 2130772534, 2130772535 };
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_strokeColor = 2;
        public static int CirclePageIndicator_strokeWidth = 3;
        public static int CirclePageIndicator_radius = 4;
        public static int CirclePageIndicator_centered = 5;
        public static int CirclePageIndicator_fillColor = 6;
        public static int CirclePageIndicator_pageColor = 7;
        public static int CirclePageIndicator_snap = 8;
        
        public final static int[] CollapsingToolbarLayout = new int[] { 2130772049, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390, 2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396, 2130772397 };
        public final static int[] CollapsingToolbarLayout_Layout = new int[] { 2130772398, 2130772399 };
        public static int CollapsingToolbarLayout_title = 0;
        public static int CollapsingToolbarLayout_expandedTitleMargin = 1;
        public static int CollapsingToolbarLayout_expandedTitleMarginStart = 2;
        public static int CollapsingToolbarLayout_expandedTitleMarginTop = 3;
        public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 4;
        public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 5;
        public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 6;
        public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7;
        public static int CollapsingToolbarLayout_contentScrim = 8;
        public static int CollapsingToolbarLayout_statusBarScrim = 9;
        public static int CollapsingToolbarLayout_toolbarId = 10;
        public static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11;
        public static int CollapsingToolbarLayout_scrimAnimationDuration = 12;
        public static int CollapsingToolbarLayout_collapsedTitleGravity = 13;
        public static int CollapsingToolbarLayout_expandedTitleGravity = 14;
        public static int CollapsingToolbarLayout_titleEnabled = 15;
        public static int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
        public static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
	    
        public final static int[] ColorStateListItem = new int[] { 16843173, 16843551, 2130772490 };
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_alpha = 2;
        
        public final static int[] CompoundButton = new int[] { 16843015, 2130772222, 2130772223 };
        public static int CompoundButton_android_button = 0;
        public static int CompoundButton_buttonTint = 1;
        public static int CompoundButton_buttonTintMode = 2;
        
        public final static int[] CoordinatorLayout = new int[] { 2130772482, 2130772483 };
        public final static int[] CoordinatorLayout_Layout = new int[] { 16842931, 2130772484, 2130772485, 2130772486, 2130772487, 2130772488, 2130772489 };
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_behavior = 1;
        public static int CoordinatorLayout_Layout_layout_anchor = 2;
        public static int CoordinatorLayout_Layout_layout_keyline = 3;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
	    
        public final static int[] DesignTheme = new int[] { 2130772299, 2130772300 };
        public static int DesignTheme_bottomSheetDialogTheme = 0;
        public static int DesignTheme_bottomSheetStyle = 1;
        
        public final static int[] DialerKeyboardButton =  new int[] { 2130772506, 2130772507, 2130772508, 2130772509, 2130772510 };
        public static int DialerKeyboardButton_buttonTitle = 0;
        public static int DialerKeyboardButton_buttonDigit = 1;
        public static int DialerKeyboardButton_hiddenSymbols = 2;
        public static int DialerKeyboardButton_underlineSymbols= 3;
        public static int DialerKeyboardButton_symbolsTextSize = 4;
        
        public final static int[] DrawerArrowToggle = new int[] { 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231 };
        public static int DrawerArrowToggle_color = 0;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_thickness = 7;
        
        public final static int[] EnCore = new int[] { 2130772558, 2130772559, 2130772560, 2130772561, 2130772562, 2130772563 };
    	public static int EnCore_InjectAutoSizeSpanGridLayout = 5;
    	public static int EnCore_BindFrame = 0;
    	public static int EnCore_HeaderLayout = 1;
    	public static int EnCore_FooterLayout = 2;
    	public static int EnCore_VirtualFooterLayout = 3;
    	public static int EnCore_NavigationManager = 4;
    	
        public final static int[] FloatingActionButton = new int[] { 2130772074, 2130772295, 2130772296, 2130772306, 2130772310, 2130772312, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406 };
        public final static int[] FloatingActionButton_Behavior_Layout = new int[] { 2130772407 };
        public static int FloatingActionButton_elevation = 0;
        public static int FloatingActionButton_backgroundTint = 1;
        public static int FloatingActionButton_backgroundTintMode = 2;
        public static int FloatingActionButton_hideMotionSpec = 3;
        public static int FloatingActionButton_rippleColor = 4;
        public static int FloatingActionButton_showMotionSpec = 5;
        public static int FloatingActionButton_fabSize = 6;
        public static int FloatingActionButton_fabCustomSize = 7;
        public static int FloatingActionButton_hoveredFocusedTranslationZ = 8;
        public static int FloatingActionButton_pressedTranslationZ = 9;
        public static int FloatingActionButton_borderWidth = 10;
        public static int FloatingActionButton_useCompatPadding = 11;
        public static int FloatingActionButton_maxImageSize = 12;
        public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
        
        public final static int[] FlowLayout = new int[] { 2130772408, 2130772409 };
        public static int FlowLayout_itemSpacing = 0;
        public static int FlowLayout_lineSpacing = 1;
        
        public final static int[] FontFamily = new int[] { 2130772491, 2130772492, 2130772493, 2130772494, 2130772495, 2130772496 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
	    
        public final static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_fontStyle = 5;
        public static int FontFamilyFont_font = 6;
        public static int FontFamilyFont_fontWeight = 7;
        public static int FontFamilyFont_fontVariationSettings = 8;
        public static int FontFamilyFont_ttcIndex = 9;
	    
        public final static int[] ForegroundLinearLayout = new int[] { 16843017, 16843264, 2130772410 };
    	public static int ForegroundLinearLayout_android_foreground = 0;
    	public static int ForegroundLinearLayout_android_foregroundGravity = 1;
    	public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
	    
        public final static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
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
        public final static int[] GradientColorItem = new int[] { 16843173, 16844052 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        
        public final static int[] GridLayout = new int[] { 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026 };
        public final static int[] GridLayout_Layout = new int[] { 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033 };
        public static int GridLayout_orientation = 0;
        public static int GridLayout_rowCount = 1;
        public static int GridLayout_columnCount = 2;
        public static int GridLayout_useDefaultMargins = 3;
        public static int GridLayout_alignmentMode = 4;
        public static int GridLayout_rowOrderPreserved = 5;
        public static int GridLayout_columnOrderPreserved = 6;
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
        public static int GridLayout_Layout_layout_columnSpan= 11;
        public static int GridLayout_Layout_layout_columnWeight = 12;
        public static int GridLayout_Layout_layout_gravity = 13;
	    
        public final static int[] LinePageIndicator = new int[] { 16842964, 2130772314, 2130772530, 2130772531, 2130772532, 2130772536, 2130772537 };
    	public static int LinePageIndicator_android_background = 0;
    	public static int LinePageIndicator_strokeWidth = 1;
    	public static int LinePageIndicator_centered = 2;
    	public static int LinePageIndicator_selectedColor = 3;
    	public static int LinePageIndicator_unselectedColor = 4;
    	public static int LinePageIndicator_lineWidth = 5;
    	public static int LinePageIndicator_gapWidth = 6;
    	
        public final static int[] LinearLayoutCompat =  new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130772057, 2130772232, 2130772233, 2130772234 };
        public static int LinearLayoutCompat_android_gravity = 0;
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_weightSum = 4;
        public static int LinearLayoutCompat_divider = 5;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        public static int LinearLayoutCompat_dividerPadding = 8;
        public final static int[] LinearLayoutCompat_Layout = new int[] { 16842931, 16842996, 16842997, 16843137 };
        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        
        public final static int[] ListPopupWindow = new int[] { 16843436, 16843437 };
        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        
        public final static int[] LoadingImageView = new int[] { 2130771991, 2130771992, 2130771993 };
        public static int LoadingImageView_imageAspectRatioAdjust = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_circleCrop = 2;
	    
        public final static int[] MapAttrs = new int[] {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990 };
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
        
        public final static int[] MaterialButton = new int[] { 16843191, 16843192, 16843193, 16843194, 2130772055, 2130772243, 2130772244, 2130772295, 2130772296, 2130772310, 2130772313, 2130772314, 2130772411, 2130772412, 2130772413, 2130772414 };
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
	    
	public final static int[] MaterialCardView = new int[] { 2130772313, 2130772314 };
        public static int MaterialCardView_strokeColor = 0;
        public static int MaterialCardView_strokeWidth = 1;
	    
        public final static int[] MaterialCircleProgressBar = new int[] { 2130772511, 2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519, 2130772520, 2130772521 };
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
	    
        public final static int[] MaterialComponentsTheme = new int[] { 2130772185, 2130772186, 2130772187, 2130772194, 2130772208, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303, 2130772304, 2130772305, 2130772307, 2130772308, 2130772309, 2130772311, 2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772426 };
        public static int MaterialComponentsTheme_colorPrimary = 0;
        public static int MaterialComponentsTheme_colorPrimaryDark = 1;
        public static int MaterialComponentsTheme_colorAccent = 2;
        public static int MaterialComponentsTheme_colorBackgroundFloating = 3;
        public static int MaterialComponentsTheme_editTextStyle = 4;
        public static int MaterialComponentsTheme_bottomSheetDialogTheme = 5;
        public static int MaterialComponentsTheme_bottomSheetStyle = 6;
        public static int MaterialComponentsTheme_chipGroupStyle = 7;
        public static int MaterialComponentsTheme_chipStandaloneStyle = 8;
        public static int MaterialComponentsTheme_chipStyle = 9;
        public static int MaterialComponentsTheme_colorSecondary = 10;
        public static int MaterialComponentsTheme_floatingActionButtonStyle = 11;
        public static int MaterialComponentsTheme_materialButtonStyle = 12;
        public static int MaterialComponentsTheme_materialCardViewStyle = 13;
        public static int MaterialComponentsTheme_navigationViewStyle = 14;
        public static int MaterialComponentsTheme_scrimBackground = 15;
        public static int MaterialComponentsTheme_tabStyle = 16;
        public static int MaterialComponentsTheme_textAppearanceBody1 = 17;
        public static int MaterialComponentsTheme_textAppearanceBody2 = 18;
        public static int MaterialComponentsTheme_textAppearanceButton = 19;
        public static int MaterialComponentsTheme_textAppearanceCaption = 20;
        public static int MaterialComponentsTheme_textAppearanceHeadline1 = 21;
        public static int MaterialComponentsTheme_textAppearanceHeadline2 = 22;
        public static int MaterialComponentsTheme_textAppearanceHeadline3 = 23;
        public static int MaterialComponentsTheme_textAppearanceHeadline4 = 24;
        public static int MaterialComponentsTheme_textAppearanceHeadline5 = 25;
        public static int MaterialComponentsTheme_textAppearanceHeadline6 = 26;
        public static int MaterialComponentsTheme_textAppearanceOverline = 27;
        public static int MaterialComponentsTheme_textAppearanceSubtitle1 = 28;
        public static int MaterialComponentsTheme_textAppearanceSubtitle2 = 29;
        public static int MaterialComponentsTheme_textInputStyle = 30;
        public static int MaterialComponentsTheme_snackbarButtonStyle = 31;
        
        public final static int[] MediaRouteButton = new int[] { 16843071, 16843072, 2130772018, 2130772019 };
        public static int MediaRouteButton_android_minWidth = 0;
        public static int MediaRouteButton_android_minHeight = 1;
        public static int MediaRouteButton_externalRouteEnabledDrawable = 2;
        public static int MediaRouteButton_mediaRouteButtonTint = 3;
        
        public final static int[] MenuGroup = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    	public static int MenuGroup_android_enabled = 0;
    	public static int MenuGroup_android_checkableBehavior = 5;

        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244};
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772245, 2130772246};
        public static final int[] NavigationView = {16842964, 16842973, 16843039, 2130772074, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422};
        public static final int[] PopupWindow = {16843126, 16843465, 2130772247};
        public static final int[] PopupWindowBackgroundState = {2130772248};
        public static final int[] RecycleListView = {2130772249, 2130772250};
        public static final int[] RecyclerView = {16842948, 16842993, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005};
        public static final int[] RoundButton = {2130772522, 2130772523, 2130772524, 2130772525};
        public static final int[] ScrimInsetsFrameLayout = {2130772423};
        public static final int[] ScrollingViewBehavior_Layout = {2130772424};
        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263};
        public static final int[] SegmentedGroup = {2130772564, 2130772565, 2130772566, 2130772567};
        public static final int[] SignInButton = {2130771994, 2130771995, 2130771996};
        public static final int[] Snackbar = {2130772425, 2130772426};
        public static final int[] SnackbarLayout = {16843039, 2130772074, 2130772427};
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130772075};
        public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] StateListDrawableItem = {16843161};
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274};
        public static final int[] TabItem = {16842754, 16842994, 16843087};
        public static final int[] TabLayout = {2130772428, 2130772429, 2130772430, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436, 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443, 2130772444, 2130772445, 2130772446, 2130772447, 2130772448, 2130772449, 2130772450, 2130772451, 2130772452};
        public static final int[] TabsIndicator = {2130772526};
        public static final int[] Telemed = {2130772527, 2130772528, 2130772529};
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130772092, 2130772098};
        public static final int[] TextInputLayout = {16842906, 16843088, 2130772453, 2130772454, 2130772455, 2130772456, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463, 2130772464, 2130772465, 2130772466, 2130772467, 2130772468, 2130772469, 2130772470, 2130772471, 2130772472, 2130772473, 2130772474, 2130772475, 2130772476, 2130772477, 2130772478};
        public static final int[] ThemeEnforcement = {16842804, 2130772479, 2130772480};
        public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130772531, 2130772538, 2130772539, 2130772540, 2130772541, 2130772542, 2130772543, 2130772544, 2130772545, 2130772546, 2130772547, 2130772548};
        public static final int[] Toolbar = {16842927, 16843072, 2130772049, 2130772052, 2130772056, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772075, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291};
        public static final int[] UnderlinePageIndicator = {16842964, 2130772531, 2130772549, 2130772550, 2130772551};
        public static final int[] View = {16842752, 16842970, 2130772292, 2130772293, 2130772294};
        public static final int[] ViewBackgroundHelper = {16842964, 2130772295, 2130772296};
        public static final int[] ViewPagerIndicator = {2130772552, 2130772553, 2130772554, 2130772555, 2130772556, 2130772557};
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_visible = 2;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_enabled = 1;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_onClick = 12;
        public static int MenuItem_alphabeticModifiers = 13;
        public static int MenuItem_numericModifiers = 14;
        public static int MenuItem_showAsAction = 15;
        public static int MenuItem_actionLayout = 16;
        public static int MenuItem_actionViewClass = 17;
        public static int MenuItem_actionProviderClass = 18;
        public static int MenuItem_contentDescription = 19;
        public static int MenuItem_tooltipText = 20;
        public static int MenuItem_iconTint = 21;
        public static int MenuItem_iconTintMode = 22;
        public static int MenuView_android_windowAnimationStyle = 0;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_verticalDivider = 3;
        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_preserveIconSpacing = 7;
        public static int MenuView_subMenuArrow = 8;
        public static int NavigationView_android_background = 0;
        public static int NavigationView_android_fitsSystemWindows = 1;
        public static int NavigationView_android_maxWidth = 2;
        public static int NavigationView_elevation = 3;
        public static int NavigationView_menu = 4;
        public static int NavigationView_itemIconTint = 5;
        public static int NavigationView_itemTextColor = 6;
        public static int NavigationView_itemBackground = 7;
        public static int NavigationView_itemTextAppearance = 8;
        public static int NavigationView_headerLayout = 9;
        public static int NavigationView_itemHorizontalPadding = 10;
        public static int NavigationView_itemIconPadding = 11;
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_android_popupAnimationStyle = 1;
        public static int PopupWindow_overlapAnchor = 2;
        public static int PopupWindowBackgroundState_state_above_anchor = 0;
        public static int RecycleListView_paddingBottomNoButtons = 0;
        public static int RecycleListView_paddingTopNoTitle = 1;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_descendantFocusability = 1;
        public static int RecyclerView_layoutManager = 2;
        public static int RecyclerView_spanCount = 3;
        public static int RecyclerView_reverseLayout = 4;
        public static int RecyclerView_stackFromEnd = 5;
        public static int RecyclerView_fastScrollEnabled = 6;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static int RoundButton_rb_color = 0;
        public static int RoundButton_rb_pressedRingWidth = 1;
        public static int RoundButton_rb_borderColor = 2;
        public static int RoundButton_rb_borderWidth = 3;
        public static int ScrimInsetsFrameLayout_insetForeground = 0;
        public static int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_maxWidth = 1;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_layout = 4;
        public static int SearchView_iconifiedByDefault = 5;
        public static int SearchView_queryHint = 6;
        public static int SearchView_defaultQueryHint = 7;
        public static int SearchView_closeIcon = 8;
        public static int SearchView_goIcon = 9;
        public static int SearchView_searchIcon = 10;
        public static int SearchView_searchHintIcon = 11;
        public static int SearchView_voiceIcon = 12;
        public static int SearchView_commitIcon = 13;
        public static int SearchView_suggestionRowLayout = 14;
        public static int SearchView_queryBackground = 15;
        public static int SearchView_submitBackground = 16;
        public static int SegmentedGroup_sc_corner_radius = 0;
        public static int SegmentedGroup_sc_border_width = 1;
        public static int SegmentedGroup_sc_tint_color = 2;
        public static int SegmentedGroup_sc_checked_text_color = 3;
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int Snackbar_snackbarStyle = 0;
        public static int Snackbar_snackbarButtonStyle = 1;
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 1;
        public static int SnackbarLayout_maxActionInlineWidth = 2;
        public static int Spinner_android_entries = 0;
        public static int Spinner_android_popupBackground = 1;
        public static int Spinner_android_prompt = 2;
        public static int Spinner_android_dropDownWidth = 3;
        public static int Spinner_popupTheme = 4;
        public static int StateListDrawable_android_dither = 0;
        public static int StateListDrawable_android_visible = 1;
        public static int StateListDrawable_android_variablePadding = 2;
        public static int StateListDrawable_android_constantSize = 3;
        public static int StateListDrawable_android_enterFadeDuration = 4;
        public static int StateListDrawable_android_exitFadeDuration = 5;
        public static int StateListDrawableItem_android_drawable = 0;
        public static int SwitchCompat_android_textOn = 0;
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_thumbTint = 3;
        public static int SwitchCompat_thumbTintMode = 4;
        public static int SwitchCompat_track = 5;
        public static int SwitchCompat_trackTint = 6;
        public static int SwitchCompat_trackTintMode = 7;
        public static int SwitchCompat_thumbTextPadding = 8;
        public static int SwitchCompat_switchTextAppearance = 9;
        public static int SwitchCompat_switchMinWidth = 10;
        public static int SwitchCompat_switchPadding = 11;
        public static int SwitchCompat_splitTrack = 12;
        public static int SwitchCompat_showText = 13;
        public static int TabItem_android_icon = 0;
        public static int TabItem_android_layout = 1;
        public static int TabItem_android_text = 2;
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabIndicator = 4;
        public static int TabLayout_tabIndicatorGravity = 5;
        public static int TabLayout_tabIndicatorAnimationDuration = 6;
        public static int TabLayout_tabIndicatorFullWidth = 7;
        public static int TabLayout_tabMode = 8;
        public static int TabLayout_tabGravity = 9;
        public static int TabLayout_tabInlineLabel = 10;
        public static int TabLayout_tabMinWidth = 11;
        public static int TabLayout_tabMaxWidth = 12;
        public static int TabLayout_tabTextAppearance = 13;
        public static int TabLayout_tabTextColor = 14;
        public static int TabLayout_tabSelectedTextColor = 15;
        public static int TabLayout_tabPaddingStart = 16;
        public static int TabLayout_tabPaddingTop = 17;
        public static int TabLayout_tabPaddingEnd = 18;
        public static int TabLayout_tabPaddingBottom = 19;
        public static int TabLayout_tabPadding = 20;
        public static int TabLayout_tabIconTint = 21;
        public static int TabLayout_tabIconTintMode = 22;
        public static int TabLayout_tabRippleColor = 23;
        public static int TabLayout_tabUnboundedRipple = 24;
        public static int TabsIndicator_tabsSeparator = 0;
        public static int Telemed_Typeface = 0;
        public static int Telemed_SetPager = 1;
        public static int Telemed_TabIconLocationUp = 2;
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_textColor = 3;
        public static int TextAppearance_android_textColorHint = 4;
        public static int TextAppearance_android_textColorLink = 5;
        public static int TextAppearance_android_shadowColor = 6;
        public static int TextAppearance_android_shadowDx = 7;
        public static int TextAppearance_android_shadowDy = 8;
        public static int TextAppearance_android_shadowRadius = 9;
        public static int TextAppearance_android_fontFamily = 10;
        public static int TextAppearance_textAllCaps = 11;
        public static int TextAppearance_fontFamily = 12;
        public static int TextInputLayout_android_textColorHint = 0;
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_hintEnabled = 2;
        public static int TextInputLayout_hintAnimationEnabled = 3;
        public static int TextInputLayout_hintTextAppearance = 4;
        public static int TextInputLayout_helperText = 5;
        public static int TextInputLayout_helperTextEnabled = 6;
        public static int TextInputLayout_helperTextTextAppearance = 7;
        public static int TextInputLayout_errorEnabled = 8;
        public static int TextInputLayout_errorTextAppearance = 9;
        public static int TextInputLayout_counterEnabled = 10;
        public static int TextInputLayout_counterMaxLength = 11;
        public static int TextInputLayout_counterTextAppearance = 12;
        public static int TextInputLayout_counterOverflowTextAppearance = 13;
        public static int TextInputLayout_passwordToggleEnabled = 14;
        public static int TextInputLayout_passwordToggleDrawable = 15;
        public static int TextInputLayout_passwordToggleContentDescription = 16;
        public static int TextInputLayout_passwordToggleTint = 17;
        public static int TextInputLayout_passwordToggleTintMode = 18;
        public static int TextInputLayout_boxBackgroundMode = 19;
        public static int TextInputLayout_boxCollapsedPaddingTop = 20;
        public static int TextInputLayout_boxCornerRadiusTopStart = 21;
        public static int TextInputLayout_boxCornerRadiusTopEnd = 22;
        public static int TextInputLayout_boxCornerRadiusBottomStart = 23;
        public static int TextInputLayout_boxCornerRadiusBottomEnd = 24;
        public static int TextInputLayout_boxStrokeColor = 25;
        public static int TextInputLayout_boxBackgroundColor = 26;
        public static int TextInputLayout_boxStrokeWidth = 27;
        public static int ThemeEnforcement_android_textAppearance = 0;
        public static int ThemeEnforcement_enforceMaterialTheme = 1;
        public static int ThemeEnforcement_enforceTextAppearance = 2;
        public static int TitlePageIndicator_android_textSize = 0;
        public static int TitlePageIndicator_android_textColor = 1;
        public static int TitlePageIndicator_android_background = 2;
        public static int TitlePageIndicator_footerColor = 5;
        public static int TitlePageIndicator_footerLineHeight = 6;
        public static int TitlePageIndicator_footerIndicatorHeight = 8;
        public static int TitlePageIndicator_footerIndicatorStyle = 7;
        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static int TitlePageIndicator_footerPadding = 10;
        public static int TitlePageIndicator_linePosition = 11;
        public static int TitlePageIndicator_selectedColor = 3;
        public static int TitlePageIndicator_selectedBold = 12;
        public static int TitlePageIndicator_titlePadding = 13;
        public static int TitlePageIndicator_topPadding = 14;
        public static int TitlePageIndicator_clipPadding = 4;
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        public static int Toolbar_title = 2;
        public static int Toolbar_subtitle = 3;
        public static int Toolbar_logo = 4;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStartWithNavigation = 9;
        public static int Toolbar_contentInsetEndWithActions = 10;
        public static int Toolbar_popupTheme = 11;
        public static int Toolbar_titleTextAppearance = 12;
        public static int Toolbar_subtitleTextAppearance = 13;
        public static int Toolbar_titleMargin = 14;
        public static int Toolbar_titleMarginStart = 15;
        public static int Toolbar_titleMarginEnd = 16;
        public static int Toolbar_titleMarginTop = 17;
        public static int Toolbar_titleMarginBottom = 18;
        @Deprecated
        public static int Toolbar_titleMargins = 19;
        public static int Toolbar_maxButtonHeight = 20;
        public static int Toolbar_buttonGravity = 21;
        public static int Toolbar_collapseIcon = 22;
        public static int Toolbar_collapseContentDescription = 23;
        public static int Toolbar_navigationIcon = 24;
        public static int Toolbar_navigationContentDescription = 25;
        public static int Toolbar_logoDescription = 26;
        public static int Toolbar_titleTextColor = 27;
        public static int Toolbar_subtitleTextColor = 28;
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_selectedColor = 1;
        public static int UnderlinePageIndicator_fades = 2;
        public static int UnderlinePageIndicator_fadeDelay = 3;
        public static int UnderlinePageIndicator_fadeLength = 4;
        public static int View_android_theme = 0;
        public static int View_android_focusable = 1;
        public static int View_paddingStart = 2;
        public static int View_paddingEnd = 3;
        public static int View_theme = 4;
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_layout = 1;
        public static int ViewStubCompat_android_inflatedId = 2;
    }

    public static final class xml {
        public static int file_paths = 2131230720;
    }

    public static final class style {
        public static int AlertDialog_AppCompat = 2131689624;
        public static int AlertDialog_AppCompat_Light = 2131689625;
        public static int Animation_AppCompat_Dialog = 2131689626;
        public static int Animation_AppCompat_DropDownUp = 2131689627;
        public static int Animation_AppCompat_Tooltip = 2131689628;
        public static int Animation_Design_BottomSheetDialog = 2131689837;
        public static int AttachTypeDialogStyle = 2131690014;
        public static int Base_AlertDialog_AppCompat = 2131689629;
        public static int Base_AlertDialog_AppCompat_Light = 2131689630;
        public static int Base_Animation_AppCompat_Dialog = 2131689631;
        public static int Base_Animation_AppCompat_DropDownUp = 2131689632;
        public static int Base_Animation_AppCompat_Tooltip = 2131689633;
        public static int Base_CardView = 2131689484;
        public static int Base_DialogWindowTitleBackground_AppCompat = 2131689635;
        public static int Base_DialogWindowTitle_AppCompat = 2131689634;
        public static int Base_TextAppearance_AppCompat = 2131689516;
        public static int Base_TextAppearance_AppCompat_Body1 = 2131689517;
        public static int Base_TextAppearance_AppCompat_Body2 = 2131689518;
        public static int Base_TextAppearance_AppCompat_Button = 2131689519;
        public static int Base_TextAppearance_AppCompat_Caption = 2131689520;
        public static int Base_TextAppearance_AppCompat_Display1 = 2131689521;
        public static int Base_TextAppearance_AppCompat_Display2 = 2131689522;
        public static int Base_TextAppearance_AppCompat_Display3 = 2131689523;
        public static int Base_TextAppearance_AppCompat_Display4 = 2131689524;
        public static int Base_TextAppearance_AppCompat_Headline = 2131689525;
        public static int Base_TextAppearance_AppCompat_Inverse = 2131689526;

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

    public static final class raw {
        public static int tc_busy = 2131296256;
        public static int tc_ic_push_missed_call = 2131296257;
        public static int tc_incom_msg = 2131296258;
        public static int tc_ready_goblin = 2131296259;
        public static int tc_ring = 2131296260;
        public static int tc_wait = 2131296261;
    }

    public static final class mipmap {
        public static int ic_launcher = 2130903040;
        public static int ic_launcher_foreground = 2130903041;
        public static int ic_launcher_round = 2130903042;
        public static int launch_icon = 2130903043;
    }

    public static final class menu {
        public static int page_medicalorganizations = 2131886080;
        public static int page_medicalorganizationsfilter = 2131886081;
        public static int page_weekdayspicker = 2131886082;
    }

    public static final class layout {
        public static int abc_action_bar_title_item = 2130968576;
        public static int abc_action_bar_up_container = 2130968577;
        public static int abc_action_menu_item_layout = 2130968578;
        public static int abc_action_menu_layout = 2130968579;
        public static int abc_action_mode_bar = 2130968580;
        public static int abc_action_mode_close_item_material = 2130968581;
        public static int abc_activity_chooser_view = 2130968582;
        public static int abc_activity_chooser_view_list_item = 2130968583;
        public static int abc_alert_dialog_button_bar_material = 2130968584;
        public static int abc_alert_dialog_material = 2130968585;
        public static int abc_alert_dialog_title_material = 2130968586;
        public static int abc_cascading_menu_item_layout = 2130968587;
        public static int abc_dialog_title_material = 2130968588;
        public static int abc_expanded_menu_layout = 2130968589;
        public static int abc_list_menu_item_checkbox = 2130968590;
        public static int abc_list_menu_item_icon = 2130968591;
        public static int abc_list_menu_item_layout = 2130968592;
        public static int abc_list_menu_item_radio = 2130968593;
        public static int abc_popup_menu_header_item_layout = 2130968594;
        public static int abc_popup_menu_item_layout = 2130968595;
        public static int abc_screen_content_include = 2130968596;
        public static int abc_screen_simple = 2130968597;
        public static int abc_screen_simple_overlay_action_mode = 2130968598;
        public static int abc_screen_toolbar = 2130968599;
        public static int abc_search_dropdown_item_icons_2line = 2130968600;
        public static int abc_search_view = 2130968601;
        public static int abc_select_dialog_material = 2130968602;
        public static int abc_tooltip = 2130968603;
        public static int cell_botbutton = 2130968604;
        public static int cell_botcheckbox = 2130968605;
        public static int cell_botcontrolgroup = 2130968606;
        public static int cell_botpanelbutton = 2130968607;
        public static int cell_bottext = 2130968608;
        public static int cell_clinicdistrict = 2130968609;
        public static int cell_datepicker = 2130968610;
        public static int cell_dividerwithlabel = 2130968611;
        public static int cell_filldivider = 2130968612;
        public static int cell_genderchoise = 2130968613;
        public static int cell_inputattachment = 2130968614;
        public static int cell_inputimage = 2130968615;
        public static int cell_inputmessage = 2130968616;
        public static int cell_inputmessagewithbutton = 2130968617;
        public static int cell_inputquotes = 2130968618;
        public static int cell_itemwithbutton = 2130968619;
        public static int cell_medservice = 2130968620;
        public static int cell_outputattachment = 2130968621;
        public static int cell_outputimage = 2130968622;
        public static int cell_outputmessage = 2130968623;
        public static int cell_outputquotes = 2130968624;
        public static int cell_personaldataedit = 2130968625;
        public static int cell_regiontitle = 2130968626;
        public static int cell_scheduletime = 2130968627;
        public static int cell_shortinfo = 2130968628;
        public static int cell_singletitle = 2130968629;
        public static int cell_singletitlewithimage = 2130968630;
        public static int cell_timepicker = 2130968631;
        public static int cell_titleandlabelwithcost = 2130968632;
        public static int cell_titlewithcalendarandtextfield = 2130968633;
        public static int cell_titlewithicon = 2130968634;
        public static int cell_titlewithlabel = 2130968635;
        public static int cell_titlewithlabel_flat = 2130968636;
        public static int cell_titlewithradiobutton_flat = 2130968637;
        public static int cell_titlewithtextfield = 2130968638;
        public static int custom_tab = 2130968639;
        public static int date_picker = 2130968640;
        public static int date_picker_container = 2130968641;
        public static int date_picker_dialog = 2130968642;
        public static int date_picker_dialog_container = 2130968643;
        public static int design_bottom_navigation_item = 2130968644;
        public static int design_bottom_sheet_dialog = 2130968645;
        public static int design_layout_snackbar = 2130968646;
        public static int design_layout_snackbar_include = 2130968647;
        public static int design_layout_tab_icon = 2130968648;
        public static int design_layout_tab_text = 2130968649;
        public static int design_menu_item_action_area = 2130968650;
        public static int design_navigation_item = 2130968651;
        public static int design_navigation_item_header = 2130968652;
        public static int design_navigation_item_separator = 2130968653;
        public static int design_navigation_item_subheader = 2130968654;
        public static int design_navigation_menu = 2130968655;
        public static int design_navigation_menu_item = 2130968656;
        public static int design_text_input_password_icon = 2130968657;
        public static int dialog_attachtypedialog = 2130968658;
        public static int dialog_incomingcall = 2130968659;
        public static int dialog_useragreement = 2130968660;
        public static int emptyvirtualfooter = 2130968661;
        public static int footer_default = 2130968662;
        public static int footer_filter = 2130968663;
        public static int fragment_date = 2130968664;
        public static int fragment_time = 2130968665;
        public static int header_default = 2130968666;
        public static int header_filter = 2130968667;
        public static int layout_emptyview = 2130968668;
        public static int layout_loadinginicator = 2130968669;
        public static int layout_maintoolbar = 2130968670;
        public static int layout_searchfield = 2130968671;
        public static int layout_toolbar = 2130968672;
        public static int layout_trueconfloadingindicator = 2130968673;
        public static int markerwindow_titlewithlabel = 2130968674;
        public static int mr_cast_dialog = 2130968675;
        public static int mr_cast_group_item = 2130968676;
        public static int mr_cast_group_volume_item = 2130968677;
        public static int mr_cast_media_metadata = 2130968678;
        public static int mr_cast_route_item = 2130968679;
        public static int mr_chooser_dialog = 2130968680;
        public static int mr_chooser_list_item = 2130968681;
        public static int mr_controller_material_dialog_b = 2130968682;
        public static int mr_controller_volume_item = 2130968683;
        public static int mr_dialog_header_item = 2130968684;
        public static int mr_picker_dialog = 2130968685;
        public static int mr_picker_route_item = 2130968686;
        public static int mr_playback_control = 2130968687;
        public static int mr_volume_control = 2130968688;
        public static int mtrl_layout_snackbar = 2130968689;
        public static int mtrl_layout_snackbar_include = 2130968690;
        public static int notification_action = 2130968691;
        public static int notification_action_tombstone = 2130968692;
        public static int notification_media_action = 2130968693;
        public static int notification_media_cancel_action = 2130968694;
        public static int notification_template_big_media = 2130968695;
        public static int notification_template_big_media_custom = 2130968696;
        public static int notification_template_big_media_narrow = 2130968697;
        public static int notification_template_big_media_narrow_custom = 2130968698;
        public static int notification_template_custom_big = 2130968699;
        public static int notification_template_icon_group = 2130968700;
        public static int notification_template_lines_media = 2130968701;
        public static int notification_template_media = 2130968702;
        public static int notification_template_media_custom = 2130968703;
        public static int notification_template_part_chronometer = 2130968704;
        public static int notification_template_part_time = 2130968705;
        public static int number_picker_day_month = 2130968706;
        public static int number_picker_year = 2130968707;
        public static int page_adddms = 2130968708;
        public static int page_addoms = 2130968709;
        public static int page_addreasoncallingdoctor = 2130968710;
        public static int page_addtelephonenumber = 2130968711;
        public static int page_archiveservices = 2130968712;
        public static int page_availableservices = 2130968713;
        public static int page_chat = 2130968714;
        public static int page_childselection = 2130968715;
        public static int page_cityselection = 2130968716;
        public static int page_clinicdistricts = 2130968717;
        public static int page_consultations = 2130968718;
        public static int page_createaccount = 2130968719;
        public static int page_doctorschedule = 2130968720;
        public static int page_emaillogin = 2130968721;
        public static int page_fillpersonaldata = 2130968722;
        public static int page_incomingcall = 2130968723;
        public static int page_inputform = 2130968724;
        public static int page_main = 2130968725;
        public static int page_medecard = 2130968726;
        public static int page_medicalorganizations = 2130968727;
        public static int page_medicalorganizationsfilter = 2130968728;
        public static int page_medicalorganizationsinfo = 2130968729;
        public static int page_medserviceinfo = 2130968730;
        public static int page_medservices = 2130968731;
        public static int page_personalarea = 2130968732;
        public static int page_personaldata = 2130968733;
        public static int page_profile = 2130968734;
        public static int page_regionselection = 2130968735;
        public static int page_restorepassword = 2130968736;
        public static int page_selection = 2130968737;
        public static int page_serviceconfirm = 2130968738;
        public static int page_servicesrenderedlist = 2130968739;
        public static int page_sessionexpired = 2130968740;
        public static int page_tabs = 2130968741;
        public static int page_updateapplication = 2130968742;
        public static int page_weekdayspicker = 2130968743;
        public static int select_dialog_item_material = 2130968744;
        public static int select_dialog_multichoice_material = 2130968745;
        public static int select_dialog_singlechoice_material = 2130968746;
        public static int slide_date_time_picker = 2130968747;
        public static int support_simple_spinner_dropdown_item = 2130968748;
        public static int tc_activity_call = 2130968749;
        public static int tc_activity_placecall = 2130968750;
        public static int tc_activity_receivecall = 2130968751;
        public static int tc_activity_scheme_helper = 2130968752;
        public static int tc_bg_layout = 2130968753;
        public static int tc_conference_peer_menu = 2130968770;
        public static int tc_contact_ab = 2130968754;
        public static int tc_contact_menu = 2130968755;
        public static int tc_contact_row_view = 2130968756;
        public static int tc_dialog_slider = 2130968757;
        public static int tc_fragment_add_contacts_to_conference = 2130968758;
        public static int tc_fragment_camera_preview = 2130968759;
        public static int tc_fragment_voice_call = 2130968769;
        public static int tc_image_list_item = 2130968760;
        public static int tc_menu_dialog = 2130968761;
        public static int tc_notification_template_base = 2130968762;
        public static int tc_rectangle_add_button_view = 2130968763;
        public static int tc_rectangle_user_view = 2130968764;
        public static int tc_user_select_panel_horizontal = 2130968765;
        public static int tc_user_select_panel_horizontal_min = 2130968766;
        public static int tc_user_select_panel_vertical = 2130968767;
        public static int tc_user_select_panel_vertical_min = 2130968768;
    }

    public static final class interpolator {
        public static int mr_fast_out_slow_in = 2131165184;
        public static int mr_linear_out_slow_in = 2131165185;
        public static int mtrl_fast_out_linear_in = 2131165186;
        public static int mtrl_fast_out_slow_in = 2131165187;
        public static int mtrl_linear = 2131165188;
        public static int mtrl_linear_out_slow_in = 2131165189;
    }

    public static final class integer {
        public static int abc_config_activityDefaultDur = 2131427333;
        public static int abc_config_activityShortDur = 2131427334;
        public static int app_bar_elevation_anim_duration = 2131427338;
        public static int bottom_sheet_slide_duration = 2131427339;
        public static int call_animation_duration = 2131427348;
        public static int cancel_button_image_alpha = 2131427335;
        public static int config_tooltipAnimTime = 2131427336;
        public static int default_circle_indicator_orientation = 2131427366;
        public static int default_connection_bandwidth = 2131427349;
        public static int default_title_indicator_footer_indicator_style = 2131427367;
        public static int default_title_indicator_line_position = 2131427368;
        public static int default_underline_indicator_fade_delay = 2131427369;
        public static int default_underline_indicator_fade_length = 2131427370;
        public static int design_snackbar_text_max_lines = 2131427337;
        public static int design_tab_indicator_anim_duration_ms = 2131427340;
        public static int google_play_services_version = 2131427328;
        public static int hide_password_duration = 2131427341;
        public static int menu_about_id = 2131427350;
        public static int menu_address_book_id = 2131427351;
        public static int menu_chat_id = 2131427352;
        public static int menu_conference_id = 2131427353;
        public static int menu_debug = 2131427354;
        public static int menu_dial_id = 2131427355;
        public static int menu_exit_id = 2131427356;
        public static int menu_history_id = 2131427357;
        public static int menu_invite_id = 2131427358;
        public static int menu_my_account = 2131427359;
        public static int menu_profile_id = 2131427360;
        public static int menu_search_id = 2131427361;
        public static int menu_separator_id = 2131427362;
        public static int menu_settings_id = 2131427363;
        public static int menu_share_id = 2131427364;
        public static int mr_controller_volume_group_list_animation_duration_ms = 2131427329;
        public static int mr_controller_volume_group_list_fade_in_duration_ms = 2131427330;
        public static int mr_controller_volume_group_list_fade_out_duration_ms = 2131427331;
        public static int mr_update_routes_delay_ms = 2131427332;
        public static int mtrl_btn_anim_delay_ms = 2131427342;
        public static int mtrl_btn_anim_duration_ms = 2131427343;
        public static int mtrl_chip_anim_duration = 2131427344;
        public static int mtrl_tab_indicator_anim_duration_ms = 2131427345;
        public static int show_password_duration = 2131427346;
        public static int status_bar_notification_info_maxnum = 2131427347;
        public static int version_number = 2131427365;
    }

    public static final class string {
        public static int added_contact = 2131361904;
        public static int added_new_contacts_val2 = 2131361906;
        public static int allow_entrance_for_val1 = 2131361909;
        public static int app_name = 2131362505;
        public static int app_name_this_action_can_not_be_performed = 2131361915;
        public static int btn_answer = 2131361933;
        public static int btn_call = 2131361934;
        public static int btn_call_back = 2131361935;
        public static int btn_chat = 2131361936;
        public static int btn_clear = 2131361937;
        public static int btn_reject = 2131361941;
        public static int btn_reply = 2131361942;
        public static int conf_create_invalid_conf = 2131361990;
        public static int conference_empty = 2131362498;
        public static int dialer_alphabet = 2131362484;
        public static int dialer_alphabet_local = 2131362025;
        public static int dialer_digits = 2131362485;
        public static int extra_activity_for_open_state = 2131362530;
        public static int extra_conference_join_or_create = 2131362531;
        public static int extra_error = 2131362532;
        public static int extra_error_additional_info = 2131362533;
        public static int extra_is_audio_call = 2131362535;
        public static int extra_notification_type = 2131362537;
        public static int gcm_messages_title_1 = 2131362077;
        public static int gcm_messages_title_2 = 2131362078;
        public static int has_joined_you_in_trueconf = 2131362090;
        public static int i_invite_you_to_connect = 2131362096;
        public static int joined_you_in_trueconf = 2131362131;
        public static int messages_were_delivered_to_users = 2131362170;
        public static int no_users_to_invite = 2131362286;
        public static int one_new_contact_added = 2131362291;
        public static int participants = 2131362294;
        public static int podium_proposition = 2131362299;
        public static int podium_request = 2131362300;
        public static int pr_audio_echo_tune_setting = 2131362574;
        public static int pr_cb_key_autorun_app = 2131362602;
        public static int pr_cb_key_show_notifications_status = 2131362624;
        public static int pr_cb_summary_ignore_proximity_sensor_on = 2131362320;
        public static int pr_list_available_microphone_list = 2131362655;
        public static int pr_list_available_speakers_list = 2131362656;
        public static int pr_list_v_background_network_usage_policy_disabled = 2131362692;
        public static int pr_list_v_background_network_usage_policy_no_roaming = 2131362693;
        public static int pr_list_v_background_network_usage_policy_wifi = 2131362694;
        public static int pref_need_reconnect = 2131362762;
        public static int pref_need_shut_down = 2131362763;
        public static int pref_password = 2131362764;
        public static int pref_peer_id_for_call_from_push = 2131362765;
        public static int pref_permissions_after_login = 2131362766;
        public static int pref_previous_launch_version_code = 2131362767;
        public static int pref_previous_launch_version_name = 2131362768;
        public static int pref_public_conference = 2131362769;
        public static int pref_send_all_external_contacts_time = 2131362770;
        public static int pref_send_external_contacts_time = 2131362771;
        public static int pref_server_error = 2131362772;
        public static int pref_server_fake_property_values = 2131362773;
        public static int pref_server_ip = 2131362774;
        public static int pref_servers_arr = 2131362775;
        public static int pref_servers_logins_arr = 2131362776;
        public static int pref_show_search_in_ab = 2131362777;
        public static int pref_skip_to_main_activity = 2131362778;
        public static int pref_social_share_done = 2131362779;
        public static int pref_temporary_call_type = 2131362780;
        public static int pref_use_server_fake_property_values = 2131362781;
        public static int pref_used_google_accounts = 2131362782;
        public static int pref_users_in_chat_opened_for_missed_select_arr = 2131362783;
        public static int pref_uuid = 2131362784;
        public static int pref_video_codec_benchmark_last_fps = 2131362785;
        public static int pref_video_codec_benchmark_run_time = 2131362786;
        public static int preparing_card = 2131362381;
        public static int profile_pic_has_already_set = 2131362787;
        public static int profile_pic_saved_calls_count = 2131362788;
        public static int profile_status_conference_holder = 2131362382;
        public static int profile_status_in_conference = 2131362383;
        public static int profile_status_offline = 2131362384;
        public static int profile_status_online = 2131362385;
        public static int project_id = 2131361798;
        public static int property_name_val1 = 2131362386;
        public static int public_chat = 2131362387;
        public static int public_conference = 2131362388;
        public static int pull_to_refresh_pull_label = 2131362389;
        public static int quit = 2131362390;
        public static int ready_val1 = 2131362391;
        public static int receive_calls_only_from_my_contacts = 2131362392;
        public static int receive_filter = 2131362393;
        public static int receive_msgs_only_from_my_contacts = 2131362394;
        public static int recover_password = 2131362395;
        public static int recovery_pass = 2131362789;
        public static int registaration_network_name = 2131362790;
        public static int remote_display_app_id = 2131362791;
        public static int remove_from_the_conference = 2131362396;
        public static int remove_from_the_podium = 2131362397;
        public static int replica_say = 2131362398;
        public static int resent_code = 2131362399;
        public static int resent_code_toast = 2131362400;
        public static int resent_code_toast_timeout = 2131362401;
        public static int resize_avatar = 2131362402;
        public static int results_found = 2131362403;
        public static int role_conf = 2131362404;
        public static int role_conf_descr = 2131362405;
        public static int rotate_left = 2131362406;
        public static int rotate_right = 2131362407;
        public static int saving_image = 2131362408;
        public static int say_replica = 2131362409;
        public static int search_menu_title = 2131361869;
        public static int select = 2131362410;
        public static int select_all = 2131362411;
        public static int select_and_add_participants = 2131362412;
        public static int selected_item_none = 2131362792;
        public static int send_email = 2131362413;
        public static int server_client_id = 2131362793;
        public static int server_error = 2131362414;
        public static int server_login_text = 2131362415;
        public static int share = 2131362416;
        public static int share_action = 2131362417;
        public static int share_application = 2131362418;
        public static int share_application_text = 2131362419;
        public static int sign_up_for_conferendo = 2131362420;
        public static int sign_up_for_trueconf = 2131362421;
        public static int single_result_found = 2131362422;
        public static int slide_show = 2131362423;
        public static int stacktrace_may_be_incomplete = 2131362794;
        public static int start = 2131362424;
        public static int start_a_chat = 2131362425;
        public static int status_bar_notification_info_overflow = 2131361895;
        public static int storage_permission = 2131362426;
        public static int super_build_tag = 2131362427;
        public static int suppress_direct_connection = 2131362428;
        public static int symmetric = 2131362429;
        public static int symmetric_conf_descr = 2131362430;
        public static int tab_chats = 2131362431;
        public static int tab_contacts = 2131362432;
        public static int tab_history = 2131362433;
        public static int tag_alert_dialog = 2131362795;
        public static int tag_chat = 2131362796;
        public static int tag_dialog = 2131362797;
        public static int tag_handy_login_fragment = 2131362798;
        public static int tag_social_login_fragment = 2131362799;
        public static int tariff_activity = 2131362800;
        public static int tc_service = 2131362801;
        public static int tcs_ads = 2131362434;
        public static int tcs_ads_more = 2131362435;
        public static int this_action_is_not_available_now = 2131362436;
        public static int this_user_is_blocked_by_you = 2131362437;
        public static int timer_string = 2131362438;
        public static int title_continue_btn = 2131362439;
        public static int title_facebook = 2131362802;
        public static int title_gplus = 2131362803;
        public static int title_vk = 2131362804;
        public static int transition_name_chat = 2131362805;
        public static int transition_name_dialer = 2131362806;
        public static int transition_name_left_panel = 2131362807;
        public static int trap = 2131362440;
        public static int try_again_string = 2131362808;
        public static int tv_card_create_conf_description = 2131362441;
        public static int tv_card_create_conf_name = 2131362442;
        public static int tv_card_join_conf_description = 2131362443;
        public static int tv_input_hint = 2131362444;
        public static int tv_or = 2131362445;
        public static int tv_user_prof_about_me_field = 2131362446;
        public static int tv_user_prof_company_field = 2131362447;
        public static int tv_user_prof_home_field = 2131362448;
        public static int tv_user_prof_mobile_field = 2131362449;
        public static int tv_user_prof_trueconf_id_field = 2131362450;
        public static int tv_user_prof_working_field = 2131362451;
        public static int txt_hello_n_nlet_s_download_and_try_group_video_conferencing_and_collaboration_using_free_app_val1_b_val2_b_val3_b_val4_b_val5_b_val6 = 2131362452;
        public static int unable_to_access_chat = 2131362453;
        public static int unblock = 2131362454;
        public static int unspecified = 2131362809;
        public static int updating = 2131362455;
        public static int uri_account_inactive = 2131362810;
        public static int uri_authority_cache = 2131362811;
        public static int uri_authority_call = 2131362812;
        public static int uri_authority_chat = 2131362813;
        public static int uri_content_cache = 2131362814;
        public static int uri_content_call = 2131362815;
        public static int uri_content_call_id = 2131362816;
        public static int uri_content_call_record = 2131362817;
        public static int uri_content_chat = 2131362818;
        public static int uri_market = 2131362819;
        public static int url_market = 2131362820;
        public static int use_fake_values = 2131362456;
        public static int use_this_photo_string = 2131362821;
        public static int user_added = 2131362457;
        public static int user_already_in_the_conference = 2131362458;
        public static int user_information = 2131362459;
        public static int user_removed = 2131362460;
        public static int user_unblocked = 2131362461;
        public static int user_val1_asks_to_be_on_podium = 2131362462;
        public static int user_val1_has_left_the_conference = 2131362463;
        public static int user_val1_joined_the_conference = 2131362464;
        public static int user_val1_says = 2131362465;
        public static int user_val1_types = 2131362466;
        public static int user_val1_wants_to_join_the_conference = 2131362467;
        public static int val1_offers_you_to_take_a_podium = 2131362468;
        public static int val1_wants_to_record_your_conversation = 2131362469;
        public static int val1_wants_to_take_a_podium = 2131362470;
        public static int version_name = 2131362822;
        public static int vibrate_and_animate_on_delivery = 2131362471;
        public static int video_and_audio_permissions = 2131362472;
        public static int video_conferencing_server_software = 2131362473;
        public static int video_permission = 2131362474;
        public static int video_test_settings_are_available = 2131362475;
        public static int video_type_default = 2131362823;
        public static int videochat_android_client_name = 2131362476;
        public static int videochat_android_client_version = 2131362477;
        public static int videochat_id = 2131362824;
        public static int videochat_receive_broadcasts = 2131362494;
        public static int videochat_receive_broadcasts_desc = 2131362495;
        public static int videochat_send_broadcasts = 2131362496;
        public static int videochat_send_broadcasts_desc = 2131362497;
        public static int voice_search = 2131362478;
        public static int wait_1 = 2131362479;
        public static int warning = 2131362480;
        public static int yes = 2131362481;
        public static int you_are_holding_the_phone_to_your_ear = 2131362482;
        public static int zipping_logs = 2131362483;
    }

    public static final class id {
        public static int ALT = 0x7f0e0074;
        public static int BottomNavigation = 0x7f0e0169;
        public static int ButtonHorizontalDivider = 0x7f0e0170;
        public static int ButtonVerticalDivider = 0x7f0e0172;
        public static int CTRL = 0x7f0e0075;
        public static int CancelButton = 0x7f0e0171;
        public static int Cell_BotControlGroup_DateTime = 0x7f0e00cf;
        public static int Cell_BotControlGroup_ListView = 0x7f0e00ce;
        public static int Cell_BotControlGroup_Message = 0x7f0e00cd;
        public static int Cell_GenderChoise_Female = 0x7f0e00d2;
        public static int Cell_GenderChoise_Male = 0x7f0e00d1;
        public static int Cell_InputAttachment_FileIcon = 0x7f0e00d3;
        public static int Cell_InputImage_Image = 0x7f0e00d5;
        public static int Cell_InputMessage_DateTime = 0x7f0e00d4;
        public static int Cell_InputMessage_Message = 0x7f0e00d6;
        public static int Cell_MedService_Text = 0x7f0e00d7;
        public static int Cell_OutputAttachment_FileIcon = 0x7f0e00d8;
        public static int Cell_OutputImage_Image = 0x7f0e00d9;
        public static int Cell_SingleTitleWithImage_ImageView = 0x7f0e00de;
        public static int Cell_SingleTitle_Count = 0x7f0e00db;
        public static int Cell_SingleTitle_Title = 0x7f0e00da;
        public static int Cell_TitleWithCalendarAndTextField_CalendarButton = 0x7f0e00d0;
        public static int Cell_TitleWithTextField_EditText = 0x7f0e00df;
        public static int Chat_AddAttachmentButton = 0x7f0e0150;
        public static int Chat_BottomPanel = 0x7f0e014f;
        public static int Chat_ChatListView = 0x7f0e014e;
        public static int Chat_InputMessage = 0x7f0e0151;
        public static int Chat_SendButton = 0x7f0e0152;
        public static int CheckBox = 0x7f0e00cc;
        public static int Cities_Submit = 0x7f0e0155;
        public static int ClearButton = 0x7f0e01b5;
        public static int CustomTab = 0x7f0e00e0;
        public static int DatePicker = 0x7f0e00fe;
        public static int Dialog_AttachTypeDialog_Camera = 0x7f0e00f4;
        public static int Dialog_AttachTypeDialog_Cancel = 0x7f0e00f7;
        public static int Dialog_AttachTypeDialog_File = 0x7f0e00f6;
        public static int Dialog_AttachTypeDialog_Picture = 0x7f0e00f5;
        public static int Dialog_AttachTypeDialog_Title = 0x7f0e00f3;
        public static int Dialog_IncomingCall_AnswerButton = 0x7f0e00fa;
        public static int Dialog_IncomingCall_CancelButton = 0x7f0e00fb;
        public static int Dialog_IncomingCall_Message = 0x7f0e00f9;
        public static int Dialog_IncomingCall_Title = 0x7f0e00f8;
        public static int Dialog_UserAgreement_AnswerButton = 0x7f0e00fd;
        public static int Dialog_UserAgreement_Message = 0x7f0e00fc;
        public static int EmptyViewImage = 0x7f0e0100;
        public static int FUNCTION = 0x7f0e0076;
        public static int LoadingIndicator = 0x7f0e0101;
        public static int META = 0x7f0e0077;
        public static int MessagesCount = 0x7f0e00dd;
        public static int OkButton = 0x7f0e0173;
        public static int Page_AddDms_Toolbar = 0x7f0e0148;
        public static int Page_AddOms_Toolbar = 0x7f0e0149;
        public static int Page_AddReasonCallingDoctor_Toolbar = 0x7f0e014a;
        public static int Page_AddTelephoneNumber_Toolbar = 0x7f0e014b;
        public static int Page_Chat_EmptyViewImage = 0x7f0e0153;
        public static int Page_Chat_Toolbar = 0x7f0e014d;
        public static int Page_CitySelection_Header = 0x7f0e0154;
        public static int Page_DialogChats_Cell_MainContent = 0x7f0e00dc;
        public static int Page_DoctorSchedule_Toolbar = 0x7f0e0157;
        public static int Page_IncomingCall_AcceptButton = 0x7f0e015a;
        public static int Page_IncomingCall_CancelButton = 0x7f0e015b;
        public static int Page_IncomingCall_Message = 0x7f0e0159;
        public static int Page_IncomingCall_Title = 0x7f0e0158;
        public static int Page_InputForm_Toolbar = 0x7f0e015c;
        public static int Page_Main_Buttons = 0x7f0e015f;
        public static int Page_Main_Title = 0x7f0e015e;
        public static int Page_Main_URLEditorPanel = 0x7f0e015d;
        public static int Page_MedicalOrganizationsFilter_Toolbar = 0x7f0e0162;
        public static int Page_MedicalOrganizationsInfo_Toolbar = 0x7f0e0163;
        public static int Page_MedicalOrganizations_SegmentedGroup = 0x7f0e0161;
        public static int Page_MedicalOrganizations_Toolbar = 0x7f0e0160;
        public static int Page_RegionSelection_CitiesSubmitFrame = 0x7f0e0156;
        public static int Page_RegionSelection_Header = 0x7f0e0164;
        public static int Page_RegionSelection_RegionsSubmit = 0x7f0e0165;
        public static int Page_RegionSelection_RegionsSubmitFrame = 0x7f0e0166;
        public static int Page_ServicesRenderedList_Toolbar = 0x7f0e0167;
        public static int Page_UpdateApplication_Message = 0x7f0e016a;
        public static int Page_UpdateApplication_SkipButton = 0x7f0e016c;
        public static int Page_UpdateApplication_UpdateButton = 0x7f0e016b;
        public static int Page_WeekdaysPicker_Toolbar = 0x7f0e016d;
        public static int Pager = 0x7f0e0168;
        public static int RefreshLayout = 0x7f0e014c;
        public static int SHIFT = 0x7f0e0078;
        public static int SYM = 0x7f0e0079;
        public static int SlidingTabLayout = 0x7f0e016e;
        public static int TabText = 0x7f0e00e1;
        public static int TimePicker = 0x7f0e00ff;
        public static int Toolbar = 0x7f0e0042;
        public static int TrueConfLoadingIndicator = 0x7f0e0103;
        public static int TrueConfLoadingIndicator_ProgressBar = 0x7f0e0104;
        public static int ViewPager = 0x7f0e016f;
        public static int action0 = 0x7f0e0137;
        public static int action_bar = 0x7f0e00bc;
        public static int action_bar_activity_content = 0x7f0e0001;
        public static int action_bar_container = 0x7f0e00bb;
        public static int action_bar_root = 0x7f0e00b7;
        public static int action_bar_spinner = 0x7f0e0002;
        public static int action_bar_subtitle = 0x7f0e0099;
        public static int action_bar_title = 0x7f0e0098;
        public static int action_container = 0x7f0e0134;
        public static int action_context_bar = 0x7f0e00bd;
        public static int action_divider = 0x7f0e013b;
        public static int action_image = 0x7f0e0135;
        public static int action_menu_divider = 0x7f0e0003;
        public static int action_menu_presenter = 0x7f0e0004;
        public static int action_mode_bar = 0x7f0e00b9;
        public static int action_mode_bar_stub = 0x7f0e00b8;
        public static int action_mode_close_button = 0x7f0e009a;
        public static int action_text = 0x7f0e0136;
        public static int actions = 0x7f0e0144;
        public static int activity_chooser_view_content = 0x7f0e009b;
        public static int add = 0x7f0e006a;
        public static int addIndicator = 0x7f0e0190;
        public static int adjust_height = 0x7f0e0048;
        public static int adjust_width = 0x7f0e0049;
        public static int alertTitle = 0x7f0e00ae;
        public static int alignBounds = 0x7f0e0052;
        public static int alignMargins = 0x7f0e0053;
        public static int all = 0x7f0e0091;
        public static int always = 0x7f0e007a;
        public static int async = 0x7f0e0092;
        public static int auto = 0x7f0e004d;
        public static int avatarAnimExternal = 0x7f0e017f;
        public static int avatarAnimInternal = 0x7f0e017e;
        public static int beginning = 0x7f0e0072;
        public static int blocking = 0x7f0e0093;
        public static int bottom = 0x7f0e0054;
        public static int btn_accept_with_video = 0x7f0e018b;
        public static int btn_chat_add_files = 0x7f0e0024;
        public static int btn_chat_message_send_spammer = 0x7f0e0025;
        public static int btn_conference_refresh = 0x7f0e01af;
        public static int btn_conference_spinner = 0x7f0e01b0;
        public static int btn_dialer = 0x7f0e0026;
        public static int btn_expert_mode = 0x7f0e0181;
        public static int btn_expert_mode_flashlight = 0x7f0e0182;
        public static int btn_hangup = 0x7f0e0189;
        public static int btn_share = 0x7f0e0180;
        public static int btn_show_smiles = 0x7f0e0027;
        public static int btn_unread_chat = 0x7f0e0028;
        public static int button1 = 0x7f0e018d;
        public static int buttonCreateConferenceRegion = 0x7f0e01a2;
        public static int buttonPanel = 0x7f0e00a1;
        public static int buttonSeparator = 0x7f0e01aa;
        public static int button_contanier = 0x7f0e0174;
        public static int buttonsContainer = 0x7f0e0196;
        public static int callAvatarView = 0x7f0e017c;
        public static int callTitle = 0x7f0e0179;
        public static int cancel_action = 0x7f0e0138;
        public static int cb_camera = 0x7f0e017b;
        public static int center = 0x7f0e0055;
        public static int center_horizontal = 0x7f0e0056;
        public static int center_vertical = 0x7f0e0057;
        public static int chatIncomingAvatar = 0x7f0e0029;
        public static int chatOutgoingAvatar = 0x7f0e002a;
        public static int chat_action_button = 0x7f0e002b;
        public static int checkbox = 0x7f0e00b5;
        public static int chronometer = 0x7f0e0140;
        public static int clearButton = 0x7f0e01b4;
        public static int clip_horizontal = 0x7f0e0058;
        public static int clip_vertical = 0x7f0e0059;
        public static int collapseActionView = 0x7f0e007b;
        public static int conferenceStartText = 0x7f0e0187;
        public static int contactMenu = 0x7f0e0195;
        public static int contactRowNotifications = 0x7f0e018f;
        public static int container = 0x7f0e00e9;
        public static int content = 0x7f0e00b1;
        public static int contentPanel = 0x7f0e00a4;
        public static int coordinator = 0x7f0e00ea;
        public static int current_value = 0x7f0e019d;
        public static int custom = 0x7f0e00ab;
        public static int customPanel = 0x7f0e00aa;
        public static int customViewContainer = 0x7f0e01a9;
        public static int dark = 0x7f0e004e;
        public static int datePickerContainer = 0x7f0e00e6;
        public static int day = 0x7f0e00e4;
        public static int decor_content_parent = 0x7f0e00ba;
        public static int default_activity_button = 0x7f0e009e;
        public static int design_bottom_sheet = 0x7f0e00ec;
        public static int design_menu_item_action_area = 0x7f0e00f1;
        public static int design_menu_item_action_area_stub = 0x7f0e00f0;
        public static int design_menu_item_text = 0x7f0e00ef;
        public static int design_navigation_view = 0x7f0e00ee;
        public static int disableHome = 0x7f0e0064;
        public static int edit_query = 0x7f0e00be;
        public static int end = 0x7f0e005a;
        public static int end_padder = 0x7f0e0146;
        public static int enterAlways = 0x7f0e007f;
        public static int enterAlwaysCollapsed = 0x7f0e0080;
        public static int et_chat_message = 0x7f0e002c;
        public static int exitUntilCollapsed = 0x7f0e0081;
        public static int expand_activities_button = 0x7f0e009c;
        public static int expanded_menu = 0x7f0e00b4;
        public static int f_chat = 0x7f0e002d;
        public static int fill = 0x7f0e005b;
        public static int fill_horizontal = 0x7f0e005c;
        public static int fill_vertical = 0x7f0e005d;
        public static int filled = 0x7f0e008f;
        public static int fixed = 0x7f0e008d;
        public static int forever = 0x7f0e0094;
        public static int ghost_view = 0x7f0e000a;
        public static int grid = 0x7f0e01ae;
        public static int group_divider = 0x7f0e00b0;
        public static int hlw_smiles = 0x7f0e002e;
        public static int home = 0x7f0e0005;
        public static int homeAsUp = 0x7f0e0065;
        public static int horizontal = 0x7f0e0050;
        public static int hybrid = 0x7f0e0043;
        public static int icon = 0x7f0e00a0;
        public static int icon_group = 0x7f0e0145;
        public static int icon_only = 0x7f0e004a;
        public static int ifRoom = 0x7f0e007c;
        public static int im_view_ear = 0x7f0e0185;
        public static int image = 0x7f0e009d;
        public static int imageIn = 0x7f0e002f;
        public static int imageOut = 0x7f0e0030;
        public static int incoming_msg_parent_view = 0x7f0e0031;
        public static int info = 0x7f0e0141;
        public static int italic = 0x7f0e0095;
        public static int item_touch_helper_previous_elevation = 0x7f0e0000;
        public static int iv_avatar = 0x7f0e0198;
        public static int iv_buzz_image = 0x7f0e0032;
        public static int iv_call_avatar = 0x7f0e017d;
        public static int iv_call_type = 0x7f0e017a;
        public static int iv_chat_user_status = 0x7f0e0033;
        public static int iv_image = 0x7f0e01a3;
        public static int iv_rotation_angel = 0x7f0e0183;
        public static int iv_status = 0x7f0e019b;
        public static int iv_status_conf = 0x7f0e0199;
        public static int iv_user_stub = 0x7f0e01ab;
        public static int labeled = 0x7f0e0085;
        public static int largeLabel = 0x7f0e00e8;
        public static int layout = 0x7f0e0034;
        public static int left = 0x7f0e005e;
        public static int light = 0x7f0e004f;
        public static int line1 = 0x7f0e001c;
        public static int line3 = 0x7f0e001d;
        public static int listItemContent = 0x7f0e018e;
        public static int listMode = 0x7f0e0062;
        public static int list_item = 0x7f0e009f;
        public static int ll_notify_icons = 0x7f0e01ad;
        public static int lv_chat_contacts = 0x7f0e01a1;
        public static int masked = 0x7f0e01b2;
        public static int max_value = 0x7f0e01a0;
        public static int media_actions = 0x7f0e013a;
        public static int menuDialogHeader = 0x7f0e01a5;
        public static int menuDialogSmallTitle = 0x7f0e01a6;
        public static int menuDialogTitle = 0x7f0e01a8;
        public static int menuDialogTitleIcon = 0x7f0e01a7;
        public static int message = 0x7f0e00cb;
        public static int messageIn = 0x7f0e0035;
        public static int messageOut = 0x7f0e0036;
        public static int middle = 0x7f0e0073;
        public static int min_value = 0x7f0e019f;
        public static int mini = 0x7f0e008a;
        public static int missedCallView = 0x7f0e0193;
        public static int missedChatView = 0x7f0e0191;
        public static int month = 0x7f0e00e3;
        public static int mr_art = 0x7f0e0121;
        public static int mr_cast_checkbox = 0x7f0e0112;
        public static int mr_cast_close_button = 0x7f0e010b;
        public static int mr_cast_group_icon = 0x7f0e0106;
        public static int mr_cast_group_name = 0x7f0e0107;
        public static int mr_cast_list = 0x7f0e0105;
        public static int mr_cast_meta = 0x7f0e010a;
        public static int mr_cast_meta_art = 0x7f0e010c;
        public static int mr_cast_meta_subtitle = 0x7f0e010e;
        public static int mr_cast_meta_title = 0x7f0e010d;
        public static int mr_cast_route_icon = 0x7f0e0110;
        public static int mr_cast_route_name = 0x7f0e0111;
        public static int mr_cast_stop_button = 0x7f0e010f;
        public static int mr_cast_volume_layout = 0x7f0e0113;
        public static int mr_cast_volume_slider = 0x7f0e0114;
        public static int mr_chooser_list = 0x7f0e0116;
        public static int mr_chooser_route_desc = 0x7f0e0119;
        public static int mr_chooser_route_icon = 0x7f0e0117;
        public static int mr_chooser_route_name = 0x7f0e0118;
        public static int mr_chooser_title = 0x7f0e0115;
        public static int mr_close = 0x7f0e011e;
        public static int mr_control_divider = 0x7f0e0124;
        public static int mr_control_playback_ctrl = 0x7f0e012f;
        public static int mr_control_subtitle = 0x7f0e0132;
        public static int mr_control_title = 0x7f0e0131;
        public static int mr_control_title_container = 0x7f0e0130;
        public static int mr_custom_control = 0x7f0e011f;
        public static int mr_default_control = 0x7f0e0120;
        public static int mr_dialog_area = 0x7f0e011b;
        public static int mr_dialog_header_name = 0x7f0e012a;
        public static int mr_expandable_area = 0x7f0e011a;
        public static int mr_group_expand_collapse = 0x7f0e0133;
        public static int mr_group_volume_route_name = 0x7f0e0108;
        public static int mr_group_volume_slider = 0x7f0e0109;
        public static int mr_media_main_control = 0x7f0e0122;
        public static int mr_name = 0x7f0e011d;
        public static int mr_picker_close_button = 0x7f0e012b;
        public static int mr_picker_list = 0x7f0e012c;
        public static int mr_picker_route_icon = 0x7f0e012d;
        public static int mr_picker_route_name = 0x7f0e012e;
        public static int mr_playback_control = 0x7f0e0123;
        public static int mr_title_bar = 0x7f0e011c;
        public static int mr_volume_control = 0x7f0e0125;
        public static int mr_volume_group_list = 0x7f0e0126;
        public static int mr_volume_item_icon = 0x7f0e0128;
        public static int mr_volume_slider = 0x7f0e0129;
        public static int mtrl_child_content_container = 0x7f0e0014;
        public static int mtrl_internal_children_alpha_tag = 0x7f0e0015;
        public static int multiply = 0x7f0e006b;
        public static int navigation_header_container = 0x7f0e00ed;
        public static int never = 0x7f0e007d;
        public static int none = 0x7f0e0044;
        public static int normal = 0x7f0e0045;
        public static int notification_background = 0x7f0e0143;
        public static int notification_main_column = 0x7f0e013d;
        public static int notification_main_column_container = 0x7f0e013c;
        public static int number_picker = 0x7f0e0147;
        public static int openFilterPageButton = 0x7f0e01b3;
        public static int outgoing_msg_parent_view = 0x7f0e0037;
        public static int outline = 0x7f0e0090;
        public static int parallax = 0x7f0e0088;
        public static int parent = 0x7f0e00e2;
        public static int parentPanel = 0x7f0e00a3;
        public static int parent_matrix = 0x7f0e000b;
        public static int pb_hw_wait = 0x7f0e0186;
        public static int pin = 0x7f0e0089;
        public static int pl_contact_tab_pull_list = 0x7f0e0038;
        public static int progressBar12 = 0x7f0e018c;
        public static int progress_circular = 0x7f0e0006;
        public static int progress_horizontal = 0x7f0e0007;
        public static int proximityMessage = 0x7f0e0188;
        public static int radio = 0x7f0e00b6;
        public static int right = 0x7f0e005f;
        public static int right_icon = 0x7f0e0142;
        public static int right_side = 0x7f0e013e;
        public static int rl_avatar = 0x7f0e0197;
        public static int rl_call = 0x7f0e0184;
        public static int rl_gl = 0x7f0e0177;
        public static int satellite = 0x7f0e0046;
        public static int save_image_matrix = 0x7f0e000c;
        public static int save_non_transition_alpha = 0x7f0e000d;
        public static int save_scale_type = 0x7f0e000e;
        public static int screen = 0x7f0e006c;
        public static int scroll = 0x7f0e0082;
        public static int scrollIndicatorDown = 0x7f0e00a9;
        public static int scrollIndicatorUp = 0x7f0e00a5;
        public static int scrollView = 0x7f0e00a6;
        public static int scrollable = 0x7f0e008e;
        public static int search_badge = 0x7f0e00c0;
        public static int search_bar = 0x7f0e00bf;
        public static int search_button = 0x7f0e00c1;
        public static int search_close_btn = 0x7f0e00c6;
        public static int search_edit_frame = 0x7f0e00c2;
        public static int search_go_btn = 0x7f0e00c8;
        public static int search_mag_icon = 0x7f0e00c3;
        public static int search_plate = 0x7f0e00c4;
        public static int search_src_text = 0x7f0e00c5;
        public static int search_voice_btn = 0x7f0e00c9;
        public static int seek_bar = 0x7f0e019e;
        public static int select_dialog_listview = 0x7f0e00ca;
        public static int selected = 0x7f0e0086;
        public static int shortcut = 0x7f0e00b2;
        public static int showCustom = 0x7f0e0066;
        public static int showHome = 0x7f0e0067;
        public static int showTitle = 0x7f0e0068;
        public static int smallLabel = 0x7f0e00e7;
        public static int smilesSeparator = 0x7f0e0039;
        public static int snackbar_action = 0x7f0e0016;
        public static int snackbar_text = 0x7f0e0017;
        public static int snap = 0x7f0e0083;
        public static int snapMargins = 0x7f0e0084;
        public static int spacer = 0x7f0e00a2;
        public static int split_action_bar = 0x7f0e0008;
        public static int src_atop = 0x7f0e006d;
        public static int src_in = 0x7f0e006e;
        public static int src_over = 0x7f0e006f;
        public static int standard = 0x7f0e004b;
        public static int start = 0x7f0e0060;
        public static int status_bar_latest_event_content = 0x7f0e0139;
        public static int stretch = 0x7f0e008c;
        public static int submenuarrow = 0x7f0e00b3;
        public static int submit_area = 0x7f0e00c7;
        public static int tabMode = 0x7f0e0063;
        public static int tag_transition_group = 0x7f0e001e;
        public static int tag_unhandled_key_event_manager = 0x7f0e001f;
        public static int tag_unhandled_key_listeners = 0x7f0e0020;
        public static int terrain = 0x7f0e0047;
        public static int text = 0x7f0e0021;
        public static int text2 = 0x7f0e0022;
        public static int textSpacerNoButtons = 0x7f0e00a8;
        public static int textSpacerNoTitle = 0x7f0e00a7;
        public static int textStart = 0x7f0e008b;
        public static int text_input_password_toggle = 0x7f0e00f2;
        public static int textinput_counter = 0x7f0e0018;
        public static int textinput_error = 0x7f0e0019;
        public static int textinput_helper_text = 0x7f0e001a;
        public static int time = 0x7f0e013f;
        public static int title = 0x7f0e0023;
        public static int titleDividerNoCustom = 0x7f0e00af;
        public static int title_template = 0x7f0e00ad;
        public static int toolbar = 0x7f0e0176;
        public static int toolbar_title = 0x7f0e0102;
        public static int top = 0x7f0e0061;
        public static int topPanel = 0x7f0e00ac;
        public static int touch_outside = 0x7f0e00eb;
        public static int transition_current_scene = 0x7f0e000f;
        public static int transition_layout_save = 0x7f0e0010;
        public static int transition_position = 0x7f0e0011;
        public static int transition_scene_layoutid_cache = 0x7f0e0012;
        public static int transition_transform = 0x7f0e0013;
        public static int triangle = 0x7f0e0096;
        public static int tv_action_bar_title = 0x7f0e003a;
        public static int tv_chat_msg_incoming = 0x7f0e003b;
        public static int tv_chat_msg_incoming_author = 0x7f0e003c;
        public static int tv_chat_msg_incoming_date = 0x7f0e003d;
        public static int tv_chat_msg_outgoing = 0x7f0e003e;
        public static int tv_chat_msg_outgoing_author = 0x7f0e003f;
        public static int tv_chat_msg_outgoing_date = 0x7f0e0040;
        public static int tv_chat_user_name = 0x7f0e0041;
        public static int tv_contact_id = 0x7f0e019c;
        public static int tv_contact_name = 0x7f0e019a;
        public static int tv_name = 0x7f0e01ac;
        public static int tv_notify_call = 0x7f0e0194;
        public static int tv_notify_chat = 0x7f0e0192;
        public static int tv_text = 0x7f0e01a4;
        public static int txtTimer = 0x7f0e018a;
        public static int underline = 0x7f0e0097;
        public static int uniform = 0x7f0e0070;
        public static int unlabeled = 0x7f0e0087;
        public static int up = 0x7f0e0009;
        public static int useLogo = 0x7f0e0069;
        public static int vertical = 0x7f0e0051;
        public static int vg_call = 0x7f0e0175;
        public static int vg_camera = 0x7f0e0178;
        public static int view_offset_helper = 0x7f0e001b;
        public static int visible = 0x7f0e01b1;
        public static int volume_item_container = 0x7f0e0127;
        public static int wide = 0x7f0e004c;
        public static int withText = 0x7f0e007e;
        public static int wrap_content = 0x7f0e0071;
        public static int year = 0x7f0e00e5;
    }

    public static final class drawable {
        public static int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
        public static int abc_action_bar_item_background_material = 0x7f020001;
        public static int abc_btn_borderless_material = 0x7f020002;
        public static int abc_btn_check_material = 0x7f020003;
        public static int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
        public static int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
        public static int abc_btn_colored_material = 0x7f020006;
        public static int abc_btn_default_mtrl_shape = 0x7f020007;
        public static int abc_btn_radio_material = 0x7f020008;
        public static int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
        public static int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
        public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
        public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
        public static int abc_cab_background_internal_bg = 0x7f02000d;
        public static int abc_cab_background_top_material = 0x7f02000e;
        public static int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
        public static int abc_control_background_material = 0x7f020010;
        public static int abc_dialog_material_background = 0x7f020011;
        public static int abc_edit_text_material = 0x7f020012;
        public static int abc_ic_ab_back_material = 0x7f020013;
        public static int abc_ic_arrow_drop_right_black_24dp = 0x7f020014;
        public static int abc_ic_clear_material = 0x7f020015;
        public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;

        public static int abc_ic_go_search_api_material = 0x7f020017;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020018;
        public static int abc_ic_menu_cut_mtrl_alpha = 0x7f020019;
        public static int abc_ic_menu_overflow_material = 0x7f02001a;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001b;
        public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001c;
        public static int abc_ic_menu_share_mtrl_alpha = 0x7f02001d;
        public static int abc_ic_search_api_material = 0x7f02001e;
        public static int abc_ic_star_black_16dp = 0x7f02001f;
        public static int abc_ic_star_black_36dp = 0x7f020020;
        public static int abc_ic_star_black_48dp = 0x7f020021;
        public static int abc_ic_star_half_black_16dp = 0x7f020022;
        public static int abc_ic_star_half_black_36dp = 0x7f020023;
        public static int abc_ic_star_half_black_48dp = 0x7f020024;
        public static int abc_ic_voice_search_api_material = 0x7f020025;
        public static int abc_item_background_holo_dark = 0x7f020026;
        public static int abc_item_background_holo_light = 0x7f020027;
        public static int abc_list_divider_material = 0x7f020028;
        public static int abc_list_divider_mtrl_alpha = 0x7f020029;
        public static int abc_list_focused_holo = 0x7f02002a;
        public static int abc_list_longpressed_holo = 0x7f02002b;
        public static int abc_list_pressed_holo_dark = 0x7f02002c;
        public static int abc_list_pressed_holo_light = 0x7f02002d;
        public static int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
        public static int abc_list_selector_background_transition_holo_light = 0x7f02002f;
        public static int abc_list_selector_disabled_holo_dark = 0x7f020030;
        public static int abc_list_selector_disabled_holo_light = 0x7f020031;
        public static int abc_list_selector_holo_dark = 0x7f020032;
        public static int abc_list_selector_holo_light = 0x7f020033;
        public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
        public static int abc_popup_background_mtrl_mult = 0x7f020035;
        public static int abc_ratingbar_indicator_material = 0x7f020036;
        public static int abc_ratingbar_material = 0x7f020037;
        public static int abc_ratingbar_small_material = 0x7f020038;
        public static int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
        public static int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
        public static int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
        public static int abc_seekbar_thumb_material = 0x7f02003e;
        public static int abc_seekbar_tick_mark_material = 0x7f02003f;
        public static int abc_seekbar_track_material = 0x7f020040;
        public static int abc_spinner_mtrl_am_alpha = 0x7f020041;
        public static int abc_spinner_textfield_background_material = 0x7f020042;
        public static int abc_switch_thumb_material = 0x7f020043;
        public static int abc_switch_track_mtrl_alpha = 0x7f020044;
        public static int abc_tab_indicator_material = 0x7f020045;
        public static int abc_tab_indicator_mtrl_alpha = 0x7f020046;
        public static int abc_text_cursor_material = 0x7f020047;
        public static int abc_text_select_handle_left_mtrl_dark = 0x7f020048;
        public static int abc_text_select_handle_left_mtrl_light = 0x7f020049;
        public static int abc_text_select_handle_middle_mtrl_dark = 0x7f02004a;
        public static int abc_text_select_handle_middle_mtrl_light = 0x7f02004b;
        public static int abc_text_select_handle_right_mtrl_dark = 0x7f02004c;
        public static int abc_text_select_handle_right_mtrl_light = 0x7f02004d;
        public static int abc_textfield_activated_mtrl_alpha = 0x7f02004e;
        public static int abc_textfield_default_mtrl_alpha = 0x7f02004f;
        public static int abc_textfield_search_activated_mtrl_alpha = 0x7f020050;
        public static int abc_textfield_search_default_mtrl_alpha = 0x7f020051;
        public static int abc_textfield_search_material = 0x7f020052;
        public static int abc_vector_test = 0x7f020053;
        public static int addicon = 0x7f020054;
        public static int adult = 0x7f020055;
        public static int adultaddnew = 0x7f020056;
        public static int answericon = 0x7f020057;
        public static int attachmenticon = 0x7f020058;
        public static int avd_hide_password = 0x7f020059;
        public static int avd_hide_password_1 = 0x7f020257;
        public static int avd_hide_password_2 = 0x7f020258;
        public static int avd_hide_password_3 = 0x7f020259;
        public static int avd_show_password = 0x7f02005a;
        public static int avd_show_password_1 = 0x7f02025a;
        public static int avd_show_password_2 = 0x7f02025b;
        public static int avd_show_password_3 = 0x7f02025c;
        public static int babyicon = 0x7f02005b;
        public static int background_button_blue = 0x7f02005c;
        public static int background_button_date = 0x7f02005d;
        public static int background_button_gradient = 0x7f02005e;
        public static int background_button_gray = 0x7f02005f;
        public static int background_button_login = 0x7f020060;
        public static int background_button_pink = 0x7f020061;
        public static int background_cell = 0x7f020062;
        public static int background_inputcell = 0x7f020063;
        public static int background_main_button = 0x7f020064;
        public static int background_newmessageindicator = 0x7f020065;
        public static int background_outputcell = 0x7f020066;
        public static int background_searchfield = 0x7f020067;
        public static int background_time = 0x7f020068;
        public static int breakcallicon = 0x7f020069;
        public static int button_text_color = 0x7f02006a;
        public static int calendaricon = 0x7f02006b;
        public static int check = 0x7f02006c;
        public static int clinicicon = 0x7f02006d;
        public static int clockicon = 0x7f02006e;
        public static int clockstatus = 0x7f02006f;
        public static int cloudcliniclogo = 0x7f020070;
        public static int common_full_open_on_phone = 0x7f020071;
        public static int common_google_signin_btn_icon_dark = 0x7f020072;
        public static int common_google_signin_btn_icon_dark_focused = 0x7f020073;
        public static int common_google_signin_btn_icon_dark_normal = 0x7f020074;
        public static int common_google_signin_btn_icon_dark_normal_background = 0x7f020075;
        public static int common_google_signin_btn_icon_disabled = 0x7f020076;
        public static int common_google_signin_btn_icon_light = 0x7f020077;
        public static int common_google_signin_btn_icon_light_focused = 0x7f020078;
        public static int common_google_signin_btn_icon_light_normal = 0x7f020079;
        public static int common_google_signin_btn_icon_light_normal_background = 0x7f02007a;
        public static int common_google_signin_btn_text_dark = 0x7f02007b;
        public static int common_google_signin_btn_text_dark_focused = 0x7f02007c;
        public static int common_google_signin_btn_text_dark_normal = 0x7f02007d;
        public static int common_google_signin_btn_text_dark_normal_background = 0x7f02007e;
        public static int common_google_signin_btn_text_disabled = 0x7f02007f;
        public static int common_google_signin_btn_text_light = 0x7f020080;
        public static int common_google_signin_btn_text_light_focused = 0x7f020081;
        public static int common_google_signin_btn_text_light_normal = 0x7f020082;
        public static int common_google_signin_btn_text_light_normal_background = 0x7f020083;
        public static int complete = 0x7f020084;
        public static int custom_tab_indicator = 0x7f020085;
        public static int declined = 0x7f020086;
        public static int delete_text = 0x7f020087;
        public static int design_bottom_navigation_item_background = 0x7f020088;
        public static int design_fab_background = 0x7f020089;
        public static int design_ic_visibility = 0x7f02008a;
        public static int design_ic_visibility_off = 0x7f02008b;
        public static int design_password_eye = 0x7f02008c;
        public static int design_snackbar_background = 0x7f02008d;
        public static int directingicon = 0x7f02008e;
        public static int dmsicon = 0x7f02008f;
        public static int docicon = 0x7f020090;
        public static int doctoricon = 0x7f020091;
        public static int editicon = 0x7f020092;
        public static int fileicon = 0x7f020093;
        public static int filtericon_fill = 0x7f020094;
        public static int filtericon_normal = 0x7f020095;
        public static int geopositionicon = 0x7f020096;
        public static int googleg_disabled_color_18 = 0x7f020097;
        public static int googleg_standard_color_18 = 0x7f020098;
        public static int gosuslugilogo = 0x7f020099;
        public static int ic_audiotrack_dark = 0x7f02009a;
        public static int ic_audiotrack_light = 0x7f02009b;
        public static int ic_dialog_close_dark = 0x7f02009c;
        public static int ic_dialog_close_light = 0x7f02009d;
        public static int ic_group_collapse_00 = 0x7f02009e;
        public static int ic_group_collapse_01 = 0x7f02009f;
        public static int ic_group_collapse_02 = 0x7f0200a0;
        public static int ic_group_collapse_03 = 0x7f0200a1;
        public static int ic_group_collapse_04 = 0x7f0200a2;
        public static int ic_group_collapse_05 = 0x7f0200a3;
        public static int ic_group_collapse_06 = 0x7f0200a4;
        public static int ic_group_collapse_07 = 0x7f0200a5;
        public static int ic_group_collapse_08 = 0x7f0200a6;
        public static int ic_group_collapse_09 = 0x7f0200a7;
        public static int ic_group_collapse_10 = 0x7f0200a8;
        public static int ic_group_collapse_11 = 0x7f0200a9;
        public static int ic_group_collapse_12 = 0x7f0200aa;
        public static int ic_group_collapse_13 = 0x7f0200ab;
        public static int ic_group_collapse_14 = 0x7f0200ac;
        public static int ic_group_collapse_15 = 0x7f0200ad;
        public static int ic_group_expand_00 = 0x7f0200ae;
        public static int ic_group_expand_01 = 0x7f0200af;
        public static int ic_group_expand_02 = 0x7f0200b0;
        public static int ic_group_expand_03 = 0x7f0200b1;
        public static int ic_group_expand_04 = 0x7f0200b2;
        public static int ic_group_expand_05 = 0x7f0200b3;
        public static int ic_group_expand_06 = 0x7f0200b4;
        public static int ic_group_expand_07 = 0x7f0200b5;
        public static int ic_group_expand_08 = 0x7f0200b6;
        public static int ic_group_expand_09 = 0x7f0200b7;
        public static int ic_group_expand_10 = 0x7f0200b8;
        public static int ic_group_expand_11 = 0x7f0200b9;
        public static int ic_group_expand_12 = 0x7f0200ba;
        public static int ic_group_expand_13 = 0x7f0200bb;
        public static int ic_group_expand_14 = 0x7f0200bc;
        public static int ic_group_expand_15 = 0x7f0200bd;
        public static int ic_media_pause_dark = 0x7f0200be;
        public static int ic_media_pause_light = 0x7f0200bf;
        public static int ic_media_play_dark = 0x7f0200c0;
        public static int ic_media_play_light = 0x7f0200c1;
        public static int ic_media_stop_dark = 0x7f0200c2;
        public static int ic_media_stop_light = 0x7f0200c3;
        public static int ic_mr_button_connected_00_dark = 0x7f0200c4;
        public static int ic_mr_button_connected_00_light = 0x7f0200c5;
        public static int ic_mr_button_connected_01_dark = 0x7f0200c6;
        public static int ic_mr_button_connected_01_light = 0x7f0200c7;
        public static int ic_mr_button_connected_02_dark = 0x7f0200c8;
        public static int ic_mr_button_connected_02_light = 0x7f0200c9;
        public static int ic_mr_button_connected_03_dark = 0x7f0200ca;
        public static int ic_mr_button_connected_03_light = 0x7f0200cb;
        public static int ic_mr_button_connected_04_dark = 0x7f0200cc;
        public static int ic_mr_button_connected_04_light = 0x7f0200cd;
        public static int ic_mr_button_connected_05_dark = 0x7f0200ce;
        public static int ic_mr_button_connected_05_light = 0x7f0200cf;
        public static int ic_mr_button_connected_06_dark = 0x7f0200d0;
        public static int ic_mr_button_connected_06_light = 0x7f0200d1;
        public static int ic_mr_button_connected_07_dark = 0x7f0200d2;
        public static int ic_mr_button_connected_07_light = 0x7f0200d3;
        public static int ic_mr_button_connected_08_dark = 0x7f0200d4;
        public static int ic_mr_button_connected_08_light = 0x7f0200d5;
        public static int ic_mr_button_connected_09_dark = 0x7f0200d6;
        public static int ic_mr_button_connected_09_light = 0x7f0200d7;
        public static int ic_mr_button_connected_10_dark = 0x7f0200d8;
        public static int ic_mr_button_connected_10_light = 0x7f0200d9;
        public static int ic_mr_button_connected_11_dark = 0x7f0200da;
        public static int ic_mr_button_connected_11_light = 0x7f0200db;
        public static int ic_mr_button_connected_12_dark = 0x7f0200dc;
        public static int ic_mr_button_connected_12_light = 0x7f0200dd;
        public static int ic_mr_button_connected_13_dark = 0x7f0200de;
        public static int ic_mr_button_connected_13_light = 0x7f0200df;
        public static int ic_mr_button_connected_14_dark = 0x7f0200e0;
        public static int ic_mr_button_connected_14_light = 0x7f0200e1;
        public static int ic_mr_button_connected_15_dark = 0x7f0200e2;
        public static int ic_mr_button_connected_15_light = 0x7f0200e3;
        public static int ic_mr_button_connected_16_dark = 0x7f0200e4;
        public static int ic_mr_button_connected_16_light = 0x7f0200e5;
        public static int ic_mr_button_connected_17_dark = 0x7f0200e6;
        public static int ic_mr_button_connected_17_light = 0x7f0200e7;
        public static int ic_mr_button_connected_18_dark = 0x7f0200e8;
        public static int ic_mr_button_connected_18_light = 0x7f0200e9;
        public static int ic_mr_button_connected_19_dark = 0x7f0200ea;
        public static int ic_mr_button_connected_19_light = 0x7f0200eb;
        public static int ic_mr_button_connected_20_dark = 0x7f0200ec;
        public static int ic_mr_button_connected_20_light = 0x7f0200ed;
        public static int ic_mr_button_connected_21_dark = 0x7f0200ee;
        public static int ic_mr_button_connected_21_light = 0x7f0200ef;
        public static int ic_mr_button_connected_22_dark = 0x7f0200f0;
        public static int ic_mr_button_connected_22_light = 0x7f0200f1;
        public static int ic_mr_button_connected_23_dark = 0x7f0200f2;
        public static int ic_mr_button_connected_23_light = 0x7f0200f3;
        public static int ic_mr_button_connected_24_dark = 0x7f0200f4;
        public static int ic_mr_button_connected_24_light = 0x7f0200f5;
        public static int ic_mr_button_connected_25_dark = 0x7f0200f6;
        public static int ic_mr_button_connected_25_light = 0x7f0200f7;
        public static int ic_mr_button_connected_26_dark = 0x7f0200f8;
        public static int ic_mr_button_connected_26_light = 0x7f0200f9;
        public static int ic_mr_button_connected_27_dark = 0x7f0200fa;
        public static int ic_mr_button_connected_27_light = 0x7f0200fb;
        public static int ic_mr_button_connected_28_dark = 0x7f0200fc;
        public static int ic_mr_button_connected_28_light = 0x7f0200fd;
        public static int ic_mr_button_connected_29_dark = 0x7f0200fe;
        public static int ic_mr_button_connected_29_light = 0x7f0200ff;
        public static int ic_mr_button_connected_30_dark = 0x7f020100;
        public static int ic_mr_button_connected_30_light = 0x7f020101;
        public static int ic_mr_button_connecting_00_dark = 0x7f020102;
        public static int ic_mr_button_connecting_00_light = 0x7f020103;
        public static int ic_mr_button_connecting_01_dark = 0x7f020104;
        public static int ic_mr_button_connecting_01_light = 0x7f020105;
        public static int ic_mr_button_connecting_02_dark = 0x7f020106;
        public static int ic_mr_button_connecting_02_light = 0x7f020107;
        public static int ic_mr_button_connecting_03_dark = 0x7f020108;
        public static int ic_mr_button_connecting_03_light = 0x7f020109;
        public static int ic_mr_button_connecting_04_dark = 0x7f02010a;
        public static int ic_mr_button_connecting_04_light = 0x7f02010b;
        public static int ic_mr_button_connecting_05_dark = 0x7f02010c;
        public static int ic_mr_button_connecting_05_light = 0x7f02010d;
        public static int ic_mr_button_connecting_06_dark = 0x7f02010e;
        public static int ic_mr_button_connecting_06_light = 0x7f02010f;
        public static int ic_mr_button_connecting_07_dark = 0x7f020110;
        public static int ic_mr_button_connecting_07_light = 0x7f020111;
        public static int ic_mr_button_connecting_08_dark = 0x7f020112;
        public static int ic_mr_button_connecting_08_light = 0x7f020113;
        public static int ic_mr_button_connecting_09_dark = 0x7f020114;
        public static int ic_mr_button_connecting_09_light = 0x7f020115;
        public static int ic_mr_button_connecting_10_dark = 0x7f020116;
        public static int ic_mr_button_connecting_10_light = 0x7f020117;
        public static int ic_mr_button_connecting_11_dark = 0x7f020118;
        public static int ic_mr_button_connecting_11_light = 0x7f020119;
        public static int ic_mr_button_connecting_12_dark = 0x7f02011a;
        public static int ic_mr_button_connecting_12_light = 0x7f02011b;
        public static int ic_mr_button_connecting_13_dark = 0x7f02011c;
        public static int ic_mr_button_connecting_13_light = 0x7f02011d;
        public static int ic_mr_button_connecting_14_dark = 0x7f02011e;
        public static int ic_mr_button_connecting_14_light = 0x7f02011f;
        public static int ic_mr_button_connecting_15_dark = 0x7f020120;
        public static int ic_mr_button_connecting_15_light = 0x7f020121;
        public static int ic_mr_button_connecting_16_dark = 0x7f020122;
        public static int ic_mr_button_connecting_16_light = 0x7f020123;
        public static int ic_mr_button_connecting_17_dark = 0x7f020124;
        public static int ic_mr_button_connecting_17_light = 0x7f020125;
        public static int ic_mr_button_connecting_18_dark = 0x7f020126;
        public static int ic_mr_button_connecting_18_light = 0x7f020127;
        public static int ic_mr_button_connecting_19_dark = 0x7f020128;
        public static int ic_mr_button_connecting_19_light = 0x7f020129;
        public static int ic_mr_button_connecting_20_dark = 0x7f02012a;
        public static int ic_mr_button_connecting_20_light = 0x7f02012b;
        public static int ic_mr_button_connecting_21_dark = 0x7f02012c;
        public static int ic_mr_button_connecting_21_light = 0x7f02012d;
        public static int ic_mr_button_connecting_22_dark = 0x7f02012e;
        public static int ic_mr_button_connecting_22_light = 0x7f02012f;
        public static int ic_mr_button_connecting_23_dark = 0x7f020130;
        public static int ic_mr_button_connecting_23_light = 0x7f020131;
        public static int ic_mr_button_connecting_24_dark = 0x7f020132;
        public static int ic_mr_button_connecting_24_light = 0x7f020133;
        public static int ic_mr_button_connecting_25_dark = 0x7f020134;
        public static int ic_mr_button_connecting_25_light = 0x7f020135;
        public static int ic_mr_button_connecting_26_dark = 0x7f020136;
        public static int ic_mr_button_connecting_26_light = 0x7f020137;
        public static int ic_mr_button_connecting_27_dark = 0x7f020138;
        public static int ic_mr_button_connecting_27_light = 0x7f020139;
        public static int ic_mr_button_connecting_28_dark = 0x7f02013a;
        public static int ic_mr_button_connecting_28_light = 0x7f02013b;
        public static int ic_mr_button_connecting_29_dark = 0x7f02013c;
        public static int ic_mr_button_connecting_29_light = 0x7f02013d;
        public static int ic_mr_button_connecting_30_dark = 0x7f02013e;
        public static int ic_mr_button_connecting_30_light = 0x7f02013f;
        public static int ic_mr_button_disabled_dark = 0x7f020140;
        public static int ic_mr_button_disabled_light = 0x7f020141;
        public static int ic_mr_button_disconnected_dark = 0x7f020142;
        public static int ic_mr_button_disconnected_light = 0x7f020143;
        public static int ic_mr_button_grey = 0x7f020144;
        public static int ic_mtrl_chip_checked_black = 0x7f020145;
        public static int ic_mtrl_chip_checked_circle = 0x7f020146;
        public static int ic_mtrl_chip_close_circle = 0x7f020147;
        public static int ic_vol_type_speaker_dark = 0x7f020148;
        public static int ic_vol_type_speaker_group_dark = 0x7f020149;
        public static int ic_vol_type_speaker_group_light = 0x7f02014a;
        public static int ic_vol_type_speaker_light = 0x7f02014b;
        public static int ic_vol_type_tv_dark = 0x7f02014c;
        public static int ic_vol_type_tv_light = 0x7f02014d;
        public static int icon_arrow_enabled = 0x7f02014e;
        public static int iconarrowsend = 0x7f02014f;
        public static int iconaudiocall = 0x7f020150;
        public static int icondoc = 0x7f020151;
        public static int iconradiobutton_selected = 0x7f020152;
        public static int iconvideocall = 0x7f020153;
        public static int layout_listbutton = 0x7f020154;
        public static int location = 0x7f020155;
        public static int medcard_selected_icon = 0x7f020156;
        public static int medcheckup = 0x7f020157;
        public static int messages = 0x7f020158;
        public static int mr_button_connected_dark = 0x7f020159;
        public static int mr_button_connected_light = 0x7f02015a;
        public static int mr_button_connecting_dark = 0x7f02015b;
        public static int mr_button_connecting_light = 0x7f02015c;
        public static int mr_button_dark = 0x7f02015d;
        public static int mr_button_light = 0x7f02015e;
        public static int mr_dialog_close_dark = 0x7f02015f;
        public static int mr_dialog_close_light = 0x7f020160;
        public static int mr_dialog_material_background_dark = 0x7f020161;
        public static int mr_dialog_material_background_light = 0x7f020162;
        public static int mr_group_collapse = 0x7f020163;
        public static int mr_group_expand = 0x7f020164;
        public static int mr_media_pause_dark = 0x7f020165;
        public static int mr_media_pause_light = 0x7f020166;
        public static int mr_media_play_dark = 0x7f020167;
        public static int mr_media_play_light = 0x7f020168;
        public static int mr_media_stop_dark = 0x7f020169;
        public static int mr_media_stop_light = 0x7f02016a;
        public static int mr_vol_type_audiotrack_dark = 0x7f02016b;
        public static int mr_vol_type_audiotrack_light = 0x7f02016c;
        public static int mtrl_snackbar_background = 0x7f02016d;
        public static int mtrl_tabs_default_indicator = 0x7f02016e;
        public static int navigation_empty_icon = 0x7f02016f;
        public static int newmessageicon = 0x7f020170;
        public static int notification_action_background = 0x7f020171;
        public static int notification_bg = 0x7f020172;
        public static int notification_bg_low = 0x7f020173;
        public static int notification_bg_low_normal = 0x7f020174;
        public static int notification_bg_low_pressed = 0x7f020175;
        public static int notification_bg_normal = 0x7f020176;
        public static int notification_bg_normal_pressed = 0x7f020177;
        public static int notification_icon_background = 0x7f020178;
        public static int notification_template_icon_bg = 0x7f020255;
        public static int notification_template_icon_low_bg = 0x7f020256;
        public static int notification_tile_bg = 0x7f020179;
        public static int notify_panel_notification_icon_bg = 0x7f02017a;
        public static int oms = 0x7f02017b;
        public static int paymentmedicine = 0x7f02017c;
        public static int pharmacy = 0x7f02017d;
        public static int plusicon = 0x7f02017e;
        public static int radio_checked = 0x7f02017f;
        public static int radio_unchecked = 0x7f020180;
        public static int searchicon = 0x7f020181;
        public static int segmentcontrol_textcolor = 0x7f020182;
        public static int selection_divider = 0x7f020183;
        public static int sendedicon = 0x7f020184;
        public static int sendicon = 0x7f020185;

        public static int shape_gradient = 0x7f020186;
        public static int support = 0x7f020187;
        public static int tabicon_consultation_selected = 0x7f020188;
        public static int tabicon_consultation_unselected = 0x7f020189;
        public static int tabicon_consultations = 0x7f02018a;
        public static int tabicon_medservices = 0x7f02018b;
        public static int tabicon_profile = 0x7f02018c;
        public static int tabicon_reports = 0x7f02018d;
        public static int tabicon_reports_selected = 0x7f02018e;
        public static int tabicon_reports_unselected = 0x7f02018f;
        public static int tabicon_service_selected = 0x7f020190;
        public static int tabicon_service_unselected = 0x7f020191;
        public static int tabicon_settings_selected = 0x7f020192;
        public static int tabicon_settings_unselected = 0x7f020193;
        public static int tc_avatar_groupchat_list = 0x7f020194;
        public static int tc_avatar_user_list = 0x7f020195;
        public static int tc_avatar_user_profile = 0x7f020196;
        public static int tc_bg_add_user_to_conference = 0x7f020197;
        public static int tc_bg_button_blue = 0x7f020198;
        public static int tc_bg_call_anim_external_incoming = 0x7f020199;
        public static int tc_bg_call_anim_external_outgoing = 0x7f02019a;
        public static int tc_bg_call_anim_internal_incoming = 0x7f02019b;
        public static int tc_bg_call_anim_internal_outgoing = 0x7f02019c;
        public static int tc_bg_call_dialog_title = 0x7f02019d;
        public static int tc_bg_conf_user_panel = 0x7f02019e;
        public static int tc_bg_conf_user_select_panel = 0x7f02019f;
        public static int tc_bg_gradient_green_light_green = 0x7f0201a0;
        public static int tc_btn_camera_on_off = 0x7f0201a1;
        public static int tc_call_accept = 0x7f0201a2;
        public static int tc_call_hangup = 0x7f0201a3;
        public static int tc_camera_crop_height = 0x7f0201a4;
        public static int tc_camera_crop_width = 0x7f0201a5;
        public static int tc_ear = 0x7f0201a6;
        public static int tc_goblin_rotate = 0x7f0201a7;
        public static int tc_ic_action_btn_call_back = 0x7f0201a8;
        public static int tc_ic_action_btn_chat = 0x7f0201a9;
        public static int tc_ic_action_btn_reject = 0x7f0201aa;
        public static int tc_ic_add_plus = 0x7f0201ab;
        public static int tc_ic_add_plus_pressed = 0x7f0201ac;
        public static int tc_ic_call_in = 0x7f0201ad;
        public static int tc_ic_call_inv_big = 0x7f0201ae;
        public static int tc_ic_call_missed = 0x7f0201af;
        public static int tc_ic_call_out = 0x7f0201b0;
        public static int tc_ic_chat = 0x7f0201b1;
        public static int tc_ic_chat_missed = 0x7f0201b2;
        public static int tc_ic_conf_first_level_bg_corner_buttons = 0x7f0201b3;
        public static int tc_ic_conf_first_level_chat_open_disable = 0x7f0201b4;
        public static int tc_ic_conf_first_level_chat_open_normal = 0x7f0201b5;
        public static int tc_ic_conf_first_level_chat_open_pressed = 0x7f0201b6;
        public static int tc_ic_conf_first_level_headphones_on_normal = 0x7f0201b7;
        public static int tc_ic_conf_first_level_main_menu_disable = 0x7f0201b8;
        public static int tc_ic_conf_first_level_main_menu_normal = 0x7f0201b9;
        public static int tc_ic_conf_first_level_main_menu_pressed = 0x7f0201ba;
        public static int tc_ic_conf_first_level_settings_disable = 0x7f0201bb;
        public static int tc_ic_conf_first_level_settings_normal = 0x7f0201bc;
        public static int tc_ic_conf_first_level_settings_pressed = 0x7f0201bd;
        public static int tc_ic_conf_first_level_users_disable = 0x7f0201be;
        public static int tc_ic_conf_first_level_users_normal = 0x7f0201bf;
        public static int tc_ic_conf_first_level_users_pressed = 0x7f0201c0;
        public static int tc_ic_conf_hangup_normal = 0x7f0201c1;
        public static int tc_ic_conf_second_level_bg_corner_buttons = 0x7f0201c2;
        public static int tc_ic_conf_second_level_bluetooth_headphones_off_normal = 0x7f0201c3;
        public static int tc_ic_conf_second_level_bluetooth_headphones_off_pressed = 0x7f0201c4;
        public static int tc_ic_conf_second_level_bluetooth_headphones_on_normal = 0x7f0201c5;
        public static int tc_ic_conf_second_level_bluetooth_headphones_on_pressed = 0x7f0201c6;
        public static int tc_ic_conf_second_level_bluetooth_headset_off_normal = 0x7f0201c7;
        public static int tc_ic_conf_second_level_bluetooth_headset_off_pressed = 0x7f0201c8;
        public static int tc_ic_conf_second_level_bluetooth_headset_on_normal = 0x7f0201c9;
        public static int tc_ic_conf_second_level_bluetooth_headset_on_pressed = 0x7f0201ca;
        public static int tc_ic_conf_second_level_camera_off_normal = 0x7f0201cb;
        public static int tc_ic_conf_second_level_camera_off_pressed = 0x7f0201cc;
        public static int tc_ic_conf_second_level_camera_on_normal = 0x7f0201cd;
        public static int tc_ic_conf_second_level_camera_on_pressed = 0x7f0201ce;
        public static int tc_ic_conf_second_level_chat_open_disable = 0x7f0201cf;
        public static int tc_ic_conf_second_level_chat_open_normal = 0x7f0201d0;
        public static int tc_ic_conf_second_level_chat_open_pressed = 0x7f0201d1;
        public static int tc_ic_conf_second_level_escape_from_the_podium_disable = 0x7f0201d2;
        public static int tc_ic_conf_second_level_escape_from_the_podium_normal = 0x7f0201d3;
        public static int tc_ic_conf_second_level_escape_from_the_podium_pressed = 0x7f0201d4;
        public static int tc_ic_conf_second_level_flashlight_off_normal = 0x7f0201d5;
        public static int tc_ic_conf_second_level_flashlight_off_pressed = 0x7f0201d6;
        public static int tc_ic_conf_second_level_flashlight_on_normal = 0x7f0201d7;
        public static int tc_ic_conf_second_level_flashlight_on_pressed = 0x7f0201d8;
        public static int tc_ic_conf_second_level_go_to_the_podium_disable = 0x7f0201d9;
        public static int tc_ic_conf_second_level_go_to_the_podium_normal = 0x7f0201da;
        public static int tc_ic_conf_second_level_go_to_the_podium_pressed = 0x7f0201db;
        public static int tc_ic_conf_second_level_groupchat_open_disable = 0x7f0201dc;
        public static int tc_ic_conf_second_level_groupchat_open_normal = 0x7f0201dd;
        public static int tc_ic_conf_second_level_groupchat_open_pressed = 0x7f0201de;
        public static int tc_ic_conf_second_level_headphones_off_normal = 0x7f0201df;
        public static int tc_ic_conf_second_level_headphones_off_pressed = 0x7f0201e0;
        public static int tc_ic_conf_second_level_headphones_on_normal = 0x7f0201e1;
        public static int tc_ic_conf_second_level_headphones_on_pressed = 0x7f0201e2;
        public static int tc_ic_conf_second_level_mic_off_normal = 0x7f0201e3;
        public static int tc_ic_conf_second_level_mic_off_pressed = 0x7f0201e4;
        public static int tc_ic_conf_second_level_mic_on_normal = 0x7f0201e5;
        public static int tc_ic_conf_second_level_mic_on_pressed = 0x7f0201e6;
        public static int tc_ic_conf_second_level_quiet_speaker_off_normal = 0x7f0201e7;
        public static int tc_ic_conf_second_level_quiet_speaker_off_pressed = 0x7f0201e8;
        public static int tc_ic_conf_second_level_quiet_speaker_on_normal = 0x7f0201e9;
        public static int tc_ic_conf_second_level_quiet_speaker_on_pressed = 0x7f0201ea;
        public static int tc_ic_conf_second_level_refresh_disable = 0x7f0201eb;
        public static int tc_ic_conf_second_level_refresh_normal = 0x7f0201ec;
        public static int tc_ic_conf_second_level_refresh_pressed = 0x7f0201ed;
        public static int tc_ic_conf_second_level_replica_disable = 0x7f0201ee;
        public static int tc_ic_conf_second_level_replica_normal = 0x7f0201ef;
        public static int tc_ic_conf_second_level_replica_pressed = 0x7f0201f0;
        public static int tc_ic_conf_second_level_settings_disable = 0x7f0201f1;
        public static int tc_ic_conf_second_level_settings_normal = 0x7f0201f2;
        public static int tc_ic_conf_second_level_settings_pressed = 0x7f0201f3;
        public static int tc_ic_conf_second_level_speakerphone_off_normal = 0x7f0201f4;
        public static int tc_ic_conf_second_level_speakerphone_off_pressed = 0x7f0201f5;
        public static int tc_ic_conf_second_level_speakerphone_on_normal = 0x7f0201f6;
        public static int tc_ic_conf_second_level_speakerphone_on_pressed = 0x7f0201f7;
        public static int tc_ic_conf_second_level_spinner_down_disable = 0x7f0201f8;
        public static int tc_ic_conf_second_level_spinner_down_normal = 0x7f0201f9;
        public static int tc_ic_conf_second_level_spinner_down_pressed = 0x7f0201fa;
        public static int tc_ic_conf_second_level_spinner_left_disable = 0x7f0201fb;
        public static int tc_ic_conf_second_level_spinner_left_normal = 0x7f0201fc;
        public static int tc_ic_conf_second_level_spinner_left_pressed = 0x7f0201fd;
        public static int tc_ic_conf_second_level_spinner_right_disable = 0x7f0201fe;
        public static int tc_ic_conf_second_level_spinner_right_normal = 0x7f0201ff;
        public static int tc_ic_conf_second_level_spinner_right_pressed = 0x7f020200;
        public static int tc_ic_conf_second_level_spinner_up_disable = 0x7f020201;
        public static int tc_ic_conf_second_level_spinner_up_normal = 0x7f020202;
        public static int tc_ic_conf_second_level_spinner_up_pressed = 0x7f020203;
        public static int tc_ic_conf_second_level_switch_camera_to_blue_normal = 0x7f020204;
        public static int tc_ic_conf_second_level_switch_camera_to_blue_pressed = 0x7f020205;
        public static int tc_ic_conf_second_level_switch_camera_to_white_normal = 0x7f020206;
        public static int tc_ic_conf_second_level_switch_camera_to_white_pressed = 0x7f020207;
        public static int tc_ic_conf_second_level_user_add_disable = 0x7f020208;
        public static int tc_ic_conf_second_level_user_add_normal = 0x7f020209;
        public static int tc_ic_conf_second_level_user_add_pressed = 0x7f02020a;
        public static int tc_ic_conf_second_level_users_disable = 0x7f02020b;
        public static int tc_ic_conf_second_level_users_normal = 0x7f02020c;
        public static int tc_ic_conf_second_level_users_pressed = 0x7f02020d;
        public static int tc_ic_conf_second_level_wired_headphones_off_normal = 0x7f02020e;
        public static int tc_ic_conf_second_level_wired_headphones_off_pressed = 0x7f02020f;
        public static int tc_ic_conf_second_level_wired_headphones_on_normal = 0x7f020210;
        public static int tc_ic_conf_second_level_wired_headphones_on_pressed = 0x7f020211;
        public static int tc_ic_conf_second_level_wired_headset_off_normal = 0x7f020212;
        public static int tc_ic_conf_second_level_wired_headset_off_pressed = 0x7f020213;
        public static int tc_ic_conf_second_level_wired_headset_on_normal = 0x7f020214;
        public static int tc_ic_conf_second_level_wired_headset_on_pressed = 0x7f020215;
        public static int tc_ic_dummy_icon = 0x7f020216;
        public static int tc_ic_empty = 0x7f020217;
        public static int tc_ic_endcall_inv_big = 0x7f020218;
        public static int tc_ic_google_logo = 0x7f020219;
        public static int tc_ic_idaddfriends_inv = 0x7f02021a;
        public static int tc_ic_notify_conference = 0x7f02021b;
        public static int tc_ic_notify_facebook_missed = 0x7f02021c;
        public static int tc_ic_notify_online = 0x7f02021d;
        public static int tc_ic_notify_user_stub = 0x7f02021e;
        public static int tc_ic_stat_notify_app = 0x7f02021f;
        public static int tc_ic_stat_notify_call_missed = 0x7f020220;
        public static int tc_ic_stat_notify_checked = 0x7f020221;
        public static int tc_ic_stat_notify_in_conference = 0x7f020222;
        public static int tc_ic_stat_notify_msg = 0x7f020223;
        public static int tc_ic_stat_notify_user_with_plus = 0x7f020224;
        public static int tc_ic_status_busy = 0x7f020225;
        public static int tc_ic_status_headingconf = 0x7f020226;
        public static int tc_ic_status_not_in_ab = 0x7f020227;
        public static int tc_ic_status_offline = 0x7f020228;
        public static int tc_ic_status_online = 0x7f020229;
        public static int tc_im_btn_add_contact_dialog = 0x7f02022a;
        public static int tc_im_btn_call_dialog = 0x7f02022b;
        public static int tc_im_btn_chat_dialog = 0x7f02022c;
        public static int tc_im_btn_conference_share = 0x7f02022d;
        public static int tc_im_btn_copy_dialog = 0x7f02022e;
        public static int tc_im_btn_delete_contact_dialog = 0x7f02022f;
        public static int tc_im_btn_expert_eye = 0x7f020230;
        public static int tc_im_btn_invite_email = 0x7f020231;
        public static int tc_im_btn_invite_sms = 0x7f020232;
        public static int tc_im_btn_share = 0x7f020233;
        public static int tc_im_btn_user_block_dialog = 0x7f020234;
        public static int tc_im_button_add_podium = 0x7f020235;
        public static int tc_im_button_del_podium = 0x7f020236;
        public static int tc_im_conference_buttons_panel = 0x7f020237;
        public static int tc_im_conference_refresh = 0x7f020238;
        public static int tc_im_conference_spinner_bottom = 0x7f020239;
        public static int tc_im_conference_spinner_left = 0x7f02023a;
        public static int tc_im_conference_spinner_right = 0x7f02023b;
        public static int tc_im_conference_spinner_top = 0x7f02023c;
        public static int tc_im_user_add_to_conference = 0x7f02023d;
        public static int tc_indicator_autocrop = 0x7f02023e;
        public static int tc_item_divider = 0x7f02023f;
        public static int tc_launcher_icon = 0x7f020240;
        public static int tc_main_menu_selector = 0x7f020241;
        public static int tc_menu_dialog_background = 0x7f020242;
        public static int tc_menu_dialog_header_background = 0x7f020243;
        public static int tc_progressbar_circle_color = 0x7f020244;
        public static int tc_shadow = 0x7f020245;
        public static int tc_target = 0x7f020246;
        public static int telemedconsultation = 0x7f020247;
        public static int text_cursor = 0x7f020248;
        public static int text_tabs = 0x7f020249;
        public static int tooltip_frame_dark = 0x7f02024a;
        public static int tooltip_frame_light = 0x7f02024b;
        public static int videoicon = 0x7f02024c;
        public static int vpi__tab_indicator = 0x7f02024d;
        public static int vpi__tab_selected_focused_holo = 0x7f02024e;
        public static int vpi__tab_selected_holo = 0x7f02024f;
        public static int vpi__tab_selected_pressed_holo = 0x7f020250;
        public static int vpi__tab_unselected_focused_holo = 0x7f020251;
        public static int vpi__tab_unselected_holo = 0x7f020252;
        public static int vpi__tab_unselected_pressed_holo = 0x7f020253;
        public static int waitinglist = 0x7f020254;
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
		public static int emptySrc = 2130772502;
		public static int isCircle = 2130772503;
		public static int rimColor = 2130772512;
		public static int rimWidth = 2130772513;
		public static int spinSpeed = 2130772514;
		public static int circleColor = 2130772515;
		public static int radius = 2130772516;
		public static int delayMillis = 2130772519;
		public static int contourColor = 2130772520;
		public static int contourSize = 2130772521;
		public static int BindFrame = 2130772558;
		public static int FooterLayout = 2130772560;
		public static int HeaderLayout = 2130772559;
		public static int InjectAutoSizeSpanGridLayout = 2130772563;
		public static int NavigationManager = 2130772562;
		public static int SetPager = 2130772528;
		public static int TabIconLocationUp = 2130772529;
		public static int Typeface = 2130772527;
		public static int VirtualFooterLayout = 2130772561;
		public static int actionBarDivider = 2130772123;
		public static int actionBarItemBackground = 2130772124;
		public static int actionBarPopupTheme = 2130772117;
		public static int actionBarSize = 2130772122;
		public static int actionBarSplitStyle = 2130772119;
		public static int actionBarStyle = 2130772118;
		public static int actionBarTabBarStyle = 2130772113;
		public static int actionBarTabStyle = 2130772112;
		public static int actionBarTabTextStyle = 2130772114;
		public static int actionBarTheme = 2130772120;
		public static int actionBarWidgetTheme = 2130772121;
		public static int actionButtonStyle = 2130772151;
		public static int actionDropDownStyle = 2130772147;
		public static int actionLayout = 2130772238;
		public static int actionMenuTextAppearance = 2130772125;
		public static int actionMenuTextColor = 2130772126;
		public static int actionModeBackground = 2130772129;
		public static int actionModeCloseButtonStyle = 2130772128;
		public static int actionModeCloseDrawable = 2130772131;
		public static int actionModeCopyDrawable = 2130772133;
		public static int actionModeCutDrawable = 2130772132;
		public static int actionModeFindDrawable = 2130772137;
		public static int actionModePasteDrawable = 2130772134;
		public static int actionModePopupWindowStyle = 2130772139;
		public static int actionModeSelectAllDrawable = 2130772135;
		public static int actionModeShareDrawable = 2130772136;
		public static int actionModeSplitBackground = 2130772130;
		public static int actionModeStyle = 2130772127;
		public static int actionModeWebSearchDrawable = 2130772138;
		public static int actionOverflowButtonStyle = 2130772115;
		public static int actionOverflowMenuStyle = 2130772116;
		public static int actionProviderClass = 2130772240;
		public static int actionViewClass = 2130772239;
		public static int activityChooserViewStyle = 2130772159;
		public static int alertDialogButtonGroupStyle = 2130772196;
		public static int alertDialogCenterButtons = 2130772197;
		public static int alertDialogStyle = 2130772195;
		public static int alertDialogTheme = 2130772198;
		public static int alignmentMode = 2130772024;
		public static int allowStacking = 2130772221;
		public static int alpha = 2130772490;
		public static int alphabeticModifiers = 2130772235;
		public static int ambientEnabled = 2130771984;
		public static int arrowHeadLength = 2130772228;
		public static int arrowShaftLength = 2130772229;
		public static int autoCompleteTextViewStyle = 2130772203;
		public static int autoSizeMaxTextSize = 2130772097;
		public static int autoSizeMinTextSize = 2130772096;
		public static int autoSizePresetSizes = 2130772095;
		public static int autoSizeStepGranularity = 2130772094;
		public static int autoSizeTextType = 2130772093;
		public static int background = 2130772058;
		public static int backgroundSplit = 2130772060;
		public static int backgroundStacked = 2130772059;
		public static int backgroundTint = 2130772295;
		public static int backgroundTintMode = 2130772296;
		public static int barColor = 2130772511;
		public static int barLength = 2130772230;
		public static int barMLength = 2130772518;
		public static int barMWidth = 2130772517;
		public static int behavior_autoHide = 2130772407;
		public static int behavior_fitToContents = 2130772351;
		public static int behavior_hideable = 2130772349;
		public static int behavior_overlapTop = 2130772424;
		public static int behavior_peekHeight = 2130772348;
		public static int behavior_skipCollapsed = 2130772350;
		public static int borderAvatarWidth = 2130772505;
		public static int borderColor = 2130772504;
		public static int borderWidth = 2130772404;
		public static int borderlessButtonStyle = 2130772156;
		public static int bottomAppBarStyle = 2130772297;
		public static int bottomNavigationStyle = 2130772298;
		public static int bottomSheetDialogTheme = 2130772299;
		public static int bottomSheetStyle = 2130772300;
		public static int boxBackgroundColor = 2130772477;
		public static int boxBackgroundMode = 2130772470;
		public static int boxCollapsedPaddingTop = 2130772471;
		public static int boxCornerRadiusBottomEnd = 2130772475;
		public static int boxCornerRadiusBottomStart = 2130772474;
		public static int boxCornerRadiusTopEnd = 2130772473;
		public static int boxCornerRadiusTopStart = 2130772472;
		public static int boxStrokeColor = 2130772476;
    }

    public static final class bool {
		public static int abc_action_bar_embed_tabs = 2131755008;
		public static int abc_allow_stacked_button_bar = 2131755009;
		public static int abc_config_actionMenuItemAllCaps = 2131755010;
		public static int canEnterByConferenceId = 2131755014;
		public static int check_gl_error = 2131755015;
		public static int default_circle_indicator_centered = 2131755058;
		public static int default_circle_indicator_snap = 2131755059;
		public static int default_line_indicator_centered = 2131755060;
		public static int default_title_indicator_selected_bold = 2131755061;
		public static int default_underline_indicator_fades = 2131755062;
		public static int enable_techo_conf_mode = 2131755016;
		public static int hasHoloTheme = 2131755013;
		public static int inversePreHoloDialog = 2131755017;
		public static int is_sdk = 2131755018;
		public static int log_activities_switching = 2131755019;
		public static int log_activity_life_cycle = 2131755020;
		public static int log_all_network_info = 2131755021;
		public static int log_app_life_cycle = 2131755022;
		public static int log_audio_render_callbacks = 2131755023;
		public static int log_camera_buffres = 2131755024;
		public static int log_camera_view_states = 2131755025;
		public static int log_chat_messages = 2131755026;
		public static int log_chat_smile_set = 2131755027;
		public static int log_common_debug = 2131755028;
		public static int log_common_trace_methods_call = 2131755029;
		public static int log_conference_states = 2131755030;
		public static int log_conference_time = 2131755031;
		public static int log_contacts = 2131755032;
		public static int log_contacts_update = 2131755033;
		public static int log_drawable_info = 2131755034;
		public static int log_gl_draw_frame_time = 2131755035;
		public static int log_gl_drawables_info = 2131755036;
		public static int log_http_response_headers = 2131755037;
		public static int log_jni_callbacks = 2131755038;
		public static int log_jni_fsm_state = 2131755039;
		public static int log_login_forms_switch_state = 2131755040;
		public static int log_network_states = 2131755041;
		public static int log_received_intents = 2131755042;
		public static int log_received_server_properties = 2131755043;
		public static int log_rights = 2131755044;
		public static int log_running_app_process_info_check = 2131755045;
		public static int log_search_callback_results = 2131755046;
		public static int log_send_server_properties = 2131755047;
		public static int log_social_network_states = 2131755048;
		public static int log_uncaught_failures = 2131755049;
		public static int mtrl_btn_textappearance_all_caps = 2131755011;
		public static int native_server_search_logic = 2131755050;
		public static int release_build = 2131755051;
		public static int sendCrashReports = 2131755052;
		public static int show_chat_spam_button = 2131755053;
		public static int show_fake_sended_video = 2131755054;
		public static int show_log = 2131755055;
		public static int show_video_test_setting = 2131755056;
		public static int sw640dp = 2131755012;
		public static int test_conference = 2131755057;
    }

    public static final class color {
		public static int ActionBarTextColor = 2131492958;
		public static int ActiveTabBackground = 2131492959;
		public static int BackGrayColor = 2131492960;
		public static int BackGrayColorBack = 2131492961;
		public static int BackgroundBlackColor = 2131492962;
		public static int BackgroundColor = 2131492963;
		public static int BackgroundTransparentColor = 2131492964;
		public static int BlackHalfTransparency = 2131492965;
		public static int Blue = 2131492966;
		public static int ButtonNormalBackColor = 2131492967;
		public static int ButtonNormalTextColor = 2131492968;
		public static int ButtonPressedBackColor = 2131492969;
		public static int ButtonPressedTextColor = 2131492970;
		public static int CallAnimIncoming = 2131492971;
		public static int CallDialogStatusGreen = 2131492972;
		public static int CallDialogStatusRed = 2131492973;
		public static int ChatCurrentItem = 2131492974;
		public static int ConferenceChatBackground = 2131492975;
		public static int ContactsVerticalSeparator = 2131492976;
		public static int DimGray = 2131492977;
		public static int DimGrayHalfTransparency = 2131492978;
		public static int Green = 2131492979;
		public static int GreenStatusColor = 2131492980;
		public static int Green_Conferendo = 2131492981;
		public static int InactiveTabBackground = 2131492982;
		public static int LightSteelBlue = 2131492983;
		public static int MainMenuColor = 2131492984;
		public static int MainPressedColor = 2131492985;
		public static int OrangeRed = 2131492986;
		public static int Pink = 2131492987;
		public static int ProfileNameTextColor = 2131492988;
		public static int Purple = 2131492989;
		public static int Purple_Half_Transperent = 2131492990;
		public static int Red = 2131492991;
		public static int RedStatusColor = 2131492992;
		public static int TabPressedColor = 2131492993;
		public static int TextBlackColor = 2131492994;
		public static int TextBlueColor = 2131492995;
		public static int TextGrayColor = 2131492996;
		public static int TextLightBlueColor = 2131492997;
		public static int TextLightBlueColorPressed = 2131492998;
		public static int TextLightGrayColor = 2131492999;
		public static int TextWhiteColor = 2131493000;
		public static int ToolBarColor = 2131493001;
		public static int ToolBarColorHalfTransperent = 2131493002;
		public static int Twitter_Logo_Blue = 2131493003;
		public static int Twitter_Verified_Blue = 2131493004;
		public static int YellowStatusColor = 2131493005;
		public static int abc_background_cache_hint_selector_material_dark = 2131493086;
		public static int abc_background_cache_hint_selector_material_light = 2131493087;
		public static int abc_btn_colored_borderless_text_material = 2131493088;
		public static int abc_btn_colored_text_material = 2131493089;
		public static int abc_color_highlight_material = 2131493090;
		public static int abc_hint_foreground_material_dark = 2131493091;
		public static int abc_hint_foreground_material_light = 2131493092;
		public static int abc_input_method_navigation_guard = 2131492876;
		public static int abc_primary_text_disable_only_material_dark = 2131493093;
		public static int abc_primary_text_disable_only_material_light = 2131493094;
		public static int abc_primary_text_material_dark = 2131493095;
		public static int abc_primary_text_material_light = 2131493096;
		public static int abc_search_url_text = 2131493097;
		public static int abc_search_url_text_normal = 2131492877;
		public static int abc_search_url_text_pressed = 2131492878;
		public static int abc_search_url_text_selected = 2131492879;
		public static int abc_secondary_text_material_dark = 2131493098;
		public static int abc_secondary_text_material_light = 2131493099;
		public static int abc_tint_btn_checkable = 2131493100;
		public static int abc_tint_default = 2131493101;
		public static int abc_tint_edittext = 2131493102;
		public static int abc_tint_seek_thumb = 2131493103;
		public static int abc_tint_spinner = 2131493104;
		public static int abc_tint_switch_track = 2131493105;
		public static int accent_material_dark = 2131492880;
		public static int accent_material_light = 2131492881;
		public static int accent_orange_color = 2131493006;
		public static int background_floating_material_dark = 2131492882;
		public static int background_floating_material_light = 2131492883;
		public static int background_material_dark = 2131492884;
		public static int background_material_light = 2131492885;
		public static int battleshipGrey = 2131493044;
		public static int bg_new_messages = 2131493007;
		public static int blue = 2131493035;
		public static int bright_foreground_disabled_material_dark = 2131492886;
		public static int bright_foreground_disabled_material_light = 2131492887;
		public static int bright_foreground_inverse_material_dark = 2131492888;
		public static int bright_foreground_inverse_material_light = 2131492889;
		public static int bright_foreground_material_dark = 2131492890;
		public static int bright_foreground_material_light = 2131492891;
		public static int button_material_dark = 2131492892;
		public static int button_material_light = 2131492893;
		public static int cardview_dark_background = 2131492872;
		public static int cardview_light_background = 2131492873;
		public static int cardview_shadow_end_color = 2131492874;
		public static int cardview_shadow_start_color = 2131492875;
		public static int cellBackground = 2131493048;
		public static int chatBackground = 2131493059;
		public static int color_active_tab = 2131493008;
		public static int common_google_signin_btn_text_dark = 2131493106;
		public static int common_google_signin_btn_text_dark_default = 2131492864;
		public static int common_google_signin_btn_text_dark_disabled = 2131492865;
		public static int common_google_signin_btn_text_dark_focused = 2131492866;
		public static int common_google_signin_btn_text_dark_pressed = 2131492867;
		public static int common_google_signin_btn_text_light = 2131493107;
		public static int common_google_signin_btn_text_light_default = 2131492868;
		public static int common_google_signin_btn_text_light_disabled = 2131492869;
		public static int common_google_signin_btn_text_light_focused = 2131492870;
		public static int common_google_signin_btn_text_light_pressed = 2131492871;
		public static int common_google_signin_btn_tint = 2131493108;
		public static int coolGray = 2131493045;
		public static int darkGray = 2131493042;
		public static int darkGray666666 = 2131493046;
		public static int darkblue = 2131493034;
		public static int default_circle_indicator_fill_color = 2131493066;
		public static int default_circle_indicator_page_color = 2131493067;
		public static int default_circle_indicator_stroke_color = 2131493068;
		public static int default_line_indicator_selected_color = 2131493069;
		public static int default_line_indicator_unselected_color = 2131493070;
		public static int default_title_indicator_footer_color = 2131493071;
		public static int default_title_indicator_selected_color = 2131493072;
		public static int default_title_indicator_text_color = 2131493073;
		public static int default_underline_indicator_selected_color = 2131493074;
		public static int design_bottom_navigation_shadow_color = 2131492937;
		public static int design_default_color_primary = 2131492938;
		public static int design_default_color_primary_dark = 2131492939;
		public static int design_error = 2131493109;
		public static int design_fab_shadow_end_color = 2131492940;
		public static int design_fab_shadow_mid_color = 2131492941;
		public static int design_fab_shadow_start_color = 2131492942;
		public static int design_fab_stroke_end_inner_color = 2131492943;
		public static int design_fab_stroke_end_outer_color = 2131492944;
		public static int design_fab_stroke_top_inner_color = 2131492945;
		public static int design_fab_stroke_top_outer_color = 2131492946;
		public static int design_snackbar_background_color = 2131492947;
		public static int design_tint_password_toggle = 2131493110;
		public static int dim_foreground_disabled_material_dark = 2131492894;
		public static int dim_foreground_disabled_material_light = 2131492895;
		public static int dim_foreground_material_dark = 2131492896;
		public static int dim_foreground_material_light = 2131492897;
		public static int divider = 2131493049;
		public static int dusk = 2131493043;
		public static int error_color_material_dark = 2131492898;
		public static int error_color_material_light = 2131492899;
		public static int foggyBlue = 2131493032;
		public static int foreground_material_dark = 2131492900;
		public static int foreground_material_light = 2131492901;
		public static int grayNormalColor = 2131493009;
		public static int gray_holo_dark = 2131493083;
		public static int gray_holo_light = 2131493084;
		public static int header_separator = 2131493010;
		public static int highlighted_text_material_dark = 2131492902;
		public static int highlighted_text_material_light = 2131492903;
		public static int hint_active = 2131493011;
		public static int hint_color = 2131493012;
		public static int ic_launcher_background = 2131493085;
		public static int inputMessageBackground = 2131493053;
		public static int inputMessageDateColor = 2131493057;
		public static int inputMessageTextColor = 2131493055;
		public static int lightBlue = 2131493033;
		public static int lightGray = 2131493041;
		public static int login_menu_bg = 2131493013;
		public static int login_toolbar_color = 2131493014;
		public static int mainPageBackground = 2131493052;
		public static int material_blue_grey_800 = 2131492904;
		public static int material_blue_grey_900 = 2131492905;
		public static int material_blue_grey_950 = 2131492906;
		public static int material_deep_teal_200 = 2131492907;
		public static int material_deep_teal_500 = 2131492908;
		public static int material_grey_100 = 2131492909;
		public static int material_grey_300 = 2131492910;
		public static int material_grey_50 = 2131492911;
		public static int material_grey_600 = 2131492912;
		public static int material_grey_800 = 2131492913;
		public static int material_grey_850 = 2131492914;
		public static int material_grey_900 = 2131492915;
		public static int mtrl_bottom_nav_colored_item_tint = 2131493111;
		public static int mtrl_bottom_nav_item_tint = 2131493112;
		public static int mtrl_btn_bg_color_disabled = 2131492948;
		public static int mtrl_btn_bg_color_selector = 2131493113;
		public static int mtrl_btn_ripple_color = 2131493114;
		public static int mtrl_btn_stroke_color_selector = 2131493115;
		public static int mtrl_btn_text_btn_ripple_color = 2131493116;
		public static int mtrl_btn_text_color_disabled = 2131492949;
		public static int mtrl_btn_text_color_selector = 2131493117;
		public static int mtrl_btn_transparent_bg_color = 2131492950;
		public static int mtrl_chip_background_color = 2131493118;
		public static int mtrl_chip_close_icon_tint = 2131493119;
		public static int mtrl_chip_ripple_color = 2131493120;
		public static int mtrl_chip_text_color = 2131493121;
		public static int mtrl_fab_ripple_color = 2131493122;
		public static int mtrl_scrim_color = 2131492951;
		public static int mtrl_tabs_colored_ripple_color = 2131493123;
		public static int mtrl_tabs_icon_color_selector = 2131493124;
		public static int mtrl_tabs_icon_color_selector_colored = 2131493125;
		public static int mtrl_tabs_legacy_text_color_selector = 2131493126;
		public static int mtrl_tabs_ripple_color = 2131493127;
		public static int mtrl_text_btn_text_color_selector = 2131493128;
		public static int mtrl_textinput_default_box_stroke_color = 2131492952;
		public static int mtrl_textinput_disabled_color = 2131492953;
		public static int mtrl_textinput_filled_box_default_background_color = 2131492954;
		public static int mtrl_textinput_hovered_box_stroke_color = 2131492955;
		public static int new_google_button_color = 2131493015;
		public static int notification_action_color_filter = 2131492956;
		public static int notification_icon_bg_color = 2131492957;
		public static int notification_material_background_media_default_color = 2131492936;
		public static int other_pressed = 2131493016;
		public static int outputMessageBackground = 2131493054;
		public static int outputMessageDateColor = 2131493058;
		public static int outputMessageTextColor = 2131493056;
		public static int pink = 2131493037;
		public static int primary_dark_material_dark = 2131492916;
		public static int primary_dark_material_light = 2131492917;
		public static int primary_material_dark = 2131492918;
		public static int primary_material_light = 2131492919;
		public static int primary_text_default_material_dark = 2131492920;
		public static int primary_text_default_material_light = 2131492921;
		public static int primary_text_disabled_material_dark = 2131492922;
		public static int primary_text_disabled_material_light = 2131492923;
		public static int radio_button_selected_color = 2131493064;
		public static int radio_button_unselected_color = 2131493065;
		public static int recovery_password_pressed = 2131493017;
		public static int resent_email_code_color = 2131493018;
		public static int ripple_material_dark = 2131492924;
		public static int ripple_material_light = 2131492925;
		public static int secondary_text_default_material_dark = 2131492926;
		public static int secondary_text_default_material_light = 2131492927;
		public static int secondary_text_disabled_material_dark = 2131492928;
		public static int secondary_text_disabled_material_light = 2131492929;
		public static int switch_thumb_disabled_material_dark = 2131492930;
		public static int switch_thumb_disabled_material_light = 2131492931;
		public static int switch_thumb_material_dark = 2131493129;
		public static int switch_thumb_material_light = 2131493130;
		public static int switch_thumb_normal_material_dark = 2131492932;
		public static int switch_thumb_normal_material_light = 2131492933;
		public static int tab_color_normal = 2131493060;
		public static int tab_color_selected = 2131493061;
		public static int tc_contact_id_text_color = 2131493131;
		public static int tc_contact_name_text_color = 2131493132;
		public static int textColorDark = 2131493038;
		public static int textColorLight = 2131493039;
		public static int textHintColor = 2131493040;
		public static int textOnBlueButton = 2131493050;
		public static int textOnPinkButton = 2131493051;
		public static int theme_blue_normal = 2131493019;
		public static int theme_blue_pressed = 2131493020;
		public static int theme_green_normal = 2131493021;
		public static int theme_green_pressed = 2131493022;
		public static int theme_red_normal = 2131493023;
		public static int theme_red_pressed = 2131493024;
		public static int theme_yellow_normal = 2131493025;
		public static int theme_yellow_pressed = 2131493026;
		public static int toolbarTitleColor = 2131493062;
		public static int tooltip_background_dark = 2131492934;
		public static int tooltip_background_light = 2131492935;
		public static int transparent20 = 2131493027;
		public static int tv_button_preference_focused = 2131493028;
		public static int tv_dialer_list_color = 2131493029;
		public static int tv_main_text_color = 2131493030;
		public static int tv_second_social_button_background_color_focused = 2131493031;
		public static int vpi__background_holo_dark = 2131493075;
		public static int vpi__background_holo_light = 2131493076;
		public static int vpi__bright_foreground_disabled_holo_dark = 2131493077;
		public static int vpi__bright_foreground_disabled_holo_light = 2131493078;
		public static int vpi__bright_foreground_holo_dark = 2131493079;
		public static int vpi__bright_foreground_holo_light = 2131493080;
		public static int vpi__bright_foreground_inverse_holo_dark = 2131493081;
		public static int vpi__bright_foreground_inverse_holo_light = 2131493082;
		public static int vpi__dark_theme = 2131493133;
		public static int vpi__light_theme = 2131493134;
		public static int white = 2131493036;
		public static int white_tint = 2131493063;
		public static int windowBackground = 2131493047;
    }

    public static final class anim {
        public static int tc_call_anim_fade_in = 2131034112;
        public static int tc_call_anim_fade_out = 2131034113;
    }

    public static final class array {
        public static int anti_banding_params = 2131820544;
    }
}
