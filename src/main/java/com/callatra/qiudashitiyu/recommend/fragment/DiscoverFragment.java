/*
 * Builds a discovery screen with a banner carousel, a horizontal list of live rooms, a horizontal
 * list of hot matches, a three-page expert pager and a paged list of recommended resources
 * filtered by tab. DiscoverPresenter makes every network call. The fragment sends requests from
 * initData, onRefresh, the tab and load-more listeners and event-bus messages, and gets results
 * back through the DiscoverView callbacks. Those callbacks refill the list fields that the
 * adapters share and then notify the adapters. pageIndex and matchType are state that every
 * requestResources call reads, and the failure callbacks undo a page increment. The callbacks also
 * use the adapters and views created in initView, so they assume initView has already run.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.activity.VideoLivingActivity;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import app.recommend.adapter.HotMatchAdapter;
import app.recommend.adapter.LivingListAdapter;
import app.recommend.adapter.MultiTypeResourceAdapter;

import app.common.DividerDecoration;
import app.common.GridSpaceDecoration;
import app.common.NotificationHelper;
import app.common.SpaceDecoration;

import app.common2.ActivityNavigator;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.ResourceIds;
import app.common2.ToastUtils;

import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import app.dialog.NewResourcePopup;
import app.dialog.PopularExpertDialog;

import presenter.DiscoverPresenter;
import contract.DiscoverView;

import analytics.Analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import base.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现
 */
