/*
 * Returns a per-install identifier kept in a text file, creating a random UUID and writing it on
 * the first call.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import kotlin.io.TextStreamsKt;

public final class UidStore {

    public static final UidStore instance = new UidStore();

    public final String getOrCreateUid(Context context) {
        File baseDir = context.getExternalCacheDir();
        // The file goes in the parent of the external cache directory, or in the internal files
        // directory when getExternalCacheDir returns null.
        File root = baseDir != null ? baseDir.getParentFile() : null;
        if (root == null) {
            root = context.getFilesDir();
        }
        File out = new File(root, "app_persistent_uid.txt");
        // 文件已存在则读取保存的标识，否则生成新的UUID并写入文件
        if (out.exists()) {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(out), StandardCharsets.UTF_8)) {
                return TextStreamsKt.readText(reader);
            } catch (Exception e) {
                return "";
            }
        }
        String uid = UUID.randomUUID().toString();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            writer.write(uid);
            return uid;
        } catch (Exception e) {
            return "";
        }
    }
}
