/*
 * Static helpers over the courseware table reached through the GreenDaoUtils session: insert,
 * rename, look up by courseware id, and delete by file path or when the file is gone. Every lookup
 * other than updata loads all rows and scans them in Java, comparing strings with equals. The
 * scans call equals on each row's stored id or path, so every row must have that value non-null.
 */
package com.example.administrator.teacherclient.dao;

import android.content.Context;

import java.io.File;
import java.util.List;

public class CoursewareDaoUtil {

    public static boolean insert(Context context, Courseware coursewareLib) {
        CoursewareDao localCoursewareLibDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        localCoursewareLibDao.insert(coursewareLib);
        return true;
    }

    /**
     * The fileName argument is compared with the courseware id column, and newName replaces the
     * stored file name; when no row matches, unique() gives null and nothing is written.
     */
    public static void updata(Context context, String fileName, String newName) {
        CoursewareDao localCoursewareLibDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        Courseware coursewareLib = localCoursewareLibDao.queryBuilder().where(CoursewareDao.Properties.CoursewareId.eq(fileName)).build().unique();
        if (coursewareLib != null) {
            coursewareLib.setFileName(newName);
            localCoursewareLibDao.update(coursewareLib);
        }
    }

    public static List<Courseware> listLocalCoursewareLids(Context context) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        return libDao.loadAll();
    }

    /**
     * The loop does not stop at a match, so with several rows sharing an id the last one's path
     * wins; the result is "" when no row matches.
     */
    public static String getCourseware(Context context, String coursewareId) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        List<Courseware> libs = libDao.loadAll();
        String filePath = "";
        for (int i = 0; i < libs.size(); i++) {
            if (libs.get(i).getCoursewareId().equals(coursewareId)) {
                filePath = libs.get(i).getFilePath();
            }
        }
        return filePath;
    }

    /**
     * Also keeps the last matching row, and returns null when none matches.
     */
    public static Courseware getCoursewareFileName(Context context, String coursewareId) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        List<Courseware> libs = libDao.loadAll();
        Courseware courseware = null;
        for (int i = 0; i < libs.size(); i++) {
            if (libs.get(i).getCoursewareId().equals(coursewareId)) {
                courseware = libs.get(i);
            }
        }
        return courseware;
    }

    /**
     * Stops at the first row whose courseware id matches.
     */
    public static boolean hasCourseware(Context context, String coursewareId) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        List<Courseware> libs = libDao.loadAll();
        for (int i = 0; i < libs.size(); i++) {
            if (libs.get(i).getCoursewareId().equals(coursewareId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes only the first row whose file path equals path and returns true; returns false if no
     * row has that path.
     */
    public static boolean removeCourseware(Context context, String path) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        List<Courseware> libs = libDao.loadAll();
        for (int i = 0; i < libs.size(); i++) {
            if (libs.get(i).getFilePath().equals(path)) {
                libDao.delete(libs.get(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Removes each row whose file path no longer exists on disk; the list was loaded beforehand,
     * so deleting rows does not change its size or shift the indexes the loop uses.
     */
    public static void deleteNoData(Context context) {
        CoursewareDao libDao = GreenDaoUtils.getmInstance(context).getDaoSession().getCoursewareDao();
        List<Courseware> libs = libDao.loadAll();
        for (int i = 0; i < libs.size(); i++) {
            File file = new File(libs.get(i).getFilePath());
            if (!file.exists()) {
                libDao.delete(libs.get(i));
            }
        }
    }
}
