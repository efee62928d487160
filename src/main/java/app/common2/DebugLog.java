/*
 * Static debug logging over the orhanobut Logger, gated by the private enabled flag, which starts
 * false and has no setter in this class. While the flag is false the log methods print nothing.
 * logWithConfig and logDefault register a Logger adapter regardless of the flag.
 */
package app.common2;

public class DebugLog {
    private static boolean enabled = false;
    public static void logInfo(String logMsg){
        if(enabled) com.orhanobut.logger.Logger.i(logMsg);
    }

    public static void logDebug(String logMsg){
        if(enabled) com.orhanobut.logger.Logger.d(logMsg);
    }

    public static void logWarning(String logMsg){
        if(enabled) com.orhanobut.logger.Logger.w(logMsg);
    }

    public static void logTagged(String tag, String message){
        if(enabled) com.orhanobut.logger.Logger.t(tag).d(message);
    }

    /**
     * Runs even when logging is disabled; it builds a config tagged with the given tag and
     * registers an adapter with Logger.
     */
    public static void logWithConfig(String tag){
        com.orhanobut.logger.PrettyFormatStrategy config = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .tag(tag)
                .build();

        com.orhanobut.logger.AndroidLogAdapter aloggerrr = new com.orhanobut.logger.AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Logger asks an adapter's isLoggable before printing, so returning false means
                // this adapter prints nothing itself.
                com.orhanobut.logger.Logger.t(tag);
                return false;
            }
        };
        com.orhanobut.logger.Logger.addLogAdapter(aloggerrr);
    }

    public static void logLong(String log) {
        if(enabled) {
            int maxLogSize = 3000;
            // Splits into 3000-char chunks: for 7000 chars, loops = 7000/3000 + 1 = 3, giving
            // 0–3000, 3000–6000 and 6000–7000; an exact multiple such as 6000 also gives 3 loops,
            // the last an empty substring. A null log throws here when enabled.
            int loops = log.length() / maxLogSize + 1;
            for (int i = 0; i < loops; i++) {
                if (loops - 1 == i) {
                    com.orhanobut.logger.Logger.i(log.substring(i * maxLogSize, log.length()));
                } else {
                    com.orhanobut.logger.Logger.i(log.substring(i * maxLogSize, (i + 1) * maxLogSize));
                }
            }
        }
    }

    public static void logDefault(){
        // Each call registers another adapter with this fixed tag, as logWithConfig neither checks
        // for nor removes earlier ones.
        DebugLog.logWithConfig("好料比分");
    }

}
