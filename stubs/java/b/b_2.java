// Stand-in for Retrofit2's Call (obfuscated b.b_2): a() runs the request on the calling thread.
package b;

import java.io.IOException;

/**
 * Only execute is offered. Retrofit's Call also has enqueue, cancel and clone.
 */
public interface b_2<T> {
    // execute
    Response<T> a() throws IOException;
}
