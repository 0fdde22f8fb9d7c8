/*
 * Filesystem helpers that check whether a path holds a readable APK archive, empty or create
 * directories, and turn a file or content Uri into a path. The methods do not call one another.
 * Most failures come back as false or null, and deleteDirectory ignores them.
 */
package com.jaltavo.perpetualcalendar.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class FileUtil {

    /**
     * True when the package manager can read package info from the archive. Any exception is
     * logged through Logger.logWarn and gives false.
     */
    public static boolean isValidApkFile(Context c, String apkFilePath) {
        try {
            PackageManager pm = c.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.logWarn(e.getMessage());
        }
        return false;
    }

    /**
     * Works depth-first, so each subdirectory is empty before its own delete, and the directory at
     * filePath itself is kept. A missing path or a plain file lists as null and returns at once;
     * the recursive call on a file ends the same way before that file is deleted.
     */
    public static void deleteDirectory(String filePath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDirectory(f.getPath());
                try {
                    f.delete();
                } catch (Exception e) {
                }
            } else if (f.exists()) {
                deleteDirectory(f.getPath());
                try {
                    f.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    // Returns true only if the directory did not exist and was created
    public static boolean createDirectory(String dirPath) {
        File file = new File(dirPath);
        boolean creatStatus = false;
        // A path that already exists, as a directory or a file, gives false and is left alone.
        if (!file.exists()) {
            if (file.mkdirs()) {
                creatStatus = true;
            }
        }
        return creatStatus;
    }

    public static boolean ensureDirectory(final File dir) {
        if (null == dir) {
            return false;
        }

        // mkdirs returns false when the directory already exists, so isDirectory tells that case
        // apart from a real failure. A path held by a plain file gives false.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            Log.e("FileUtil", "FileUtil cannot make dirs: " + dir);
            return false;
        }

        return true;
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // A bare path with no scheme is handled like a file Uri, and any other scheme gives null.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Reads the data column of the first row. A null cursor, no rows or a missing column
            // leave null, and any cursor that was returned is closed.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

}
