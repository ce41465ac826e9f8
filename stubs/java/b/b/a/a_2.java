// Stand-in for Retrofit2's GsonConverterFactory (obfuscated b.b.a.a_2): carries the Gson that b.n uses.
package b.b.a;

import com.google.gson.Gson;

public final class a_2 {
    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    // create(gson)
    public static a_2 a(com.google.a.f gson) {
        return new a_2(gson.gson());
    }

    public Gson gson() {
        return gson;
    }
}
