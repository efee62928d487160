package app.common2;

public class DebugLog {
    /**
     * Nothing outside this class can change this private flag, and nothing here sets it, so every
     * method except logWithConfig does nothing while it stays false.
     */
    private static boolean enabled = false;
    public static void logInfo(String logMsg){
        if(enabled) i8.f_2.b(logMsg);
    }

    public static void logDebug(String logMsg){
        if(enabled) i8.f_2.c(logMsg);
    }

    public static void logWarning(String logMsg){
        if(enabled) i8.f_2.d(logMsg);
    }

    public static void logTagged(String tag, String message){
        if(enabled) i8.f_2.e(tag).c(message);
    }

    /**
     * Runs even when logging is disabled; it builds a config tagged with the given tag and
     * registers an adapter with i8.f_2.
     */
    public static void logWithConfig(String tag){
        i8.h_2 config = i8.h_2.k()
                .c(false)
                .b(2)
                .d(tag)
                .a();

        i8.a_2 aloggerrr = new i8.a_2(config) {
            @Override
            public boolean b(int priority, String tag) {
                i8.f_2.e(tag);
                return false;
            }
        };
        i8.f_2.a(aloggerrr);
    }

    public static void logLong(String log) {
        if(enabled) {
            int maxLogSize = 3000;
            // Splits the text into 3000-char chunks, e.g. 7000 chars gives chunks of 3000, 3000
            // and 1000. An exact multiple such as 6000 ends with an empty chunk.
            int loops = log.length() / maxLogSize + 1;
            for (int i = 0; i < loops; i++) {
                if (loops - 1 == i) {
                    i8.f_2.b(log.substring(i * maxLogSize, log.length()));
                } else {
                    i8.f_2.b(log.substring(i * maxLogSize, (i + 1) * maxLogSize));
                }
            }
        }
    }

    public static void logDefault(){
        DebugLog.logWithConfig("好料比分");
    }

}
