/*
 * Saves the profile form into the profile's SharedPreferences and refreshes the profile image from
 * the stored photo path. It closes the screen only when the click came from the save button. An
 * empty name blocks saving and shows a notice instead.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class SaveProfileListener implements android.view.View.OnClickListener {

	SaveProfileListener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onClick(View v)

	{
		try {

			// The name is the only required field. Height, weight and birth date may be saved
			// empty.
			if (profile.nameInput.getText().toString().length() > 0) {

				SharedPreferences.Editor editor = profile.preferences.edit();
				editor.putString("Name", profile.nameInput.getText().toString());
				// Height and weight are trimmed, but name and birth date are stored exactly as
				// typed.
				editor.putString("Height", profile.heightInput.getText().toString().trim());
				editor.putString("Weight", profile.weightInput.getText().toString().trim());
				editor.putString("DOB", profile.birthDateInput.getText().toString());

				// Gender is not read from the form. The value the gender buttons last committed is
				// written back, and "Male" is used when none exists.
				String gender = profile.preferences.getString("Gender", "Male");

				editor.putString("Gender", gender);

				editor.commit();

				// /Set Photo In Imageview
				File photoFile = new File(profile.preferences.getString("Photourl", ""));
				// The image is loaded only when the stored path names an existing file.
				if (photoFile.exists()) {
					try {

						Bitmap bitmap = BitmapFactory.decodeFile(photoFile
								.getAbsolutePath());
						profile.profileImage.setImageBitmap(bitmap);

					} catch (OutOfMemoryError e) {

						e.printStackTrace();
					}
				}

				// Other views may share this listener. They save without leaving the screen.
				if (v.getId() == profile.saveButton.getId())
					profile.finish();

			} else {

				Toast t = Toast.makeText(profile.getApplicationContext(),
						"Name cannot be empty!!", Toast.LENGTH_SHORT);
				t.show();
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Save User Profile
 */
