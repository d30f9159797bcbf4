/*
 * Handles the save, cancel and delete buttons of the adapter's expanded row. Save and delete each
 * build one-entry request arrays in the adapter from the selected ConditionData entry and the
 * typed value. Save sends them to activity.requestWarnings at once with type 2. Delete sets type 0
 * and sends only when the confirm dialog calls SWDYCXDeleteListener. Cancel only starts the
 * slide-out animation.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.widget.ConfirmDialog;
import custom.android.util.ToastUtil;

final class SWDYCXClickListener implements View.OnClickListener {
    final SWDYCXAdapter owner;

    SWDYCXClickListener(SWDYCXAdapter swdycxadapter) {
        owner = swdycxadapter;
    }

    /** The typed value as a number, or null after the 请输入有效数字 toast when it is none. */
    private Float typedNumber() {
        try {
            return Float.parseFloat(owner.inputEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(owner.activity, "请输入有效数字");
            return null;
        }
    }

    public final void onClick(View view) {
        // tmpStr stays empty; appending it to a Float only turns the number into its string form.
        String tmpStr = "";
        int id = view.getId();
        if (id == R.id.swdycx_save) {
            // The slide-out starts before the input is checked, so the panel collapses even when
            // the input is then rejected by a toast.
            owner.rowView.startAnimation(owner.slideOutAnim);
            // Fresh arrays of length 1 are made on each click, so no value from an earlier click
            // is carried over.
            owner.resultCount = 1;
            owner.categories = new int[owner.resultCount];
            owner.types = new short[owner.resultCount];
            owner.flags = new int[owner.resultCount];
            owner.reserveCodes = new String[owner.resultCount];
            owner.reserveValues = new String[owner.resultCount];
            owner.remarks = new String[owner.resultCount];
            owner.categories[0] = owner.quoteData.categories[owner.selectedPosition];
            owner.types[0] = 2;// 修改预定单
            owner.flags[0] = owner.quoteData.flags[owner.selectedPosition];
            owner.reserveCodes[0] = owner.quoteData.reserveCodes[owner.selectedPosition];
            owner.reserveValues[0] = owner.inputEdit.getText().toString();

            // Empty input is rejected unless the flag is 0x200F, whose input box the adapter
            // hides. For example, flag 0x200F with "" goes on to be sent.
            if (owner.reserveValues[0].equals("") && owner.flags[0] != 0x200f) {
                ToastUtil.showToast(owner.activity, "输入不能为空");
            } else {
                // For 0x2009, and for any flag other than 0x200A, the typed text set just above is
                // sent unchanged.
                if (owner.quoteData.flags[owner.selectedPosition] == 0x2009) {
                    owner.reserveValues[0] = owner.inputEdit.getText().toString();
                } else if (owner.quoteData.flags[owner.selectedPosition] == 0x200A) {
                    // 输入的百分比缩小100倍保存，下一次展开时再扩大100倍显示
                    Float value = typedNumber();
                    if (value == null) {
                        return;
                    }
                    // Input "5" becomes "0.05", because tmpStr is empty and the concatenation
                    // yields the float's string form. Non-numeric input is rejected above with
                    // a toast and nothing is sent.
                    value = value / 100;
                    owner.reserveValues[0] = value + tmpStr;
                }
                // 备注
                owner.remarks[0] = owner.quoteData.remarks[owner.selectedPosition];
                owner.activity.requestWarnings(owner.resultCount, owner.categories, owner.types,
                        owner.flags, owner.reserveCodes, owner.reserveValues, owner.remarks);
            }
        } else if (id == R.id.swdycx_cancel) {
            // Cancel changes no request arrays and sends nothing.
            owner.rowView.startAnimation(owner.slideOutAnim);
        } else if (id == R.id.swdycx_del) {
            // Delete fills the same arrays as save but starts no animation, so the panel stays
            // open while the dialog shows.
            owner.resultCount = 1;
            owner.categories = new int[owner.resultCount];
            owner.types = new short[owner.resultCount];
            owner.flags = new int[owner.resultCount];
            owner.reserveCodes = new String[owner.resultCount];
            owner.reserveValues = new String[owner.resultCount];
            owner.remarks = new String[owner.resultCount];
            owner.categories[0] = owner.quoteData.categories[owner.selectedPosition];
            // Type 0 here, against 2 in save, is the only field that differs from the save
            // request.
            owner.types[0] = 0;
            owner.flags[0] = owner.quoteData.flags[owner.selectedPosition];
            owner.reserveCodes[0] = owner.quoteData.reserveCodes[owner.selectedPosition];
            owner.reserveValues[0] = owner.inputEdit.getText().toString();
            // 8207, 8201 and 8202 are the same flags as 0x200F, 0x2009 and 0x200A in the save
            // branch, and are handled the same way. An empty value returns without showing the
            // dialog.
            if (owner.reserveValues[0].equals("") && owner.flags[0] != 8207) {
                ToastUtil.showToast(owner.activity, "输入不能为空");
                return;
            } else {
                if (owner.quoteData.flags[owner.selectedPosition] == 8201) {
                    owner.reserveValues[0] = owner.inputEdit.getText().toString();
                } else if (owner.quoteData.flags[owner.selectedPosition] == 8202) {
                    Float value = typedNumber();
                    if (value == null) {
                        return;
                    }
                    value = value / 100;
                    owner.reserveValues[0] = value + tmpStr;
                }
                owner.remarks[0] = owner.quoteData.remarks[owner.selectedPosition];
            }
            // The confirm listener reads the adapter's arrays when the dialog calls it, not copies
            // made here. The cancel button has no listener, so cancelling sends nothing.
            ConfirmDialog.showConfirm(owner.activity, "温馨提示", "是否删除该预定", "确定", "取消", new SWDYCXDeleteListener(this), null);
        }
    }
}
