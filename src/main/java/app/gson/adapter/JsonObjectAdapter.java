/*
 * Bridges org.json's JSONObject and Gson by converting through JSON text. read parses the next
 * value as a Gson JsonElement and rebuilds it as a JSONObject; write does the reverse.
 */
package app.gson.adapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectAdapter extends TypeAdapter {

    public static final TypeAdapter<JsonElement> elementAdapter = TypeAdapters.JSON_ELEMENT;
    @Override
    public JSONObject read(JsonReader jsonReader) throws IOException {

        JsonElement jsonElement = elementAdapter.read(jsonReader);
        // Only objects convert; arrays, primitives and null give null, as does a JSONException
        // once its stack trace is printed. The reader has consumed the value either way.
        if (jsonElement.isJsonObject()){
            try {
                return new JSONObject(jsonElement.toString());
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public void writeObject(JsonWriter writer, JSONObject object) throws IOException {
        // A null JSONObject is written as JSON null; otherwise its text is re-parsed into a
        // JsonElement for Gson to write.
        if (object == null) {
            writer.nullValue();
            return;
        }
        elementAdapter.write(writer,elementAdapter.fromJson(object.toString()));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeObject(jsonWriter,(JSONObject) object);
    }
}
