/*
 * Shows a floating list of live match events over the top activity, using one shared instance for
 * the whole process. showEvent puts each NewMatch at the front of the shared list and posts a
 * delayed message. The main-thread handler then drops the oldest entry for each message and
 * dismisses the dialog once the list is empty. The static dialog, the list and the adapter are
 * shared by showEvent, the handler and the dismiss listener. Dismissing clears the list, cancels
 * pending messages and nulls the dialog, so the next event builds a new one. Events are dropped
 * when there is no current activity or the screen is in landscape.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import java.util.ArrayList;
import java.util.List;

import app.common.EdgeSpacingDecoration;
import app.common2.ActivityCollector;
import app.common2.ActivityNavigator;
import app.common2.DebugLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MatchEventDialog {

    /**
     * Null means no dialog is built yet. It is set in showEvent and reset to null by the dismiss
     * listener, or when the target activity is already finishing.
     */
    public static Dialog dialog;
    /**
     * Newest event first. It stays null until the first showEvent. The same list object backs the
     * adapter, so changes appear only after notifyDataSetChanged.
     */
    private List<NewMatch> matches;
    /**
     * Created by createView over matches, so it stays null until the first dialog is built.
     */
    MatchEventAdapter adapter;

    // Removes the oldest event every time a delayed message arrives; closes the dialog when none are left
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each showEvent posts one message with what 1, so every event has its own removal.
            // Example: events at 0 s and 1 s are removed at 3.5 s (the older one) and 4.5 s, and
            // the second removal leaves the list empty and closes the dialog.
            if (msg.what == 1) {
                if (matches.size() > 0) {
                    // New events are inserted at index 0, so the last element is always the
                    // oldest. The size check keeps a message harmless when the list is already
                    // empty.
                    matches.remove(matches.size() - 1);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (matches.size() == 0) {
                    // Dismissing runs the dismiss listener, which clears the list and nulls the
                    // dialog.
                    if (dialog != null) dialog.dismiss();
                }
            }
        }
    };

    /**
     * The holder class is only initialised on first access, so the instance is created lazily, and
     * JVM class initialisation makes that single creation thread-safe.
     */
    public static MatchEventDialog getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final MatchEventDialog instance = new MatchEventDialog();
    }

    /**
     * Builds the dialog content and, as a side effect, replaces the adapter field with one bound
     * to matches. Later refreshes from the handler and showEvent go through that adapter.
     */
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_match_event_tips, null);
        //设置
        TextView textView = view.findViewById(R.id.textView_dialog_matchSetting);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(context, FootballSettingActivity.class, false);
            }
        });
        //列表
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_dialog_matchEvent);
        //布局管理器
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The dp_8 dimension is converted to pixels, and the int cast drops any fraction.
        EdgeSpacingDecoration edgeSpacingDecoration = new EdgeSpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_8));
        // With reverse layout, position 0 (the newest event) is drawn at the bottom and older
        // events stack above it.
        layoutManager.setReverseLayout(true);
        recyclerView.addItemDecoration(edgeSpacingDecoration);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MatchEventAdapter(R.layout.layout_dialog_match_event, matches);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The position indexes matches directly because the adapter holds that same list.
                // The match number is passed to the detail screen under the key "match_num".
                NewMatch event = matches.get(position);
                String match_num = event.getMatch_num();
                b.putString("match_num", match_num);
                ActivityNavigator.startActivityWithBundle(context, FootballDetailActivity.class, b, false);
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Queues one event and makes sure the dialog is visible. All list and dialog work runs on the
     * UI thread, which is also the thread the handler uses, so the two never touch the list at the
     * same time.
     */
    public void showEvent(NewMatch newMatch) {
        DebugLog.logInfo("showDialog=dialog == null=newMatch=" + newMatch.getHost_score_add() + ";" + newMatch.getHost_red_add() + ";" + newMatch.getHost_score_all() + ";" + newMatch.getHost_team_name() + ";" + ":::" + newMatch.getGuest_score_add() + ";" + newMatch.getGuest_red_add() + ";" + newMatch.getGuest_score_all() + ";" + newMatch.getGuest_team_name());
        Activity currentAct = ActivityCollector.getInstance().getCurrentActivity();
        // Returning here drops the event before it is queued, so no removal message is posted for
        // it.
        if (currentAct == null) return;
        int orientation = currentAct.getResources().getConfiguration().orientation;//获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) return;//判断是否横屏
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it.
        currentAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (matches == null) {
                    matches = new ArrayList<>();
                }
                matches.add(0, newMatch);
                // Every event schedules its own removal 3500 ms after it arrived, whether or not a
                // dialog ends up shown.
                handler.sendEmptyMessageDelayed(1, 3500);

                if (dialog == null) {
                    DebugLog.logInfo("showDialog=dialog == null=conte");
                    // The dialog is attached to the top activity reported by ActivityUtils. The
                    // orientation check above and the finishing check in the else branch use
                    // currentAct instead.
                    Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    DebugLog.logInfo("showDialog=dialog == null=context=" + activity);
                    // The event is already queued and its removal message posted, so the handler
                    // still removes it later.
                    if (activity == null) return;

                    CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                    View view = createView(activity);
                    if (view != null) {
                        builder.setCustomView(view);
                        dialog = builder.createTransparentDialog();
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the
                        // windows behind it. FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE to
                        // the decor view, which the listener below uses to dismiss the dialog.
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                        dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                    if (dialog != null) dialog.dismiss();
                                }
                                // Returning true marks every touch event that reaches the decor
                                // view's listener as handled.
                                return true;
                            }
                        });
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);

                        DebugLog.logInfo("showDialog=dialog == null=context!=null=" + dialog.isShowing());
                        // show() is skipped for a finishing activity and the dialog is dropped.
                        // The event is still queued for later.
                        if (!activity.isFinishing()) {
                            if (!dialog.isShowing()) {
                                dialog.show();
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Clearing the field lets the next event try to build the dialog
                            // again.
                            dialog = null;
                            return;
                        }
                    }

                    // Resets all shared state when the dialog closes for any reason.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Removing the pending messages stops removals scheduled for old
                            // events from deleting events queued for the next dialog.
                            handler.removeMessages(1);
                            if (matches != null) {
                                matches.clear();
                            }
                            dialog = null;
                        }
                    });
                } else {
                    DebugLog.logInfo("showDialog=dialog!=null=" + dialog.isShowing());
                    // The dialog is reused. If it is already showing, only the list is refreshed
                    // so the new row appears.
                    if (!currentAct.isFinishing()) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds one event row to the shared list.
     */
    private class MatchEventAdapter extends BaseQuickAdapter<NewMatch, BaseViewHolder> {
        public MatchEventAdapter(int layoutResId, List<NewMatch> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewMatch match) {
            // The running minute is shown with an apostrophe, so 67 becomes "67'".
            helper.setText(R.id.textView_dialog_matchEvent_time, match.getTime_running() + "'");
            ImageView imageView = (ImageView) helper.getView(R.id.imageView_dialog_matchEvent_goal);
            TextView textView = (TextView) helper.getView(R.id.textView_dialog_matchEvent_card);
            // The order of these checks sets precedence. For example, host_score_add 1 together
            // with guest_red_add 1 takes the host goal branch. Goal branches show the image and
            // hide the card text, red-card branches do the reverse, and the side involved is shown
            // bold in color_fff21f while the other side is white and normal.
            if (match.getHost_score_add() > 0) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_hostTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam_score, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_hostTeam_score);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_guestTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam_score, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_guestTeam_score);
            } else if (match.getGuest_score_add() > 0) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_guestTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam_score, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_guestTeam_score);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_hostTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam_score, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_hostTeam_score);
            } else if (match.getHost_red_add() > 0) {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_hostTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam_score, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_hostTeam_score);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_guestTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam_score, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_guestTeam_score);
            } else if (match.getGuest_red_add() > 0) {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_guestTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_guestTeam_score, mContext.getResources().getColor(R.color.color_fff21f)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.textView_dialog_matchEvent_guestTeam_score);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_hostTeam);
                helper.setTextColor(R.id.textView_dialog_matchEvent_hostTeam_score, mContext.getResources().getColor(R.color.white)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.textView_dialog_matchEvent_hostTeam_score);
            }
            // Names and total scores are set in every case, after the styling.
            helper.setText(R.id.textView_dialog_matchEvent_hostTeam, match.getHost_team_name());
            helper.setText(R.id.textView_dialog_matchEvent_hostTeam_score, match.getHost_score_all());
            helper.setText(R.id.textView_dialog_matchEvent_guestTeam, match.getGuest_team_name());
            helper.setText(R.id.textView_dialog_matchEvent_guestTeam_score, match.getGuest_score_all());
        }
    }
}
