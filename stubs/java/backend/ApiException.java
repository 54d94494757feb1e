// Stands in for the app server's error answers: a status of the envelope (retrofit.rx.ErrorCode numbers) and a message.
package backend;

/** Thrown by a route handler; the server answers HTTP 200 with {"status": status, "errors": [{"message"}]}. */
final class ApiException extends RuntimeException {
    static final int SUCCESS = 200;
    static final int BUSINESS_ERROR = 422;
    static final int INVALID_TOKEN = 401;
    static final int NOT_FOUND = 404;
    static final int SERVER_ERROR = 500;

    final int status;

    ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    /** A refused request the app shows as a message (BUSINESS_ERROR). */
    static ApiException business(String message) {
        return new ApiException(BUSINESS_ERROR, message);
    }

    static ApiException notFound(String what) {
        return new ApiException(BUSINESS_ERROR, what + "不存在");
    }
}
