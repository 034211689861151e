package com.selletec.xhhelper.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.selletec.xhhelper.BaseApplication;

import java.io.File;

/**
 * Records voice notes with MediaRecorder into the app's voice folder, and plays one voice note at
 * a time with MediaPlayer.
 */
public class AudioRecoderUtils {

    /**
     * Told when a voice note has played to its end.
     */
    public interface OnMediaPlayerComplationListen {
        void onCompletion();
    }

    private static AudioRecoderUtils sInstance;

    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    private String mCurrentFilePath;
    private long mStartTime;
    private OnMediaPlayerComplationListen mListen;

    public static synchronized AudioRecoderUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecoderUtils();
        }
        return sInstance;
    }

    public void setMediaPlayerComplationListen(OnMediaPlayerComplationListen listen) {
        mListen = listen;
    }

    private File getDir() {
        File dir = new File(BaseApplication.getInstance().getFilesDir(), "voice");
        dir.mkdirs();
        return dir;
    }

    /**
     * A new file path for the next recording.
     */
    public String getFilePath() {
        return new File(getDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
    }

    /**
     * The file of the last recording.
     */
    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    /**
     * The local copy of a voice note by file name ("/a.amr" or "a.amr").
     */
    public File getFile(String fileName) {
        return new File(getDir(), fileName);
    }

    public void startRecord(String filePath) {
        mCurrentFilePath = filePath;
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            return;
        }
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the recording and returns its length in milliseconds.
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0;
        }
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // 录音太短时 stop 会抛异常
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        return System.currentTimeMillis() - mStartTime;
    }

    public boolean isPlayer() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Plays a local file or a URL; the listener hears when it ends.
     */
    public void playerStart(String path) {
        playerStop();
        try {
            MediaPlayer player = new MediaPlayer();
            mMediaPlayer = player;
            player.setOnCompletionListener(mp -> {
                if (mMediaPlayer == mp) {
                    playerStop();
                }
                if (mListen != null) {
                    mListen.onCompletion();
                }
            });
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            playerStop();
            // Callers start playback on a worker thread; the listener touches views.
            final OnMediaPlayerComplationListen listen = mListen;
            if (listen != null) {
                new Handler(Looper.getMainLooper()).post(listen::onCompletion);
            }
        }
    }

    public void playerStop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
