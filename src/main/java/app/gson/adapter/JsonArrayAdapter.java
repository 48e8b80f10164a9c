/*
 * Bridges org.json's JSONArray and Gson by converting through JSON text. read parses the next
 * value into a Gson JsonElement and rebuilds it as a JSONArray; write does the reverse.
 */
package app.gson.adapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayAdapter extends TypeAdapter {

    public static final TypeAdapter<JsonElement> elementAdapter = TypeAdapters.JSON_ELEMENT;
    @Override
    public JSONArray read(JsonReader jsonReader) throws IOException {

        JsonElement jsonElement = elementAdapter.read(jsonReader);
        // Anything other than an array, JSON null included, yields null; a JSONException is
        // printed and also yields null, and the value is consumed in every case.
        if (jsonElement.isJsonArray()){
            try {
                return new JSONArray(jsonElement.toString());
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public void writeArray(JsonWriter writer, JSONArray array) throws IOException {
        if (array == null) {
            writer.nullValue();
            return;
        }
        // The array is serialized to text and parsed back into a JsonElement so that Gson's writer
        // can emit it inline in the surrounding output.
        elementAdapter.write(writer,elementAdapter.fromJson(array.toString()));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeArray(jsonWriter, (JSONArray) object);
    }
}
