/*
 * Feeds banner items into a banner carousel, where each BannerResult becomes one page built from
 * the banner_image_title layout showing its image and title. The banner library calls
 * onCreateHolder to inflate a page and onBindView to fill it. The holder looks up the image and
 * text views once per inflated page, so later binds reuse them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.common2.ImageLoader;

public class BannerImageAdapter2 extends BannerAdapter<BannerListResultBean.BannerResult, BannerImageAdapter2.BannerViewHolder> {

    public BannerImageAdapter2(List<BannerListResultBean.BannerResult> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the recycling parent attaches the page view
        // itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerListResultBean.BannerResult data, int position, int size) {

        ImageLoader.loadDefaultHead(holder.image.getContext(),data.getImage(),holder.image);
        holder.title.setText(data.getTitle());
    }

   class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public BannerViewHolder( View view) {
            super(view);
            this.image =  view.findViewById(R.id.imageView_banner_title);
            this.title =  view.findViewById(R.id.textView_banner_title);
        }
    }
}
