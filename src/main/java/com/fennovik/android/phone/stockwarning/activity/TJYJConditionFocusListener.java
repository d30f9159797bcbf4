/*
 * Keeps TJYJActivity's condition checkboxes in step with the four value fields. When one of those
 * fields gains focus, each of the other three checkboxes is unticked if its own field is empty.
 * The focused field's checkbox is then ticked. Losing focus changes nothing, and the limit-stop
 * checkbox is never touched.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

import com.fennovik.android.phone.R;

final class TJYJConditionFocusListener implements View.OnFocusChangeListener {

	final TJYJActivity activity;

	TJYJConditionFocusListener(TJYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {

		// zhangfuValue is reused as scratch for each field's text read below.
		String zhangfuValue = "";
		int vid = v.getId();

		// Example: with 12 typed in the up-price field and the down-percent field empty, focusing
		// the down-price field keeps up-price ticked, unticks down-percent and ticks down-price.
		if (vid == R.id.UPEditText) {
			if (hasFocus) { // 有焦点
				zhangfuValue = activity.downPriceEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPriceCheckBox.setChecked(false);
				}

				zhangfuValue = activity.upPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.upPercentCheckBox.setChecked(false);
				}

				zhangfuValue = activity.downPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPercentCheckBox.setChecked(false);
				}

				// Ticked last, so the focused field's box is checked even while it is empty;
				// checkConditions then rejects the empty value.
				activity.upPriceCheckBox.setChecked(true);
			}
		} else if (vid == R.id.DownEditText) {
			if (hasFocus) {
				zhangfuValue = activity.upPriceEdit.getText().toString();
				if (zhangfuValue.equals("")) {
					activity.upPriceCheckBox.setChecked(false);
				}

				zhangfuValue = activity.upPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.upPercentCheckBox.setChecked(false);
				}

				zhangfuValue = activity.downPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPercentCheckBox.setChecked(false);
				}

				activity.downPriceCheckBox.setChecked(true);
			}
		} else if (vid == R.id.UPPercentEditText) {
			if (hasFocus) {
				zhangfuValue = activity.upPriceEdit.getText().toString();
				if (zhangfuValue.equals("")) {
					activity.upPriceCheckBox.setChecked(false);
				}

				zhangfuValue = activity.downPriceEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPriceCheckBox.setChecked(false);
				}

				zhangfuValue = activity.downPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPercentCheckBox.setChecked(false);
				}

				activity.upPercentCheckBox.setChecked(true);
			}
		} else if (vid == R.id.DownPercentEditText) {
			if (hasFocus) {
				zhangfuValue = activity.upPriceEdit.getText().toString();
				if (zhangfuValue.equals("")) {
					activity.upPriceCheckBox.setChecked(false);
				}

				zhangfuValue = activity.upPercentEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.upPercentCheckBox.setChecked(false);
				}

				zhangfuValue = activity.downPriceEdit.getText().toString();

				if (zhangfuValue.equals("")) {
					activity.downPriceCheckBox.setChecked(false);
				}

				activity.downPercentCheckBox.setChecked(true);
			}
		}

	}

}
