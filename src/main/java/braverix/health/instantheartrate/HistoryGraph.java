/*
 * Shows a bar chart of saved heart-rate readings for one month, along with the latest and previous
 * readings. onCreate takes the month and an average from intent extras, and loads every Contact
 * row from ContactDatabaseHelper. It reads name as the BPM and phoneNumber as a "dd/MM/yyyy
 * hh:mm:ss aa" timestamp, keeps the rows whose month matches, and passes their count to
 * renderChart, which builds the AChartEngine series and view. An interstitial ad is loaded at
 * creation and shown on back if ready, and a banner is attached only when AdChecker reports ads
 * enabled.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class HistoryGraph extends Activity {
	LinearLayout historyTab, measureTab, helpTab, settingsTab, bmiTab;
	GraphicalView chartView;
	AdView adView;
	LinearLayout chartContainer;
	TextView graphTitle;
	int[] bpms;
	int[] monthBpms;
	int month;
	int averageBpm;
	
	InterstitialAd interstitialAd;
	
	AdChecker adChecker;
	
	Boolean adsEnabled = false;
	
	/**
	 * nextInt(Integer.MAX_VALUE) gives 0 to MAX_VALUE minus 1, so the suffix never has a minus
	 * sign; names can still repeat.
	 */
	public static String chartName(){
		Random randomNumber = new Random();
		String randomNumberAsString = "heartgraph"+ randomNumber.nextInt(Integer.MAX_VALUE);
		return randomNumberAsString;
	}
	
	ContactDatabaseHelper database;
	
    TextView graphMonth, currentDateText, previousDateText, 
    shareCurrentDate, sharePreviousDate, shareCurrentBpm, sharePreviousBpm,
    bpmMessageCur, bpmMessagePrev;
    
    TextView shareButton;
    
    String[] dateLabels;
    
    String[] chartLabels;
    /**
     * hh is a 12-hour field and aa an AM/PM marker, so stored timestamps must carry a marker such
     * as "PM" to parse.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
    
    Date[] parsedDates = new Date[10];
    Date currentDate, previousDate;
    String monthName = "";
    int currentBpm = 0, previousBpm = 0;
    
    /**
     * numLabels is k from onCreate, which equals chartLabels.length and monthBpms.length, so x
     * fills exactly. Each bar sits at index i and is labelled with its day of the month.
     */
    private void renderChart(int numLabels){
    	int[] x = new int[numLabels];
		for (int i = 0; i < chartLabels.length; i++) {
			x[i] = i;
		}

		//series 1
		XYSeries series = new XYSeries("Heartbeat");
		for (int i = 0; i < x.length; i++) {
			series.add(x[i], monthBpms[i]);
		}
		
		// The Y ceiling is the highest monthly reading plus 6; readings of 72 and 80 give a
		// ceiling of 86. With no readings it stays 6.
		int highestY = 0;
		if(numLabels > 0){
			for(int v = 0; v < monthBpms.length; v += 1){
				highestY = Math.max(highestY, monthBpms[v]);
			}
		}
		
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		dataset.addSeries(series);	
		
		XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
		seriesRenderer.b();
		seriesRenderer.o();
		seriesRenderer.p();
		seriesRenderer.d();
		seriesRenderer.f();

		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		multiRenderer.Q();
		multiRenderer.setChartTitle("");
		multiRenderer.setXTitle("Date");
		multiRenderer.Z();
		multiRenderer.setYTitle("Heartbeat in BPM");
		// AChartEngine takes margins in the order top, left, bottom and right.
		multiRenderer.setMargins(new int[] { 25, 50, 30, 30 });
		multiRenderer.M();
		multiRenderer.u();
		multiRenderer.c();
		multiRenderer.A();
		multiRenderer.n(Color.parseColor("#d1d2d4"));
		multiRenderer.b(Color.parseColor("#000000"));
		multiRenderer.c(Color.parseColor("#000000"));
		multiRenderer.r(Color.parseColor("#000000"));
		multiRenderer.ai();
		multiRenderer.a(Paint.Align.RIGHT);
		multiRenderer.V();
		multiRenderer.j();
		
		for (int i = 0; i < x.length; i++) {
			multiRenderer.addXTextLabel(i, chartLabels[i]);
		}

		multiRenderer.addSeriesRenderer(seriesRenderer);
		multiRenderer.N();
		multiRenderer.O();
		
		//Zooming initial x limit
		if(numLabels < 5)
			multiRenderer.setXAxisMax(numLabels);
		else
			multiRenderer.setXAxisMax(4.5);
		
		multiRenderer.setYAxisMax(highestY + 6);

		// The chart view is built once and added to chartContainer; later calls only repaint it.
		// chartContainer must be found before the first call.
		if (chartView == null) {
			Context context = getBaseContext();
			BarChart.Type chartType =  BarChart.Type.STACKED;
			// Both the dataset and the renderer get exactly one series above, so this check passes
			// for the code as written.
			if (dataset.getSeriesCount() != multiRenderer.getSeriesRendererCount()) 
				throw new IllegalArgumentException(
						"Dataset and renderer should be not null and should have the same number of series");
			
			BarChart barChart = new BarChart(dataset, multiRenderer, chartType);
			chartView = new GraphicalView(context, barChart);
			chartContainer.addView(chartView);
		} else {
			chartView.repaint();
		}

	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_graphview);
		
		adChecker = new AdChecker(getApplicationContext());
		adsEnabled = adChecker.isAdsEnabled();
		
		currentDateText = (TextView) findViewById(R.id.textViewcurrenthratedate);
		previousDateText = (TextView) findViewById(R.id.textViewprevhratedate);
		
		shareCurrentDate = (TextView) findViewById(R.id.textViewdimOutputShareCur); 
		sharePreviousDate = (TextView) findViewById(R.id.textViewdimOutputShareprev);
		
		shareCurrentBpm = (TextView) findViewById(R.id.textViewOutputTextShareCur);
		sharePreviousBpm = (TextView) findViewById(R.id.textViewOutputTextShareprev);
		
		bpmMessageCur = (TextView) findViewById(R.id.textViewbpmMsgCur);
		bpmMessagePrev = (TextView) findViewById(R.id.textViewbpmMsgprev);
		
		/*******ADT Google AdMobs******/
		
		AdRequest adRequest1 = new AdRequest.Builder().build();
		
		// Create the interstitial.
	    interstitialAd = new InterstitialAd(this.getApplicationContext());
	    interstitialAd.setAdUnitId("INSERT_YOUR_INTERSTITIAL_AD_UNIT_ID_HERE");
	    // The interstitial loads now so it may be ready by the time the user presses back.
	    interstitialAd.loadAd(adRequest1);
		
		database = new ContactDatabaseHelper(this);

		Intent intent = getIntent();
		
		// Both extras must be numeric strings; parseInt throws otherwise, and nothing here catches
		// it.
		month = Integer.parseInt(intent.getStringExtra("seemoreid"));
		
		averageBpm = Integer.parseInt(intent.getStringExtra("avgbpmperm"));
		
		// Months follow Date.getMonth numbering, 0 to 11. Any other value leaves monthName empty,
		// and no reading matches in the filter below.
		switch(month)
	    {
	    case 0: monthName = "January";
	    break;
	    case 1: monthName = "February";
	    break;
	    case 2: monthName = "March";
	    break;
	    case 3: monthName = "April";
	    break;
	    case 4: monthName = "May";
	    break;
	    case 5: monthName = "June";
	    break;
	    case 6: monthName = "July";
	    break;
	    case 7: monthName = "August";
	    break;
	    case 8: monthName = "September";
	    break;
	    case 9: monthName = "October";
	    break;
	    case 10: monthName = "November";
	    break;
	    case 11: monthName = "December";
	    break;
	    }
		
			  Log.d("Reading: ", "Reading all contacts..");

			  List<Contact> contacts = database.getAllContacts();
			  // Sizes bpms, dateLabels and parsedDates to the row count. With no rows the body
			  // never runs, and the later loops run zero times.
			  for(int i=0;i<contacts.size();i++){
			  bpms = new int[contacts.size()];
			  dateLabels = new String[contacts.size()];
			  parsedDates = new Date[contacts.size()];
			  }
			  int i = 0;
		    for (Contact cn : contacts) {
		        
		    	// The name column holds the BPM as a decimal string.
		    	bpms[i] = Integer.parseInt(cn.name);
		    	
		        try 
		        {
		        	System.out.println("cn.getPhoneNumber(): " + cn.phoneNumber);
					// A timestamp that fails to parse prints its stack trace and leaves that row's
					// date and label unset.
					parsedDates[i] = sdf.parse(cn.phoneNumber);
					// getDate gives the day of the month, so "05/03/2014 ..." becomes the label
					// "5".
					dateLabels[i] = parsedDates[i].getDate() + "";// writing the DateHere
				} catch (ParseException e) {
					e.printStackTrace();
				}
		        
		        i++;
		        
		    }
		    
		    //Getting Current and Previous Date
		    int count = i;
		    // Rows are used in the order getAllContacts returns them: the last is current and the
		    // one before it is previous. BPMs of 70, 75 and 80 give current 80 and previous 75.
		    if(contacts.size() > 0)
		    {
		    	currentBpm = bpms[count - 1];
		    	currentDate = parsedDates[count - 1];
		    }
		    if(contacts.size() >= 2)
		    {
		    	previousBpm = bpms[count - 2];
		    	previousDate = parsedDates[count - 2];
		    }
		    // Two passes: the first counts the matches so the arrays are sized exactly, and the
		    // second copies them. With dates in January, March and March and month 2, modBpms is 2
		    // and monthBpms holds the last two BPMs.
		    int modBpms = 0;
		    
		    for(int j = 0; j < contacts.size(); j += 1)
		    {
		    	if((parsedDates[j]).getMonth() == month)
		    		modBpms += 1;
		    }
		    
		    monthBpms = new int[modBpms];
		    chartLabels = new String[modBpms];
		    
		    int k = 0;

		    for(int m = 0; m < contacts.size(); m += 1)
		    {
		    	if((parsedDates[m]).getMonth() == month)
		    	{
		    		monthBpms[k] = bpms[m];
		    		chartLabels[k] = dateLabels[m];
		    		k += 1;
		    	}
		    }
		    
		chartContainer = (LinearLayout)findViewById(R.id.linearlayoutChart);
		
		graphTitle = (TextView) findViewById(R.id.textViewhGraphString);
		
		shareButton = (TextView) findViewById(R.id.textViewShareButton);
		
		graphMonth = (TextView)findViewById(R.id.textViewhGraphMonth);
		graphMonth.setText("" + monthName);
		// k now equals modBpms, and chartContainer was found just above, as renderChart requires.
		renderChart(k);
		
		shareButton.setOnClickListener(new ShareGraphListener(this));
		
		historyTab =  (LinearLayout)findViewById(R.id.textViewHistory);
		measureTab = (LinearLayout)findViewById(R.id.textViewMeasure);
		
		helpTab = (LinearLayout)findViewById(R.id.textViewHelp);
		
		settingsTab = (LinearLayout)findViewById(R.id.textViewSettings);
		
		bmiTab = (LinearLayout)findViewById(R.id.textViewbmimenu);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ASPERGIT_BOLD_ITALIC.OTF");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/COMFORTAA_REGULAR.TTF");
		Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/DIGITAL_SEVEN.TTF");
		
		// An average of 0 leaves these views at their layout text. A date is written only when its
		// BPM is nonzero, so with a single reading the previous date stays blank. "" + Date prints
		// Date.toString.
		if(averageBpm != 0)
		{
			shareCurrentBpm.setText("" + currentBpm);
			sharePreviousBpm.setText("" + previousBpm);
			
			if(currentBpm != 0)
				currentDateText.setText("" + currentDate);
			if(previousBpm != 0)
				previousDateText.setText("" + previousDate);
		}
		
		
		currentDateText.setTypeface(font1);
		previousDateText.setTypeface(font1);
		shareCurrentDate.setTypeface(font2);
		sharePreviousDate.setTypeface(font2);
		
		shareCurrentBpm.setTypeface(font2);
		sharePreviousBpm.setTypeface(font2);
		
		bpmMessageCur.setTypeface(font2);
		bpmMessagePrev.setTypeface(font2);
		
		// An alpha of 0x22 makes these black labels mostly transparent.
		shareCurrentDate.setTextColor(Color.parseColor("#22000000"));
		sharePreviousDate.setTextColor(Color.parseColor("#22000000"));
		
		graphMonth.setTypeface(font1);
		graphTitle.setTypeface(font1);
		
		/**
		 * AdMob Code
		 */
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("INSERT_YOUR_BANNER_AD_UNIT_ID_HERE");
	    LinearLayout layout = (LinearLayout)findViewById(R.id.linearlayout);
	    if(adsEnabled){
	    layout.addView(adView);
	    }else{
	    	layout.setVisibility(View.GONE);
	    }
	   
	    AdRequest adRequest = new AdRequest.Builder() 
	    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	    		.build();
		  
		adView.loadAd(adRequest);
	    
		
		// Listener numbers follow the 0 History, 1 Help, 2 Measure, 3 BMI, 4 Settings page indexes
		// used by FragmentActivityMain.
		historyTab.setOnClickListener(new HistoryMenuOption0Listener(this));
		
		measureTab.setOnClickListener(new HistoryMenuOption2Listener(this));
		
		helpTab.setOnClickListener(new HistoryMenuOption1Listener(this));
		
		bmiTab.setOnClickListener(new HistoryMenuOption3Listener(this));
		
		settingsTab.setOnClickListener(new HistoryMenuOption4Listener(this));
	}
	
	@Override
	public void onBackPressed()
	{
		// The interstitial is shown only if it finished loading. super.onBackPressed then runs
		// either way and finishes this activity.
		if (interstitialAd.isLoaded())
		      interstitialAd.show(); 
		super.onBackPressed();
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
		// The ad is paused before the activity pauses, and in onResume it resumes after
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
		// activityStart pairs with activityStop in onStop, so analytics span the screen's visible
		// lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		
	}
	
	
}
