/*
 * Runs the wheel's spin loop: each message redraws the wheel, and while the wheel is spinning the
 * handler posts the next message to itself.
 */
package braverix.health.instantheartrate;

import android.os.Handler;
import android.os.Message;

final class ProgressWheelHandler extends
Handler {
	final ProgressWheel wheel;

	ProgressWheelHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public final void handleMessage(Message message) {
		this.wheel.invalidate();
		// While spinning, advance the angle and schedule the next frame
		if (this.wheel.isSpinning) {
			this.wheel.progress += this.wheel.spinSpeed;
			// With spinSpeed 20, a progress of 340 becomes 360 and is kept; the next step gives
			// 380, which resets to 0.
			if (this.wheel.progress > 360) {
				this.wheel.progress = 0;
			}
			this.wheel.spinHandler
			.sendEmptyMessageDelayed(0, this.wheel.delayMillis);
		}
	}
}
