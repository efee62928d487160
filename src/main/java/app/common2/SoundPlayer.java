package app.common2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.callatra.haoliaotiyu.R;

/**
 * Singleton, so the context of the first getInstance call is kept for the process lifetime and
 * later contexts are ignored.
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private Context context;
    private AudioManager audioManager;
    private SoundPool soundPool;
    private float currentVolume;
    private float maxVolume;
    private float volumeRatio;
    private boolean loaded = false;
    private boolean playing = false;
    private int playingStreamId;
    private SoundPlayer(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Fixed at construction, e.g. volume 5 of max 15 gives 0.33. Later system volume changes
        // are not picked up.
        volumeRatio = currentVolume / maxVolume;

        // 创建一个新的 SoundPool 对象，并设置最大同时播放的音频数量
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .build();

        // 加载音频资源，并在加载完成后播放
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Playback happens here on load completion, not in playSound. It plays the sample
                // that finished loading, if it loaded successfully, at the same volume on both
                // channels, with priority 1, no loop and normal rate.
                if (status == 0) {
                    playingStreamId=soundPool.play(sampleId, volumeRatio, volumeRatio, 1, 0, 1f);
                }
            }
        });
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    /**
     * Each call loads the sample again. Codes outside 0 to 8 leave soundId at 0 and pass it to
     * load.
     */
    public void playSound(int a) {
        int soundId = 0;
        switch (a) {
            case 0:
                soundId = R.raw.sound_ding;
                break;
            case 1:
                soundId = R.raw.sound_bicyclebel;
                break;
            case 2:
                soundId = R.raw.sound_bubble;
                break;
            case 3:
                soundId = R.raw.sound_game;
                break;
            case 4:
                // 播放实际的鼓声音效
                soundId = R.raw.sound_drum;
                break;
            case 5:
                // 播放实际的邮箱声音效
                soundId = R.raw.sound_email;
                break;
            case 6:
                // 播放实际的木鱼声音效
                soundId = R.raw.sound_woodenfish;
                break;
            case 7:
                // 播放实际的响指声音效
                soundId = R.raw.sound_snap;
                break;
            case 8:
                // 播放实际的警报声音效
                soundId = R.raw.sound_worning;
                break;
        }
        // load is asynchronous, so the completion listener plays the sample once it is loaded.
        soundPool.load(context, soundId, 1);
    }

}
