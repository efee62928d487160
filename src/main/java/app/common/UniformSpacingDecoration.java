/*
 * Puts spacing pixels on all four sides of every item; neighbouring offsets add up, so spacing 8
 * leaves 16 pixels between items but 8 at the list edges.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {

    int spacing;


    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = spacing;

        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
