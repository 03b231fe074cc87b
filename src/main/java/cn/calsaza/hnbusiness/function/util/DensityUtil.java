/*
 * Converts dp to pixels, rounding to nearest: 3dp at density 1.5 is 4.5, plus 0.5, giving 5.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
