/*
 * Reads and writes ColumnBean rows of "table_columns" through the shared DatabaseManager. save and
 * saveAlt each try an update keyed on cid and insert only when no row was updated; the two differ
 * only in taking values from getValues or getValues2. findById maps the first row of an explicit
 * column list into a bean. findByFlag runs a raw select * ordered by position descending and maps
 * every row by index. In both readers, empty strings leave bean fields unset.
 */
package com.pelmevo.zgjkj.data2;

import android.content.Context;

import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.database.ColumnContract;
import com.pelmevo.zgjkj.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class ColumnDao {
	private DatabaseManager dbHelper;

	public ColumnDao(Context mContext) {
		dbHelper = DatabaseManager.getInstance(mContext);
	}

	/**
	 * 添加一个对象，但如果id存在,则更新相应的数据
	 */
	public long save(ColumnBean bean) {
		// updateById returns the number of rows changed, or -1 when the bean has no columnid. Only
		// a positive count skips the insert. For example, an existing cid returns 1, while an
		// unknown cid (0 rows) or a missing id falls through to insert, whose return value is
		// passed on instead.
		long rowID = updateById(bean);
		if (rowID > 0) {
			// 如果数据存在，则更新数据
			return rowID;
		} else {
			String[] fields = bean.getFields();
			String[] values = bean.getValues();
			return dbHelper.insert("table_columns", fields, values);

		}
	}

	public long saveAlt(ColumnBean bean) {
		long rowID = updateByIdAlt(bean);
		if (rowID > 0) {
			// 如果数据存在，则更新数据
			return rowID;
		} else {
			String[] fields = bean.getFields();
			String[] values = bean.getValues2();
			return dbHelper.insert(
					"table_columns", fields, values);
		}
	}
	
	/**
	 * 按cid删除一个ColumnBean对象
	 */
	public int deleteById(String cid) {
		return dbHelper.delete("table_columns",
				"cid=?",
				new String[] { cid });
	}
	
	/**
	 * 按cid更新ColumnBean的数据
	 */
	public int updateById(ColumnBean bean) {
		int idx = -1;
		// With a null or empty columnid there is no key to match, so -1 is returned and save
		// performs an insert.
		if (bean.getColumnid() != null && !"".equals(bean.getColumnid())) {
			String[] fields = bean.getFields();
			String[] values = bean.getValues();
			idx = dbHelper.update("table_columns", fields,
					values, "cid=?",
					new String[] { bean.getColumnid().toString() });
		}
		return idx;
	}

	/**
	 * Same rule as updateById, but the values come from getValues2, matching saveAlt.
	 */
	public int updateByIdAlt(ColumnBean bean) {
		int idx = -1;
		if (bean.getColumnid() != null && !"".equals(bean.getColumnid())) {
			String[] fields = bean.getFields();
			String[] values = bean.getValues2();
			idx = dbHelper.update("table_columns", fields,
					values, "cid=?",
					new String[] { bean.getColumnid().toString() });
		}
		return idx;
	}

	/**
	 * 获取一个ColumnBean对象
	 */
	public ColumnBean findById(String cid) {
		ColumnBean bean = new ColumnBean();
		// Columns come in the order of ColumnContract.ColumnsTable.columnNames(), and indices 0 to
		// 13 below rely on that order. cid is at index 0 here, unlike in findByFlag.
		String[][] strArrs = dbHelper.query("table_columns",
				ColumnContract.ColumnsTable.columnNames(),
				"cid=?",
				new String[] { cid }, null, null, null);
		// A null result yields null. Otherwise only the first row is read, and a non-numeric value
		// in a numeric column throws during parsing.
		if (strArrs == null) {
			return null;
		}
		if (!"".equals(strArrs[0][0]))
			bean.setColumnid(Integer.valueOf(strArrs[0][0]));
		if (!"".equals(strArrs[0][1]))
			bean.setName(strArrs[0][1]);
		if (!"".equals(strArrs[0][2]))
			bean.setSummary(strArrs[0][2]);
		if (!"".equals(strArrs[0][3]))
			bean.setLogo(strArrs[0][3]);
		if (!"".equals(strArrs[0][4]))
			bean.setSqn(Integer.valueOf(strArrs[0][4]));
		if (!"".equals(strArrs[0][5]))
			bean.setTheme(Integer.valueOf(strArrs[0][5]));
		if (!"".equals(strArrs[0][6]))
			bean.setCtime(Long.parseLong(strArrs[0][6]));
		if (!"".equals(strArrs[0][7]))
			bean.setPosition(Integer.parseInt(strArrs[0][7]));
		if (!"".equals(strArrs[0][8]))
			bean.setFlag(Integer.parseInt(strArrs[0][8]));
		// Boolean.parseBoolean is true only for "true" in any letter case, so a stored "1" yields
		// false.
		if (!"".equals(strArrs[0][9]))
			bean.setFixed(Boolean.parseBoolean(strArrs[0][9]));
		if (!"".equals(strArrs[0][10]))
			bean.setUrl(strArrs[0][10]);
		if (!"".equals(strArrs[0][11]))
			bean.setFid(Integer.parseInt(strArrs[0][11]));
		if (!"".equals(strArrs[0][12]))
			bean.setFname(strArrs[0][12]);
		if (!"".equals(strArrs[0][13]))
			bean.setFsqn(Integer.parseInt(strArrs[0][13]));
		return bean;
	}

	public List<ColumnBean> findByFlag(int flag) {
		List<ColumnBean> columnBeans = new ArrayList<ColumnBean>();
		// Builds, for example with flag 2: select * from table_columns where flag = 2 order by
		// position desc. A null result gives an empty list, not null.
		StringBuffer sql = new StringBuffer("select * from ");
		sql.append("table_columns").append(" where ");
		sql.append("flag").append(" = ").append(flag);
		sql.append(" order by ").append("position")
				.append(" ").append("desc");
		String[][] strArrs = dbHelper.rawQuery(sql.toString(), null);
		if (strArrs != null) {
			for (int i = 0; i < strArrs.length; i++) {
				ColumnBean bean = new ColumnBean();
				// select * returns the row's own id first, so every field sits one index later
				// than in findById (cid at 1, position at 8).
				if (!"".equals(strArrs[i][0])) {
					bean.setId(Integer.valueOf(strArrs[i][0]));
				}
				if (!"".equals(strArrs[i][1])) {
					bean.setColumnid(Integer.valueOf(strArrs[i][1]));
				}
				if (!"".equals(strArrs[i][2])) {
					bean.setName(strArrs[i][2]);
				}
				if (!"".equals(strArrs[i][3])) {
					bean.setSummary(strArrs[i][3]);
				}
				if (!"".equals(strArrs[i][4])) {
					bean.setLogo(strArrs[i][4]);
				}
				if (!"".equals(strArrs[i][5])) {
					bean.setSqn(Integer.valueOf(strArrs[i][5]));
				}
				if (!"".equals(strArrs[i][6])) {
					bean.setTheme(Integer.valueOf(strArrs[i][6]));
				}
				if (!"".equals(strArrs[i][7])) {
					bean.setCtime(Long.parseLong(strArrs[i][7]));
				}
				if (!"".equals(strArrs[i][8])) {
					bean.setPosition(Integer.parseInt(strArrs[i][8]));
				}
				if (!"".equals(strArrs[i][9])) {
					bean.setFlag(Integer.parseInt(strArrs[i][9]));
				}
				if (!"".equals(strArrs[i][10])) {
					bean.setFixed(Boolean.parseBoolean(strArrs[i][10]));
				}
				// Rows may have as few as 11 columns. url (11), fid (12), fname (13) and fsqn (14)
				// are each read only when the row is long enough to hold them, and any missing one
				// stays unset.
				if (strArrs[i].length >= 12) {
					if (!"".equals(strArrs[i][11])) {
						bean.setUrl(strArrs[i][11]);
					}
					if (strArrs[i].length >= 13) {
						if (!"".equals(strArrs[i][12])) {
							bean.setFid(Integer.parseInt(strArrs[i][12]));
						}
					}
					if (strArrs[i].length >= 14) {
						if (!"".equals(strArrs[i][13])) {
							bean.setFname(strArrs[i][13]);
						}
					}
					if (strArrs[i].length >= 15) {
						if (!"".equals(strArrs[i][14])) {
							bean.setFsqn(Integer.parseInt(strArrs[i][14]));
						}
					}
				}
				columnBeans.add(bean);
			}
		}
		return columnBeans;
	}
}
