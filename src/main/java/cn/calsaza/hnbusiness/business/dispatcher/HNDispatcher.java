/*
 * Holds the app's single name-to-store table and forwards each action to the store registered
 * under a given name. getDefault creates the instance lazily with double-checked locking. Stores
 * are added with register and removed by value with unregister. dispatch does no lookup check, so
 * a name must be registered before any action is sent to it.
 */
package cn.calsaza.hnbusiness.business.dispatcher;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;
import cn.calsaza.hnbusiness.business.store.base.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * @function：事件分发器
 */
public class HNDispatcher {

    /**
     * volatile makes sure the double-checked locking in getDefault publishes a fully built
     * instance to other threads.
     */
    private static volatile HNDispatcher hnDispatcher;

    private Map<String, Store> stores;

    private HNDispatcher() {
        stores = new HashMap<>();
    }

    public static HNDispatcher getDefault() {
        if (hnDispatcher == null) {
            synchronized (HNDispatcher.class) {
                if (hnDispatcher == null) {
                    hnDispatcher = new HNDispatcher();
                }
            }
        }
        return hnDispatcher;
    }

    /**
     * 注册
     *
     * @param storeName
     * @param store
     */
    public void register(String storeName, Store store) {
        // A second store registered under the same name replaces the first.
        stores.put(storeName, store);
    }

    /**
     * 解注册
     *
     * @param store
     */
    public void unregister(Store store) {
        // Removes the mapping by its value, so the caller does not need the name it was registered
        // under.
        stores.values().remove(store);
    }

    /**
     * 数据分发
     *
     * @param storeKey
     * @param action
     */
    public void dispatch(String storeKey, BaseAction action) {
        // If nothing is registered under storeKey, get returns null and the onAction call throws
        // NullPointerException.
        stores.get(storeKey).onAction(action);
    }

    public Map<String, Store> getStores() {
        return stores;
    }
}
