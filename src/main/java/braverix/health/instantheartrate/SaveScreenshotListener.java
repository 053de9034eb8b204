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

/**
 * Saves the linScreenShot layout as a JPEG in a HeartBeat folder on external storage, then shows
 * "Saved".
 */
final class SaveScreenshotListener implements View.OnClickListener {
    final Share shareActivity;

    SaveScreenshotListener(final Share shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            LinearLayout Layout = (LinearLayout) shareActivity.findViewById(R.id.linScreenShot);
            Layout.setDrawingCacheEnabled(true);
            Bitmap bitMap = Layout.getDrawingCache();

            FileOutputStream imageFile = null;
            File exLocFinal = null;
            String state;
            state = Environment.getExternalStorageState();
            // If storage is not mounted, exLocFinal stays null, the stream constructor throws, and
            // nothing is saved or shown.
            if (state.equals(Environment.MEDIA_MOUNTED)) {

                File exLoc = new File(Environment.getExternalStorageDirectory(), "HeartBeat");
                if (!exLoc.exists()) {
                    exLoc.mkdirs();
                }
                exLocFinal = new File(exLoc.getAbsolutePath() + "" + File.separator + "" + Share.randomHeartKey() + ".jpg");
            }
            imageFile = new FileOutputStream(exLocFinal);
            // Quality 100 is the top of the 0 to 100 JPEG scale.
            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, imageFile);

            imageFile.close();

            shareActivity.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                    + Environment.getExternalStorageDirectory())));
            Toast notify = Toast
                    .makeText(shareActivity.getApplicationContext(),
                            "Saved", 1000);
            notify.show();
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }
}
