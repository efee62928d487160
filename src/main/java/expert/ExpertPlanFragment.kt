/*
 * Shows one expert's plans in three lists: newest plans, history plans and a grid of recent bet
 * results. initData asks the presenter for each list, and the presenter answers through the show
 * callbacks, which edit the ArrayLists the adapters were built on and then notify them. initView
 * must run before any callback, since the callbacks use viewBinding and the adapters. Newest plans
 * are fetched page after page until a short page arrives, while history pages load one at a time
 * as the adapter asks for more. Events 10014 and 10001 reset both page counters and reload both
 * lists.
 */
package expert

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DividerDecoration
import app.common2.ActivityNavigator
import app.common2.DebugLog
import app.recommend.adapter.NearTenRecordAdapter
import app.recommend.adapter.ResourceAdapter
import base.BaseFragment
import base.EventMessage
import com.callatra.haoliaotiyu.R
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult
import presenters.ExpertPlanPresenter
import ui.binding.FragmentPlanBinding
import views.ExpertPlanView

class ExpertPlanFragment : BaseFragment<ExpertPlanPresenter>(), ExpertPlanView {

    companion object {

        @JvmStatic
        fun newInstance(expertId: Int): ExpertPlanFragment {
            // The id travels in the arguments under "expert_id" and is read back in onCreate.
            val args = Bundle().apply { putInt("expert_id", expertId) }
            return ExpertPlanFragment().apply { arguments = args }
        }

    }


    var expertId: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments expertId stays 0, and that 0 is still sent to the presenter by
        // initData.
        expertId = arguments?.getInt("expert_id") ?: 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_plan

    override fun createPresenter(): ExpertPlanPresenter = ExpertPlanPresenter(this)

    override fun initData() {
        presenter.loadExpertData(expertId)
        // Every request asks for 20 items; showNewRecommendations compares page sizes against the
        // same 20 to find the last page.
        presenter.loadHistory(expertId, historyPage, 20, true)
        presenter.loadNew(expertId, newPage, 20)
    }

    override fun hideLoading() {}

    override fun showExpertDetails(result: ExpertDetailsResult?) {}

    override fun onLoadMore() {}

    override fun initView(view: View) {
        super.initView(view)
        // Binds the root's second child, not the root itself; the cast throws ClassCastException
        // if the root view is not a ViewGroup.
        viewBinding = FragmentPlanBinding.bind((view as ViewGroup).getChildAt(1))

        // These set up the adapters and listeners that the show callbacks and the load-more
        // listener later rely on.
        initNewRecommendList()
        initBetStatusList()
        initHistoryList()
    }

    // 方案列表（历史）的分页
    var historyPage = 1
    // 方案列表（最新）的分页
    private var newPage = 1
    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentPlanBinding
    /**
     * The adapters are built on these exact list instances, so the callbacks clear and add in
     * place; assigning a new list here would leave an adapter showing the old one.
     */
    private var newRecommendations = ArrayList<ResourceResult>()
    private var historyRecommendations = ArrayList<ResourceResult>()
    private var betRecords = ArrayList<ExpertNearTenRecordResultBean.ExpertNearTenRecord>()
    lateinit var newRecommendAdapter: ResourceAdapter
    lateinit var historyRecommendAdapter: ResourceAdapter
    lateinit var nearTenBetAdapter: NearTenRecordAdapter


    override fun onEventReceived(event: EventMessage<*>) {
        super.onEventReceived(event)
        when (event.code) {
            // 方案购买后刷新页面
            10014, 10001 -> {
                // 方案支付成功后,会触发该事件. 重新获取数据
                DebugLog.logWarning("方案支付成功后,会触发该事件")
                // Back to page 1 so the next callbacks clear the old lists instead of appending to
                // them.
                newPage = 1
                historyPage = 1
                presenter.loadHistory(expertId, historyPage, 20, true)
                presenter.loadNew(expertId, newPage, 20)
            }
        }
    }

