/*
 * Turns the digits 1 to 4 in a text into positional format placeholders, so "a1b2" becomes
 * "a%1$sb%2$s"; null or empty input yields an empty string.
 */
package cn.calsaza.hnbusiness.function.helper;

import android.text.TextUtils;

public class MultiLanguageHelper {

    /**
     * 格式化里面的文本，把数字 1~4 替换为对应的占位符 %n$s
     */
    public static String getFormatText(String originText) {
        if (TextUtils.isEmpty(originText)) {
            return "";
        }

        for (int i = 1; i < 5; i++) {
            originText = originText.replace(String.valueOf(i), "%" + i + "$s");
        }

        return originText;
    }

}
