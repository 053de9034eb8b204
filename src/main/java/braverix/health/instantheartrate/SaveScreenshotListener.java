/*
 * Save button handler on the share screen. It takes the drawing cache of the screenshot layout and
 * writes it as a full-quality JPEG into a HeartBeat folder on external storage, named from
 * Share.randomHeartKey(). It then notifies the media scanner and toasts "Saved". Any failure along
 * the way falls into the single catch, which prints the trace and toasts "Not saved".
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
import java.io.FileOutputStream;

final class SaveScreenshotListener implements View.OnClickListener {
    final Share shareActivity;

    SaveScreenshotListener(final Share shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            LinearLayout Layout = (LinearLayout) shareActivity.findViewById(R.id.linScreenShot);
            // Enabling the cache before getDrawingCache lets the layout render into a bitmap of
            // what is on screen.
            Layout.setDrawingCacheEnabled(true);
            Bitmap bitMap = Layout.getDrawingCache();

            FileOutputStream imageFile = null;
            File exLocFinal = null;
            String state;
            state = Environment.getExternalStorageState();
            // If storage is not mounted, exLocFinal stays null, the stream constructor throws,
            // nothing is saved and "Not saved" is shown.
            if (state.equals(Environment.MEDIA_MOUNTED)) {

                File exLoc = new File(Environment.getExternalStorageDirectory(), "HeartBeat");
                if (!exLoc.exists()) {
                    // If mkdirs fails, the problem surfaces as an exception when the stream opens,
                    // and it lands in the catch.
                    exLoc.mkdirs();
                }
                exLocFinal = new File(exLoc.getAbsolutePath() + "" + File.separator + "" + Share.randomHeartKey() + ".jpg");
            }
            imageFile = new FileOutputStream(exLocFinal);
            try {
                // Quality 100 is the highest JPEG setting, which gives the largest file.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, imageFile);
            } finally {
                // Closing in finally releases the file even when compress throws.
                imageFile.close();
            }

            // Asks the media scanner to add the new picture.
            shareActivity.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(exLocFinal)));
            Toast notify = Toast
                    .makeText(shareActivity.getApplicationContext(),
                            "Saved", 1000);
            notify.show();
        } catch (Exception exce) {
            exce.printStackTrace();
            Toast.makeText(shareActivity.getApplicationContext(), "Not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
