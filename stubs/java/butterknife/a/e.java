// Stand-in for butterknife.internal.Utils (obfuscated name): a = findRequiredView, b = findRequiredViewAsType, c = castView.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class e {
    private e() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
