/*
 * Start button handler that opens the heart rate monitor activity without animation and finishes
 * the host activity, so Back from the monitor does not return to it.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class StartMonitorClickListener implements View.OnClickListener {
	final InstantHeartRateFragment fragment;

	StartMonitorClickListener(final InstantHeartRateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				fragment.getActivity(), HeartRateMonitor.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		fragment.getActivity().overridePendingTransition(0, 0);
		fragment.startActivity(intent);
		fragment.getActivity().finish();
	}
}
