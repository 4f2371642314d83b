/*
 * Maps 800 field names to fixed int values so that a value can be referred to by name. 798 fields
 * are initialized where they are declared and are compile-time constants, which javac copies into
 * every class that reads them. The two Kwai_Theme_KwaiWebView blank finals get their values in the
 * static block at the end, so reads of them go through this class at run time and first cause it
 * to be initialized. Names are listed in character-code order, which often differs from value
 * order, so no value can be inferred from a field's position or from its neighbours.
 */
package app.res.strings4;

/**
 * Final, with only static members, so nothing here depends on an instance. Values span 2131886081
 * to 2131887140, which is 1060 possible ints for 800 fields, so at least 260 ints in that span
 * have no field here. A number that falls between two listed values need not match any name.
 */
public final class StyleRes {
  /**
   * Lowest value in the class. AlertDialog through AlertDialog_Kwai take 2131886081 to 2131886084
   * with no gap, so the next group starts at 2131886085.
   */
  public static final int AlertDialog=2131886081;
  public static final int AlertDialog_AppCompat=2131886082;
  public static final int AlertDialog_AppCompat_Light=2131886083;
  public static final int AlertDialog_Kwai=2131886084;
  /**
   * The Animation_ fields run from 2131886085 to 2131886089 in listing order, one step each,
   * directly continuing the AlertDialog run.
   */
  public static final int Animation_Activity_Style=2131886085;
  public static final int Animation_AppCompat_Dialog=2131886086;
  public static final int Animation_AppCompat_DropDownUp=2131886087;
  public static final int Animation_AppCompat_Tooltip=2131886088;
  public static final int Animation_Design_BottomSheetDialog=2131886089;
  /**
   * Jumps from 2131886089 to 2131886091, so no field here holds 2131886090. Stepping +1 through
   * the values does not always land on a named constant.
   */
  public static final int AppTheme=2131886091;
  /**
   * These names sort by character code, so BL_12_BR_12 (2131886098) comes before BL_2 (2131886099)
   * because '1' precedes '2', not because 12 is smaller. 2131886092 to 2131886097 have no field
   * here.
   */
  public static final int BL_12_BR_12=2131886098;
  public static final int BL_2=2131886099;
  public static final int BL_2_BR_2=2131886100;
  public static final int BL_4_BR_4=2131886101;
  public static final int BL_4_TR_4_BR_4=2131886102;
  public static final int BL_6_BR_6=2131886103;
  public static final int BL_8_BR_8=2131886104;
  /**
   * BR_2 is listed before Base_AlertDialog_AppCompat because uppercase 'R' has a lower code than
   * lowercase 'a'. The values agree: 2131886105, then 2131886106.
   */
  public static final int BR_2=2131886105;
  public static final int Base_AlertDialog_AppCompat=2131886106;
  public static final int Base_AlertDialog_AppCompat_Light=2131886107;
  public static final int Base_Animation_AppCompat_Dialog=2131886108;
  public static final int Base_Animation_AppCompat_DropDownUp=2131886109;
  public static final int Base_Animation_AppCompat_Tooltip=2131886110;
  /**
   * Base_CardView is 2131886111. The two DialogWindowTitle fields that follow take 2131886112 and
   * 2131886113, but not in listing order.
   */
  public static final int Base_CardView=2131886111;
  /**
   * First place where listing order and value order part. This name sorts ahead because 'B'
   * precedes '_', yet its value 2131886113 is one above the next field's 2131886112, so neither
   * value can be derived from the other by position.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat=2131886113;
  public static final int Base_DialogWindowTitle_AppCompat=2131886112;
  /**
   * Base_TextAppearance_AppCompat and the 44 fields after it form an unbroken run of 45 values,
   * 2131886117 to 2131886161, each one above the field before it. 2131886114 to 2131886116 have no
   * field here.
   */
  public static final int Base_TextAppearance_AppCompat=2131886117;
  public static final int Base_TextAppearance_AppCompat_Body1=2131886118;
  public static final int Base_TextAppearance_AppCompat_Body2=2131886119;
  public static final int Base_TextAppearance_AppCompat_Button=2131886120;
  public static final int Base_TextAppearance_AppCompat_Caption=2131886121;
  public static final int Base_TextAppearance_AppCompat_Display1=2131886122;
  public static final int Base_TextAppearance_AppCompat_Display2=2131886123;
  public static final int Base_TextAppearance_AppCompat_Display3=2131886124;
  public static final int Base_TextAppearance_AppCompat_Display4=2131886125;
  public static final int Base_TextAppearance_AppCompat_Headline=2131886126;
  public static final int Base_TextAppearance_AppCompat_Inverse=2131886127;
  public static final int Base_TextAppearance_AppCompat_Large=2131886128;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse=2131886129;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131886130;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131886131;
  public static final int Base_TextAppearance_AppCompat_Medium=2131886132;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse=2131886133;
  public static final int Base_TextAppearance_AppCompat_Menu=2131886134;
  public static final int Base_TextAppearance_AppCompat_SearchResult=2131886135;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=2131886136;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title=2131886137;
  public static final int Base_TextAppearance_AppCompat_Small=2131886138;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse=2131886139;
  public static final int Base_TextAppearance_AppCompat_Subhead=2131886140;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=2131886141;
  public static final int Base_TextAppearance_AppCompat_Title=2131886142;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse=2131886143;
  public static final int Base_TextAppearance_AppCompat_Tooltip=2131886144;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=2131886145;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131886146;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131886147;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=2131886148;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131886149;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131886150;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=2131886151;
  public static final int Base_TextAppearance_AppCompat_Widget_Button=2131886152;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=2131886153;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=2131886154;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=2131886155;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=2131886156;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=2131886157;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=2131886158;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=2131886159;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch=2131886160;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2131886161;
  /**
   * Resumes at 2131886166 after the run that ended at 2131886161, so 2131886162 to 2131886165 are
   * not named here. These three fields run to 2131886168.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131886166;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=2131886167;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=2131886168;
  /**
   * Base_ThemeOverlay names are listed before Base_Theme_ names because 'O' precedes '_'. Their
   * values, 2131886203 to 2131886211 across these nine fields, still come after the Base_Theme_
   * block, which ends at 2131886202.
   */
  public static final int Base_ThemeOverlay_AppCompat=2131886203;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar=2131886204;
  public static final int Base_ThemeOverlay_AppCompat_Dark=2131886205;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=2131886206;
  public static final int Base_ThemeOverlay_AppCompat_Dialog=2131886207;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=2131886208;
  public static final int Base_ThemeOverlay_AppCompat_Light=2131886209;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog=2131886210;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=2131886211;
  /**
   * Base_Theme_ values start at 2131886169, right after
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title's 2131886168, even though the overlay
   * fields sit between them in the listing.
   */
  public static final int Base_Theme_AlertDialog=2131886169;
  public static final int Base_Theme_AppCompat=2131886170;
  public static final int Base_Theme_AppCompat_CompactMenu=2131886171;
  public static final int Base_Theme_AppCompat_Dialog=2131886172;
  /**
   * DialogWhenLarge is listed before Dialog_Alert because 'W' precedes '_'. Its value 2131886176
   * follows the three Dialog_ variants at 2131886173 to 2131886175.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge=2131886176;
  public static final int Base_Theme_AppCompat_Dialog_Alert=2131886173;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize=2131886174;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth=2131886175;
  public static final int Base_Theme_AppCompat_Light=2131886177;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar=2131886178;
  public static final int Base_Theme_AppCompat_Light_Dialog=2131886179;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=2131886183;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert=2131886180;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=2131886181;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=2131886182;
  /**
   * The MaterialComponents Base_Theme_ fields continue from 2131886184, one above the AppCompat
   * Light ones, which end at 2131886183.
   */
  public static final int Base_Theme_MaterialComponents=2131886184;
  public static final int Base_Theme_MaterialComponents_Bridge=2131886185;
  public static final int Base_Theme_MaterialComponents_CompactMenu=2131886186;
  public static final int Base_Theme_MaterialComponents_Dialog=2131886187;
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge=2131886192;
  public static final int Base_Theme_MaterialComponents_Dialog_Alert=2131886188;
  /**
   * Dialog_Alert is 2131886188 and Dialog_FixedSize is 2131886190, so 2131886189 has no field
   * here. The same skip recurs at 2131886199 among the Light dialogs below.
   */
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=2131886190;
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=2131886191;
  public static final int Base_Theme_MaterialComponents_Light=2131886193;
  public static final int Base_Theme_MaterialComponents_Light_Bridge=2131886194;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=2131886195;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=2131886196;
  public static final int Base_Theme_MaterialComponents_Light_Dialog=2131886197;
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=2131886202;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=2131886198;
  /**
   * Light_Dialog_FixedSize is 2131886200, after Light_Dialog_Alert at 2131886198. With 2131886189
   * and 2131886199 absent, the 32 Base_Theme_ fields cover the 34 values 2131886169 to 2131886202.
   */
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=2131886200;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=2131886201;
  /**
   * The two Base_V14_ThemeOverlay fields (2131886222 and 2131886223) are listed ahead of the
   * Base_V14_Theme_ ones for the same 'O'-before-'_' reason, and they hold the higher values.
   * 2131886212 and 2131886221 have no field here.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=2131886222;
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=2131886223;
  /**
   * Base_V14_Theme_ fields start at 2131886213. After Dialog at 2131886215, the next field is
   * Light at 2131886217, so 2131886216 is skipped.
   */
  public static final int Base_V14_Theme_MaterialComponents=2131886213;
  public static final int Base_V14_Theme_MaterialComponents_Bridge=2131886214;
  public static final int Base_V14_Theme_MaterialComponents_Dialog=2131886215;
  public static final int Base_V14_Theme_MaterialComponents_Light=2131886217;
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=2131886218;
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=2131886219;
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=2131886220;
  /**
   * The single V21 overlay field, 2131886229, is listed ahead of the four V21 Theme_ fields at
   * 2131886225 to 2131886228. 2131886224 has no field here.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=2131886229;
  public static final int Base_V21_Theme_AppCompat=2131886225;
  public static final int Base_V21_Theme_AppCompat_Dialog=2131886226;
  public static final int Base_V21_Theme_AppCompat_Light=2131886227;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog=2131886228;
  /**
   * From here the V22, V23, V26 and V28 fields continue one step at a time, 2131886230 to
   * 2131886238, following the V21 overlay's 2131886229.
   */
  public static final int Base_V22_Theme_AppCompat=2131886230;
  public static final int Base_V22_Theme_AppCompat_Light=2131886231;
  public static final int Base_V23_Theme_AppCompat=2131886232;
  public static final int Base_V23_Theme_AppCompat_Light=2131886233;
  public static final int Base_V26_Theme_AppCompat=2131886234;
  public static final int Base_V26_Theme_AppCompat_Light=2131886235;
  public static final int Base_V26_Widget_AppCompat_Toolbar=2131886236;
  public static final int Base_V28_Theme_AppCompat=2131886237;
  public static final int Base_V28_Theme_AppCompat_Light=2131886238;
  /**
   * Base_V7_ThemeOverlay (2131886243) is listed before the Base_V7_Theme_ fields (2131886239 to
   * 2131886242) but holds the higher value, as with the V14 and V21 overlays.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=2131886243;
  public static final int Base_V7_Theme_AppCompat=2131886239;
  public static final int Base_V7_Theme_AppCompat_Dialog=2131886240;
  public static final int Base_V7_Theme_AppCompat_Light=2131886241;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog=2131886242;
  /**
   * The Base_V7_Widget_ fields take 2131886244 to 2131886246, continuing straight from the V7
   * overlay's value.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=2131886244;
  public static final int Base_V7_Widget_AppCompat_EditText=2131886245;
  public static final int Base_V7_Widget_AppCompat_Toolbar=2131886246;
  /**
   * The Base_Widget_ fields through Base_Widget_Design_TabLayout fill 59 values with no gap,
   * 2131886247 to 2131886305. Inside that run, listing order differs from value order around
   * ButtonBar.
   */
  public static final int Base_Widget_AppCompat_ActionBar=2131886247;
  public static final int Base_Widget_AppCompat_ActionBar_Solid=2131886248;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar=2131886249;
  public static final int Base_Widget_AppCompat_ActionBar_TabText=2131886250;
  public static final int Base_Widget_AppCompat_ActionBar_TabView=2131886251;
  public static final int Base_Widget_AppCompat_ActionButton=2131886252;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode=2131886253;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow=2131886254;
  public static final int Base_Widget_AppCompat_ActionMode=2131886255;
  public static final int Base_Widget_AppCompat_ActivityChooserView=2131886256;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView=2131886257;
  public static final int Base_Widget_AppCompat_Button=2131886258;
  /**
   * ButtonBar sorts ahead of Button_Borderless because 'B' precedes '_'. Its value 2131886264
   * still comes after the five Button_ variants at 2131886259 to 2131886263.
   */
  public static final int Base_Widget_AppCompat_ButtonBar=2131886264;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=2131886265;
  public static final int Base_Widget_AppCompat_Button_Borderless=2131886259;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored=2131886260;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=2131886261;
  public static final int Base_Widget_AppCompat_Button_Colored=2131886262;
  public static final int Base_Widget_AppCompat_Button_Small=2131886263;
  /**
   * The CompoundButton fields resume at 2131886266, one above ButtonBar_AlertDialog's 2131886265,
   * so value order rejoins listing order here.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=2131886266;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=2131886267;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch=2131886268;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle=2131886269;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=2131886270;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner=2131886271;
  public static final int Base_Widget_AppCompat_EditText=2131886272;
  public static final int Base_Widget_AppCompat_ImageButton=2131886273;
  public static final int Base_Widget_AppCompat_Light_ActionBar=2131886274;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=2131886275;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=2131886276;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=2131886277;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131886278;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=2131886279;
  public static final int Base_Widget_AppCompat_Light_PopupMenu=2131886280;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=2131886281;
  public static final int Base_Widget_AppCompat_ListMenuView=2131886282;
  public static final int Base_Widget_AppCompat_ListPopupWindow=2131886283;
  public static final int Base_Widget_AppCompat_ListView=2131886284;
  public static final int Base_Widget_AppCompat_ListView_DropDown=2131886285;
  public static final int Base_Widget_AppCompat_ListView_Menu=2131886286;
  public static final int Base_Widget_AppCompat_PopupMenu=2131886287;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow=2131886288;
  public static final int Base_Widget_AppCompat_PopupWindow=2131886289;
  public static final int Base_Widget_AppCompat_ProgressBar=2131886290;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=2131886291;
  public static final int Base_Widget_AppCompat_RatingBar=2131886292;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator=2131886293;
  public static final int Base_Widget_AppCompat_RatingBar_Small=2131886294;
  public static final int Base_Widget_AppCompat_SearchView=2131886295;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar=2131886296;
  public static final int Base_Widget_AppCompat_SeekBar=2131886297;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete=2131886298;
  public static final int Base_Widget_AppCompat_Spinner=2131886299;
  public static final int Base_Widget_AppCompat_Spinner_Underlined=2131886300;
  public static final int Base_Widget_AppCompat_TextView=2131886301;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem=2131886302;
  public static final int Base_Widget_AppCompat_Toolbar=2131886303;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=2131886304;
  public static final int Base_Widget_Design_TabLayout=2131886305;
  /**
   * Chip is 2131886308, which leaves 2131886306 and 2131886307 without a field after TabLayout's
   * 2131886305.
   */
  public static final int Base_Widget_MaterialComponents_Chip=2131886308;
  /**
   * TextInputEditText is 2131886313, so 2131886309 to 2131886312 are not named here.
   * TextInputLayout follows at 2131886314.
   */
  public static final int Base_Widget_MaterialComponents_TextInputEditText=2131886313;
  public static final int Base_Widget_MaterialComponents_TextInputLayout=2131886314;
  /**
   * BottomDialog and BottomDialog_Dim are 2131886316 and 2131886317. 2131886315 has no field here.
   */
  public static final int BottomDialog=2131886316;
  public static final int BottomDialog_Dim=2131886317;
  /**
   * CardView starts at 2131886327, so the nine values 2131886318 to 2131886326 have no field in
   * this class. Its Dark and Light variants take 2131886328 and 2131886329.
   */
  public static final int CardView=2131886327;
  public static final int CardView_Dark=2131886328;
  public static final int CardView_Light=2131886329;
  /**
   * DialogAnim is 2131886339, skipping 2131886330 to 2131886338. Download_ProgressBar_Notification
   * follows at 2131886341, skipping 2131886340.
   */
  public static final int DialogAnim=2131886339;
  public static final int Download_ProgressBar_Notification=2131886341;
  /**
   * The three FullRound fields take 2131886344 to 2131886346, with FullRound first because it is a
   * prefix of the other two names.
   */
  public static final int FullRound=2131886344;
  public static final int FullRound_Left=2131886345;
  public static final int FullRound_Right=2131886346;
  /**
   * Kwai is 2131886352, but the next listed field, KwaiToken, is 2131886431. 'T' precedes '_', so
   * KwaiToken is listed ahead of every Kwai_ name, while its values come after theirs.
   */
  public static final int Kwai=2131886352;
  /**
   * KwaiToken and its seven variants run from 2131886431 to 2131886438 with no gap, directly after
   * Kwai_Widget_Text at 2131886430, which is listed much further down.
   */
  public static final int KwaiToken=2131886431;
  public static final int KwaiToken_Widget=2131886432;
  public static final int KwaiToken_Widget_Button=2131886433;
  public static final int KwaiToken_Widget_Button_B12=2131886434;
  public static final int KwaiToken_Widget_Text=2131886435;
  public static final int KwaiToken_Widget_Text_Source=2131886436;
  public static final int KwaiToken_Widget_Text_SubTitle=2131886437;
  public static final int KwaiToken_Widget_Text_Title=2131886438;
  /**
   * Kwai_Theme_ values start at 2131886353, one above Kwai's 2131886352. The Kwai_ family
   * continues from Kwai itself rather than from KwaiToken.
   */
  public static final int Kwai_Theme=2131886353;
  public static final int Kwai_Theme_Black=2131886354;
  public static final int Kwai_Theme_Black_FullScreen=2131886355;
  /**
   * Kwai_Theme_KwaiWebView is 2131886363, after Black_FullScreen's 2131886355, so 2131886356 to
   * 2131886362 have no field here.
   */
  public static final int Kwai_Theme_KwaiWebView=2131886363;
  public static final int Kwai_Theme_KwaiWebView_Black=2131886364;
  /**
   * Blank final: it has no initializer here and gets 2131886365 in the static block at the end. It
   * is not a compile-time constant, so it cannot be a switch case label, and other classes read it
   * from this class at run time instead of holding a copied value.
   */
  public static final int Kwai_Theme_KwaiWebView_Black_FullScreen;
  /**
   * Also a blank final, set to 2131886366 in the static block. With Black at 2131886364 and White
   * at 2131886367, the two static-block values close the run 2131886363 to 2131886368 with no gap.
   */
  public static final int Kwai_Theme_KwaiWebView_TransparentActionBar;
  public static final int Kwai_Theme_KwaiWebView_White=2131886367;
  /**
   * RechargeKwaiCoinListWebViewPage is 2131886368. Splash follows at 2131886370, so 2131886369 has
   * no field here.
   */
  public static final int Kwai_Theme_RechargeKwaiCoinListWebViewPage=2131886368;
  /**
   * Splash_translucent (2131886371) has a lowercase segment. Identifiers are case-sensitive, so
   * this field cannot be reached by spelling that segment with a capital T.
   */
  public static final int Kwai_Theme_Splash=2131886370;
  public static final int Kwai_Theme_Splash_translucent=2131886371;
  /**
   * Transparent (2131886372) comes before WebView (2131886373) because 'T' precedes 'W'. Values
   * and listing agree from here through White_Video.
   */
  public static final int Kwai_Theme_Transparent=2131886372;
  public static final int Kwai_Theme_WebView=2131886373;
  public static final int Kwai_Theme_WebView_White=2131886374;
  public static final int Kwai_Theme_WebView_White_FullScreen=2131886375;
  public static final int Kwai_Theme_White=2131886376;
  public static final int Kwai_Theme_White_FullScreen=2131886377;
  public static final int Kwai_Theme_White_FullScreen_SingleTouch=2131886378;
  /**
   * White_Transparent (2131886379) is listed before White_TransparentBackground (2131886380)
   * because its name is a prefix of the longer one.
   */
  public static final int Kwai_Theme_White_Transparent=2131886379;
  public static final int Kwai_Theme_White_TransparentBackground=2131886380;
  public static final int Kwai_Theme_White_Video=2131886381;
  /**
   * Kwai_Widget starts at 2131886384, so 2131886382 and 2131886383 have no field here. The 47
   * Kwai_Widget fields fill 2131886384 to 2131886430 with no gap, but not in listing order.
   */
  public static final int Kwai_Widget=2131886384;
  public static final int Kwai_Widget_Album=2131886385;
  public static final int Kwai_Widget_Album_Button=2131886386;
  public static final int Kwai_Widget_Album_Button_B12=2131886387;
  public static final int Kwai_Widget_Album_Button_B12_Middle=2131886388;
  public static final int Kwai_Widget_Album_Button_B2=2131886389;
  public static final int Kwai_Widget_Album_Button_B2_Small=2131886390;
  public static final int Kwai_Widget_Album_Text=2131886391;
  public static final int Kwai_Widget_Button=2131886392;
  /**
   * Button suffixes sort as text, so B10 through B19 are listed before B2. Their values,
   * 2131886393 to 2131886413, also come before B2's 2131886414.
   */
  public static final int Kwai_Widget_Button_B10=2131886393;
  public static final int Kwai_Widget_Button_B10_Middle=2131886394;
  public static final int Kwai_Widget_Button_B10_Small=2131886395;
  public static final int Kwai_Widget_Button_B12=2131886396;
  public static final int Kwai_Widget_Button_B12_Middle=2131886397;
  public static final int Kwai_Widget_Button_B12_MiddleOpt=2131886398;
  public static final int Kwai_Widget_Button_B12_Round=2131886399;
  public static final int Kwai_Widget_Button_B12_Small=2131886400;
  public static final int Kwai_Widget_Button_B12_SmallOpt=2131886401;
  public static final int Kwai_Widget_Button_B13=2131886402;
  public static final int Kwai_Widget_Button_B13_Middle=2131886403;
  public static final int Kwai_Widget_Button_B13_Small=2131886404;
  public static final int Kwai_Widget_Button_B15=2131886405;
  public static final int Kwai_Widget_Button_B15_Middle=2131886406;
  public static final int Kwai_Widget_Button_B15_Small=2131886407;
  public static final int Kwai_Widget_Button_B17=2131886408;
  public static final int Kwai_Widget_Button_B17_Middle=2131886409;
  public static final int Kwai_Widget_Button_B17_Small=2131886410;
  public static final int Kwai_Widget_Button_B19=2131886411;
  public static final int Kwai_Widget_Button_B19_Middle=2131886412;
  public static final int Kwai_Widget_Button_B19_Small=2131886413;
  /**
   * B2 is 2131886414. Its own Middle and Small variants take 2131886415 and 2131886416, although
   * they are listed after the B21, B22 and B25 fields.
   */
  public static final int Kwai_Widget_Button_B2=2131886414;
  /**
   * B21 is listed right after B2 because '1' precedes '_'. Its value 2131886417 is three above
   * B2's, leaving room for B2_Middle and B2_Small.
   */
  public static final int Kwai_Widget_Button_B21=2131886417;
  public static final int Kwai_Widget_Button_B21_Middle=2131886418;
  public static final int Kwai_Widget_Button_B21_Small=2131886419;
  public static final int Kwai_Widget_Button_B21_Small_Stroke=2131886420;
  public static final int Kwai_Widget_Button_B22=2131886421;
  public static final int Kwai_Widget_Button_B25=2131886422;
  /**
   * Shows how far listing order can stray from value order: B25, listed just above, holds
   * 2131886422, while this B2_Middle holds 2131886415.
   */
  public static final int Kwai_Widget_Button_B2_Middle=2131886415;
  public static final int Kwai_Widget_Button_B2_Small=2131886416;
  /**
   * B8 sorts after B25 because '8' follows '2', even though 8 is smaller than 25. Its three fields
   * take 2131886423 to 2131886425.
   */
  public static final int Kwai_Widget_Button_B8=2131886423;
  public static final int Kwai_Widget_Button_B8_Middle=2131886424;
  public static final int Kwai_Widget_Button_B8_Small=2131886425;
  public static final int Kwai_Widget_RecyclerView=2131886426;
  public static final int Kwai_Widget_RefreshLayout=2131886427;
  public static final int Kwai_Widget_Tag=2131886428;
  public static final int Kwai_Widget_Tag_T1=2131886429;
  public static final int Kwai_Widget_Text=2131886430;
  /**
   * Loading_More is 2131886444, after KwaiToken's highest value of 2131886438, so 2131886439 to
   * 2131886443 have no field here. Loading_More_Dark follows at 2131886445.
   */
  public static final int Loading_More=2131886444;
  public static final int Loading_More_Dark=2131886445;
  /**
   * NumberEditDialogTheme is 2131886462, which leaves the 16 values 2131886446 to 2131886461
   * without a field.
   */
  public static final int NumberEditDialogTheme=2131886462;
  /**
   * The 14 Platform_ fields run from 2131886463 to 2131886476, each one above the last, in listing
   * order.
   */
  public static final int Platform_AppCompat=2131886463;
  public static final int Platform_AppCompat_Light=2131886464;
  public static final int Platform_MaterialComponents=2131886465;
  public static final int Platform_MaterialComponents_Dialog=2131886466;
  public static final int Platform_MaterialComponents_Light=2131886467;
  public static final int Platform_MaterialComponents_Light_Dialog=2131886468;
  public static final int Platform_ThemeOverlay_AppCompat=2131886469;
  public static final int Platform_ThemeOverlay_AppCompat_Dark=2131886470;
  public static final int Platform_ThemeOverlay_AppCompat_Light=2131886471;
  public static final int Platform_V21_AppCompat=2131886472;
  public static final int Platform_V21_AppCompat_Light=2131886473;
  public static final int Platform_V25_AppCompat=2131886474;
  public static final int Platform_V25_AppCompat_Light=2131886475;
  public static final int Platform_Widget_AppCompat_Spinner=2131886476;
  /**
   * PostRadioButton is 2131886479, skipping 2131886477 and 2131886478. The three
   * PostRadioWithIndicatorLayout fields follow at 2131886480 to 2131886482.
   */
  public static final int PostRadioButton=2131886479;
  public static final int PostRadioWithIndicatorLayout=2131886480;
  public static final int PostRadioWithIndicatorLayout_blackGroup=2131886481;
  public static final int PostRadioWithIndicatorLayout_whiteGroup=2131886482;
  /**
   * R_12 and R_16 are listed before R_2 because '1' precedes '2'. Their values follow the same
   * order: 2131886490, 2131886491 and then 2131886492. 2131886483 to 2131886489 have no field
   * here.
   */
  public static final int R_12=2131886490;
  public static final int R_16=2131886491;
  public static final int R_2=2131886492;
  public static final int R_4=2131886493;
  public static final int R_6=2131886494;
  public static final int R_8=2131886495;
  /**
   * R_Half (2131886496) comes after R_8 because 'H' follows '8', and before RecordSeekBarStyle
   * (2131886497) because '_' precedes 'e'.
   */
  public static final int R_Half=2131886496;
  public static final int RecordSeekBarStyle=2131886497;
  /**
   * RecordTopBar is 2131886499 and Rectangle is 2131886501, so 2131886498 and 2131886500 have no
   * field here.
   */
  public static final int RecordTopBar=2131886499;
  public static final int Rectangle=2131886501;
  /**
   * The RtlOverlay_ fields span 2131886502 to 2131886516. SearchView_MagIcon holds the top value,
   * although it is listed before the Search_DropDown fields.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat=2131886502;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=2131886503;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=2131886504;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=2131886505;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=2131886506;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=2131886507;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=2131886508;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=2131886509;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=2131886510;
  /**
   * SearchView_MagIcon (2131886516) sorts ahead of Search_DropDown because 'V' precedes '_'. The
   * five Search_DropDown fields below hold the lower values 2131886511 to 2131886515.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=2131886516;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=2131886511;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=2131886512;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=2131886513;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=2131886514;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=2131886515;
  /**
   * The RtlUnderlay_ fields take 2131886517 and 2131886518, continuing from SearchView_MagIcon
   * rather than from the last listed RtlOverlay field.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton=2131886517;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=2131886518;
  /**
   * The TL_ and TR_ names form one run of 21 values with no gap, 2131886539 to 2131886559, in
   * listing order. The 20 values 2131886519 to 2131886538 have no field here.
   */
  public static final int TL_12_TR_12=2131886539;
  public static final int TL_12_TR_12_BL_2_BR_12=2131886540;
  public static final int TL_16_TR_16=2131886541;
  public static final int TL_25_TR_4_BR_4_BL_25=2131886542;
  public static final int TL_2_BL_2=2131886543;
  public static final int TL_2_BR_10=2131886544;
  public static final int TL_2_BR_2=2131886545;
  public static final int TL_2_BR_4=2131886546;
  public static final int TL_2_TR_2=2131886547;
  public static final int TL_3_BR_12=2131886548;
  public static final int TL_3_TR_3_BR_3=2131886549;
  public static final int TL_4_BL_4=2131886550;
  public static final int TL_4_BR_4=2131886551;
  public static final int TL_4_TR_4=2131886552;
  public static final int TL_6_TR_6_BR_6_BL_2=2131886553;
  public static final int TL_8_BL_8=2131886554;
  public static final int TL_8_BR_8=2131886555;
  public static final int TL_8_TR_8=2131886556;
  /**
   * TR_ sorts after every TL_ name because 'R' follows 'L'. Its values resume at 2131886557, one
   * above TL_8_TR_8.
   */
  public static final int TR_2_BL_2=2131886557;
  public static final int TR_2_BR_2=2131886558;
  public static final int TR_6_BR_6=2131886559;
  /**
   * The TextAppearance_ fields from here through TextAppearance_Design_Tab are 66 consecutive
   * values, 2131886571 to 2131886636. 2131886560 to 2131886570 have no field here.
   */
  public static final int TextAppearance_AppCompat=2131886571;
  public static final int TextAppearance_AppCompat_Body1=2131886572;
  public static final int TextAppearance_AppCompat_Body2=2131886573;
  public static final int TextAppearance_AppCompat_Button=2131886574;
  public static final int TextAppearance_AppCompat_Caption=2131886575;
  public static final int TextAppearance_AppCompat_Display1=2131886576;
  public static final int TextAppearance_AppCompat_Display2=2131886577;
  public static final int TextAppearance_AppCompat_Display3=2131886578;
  public static final int TextAppearance_AppCompat_Display4=2131886579;
  public static final int TextAppearance_AppCompat_Headline=2131886580;
  public static final int TextAppearance_AppCompat_Inverse=2131886581;
  public static final int TextAppearance_AppCompat_Large=2131886582;
  public static final int TextAppearance_AppCompat_Large_Inverse=2131886583;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=2131886584;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title=2131886585;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131886586;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131886587;
  public static final int TextAppearance_AppCompat_Medium=2131886588;
  public static final int TextAppearance_AppCompat_Medium_Inverse=2131886589;
  public static final int TextAppearance_AppCompat_Menu=2131886590;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle=2131886591;
  public static final int TextAppearance_AppCompat_SearchResult_Title=2131886592;
  public static final int TextAppearance_AppCompat_Small=2131886593;
  public static final int TextAppearance_AppCompat_Small_Inverse=2131886594;
  public static final int TextAppearance_AppCompat_Subhead=2131886595;
  public static final int TextAppearance_AppCompat_Subhead_Inverse=2131886596;
  public static final int TextAppearance_AppCompat_Title=2131886597;
  public static final int TextAppearance_AppCompat_Title_Inverse=2131886598;
  public static final int TextAppearance_AppCompat_Tooltip=2131886599;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=2131886600;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131886601;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131886602;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=2131886603;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131886604;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131886605;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=2131886606;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=2131886607;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=2131886608;
  public static final int TextAppearance_AppCompat_Widget_Button=2131886609;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=2131886610;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored=2131886611;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse=2131886612;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem=2131886613;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=2131886614;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=2131886615;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=2131886616;
  public static final int TextAppearance_AppCompat_Widget_Switch=2131886617;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2131886618;
  /**
   * The Compat_Notification fields continue the same run at 2131886619 to 2131886628. Compat sorts
   * after AppCompat_Widget because 'C' follows 'A'.
   */
  public static final int TextAppearance_Compat_Notification=2131886619;
  public static final int TextAppearance_Compat_Notification_Info=2131886620;
  public static final int TextAppearance_Compat_Notification_Info_Media=2131886621;
  public static final int TextAppearance_Compat_Notification_Line2=2131886622;
  public static final int TextAppearance_Compat_Notification_Line2_Media=2131886623;
  public static final int TextAppearance_Compat_Notification_Media=2131886624;
  public static final int TextAppearance_Compat_Notification_Time=2131886625;
  public static final int TextAppearance_Compat_Notification_Time_Media=2131886626;
  public static final int TextAppearance_Compat_Notification_Title=2131886627;
  public static final int TextAppearance_Compat_Notification_Title_Media=2131886628;
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded=2131886629;
  public static final int TextAppearance_Design_Counter=2131886630;
  public static final int TextAppearance_Design_Counter_Overflow=2131886631;
  public static final int TextAppearance_Design_Error=2131886632;
  public static final int TextAppearance_Design_HelperText=2131886633;
  public static final int TextAppearance_Design_Hint=2131886634;
  public static final int TextAppearance_Design_Snackbar_Message=2131886635;
  public static final int TextAppearance_Design_Tab=2131886636;
  /**
   * The MaterialComponents text appearances start at 2131886638, so 2131886637 has no field here.
   * Body1 through Subtitle2 take 14 values, up to 2131886651.
   */
  public static final int TextAppearance_MaterialComponents_Body1=2131886638;
  public static final int TextAppearance_MaterialComponents_Body2=2131886639;
  public static final int TextAppearance_MaterialComponents_Button=2131886640;
  public static final int TextAppearance_MaterialComponents_Caption=2131886641;
  public static final int TextAppearance_MaterialComponents_Chip=2131886642;
  public static final int TextAppearance_MaterialComponents_Headline1=2131886643;
  public static final int TextAppearance_MaterialComponents_Headline2=2131886644;
  public static final int TextAppearance_MaterialComponents_Headline3=2131886645;
  public static final int TextAppearance_MaterialComponents_Headline4=2131886646;
  public static final int TextAppearance_MaterialComponents_Headline5=2131886647;
  public static final int TextAppearance_MaterialComponents_Headline6=2131886648;
  public static final int TextAppearance_MaterialComponents_Overline=2131886649;
  public static final int TextAppearance_MaterialComponents_Subtitle1=2131886650;
  public static final int TextAppearance_MaterialComponents_Subtitle2=2131886651;
  /**
   * The TextAppearance_Widget_ fields take 2131886652 to 2131886654, followed by Theme at
   * 2131886655.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131886652;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=2131886653;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=2131886654;
  /**
   * Listed first in its family because it is the shortest name. In value order, 2131886655 is
   * followed by Theme_AlbumList at 2131886656, not by the ThemeOverlay fields listed next.
   */
  public static final int Theme=2131886655;
  /**
   * ThemeOverlay_ names sort before Theme_ names because 'O' precedes '_'. Their values start at
   * 2131886863, one above Theme_Widget_Uploading's 2131886862, the last value of the Theme_
   * family.
   */
  public static final int ThemeOverlay_AppCompat=2131886863;
  public static final int ThemeOverlay_AppCompat_ActionBar=2131886864;
  public static final int ThemeOverlay_AppCompat_Dark=2131886865;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar=2131886866;
  /**
   * The DayNight overlays take 2131886867 and 2131886868, inside the AppCompat overlay run of
   * 2131886863 to 2131886871.
   */
  public static final int ThemeOverlay_AppCompat_DayNight=2131886867;
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=2131886868;
  public static final int ThemeOverlay_AppCompat_Dialog=2131886869;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert=2131886870;
  public static final int ThemeOverlay_AppCompat_Light=2131886871;
  /**
   * The MaterialComponents overlays start at 2131886873, so 2131886872 has no field here.
   */
  public static final int ThemeOverlay_MaterialComponents=2131886873;
  public static final int ThemeOverlay_MaterialComponents_ActionBar=2131886874;
  /**
   * Dark is 2131886885, after ActionBar's 2131886874, so the ten values 2131886875 to 2131886884
   * have no field here. 2131886887 is also skipped before Dialog.
   */
  public static final int ThemeOverlay_MaterialComponents_Dark=2131886885;
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=2131886886;
  public static final int ThemeOverlay_MaterialComponents_Dialog=2131886888;
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=2131886889;
  public static final int ThemeOverlay_MaterialComponents_Light=2131886890;
  /**
   * The TextInputEditText overlays start at 2131886901, after Light's 2131886890, skipping
   * 2131886891 to 2131886900. The five fields end at 2131886905.
   */
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText=2131886901;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=2131886902;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=2131886903;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=2131886904;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=2131886905;
  /**
   * The Theme_ fields pick up at 2131886656, directly after Theme. To find Theme's neighbour by
   * value, skip over the whole ThemeOverlay block.
   */
  public static final int Theme_AlbumList=2131886656;
  public static final int Theme_AlertDialog=2131886657;
  public static final int Theme_AlertDialog_Kwai=2131886658;
  public static final int Theme_AppCompat=2131886659;
  public static final int Theme_AppCompat_CompactMenu=2131886660;
  public static final int Theme_AppCompat_DayNight=2131886661;
  public static final int Theme_AppCompat_DayNight_DarkActionBar=2131886662;
  public static final int Theme_AppCompat_DayNight_Dialog=2131886663;
  /**
   * DialogWhenLarge again sorts before Dialog_Alert because 'W' precedes '_', while holding the
   * later value: 2131886666 against 2131886664.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge=2131886666;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert=2131886664;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=2131886665;
  public static final int Theme_AppCompat_DayNight_NoActionBar=2131886667;
  public static final int Theme_AppCompat_Dialog=2131886668;
  public static final int Theme_AppCompat_DialogWhenLarge=2131886671;
  public static final int Theme_AppCompat_Dialog_Alert=2131886669;
  public static final int Theme_AppCompat_Dialog_MinWidth=2131886670;
  /**
   * Theme_AppCompat_Light is 2131886673, after DialogWhenLarge's 2131886671, so 2131886672 has no
   * field here.
   */
  public static final int Theme_AppCompat_Light=2131886673;
  public static final int Theme_AppCompat_Light_DarkActionBar=2131886674;
  public static final int Theme_AppCompat_Light_Dialog=2131886675;
  public static final int Theme_AppCompat_Light_DialogWhenLarge=2131886678;
  public static final int Theme_AppCompat_Light_Dialog_Alert=2131886676;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth=2131886677;
  public static final int Theme_AppCompat_Light_NoActionBar=2131886679;
  public static final int Theme_AppCompat_NoActionBar=2131886680;
  /**
   * Theme_BottomSheet through Theme_Design_NoActionBar take 2131886681 to 2131886689 in listing
   * order.
   */
  public static final int Theme_BottomSheet=2131886681;
  public static final int Theme_CameraCaptureButton=2131886682;
  public static final int Theme_CommentLikeView=2131886683;
  public static final int Theme_Design=2131886684;
  public static final int Theme_Design_BottomSheetDialog=2131886685;
  public static final int Theme_Design_Light=2131886686;
  public static final int Theme_Design_Light_BottomSheetDialog=2131886687;
  public static final int Theme_Design_Light_NoActionBar=2131886688;
  public static final int Theme_Design_NoActionBar=2131886689;
  /**
   * Theme_DialogSlide sorts ahead of Theme_Dialog_Activity because 'S' precedes '_'. Its value
   * 2131886699 still comes after all eight Theme_Dialog_ fields, which hold 2131886690 to
   * 2131886698.
   */
  public static final int Theme_DialogSlide=2131886699;
  public static final int Theme_Dialog_Activity=2131886690;
  public static final int Theme_Dialog_Popup_Dim=2131886691;
  public static final int Theme_Dialog_Popup_Dim_Close=2131886692;
  public static final int Theme_Dialog_Popup_Transparent=2131886693;
  public static final int Theme_Dialog_Progress=2131886694;
  public static final int Theme_Dialog_Progress_NoBack=2131886695;
  /**
   * Theme_Dialog_Translucent is 2131886697, after Progress_NoBack's 2131886695, so 2131886696 has
   * no field here.
   */
  public static final int Theme_Dialog_Translucent=2131886697;
  public static final int Theme_Dialog_Translucent_Close=2131886698;
  /**
   * Values return to listing order at Theme_DurationText, 2131886700, one above
   * Theme_DialogSlide's 2131886699.
   */
  public static final int Theme_DurationText=2131886700;
  public static final int Theme_FollowingTextView=2131886701;
  public static final int Theme_GridFunctionItemDialog=2131886702;
  public static final int Theme_Light=2131886703;
  public static final int Theme_List=2131886704;
  public static final int Theme_ListAlertDialog=2131886705;
  public static final int Theme_ListItemDetail=2131886706;
  public static final int Theme_ListItemDetail_Comment=2131886707;
  public static final int Theme_ListItemLabel=2131886708;
  public static final int Theme_ListItemLabelNew=2131886709;
  public static final int Theme_LiveEnd=2131886710;
  public static final int Theme_LiveEnd_Label=2131886711;
  public static final int Theme_LiveEnd_Row=2131886712;
  public static final int Theme_LiveEnd_Row_Block=2131886713;
  public static final int Theme_LiveEnd_Value=2131886714;
  public static final int Theme_LiveEnd_VerticalDivider=2131886715;
  /**
   * Theme_MaterialComponents starts at 2131886716, one above Theme_LiveEnd_VerticalDivider's
   * 2131886715. Its first four fields run to 2131886719.
   */
  public static final int Theme_MaterialComponents=2131886716;
  public static final int Theme_MaterialComponents_BottomSheetDialog=2131886717;
  public static final int Theme_MaterialComponents_Bridge=2131886718;
  public static final int Theme_MaterialComponents_CompactMenu=2131886719;
  /**
   * Theme_MaterialComponents_Dialog is 2131886736, so the 16 values 2131886720 to 2131886735 have
   * no field here.
   */
  public static final int Theme_MaterialComponents_Dialog=2131886736;
  public static final int Theme_MaterialComponents_DialogWhenLarge=2131886744;
  public static final int Theme_MaterialComponents_Dialog_Alert=2131886737;
  /**
   * Dialog_MinWidth is 2131886742, after Dialog_Alert's 2131886737, skipping 2131886738 to
   * 2131886741. DialogWhenLarge, listed above, is 2131886744, skipping 2131886743.
   */
  public static final int Theme_MaterialComponents_Dialog_MinWidth=2131886742;
  /**
   * Light is 2131886745 and Light_BottomSheetDialog is 2131886747, so 2131886746 has no field
   * here.
   */
  public static final int Theme_MaterialComponents_Light=2131886745;
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog=2131886747;
  public static final int Theme_MaterialComponents_Light_Bridge=2131886748;
  public static final int Theme_MaterialComponents_Light_DarkActionBar=2131886749;
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=2131886750;
  public static final int Theme_MaterialComponents_Light_Dialog=2131886751;
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge=2131886759;
  public static final int Theme_MaterialComponents_Light_Dialog_Alert=2131886752;
  /**
   * Light_Dialog_MinWidth is 2131886757, after Light_Dialog_Alert's 2131886752, skipping
   * 2131886753 to 2131886756. Light_DialogWhenLarge, listed above, is 2131886759.
   */
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=2131886757;
  /**
   * Light_NoActionBar is 2131886761, skipping 2131886760. The NoActionBar fields that follow run
   * to 2131886764.
   */
  public static final int Theme_MaterialComponents_Light_NoActionBar=2131886761;
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=2131886762;
  public static final int Theme_MaterialComponents_NoActionBar=2131886763;
  public static final int Theme_MaterialComponents_NoActionBar_Bridge=2131886764;
  /**
   * Theme_MessageText continues at 2131886765, one above the last MaterialComponents field.
   */
  public static final int Theme_MessageText=2131886765;
  public static final int Theme_MyTranslucent=2131886766;
  public static final int Theme_Navigator=2131886767;
  public static final int Theme_Navigator_ImageButton=2131886768;
  public static final int Theme_Navigator_RadioButton=2131886769;
  public static final int Theme_Navigator_Title=2131886770;
  public static final int Theme_Navigator_Title_Dark=2131886771;
  public static final int Theme_Navigator_White=2131886772;
  public static final int Theme_NoAnimation=2131886773;
  /**
   * Theme_PhotoOperationView starts at 2131886776, after Theme_NoAnimation's 2131886773, skipping
   * 2131886774 and 2131886775. Its lowercase lottie variant sorts last in the group.
   */
  public static final int Theme_PhotoOperationView=2131886776;
  public static final int Theme_PhotoOperationView_Back=2131886777;
  public static final int Theme_PhotoOperationView_Back_Grid=2131886778;
  public static final int Theme_PhotoOperationView_Large=2131886779;
  public static final int Theme_PhotoOperationView_Large_Grid=2131886780;
  public static final int Theme_PhotoOperationView_Large_lottie=2131886781;
  /**
   * Theme_ProfileTextView is 2131886785, after Large_lottie's 2131886781, so 2131886782 to
   * 2131886784 have no field here.
   */
  public static final int Theme_ProfileTextView=2131886785;
  public static final int Theme_ReminderAvatar=2131886786;
  public static final int Theme_ReminderAvatar2=2131886787;
  public static final int Theme_ReminderAvatar3=2131886788;
  /**
   * Theme_Slide is 2131886789. The next listed field, SlideInSlideOut, is 2131886792, because the
   * two Theme_Slide_ fields that hold 2131886790 and 2131886791 sort later: 'I', 'O', 'R' and 'W'
   * all precede '_'.
   */
  public static final int Theme_Slide=2131886789;
  public static final int Theme_SlideInSlideOut=2131886792;
  public static final int Theme_SlideOut=2131886793;
  public static final int Theme_SlideOut_SlideWithOrientation=2131886794;
  public static final int Theme_SlideRightRight=2131886795;
  public static final int Theme_SlideWithOrientation=2131886796;
  /**
   * Sits after all the SlideX names in the listing, yet holds 2131886790, the value right after
   * Theme_Slide.
   */
  public static final int Theme_Slide_Home_RadioButton=2131886790;
  public static final int Theme_Slide_NoEnterAnimation=2131886791;
  /**
   * Values return to listing order at Theme_Transparent, 2131886797, one above
   * Theme_SlideWithOrientation's 2131886796.
   */
  public static final int Theme_Transparent=2131886797;
  public static final int Theme_TransparentActivity=2131886798;
  public static final int Theme_VoicePartyKtvFragment=2131886799;
  /**
   * The Theme_Widget_ fields span 2131886800 to 2131886862, the top of the Theme_ family's values.
   */
  public static final int Theme_Widget=2131886800;
  public static final int Theme_Widget_Button=2131886801;
  public static final int Theme_Widget_Button_Inverse=2131886802;
  public static final int Theme_Widget_DefaultDividerHorizontal=2131886803;
  public static final int Theme_Widget_DefaultDividerVertical=2131886804;
  public static final int Theme_Widget_DefaultDividerVerticalDark=2131886805;
  public static final int Theme_Widget_Edit_Alias=2131886806;
  public static final int Theme_Widget_Group=2131886807;
  public static final int Theme_Widget_GroupButton=2131886808;
  public static final int Theme_Widget_HangDividerHorizontal=2131886809;
  public static final int Theme_Widget_Loading=2131886810;
  public static final int Theme_Widget_Loading_Large=2131886811;
  public static final int Theme_Widget_Loading_Lottie_More_Item=2131886812;
  public static final int Theme_Widget_Loading_Lottie_Normal=2131886813;
  public static final int Theme_Widget_Loading_Lottie_White=2131886814;
  public static final int Theme_Widget_Loading_Small=2131886815;
  public static final int Theme_Widget_LoginDividerVertical=2131886816;
  public static final int Theme_Widget_Payment=2131886817;
  public static final int Theme_Widget_Payment_Button=2131886818;
  public static final int Theme_Widget_Payment_Button_RightArrow=2131886819;
  public static final int Theme_Widget_Payment_EditText=2131886820;
  public static final int Theme_Widget_Payment_Label=2131886821;
  public static final int Theme_Widget_Payment_Label_All=2131886822;
  public static final int Theme_Widget_Payment_Label_Left=2131886823;
  public static final int Theme_Widget_Payment_Row=2131886824;
  public static final int Theme_Widget_Payment_Title=2131886825;
  public static final int Theme_Widget_Payment_Title_Bottom=2131886826;
  public static final int Theme_Widget_Profile_Edit_Row=2131886827;
  public static final int Theme_Widget_Profile_Edit_Text_Black=2131886828;
  public static final int Theme_Widget_ProgressBar_Notification=2131886829;
  public static final int Theme_Widget_ProgressBar_PhotoVideo=2131886830;
  public static final int Theme_Widget_ProgressBar_PhotoVideo_MusicStation=2131886831;
  public static final int Theme_Widget_ProgressBar_PhotoVideo_SlidePlay=2131886832;
  public static final int Theme_Widget_ProgressBar_PhotoVideo_Thanos=2131886833;
  public static final int Theme_Widget_ProgressBar_SlidePlay=2131886834;
  /**
   * ProgressBar_Thin is 2131886835 and the first SeekBar_ field is 2131886837, so 2131886836 has
   * no field here.
   */
  public static final int Theme_Widget_ProgressBar_Thin=2131886835;
  /**
   * SeekBarNewEdit_Kwai sorts before SeekBar_Kwai because 'N' precedes '_'. It still holds
   * 2131886843, after the six SeekBar_ fields at 2131886837 to 2131886842.
   */
  public static final int Theme_Widget_SeekBarNewEdit_Kwai=2131886843;
  public static final int Theme_Widget_SeekBar_Kwai=2131886837;
  public static final int Theme_Widget_SeekBar_Kwai_Orange=2131886838;
  public static final int Theme_Widget_SeekBar_Kwai_OrangeReverse=2131886839;
  public static final int Theme_Widget_SeekBar_Kwai_Orange_Bg_White=2131886840;
  public static final int Theme_Widget_SeekBar_Kwai_White=2131886841;
  public static final int Theme_Widget_SeekBar_Kwai_White_Bg_transparent=2131886842;
  public static final int Theme_Widget_SendingMsg=2131886844;
  public static final int Theme_Widget_Setting_Button_RightArrow=2131886845;
  public static final int Theme_Widget_Setting_ItemText=2131886846;
  public static final int Theme_Widget_Setting_RightArrow=2131886847;
  public static final int Theme_Widget_Setting_Row=2131886848;
  public static final int Theme_Widget_Setting_Row_Dark_Light=2131886849;
  public static final int Theme_Widget_Setting_Row_Message=2131886850;
  public static final int Theme_Widget_Setting_Row_Message_light=2131886851;
  public static final int Theme_Widget_Setting_Row_New=2131886852;
  public static final int Theme_Widget_Setting_Row_New_Dark=2131886853;
  /**
   * New_sDark (2131886854) comes after New_Dark (2131886853) because lowercase 's' has a higher
   * code than uppercase 'D'.
   */
  public static final int Theme_Widget_Setting_Row_New_sDark=2131886854;
  public static final int Theme_Widget_SideMenu=2131886855;
  public static final int Theme_Widget_SideMenu_TabActionItem=2131886856;
  public static final int Theme_Widget_SimpleBox=2131886857;
  public static final int Theme_Widget_Slip_Switch=2131886858;
  public static final int Theme_Widget_Text=2131886859;
  public static final int Theme_Widget_Text_Inverse=2131886860;
  public static final int Theme_Widget_Text_Medium=2131886861;
  /**
   * The highest Theme_ value, 2131886862. The ThemeOverlay block listed earlier continues from
   * 2131886863.
   */
  public static final int Theme_Widget_Uploading=2131886862;
  /**
   * VerifyCodeEditText is 2131886910, after the ThemeOverlay block's top value of 2131886905, so
   * 2131886906 to 2131886909 have no field here.
   */
  public static final int VerifyCodeEditText=2131886910;
  /**
   * Widget is 2131886913, skipping 2131886911 and 2131886912. The eight Widget_AlertDialog fields
   * follow at 2131886914 to 2131886921.
   */
  public static final int Widget=2131886913;
  public static final int Widget_AlertDialog=2131886914;
  public static final int Widget_AlertDialog_Kwai=2131886915;
  public static final int Widget_AlertDialog_Kwai_BaseButton=2131886916;
  public static final int Widget_AlertDialog_Kwai_Button=2131886917;
  public static final int Widget_AlertDialog_Kwai_ListItemBtn=2131886918;
  public static final int Widget_AlertDialog_Kwai_Message=2131886919;
  public static final int Widget_AlertDialog_Kwai_PositiveButton=2131886920;
  public static final int Widget_AlertDialog_Kwai_Title=2131886921;
  /**
   * The Widget_AppCompat_ fields fill 73 values, 2131886922 to 2131886994, with the same ButtonBar
   * split between listing order and value order seen in the Base_Widget_ block.
   */
  public static final int Widget_AppCompat_ActionBar=2131886922;
  public static final int Widget_AppCompat_ActionBar_Solid=2131886923;
  public static final int Widget_AppCompat_ActionBar_TabBar=2131886924;
  public static final int Widget_AppCompat_ActionBar_TabText=2131886925;
  public static final int Widget_AppCompat_ActionBar_TabView=2131886926;
  public static final int Widget_AppCompat_ActionButton=2131886927;
  public static final int Widget_AppCompat_ActionButton_CloseMode=2131886928;
  public static final int Widget_AppCompat_ActionButton_Overflow=2131886929;
  public static final int Widget_AppCompat_ActionMode=2131886930;
  public static final int Widget_AppCompat_ActivityChooserView=2131886931;
  public static final int Widget_AppCompat_AutoCompleteTextView=2131886932;
  public static final int Widget_AppCompat_Button=2131886933;
  /**
   * ButtonBar holds 2131886939, after the five Button_ variants listed below it, which hold
   * 2131886934 to 2131886938.
   */
  public static final int Widget_AppCompat_ButtonBar=2131886939;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog=2131886940;
  public static final int Widget_AppCompat_Button_Borderless=2131886934;
  public static final int Widget_AppCompat_Button_Borderless_Colored=2131886935;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=2131886936;
  public static final int Widget_AppCompat_Button_Colored=2131886937;
  public static final int Widget_AppCompat_Button_Small=2131886938;
  public static final int Widget_AppCompat_CompoundButton_CheckBox=2131886941;
  public static final int Widget_AppCompat_CompoundButton_RadioButton=2131886942;
  public static final int Widget_AppCompat_CompoundButton_Switch=2131886943;
  public static final int Widget_AppCompat_DrawerArrowToggle=2131886944;
  public static final int Widget_AppCompat_DropDownItem_Spinner=2131886945;
  public static final int Widget_AppCompat_EditText=2131886946;
  public static final int Widget_AppCompat_ImageButton=2131886947;
  public static final int Widget_AppCompat_Light_ActionBar=2131886948;
  public static final int Widget_AppCompat_Light_ActionBar_Solid=2131886949;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=2131886950;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar=2131886951;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2131886952;
  public static final int Widget_AppCompat_Light_ActionBar_TabText=2131886953;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131886954;
  public static final int Widget_AppCompat_Light_ActionBar_TabView=2131886955;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=2131886956;
  public static final int Widget_AppCompat_Light_ActionButton=2131886957;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode=2131886958;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow=2131886959;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse=2131886960;
  public static final int Widget_AppCompat_Light_ActivityChooserView=2131886961;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView=2131886962;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner=2131886963;
  public static final int Widget_AppCompat_Light_ListPopupWindow=2131886964;
  public static final int Widget_AppCompat_Light_ListView_DropDown=2131886965;
  public static final int Widget_AppCompat_Light_PopupMenu=2131886966;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow=2131886967;
  public static final int Widget_AppCompat_Light_SearchView=2131886968;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2131886969;
  public static final int Widget_AppCompat_ListMenuView=2131886970;
  public static final int Widget_AppCompat_ListPopupWindow=2131886971;
  public static final int Widget_AppCompat_ListView=2131886972;
  public static final int Widget_AppCompat_ListView_DropDown=2131886973;
  public static final int Widget_AppCompat_ListView_Menu=2131886974;
  public static final int Widget_AppCompat_PopupMenu=2131886975;
  public static final int Widget_AppCompat_PopupMenu_Overflow=2131886976;
  public static final int Widget_AppCompat_PopupWindow=2131886977;
  public static final int Widget_AppCompat_ProgressBar=2131886978;
  public static final int Widget_AppCompat_ProgressBar_Horizontal=2131886979;
  public static final int Widget_AppCompat_RatingBar=2131886980;
  public static final int Widget_AppCompat_RatingBar_Indicator=2131886981;
  public static final int Widget_AppCompat_RatingBar_Small=2131886982;
  public static final int Widget_AppCompat_SearchView=2131886983;
  public static final int Widget_AppCompat_SearchView_ActionBar=2131886984;
  public static final int Widget_AppCompat_SeekBar=2131886985;
  public static final int Widget_AppCompat_SeekBar_Discrete=2131886986;
  public static final int Widget_AppCompat_Spinner=2131886987;
  public static final int Widget_AppCompat_Spinner_DropDown=2131886988;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=2131886989;
  public static final int Widget_AppCompat_Spinner_Underlined=2131886990;
  public static final int Widget_AppCompat_TextView=2131886991;
  public static final int Widget_AppCompat_TextView_SpinnerItem=2131886992;
  public static final int Widget_AppCompat_Toolbar=2131886993;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation=2131886994;
  /**
   * The Widget_Compat_ and Widget_Design_ fields continue with no gap, from 2131886995 to
   * 2131887006.
   */
  public static final int Widget_Compat_NotificationActionContainer=2131886995;
  public static final int Widget_Compat_NotificationActionText=2131886996;
  public static final int Widget_Design_AppBarLayout=2131886997;
  public static final int Widget_Design_BottomNavigationView=2131886998;
  public static final int Widget_Design_BottomSheet_Modal=2131886999;
  public static final int Widget_Design_CollapsingToolbar=2131887000;
  public static final int Widget_Design_FloatingActionButton=2131887001;
  public static final int Widget_Design_NavigationView=2131887002;
  public static final int Widget_Design_ScrimInsetsFrameLayout=2131887003;
  public static final int Widget_Design_Snackbar=2131887004;
  public static final int Widget_Design_TabLayout=2131887005;
  public static final int Widget_Design_TextInputLayout=2131887006;
  /**
   * Widget_MaterialComponents_BottomAppBar is 2131887019, so the 12 values 2131887007 to
   * 2131887018 have no field here.
   */
  public static final int Widget_MaterialComponents_BottomAppBar=2131887019;
  public static final int Widget_MaterialComponents_BottomAppBar_Colored=2131887020;
  /**
   * BottomNavigationView is 2131887022, skipping 2131887021. BottomSheet_Modal then jumps to
   * 2131887026, skipping 2131887024 and 2131887025.
   */
  public static final int Widget_MaterialComponents_BottomNavigationView=2131887022;
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored=2131887023;
  public static final int Widget_MaterialComponents_BottomSheet_Modal=2131887026;
  public static final int Widget_MaterialComponents_Button=2131887027;
  public static final int Widget_MaterialComponents_Button_Icon=2131887028;
  public static final int Widget_MaterialComponents_Button_OutlinedButton=2131887029;
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=2131887030;
  public static final int Widget_MaterialComponents_Button_TextButton=2131887031;
  /**
   * TextButton_Dialog is 2131887032 and TextButton_Dialog_Icon is 2131887034, so 2131887033 has no
   * field here. 2131887036 is also skipped before UnelevatedButton.
   */
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog=2131887032;
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=2131887034;
  public static final int Widget_MaterialComponents_Button_TextButton_Icon=2131887035;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton=2131887037;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=2131887038;
  public static final int Widget_MaterialComponents_CardView=2131887039;
  /**
   * ChipGroup sorts before Chip_Action because 'G' precedes '_'. It still holds 2131887045, after
   * the four Chip_ fields at 2131887041 to 2131887044. 2131887040 has no field here.
   */
  public static final int Widget_MaterialComponents_ChipGroup=2131887045;
  public static final int Widget_MaterialComponents_Chip_Action=2131887041;
  public static final int Widget_MaterialComponents_Chip_Choice=2131887042;
  public static final int Widget_MaterialComponents_Chip_Entry=2131887043;
  public static final int Widget_MaterialComponents_Chip_Filter=2131887044;
  /**
   * FloatingActionButton is 2131887051, skipping 2131887046 to 2131887050. NavigationView then
   * jumps to 2131887072, skipping 20 more values.
   */
  public static final int Widget_MaterialComponents_FloatingActionButton=2131887051;
  public static final int Widget_MaterialComponents_NavigationView=2131887072;
  /**
   * Snackbar is 2131887077, skipping 2131887073 to 2131887076. Snackbar_FullWidth and the two
   * TabLayout fields follow one step at a time.
   */
  public static final int Widget_MaterialComponents_Snackbar=2131887077;
  public static final int Widget_MaterialComponents_Snackbar_FullWidth=2131887078;
  public static final int Widget_MaterialComponents_TabLayout=2131887079;
  public static final int Widget_MaterialComponents_TabLayout_Colored=2131887080;
  /**
   * The TextInputEditText fields take 2131887082 to 2131887085, skipping 2131887081 after
   * TabLayout_Colored's 2131887080.
   */
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=2131887082;
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=2131887083;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=2131887084;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=2131887085;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=2131887086;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=2131887087;
  /**
   * OutlinedBox is 2131887090, after FilledBox_Dense's 2131887087, so 2131887088 and 2131887089
   * have no field here.
   */
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=2131887090;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=2131887091;
  /**
   * Toolbar is 2131887095, skipping 2131887092 to 2131887094.
   */
  public static final int Widget_MaterialComponents_Toolbar=2131887095;
  /**
   * Widget_Support_CoordinatorLayout is 2131887099, skipping 2131887096 to 2131887098. The fields
   * through YodaFullScreenTheme then run from 2131887100 to 2131887104 with no gap.
   */
  public static final int Widget_Support_CoordinatorLayout=2131887099;
  public static final int Widget_UserInfo_ProgressBar_Horizontal=2131887100;
  public static final int YodaAppTheme=2131887101;
  public static final int YodaAppTheme_White=2131887102;
  public static final int YodaFixedTheme=2131887103;
  public static final int YodaFullScreenTheme=2131887104;
  /**
   * Lowercase names are listed after every uppercase one because lowercase letters have higher
   * codes. ksa_tab_strip_normal is 2131887113, so 2131887105 to 2131887112 have no field here.
   */
  public static final int ksa_tab_strip_normal=2131887113;
  public static final int ksa_tab_strip_normal_black=2131887114;
  public static final int ksa_translucent=2131887115;
  /**
   * ksa_ names sort before kwai_ names because 's' precedes 'w'. The six kwai_loading_ fields take
   * 2131887116 to 2131887121, right after ksa_translucent's 2131887115.
   */
  public static final int kwai_loading_gradient=2131887116;
  public static final int kwai_loading_gray=2131887117;
  public static final int kwai_loading_gray_dark=2131887118;
  public static final int kwai_loading_gray_light=2131887119;
  public static final int kwai_loading_gray_small=2131887120;
  public static final int kwai_loading_white=2131887121;
  /**
   * liveBaseDialog and liveBaseDialog_riddle take 2131887122 and 2131887123.
   * red_packet_dialog_animation then jumps to 2131887128, skipping 2131887124 to 2131887127.
   */
  public static final int liveBaseDialog=2131887122;
  public static final int liveBaseDialog_riddle=2131887123;
  public static final int red_packet_dialog_animation=2131887128;
  public static final int splash_skip_text=2131887129;
  /**
   * tab_layout is 2131887131, after splash_skip_text's 2131887129, so 2131887130 has no field
   * here.
   */
  public static final int tab_layout=2131887131;
  public static final int tab_strip=2131887132;
  public static final int tab_strip_common=2131887133;
  /**
   * tab_strip_home is 2131887134. Its hot_channel variants are listed next but hold 2131887138 and
   * 2131887139, while the new variants listed after them hold 2131887135 to 2131887137.
   */
  public static final int tab_strip_home=2131887134;
  /**
   * hot_channel sorts before new because 'h' precedes 'n', which is why it appears here despite
   * holding the later value.
   */
  public static final int tab_strip_home_hot_channel=2131887138;
  public static final int tab_strip_home_hot_channel_block=2131887139;
  public static final int tab_strip_home_new=2131887135;
  public static final int tab_strip_home_new_v2=2131887136;
  public static final int tab_strip_home_new_v3=2131887137;
  /**
   * Highest value in the class, 2131887140. That is well below the int maximum of 2147483647, so
   * every value here is a positive int.
   */
  public static final int tab_strip_music=2131887140;

  static {
    // Runs once, when the class is initialized. Java requires each blank final to be assigned
    // exactly once, so removing either line or adding a second assignment is a compile error.
    // Changing these values reaches readers without recompiling them, unlike the initialized
    // fields, whose values readers hold as copies.
    Kwai_Theme_KwaiWebView_Black_FullScreen=2131886365;
    // Reading an initialized field of this class from elsewhere does not run this block, because
    // such reads use the copied constant. Reading either of the two blank finals does run it.
    Kwai_Theme_KwaiWebView_TransparentActionBar=2131886366;
  }
}
