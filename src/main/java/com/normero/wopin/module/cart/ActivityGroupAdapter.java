/*
 * Feeds an Android list widget with promotion rows, each showing a title, a start–end time range
 * and a label picked from the bean's promotion_type string. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, so child views are looked up once per inflated row. getCount,
 * getItem and getBean all read the list given to the constructor, which is kept by reference
 * rather than copied.
 */
package com.normero.wopin.module.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.bean.ActivityGroupBean;
import com.normero.wopin.module.utils.AppUtils;

import java.util.List;

public class ActivityGroupAdapter extends BaseAdapter {

	private List<ActivityGroupBean> items;
	private LayoutInflater inflater;
	private String source;

	public ActivityGroupAdapter(String source, List<ActivityGroupBean> beans, Context context) {
		items = beans;
		inflater = LayoutInflater.from(context);
		this.source = source;
	}
	/**
	 * Delegates to List.get, so a position outside 0..getCount()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public ActivityGroupBean getBean(int position) {
		return items.get(position);
	}

	@Override public int getCount() {
		return items.size();
	}

	@Override public Object getItem(int position) {
		return getBean(position);
	}

	/**
	 * The id is the position itself, so ids shift whenever rows are inserted or removed.
	 */
	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pro_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ActivityGroupBean bean = getBean(position);
		holder.contentText.setText(bean.title);
		holder.timeText.setText(AppUtils.formatTimestamp(bean.start_time, null) + " - " +
				AppUtils.formatTimestamp(bean.end_time, null));
		// Both views are made visible again first because a recycled row may still carry the GONE
		// state set by an earlier exchange or no row.
		holder.typeText.setVisibility(View.VISIBLE);
		holder.goIcon.setVisibility(View.VISIBLE);
		// A switch on a String throws NullPointerException when promotion_type is null, so every
		// bean needs a non-null type.
		switch (bean.promotion_type) {
			case "minus": holder.typeText.setText("单品立减"); holder.layout.setVisibility(View.VISIBLE); break;
			case "half_price": holder.typeText.setText("第二件半价"); holder.layout.setVisibility(View.VISIBLE); break;
			case "full_discount": holder.typeText.setText("满减"); holder.layout.setVisibility(View.VISIBLE); break;
			// Exchange rows are the only case that also hides the go icon.
			case "exchange": holder.typeText.setText("积分换购"); holder.layout.setVisibility(View.GONE); holder.goIcon.setVisibility(View.GONE); break;
			case "groupbuy": holder.typeText.setText("团购"); holder.layout.setVisibility(View.GONE); break;
			case "activityStatus": holder.typeText.setText("活动"); holder.layout.setVisibility(View.VISIBLE); break;
			// No and any unknown type hide the label and time layout but leave the go icon
			// visible.
			case "no": holder.typeText.setVisibility(View.GONE); holder.layout.setVisibility(View.GONE); break;
			default: holder.typeText.setVisibility(View.GONE); holder.layout.setVisibility(View.GONE); break;
		}
		return convertView;
	}

	/**
	 * Caches the five child views of one pro_item row so getView skips findViewById on reuse.
	 */
	static class ViewHolder {

		TextView typeText;
		TextView contentText;
		TextView timeText;
		View layout;
		View goIcon;

		public ViewHolder(View view) {
			layout = view.findViewById(R.id.proTimeLayout);
			typeText = (TextView) view.findViewById(R.id.pro_type);
			contentText = (TextView) view.findViewById(R.id.pro_content);
			timeText = (TextView) view.findViewById(R.id.pro_time);
			goIcon = view.findViewById(R.id.mIconGoIV);
		}
	}

}
