/*
 * List adapter that shows each PickerItem as one text row from order_picker_item, reusing recycled
 * rows through a ViewHolder stored in the row's tag.
 */
package com.normero.wopin.module.view.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.module.view.picker.model.PickerItem;

import java.util.ArrayList;

public class PickerAdapter<T extends PickerItem> extends BaseAdapter {

    private ArrayList<T> items;
    private LayoutInflater inflater;


    /**
     * The list may be null, as PickerDialog passes before any data is set; getCount then reports
     * zero.
     */
    public PickerAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public T getItemAt(int pos) {
        return items.get(pos);
    }

    public void setItems(ArrayList<T> items) {
        // Notifies once with no data, so the list first counts zero rows, then notifies again with
        // the new list.
        this.items = null;
        this.notifyDataSetChanged();
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_picker_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.picker_item_tv);
            convertView.setTag(holder);
        }
        // Read back from the tag for new and recycled rows alike, so a freshly inflated row takes
        // the same path.
        holder = (ViewHolder) convertView.getTag();
        holder.textView.setText(getItemAt(position).getPickerName());
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }

}
