/*
 * Turns a manifest-named string array of "Name|package" items into a two-line list, and on a tap
 * opens the tapped package's store page through ADCtrl.openStorePage.
 */
package com.lansalix.adstatistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-app list of more apps: the string-array named by the manifest meta-data MORE_APPS, items
 * "Name|package". A tap opens that app's store page.
 */
public class MoveActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_app_act);

		final List<Map<String, String>> apps = new ArrayList<Map<String, String>>();
		// MORE_APPS holds the resource id of the string array, so getInt, not getString, reads it.
		for (String item : getResources().getStringArray(ADCtrl.metaData(this).getInt("MORE_APPS"))) {
			// The bar is escaped because split takes a regex, and each item needs one bar:
			// "Mahjong Master|renbeno.mahjong.master.game" gives parts[0] the name and parts[1]
			// the package.
			String[] parts = item.split("\\|");
			Map<String, String> app = new HashMap<String, String>();
			app.put("name", parts[0]);
			app.put("package", parts[1]);
			apps.add(app);
		}

		ListView list = (ListView) findViewById(R.id.list_view_move);
		list.setAdapter(new SimpleAdapter(this, apps, R.layout.more_app_item, new String[] { "name", "package" },
				new int[] { R.id.lv_item_appname, R.id.lv_item_packagename }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes apps directly because the adapter shows the maps in list
				// order.
				ADCtrl.openStorePage(MoveActivity.this, apps.get(position).get("package"));
			}
		});
	}
}
