/*
 * Draws a drawable divider between RecyclerView items and reserves space for it. The constructor
 * loads the divider shape and checks the orientation. getItemOffsets adds a gap after each item
 * equal to the drawable's intrinsic height or width, and onDraw paints the drawable into that gap.
 * Both methods must use the same intrinsic size, or the divider overlaps items or leaves empty
 * space.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.assistant.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int orientation;

    /**
     * Throws IllegalArgumentException for any value other than RecyclerView.VERTICAL or
     * HORIZONTAL; the drawable is loaded before this check runs.
     */
    public DividerDecoration(Context context, int orientation) {
        divider = context.getResources().getDrawable(R.drawable.shape_horizon_divider_new);
        if (orientation != RecyclerView.VERTICAL
                && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0,0,0,0);
        if (orientation == RecyclerView.VERTICAL) {
            // Vertical lists get a bottom inset equal to the divider height, so a 1px-high shape
            // pushes the next item down by 1px.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // The divider spans the parent's width minus its left and right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // no divider is drawn below the last child
            final int childCount = parent.getChildCount() - 1;
            // The loop stops one short of the child count, so with 5 visible children only indices
            // 0 to 3 get a divider.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // RecyclerView children carry RecyclerView.LayoutParams, so the cast gives access
                // to their margins.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts just past the child's bottom margin, which places it inside the inset
                // added by getItemOffsets.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            // Unlike the vertical branch, every visible child, including the last, gets a divider
            // on its right.
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts just past the child's right margin, inside the right inset added by
                // getItemOffsets.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