    override fun showNewRecommendations(list: List<ResourceResult>?) {
        if (newPage == 1) {
            newRecommendations.clear()
        }
        if (list?.isNotEmpty() == true) {
            newRecommendations.addAll(list)
            // A page shorter than 20 is the last, so only then is the adapter notified; a full
            // page asks for the next one at once. For 45 plans the pages come as 20, 20 and 5, and
            // the list is drawn once, after the third.
            if (list.size < 20) {
                newRecommendAdapter.notifyDataSetChanged()
            } else {
                newPage += 1
                presenter.loadNew(expertId, newPage, 20)
            }
        } else {
            // An empty first page hides the header; an empty later page means the previous page
            // held exactly 20, so the gathered items are drawn now.
            if (newPage == 1) {
                viewBinding.newRecommendHeader.visibility = View.GONE
            } else {
                newRecommendAdapter.notifyDataSetChanged()
            }
        }

        // The title counts the accumulated list.
        viewBinding.newRecommendTitle.text = "最新方案(${newRecommendations.size})"

        // Visibility is set from the gathered count after every callback: with no items both
        // header and list are hidden, otherwise both are shown.
        val visibleFlag = newRecommendations.size == 0
        viewBinding.newRecommendHeader.visibility = if (visibleFlag) View.GONE else View.VISIBLE
        viewBinding.newRecommendRecycler.visibility = if (newRecommendations.size == 0) View.GONE else View.VISIBLE
    }

    // 方案列表（历史）加载
    override fun showHistoryRecommendations(list: List<ResourceResult>?) {
        // Page 1 replaces the history list; later pages append to it.
        if (historyPage == 1) {
            historyRecommendations.clear()
        }
        if (list?.isNotEmpty() == true) {
            historyRecommendations.addAll(list)
            historyRecommendAdapter.notifyDataSetChanged()
            // loadMoreComplete lets the adapter ask for another page; an empty later page calls
            // loadMoreEnd instead, and an empty first page calls neither.
            historyRecommendAdapter.loadMoreComplete()
        } else if (historyPage != 1) {
            historyRecommendAdapter.loadMoreEnd()
        }
        val visibleFlag = historyRecommendations.size == 0
        viewBinding.historyRecommendHeader.visibility = if (visibleFlag) View.GONE else View.VISIBLE
        viewBinding.historyRecommendRecycler.visibility = if (historyRecommendations.size == 0) View.GONE else View.VISIBLE

    }

    private fun initBetStatusList() {
        nearTenBetAdapter = NearTenRecordAdapter(R.layout.item_bet_status, betRecords)
        viewBinding.betStatusRecycler.adapter = nearTenBetAdapter
        // Ten columns place up to ten records on one row.
        val gridLayoutManager = GridLayoutManager(context, 10)
        viewBinding.betStatusRecycler.layoutManager = gridLayoutManager
    }

    override fun showBetRecords(records: List<ExpertNearTenRecordResultBean.ExpertNearTenRecord>?) {
        // 近期十单战绩列表加载
        if (records?.isNotEmpty() == true) {
            // The old records are cleared only when the new list is non-empty; a null or empty
            // reply keeps what was shown.
            betRecords.clear()
            val size = records.size
            var index = 0
            while (index < size) {
                // Records whose bet_status is 0 are left out, so the grid can show fewer items
                // than were received.
                if (records[index].bet_status != 0) {
                    betRecords.add(records[index])
                }
                index++
            }
            nearTenBetAdapter.notifyDataSetChanged()
        }
        if (betRecords.size == 0) Unit else Unit
    }

    override fun showBetRecordChart(data: ExpertBetRecordChartResult?) {}

    override fun showLeagueList(result: List<ExpertLeagueResultBean.ExpertLeague>?) {}

    //----------------------------------------------最新方案和历史方案----------------------------------------------------

