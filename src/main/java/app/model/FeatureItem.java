package app.model;

import com.sensorsdata.analytics.android.assistant.R;

public enum FeatureItem {
    PAIRING_CODE("开启配对码连接", "支持可视化全埋点和点击图", R.mipmap.pairing_code, "pairingCode");

    public String title;// 标题
    public String description;// 内容
    public int iconRes; // 图标
    public String displayName;// 展示名称
    public String key; // 标识

    /**
     * The last argument is stored as key, which FeatureClickListener hands to SchemeLauncher as
     * the scheme.
     */
    FeatureItem(String title, String description, int iconRes, String name) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.key = name;
    }
}
