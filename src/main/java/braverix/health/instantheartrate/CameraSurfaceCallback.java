/*
 * Binds the camera held in HeartRateMonitor's static fields to the preview surface and starts the
 * preview once the surface has a size. surfaceCreated attaches HeartRateMonitor.previewHolder and
 * previewCallback, then surfaceChanged sets torch mode and preview size and starts the preview.
 * surfaceDestroyed only logs. HeartRateMonitor.camera must be non-null before these callbacks run,
 * or each call fails into its catch.
 */
package braverix.health.instantheartrate;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

final class CameraSurfaceCallback
    implements android.view.SurfaceHolder.Callback
{

    /**
     * Applies torch mode and, when getSmallestPreviewSize finds a match, that preview size, then
     * starts the preview. Any failure in these steps shows the toast and leaves the preview stopped.
     */
    public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
    {
        try
        {
            // getParameters returns a working copy, so the torch and size set below take effect
            // only when setParameters runs.
            Camera.Parameters parameters = HeartRateMonitor.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            Camera.Size size = HeartRateMonitor.getSmallestPreviewSize(width, height, parameters);
            if(size != null)
            {
                parameters.setPreviewSize(size.width, size.height);
                Log.d("HeartRateMonitor", "Using width=" + size.width + " height=" + size.height);
            }
            HeartRateMonitor.camera.setParameters(parameters);
            HeartRateMonitor.camera.startPreview();
        }
        catch(Exception exception)
        {
            Toast.makeText(HeartRateMonitor.appContext, "your system doesn't support Flash", 200).show();
            exception.printStackTrace();
        }
    }

    public final void surfaceCreated(SurfaceHolder surfaceholder)
    {
        try
        {
            // This attaches HeartRateMonitor.previewHolder, not the surfaceholder argument.
            HeartRateMonitor.camera.setPreviewDisplay(HeartRateMonitor.previewHolder);
            // Once surfaceChanged starts the preview, previewCallback receives each frame.
            HeartRateMonitor.camera.setPreviewCallback(HeartRateMonitor.previewCallback);
        }
        catch(Throwable throwable)
        {
            Log.e("PreviewDemo-surfaceCallback", "Exception in setPreviewDisplay()", throwable);
        }
    }

    public final void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        Log.e("LinsCreations", "Surface destroyed");
    }

    CameraSurfaceCallback()
    {
    }
}
