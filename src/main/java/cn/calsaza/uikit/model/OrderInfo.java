/*
 * Read-only holder of a new order's count, url, title, amount and music; with no setters here, its
 * fields stay at their defaults unless set from outside this class.
 */
package cn.calsaza.uikit.model;

/**
 * 新订单信息，与 checkLastOrder 的返回一致
 */
public class OrderInfo {

    private int count;
    private String url;
    private String title;
    private String amount;
    private String music;

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getMusic() {
        return music;
    }
}
