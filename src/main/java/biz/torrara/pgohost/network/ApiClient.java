package biz.torrara.pgohost.network;

import android.content.Context;

import biz.torrara.pgohost.intro.IntroViewModel;

import g1.e_2;

import t3.p0_2;

/**
 * Sends requests through the request queue shared by the application.
 */
public final class ApiClient {

    public final Context context;
    public final ResponseModel lastResponse = new ResponseModel();

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * A new request is queued on each call; both the success and error listeners report to the
     * same view model.
     */
    public void send(final RequestModel requestModel, IntroViewModel viewModel) {
        JsonBodyRequest request = new JsonBodyRequest(this,
                requestModel.method, requestModel.endpoint,
                new VolleyResponseListener(this, viewModel),
                new VolleyResponseListener(this, viewModel), requestModel);
        // retry policy
        request.s = new e_2(50000, 2);
        // create the shared queue on first use and enqueue the request
        synchronized (VolleyInstance.class) {
            if (VolleyInstance.queue == null) {
                VolleyInstance.queue = p0_2.L(context);
            }
            // Set on every request just before it is queued.
            request.q = false;
            VolleyInstance.queue.a(request);
        }
    }
}
