package com.pelmevo.zgjkj.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files, and (in ApiUrls) where its server is.
 */
public class FilePaths {
    /** Set by NetReceiver on every connectivity change. */
    public static boolean isWifi;

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "zgjkj" + File.separator;

    /** Folder of the pictures saved from the scan screen. */
    public static final String SCAN_IMAGE_DIR = ROOT + "scan";
    /** The share card drawn last (one file, overwritten by each card helper). */
    public static final String CACHED_IMAGE_PATH = ROOT + "cache" + File.separator + "share_card.png";
    public static final String cachedImagePath = CACHED_IMAGE_PATH;
    public static final String SHARE_IMAGE_PATH = ROOT + "cache" + File.separator + "share_image.png";
    public static final String shareImagePath = SHARE_IMAGE_PATH;
    public static final String tempImagePath = ROOT + "cache" + File.separator + "temp_image.png";
    /** The share card image the card helpers save (ImageFileUtils.saveBitmap: all/file/businesscard_share_img.jpg), previewed by BusinessYulanActivity and ShareMenuPop. */
    public static final String businessCardPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/zgjkj_android/all/file/businesscard_share_img.jpg";
    public static final String businessCardImage = businessCardPath;
    public static final String cardImagePath = ROOT + "card" + File.separator + "card_image.png";
    public static final String shareBusinessImgPaths = ROOT + "card" + File.separator + "share_business.png";

    /**
     * The server's addresses. The host is a setting (ChangeHostUrlDialog): setHost stores it and
     * every address below follows it; the stored host is read when this class loads.
     * Legacy names whose path is written nowhere get appserver/phone/NAME.xhtml.
     */
    public static class ApiUrls {
        public static final String RELEASE_HOST = "https://mobile.example/";
        private static final String PREFS = "host_config";
        private static final String KEY_HOST = "host";

        /** Ends with "/". */
        public static String host;
        /** Retrofit's base (ApiClient). */
        public static String baseUrl;
        /** Retrofit's base (AltApiClient, ApiRepository). */
        public static String altBaseUrl;

