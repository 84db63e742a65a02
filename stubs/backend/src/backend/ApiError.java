/*
 * Stand-in backend: a refused call. It answers with its HTTP status and the envelope's error part,
 * which the app reads as error.message (login), detail (BaseErrorResponse) or status_code.
 */
package backend;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {

    final int status;
    final String code;
    final JsonObject data;

    ApiError(int status, String code, String message) {
        this(status, code, message, null);
    }

    ApiError(int status, String code, String message, JsonObject data) {
        super(message);
        this.status = status;
        this.code = code;
        this.data = data;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, "bad_request", message);
    }

    static ApiError unauthorized(String message) {
        return new ApiError(401, "unauthorized", message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "not_found", message);
    }

    JsonObject envelope(String requestId) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("request_id", requestId);
        envelope.addProperty("status_code", status);
        envelope.addProperty("message", getMessage());
        if (data != null) envelope.add("data", data);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", getMessage());
        envelope.add("error", error);
        envelope.addProperty("detail", getMessage());
        return envelope;
    }
}
