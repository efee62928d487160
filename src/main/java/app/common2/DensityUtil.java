package app.common2;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp and sp to pixels.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int sp2px(float sp) {
        return SizeUtils.sp2px(sp);
    }
}
