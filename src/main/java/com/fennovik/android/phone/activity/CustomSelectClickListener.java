/*
 * Click handler for two buttons on MyCustomActivity's editable list. kid_8 checks or unchecks
 * every row. kid_9 gathers the checked rows into activity.selectedColumns and submits them.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengEditableListAdapter;

import custom.android.util.ToastUtil;

final class CustomSelectClickListener implements View.OnClickListener {
	final MyCustomActivity activity;

	private CustomSelectClickListener(MyCustomActivity activity) {
		this.activity = activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	CustomSelectClickListener(MyCustomActivity activity, byte marker) {
		this(activity);
	}

	public final void onClick(View v) {
        int id = v.getId();
        if(id==R.id.kid_8){
            if(activity.newsPacket.count <= 0){
                ToastUtil.show(activity, "没有相关信息...");
            }else{
                // The toggle state is read from the button label itself: a label equal to 全选
                // checks all rows and changes the label to 反选, while any other label unchecks all
                // rows and restores 全选, so changing either string breaks the toggle.
                if(activity.selectAllButton.getText().equals("全选")){
                    activity.selectAllButton.setText("反选");
                    JinCaiRenShengEditableListAdapter.checkAll(activity.newsList);
                }else{
                    JinCaiRenShengEditableListAdapter.uncheckAll(activity.newsList);
                    activity.selectAllButton.setText("全选");
                }
                // Runs after either branch so the list redraws its check boxes.
                activity.listAdapter.notifyDataSetInvalidated();
            }
        }else if(id==R.id.kid_9){
			// The size check below reads activity.checkedMap, so the adapter's map must be stored
			// on the activity first.
			MyCustomActivity.setCheckedMap(activity, JinCaiRenShengEditableListAdapter.getCheckedMap());
			if(activity.checkedMap.size() <= 0){
				ToastUtil.show(activity, "没有相关的内容...");
			}else{
				MyCustomActivity.collectSelection(activity,activity.selectedColumns,activity.newsPacket);
				// submitSelection runs only when collectSelection left at least one column;
				// otherwise a toast asks the user to pick a column.
				if(activity.selectedColumns.size() > 0){
					MyCustomActivity.submitSelection(activity);
				}else{
					ToastUtil.show(activity, "请选择栏目!");
				}
			}
		}
	}
}
