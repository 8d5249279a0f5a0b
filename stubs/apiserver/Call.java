// Stand-in for the app's back-end server: one parsed request (path, params, upload, token owner).
package apiserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {
    final String method;
    final String path;
    final Map<String, String> vars = new HashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    byte[] fileBytes;
    String fileName;
    String authorization;
    int userId = -1;
    int companyId = -1;
    int status = 200;

    Call(String method, String path) {
        this.method = method;
        this.path = path;
    }

    String p(String name) {
        return params.get(name);
    }

    String need(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw ApiError.bad("缺少参数 " + name);
        }
        return v;
    }

    int intP(String name, int def) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数错误 " + name);
        }
    }

    int var(String name) throws ApiError {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("数据不存在");
        }
    }

    /** The company the token is bound to; a token without one has no right to company data. */
    int company() throws ApiError {
        if (companyId == -1) {
            throw ApiError.noRight();
        }
        return companyId;
    }
}
