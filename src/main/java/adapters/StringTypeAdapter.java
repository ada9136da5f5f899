package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a string field leniently: a JSON number or boolean where a string is expected becomes its text, null stays null.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // Consuming the null token moves the reader past it, as the caller expects after each
        // value is read.
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A boolean becomes "true" or "false". A number needs no branch of its own, because
        // nextString returns a number token's text.
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        return in.nextString();
    }
}
