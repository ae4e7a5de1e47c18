/*
 * Binds a list of AppInfo to RecyclerView rows that show the app name and icon. Each bind attaches
 * a new AppItemClickListener that holds this adapter and the row's item. That listener uses the
 * adapter's context to open the debug screen.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;

import com.sensorsdata.analytics.android.assistant.R;

import java.util.List;

public class AppListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<AppInfo> apps;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself as the view type, so no two positions share a type and
        // holders are not reused across positions; onCreateViewHolder ignores the type.
        return position;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return apps == null ? 0 : apps.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        AppInfo appInfo = apps.get(position);
        appHolder.appNameView.setText(appInfo.name);
        // The icon drawable becomes the view's background; setBackground requires API 16, which
        // the NewApi suppression hides.
        appHolder.iconView.setBackground(appInfo.icon);
        // The listener is replaced on every bind, so a recycled row never keeps the previous app.
        appHolder.itemView.setOnClickListener(new AppItemClickListener(this, appInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_list, parent, false);
        return new AppViewHolder(view);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public TextView iconView;

        public AppViewHolder(View itemView) {
            super(itemView);
            appNameView = itemView.findViewById(R.id.tv_app_name);
            // The icon view is a TextView, and it shows the icon through its background.
            iconView = itemView.findViewById(R.id.tv_app_icon);
        }
    }

}
