// Stand-in for yanzhenjie Durban's Controller (crop screen controls): built and carried, nothing shows it here.
package com.yanzhenjie.durban;

public class Controller {

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        /** enable */
        public Builder a(boolean enable) {
            return this;
        }

        /** rotation */
        public Builder b(boolean rotation) {
            return this;
        }

        /** rotationTitle */
        public Builder c(boolean rotationTitle) {
            return this;
        }

        /** scale */
        public Builder d(boolean scale) {
            return this;
        }

        /** scaleTitle */
        public Builder e(boolean scaleTitle) {
            return this;
        }

        /** build */
        public Controller a() {
            return new Controller();
        }
    }
}
