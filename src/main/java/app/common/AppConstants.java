/*
 * Gathers the string keys, type tags, ratio labels, page addresses and integer codes that the
 * app's classes read by name, plus a few mutable strings and two storage paths. Most members are
 * constant variables, so the compiler copies their values into each class that reads them:
 * changing a value means recompiling those readers, and reading such a field does not load this
 * class. Fields that are not constant variables start class initialisation when read. These are
 * the non-final strings, the CharSequence nacpcName and the two paths. That initialisation runs
 * resolveAppFilesDir, so AppContextUtils must already hold a context. Many values repeat under
 * different names, so equal values cannot be told apart at run time.
 */
package app.common;

import com.dravator.basic.common.utils.AppContextUtils;

import java.io.File;

/**
 * Only silences the IDE's spell-check inspection for this class; the annotation changes nothing in
 * compiled behaviour.
 */
@SuppressWarnings("SpellCheckingInspection")
public class AppConstants {

    /** Shared hand-over slot: the topic id set before navigating, cleared by BaseActivity. */
    public static String emptyString = "";

    /**
     * Bare string keys matched by exact text; the styles differ (snake case "article_id" beside
     * camel case "channelId"), so each key must come from its constant rather than be retyped.
     */
    public static final String webUrlKey = "web_url";
    public static final String shareUrlKey = "share_url";
    public static final String articleIdKey = "article_id";
    public static final String typeKey = "type";
    public static final String channelIdKey = "channelId";

    /**
     * Chinese label texts compared as exact strings, so the characters must stay unchanged for any
     * match against them to succeed.
     */
    public static final String chiefEditorTitleKey = "市长稿";
    public static final String originalTitleKey = "原创";
    public static final String draftTitleKey = "书记稿";

    /**
     * Width:height labels kept as text; ratio16To9 and ratio16To9B both hold "16:9", so
     * String.equals treats them as one value and a switch on strings cannot list both as case
     * labels.
     */
    public static final String ratio16To9 = "16:9";
    public static final String ratio9To16 = "9:16";
    public static final String ratio3To2 = "3:2";
    public static final String ratio2To1 = "2:1";
    public static final String ratio4To1 = "4:1";
    public static final String ratio16To9B = "16:9";

    /**
     * outLinkParam is outLinkKey followed by "=xh", a key=value pair. Any text containing
     * outLinkParam therefore contains outLinkKey, but not the reverse: "_xhOutLink=0" holds only
     * the key.
     */
    public static final String outLinkParam = "_xhOutLink=xh";
    //外链
    public static final String outLinkKey = "_xhOutLink";

    public static final String innerModuleKey = "innerModule:";
    public static final String openMiniScheme = "openMini://";


    /**
     * Typed as CharSequence rather than String, so it is not a constant variable: the compiler
     * does not inline it, and reading it initialises this class, which runs resolveAppFilesDir. It
     * can be passed straight to String.contains, which takes a CharSequence.
     */
    public static final CharSequence nacpcName = "nacpc";


    //加载新窗口
    public static final String openNewWindowOn = "xhOpenNewWindow=1";
    //不加载新窗口
    public static final String openNewWindowOff = "xhOpenNewWindow=0";

    //实名认证字段
    public static final String realNameAuthKey = "实名认证";
    /**
     * Upper-case snake key; a lookup with "from_pai" or any other casing misses it, because string
     * comparison is case-sensitive.
     */
    public static final String fromPaiKey = "FROM_PAI";
    /**
     * The value on this line ends with xhMediaKey's value, so contains(xhMediaKey) is also true
     * for any text holding it; to tell the two apart, test for this longer value first.
     */
    public static final String xinhuaMediaKey = "dravator MediaConvergenceXinhua";
    public static final String xhMediaKey = "MediaConvergenceXinhua";


    public static final String lighthouseKey = "lighthouse";


    /**
     * smrzOutlinkUrlKey is xhMediaKey's value plus "-SMRZ" and a showOutlinkMenu=0 query, so it
     * contains both xhMediaKey and smrzKey; ywjfOutlinkUrlKey below is built the same way with
     * "-YWJF" and no query.
     */
    public static final String smrzKey = "SMRZ";
    public static final String smrzOutlinkUrlKey = "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0";
    public static final String doctorDetailKey = "doctor_detail";


