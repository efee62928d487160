/*
 * Turns raw touches on an image into three events for a FingerDownListener. A press schedules the
 * beat runnable; if the beat runs before release, held becomes true and the release reports no
 * tap. Release or cancel removes the pending beat and reports onUp. Detaching removes it too, so
 * no beat keeps reposting.
 */
package finger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The like button of a live room: a tap reports onFingerTap; holding it down reports
 * onFingerDowning at once after a short delay and then on every beat until the finger is lifted.
 */
public class FingerView extends ImageView {
    private static final long HOLD_DELAY_MS = 500;
    private static final long BEAT_MS = 200;

    private FingerDownListener listener;
    /**
     * Set only by the beat and reset on each press, it tells a tap (released within 500 ms) from a
     * hold.
     */
    private boolean held;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            held = true;
            if (listener != null) {
                listener.onFingerDowning(FingerView.this);
            }
            // Reposts itself, so beats go on every 200 ms until removeCallbacks stops them. A hold
            // of 900 ms gives beats at 500 and 700 ms and no tap.
            postDelayed(this, BEAT_MS);
        }
    };

    public FingerView(Context context) {
        super(context);
    }

    public FingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true shows the button as liked (selected state of its drawable).
     */
    public void setLikeStatus(boolean liked) {
        setSelected(liked);
    }

    public void setOnFingerDowningListener(FingerDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                held = false;
                setPressed(true);
                postDelayed(beat, HOLD_DELAY_MS);
                // Returning true for the press keeps the following move, up and cancel events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(beat);
                setPressed(false);
                if (!held) {
                    performClick();
                    if (listener != null) {
                        listener.onFingerTap(this);
                    }
                }
                // onUp is sent after a tap as well as after a hold.
                if (listener != null) {
                    listener.onUp();
                }
                return true;
            // A cancelled gesture never counts as a tap, even a short one, but it still ends with
            // onUp.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(beat);
                setPressed(false);
                if (listener != null) {
                    listener.onUp();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the beat before detaching; otherwise the beat would keep reposting itself with
        // no finger held down.
        removeCallbacks(beat);
        super.onDetachedFromWindow();
    }
}
