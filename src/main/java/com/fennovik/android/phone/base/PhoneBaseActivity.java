/*
 * Gives the phone package a final activity type that inherits everything from ProgressBaseActivity
 * unchanged.
 */
package com.fennovik.android.phone.base;

import com.fennovik.common.android.base.progress.ProgressBaseActivity;

public final class PhoneBaseActivity extends ProgressBaseActivity{
	
}
