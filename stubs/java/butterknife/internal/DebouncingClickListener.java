// Stand-in for butterknife's DebouncingOnClickListener under the name the bindings use; a click runs doClick, or a(View) where a binding overrides that instead.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public void a(View v) {
    }
}
