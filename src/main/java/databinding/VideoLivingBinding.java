/*
 * Gives typed access to the views of the activity_video_living layout. bind looks up each required
 * child by id and stops with a NullPointerException that names the first id not found. It then
 * casts the root and each view and hands them to the private constructor, which only stores them.
 * Callers keep the returned instance and reach the views through its public final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.yc.video.player.VideoPlayer;

/**
 * Every field below is non-null after bind returns, since bind refuses any missing view.
 */
public final class VideoLivingBinding {
    /**
     * The view passed to bind, kept as the layout's root; it is private and has no getter here.
     */
    private final LinearLayout rootView;

    public final ImageView expertHead;

    public final TextView expertName;

    public final TextView followButton;

    public final ImageView guestLogo;

    public final TextView guestName;

    public final TextView heatText;

    public final ImageView hostLogo;

    public final TextView hostName;

    public final LinearLayout noticeLayout;

    public final MarqueeTextView noticeText;

    public final TextView resourceCount;

    public final TextView scoreView;

    public final TabLayout tabLayout;

    public final VideoPlayer videoPlayer;

    public final ViewPager viewPager;

    private VideoLivingBinding(LinearLayout rootView, ImageView expertHead, TextView expertName,
            TextView followButton, ImageView guestLogo, TextView guestName, TextView heatText,
            ImageView hostLogo, TextView hostName, LinearLayout noticeLayout,
            MarqueeTextView noticeText, TextView resourceCount, TextView scoreView,
            TabLayout tabLayout, VideoPlayer videoPlayer, ViewPager viewPager) {
        this.rootView = rootView;
        this.expertHead = expertHead;
        this.expertName = expertName;
        this.followButton = followButton;
        this.guestLogo = guestLogo;
        this.guestName = guestName;
        this.heatText = heatText;
        this.hostLogo = hostLogo;
        this.hostName = hostName;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.resourceCount = resourceCount;
        this.scoreView = scoreView;
        this.tabLayout = tabLayout;
        this.videoPlayer = videoPlayer;
        this.viewPager = viewPager;
    }

    /**
     * Binds activity_video_living, whose root must be a LinearLayout; every view below is
     * required, and the exception names the first one that is absent.
     */
    public static VideoLivingBinding bind(View rootView) {
        // Order matters: entry i here is cast to the type at position i of the constructor call
        // below. For example, entry 9 must be the MarqueeTextView. Reordering one list without the
        // other gives a ClassCastException or swapped views.
        int[] ids = {R.id.iv_expert_head, R.id.tv_expert_name, R.id.tv_follow, R.id.iv_guest_logo,
                R.id.tv_guest_name, R.id.tv_heat, R.id.iv_host_logo, R.id.tv_host_name, R.id.ll_notice,
                R.id.tv_notice, R.id.tv_resource_count, R.id.tv_score, R.id.tabLayout, R.id.video_player,
                R.id.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches rootView's descendants for the id and returns null when
            // none has it.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the id back into its resource name, so the message names
                // the layout entry instead of a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast of rootView throws ClassCastException when the root is not a LinearLayout, and
        // that check comes only after every child has been found.
        return new VideoLivingBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5],
                (ImageView) views[6], (TextView) views[7], (LinearLayout) views[8], (MarqueeTextView) views[9],
                (TextView) views[10], (TextView) views[11], (TabLayout) views[12], (VideoPlayer) views[13],
                (ViewPager) views[14]);
    }
}
