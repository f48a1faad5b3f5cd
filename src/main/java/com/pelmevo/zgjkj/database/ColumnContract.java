/*
 * Holds the schema of the local column table: its name, its column names and the SQL that creates
 * it. ColumnDbHelper runs createTableSql when the database is first built. columnNames lists every
 * column except _id in table order, matching the name-array argument of DatabaseManager.insert.
 */
package com.pelmevo.zgjkj.database;

public class ColumnContract {

    public static class ColumnsTable {
        /**
         * _id is an INTEGER PRIMARY KEY, which SQLite fills automatically, and cid is UNIQUE, so
         * inserting a second row with the same cid fails; IF NOT EXISTS makes running this on an
         * existing table do nothing.
         */
        public static String createTableSql() {
            return new StringBuffer("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME)
                    .append("(").append(COLUMN_ID).append(" INTEGER PRIMARY KEY,")
                    .append(COLUMN_CID).append(" INTEGER UNIQUE,")
                    .append(COLUMN_NAME).append(" TEXT,")
                    .append(COLUMN_CONTENT).append(" TEXT,")
                    .append(COLUMN_LOGO).append(" TEXT,")
                    .append(COLUMN_SQN).append(" INTEGER,")
                    .append(COLUMN_THEME).append(" INTEGER,")
                    .append(COLUMN_CTIME).append(" TEXT,")
                    .append(COLUMN_POS).append(" INTEGER,")
                    .append(COLUMN_FLAG).append(" INTEGER,")
                    .append(COLUMN_FIXED).append(" BOOLEAN,")
                    .append(COLUMN_URL).append(" TEXT,")
                    .append(COLUMN_FID).append(" INTEGER,")
                    .append(COLUMN_FNAME).append(" TEXT,")
                    .append(COLUMN_FSQN).append(" INTEGER")
                    .append(")").toString();
        }

        public static final String TABLE_NAME = "table_columns";//表名

        public static final String COLUMN_ID = "_id";//id
        public static final String COLUMN_CID = "cid";//栏目ID
        public static final String COLUMN_NAME = "name";//栏目名称
        public static final String COLUMN_CONTENT = "content";//内容描述
        public static final String COLUMN_LOGO = "logo";//栏目图标链接
        public static final String COLUMN_SQN = "sqn";//排序号
        public static final String COLUMN_THEME = "theme";
        /**
         * Stored as TEXT; DatabaseManager.getMaxCtime reads the largest value back and parses it
         * as a long.
         */
        public static final String COLUMN_CTIME = "ctime";//创建时间
        public static final String COLUMN_POS = "position";//位置
        public static final String COLUMN_FLAG = "flag";
        /**
         * SQLite has no boolean storage class; a BOOLEAN column takes numeric affinity, so values
         * come back as numbers.
         */
        public static final String COLUMN_FIXED = "fixed";//是否固定
        public static final String COLUMN_URL = "url";//链接URL
        public static final String COLUMN_FID = "fid";//父栏目ID
        public static final String COLUMN_FNAME = "fname";//父栏目名称
        public static final String COLUMN_FSQN = "fsqn";//父栏目的排序号

        /**
         * Returns 14 names in table order without _id, so a value array paired with it must list
         * values in exactly this order.
         */
        public static String[] columnNames() {
            return new String[]{COLUMN_CID, COLUMN_NAME, COLUMN_CONTENT,
                    COLUMN_LOGO, COLUMN_SQN,COLUMN_THEME, COLUMN_CTIME, COLUMN_POS, COLUMN_FLAG,
                    COLUMN_FIXED, COLUMN_URL, COLUMN_FID, COLUMN_FNAME, COLUMN_FSQN};
        }

    }
}
