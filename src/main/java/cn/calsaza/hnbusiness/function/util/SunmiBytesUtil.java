package cn.calsaza.hnbusiness.function.util;

/**
 * 商米打印的字节工具
 */
public class SunmiBytesUtil {

    /**
     * "1B40 0A" becomes {0x1B, 0x40, 0x0A}; white space between the pairs is skipped.
     */
    public static byte[] getBytesFromHexString(String hex) {
        String digits = hex.replaceAll("\\s", "");
        // With an odd digit count the last digit is dropped. A pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
