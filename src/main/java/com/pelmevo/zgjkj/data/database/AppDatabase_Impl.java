/*
 * Implements the app's Room database over twelve SQLite tables. It supplies the schema that
 * creates and drops them, checks after a migration that each table on disk has the expected shape,
 * and hands out one lazily built DAO per data area. createOpenHelper wires a RoomOpenHelper
 * delegate into the platform open helper, so SQLite's create, upgrade and open events reach
 * createAllTables, validateMigration, onCreate and onOpen. onOpen stores the open database and
 * starts the invalidation tracker, whose table list must name the same tables. The DAO getters all
 * lock this instance and cache their objects in volatile fields, and clearAllTables empties every
 * table in one transaction.
 */
package com.pelmevo.zgjkj.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.pelmevo.zgjkj.data.database.dao.ActivityDao;
import com.pelmevo.zgjkj.data.database.dao.ActivityDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.AdDao;
import com.pelmevo.zgjkj.data.database.dao.AdDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.CollegeLessonDao;
import com.pelmevo.zgjkj.data.database.dao.CollegeLessonStudyDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.DownloadCourseDao;
import com.pelmevo.zgjkj.data.database.dao.DownloadCourseDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.HearHistoryDao;
import com.pelmevo.zgjkj.data.database.dao.HearHistoryDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.HistoryDao;
import com.pelmevo.zgjkj.data.database.dao.HistoryDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.ReadHistoryDao;
import com.pelmevo.zgjkj.data.database.dao.ReadHistoryDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.UserInfoDao;
import com.pelmevo.zgjkj.data.database.dao.UserInfoDaoImpl;
import com.pelmevo.zgjkj.data.database.dao.VideoPlayHistoryDao;
import com.pelmevo.zgjkj.data.database.dao.VideoPlayHistoryDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Fills in AdDao, UserInfoDao and the other abstract members that AppDatabase declares. Each DAO
 * implementation is built with this instance as its only constructor argument.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO objects, one per getter below, each starting null. They are volatile so that a
     * thread seeing a non-null value on the unlocked fast path also sees a fully constructed
     * object, which the double-checked getters depend on.
     */
    private volatile HearHistoryDao hearHistoryDao;
    private volatile AdDao adDao;
    private volatile UserInfoDao userInfoDao;
    private volatile ReadHistoryDao readHistoryDao;
    private volatile DownloadCourseDao downloadCourseDao;
    /**
     * Filled by getVideoPlayHistoryDao with a VideoPlayHistoryDao2 built on this database.
     */
    private volatile VideoPlayHistoryDao videoPlayHistoryDao;
    private volatile HistoryDao historyDao;
    private volatile ActivityDao activityDao;
    /**
     * Typed as CollegeLessonDao but filled with a CollegeLessonStudyDaoImpl by
     * getCollegeMyStudyLessonDao.
     */
    private volatile CollegeLessonDao collegeLessonDao;

    /**
     * Builds the open helper the base class uses for all database access. The RoomOpenHelper
     * created here is installed as the SQLite callback, so every create, upgrade or open of the
     * file goes through the delegate methods defined inline.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer given to the delegate is the schema version that RoomOpenHelper compares
        // with the version stored in the file to choose between creating, migrating or just
        // opening. The two strings after the delegate are the identity hash and legacy hash that
        // it checks against room_master_table when the file is opened.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6790) {
            // Runs for a brand-new file, and again after dropAllTables during a destructive
            // migration. The statements must describe exactly the shapes that validateMigration
            // expects, or the next validation throws.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key column id is an INTEGER primary key, so SQLite uses it as the rowid
                // alias: rows keep the ids they are inserted with, and there is no AUTOINCREMENT
                // sequence. The NOT NULL columns here are the same ones validateMigration marks
                // with notNull true.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdBean` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `image` TEXT, `url` TEXT, `stime` INTEGER NOT NULL, `etime` INTEGER NOT NULL, `button` INTEGER NOT NULL, `stoptime` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `type` INTEGER NOT NULL, `columnid` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // _id is declared with AUTOINCREMENT, so an insert that leaves it unset gets a row
                // id above any ever used, and ids are not reused after deletes. Nullable INTEGER
                // columns such as isFollows, sex, informationStatus and couponTotal can hold SQL
                // NULL, while most other integer columns are NOT NULL. professionalValue is the
                // only REAL column in the schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_userinfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vip` INTEGER NOT NULL, `userid` TEXT, `memcard` TEXT, `nickname` TEXT, `summary` TEXT, `photo` TEXT, `authIcon` TEXT, `membertype` INTEGER NOT NULL, `isyjh` INTEGER NOT NULL, `iszhuanjia` INTEGER NOT NULL, `iszhongshu` INTEGER NOT NULL, `usablescore` INTEGER NOT NULL, `articleNum` INTEGER NOT NULL, `collectNum` INTEGER NOT NULL, `demandNum` INTEGER NOT NULL, `docNum` INTEGER NOT NULL, `funs` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `isFollows` INTEGER, `mobile` TEXT, `sex` INTEGER, `icardurl` TEXT, `username` TEXT, `unit` TEXT, `identity` TEXT, `organization` TEXT, `organizationother` TEXT, `concreteness` TEXT, `concretenessother` TEXT, `jobtitle` TEXT, `jobtitleother` TEXT, `office` TEXT, `officeother` TEXT, `post` TEXT, `postother` TEXT, `memProvince` TEXT, `memCity` TEXT, `memCountry` TEXT, `orgType` TEXT, `orgProperty` TEXT, `contacts` TEXT, `orgtel` TEXT, `contactemail` TEXT, `contacttelphone` TEXT, `contactpost` TEXT, `orgWebSite` TEXT, `isplusscore` INTEGER NOT NULL, `reason` TEXT, `readstatus` TEXT, `taskrate` TEXT, `wxid` TEXT, `sinaid` TEXT, `qqid` TEXT, `labels` TEXT, `orgPropty` TEXT, `expiryDate` TEXT, `p_unit` TEXT, `p_title` TEXT, `weishuos` INTEGER NOT NULL, `intrestingTag` TEXT, `unitoffset` INTEGER NOT NULL, `backgroudImage` TEXT, `areaCode` TEXT, `informationStatus` INTEGER, `identityChangable` INTEGER NOT NULL, `authInfoVersion` INTEGER, `identityDisplay` INTEGER NOT NULL, `yijianrenshi` INTEGER NOT NULL, `areMainAccount` INTEGER NOT NULL, `subUserNowNum` TEXT, `subUserTotalNum` TEXT, `subUserVipRank` TEXT, `subUserAction` TEXT, `areCountyPlanUser` INTEGER NOT NULL, `memIdStatus` INTEGER NOT NULL, `shenfenId` TEXT, `shenfenName` TEXT, `desktopIcon` TEXT, `vipIcon1` TEXT, `newsListShareUrl` TEXT, `password` TEXT, `loginType` TEXT, `registerType` INTEGER NOT NULL, `otherId` TEXT, `logined` INTEGER NOT NULL, `platform` TEXT, `smsnumber` TEXT, `extra` TEXT, `token` TEXT, `mybg` TEXT, `balance` TEXT, `registerSource` TEXT, `score` INTEGER NOT NULL, `inviteUrl` TEXT, `scoreCenterUrl` TEXT, `scoreRule` TEXT, `isSignIn` INTEGER NOT NULL, `vipType` INTEGER NOT NULL, `professionalValue` REAL NOT NULL, `professionalValueUrl` TEXT, `adList` TEXT, `aboutMoney` TEXT, `jigoucard` TEXT, `manageFlag` INTEGER NOT NULL, `couponTotal` INTEGER, `medals` INTEGER, `medalsCount` INTEGER NOT NULL, `medalCount` INTEGER NOT NULL, `description` TEXT)");
                // Unlike AdBean, the time and state columns here are nullable INTEGERs, so rows
                // may store NULL for ctime, stime, etime, weight or state.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityBean` (`aid` INTEGER NOT NULL, `title` TEXT, `summary` TEXT, `listimg` TEXT, `shareimg` TEXT, `atype` INTEGER, `ctime` INTEGER, `stime` INTEGER, `etime` INTEGER, `weight` INTEGER, `state` INTEGER, `url` TEXT, PRIMARY KEY(`aid`))");
                // One row per id. Because id is the sole INTEGER primary key, inserting a second
                // row with the same id conflicts instead of adding a duplicate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBean` (`id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER, `time` INTEGER, PRIMARY KEY(`id`))");
                // Keyed by the TEXT url. A TEXT key is not a rowid alias, so NOT NULL is spelled
                // out, and there can be at most one playback row per url.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoPlayHistoryBean` (`url` TEXT NOT NULL, `current` INTEGER, `duration` INTEGER, `time` INTEGER, PRIMARY KEY(`url`))");
                // pubtime is both a data column and the primary key. Two posts with the same
                // pubtime value collide on insert, and rows are looked up by that value rather
                // than by a separate id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_micro_said` (`content` TEXT, `publishedtimestr` TEXT, `pubtime` INTEGER NOT NULL, `headimg` TEXT, `status` INTEGER NOT NULL, `sendstatus` INTEGER NOT NULL, `memcard` TEXT, `type` INTEGER NOT NULL, `news` TEXT, `anonymous` INTEGER NOT NULL, `classifyId` INTEGER NOT NULL, `topicDb` TEXT, PRIMARY KEY(`pubtime`))");
                // Pictures point to their post only through the plain pubtime column, with no
                // foreign key. Deleting a row from table_micro_said therefore leaves its pictures
                // in place. validateMigration also expects an empty foreign-key set here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_micro_said_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pictureStatus` INTEGER NOT NULL, `position` INTEGER NOT NULL, `pubtime` INTEGER NOT NULL, `path` TEXT)");
                // _id uses AUTOINCREMENT but has no NOT NULL clause, which is why
                // validateMigration expects notNull false for it. The separate id column is
                // nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_newsreaded` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` TEXT, `time` INTEGER)");
                // The unique index stops two rows from sharing the same non-null id. SQLite treats
                // NULLs as distinct in a unique index, so several rows with a null id are still
                // allowed. The statement has no IF NOT EXISTS clause.
                _db.execSQL("CREATE UNIQUE INDEX `index_table_newsreaded_id` ON `table_newsreaded` (`id`)");
                // courseId is a nullable INTEGER and the only primary key, so SQLite makes it the
                // rowid alias. An insert with a null courseId is given the next row id instead of
                // storing NULL. lessonId is an ordinary column here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_collegestudy` (`courseId` INTEGER, `courseName` TEXT, `imgurl` TEXT, `lessonText` TEXT, `leaningRateText` TEXT, `lessonTextSum` TEXT, `leaningRate` INTEGER, `leaningRateSum` INTEGER, `memcard` TEXT, `ctime` TEXT, `lessonId` INTEGER, PRIMARY KEY(`courseId`))");
                // Keyed by lessonId, declared NOT NULL. Each lesson row also carries its course
                // fields (courseId, courseName, courseType), so reading a lesson needs no join
                // with table_collegestudy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_collegelessonstudy` (`lessonId` INTEGER NOT NULL, `lessonName` TEXT, `url` TEXT, `imgurl` TEXT, `lessonText` TEXT, `leaningRateText` TEXT, `lessonTextSum` TEXT, `leaningRate` INTEGER, `leaningRateSum` INTEGER, `memcard` TEXT, `ctime` TEXT, `courseId` INTEGER, `courseName` TEXT, `courseType` TEXT, `progressText` TEXT, `watchTime` INTEGER, PRIMARY KEY(`lessonId`))");
                // Only the AUTOINCREMENT _id is unique. Nothing constrains courseId, so the same
                // course can appear in several rows unless the DAO prevents it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_downloadcourse` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` INTEGER, `courseName` TEXT, `imgurl` TEXT, `lessonTextSum` TEXT, `lessonHaveDown` TEXT, `memcard` TEXT, `content` TEXT, `downLoadnTime` TEXT)");
                // Same shape as table_newsreaded: an autoincrementing nullable _id plus a separate
                // nullable id column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_newsheared` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` TEXT, `time` INTEGER)");
                // Mirrors the read-history index: a unique index on id under this exact name,
                // which validateMigration checks by name and uniqueness.
                _db.execSQL("CREATE UNIQUE INDEX `index_table_newsheared_id` ON `table_newsheared` (`id`)");
                // Bookkeeping table for the library, not an entity table. dropAllTables and
                // clearAllTables leave it alone, and the invalidation tracker does not list it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the library's fixed row. INSERT OR REPLACE
                // overwrites any earlier row, so rebuilding the schema leaves exactly one current
                // hash. The value must equal the first string passed to RoomOpenHelper, or opening
                // the file fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"adde97cabd3462df93176b27368f36f4\")");
            }

            // Used during destructive migration, before createAllTables rebuilds the schema.
            // Dropping a table also drops its indices, so the two unique indices need no separate
            // statement. room_master_table is kept and its row is replaced when createAllTables
            // runs.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AdBean`");
                _db.execSQL("DROP TABLE IF EXISTS `table_userinfo`");
                _db.execSQL("DROP TABLE IF EXISTS `ActivityBean`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryBean`");
                _db.execSQL("DROP TABLE IF EXISTS `VideoPlayHistoryBean`");
                _db.execSQL("DROP TABLE IF EXISTS `table_micro_said`");
                _db.execSQL("DROP TABLE IF EXISTS `table_micro_said_picture`");
                _db.execSQL("DROP TABLE IF EXISTS `table_newsreaded`");
                _db.execSQL("DROP TABLE IF EXISTS `table_collegestudy`");
                _db.execSQL("DROP TABLE IF EXISTS `table_collegelessonstudy`");
                _db.execSQL("DROP TABLE IF EXISTS `table_downloadcourse`");
                _db.execSQL("DROP TABLE IF EXISTS `table_newsheared`");
            }

            // Runs only when the file has just been created, after the tables exist. It forwards
            // to the callbacks registered on the database builder in the order they were added.
            // The null check covers the case where no callbacks were registered.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including right after creation or migration. The opened database
            // is recorded and the invalidation tracker initialised before any user callback runs,
            // so writes made inside a callback are already tracked for observers.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations have been applied. For each table it builds the expected
            // TableInfo, reads the real one from the file, and throws IllegalStateException at the
            // first table that differs, so later tables are not checked. In each Column, the
            // arguments are name, declared type, notNull and primary-key position: 1 for the key
            // column, 0 otherwise.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The capacity of 14 matches the 14 columns put below, so the map is filled
                // without rehashing. The later maps follow the same rule: 110, 12, 4, 4, 12, 5, 5,
                // 11, 16, 9 and 5.
                final HashMap<String, TableInfo.Column> _columnsAdBean = new HashMap<String, TableInfo.Column>(14);
                _columnsAdBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAdBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsAdBean.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsAdBean.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsAdBean.put("stime", new TableInfo.Column("stime", "INTEGER", true, 0));
                _columnsAdBean.put("etime", new TableInfo.Column("etime", "INTEGER", true, 0));
                _columnsAdBean.put("button", new TableInfo.Column("button", "INTEGER", true, 0));
                _columnsAdBean.put("stoptime", new TableInfo.Column("stoptime", "INTEGER", true, 0));
                _columnsAdBean.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0));
                _columnsAdBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
                _columnsAdBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsAdBean.put("columnid", new TableInfo.Column("columnid", "INTEGER", true, 0));
                _columnsAdBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
                // AdBean has no foreign keys and no indices. An index that a migration added to
                // this table would make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdBean = new TableInfo("AdBean", _columnsAdBean, _foreignKeysAdBean, _indicesAdBean);
                // Reads the table's actual columns, foreign keys and indices from the open file,
                // then compares them with the expected shape. The exception message prints both
                // shapes so the differing column or index can be spotted.
                final TableInfo _existingAdBean = TableInfo.read(_db, "AdBean");
                if (! _infoAdBean.equals(_existingAdBean)) {
                    throw new IllegalStateException("Migration didn't properly handle AdBean(com.pelmevo.zgjkj.beans.AdBean).\n"
                            + " Expected:\n" + _infoAdBean + "\n"
                            + " Found:\n" + _existingAdBean);
                }
                // table_userinfo is the widest table, with 110 columns. A migration that adds or
                // renames any user field must make the on-disk table match every entry here
                // exactly, including nullability.
                final HashMap<String, TableInfo.Column> _columnsTableUserinfo = new HashMap<String, TableInfo.Column>(110);
                // notNull is true because createAllTables declares _id as PRIMARY KEY
                // AUTOINCREMENT NOT NULL. Compare table_newsreaded, whose _id lacks NOT NULL and
                // is therefore expected with notNull false.
                _columnsTableUserinfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsTableUserinfo.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0));
                _columnsTableUserinfo.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
                _columnsTableUserinfo.put("memcard", new TableInfo.Column("memcard", "TEXT", false, 0));
                _columnsTableUserinfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsTableUserinfo.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
                _columnsTableUserinfo.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
                _columnsTableUserinfo.put("authIcon", new TableInfo.Column("authIcon", "TEXT", false, 0));
                _columnsTableUserinfo.put("membertype", new TableInfo.Column("membertype", "INTEGER", true, 0));
                _columnsTableUserinfo.put("isyjh", new TableInfo.Column("isyjh", "INTEGER", true, 0));
                _columnsTableUserinfo.put("iszhuanjia", new TableInfo.Column("iszhuanjia", "INTEGER", true, 0));
                _columnsTableUserinfo.put("iszhongshu", new TableInfo.Column("iszhongshu", "INTEGER", true, 0));
                _columnsTableUserinfo.put("usablescore", new TableInfo.Column("usablescore", "INTEGER", true, 0));
                _columnsTableUserinfo.put("articleNum", new TableInfo.Column("articleNum", "INTEGER", true, 0));
                _columnsTableUserinfo.put("collectNum", new TableInfo.Column("collectNum", "INTEGER", true, 0));
                _columnsTableUserinfo.put("demandNum", new TableInfo.Column("demandNum", "INTEGER", true, 0));
                _columnsTableUserinfo.put("docNum", new TableInfo.Column("docNum", "INTEGER", true, 0));
                _columnsTableUserinfo.put("funs", new TableInfo.Column("funs", "INTEGER", true, 0));
                _columnsTableUserinfo.put("follows", new TableInfo.Column("follows", "INTEGER", true, 0));
                // isFollows is nullable while follows above is not. A migration that added
                // isFollows with NOT NULL would be read back as notNull true and fail validation.
                _columnsTableUserinfo.put("isFollows", new TableInfo.Column("isFollows", "INTEGER", false, 0));
                _columnsTableUserinfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsTableUserinfo.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0));
                _columnsTableUserinfo.put("icardurl", new TableInfo.Column("icardurl", "TEXT", false, 0));
                _columnsTableUserinfo.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                _columnsTableUserinfo.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
                _columnsTableUserinfo.put("identity", new TableInfo.Column("identity", "TEXT", false, 0));
                _columnsTableUserinfo.put("organization", new TableInfo.Column("organization", "TEXT", false, 0));
                _columnsTableUserinfo.put("organizationother", new TableInfo.Column("organizationother", "TEXT", false, 0));
                _columnsTableUserinfo.put("concreteness", new TableInfo.Column("concreteness", "TEXT", false, 0));
                _columnsTableUserinfo.put("concretenessother", new TableInfo.Column("concretenessother", "TEXT", false, 0));
                _columnsTableUserinfo.put("jobtitle", new TableInfo.Column("jobtitle", "TEXT", false, 0));
                _columnsTableUserinfo.put("jobtitleother", new TableInfo.Column("jobtitleother", "TEXT", false, 0));
                _columnsTableUserinfo.put("office", new TableInfo.Column("office", "TEXT", false, 0));
                _columnsTableUserinfo.put("officeother", new TableInfo.Column("officeother", "TEXT", false, 0));
                _columnsTableUserinfo.put("post", new TableInfo.Column("post", "TEXT", false, 0));
                _columnsTableUserinfo.put("postother", new TableInfo.Column("postother", "TEXT", false, 0));
                _columnsTableUserinfo.put("memProvince", new TableInfo.Column("memProvince", "TEXT", false, 0));
                _columnsTableUserinfo.put("memCity", new TableInfo.Column("memCity", "TEXT", false, 0));
                _columnsTableUserinfo.put("memCountry", new TableInfo.Column("memCountry", "TEXT", false, 0));
                _columnsTableUserinfo.put("orgType", new TableInfo.Column("orgType", "TEXT", false, 0));
                _columnsTableUserinfo.put("orgProperty", new TableInfo.Column("orgProperty", "TEXT", false, 0));
                _columnsTableUserinfo.put("contacts", new TableInfo.Column("contacts", "TEXT", false, 0));
                _columnsTableUserinfo.put("orgtel", new TableInfo.Column("orgtel", "TEXT", false, 0));
                _columnsTableUserinfo.put("contactemail", new TableInfo.Column("contactemail", "TEXT", false, 0));
                _columnsTableUserinfo.put("contacttelphone", new TableInfo.Column("contacttelphone", "TEXT", false, 0));
                _columnsTableUserinfo.put("contactpost", new TableInfo.Column("contactpost", "TEXT", false, 0));
                _columnsTableUserinfo.put("orgWebSite", new TableInfo.Column("orgWebSite", "TEXT", false, 0));
                _columnsTableUserinfo.put("isplusscore", new TableInfo.Column("isplusscore", "INTEGER", true, 0));
                _columnsTableUserinfo.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsTableUserinfo.put("readstatus", new TableInfo.Column("readstatus", "TEXT", false, 0));
                _columnsTableUserinfo.put("taskrate", new TableInfo.Column("taskrate", "TEXT", false, 0));
                _columnsTableUserinfo.put("wxid", new TableInfo.Column("wxid", "TEXT", false, 0));
                _columnsTableUserinfo.put("sinaid", new TableInfo.Column("sinaid", "TEXT", false, 0));
                _columnsTableUserinfo.put("qqid", new TableInfo.Column("qqid", "TEXT", false, 0));
                _columnsTableUserinfo.put("labels", new TableInfo.Column("labels", "TEXT", false, 0));
                _columnsTableUserinfo.put("orgPropty", new TableInfo.Column("orgPropty", "TEXT", false, 0));
                _columnsTableUserinfo.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0));
                _columnsTableUserinfo.put("p_unit", new TableInfo.Column("p_unit", "TEXT", false, 0));
                _columnsTableUserinfo.put("p_title", new TableInfo.Column("p_title", "TEXT", false, 0));
                _columnsTableUserinfo.put("weishuos", new TableInfo.Column("weishuos", "INTEGER", true, 0));
                _columnsTableUserinfo.put("intrestingTag", new TableInfo.Column("intrestingTag", "TEXT", false, 0));
                _columnsTableUserinfo.put("unitoffset", new TableInfo.Column("unitoffset", "INTEGER", true, 0));
                _columnsTableUserinfo.put("backgroudImage", new TableInfo.Column("backgroudImage", "TEXT", false, 0));
                _columnsTableUserinfo.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0));
                _columnsTableUserinfo.put("informationStatus", new TableInfo.Column("informationStatus", "INTEGER", false, 0));
                _columnsTableUserinfo.put("identityChangable", new TableInfo.Column("identityChangable", "INTEGER", true, 0));
                _columnsTableUserinfo.put("authInfoVersion", new TableInfo.Column("authInfoVersion", "INTEGER", false, 0));
                _columnsTableUserinfo.put("identityDisplay", new TableInfo.Column("identityDisplay", "INTEGER", true, 0));
                _columnsTableUserinfo.put("yijianrenshi", new TableInfo.Column("yijianrenshi", "INTEGER", true, 0));
                _columnsTableUserinfo.put("areMainAccount", new TableInfo.Column("areMainAccount", "INTEGER", true, 0));
                _columnsTableUserinfo.put("subUserNowNum", new TableInfo.Column("subUserNowNum", "TEXT", false, 0));
                _columnsTableUserinfo.put("subUserTotalNum", new TableInfo.Column("subUserTotalNum", "TEXT", false, 0));
                _columnsTableUserinfo.put("subUserVipRank", new TableInfo.Column("subUserVipRank", "TEXT", false, 0));
                _columnsTableUserinfo.put("subUserAction", new TableInfo.Column("subUserAction", "TEXT", false, 0));
                _columnsTableUserinfo.put("areCountyPlanUser", new TableInfo.Column("areCountyPlanUser", "INTEGER", true, 0));
                _columnsTableUserinfo.put("memIdStatus", new TableInfo.Column("memIdStatus", "INTEGER", true, 0));
                _columnsTableUserinfo.put("shenfenId", new TableInfo.Column("shenfenId", "TEXT", false, 0));
                _columnsTableUserinfo.put("shenfenName", new TableInfo.Column("shenfenName", "TEXT", false, 0));
                _columnsTableUserinfo.put("desktopIcon", new TableInfo.Column("desktopIcon", "TEXT", false, 0));
                _columnsTableUserinfo.put("vipIcon1", new TableInfo.Column("vipIcon1", "TEXT", false, 0));
                _columnsTableUserinfo.put("newsListShareUrl", new TableInfo.Column("newsListShareUrl", "TEXT", false, 0));
                _columnsTableUserinfo.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsTableUserinfo.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0));
                _columnsTableUserinfo.put("registerType", new TableInfo.Column("registerType", "INTEGER", true, 0));
                _columnsTableUserinfo.put("otherId", new TableInfo.Column("otherId", "TEXT", false, 0));
                _columnsTableUserinfo.put("logined", new TableInfo.Column("logined", "INTEGER", true, 0));
                _columnsTableUserinfo.put("platform", new TableInfo.Column("platform", "TEXT", false, 0));
                _columnsTableUserinfo.put("smsnumber", new TableInfo.Column("smsnumber", "TEXT", false, 0));
                _columnsTableUserinfo.put("extra", new TableInfo.Column("extra", "TEXT", false, 0));
                _columnsTableUserinfo.put("token", new TableInfo.Column("token", "TEXT", false, 0));
                _columnsTableUserinfo.put("mybg", new TableInfo.Column("mybg", "TEXT", false, 0));
                _columnsTableUserinfo.put("balance", new TableInfo.Column("balance", "TEXT", false, 0));
                _columnsTableUserinfo.put("registerSource", new TableInfo.Column("registerSource", "TEXT", false, 0));
                _columnsTableUserinfo.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                _columnsTableUserinfo.put("inviteUrl", new TableInfo.Column("inviteUrl", "TEXT", false, 0));
                _columnsTableUserinfo.put("scoreCenterUrl", new TableInfo.Column("scoreCenterUrl", "TEXT", false, 0));
                _columnsTableUserinfo.put("scoreRule", new TableInfo.Column("scoreRule", "TEXT", false, 0));
                _columnsTableUserinfo.put("isSignIn", new TableInfo.Column("isSignIn", "INTEGER", true, 0));
                _columnsTableUserinfo.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0));
                // The only REAL column in the schema. A migration must declare it REAL NOT NULL,
                // not INTEGER, to pass.
                _columnsTableUserinfo.put("professionalValue", new TableInfo.Column("professionalValue", "REAL", true, 0));
                _columnsTableUserinfo.put("professionalValueUrl", new TableInfo.Column("professionalValueUrl", "TEXT", false, 0));
                _columnsTableUserinfo.put("adList", new TableInfo.Column("adList", "TEXT", false, 0));
                _columnsTableUserinfo.put("aboutMoney", new TableInfo.Column("aboutMoney", "TEXT", false, 0));
                _columnsTableUserinfo.put("jigoucard", new TableInfo.Column("jigoucard", "TEXT", false, 0));
                _columnsTableUserinfo.put("manageFlag", new TableInfo.Column("manageFlag", "INTEGER", true, 0));
                _columnsTableUserinfo.put("couponTotal", new TableInfo.Column("couponTotal", "INTEGER", false, 0));
                _columnsTableUserinfo.put("medals", new TableInfo.Column("medals", "INTEGER", false, 0));
                // medalsCount and medalCount are two separate NOT NULL columns, and both must
                // exist in the migrated table.
                _columnsTableUserinfo.put("medalsCount", new TableInfo.Column("medalsCount", "INTEGER", true, 0));
                _columnsTableUserinfo.put("medalCount", new TableInfo.Column("medalCount", "INTEGER", true, 0));
                _columnsTableUserinfo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableUserinfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableUserinfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableUserinfo = new TableInfo("table_userinfo", _columnsTableUserinfo, _foreignKeysTableUserinfo, _indicesTableUserinfo);
                final TableInfo _existingTableUserinfo = TableInfo.read(_db, "table_userinfo");
                if (! _infoTableUserinfo.equals(_existingTableUserinfo)) {
                    throw new IllegalStateException("Migration didn't properly handle table_userinfo(com.pelmevo.zgjkj.beans.userinfopakage.UserInfo).\n"
                            + " Expected:\n" + _infoTableUserinfo + "\n"
                            + " Found:\n" + _existingTableUserinfo);
                }
                final HashMap<String, TableInfo.Column> _columnsActivityBean = new HashMap<String, TableInfo.Column>(12);
                // aid is the NOT NULL INTEGER primary key. The other integer columns of this table
                // are all expected nullable, matching the CREATE statement.
                _columnsActivityBean.put("aid", new TableInfo.Column("aid", "INTEGER", true, 1));
                _columnsActivityBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsActivityBean.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
                _columnsActivityBean.put("listimg", new TableInfo.Column("listimg", "TEXT", false, 0));
                _columnsActivityBean.put("shareimg", new TableInfo.Column("shareimg", "TEXT", false, 0));
                _columnsActivityBean.put("atype", new TableInfo.Column("atype", "INTEGER", false, 0));
                _columnsActivityBean.put("ctime", new TableInfo.Column("ctime", "INTEGER", false, 0));
                _columnsActivityBean.put("stime", new TableInfo.Column("stime", "INTEGER", false, 0));
                _columnsActivityBean.put("etime", new TableInfo.Column("etime", "INTEGER", false, 0));
                _columnsActivityBean.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0));
                _columnsActivityBean.put("state", new TableInfo.Column("state", "INTEGER", false, 0));
                _columnsActivityBean.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivityBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivityBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivityBean = new TableInfo("ActivityBean", _columnsActivityBean, _foreignKeysActivityBean, _indicesActivityBean);
                final TableInfo _existingActivityBean = TableInfo.read(_db, "ActivityBean");
                if (! _infoActivityBean.equals(_existingActivityBean)) {
                    throw new IllegalStateException("Migration didn't properly handle ActivityBean(com.pelmevo.zgjkj.beans.ActivityBean).\n"
                            + " Expected:\n" + _infoActivityBean + "\n"
                            + " Found:\n" + _existingActivityBean);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryBean = new HashMap<String, TableInfo.Column>(4);
                // HistoryBean's single key column id. type and time below are nullable INTEGERs.
                _columnsHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHistoryBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsHistoryBean.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                _columnsHistoryBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryBean = new TableInfo("HistoryBean", _columnsHistoryBean, _foreignKeysHistoryBean, _indicesHistoryBean);
                final TableInfo _existingHistoryBean = TableInfo.read(_db, "HistoryBean");
                if (! _infoHistoryBean.equals(_existingHistoryBean)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoryBean(com.pelmevo.zgjkj.beans.HistoryBean).\n"
                            + " Expected:\n" + _infoHistoryBean + "\n"
                            + " Found:\n" + _existingHistoryBean);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoPlayHistoryBean = new HashMap<String, TableInfo.Column>(4);
                // The TEXT url key is expected to be notNull true with primary-key position 1,
                // matching the explicit NOT NULL in createAllTables.
                _columnsVideoPlayHistoryBean.put("url", new TableInfo.Column("url", "TEXT", true, 1));
                _columnsVideoPlayHistoryBean.put("current", new TableInfo.Column("current", "INTEGER", false, 0));
                _columnsVideoPlayHistoryBean.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
                _columnsVideoPlayHistoryBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlayHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoPlayHistoryBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoPlayHistoryBean = new TableInfo("VideoPlayHistoryBean", _columnsVideoPlayHistoryBean, _foreignKeysVideoPlayHistoryBean, _indicesVideoPlayHistoryBean);
                final TableInfo _existingVideoPlayHistoryBean = TableInfo.read(_db, "VideoPlayHistoryBean");
                if (! _infoVideoPlayHistoryBean.equals(_existingVideoPlayHistoryBean)) {
                    throw new IllegalStateException("Migration didn't properly handle VideoPlayHistoryBean(com.pelmevo.zgjkj.beans.VideoPlayHistoryBean).\n"
                            + " Expected:\n" + _infoVideoPlayHistoryBean + "\n"
                            + " Found:\n" + _existingVideoPlayHistoryBean);
                }
                final HashMap<String, TableInfo.Column> _columnsTableMicroSaid = new HashMap<String, TableInfo.Column>(12);
                _columnsTableMicroSaid.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsTableMicroSaid.put("publishedtimestr", new TableInfo.Column("publishedtimestr", "TEXT", false, 0));
                // pubtime has primary-key position 1 even though it is the third column. The
                // position counts columns within the key, not within the table.
                _columnsTableMicroSaid.put("pubtime", new TableInfo.Column("pubtime", "INTEGER", true, 1));
                _columnsTableMicroSaid.put("headimg", new TableInfo.Column("headimg", "TEXT", false, 0));
                _columnsTableMicroSaid.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsTableMicroSaid.put("sendstatus", new TableInfo.Column("sendstatus", "INTEGER", true, 0));
                _columnsTableMicroSaid.put("memcard", new TableInfo.Column("memcard", "TEXT", false, 0));
                _columnsTableMicroSaid.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsTableMicroSaid.put("news", new TableInfo.Column("news", "TEXT", false, 0));
                _columnsTableMicroSaid.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0));
                _columnsTableMicroSaid.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0));
                _columnsTableMicroSaid.put("topicDb", new TableInfo.Column("topicDb", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableMicroSaid = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableMicroSaid = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableMicroSaid = new TableInfo("table_micro_said", _columnsTableMicroSaid, _foreignKeysTableMicroSaid, _indicesTableMicroSaid);
                final TableInfo _existingTableMicroSaid = TableInfo.read(_db, "table_micro_said");
                if (! _infoTableMicroSaid.equals(_existingTableMicroSaid)) {
                    throw new IllegalStateException("Migration didn't properly handle table_micro_said(com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean).\n"
                            + " Expected:\n" + _infoTableMicroSaid + "\n"
                            + " Found:\n" + _existingTableMicroSaid);
                }
                final HashMap<String, TableInfo.Column> _columnsTableMicroSaidPicture = new HashMap<String, TableInfo.Column>(5);
                // id is the autoincrementing NOT NULL key. pubtime here is an ordinary NOT NULL
                // column linking to table_micro_said.
                _columnsTableMicroSaidPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTableMicroSaidPicture.put("pictureStatus", new TableInfo.Column("pictureStatus", "INTEGER", true, 0));
                _columnsTableMicroSaidPicture.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsTableMicroSaidPicture.put("pubtime", new TableInfo.Column("pubtime", "INTEGER", true, 0));
                _columnsTableMicroSaidPicture.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableMicroSaidPicture = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableMicroSaidPicture = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableMicroSaidPicture = new TableInfo("table_micro_said_picture", _columnsTableMicroSaidPicture, _foreignKeysTableMicroSaidPicture, _indicesTableMicroSaidPicture);
                final TableInfo _existingTableMicroSaidPicture = TableInfo.read(_db, "table_micro_said_picture");
                if (! _infoTableMicroSaidPicture.equals(_existingTableMicroSaidPicture)) {
                    throw new IllegalStateException("Migration didn't properly handle table_micro_said_picture(com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean.PictureBean).\n"
                            + " Expected:\n" + _infoTableMicroSaidPicture + "\n"
                            + " Found:\n" + _existingTableMicroSaidPicture);
                }
                final HashMap<String, TableInfo.Column> _columnsTableNewsreaded = new HashMap<String, TableInfo.Column>(5);
                // Expected notNull false because the CREATE statement omits NOT NULL. For example,
                // a migration that recreated the table with `_id` INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL would be read back with notNull true, the two shapes
                // would differ, and opening would throw.
                _columnsTableNewsreaded.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsTableNewsreaded.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
                _columnsTableNewsreaded.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTableNewsreaded.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsTableNewsreaded.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableNewsreaded = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableNewsreaded = new HashSet<TableInfo.Index>(1);
                // The migrated table must carry a unique index with exactly this name over the
                // single column id. An index with another name, or a non-unique one, fails the
                // comparison.
                _indicesTableNewsreaded.add(new TableInfo.Index("index_table_newsreaded_id", true, Arrays.asList("id")));
                final TableInfo _infoTableNewsreaded = new TableInfo("table_newsreaded", _columnsTableNewsreaded, _foreignKeysTableNewsreaded, _indicesTableNewsreaded);
                final TableInfo _existingTableNewsreaded = TableInfo.read(_db, "table_newsreaded");
                if (! _infoTableNewsreaded.equals(_existingTableNewsreaded)) {
                    throw new IllegalStateException("Migration didn't properly handle table_newsreaded(com.pelmevo.zgjkj.beans.ReadHistoryBean).\n"
                            + " Expected:\n" + _infoTableNewsreaded + "\n"
                            + " Found:\n" + _existingTableNewsreaded);
                }
                final HashMap<String, TableInfo.Column> _columnsTableCollegestudy = new HashMap<String, TableInfo.Column>(11);
                // courseId is the key but expected nullable, matching the CREATE statement that
                // declares it INTEGER without NOT NULL.
                _columnsTableCollegestudy.put("courseId", new TableInfo.Column("courseId", "INTEGER", false, 1));
                _columnsTableCollegestudy.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
                _columnsTableCollegestudy.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0));
                _columnsTableCollegestudy.put("lessonText", new TableInfo.Column("lessonText", "TEXT", false, 0));
                _columnsTableCollegestudy.put("leaningRateText", new TableInfo.Column("leaningRateText", "TEXT", false, 0));
                _columnsTableCollegestudy.put("lessonTextSum", new TableInfo.Column("lessonTextSum", "TEXT", false, 0));
                _columnsTableCollegestudy.put("leaningRate", new TableInfo.Column("leaningRate", "INTEGER", false, 0));
                _columnsTableCollegestudy.put("leaningRateSum", new TableInfo.Column("leaningRateSum", "INTEGER", false, 0));
                _columnsTableCollegestudy.put("memcard", new TableInfo.Column("memcard", "TEXT", false, 0));
                _columnsTableCollegestudy.put("ctime", new TableInfo.Column("ctime", "TEXT", false, 0));
                // Here lessonId is a plain nullable column. In table_collegelessonstudy it is the
                // NOT NULL key.
                _columnsTableCollegestudy.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableCollegestudy = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableCollegestudy = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableCollegestudy = new TableInfo("table_collegestudy", _columnsTableCollegestudy, _foreignKeysTableCollegestudy, _indicesTableCollegestudy);
                final TableInfo _existingTableCollegestudy = TableInfo.read(_db, "table_collegestudy");
                if (! _infoTableCollegestudy.equals(_existingTableCollegestudy)) {
                    throw new IllegalStateException("Migration didn't properly handle table_collegestudy(com.pelmevo.zgjkj.beans.CollegeMyStudyBean).\n"
                            + " Expected:\n" + _infoTableCollegestudy + "\n"
                            + " Found:\n" + _existingTableCollegestudy);
                }
                final HashMap<String, TableInfo.Column> _columnsTableCollegelessonstudy = new HashMap<String, TableInfo.Column>(16);
                // The NOT NULL key of the lesson table, with position 1.
                _columnsTableCollegelessonstudy.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 1));
                _columnsTableCollegelessonstudy.put("lessonName", new TableInfo.Column("lessonName", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("lessonText", new TableInfo.Column("lessonText", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("leaningRateText", new TableInfo.Column("leaningRateText", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("lessonTextSum", new TableInfo.Column("lessonTextSum", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("leaningRate", new TableInfo.Column("leaningRate", "INTEGER", false, 0));
                _columnsTableCollegelessonstudy.put("leaningRateSum", new TableInfo.Column("leaningRateSum", "INTEGER", false, 0));
                _columnsTableCollegelessonstudy.put("memcard", new TableInfo.Column("memcard", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("ctime", new TableInfo.Column("ctime", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("courseId", new TableInfo.Column("courseId", "INTEGER", false, 0));
                _columnsTableCollegelessonstudy.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("courseType", new TableInfo.Column("courseType", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("progressText", new TableInfo.Column("progressText", "TEXT", false, 0));
                _columnsTableCollegelessonstudy.put("watchTime", new TableInfo.Column("watchTime", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableCollegelessonstudy = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableCollegelessonstudy = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableCollegelessonstudy = new TableInfo("table_collegelessonstudy", _columnsTableCollegelessonstudy, _foreignKeysTableCollegelessonstudy, _indicesTableCollegelessonstudy);
                final TableInfo _existingTableCollegelessonstudy = TableInfo.read(_db, "table_collegelessonstudy");
                if (! _infoTableCollegelessonstudy.equals(_existingTableCollegelessonstudy)) {
                    throw new IllegalStateException("Migration didn't properly handle table_collegelessonstudy(com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean).\n"
                            + " Expected:\n" + _infoTableCollegelessonstudy + "\n"
                            + " Found:\n" + _existingTableCollegelessonstudy);
                }
                final HashMap<String, TableInfo.Column> _columnsTableDownloadcourse = new HashMap<String, TableInfo.Column>(9);
                // Same nullable autoincrementing key pattern as table_newsreaded and
                // table_newsheared.
                _columnsTableDownloadcourse.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsTableDownloadcourse.put("courseId", new TableInfo.Column("courseId", "INTEGER", false, 0));
                _columnsTableDownloadcourse.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("lessonTextSum", new TableInfo.Column("lessonTextSum", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("lessonHaveDown", new TableInfo.Column("lessonHaveDown", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("memcard", new TableInfo.Column("memcard", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsTableDownloadcourse.put("downLoadnTime", new TableInfo.Column("downLoadnTime", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableDownloadcourse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableDownloadcourse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableDownloadcourse = new TableInfo("table_downloadcourse", _columnsTableDownloadcourse, _foreignKeysTableDownloadcourse, _indicesTableDownloadcourse);
                final TableInfo _existingTableDownloadcourse = TableInfo.read(_db, "table_downloadcourse");
                if (! _infoTableDownloadcourse.equals(_existingTableDownloadcourse)) {
                    throw new IllegalStateException("Migration didn't properly handle table_downloadcourse(com.pelmevo.zgjkj.beans.DownLoadCoursebean).\n"
                            + " Expected:\n" + _infoTableDownloadcourse + "\n"
                            + " Found:\n" + _existingTableDownloadcourse);
                }
                final HashMap<String, TableInfo.Column> _columnsTableNewsheared = new HashMap<String, TableInfo.Column>(5);
                _columnsTableNewsheared.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
                _columnsTableNewsheared.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
                _columnsTableNewsheared.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTableNewsheared.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsTableNewsheared.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableNewsheared = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableNewsheared = new HashSet<TableInfo.Index>(1);
                // Same requirement as for table_newsreaded: a unique index under this exact name
                // on id.
                _indicesTableNewsheared.add(new TableInfo.Index("index_table_newsheared_id", true, Arrays.asList("id")));
                final TableInfo _infoTableNewsheared = new TableInfo("table_newsheared", _columnsTableNewsheared, _foreignKeysTableNewsheared, _indicesTableNewsheared);
                final TableInfo _existingTableNewsheared = TableInfo.read(_db, "table_newsheared");
                if (! _infoTableNewsheared.equals(_existingTableNewsheared)) {
                    throw new IllegalStateException("Migration didn't properly handle table_newsheared(com.pelmevo.zgjkj.beans.HearHistoryBean).\n"
                            + " Expected:\n" + _infoTableNewsheared + "\n"
                            + " Found:\n" + _existingTableNewsheared);
                }
            }
        }, "adde97cabd3462df93176b27368f36f4", "c2c3106b0e2ce69dbe0814485c54befe");
        // Uses the context and file name from the builder's configuration, and installs the
        // RoomOpenHelper as the callback so the platform helper routes its lifecycle events
        // through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory carried in the configuration chooses the concrete SQLiteOpenHelper
        // implementation. The base class keeps the returned helper and uses it for every later
        // database access.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the same twelve tables that createAllTables creates, leaving out room_master_table.
     * Observers can only be registered for names given here, and changes to a table missing from
     * this list would not notify observable queries.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "AdBean","table_userinfo","ActivityBean","HistoryBean","VideoPlayHistoryBean","table_micro_said","table_micro_said_picture","table_newsreaded","table_collegestudy","table_collegelessonstudy","table_downloadcourse","table_newsheared");
    }

    /**
     * Removes every row but keeps all tables, indices and room_master_table. DELETE does not reset
     * AUTOINCREMENT counters, so after clearing, new rows in table_userinfo,
     * table_micro_said_picture, table_newsreaded, table_newsheared and table_downloadcourse
     * continue from their earlier highest ids.
     */
    @Override
    public void clearAllTables() {
        // Throws IllegalStateException when called on the main thread, unless main-thread queries
        // were allowed on the builder.
        super.assertNotMainThread();
        // Getting the writable database may create or migrate the file first, which is why it
        // happens before the transaction begins.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins the transaction through the base class rather than on the raw database, so
            // the base class's transaction handling, including its invalidation-tracker
            // bookkeeping, stays consistent with other transactions.
            super.beginTransaction();
            // A DELETE without WHERE empties the table. The tables have no foreign keys, so the
            // order of these statements does not matter.
            _db.execSQL("DELETE FROM `AdBean`");
            _db.execSQL("DELETE FROM `table_userinfo`");
            _db.execSQL("DELETE FROM `ActivityBean`");
            _db.execSQL("DELETE FROM `HistoryBean`");
            _db.execSQL("DELETE FROM `VideoPlayHistoryBean`");
            _db.execSQL("DELETE FROM `table_micro_said`");
            _db.execSQL("DELETE FROM `table_micro_said_picture`");
            _db.execSQL("DELETE FROM `table_newsreaded`");
            _db.execSQL("DELETE FROM `table_collegestudy`");
            _db.execSQL("DELETE FROM `table_collegelessonstudy`");
            _db.execSQL("DELETE FROM `table_downloadcourse`");
            _db.execSQL("DELETE FROM `table_newsheared`");
            // Reached only when all twelve deletes succeed. If any throws, endTransaction in the
            // finally block rolls all of them back and every table keeps its rows.
            super.setTransactionSuccessful();
        } finally {
            // The steps in this block run whether the deletes succeeded or not.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file so the deletions
            // reach it. query returns a cursor, which is closed at once since only the side effect
            // is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller was already inside an
            // outer transaction, it is still open after endTransaction, so the vacuum is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file to give back the space freed by the deletes, so clearing also
                // shrinks the database file on disk.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read of the volatile field serves every call
     * after the first. Only a null value leads into the lock, so concurrent first calls end up
     * sharing one HearHistoryDaoImpl.
     */
    @Override
    public HearHistoryDao getHearHistoryDao() {
        if (hearHistoryDao != null) {
            return hearHistoryDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock because another thread may have created the DAO while
                // this one waited. Without the re-check, two instances could be built and one
                // caller would keep a different object.
                if(hearHistoryDao == null) {
                    hearHistoryDao = new HearHistoryDaoImpl(this);
                }
                // Returning inside the lock gives the instance that is certainly published,
                // whether this thread or an earlier one created it.
                return hearHistoryDao;
            }
        }
    }

    /**
     * Same pattern as getHearHistoryDao. All getters lock this same instance, so first calls to
     * different getters briefly wait for each other, while later calls take the unlocked path.
     */
    @Override
    public AdDao getAdDao() {
        if (adDao != null) {
            return adDao;
        } else {
            synchronized(this) {
                if(adDao == null) {
                    adDao = new AdDaoImpl(this);
                }
                return adDao;
            }
        }
    }

    /**
     * Returns the single UserInfoDaoImpl, creating it on first use. The only lock is during that
     * first creation.
     */
    @Override
    public UserInfoDao getUserInfoDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized(this) {
                if(userInfoDao == null) {
                    userInfoDao = new UserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }

    /**
     * Lazily creates and caches the ReadHistoryDaoImpl, the DAO built for table_newsreaded's
     * history entries.
     */
    @Override
    public ReadHistoryDao getReadHistoryDao() {
        if (readHistoryDao != null) {
            return readHistoryDao;
        } else {
            synchronized(this) {
                if(readHistoryDao == null) {
                    readHistoryDao = new ReadHistoryDaoImpl(this);
                }
                return readHistoryDao;
            }
        }
    }

    /**
     * The getter name spells DownLoad while the field is downloadCourseDao. Both refer to the same
     * cached DownloadCourseDaoImpl.
     */
    @Override
    public DownloadCourseDao getDownLoadCourseDao() {
        if (downloadCourseDao != null) {
            return downloadCourseDao;
        } else {
            synchronized(this) {
                if(downloadCourseDao == null) {
                    downloadCourseDao = new DownloadCourseDaoImpl(this);
                }
                return downloadCourseDao;
            }
        }
    }

    /**
     * The cached object is a VideoPlayHistoryDao2, created only once under the shared lock and
     * then returned without locking.
     */
    @Override
    public VideoPlayHistoryDao getVideoPlayHistoryDao() {
        if (videoPlayHistoryDao != null) {
            return videoPlayHistoryDao;
        } else {
            synchronized(this) {
                if(videoPlayHistoryDao == null) {
                    videoPlayHistoryDao = new VideoPlayHistoryDao2(this);
                }
                return videoPlayHistoryDao;
            }
        }
    }

    /**
     * Lazily creates the HistoryDaoImpl with this database and keeps it in historyDao for all
     * later calls.
     */
    @Override
    public HistoryDao getHistoryDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * Lazily creates the ActivityDaoImpl. Like the other DAOs, it is never released or rebuilt
     * once set.
     */
    @Override
    public ActivityDao getActivityDao() {
        if (activityDao != null) {
            return activityDao;
        } else {
            synchronized(this) {
                if(activityDao == null) {
                    activityDao = new ActivityDaoImpl(this);
                }
                return activityDao;
            }
        }
    }

    /**
     * The name refers to lesson study while the field is collegeLessonDao. It returns the single
     * cached CollegeLessonStudyDaoImpl.
     */
    @Override
    public CollegeLessonDao getCollegeMyStudyLessonDao() {
        if (collegeLessonDao != null) {
            return collegeLessonDao;
        } else {
            synchronized(this) {
                if(collegeLessonDao == null) {
                    collegeLessonDao = new CollegeLessonStudyDaoImpl(this);
                }
                return collegeLessonDao;
            }
        }
    }
}
