/*
 * Text watcher whose only effect is to mark a refresh on the trade timeout tracker after each
 * edit.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZzyTextWatcher implements TextWatcher
{
	final JY_DKHDYH_ZZYActivity	activity;

	private ZzyTextWatcher(final JY_DKHDYH_ZZYActivity _activity)
	{
		this.activity = _activity;
	}

	// Package-level entry to the private constructor
	ZzyTextWatcher(final JY_DKHDYH_ZZYActivity _activity, final byte accessTag)
	{
		// The byte argument is ignored; it serves only to pick this overload.
		this(_activity);
	}

	@Override
	public final void
	onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
	}

	@Override
	public final void afterTextChanged(final Editable s)
	{
		// This runs after every completed change, so each keystroke counts as a refresh of the
		// timeout.
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after)
	{
	}
}
