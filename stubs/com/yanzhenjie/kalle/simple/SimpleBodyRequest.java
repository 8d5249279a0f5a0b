// Stand-in for the Kalle HTTP library: a POST/PUT/DELETE request with a form-encoded or multipart body.
package com.yanzhenjie.kalle.simple;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the method, URL, headers, form params and file parts in call order and passes them all
 * to HttpCall.enqueue on perform; path appends one slash-separated segment to the URL.
 */
public final class SimpleBodyRequest {

    private SimpleBodyRequest() {
    }

    public static final class Api {

        private final String mMethod;
        private String mUrl;
        private final Map<String, String> mHeaders = new LinkedHashMap<>();
        private final List<String[]> mParams = new ArrayList<>();
        private final List<Object[]> mFiles = new ArrayList<>();

        public Api(String method, String url) {
            this.mMethod = method;
            this.mUrl = url;
        }

        public Api addHeader(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        public Api param(String key, String value) {
            mParams.add(new String[]{key, value});
            return this;
        }

        public Api param(String key, int value) {
            return param(key, String.valueOf(value));
        }

        public Api param(String key, boolean value) {
            return param(key, String.valueOf(value));
        }

        /**
         * Makes the body multipart/form-data with this file as a part.
         */
        public Api file(String key, File file) {
            mFiles.add(new Object[]{key, file});
            return this;
        }

        public Api path(String value) {
            mUrl = mUrl + "/" + value;
            return this;
        }

        public Api path(int value) {
            return path(String.valueOf(value));
        }

        public void perform(Callback<String, String> callback) {
            HttpCall.enqueue(mMethod, mUrl, mHeaders, mParams, mFiles, callback);
        }
    }
}
