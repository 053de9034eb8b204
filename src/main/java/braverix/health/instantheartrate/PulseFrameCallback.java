/*
 * Camera preview callback that estimates heart rate from the red level of each frame, sharing all
 * state through static fields of HeartRateMonitor. An atomic processing flag admits one frame at a
 * time. Recent red averages in indices 0–3 of redHistory form a baseline, and a beat is counted
 * each time a frame drops below it after not being below it. About every ten seconds the beat
 * count becomes a bpm figure. Rates from 30 to 180 go into indices 0–2 of bpmHistory, whose
 * average is shown and animated on the dial, and the counters restart.
 */
package braverix.health.instantheartrate;

import android.hardware.Camera;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

final class PulseFrameCallback implements Camera.PreviewCallback {
    @Override
    public final void onPreviewFrame(byte[] previewData, Camera camera) {
        if (previewData == null) {
            throw new NullPointerException();
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null) {
            throw new NullPointerException();
        }
        // Only one frame is processed at a time; frames that arrive meanwhile are dropped. Each
        // return path below sets the flag back to false.
        if (!HeartRateMonitor.processing.compareAndSet(false, true)) return;
        int cameraWidth = size.width;
        int cameraHeight = size.height;
        //for simplicity width and height are interchanged - algorithm still works
        int avgPixelValue = PixelAverager.averageRed(previewData.clone(), cameraHeight, cameraWidth);

        // Frames that average exactly 0 or 255 are skipped and not recorded in the history.
        if (avgPixelValue == 0 || avgPixelValue == 255) {
            HeartRateMonitor.processing.set(false);
        } else {

            // averageRedValue first counts the non-zero history entries and then becomes their
            // integer mean; empty slots are left out. With no samples it stays 0, so the first
            // frame is always above the baseline and becomes GREEN.
            int averageRedValue = 0;
            int redValuesSum = 0;
            for (int index = 0; index < HeartRateMonitor.redHistory.length; ++index) {
                if (HeartRateMonitor.redHistory[index] > 0) {
                    redValuesSum += HeartRateMonitor.redHistory[index];
                    averageRedValue++;
                }
            }
            if (averageRedValue > 0) averageRedValue = redValuesSum / averageRedValue;
            PreviewColor nextColor = HeartRateMonitor.pulseColor;
            // A beat counts only on the change to RED, so a run of low frames counts once. For
            // example, with history 100, 102, 98, 100 the baseline is 100, and a frame of 97 turns
            // RED.
            if (avgPixelValue < averageRedValue) {
                nextColor = PreviewColor.RED;

                if (nextColor != HeartRateMonitor.pulseColor) {
                    HeartRateMonitor.beats += 1;
                }
            } else if (avgPixelValue > averageRedValue) {
                nextColor = PreviewColor.GREEN;
            }

            // The index wraps before the write, so slots 0 to 3 are overwritten in turn.
            if (HeartRateMonitor.redHistoryIndex == 4) HeartRateMonitor.redHistoryIndex = 0;
            HeartRateMonitor.redHistory[HeartRateMonitor.redHistoryIndex] = avgPixelValue;
            HeartRateMonitor.redHistoryIndex++;

            if (nextColor != HeartRateMonitor.pulseColor) {
                HeartRateMonitor.pulseColor = nextColor;
            }

            //Calculate BPM
            double elapsedSeconds = (System.currentTimeMillis() - HeartRateMonitor.startTime) / 1000.0;
            // elapsedSeconds is measured from startTime, which this method resets after each
            // evaluation or rejection.
            if (elapsedSeconds >= 10) // every 10 seconds.
            {
                // For example, 12 beats in 10.4 s gives about 1.154 beats per second, which
                // becomes 69 bpm after truncation.
                double beatsPerSecond = HeartRateMonitor.beats / elapsedSeconds;
                int beatsPerMin = (int) (beatsPerSecond * 60);

                // Rates outside 30–180 are discarded, and the window restarts without changing
                // bpmHistory or the display.
                if (beatsPerMin < 30 || beatsPerMin > 180) {
                    HeartRateMonitor.startTime = System.currentTimeMillis();
                    HeartRateMonitor.beats = 0;
                    HeartRateMonitor.processing.set(false);
                    return;
                }
                // Same wrap-then-write ring as redHistory, over slots 0 to 2.
                if (HeartRateMonitor.bpmHistoryIndex == 3) HeartRateMonitor.bpmHistoryIndex = 0;
                HeartRateMonitor.bpmHistory[HeartRateMonitor.bpmHistoryIndex] = beatsPerMin;
                HeartRateMonitor.bpmHistoryIndex++;

                int total = 0;
                int count = 0;
                for (int index = 0; index < HeartRateMonitor.bpmHistory.length; ++index) {
                    if (HeartRateMonitor.bpmHistory[index] > 0) {
                        total += HeartRateMonitor.bpmHistory[index];
                        count++;
                    }
                }

                // count is at least 1 here, because the rate just stored is at least 30. Stored
                // rates of 70, 74 and 72 average to 72.
                beatsPerMin = total / count;


                HeartRateMonitor.outputText.setText(String.valueOf(beatsPerMin));

                HeartRateMonitor.currentBeatsPerMin = beatsPerMin;

                // The dial angle is bpm / 0.87 degrees, rounded, so 72 bpm turns it to 83°. The
                // turn starts from the previous rate's angle, and the pivot sits at half the width
                // and 72% of the height of the image.
                RotateAnimation animation = new RotateAnimation(Math.round(HeartRateMonitor.previousBeatsPerMin / 0.87), Math.round(HeartRateMonitor.currentBeatsPerMin / 0.87), Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.72f);
                animation.setDuration(2500);
                animation.setRepeatCount(0);
                animation.setStartOffset(0);

                // When the 2.5 s turn ends, the listener holds the dial at the new angle and
                // records this rate as the previous one.
                animation.setAnimationListener(new RotateAnimationListener(PulseFrameCallback.this));
                ((HeartRateMonitor) HeartRateMonitor.appContext).greenImage.startAnimation(animation);

                HeartRateMonitor.startTime = System.currentTimeMillis();
                HeartRateMonitor.beats = 0;
            }

            HeartRateMonitor.processing.set(false);
        }
    }


}
