// Stand-in for the app's back-end server: an error reply, a status and a JSON body.
package apiserver;

import com.google.gson.JsonObject;

final class ApiError extends Exception {
    final int status;
    final transient JsonObject body;

    ApiError(int status, JsonObject body) {
        super(body.toString());
        this.status = status;
        this.body = body;
    }

    /** The usual error body {"message":..., "statusCode":...}. */
    static ApiError of(int status, String message, int statusCode) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("statusCode", statusCode);
        return new ApiError(status, o);
    }

    /** The OAuth error body {"error":..., "error_description":...}. */
    static ApiError oauth(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new ApiError(status, o);
    }

    static ApiError bad(String message) {
        return of(400, message, 400);
    }

    static ApiError notFound(String message) {
        return of(404, message, 404);
    }

    static ApiError noRight() {
        return of(400, "没有权限", 22);
    }
}
