/*
 * Holds the outcome of one activation upload in public mutable fields: a success flag, the server
 * return code, a network error code and an optional failure message. The constructor sets the
 * first three, and failMsg stays null unless assigned later.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

public class UploadResult {
    /**
     * 是否响应成功
     */
    public boolean success = false;
    /**
     * 错误码,0代表响应成功,非0表示有错误。
     */
    public int retCode = -1;
    /**
     * 网络错误码，取自NetException.getErrorCode()
     */
    public int errorCode = 0;
    public String failMsg = null;

    public UploadResult(boolean success, int retCode, int errorCode){
        this.success = success;
        this.retCode = retCode;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "success=" + success + "" +
                retCode +
                ", errorCode=" + errorCode +
                ", failMsg='" + failMsg + '\'' +
                '}';
    }
}
