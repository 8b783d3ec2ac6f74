/*
 * Wraps a RequestModel in a JsonBodyRequest and enqueues it on the single Volley queue kept in
 * VolleyInstance. Both listeners write their outcome into this client's lastResponse before
 * calling the view model.
 */
package biz.torrara.pgohost.network;

import android.content.Context;

import biz.torrara.pgohost.intro.IntroViewModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * Sends requests through the request queue shared by the application.
 */
public final class ApiClient {

    public final Context context;
    public final ResponseModel lastResponse = new ResponseModel();

    public ApiClient(Context context) {
        this.context = context;
    }

    public void send(final RequestModel requestModel, IntroViewModel viewModel) {
        // The same listener class handles success and error. The retry policy sets a 50000 ms
        // timeout and up to 2 retries (3 attempts in all) with the default backoff multiplier.
        JsonBodyRequest request = new JsonBodyRequest(this,
                requestModel.method, requestModel.endpoint,
                new VolleyResponseListener(this, viewModel),
                new VolleyResponseListener(this, viewModel), requestModel);
        // retry policy
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // create the shared queue on first use and enqueue the request
        synchronized (VolleyInstance.class) {
            // Holding the lock means concurrent first calls create a single queue, which every
            // later send reuses.
            if (VolleyInstance.queue == null) {
                VolleyInstance.queue = Volley.newRequestQueue(context);
            }
            // Caching is turned off, so each send goes to the network.
            request.setShouldCache(false);
            VolleyInstance.queue.add(request);
        }
    }
}
