package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.login.PhoneLoginActivity;
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.data.database.AppDatabase;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import user.UserManager;

/** The login screen (its route, as the my tab opens it) takes a region from the region list and signs in by password; a wrong one is refused. The signed-in user and the courses studied, stored in the database, outlast its upgrade. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginSetsSession() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/user_center/ui/login").navigation(host.current());
        Activity login = host.settle();
        assertEquals(String.valueOf(host.log()), PhoneLoginActivity.class, login.getClass());
        Activity countries = host.click("tv_change_country");
        assertEquals(String.valueOf(host.log()), SelectCountryActivity.class, countries.getClass());
        MessagesTest.tapRow(countries, "中国香港");
        assertEquals(String.valueOf(host.log()), login, host.settle());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_country_area_code)).getText().toString());

        host.click("tv_login_by_pwd");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13800000007");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("wrong");
        host.click("tv_login");
        assertTrue(String.valueOf(StubServer.start().calls()), StubServer.start().calls().contains("appserver/phone/member5_login.xhtml"));
        assertFalse(UserManager.getUserStore().isLogin());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());   // enabled again for another try

        ((EditText) login.findViewById(R.id.et_login_code)).setText("secret7");
        host.click("tv_login");
        assertTrue(login.isFinishing());
        assertEquals("M0007", UserManager.getUserStore().getMemCard());
        assertEquals("M0007", UserManager.getUserStore().getUserId());
        assertEquals("李医生", UserManager.getUserStore().user().getNickname());
        assertTrue(UserSession.getInstance().isLogined());
    }

    /** The user signed in on an install whose database is at version 101, as the columns 101-102 copies name, with the last one of them or without it. */
    private static File database101(boolean withLastColumn) throws Exception {
        File file = RuntimeEnvironment.application.getDatabasePath(AppDatabase.databaseName);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE table_userinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, vip, userid, memcard, nickname, summary, photo,"
                + " membertype, usablescore, articleNum, collectNum, demandNum, docNum, funs, follows, mobile, sex, icardurl, username,"
                + " unit, identity, organization, organizationother, concreteness, concretenessother, jobtitle, jobtitleother, office,"
                + " officeother, post, postother, memProvince, memCity, memCountry, orgType, orgProperty, contacts, orgtel, contactemail,"
                + " contacttelphone, contactpost, orgWebSite, reason, labels, orgPropty, expiryDate, p_unit, p_title, vipIcon1, logined,"
                + " token, mybg, balance, isyjh, iszhuanjia, iszhongshu, isplusscore, weishuos, registerType, score, readstatus, taskrate,"
                + " intrestingTag, areaCode, backgroudImage, newsListShareUrl, password, loginType, otherId, platform, smsnumber, extra,"
                + " registerSource, inviteUrl, scoreCenterUrl, scoreRule, professionalValueUrl, description, isSignIn, unitoffset, wxid,"
                + " sinaid, qqid, isFollows" + (withLastColumn ? ", professionalValue)" : ")"));
        db.execSQL("CREATE TABLE table_downloadcourse (_id INTEGER PRIMARY KEY, courseId INTEGER, courseName TEXT, imgurl TEXT,"
                + " lessonTextSum TEXT, lessonHaveDown TEXT, memcard TEXT, content TEXT, downLoadnTime TEXT)");   // as 100-101 made it
        db.execSQL("INSERT INTO table_userinfo (vip, memcard, nickname, logined, isSignIn, unitoffset, isFollows) VALUES (0, 'M0007', '李医生', 2, 0, 0, 0)");
        db.setVersion(101);
        db.close();
        Field instance = AppDatabase.class.getDeclaredField("instance");   // a new start of the app opens the file anew
        instance.setAccessible(true);
        instance.set(null, null);
        return file;
    }

    @Test
    public void signedInUserKeptWhenDatabaseUpgrades() throws Exception {
        database101(true);
        assertEquals("李医生", AppDatabase.getInstance(RuntimeEnvironment.application).getUserInfoDao().getLoggedInUser().getNickname());
    }

    @Test
    public void studiedCourseKeptWhenTwoUsersStudiedIt() throws Exception {
        File file = database101(true);
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("CREATE TABLE table_collegestudy (_id INTEGER PRIMARY KEY, courseId INTEGER, courseName TEXT, imgurl TEXT, lessonText TEXT,"
                + " leaningRateText TEXT, lessonTextSum TEXT, leaningRate INTEGER, leaningRateSum INTEGER, memcard TEXT, ctime TEXT, lessonId INTEGER)");   // as 100-101 made it
        old.execSQL("INSERT INTO table_collegestudy (courseId, courseName, leaningRate, memcard) VALUES (12, '内科学', 3, 'M0007')");
        old.execSQL("INSERT INTO table_collegestudy (courseId, courseName, leaningRate, memcard) VALUES (12, '内科学', 5, 'M0008')");
        old.close();
        Cursor courses = AppDatabase.getInstance(RuntimeEnvironment.application).query("SELECT courseName FROM table_collegestudy WHERE courseId = 12", null);
        assertTrue(courses.moveToFirst());
        assertEquals("内科学", courses.getString(0));
        courses.close();
    }

    @Test
    public void failedCopyOfUsersKeepsOldTable() throws Exception {
        File file = database101(false);   // the copy 101-102 names a column this table lacks
        try {
            AppDatabase.getInstance(RuntimeEnvironment.application).getUserInfoDao().getLoggedInUser();
        } catch (RuntimeException expected) {
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor users = db.rawQuery("SELECT nickname FROM table_userinfo", null);
        assertTrue(users.moveToFirst());
        assertEquals("李医生", users.getString(0));
        users.close();
        db.close();
    }
}
