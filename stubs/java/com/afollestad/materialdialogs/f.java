// Stand-in for material-dialogs' MaterialDialog (obfuscated name), with its Builder (a_2) and SingleButtonCallback (j); hands on to the real ones.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public class f extends MaterialDialog {
    protected f(a_2 builder) {
        super(builder);
    }

    public interface j {
        void a(@NonNull f dialog, @NonNull b_2 which);
    }

    public static class a_2 extends MaterialDialog.Builder {
        public a_2(@NonNull Context context) {
            super(context);
        }

        public a_2 a(@StringRes int titleRes) {
            title(titleRes);
            return this;
        }

        public a_2 b(@NonNull CharSequence content) {
            content(content);
            return this;
        }

        public a_2 b(@StringRes int positiveRes) {
            positiveText(positiveRes);
            return this;
        }

        public a_2 c(@NonNull CharSequence positive) {
            positiveText(positive);
            return this;
        }

        public a_2 c(@StringRes int negativeRes) {
            negativeText(negativeRes);
            return this;
        }

        public a_2 d(@NonNull CharSequence negative) {
            negativeText(negative);
            return this;
        }

        public a_2 a(@NonNull j callback) {
            onPositive((dialog, which) -> callback.a((f) dialog, b_2.valueOf(which.name())));
            return this;
        }

        public a_2 b(@NonNull j callback) {
            onNegative((dialog, which) -> callback.a((f) dialog, b_2.valueOf(which.name())));
            return this;
        }

        public f c() {
            f dialog = new f(this);
            dialog.show();
            return dialog;
        }
    }
}
