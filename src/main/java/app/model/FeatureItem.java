package app.model;

import com.sensorsdata.analytics.android.assistant.R;

public enum FeatureItem {
    PAIRING_CODE("开启配对码连接", "支持可视化全埋点和点击图", R.mipmap.pairing_code, "pairingCode");

    public String title;// 标题
    public String description;// 内容
    public int iconRes; // 图标
    public String scheme;// 目标应用的 scheme
    public String key; // 标识

    /**
     * The last argument is stored as key, which FeatureClickListener hands to SchemeLauncher after
     * the app's scheme.
     */
    FeatureItem(String title, String description, int iconRes, String key) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.key = key;
    }
}
