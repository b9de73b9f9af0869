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
	}
}
