/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * a logger that passes each line to the app's logger and to the file target, either may be null. */
package com.xiaomi.push;

import logging.ContentActionCallback;

public class dd_2 implements ContentActionCallback {
    private final ContentActionCallback appLogger;
    private final de_2 fileTarget;

    public dd_2(ContentActionCallback appLogger, de_2 fileTarget) {
        this.appLogger = appLogger;
        this.fileTarget = fileTarget;
    }

    @Override
    public void log(String content) {
        if (appLogger != null) appLogger.log(content);
        if (fileTarget != null) fileTarget.log(content);
    }
}
