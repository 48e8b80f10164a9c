/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the download
 * dialog settings (the stand-in never shows a download dialog). */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
