// Stand-in for butterknife.internal.Utils (obfuscated name): a(3 args) = findRequiredView, a(4 args) = findRequiredViewAsType, b = castView.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b {
    private b() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
