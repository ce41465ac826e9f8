// Stand-in for butterknife.internal.DebouncingOnClickListener (obfuscated name); bindings override doClick or a(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public void a(View v) {
    }
}
