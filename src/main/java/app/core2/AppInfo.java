package app.core2;

/** Details of the Android client that a {@link ClientInfo} carries. */
public class AppInfo {
}
