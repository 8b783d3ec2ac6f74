package androidx.databinding;

import android.view.View;

import databinding.IntroActivityBinding;

/** Stand-in for the data-binding mapper: finds a layout root's binding from the root's tag. */
public final class b_2 {
    public static final b_2 a = new b_2();

    public e_2 b(View root) {
        if ("layout/intro_activity_0".equals(root.getTag())) {
            return new IntroActivityBinding(root);
        }
        return null;
    }

    /** Several roots: the first carries the layout's tag. */
    public e_2 c(View[] roots) {
        return b(roots[0]);
    }
}
