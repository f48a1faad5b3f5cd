/*
 * Writes HistoryBean records to the HistoryBean table through one insert-or-replace statement. The
 * statement is compiled in the constructor, bound on each call and run in its own transaction.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.pelmevo.zgjkj.beans.HistoryBean;

public class HistoryDaoImpl implements HistoryDao {

	private final RoomDatabase __db;

	private final EntityInsertionAdapter __insertionAdapterOfHistoryBean;

	public HistoryDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfHistoryBean = new EntityInsertionAdapter<HistoryBean>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `HistoryBean`(`id`,`name`,`type`,`time`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
				// Unlike table_newsheared and table_newsreaded, this table has no _id column and
				// type is bound as an integer. Null fields become SQL NULL.
				if (value.id == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.id);
				}
				if (value.name == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.name);
				}
				if (value.type == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindLong(3, value.type);
				}
				if (value.time == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, value.time);
				}
			}
		};
	}

	@Override
	public long insertHistory(final HistoryBean bean) {
		__db.beginTransaction();
		try {
			// Returns the written row's id. If the insert throws, the transaction ends without
			// being marked successful and is rolled back.
			long _result = __insertionAdapterOfHistoryBean.insertAndReturnId(bean);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}
}
