/*
 * Listener that PulseFrameCallback attaches to each dial rotation; it reads and updates
 * HeartRateMonitor's shared rate fields.
 */
package braverix.health.instantheartrate;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Runs when a dial rotation ends, holds the image at that angle and records where it stopped.
 */
final class RotateAnimationListener implements Animation.AnimationListener {
    final PulseFrameCallback frameCallback;

    RotateAnimationListener(PulseFrameCallback callback) {
        this.frameCallback = callback;
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        // The start and end angles are equal, so this animation keeps the image still at
        // currentBeatsPerMin / 0.87 degrees. A repeat count of -1 is Animation.INFINITE, so the
        // image stays there until another animation replaces this one.
        RotateAnimation rotateanim = new RotateAnimation(Math.round(HeartRateMonitor.currentBeatsPerMin / 0.87), Math.round(HeartRateMonitor.currentBeatsPerMin / 0.87), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.72f);

        rotateanim.setDuration(2500);
        rotateanim.setRepeatCount(-1);
        rotateanim.setStartOffset(0);
        ((HeartRateMonitor) HeartRateMonitor.appContext).greenImage.startAnimation(rotateanim);
        // The next rotation in PulseFrameCallback starts from this angle.
        HeartRateMonitor.previousBeatsPerMin = HeartRateMonitor.currentBeatsPerMin;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