    public static final String articleDetailResultKey = "article_detail_result";
    public static final String serviceNameKey = "service_name";

    public static final String ywjfKey = "YWJF";
    public static final String ywjfOutlinkUrlKey = "MediaConvergenceXinhua-YWJF";
    /**
     * Lower-case hyphenated segment names; contains or equals checks against them are
     * case-sensitive, so a differently cased segment does not match.
     */
    public static final String recruitmentH5Key = "recruitment-cloud-mobile-h5";
    public static final String integralMallKey = "h5-integral-mall";
    public static final String o2oApplicationKey = "application-o2o";
    /**
     * These two use the upper-case KEY_ prefix style, unlike o2oApplicationKey just above, so each
     * key's text cannot be derived from its neighbours' pattern.
     */
    public static final String o2oUrlKey = "KEY_O2O_URL";
    public static final String o2oTypeKey = "KEY_O2O_TYPE";
    public static final String marketKey = "market";

    public static final String searchKeyKey = "search_key";
    public static final String searchWordListKey = "search_word_list_key";

    /**
     * Fixed absolute page addresses. The two site-scoped ones (siteAgreementUrl and
     * privacyStatementUrlB) already carry a siteId query, so more parameters must be joined with
     * "&", not "?".
     */
    public static final String siteAgreementUrl = "https://portal.example/html/agreement.html?siteId=YOUR_SITE_ID";
    public static final String agreementUrl = "https://client.example/html/agreement.html";
    public static final String privacyUrl = "http://news.example/html/privacy.html";
    public static final String privacyStatementUrl = "https://client.example/html/privacyStatement.html";
    public static final String privacyStatementUrlB = "https://portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";

    /**
     * Type tags compared as exact text, with mixed case: upper-case "WATCH" and "LIVE" sit beside
     * "verticalVideo", "picTxt" and "media", so "watch".equals(watchType) is false.
     */
    public static final String watchType = "WATCH";
    public static final String paipaiType = "PAIPAI";
    public static final String questionType = "QUESTION";
    public static final String liveType = "LIVE";
    public static final String verticalVideoType = "verticalVideo";
    public static final String messageType = "MESSAGE";
    public static final String picTxtType = "picTxt";
    public static final String xcLiveType = "XCLIVE";
    public static final String mediaType = "media";

    /**
     * Numeric codes kept as strings. "11".equals(11) is false, so these match only String values,
     * never the int constants below such as elevenValue.
     */
    public static final String stringCode11 = "11";
    public static final String stringCode13 = "13";
    public static final String stringCode14 = "14";
    public static final String stringCode15 = "15";
    public static final String stringCode17 = "17";


    /**
     * Several names share a value (the five zero fields all hold 0, the four one fields all hold
     * 1), so they cannot be told apart at run time and no two of them can be case labels in the
     * same switch.
     */
    public static final int zeroValue = 0;
    public static final int zeroValueB = 0;
    public static final int zeroValueC = 0;
    public static final int zeroValueD = 0;
    public static final int zeroValueE = 0;
    public static final int oneValue = 1;
    public static final int oneValueB = 1;
    public static final int oneValueC = 1;
    public static final int oneValueD = 1;
    public static final int twoValue = 2;
    public static final int twoValueB = 2;
    public static final int threeValue = 3;
    public static final int threeValueB = 3;
    public static final int fourValue = 4;
    public static final int fiveValue = 5;
    public static final int sixValue = 6;
    public static final int sixValueB = 6;
    public static final int sevenValue = 7;
    public static final int sevenValueB = 7;
    public static final int eightValue = 8;
    public static final int nineValue = 9;
    /**
     * tenValue through thirtyFourValue cover every number from 10 to 34, and each holds the number
     * spelled in its name, including the B twins of 20 and 21.
     */
    public static final int tenValue = 10;
    public static final int elevenValue = 11;
    public static final int twelveValue = 12;
    public static final int thirteenValue = 13;
    public static final int fourteenValue = 14;
    public static final int fifteenValue = 15;
    public static final int sixteenValue = 16;
    public static final int seventeenValue = 17;
    public static final int eighteenValue = 18;
    public static final int nineteenValue = 19;
    public static final int twentyValue = 20;
    public static final int twentyValueB = 20;
    public static final int twentyOneValue = 21;
    public static final int twentyOneValueB = 21;
    public static final int twentyTwoValue = 22;
    public static final int twentyThreeValue = 23;
    public static final int twentyFourValue = 24;
    public static final int twentyFiveValue = 25;
    public static final int twentySixValue = 26;
    public static final int twentySevenValue = 27;
    public static final int twentyEightValue = 28;
    public static final int twentyNineValue = 29;
    public static final int thirtyValue = 30;
    public static final int thirtyOneValue = 31;
    public static final int thirtyTwoValue = 32;
    public static final int thirtyThreeValue = 33;
    public static final int thirtyFourValue = 34;

