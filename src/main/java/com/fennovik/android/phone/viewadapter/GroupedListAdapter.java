package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;

/**
 * Two-level list. Group titles come from column 2 of each groups row; children come from a list
 * holding one String[][][] per group.
 */
public final class GroupedListAdapter extends BaseExpandableListAdapter {

    private ArrayList children;
    
    private String[][] groups;
    
    private LayoutInflater inflater;
    int groupLimit;
    public boolean expanded;

    public GroupedListAdapter(Context context, String[][] groupdata, ArrayList childdata) {
        expanded = false;
        groupLimit = 0;
        // These defaults make a null groupdata yield zero groups. inflater then stays null, but no
        // views are requested.
        groups = new String[0][0];
        children = new ArrayList();
        if (groupdata != null) {
            groups = groupdata;
            // childdata is not checked, so a null childdata with non-null groupdata leaves
            // children null.
            children = childdata;

            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * 返回子列表中指定索引对应的子节点。
     * 
     * @param int groupPosition 具有该子节点的组的索引
     * @param int childPosition 子节点位置的索引
     * 
     * @return 子列表中指定索引对应的子节点
     */
    public final Object getChild(int groupPosition, int childPosition) {
        // Entry g of children is indexed again by g, so group 2 reads children.get(2)[2]. Each
        // entry needs at least g+1 inner arrays.
        return ((String[][][]) children.get(groupPosition))[groupPosition][childPosition].toString();
    }

    /**
     * 返回子节点对应 ID
     * 
     * @param int groupPosition 具有该子列表节点的组的索引
     * @param int childPosition 子节点位置的索引
     * 
     * @return 子节点对应 ID
     */
    public final long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    /**
     * 得到子项中显示的视图
     * 
     * @param int groupPosition
     * @param int childPosition
     * @param boolean isLastChild
     * @param View convertView 可复用的视图
     * @param ViewGroup parent  父容器
     * 
     * @return 得到子项中显示的视图
     */
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.hq_ggph_list_row, null);
        }

        // Background is reset on every bind, so a recycled view never keeps another row's color.
        view.setBackgroundColor(0xffe7e8e0);

        TextView textView = (TextView) view.findViewById(R.id.hq_ggph_child_txt1);
        // Column 0 of a child row is its display text.
        String text = ((String[][][]) children.get(groupPosition))[groupPosition][childPosition][0].toString();
        textView.setText(text);

        return view;
    }

    /**
     * 返回指定父节点下的子节点的数量。
     * 
     * @param int groupPosition 具有该子列表节点的组的索引
     * 
     * @return int 指定父节点下的子节点的数量
     */
    public final int getChildrenCount(int groupPosition) {
        // Same double index as getChild: the count is the length of children.get(g)[g].
        return ((String[][][]) children.get(groupPosition))[groupPosition].length;
    }

    /**
     * 返回指定位置上的组元素。此数据来自构建时提供的组数据数组。
     * 
     * @param int groupPosition 元素在树型视图中的位置
     * 
     * @return 指定位置上的组元素
     */
    public final Object getGroup(int groupPosition) {
        // Each groups row needs at least 3 columns.
        return groups[groupPosition][2].toString();
    }

    /**
     * 获取父节点的数量。
     * 
     * @return int 父节点的数量
     */
    public final int getGroupCount() {
        return groups.length;
    }

    /**
     * 获取指定父节点的 ID。
     * 
     * @param groupPosition 指定父节点的位置
     * 
     * @return long 父节点的 ID
     */
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 得到父 View
     * 
     * @param int groupPosition
     * @param boolean isExpanded
     * @param View convertView 可复用的视图
     * @param ViewGroup parent  父容器
     * 
     * @return 得到父 View
     */
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.hq_ggph_item, null);
        }

        view.setBackgroundColor(0xffffffff);

        TextView textView;

        textView = (TextView) view.findViewById(R.id.hq_ggph_group_text);
        textView.setText(groups[groupPosition][2].toString());

        return view;
    }

    /**
     * <b>摘要：</b>
     * <p>
     *  判断树视图是否具有稳定的 ID。
     * </p>
     * 
     * @return boolean 总是返回 true
     */
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * 子节点是否可选
     * 
     * @return boolean 总是返回 true
     */
    public final boolean isChildSelectable(int paramInt1, int paramInt2) {
        return true;
    }

    /**
     * <b>摘要：</b>
     * <p>
     * 当组内容改变时通知观察者。
     * </p>
     */
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }
	
    /**
     * <b>摘要：</b>
     * <p>
     * 组展开时调用。
     * </p>
     */	
    public final void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

    }

}
