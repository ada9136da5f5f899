/*
 * Refuses every drag on the AppBarLayout by returning false from canDrag, so touches on the bar
 * itself cannot drag it.
 */
package app.drateto;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Used to prevent dragging the appbar.
 */
public class NoDragAppBarBehavior extends AppBarLayout.Behavior.DragCallback {

    @Override
    public boolean canDrag(@NonNull AppBarLayout child) {
        return false;
    }
}
