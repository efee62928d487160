/*
 * Process-wide list of activities in the order add was called; the last one added and not yet
 * removed counts as current.
 */
package app.common2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the process, in the order they were created; the last is the current one.
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes only the first equal entry, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    public boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // isInstance also matches subclasses of cls.
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public Activity getCurrentActivity() {
        // Null when nothing has been added or all were removed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
