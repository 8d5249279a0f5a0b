// Stand-in for the Kalle HTTP library: starts GET/POST/PUT/DELETE requests and points them at the api.base host when set.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public final class Kalle {

    private Kalle() {
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api("POST", url);
    }

    public static SimpleBodyRequest.Api put(String url) {
        return new SimpleBodyRequest.Api("PUT", url);
    }

    public static SimpleBodyRequest.Api delete(String url) {
        return new SimpleBodyRequest.Api("DELETE", url);
    }

    /**
     * With the system property api.base set (e.g. http://127.0.0.1:8123), the scheme and host (and
     * port) of the url are replaced by it, repeated slashes in the path are folded to one and the
     * query is kept. Without the property the url is returned as written.
     */
    public static String rewriteUrl(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int pathStart = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        String rest = url.substring(pathStart);
        int queryStart = rest.indexOf('?');
        String path = queryStart < 0 ? rest : rest.substring(0, queryStart);
        String query = queryStart < 0 ? "" : rest.substring(queryStart);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path.replaceAll("/{2,}", "/") + query;
    }
}
