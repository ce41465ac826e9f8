// Stand-in for Retrofit2's Response (returned by b.b_2.a()): f() is the parsed body, null on an HTTP error.
package b;

/**
 * isSuccessful() and raw() are package-private, and there is no errorBody(), unlike Retrofit's
 * Response.
 */
public final class Response<T> {
    private final okhttp3.Response raw;
    private final T body;

    Response(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    // body()
    public T f() {
        return body;
    }

    public int code() {
        return raw.code();
    }

    boolean isSuccessful() {
        return raw.isSuccessful();
    }

    okhttp3.Response raw() {
        return raw;
    }
}