    /**
     * A letter suffix (b, c, d, e) marks another name for a number already in use. requestCode3,
     * requestCode3b and requestCode3c are all 3, so a received 3 matches all three.
     */
    public static final int requestCode3b = 3;
    public static final int requestCode3c = 3;
    public static final int requestCode4 = 4;
    public static final int requestCode5 = 5;
    public static final int requestCode6 = 6;
    public static final int requestCode7 = 7;
    public static final int requestCode8b = 8;
    public static final int requestCode9b = 9;
    public static final int requestCode10b = 10;
    public static final int requestCode11b = 11;
    public static final int requestCode13 = 13;
    public static final int requestCode14 = 14;
    public static final int requestCode15 = 15;
    public static final int requestCode17 = 17;
    public static final int requestCode18 = 18;
    public static final int requestCode1c = 1;
    /**
     * requestFlag1 and requestFlag2 equal requestCode1 and requestCode2, so these flags share one
     * value space with the request codes.
     */
    public static final int requestFlag2 = 2;
    public static final int requestFlag1 = 1;
    public static final int requestCode12c = 12;
    /**
     * This and requestCodeNeg1 at the end are the only negative codes, so a test such as code < 0
     * picks out exactly these two.
     */
    public static final int requestCodeNeg2 = -2;
    public static final int requestCode2c = 2;
    public static final int requestCode2b = 2;
    public static final int requestCode1b = 1;

