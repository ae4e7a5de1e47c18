/*
 * Shows FeatureItem entries as RecyclerView rows with a title, description and icon. Each bind
 * attaches a FeatureClickListener for the row's item. That listener reads this adapter's context
 * to launch the target app or ask for its scheme.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FeatureItem;

import com.sensorsdata.analytics.android.assistant.R;

import java.util.List;

public class FeatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FeatureItem> features;
    public Context context;

    public FeatureListAdapter(Context context, List<FeatureItem> features) {
        this.features = features;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row id, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public int getItemCount() {
        // Unlike AppListAdapter, a null list throws here instead of giving zero rows.
        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
        FeatureItem debugItem = features.get(position);
        featureViewHolder.titleView.setText(debugItem.title);
        featureViewHolder.infoView.setText(debugItem.description);
        // The icon is applied as a background resource rather than as the image source.
        featureViewHolder.iconView.setBackgroundResource(debugItem.iconRes);
        // A new listener is set on every bind, so a recycled row acts on its current feature.
        featureViewHolder.itemView.setOnClickListener(new FeatureClickListener(this, debugItem));
        // The row's tag holds its current position, for example 0 for the first feature, and is
        // refreshed on every bind.
        featureViewHolder.itemView.setTag(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_debug, parent, false);
        return new FeatureViewHolder(view);
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView infoView;
        public ImageView iconView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            infoView = itemView.findViewById(R.id.tv_info);
            // Uses the same id, tv_app_icon, as the app list row, but here the view is an
            // ImageView.
            iconView = itemView.findViewById(R.id.tv_app_icon);
        }
    }

}
