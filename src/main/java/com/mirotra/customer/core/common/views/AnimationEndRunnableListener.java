/*
 * When an animation ends, runs the PhotoViewer's pending animationEndRunnable once, inside a
 * Runnable handed to StringResources.runOnUiThread rather than in the listener callback itself.
 */
package com.mirotra.customer.core.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mirotra.customer.core.common.utils.StringResources;

class AnimationEndRunnableListener extends AnimatorListenerAdapter {
    final PhotoViewer photoViewer;
    AnimationEndRunnableListener(PhotoViewer photoViewer) {
        this.photoViewer = photoViewer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        StringResources.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {

                if (photoViewer.animationEndRunnable != null) {
                    photoViewer.animationEndRunnable.run();
                    // Cleared after running, so a later end event finds null and runs nothing.
                    photoViewer.animationEndRunnable = null;
                }

            }
        });
    }
}
