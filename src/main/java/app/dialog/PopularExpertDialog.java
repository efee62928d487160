/*
 * Shows a non-cancelable dialog listing experts, lets the user deselect some, and passes the
 * chosen expert ids to PopularExpertListener. show stores context, listener and the expert list,
 * then initView builds the list and wires the buttons from those fields. The ids list is the
 * shared state. It starts with every expert's id and is rebuilt from the adapter's selection map
 * on each change. The follow button's background and text switch on whether ids is empty. Tapping
 * a row opens that expert's detail page and leaves the dialog open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.recommend.adapter.PopularExpertAdapter;
import analytics.Analytics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.DividerDecoration;
import app.common2.DebugLog;
import app.common2.ResourceIds;

public class PopularExpertDialog {

    public static Dialog dialog;
    private PopularExpertListener listener;
    private Context context;
    private List<Integer> ids = new ArrayList<Integer>();

    private List<PopularExpertResultBean.ExpertResult> info;




    private View initView(Context context) {
        View view = null;
        view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_popular_expert", context), null);
        ImageView imageViewClean = (ImageView) view.findViewById(ResourceIds.getIdRes("imageView_popular_expert_close", context));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.getIdRes("recyclerView_popular_expert", context));
        TextView textViewFollow = (TextView) view.findViewById(ResourceIds.getIdRes("textView_popular_follow", context));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_f5f5f5)
                .build());
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<PopularExpertResultBean.ExpertResult, BaseViewHolder> adapter = new PopularExpertAdapter(R.layout.item_recyclerview_popular_expert, info, new PopularExpertAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(Map<Integer, Boolean> selection) {
                // Rebuilds ids by reading selection.get(i) for i from 0 to size-1, so the map must
                // hold one entry keyed by each list position. A missing key returns null, and
                // unboxing that null throws. For example, {0:true, 1:false, 2:true} gives the ids
                // of info[0] and info[2].
                ids.clear();
                for (int i = 0; i < selection.size(); i++) {
                    if (selection.get(i)) {
                        ids.add(info.get(i).getExpert_id());
                    }
                }
                // An empty selection shows the grey background and home text, so tapping the
                // button then only closes the dialog. Any selection shows the red background and
                // follow text.
                if (ids == null || ids.size() == 0){
                    textViewFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_3_color_c2c2c2));
                    textViewFollow.setText(context.getResources().getString(R.string.into_home));

                }else {
                    textViewFollow.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_3_color_f1321d));
                    textViewFollow.setText(context.getResources().getString(R.string.one_key_follow));

                }
            }
        });
        recyclerView.setAdapter(adapter);

        // every expert starts out selected
        ids = new ArrayList<Integer>();
        // This replaces the list object. The selection listener above reads the field, not a
        // captured copy, so it updates this new list.
        for (int i = 0; i < info.size(); i++) {
            ids.add(info.get(i).getExpert_id());
        }



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for this expert with 0 as the last argument; the dialog
                // stays open behind it.
                ExpertDetailsActivity2.start(context, info.get(position).getExpert_id(),0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        imageViewClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports cancel and ignores the current selection.
                if (listener != null) {
                    listener.cancel();
                }
                dialog.dismiss();
            }
        });

        textViewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a selection and no logged-in user, login starts and the dialog stays open
                // with the selection intact. With a logged-in user, the ids go to the listener,
                // the click event is logged and the dialog closes. With no selection the dialog
                // closes without calling the listener.
                if (ids !=null && ids.size() > 0){
                    DebugLog.logInfo("TEST loading="+ UserManager.getInstence().userIsLogin());
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginManager.getInstance().init(context);
                    }else {
                        listener.onSelectionChanged(ids);
                        Analytics.logEvent(context, "red_expert_click", null);
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
        });

        return view;
    }


    public void show(Context context, List<PopularExpertResultBean.ExpertResult> info, PopularExpertListener listener) {
        this.context = context;
        this.listener = listener;
        this.info = info;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View centerView = initView(context);
        if (centerView != null) {
            builder.setCustomView(centerView);
            dialog = builder.createMediumDialog();
            dialog.setCancelable(false);
            // The show event is logged only when this call actually puts the dialog on screen.
            if (!dialog.isShowing()) {
                dialog.show();
                Analytics.logEvent(context, "red_expert", null);
            }

        }
    }


    /**
     * cancel comes from the close icon. onSelectionChanged receives the selected expert ids only
     * when the follow button is pressed by a logged-in user.
     */
    public interface PopularExpertListener {
        void cancel();

        void onSelectionChanged(List<Integer> ids);
    }




    /**
     * The holder creates the one shared instance lazily on the first getInstance call.
     */
    public static class PopularExpertHolder {
        public static final PopularExpertDialog instance = new PopularExpertDialog();
    }

    public static PopularExpertDialog getInstance() {
        return PopularExpertHolder.instance;
    }

}
