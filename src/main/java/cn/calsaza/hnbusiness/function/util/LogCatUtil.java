/*
 * Runs logcat once in dump mode (-d), limited by -s to the Logger and chromium tags. It joins the
 * output into one newline-separated string. If the command or the reading fails, it returns an
 * empty string.
 */
package cn.calsaza.hnbusiness.function.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LogCatUtil {
    public static String getLog(){
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("logcat -d -s Logger chromium");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            String log = "";
            while ((line = bufferedReader.readLine()) != null){
                log += line + "\n";
            }
            return log;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the process also closes its streams, and so the reader.
            if (process != null) process.destroy();
        }
        return "";
    }
}
