// Stand-in for Retrofit2's Retrofit (obfuscated b.n): a java.lang.reflect.Proxy over OkHttp3 and Gson.
package b;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds each request when an interface method is invoked and serves only b_2 and io.a.ab return
 * types. A parameter without a b.c.t or b.c.a_2 mark is silently left out, where Retrofit throws
 * for an unannotated parameter.
 */
public final class n {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    private n(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    // create
    public <T> T a(Class<T> service) {
        return create(service);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : call(method, args == null ? new Object[0] : args));
    }

    private Object call(Method method, Object[] args) {
        final Request request = request(method, args);
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Unable to create call adapter for " + returnType + ": " + method);
        }
        final Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (method.getReturnType() == b_2.class) {
            // Each a() runs the request again. Retrofit's Call throws IllegalStateException on a
            // second execute.
            return (b_2<Object>) () -> execute(request, bodyType);
        }
        if (method.getReturnType() == io.a.ab.class) {
            return new io.a.ab<Object>(Observable.fromCallable(() -> {
                Response<Object> response = execute(request, bodyType);
                if (!response.isSuccessful()) {
                    throw new HttpException(response.raw());
                }
                return response.f();
            }));
        }
        throw new IllegalArgumentException("Unable to create call adapter for " + returnType + ": " + method);
    }

    private Request request(Method method, Object[] args) {
        b.c.o post = method.getAnnotation(b.c.o.class);
        b.c.f get = method.getAnnotation(b.c.f.class);
        if (post == null && get == null) {
            throw new IllegalArgumentException("HTTP method annotation is required: " + method);
        }
        HttpUrl url = baseUrl.resolve(post != null ? post.a() : get.a());
        if (url == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ": " + method);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        RequestBody body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof b.c.t) {
                    if (args[i] != null) {
                        urlBuilder.addQueryParameter(((b.c.t) annotation).a(), String.valueOf(args[i]));
                    }
                } else if (annotation instanceof b.c.a_2) {
                    if (args[i] == null) {
                        throw new IllegalArgumentException("Body parameter value must not be null.");
                    }
                    body = args[i] instanceof RequestBody ? (RequestBody) args[i]
                            : RequestBody.create(JSON, gson.toJson(args[i], method.getGenericParameterTypes()[i]));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (post != null) {
            builder.post(body != null ? body : RequestBody.create(null, new byte[0]));
        }
        return builder.build();
    }

    private Response<Object> execute(Request request, Type bodyType) throws IOException {
        okhttp3.Response raw = client.newCall(request).execute();
        try (ResponseBody body = raw.body()) {
            if (!raw.isSuccessful()) {
                // The error body is closed here and dropped. Retrofit keeps it for errorBody().
                return new Response<Object>(raw, null);
            }
            // A 204 or 205 reply is parsed too, so its empty body makes parsing throw. Retrofit
            // returns a null body for those without parsing.
            return new Response<Object>(raw, parse(body, bodyType));
        }
    }

    private Object parse(ResponseBody body, Type type) throws IOException {
        if (type == ResponseBody.class) {
            return ResponseBody.create(body.contentType(), body.bytes());
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        JsonReader reader = gson.newJsonReader(body.charStream());
        Object value = adapter.read(reader);
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        return value;
    }

    // Retrofit.Builder
    public static final class a_2 {
        private HttpUrl baseUrl;
        private OkHttpClient client;
        private b.b.a.a_2 converter;

        // baseUrl
        public a_2 a(String baseUrl) {
            HttpUrl url = HttpUrl.get(baseUrl);
            if (!"".equals(url.pathSegments().get(url.pathSegments().size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        // addCallAdapterFactory: io.a.ab return types are always served
        public a_2 a(b.a.a.h factory) {
            return this;
        }

        // addConverterFactory
        public a_2 a(b.b.a.a_2 factory) {
            this.converter = factory;
            return this;
        }

        // client
        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        // build
        public n a() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            // With no converter, a Gson from com.google.a.f is used. Retrofit has no such default
            // and cannot convert other than ResponseBody without one.
            return new n(baseUrl, client != null ? client : new OkHttpClient(),
                    converter != null ? converter.gson() : new com.google.a.f().gson());
        }
    }
}
