/*
 * Records microphone audio to a fixed AMR file under the writable path, plays audio files back and
 * checks the record permission, reporting results to the script side. init must run first, since
 * every static entry point uses the activity, instance and file path it sets. Those entry points
 * move to the UI thread and call the instance methods; startRec_ and stopRec_ share the callback
 * name, and the recorder is non-null only while recording.
 */
package com.wy.gmut;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Rec {

    public final String LOG_TAG = "FuckREC";

    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;

    /**
     * Used only by the permission test; real recording uses MediaRecorder with its own settings,
     * and bufferSizeInBytes is overwritten on each check.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSizeInBytes = 0;


    private static Rec msInstance;
    private static Cocos2dxActivity msActivity;
    private static String msFileName;

    static void init(Cocos2dxActivity act) {
        msActivity = act;
        msInstance = new Rec();
        String path = Cocos2dxHelper.getWritablePath();
        msFileName = path + "/_temp_rec_file.amr";
    }

    /**
     * Copies the stream in reads of up to 1024 bytes until read returns -1, so a 2500-byte stream
     * might arrive as 1024, 1024 and 452.
     */
    public static byte[] readInputStream(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }

    /**
     * The array is sized from the file length before opening; a missing file has length 0, the
     * open fails and is only printed, so an empty array comes back.
     */
    static byte[] readAll(String path) {
        File file = new File(path);
        byte[] filecontent = new byte[(int) file.length()];
        try {
            FileInputStream in = new FileInputStream(file);
            in.read(filecontent);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filecontent;
    }

    static String recFilePath() {
        return msFileName;
    }

    public static void evalString(final String script) {
        msActivity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void hasRecPermission(final String fname) {
        msActivity.runOnUiThread(new Runnable() {
            public void run() {
                boolean hasPermission = msInstance.hasRecPermission_(msActivity);
                // The boolean is written unquoted, so an fname of "cb" without permission yields
                // js_native_cb('cb', false).
                evalString(String.format("js_native_cb('%s', %s)", fname, hasPermission));
            }
        });
    }

    public static void startRec(final String cbName) {
        msActivity.runOnUiThread(new Runnable() {
            public void run() {
                msInstance.startRec_(cbName);
            }
        });
    }

    public static void playRec(final String fname) {
        msActivity.runOnUiThread(new Runnable() {
            public void run() {
                msInstance.playRec_(fname);
            }
        });
    }

    public static void stopRec() {
        msActivity.runOnUiThread(new Runnable() {
            public void run() {
                msInstance.stopRec_();
            }
        });
    }

    /**
     * Opens a test AudioRecord with the minimum buffer for 44100 Hz stereo 16-bit; an
     * IllegalStateException on start is only printed, and the recorder is released on both paths.
     */
    public boolean hasRecPermission_(Context act) {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
        //开始录制音频
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    public void startRec_(String cbName) {
        // Set before the early return, so stopRec reports to the newest callback name even when a
        // recording was already running.
        mRecCB = cbName;
        if (mRecorder != null) {
            Log.e("FUCK!!!!!!", "aready start.");
            return;
        }

        boolean hasPermission = hasRecPermission_(msActivity);
        // Missing permission only shows a tip; recording is still attempted, and any failure below
        // reports false.
        if (!hasPermission) {
            Js.tip("需要访问你手机录音权限");
        }

        try {
            File tmp = new File(msFileName);
            if (tmp.isFile() && tmp.exists()) {
                tmp.delete();
            }
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then file and encoder,
            // then prepare before start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setOutputFile(msFileName);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The failed recorder is released and cleared so a later startRec can try again.
            if (mRecorder != null) mRecorder.release();
            mRecorder = null;
            Js.call(mRecCB, false);
        }
    }

    public void playRec_(String fileName) {
        Log.e(LOG_TAG, fileName);
        // A new player is created on each call, and the previous one is released first.
        if (mPlayer != null) mPlayer.release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String mRecCB = "";

    public void stopRec_() {
        if (this.mRecorder != null) {
            try {
                this.mRecorder.setOnErrorListener(null);
                this.mRecorder.setOnInfoListener(null);
                this.mRecorder.setPreviewDisplay(null);
                // stop throws if the recorder got no data, as when stopped right after starting;
                // that case reports false instead of the file path.
                this.mRecorder.stop();
                Js.call(mRecCB, true, msFileName);
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
                Js.call(mRecCB, false);
            }
            // Released and cleared in both cases so the next startRec is not blocked by the
            // already-started check.
            this.mRecorder.release();
            Log.e(LOG_TAG, "stop");
            this.mRecorder = null;
        } else {
            // no recording in progress
            Js.call(mRecCB, false);
        }
    }

}
