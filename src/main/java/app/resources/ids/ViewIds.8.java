package app.resources.ids;

// View id constants. The static block also assigns the view ids that are declared in the other
// parts of this class.
public final class ViewIds {
  /**
   * Fields with a literal initializer are compile-time constants, so javac copies the number into
   * every class that reads them. A changed value reaches those classes only after they are
   * recompiled. Because they are constants, they can also serve as switch case labels.
   */
  public static final int aboutAddGroupTitle = 2131296292;

  /**
   * The values rise in the same order as the names sort, and that order carries on through the
   * static block. Placing a new entry by name keeps the list easy to scan for a clash.
   */
  public static final int aboutFeedback = 2131296293;

  public static final int aboutFindGroupTv = 2131296294;

  /**
   * The ids are not contiguous. aboutFindGroupTv is 2131296294 and this one is 2131296296, and
   * nothing here has 2131296295. So no id may be derived by adding an offset to another one.
   */
  public static final int aboutHlgImage = 2131296296;

  public static final int aboutHlgTv = 2131296297;

  public static final int aboutLocateImage = 2131296298;

  public static final int aboutLocateTv = 2131296299;

  public static final int aboutMeBasic = 2131296300;

  public static final int aboutNestedScroll = 2131296301;

  public static final int aboutPage = 2131296302;

  public static final int aboutRecyclerView = 2131296303;

  public static final int aboutSchoolImage = 2131296304;

  public static final int aboutSchoolTv = 2131296305;

  public static final int aboutText = 2131296306;

  /**
   * The sequence jumps from 2131296306 to 2131296343 here. Loops over a numeric range of these ids
   * would hit values that none of these names hold.
   */
  public static final int accountAndSecurity = 2131296343;

  public static final int addButton = 2131296373;

  public static final int addImageContainer = 2131296376;

  public static final int addLinkContainer = 2131296377;

  public static final int addTextContainer = 2131296378;

  public static final int agreeButton = 2131296383;

  public static final int agreement = 2131296385;

  public static final int aiCollectIndex = 2131296386;

  public static final int allLayout = 2131296419;

  public static final int animLayer = 2131296423;

  public static final int authorLike = 2131296448;

  public static final int authorName = 2131296449;

  public static final int authorRankBack = 2131296451;

  public static final int authorRankBarLayout = 2131296452;

  public static final int authorRankBg = 2131296453;

  public static final int authorRankFeedLayout = 2131296454;

  public static final int authorRankHeadBg = 2131296455;

  public static final int authorRankTopTabLayout = 2131296456;

  public static final int back = 2131296468;

  public static final int backButton = 2131296469;

  public static final int backFragment = 2131296470;

  public static final int backIcon = 2131296471;

  public static final int backLeft = 2131296472;

  public static final int backNav = 2131296473;

  public static final int backRight = 2131296474;

  public static final int backgroundContainer = 2131296477;

  public static final int badgeView = 2131296480;

  public static final int befTvAvatar = 2131296489;

  public static final int befTvAvatarContainer = 2131296490;

  public static final int befTvTab = 2131296493;

  public static final int beftvFollowButton = 2131296495;

  public static final int bgMask = 2131296499;

  public static final int bindKwai = 2131296503;

  public static final int bindMobile = 2131296504;

  public static final int bindQQ = 2131296506;

  public static final int bindWechat = 2131296507;

  public static final int bindWeibo = 2131296508;

  public static final int bottomBar = 2131296525;

  public static final int bottomLine = 2131296528;

  public static final int bottomMask = 2131296529;

  public static final int bottomSheet = 2131296531;

  public static final int bottomView = 2131296532;

  public static final int btnCancel = 2131296562;

  public static final int cancelButton = 2131296647;

  public static final int cancelGrade = 2131296648;

  public static final int cancelUpgradeBottom = 2131296649;

  /**
   * cancel_button (2131296652) and cancelButton (2131296647) are separate ids. A view set up with
   * one is not matched by a lookup that uses the other.
   */
  public static final int cancel_button = 2131296652;

  public static final int cbAgreement = 2131296658;

  public static final int centerGravityButton = 2131296661;

  public static final int changeCover = 2131296668;

  public static final int channelList = 2131296675;

  public static final int channelSpaceRight = 2131296677;

  public static final int channelSpaceTop = 2131296678;

  public static final int chargeImage = 2131296683;

  public static final int chargeLayout = 2131296684;

  public static final int chargeNumberImage = 2131296685;

  public static final int chargeNumberImagePlus = 2131296686;

