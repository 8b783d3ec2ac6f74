package biz.torrara.pgohost.network;

import biz.torrara.pgohost.intro.IntroViewModel;

public final class VolleyResponseListener {

    public final IntroViewModel viewModel;
    public final int requestCode;
    public final ApiClient client;

    public VolleyResponseListener(ApiClient client, IntroViewModel viewModel) {
        this.client = client;
        this.viewModel = viewModel;
        // Every listener carries request code 123, the only code IntroViewModel acts on.
        requestCode = 123;
    }
}
