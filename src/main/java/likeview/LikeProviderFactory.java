package likeview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.callatra.haoliaotiyu.R;

/**
 * Makes the Provider of the hearts a LikeView lets float up.
 */
public class LikeProviderFactory {

    private LikeProviderFactory() {
    }

    /**
     * Hands out the like images in turn, so successive likes differ in colour.
     */
    public static class Provider {
        private static final int[] IMAGES = {R.drawable.ic_live_like_1, R.drawable.ic_live_like_2, R.drawable.ic_live_like_3};
        private final Context context;
        private int next;

        private Provider(Context context) {
            this.context = context;
        }

        public static Provider create(Context context) {
            return new Provider(context);
        }

        public Drawable nextDrawable() {
            Drawable drawable = context.getResources().getDrawable(IMAGES[next], context.getTheme());
            next = (next + 1) % IMAGES.length;
            return drawable;
        }
    }
}
