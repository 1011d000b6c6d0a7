/*
 * Feeds a list view with one row per RowItems entry, showing its name, its number and an image
 * loaded from its path string. The constructor copies the given items into the adapter's own list,
 * so later changes to the caller's list are not seen by this adapter. getView inflates the row
 * layout only when no recycled view is offered, and caches the three child views in a ViewHolder
 * stored as that view's tag.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.RowItems;

import java.util.ArrayList;

public class AdapterList extends BaseAdapter{

	public Context context;
	public ArrayList<RowItems> rowItemsArrayList= new ArrayList<>();
	public AdapterList(Activity context, ArrayList<RowItems> items) {

		this.context = context;
		rowItemsArrayList.clear();
		rowItemsArrayList.addAll(items);
	}

	@Override
	public int getCount() {
		return rowItemsArrayList.size();
	}

	@Override
	public Object getItem(int position) {

		return rowItemsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so an id stays tied to its item only while the list
		// keeps its order.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final AdapterList.ViewHolder holder;
		// A null convertView means no recycled row is available. Every view built here gets a
		// ViewHolder tag, so the else branch can cast the tag of any view this method produced.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_custom_layout, null);
			holder = new AdapterList.ViewHolder();

			holder.name = convertView.findViewById(R.id.name);
			holder.number = convertView.findViewById(R.id.number);
			holder.pic = convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		} else {
			holder = (AdapterList.ViewHolder) convertView.getTag();
		}
		// Both branches set the same fields; the pic view shows the row's own image below.
		if (position <= 2) {
			holder.name.setText(rowItemsArrayList.get(position).getName());
			holder.number.setText(rowItemsArrayList.get(position).getNumber());
		}
		else{
			holder.name.setText(rowItemsArrayList.get(position).getName());
			holder.number.setText(rowItemsArrayList.get(position).getNumber());
		}
		// The path string is parsed into a Uri and the ImageView loads the image itself on each
		// bind, including for recycled rows.
		holder.pic.setImageURI(Uri.parse(rowItemsArrayList.get(position).getPath()));

		return convertView;
	}

	public class ViewHolder {
		public TextView name,number;
		public ImageView pic;

		private ViewHolder() {}
	}

}