    // 最新方案列表
    private fun initNewRecommendList() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        val dividerDecoration = DividerDecoration.Builder(context).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_f5f5f5).build()
        viewBinding.newRecommendRecycler.addItemDecoration(dividerDecoration)//添加分割线
        viewBinding.newRecommendRecycler.layoutManager = manager
        newRecommendAdapter = ResourceAdapter(R.layout.item_recyclervew_no_expert_info_resource, newRecommendations)
        viewBinding.newRecommendRecycler.adapter = newRecommendAdapter
        // The position indexes newRecommendations, the same list the adapter shows.
        newRecommendAdapter.setOnItemClickListener { _, _, position -> // item 布局点击
            DebugLog.logInfo("onItemClick=$position")
            val bundle = Bundle()
            bundle.putInt("resource_id", newRecommendations[position].resource_id)
            ActivityNavigator.start(context, ResourceDetailsActivity::class.java, bundle, false)
        }
        newRecommendAdapter.setOnItemChildClickListener { _, view, position -> // item 布局子控件点击
            when (view.id) {
                // “点击进入赛况”点击
                R.id.llyMatch -> {
                    // Only the first schedule picks the screen: match_type 1 opens the football
                    // detail, 2 the basketball detail, and any other type or an empty schedule
                    // list does nothing.
                    val schedules = newRecommendAdapter.getItem(position)!!.schedule
                    if (schedules.isNotEmpty()) {
                        when (schedules[0].match_type) {
                            1 -> { // football match
                                val bundle = Bundle()
                                // The match number is passed as a string under "match_num".
                                bundle.putString("match_num", schedules[0].match_num.toString() + "")
                                ActivityNavigator.start(requireContext(), FootballDetailActivity::class.java, bundle, false)
                            }
                            2 -> { // basketball match
                                val bundle = Bundle()
                                bundle.putString("match_num", schedules[0].match_num.toString() + "")
                                ActivityNavigator.start(requireContext(), BasketballDetailActivity::class.java, bundle, false)
                            }
                        }
                    }
                }

            }
        }
    }

    // 历史方案列表
    private fun initHistoryList() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        val dividerDecoration = DividerDecoration.Builder(context).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_f5f5f5).build()
        viewBinding.historyRecommendRecycler.addItemDecoration(dividerDecoration)//添加分割线
        viewBinding.historyRecommendRecycler.layoutManager = manager
        historyRecommendAdapter = ResourceAdapter(R.layout.item_recyclervew_no_expert_info_resource, historyRecommendations)
        // Load-more must be on for the listener set at the end of this method to be called.
        historyRecommendAdapter.setEnableLoadMore(true)
        viewBinding.historyRecommendRecycler.adapter = historyRecommendAdapter
        historyRecommendAdapter.setOnItemClickListener { _, _, position -> // item 布局点击
            DebugLog.logInfo("onItemClick=$position")
            val bundle = Bundle()
            bundle.putInt("resource_id", historyRecommendations[position].resource_id)
            ActivityNavigator.start(context, ResourceDetailsActivity::class.java, bundle, false)
        }
        historyRecommendAdapter.setOnItemChildClickListener { _, view, position -> // item 布局子控件点击
            when (view.id) {
                // 处理“点击进入赛况”按钮
                R.id.llyMatch -> {
                    // Same dispatch as the newest list: first schedule only, type 1 football, type
                    // 2 basketball.
                    val schedules = historyRecommendAdapter.getItem(position)!!.schedule
                    if (schedules.isNotEmpty()) {
                        when (schedules[0].match_type) {
                            1 -> {
                                // football match
                                val bundle = Bundle()
                                bundle.putString("match_num", schedules[0].match_num.toString() + "")
                                ActivityNavigator.start(requireContext(), FootballDetailActivity::class.java, bundle, false)
                            }
                            2 -> {
                                // basketball match
                                val bundle = Bundle()
                                bundle.putString("match_num", schedules[0].match_num.toString() + "")
                                ActivityNavigator.start(requireContext(), BasketballDetailActivity::class.java, bundle, false)
                            }
                        }
                    }
                }
            }
        }
        // The page counter rises before the request, so when the reply arrives historyPage is
        // above 1 and showHistoryRecommendations appends instead of clearing.
        historyRecommendAdapter.setOnLoadMoreListener({ historyPage++ // 加载更多
            presenter.loadHistory(expertId, historyPage, 20, false)
        }, viewBinding.historyRecommendRecycler)
    }

}
