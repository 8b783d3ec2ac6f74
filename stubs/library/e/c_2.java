package e;

import android.app.Activity;
import android.app.Application;

/** Stand-in for the view-model provider: makes a view model through its (Application) constructor. */
public final class c_2 {
    private final Activity owner;

    public c_2(Activity owner) {
        this.owner = owner;
    }

    /**
     * New model each call; ViewModelProvider reuses one.
     */
    public <T extends androidx.lifecycle.a_2> T k(Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(owner.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass, e);
        }
    }
}
