// Stand-in for Retrofit2's HttpException: an HTTP status outside 2xx, delivered to onError of an io.a.ab observer.
package b;

/**
 * Only code() is offered. Retrofit's HttpException also has message() and response().
 */
public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
