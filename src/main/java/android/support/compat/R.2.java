package android.support.compat;

public final class R {

    public static final class styleable {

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
}
