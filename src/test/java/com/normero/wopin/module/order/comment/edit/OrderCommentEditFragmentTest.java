/*
 * Walks from the list of orders awaiting a comment into the comment editor, fills it in through
 * the real photo picker flow, and submits. It then checks the stored comment, the order's new
 * status and the emptied list. pickPicture must run right after the add-image tap, because it
 * takes the next started activity as the picker's intent.
 */
package com.normero.wopin.module.order.comment.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerActivity;
import com.normero.wopin.R;
import com.normero.wopin.module.order.OrderTestBase;
import com.normero.wopin.module.order.comment.list.OrderCommentListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The orders waiting for a comment, and commenting on their goods with a grade and a picture. */
public class OrderCommentEditFragmentTest extends OrderTestBase {

    /** Picks a fresh picture in the gallery that the add-image tap opened. */
    private void pickPicture(Fragment page) throws Exception {
        // A real 40×30 JPEG is written so that the file URI handed back as the gallery result
        // points at a decodable image.
        File file = new File(app.getCacheDir(), "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, open).setup().get();
        // The picker itself starts the gallery for a result, and answering that request with
        // RESULT_OK and the file URI is what hands the picture in.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the picked picture be processed, which is why the photos table holds one row
        // right afterwards.
        idle();
    }

    @Test
    public void commentsOnTheGoodsWithGradeAndPictureAndTheOrderLeavesTheList() throws Exception {
        OrderCommentListFragment list = show(new OrderCommentListFragment());
        assertEquals("评价中心\n蜗品自营\n宁夏中宁枸杞 特级 500g\n评价", visibleTexts(list.getView()));
        click(list.getView(), "评价");
        Fragment page = top(list);
        assertTrue(page instanceof OrderCommentEditFragment);
        View v = page.getView();
        click(v, "提交评价");
        assertEquals("请填写评价内容", toast());
        ((EditText) v.findViewById(R.id.mContentEt)).setText("颗粒饱满，很新鲜");
        click(v, "中评");
        tap(v, R.id.mAddImagesLayout);
        pickPicture(page);
        assertEquals(1, server.table("photos").size());
        click(v, "提交评价");

        assertEquals("提交成功", toast());
        JsonObject c = server.find("comments", "order_id", 5);
        assertEquals("颗粒饱满，很新鲜", str(c, "content"));
        // Choosing the middle rating stores grade 2.
        assertEquals(2, c.get("grade").getAsInt());
        assertEquals(6, c.get("goods_id").getAsInt());
        // The stored image path ends with an underscore plus the uploaded photo's name, which ties
        // the comment to that upload.
        assertTrue(str(c, "img"), str(c, "img").endsWith("_" + server.table("photos").get(0).get("name").getAsString()));
        assertEquals("COMPLETE", str(order("20241204100005"), "order_status"));
        // That order was the only one awaiting a comment, so completing it leaves the list empty.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.noDataLayout).getVisibility());
    }
}
