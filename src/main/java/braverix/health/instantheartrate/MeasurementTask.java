/*
 * Runs a timed measurement: it steps monitor.progressWheel and sleeps 100 ms per step until
 * progressCounter reaches 360, at least 36 seconds from zero. It then stamps the time, saves a
 * non-blank reading from HeartRateMonitor.outputText into monitor.database, and opens Share with
 * pulse, date and time in a Bundle. These save steps match SaveAndShareListener's, and the shared
 * measuring flag ensures only one of them runs.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;

final class MeasurementTask
    implements Runnable
{

    MeasurementTask(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    public final void run()
    {
        // started is set before the first progress step.
        monitor.started = true;
        // Advance the progress in 360 steps of 100 ms, then save and show the result
        do
        {
            // progressCounter is not reset here, so a second run with the count already at 360 goes
            // straight to saving.
            if(monitor.progressCounter >= 360)
                break;
            monitor.progressWheel.nextSpinStep();
            monitor.progressCounter++;
            try
            {
                // An interrupt is only logged, and the loop keeps counting, so interrupting the
                // thread does not end the measurement early.
                Thread.sleep(100L);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        } while(true);
        // measuring is shared with SaveAndShareListener, so only the first of the two saves and
        // navigates.
        if(!monitor.measuring)
        {
            monitor.measuring = true;
            Calendar calendar = Calendar.getInstance();
            // HOUR is 0–11, and 0 shows as 12. MONTH is 0-based.
            int second = calendar.get(Calendar.SECOND);
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
            int amPm = calendar.get(Calendar.AM_PM);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // The date string is day, then MONTH plus 1, then the year, separated by slashes. For
            // example, MONTH 11 is written as month 12.
            String date = HeartRateMonitor.padTwoDigits(day) + "/" + HeartRateMonitor.padTwoDigits(month + 1) + "/" + year;
            String time;
            if(amPm == Calendar.PM)
                time = HeartRateMonitor.padTwoDigits(hour) + ":" + HeartRateMonitor.padTwoDigits(minute) + ":" + HeartRateMonitor.padTwoDigits(second) + " PM";
            else
                time = HeartRateMonitor.padTwoDigits(hour) + ":" + HeartRateMonitor.padTwoDigits(minute) + ":" + HeartRateMonitor.padTwoDigits(second) + " AM";
            // A blank reading is not stored, but Share still opens below with the blank pulse.
            if(!HeartRateMonitor.outputText.getText().toString().trim().equalsIgnoreCase(""))
                monitor.database.addContact(new Contact(HeartRateMonitor.outputText.getText().toString(), date + " " + time));
            Bundle bundle = new Bundle();
            bundle.putString("pulse", HeartRateMonitor.outputText.getText().toString());
            bundle.putString("date", date);
            bundle.putString("time", time);
            // Share gets the pulse, date and time as string extras.
            Intent intent = new Intent(monitor, Share.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            monitor.overridePendingTransition(0, 0);
            // The beep player is stopped and released before leaving, so it no longer plays once
            // Share opens.
            if(monitor.beepPlayer != null)
            {
                monitor.beepPlayer.stop();
                monitor.beepPlayer.release();
            }
            monitor.startActivity(intent);
        }
    }

    final HeartRateMonitor monitor;
}
