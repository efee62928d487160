/*
 * Shows the online-package coupon dialog through its singleton's showDialog on a NewMainActivity.
 * A tap on the image and a tap on close must each pass the same coupon instance to the listener,
 * and closing the dialog is left to the listener. The privacy_policy preference is set before the
 * activity is built and removed at the end.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean.OnlinePackageCoupon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** The online-package coupon offer; nothing in the app shows it, so its own public call does. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePackageCouponDialogTest {

    @Test
    public void showsTheOfferAndHandsItToTheListenerOnEitherTap() {
        StandIns.up();
        // Set before NewMainActivity is built. It is removed again at the end of the test.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        Activity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        OnlinePackageCoupon coupon = GsonUtils.fromJson("{\"img\":\"\"}", OnlinePackageCoupon.class);
        List<String> taps = new ArrayList<>();
        List<OnlinePackageCoupon> handed = new ArrayList<>();
        // getInstance() and getDialog() are static, so the listener and the assertions reach the
        // same dialog.
        OnlinePackageCouponDialog.getInstance().showDialog(activity, coupon, new OnlinePackageCouponDialog.OnlinePackageCouponListener() {
            @Override
            public void onCloseClick(OnlinePackageCoupon c) {
                taps.add("close");
                handed.add(c);
                // Only the close handler dismisses the dialog. The image handler leaves it open,
                // which the check after the image tap relies on.
                OnlinePackageCouponDialog.getDialog().dismiss();
            }

            @Override
            public void onImageClick(OnlinePackageCoupon c) {
                taps.add("image");
                handed.add(c);
            }
        });
        assertTrue(OnlinePackageCouponDialog.getDialog().isShowing());
        OnlinePackageCouponDialog.getDialog().findViewById(R.id.imageView_onlinePackage_dialog).performClick();
        // the dialog stays until the listener closes it
        assertTrue(OnlinePackageCouponDialog.getDialog().isShowing());
        OnlinePackageCouponDialog.getDialog().findViewById(R.id.imageView_onlinePackage_close_dialog).performClick();
        // The two callbacks fire in the order of the taps.
        assertEquals(List.of("image", "close"), taps);
        // assertSame checks that the listener receives the exact object given to showDialog each
        // time, not an equal copy.
        assertSame(coupon, handed.get(0));
        assertSame(coupon, handed.get(1));
        // The dialog is no longer showing once the close listener has dismissed it.
        assertTrue(!OnlinePackageCouponDialog.getDialog().isShowing());
        SPUtils.getInstance("sp_other_info").remove("privacy_policy");
    }
}