  public static final int chargeRecycleView = 2131296687;

  public static final int chatButton = 2131296688;

  public static final int chatButtonRedPoint = 2131296689;

  public static final int chatContainer = 2131296690;

  public static final int checkContainer = 2131296691;

  public static final int checkbox = 2131296694;

  public static final int chooseSchoolBack = 2131296702;

  public static final int chooseSchoolEtName = 2131296703;

  public static final int chooseSchoolRecyclerView = 2131296704;

  public static final int clickBg = 2131296721;

  public static final int clipBoardContainer = 2131296724;

  public static final int clipBoardText = 2131296725;

  public static final int closeButton = 2131296738;

  public static final int closeFragment = 2131296739;

  public static final int collapseTitle = 2131296747;

  public static final int collect = 2131296748;

  public static final int collectLayout = 2131296750;

  public static final int collectViewStub = 2131296751;

  /**
   * collect_icon (2131296752) is its own id, apart from collect (2131296748) and collectLayout
   * (2131296750).
   */
  public static final int collect_icon = 2131296752;

  public static final int collect_title = 2131296753;

  public static final int commentClose = 2131296767;

  public static final int commentContainer = 2131296769;

  public static final int commentDialogContainer = 2131296773;

  public static final int commentIcon = 2131296777;

  public static final int commentInputContainer = 2131296778;

  public static final int commentInputRecyclerView = 2131296779;

  public static final int commentLayout = 2131296780;

  public static final int commentMask = 2131296781;

  public static final int commentRecyclerView = 2131296787;

  public static final int commentReminder = 2131296789;

  public static final int commentRoot = 2131296792;

  public static final int commentSend = 2131296793;

  public static final int commentTitle = 2131296795;

  public static final int configManager = 2131296798;

  public static final int configSearch = 2131296800;

  public static final int configSearchClear = 2131296801;

  public static final int configView = 2131296804;

  public static final int confirmButton = 2131296805;

  public static final int container = 2131296810;

  public static final int content = 2131296815;

  public static final int contentContainer = 2131296816;

  public static final int contentFrameLayout = 2131296817;

  public static final int contentLayout = 2131296818;

  public static final int contentPanel = 2131296819;

  public static final int contentPrivate = 2131296820;

  public static final int copyDid = 2131296830;

  public static final int count = 2131296832;

  public static final int coverPanel = 2131296838;

  public static final int creatorEnter = 2131296857;

  public static final int debugLaboratory = 2131296880;

  public static final int debugNotifacation = 2131296881;

  public static final int debugPlayer = 2131296882;

  public static final int deleteAll = 2131296897;

  public static final int deleteButton = 2131296898;

  public static final int deleteIM = 2131296899;

  public static final int deleteIcon = 2131296900;

  public static final int deleteTitle = 2131296901;

  public static final int desc = 2131296910;

  public static final int descSpot = 2131296914;

  public static final int detailCollect = 2131296923;

  public static final int detailCommentCount = 2131296924;

  public static final int detailCurrentTime = 2131296925;

  public static final int detailGuideLottie = 2131296926;

  public static final int detailHeader = 2131296927;

  public static final int detailHorizonPager = 2131296928;

  public static final int detailLike = 2131296930;

  public static final int detailLikeCount = 2131296931;

  public static final int detailPlay = 2131296932;

  public static final int detailShare = 2131296933;

  public static final int detailShareMore = 2131296934;

  public static final int detailTag = 2131296935;

  public static final int detailTime = 2131296937;

  public static final int detailTitle = 2131296938;

  public static final int detailVerticalPager = 2131296939;

  public static final int detailVideo = 2131296940;

  public static final int dialogContainer = 2131296944;

  public static final int dialogIcon = 2131296945;

  public static final int dialogList = 2131296947;

  public static final int dialogSpace = 2131296948;

  public static final int dialog_bg = 2131296949;

  public static final int didText = 2131296952;

  public static final int digg = 2131296953;

  public static final int disagreeButton = 2131296964;

  public static final int discoveryList = 2131296972;

  /**
   * This is the last field with an initializer, at 2131296976. The static block resumes at
   * 2131296978.
   */
  public static final int divider = 2131296976;

