/*
 * Starts playback on whichever MediaPlayer reports that it has finished preparing, so start only
 * runs after preparation completes.
 */
package braverix.health.instantheartrate;

import android.media.MediaPlayer;

final class MediaStartListener
    implements android.media.MediaPlayer.OnPreparedListener
{

    MediaStartListener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        mediaplayer.start();
    }

    final HeartRateMonitor monitor;
}
