/*
 * A panel that slides in to announce a new order, showing its title, item count and amount, and
 * starting a notice sound through PushNoticeHelper. show animates the panel in and fills it
 * through refresh, which also replaces the held orderInfo. The close button and the view-detail
 * link both stop the sound and call dismissView. dismissView hides the panel, tells the optional
 * listener and posts EventOnCloseNotice on the default EventBus. View-detail also opens
 * HomeActivity at the order's URL when one is present, and clears
 * CheckNewOrderService.lastOrderUrl.
 */
package cn.calsaza.uikit.ui.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.GlideUtils;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EventOnCloseNotice;
import cn.calsaza.uikit.model.OrderInfo;
import cn.calsaza.uikit.service.CheckNewOrderService;
import cn.calsaza.uikit.service.PushNoticeHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class OrderNoticeView extends FrameLayout {
    private final String TAG = "OrderNoticeView";
    private Context context;
    private OrderInfo orderInfo;

    private TextView titleTV;
    private TextView itemCountTV;
    private TextView amountTV;
    private TextView viewDetailTV;//查看详情
    private String countModel;
    private String amountModel;

    public static final String BUNDLE_ORDER_INFO = "NewOrderNoticeDialogFragment.orderInfo";
    private OnOrderDismissListener listener;
    private AppConfigModel appConfigModel;

    public OrderNoticeView(@NonNull Context context) {
        super(context);
        this.context = context;
        countModel = context.getString(R.string.takeout_count);
        appConfigModel = AppInfoUtils.getAppConfigs(context);
        // The currency symbol goes in front of a positional placeholder: with symbol "$" and
        // amount "12.50" the text becomes "$ 12.50".
        amountModel = appConfigModel.getCurrency().getSymbol() + " %1$s";
        // Inflating with this view as the root attaches the layout directly, so initView must find
        // its child views under this panel.
        View rootView = View.inflate(context, R.layout.dialog_order_notice, this);
        initView(rootView);
    }

    private void initView(View root) {
        ImageView ivClose = root.findViewById(R.id.iv_close);
        GlideUtils.load(context, R.drawable.img_notice_close, 15f, RoundedCornersTransformation.CornerType.TOP_LEFT, GlideUtils.SCALE_CENTER, GlideUtils.NULL_HOLDER_ID, ivClose);
        // The sound is stopped before dismissView, so it does not keep playing after the panel
        // hides.
        ivClose.setOnClickListener(v -> {
            PushNoticeHelper.closePlayNotice(context);
            dismissView();
        });
        viewDetailTV = root.findViewById(R.id.tv_view_detail);
        viewDetailTV.setOnClickListener(v -> {
            PushNoticeHelper.closePlayNotice(context);
            // Navigation happens only when there is an order with a non-empty URL; the link still
            // dismisses the panel when there is none.
            if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getUrl())) {
                HomeActivity.open(context, orderInfo.getUrl());
            }
            // lastOrderUrl is cleared whether or not navigation happened.
            CheckNewOrderService.lastOrderUrl = "";
            dismissView();
        });

        titleTV = root.findViewById(R.id.tv_title);

        itemCountTV = root.findViewById(R.id.tv_item_count);
        // initView runs from the constructor before any order is set, so the count and amount
        // always start as "0" until refresh supplies an order.
        itemCountTV.setText(String.format(countModel, orderInfo == null ? "0" : String.valueOf(orderInfo.getCount())));

        amountTV = root.findViewById(R.id.tv_amount);
        String amountStr = String.format(amountModel, orderInfo == null ? "0" : orderInfo.getAmount());
        SpannableString spannableString = new SpannableString(amountStr);
        // Shrinks only the first character, the currency symbol, to 0.8462 of the text size; a
        // symbol longer than one character has only its first character shrunk.
        spannableString.setSpan(new RelativeSizeSpan(0.8462f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置第一个字为货币符号矮个大小

        amountTV.setText(spannableString);
    }

    public void show(OrderInfo orderInfo) {
        // The slide-in animation is attached before the panel becomes visible, and refresh then
        // loads the data and starts the sound.
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_bottom_in));
        setVisibility(View.VISIBLE);
        refresh(orderInfo);
    }

    public void hide() {
        setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_bottom_out));
        setVisibility(View.GONE);
    }

    public void setOnOrderDismissListener(OnOrderDismissListener listener) {
        this.listener = listener;
    }

    /**
     * The panel hides first, then the listener hears of it, and the close event is posted last.
     */
    private void dismissView() {
        hide();
        if (listener != null) {
            listener.onDismiss();
        }
        EventBus.getDefault().post(new EventOnCloseNotice());//发送关闭通知声音广播
    }

    /**
     * A null order clears the title, shows zero count and amount, and still calls startNotice with
     * an empty string.
     */
    public void refresh(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        titleTV.setText(orderInfo == null ? "" : orderInfo.getTitle());
        String amountStr = String.format(amountModel, orderInfo == null ? "0" : orderInfo.getAmount());
        SpannableString spannableString = new SpannableString(amountStr);
        spannableString.setSpan(new RelativeSizeSpan(0.8462f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置第一个字为货币符号矮个大小

        amountTV.setText(spannableString);
        itemCountTV.setText(String.format(countModel, orderInfo == null ? "0" : String.valueOf(orderInfo.getCount())));
        // Each refresh calls startNotice again, so refreshing a panel that is already showing
        // restarts the notice for the new order.
        PushNoticeHelper.startNotice(context, orderInfo == null ? "" : orderInfo.getMusic());
    }

    public interface OnOrderDismissListener {
        void onDismiss();
    }
}
