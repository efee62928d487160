/*
 * Wraps a LinearLayout root and its one TextView child, found under id textView_follow_not_login,
 * exposing the child as btnLogin and the root through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class FollowNotLoginBinding {
    private final LinearLayout rootView;

    public final TextView btnLogin;

    private FollowNotLoginBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.btnLogin = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowNotLoginBinding bind(@NonNull View rootView) {
        // The id is written out in both branches because there is no id variable. A missing view
        // throws NullPointerException naming that id, and a root that is not a LinearLayout fails
        // the cast with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(
                rootView, R.id.textView_follow_not_login);
        if (textView != null) {
            return new FollowNotLoginBinding((LinearLayout) rootView, textView);
        } else {
            String missingId = rootView.getResources().getResourceName(R.id.textView_follow_not_login);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
