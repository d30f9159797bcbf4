/*
 * Handles clicks on FundXJBYYQKActivity's date button. It sets dateChosen, copies selectedDate
 * into the picker year, month and day, and redraws the button from them. It then opens dialog 0,
 * which onCreateDialog builds from those same fields.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener
{
	final FundXJBYYQKActivity activity;

	DatePickerClickListener(FundXJBYYQKActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		TradeTimeoutConfig.markActivity();

		int vId = v.getId();

		Calendar calendar = Calendar.getInstance();

		if (vId == R.id.date_button)
		{
			this.activity.dateChosen = true;
			calendar.setTime(this.activity.selectedDate);
			// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is 0-based, hence
			// the +1.
			this.activity.pickerYear = calendar.get(1);
			this.activity.pickerMonth = (1 + calendar.get(2));
			this.activity.pickerDay = calendar.get(5);

			this.activity.setDateButton(this.activity.pickerYear, this.activity.pickerMonth,
							this.activity.pickerDay, this.activity.dateButton);

			this.activity.showDialog(0);
		}
	}
}
