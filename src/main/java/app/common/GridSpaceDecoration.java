package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a horizontal strip, and a wider edge before the first and after the
 * last item.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    int space;
    int edge;

    public GridSpaceDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? edge : space;
        outRect.right = position == count - 1 ? edge : space;
    }
}
