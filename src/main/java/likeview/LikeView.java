package likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A transparent layer over the chat: each like lets one heart of the provider rise from a point
 * and fade out.
 */
public class LikeView extends FrameLayout {
    private static final long RISE_MS = 1500;

    private LikeProviderFactory.Provider provider;

    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(LikeProviderFactory.Provider provider) {
        this.provider = provider;
    }

    /**
     * Lets a heart rise from (x, y), both in this view's coordinates.
     */
    public void moveTo(int x, int y) {
        if (provider == null) {
            return;
        }
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(provider.nextDrawable());
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        addView(heart, new LayoutParams(size, size));
        heart.animate().translationYBy(-size * 6f).alpha(0f).setDuration(RISE_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                }).start();
    }
}
