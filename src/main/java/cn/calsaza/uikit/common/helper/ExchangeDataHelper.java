/*
 * A single process-wide map passes objects between pages: the sender calls set and the receiver
 * calls get, both synchronized on the one instance.
 */
package cn.calsaza.uikit.common.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间交换数据：先 set，接收方再 get
 */
public class ExchangeDataHelper {

    private static final ExchangeDataHelper INSTANCE = new ExchangeDataHelper();

    private final Map<String, Object> data = new HashMap<>();

    public static ExchangeDataHelper instance() {
        return INSTANCE;
    }

    public synchronized void set(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object get(String key, Object defaultValue) {
        Object value = data.get(key);
        // A key stored with null reads as missing, so defaultValue comes back.
        return value == null ? defaultValue : value;
    }
}
