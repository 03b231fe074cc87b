/*
 * Android Handler base that runs on the given Looper and keeps its target only through a
 * WeakReference, passing each message to the subclass with the target and dropping it once the
 * target is collected.
 */
package cn.calsaza.hnbusiness.nativeui.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class HNWeakHandler<T> extends Handler {
    private WeakReference<T> mReference;

    public HNWeakHandler(Looper looper, T reference) {
        super(looper);
        mReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = mReference.get();
        if (t == null) return;
        handleMessage(t, msg);
    }

    protected abstract void handleMessage(T reference, Message msg);
}
