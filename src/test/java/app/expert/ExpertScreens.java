package app.expert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

/** What the experts' tests share: servers up, consent given, the main screen's tabs and reading rows. */
public final class ExpertScreens {

    private ExpertScreens() {
    }

    /** Stand-ins up, privacy agreed, nobody signed in. */
    public static void up() {
        StandIns.up();
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        UserManager.getInstence().cleanUserInfo();
    }

    /** The main screen on the given tab, laid out, with its answers arrived. */
    public static NewMainActivity mainOnTab(int index) {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_main);
        tabs.getTabAt(index).select();
        settle(activity);
        return activity;
    }

    public static <F> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the screen out (so lists bind their rows) and lets the answers arrive. */
    public static void settle(Activity activity) {
        StandIns.settle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        StandIns.settle();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that each bound row of the list shows in the view of the given id. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) out.add(view.getText().toString());
        }
        return out;
    }

    /** The view of the given id in the row at the position. */
    public static View rowView(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
