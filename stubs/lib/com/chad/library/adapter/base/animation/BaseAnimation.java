// Stand-in for the BaseRecyclerViewAdapterHelper library (version 2 API), which Maven Central does
// not serve: the animators a BaseQuickAdapter plays on a row the first time it is shown
// (openLoadAnimation).
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
