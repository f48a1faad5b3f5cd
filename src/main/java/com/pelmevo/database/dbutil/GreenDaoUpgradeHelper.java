package com.pelmevo.database.dbutil;

import android.content.Context;

import com.pelmevo.database.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the local database; on a schema upgrade it keeps the stored rows and creates the tables
 * that are new (DaoMaster.OpenHelper's default would leave them missing).
 */
public class GreenDaoUpgradeHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
