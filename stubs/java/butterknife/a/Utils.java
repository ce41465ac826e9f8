// Stand-in for butterknife.internal.Utils (obfuscated package): a = findRequiredView, b = findRequiredViewAsType, c = castView.
package butterknife.a;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View a(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
