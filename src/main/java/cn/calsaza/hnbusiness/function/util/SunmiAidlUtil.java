/*
 * Process-wide singleton that binds the Sunmi printer service over AIDL and forwards raw bytes or
 * table rows to it. connectPrinterService must be called first, and the binding arrives later
 * through the ServiceConnection, which sets or clears the service field. Until it connects, and
 * after a disconnect, both print methods return without printing.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.calsaza.hnbusiness.function.bean.TableItem;

import java.util.LinkedList;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米打印服务的连接与打印
 */
public class SunmiAidlUtil {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final SunmiAidlUtil INSTANCE = new SunmiAidlUtil();

    /**
     * Null until the service connects and again after it disconnects; both print methods check it
     * first.
     */
    private IWoyouService woyouService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static SunmiAidlUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the printer service; a device without it simply stays unconnected.
     */
    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // Binding through the application context ties the connection to the app rather than to
        // the calling activity.
        context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean isConnect() {
        return woyouService != null;
    }

    public void sendRawData(byte[] data) {
        if (woyouService == null) {
            return;
        }
        try {
            // No callback is passed, so this method cannot learn whether the printer accepted the
            // data.
            woyouService.sendRAWData(data, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints each row as one column print.
     */
    public void printTable(LinkedList<TableItem> list) {
        if (woyouService == null) {
            return;
        }
        try {
            for (TableItem item : list) {
                // Each row is a separate call; a RemoteException on one row stops the rows after
                // it.
                woyouService.printColumnsString(item.getText(), item.getWidth(), item.getAlign(), null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
