/*
 * The API server stand-in's endpoints for the user part's core beside login (StartHomeEndpoints)
 * and the user's info and follows (HomeTabEndpoints): SMS codes (sent: kept per mobile and given
 * back as "yangzhengma", as no SMS goes out; checked), the legacy SMS sign-in, the user's info
 * changed, the password checked and reset, the mobile changed, zones followed, news liked and
 * collected, courses collected, news comments listed and posted, and lesson comments posted; the
 * one-tap token's number (the data set's carrierTokens), a WeChat/QQ/Weibo account bound to a phone,
 * and the user's invitation page.
 * Collections are the marks collect:USER:KIND:ID that MemberEndpoints lists.
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class UserEndpoints {
    private UserEndpoints() {
    }

    /** ApiService.sendSmsCode / sendMsgCode: mobile, flag, areaCode. */
    static final String SMS_SEND = "appserver/phone/news4_smsnumber.xhtml";
    /** ApiService.verifyMsgCode: mobile, smsnumber. */
    static final String SMS_CHECK = "appserver/phone/communal5_checkSmsCode.xhtml";
    /** ApiRequests.sendSmsCode (VerifyCodeBean): a JSON body {mobile, smsnumber, areaCode}: signs in by code. */
    static final String SMS_LOGIN_LEGACY = "appserver/phone/sendSms.xhtml";
    /** ApiService.exchangeLoginToken / verifyLoginToken: loginToken, the carrier's one-tap token: its number (JPushCertPhoneBean). */
    static final String LOGIN_TOKEN_VERIFY = "appserver/phone/communal5_loginTokenVerify.xhtml";
    /** ApiService.bindMobile (BindPhoneBody): a WeChat/QQ/Weibo account (platform, otherId) bound to a mobile, by its code or the one-tap number (userid). */
    static final String BIND_MOBILE = "appserver/phone/member5_bindMobile.xhtml";
    /** ApiService.bindJiGuang (the older login's one-tap bind, UserInfo: loginType, otherId, userid the one-tap number): LoginBean. */
    static final String BIND_JIGUANG = "appserver/phone/member5_bindJiGuang.xhtml";
    /** The user's invitation page (the user info's inviteUrl): memcard, who invites. */
    static final String INVITE_PAGE = "h5/invite.html";
    /** ApiService.updateUserInfo: the UserInfo body. */
    static final String UPDATE_INFO = "appserver/phone/member4_updateinfo.xhtml";
    /** ApiService.verifyLoginPwd: password (a POST form). */
    static final String VERIFY_PWD = "appserver/phone/member5_verifyPwd.xhtml";
    /** ApiService.resetPassword / resetLoginPwd: {mobile, smsno, password (or pass), areaCode}. */
    static final String RESET_PWD = "appserver/phone/member4_resetpsw.xhtml";
    /** ApiService.modifyMobile: mobile, smsnumber, areaCode. */
    static final String CHANGE_MOBILE = "appserver/phone/member5_changeMobile.xhtml";
    /** UserApiClient.followTheme / ApiService.followTopic: zhutiId, opt 1 follow, 2 unfollow. */
    static final String FOLLOW_ZONE = "app-service/api6/zhuti/guanzhu";
    /** ApiRequests.setNewsFlag: newsId, flag (NewsPhotosDetailActivity.collectNews: 1 collect, 2 uncollect; 0 a like). */
    static final String NEWS_FLAG = "appserver/phone/newsFlag.xhtml";
    /** ApiRequests.updateNewsFlag: newsid, flag 1 (a like). */
    static final String UPDATE_NEWS_FLAG = "appserver/phone/updateNewsFlag.xhtml";
    /** ApiRequests.updateLessonOpr: lessonId (the course), oprtype 1 collect, 2 uncollect. */
    static final String LESSON_OPR = "appserver/phone/lessonOpr.xhtml";
    /** ApiService.getCommentList: newsId, page, pushtime. */
    static final String COMMENT_LIST = "appserver/phone/comm4_commlist.xhtml";
    /** ApiRequests.postComment: CommentBean's JSON {userid, nickName, newsId, comid, photoImg, content}. */
    static final String POST_COMMENT = "appserver/phone/postComment.xhtml";
    /** ApiRequests.submitLessonComment: {lessonId, content}. */
    static final String LESSON_COMMENT = "appserver/phone/lessonComment.xhtml";

    /** ApiService.getMemberInfo: memcard: a user's page (UserBean). */
    static final String MEMBER_CENTER = "appserver/phone/member5_center.xhtml";
    /** A news author's introduction, the page its user page's 简介 tab shows (member5_center's infoUrl). */
    static final String SYNOPSIS = "user/synopsis_*";
    /** ApiService.getPrivateLetters: gettime (0 the first page): the user's conversations, newest first. */
    static final String LETTER_LIST = "appserver/phone/communal4_letterList.xhtml";
    /** ApiService.deletePrivateLetter: memcard (the other user), id. */
    static final String DELETE_LETTER = "appserver/phone/communal4_deleteLetter.xhtml";
    /** ApiService.sendChat: {tomemcard, content}. */
    static final String SEND_CHAT = "appserver/phone/communal4_sendchat.xhtml";

    /** ApiService.getChatMessages: memcard (the other user), gettime (0 the newest page): the letters, oldest first. */
    static final String CHAT_LIST = "appserver/phone/communal4_chatList.xhtml";
    /** ApiService.getArticleMessages: memcard, gettime, page: replies to the user (the data set's messages at position 2). */
    static final String ARTICLE_MSG = "appserver/phone/communal4_articleMsg.xhtml";
    /** ApiService.getSystemMessageList / getSystemMessages: last_item_time: notices (messages at position 1). */
    static final String SYSTEM_MSG = "appserver/phone/communal4_sysmsg.xhtml";

    /** ApiService.submitFeedbackBody / submitFeedback: {content, qq_phone}: kept in "feedback". */
    static final String FEEDBACK = "appserver/phone/communal3_feedback.xhtml";
    /** ApiService.submitReport: {objId, objType, tipoffs1 (a flag per reason), tipoffs2}: kept in "reports". */
    static final String REPORT = "appserver/phone/communal5_report.xhtml";

    /** ApiService.getLoginAuthor (fetchNetCodeMessage): url, the scanned web-login code: the web session signed in as the user. */
    static final String WEB_LOGIN = "appserver/phone/member5_loginAuthor.xhtml";

    /** ApiService.submitVerify: {image (Base64), IDCardInfo {name, idNumber, birthday...}, type}: real-name verification. */
    static final String VERIFY_SUBMIT = "appserver/phone/memberauth5_submit.xhtml";
    /** ApiService.getMemberAuthDic (CertificationHelper, the native://authentication links): the certification dictionary. */
    static final String AUTH_INFO = "appserver/phone/memberauth4_sysAuthInfo.xhtml";

    /** ApiService.getResignAccountText / getCancellationText: the cancellation's agreement and its two texts. */
    static final String RESIGN_TEXT = "app-service/member5/cancellationAccountText";
    /** ApiService.resignAccount / cancelAccount: the user's account cancelled (its token no longer signs in). */
    static final String RESIGN = "app-service/member5/cancellationAccount";

    /** ApiService.getUserLabels: the system labels, the user's labels (its "labels") and the library to choose from. */
    static final String USER_LABELS = "appserver/phone/member5_userLabels.xhtml";
    /** ApiService.saveUserLabels: {selectedLabels:[{id, type, name}]}: kept as the user's "labels" (at most 3). */
    static final String SAVE_LABELS = "appserver/phone/member5_saveLabels.xhtml";
    /** ApiService.getLabelList / changeLabels (the older UserLabelManagerActivity): the same shapes as the two above. */
    static final String LABEL_LIST = "appserver/phone/communal5_labelList.xhtml";
    static final String CHANGE_LABELS = "appserver/phone/communal5_changeLabels.xhtml";
    static final String[] LIB_LABELS = {"高血压", "糖尿病", "慢病管理", "合理用药", "儿童保健", "康复护理"};

    /** ApiService.getBrowseHistory: lastTime (0 the first page): TypeBaseBean of BrowseHistoryBean. */
    static final String HISTORY = "appserver/phone/communal4_history.xhtml";

    /** ApiRequests.loadCollectedCourses (MyCollCourseBean): last_item_time: the courses the user collected. */
    static final String COLLECTED_COURSES = "appserver/phone/collectedCourses.xhtml";
    /** ApiRequests.loadMyDocCollections (MyDocCollBean): memcard, lastitem: the documents the user collected. */
    static final String DOC_COLLECTED = "appserver/phone/myDocColl.xhtml";

    /** ApiRequests' followList (UcenterFollowFunsBean): memcard, page, last_item_time: the users memcard follows. */
    static final String LEGACY_FOLLOWS = "appserver/phone/followList.xhtml";
    /** ApiRequests' fansList (UcenterFollowFunsBean): memcard, page, last_item_time: the users following memcard. */
    static final String LEGACY_FANS = "appserver/phone/fansList.xhtml";

    /** ApiRequests.loadItems (code 19, MsgInfo[]): last_item_time: the old message list's conversations, as LETTER_LIST. */
    static final String LEGACY_LETTERS = "appserver/phone/items.xhtml";
    /** ApiRequests.moveToMemcard (code 51, MsgInfo[] with fromName): tomemcard, last_item_time: a conversation, as CHAT_LIST. */
    static final String LEGACY_CHAT = "appserver/phone/moveToMemcard.xhtml";
    /** ApiRequests.moveItemToMemcardAlt (code 56): tomemcard, id: a conversation deleted, as DELETE_LETTER. */
    static final String LEGACY_DELETE_LETTER = "appserver/phone/moveItemToMemcardAlt.xhtml";
    /** ApiRequests.changePassword (code 48): {oldpsw, newpsw}; the older chat's delete sends the other user and a letter's id in them. */
    static final String LEGACY_DELETE_ONE = "appserver/phone/changePassword.xhtml";

    /** ApiRequests.verifyPassword (request 87, MyVerifypasswordActivity): psw: the signed-in user's login password checked, as VERIFY_PWD. */
    static final String LEGACY_VERIFY_PWD = "appserver/phone/verifyPassword.xhtml";
    /** ApiRequests.verifySms (request 88, MyVerificationPhoneActivity): mobile, smsno, areaCode: the user's mobile changed, as CHANGE_MOBILE. */
    static final String LEGACY_VERIFY_SMS = "appserver/phone/verifySms.xhtml";
    /** ApiRequests.sendSmsCode (request 45, ForgetPwActivity's first step): mobile, smsno, areaCode: the code checked, the mobile's token. */
    static final String LEGACY_SMS_CHECK = "appserver/phone/sendSmsCode.xhtml";
    /** FilePaths.ApiUrls.PERSONAL_CERTIFICATE_URL (PersonalCertificateActivity, PersonSubmitBean): the body of VERIFY_SUBMIT, the reply under datas. */
    static final String LEGACY_VERIFY_SUBMIT = "appserver/phone/personalCertificate.xhtml";
    /** DeviceInfo.uploadFile (the certification's photo, CertificationPhotoView): a multipart "picFile"; {code, imgurl} on one line. */
    static final String FILE_UPLOAD = "FileUploadServlet.htm";
    /** FilePaths.ApiUrls.PERSON_SUBMIT_URL (CompletionCertificationActivity, PersonSubmitBean): icardurl, unit, icardname, the labels' and identity's codes. */
    static final String PERSON_SUBMIT = "appserver/phone/personSubmit.xhtml";

    /** The old report screen's REPORT_URL (JuBaoBean): {objId, objType, tipoffs1 (the reasons' names joined by "&"), tipoffs2}. */
    static final String LEGACY_REPORT = "appserver/phone/report.xhtml";

    /** ApiService.getFollowedTopics (FollowTopicResponse): page, size, memcard: the topics (subjects) memcard follows. */
    static final String FOLLOWED_TOPICS = "app-service/api6/zhuti/guanzhuList";

    /** ApiRequests.loadActiveMessages (ActiveMessageBean): memcard, pushtime (0 the first page), page: the replies, as ARTICLE_MSG. */
    static final String LEGACY_ACTIVE = "appserver/phone/activeMessages.xhtml";

    /** ApiRequests.loadMemcardItems (code 12, ArticleBean[]): memcard, last_item_time: the news the user collected. */
    static final String COLLECTED_NEWS = "appserver/phone/memcardItems.xhtml";

    static final int COMMENT_PAGE = 10;

    static void register(StubServer server) {
        server.route(SMS_SEND, UserEndpoints::smsSend)
                .route(SMS_CHECK, UserEndpoints::smsCheck)
                .route(SMS_LOGIN_LEGACY, UserEndpoints::smsLogin)
                .route(LOGIN_TOKEN_VERIFY, UserEndpoints::loginTokenVerify)
                .route(BIND_MOBILE, (req, store) -> bindThirdParty(req, store, req.get("platform", ""), req.get("headimg", ""), false))
                .route(INVITE_PAGE, UserEndpoints::invitePage)
                .route(BIND_JIGUANG, (req, store) -> bindThirdParty(req, store, req.get("loginType", req.get("platform", "")), req.get("photo", ""), true))
                .route(UPDATE_INFO, signedIn(true, UserEndpoints::updateInfo))
                .route(VERIFY_PWD, signedIn(true, UserEndpoints::verifyPwd))
                .route(RESET_PWD, UserEndpoints::resetPwd)
                .route(CHANGE_MOBILE, signedIn(true, UserEndpoints::changeMobile))
                .route(FOLLOW_ZONE, signedIn(false, UserEndpoints::followZone))
                .route(NEWS_FLAG, signedIn(true, UserEndpoints::newsFlag))
                .route(UPDATE_NEWS_FLAG, signedIn(true, UserEndpoints::updateNewsFlag))
                .route(LESSON_OPR, signedIn(true, UserEndpoints::lessonOpr))
                .route(COMMENT_LIST, UserEndpoints::commentList)
                .route(POST_COMMENT, signedIn(true, UserEndpoints::postComment))
                .route(LESSON_COMMENT, signedIn(true, UserEndpoints::lessonComment))
                .route(MEMBER_CENTER, UserEndpoints::memberCenter)
                .route(SYNOPSIS, UserEndpoints::synopsis)
                .route(LETTER_LIST, signedIn(false, UserEndpoints::letterList))
                .route(DELETE_LETTER, signedIn(false, UserEndpoints::deleteLetter))
                .route(SEND_CHAT, signedIn(false, UserEndpoints::sendChat))
                .route(CHAT_LIST, signedIn(false, UserEndpoints::chatList))
                .route(FEEDBACK, UserEndpoints::feedback)
                .route(WEB_LOGIN, signedIn(false, UserEndpoints::webLogin))
                .route(VERIFY_SUBMIT, signedIn(true, UserEndpoints::verifySubmit))
                .route(AUTH_INFO, signedIn(true, UserEndpoints::authInfo))
                .route(RESIGN_TEXT, UserEndpoints::resignText)
                .route(USER_LABELS, signedIn(true, UserEndpoints::userLabels))
                .route(SAVE_LABELS, signedIn(true, UserEndpoints::saveLabels))
                .route(LABEL_LIST, signedIn(true, UserEndpoints::userLabels))
                .route(CHANGE_LABELS, signedIn(true, UserEndpoints::saveLabels))
                .route(RESIGN, signedIn(true, UserEndpoints::resign))
                .route(REPORT, signedIn(false, UserEndpoints::report))
                .route(ARTICLE_MSG, UserEndpoints::articleMessages)
                .route(SYSTEM_MSG, UserEndpoints::systemMessages)
                .route(HISTORY, signedIn(false, UserEndpoints::history))
                .route(COLLECTED_COURSES, signedIn(false, (req, store) -> legacyCollected(req, store, "course", "gettime")))
                .route(DOC_COLLECTED, signedIn(false, (req, store) -> legacyCollected(req, store, "doc", "lastitem")))
                .route(LEGACY_LETTERS, signedIn(false, UserEndpoints::letterList))
                .route(LEGACY_CHAT, signedIn(false, UserEndpoints::chatList))
                .route(LEGACY_DELETE_LETTER, signedIn(false, UserEndpoints::deleteLetter))
                .route(LEGACY_DELETE_ONE, signedIn(false, UserEndpoints::deleteOneLetter))
                .route(LEGACY_REPORT, signedIn(false, UserEndpoints::report))
                .route(LEGACY_VERIFY_PWD, signedIn(true, UserEndpoints::verifyPwd))
                .route(LEGACY_VERIFY_SMS, signedIn(true, UserEndpoints::changeMobile))
                .route(LEGACY_SMS_CHECK, UserEndpoints::legacySmsCheck)
                .route(LEGACY_VERIFY_SUBMIT, signedIn(true, UserEndpoints::legacyVerifySubmit))
                .route(FILE_UPLOAD, UserEndpoints::fileUpload)
                .route(PERSON_SUBMIT, signedIn(true, UserEndpoints::personSubmit))
                .route(FOLLOWED_TOPICS, UserEndpoints::followedTopics)
                .route(LEGACY_ACTIVE, UserEndpoints::activeMessages)
                .route(COLLECTED_NEWS, signedIn(false, UserEndpoints::collectedNews))
                .route(LEGACY_FOLLOWS, (req, store) -> legacyFollows(req, store, true))
                .route(LEGACY_FANS, (req, store) -> legacyFollows(req, store, false));
    }

    // ---- SMS codes

    /** Whether code is the last one sent to the mobile (each code serves once). */
    static boolean smsMatches(StubStore store, String mobile, String code) {
        for (Map<String, Object> row : store.where("smsCodes", "mobile", mobile)) {
            if (code.equals(row.get("code"))) {
                store.table("smsCodes").remove(row);
                return true;
            }
            return false;
        }
        return false;
    }

    /** A new code for the mobile (6 digits, one more each time), kept and given back. */
    private static Object smsSend(Req req, StubStore store) {
        String mobile = req.get("mobile", "");
        if (!mobile.matches("\\d{5,15}")) {
            return Reply.fail(1, "请输入正确的手机号");
        }
        String code = String.valueOf(246800 + store.count("sms"));
        store.table("smsCodes").removeAll(store.where("smsCodes", "mobile", mobile));
        store.add("smsCodes", StubData.row("mobile", mobile, "code", code, "flag", req.get("flag", "")));
        Map<String, Object> m = Reply.data(new LinkedHashMap<String, Object>());
        m.put("yangzhengma", code);
        return m;
    }

    /** Checks the code without spending it. */
    private static Object smsCheck(Req req, StubStore store) {
        for (Map<String, Object> row : store.where("smsCodes", "mobile", req.get("mobile", ""))) {
            if (req.get("smsnumber", "").equals(row.get("code"))) {
                return Reply.data(new LinkedHashMap<String, Object>());
            }
        }
        return Reply.fail(1, "验证码错误");
    }

    /** The code checked without spending it (the password reset spends it), with the token of the mobile's user. */
    private static Object legacySmsCheck(Req req, StubStore store) {
        String mobile = req.get("mobile", "");
        List<Map<String, Object>> users = store.where("users", "mobile", mobile);
        for (Map<String, Object> row : store.where("smsCodes", "mobile", mobile)) {
            if (req.get("smsno", "").equals(row.get("code"))) {
                Map<String, Object> m = Reply.ok();
                m.put("token", users.isEmpty() ? "" : users.get(0).get("token"));
                return m;
            }
        }
        return Reply.fail(1, "验证码错误");
    }

    /** VerifyCodeBean: the user of the mobile (registered when new) once the code matches. */
    private static Object smsLogin(Req req, StubStore store) {
        String mobile = req.get("mobile", "");
        if (!smsMatches(store, mobile, req.get("smsnumber", ""))) {
            return Reply.fail(1, "验证码错误");
        }
        Map<String, Object> user = null;
        for (Map<String, Object> u : store.where("users", "mobile", mobile)) {
            user = u;
        }
        if (user == null) {
            user = register(store, mobile);
        }
        user.put("logined", 1);
        Map<String, Object> m = Reply.ok();
        m.put("memcard", user.get("memcard"));
        m.put("token", user.get("token"));
        m.put("datas", StubData.row("memcard", user.get("memcard"), "token", user.get("token")));
        return m;
    }

    // ---- one-tap and third-party sign-in

    /** The number the carrier's token stands for (kept as verified, so it may be bound); an unknown token is refused. */
    private static Object loginTokenVerify(Req req, StubStore store) {
        List<Map<String, Object>> tokens = store.where("carrierTokens", "token", req.get("loginToken", ""));
        if (tokens.isEmpty()) {
            return Reply.fail(1, "一键登录校验失败");
        }
        Object phone = tokens.get(0).get("phoneNumber");
        store.mark("carrier:" + phone, true);
        return Reply.data(StubData.row("phoneNumber", phone));
    }

    /**
     * Binds the WeChat/QQ/Weibo account (platform, otherId) to a mobile: the one sent with its code, else the
     * one-tap number (userid) the token check gave; its user (registered with the account's name and picture
     * when new) signs in, as the login answers it (legacy: LoginBean's datas). A later sign-in with the account
     * finds that user (boundUser).
     */
    private static Object bindThirdParty(Req req, StubStore store, String platform, String photo, boolean legacy) {
        String otherId = req.get("otherId", "");
        String mobile = req.get("mobile", "");
        if (platform.isEmpty() || otherId.isEmpty()) {
            return Reply.fail(1, "缺少第三方账号");
        }
        boolean byCode = !mobile.isEmpty();
        if (!byCode) {
            mobile = req.get("userid", "");
        }
        if (byCode ? !smsMatches(store, mobile, req.get("smsnumber", "")) : !store.marked("carrier:" + mobile)) {
            return Reply.fail(1, byCode ? "验证码错误" : "请验证手机号");
        }
        List<Map<String, Object>> users = store.where("users", "mobile", mobile);
        Map<String, Object> user = users.isEmpty() ? register(store, mobile) : users.get(0);
        if (users.isEmpty()) {
            user.put("nickname", req.get("nickname", String.valueOf(user.get("nickname"))));
            user.put("photo", photo);   // "" when the account has none (the older sync reads it)
        }
        store.table("thirdBinds").removeAll(store.where("thirdBinds", "key", platform + ":" + otherId));
        store.add("thirdBinds", StubData.row("key", platform + ":" + otherId, "memcard", user.get("memcard")));
        Map<String, Object> out = StartHomeEndpoints.signedIn(req, user);
        if (!legacy) {
            return Reply.data(out);
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", out);
        return m;
    }

    /** The user the account (a sign-in's loginType, otherId) is bound to; null when none is. */
    static Map<String, Object> boundUser(StubStore store, String platform, String otherId) {
        List<Map<String, Object>> binds = store.where("thirdBinds", "key", platform + ":" + otherId);
        return binds.isEmpty() ? null : HomeTabEndpoints.user(store, String.valueOf(binds.get(0).get("memcard")));
    }

    /** The invitation of the user memcard: who invites, and the app to download (the upgrade's package). */
    private static Object invitePage(Req req, StubStore store) {
        Map<String, Object> user = HomeTabEndpoints.user(store, req.get("memcard", ""));
        if (user == null) {
            return new MockResponse().setResponseCode(404).setBody("no such invitation");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>好友邀请</title></head><body><h1>"
                + user.get("nickname") + "邀请你加入</h1><p>一起学习健康知识。</p><a href=\"" + req.base()
                + "download/app.apk\">下载应用</a></body></html>";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8").setBody(html);
    }

    /** A new user of the mobile (memcard "M" and its id). */
    static Map<String, Object> register(StubStore store, String mobile) {
        Map<String, Object> user = store.add("users", StubData.row("username", mobile, "mobile", mobile,
                "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "password", "", "summary", "", "photo", "",
                "vip", 0, "follows", 0, "funs", 0, "collectNum", 0, "usablescore", 0, "classId", 0, "areAdmin", 0));
        user.put("memcard", "M" + user.get("id"));
        user.put("token", "token-" + user.get("memcard"));
        return user;
    }

    // ---- the user's info and password

    /**
     * The route for a signed-in user only: without a memcard on the request (or, with {@code known}, one of a user
     * of the data set) it answers 401, please sign in.
     */
    private static StubServer.Endpoint signedIn(boolean known, StubServer.Endpoint route) {
        return (req, store) -> (known ? me(req, store) == null : HomeTabEndpoints.me(req).isEmpty())
                ? MemberEndpoints.fail401() : route.answer(req, store);
    }

    private static Map<String, Object> me(Req req, StubStore store) {
        return HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
    }

    /** What the UserInfo body sends, written over the user (not its keys, password or mobile). */
    private static Object updateInfo(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String key = p.getKey();
            if (!p.getValue().isEmpty() && !key.equals("id") && !key.equals("memcard") && !key.equals("password")
                    && !key.equals("mobile") && !key.equals("username") && !key.equals("token")
                    && !key.equals("smsnumber")) {
                user.put(key, p.getValue());
            }
        }
        return Reply.ok();
    }

    /** The signed-in user's login password, taken from a POST's body alone (never from the address). */
    private static Object verifyPwd(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        String password = "POST".equals(req.method) ? req.get("password", req.get("psw", "")) : "";
        return password.equals(user.get("password")) ? Reply.data(new LinkedHashMap<String, Object>())
                : Reply.fail(2, "密码错误");
    }

    /** The password of the mobile's user, set once its code matches. */
    private static Object resetPwd(Req req, StubStore store) {
        String mobile = req.get("mobile", "");
        String password = req.get("password", req.get("pass", ""));
        if (password.isEmpty()) {
            return Reply.fail(1, "请输入新密码");
        }
        List<Map<String, Object>> users = store.where("users", "mobile", mobile);
        if (users.isEmpty()) {
            return Reply.fail(1, "该手机号未注册");
        }
        if (!smsMatches(store, mobile, req.get("smsno", req.get("smsnumber", "")))) {
            return Reply.fail(1, "验证码错误");
        }
        users.get(0).put("password", password);
        return Reply.ok();
    }

    /** The user's mobile changed to one no other user has, once its code matches. */
    private static Object changeMobile(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        String mobile = req.get("mobile", "");
        if (!store.where("users", "mobile", mobile).isEmpty()) {
            return Reply.fail(1, "该手机号已绑定其他账号");
        }
        if (!smsMatches(store, mobile, req.get("smsnumber", req.get("smsno", "")))) {
            return Reply.fail(1, "验证码错误");
        }
        user.put("mobile", mobile);
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    // ---- follows of zones, likes and collections

    private static Object followZone(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String id = req.get("zhutiId", "");
        if (store.find("subjects", id) == null) {
            return Reply.fail(1, "no such zone: " + id);
        }
        store.mark("subject:" + me + ":" + id, req.getInt("opt", 1) == 1);
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    /** Sets a collect mark and keeps the user's collectNum with the marks. */
    private static void collect(StubStore store, Map<String, Object> user, String kind, Object id, boolean on) {
        String me = String.valueOf(user.get("memcard"));
        store.mark("collect:" + me + ":" + kind + ":" + id, on);
        user.put("collectNum", store.markedUnder("collect:" + me + ":").size());
    }

    /** flag 1 collects the news, 2 takes it back, 0 likes it. */
    private static Object newsFlag(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        Map<String, Object> news = store.find("news", req.get("newsId", req.get("newsid", "")));
        if (news == null) {
            return Reply.fail(1, "no such news");
        }
        int flag = req.getInt("flag", 0);
        if (flag == 1 || flag == 2) {
            collect(store, user, "news", news.get("id"), flag == 1);
        } else {
            store.mark("newsLike:" + user.get("memcard") + ":" + news.get("id"), true);
        }
        return Reply.ok();
    }

    /** A like of the news (UIType 0: no score for it). */
    private static Object updateNewsFlag(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        Map<String, Object> news = store.find("news", req.get("newsid", req.get("newsId", "")));
        if (news == null) {
            return Reply.fail(1, "no such news");
        }
        store.mark("newsLike:" + user.get("memcard") + ":" + news.get("id"), true);
        Map<String, Object> m = Reply.ok();
        m.put("UIType", 0);
        return m;
    }

    private static Object lessonOpr(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        Map<String, Object> course = store.find("courses", req.get("lessonId", ""));
        if (course == null) {
            return Reply.fail(1, "no such course: " + req.get("lessonId", ""));
        }
        collect(store, user, "course", course.get("id"), req.getInt("oprtype", 1) == 1);
        return Reply.ok();
    }

    // ---- comments

    /** NetResultBean: data a page (page, from 1) of the news's comments, newest first, each a group of its own. */
    private static Object commentList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> all = store.where("comments", "newsId", req.get("newsId", ""));
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        for (Map<String, Object> c : MemberEndpoints.slice(all, req.getInt("page", 1), COMMENT_PAGE)) {
            Map<String, Object> row = StartHomeEndpoints.withBase(c, req, "headimg");
            row.remove("newsId");
            row.remove("comid");
            row.put("islike", store.marked("commentLike:" + me + ":" + c.get("id")));
            List<Map<String, Object>> group = new ArrayList<>();
            group.add(row);
            groups.add(group);
        }
        Map<String, Object> m = Reply.data(groups);
        m.put("gettime", StubData.NOW);
        return m;
    }

    /** A comment (or, with comid, a reply) of the user on the news; listed first afterwards. */
    private static Object postComment(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        Map<String, Object> news = store.find("news", req.get("newsId", ""));
        if (news == null) {
            return Reply.fail(1, "no such news: " + req.get("newsId", ""));
        }
        String content = req.get("content", "");
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入评论内容");
        }
        Map<String, Object> c = store.add("comments", StubData.row("newsId", news.get("id"), "comid", req.getInt("comid", 0),
                "memcard", user.get("memcard"), "nickname", user.get("nickname"), "headimg", user.get("photo"),
                "content", content, "support", 0, "vip", user.getOrDefault("vip", 0), "status", 1,
                "ctime", System.currentTimeMillis(), "publishedtimestr", "刚刚"));
        Map<String, Object> m = Reply.ok();
        m.put("id", c.get("id"));
        m.put("datas", StartHomeEndpoints.withBase(c, req, "headimg"));   // ItemCommentBean: the comment as posted
        return m;
    }

    private static Object lessonComment(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        String content = req.get("content", "");
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入评论内容");
        }
        Map<String, Object> c = store.add("lessonComments", StubData.row("lessonId", req.getInt("lessonId", 0),
                "memcard", user.get("memcard"), "content", content, "ctime", System.currentTimeMillis()));
        Map<String, Object> m = Reply.ok();
        m.put("id", c.get("id"));
        return m;
    }

    // ---- a user's page and private letters

    /** UserBean of the memcard asked for, isfollow as the asking user set it, with its counts. */
    private static Object memberCenter(Req req, StubStore store) {
        String card = req.get("memcard", "");
        Map<String, Object> p = MemberEndpoints.person(store, card);   // a user, or a news author
        if (p == null) {
            return Reply.fail(1, "该用户不存在");
        }
        Map<String, Object> m = MemberEndpoints.userBean(req, store, p);
        m.put("follows", p.getOrDefault("follows", 0));
        m.put("funs", p.getOrDefault("funs", 0));
        m.put("articlenum", store.where("news", "author", card).size());
        m.put("livenum", MemberEndpoints.taught(store, card, true).size());
        m.put("collegenum", MemberEndpoints.taught(store, card, false).size());
        if (HomeTabEndpoints.user(store, card) == null) {
            m.put("infoUrl", req.base() + "user/synopsis_" + card + ".html");
        }
        // the business card's share (the user page's share: title, text, the introduction page, the photo)
        m.put("shareTitle", p.get("nickname") + "的名片");
        m.put("shareDesc", String.valueOf(m.get("unit")).isEmpty() ? "健康科普" : m.get("unit"));
        m.put("shareUrl", req.base() + "user/synopsis_" + card + ".html");
        m.put("shareImg", m.get("photo"));
        return Reply.data(m);
    }

    /** The author's introduction as a small web page: name, unit and summary. */
    private static Object synopsis(Req req, StubStore store) {
        String card = req.path.replaceAll("^.*synopsis_(\\w+)\\.html$", "$1");
        Map<String, Object> p = MemberEndpoints.person(store, card);
        if (p == null) {
            return new MockResponse().setResponseCode(404).setBody("no such page");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.get("nickname") + "</title></head><body><h1>"
                        + p.get("nickname") + "</h1><p>" + p.getOrDefault("unit", "") + "</p><p>" + p.getOrDefault("summary", "") + "</p></body></html>");
    }

    /** The other user of a letter the user sent or received. */
    private static String other(Map<String, Object> letter, String me) {
        return me.equals(letter.get("from")) ? String.valueOf(letter.get("to")) : String.valueOf(letter.get("from"));
    }

    /** DataBean of MsgInfoBean: per other user the newest letter, with the unread count; gettime the oldest listed. */
    private static Object letterList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Map<String, Object>> newest = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Map<String, Object> l : store.table("letters")) {
            if (!me.equals(l.get("from")) && !me.equals(l.get("to")) || store.marked("letterGone:" + me + ":" + other(l, me))) {
                continue;
            }
            String other = other(l, me);
            Map<String, Object> seen = newest.get(other);
            if (seen == null || ((Number) l.get("ctime")).longValue() > ((Number) seen.get("ctime")).longValue()) {
                newest.put(other, l);
            }
            boolean isUnread = me.equals(l.get("to")) && ((Number) l.get("read")).intValue() == 0;
            unread.put(other, unread.getOrDefault(other, 0) + (isUnread ? 1 : 0));
        }
        long time = req.getLong("gettime", req.getLong("last_item_time", 0));
        long before = time == 0 ? Long.MAX_VALUE : time;
        List<Map<String, Object>> rows = new ArrayList<>();
        long oldest = 0;
        for (Map.Entry<String, Map<String, Object>> e : newest.entrySet()) {
            Map<String, Object> l = e.getValue();
            long ctime = ((Number) l.get("ctime")).longValue();
            Map<String, Object> u = HomeTabEndpoints.user(store, e.getKey());
            if (ctime >= before || u == null) {
                continue;
            }
            rows.add(StubData.row("id", l.get("id"), "fromCard", e.getKey(), "fromName", u.get("nickname"),
                    "headimg", StartHomeEndpoints.withBase(u, req, "photo").get("photo"), "content", l.get("content"),
                    "ctime", ctime, "noRead", unread.get(e.getKey()), "noReadCount", unread.get(e.getKey()), "noreaded", unread.get(e.getKey()), "msgtype", 1));
            oldest = oldest == 0 ? ctime : Math.min(oldest, ctime);
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("ctime"), (Long) a.get("ctime")));
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        m.put("gettime", oldest);
        return m;
    }

    /** Hides the conversation with the other user from the user's list. */
    private static Object deleteLetter(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        store.mark("letterGone:" + me + ":" + req.get("tomemcard", req.get("memcard", "")), true);
        return Reply.ok();
    }

    /** The letter newpsw between the user and oldpsw, deleted (MsgDetailActivity's long-press 删除). */
    private static Object deleteOneLetter(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String other = req.get("oldpsw", "");
        for (Map<String, Object> l : store.where("letters", "id", req.get("newpsw", ""))) {
            if (me.equals(l.get("from")) && other.equals(l.get("to")) || other.equals(l.get("from")) && me.equals(l.get("to"))) {
                store.table("letters").remove(l);
                return Reply.ok();
            }
        }
        return Reply.fail(1, "删除失败");
    }

    /** A letter from the user to tomemcard; the conversation shows again for both. */
    private static Object sendChat(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String to = req.get("tomemcard", "");
        String content = req.get("content", "");
        if (HomeTabEndpoints.user(store, to) == null || content.isEmpty()) {
            return Reply.fail(1, content.isEmpty() ? "请输入内容" : "该用户不存在");
        }
        store.mark("letterGone:" + me + ":" + to, false);
        store.mark("letterGone:" + to + ":" + me, false);
        Map<String, Object> l = store.add("letters", StubData.row("from", me, "to", to, "content", content,
                "ctime", System.currentTimeMillis(), "read", 0));
        Map<String, Object> m = Reply.ok();
        m.put("id", l.get("id"));
        return m;
    }

    /** The user's views before lastTime (all for 0), newest first, 20 a page; lastTime the oldest given. */
    /** DataBean of MsgInfoBean: up to 20 letters between the user and memcard before gettime, oldest first; they are read now. */
    private static Object chatList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String other = req.get("tomemcard", req.get("memcard", ""));
        Map<String, Object> u = HomeTabEndpoints.user(store, other);
        if (u == null) {
            return Reply.fail(1, "该用户不存在");
        }
        long time = req.getLong("gettime", req.getLong("last_item_time", 0));
        long before = time == 0 ? Long.MAX_VALUE : time;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : store.table("letters")) {
            long ctime = ((Number) l.get("ctime")).longValue();
            boolean between = me.equals(l.get("from")) && other.equals(l.get("to")) || other.equals(l.get("from")) && me.equals(l.get("to"));
            if (!between || ctime >= before) {
                continue;
            }
            if (me.equals(l.get("to"))) {
                l.put("read", 1);
            }
            Map<String, Object> from = HomeTabEndpoints.user(store, String.valueOf(l.get("from")));
            rows.add(StubData.row("id", l.get("id"), "fromCard", l.get("from"), "fromName", from == null ? "" : from.get("nickname"),
                    "headimg", from == null ? "" : StartHomeEndpoints.withBase(from, req, "photo").get("photo"),
                    "content", l.get("content"), "ctime", ctime, "msgtype", 1, "finalTime", ""));
        }
        rows.sort((a, b) -> Long.compare((Long) a.get("ctime"), (Long) b.get("ctime")));
        List<Map<String, Object>> page = rows.subList(Math.max(0, rows.size() - 20), rows.size());
        Map<String, Object> m = Reply.ok();
        m.put("datas", new ArrayList<>(page));
        m.put("fromName", u.get("nickname"));
        m.put("gettime", page.isEmpty() ? 0 : page.get(0).get("ctime"));
        return m;
    }

    /** DataBean of ArticleMessageBean: the replies to the user's articles (messages at position 2), newest first. */
    private static Object articleMessages(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (req.getInt("page", 1) <= 1) {
            for (Map<String, Object> msg : store.where("messages", "position", 2)) {
                rows.add(StubData.row("id", msg.get("id"), "ctime", msg.get("time"), "title", msg.get("news"),
                        "content", msg.get("content"), "nickname", msg.get("nickname"), "newsid", msg.get("newsid"),
                        "news_type", 1, "publishedtimestr", "今天"));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        m.put("gettime", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).get("ctime"));
        return m;
    }

    /** {datas, gettime} under data: the notices (messages at position 1) before last_item_time, newest first. */
    private static Object systemMessages(Req req, StubStore store) {
        long before = req.getLong("last_item_time", 0) == 0 ? Long.MAX_VALUE : req.getLong("last_item_time", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> msg : store.where("messages", "position", 1)) {
            long time = ((Number) msg.get("time")).longValue();
            if (time < before) {
                rows.add(StubData.row("id", msg.get("id"), "type", 0, "title", msg.get("title"), "content", msg.get("content"),
                        "ctime", time, "url", ""));
            }
        }
        long last = rows.isEmpty() ? 0 : ((Number) rows.get(rows.size() - 1).get("ctime")).longValue();
        return Reply.data(StubData.row("datas", rows, "gettime", last, "lastTime", last));
    }

    private static Object feedback(Req req, StubStore store) {
        String content = req.get("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入反馈内容");
        }
        store.add("feedback", StubData.row("memcard", HomeTabEndpoints.me(req), "content", content, "phone", req.get("qq_phone", "")));
        return Reply.ok();
    }

    private static Object report(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String reasons = req.get("tipoffs1", "");
        boolean legacy = req.path.equals(LEGACY_REPORT);   // names, not a flag per reason
        if ((legacy ? reasons.isEmpty() : !reasons.contains("true")) && req.get("tipoffs2", "").isEmpty()) {
            return Reply.fail(1, "请选择举报原因");
        }
        store.add("reports", StubData.row("memcard", me, "objId", req.get("objId", ""), "objType", req.get("objType", ""),
                "reasons", req.get("tipoffs1", ""), "note", req.get("tipoffs2", "")));
        return Reply.ok();
    }

    /** NetCodeZeroMessageBean: the web session of the scanned code is the user's now (kept in "webLogins"). */
    private static Object webLogin(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        String url = req.get("url", "");
        if (!url.contains("://")) {
            return Reply.fail(1, "二维码已失效");
        }
        store.add("webLogins", StubData.row("memcard", me, "url", url));
        return Reply.data(StubData.row("message", "登录成功"));
    }

    /** VerifySubmitBean: the ID card's name and number kept on the user (verified 1); a card without them is refused. */
    private static Object verifySubmit(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        com.google.gson.JsonObject card = com.google.gson.JsonParser.parseString(req.get("IDCardInfo", "{}")).getAsJsonObject();
        String name = card.has("name") ? card.get("name").getAsString() : "";
        String idNumber = card.has("idNumber") ? card.get("idNumber").getAsString() : "";
        if (name.isEmpty() || !idNumber.matches("\\d{17}[\\dXx]") || req.get("image", "").isEmpty()) {
            return Reply.fail(1, "身份证信息不完整");
        }
        user.put("realName", name);
        user.put("idNumber", idNumber);
        user.put("verified", 1);
        return Reply.data(StubData.row("identityChangable", true, "informationStatus", 1, "membertype", 1, "yijianrenshi", false));
    }

    @SuppressWarnings("unchecked")
    private static Object legacyVerifySubmit(Req req, StubStore store) {
        Map<String, Object> m = (Map<String, Object>) verifySubmit(req, store);
        if (m.containsKey("data")) {
            m.put("datas", m.remove("data"));
        }
        return m;
    }

    /** The uploaded file's name kept (in "uploads") and its address under files/ given back. */
    private static Object fileUpload(Req req, StubStore store) {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(req.body);
        if (!name.find()) {
            return Reply.fail(1, "没有文件");
        }
        Map<String, Object> upload = store.add("uploads", StubData.row("name", name.group(1), "size", req.body.length()));
        upload.put("url", req.base() + "files/upload_" + upload.get("id") + "_" + name.group(1));
        Map<String, Object> reply = Reply.ok();
        reply.put("imgurl", upload.get("url"));
        return reply;
    }

    /** The certification kept (in "certifications") with the user's photo; one without name, unit or an uploaded photo is refused. */
    private static Object personSubmit(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        if (req.get("icardname", "").isEmpty() || req.get("unit", "").isEmpty() || store.where("uploads", "url", req.get("icardurl", "")).isEmpty()) {
            return Reply.fail(1, "请填写完整的认证信息");
        }
        Map<String, Object> cert = store.add("certifications", new LinkedHashMap<String, Object>(req.params));
        cert.put("memcard", user.get("memcard"));
        user.put("icardurl", req.get("icardurl", ""));
        Map<String, Object> reply = Reply.ok();
        reply.put("datas", StubData.row("membertype", 1, "identityDisplay", true, "informationStatus", 1, "yijianrenshi", false, "identityChangable", true));
        return reply;
    }

    /**
     * MemberAuthDic: the user's name and unit as certified so far and the identities to choose from (the data set's
     * identities, codes A01..., the user's own selected), each with its labels (job, title) and their options.
     */
    private static Object authInfo(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        List<Map<String, Object>> labels = new ArrayList<>();
        labels.add(StubData.row("code", "job", "name", "职务", "options", java.util.Arrays.asList(
                StubData.row("code", "101", "name", "科室主任"), StubData.row("code", "102", "name", "普通职工"))));
        labels.add(StubData.row("code", "jobTitle", "name", "职称", "options", java.util.Arrays.asList(
                StubData.row("code", "201", "name", "主任医师"), StubData.row("code", "202", "name", "主治医师"))));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> identity : store.table("identities")) {
            options.add(StubData.row("code", "A0" + identity.get("id"), "name", identity.get("name"),
                    "imgurl", req.base() + identity.get("pic_xuanzhong_no"), "summary", "请上传" + identity.get("name") + "的工作证明",
                    "selected", String.valueOf(identity.get("id")).equals(String.valueOf(user.get("shenfenId"))), "labels", labels));
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("datas", StubData.row("icardname", user.getOrDefault("realName", ""), "unit", user.getOrDefault("orgName", ""),
                "icardurl", user.getOrDefault("icardurl", ""), "content", StubData.row("code", "identity", "options", options)));
        return reply;
    }

    private static Object resignText(Req req, StubStore store) {
        return Reply.data(StubData.row("cancellationAgreementUrl", StubServer.start().url() + "h5/resign_agreement.html",
                "clearAccountText", "<p>注销后，帐号的资料、积分和订单将被清除，且无法恢复。</p>",
                "confirmAccountText", "<p>请再次确认：注销后将无法使用本帐号登录。</p>"));
    }

    private static Object resign(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        user.put("resigned", 1);
        user.put("token", "");
        return Reply.ok();
    }

    private static Object userLabels(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        List<Map<String, Object>> lib = new ArrayList<>();
        for (int i = 0; i < LIB_LABELS.length; i++) {
            lib.add(StubData.row("id", 501 + i, "type", 3, "name", LIB_LABELS[i]));
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (String name : String.valueOf(user.getOrDefault("labels", "")).split(",")) {
            if (!name.isEmpty()) {
                int at = java.util.Arrays.asList(LIB_LABELS).indexOf(name);
                mine.add(StubData.row("id", at < 0 ? 0 : 501 + at, "type", at < 0 ? 0 : 3, "name", name));
            }
        }
        List<Map<String, Object>> sys = new ArrayList<>();
        sys.add(StubData.row("id", 1, "type", 1, "name", String.valueOf(user.getOrDefault("shenfenName", "用户"))));
        return Reply.data(StubData.row("sysLabels", sys, "selectedLabels", mine, "libLabels", lib));
    }

    private static Object saveLabels(Req req, StubStore store) {
        Map<String, Object> user = me(req, store);
        List<String> names = new ArrayList<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(req.get("selectedLabels", "[]")).getAsJsonArray()) {
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        if (names.size() > 3) {
            return Reply.fail(1, "最多只能添加3个标签");
        }
        user.put("labels", String.join(",", names));
        return Reply.ok();
    }

    private static Object history(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        long before = req.getLong("lastTime", 0) == 0 ? Long.MAX_VALUE : req.getLong("lastTime", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> h : store.where("history", "memcard", me)) {
            if (((Number) h.get("time")).longValue() < before && rows.size() < 20) {
                Map<String, Object> row = StartHomeEndpoints.withBase(h, req, "image");
                row.remove("memcard");
                rows.add(row);
            }
        }
        long last = rows.isEmpty() ? 0 : ((Number) rows.get(rows.size() - 1).get("time")).longValue();
        return Reply.data(StubData.row("datas", rows, "lastTime", last, "gettime", last));
    }

    /** The legacy collection lists: {code, datas (the kind's rows), gettime/lastitem 0: one page}. */
    private static Object legacyCollected(Req req, StubStore store, String kind, String last) {
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : store.markedUnder("collect:" + me + ":" + kind + ":")) {
            Map<String, Object> row = store.find(kind + "s", id);
            if (row != null) {
                rows.add(kind.equals("course") ? MemberEndpoints.courseData(req, store, row) : MemberEndpoints.docData(req, row));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        m.put(last, 0);
        return m;
    }

    /** UcenterFollowFunsBean: the users memcard follows (or its fans), isfollowed as the asking user set it; one page. */
    private static Object legacyFollows(Req req, StubStore store, boolean follows) {
        String card = req.get("memcard", HomeTabEndpoints.me(req));
        List<String> cards = new ArrayList<>();
        for (String pair : store.markedUnder("follow:")) {
            String[] ab = pair.split(":");
            if (follows ? ab[0].equals(card) : ab[1].equals(card)) {
                cards.add(follows ? ab[1] : ab[0]);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String c : req.getLong("last_item_time", 0) == 0 ? cards : new ArrayList<String>()) {
            Map<String, Object> p = MemberEndpoints.person(store, c);
            if (p != null) {
                Map<String, Object> u = MemberEndpoints.userBean(req, store, p);
                rows.add(StubData.row("id", c, "name", u.get("nickname"), "headimg", u.get("photo"), "authIcon", "",
                        "isfollowed", u.get("isfollow"), "p_title", u.get("job"), "p_unit", u.get("unit"),
                        "ctime", StubData.NOW - rows.size()));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        return m;
    }

    /** FollowTopicResponse: a page of the subjects memcard follows (its subject marks), newest first. */
    private static Object followedTopics(Req req, StubStore store) {
        List<Map<String, Object>> all = MemberEndpoints.followedSubjects(req, store, req.get("memcard", HomeTabEndpoints.me(req)));
        return Reply.data(StubData.row("zhutiList", StubServer.Page.of(all, req).items));
    }

    /** ActiveMessageBean: the replies to the user's articles (messages at position 2) before pushtime, newest first. */
    private static Object activeMessages(Req req, StubStore store) {
        long before = req.getLong("pushtime", 0) == 0 ? Long.MAX_VALUE : req.getLong("pushtime", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> msg : store.where("messages", "position", 2)) {
            long time = ((Number) msg.get("time")).longValue();
            Map<String, Object> u = store.where("users", "nickname", msg.get("nickname")).isEmpty() ? null
                    : store.where("users", "nickname", msg.get("nickname")).get(0);
            if (time < before) {
                rows.add(StubData.row("content", msg.get("content"), "nickname", msg.get("nickname"), "reviewer", msg.get("nickname"),
                        "label", msg.get("title"), "title", msg.get("news"), "newsid", msg.get("newsid"), "news_type", 1,
                        "headimg", u == null ? "" : StartHomeEndpoints.withBase(u, req, "photo").get("photo"), "imgurl", "",
                        "authIcon", "", "publishedtimestr", "今天", "ctime", time));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        m.put("gettime", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).get("ctime"));
        return m;
    }

    /** ArticleBean rows under datas: the news the user collected (its collect:USER:news:ID marks), one page. */
    private static Object collectedNews(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : req.getLong("last_item_time", 0) == 0 ? store.markedUnder("collect:" + me + ":news:") : new ArrayList<String>()) {
            Map<String, Object> n = store.find("news", id);
            if (n != null) {
                rows.add(StubData.row("newsid", n.get("newsid"), "memcard", n.getOrDefault("author", ""), "title", n.get("title"),
                        "summary", n.get("summary"), "imgurl", "", "news_type", n.get("type"), "readtimes", 0, "postnum", 0,
                        "collecttime", StubData.NOW - rows.size(), "sharecount", 0, "newsourse", n.get("newsourse")));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        return m;
    }
}
