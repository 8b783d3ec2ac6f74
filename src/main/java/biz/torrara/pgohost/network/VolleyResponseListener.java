/*
 * Turns Volley's success and error callbacks into one ResponseModel report to IntroViewModel,
 * always tagged with request code 123, which onMastersResponse checks before parsing.
 */
package biz.torrara.pgohost.network;

import biz.torrara.pgohost.intro.IntroViewModel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class VolleyResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final IntroViewModel viewModel;
    public final int requestCode;
    public final ApiClient client;

    public VolleyResponseListener(ApiClient client, IntroViewModel viewModel) {
        this.client = client;
        this.viewModel = viewModel;
        requestCode = 123;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The JSON object is stored as text so that the view model can hand it to Gson.
        client.lastResponse.payload = String.valueOf(response);
        client.lastResponse.success = true;
        viewModel.onMastersResponse(client.lastResponse, requestCode);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error message becomes the payload that the view model shows in a toast.
        client.lastResponse.payload = error.getMessage();
        client.lastResponse.success = false;
        viewModel.onMastersResponse(client.lastResponse, requestCode);
    }
}
