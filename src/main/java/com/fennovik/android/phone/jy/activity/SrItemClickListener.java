/*
 * Passes the tapped proposal on to the next page: it copies the entry at the tapped position from
 * seven parallel activity arrays into AppState.ExtraBundle under fixed keys, then asks the
 * activity to open page 1255.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;

// 议案列表项选中
final class SrItemClickListener implements AdapterView.OnItemClickListener {
    final private JY_RZRQ_TPSRActivity activity;

    private SrItemClickListener(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity) {
        activity = paramJY_RZRQ_TPSRActivity;
    }

    SrItemClickListener(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity, byte flag) {
        this(paramJY_RZRQ_TPSRActivity);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // All seven arrays must hold at least position + 1 entries; SrOptionList fills them to the
        // same length from one response, and companyCodes and companyNames also supply the list
        // adapter.
        AppState.ExtraBundle.putString("RZRQ_TPGN_YADM", activity.companyCodes[position]);// 议案代码
        AppState.ExtraBundle.putString("RZRQ_TPGN_TYPENAME", activity.companyNames[position]);// 议案类型名称
        AppState.ExtraBundle.putString("RZRQ_TPGN_AMOUNT", activity.amounts[position]);// 可投数量
        AppState.ExtraBundle.putString("RZRQ_TPGN_TYPE", activity.types[position]);// 类型
        AppState.ExtraBundle.putString("RZRQ_JYSDM", activity.marketArray[position]);// 交易所代码
        AppState.ExtraBundle.putString("RZRQ_GDDM", activity.sectorArray[position]);// 股东代码
        AppState.ExtraBundle.putString("RZRQ_TPGN_TPDM", activity.voteCodes[position]);// 投票代码

        activity.openActivity(1255, null, -1, false);

    }
}
