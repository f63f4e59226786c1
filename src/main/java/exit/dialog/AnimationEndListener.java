/*
 * Waits for the dialog's hide animation to end, then queues a DismissTask on the dialog's content
 * view so the window closes afterward.
 */
package exit.dialog;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final ExitDialog dialog;

    public AnimationEndListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Closes the dialog on a later pass of the content view's message queue instead of inside
        // this animation callback.
        ExitDialog.getContentView(dialog).post(new DismissTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
