/*
 * Declares the storage operations that AppDataManager calls and LocalDataRepository implements
 * against Room. The interface inherits the ad operations from AdDao and adds methods for user
 * info, activities, histories, college lessons and downloaded courses.
 */
package com.pelmevo.zgjkj.data.database;

import android.support.annotation.NonNull;

import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;
import com.pelmevo.zgjkj.beans.HearHistoryBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.database.dao.AdDao;

import java.util.List;

/**
 * Extending AdDao makes the ad DAO's methods part of this contract, so implementations must
 * provide insertAd, getActiveAds, getAdsByPosition, deleteExpiredAds and deleteAdById.
 */
public interface LocalDataSource extends AdDao {

    // userinfo
    long insertOrUpdateUserInfo(UserInfo userInfo);
    /**
     * The repository implements this with the user DAO's clearMemcard.
     */
    int updateUserMemcard(String memcard);
    /**
     * This may throw; AppDataManager catches the exception and reports null.
     */
    UserInfo getLoginUserInfo();

    //Activity

    /**
     * 添加
     * @param activityBean
     * @return
     */
    long insertActivity(ActivityBean activityBean);

    /**
     * 更新
     * @param activityBean
     * @return
     */
    int updateActivity(ActivityBean activityBean);

    /**
     * 删除过期活动
     * @param now
     * @return
     */
    int deleteOverDatedActivities(long now);

    /***
     * 根据活动id获得活动单体
     * @param aid
     * @return
     */
    ActivityBean getActivityById(String aid);

    /**
     * 根据类别号获得活动
     * @param type
     * @param province
     * @param now
     * @return
     */
    List<ActivityBean> getActivityByType(int type, int province, long now);

    // 用户浏览历史
    long insertHistory(HistoryBean bean);

    //videoHistory
    long insertVideoPlayHistory(VideoPlayHistoryBean videoHistoryInfo);

    /**
     * The URL must not be null. A missing record yields null.
     */
    VideoPlayHistoryBean getVideoHistoryInfoByUrl(@NonNull String url);

    //阅读和收听历史
    long insertReadHistory(ReadHistoryBean readHistoryBean);

    /**
     * Kept separate from read history, so the read and hear checks below count different tables.
     */
    long insertHearHistory(HearHistoryBean hearHistoryBean);

    /**
     * True when at least one read-history row counts for the id.
     */
    boolean hasReadHistoryById(int aid);

    boolean hasHearHistoryById(int aid);

    //college
    long insertMyStudyLesson(CollegeMyStudyLessonBean collegeMyStudyLessonBean);

    /**
     * Returns the DAO result for the memcard unchanged.
     */
    List<CollegeMyStudyLessonBean> getMyStudyLessonByMemcard(String memcard);

    CollegeMyStudyLessonBean getMyStudyLessonById(int id);

    /**
     * Narrows getMyStudyLessonById by also requiring the memcard to match.
     */
    CollegeMyStudyLessonBean getMyStudyLessonByMemcardAndId(String memcard, int id);

    //下载课程
    long insertCourseDetails(CollegeCurriculumDetailsBean.DatasBean bean);

    /**
     * Returns -1 when the memcard is null or empty; otherwise returns the DAO's delete result.
     */
    long deleteDownLoadCourse(int courseId, String memcard);

    /**
     * Returns null for a null or empty memcard, so callers need a null check as well as an empty
     * check.
     */
    List<DownLoadCoursebean> getDownLoadCourseByMemcard(String memcard);


}
