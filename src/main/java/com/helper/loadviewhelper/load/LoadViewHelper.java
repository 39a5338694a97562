package com.helper.loadviewhelper.load;

import com.helper.loadviewhelper.R;

/**
 * Holds the layouts shown while a page loads, when it has nothing to show and when loading fails.
 * The app sets them once at start through {@link #getBuilder()}.
 */
public class LoadViewHelper {

    /**
     * One builder is shared by the whole app, so a layout set here applies to every screen that
     * reads it afterwards.
     */
    private static final Builder BUILDER = new Builder();

    public static Builder getBuilder() {
        return BUILDER;
    }

    public static class Builder {
        /**
         * These are the library's own layouts, used until the app replaces them.
         */
        private int loadEmpty = R.layout.load_empty;
        private int loadError = R.layout.load_error;
        private int loadIng = R.layout.load_ing;

        public Builder setLoadEmpty(int layoutId) {
            loadEmpty = layoutId;
            return this;
        }

        public Builder setLoadError(int layoutId) {
            loadError = layoutId;
            return this;
        }

        public Builder setLoadIng(int layoutId) {
            loadIng = layoutId;
            return this;
        }
    }
}
