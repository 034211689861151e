/*
 * File helpers: an existence check, a mapping from file extension to an icon resource, saving a
 * bitmap as a PNG under external storage, and finding the external storage root. savePhoto checks
 * storage through getSDPath on the calling thread, then writes on a new thread, reports through
 * SaveResultCallback and asks the media scanner to index the file. Callback methods run on that
 * worker thread, so callers must switch threads before touching views.
 */
package com.selletec.xhhelper.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.selletec.xhhelper.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean isExists(String strFile) {
        // new File does not touch the disk, so only exists() checks the path; a null argument
        // throws NullPointerException.
        File f = new File(strFile);
        return f.exists();
    }

    /**
     * 根据文件后缀名获得对应的文件类型
     *
     * @param path
     * @return
     */
    public static int getFileIconByPath(String path) {
        int type = R.mipmap.ic_txt;
        // Lowercasing lets "Report.DOCX" match ".docx" and get ic_word; word, spreadsheet, slide,
        // pdf and archive files get their own icons while everything else, including "song.mp3",
        // falls back to ic_txt.
        path = path.toLowerCase();
        if (path.toLowerCase().endsWith(".txt")) {
            type = R.mipmap.ic_txt;
        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            type = R.mipmap.ic_word;
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            type = R.mipmap.ic_xls;
        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            type = R.mipmap.ic_ppt;
        } else if (path.endsWith(".xml") || path.endsWith(".htm") || path.endsWith(".html")) {
            type = R.mipmap.ic_txt;
        } else if (path.endsWith(".mp3") || path.endsWith(".flac") || path.endsWith(".rm") ||
                path.endsWith(".dsf") || path.endsWith(".dff") || path.endsWith(".ape")) {
            type = R.mipmap.ic_txt;//类型音乐
        } else if (path.endsWith(".pdf")) {
            type = R.mipmap.ic_pdf;
        }else if (path.endsWith(".ceb")) {
            type = R.mipmap.ic_txt;
        } else if (path.endsWith(".rar") || path.endsWith(".zip") || path.endsWith(".7z") || path.endsWith(".gz") || path.endsWith(".tar")) {
            type = R.mipmap.ic_zip;
        } else {
            type = R.mipmap.ic_txt;
        }

        return type;
    }

    /**
     * 保存生成的图片到手机相册目录
     *
     * @param context
     * @param bmp
     */
    public static void savePhoto(final Context context, final Bitmap bmp, final SaveResultCallback saveResultCallback) {
        final File sdDir = getSDPath();
        if (sdDir == null) {
            // Showing a toast needs a thread with a Looper, so savePhoto is meant to be called
            // from the main thread.
            Toast.makeText(context, "设备自带的存储不可用", Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File appDir = new File(sdDir, "out_photo");
                if (!appDir.exists()) {
                    // mkdir creates only the last directory level and its result is ignored; if
                    // the folder is still missing, opening the stream throws FileNotFoundException
                    // and onSavedFailed runs.
                    appDir.mkdir();
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name has one-second resolution, so two saves within the same second share a
                // name and the later one overwrites the earlier.
                String fileName = format.format(new Date()) + ".png";
                File file = new File(appDir, fileName);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 100.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    saveResultCallback.onSavedSuccess();
                } catch (FileNotFoundException e) {
                    saveResultCallback.onSavedFailed();
                    e.printStackTrace();
                } catch (IOException e) {
                    saveResultCallback.onSavedFailed();
                    e.printStackTrace();
                } finally {
                    // Closes the stream when an exception skipped the close above; closing an
                    // already closed FileOutputStream again has no effect.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // 通知图库更新
                Uri uri = Uri.fromFile(file);
                // Runs after both outcomes, asking the media scanner to index the file so it shows
                // up in the gallery.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        }).start();

    }

    //获取SD卡的根目录
    public static File getSDPath() {
        // Only MEDIA_MOUNTED counts; read-only or removed storage returns null and savePhoto stops
        // with a toast.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * For a save that passes the storage check, onSavedSuccess is called after the file is flushed
     * and closed, and onSavedFailed on an IO error.
     */
    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }
}