    public static final int requestCode1 = 1;
    public static final int requestCode2 = 2;
    public static final int requestCode3 = 3;
    public static final int requestCode8 = 8;
    public static final int requestCode9 = 9;
    public static final int requestCode10 = 10;
    public static final int requestCode11 = 11;
    public static final int requestCode12 = 12;
    public static final int requestCode30 = 30;
    public static final int requestCode40 = 40;
    public static final int requestCode12b = 12;
    public static final int requestCode102 = 102;
    public static final int requestCode102b = 102;
    public static final int requestCode30b = 30;
    /**
     * Every code from 20000 to 20012 is defined, but scattered through the list rather than in
     * order; to see whether a value is taken, search for it instead of reading neighbouring lines.
     */
    public static final int requestCode30000 = 30000;
    public static final int requestCode20000 = 20000;
    public static final int requestCode20102 = 20102;
    public static final int requestCode20002 = 20002;
    public static final int requestCode41 = 41;
    public static final int requestCode42 = 42;
    public static final int requestCode20101 = 20101;
    public static final int requestCode20001 = 20001;
    public static final int requestCode31 = 31;
    public static final int requestCode20103 = 20103;
    public static final int requestCode20003 = 20003;
    public static final int requestCode43 = 43;
    public static final int requestCode59000 = 59000;
    public static final int requestCode20004 = 20004;
    public static final int requestCode44 = 44;
    public static final int requestCode911 = 911;
    /**
     * 1000 to 1004 and 1006 each have a b twin with the same value, while 1005 and 1007 to 1010
     * appear once; 1101 to 1106 form a separate run further down.
     */
    public static final int requestCode1000 = 1000;
    public static final int requestCode1000b = 1000;
    public static final int requestCode1001 = 1001;
    public static final int requestCode1001b = 1001;
    public static final int requestCode1002 = 1002;
    public static final int requestCode1002b = 1002;
    public static final int requestCode1003 = 1003;
    public static final int requestCode1003b = 1003;
    public static final int requestCode32 = 32;
    public static final int requestCode1004 = 1004;
    public static final int requestCode1004b = 1004;
    public static final int requestCode1005 = 1005;
    public static final int requestCode205 = 205;
    public static final int requestCode206 = 206;
    public static final int requestCode206b = 206;
    /**
     * 2051 and 2052 are codes in their own right, not variants of 205; no code here derives one
     * value from another.
     */
    public static final int requestCode2051 = 2051;
    public static final int requestCode2052 = 2052;
    public static final int requestCode45 = 45;
    public static final int requestCode20005 = 20005;
    public static final int requestCode1006 = 1006;
    public static final int requestCode1006b = 1006;
    public static final int requestCode10000 = 10000;
    public static final int requestCode46 = 46;
    public static final int requestCode20006 = 20006;
    public static final int requestCode1007 = 1007;
    public static final int requestCode10001 = 10001;
    public static final int requestCode207 = 207;
    public static final int requestCode207b = 207;
    public static final int requestCode20007 = 20007;
    public static final int requestCode47 = 47;
    public static final int requestCode20008 = 20008;
    public static final int requestCode1008 = 1008;
    public static final int requestCode10002 = 10002;
    public static final int requestCode208 = 208;
    public static final int requestCode208b = 208;
    public static final int requestCode20009 = 20009;
    public static final int requestCode49 = 49;
    public static final int requestCode20010 = 20010;
    public static final int requestCode1009 = 1009;
    public static final int requestCode210 = 210;
    public static final int requestCode210b = 210;
    public static final int requestCode20011 = 20011;
    public static final int requestCode501 = 501;
    public static final int requestCode502 = 502;
    public static final int requestCode20012 = 20012;
    public static final int requestCode1010 = 1010;
    public static final int requestCode211 = 211;
    public static final int requestCode211b = 211;
    public static final int requestCode40000 = 40000;
    public static final int requestCode6000 = 6000;
    public static final int requestCode1101 = 1101;
    public static final int requestCode40001 = 40001;
    public static final int requestCode212 = 212;
    public static final int requestCode20 = 20;
    public static final int requestCode301 = 301;
    public static final int requestCode1102 = 1102;
    public static final int requestCode40002 = 40002;
    public static final int requestCode1103 = 1103;
    public static final int requestCode22 = 22;
    public static final int requestCode23 = 23;
    public static final int requestCode204 = 204;
    public static final int requestCode24 = 24;
    public static final int requestCode1104 = 1104;
    public static final int requestCode300 = 300;
    public static final int requestCode25 = 25;

    public static final int requestCode2d = 2;
    public static final int requestCode1105 = 1105;
    public static final int requestCode26 = 26;
    public static final int requestCode1d = 1;
    public static final int requestCode1106 = 1106;
    public static final int requestCode209 = 209;
    public static final int requestCode100 = 100;
    public static final int requestCode101 = 101;
    public static final int requestCode111 = 111;
    public static final int requestCode111b = 111;
    public static final int requestCode112 = 112;
    public static final int requestCode113 = 113;
    public static final int requestCode103 = 103;
    public static final int requestCode2e = 2;
    public static final int requestCode120 = 120;
    public static final int requestCode201 = 201;
    public static final int requestCode202 = 202;
    public static final int requestCode203 = 203;
    public static final int requestCode27 = 27;
    public static final int requestCode35 = 35;
    public static final int requestCode110 = 110;
    public static final int requestCode28 = 28;
    public static final int requestCode999 = 999;
    public static final int requestCode3000 = 3000;
    public static final int requestCode300000 = 300000;
    public static final int requestCode900000 = 900000;
    public static final int requestCodeNeg1 = -1;


