/*
 * Handles the update dialog's buttons for IntroActivity, choosing the action by the type fixed at
 * construction rather than by the which argument.
 */
package biz.torrara.pgohost.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final IntroActivity activity;
    public final int typeOfButton;

    /**
     * @param typeOfButton : 0 - Positive button type and 1 - Negative button type
     */
    public UpdateDialogClickListener(IntroActivity activity, int typeOfButton) {
        this.typeOfButton = typeOfButton;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (typeOfButton) {
            case 0:
                // Type 0 opens the app's store page through the market scheme and finishes the
                // intro screen instead of moving on.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=biz.torrara.pgohost")));
                activity.finish();
                dialog.dismiss();
                break;
            default:
                // Any other type, 1 included, continues through openNextScreen.
                activity.openNextScreen();
                break;
        }
    }
}
