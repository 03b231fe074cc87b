package cn.calsaza.hnbusiness.business.actions.base;

import java.util.Map;

/**
 * @function：事件基类，带类型和数据
 */
public class BaseAction<T> {

    private final String type;

    private final T data;

    public BaseAction(String type, T data) {
        // The value may be of any T, but getData only works when it is a Map, since the cast there
        // fails otherwise.
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    /**
     * Every action carries the creator's parameter map, whatever T says.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        // This cast checks only that data is a Map; a non-Map throws ClassCastException here, and
        // key and value types are never checked.
        return (Map<String, Object>) data;
    }
}
