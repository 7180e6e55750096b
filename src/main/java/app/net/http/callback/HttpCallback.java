/*
 * Defines how a response body becomes the callback's result type, and how results and errors are
 * reported. The default parseResponse finds T by walking the runtime class's generic supertypes up
 * to HttpCallback. parse then builds an org.json object or array, or falls back to Gson. HttpCall
 * calls parseResponse off the main thread and onResponse or onError on it.
 */
package app.net.http.callback;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 网络回调的基类：结果在主线程回调。T 取自子类的类型参数：JSONObject、JSONArray，其余用 Gson 解析。
 */
public interface HttpCallback<T> {

    /** 在请求线程把响应体解析成 T；抛出异常时走 onError */
    default T parseResponse(String body) throws Exception {
        // getClass() is the concrete subclass, so T has to be fixed by a subclass declaration.
        // Example: for a class extending ResponseCallback<User>, the walk binds ResponseCallback's
        // T to User, then HttpCallback's T to that binding, giving User.
        return parse(body, typeArgument(getClass(), HttpCallback.class));
    }

    void onResponse(T response, int id);

    /** 请求失败、HTTP 错误码或响应体解析失败 */
    default void onError(Call call, Exception e, int id) {
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String text, Type type) throws JSONException {
        if (type == JSONObject.class) return (T) new JSONObject(text);
        if (type == JSONArray.class) return (T) new JSONArray(text);
        // Malformed text makes the org.json constructors or Gson throw, which HttpCall turns into
        // onError.
        return new Gson().fromJson(text, type);
    }

    /** generic 的第一个类型参数在 cls 里的实际类型 */
    static Type typeArgument(Class<?> cls, Class<?> generic) {
        return resolve(cls, generic, new HashMap<>());
    }

    private static Type resolve(Type type, Class<?> generic, Map<TypeVariable<?>, Type> bound) {
        Class<?> raw;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            for (int i = 0; i < args.length; i++) {
                // A type argument that is itself a type variable already bound lower in the walk
                // is replaced by its binding, which carries concrete types up the hierarchy.
                bound.put(vars[i], bound.getOrDefault(args[i], args[i]));
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        if (raw == generic) return bound.get(raw.getTypeParameters()[0]);
        // Interfaces are searched before the superclass. The first branch that reaches generic
        // wins, and null means no branch does.
        List<Type> supers = new ArrayList<>(Arrays.asList(raw.getGenericInterfaces()));
        if (raw.getGenericSuperclass() != null) supers.add(raw.getGenericSuperclass());
        for (Type s : supers) {
            Type found = resolve(s, generic, bound);
            if (found != null) return found;
        }
        return null;
    }
}
