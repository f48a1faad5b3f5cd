/*
 * Acts as the single entry point the app uses for local storage, wrapping every call to the
 * LocalDataSource obtained from LocalDataRepository. Most methods forward their arguments
 * unchanged, return the repository result as is, and, only when debug is on, log that result
 * through Logger under TAG. The one exception is getLoginUserInfo, which turns any exception into
 * a null result. Creating the single instance also creates the repository and, through it, the
 * Room database. This means the application object that LocalDataRepository reads must already be
 * set before the first getInstance call.
 */
package com.pelmevo.zgjkj.data;

import android.support.annotation.NonNull;

import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;
import com.pelmevo.zgjkj.beans.HearHistoryBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.database.LocalDataRepository;
import com.pelmevo.zgjkj.data.database.LocalDataSource;
import com.pelmevo.zgjkj.utils.Logger;

import java.util.List;

public class AppDataManager {

    /**
     * Tag passed to Logger for every debug line written by this class.
     */
    public static String TAG = "AppDataManager";

    //是否打印日志
    private boolean debug = false;

    /**
     * Private so callers must go through getInstance and share one manager, one debug flag and one
     * repository.
     */
    private AppDataManager() {

    }

    /**
     * Logging is off by default. Because the manager is shared, turning it on here enables logging
     * for every caller.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction has finished.
     */
    private static volatile AppDataManager instance;

    /**
     * The first null check avoids locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each building a manager.
     */
    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs during construction, so the first getInstance call also opens the database. If that
     * fails, the manager itself cannot be created.
     */
    private LocalDataSource repository = LocalDataRepository.getInstance();

    /**
     * Returns the value the ad DAO reports for the insert, unchanged.
     */
    public long insertAd(AdBean adBean) {
        long index = repository.insertAd(adBean);
        if (debug) {
            Logger.logDebugTagged(TAG, "insertAd insertAd " + index);
        }
        return index;
    }

    /**
     * Forwards the orientation, position and time to getActiveAds unchanged. The debug line logs a
     * null list as "0", so it cannot tell null apart from empty.
     */
    public List<AdBean> getAdsByPosition(int orientation, int position, long currentTime) {
        List<AdBean> adBeans = repository.getActiveAds(orientation, position, currentTime);
        if (debug) {
            Logger.logDebugTagged(TAG, "getAdsByPosition " + (adBeans == null ? "0" : adBeans.size() + ""));
        }
        return adBeans;
    }

    /**
     * Same lookup as getAdsByPosition but with no time argument, so the query gets only the
     * position.
     */
    public List<AdBean> getAdsByPositionNoTime(int position) {
        List<AdBean> adBeans = repository.getAdsByPosition(position);
        if (debug) {
            Logger.logDebugTagged(TAG, "getAdsByPositionNoTime " + (adBeans == null ? "0" : adBeans.size() + ""));
        }
        return adBeans;

    }

    /**
     * Returns the number of rows the repository reports as deleted for the given time.
     */
    public int deleteOverDateMsg(long now) {
        int index = repository.deleteExpiredAds(now);
        if (debug) {
            Logger.logDebugTagged(TAG, "deleteOverDateMsg index" + index);
        }
        return index;
    }

    /**
     * The log text says deleteDateByAdId, but the call made is deleteAdById.
     */
    public int deleteAdByAdId(int Id) {
        int index = repository.deleteAdById(Id);
        if (debug) {
            Logger.logDebugTagged(TAG, "deleteDateByAdId index" + index);
        }
        return index;
    }

    /**
     * Returns the DAO's saveUser result; the same call serves both insert and update.
     */
    public long insertOrUpdateUserInfo(UserInfo userInfo) {
        long index = repository.insertOrUpdateUserInfo(userInfo);
        if (debug) {
            Logger.logDebugTagged(TAG, "insertOrUpdateUserInfo" + index);
        }
        return index;
    }

