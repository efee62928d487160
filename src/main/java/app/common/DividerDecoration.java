/*
 * Draws solid-colour separators between RecyclerView items and reserves room for them.
 * getItemOffsets opens a gap of spacing pixels below each item in a vertical linear list, or to
 * its right otherwise, and onDraw paints the divider into that same gap, so both must agree on
 * which positions get one. drawAfterLast decides whether the final item also gets a gap and
 * divider. Builder collects size, colour and insets, turning resource ids into pixels, and passes
 * them to the constructor.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One ColorDrawable is reused for every divider, and only its bounds change between draws.
     */
    private Drawable divider;
    private int spacing;
    private int startInset;
    private int endInset;
    private boolean drawAfterLast;

    public DividerDecoration(int dividerSize, int startInset, int endInset, int color, boolean drawAfterLast) {
        this.spacing = dividerSize;
        this.drawAfterLast = drawAfterLast;
        this.startInset = startInset;
        this.endInset = endInset;
        divider = new ColorDrawable(color);
    }

    /**
     * Vertical bar just right of each child, spanning the list's padded height; insets are not
     * applied on this axis.
     */
    private void drawColumnDividers(Canvas canvas, RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop();
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation keeps the bar attached to a child while it is animating.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + spacing;

            final int position = recyclerView.getChildAdapterPosition(child);
            // True for every position except the final one when drawAfterLast is false: with 5
            // items, positions 0 to 3 get a bar and position 4 none.
            boolean isLastItem = drawAfterLast ? position < recyclerView.getAdapter().getItemCount() : position < recyclerView.getAdapter().getItemCount() - 1;
            if (isLastItem) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    private void drawRowDividers(Canvas canvas, RecyclerView recyclerView) {
        // Horizontal bars are shortened by startInset on the left and endInset on the right of the
        // padded width.
        final int left = recyclerView.getPaddingLeft() + startInset;
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight() - endInset;

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + spacing;

            final int position = recyclerView.getChildAdapterPosition(child);
            boolean isLastItem = drawAfterLast ? position < recyclerView.getAdapter().getItemCount() : position < recyclerView.getAdapter().getItemCount() - 1;
            if (isLastItem) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            } else {
                // For the final item the bounds have zero height, so nothing shows.
                divider.setBounds(left, top, right, top);
                divider.draw(canvas);
            }
        }
    }

    private boolean isVerticalList(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A layout manager that is not a LinearLayoutManager, or one that is horizontal, is
        // handled as a row of columns by getItemOffsets and onDraw; subclasses such as
        // GridLayoutManager count as linear.
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item count
        int count;
        // Positions below count get a gap: with 5 items and drawAfterLast false, count is 4, so
        // position 4 gets no offset.
        if (drawAfterLast) {
            count = parent.getAdapter().getItemCount();
        } else {
            // Skip last divider
            count = parent.getAdapter().getItemCount() - 1;
        }

        if (isVerticalList(parent)) {
            if (parent.getChildAdapterPosition(view) < count) {
                outRect.set(0, 0, 0, spacing);
            } else {
                // Do not offset last item
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) < count) {
                outRect.set(0, 0, spacing, 0);
            } else {
                // Do not offset last item
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (isVerticalList(parent)) {
            drawRowDividers(canvas, parent);
        } else {
            drawColumnDividers(canvas, parent);
        }
    }

    public static class Builder {
        private Context context;
        private boolean drawAfterLast;
        private int insetStart;
        private int insetEnd;
        private int dividerSize;
        private int color;
        private Resources resources;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            // A raw pixel unit passes the value through unchanged, so the default divider is 1
            // pixel thick.
            this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, context.getResources().getDisplayMetrics());
            this.insetStart = 0;
            this.insetEnd = 0;
            this.drawAfterLast = false;
            this.color = Color.BLACK;
        }

        /**
         * Takes a dimension resource id, not pixels; it is resolved through setInsetStart and
         * setInsetEnd.
         */
        public Builder setInsets(int inset) {
            setInsetStart(inset);
            setInsetEnd(inset);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(dividerSize, insetStart, insetEnd, color, drawAfterLast);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves a colour resource id against the builder's context before storing it.
         */
        public Builder setColorRes(int colorId) {
            setColor(androidx.core.content.ContextCompat.getColor(context, colorId));
            return this;
        }

        /**
         * The argument is a dimension resource id; getDimensionPixelSize turns it into whole
         * pixels.
         */
        public Builder setInsetStart(int inset) {
            insetStart = resources.getDimensionPixelSize(inset);
            return this;
        }

        public Builder setInsetEnd(int inset) {
            insetEnd = resources.getDimensionPixelSize(inset);
            return this;
        }

        public Builder setDrawAfterLast(boolean drawAfterLast) {
            this.drawAfterLast = drawAfterLast;
            return this;
        }

        /**
         * Also a dimension resource id, replacing the 1-pixel default.
         */
        public Builder setDividerSize(int size) {
            dividerSize = resources.getDimensionPixelSize(size);
            return this;
        }
    }
}
