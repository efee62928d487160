package startup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up work that must run before the application's onCreate: the utility library gets the
 * application (its own start-up provider is not merged into this manifest).
 */
public class AppStartupHelper {

    public static void install(Application application) {
        Utils.init(application);
    }
}
