/*
 * Immutable event carrying a new order's OrderInfo and a printed flag; HomeActivity's subscriber
 * shows the order in a bottom notice without reading the flag.
 */
package cn.calsaza.uikit.model;

/**
 * 新订单通知：printed 为 true 时订单已打印并提示过一次，为 false 时需提示直到关闭
 */
public class EventOnCheckNewOrder {

    private final boolean printed;
    private final OrderInfo orderInfo;

    public EventOnCheckNewOrder(boolean printed, OrderInfo orderInfo) {
        this.printed = printed;
        this.orderInfo = orderInfo;
    }

    public boolean isPrinted() {
        return printed;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
