/*
 * Base FrameLayout for custom views. The shorter constructors delegate to the three-argument one,
 * which stores the context and then runs initAttr, initConfigBeforeView and initView in that
 * order.
 */
package cn.calsaza.uikit.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseView extends FrameLayout implements BaseViewImpl {

    public Context context;

    public BaseView(@NonNull Context context) {
        this(context, null);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // These hooks run inside the superclass constructor, before a subclass's own field
        // initializers have run.
        initAttr(attrs);
        initConfigBeforeView(); // view加载之前所需的初始化配置
        initView();
    }

    /**
     * A null root view throws instead of returning null.
     */
    protected final <E extends View> E getView(View view, @IdRes int id) {
        if (null == view) {
            throw new NullPointerException("自定义view 不可为空");
        }
        return view.findViewById(id);
    }

    /**
     * Does nothing by default; subclasses override it to read their XML attributes.
     */
    protected void initAttr(AttributeSet attrs) {}
}
