/*
 * Reaches into a TabLayout by reflection and re-lays out each child of its private tab strip,
 * using margins given in dp and converted to pixels. Both overloads read the same field, clear
 * each child's padding and replace its layout params with wrap-content width, match-parent height
 * and zero weight. The four-argument form also sets a start margin. A missing field or denied
 * access is printed, and the method returns before any child is touched.
 */
package cn.calsaza.hnbusiness.function.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.lang.reflect.Field;

/**
 * Desc  TabLayout 辅助到
 */

public class TabLayoutHelper {

    /**
     * 调整tablayout下面线条的宽度
     */
    public static void applyIndicatorWidth(Context context, TabLayout tabLayout, int indicatorWidth) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Declared fields are looked up on the runtime class only, so for a subclass of
            // TabLayout the field is not found and the catch below handles it.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            if (tabStrip == null) {
                return;
            }
            tabStrip.setAccessible(true);
            // The field's value is taken to be a LinearLayout whose children are the views
            // iterated below.
            LinearLayout layout = (LinearLayout) tabStrip.get(tabLayout);
            // Converts the dp argument to pixels for this context.
            int marginEndPx = DensityUtil.dp2px(context, indicatorWidth);

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Padding is cleared so that only the margins set below decide the spacing around
                // each child.
                child.setPadding(0, 0, 0, 0);
                // A weight of zero stops the children from stretching to share the strip's width,
                // so each one keeps its content width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f);
                params.setMarginEnd(marginEndPx);
                child.setLayoutParams(params);
                // setLayoutParams already requests a new layout; invalidate also asks for a
                // redraw.
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }



    /**
     * Same as the overload above, but with separate dp values for the start margin and the end
     * margin of every child.
     */
    public static void applyIndicatorWidth(Context context, TabLayout tabLayout, int leftIndicatorWidth, int rightIndicatorWidth) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            if (tabStrip == null) {
                return;
            }
            tabStrip.setAccessible(true);
            LinearLayout layout = (LinearLayout) tabStrip.get(tabLayout);
            // Both values are converted separately; the left value becomes the start margin and
            // the right value the end margin.
            int marginEndPx = DensityUtil.dp2px(context, rightIndicatorWidth);
            int marginStartPx = DensityUtil.dp2px(context, leftIndicatorWidth);

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f);
                params.setMarginEnd(marginEndPx);
                params.setMarginStart(marginStartPx);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
