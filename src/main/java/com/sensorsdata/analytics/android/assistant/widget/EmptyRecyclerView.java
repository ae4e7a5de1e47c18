/*
 * RecyclerView that trades places with a separate empty view: when the adapter has no items, the
 * empty view is shown and the list is hidden, and otherwise the reverse. It follows the adapter
 * through one data observer that moves to each new adapter in setAdapter. The state is recomputed
 * when the adapter or the empty view is set and on each onChanged.
 */
package com.sensorsdata.analytics.android.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

        public View emptyView;

        /**
         * Only onChanged is overridden, so notifyDataSetChanged updates the visibility and range
         * notifications leave it unchanged.
         */
        public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                EmptyRecyclerView.this.updateEmptyState();
            }
        };

        public EmptyRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setAdapter(Adapter adapter) {
            Adapter oldAdapter = getAdapter();

            if (oldAdapter != null) {
                // The observer is unregistered first so that an adapter that has been replaced no
                // longer toggles this view.
                oldAdapter.unregisterAdapterDataObserver(emptyObserver);
            }
            super.setAdapter(adapter);

            if (adapter != null) {
                adapter.registerAdapterDataObserver(emptyObserver);
            }
            updateEmptyState();
        }

        public void updateEmptyState() {

            // Nothing happens until both an empty view and an adapter are set, so setAdapter and
            // setEmptyView can be called in either order.
            if (emptyView != null && getAdapter() != null) {

                boolean isEmpty = getAdapter().getItemCount() == 0;
                emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
                this.setVisibility(isEmpty ? GONE : VISIBLE);
            }
        }

        public void setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            updateEmptyState();
        }
}
