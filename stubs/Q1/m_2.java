// Stands in for the app's Gson helper: hands on to com.google.gson.Gson.
package Q1;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class m_2 {
    public final int kind;
    private final Gson gson = new Gson();

    public m_2(int kind) {
        this.kind = kind;
    }

    public Object c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