public class DiscoverFragment extends BaseFragment<DiscoverPresenter> implements DiscoverView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout_discoverFragment)
    public VpSwipeRefreshLayout refreshLayout_discoverFragment;
    @BindView(R.id.appbar_discoverFragment)
    public AppBarLayout appbar_discoverFragment;
    @BindView(R.id.ll_hot_living)
    public LinearLayout ll_hot_living;
    @BindView(R.id.rv_hot_living)
    public RecyclerView rv_hot_living;
    @BindView(R.id.banner_discoverFragment)
    public Banner banner_discoverFragment;
    @BindView(R.id.tabLayout_discoverFragment_expert)
    public TabLayout tabLayout_discoverFragment_expert;
    @BindView(R.id.viewPager_discoverFragment_expert)
    public ViewPager viewPager_discoverFragment_expert;
    @BindView(R.id.recyclerView_discoverFragment_match_notice)
    public RecyclerView recyclerView_discoverFragment_match_notice;
    @BindView(R.id.tabLayout_discoverFragment_resource)
    public TabLayout tabLayout_discoverFragment_resource;
    @BindView(R.id.recyclerView_discoverFragment_resource)
    public RecyclerView recyclerView_discoverFragment_resource;
    /**
     * Pages of the expert pager, filled by initFragments in a fixed order: index 0 is
     * RedManFragment, 1 is DiscoverExpertFragment.newInstance(1) and 2 is newInstance(2). The tab
     * titles set in initView depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The three page fields keep direct references so that onRefresh can call initData on each
     * page.
     */
    private DiscoverExpertFragment footballExpertFragment;
    private DiscoverExpertFragment basketballExpertFragment;
    private RedManFragment redManFragment;
    /**
     * The banner, hot match and live room adapters keep these exact list instances, so the result
     * callbacks clear and refill them instead of assigning new lists.
     */
    private List<BannerListResultBean.BannerResult> banners = new ArrayList<>();
    private List<HotmatchResultBean.HotMatchResult> hotMatches = new ArrayList<>();
    private List<VideoLivingListResultBean.Data> livingList = new ArrayList<>();
    private HotMatchAdapter matchNoticeAdapter;
    private LivingListAdapter livingAdapter;
    /**
     * Rows shown by resourceAdapter. Click handlers index this list by adapter position. It can
     * also hold a row made here with data_type 1 that carries the expert list.
     */
    private List<ResourceResult> resourceList = new ArrayList<>();
    private List<ResourceResult> resourceBuffer = new ArrayList<>();

    private MultiTypeResourceAdapter resourceAdapter;
    /**
     * One-based resource page number. requestResources turns it into offset (pageIndex - 1) * 20,
     * and onResourceList reads it to choose between replacing and appending.
     */
    private int pageIndex;
    /**
     * Match filter sent with each resource request. It is set from the resource tab position (0, 1
     * or 2) and starts at 0, matching the first tab.
     */
    private int matchType = 0;
    /**
     * Time of the last resource response in seconds since the epoch. It is 0 until the first
     * response, and reportRefreshTime sends nothing while it is 0.
     */
    private long lastRefreshTime;
    /**
     * Experts of the inserted row. The position passed to the follow click, the long click and
     * onFollowChanged indexes this list.
     */
    private List<ValorousExpertResultBean.ValorousExpertResult> expertList = new ArrayList<>();

    /**
     * Serves pager pages straight from the fragments list, so getCount follows its size and
     * initFragments must fill it before the adapter is set.
     */
    private class ExpertPagerAdapter extends FragmentPagerAdapter {
        public ExpertPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Clears the page list and creates new page instances, overwriting the three page fields that
     * onRefresh calls.
     */
    private void initFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        redManFragment = new RedManFragment();
        fragments.add(redManFragment);
        footballExpertFragment = DiscoverExpertFragment.newInstance(1);
        fragments.add(footballExpertFragment);
        basketballExpertFragment = DiscoverExpertFragment.newInstance(2);
        fragments.add(basketballExpertFragment);
    }

    /**
     * Sets up the live room list: horizontal, 15dp item spacing and an adapter bound to
     * livingList, so onLiveList only has to refill that list and notify.
     */
    private void initLivingList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        SpaceDecoration itemDecoration = new SpaceDecoration(SizeUtils.dp2px(15f));
        rv_hot_living.addItemDecoration(itemDecoration);
        rv_hot_living.setLayoutManager(layoutManager);
        livingAdapter = new LivingListAdapter(livingList);
        rv_hot_living.setAdapter(livingAdapter);
        livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A room whose is_black() is 1 only shows a toast. Any other value opens
                // VideoLivingActivity with the room object passed under the extra "IntentBean".
                if (livingList.get(position).is_black() == 1) {
                    ToastUtils.showLongToast("您已被加入黑名单,无法查看当前直播");
                } else {
                    Intent intent = new Intent(getActivity(), VideoLivingActivity.class);
                    intent.putExtra("IntentBean", (Serializable) livingList.get(position));
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_test;
    }

    /**
     * First load: banners, hot matches, page 1 of resources for the current matchType, and page 1
     * of live rooms. The expert row is not requested here; onResourceList requests it once a
     * non-empty page 1 arrives.
     */
    @Override
    protected void initData() {
        DebugLog.logInfo("initData");
        mPresenter.requestBanner();
        mPresenter.requestHotMatches();
        // Must be set before requestResources, because the offset is computed from it and
        // onResourceList treats page 1 as a replacement of the list.
        pageIndex = 1;
        requestResources();
        mPresenter.requestLiveList(1);
    }

    /**
     * Pull-to-refresh handler. It repeats the initData requests and also reloads each expert page.
     * The spinner is stopped later by onBannerList, onResourceList, onResourceListFail or
     * onRequestError.
     */
    @Override
    public void onRefresh() {
        mPresenter.requestBanner();
        mPresenter.requestHotMatches();
        pageIndex = 1;
        requestResources();
        redManFragment.initData();
        footballExpertFragment.initData();
        basketballExpertFragment.initData();
        mPresenter.requestLiveList(1);
    }

    /**
     * After the one-key follow of the popular-expert dialog: everything that shows follow states.
     */
    private void reloadData() {
        onRefresh();
    }

    @Override
    public void onHotMatchList(List<HotmatchResultBean.HotMatchResult> matches) {
        // Replaces the hot matches in place, so the adapter that shares this list only needs a
        // notify.
        hotMatches.clear();
        hotMatches.addAll(matches);
        matchNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveList(List<VideoLivingListResultBean.Data> rooms) {
        livingList.clear();
        // A null room list is treated as empty, and an empty list hides the whole live section.
        if (rooms != null) {
            livingList.addAll(rooms);
        }
        ll_hot_living.setVisibility(livingList.isEmpty() ? View.GONE : View.VISIBLE);
        livingAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the presenter for resources newer than lastRefreshTime. The answer arrives in
     * onNewResourceList, which prepends the new rows.
     */
    private void reportRefreshTime() {
        if (lastRefreshTime > 0) {
            mPresenter.requestNewResources(lastRefreshTime);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Runs each time the fragment becomes visible. It sets a white status bar with dark icons,
     * checks for new resources, may show the one-time popular expert prompt and records the
     * "Recommend" analytics event.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        reportRefreshTime();
        countVisibleHint();
        Analytics.onEvent(getContext(), "Recommend", null);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initView() {
        refreshLayout_discoverFragment.setOnRefreshListener(this);
        // 下拉刷新监听
        appbar_discoverFragment.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Once it collapses the offset
                // turns negative and pull-to-refresh is switched off, so the refresh gesture only
                // starts from the top.
                if (verticalOffset >= 0) {
                    refreshLayout_discoverFragment.setEnabled(true);
                } else {
                    refreshLayout_discoverFragment.setEnabled(false);
                }
            }
        });
        // 直播列表
        initLivingList();
        // Fills fragments before the adapter is attached, so the pager starts with three pages.
        initFragments();
        viewPager_discoverFragment_expert.setAdapter(new ExpertPagerAdapter(getChildFragmentManager()));
        viewPager_discoverFragment_expert.setCurrentItem(0);
        // A limit of 3 is at least page count minus one, so all three pages stay created when the
        // user swipes away from them.
        viewPager_discoverFragment_expert.setOffscreenPageLimit(3);
        // setupWithViewPager builds one tab per adapter page, so getTabAt(0..2) below returns tabs
        // only because there are three pages. The titles are set afterwards because this adapter
        // supplies no page titles.
        tabLayout_discoverFragment_expert.setupWithViewPager(viewPager_discoverFragment_expert);
        tabLayout_discoverFragment_expert.setTabMode(TabLayout.MODE_FIXED);
        // 设置tabLayout标题
        tabLayout_discoverFragment_expert.getTabAt(0).setText(ResourceIds.getStringRes("radman", context));
        tabLayout_discoverFragment_expert.getTabAt(1).setText(ResourceIds.getStringRes("football_expert", context));
        tabLayout_discoverFragment_expert.getTabAt(2).setText(ResourceIds.getStringRes("basketball_expert", context));
        // 默认选中首个item，所以默认title为粗体
        boldSelectedTab(tabLayout_discoverFragment_expert.getTabAt(0));
        tabLayout_discoverFragment_expert.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_discoverFragment_expert.setCurrentItem(tab.getPosition());
                boldSelectedTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // title 非粗体
                if (tab != null && tab.getText() != null) {
                    // toString drops any earlier bold span. The text is rebuilt with a NORMAL
                    // style span over its whole length, the reverse of boldSelectedTab.
                    String str = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(str);
                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                    spannableString.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }
        });
        // 热门赛事列表
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Spacing for the horizontal hot match row comes from the dp_5 and dp_15 dimension
        // resources, converted to pixels with getDimension and truncated to int.
        GridSpaceDecoration itemDecoration = new GridSpaceDecoration((int) context.getResources().getDimension(R.dimen.dp_5), (int) context.getResources().getDimension(R.dimen.dp_15));
        recyclerView_discoverFragment_match_notice.addItemDecoration(itemDecoration);
        recyclerView_discoverFragment_match_notice.setLayoutManager(linearLayoutManager);
        matchNoticeAdapter = new HotMatchAdapter(R.layout.item_recyclerview_match_notice, hotMatches);
        recyclerView_discoverFragment_match_notice.setAdapter(matchNoticeAdapter);
        matchNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                bundle.putString("match_num", hotMatches.get(position).getMatch_num());
                // match_type 1 opens FootballDetailActivity and 2 opens BasketballDetailActivity,
                // each with the match number under "match_num". Any other type does nothing.
                if (hotMatches.get(position).getMatch_type() == 1) {
                    ActivityNavigator.start(getActivity(), FootballDetailActivity.class, bundle, false);
                } else if (hotMatches.get(position).getMatch_type() == 2) {
                    ActivityNavigator.start(getActivity(), BasketballDetailActivity.class, bundle, false);
                }
            }
        });

        // 资讯列表标题
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringRes("sell_fast", context)));
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringRes("football", context)));
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringRes("basketball", context)));
        tabLayout_discoverFragment_resource.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLog.logInfo("tabSelect=" + tab.getPosition());
                // Positions 0 to 2 map to the same matchType value. Any other position leaves
                // matchType unchanged but still reloads page 1.
                switch (tab.getPosition()) {
                    case 0:
                        matchType = 0;
                        break;
                    case 1:
                        matchType = 1;
                        break;
                    case 2:
                        matchType = 2;
                        break;
                }
                // Going back to page 1 makes the response replace the list shown for the previous
                // filter instead of being appended to it.
                pageIndex = 1;
                requestResources();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // 资讯列表
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerDecoration itemDecoration2 = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setInsetStart(R.dimen.dp_15)
                .setInsetEnd(R.dimen.dp_15)
                .setColorRes(R.color.color_f5f5f5)
                .build();
        recyclerView_discoverFragment_resource.addItemDecoration(itemDecoration2);
        recyclerView_discoverFragment_resource.setLayoutManager(linearLayoutManager2);
        // 非免费 专家数据列表 用于关注
        resourceAdapter = new MultiTypeResourceAdapter(resourceList, new MultiTypeResourceAdapter.ValorousClickListener() {
            @Override
            public void onValorousExpertClick(int position, int subPosition) {
                DebugLog.logInfo("onClick=" + position + ";" + subPosition);
                // A user who is not logged in is sent into the login flow, and nothing is
                // followed.
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginManager.getInstance().init(context);
                    return;
                }
                ValorousExpertResultBean.ValorousExpertResult expert = expertList.get(position);

                // The presenter answers every follow change through onFollowChanged(position),
                // which flips the local flag to match.
                if (expert.getIsFollowExpert() == 1) { //取消关注需要询问
                    CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            mPresenter.requestFollowChange(expert.getExpert_id(), position);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    mPresenter.requestFollowChange(expert.getExpert_id(), position);
                }
            }

            @Override
            public void onValorousExpertLongClick(int position, int subPosition) {
                ExpertDetailsActivity2.start(requireContext(), expertList.get(position).getExpert_id(), 0);
            }
        });
        recyclerView_discoverFragment_resource.setAdapter(resourceAdapter);
        // Child clicks: the expert area opens that expert's details. The match area opens the
        // first schedule entry's match, and a null or empty schedule list does nothing.
        resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_expert) {
                    ExpertDetailsActivity2.start(requireContext(), resourceList.get(position).getExpert().getExpert_id(), 0);
                }
                if (view.getId() == R.id.llyMatch) {
                    List<ResourceResult.Schedule> schedules = resourceList.get(position).getSchedule();
                    if (schedules != null && schedules.size() > 0) {
                        int match_type = schedules.get(0).getMatch_type();
                        if (match_type == 1) {
                            Bundle bundle = new Bundle();
                            // The match number is turned into a String by concatenating it with an
                            // empty string, because the detail screens read "match_num" as a
                            // String.
                            bundle.putString("match_num", schedules.get(0).getMatch_num() + "");
                            ActivityNavigator.start(requireContext(), FootballDetailActivity.class, bundle, false);
                        } else if (match_type == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", schedules.get(0).getMatch_num() + "");
                            ActivityNavigator.start(requireContext(), BasketballDetailActivity.class, bundle, false);
                        }
                    }
                }
            }
        });
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                // Rows with data_type 1 are the expert rows built in onValorousExpertList. They
                // have no resource to open, so only other rows start ResourceDetailsActivity.
                if (resourceList.get(position).getData_type() != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", resourceList.get(position).getResource_id());
                    ActivityNavigator.start(getActivity(), ResourceDetailsActivity.class, bundle, false);
                }
            }
        });
        // 上啦加载
        resourceAdapter.setEnableLoadMore(true);
        resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. onResourceListFail and
                // onRequestError lower it again, so a failed page is requested again on the next
                // load-more.
                pageIndex++;
                DebugLog.logInfo("onLoadMoreRequested=" + pageIndex);
                requestResources();
            }
        }, recyclerView_discoverFragment_resource);
    }

    /**
     * Sends the logged-in user's id and identity with the expert id. It is called from
     * onFollowChanged after an unfollow.
     */
    private void cancelFollow(int expert_id) {
        mPresenter.cancelFollowExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    /**
     * Same request shape as cancelFollow, but for following. It is called after a follow change
     * and once for each id in onFollowExpertsSuccess.
     */
    private void followExpert(int expert_id) {
        mPresenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    /**
     * The result arrives in onValorousExpertList, which inserts the expert row into resourceList.
     */
    private void reloadExpertList() {
        mPresenter.requestValorousExperts();
    }

    /**
     * Builds a resource request with is_free 0, the current matchType, 20 items per page, the user
     * id and platform "1". The offset comes from pageIndex: page 3 gives (3 - 1) * 20 = 40, so
     * items 41 to 60.
     */
    private void requestResources() {
        RecommendResourceRequestBean request = new RecommendResourceRequestBean();
        request.setIs_free(0);
        request.setMatch_type(matchType);
        request.setPagesize(20); // 固定每页显示20数据
        request.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        request.setPlatform("1");
        request.setOffset((pageIndex - 1) * 20);
        mPresenter.getRecommendResources(request);
    }

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter(this);
    }

    @Override
    public void onBannerList(List<BannerListResultBean.BannerResult> bannerListResultBean) {
        // A banner response ends the refresh spinner whether or not the other requests started
        // with it have finished.
        refreshLayout_discoverFragment.setRefreshing(false);
        DebugLog.logInfo("initData" + bannerListResultBean.toString());
        banners.clear();
        banners.addAll(bannerListResultBean);
        // A new adapter is built on each response, bound to the refilled banners list, and each
        // image is loaded through ImageLoader.loadBlurredHead.
        banner_discoverFragment.setAdapter(new BannerImageAdapter<BannerListResultBean.BannerResult>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListResultBean.BannerResult data, int position, int size) {
                ImageLoader.loadBlurredHead(context, data.getImage(), holder.imageView);
            }
        }).addBannerLifecycleObserver(this);
        banner_discoverFragment.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // 0=无点击，1=跳转专家
                int type = banners.get(position).getType();
                switch (type) {
                    case 1:
                        ExpertDetailsActivity2.start(requireContext(), Integer.parseInt(banners.get(position).getOid()), 0);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("resource_id", Integer.parseInt(banners.get(position).getOid()));
                        ActivityNavigator.start(getActivity(), ResourceDetailsActivity.class, bundle, false);
                        break;
                    case 3:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("nid", Integer.parseInt(banners.get(position).getNid()));
                        bundle2.putInt("showComment", banners.get(position).getShow_comment_model());
                        ActivityNavigator.start(getActivity(), NewsDetailsActivity.class, bundle2, false);
                        break;
                    case 4:
                        int match_type = banners.get(position).getMatch_type();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("match_num", banners.get(position).getOid());
                        if (match_type == 1) {
                            ActivityNavigator.start(getActivity(), FootballDetailActivity.class, bundle3, false);
                        } else if (match_type == 2) {
                            ActivityNavigator.start(getActivity(), BasketballDetailActivity.class, bundle3, false);
                        }
                        break;
                }
            }
        });
        banner_discoverFragment.setBannerGalleryEffect(8, 8, 8, 1.0f);
        // Slides rotate every 6000 ms, that is every 6 seconds. The gallery effect uses 8 for each
        // of its three size arguments and a scale of 1.0.
        banner_discoverFragment.setLoopTime(6000);
        banner_discoverFragment.start();
    }

    @Override
    public void onFollowExpertsSuccess(List<Integer> expertList) {
        // The parameter hides the field of the same name, so inside this method expertList is the
        // list of selected ids, not the expert row data. A follow request is sent for each id.
        for (int i = 0; i < expertList.size(); i++) {
            followExpert(expertList.get(i));
        }
        // Posts code 10014, which this fragment's onEventMessage also handles by reloading page 1
        // and the live list, and then a full refresh follows.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
        reloadData();
    }

    @Override
    public void onPopularExpertList(List<PopularExpertResultBean.ExpertResult> results) {
        // A null or empty result shows no dialog. Picking experts in the dialog calls
        // followExperts, whose success comes back through onFollowExpertsSuccess.
        if (results != null && results.size() > 0) {
            PopularExpertDialog.getInstance().show(getActivity(), results, new PopularExpertDialog.PopularExpertListener() {
                @Override
                public void onSelectionChanged(List<Integer> expertList) {
                    if (expertList != null && expertList.size() > 0) {
                        mPresenter.followExperts(expertList);
                    }
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    public void onValorousExpertList(List<ValorousExpertResultBean.ValorousExpertResult> results) {
        // At least three experts are needed. With fewer, nothing is inserted and expertList keeps
        // its previous contents.
        if (results != null && results.size() > 2) {
            ResourceResult resourceResult = new ResourceResult();
            resourceResult.setData_type(1);
            resourceResult.setValorousExpertResults(results);
            expertList.clear();
            expertList.addAll(results);
            // 列表不足3条时插到末尾
            resourceList.add(Math.min(3, resourceList.size()), resourceResult);
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFollowChanged(int position) {
        // Flips the stored follow flag from the value before the change. A flag of 1 becomes 0
        // with an unfollow toast, and anything else becomes 1 with a follow toast and a
        // notification.
        if (expertList.get(position).getIsFollowExpert() == 1) {
            // 取消关注
            expertList.get(position).setIsFollowExpert(0);
            ToastUtils.showCenterToast(context, getResources().getString(R.string.cancel_follow));
            cancelFollow(expertList.get(position).getExpert_id());
        } else {
            // 添加关注
            expertList.get(position).setIsFollowExpert(1);
            ToastUtils.showCenterToast(context, getResources().getString(R.string.follow_success));
            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(expertList.get(position).getExpert_id());
        }
        // Redraws only the expert row for this position. The 10014 event posted next makes this
        // fragment reload page 1 and the live list.
        resourceAdapter.refreshValorousItem(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void onResourceListFail() {
        refreshLayout_discoverFragment.setRefreshing(false);
        resourceAdapter.loadMoreFail();
        // Undoes the load-more increment, so page 3 failing sets pageIndex back to 2 and the next
        // load-more asks for page 3 again. If page 1 fails, pageIndex becomes 0, and the next
        // load-more raises it back to 1, which requests offset 0 and replaces the list.
        --pageIndex;
    }

    @Override
    public void onResourceList(List<ResourceResult> resourceResults) {
        refreshLayout_discoverFragment.setRefreshing(false);
        // Stored in seconds, the unit that reportRefreshTime later sends to the presenter.
        lastRefreshTime = System.currentTimeMillis() / 1000;
        // Null and empty pages both end load-more; only an empty page also redraws the list, which
        // an empty page 1 first empties.
        if (resourceResults == null) {
            resourceAdapter.loadMoreEnd();
        } else if (resourceResults.size() > 0) {
            // Only a fresh non-empty page 1 asks for the expert row again. Later pages are
            // appended after the row that is already there.
            if (pageIndex == 1) {
                resourceList.clear();
                resourceList.addAll(resourceResults);
                reloadExpertList();
            } else {
                resourceList.addAll(resourceResults);
            }
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreComplete();
        } else {
            if (pageIndex == 1) {
                resourceList.clear();
            }
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        int code = event.getCode();
        // Codes 10001 and 10014 reload page 1 of resources and the live list. Codes 10026, 10029,
        // 10030 and 10032 reload only the live list.
        if (10001 == code || 10014 == code) {
            pageIndex = 1;
            requestResources();
            mPresenter.requestLiveList(1);
        } else if (code == 10026) {
            mPresenter.requestLiveList(1);
        } else if (event.getCode() == 10031) {
            // Code 10031 carries a LiveHeatBean. The heat value is copied onto the first room
            // whose id matches its room id, and the loop stops there.
            LiveHeatBean bean = (LiveHeatBean) event.getData();
            for (VideoLivingListResultBean.Data data : livingList) {
                if (data.getId() == bean.getData().getRoom_id()) {
                    data.setHeat(bean.getData().getHeat());
                    livingAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (event.getCode() == 10030) {
            mPresenter.requestLiveList(1);
        } else if (event.getCode() == 10029) {
            mPresenter.requestLiveList(1);
        } else if (event.getCode() == 10032) {
            mPresenter.requestLiveList(1);
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMessage) {
        // Handled like onResourceListFail: the spinner stops, load-more is marked as failed and
        // the page number is lowered, whichever request failed.
        super.onRequestError(errorCode, errorMessage);
        refreshLayout_discoverFragment.setRefreshing(false);
        resourceAdapter.loadMoreFail();
        --pageIndex;
    }

    @Override
    public void onNewResourceList(List<ResourceResult> resourceResults) {
        // Updated even when nothing new arrives, so the next check on becoming visible only asks
        // for resources after this moment.
        lastRefreshTime = System.currentTimeMillis() / 1000;
        if (resourceResults != null && resourceResults.size() > 0) {
            // New rows go in ahead of all existing rows. With 4 new rows they take indexes 0 to 3
            // and every older row, the expert row included, moves down by 4.
            resourceList.addAll(0, resourceResults);
            resourceAdapter.notifyDataSetChanged();
            NewResourcePopup.showPopup(getActivity(), appbar_discoverFragment, resourceResults.size(), new NewResourcePopup.NewResourceCallback() {
                @Override
                public void onClick() {
                    // Tapping the popup, which shows the count of new rows, scrolls back to the
                    // top where they were inserted.
                    recyclerView_discoverFragment_resource.scrollToPosition(0);
                }
            });
        }
    }

    private void countVisibleHint() {
        // A counter in the "sp_other_info" preferences under "recommend_discover_visible". While
        // it reads 0 it is set to 1 and popular experts are requested, so the prompt is requested
        // only once until that preference is cleared.
        int visible = SPUtils.getInstance("sp_other_info").getInt("recommend_discover_visible", 0);
        DebugLog.logInfo("setUserVisibleHint=" + visible);
        if (visible == 0) {
            SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", ++visible);
            mPresenter.requestPopularExperts();
        }
    }

    /**
     * title粗体
     */
    private void boldSelectedTab(TabLayout.Tab tab) {
        if (tab != null && tab.getText() != null) {
            // A null tab or a tab with null text is skipped. Otherwise the trimmed text is rebuilt
            // with a BOLD span over its whole length, and onTabUnselected reverses this with a
            // NORMAL span.
            String str = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(str);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
        }
    }

}
