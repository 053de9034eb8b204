/*
 * BmiFragment click handler that asks the host activity to show its managed dialog with id 0.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
	final BmiFragment fragment;

	ShowDialogClickListener(final BmiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.getActivity().showDialog(0);
	}
}
