/*
 * Checks what the JSON request sends and how parseNetworkResponse handles bodies. Valid JSON
 * parses. An empty body gives a null result rather than an error. Broken JSON and an unknown
 * charset become errors, caused by JSONException and by UnsupportedEncodingException.
 */
package biz.torrara.pgohost.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBodyRequestTest {
    private final ApiClient client = new ApiClient(null);
    private final JsonBodyRequest request = new JsonBodyRequest(client, 0, "", null, null, new RequestModel());

    private Response<JSONObject> parse(String body, String contentType) {
        // Each response has status 201, so the test can tell that the client recorded the raw
        // response it was given.
        return request.parseNetworkResponse(new NetworkResponse(201, body.getBytes(UTF_8), Map.of("Content-Type", contentType), false));
    }

    @Test
    public void sendsAndParsesJson() throws Exception {
        assertEquals("application/json; charset=utf-8", request.getHeaders().get("Content-Type"));
        // An empty RequestModel is serialized as {}.
        assertEquals("{}", new String(request.getBody(), UTF_8));
        assertEquals(1, parse("{\"a\":1}", "application/json; charset=utf-8").result.getInt("a"));
        // Parsing stores the raw response on the client as lastResponse.
        assertEquals(201, client.lastResponse.statusCode);
        assertNull(parse("", "application/json").result);
        assertTrue(parse("{", "text/json").error.getCause() instanceof JSONException);
        assertTrue(parse("{}", "text/json; charset=nope").error.getCause() instanceof UnsupportedEncodingException);
    }
}
