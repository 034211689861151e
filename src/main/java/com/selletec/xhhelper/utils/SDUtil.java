/*
 * Creates and inspects folders under the external storage root while media is mounted: createDir
 * joins the root path with a relative folder name and makes the folder, the cache helpers use the
 * fixed folder formed from _dirName and _dirSubs, and the other methods size, empty or write into
 * those folders. Failures are logged and turned into null or zero rather than thrown.
 */
package com.selletec.xhhelper.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDUtil {

    /**
     * Used whenever createDir gets a null or empty path; _dirSubs starts with a slash, so the two
     * join into one nested relative path.
     */
    private static String _dirName = "mabang";
    private static String _dirSubs = "/Acache";



    /**
     * 清空sd卡目录
     */
    public static void clearAcache() {
        File dir = acacheFile();
        // dir is null when no storage is mounted, and listFiles gives null when the folder cannot
        // be read, so either case deletes nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // Only direct entries go; File.delete does not recurse, so a subfolder is removed
                // only if it is already empty.
                files[i].delete();// 删除所有文件
            }
        }
    }

    /**
     * 缓存的大小
     */
    public static String getAcache() {
        long dirSize = getDirSize(acacheFile());
        // The byte total is handed to UnitUtil.FileSize to become display text.
        return UnitUtil.FileSize(dirSize);
    }

    private static long getDirSize(File dir) {
        long size = 0;
        try {
            // A null dir or a null listing throws here and is caught, so the size summed so far (0
            // at the start) is returned.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Recursion adds the contents of nested folders, so the total covers the whole
                    // tree.
                    size += getDirSize(files[i]);
                } else {
                    size += getFileSize(files[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private static long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // available() on a freshly opened stream is taken as the file's byte count.
                size = fis.available();
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 创建图片缓存目录
     */
    public static File acacheFile() {
        // Each call makes the folder again if it is missing, so callers need no setup step.
        return createDir(_dirName + _dirSubs);
    }

    /**
     * 返回缓存图目录的路径
     */
    public static String acachePath() {
        File dir = createDir(_dirName + _dirSubs);
        return dir == null ? null : dir.toString();
    }

    /**
     * 创建SD卡文件夹
     *
     * @return null 说明没sd卡 或权限不够 或出现其他异常
     */
    public static File createDir() {
        return createDir(null);
    }

    /**
     * @param dir 缓存的文件路径 不包括sd卡目录
     */
    public static File createDir(String dir) {
        File file = null;
        try {
            if (isExistSD()) {
                file = Environment.getExternalStorageDirectory();// 获取根目录
                if (TextUtils.isEmpty(dir)) {
                    dir = _dirName;
                }

                // With storage root R and dir "mabang/Acache", the path becomes R/mabang/Acache.
                String path = file.getPath() + "/" + dir;
                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, even after the storage check passed, yields null, so callers test one
            // value.
            file = null;
        }
        return file;
    }

    /**
     * 返回目录的路径
     */
    public static String bitmapPath() {
        File dir = createDir();
        return dir == null ? null : dir.toString();
    }

    /**
     * 在目录中创建文件
     */
    public static File createFileOnSD(String fileName) {
        File f = null;
        try {
            // createDir may return null, and File treats a null parent as absent, giving a path
            // relative to the working directory; only the File object is made here, not a file on
            // disk.
            f = new File(createDir(), fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 判断是否有SD卡
     *
     * @return 有true
     */
    public static boolean isExistSD() {
        boolean isExist = false;
        try {
            // A read-only mount reports a different state, so it counts as no card.
            isExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 保存图片到本地
     *
     * @param quality 压缩图片质量。范围0-100
     * @param name    保存名称
     * @param bmp     资源
     * @return 返回保存图片的路径
     */
    public static String saveBitmap(int quality, String name, Bitmap bmp) {
        if (SDUtil.isExistSD()) {
            // The path comes from a literal prefix rather than createDir, the name gets a .png
            // suffix, and compress below writes JPEG data at the given quality.
            String filePath = "/sdcard/" + name + ".png";
            File file = new File(filePath);

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        // Flush and close run in finally, so the stream is released whether or not
                        // compress finished.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returned even when opening the stream failed and was only logged, so a non-null
            // result does not prove the file exists.
            return file.getAbsolutePath();
        }
        return null;
    }
}
