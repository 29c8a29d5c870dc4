package http.model;

/**
 * The server's envelope: {"code": 1, "msg": "...", "data": ...}. Code 1 is success.
 */
public class QueryVoLzyResponse<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
