/*
 * Screen for querying several cancellations. The constructor sets 12 columns and rows and
 * allocates empty tables, and initView labels the right button 重查.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;

import custom.android.widget.ScrollListView;

public class JYManyCancellQueryActivity extends JYBaseActivity {

    protected ScrollListView cancelListView;
    protected JYSLV_Many_Cancellations_Adapter cancelAdapter;
    /** 列数 **/
    protected int columnCount = 16;
    protected int rowCount = 16;
    protected String[][] tableData;
    protected int[][] tableTypes;

    public JYManyCancellQueryActivity() {
        // Overrides the field defaults of 16 before the zero-row tables are allocated with 12
        // columns.
        columnCount = 12;
        rowCount = 12;
        tableData = new String[0][columnCount];
        tableTypes = new int[0][rowCount];

    }

    @Override
    protected void initView() {
        super.initView();
        rightButton.setText("重查");
    }

}
