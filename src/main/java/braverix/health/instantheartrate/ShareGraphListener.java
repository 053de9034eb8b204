/*
 * Saves a JPEG snapshot of the history graph's linScreenShot layout in a HeartBeat folder on
 * external storage, then opens a chooser to share it. The file name comes from
 * HistoryGraph.chartName(). Any exception along the way is logged and shows "Not shared".
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

final class ShareGraphListener
    implements android.view.View.OnClickListener
{

    ShareGraphListener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    public final void onClick(View view)
    {
        String path = "";
        try
        {
            LinearLayout layout = (LinearLayout)graph.findViewById(R.id.linScreenShot);
            // The drawing cache must be enabled before getDrawingCache can return the rendered
            // bitmap. If it returns null, compress throws, and the generic catch shows "Not
            // shared".
            layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = layout.getDrawingCache();
            File file = null;
            // Unless storage is mounted, file stays null, the stream constructor throws
            // NullPointerException, the catch below takes it, nothing is shared and "Not shared" is
            // shown.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                File directory = new File(Environment.getExternalStorageDirectory(), "HeartBeat");
                if(!directory.exists())
                    directory.mkdirs();
                // FileOutputStream overwrites any existing file at this path.
                path = directory.getAbsolutePath() + File.separator + HistoryGraph.chartName() + ".jpg";
                file = new File(path);
            }
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            try
            {
                // Quality 100 is the highest JPEG quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            }
            finally
            {
                // The finally block closes the stream even when compress throws.
                fileoutputstream.close();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The shared URI points to the same path that was just written.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            graph.startActivity(Intent.createChooser(intent, "Share HeartBeat"));
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            filenotfoundexception.printStackTrace();
            Toast.makeText(graph.getApplicationContext(), "Not shared", Toast.LENGTH_SHORT).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Toast.makeText(graph.getApplicationContext(), "Not shared", Toast.LENGTH_SHORT).show();
        }
    }

    final HistoryGraph graph;
}
