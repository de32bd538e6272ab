// Stand-in for PgyCrashManager (Pgyer SDK, com.pgyersdk.crash), which is not served here: only the members this
// project calls. Registration is kept; no crash report is sent anywhere.
package com.pgyersdk.crash;

public class PgyCrashManager {
    private static volatile boolean registered;

    public static void register() {
        registered = true;
    }

    /** Whether register was called (stand-in only, for tests). */
    public static boolean isRegistered() {
        return registered;
    }
}