    /**
     * The repository implements this with the user DAO's clearMemcard, passing the memcard
     * through.
     */
    public int updateUserMemcard(String memcard) {
        int index = repository.updateUserMemcard(memcard);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbUpdateUserMemcard index=" + index);
        }
        return index;
    }

    /**
     * The only method here that catches exceptions. A failed lookup is printed and reported as
     * null, the same as having no logged-in user, so callers cannot tell the two apart.
     */
    public UserInfo getLoginUserInfo() {
        UserInfo userInfo = null;
        try {
            userInfo = repository.getLoginUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetLoginUserInfo" + (userInfo == null ? "null" : userInfo.getJson()));
        }
        return userInfo;
    }

    public long insertActivity(ActivityBean activityBean) {
        long index = repository.insertActivity(activityBean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbInsertActivity: index " + index);
        }
        return index;

    }

    /**
     * Returns the count the DAO reports for the update.
     */
    public int updateActivity(ActivityBean activityBean) {
        int index = repository.updateActivity(activityBean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbUpdateActivity: index" + index);
        }
        return index;
    }

    /**
     * Returns how many activity rows the repository reports as removed for the given time.
     */
    public int deleteOverDatedActivities(long now) {
        int index = repository.deleteOverDatedActivities(now);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbDeleteOverDatedAll: index" + index);
        }
        return index;
    }

    public ActivityBean getActivityById(String aid) {
        ActivityBean result = repository.getActivityById(aid);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetActivityById:result " + (result == null ? "null" : result.toString()));
        }
        return result;
    }

    /**
     * A type of 0 makes the repository run a different DAO query that takes no type argument. Any
     * other value is passed through as the filter.
     */
    public List<ActivityBean> getActivityByType(int type, int province, long now) {
        List<ActivityBean> result = repository.getActivityByType(type, province, now);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetActivityByType:index " + (result == null ? "null" : result.size()));
        }
        return result;
    }

    /**
     * General browsing history goes to its own DAO, separate from the read, hear and video
     * histories below.
     */
    public long insertHistory(HistoryBean bean) {
        long index = repository.insertHistory(bean);
        if (debug) {
            Logger.logDebugTagged(TAG, "insertHistory :index" + index);
        }
        return index;
    }

    /**
     * Returns -1 without touching the database when the bean's URL is null or empty. A null bean
     * makes the repository throw, because it reads the URL first.
     */
    public long insertVideoPlayHistory(VideoPlayHistoryBean videoPlayHistoryBean) {
        long index = repository.insertVideoPlayHistory(videoPlayHistoryBean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbInsertVideoPlayHistory:index" + index);
        }
        return index;
    }

    /**
     * The URL is the lookup key; the result is null when nothing matches.
     */
    public VideoPlayHistoryBean getVideoHistoryInfoByUrl(@NonNull String url) {
        VideoPlayHistoryBean videoPlayHistoryBean = repository.getVideoHistoryInfoByUrl(url);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetVideoHistoryInfoByUrl:" + (videoPlayHistoryBean == null ? "null" : videoPlayHistoryBean.toString()));
        }
        return videoPlayHistoryBean;
    }

    public long insertReadHistory(ReadHistoryBean bean) {
        long index = repository.insertReadHistory(bean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbInsertReadHistory：index" + index);
        }
        return index;
    }

    public long insertHearHistory(HearHistoryBean hearHistoryBean) {
        long index = repository.insertHearHistory(hearHistoryBean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbInsertHearHistory：index" + index);
        }
        return index;
    }

    /**
     * True when the read-history DAO counts at least one row for the id. For example, a count of 2
     * returns true and a count of 0 returns false.
     */
    public boolean hasReadHistoryById(int aid) {
        boolean has = repository.hasReadHistoryById(aid);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbHasReadHistoryById：has" + has);
        }
        return has;
    }

    /**
     * Same counting rule as hasReadHistoryById, applied to the hear-history DAO.
     */
    public boolean hasHearHistoryById(int aid) {
        boolean has = repository.hasHearHistoryById(aid);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbHasHearHistoryById：has" + has);
        }
        return has;
    }

    /**
     * A null bean yields -1 and no insert.
     */
    public long insertMyStudyLesson(CollegeMyStudyLessonBean bean) {
        long index = repository.insertMyStudyLesson(bean);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbInsertCollegeMyStudyLesson：index" + index);
        }
        return index;
    }

    public List<CollegeMyStudyLessonBean> getMyStudyLessonByMemcard(String memcard) {
        List<CollegeMyStudyLessonBean> list = repository.getMyStudyLessonByMemcard(memcard);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetMyStudyLessonByMemcard：has" + (list == null ? "null" : list.size()));
        }
        return list;
    }

    /**
     * Looks up by lesson id alone, so it may match a lesson stored under any memcard. The method
     * below also filters by memcard.
     */
    public CollegeMyStudyLessonBean getMyStudyLessonById(int id) {
        CollegeMyStudyLessonBean bean = repository.getMyStudyLessonById(id);
        if (debug) {
            Logger.logDebugTagged(TAG, "collegeMyStudyLessonBean：has" + (bean == null ? "null" : bean.toString()));
        }
        return bean;
    }

    public CollegeMyStudyLessonBean getMyStudyLessonByMemcardAndId(String memcard, int id) {
        CollegeMyStudyLessonBean bean = repository.getMyStudyLessonByMemcardAndId(memcard, id);
        if (debug) {
            Logger.logDebugTagged(TAG, "collegeMyStudyLessonBean：has" + (bean == null ? "null" : bean.toString()));
        }
        return bean;
    }

    /**
     * The repository turns the curriculum details into a download record and upserts it. A null
     * bean returns -1.
     */
    public long insertCourseDetails(CollegeCurriculumDetailsBean.DatasBean bean) {
        long index = repository.insertCourseDetails(bean);
        if (debug) {
            Logger.logDebugTagged(TAG, "CollegeCurriculumDetailsBean：index" + index);
        }
        return index;
    }

    /**
     * Returns -1 without deleting anything when the memcard is null or empty.
     */
    public long deleteDownLoadCourse(int courseId, String memcard) {
        long index = repository.deleteDownLoadCourse(courseId, memcard);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbDeleteDownLoadCourse：index" + index);
        }
        return index;
    }

    /**
     * Returns null, not an empty list, when the memcard is null or empty, and the debug line then
     * logs "null".
     */
    public List<DownLoadCoursebean> getDownLoadCourseByMemcard(String memcard) {
        List<DownLoadCoursebean> list = repository.getDownLoadCourseByMemcard(memcard);
        if (debug) {
            Logger.logDebugTagged(TAG, "dbGetDownLoadCourseByMemcard：has" + (list == null ? "null" : list.size()));
        }
        return list;
    }
}
