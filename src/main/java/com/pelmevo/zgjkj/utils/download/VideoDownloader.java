/*
 * Manages course video downloads through the Aria library. Each lesson file is named
 * memcard_courseId_lessonId by buildTaskKey and stored under the app's files/download/video
 * directory. Lookups query Aria's DownloadEntity records by that name with SQLite GLOB patterns,
 * treating state 1 as finished and any other state as unfinished. Course metadata is kept
 * separately in AppDataManager: insertCourse adds it, and getDownloadedCourses joins it with the
 * finished lessons. removeCourse cancels a course's finished lessons and drops the course row once
 * none of its lessons remain unfinished.
 */
package com.pelmevo.zgjkj.utils.download;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoDownloader {
    /**
     * 定义视频资源存放路径
     */
    private static final String videoDir = ApplicationData.instance.getFilesDir().getAbsolutePath() + "/download/video/";

    /**
     * 停止所有下载
     */
    public static void stopAll() {
        Aria.download(ApplicationData.instance).stopAllTask();
    }

    /**
     * 获取下载状态
     * @param memcard  用户ID，不能为空
     * @param courseId 课程Id
     * @param lessonId 课时
     * @return 0 为未下载、1为下载中、2为：下载成功
     */
    public static int getDownloadState(@NonNull String memcard, @NonNull int courseId, @NonNull int lessonId) {
        // Example: "A1", 7, 3 gives "A1_7_3"; a record matches only if the video was saved under
        // exactly this key, because the lookup compares the full download path.
        String key = buildTaskKey(memcard, courseId, lessonId);
        // Also creates the directory and its .nomedia file as a side effect.
        String dir = ensureVideoDir();
        DownloadEntity mDownloadEntity = DownloadEntity.findFirst(DownloadEntity.class, "downloadPath=?", dir + key);

        if (mDownloadEntity != null) {
            // State 1 counts as complete and any other stored state as still downloading; no
            // record means the download never started.
            if (mDownloadEntity.getState() == 1) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * 获取已下载完成的课程
     */
    public static List<DownLoadCoursebean> getDownloadedCourses(@NonNull String memcard) {
        List<DownLoadCoursebean> courses = AppDataManager.getInstance().getDownLoadCourseByMemcard(memcard);
        if (courses != null) {
            // Walks backwards so that removing index i does not shift the courses not yet visited.
            for (int i = courses.size() - 1; i >= 0; i--) {
                List<DownloadEntity> finishedLessonList = findFinishedTasks(memcard, courses.get(i).getCourseId());
                if (finishedLessonList != null && finishedLessonList.size() > 0) {
                    courses.get(i).setLessonList(finishedLessonList);
                    courses.get(i).setLessonHaveDown(finishedLessonList.size() + "");
                } else {

                    // Courses with no finished lesson are dropped from the returned list only;
                    // their rows in AppDataManager stay.
                    courses.remove(i);
                }
            }
        }
        // Null when the manager returned null.
        return courses;
    }

    public static long insertCourse(@NonNull CollegeCurriculumDetailsBean.DatasBean data) {
        if (data == null) {
            Logger.logError("data不可以为空");
            return -1;
        }

        return AppDataManager.getInstance().insertCourseDetails(data);
    }

    /**
     * 通过文件名获取实体
     */
    public static DownloadEntity findEntityByFileName(@NonNull String fileName) {
        return DownloadEntity.findFirst(DownloadEntity.class, "fileName = ?", fileName);
    }

    /**
     * 取消下载
     * @return -1 文件名为空、0 已取消、1 未找到任务
     */
    public static int cancelDownload(@NonNull String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Logger.logError("fileName不可以为空");
            return -1;
        }
        DownloadEntity entity = findEntityByFileName(fileName);
        if (entity != null) {
            // Aria addresses the task by the entity's id, with true passed to cancel.
            Aria.download(ApplicationData.instance).load(entity.getId()).cancel(true);
            return 0;
        }
        return 1;
    }

    /**
     * 删除课程
     * @param memcard  用户ID，不能为空
     * @param courseId 课程ID，不能为空
     * @return 仍有未完成的课时时返回0，否则返回数据库删除结果
     */
    public static long removeCourse(@NonNull String memcard, @NonNull int courseId) {
        // Each finished lesson of the course is cancelled through its file name.
        List<DownloadEntity> finishedTasks = findCompletedLessons(memcard, courseId);
        if (finishedTasks != null) {
            for (int i = 0; i < finishedTasks.size(); i++) {
                VideoDownloader.cancelDownload(finishedTasks.get(i).getFileName());
            }
        }

        List<DownloadEntity> unfinishedTasks = findUnfinishedLessons(memcard, courseId);
        // Unfinished lessons are not cancelled here, and while any exist the course row is kept.
        if (unfinishedTasks != null && unfinishedTasks.size() > 0) {
        } else {
            return AppDataManager.getInstance().deleteDownLoadCourse(courseId, memcard);
        }
        return 0;
    }

    /**
     * 删除课程
     * @param data 课程实体
     * @return 删除结果 -1 传入实体为空或用户ID为空，否则为 removeCourse 的结果
     */
    public static long removeCourseBean(@NonNull CollegeCurriculumDetailsBean.DatasBean data) {
        if (data == null) {
            Logger.logError("data不可以为空");
            return -1;
        }

        if (TextUtils.isEmpty(data.getMemcard())) {
            Logger.logError("data中的memcard不可以为空");
            return -1;
        }

        return removeCourse(data.getMemcard(), data.getCourseId());
    }

    /**
     * 获取该课程已下载完成的任务
     */
    public static List<DownloadEntity> findFinishedTasks(@NonNull String memberId, @NonNull int courseId) {
        // The pattern is "memcard_courseId_*" and state 1, so only this user's finished lessons of
        // one course match (GLOB: Aria URL-encodes the arguments, a LIKE's "%" would become "%25").
        List<DownloadEntity> downloadingEntities = DownloadEntity.findDatas(DownloadEntity.class, "fileName glob ? and state = ?", memberId + "_" + courseId + "_*", "1");
        return downloadingEntities;
    }

    /**
     * 获取该用户所有未完成的任务
     */
    public static List<DownloadEntity> findUnfinishedTasks(@NonNull String memberId) {
        // "A1_*" covers every course of the user; the state is compared with the string "1".
        List<DownloadEntity> downloadingEntities = DownloadEntity.findDatas(DownloadEntity.class, "fileName glob ? and state != ?", memberId + "_*", "1");
        return downloadingEntities;
    }

    /**
     * 根据课程Id，查询已经下载完成的课时
     */
    public static List<DownloadEntity> findCompletedLessons(@NonNull String memberId, @NonNull int courseId) {

        // Example: "A1", 7 gives "A1_7_*", which matches "A1_7_3" but not "A1_70_3"; this is the
        // same query as findFinishedTasks.
        List<DownloadEntity> downloadingEntities = DownloadEntity.findDatas(DownloadEntity.class, "fileName glob ? and state = ?", memberId + "_" + courseId + "_*", "1");
        return downloadingEntities;
    }

    /**
     * 根据课程Id，查询未完成下载的课时
     */
    public static List<DownloadEntity> findUnfinishedLessons(@NonNull String memberId, @NonNull int courseId) {
        // Same pattern as findCompletedLessons, with the state condition negated.
        List<DownloadEntity> downloadingEntities = DownloadEntity.findDatas(DownloadEntity.class, "fileName glob ? and state != ?", memberId + "_" + courseId + "_*", "1");
        return downloadingEntities;
    }

    /**
     * 生成该视频任务的唯一key
     */
    public static String buildTaskKey(@NonNull String memberId, @NonNull int courseId, @NonNull int lessonID) {
        return memberId + "_" + courseId + "_" + lessonID + "";
    }

    public static String ensureVideoDir() {
        String path = ApplicationData.instance.getFilesDir().getAbsolutePath() + "/download/video/";
        File adDir = new File(path);
        // mkdirs also creates any missing parent directories.
        if (!adDir.exists()) {
            adDir.mkdirs();
        }
        // The .nomedia file hides the videos from the media scanner; a failure to create it is
        // only printed.
        File file = new File(path + ".nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The returned path ends with "/", so callers append a bare file name.
        return path;
    }

    /**
     * 开始下载
     * @param catalog  课程实体类
     * @param fileName 自定义文件名
     */
    public static boolean startDownload(@NonNull Activity context, @NonNull CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog, @NonNull String fileName) {
        // Each failed check shows a toast in the given Activity and returns false before any
        // directory is created.
        if (catalog == null) {
            Toast.makeText(context, "下载课程实体类信息错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(catalog.getVideoUrl())) {
            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(fileName)) {
            Toast.makeText(context, "文件名错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        String path = VideoDownloader.ensureVideoDir() + fileName;


        // The catalog is serialized to JSON as the task's extend field. The file path is the video
        // directory plus fileName, so passing buildTaskKey's result is what lets getDownloadState
        // and the GLOB queries find the task.
        HttpBuilderTarget target = Aria.download(context).load(catalog.getVideoUrl()).setExtendField(GsonUtils.toJson(catalog)).setFilePath(path);

        target.create();

        // true means only that the task was handed to Aria, not that the download succeeded.
        return true;
    }
}
