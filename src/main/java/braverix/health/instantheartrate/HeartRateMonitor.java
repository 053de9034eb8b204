/*
 * Measures pulse through the camera preview while a progress wheel runs. onCreate loads fonts,
 * views and a banner, prepares an optional beep, starts a MeasurementTask on a new thread and
 * registers a surface callback. onResume acquires the wake lock and opens the camera, and onPause
 * releases both and resets the wheel. The camera, preview holder, reading histories, processing
 * flag, output view and start time are static fields. PulseFrameCallback, CameraSurfaceCallback
 * and other classes in the package share them, and each new instance overwrites them as it is
 * created and resumed.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class HeartRateMonitor extends Activity
{
	ProgressWheel progressWheel;
	/**
	 * Set to 0 before the measurement thread starts and to 361 in onPause.
	 */
	int progressCounter = 0;
	int sampleCount = 0;
	ImageView greenImage;
	boolean measuring = false;
	boolean started;
	TextView startButtonText;
	SharedPreferences prefs;
	MediaPlayer beepPlayer;
	TextView dimOutput;
	TextView bpmMessage;
	
	ContactDatabaseHelper database;
	LinearLayout historyTab, measureTab, helpTab, settingsTab, bmiTab;
	
	// Picks the smallest supported preview size that fits within the given bounds
	static Camera.Size getSmallestPreviewSize(int width, int height, Camera.Parameters parameters)
	{
		Camera.Size result = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes())
		{
			if (size.width <= width && size.height <= height)
			{
				if (result == null)
				{
					result = size;
					continue;
				}
				int resultArea = result.width * result.height;
				if (size.width * size.height < resultArea)
					result = size;
			}
		}
		return result;
	}
	
	public static String padTwoDigits(int i)
	{
		// Values below 10 get a leading zero: 7 gives "07", while 12 stays "12".
		if(i < 10)
			return "0" + i;
		return i + "";
	}
	
	@Override
	public void onBackPressed()
	{
		// Back never finishes the activity here; RateAppOkListener and RateAppCancelListener
		// decide what follows.
		Dialog RateApp = new Dialog(HeartRateMonitor.this);
		RateApp.requestWindowFeature(Window.FEATURE_NO_TITLE);
		RateApp.setContentView(R.layout.exit_rateapp);
		
		Button btnCancel  = (Button) RateApp.findViewById(R.id.btn_dialog_cancel);
		Button btnOk = (Button) RateApp.findViewById(R.id.btn_dialog_ok);
		
		btnOk.setOnClickListener(new RateAppOkListener(this));
		
		btnCancel.setOnClickListener(new RateAppCancelListener(this));
		
		RateApp.show();
	}
	
	/**
	 * AdView for AdMob
	 */
	AdView adView;
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		database = new ContactDatabaseHelper(this);
		setContentView(R.layout.progress_wheel_activity_new);
		sampleCount = 0;
		measuring = false;
		// Static so the static preview and surface callbacks can reach a Context; it keeps
		// pointing at the latest instance.
		appContext = HeartRateMonitor.this;
		
		/*** SET FONTS ***/
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ASPERGIT_BOLD_ITALIC.OTF");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/COMFORTAA_REGULAR.TTF");
		Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/DIGITAL_SEVEN.TTF");
		
		TextView instantHRText = (TextView)findViewById(R.id.textViewInstantString);
		TextView heartRateText = (TextView)findViewById(R.id.textViewHeartRateString);
		
		instantHRText.setTypeface(font);
		heartRateText.setTypeface(font1);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("INSERT_YOUR_PUBLISHER_ID_HERE");
	    LinearLayout layout = (LinearLayout)findViewById(R.id.linearlayout);
	    // Unlike the other screens, this one adds the banner unconditionally, with no AdChecker
	    // test.
	    layout.addView(adView);
	   
	    AdRequest adRequest = new AdRequest.Builder() 
		 		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		 		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		 		.build();
		  
		adView.loadAd(adRequest);
	    
		 
		/** initializing all TextViews **/
		dimOutput = (TextView)findViewById(R.id.textViewdimOutput);
		
		// outputText is static, so this assignment replaces the view the static callbacks write
		// readings into.
		outputText = (TextView)findViewById(R.id.textViewOutputText);
		dimOutput.setTypeface(font2);
		// An alpha of 0x22 out of 0xFF leaves this white text mostly transparent.
		dimOutput.setTextColor(Color.parseColor("#22FFFFFF"));
	
		outputText.setTypeface(font2);
		progressWheel = (ProgressWheel)findViewById(R.id.progressBarTwo);
		
		greenImage =  (ImageView) findViewById(R.id.imageViewGreen);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	
		prefs.getString("Name", "");
		
		historyTab =  (LinearLayout)findViewById(R.id.textViewHistory);
		measureTab = (LinearLayout)findViewById(R.id.textViewMeasure);
		helpTab = (LinearLayout)findViewById(R.id.textViewHelp);
		bmiTab = (LinearLayout)findViewById(R.id.textViewbmimenu);
		settingsTab = (LinearLayout)findViewById(R.id.textViewSettings);
		
		measureTab.setBackgroundResource(R.drawable.click_effect);
		
		dimOutput = (TextView)findViewById(R.id.textViewdimOutput);
		outputText = (TextView)findViewById(R.id.textViewOutputText);
		dimOutput.setTypeface(font2);
		outputText.setTypeface(font2);
		
		bpmMessage = (TextView)findViewById(R.id.textViewbpmMsg);
		bpmMessage.setTypeface(font2);
		
		/*
		 * Setting colored Progress Wheels and Heart Image
		 */
		
		@SuppressWarnings("unused")
		ShapeDrawable shape = new ShapeDrawable(new RectShape());
		 
		// create bitmap
	     Bitmap bitmap = Bitmap.createBitmap(
	        new int[] {-13725407, -13725407, -13725407,-13725407,-13725407,-13725407, -1,-1 }, 
	        8, 
	        1, 
	        Bitmap.Config.ARGB_8888);
	  
	     // generate shader
	     @SuppressWarnings("unused")
		BitmapShader shader = 
	        new BitmapShader(bitmap, 
	            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	     
	     
	     
	     startButtonText = (TextView)findViewById(R.id.textViewStartButton);
		
	     // Measuring starts within onCreate, so the button reads "Stop" from the first frame; its
	     // click goes to SaveAndShareListener.
	     startButtonText.setText("Stop");
	     
	     // The beep is prepared only when the "BeepPulse" preference equals "yes" in any letter
	     // case; a missing preference defaults to "no".
	     if(prefs.getString("BeepPulse", "no").equalsIgnoreCase("yes")){
	    	 try 
		     {
		       if(beepPlayer != null)
		        beepPlayer.reset();
		       beepPlayer = MediaPlayer.create(getApplicationContext(), R.raw.beep);
		       beepPlayer.setOnPreparedListener(new MediaStartListener(this));
		     }
		     catch (IllegalStateException e) 
		     {
		    	 e.printStackTrace();
		     }
	     }
	     
	     // The wheel and counter are reset before the thread starts, so the task begins from zero.
	     // The thread starts only while started is false.
	     final MeasurementTask measurementTask = new MeasurementTask(this);
	     
	     if(!started)
	     {
	    	progressCounter = 0;
	    	progressWheel.reset();
	    	(new Thread(measurementTask)).start();
	     }
		
		// control for camera preview            
	        previewSurface = (SurfaceView) findViewById(R.id.preview);    
	        previewHolder = previewSurface.getHolder();
	        // The callback is added before the surface exists, so it is told when the surface is
	        // created. PUSH_BUFFERS is the surface type older Android releases require for camera
	        // previews.
	        previewHolder.addCallback(surfaceCallback);
	        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	
	        // for the system's screen sleep.
	        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
	        // Created here, acquired in onResume and released in onPause. FULL_WAKE_LOCK keeps the
	        // screen on at full brightness.
	        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");    
	        
	        // The listener numbers follow the 0 History, 1 Help, 3 BMI, 4 Settings page order used
	        // in FragmentActivityMain. The measure tab, highlighted at creation, gets no listener.
	        historyTab.setOnClickListener(new MonitorMenuOption0Listener(this));
			
			helpTab.setOnClickListener(new MonitorMenuOption1Listener(this));
			
			bmiTab.setOnClickListener(new MonitorMenuOption3Listener(this));
			
			settingsTab.setOnClickListener(new MonitorMenuOption4Listener(this));
			
			startButtonText.setOnClickListener(new SaveAndShareListener(this));
	}
	
	@Override
	public void onDestroy() 
	{
		if (adView != null)
			adView.destroy();
		super.onDestroy();
		
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		if (adView != null)
			adView.pause();
		// Releases the lock acquired in onResume; the two calls must stay paired.
		wakeLock.release();
		if (camera != null)
		{
			// The preview callback is cleared before stopping and releasing the camera, so no
			// frame reaches a released camera. Setting camera to null lets onResume open it again,
			// and shows the static code that no camera is held.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		
		progressCounter = 361;
		// The wheel is stopped, cleared and given a prompt text, leaving an idle display after a
		// pause.
		progressWheel.stopSpinning();
		progressWheel.reset();
		progressWheel.setText("Click\none of the\nbuttons");
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		if (adView != null)
			adView.resume();
		
		wakeLock.acquire();
		//Open the default i.e. the first rear facing camera.  
                 					
        try 
        {
			// Camera.open returns the first rear-facing camera. If opening fails, the exception is
			// printed and camera stays null, as onPause left it.
			camera = Camera.open();  	
		} catch (Exception e) 
        {
			e.printStackTrace();
		}
		
		// Restarted on every resume, so elapsed time counts from the latest return to the
		// foreground.
		startTime = System.currentTimeMillis();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	private static SurfaceView previewSurface = null;
    static SurfaceHolder previewHolder = null;
    static Camera camera = null;
    private static PowerManager.WakeLock wakeLock = null;

    /**
     * These statics outlive any one activity instance and keep their values across recreation
     * unless other code resets them.
     */
    static int previousBeatsPerMin = 0;
    static int redHistoryIndex = 0;
    /**
     * Atomic so the flag can be tested and set from more than one thread without a lock.
     */
    static final AtomicBoolean processing = new AtomicBoolean(false);
    static Context appContext;
    /**
     * Fixed sizes: redHistory holds four samples and bpmHistory three readings. Each is paired
     * with its own index field.
     */
    static final int[] redHistory = new int[4];
    
    static TextView outputText;
    
    //INIT WITH GREEN
    static PreviewColor pulseColor = PreviewColor.GREEN;
    
    static int bpmHistoryIndex = 0;

    static int currentBeatsPerMin = 0;
    static final int[] bpmHistory = new int[3];// the last three readings
    
    static double beats = 0;

    static long startTime = 0;

    /**
     * Both callbacks are created once, when the class loads, and are shared by every instance.
     */
    static Camera.PreviewCallback previewCallback = new PulseFrameCallback();
    private static SurfaceHolder.Callback surfaceCallback = new CameraSurfaceCallback();
}
