/*
 * Looks up the intro layout's logo image and title text by id once, so the intro screen reaches
 * them through final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import biz.torrara.pgohost.R;

/** Binding of the intro_activity layout. */
public class IntroActivityBinding extends e_2 {

    public final ImageView introLogo;
    public final TextView introTitle;

    public IntroActivityBinding(View root) {
        introLogo = root.findViewById(R.id.intro_logo);
        introTitle = root.findViewById(R.id.intro_title);
    }
}
