/*
 * Lets the user save and share before the timer ends. onClick runs the same steps as
 * MeasurementTask's end: it stamps the time, stores a non-blank reading and opens Share. Both use
 * the monitor's measuring flag, so whichever runs first acts and the other does nothing.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

final class SaveAndShareListener
    implements android.view.View.OnClickListener
{

    SaveAndShareListener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    /**
     * Saves the current reading and opens Share, at most once. measuring is shared with
     * MeasurementTask, so whichever runs first acts and later clicks do nothing.
     */
    public final void onClick(View view)
    {
        if(!monitor.measuring)
        {
            monitor.measuring = true;
            Calendar calendar = Calendar.getInstance();
            // HOUR is 0–11, and 0 shows as 12.
            int second = calendar.get(Calendar.SECOND);
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
            int amPm = calendar.get(Calendar.AM_PM);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // The month is stored 0-based, so 1 is added. The format is the day, MONTH plus 1 and
            // the year, separated by slashes.
            String date = HeartRateMonitor.padTwoDigits(day) + "/" + HeartRateMonitor.padTwoDigits(month + 1) + "/" + year;
            String time;
            if(amPm == Calendar.PM)
                time = HeartRateMonitor.padTwoDigits(hour) + ":" + HeartRateMonitor.padTwoDigits(minute) + ":" + HeartRateMonitor.padTwoDigits(second) + " PM";
            else
                time = HeartRateMonitor.padTwoDigits(hour) + ":" + HeartRateMonitor.padTwoDigits(minute) + ":" + HeartRateMonitor.padTwoDigits(second) + " AM";
            // A blank output skips the database write, but Share still opens with the blank pulse.
            if(!HeartRateMonitor.outputText.getText().toString().trim().equalsIgnoreCase(""))
                monitor.database.addContact(new Contact(HeartRateMonitor.outputText.getText().toString(), date + " " + time));
            // Share gets the pulse, date and time as string extras.
            Bundle bundle = new Bundle();
            bundle.putString("pulse", HeartRateMonitor.outputText.getText().toString());
            bundle.putString("date", date);
            bundle.putString("time", time);
            Intent intent = new Intent(monitor, Share.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            monitor.overridePendingTransition(0, 0);
            // The beep player is stopped and released before Share opens.
            if(monitor.beepPlayer != null)
            {
                monitor.beepPlayer.stop();
                monitor.beepPlayer.release();
            }
            monitor.startActivity(intent);
        }
    }

    /**
     * The monitor screen whose fields this listener reads and sets.
     */
    final HeartRateMonitor monitor;
}
