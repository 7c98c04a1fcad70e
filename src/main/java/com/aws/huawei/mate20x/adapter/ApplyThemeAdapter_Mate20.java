/*
 * Feeds a grid or list of launcher choices, one cell per name in the launchers array, so the count
 * is four. getView reuses or inflates a cell, sets its label to the name plus " Launcher", and
 * picks the icon by comparing the name against fixed strings. Both getItem and getItemId return
 * the position itself, not a stored item.
 */
package com.aws.huawei.mate20x.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aws.huawei.mate20x.R;

public class ApplyThemeAdapter_Mate20 extends BaseAdapter {

	private Context mContext;
	/**
	 * Array order fixes cell order: position 0 is Apex and position 3 is Smart.
	 */
	private String[] launchers = new String[] {"Apex","Nova","Adw","Smart"};
	private int[] imgIDs = new int[] {R.drawable.apply_themes_mate20};

	public ApplyThemeAdapter_Mate20(Context c) {

		mContext = c;
	}

	@Override
	public int getCount() {
		return launchers.length;
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;

		try{
			// A recycled convertView is rebound in place, and inflation happens only when there is
			// none.
			if (view == null) {

				LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				view = inflater.inflate(R.layout.apply_theme_values, parent,
						false);

			}

			TextView txtView = view.findViewById(R.id.grid_item_label);
			// For position 1 this gives "Nova Launcher".
			txtView.setText(launchers[position] + " Launcher");
			System.out.println("Position: " + position);
			System.out.println("Launch Pos: " + launchers[position]);
			ImageView grid_item_image = view.findViewById(R.id.grid_item_image);

			// Matching is on the exact, case-sensitive name, and the fallback icon shows only for
			// a name not among these four.
			if (launchers[position].equals("Apex")) {
				grid_item_image.setImageResource(R.drawable.apex_mate20);
				System.out.println("Image 1");
			} else if (launchers[position].equals("Nova")) {
				grid_item_image.setImageResource(R.drawable.nova);
				System.out.println("Image 2");
			} else if (launchers[position].equals("Adw")) {
				grid_item_image.setImageResource(R.drawable.adw_mate20);
				System.out.println("Image 3");
			} else if (launchers[position].equals("Smart")) {
				grid_item_image.setImageResource(R.drawable.smart_mate20);
				System.out.println("Image 1");
			}  else {
				grid_item_image.setImageResource(R.drawable.next_mate20);
				System.out.println("Nothing");
			}				

		}catch(Exception e){
			e.printStackTrace();
		} 
		return view;
	}
}
