// Stand-in for yanzhenjie Album's Widget (picker colours): the builders take the values; nothing draws them here.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

/**
 * Every builder setter here ignores its arguments, and build() returns an empty object, whereas
 * Album's real builders keep the colours.
 */
public class Widget {

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int highLightColor) {
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int highLightColor) {
            return this;
        }

        public Builder buttonStyle(ButtonStyle buttonStyle) {
            return this;
        }

        public Widget build() {
            return new Widget();
        }
    }

    public static class ButtonStyle {

        public static Builder newLightBuilder(Context context) {
            return new Builder();
        }

        public static class Builder {

            public Builder setButtonSelector(int normalColor, int highLightColor) {
                return this;
            }

            public ButtonStyle build() {
                return new ButtonStyle();
            }
        }
    }
}
