/*
 * Searches experts by keyword through MatchAnalysePresenter and lists the answer in a
 * ContinuedRedAdapter backed by expertList. Tapping a row opens the expert's detail page. The
 * row's child click checks sign-in, asks for confirmation before an unfollow, and passes the
 * expert id and the row to requestFollow. onFollowClick flips the row's follow flag locally, sends
 * the follow or unfollow request and posts event 10014. The views are looked up in initListeners,
 * which must run before search, showData or onFollowClick use them.
 */
package com.callatra.qiudashitiyu.expert.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.adapter.expert.ContinuedRedAdapter;
import app.common.NotificationHelper;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import app.presenter.red.MatchAnalysePresenter;
import app.view.red.ContinuedRedView;
import base.EventMessage;

/**
 * 搜索专家: finds experts by a part of their name; a result opens the expert's page, and its
 * follow button follows or unfollows him.
 */
public class SearchExpertActivity extends BaseActivity<MatchAnalysePresenter> implements ContinuedRedView {

    private EditText searchInput;
    private TextView emptyView;
    private ContinuedRedAdapter adapter;
    /**
     * The adapter holds this same list, so showData changes it in place and then notifies the
     * adapter instead of passing it a new list.
     */
    private final List<ContinuedRedBean.DataDTO.Data2DTO> expertList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_expert;
    }

    @Override
    protected MatchAnalysePresenter createPresenter() {
        return new MatchAnalysePresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // Views are found here rather than in initViews, so searchInput, emptyView and adapter
        // stay null until this method has run.
        searchInput = findViewById(R.id.editText_search_expert);
        emptyView = findViewById(R.id.textView_search_expert_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_search_expert);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContinuedRedAdapter(expertList, "search");
        recyclerView.setAdapter(adapter);
        findViewById(R.id.textView_search_expert).setOnClickListener(v -> search());
        // The keyboard's search key runs the same search as the button. Returning true consumes
        // only that action; any other action falls through.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        adapter.setOnItemClickListener((BaseQuickAdapter a, View view, int position) ->
                ExpertDetailsActivity2.start(this, expertList.get(position).getExpert_id(), 0));
        // There are three cases. Signed out, it opens the sign-in flow. Already followed (flag 1),
        // it shows a confirm dialog and requests only on confirm. Otherwise the follow request
        // goes out at once.
        adapter.setOnItemChildClickListener((BaseQuickAdapter a, View view, int position) -> {
            if (!UserManager.getInstence().userIsLogin()) {
                LoginManager.getInstance().init(this);
            } else if (expertList.get(position).getIsFollowExpert() == 1) {
                CommonDialogManager.getInstance().show(this, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Uses the position captured when the row was clicked, sent to the
                                // presenter together with that row's expert id.
                                presenter.requestFollow(expertList.get(position).getExpert_id(), position);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            } else {
                presenter.requestFollow(expertList.get(position).getExpert_id(), position);
            }
        });
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.search_expert);
    }

    private void search() {
        // Surrounding spaces are trimmed, so a keyword of only spaces counts as empty: it shows
        // the hint toast and sends no request.
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showCenterToast(this, getString(R.string.search_expert_hint));
            return;
        }
        presenter.searchExpert(keyword);
    }

    @Override
    public void onFollowClick(int position) {
        ContinuedRedBean.DataDTO.Data2DTO expert = expertList.get(position);
        int userId = UserManager.getInstence().getUserInfo().getUser_id();
        int identity = UserManager.getInstence().getUserInfo().getIdentity();
        // The flag flips before any answer arrives. A row at 1 becomes 0, shows the cancel toast
        // and sends an unfollow. A row at 0 becomes 1, calls notifyExpertOnce, sends a follow and
        // opens the follow dialog.
        if (expert.getIsFollowExpert() == 1) {
            expert.setIsFollowExpert(0);
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cancel_follow));
            presenter.unfollowExpert(userId, identity, expert.getExpert_id());
        } else {
            expert.setIsFollowExpert(1);
            NotificationHelper.notifyExpertOnce(this);
            presenter.followExpert(userId, identity, expert.getExpert_id());
            showFollowExpertDialog();
        }
        // Only the changed row is redrawn, and event 10014 goes out with a null payload in both
        // cases.
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showMoreData(ContinuedRedBean.DataDTO dataBean) {
        // Further results replace the list rather than being appended, because showData clears it
        // first.
        showData(dataBean);
    }

    @Override
    public void showData(ContinuedRedBean.DataDTO dataBean) {
        expertList.clear();
        // A null answer or a null list leaves the list empty, and then the empty view is shown.
        if (dataBean != null && dataBean.getData() != null) {
            expertList.addAll(dataBean.getData());
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(expertList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFinished() {
    }
}
