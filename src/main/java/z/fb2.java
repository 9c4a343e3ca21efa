package z;

import com.google.gson.stream.JsonToken;

/** The kinds of token a tree reader reports; each matches the Gson library's JsonToken of the same name. */
public enum fb2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT;

    public JsonToken token() {
        return JsonToken.valueOf(name());
    }
}
