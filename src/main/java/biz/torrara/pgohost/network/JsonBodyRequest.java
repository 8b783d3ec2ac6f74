package biz.torrara.pgohost.network;

import g1.j_2;
import g1.l_2;
import g1.p_2;

import h1.h_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import v4.s_2;

/**
 * Request that sends the model's JSON body and parses the response into a {@link JSONObject}.
 */
public final class JsonBodyRequest extends h_2 {
    public final RequestModel model;
    public final ApiClient client;

    public JsonBodyRequest(ApiClient client, int method,
                           String url,
                           VolleyResponseListener listener,
                           VolleyResponseListener errorListener,
                           RequestModel model) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.model = model;
    }

    @Override
    public byte[] d() {
        try {
            JSONObject jsonObject = new JSONObject(model.body);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject().toString().getBytes();
    }

    @Override
    public HashMap<String, String> f() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("os", "Android");
        headers.put("app-version", "1.23.06.16");
        // The access token header is always sent empty.
        headers.put("X-Access-Token", "");
        return headers;
    }

    @Override
    public p_2 l(j_2 response) {

        try {
            // The charset is taken from the response headers; an unsupported one becomes an error
            // result.
            String jsonString = new String(
                    response.b,
                    s_2.y(
                            response.c));
            // Recorded on the client's shared ResponseModel before parsing, so it is set even when
            // the JSON is invalid.
            client.lastResponse.statusCode = response.a;
            // An empty response body gives a null result rather than a parse error.
            JSONObject result = jsonString.length() > 0 ? new JSONObject(jsonString) : null;
            return new p_2(result, s_2.x(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return new p_2(new l_2(e));
        }
    }
}
