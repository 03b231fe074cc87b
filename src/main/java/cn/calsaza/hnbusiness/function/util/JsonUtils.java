/*
 * Turns Gson JsonElement trees into typed values and back. Every reader first checks that the node
 * exists, is not JsonNull and is the expected kind (object, primitive or array). On a mismatch it
 * returns null, or "" for the String readers, instead of throwing. The key-based readers look up
 * one or two levels of object fields and then hand the found node to getJSObject or getJSList.
 * toJsonElement goes the other way and serializes any object into a tree.
 */
package cn.calsaza.hnbusiness.function.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON解析与新建的工具对象
 */
public class JsonUtils {

    /**
     * 按照某个已知类型，去读取
     */
    public static <T> T getJSObject(JsonElement jsonObject, Class<T> clazz) {
        T t = null;
        if(jsonObject != null
                && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            Gson gson = new Gson();
            // Gson fills a new instance of clazz from the object's fields, using a fresh Gson with
            // default settings on each call.
            t = gson.fromJson(jsonObject, clazz);
        }
        return t;
    }

    /**
     * 解析基本类型（String、Boolean、Integer、Long、Float、Double）的JSON节点，其他类型返回null
     */
    public static <T> T getJSPrimitive(JsonElement jsonObject, Class<T> clazz) {
        T t = null;
        if(jsonObject != null
                && !jsonObject.isJsonNull() && jsonObject.isJsonPrimitive()){
            // The class match is exact, so only the six boxed types shown are read. Passing
            // int.class does not equal Integer.class, so it falls through and returns null.
            if(clazz.equals(String.class)){
                // A numeric or boolean primitive comes back as its text, so 12 gives "12" and true
                // gives "true".
                t = (T) jsonObject.getAsString();
            }else if(clazz.equals(Boolean.class)){
                t = (T) Boolean.valueOf(jsonObject.getAsBoolean());
            }else if(clazz.equals(Integer.class)){
                // Gson parses string primitives here, so "7" gives 7. A non-numeric string such as
                // "abc" throws NumberFormatException out of this method.
                t = (T) Integer.valueOf(jsonObject.getAsInt());
            }else if(clazz.equals(Long.class)){
                t = (T) Long.valueOf(jsonObject.getAsLong());
            }else if(clazz.equals(Float.class)){
                t = (T) Float.valueOf(jsonObject.getAsFloat());
            }else if(clazz.equals(Double.class)){
                t = (T) Double.valueOf(jsonObject.getAsDouble());
            }
        }
        return t;
    }

    /**
     * 解析JSON节点Array
     */
    public static <T> List<T> getJSList(JsonElement jsonArray, Class<T> clazz) {
        // Returns null when the node is not an array, but an empty list when it is an array with
        // no usable items; callers must handle both cases.
        List<T> mList = null;
        if(jsonArray != null
                && !jsonArray.isJsonNull() && jsonArray.isJsonArray()){
            //如果存在
            mList = new ArrayList<>();
            //对象节点用Gson解析，基本类型节点直接读取
            final JsonArray array = jsonArray.getAsJsonArray();
            for (JsonElement element : array) {
                // Nested arrays, nulls and items that fail conversion are dropped, so the list can
                // be shorter than the array. For example, [{"a":1}, null, "x"] read as a bean
                // class keeps only the first item, size 1.
                if(element != null && !element.isJsonNull()){
                    if(element.isJsonObject()){
                        T object = getJSObject(element, clazz);
                        if(object != null){
                            mList.add(object);
                        }
                    }else if(element.isJsonPrimitive()){
                        T string = getJSPrimitive(element, clazz);
                        if(string != null){
                            mList.add(string);
                        }
                    }
                }
            }
        }
        return mList;
    }

    /**
     * 基本类型String的值，用于Value的值为String
     */
    public static String getJSObjectPrimitiveValue(JsonElement jsonObject, String key) {
        String value = "";
        // A null or empty key returns "" before the element is inspected.
        if(TextUtils.isEmpty(key)){
            return value;
        }
        if(jsonObject != null && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            if(element != null && !element.isJsonNull() && element.isJsonPrimitive()){
                // Numbers and booleans are returned as text; an object or array under the key
                // leaves the result "".
                value = element.getAsString();
            }
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * [key]－[value]，且其中value部分为object
     */
    public static <T> T getJSObjectValue(JsonElement jsonObject, String key, Class<T> clazz) {
        T t = null;
        if(TextUtils.isEmpty(key)){
            return t;
        }
        if(jsonObject != null
                && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            // A missing key gives a null element, which getJSObject rejects, so the result is
            // null.
            t = getJSObject(element, clazz);
        }
        return t;
    }

    /**
     * Reads the array stored under key. A missing key or a non-array value gives null, not an
     * empty list.
     */
    public static <T> List<T> getJSObjectList(JsonElement jsonObject, String key, Class<T> clazz) {
        List<T> mList = null;
        if(TextUtils.isEmpty(key)){
            return mList;
        }
        if(jsonObject != null
                && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            mList = getJSList(element, clazz);
        }
        return mList;
    }


    /**
     * 两级的[key]-[value]中的value是基本类型String的值
     */
    public static String getChildJSObjectPrimitiveValue(JsonElement jsonObject, String key, String childKey) {
        String value = "";
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(childKey)){
            return value;
        }
        if(jsonObject != null && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            // The first-level value must itself be an object; otherwise the result stays "".
            if(element != null && !element.isJsonNull() && element.isJsonObject()){
                JsonObject childObject = element.getAsJsonObject();
                JsonElement childElement = childObject.get(childKey);
                if(childElement != null && !childElement.isJsonNull() && childElement.isJsonPrimitive()){
                    value = childElement.getAsString();
                }
            }
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 两级的[key]-[value]中的value是Object的值
     */
    public static <T> T getChildJSObjectValue(JsonElement jsonObject, String key, String childKey, Class<T> clazz) {
        T t = null;
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(childKey)){
            return t;
        }
        if(jsonObject != null && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            if(element != null && !element.isJsonNull() && element.isJsonObject()){
                JsonObject childObject = element.getAsJsonObject();
                JsonElement childElement = childObject.get(childKey);
                t = getJSObject(childElement, clazz);
            }
        }
        return t;
    }

    /**
     * 两级的[key]-[value]中的value是List的值
     */
    public static <T> List<T> getChildJSObjectList(JsonElement jsonObject, String key, String childKey, Class<T> clazz) {
        List<T> mList = null;
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(childKey)){
            return mList;
        }
        if(jsonObject != null && !jsonObject.isJsonNull() && jsonObject.isJsonObject()){
            JsonObject object = jsonObject.getAsJsonObject();
            JsonElement element = object.get(key);
            if(element != null && !element.isJsonNull() && element.isJsonObject()){
                JsonObject childObject = element.getAsJsonObject();
                JsonElement childElement = childObject.get(childKey);
                mList = getJSList(childElement, clazz);
            }
        }
        return mList;
    }

    public static JsonElement toJsonElement(Object obj){
        Gson gson = new Gson();
        // A null obj gives JsonNull, which every reader above treats as absent.
        return gson.toJsonTree(obj);
    }
}
