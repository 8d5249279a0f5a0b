// Stand-in for the Kalle HTTP library: a GET request whose params go into the query string.
package com.yanzhenjie.kalle.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends every request as GET with the collected headers and query params and an empty file list.
 */
public final class SimpleUrlRequest {

    private SimpleUrlRequest() {
    }

    public static final class Api {

        private final String mUrl;
        private final Map<String, String> mHeaders = new LinkedHashMap<>();
        private final List<String[]> mParams = new ArrayList<>();

        public Api(String url) {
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

        public void perform(Callback<String, String> callback) {
            HttpCall.enqueue("GET", mUrl, mHeaders, mParams, new ArrayList<Object[]>(), callback);
        }
    }
}
