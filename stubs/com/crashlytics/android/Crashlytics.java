package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit of the crash-reporting service, which is not served: it reports
 * nothing, whatever it is built with.
 */
public class Crashlytics {

    public static class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
