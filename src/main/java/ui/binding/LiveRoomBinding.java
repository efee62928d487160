/*
 * Holds typed references to the live room's child views, so callers use fields instead of
 * repeating id lookups. The private constructor means bind is the only way to build one. bind
 * either returns a binding with every view found or throws, so a returned binding never holds a
 * null view. Of all the fields, only the root is kept private.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

import finger.FingerView;
import likeview.LikeView;

public final class LiveRoomBinding {
    /**
     * This is the View passed to bind, cast to FrameLayout only after all eight children were
     * found. A root of another class whose children are all present therefore fails with
     * ClassCastException rather than the missing-view message.
     */
    private final FrameLayout rootView;

    public final RecyclerView chatList;

    public final FingerView fingerView;

    public final EditText inputEdit;

    public final LinearLayout inputLayout;

    public final LikeView likeView;

    public final ImageView menuButton;

    public final ImageView planButton;

    public final TextView planCountText;

    /**
     * Only bind calls this, after every lookup came back non-null, and it stores each reference
     * exactly as given.
     */
    private LiveRoomBinding(FrameLayout rootView, RecyclerView chatList, FingerView fingerView,
            EditText inputEdit, LinearLayout inputLayout, LikeView likeView, ImageView menuButton,
            ImageView planButton, TextView planCountText) {
        this.rootView = rootView;
        this.chatList = chatList;
        this.fingerView = fingerView;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.likeView = likeView;
        this.menuButton = menuButton;
        this.planButton = planButton;
        this.planCountText = planCountText;
    }

    /**
     * Requires the chat views under a FrameLayout root, looked up in the order of the ids below;
     * the exception names the first view that is absent.
     */
    public static LiveRoomBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null, the throw at the end
        // still holds the id that failed. The nesting keeps the order strict: the first missing
        // view stops the search, and later ids are never tried.
        int id = R.id.rv_chat;
        // The cast assumes the layout gives this id a RecyclerView. A view of another class under
        // the same id throws ClassCastException here instead of the missing-view message.
        RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (chatList != null) {
            id = R.id.finger_view;
            FingerView fingerView = (FingerView) ViewBindings.findChildViewById(rootView, id);
            if (fingerView != null) {
                id = R.id.et_input;
                EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (inputEdit != null) {
                    id = R.id.ll_input;
                    LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = R.id.like_view;
                        LikeView likeView = (LikeView) ViewBindings.findChildViewById(rootView, id);
                        if (likeView != null) {
                            id = R.id.iv_more;
                            ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (menuButton != null) {
                                id = R.id.iv_plans;
                                ImageView planButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (planButton != null) {
                                    id = R.id.tv_plans_count;
                                    TextView planCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (planCountText != null) {
                                        // Reached only when all eight lookups succeeded.
                                        return new LiveRoomBinding((FrameLayout) rootView, chatList, fingerView, inputEdit,
                                                inputLayout, likeView, menuButton, planButton, planCountText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. getResourceName expands the last tried id
        // into its full resource name for the message. For example, if rv_chat and finger_view are
        // found but et_input is not, the message names et_input.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
