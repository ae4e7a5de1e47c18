package app.callback;

/**
 * Handed to StartupRunner by StartupTask, which implements it with an empty body.
 */
public interface StartupCallback {
}
