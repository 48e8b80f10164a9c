/* Stand-in for Huawei AppGallery Connect's services config (not served; named as its callers name
 * it): load(context).getString("client/app_id") reads that path from assets/agconnect-services.json,
 * null when the file or the value is missing. */
package pushconfig;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ConfigLoader {
    private final JSONObject root;

    private ConfigLoader(JSONObject root) {
        this.root = root;
    }

    public static ConfigLoader load(Context context) {
        JSONObject root = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            root = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.w("ConfigLoader", "no usable agconnect-services.json: " + e);
        }
        return new ConfigLoader(root);
    }

    public String getString(String path) {
        JSONObject node = root;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1 && node != null; i++) node = node.optJSONObject(parts[i]);
        return node == null ? null : node.optString(parts[parts.length - 1], null);
    }
}