  static {
    // Assignments in a static initializer never make compile-time constants. These fields are read
    // at run time once the class has been initialized, are not copied into callers, and cannot be
    // used as switch case labels. If a field here is final, Java requires exactly one assignment
    // on this path, so a repeated or deleted line fails to compile.
    downloadContent = 2131296978;
    downloadIcon = 2131296979;
    downloadProgress = 2131296980;
    // The values jump by 30 here, from 2131296980 to 2131297010. As elsewhere, neighbouring names
    // do not imply neighbouring numbers.
    durationText = 2131297010;
    durationTextBig = 2131297011;
    editAccountId = 2131297017;
    editBack = 2131297018;
    editBar = 2131297019;
    editBirth = 2131297020;
    editBugContentCondition = 2131297021;
    editBugContentExcept = 2131297022;
    editBugContentExtra = 2131297023;
    editBugContentPath = 2131297024;
    editBugFindStage = 2131297025;
    editBugTitle = 2131297026;
    editButton = 2131297027;
    editCancel = 2131297028;
    editContent = 2131297029;
    editExecutor = 2131297030;
    editFinish = 2131297031;
    editGender = 2131297032;
    editHeadAdd = 2131297033;
    editHeadImage = 2131297034;
    editHlgId = 2131297036;
    editName = 2131297038;
    editPanel = 2131297040;
    editPassport = 2131297041;
    editPhone = 2131297042;
    editRecurrenceProbability = 2131297043;
    editRegion = 2131297044;
    editSection = 2131297045;
    editSms = 2131297046;
    editSmsCode = 2131297047;
    editType = 2131297048;
    editView = 2131297049;
    // editpriorities sorts after editView because lowercase letters come after uppercase ones in a
    // plain string comparison. Its value 2131297081 follows that same order.
    editpriorities = 2131297081;
    emojiAnim = 2131297084;
    emojiAnimation = 2131297085;
    emptyBgImage = 2131297093;
    emptyButton = 2131297094;
    emptyImage = 2131297099;
    emptyImageStub = 2131297100;
    emptyText = 2131297101;
    emptyView = 2131297102;
    encounterProblem = 2131297143;
    endingSpace = 2131297146;
    errorContainer = 2131297166;
    errorView = 2131297169;
    errorWatcher = 2131297170;
    exploreIcon = 2131297180;
    exploreText = 2131297181;
    fansBack = 2131297189;
    fansFollowsRecycleView = 2131297190;
    feedBaseNestedScroll = 2131297193;
    feedLabel = 2131297194;
    feedLayout = 2131297195;
    feedListContainer = 2131297196;
    // feedbackAndroid (2131297197) comes after feedListContainer (2131297196) because uppercase
    // 'L' sorts before lowercase 'b'.
    feedbackAndroid = 2131297197;
    feedbackIOS = 2131297199;
    feedbackServer = 2131297200;
    feedbackWeb = 2131297201;
    feedback_btn = 2131297202;
    feedback_bug_find_stage_title = 2131297203;
    feedback_bug_recurrence_probability = 2131297204;
    feedlistFrameLayout = 2131297205;
    filterButton = 2131297216;
    filterGalleryView = 2131297217;
    filterList = 2131297220;
    filterName = 2131297221;
    firstAvatar = 2131297296;
    firstDesc = 2131297297;
    flowLayout = 2131297322;
    flutterGitBranchText = 2131297323;
    flutterGitShaText = 2131297324;
    flutterProxyIp = 2131297325;
    flutterProxyPort = 2131297326;
    flutterProxySetting = 2131297327;
    flutterProxySwitch = 2131297328;
    follow = 2131297335;
    followButton = 2131297336;
    followDot = 2131297337;
    followIcon = 2131297338;
    followLottie = 2131297339;
    followTab = 2131297340;
    followText = 2131297341;
    followTitle = 2131297342;
    fullScreen = 2131297389;
    gitBranchText = 2131297399;
    gitShaText = 2131297400;
    gradeButton = 2131297409;
    gradientChatBg = 2131297411;
    groupAvatar = 2131297424;
    groupBack = 2131297425;
    groupBg = 2131297426;
    groupDelete = 2131297427;
    groupDes = 2131297428;
    groupFeedLayout = 2131297429;
    groupHeadBg = 2131297430;
    groupHeadGradient = 2131297431;
    groupIcon = 2131297432;
    groupList = 2131297438;
    groupMore = 2131297439;
    groupNameText = 2131297440;
    groupRecycleView = 2131297441;
    groupSendButton = 2131297442;
    groupTitle = 2131297443;
    groupTopTabLayout = 2131297444;
    guideClickContainer = 2131297449;
    guideContainer = 2131297450;
    guideEtName = 2131297451;
    guideIvFemale = 2131297452;
    guideIvMale = 2131297453;
    guideIvPhoto = 2131297454;
    guideIvPhotoSelected = 2131297455;
    guideTipText = 2131297456;
    guideTvDay = 2131297458;
    guideTvDayDesc = 2131297459;
    guideTvFemale = 2131297461;
    guideTvMale = 2131297462;
    guideTvMonth = 2131297463;
    guideTvMonthDesc = 2131297464;
    guideTvYear = 2131297466;
    guideTvYearDesc = 2131297467;
    h5Support = 2131297478;
    hashTagAvatar = 2131297482;
    hashTagBarLayout = 2131297483;
    hashTagCancel = 2131297485;
    hashTagHeatTitle = 2131297489;
    hashTagHot = 2131297490;
    hashTagIcon = 2131297491;
    hashTagList = 2131297495;
    hashTagName = 2131297496;
    hashTagSearchEditText = 2131297498;
    hashtagHeadImage = 2131297501;
    hashtagRecommendLayout = 2131297503;
    hashtagTitle = 2131297504;
    hashtagTitleCount = 2131297505;
    headContainer = 2131297513;
    headGroupHot = 2131297514;
    headGroupName = 2131297515;
    headIcon = 2131297516;
    headImage = 2131297517;
    headerPager = 2131297520;
    headlocationHot = 2131297521;
    headlocationName = 2131297522;
    historyLayout = 2131297529;
    homeIcon = 2131297547;
    homeText = 2131297548;
    horizontalVideoContent = 2131297555;
    icBirthdayArray = 2131297559;
    icContentArray = 2131297560;
    icNickArray = 2131297561;
    icRegionArray = 2131297562;
    icSchoolArray = 2131297563;
    icSexArray = 2131297564;
    icon = 2131297566;
    imageNumber = 2131297594;
    imagePager = 2131297595;
    imageRecyclerView = 2131297596;
    informationGuideBack = 2131297622;
    informationGuideButton = 2131297623;
    informationGuideJump = 2131297624;
    inputComment = 2131297630;
    inputFragmentContainer = 2131297634;
    inputText = 2131297636;
    inputVideoTitle = 2131297638;
    inputView = 2131297639;
    ivBack = 2131297674;
    ivClose = 2131297675;
    ivLabel = 2131297676;
    ivPermission = 2131297677;
    keyBoard = 2131297710;
    kwaiContent = 2131297796;
    kwaiLogin = 2131297797;
    label = 2131297817;
    leftGravityButton = 2131297835;
    leftNumber = 2131297836;
    left_down_triangle = 2131297844;
    left_up_triangle = 2131297849;
    likeLayout = 2131297852;
    likedBack = 2131297853;
    liteLogo = 2131297866;
    loadingAnimView = 2131297898;
    loadingAnimViewFeed = 2131297899;
    loadingAnimViewFollowFeed = 2131297900;
    loadingAnimViewProfile = 2131297901;
    loadingContainer = 2131297902;
    loadingLottie = 2131297903;
    loadingView = 2131297904;
    loadingViewFeed = 2131297905;
    loadingViewFollowFeed = 2131297906;
    loadingViewProfile = 2131297907;
    locationBack = 2131297914;
    locationBarLayout = 2131297915;
    locationBg = 2131297916;
    locationFeedLayout = 2131297918;
    locationHeadBg = 2131297919;
    locationHot = 2131297920;
    locationIcon = 2131297921;
    locationName = 2131297922;
    locationRecommendLayout = 2131297923;
    locationSendButton = 2131297924;
    locationText = 2131297926;
    locationTopTabLayout = 2131297928;
    loginGoToSms = 2131297934;
    loginOneClick = 2131297936;
    loginOtherNumber = 2131297937;
    loginView = 2131297940;
    logoutLayout = 2131297941;
    lottieBg = 2131297947;
    mainImage = 2131298003;
    mainImageList = 2131298004;
    mainList = 2131298005;
    mainTabPager = 2131298006;
    manageBlackList = 2131298030;
    memberContainer = 2131298047;
    memberList = 2131298048;
    memberNum = 2131298049;
    memberRecycleView = 2131298050;
    menuBar = 2131298057;
    menuContainer = 2131298058;
    messageDot = 2131298061;
    messageIcon = 2131298062;
    messageLoading = 2131298063;
    messageRecyclerView = 2131298064;
    messageTab = 2131298065;
    messageText = 2131298066;
    messageTitle = 2131298067;
    mobileContent = 2131298078;
    more = 2131298087;
    moreButton = 2131298088;
    moreButtonContainer = 2131298089;
    moreMenu = 2131298092;
    mute = 2131298175;
    myGroup = 2131298176;
    myPoi = 2131298177;
    name = 2131298179;
    newGuidePageOne = 2131298196;
    newGuidePageTwo = 2131298197;
    nextButton = 2131298206;
    nextButtonText = 2131298207;
    nextLayout = 2131298208;
    nickNameLayout = 2131298212;
    notRotatePanel = 2131298223;
    notSaveButton = 2131298224;
    notificationChecker = 2131298233;
    number = 2131298237;
    onlineServer = 2131298243;
    operationRecyclerView = 2131298246;
    originPhone = 2131298263;
    overlayView = 2131298269;
    panelFollowButton = 2131298276;
    peopleList = 2131298291;
    phoneNumber = 2131298297;
    photoButton = 2131298299;
    picView = 2131298316;
    playTime = 2131298333;
    playTimeBig = 2131298334;
    playerView = 2131298340;
    playerViewLayout = 2131298341;
    poiDelete = 2131298351;
    poiDes = 2131298352;
    poiMore = 2131298353;
    poiTag = 2131298354;
    poiTitle = 2131298355;
    point = 2131298356;
    previewButton = 2131298373;
    privacyPolicy = 2131298394;
    profileBack = 2131298396;
    profileBarLayout = 2131298397;
    profileCollectionLayout = 2131298399;
    profileFeedLayout = 2131298407;
    profileHeadName = 2131298413;
    profileIcon = 2131298414;
    profileMore = 2131298419;
    profileNeedLoginSetting = 2131298421;
    profileRecycleView = 2131298423;
    profileText = 2131298428;
    profileTopTabLayout = 2131298430;
    progressBar = 2131298434;
    progressContainer = 2131298435;
    // progressContainer_normal (2131298436) is distinct from progressContainer (2131298435). Both
    // can sit in one layout without clashing.
    progressContainer_normal = 2131298436;
    progressTextLayout = 2131298438;
    projectName = 2131298448;
    proxyInfo = 2131298450;
    proxyIp = 2131298451;
    publishAddView = 2131298453;
    publishButton = 2131298454;
    publishCancelButton = 2131298455;
    publishCloseButton = 2131298456;
    publishContainer = 2131298457;
    publishErrorLabel = 2131298458;
    publishGuideView = 2131298459;
    publishLoading = 2131298460;
    publishProgressBar = 2131298461;
    publishSuccessLabel = 2131298462;
    publishUgcButton = 2131298464;
    publishVideoBack = 2131298465;
    publishVideoButton = 2131298466;
    publishVideoFrame = 2131298467;
    publishWork = 2131298468;
    qqBindLayout = 2131298481;
    qqContent = 2131298482;
    qqLogin = 2131298483;
    rankLayout = 2131298513;
    rankNumber = 2131298514;
    rankText = 2131298516;
    rankingCover = 2131298524;
    reGetSms = 2131298526;
    receiveButton = 2131298527;
    recentKwaiLogin = 2131298528;
    recentQQLogin = 2131298529;
    recentWechatLogin = 2131298530;
    recentWeiboLogin = 2131298531;
    recommendLayout = 2131298533;
    recommendList = 2131298534;
    recommend_title = 2131298538;
    recyclerView = 2131298576;
    reduceButton = 2131298581;
    refreshConfig = 2131298583;
    refreshLayout = 2131298584;
    relationLayout = 2131298586;
    relationTopTabLayout = 2131298587;
    reviewSwitch = 2131298607;
    rightGravityButton = 2131298618;
    right_down_triangle = 2131298626;
    right_up_triangle = 2131298634;
    rotateButton = 2131298643;
    saveButton = 2131298667;
    saveLocal = 2131298668;
    saveLocalCheckbox = 2131298669;
    saveLocalText = 2131298670;
    // save_to_gallery (2131298674) is a separate id from saveLocal (2131298668) and its related
    // saveLocal ids.
    save_to_gallery = 2131298674;
    schoolBirth = 2131298679;
    scrollContainer = 2131298683;
    searchBar = 2131298692;
    searchCancel = 2131298693;
    searchConfigInput = 2131298694;
    searchContainer = 2131298695;
    searchDeleteHistory = 2131298696;
    searchEditText = 2131298697;
    searchHistory = 2131298698;
    searchList = 2131298700;
    searchResultLayout = 2131298701;
    searchResultTabLayout = 2131298702;
    searchSwitch = 2131298704;
    secondAvatar = 2131298731;
    secondDesc = 2131298732;
    sendButton = 2131298760;
    sendFeedback = 2131298761;
    sendSmsCode = 2131298762;
    serverExtra = 2131298764;
    settingBack = 2131298767;
    shareImage = 2131298776;
    shareLayout = 2131298777;
    shareRecyclerView = 2131298778;
    skip = 2131298794;
    skipFragment = 2131298796;
    smsPhone = 2131298808;
    space = 2131298818;
    splashImage = 2131298841;
    splashPlayer = 2131298842;
    start1_bg = 2131298857;
    start2_bg = 2131298858;
    start3_bg = 2131298859;
    start4_bg = 2131298860;
    start5_bg = 2131298861;
    statusBarSpace = 2131298873;
    statusSpace = 2131298874;
    stickerPanel = 2131298887;
    subGroup = 2131298909;
    subRecommendTitle = 2131298910;
    subTitleView = 2131298911;
    supportText = 2131298922;
    switchContent = 2131298927;
    switchLottie = 2131298931;
    // switch_dokit, switch_fps and switch_strict use underscores, unlike most names here.
    // References must spell them exactly as written.
    switch_dokit = 2131298934;
    switch_fps = 2131298936;
    switch_strict = 2131298941;
    syncSwitch = 2131298943;
    tabContainer = 2131298945;
    tabPager = 2131298947;
    tagButton = 2131298969;
    tagFlow = 2131298970;
    tagIcon = 2131298971;
    tagIconList = 2131298972;
    tagScrollList = 2131298973;
    tagTitle = 2131298974;
    temporaryNoSelect = 2131299017;
    testEnvSwitch = 2131299018;
    textButton = 2131299023;
    textEditBar = 2131299024;
    textNum = 2131299028;
    thumbnailList = 2131299064;
    title = 2131299087;
    titleFollowButton = 2131299089;
    titleText = 2131299090;
    titleView = 2131299091;
    toolbar = 2131299107;
    toolbarContent = 2131299108;
    topBar = 2131299110;
    topHolder = 2131299112;
    topLayout = 2131299113;
    topMask = 2131299115;
    topNavLayout = 2131299116;
    topNavigation = 2131299117;
    topPadding = 2131299118;
    topSpace = 2131299121;
    topTabLayout = 2131299122;
    topTitle = 2131299123;
    tryAgain = 2131299160;
    tvAlbumOpened = 2131299163;
    tvAudioOpened = 2131299164;
    tvCameraOpened = 2131299167;
    tvCollectCount = 2131299168;
    tvKwai = 2131299177;
    tvKwaiAccount = 2131299178;
    tvLabel = 2131299179;
    tvMobile = 2131299186;
    tvOpenAlbum = 2131299187;
    tvOpenAudio = 2131299188;
    tvOpenCamera = 2131299189;
    tvPermissionHint = 2131299196;
    tvPermissionOpen = 2131299197;
    tvQQ = 2131299201;
    tvShareCount = 2131299211;
    tvSyncStatus = 2131299214;
    tvWechat = 2131299223;
    tvWeibo = 2131299224;
    ugcTitle = 2131299360;
    un_interest_author = 2131299365;
    un_interest_work = 2131299366;
    unreadNum = 2131299375;
    upgradeButton = 2131299379;
    upgradeContainer = 2131299380;
    upgradeImage = 2131299381;
    upgradeTitle = 2131299382;
    upgrdeSubtitle = 2131299383;
    userAvatar = 2131299388;
    userComment = 2131299389;
    userCommentClose = 2131299390;
    userContent = 2131299392;
    userFeedback = 2131299393;
    userList = 2131299395;
    userName = 2131299396;
    userPact = 2131299397;
    verifiedPersonal = 2131299403;
    versionCode = 2131299407;
    versionCodeText = 2131299408;
    versionNameText = 2131299409;
    videoBottomView = 2131299418;
    videoButton = 2131299419;
    videoMask = 2131299423;
    videoTime = 2131299426;
    viewMore = 2131299464;
    wechatContent = 2131299503;
    wechatLogin = 2131299504;
    weiboContent = 2131299506;
    weiboLogin = 2131299507;
    wholeMask = 2131299509;
    yodaTestLayout = 2131299522;
    yoda_root = 2131299524;
    // This is the highest value assigned in this class, 2131299525. It is still below
    // Integer.MAX_VALUE (2147483647), so every id fits in an int as a positive number.
    yoda_web_view = 2131299525;
  }
}
