/*
 * Wraps every server answer. The type parameter is the payload class for each request. Read
 * isSuccess first: on success, getData holds the payload, and on failure, getError tells why. Both
 * the wrapper and the nested error bean print themselves fully for logging.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * Envelope of every answer of the app's server: {"success": true, "data": ..., "error": null},
 * or success false with an error that has a code and a message.
 */
public class BaseResponse<T> {
    /**
     * Check this before reading the data or the error.
     */
    private boolean success;
    /**
     * Payload of the answer; expect it to be null when success is false.
     */
    private T data;
    private ErrorBean error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The payload, typed by the parameter chosen for each request.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Null when the request succeeded.
     */
    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Prints the payload through its own toString, so a payload class without one shows only its
     * class name and hash.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "success=" + success +
                ", data=" + data +
                ", error=" + error +
                '}';
    }

    /**
     * Why the server refused a request.
     */
    public static class ErrorBean {
        /**
         * Numeric error code sent by the server.
         */
        private int code;
        /**
         * Human-readable text of the error.
         */
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "ErrorBean{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
