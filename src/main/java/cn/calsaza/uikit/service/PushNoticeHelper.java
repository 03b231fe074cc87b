/*
 * Plays a new-order sound from a url a set number of times with a vibration of matching length. A
 * single MediaPlayer and Vibrator are kept in static fields, so a new notice or closePlayNotice
 * can release the earlier ones. startOnceNotice plays once and is ignored while another once
 * notice is playing; startNotice plays the count taken from the app config.
 */
package cn.calsaza.uikit.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.uikit.R;

import java.io.IOException;

public class PushNoticeHelper {
    public final static String TAG = "PushNoticeHelper";

    //正在播放提示声
    public static boolean isPlayNoticeSound = false;

    private static MediaPlayer mediaPlayer;
    private static Vibrator vibrator;

    //循环次数
    private static int playerLoopCount = 0;
    /**
     * Total number of plays for the current notice; it is read from the config on each start and
     * forced to 1 for once notices.
     */
    private static int noticeCount = 2;

    /**
     * Stops sound and vibration, resets the play state, and also clears the order detail that
     * AccountUtils stores.
     */
    public static void closePlayNotice(Context context) {
        if (null != mediaPlayer) {
            mediaPlayer.setLooping(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (null != vibrator) {
            vibrator.cancel();
            vibrator = null;
        }

        isPlayNoticeSound = false;
        playerLoopCount = 0;

        AccountUtils.clearOrderDetail(context);
    }

    public static void startNotice(Context context, String url) {
        startNotice(context, false, url);
    }

    public static void startOnceNotice(Context context, String url) {
        startNotice(context, true, url);
    }

    /**
     * A once notice during another once notice leaves that one playing; otherwise any earlier
     * player and vibrator are released first, so only one notice plays at a time.
     */
    private static void startNotice(Context context, boolean isOnce, String url) {
        if (isOnce && isPlayNoticeSound) {
            return;
        }
        if (null != mediaPlayer) {
            mediaPlayer.setLooping(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != vibrator) {
            vibrator.cancel();
            vibrator = null;
        }

        // Read before the player is built; a once notice overrides it with 1 below.
        noticeCount = AppInfoUtils.getAppConfigs(context).getBusinessNoticeCount();

        playerLoopCount = 0;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            // prepare() loads the url on the calling thread. If it throws IOException, the catch
            // below leaves no sound or vibration and isPlayNoticeSound unchanged.
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();

            if (isOnce) {
                isPlayNoticeSound = true;
                noticeCount = 1;
            }

            mediaPlayer.setLooping(false);
            // Counts finished plays and restarts until noticeCount is reached; with noticeCount 3
            // the sound plays three times and then stops.
            mediaPlayer.setOnCompletionListener(player -> {
                playerLoopCount += 1;
                Logger.i(TAG + " playerLoopCount=" + playerLoopCount);
                if (playerLoopCount < noticeCount) {
                    mediaPlayer.start();
                } else {
                    isPlayNoticeSound = false;
                    playerLoopCount = 0;
                    mediaPlayer.stop();
                }
            });
            mediaPlayer.start();

            //震动效果
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Each buzz lasts one second less than the sound, or 2000 ms when the duration is
            // under one second, including a negative one.
            int shock = duration < 1000 ? 2000 : duration - 1000;
            // Even slots are 1000 ms pauses and odd slots are buzzes, which gives noticeCount
            // buzzes. With a duration of 3000 and noticeCount 2, the pattern is {1000, 2000, 1000,
            // 2000}, and repeat index -1 plays it only once.
            long[] pattern = new long[noticeCount * 2];
            for (int i = 0; i < noticeCount * 2; i++) {
                if (i == 0) {
                    pattern[i] = 1000;
                } else if (i % 2 == 0) {
                    pattern[i] = 1000;
                } else {
                    pattern[i] = shock;
                }
            }
            //按提示次数震动，共noticeCount次
            vibrator.vibrate(pattern, -1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the name order to the bundled sound; any other name, including null, gives -1.
     */
    private static int musicResource(String music) {
        if ("order".equals(music)) {
            return R.raw.order;
        }

        return -1;
    }
}
