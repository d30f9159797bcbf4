/*
 * One quiz question: title, category, chosen answer (null until assigned) and two parallel option
 * arrays sized by num.
 */
package com.fennovik.android.phone.fund.activity;

final class DaTiQuestion {
	String title;

	String category;

	String answer;

	String[] optionTexts;

	String[] optionCodes;

	final FundDaTiActivity activity;

	public DaTiQuestion(final FundDaTiActivity activity1, final int num) {
		this.activity = activity1;
		optionTexts = new String[num];
		optionCodes = new String[num];
	}
}
