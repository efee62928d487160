/*
 * Supplies the entry animation for list items: each item slides up from half its own height below
 * and fades in at the same time.
 */
package widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * 方案列表条目进入动画: 从下方滑入并淡入
 */
public class ResourceItemAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // The height is read when the animators are built, so an unmeasured view reports zero and
        // only fades.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2f, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
