/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * the file log target, appending each line to mipush.log in the app's files folder. */
package com.xiaomi.push;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import logging.ContentActionCallback;

public class de_2 implements ContentActionCallback {
    private static de_2 instance;
    private final File file;

    private de_2(File file) {
        this.file = file;
    }

    public static synchronized de_2 a(Context context) {
        if (instance == null) instance = new de_2(new File(context.getApplicationContext().getFilesDir(), "mipush.log"));
        return instance;
    }

    @Override
    public synchronized void log(String content) {
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(System.currentTimeMillis() + " " + content + "\n");
        } catch (IOException e) {
            Log.w("MiPush", "cannot write " + file, e);
        }
    }
}
