package g1;

import java.util.Map;

/** Stand-in for the network response: status code, body and headers. */
public final class j_2 {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public j_2(int statusCode, byte[] body, Map<String, String> headers) {
        a = statusCode;
        b = body;
        c = headers;
    }
}
