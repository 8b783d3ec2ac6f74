package biz.torrara.pgohost.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import g1.j_2;
import g1.p_2;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class JsonBodyRequestTest {
    private final ApiClient client = new ApiClient(null);
    private final JsonBodyRequest request = new JsonBodyRequest(client, 0, "", null, null, new RequestModel());

    private p_2 parse(String body, String contentType) {
        return request.l(new j_2(201, body.getBytes(UTF_8), Map.of("Content-Type", contentType)));
    }

    @Test
    public void sendsAndParsesJson() throws Exception {
        assertEquals("application/json; charset=utf-8", request.f().get("Content-Type"));
        assertEquals("{}", new String(request.d(), UTF_8));
        assertEquals(1, ((JSONObject) parse("{\"a\":1}", "application/json; charset=utf-8").result).getInt("a"));
        assertEquals(201, client.lastResponse.statusCode);
        assertNull(parse("", "application/json").result);
        assertTrue(parse("{", "text/json").error.getCause() instanceof JSONException);
        assertTrue(parse("{}", "text/json; charset=nope").error.getCause() instanceof UnsupportedEncodingException);
    }
}
