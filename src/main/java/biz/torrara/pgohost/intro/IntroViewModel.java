/*
 * Fetches the master lists over HTTP and publishes the parsed result in masters, to which
 * IntroActivity passed its handler through masters.d. requestMasterLists sends a GET through a new
 * ApiClient, and the Volley listener calls back into onMastersResponse with the outcome.
 */
package biz.torrara.pgohost.intro;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.y_2;

import biz.torrara.pgohost.network.ApiClient;
import biz.torrara.pgohost.network.Constants;
import biz.torrara.pgohost.network.RequestModel;
import biz.torrara.pgohost.network.ResponseModel;

import com.android.volley.Request;
import com.google.gson.Gson;

public final class IntroViewModel extends androidx.lifecycle.a_2 {

    public final Context appContext;

    public final y_2<MastersList> masters = new y_2<>();

    public IntroViewModel(Application application) {
        this.appContext = application.getApplicationContext();
    }

    public void requestMasterLists() {
        RequestModel requestModel = new RequestModel();
        requestModel.endpoint = Constants.DEFAULT.baseUrl + "v1/master_lists";
        requestModel.method = Request.Method.GET;
        new ApiClient(appContext)
                .send(requestModel, this);
    }

    public void onMastersResponse(ResponseModel response, int requestCode) {
        if (response.success) {
            // 123 is the fixed code that every VolleyResponseListener sends, so a successful
            // response always reaches the parse step.
            if (requestCode == 123) {
                MastersList mastersList = new Gson().fromJson(response.payload, MastersList.class);
                // store the pending value and post it to the main thread unless a post is already pending
                boolean postNeeded = false;
                synchronized (masters.a) {
                    if (masters.f == y_2.k) {
                        postNeeded = true;
                    }
                    masters.f = mastersList;
                }
                if (postNeeded) {
                    ArchTaskExecutor.getInstance().postToMainThread(masters.j_3);
                }
            }
        } else {
            // On failure the payload holds the Volley error message, which is shown as a short
            // toast, and masters is left unchanged.
            Toast.makeText(appContext, response.payload, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