        public static String PERSONAL_CERTIFICATE_URL;
        public static String activeMessagesUrl;
        public static String bindThirdPartyUrl;
        public static String bookOrdersUrl;
        public static String checkPlatformBindUrl;
        public static String collectedCoursesUrl;
        public static String collegeColumnUrl;
        public static String collegeMoreList;
        public static String collegeOthersUrl;
        public static String columnListUrl;
        public static String columnsByOptUrl;
        public static String commentDetailUrl;
        public static String commentLikesUrl;
        public static String commentRepliesUrl;
        public static String courseDetailsUrl;
        public static String courseShfeUrl;
        public static String docDetailUrl;
        public static String docFileTypeUrl;
        public static String ebookCategoryUrl;
        public static String fansList;
        public static String fastMsgUrl;
        public static String fileListUrl;
        public static String followList;
        public static String followUserUrl;
        public static String goodsOprUrl;
        public static String labelColumnsUrl;
        public static String lessonCommentUrl;
        public static String lessonOprUrl;
        public static String lessonShfeUrl;
        public static String logisticsUrl;
        public static String memCardInfoUrl;
        public static String microSaidUrl;
        public static String myBuyedUrl;
        public static String myCollectionUrl;
        public static String myDocCollUrl;
        public static String myWalletUrl;
        public static String newsDetailUrl;
        public static String newsFlagUrl;
        public static String pagedListUrl;
        public static String payOrderUrl;
        public static String payProductUrl;
        public static String periodicalListUrl;
        public static String postCommentUrl;
        public static String pushListUrl;
        public static String randomDataUrl;
        public static String recommZsHaoUrl;
        public static String redeemCouponUrl;
        public static String requestByIdUrl;
        public static String saveLogsUrl;
        public static String sendSmsUrl;
        public static String shareUrl;
        public static String studyProgressUrl;
        public static String studyRecordUrl;
        public static String submitJsonUrl;
        public static String synLabels;
        public static String teacherCoursesUrl;
        public static String thirdPartyRegisterUrl;
        public static String topNewsUrl;
        public static String updateNewsFlagUrl;
        public static String upgradeUrl;
        public static String videoListUrl;
        public static String videoProgressUrl;
        public static String weishuoCommentUrl;
        public static String weishuoDetailUrl;
        public static String withdrawalsUrl;
        public static String readScoreUrl;
        public static String collegeCommentLikeUrl;
        public static String friendsListUrl;
        public static String weishuoDeleteUrl;
        public static String weishuoCommentDeleteUrl;
        public static String weishuoLikeUrl;
        public static String columnMicroSaidUrl;
        public static String publishMicroSaidUrl;
        public static String RECOMMEND_CONCERNS_URL;
        public static String FOLLOW_CONCERNS_URL;
        public static String ENDPOINT_MANAGER_FOLLOWS_TRUE;
        public static String REPORT_URL;
        public static String PUNCH_CARD_URL;
        public static String PUNCH_CARD_DETAILS_URL;
        public static String TOPIC_DETAIL;
        public static String FOLLOW_TOPIC;
        public static String RECOMMEND_TOPIC;
        public static String HISTORY_TOPIC;
        public static String ZHONGSHUOHAO_CATEGORY_URL;
        public static String ZHONGSHUO_HAO_COLUMNS;
        public static String PERSON_SUBMIT_URL;
        public static String SYN_LABELS;
        public static String URL_CODE_3;
        public static String URL_CODE_4;
        public static String URL_CODE_5;
        public static String URL_CODE_6;
        public static String URL_CODE_7;
        public static String URL_CODE_8;
        public static String URL_CODE_10;
        public static String URL_CODE_11;
        public static String URL_CODE_12;
        public static String URL_CODE_13;
        public static String URL_CODE_14;
        public static String URL_CODE_15;
        public static String URL_CODE_16;
        public static String URL_CODE_17;
        public static String URL_CODE_18;
        public static String URL_CODE_19;
        public static String URL_CODE_20;
        public static String URL_CODE_21;
        public static String URL_CODE_22;
        public static String URL_CODE_24;
        public static String URL_CODE_26;
        public static String URL_CODE_28;
        public static String URL_CODE_29;
        public static String URL_CODE_31;
        public static String URL_CODE_32;
        public static String URL_CODE_33;
        public static String URL_CODE_34;
        public static String URL_CODE_35;
        public static String URL_CODE_36;
        public static String URL_CODE_37;
        public static String URL_CODE_38;
        public static String URL_CODE_39;
        public static String URL_CODE_40;
        public static String URL_CODE_41;
        public static String URL_CODE_42;
        public static String URL_CODE_43;
        public static String URL_CODE_44;
        public static String URL_CODE_45;
        public static String URL_CODE_46;
        public static String URL_CODE_47;
        public static String URL_CODE_48;
        public static String URL_CODE_49;
        public static String URL_CODE_50;
        public static String URL_CODE_51;
        public static String URL_CODE_52;
        public static String URL_CODE_53;
        public static String URL_CODE_54;
        public static String URL_CODE_55;
        public static String URL_CODE_56;
        public static String URL_CODE_57;
        public static String URL_CODE_59;
        public static String URL_CODE_60;
        public static String URL_CODE_61;
        public static String URL_CODE_62;
        public static String URL_CODE_63;
        public static String URL_CODE_64;
        public static String URL_CODE_65;
        public static String URL_CODE_66;
        public static String URL_CODE_67;
        public static String URL_CODE_68;
        public static String URL_CODE_69;
        public static String URL_CODE_70;
        public static String URL_CODE_71;
        public static String URL_CODE_72;
        public static String URL_CODE_73;
        public static String URL_CODE_74;
        public static String URL_CODE_76;
        public static String URL_CODE_77;
        public static String URL_CODE_78;
        public static String URL_CODE_79;
        public static String URL_CODE_80;
        public static String URL_CODE_81;
        public static String URL_CODE_82;
        public static String URL_CODE_83;
        public static String URL_CODE_84;
        public static String URL_CODE_85;
        public static String URL_CODE_86;
        public static String URL_CODE_87;
        public static String URL_CODE_88;
        public static String URL_CODE_89;
        public static String URL_CODE_90;
        public static String URL_CODE_91;
        public static String URL_CODE_92;
        public static String URL_CODE_95;
        public static String URL_CODE_96;
        public static String URL_CODE_97;
        public static String URL_CODE_98;
        public static String URL_CODE_99;
        public static String URL_CODE_100;
        public static String URL_CODE_101;
        public static String URL_CODE_102;
        public static String URL_CODE_103;
        public static String URL_CODE_104;
        public static String URL_CODE_105;
        public static String URL_CODE_106;
        public static String URL_CODE_107;
        public static String URL_CODE_117;
        public static String URL_CODE_118;
        public static String URL_CODE_119;
        public static String URL_CODE_120;
        public static String URL_CODE_121;
        public static String URL_CODE_122;
        public static String URL_CODE_123;
        public static String URL_CODE_124;
        public static String URL_CODE_125;
        public static String URL_CODE_126;
        public static String URL_CODE_198;
        public static String URL_CODE_200;
        /** The list of the college courses the user bought (MyCollegeCurriculumActivity). */
        public static String cn;
        /** The document categories (FileClassificationActivity). */
        public static String ct;

