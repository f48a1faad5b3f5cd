/*
 * Reads and saves UserInfo rows in table_userinfo. saveUser looks the user up by memcard and then
 * either updates the stored row or inserts a new one, all inside a single transaction.
 */
package com.pelmevo.zgjkj.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;

@Dao
public abstract class UserInfoDao {

    @Query("select * from table_userinfo where memcard=:memcard")
    public abstract UserInfo getUserByMemcard(String memcard);

    @Query("select * from table_userinfo where logined = 2")
    public abstract UserInfo getLoggedInUser();

    @Query("update table_userinfo set memcard = :memcard ")
    public abstract int clearMemcard(String memcard);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract long insertUser(UserInfo userInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract int updateUser(UserInfo userInfo);

    @Transaction
    public long saveUser(UserInfo user) {
        // A null user writes nothing and returns -1.
        if (user == null)
            return -1;
        long result;
        UserInfo exists = getUserByMemcard(user.getMemcard());
        if (exists != null) {
            // Copying the stored _id makes the update target the existing row. In this branch the
            // result is a count of changed rows, while the insert branch returns a row id.
            user.set_id(exists.get_id());
            result = updateUser(user);
        } else {
            result = insertUser(user);
        }
        return result;
    }
}
