/*
 * Binds a FrameLayout-rooted list screen: a nested not-logged-in layout, an empty-state
 * LinearLayout, a RecyclerView, a SwipeRefreshLayout and a follow TextView. bind finds each child
 * by ID in order, stops at the first missing one, and hands the rest to the private constructor.
 * Some fields differ from their IDs: nodataLl is exposed as emptyView and swipeRefreshLayout as
 * refreshLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class FollowListBinding {
    /**
     * Wraps the include with ID layout_no_login as a FollowNotLoginBinding rather than a plain
     * View.
     */
    public final FollowNotLoginBinding layoutNoLogin;

    public final LinearLayout emptyView;

    public final RecyclerView recyclerView;

    private final FrameLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView tvFollowNotFollow;

    private FollowListBinding(FrameLayout rootView, FollowNotLoginBinding layoutNoLogin,
            LinearLayout nodataLl, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvFollowNotFollow) {
        this.rootView = rootView;
        this.layoutNoLogin = layoutNoLogin;
        this.emptyView = nodataLl;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.tvFollowNotFollow = tvFollowNotFollow;
    }

    public static FollowListBinding bind(View rootView) {
        int id = R.id.layout_no_login;
        // The include is found as a plain View first and then passed to FollowNotLoginBinding.bind
        // before the remaining lookups run.
        View layoutView = ViewBindings.findChildViewById(rootView, R.id.layout_no_login);
        if (layoutView != null) {
            FollowNotLoginBinding layoutNoLogin_binding = FollowNotLoginBinding.bind(layoutView);
            id = R.id.nodataLl;
            LinearLayout nodataLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nodataLl);
            if (nodataLl != null) {
                id = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        // The ID is textView_follow_not_follow, while the field is named
                        // tvFollowNotFollow.
                        id = R.id.textView_follow_not_follow;
                        TextView tvFollowNotFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_follow_not_follow);
                        if (tvFollowNotFollow != null) {
                            // rootView is cast to FrameLayout here, so a root of any other type
                            // throws ClassCastException.
                            return new FollowListBinding((FrameLayout) rootView, layoutNoLogin_binding, nodataLl, recyclerView, swipeRefreshLayout, tvFollowNotFollow);
                        }
                    }
                }
            }
        }
        // The message names the last ID assigned to id, which is the first lookup that came back
        // null; e.g. if rv is missing, the message names rv because layout_no_login and nodataLl
        // were already found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
