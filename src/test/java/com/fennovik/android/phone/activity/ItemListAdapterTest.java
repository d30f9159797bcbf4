package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.table.TableOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

	@Test
	public void rowFindsItsViewsByNumericIdInTheInflatedLayout() {
		TableOption option = new TableOption();
		option.setLabel("自选股");
		ArrayList<TableOption> items = new ArrayList<>();
		items.add(option);
		ItemListAdapter adapter = new ItemListAdapter(null,
				LayoutInflater.from(RuntimeEnvironment.getApplication()), items);

		LinearLayout row = (LinearLayout) adapter.getView(0, null,
				new FrameLayout(RuntimeEnvironment.getApplication()));

		assertEquals("自选股", ((TextView) row.findViewById(2131361983)).getText().toString());
	}
}