    /**
     * Bare keys that mix snake case ("user_id") and camel case ("channelName"); retyping a key in
     * the wrong style silently misses its entry.
     */
    public static final String photoDetailImgSrcKey = "photo_detail_imgsrc";
    public static final String photoIndexKey = "photo_index";
    public static final String userIdKey = "user_id";
    public static final String channelNameKey = "channelName";
    public static final String channelCodeKey = "channelCode";
    public static final String categoryIdKey = "categoryId";
    public static final String liveBeanKey = "live_bean";
    public static final String chatRoomTypeKey = "chatRoomType";
    /** The behaviour report's page type of a content detail page (radio/TV on-demand). */
    public static final int PAGE_TYPE_DETAIL = 2;
    public static final String chatTypeKey = "chatType";
    /**
     * The value is "rftBean", while rtfLiveBeanKey is "RTFLiveBean" and rftKey is "rft". Letter
     * order and case differ across these keys, so only the constants themselves match reliably.
     */
    public static final String rtfBeanKey = "rftBean";
    public static final String rtfLiveBeanKey = "RTFLiveBean";
    public static final String rftKey = "rft";
    public static final String liveIdKey = "liveId";
    public static final String currentChannelKey = "current_channel";
    public static final String rtfTypeKey = "RTFType";
    public static final String rtfFromKey = "RTFFrom";
    public static final String replyContentKey = "reply_content";
    public static final String isEditorKey = "isEditor";
    public static final String codeFlagKey = "code_flag";
    public static final String replayTypeKey = "replayType";

    /**
     * Upper-case snake keys for a host and a port; they differ only in the last word, so a typo
     * there reads the other entry instead of failing.
     */
    public static final String socketHostKey = "SOCKET_HOST";
    public static final String socketPortKey = "SOCKET_PORT";
    public static final String userInfoKey = "user_info";
    public static final String roomIdKey = "roomId";
    public static final String groupIdKey = "group_id";

    public static final String plateIdKey = "plateId";
    public static final String childPlateIdKey = "childPlateId";
    /**
     * pidKey is the upper-case "PID", and lookups are case-sensitive, so "pid" does not reach it.
     */
    public static final String pidKey = "PID";
    public static final String neighborPlateListKey = "neighborPlateList";
    public static final String isOwnerKey = "isOwner";
    public static final String versionKey = "version";


    public static final String isReplayKey = "isReplay";
    public static final String videoPathKey = "videoPath";
    public static final String coverPathKey = "coverPath";
    public static final String communityTypeKey = "community_type";
    public static final String communityKey = "community";
    public static final String urlKey = "url";
    public static final String idKey = "id";
    /**
     * Its value "channel_alias" differs from channelNameKey's "channelName", so the two address
     * separate entries whatever the names suggest.
     */
    public static final String channelNameKeyB = "channel_alias";
    /**
     * titleKey and titleKeyB are both "title". In any map they name one entry: a value put under
     * one is read back under the other, and a later put overwrites the earlier one.
     */
    public static final String titleKey = "title";
    public static final String titleKeyB = "title";
    public static final String channelKey = "channel";
    /**
     * The stored key text is "mPosition", which is unrelated to the constant's name, so code that
     * uses a literal must spell it exactly that way.
     */
    public static final String currentChannelPositionKey = "mPosition";
    public static final String newsItemBeanKey = "newsItemBean";
    public static final String channelTypeKey = "channel_type";
    public static final String castInfoKey = "cast_info";
    public static final String mediaIdKey = "mediaId";
    public static final String shopUrlKey = "shopUrl";
    public static final String webBeanKey = "web_bean";
    public static final String styleCardBeanKey = "styleCardBean";
    public static final String jsonPathKey = "json_path";


    /**
     * Uses the KEY_ prefix style, like deviceNoKey and webStyleCodeKey below, while dataKey's
     * neighbours are lower snake case.
     */
    public static final String dataKey = "KEY_DATA";
    public static final String uploadAppInfoKey = "upload_app_info";


    public static final String deviceNoKey = "KEY_DEVICE_NO";
    public static final String webStyleCodeKey = "KEY_WEBSTYLE_CODE";


    public static final String questionPriceKey = "questionPrice";
    public static final String questionFromKey = "questionFrom";
    public static final String sourceRootIdKey = "source_root_id";
    public static final String rootKey = "root";
    public static final String activityKey = "activity";
    public static final String secondNavigationKey = "second_navigation";
    public static final String firstNavigationPositionKey = "first_navigation_position";

    public static final String mediaBeanKey = "media_bean";
    public static final String currentMediaPositionKey = "media_position";

    public static final String audioConnectTypeKey = "audio_connect_type";
    /**
     * These three keys share the "content" stem and differ only in the final word, so a wrong
     * suffix reads a different entry without any error.
     */
    public static final String contentUrlKey="contentUrl";
    public static final String contentIdKey = "contentId";
    public static final String contentTypeKey = "contentType";


    public static final String isPollingKey = "IS_POLLING";

