/*
 * Implements LocalDataSource as a singleton over the AppDatabase DAOs and runs each query
 * synchronously on the caller's thread. Most methods forward straight to one DAO call. A few add
 * guards that return -1 or null before touching the database. It also chooses between two activity
 * queries by type, turns a row count into a boolean, and builds a download-course row from
 * curriculum details before upserting it.
 */
package com.pelmevo.zgjkj.data.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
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

import java.util.List;

public class LocalDataRepository implements LocalDataSource {

    /**
     * Typed as the interface, so callers receive a LocalDataSource rather than this class.
     */
    private static volatile LocalDataSource instance;

    private final AppDatabase database;

    public static LocalDataSource getInstance() {
        if (instance == null) {
            synchronized (LocalDataRepository.class) {
                if (instance == null) {
                    instance = new LocalDataRepository();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the static application object; calling getInstance before that field is set fails
     * here.
     */
    private LocalDataRepository() {
        database = AppDatabase.getInstance(ApplicationData.app.getApplicationContext());
    }

    @Override
    public long insertAd(AdBean adBean) {
        return database.getAdDao().insertAd(adBean);
    }

    @Override
    public List<AdBean> getActiveAds(int orientation, int position, long currentTimeSeconds) {
        return database.getAdDao().getActiveAds(orientation, position, currentTimeSeconds);
    }

    @Override
    public List<AdBean> getAdsByPosition(int position) {
        return database.getAdDao().getAdsByPosition(position);
    }

    @Override
    public int deleteExpiredAds(long currentTimeSeconds) {
        return database.getAdDao().deleteExpiredAds(currentTimeSeconds);
    }

    @Override
    public int deleteAdById(int id) {
        return database.getAdDao().deleteAdById(id);
    }

    @Override
    public long insertOrUpdateUserInfo(UserInfo userInfo) {
        return database.getUserInfoDao().saveUser(userInfo);
    }

    @Override
    public int updateUserMemcard(String memcard) {
        // Despite the method name, this calls the DAO's clearMemcard with the given memcard and
        // returns its count.
        return database.getUserInfoDao().clearMemcard(memcard);
    }

    @Override
    public UserInfo getLoginUserInfo() {
        return database.getUserInfoDao().getLoggedInUser();
    }

    @Override
    public long insertActivity(ActivityBean activityBean) {
        return database.getActivityDao().insertActivity(activityBean);
    }

    @Override
    public int updateActivity(ActivityBean activityBean) {
        return database.getActivityDao().updateActivity(activityBean);
    }

    @Override
    public int deleteOverDatedActivities(long now) {
        return database.getActivityDao().deleteExpiredActivities(now);
    }

    @Override
    public ActivityBean getActivityById(String aid) {
        return database.getActivityDao().getActivityByAid(aid);
    }

    @Override
    public List<ActivityBean> getActivityByType(int type, int province, long now) {
        // Type 0 is routed to getActivitiesExcludingType0, which receives only province and time.
        // Any other type uses the type-filtered query.
        if (type == 0) {
            return database.getActivityDao().getActivitiesExcludingType0(province, now);
        } else {
            return database.getActivityDao().getActivitiesByType(type, province, now);
        }
    }

    @Override
    public long insertHistory(HistoryBean bean) {
        return database.getHistoryDao().insertHistory(bean);
    }

    @Override
    public long insertVideoPlayHistory(VideoPlayHistoryBean videoHistoryInfo) {
        // A null or empty URL returns -1 and skips the insert. The getUrl call means a null bean
        // throws here.
        if (TextUtils.isEmpty(videoHistoryInfo.getUrl())) {
            return -1;
        }
        return database.getVideoPlayHistoryDao().insertVideoPlayHistory(videoHistoryInfo);
    }

    @Override
    public VideoPlayHistoryBean getVideoHistoryInfoByUrl(@NonNull String url) {
        return database.getVideoPlayHistoryDao().getVideoPlayHistoryByUrl(url);
    }

    @Override
    public long insertReadHistory(ReadHistoryBean readHistoryBean) {
        return database.getReadHistoryDao().insertReadHistory(readHistoryBean);
    }

    @Override
    public long insertHearHistory(HearHistoryBean hearHistoryBean) {
        return database.getHearHistoryDao().insertHeardHistory(hearHistoryBean);
    }

    @Override
    public boolean hasReadHistoryById(int aid) {
        // Turns the DAO count into a boolean: any positive count means the id has read history.
        int count = database.getReadHistoryDao().countReadNews(aid);
        return count > 0;
    }

    @Override
    public boolean hasHearHistoryById(int aid) {
        int count = database.getHearHistoryDao().countHeardNews(aid);
        return count > 0;
    }

    @Override
    public long insertMyStudyLesson(CollegeMyStudyLessonBean collegeMyStudyLessonBean) {
        // A null bean returns -1 instead of reaching the DAO.
        if (collegeMyStudyLessonBean != null) {
            return database.getCollegeMyStudyLessonDao().insert(collegeMyStudyLessonBean);
        }
        return -1;
    }

    @Override
    public List<CollegeMyStudyLessonBean> getMyStudyLessonByMemcard(String memcard) {
        return database.getCollegeMyStudyLessonDao().findByMemcard(memcard);
    }


    @Override
    public CollegeMyStudyLessonBean getMyStudyLessonById(int id) {
        return database.getCollegeMyStudyLessonDao().findByLessonId(id);
    }

    @Override
    public CollegeMyStudyLessonBean getMyStudyLessonByMemcardAndId(String memcard, int id) {
        return database.getCollegeMyStudyLessonDao().findByMemcardAndLessonId(memcard, id);
    }

    @Override
    public long insertCourseDetails(CollegeCurriculumDetailsBean.DatasBean bean) {
        // A null bean returns -1 and nothing is written.
        if (bean == null) {
            return -1;
        }
        // Copies the course fields into a new download row, stores the whole source bean as
        // content info, and starts the downloaded-lesson count at "0".
        DownLoadCoursebean downLoadCoursebean = new DownLoadCoursebean();
        downLoadCoursebean.setCourseId(bean.getCourseId());
        downLoadCoursebean.setCourseName(bean.getCourseName());
        downLoadCoursebean.setImgurl(bean.getImgurl());
        downLoadCoursebean.setLessonTextSum(bean.getLessonNumberText());
        downLoadCoursebean.setLessonHaveDown("0");
        downLoadCoursebean.setMemcard(bean.getMemcard());
        downLoadCoursebean.setContentInfo(bean);
        // The download time is stored as a string of epoch milliseconds; for example, a clock
        // value of 1234 becomes "1234".
        downLoadCoursebean.setDownLoadnTime("" + System.currentTimeMillis());
        // Upsert, so saving the same course again goes through the DAO's upsert rather than a
        // plain insert, and the DAO's result is returned.
        return database.getDownLoadCourseDao().upsert(downLoadCoursebean);
    }

    @Override
    public long deleteDownLoadCourse(int courseId, String memcard) {
        // With a null or empty memcard, nothing is deleted and -1 is returned.
        if (!TextUtils.isEmpty(memcard)) {
            return database.getDownLoadCourseDao().deleteByCourseAndMemcard(courseId, memcard);
        }
        return -1;
    }

    @Nullable
    @Override
    public List<DownLoadCoursebean> getDownLoadCourseByMemcard(String memcard) {
        // With a null or empty memcard, the result is null rather than an empty list, so callers
        // must check for null.
        if (!TextUtils.isEmpty(memcard)) {
            return database.getDownLoadCourseDao().findByMemcard(memcard);
        }
        return null;
    }
}
