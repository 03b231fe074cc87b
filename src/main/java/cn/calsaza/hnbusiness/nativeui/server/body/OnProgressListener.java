package cn.calsaza.hnbusiness.nativeui.server.body;

/**
 * 描述：进度监听
 */
public interface OnProgressListener {

    /**
     * 进度监听
     *
     * @param progress      进度
     * @param contentLength 总长度
     * @param done          是否完成
     */
    void onProgress(long progress, long contentLength, boolean done);
}