    public static final String popUpsNewsKey = "Pop-ups_news";

    public static final String dateTypeKey = "dateType";

    public static final String cIdKey = "cId";

    public static final String installationKey = "installation";

    /**
     * "FIRST_INSTALL" is a prefix of firstInstallPrivacyKey, so startsWith on it matches both
     * keys; only equals tells them apart.
     */
    public static final String firstInstallKey = "FIRST_INSTALL";
    public static final String firstInstallPrivacyKey = "FIRST_INSTALL_PRIVACY";
    public static final String firstBasicFunctionKey = "FIRST_BASIC_FUNCTION";

    public static final String programNameKey = "programName";
    public static final String programCoverKey = "programCover";
    public static final String programIdKey = "programId";

    public static final String detailedKey = "detailed_key";
    public static final String uploadSuccessKey = "UPLOAD_SUCCESS";

    public static final String cancellationKey = "cancellation";
    /**
     * Upper-case snake keys that end in _SWITCH; they differ only in their first word, so a lookup
     * with the wrong word reads a different entry.
     */
    public static final String smallVideoSwitchKey = "SMALL_VIDEO_SWITCH";
    public static final String wifiSwitchKey = "WIFI_SWITCH";
    public static final String recommendSwitchKey = "RECOMMEND_SWITCH";
    public static final String pushSwitchKey = "PUSH_SWITCH";
    //字体大小
    public static final String wordSizeKey = "WORD_SIZE";
    //广播语速
    public static final String broadcastVoiceSpeedKey = "BROADCAST_VOICE_SPEED_GRADE";
    /**
     * page_info and pageId follow different case styles, so neither key's text can be derived from
     * the other.
     */
    public static final String domainUrlKey = "domain_url";
    public static final String pageNumKey = "page_num";
    public static final String pageInfoKey = "page_info";
    public static final String pageIdKey = "pageId";
    public static final String installFlagKey = "install_flag";

    public static final String startTimeKey = "START_TIME";
    public static final String endTimeKey = "END_TIME";
    public static final String pageStyleKey = "PAGE_STYLE";
    // page info of media content pages (statistics)
    public static final String PAGE_CHANNEL_NAME = "媒体号";
    public static final String MEDIA_DETAIL_PAGE = "媒体号详情页";
    public static final String LIVE_DETAIL_PAGE = "直播详情页";
    // page types are the content types the pages show (statistics)
    public static final int PAGE_TYPE_TOPIC_DETAIL = 6;
    /**
     * Together with PAGE_TYPE_DETAIL (2) and PAGE_TYPE_TOPIC_DETAIL (6), these give four distinct
     * numbers, so all four can be case labels in one switch; a new page type needs a number none
     * of them uses.
     */
    public static final int PAGE_TYPE_VOTE = 8;
    public static final int ENTRY_PAGE_TYPE = 9;
    public static final String keywordKey = "keyword";
    public static final String notifyMessageKey = "NotifyMessage";
    public static final String pushMessageKey = "PushMessage";
    public static final String pushDetailKey = "PUSH_DETAIL";
    public static final String editChannelSortKey = "KEY_EDIT_CHANNEL_SORT";
    /**
     * Upper-case keys whose names join several words; each must be copied exactly, since a missing
     * underscore produces a different key.
     */
    public static final String politicsHistorySearchKey = "POLITICS_HISTORY_SEARCH";

    //外部私有存储空间
    public static final String appFilesDir = resolveAppFilesDir();

    /**
     * Runs once, during class initialisation, to fill appFilesDir. Every non-constant read before
     * that needs AppContextUtils.getContext() to return a context; if it does not, initialisation
     * fails, and later uses of the class fail with NoClassDefFoundError.
     */
    private static String resolveAppFilesDir() {
        File dir = AppContextUtils.getContext().getExternalFilesDir("file");
        // getExternalFilesDir returns null when shared storage is not available, so the path falls
        // back to a "file" child of the internal files directory. Constructing the File only forms
        // a path and creates no directory.
        if (dir == null) {
            dir = new File(AppContextUtils.getContext().getFilesDir(), "file");
        }
        // Returns the path string of whichever directory was chosen, for example the internal
        // files path followed by "/file" in the fallback case.
        return dir.getPath();
    }
    /**
     * Depends on textual initialisation order: appFilesDir is declared above and already set, so
     * this becomes appFilesDir + "/AD" on Android. Moving this line above appFilesDir makes it an
     * illegal forward reference that does not compile.
     */
    public static final String adDirPath = appFilesDir + File.separator + "AD";
    public static final String siteRequestCacheKey = "site_request_cache";
    public static final String isH5OpenLiveDetailKey = "KEY_IS_H5_OPEN_LIVE_DETAIL";
    /**
     * "KEY_LIVE_ID" differs from liveIdKey's "liveId", so the two live-id keys address separate
     * entries.
     */
    public static final String liveIdExtraKey = "KEY_LIVE_ID";

