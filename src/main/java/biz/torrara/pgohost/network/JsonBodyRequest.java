/*
 * Builds the Volley request that ApiClient enqueues: the body comes from the model, fixed headers
 * are added, and the reply is parsed into a JSONObject. The reply's status code is stored in the
 * client's lastResponse.
 */
package biz.torrara.pgohost.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that sends the model's JSON body and parses the response into a {@link JSONObject}.
 */
public final class JsonBodyRequest extends JsonRequest<JSONObject> {
    public final RequestModel model;
    public final ApiClient client;

    public JsonBodyRequest(ApiClient client, int method,
                           String url,
                           VolleyResponseListener listener,
                           VolleyResponseListener errorListener,
                           RequestModel model) {
        // null is passed as the body because getBody builds it from the model when it is called.
        super(method, url, null, listener, errorListener);
        this.client = client;
        this.model = model;
    }

    @Override
    public byte[] getBody() {
        try {
            // Parsing and then re-serializing checks that model.body is valid JSON. If it is not,
            // the catch falls through to an empty JSON object, so getBody always returns some
            // JSON.
            JSONObject jsonObject = new JSONObject(model.body);
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject().toString().getBytes();
    }

    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("os", "Android");
        headers.put("app-version", "1.23.06.16");
        headers.put("X-Access-Token", "");
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        try {
            String jsonString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(
                            response.headers));
            client.lastResponse.statusCode = response.statusCode;
            // An empty reply yields a null result rather than a parse failure. Malformed JSON or
            // an unknown charset becomes a ParseError, which Volley routes to the error listener.
            JSONObject result = jsonString.length() > 0 ? new JSONObject(jsonString) : null;
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
