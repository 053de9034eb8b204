/*
 * On click, opens FragmentActivityMain with the extra menuval set to "0". It suppresses the
 * transition animation and then finishes the profile screen.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class OpenMainMenu0Listener implements android.view.View.OnClickListener {

	OpenMainMenu0Listener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onClick(View v)

	{

		Intent intent = new Intent(profile, FragmentActivityMain.class);
		// The receiving activity reads this string to choose its starting menu.
		intent.putExtra("menuval", "0");

		profile.overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		profile.overridePendingTransition(0, 0); // Clear Screen Animation
		profile.startActivity(intent);

		// Finishing removes the profile screen, so pressing back does not return to it.
		profile.finish();

	}

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Open Main Screen At Menu 0
 */
