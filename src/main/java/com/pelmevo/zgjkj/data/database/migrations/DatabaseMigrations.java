/*
 * Builds the Room Migration objects that step the schema from 98 to 100, 101, 102 and then 6790,
 * one static factory per step. Each migrate method runs raw SQL on the SupportSQLiteDatabase that
 * Room passes in. A table whose shape changes is renamed to a _old name, recreated, filled from
 * the old copy, and the old copy is then dropped. Many statements sit in try blocks that only
 * print the exception and go on, while the unguarded ones throw out of migrate and stop the
 * upgrade. Room applies these objects only after they are added to its database builder.
 */
package com.pelmevo.zgjkj.data.database.migrations;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

/**
 * Room数据库迁移
 */
public class DatabaseMigrations {

    /**
     * 数据库迁移100-101
     *
     * @return Migration
     */
    public static Migration createMigration100To101() {
        // Room chains migrations by their version pairs, so a version 98 database runs 98-100,
        // then 100-101, then 101-102, then 102-6790.
        return new Migration(100, 101) {
            // Both tables use CREATE TABLE IF NOT EXISTS, so the step does nothing harmful on a
            // database that already has them.
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // Any exception is printed and swallowed, so the step still counts as done and the
                // version moves to 101 even if a table was not created.
                try {
                    // This first form keys table_collegestudy on _id. The 101-102 step rebuilds it
                    // keyed on courseId and drops _id.
                    database.execSQL("CREATE TABLE IF NOT EXISTS table_collegestudy(_id INTEGER PRIMARY KEY," +
                            "courseId INTEGER," +
                            "courseName TEXT," +
                            "imgurl TEXT," +
                            "lessonText TEXT," +
                            "leaningRateText TEXT," +
                            "lessonTextSum TEXT," +
                            "leaningRate INTEGER," +
                            "leaningRateSum INTEGER," +
                            "memcard TEXT," +
                            "ctime TEXT," +
                            "lessonId INTEGER)");

                    // The later steps never touch table_downloadcourse, so this layout is the one
                    // the table keeps from here on.
                    database.execSQL("CREATE TABLE IF NOT EXISTS table_downloadcourse(_id INTEGER PRIMARY KEY," +
                            "courseId INTEGER," +
                            "courseName TEXT," +
                            "imgurl TEXT," +
                            "lessonTextSum TEXT," +
                            "lessonHaveDown TEXT," +
                            "memcard TEXT," +
                            "content  TEXT," +
                            "downLoadnTime  TEXT)");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * 数据库迁移98-100
     *
     * @return Migration
     */
    public static Migration createMigration98To100() {
        // The step spans two versions, so a database at 98 jumps straight to 100 without a
        // separate 99 step.
        return new Migration(98, 100) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    // The UNIQUE constraint on id already rejects a repeated id. The 101-102 step
                    // adds a named unique index on the same column.
                    database.execSQL("CREATE TABLE IF NOT EXISTS table_newsreaded(_id INTEGER PRIMARY KEY," +
                            "id INTEGER UNIQUE," +
                            "name TEXT," +
                            "type TEXT," +
                            "time INTEGER)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 数据库迁移101-102
     *
     * @return Migration
     */
    public static Migration createMigration101To102() {
        return new Migration(101, 102) {
            // The userinfo part of this step follows the rename, create, copy and drop order. Only
            // the copy is unguarded, so a failed copy stops the migration before the old table is
            // dropped.
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    // A failed rename is only printed. The unguarded copy that reads from
                    // table_userinfo_old then throws if the old table does not exist.
                    database.execSQL("ALTER TABLE table_userinfo RENAME TO table_userinfo_old");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //创建新表
                database.execSQL("CREATE TABLE `table_userinfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vip` INTEGER NOT NULL, `userid` TEXT, `memcard` TEXT, `nickname` TEXT, `summary` TEXT, `photo` TEXT, `membertype` INTEGER ,  `usablescore` INTEGER , `articleNum` INTEGER , `collectNum` INTEGER, `demandNum` INTEGER , `docNum` INTEGER , `funs` INTEGER , `follows` INTEGER , `mobile` TEXT, `sex` INTEGER, `icardurl` TEXT, `username` TEXT, `unit` TEXT, `identity` TEXT, `organization` TEXT, `organizationother` TEXT, `concreteness` TEXT, `concretenessother` TEXT, `jobtitle` TEXT, `jobtitleother` TEXT, `office` TEXT, `officeother` TEXT, `post` TEXT, `postother` TEXT, `memProvince` TEXT, `memCity` TEXT, `memCountry` TEXT, `orgType` TEXT, `orgProperty` TEXT, `contacts` TEXT, `orgtel` TEXT, `contactemail` TEXT, `contacttelphone` TEXT, `contactpost` TEXT, `orgWebSite` TEXT, `reason` TEXT, `labels` TEXT, `orgPropty` TEXT, `expiryDate` TEXT, `p_unit` TEXT, `p_title` TEXT, `informationStatus` INTEGER , `identityChangable` INTEGER NOT NULL, `authInfoVersion` INTEGER , `identityDisplay` INTEGER NOT NULL, `yijianrenshi` INTEGER NOT NULL, `vipIcon1` TEXT, `logined` INTEGER NOT NULL, `token` TEXT, `mybg` TEXT, `balance` TEXT, `isyjh` INTEGER, `iszhuanjia` INTEGER, `iszhongshu` INTEGER, `isplusscore` INTEGER,`weishuos` INTEGER,`registerType` INTEGER,`score` INTEGER, `readstatus` TEXT, `taskrate` TEXT, `intrestingTag` TEXT, `areaCode` TEXT,`backgroudImage` TEXT,`newsListShareUrl` TEXT,`password` TEXT,`loginType` TEXT,`otherId` TEXT,`platform` TEXT,`smsnumber` TEXT,`extra` TEXT,`registerSource` TEXT,`inviteUrl` TEXT,`scoreCenterUrl` TEXT,`scoreRule` TEXT,`professionalValueUrl` TEXT,`description` TEXT,`isSignIn` INTEGER NOT NULL,`unitoffset` INTEGER NOT NULL,`wxid` TEXT,`sinaid` TEXT,`qqid` TEXT,`isFollows` INTEGER NOT NULL,`professionalValue` REAL )");
                //复制旧表的数据到新表
                // Columns are matched by position, not by name. The null lets AUTOINCREMENT
                // assign fresh _id values. The five literals after p_title take the places of
                // informationStatus, identityChangable, authInfoVersion, identityDisplay and
                // yijianrenshi. Any change to the new table's column order must be mirrored in
                // this list.
                database.execSQL("INSERT INTO table_userinfo SELECT null,vip,userid,memcard,nickname," +
                        "summary,photo,membertype,usablescore,articleNum,collectNum,demandNum,docNum,funs,follows,mobile," +
                        "sex,icardurl,username,unit,identity,organization,organizationother," +
                        "concreteness,concretenessother,jobtitle,jobtitleother,office,officeother,post,postother,memProvince," +
                        "memCity,memCountry,orgType,orgProperty,contacts,orgtel,contactemail,contacttelphone,contactpost,orgWebSite," +
                        "reason,labels,orgPropty,expiryDate,p_unit,p_title,\"\",\"\",\"\",\"\",\"\"" +
                        ",vipIcon1,logined,token,mybg,balance," +
                        "isyjh,iszhuanjia,iszhongshu,isplusscore,weishuos,registerType,score,readstatus,taskrate," +
                        "intrestingTag,areaCode,backgroudImage,newsListShareUrl,password,loginType," +
                        "otherId,platform,smsnumber,extra," +
                        "registerSource,inviteUrl,scoreCenterUrl,scoreRule,professionalValueUrl," +
                        "description,isSignIn,unitoffset,wxid,sinaid,qqid,isFollows,professionalValue FROM table_userinfo_old;");
                // A failed copy throws, so Room rolls the upgrade back and the old table is kept.
                try {
                    //删除旧表
                    database.execSQL("DROP TABLE table_userinfo_old");
                } catch (Exception e) {
                    // This drop runs only after the copy has succeeded. If the drop fails,
                    // table_userinfo_old is left in place.
                    e.printStackTrace();
                }

                //创建新的表
                database.execSQL("CREATE TABLE IF NOT EXISTS `ActivityBean` (`aid` INTEGER NOT NULL, `title` TEXT, `summary` TEXT, `listimg` TEXT, `shareimg` TEXT, `atype` INTEGER, `ctime` INTEGER, `stime` INTEGER, `etime` INTEGER, `weight` INTEGER, `state` INTEGER, `url` TEXT, PRIMARY KEY(`aid`))");
                // AdBean is created here without a type column. The 102-6790 step adds one.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AdBean` (`id` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `image` TEXT, `url` TEXT, `stime` INTEGER NOT NULL, `etime` INTEGER NOT NULL, `button` INTEGER NOT NULL, `stoptime` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `columnid` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBean` (`id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER, `time` INTEGER, PRIMARY KEY(`id`))");
                // This is the table the video play history DAO writes to. Its url primary key is
                // what makes that DAO's INSERT OR REPLACE overwrite the row for a url.
                database.execSQL("CREATE TABLE IF NOT EXISTS `VideoPlayHistoryBean` (`url` TEXT NOT NULL, `current` INTEGER, `duration` INTEGER, `time` INTEGER, PRIMARY KEY(`url`))");

                // The micro_said tables are dropped and recreated empty, so none of their old rows
                // are carried over.
                try {
                    //删除表
                    database.execSQL("DROP TABLE IF EXISTS table_micro_said");
                    // This drop shares a try block with the one above. If the first drop throws,
                    // this one is skipped and the IF NOT EXISTS create below keeps the old picture
                    // table.
                    database.execSQL("DROP TABLE IF EXISTS table_micro_said_picture");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //创建新的表
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_micro_said` (`content` TEXT, `publishedtimestr` TEXT, `pubtime` INTEGER NOT NULL, `headimg` TEXT, `status` INTEGER NOT NULL, `sendstatus` INTEGER NOT NULL, `memcard` TEXT, `type` INTEGER NOT NULL, `news` TEXT, `anonymous` INTEGER NOT NULL, `classifyId` INTEGER NOT NULL, `topicDb` TEXT, PRIMARY KEY(`pubtime`))");
                // Pictures carry a pubtime value matching the pubtime key of table_micro_said. No
                // foreign key is declared, so SQLite does not enforce that link.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_micro_said_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pictureStatus` INTEGER NOT NULL, `position` INTEGER NOT NULL, `pubtime` INTEGER NOT NULL, `path` TEXT)");
                //为 table_newsreaded 创建唯一索引, 失败时重建该表
                try {
                    // Creating the index throws if table_newsreaded does not exist, if an index of
                    // this name already exists, or if existing rows repeat an id.
                    database.execSQL("CREATE UNIQUE INDEX `index_table_newsreaded_id` ON `table_newsreaded` (`id`)");
                } catch (Exception e) {
                    // The fallback is not guarded, so a failure inside it stops the migration.
                    e.printStackTrace();
                    // Dropping the table discards all stored read records before it is rebuilt.
                    database.execSQL("DROP TABLE IF EXISTS table_newsreaded");
                    // The rebuilt table gets an AUTOINCREMENT _id and drops the inline UNIQUE on
                    // id, leaving uniqueness to the index created next.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `table_newsreaded` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` TEXT, `time` INTEGER)");
                    database.execSQL("CREATE UNIQUE INDEX `index_table_newsreaded_id` ON `table_newsreaded` (`id`)");
                }
                // A failure here is only printed, so a database without table_collegestudy still
                // reaches the create below.
                try {
                    // If the rename fails, the create below finds table_collegestudy still present
                    // and does nothing, and the copy then reads from a table that is missing.
                    database.execSQL("ALTER TABLE table_collegestudy RENAME TO table_collegestudy_old");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The rebuilt table keys rows by courseId and no longer has the _id column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_collegestudy` (`courseId` INTEGER, `courseName` TEXT, `imgurl` TEXT, `lessonText` TEXT, `leaningRateText` TEXT, `lessonTextSum` TEXT, `leaningRate` INTEGER, `leaningRateSum` INTEGER, `memcard` TEXT, `ctime` TEXT, `lessonId` INTEGER, PRIMARY KEY(`courseId`))");
                //复制旧表的数据到新表
                try {
                    // Old rows with the same courseId (one per user) share the new primary key, so
                    // the last of them is kept for the course.
                    database.execSQL("INSERT OR REPLACE INTO table_collegestudy SELECT courseId, courseName," +
                            "imgurl,lessonText,leaningRateText,lessonTextSum,leaningRate," +
                            "leaningRateSum,memcard,ctime,lessonId " +
                            " FROM table_collegestudy_old");
                } catch (Exception e) {
                    // A failed copy is only printed, and the drop below still runs, so rows that
                    // were not copied are lost.
                    e.printStackTrace();
                }
                // The drop is guarded so that a missing table_collegestudy_old, for example after
                // a failed rename, does not stop the migration.
                try {
                    //删除旧表
                    database.execSQL("DROP TABLE table_collegestudy_old");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 数据库迁移102-6790
     *
     * @return Migration
     */
    public static Migration createMigration102To6790() {
        // A database at 102 goes straight to 6790 in this one step.
        return new Migration(102, 6790) {
            // No statement here is wrapped in try, so the first failing statement throws out of
            // migrate and the upgrade goes no further.
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given.
                // Every existing AdBean row gets type 0.
                database.execSQL("ALTER TABLE AdBean ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
                // Unlike the 101-102 step, this rename is unguarded, so a missing table_userinfo
                // stops the migration here.
                database.execSQL("ALTER TABLE table_userinfo RENAME TO table_userinfo_old");
                //创建新表
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_userinfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vip` INTEGER NOT NULL, `userid` TEXT, `memcard` TEXT, `nickname` TEXT, `summary` TEXT, `photo` TEXT, `authIcon` TEXT, `membertype` INTEGER NOT NULL, `isyjh` INTEGER NOT NULL, `iszhuanjia` INTEGER NOT NULL, `iszhongshu` INTEGER NOT NULL, `usablescore` INTEGER NOT NULL, `articleNum` INTEGER NOT NULL, `collectNum` INTEGER NOT NULL, `demandNum` INTEGER NOT NULL, `docNum` INTEGER NOT NULL, `funs` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `isFollows` INTEGER, `mobile` TEXT, `sex` INTEGER, `icardurl` TEXT, `username` TEXT, `unit` TEXT, `identity` TEXT, `organization` TEXT, `organizationother` TEXT, `concreteness` TEXT, `concretenessother` TEXT, `jobtitle` TEXT, `jobtitleother` TEXT, `office` TEXT, `officeother` TEXT, `post` TEXT, `postother` TEXT, `memProvince` TEXT, `memCity` TEXT, `memCountry` TEXT, `orgType` TEXT, `orgProperty` TEXT, `contacts` TEXT, `orgtel` TEXT, `contactemail` TEXT, `contacttelphone` TEXT, `contactpost` TEXT, `orgWebSite` TEXT, `isplusscore` INTEGER NOT NULL, `reason` TEXT, `readstatus` TEXT, `taskrate` TEXT, `wxid` TEXT, `sinaid` TEXT, `qqid` TEXT, `labels` TEXT, `orgPropty` TEXT, `expiryDate` TEXT, `p_unit` TEXT, `p_title` TEXT, `weishuos` INTEGER NOT NULL, `intrestingTag` TEXT, `unitoffset` INTEGER NOT NULL, `backgroudImage` TEXT, `areaCode` TEXT, `informationStatus` INTEGER, `identityChangable` INTEGER NOT NULL, `authInfoVersion` INTEGER, `identityDisplay` INTEGER NOT NULL, `yijianrenshi` INTEGER NOT NULL, `areMainAccount` INTEGER NOT NULL, `subUserNowNum` TEXT, `subUserTotalNum` TEXT, `subUserVipRank` TEXT, `subUserAction` TEXT, `areCountyPlanUser` INTEGER NOT NULL, `memIdStatus` INTEGER NOT NULL, `shenfenId` TEXT, `shenfenName` TEXT, `desktopIcon` TEXT, `vipIcon1` TEXT, `newsListShareUrl` TEXT, `password` TEXT, `loginType` TEXT, `registerType` INTEGER NOT NULL, `otherId` TEXT, `logined` INTEGER NOT NULL, `platform` TEXT, `smsnumber` TEXT, `extra` TEXT, `token` TEXT, `mybg` TEXT, `balance` TEXT, `registerSource` TEXT, `score` INTEGER NOT NULL, `inviteUrl` TEXT, `scoreCenterUrl` TEXT, `scoreRule` TEXT, `isSignIn` INTEGER NOT NULL, `vipType` INTEGER NOT NULL, `professionalValue` REAL NOT NULL, `professionalValueUrl` TEXT, `adList` TEXT, `aboutMoney` TEXT, `jigoucard` TEXT, `manageFlag` INTEGER NOT NULL, `couponTotal` INTEGER, `medals` INTEGER, `medalsCount` INTEGER NOT NULL, `medalCount` INTEGER NOT NULL, `description` TEXT)");
                //复制旧表的数据到新表
                // Columns are matched by name. The columns added after 102 that are NOT NULL take 0,
                // as do the old nullable columns that are NOT NULL now.
                database.execSQL("INSERT INTO table_userinfo (_id,vip,userid,memcard,nickname,summary,photo,membertype,usablescore,articleNum,collectNum,demandNum," +
                        "docNum,funs,follows,mobile,sex,icardurl,username,unit,identity,organization,organizationother,concreteness," +
                        "concretenessother,jobtitle,jobtitleother,office,officeother,post,postother,memProvince,memCity,memCountry,orgType,orgProperty," +
                        "contacts,orgtel,contactemail,contacttelphone,contactpost,orgWebSite,reason,labels,orgPropty,expiryDate,p_unit,p_title," +
                        "informationStatus,identityChangable,authInfoVersion,identityDisplay,yijianrenshi,vipIcon1,logined,token,mybg,balance,isyjh,iszhuanjia," +
                        "iszhongshu,isplusscore,weishuos,registerType,score,readstatus,taskrate,intrestingTag,areaCode,backgroudImage,newsListShareUrl,password," +
                        "loginType,otherId,platform,smsnumber,extra,registerSource,inviteUrl,scoreCenterUrl,scoreRule,professionalValueUrl,description,isSignIn," +
                        "unitoffset,wxid,sinaid,qqid,isFollows,professionalValue,areMainAccount,areCountyPlanUser,memIdStatus,vipType,manageFlag,medalsCount," +
                        "medalCount) SELECT _id,vip,userid,memcard,nickname,summary,photo,IFNULL(membertype,0),IFNULL(usablescore,0),IFNULL(articleNum,0),IFNULL(collectNum,0),IFNULL(demandNum,0)," +
                        "IFNULL(docNum,0),IFNULL(funs,0),IFNULL(follows,0),mobile,sex,icardurl,username,unit,identity,organization,organizationother,concreteness," +
                        "concretenessother,jobtitle,jobtitleother,office,officeother,post,postother,memProvince,memCity,memCountry,orgType,orgProperty," +
                        "contacts,orgtel,contactemail,contacttelphone,contactpost,orgWebSite,reason,labels,orgPropty,expiryDate,p_unit,p_title," +
                        "informationStatus,identityChangable,authInfoVersion,identityDisplay,yijianrenshi,vipIcon1,logined,token,mybg,balance,IFNULL(isyjh,0),IFNULL(iszhuanjia,0)," +
                        "IFNULL(iszhongshu,0),IFNULL(isplusscore,0),IFNULL(weishuos,0),IFNULL(registerType,0),IFNULL(score,0),readstatus,taskrate,intrestingTag,areaCode,backgroudImage,newsListShareUrl,password," +
                        "loginType,otherId,platform,smsnumber,extra,registerSource,inviteUrl,scoreCenterUrl,scoreRule,professionalValueUrl,description,isSignIn," +
                        "unitoffset,wxid,sinaid,qqid,isFollows,IFNULL(professionalValue,0),0,0,0,0,0,0,0" +
                        " FROM table_userinfo_old");
                //删除旧表
                database.execSQL("DROP TABLE table_userinfo_old");
                //创建新的表
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_collegelessonstudy` (`lessonId` INTEGER NOT NULL, `lessonName` TEXT, `url` TEXT, `imgurl` TEXT, `lessonText` TEXT, `leaningRateText` TEXT, `lessonTextSum` TEXT, `leaningRate` INTEGER, `leaningRateSum` INTEGER, `memcard` TEXT, `ctime` TEXT, `courseId` INTEGER, `courseName` TEXT, `courseType` TEXT, `progressText` TEXT, `watchTime` INTEGER, PRIMARY KEY(`lessonId`))");
                // table_newsheared has the same columns as the rebuilt table_newsreaded and gets a
                // unique index on id in the same way.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_newsheared` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` TEXT, `time` INTEGER)");
                // This plain CREATE UNIQUE INDEX has no IF NOT EXISTS clause, so it throws if an
                // index of this name already exists.
                database.execSQL("CREATE UNIQUE INDEX `index_table_newsheared_id` ON `table_newsheared` (`id`)");
            }
        };
    }
}
