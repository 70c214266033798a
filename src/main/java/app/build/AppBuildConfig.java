package app.build;

/**
 * 📦 Build info
 */
public final class AppBuildConfig {

    /** Application ID */
    public static final String applicationId = "com.example.esport.gaming.logo.maker";

    /** Version name */
    public static final String versionName = "1.8.4";

    /** Version code */
    public static final int versionCode = 184;

    /** Build type */
    public static final String buildType = "release";

    /** Debug mode */
    public static final boolean debug = false;
}
