/*
 * Holds one installed app shown in the list. Equality and hashing use only packageName, so two
 * entries for the same package are equal in sets and maps even when name, icon or selected differ.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public String name;
    public String version;
    public String packageName;
    public String scheme;
    public Drawable icon;
    public boolean selected;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) object;
        // Throws NullPointerException if this entry's packageName is null.
        return this.packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode();
    }
}
