/*
 * Share button handler on the share screen. It renders the screenshot layout from its drawing
 * cache and saves it as a full-quality JPEG in the HeartBeat folder on external storage. It then
 * offers the saved file through a chooser of apps that accept an image/jpeg ACTION_SEND. Failures
 * toast "Not shared", except a ParseException, which is only printed.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

final class ShareScreenshotListener implements View.OnClickListener {
    final Share shareActivity;

    ShareScreenshotListener(final Share shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        // Stays empty unless storage is mounted; when it is not, the write throws first, the share
        // is never offered and "Not shared" is shown.
        String imagePath = "";
        try {
            LinearLayout Layout = (LinearLayout) shareActivity.findViewById(R.id.linScreenShot);
            // Turning the cache on first lets getDrawingCache return the rendered layout.
            Layout.setDrawingCacheEnabled(true);
            Bitmap bitMap = Layout.getDrawingCache();

            FileOutputStream imageFile = null;
            File exLocFinal = null;
            String state;
            state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File exLoc = new File(Environment.getExternalStorageDirectory(), "HeartBeat");
                if (!exLoc.exists()) {
                    exLoc.mkdirs();
                }


                exLocFinal = new File(exLoc.getAbsolutePath()
                        + "" + File.separator + ""
                        + Share.randomHeartKey() + ".jpg");
                // Recorded so that the share intent below points at the file that was just
                // written.
                imagePath = exLocFinal.toString();
            }
            imageFile = new FileOutputStream(exLocFinal);
            try {
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, imageFile);
            } finally {
                // Closing in finally releases the file, and it is always closed before another app
                // is asked to read it.
                imageFile.close();
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // EXTRA_STREAM carries a file URI built from the saved path.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            shareActivity.startActivity(Intent.createChooser(share, "Share HeartBeat"));
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        } catch (FileNotFoundException e) {
            // Thrown by the stream constructor when the path cannot be opened for writing, for
            // example when the folder could not be created.
            e.printStackTrace();
            Toast.makeText(shareActivity.getApplicationContext(), "Not shared", Toast.LENGTH_SHORT).show();
        } catch (Exception exce) {
            exce.printStackTrace();
            Toast.makeText(shareActivity.getApplicationContext(), "Not shared", Toast.LENGTH_SHORT).show();
        }
    }
}
