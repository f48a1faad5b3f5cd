/*
 * Maps StudyLessonBean objects to rows of the STUDY_LESSON_BEAN SQLite table, and back, through
 * greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the parameter
 * indexes in both bindValues overloads and the cursor offsets in both readEntity methods all
 * describe the same 18-column layout, so a change to one must be made in all of them. On writes,
 * bindValues fills a statement from the entity's getters. On reads, readEntity builds or refills
 * an entity from a cursor row. After an insert, updateKeyAfterInsert copies the new row id back
 * into the entity, which getKey and hasKey then report.
 */
package com.pelmevo.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmevo.database.bean.StudyLessonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDY_LESSON_BEAN".
*/
public class StudyLessonBeanDao extends AbstractDao<StudyLessonBean, Long> {

    /**
     * Same name as the quoted table name written out in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "STUDY_LESSON_BEAN";

    /**
     * Properties of entity StudyLessonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, stored in column "_id"; the Long
         * type lets an entity have no id until one is assigned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties typed with primitives (int, long) match columns declared NOT NULL, because a
         * primitive getter cannot return null.
         */
        public final static Property LessonId = new Property(1, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property LessonText = new Property(5, String.class, "lessonText", false, "LESSON_TEXT");
        public final static Property LeaningRateText = new Property(6, String.class, "leaningRateText", false, "LEANING_RATE_TEXT");
        public final static Property LessonTextSum = new Property(7, String.class, "lessonTextSum", false, "LESSON_TEXT_SUM");
        public final static Property LeaningRate = new Property(8, int.class, "leaningRate", false, "LEANING_RATE");
        public final static Property LeaningRateSum = new Property(9, int.class, "leaningRateSum", false, "LEANING_RATE_SUM");
        /**
         * Together with LESSON_ID, this column forms the unique index built in createTable.
         */
        public final static Property MemCard = new Property(10, String.class, "memCard", false, "MEM_CARD");
        public final static Property CTime = new Property(11, String.class, "cTime", false, "C_TIME");
        public final static Property CourseId = new Property(12, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(13, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseType = new Property(14, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property ProgressText = new Property(15, String.class, "progressText", false, "PROGRESS_TEXT");
        public final static Property Progress = new Property(16, int.class, "progress", false, "PROGRESS");
        /**
         * The only long field besides the id, so it is bound with bindLong and read back with
         * getLong rather than getInt.
         */
        public final static Property WatchTime = new Property(17, long.class, "watchTime", false, "WATCH_TIME");
    }


    public StudyLessonBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to AbstractDao as well as the configuration.
     */
    public StudyLessonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is reused for both the table and the index, so calling
        // this again with ifNotExists true skips both instead of failing on the existing index.
        // The unique index on (LESSON_ID, MEM_CARD) rejects a second row with the same lessonId
        // and memCard. In SQLite, NULLs count as distinct in a unique index, so rows whose
        // MEM_CARD is NULL do not collide.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals: column n is bound at parameter n+1
        // and read at cursor offset+n.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_LESSON_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"URL\" TEXT," + // 3: url
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"LESSON_TEXT\" TEXT," + // 5: lessonText
                "\"LEANING_RATE_TEXT\" TEXT," + // 6: leaningRateText
                "\"LESSON_TEXT_SUM\" TEXT," + // 7: lessonTextSum
                "\"LEANING_RATE\" INTEGER NOT NULL ," + // 8: leaningRate
                "\"LEANING_RATE_SUM\" INTEGER NOT NULL ," + // 9: leaningRateSum
                "\"MEM_CARD\" TEXT," + // 10: memCard
                "\"C_TIME\" TEXT," + // 11: cTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 12: courseId
                "\"COURSE_NAME\" TEXT," + // 13: courseName
                "\"COURSE_TYPE\" TEXT," + // 14: courseType
                "\"PROGRESS_TEXT\" TEXT," + // 15: progressText
                "\"PROGRESS\" INTEGER NOT NULL ," + // 16: progress
                "\"WATCH_TIME\" INTEGER NOT NULL );"); // 17: watchTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDY_LESSON_BEAN_LESSON_ID_DESC_MEM_CARD_DESC" +
                " ON \"STUDY_LESSON_BEAN\"" +
                " (\"LESSON_ID\" DESC,\"MEM_CARD\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index, so no separate statement is
        // issued for it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_LESSON_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyLessonBean entity) {
        // Clearing matters because null strings are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot. For example, if
        // entity A had lessonName "x" and entity B has null, B would be written with "x". Once
        // cleared, a skipped parameter is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite chooses the row id for an INTEGER PRIMARY
        // KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so each index is the property ordinal plus one; lessonId has
        // ordinal 1 and is bound at 2.
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String lessonText = entity.getLessonText();
        if (lessonText != null) {
            stmt.bindString(6, lessonText);
        }
 
        String leaningRateText = entity.getLeaningRateText();
        if (leaningRateText != null) {
            stmt.bindString(7, leaningRateText);
        }
 
        String lessonTextSum = entity.getLessonTextSum();
        if (lessonTextSum != null) {
            stmt.bindString(8, lessonTextSum);
        }
        // Primitive fields are always bound, with no null check; each int is widened to long for
        // bindLong.
        stmt.bindLong(9, entity.getLeaningRate());
        stmt.bindLong(10, entity.getLeaningRateSum());
 
        String memCard = entity.getMemCard();
        if (memCard != null) {
            stmt.bindString(11, memCard);
        }
 
        String cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindString(12, cTime);
        }
        stmt.bindLong(13, entity.getCourseId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(14, courseName);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(15, courseType);
        }
 
        String progressText = entity.getProgressText();
        if (progressText != null) {
            stmt.bindString(16, progressText);
        }
        stmt.bindLong(17, entity.getProgress());
        // watchTime is ordinal 17 and so the last parameter, 18, matching the 18 columns of the
        // table.
        stmt.bindLong(18, entity.getWatchTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyLessonBean entity) {
        // Same bindings in the same order as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; both overloads must be edited together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String lessonText = entity.getLessonText();
        if (lessonText != null) {
            stmt.bindString(6, lessonText);
        }
 
        String leaningRateText = entity.getLeaningRateText();
        if (leaningRateText != null) {
            stmt.bindString(7, leaningRateText);
        }
 
        String lessonTextSum = entity.getLessonTextSum();
        if (lessonTextSum != null) {
            stmt.bindString(8, lessonTextSum);
        }
        stmt.bindLong(9, entity.getLeaningRate());
        stmt.bindLong(10, entity.getLeaningRateSum());
 
        String memCard = entity.getMemCard();
        if (memCard != null) {
            stmt.bindString(11, memCard);
        }
 
        String cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindString(12, cTime);
        }
        stmt.bindLong(13, entity.getCourseId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(14, courseName);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(15, courseType);
        }
 
        String progressText = entity.getProgressText();
        if (progressText != null) {
            stmt.bindString(16, progressText);
        }
        stmt.bindLong(17, entity.getProgress());
        stmt.bindLong(18, entity.getWatchTime());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao update operations on this entity type.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset; offset lets
        // the entity's columns begin after other columns in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudyLessonBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the StudyLessonBean
        // constructor's parameter order and the column order. Nullable columns are checked with
        // isNull so that SQL NULL becomes Java null, and primitive columns are read directly.
        StudyLessonBean entity = new StudyLessonBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lessonText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // leaningRateText
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lessonTextSum
            cursor.getInt(offset + 8), // leaningRate
            cursor.getInt(offset + 9), // leaningRateSum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // memCard
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cTime
            cursor.getInt(offset + 12), // courseId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // courseName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // courseType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // progressText
            cursor.getInt(offset + 16), // progress
            cursor.getLong(offset + 17) // watchTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudyLessonBean entity, int offset) {
        // Refills an existing instance in place instead of creating one, using the same offsets as
        // the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getInt(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLessonText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLeaningRateText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLessonTextSum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLeaningRate(cursor.getInt(offset + 8));
        entity.setLeaningRateSum(cursor.getInt(offset + 9));
        entity.setMemCard(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCourseId(cursor.getInt(offset + 12));
        entity.setCourseName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCourseType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProgressText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProgress(cursor.getInt(offset + 16));
        entity.setWatchTime(cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudyLessonBean entity, long rowId) {
        // Writes the row id produced by the insert into the entity, so later calls to getKey and
        // hasKey see it; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudyLessonBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudyLessonBean entity) {
        // An entity whose id is still null has no key, for example one built in memory whose row
        // id has not yet been set by updateKeyAfterInsert.
        return entity.getId() != null;
    }

}
