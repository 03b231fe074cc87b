// Stand-in for the Sunmi printer, a device: a binder for the printer service interface that keeps
// what it is sent, so runs and tests can see what would have been printed.
package cn.calsaza.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class StandInPrinter extends IWoyouService.Stub {

    public final List<byte[]> rawData = new ArrayList<>();
    public final List<List<String>> rows = new ArrayList<>();

    @Override
    public synchronized void sendRAWData(byte[] data, ICallback callback) {
        rawData.add(data);
    }

    @Override
    public synchronized void printColumnsString(String[] texts, int[] widths, int[] aligns, ICallback callback) {
        rows.add(Arrays.asList(texts));
    }
}
