package com.cynolia.chargingpile.mvp.http.upload;

/**
 * Callback for upload progress; done marks the final report, once bytesWritten has reached
 * contentLength.
 */
public interface ProgressListener {
    /**
     * @param bytesWritten 已经上传的字节长度
     * @param contentLength 总字节长度
     * @param done 是否上传完毕
     */
     void onProgress(long bytesWritten, long contentLength, boolean done);
}
