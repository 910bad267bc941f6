package shopserver;

/** Thrown by a route: the reply becomes the failure envelope (result 0, code, msg). */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(String msg) {
        this(1, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
