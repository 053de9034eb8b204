/*
 * Profile screen. onCreate fills the name, height, weight, birth-date and gender views from the
 * default shared preferences and gives each button a listener. onCreateDialog supplies the
 * birth-date picker. Saving, gender choice, the date picker and tab navigation are handled by
 * separate listener classes. Each one receives this activity, so it can reach the package-private
 * fields below. onCreate must have run before any of them fires.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Profile screen: shows the saved name, height, weight, birth date and gender, and saves them
 * through SaveProfileListener into the default shared preferences.
 */
public class CreateorEditProfile extends Activity {
	/**
	 * Set in onCreate and null before that, so the listeners can use it only after the screen is
	 * created.
	 */
	SharedPreferences preferences;
	EditText nameInput, heightInput, weightInput;
	TextView birthDateInput, saveButton, maleButton, femaleButton;
	ImageView profileImage;

	/**
	 * Every dialog request gets this date picker, because the id is not checked. It opens on
	 * today's date.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, as the picker does, so it is passed through unchanged.
		// BirthDateSetListener receives the chosen date.
		return new DatePickerDialog(this, new BirthDateSetListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_profile);
		// Loaded before the views are filled below, since each of them reads from it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		nameInput = (EditText) findViewById(R.id.editTextName);
		heightInput = (EditText) findViewById(R.id.editTextHeight);
		weightInput = (EditText) findViewById(R.id.editTextWeight);
		birthDateInput = (TextView) findViewById(R.id.textViewBirthDate);
		profileImage = (ImageView) findViewById(R.id.imageViewProfile);
		saveButton = (TextView) findViewById(R.id.textViewSaveProfile);
		maleButton = (TextView) findViewById(R.id.textViewMale);
		femaleButton = (TextView) findViewById(R.id.textViewFemale);

		// A key that was never saved shows as an empty field, through the empty-string default.
		nameInput.setText(preferences.getString("Name", ""));
		heightInput.setText(preferences.getString("Height", ""));
		weightInput.setText(preferences.getString("Weight", ""));
		birthDateInput.setText(preferences.getString("DOB", ""));
		// SaveProfileListener stores "Male" when no gender was picked.
		if (preferences.getString("Gender", "Male").equals("Female")) {
			femaleButton.setBackgroundResource(R.drawable.gender_select_b);
			maleButton.setBackgroundResource(R.drawable.gender_unselect_a);
		} else {
			// Any stored value other than an exact, case-sensitive Female comes here and shows
			// Male as selected. That includes a missing key, through the Male default.
			maleButton.setBackgroundResource(R.drawable.gender_select_a);
			femaleButton.setBackgroundResource(R.drawable.gender_unselect_b);
		}

		// The listeners are attached after the fields are filled, so they act on views that
		// already show the saved profile.
		saveButton.setOnClickListener(new SaveProfileListener(this));
		maleButton.setOnClickListener(new SelectMaleGenderListener(this));
		femaleButton.setOnClickListener(new SelectFemaleGenderListener(this));
		birthDateInput.setOnClickListener(new ShowDatePickerListener(this));
		findViewById(R.id.textViewHistory).setOnClickListener(new OpenMainMenu0Listener(this));
		findViewById(R.id.textViewHelp).setOnClickListener(new OpenMainMenu1Listener(this));
		findViewById(R.id.textViewMeasure).setOnClickListener(new OpenMainMenu2Listener(this));
		findViewById(R.id.textViewbmimenu).setOnClickListener(new OpenMainMenu3Listener(this));
		findViewById(R.id.textViewSettings).setOnClickListener(new OpenMainMenu4Listener(this));
	}
}
