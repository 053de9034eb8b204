/*
 * Shows the app's main screen: a five-page pager with a footer of tab layouts, opened on the page
 * named by the "menuval" intent extra, with that tab's background highlighted. onCreate reads the
 * extra, sets the matching page and tab, then adds a banner ad only if AdChecker reports ads
 * enabled, and wires each tab to its listener. The banner's pause, resume and destroy follow the
 * activity's own callbacks, and analytics start and stop with onStart and onStop. Back presses
 * open an exit dialog, and onCreateDialog serves the date picker from BmiFragment's static fields.
 */
package braverix.health.instantheartrate;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FragmentActivityMain extends FragmentActivity 
{	
	CustomViewPager viewPager;
	MainPagerAdapter pagerAdapter;
	LinearLayout historyTab, measureTab, helpTab, settingsTab, bmiTab;
	AdView adView;
	AdChecker adChecker;
	/**
	 * Boxed Boolean, read once from AdChecker in onCreate; it decides whether the banner is
	 * attached or its container is hidden.
	 */
	Boolean adsEnabled = false;
	
	@Override
	public void onBackPressed()
	{
		// The back press does not call super, so this method never finishes the activity itself;
		// what happens next is left to the two listeners given this activity.
		Dialog RateApp = new Dialog(FragmentActivityMain.this);
		RateApp.requestWindowFeature(Window.FEATURE_NO_TITLE);
		RateApp.setContentView(R.layout.exit_rateapp);
		
		Button btnCancel  = (Button) RateApp.findViewById(R.id.btn_dialog_cancel);
		Button btnOk = (Button) RateApp.findViewById(R.id.btn_dialog_ok);
		
		btnOk.setOnClickListener(new ExitDialogOkListener(this));
		
		btnCancel.setOnClickListener(new ExitDialogCancelListener(this));
		RateApp.show();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		// The id is ignored, so every dialog id gets a date picker. The picker takes BmiFragment's
		// static listener and date values as they stand when the dialog is created.
		return new DatePickerDialog(this, BmiFragment.dateSetListener , BmiFragment.currentYear, BmiFragment.currentMonth, BmiFragment.currentDay);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.footer_tab);	
		Intent intent = getIntent();
		adChecker = new AdChecker(getApplicationContext());
		// Ads are checked once per creation; a change in AdChecker's answer shows only after the
		// activity is created again.
		adsEnabled = adChecker.isAdsEnabled();
		
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
		
		viewPager = (CustomViewPager)findViewById(R.id.viewpagerMain);
		viewPager.initPager();
		viewPager.setClickable(false);
		// With pages 0 to 4, a limit of 4 keeps every other page attached whichever one is shown,
		// so switching tabs does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(pagerAdapter);
		
		historyTab =  (LinearLayout)findViewById(R.id.textViewHistory);
		measureTab = (LinearLayout)findViewById(R.id.textViewMeasure);
		helpTab = (LinearLayout)findViewById(R.id.textViewHelp);
		settingsTab = (LinearLayout)findViewById(R.id.textViewSettings);
		bmiTab = (LinearLayout)findViewById(R.id.textViewbmimenu);
		
		//Open measurement tab intially
		if(intent != null)
		{
			try 
			{	
				// The page mapping is: 0 opens page 0 (History); 1 opens page 1 (Help); 3 opens
				// page 3 (BMI); 4 opens page 4 (Settings); 2 and any other number open page 2 with
				// Measure highlighted. A missing extra reaches parseInt as null, which throws
				// NumberFormatException and lands in the catch branch.
				if(Integer.parseInt(intent.getStringExtra("menuval")) == 0)
				{
					viewPager.setCurrentItem(0);
					historyTab.setBackgroundResource(R.drawable.click_effect);
					measureTab.setBackgroundResource(0);
					helpTab.setBackgroundResource(0);
					settingsTab.setBackgroundResource(0);
					bmiTab.setBackgroundResource(0);
				}
				else if(Integer.parseInt(intent.getStringExtra("menuval")) == 1)
				{
					viewPager.setCurrentItem(1);
					historyTab.setBackgroundResource(0);
					measureTab.setBackgroundResource(0);
					helpTab.setBackgroundResource(R.drawable.click_effect);
					settingsTab.setBackgroundResource(0);
					bmiTab.setBackgroundResource(0);
					Toast.makeText(getApplicationContext(), "Swipe to See Next Pages.", Toast.LENGTH_LONG).show();
				}
				else if(Integer.parseInt(intent.getStringExtra("menuval")) == 2)
				{
					viewPager.setCurrentItem(2);
					historyTab.setBackgroundResource(0);
					measureTab.setBackgroundResource(R.drawable.click_effect);
					helpTab.setBackgroundResource(0);
					settingsTab.setBackgroundResource(0);
					bmiTab.setBackgroundResource(0);
				}
				else if(Integer.parseInt(intent.getStringExtra("menuval")) == 3)
				{
					viewPager.setCurrentItem(3);
					historyTab.setBackgroundResource(0);
					measureTab.setBackgroundResource(0);
					helpTab.setBackgroundResource(0);
					settingsTab.setBackgroundResource(0);
					bmiTab.setBackgroundResource(R.drawable.click_effect);
				}
				else if(Integer.parseInt(intent.getStringExtra("menuval")) == 4)
				{
					viewPager.setCurrentItem(4);
					historyTab.setBackgroundResource(0);
					measureTab.setBackgroundResource(0);
					helpTab.setBackgroundResource(0);
					settingsTab.setBackgroundResource(R.drawable.click_effect);
					bmiTab.setBackgroundResource(0);
				}
				else {
					viewPager.setCurrentItem(2);
					historyTab.setBackgroundResource(0);
					measureTab.setBackgroundResource(R.drawable.click_effect);
					helpTab.setBackgroundResource(0);
					settingsTab.setBackgroundResource(0);
					bmiTab.setBackgroundResource(0);
				}
			} catch (NumberFormatException e) 
			{
				new AdRequest.Builder().build();

				// Same state as the default branch: page 2 with the Measure tab highlighted.
				viewPager.setCurrentItem(2);
				historyTab.setBackgroundResource(0);
				measureTab.setBackgroundResource(R.drawable.click_effect);
				helpTab.setBackgroundResource(0);
				settingsTab.setBackgroundResource(0);
				bmiTab.setBackgroundResource(0);
				e.printStackTrace();
			}
		}
		
		// The banner is built and loadAd is called whether or not ads are enabled; when they are
		// disabled it is never added, and its container is set to GONE.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("INSERT_YOUR_BANNER_AD_UNIT_ID_HERE");
	    LinearLayout layout = (LinearLayout)findViewById(R.id.linearlayout);
	    if(adsEnabled){
	    layout.addView(adView);
	    }else{
	    	layout.setVisibility(View.GONE);
	    }
	    
	   
	    // Requests from the emulator and the listed hashed device are served AdMob test ads.
	    AdRequest adRequest = new AdRequest.Builder() 
	    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	    		.build();
		  
		adView.loadAd(adRequest);
	    
		// Each listener gets this activity. Their class names pair history with First, help with
		// Second, measure with Third and BMI with Fourth, the same order as page indexes 0 to 3
		// used above.
		historyTab.setOnClickListener(new SelectFirstTabListener(this));
		measureTab.setOnClickListener(new SelectThirdTabListener(this));
		helpTab.setOnClickListener(new SelectSecondTabListener(this));
		bmiTab.setOnClickListener(new SelectFourthTabListener(this));
		settingsTab.setOnClickListener(new PagerTabClickListener(this));
		
	}
	
	@Override
	public void onDestroy() 
	{
		// The banner is destroyed before super.onDestroy, while the activity is still valid.
		if (adView != null) 
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		// The ad is paused before the activity pauses, and in onResume it resumes only after
		// super.onResume.
		if (adView != null) 
			adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		if (adView != null)
			adView.resume();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// activityStart here pairs with activityStop in onStop, so the analytics session spans the
		// visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
