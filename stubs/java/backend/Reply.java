// Stands in for the app's backend: the answer envelope {"code":1,"msg":"...","data":...}.
package backend;

public class Reply {

    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
