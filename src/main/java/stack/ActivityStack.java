package stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens built on BaseActivity, held weakly so a finished one is not kept alive.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }
}
