/*
 * Checks DividerDecoration against real RecyclerView layouts. A helper builds and lays out a 300
 * px list of fixed-size items. Each test then either asks the decoration for one child's offsets
 * or draws the whole list with a drawable that records where each divider lands. Both orientations
 * are covered, and an unknown orientation must be refused by the constructor.
 */
package app.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {
    /**
     * Robolectric's application context, shared by every view the tests create.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /** Records the bounds of every divider drawn. */
    static class RecordingDivider extends ColorDrawable {
        /**
         * Bounds in draw order, one entry for each divider drawn.
         */
        final List<Rect> drawn = new ArrayList<>();

        /**
         * A fixed 2 px size in both directions keeps the expected offsets and divider rectangles
         * easy to compute by hand.
         */
        @Override public int getIntrinsicWidth() { return 2; }
        @Override public int getIntrinsicHeight() { return 2; }
        /**
         * Copies the bounds because getBounds returns the drawable's own rectangle, which the next
         * setBounds call changes in place.
         */
        @Override public void draw(Canvas canvas) { drawn.add(new Rect(getBounds())); }
    }

    /** A 300 px square list of three 100 px items, each with 10 px bottom and right margins. */
    RecyclerView list(int orientation, DividerDecoration decoration) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public int getItemCount() { return 3; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(100, 100);
                // These 10 px margins sit between each item and its divider, and the drawing
                // test's coordinates depend on them.
                params.bottomMargin = params.rightMargin = 10;
                View item = new View(context);
                item.setLayoutParams(params);
                return new RecyclerView.ViewHolder(item) {};
            }
        });
        // An exact measure and layout stand in for a window, so all three children exist right
        // after this call; the third starts inside the 300 px even though it ends past it.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        return list;
    }

    @Test
    public void offsetsLeaveRoomForTheDividerAfterEachItem() {
        Rect offsets = new Rect();
        DividerDecoration vertical = new DividerDecoration(context, RecyclerView.VERTICAL);
        RecyclerView list = list(RecyclerView.VERTICAL, vertical);
        // Guards the next assertion: with a zero-height divider, an empty offset would pass as
        // well.
        assertTrue(vertical.divider.getIntrinsicHeight() > 0);
        // Child 2 is the last item, so the expected bottom offset shows that space is kept after
        // the last child even though no divider is drawn there.
        vertical.getItemOffsets(offsets, list.getChildAt(2), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, vertical.divider.getIntrinsicHeight()), offsets);

        DividerDecoration horizontal = new DividerDecoration(context, RecyclerView.HORIZONTAL);
        list = list(RecyclerView.HORIZONTAL, horizontal);
        // The same Rect is reused, so the expected zero bottom shows that the call sets all four
        // sides and not just the right one.
        horizontal.getItemOffsets(offsets, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, horizontal.divider.getIntrinsicWidth(), 0), offsets);

        assertThrows(IllegalArgumentException.class, () -> new DividerDecoration(context, 2));
    }

    @Test
    public void drawsDividersPastEachChildsMargin() {
        // Vertical lists get no divider below the last child; horizontal ones get one after each.
        DividerDecoration vertical = new DividerDecoration(context, RecyclerView.VERTICAL);
        RecordingDivider divider = new RecordingDivider();
        // Swapped in before list() lays out, so the 2 px offsets also come from this drawable.
        // Item 0 spans 0 to 100 and its margin ends at 110, so its divider covers 110 to 112; item
        // 1 starts at 112 and its divider lands at 222 to 224.
        vertical.divider = divider;
        list(RecyclerView.VERTICAL, vertical).draw(new Canvas());
        assertEquals(2, divider.drawn.size());
        assertEquals(new Rect(0, 110, 300, 112), divider.drawn.get(0));
        assertEquals(new Rect(0, 222, 300, 224), divider.drawn.get(1));

        DividerDecoration horizontal = new DividerDecoration(context, RecyclerView.HORIZONTAL);
        horizontal.divider = divider = new RecordingDivider();
        // Horizontally the third item starts at 224, its margin ends at 334 and its divider covers
        // 334 to 336, hence three entries.
        list(RecyclerView.HORIZONTAL, horizontal).draw(new Canvas());
        assertEquals(3, divider.drawn.size());
        assertEquals(new Rect(110, 0, 112, 300), divider.drawn.get(0));
        assertEquals(new Rect(334, 0, 336, 300), divider.drawn.get(2));
    }
}
