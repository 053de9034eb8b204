/*
 * Supplies the second help page by inflating the helptwo layout without attaching it to the
 * container.
 */
package braverix.health.instantheartrate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HelpTwoFragment extends Fragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must be set before display, or getArguments() returns null and this line
		// throws.
		@SuppressWarnings("unused")
		String message = getArguments().getString("EXTRA_MESSAGE");
		View rootView = inflater.inflate(R.layout.helptwo, container, false);
		return rootView;
	}

}
