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

    /** A file answered as it is, outside the envelope. */
    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(1, null, new File(contentType, bytes));
    }

    /** The data of a file answer. */
    public static class File {
        public final String contentType;
        public final byte[] bytes;

        File(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