        static {
            String stored = null;
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                stored = prefs.getString(KEY_HOST, null);
            }
            apply(stored == null || stored.isEmpty() ? RELEASE_HOST : stored);
        }

        /** Stores the host (with its trailing "/") and points every address at it. */
        public static void setHost(String newHost) {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().putString(KEY_HOST, newHost).commit();
            }
            apply(newHost);
        }

        private static SharedPreferences prefs() {
            Application app = ActivityThread.currentApplication();
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        private static String phone(String host, String name) {
            return host + "appserver/phone/" + name + ".xhtml";
        }

        private static void apply(String h) {
            host = h;
            baseUrl = h;
            altBaseUrl = h;
            PERSONAL_CERTIFICATE_URL = phone(host, "personalCertificate");
            activeMessagesUrl = phone(host, "activeMessages");
            bindThirdPartyUrl = phone(host, "bindThirdParty");
            bookOrdersUrl = phone(host, "bookOrders");
            checkPlatformBindUrl = phone(host, "checkPlatformBind");
            collectedCoursesUrl = phone(host, "collectedCourses");
            collegeColumnUrl = phone(host, "collegeColumn");
            collegeMoreList = phone(host, "collegeMoreList");
            collegeOthersUrl = phone(host, "collegeOthers");
            columnListUrl = phone(host, "columnList");
            columnsByOptUrl = phone(host, "columnsByOpt");
            commentDetailUrl = phone(host, "commentDetail");
            commentLikesUrl = phone(host, "commentLikes");
            commentRepliesUrl = phone(host, "commentReplies");
            courseDetailsUrl = phone(host, "courseDetails");
            courseShfeUrl = phone(host, "courseShfe");
            docDetailUrl = phone(host, "docDetail");
            docFileTypeUrl = phone(host, "docFileType");
            ebookCategoryUrl = phone(host, "ebookCategory");
            fansList = phone(host, "fansList");
            fastMsgUrl = phone(host, "fastMsg");
            fileListUrl = phone(host, "fileList");
            followList = phone(host, "followList");
            followUserUrl = phone(host, "followUser");
            goodsOprUrl = phone(host, "goodsOpr");
            labelColumnsUrl = phone(host, "labelColumns");
            lessonCommentUrl = phone(host, "lessonComment");
            lessonOprUrl = phone(host, "lessonOpr");
            lessonShfeUrl = phone(host, "lessonShfe");
            logisticsUrl = phone(host, "logistics");
            memCardInfoUrl = phone(host, "memCardInfo");
            microSaidUrl = phone(host, "microSaid");
            myBuyedUrl = phone(host, "myBuyed");
            myCollectionUrl = phone(host, "myCollection");
            myDocCollUrl = phone(host, "myDocColl");
            myWalletUrl = phone(host, "myWallet");
            newsDetailUrl = phone(host, "newsDetail");
            newsFlagUrl = phone(host, "newsFlag");
            pagedListUrl = phone(host, "pagedList");
            payOrderUrl = phone(host, "payOrder");
            payProductUrl = phone(host, "payProduct");
            periodicalListUrl = phone(host, "periodicalList");
            postCommentUrl = phone(host, "postComment");
            pushListUrl = phone(host, "pushList");
            randomDataUrl = phone(host, "randomData");
            recommZsHaoUrl = phone(host, "recommZsHao");
            redeemCouponUrl = phone(host, "redeemCoupon");
            requestByIdUrl = phone(host, "requestById");
            saveLogsUrl = phone(host, "saveLogs");
            sendSmsUrl = phone(host, "sendSms");
            shareUrl = phone(host, "share");
            studyProgressUrl = phone(host, "studyProgress");
            studyRecordUrl = phone(host, "studyRecord");
            submitJsonUrl = phone(host, "submitJson");
            synLabels = phone(host, "synLabels");
            teacherCoursesUrl = phone(host, "teacherCourses");
            thirdPartyRegisterUrl = phone(host, "thirdPartyRegister");
            topNewsUrl = phone(host, "topNews");
            updateNewsFlagUrl = phone(host, "updateNewsFlag");
            upgradeUrl = phone(host, "upgrade");
            videoListUrl = phone(host, "videoList");
            videoProgressUrl = phone(host, "videoProgress");
            weishuoCommentUrl = phone(host, "weishuoComment");
            weishuoDetailUrl = phone(host, "weishuoDetail");
            withdrawalsUrl = phone(host, "withdrawals");
            readScoreUrl = phone(host, "readScore");
            collegeCommentLikeUrl = phone(host, "collegeCommentLike");
            friendsListUrl = phone(host, "friendsList");
            weishuoDeleteUrl = phone(host, "weishuoDelete");
            weishuoCommentDeleteUrl = phone(host, "weishuoCommentDelete");
            weishuoLikeUrl = phone(host, "weishuoLike");
            columnMicroSaidUrl = phone(host, "columnMicroSaid");
            publishMicroSaidUrl = phone(host, "publishMicroSaid");
            RECOMMEND_CONCERNS_URL = phone(host, "recommendConcerns");
            FOLLOW_CONCERNS_URL = phone(host, "followConcerns");
            ENDPOINT_MANAGER_FOLLOWS_TRUE = phone(host, "endpointManagerFollowsTrue");
            REPORT_URL = phone(host, "report");
            ZHONGSHUOHAO_CATEGORY_URL = phone(host, "zhongshuohaoCategory");
            ZHONGSHUO_HAO_COLUMNS = phone(host, "zhongshuoHaoColumns");
            PERSON_SUBMIT_URL = phone(host, "personSubmit");
            SYN_LABELS = phone(host, "synLabels");
            URL_CODE_3 = phone(host, "request3");
            URL_CODE_4 = phone(host, "request4");
            URL_CODE_5 = phone(host, "request5");
            URL_CODE_6 = phone(host, "request6");
            URL_CODE_7 = phone(host, "request7");
            URL_CODE_8 = phone(host, "request8");
            URL_CODE_10 = phone(host, "request10");
            URL_CODE_11 = phone(host, "request11");
            URL_CODE_12 = phone(host, "memcardItems");
            URL_CODE_13 = phone(host, "request13");
            URL_CODE_14 = phone(host, "request14");
            URL_CODE_15 = phone(host, "request15");
            URL_CODE_16 = phone(host, "request16");
            URL_CODE_17 = phone(host, "followUser");
            URL_CODE_18 = phone(host, "request18");
            URL_CODE_19 = phone(host, "items");
            URL_CODE_20 = phone(host, "request20");
            URL_CODE_21 = phone(host, "request21");
            URL_CODE_22 = phone(host, "request22");
            URL_CODE_24 = phone(host, "appConfig");
            URL_CODE_26 = phone(host, "request26");
            URL_CODE_28 = phone(host, "request28");
            URL_CODE_29 = phone(host, "request29");
            URL_CODE_31 = phone(host, "request31");
            URL_CODE_32 = phone(host, "request32");
            URL_CODE_33 = phone(host, "request33");
            URL_CODE_34 = phone(host, "request34");
            URL_CODE_35 = phone(host, "request35");
            URL_CODE_36 = phone(host, "request36");
            URL_CODE_37 = phone(host, "request37");
            URL_CODE_38 = phone(host, "request38");
            URL_CODE_39 = phone(host, "request39");
            URL_CODE_40 = phone(host, "request40");
            URL_CODE_41 = phone(host, "request41");
            URL_CODE_42 = phone(host, "request42");
            URL_CODE_43 = phone(host, "request43");
            URL_CODE_44 = phone(host, "request44");
            URL_CODE_45 = phone(host, "sendSmsCode");
            URL_CODE_46 = phone(host, "request46");
            URL_CODE_47 = phone(host, "request47");
            URL_CODE_48 = phone(host, "changePassword");
            URL_CODE_49 = phone(host, "request49");
            URL_CODE_50 = phone(host, "request50");
            URL_CODE_51 = phone(host, "moveToMemcard");
            URL_CODE_52 = phone(host, "request52");
            URL_CODE_53 = phone(host, "comment");
            URL_CODE_54 = phone(host, "request54");
            URL_CODE_55 = phone(host, "moveItemToMemcard");
            URL_CODE_56 = phone(host, "moveItemToMemcardAlt");
            URL_CODE_57 = phone(host, "request57");
            URL_CODE_59 = phone(host, "submitForm");
            URL_CODE_60 = phone(host, "request60");
            URL_CODE_61 = phone(host, "request61");
            URL_CODE_62 = phone(host, "request62");
            URL_CODE_63 = phone(host, "request63");
            URL_CODE_64 = phone(host, "byId");
            URL_CODE_65 = phone(host, "request65");
            URL_CODE_66 = phone(host, "request66");
            URL_CODE_67 = phone(host, "labelList");
            URL_CODE_68 = phone(host, "docFile");
            URL_CODE_69 = phone(host, "request69");
            URL_CODE_70 = phone(host, "request70");
            URL_CODE_71 = phone(host, "request71");
            URL_CODE_72 = phone(host, "request72");
            URL_CODE_73 = phone(host, "request73");
            URL_CODE_74 = phone(host, "request74");
            URL_CODE_76 = phone(host, "request76");
            URL_CODE_77 = phone(host, "balance");
            URL_CODE_78 = phone(host, "login");
            URL_CODE_79 = phone(host, "updatePassword");
            URL_CODE_80 = phone(host, "userInfo");
            URL_CODE_81 = phone(host, "loginThirdParty");
            URL_CODE_82 = phone(host, "withdrawCash");
            URL_CODE_83 = phone(host, "searchNews");
            URL_CODE_84 = phone(host, "request84");
            URL_CODE_85 = phone(host, "newsComments");
            URL_CODE_86 = phone(host, "postComment");
            URL_CODE_87 = phone(host, "verifyPassword");
            URL_CODE_88 = phone(host, "verifySms");
            URL_CODE_89 = phone(host, "classifiedList");
            URL_CODE_90 = phone(host, "classifiedListAlt");
            URL_CODE_91 = phone(host, "request91");
            URL_CODE_92 = phone(host, "request92");
            URL_CODE_95 = phone(host, "type");
            URL_CODE_96 = phone(host, "request96");
            URL_CODE_97 = phone(host, "request97");
            URL_CODE_98 = phone(host, "request98");
            URL_CODE_99 = phone(host, "request99");
            URL_CODE_100 = phone(host, "request100");
            URL_CODE_101 = phone(host, "request101");
            URL_CODE_102 = phone(host, "request102");
            URL_CODE_103 = phone(host, "request103");
            URL_CODE_104 = phone(host, "request104");
            URL_CODE_105 = phone(host, "request105");
            URL_CODE_106 = phone(host, "request106");
            URL_CODE_107 = phone(host, "labelListAlt");
            URL_CODE_117 = phone(host, "request117");
            URL_CODE_118 = phone(host, "newsReplies");
            URL_CODE_119 = phone(host, "postCommentAlt");
            URL_CODE_120 = phone(host, "commentLikes");
            URL_CODE_121 = phone(host, "newsCommentsAlt");
            URL_CODE_122 = phone(host, "postCommentReply");
            URL_CODE_123 = phone(host, "commentReplies");
            URL_CODE_124 = phone(host, "request124");
            URL_CODE_125 = phone(host, "request125");
            URL_CODE_126 = phone(host, "request126");
            URL_CODE_198 = phone(host, "request198");
            URL_CODE_200 = phone(host, "request200");
            PUNCH_CARD_URL = phone(host, "punchCard");
            PUNCH_CARD_DETAILS_URL = phone(host, "punchCardDetails");
            TOPIC_DETAIL = phone(host, "topicDetail");
            FOLLOW_TOPIC = phone(host, "followTopic");
            RECOMMEND_TOPIC = phone(host, "recommendTopic");
            HISTORY_TOPIC = phone(host, "historyTopic");
            cn = phone(host, "myCollegeCourses");
            ct = phone(host, "docCategories");
        }
    }
}