    public static final String liveMediaBeanKey = "live_media_bean";
    /**
     * liveMediaBeanIdKey's value starts with liveMediaBeanKey's value, so a startsWith test on the
     * shorter key matches both.
     */
    public static final String liveMediaBeanIdKey = "live_media_bean_id";
    public static final String authGroupResultKey = "auth_group_result";

    public static final String showBindingGuildDialogKey = "KEY_SHOW_BINDING_STREET_GUILD_DIALOG";

    public static final String taskIdKey = "KEY_TASK_ID";
    /**
     * "KEY_ID" differs from idKey's "id", so the two id keys are not interchangeable.
     */
    public static final String idKeyB = "KEY_ID";
    public static final String shortVideoListKey = "short_video_list";

    public static final String termsCheckKey = "terms_check";

    public static final String bbsCodeKey = "BBS_CODE";

    public static final String bbsNameKey = "BBS_NAME";

    public static final String logicParamKey = "logic_param_key";

    public static final String pagesKey = "pages";

    /**
     * The push keys here use the KEY_ prefix, while pushTypeKey further down is lower-case
     * "push_type", so the push keys follow no single naming pattern.
     */
    public static final String pushBundleKey = "KEY_PUSH_BUNDLE";

    public static final String messageIdKey = "KEY_MESSAGE_ID";

    public static final String pushItemKey = "KEY_PUSH_ITEM";

    public static final String activityNameKey = "ACTIVITY_NAME";
    public static final String activityIdKey = "ACTIVITY_ID";

    public static final String platformInternBbsKey = "platform_intern_bbs";
    public static final String bbsPlateListKey = "BBS_PLATE_LIST";


    public static final String aliLivePushSettingKey = "ALI_LIVE_PUSH_SETTING";

    public static final String oneLoginKey = "ONE_LOGIN";
    public static final String bindPhoneKey = "BIND_PHONE";

    public static final String showLeftBackKey = "SHOW_LEFT_BACK";


    /**
     * Lower snake case, unlike the upper-case push keys above; a lookup that uses their style
     * misses this entry.
     */
    public static final String pushTypeKey = "push_type";

    public static final String isHomeNewsKey = "is_home_news";

    public static final String payloadKey = "payload";

    public static final String paiKey = "pai";
    public static final String pasterSelectPositionKey = "paster_select_position";
    public static final String commentArticleKey = "comment_article";
    public static final String commentPageInfoKey = "comment_pageinfo";
    public static final String otherSiteKey = "otherSite";
    /**
     * Ends with an underscore, so direct joining works: collectionPrefix + "42" gives
     * "Collection_42", and substring(collectionPrefix.length()) recovers "42".
     */
    public static final String collectionPrefix = "Collection_";

    /**
     * Every event name here begins with "xy_", and some mix case ("xy_newsAudio_play"), so
     * matching them is case-sensitive and needs the exact text.
     */
    public static final String newsDetailEvent = "xy_news_detail";
    public static final String rftClickEvent = "xy_rft_click";
    public static final String newsAudioPlayEvent = "xy_newsAudio_play";
    public static final String newsVideoPlayEvent = "xy_newsVideo_play";
    public static final String mediaDetailEvent = "xy_media_detail";

    /**
     * A true compile-time constant: other classes get the value inlined, so their branches on it
     * stay fixed until those classes are recompiled.
     */
    public static final boolean defaultEnabled = true;

    /**
     * Non-final and not volatile, so it is plain process-wide state: any class can reassign it,
     * and reading it initialises AppConstants, like the other non-constant fields.
     */
    public static String sharedValue = "";

}
