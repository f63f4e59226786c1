/*
 * Queued once the hide animation ends; it closes the dialog through finishDismiss so the hide
 * animation does not run a second time.
 */
package exit.dialog;

public class DismissTask implements Runnable {
    public final AnimationEndListener listener;

    public DismissTask(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ExitDialog.finishDismiss(listener.dialog);
    }
}
