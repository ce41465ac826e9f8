// Stand-in for butterknife.internal.Utils (obfuscated name): a = findRequiredViewAsType.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
