/*
 * ListView adapter that renders one product per row with image, name, formatted price and
 * quantity. Rows are recycled: a new row is inflated only when convertView is null, and its
 * GoodsViewHolder is kept in the view's tag. Later calls reuse that holder without looking up
 * child views again. The adapter keeps the list it was given rather than a copy.
 */
package com.normero.wopin.module.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.wopin.R;
import com.normero.wopin.module.bean.ProductListBean;
import com.normero.wopin.module.utils.AppUtils;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Same list object the caller passed in, so the caller and this adapter see the same contents.
     */
    public ArrayList<ProductListBean> items;

    /**
     * 构造函数
     */
    public GoodsAdapter(Activity activity, ArrayList<ProductListBean> goods) {
        this.activity = activity;
        this.items = goods;
    }

    public ProductListBean getProduct(int position) {
        // Reads straight from the list, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return (ProductListBean) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int positon) {
        // The id is just the position, so it is not stable when items are inserted or removed.
        return positon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder = null;
        // The tag set here is what the else branch reads back. Without it, reused rows would not
        // find their holder.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.order_good_item, null);
            viewHolder = new GoodsViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }
        ProductListBean product = getProduct(position);
        GlideProxy.getInstance(viewHolder.thumbnailView).loadNetImage(product.goods_image);
        viewHolder.nameView.setText(product.name);
        viewHolder.priceView.setText(AppUtils.formatPrice(product.purchase_price));
        // A num of 3 is displayed as "x3".
        viewHolder.countView.setText(String.format("x%d",product.num));
        return convertView;
    }

    /**
     * Caches the four child views of one row so a recycled row skips findViewById.
     */
    static class GoodsViewHolder {
        TextView priceView;
        TextView countView;
        TextView nameView;
        ImageView thumbnailView;

        public GoodsViewHolder(View convertView) {
            this.priceView = (TextView) convertView
                    .findViewById(R.id.mGoodPriceTV);
            this.countView = (TextView) convertView
                    .findViewById(R.id.numberTv);
            this.nameView = (TextView) convertView
                    .findViewById(R.id.nameTv);
            this.thumbnailView = (ImageView) convertView
                    .findViewById(R.id.thumbnailIv);
        }
    }

}
