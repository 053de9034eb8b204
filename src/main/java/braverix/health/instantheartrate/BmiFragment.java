/*
 * Builds the BMI page: onCreateView inflates the layout, keeps references to its inputs and output
 * views, shows today's date as day/month/year, marks the first gender button as selected and
 * attaches click listeners that each receive this fragment. The date view, the current day, month
 * and year, and the date-set listener are static, so all instances of the fragment share them.
 * onCreateView must run before those listeners can use them. calculateBmi keeps no state and only
 * does the arithmetic.
 */
package braverix.health.instantheartrate;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public final class BmiFragment extends Fragment {

	EditText weightInput;
	EditText heightInput;
    static TextView dateView;
	Calendar calendar;
	TextView calculateButton;
	TextView bmiValueView;
    TextView femaleButton;
    TextView maleButton;
	TextView whatItMeansView;
	static int currentYear;
	static int currentMonth;
	static int currentDay;
    public static DatePickerDialog.OnDateSetListener dateSetListener;

    static {
        // One listener instance is created when the class loads and is shared by every instance of
        // the fragment.
        dateSetListener = new BmiDateSetListener();
    }

	// Body mass index from weight in kilograms and height in centimetres, rounded to a whole number
	static float calculateBmi(float weight, float height) {
		// Height is in centimetres, so 10000 converts cm² to m². For example, 70 kg at 175 cm
		// gives 700000 / 30625 ≈ 22.86, which rounds to 23; the result is always whole even though
		// the type is float. A height of 0 makes the float division infinite, which Math.round
		// turns into Integer.MAX_VALUE, or NaN when the weight is also 0, which rounds to 0; no
		// exception is thrown.
		return Math.round(10000.0F * weight / (height * height));
	}
 
	@Override
	  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) 
	{
	    View rootView = inflater.inflate(
	        R.layout.bmi_page, container, false);
        
        maleButton=(TextView)rootView.findViewById(R.id.textViewmaleSettings);
        femaleButton=(TextView)rootView.findViewById(R.id.textViewFemaleSettings);
		this.whatItMeansView=(TextView)rootView.findViewById(R.id.textViewwhatitmeans);
	    this.heightInput=(EditText)rootView.findViewById(R.id.textViewheightVal);
		this.weightInput=(EditText)rootView.findViewById(R.id.textViewWeightVal);
		dateView=(TextView)rootView.findViewById(R.id.textViewdateofbirthVal);
		Date d=new Date();
		// java.util.Date counts months from 0 and years from 1900, hence the +1 and +1900; getDate
		// is the day of the month.
		int month=d.getMonth()+1;
		int year=(d.getYear()+1900);
        dateView.setText(d.getDate()+"/"+month+"/"+year);
		bmiValueView=(TextView)rootView.findViewById(R.id.textViewbmiValue);
		calculateButton=(TextView)rootView.findViewById(R.id.textViewbmiCalculate);
        
        // Every inflate starts with the first gender button highlighted and the second plain.
        maleButton.setBackgroundResource(R.drawable.gender_select_a);
	    femaleButton.setBackgroundResource(R.drawable.gender_unselect_b);
		 // Get current date
		 calendar=Calendar.getInstance();
		 currentDay=calendar.get(Calendar.DATE);
		 // Calendar.MONTH is zero-based, so the stored month is one less than the month shown in
		 // dateView.
		 currentMonth=calendar.get(Calendar.MONTH);
		 currentYear=calendar.get(Calendar.YEAR);	
		 
		 dateView.setOnClickListener(new ShowDialogClickListener(this));
		 calculateButton.setOnClickListener(new BmiCalculateListener(this));
         maleButton.setOnClickListener(new SelectFirstGenderListener(this));
	     femaleButton.setOnClickListener(new SelectSecondGenderListener(this));
	    
	    return rootView;
	  }
	
}
