package app.core;

import app.model.AppInfo;

/**
 * The app tapped on the main screen, shared with the screens and SchemeLauncher that follow.
 */
public class DebugState {
    public static final DebugState INSTANCE = new DebugState();

    public AppInfo appInfo;

    public static DebugState getInstance() {
        return INSTANCE;
    }
}
