/*
 * Drives the goods detail page through GoodDetailsTestBase, which opens it, taps its buttons and
 * reads the fake server's tables. Where an action needs a member, the test calls loginAs first.
 * Each test then checks both what the page shows and what the server stored, so a pass means the
 * request reached the server and the page reflected its answer. The goods ids pick seed data with
 * the traits a test needs, such as goods 2 with a gallery, promotion and coupons, or goods 6
 * bought with points.
 */
package com.normero.wopin.module.good.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.wopin.R;
import com.normero.wopin.module.order.confirm.ConfirmOrderFragment;

import org.junit.Test;

/** The goods detail page: gallery, price, specifications, coupons, collect, share, cart and buy now. */
public class GoodDetailsFragmentTest extends GoodDetailsTestBase {

    @Test
    public void showsGoodGalleryPromotionAndCoupons() {
        loginAs("seed-ticket-1");
        show(2);
        assertEquals("西湖龙井 明前特级绿茶", text(R.id.mGoodNameTV));
        assertEquals("1/3", text(R.id.galleryIndex_tv));
        // The index reads 1/3 because the gallery pager holds three images and starts at the
        // first.
        assertEquals(3, ((android.support.v4.view.ViewPager) page.getView().findViewById(R.id.gallery_vp)).getAdapter().getCount());
        assertEquals("7.1折", text(R.id.mDiscountTV));
        assertEquals("立减10.00元", text(R.id.mPromotionTV));
        // The like button starts selected, so goods 2 is already collected for this member in the
        // seed data.
        assertTrue(page.getView().findViewById(R.id.mLikeBtn).isSelected());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.mBounsLayout).getVisibility());
        assertEquals("满\n100\n减\n10\n满\n200\n减\n30\n满\n300\n减\n50", visibleTexts(page.getView().findViewById(R.id.mBonusList)));
        // Opening the page as a member also records a footprint row for the goods.
        assertNotNull(server.find("footprints", "goods_id", 2));
    }

    @Test
    public void exchangeGoodsShowPointsWithoutPromotion() {
        show(6);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.mIntegralLayout).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.mPriceLayout).getVisibility());
        // Exchange goods show their points in place of a price, and no promotion block.
        assertEquals("500", text(R.id.mIntegralTV));
        assertEquals(View.GONE, page.getView().findViewById(R.id.mPromotionLayout).getVisibility());
    }

    @Test
    public void choosesSpecificationAndAddsToCart() {
        loginAs("seed-ticket-1");
        show(2);
        View dialog = specDialog(R.id.mAddCarBtn);
        click(dialog, "礼盒500g");
        // One plus step from the default count of 1 gives 2, which becomes the cart row's num.
        click(dialog, "+");
        assertEquals("2", ((TextView) dialog.findViewById(R.id.count_et)).getText().toString());
        confirm(dialog);
        assertEquals("加入购物车成功！", toast());
        assertEquals(2, cartRow(202).get("num").getAsInt());
        View cartBtn = page.getView().findViewById(R.id.mLookCarBtn);
        // The badge is the second child beside the cart button. It shows 4 while only 2 were
        // added, so it reflects the whole cart, not just this addition.
        TextView badge = (TextView) ((ViewGroup) cartBtn.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());
    }

    @Test
    public void buyNowOpensOrderConfirmation() {
        loginAs("seed-ticket-1");
        show(3);
        // Confirming with the default specification and count goes straight to order confirmation
        // instead of the cart.
        confirm(specDialog(R.id.mPayBtn));
        assertTrue(top() instanceof ConfirmOrderFragment);
        // Buy now leaves product 301 checked and product 101 unchecked in the cart.
        assertEquals(1, cartRow(301).get("is_check").getAsInt());
        assertEquals(0, cartRow(101).get("is_check").getAsInt());
    }

    @Test
    public void collectsAndUncollects() {
        loginAs("seed-ticket-1");
        show(1);
        View like = page.getView().findViewById(R.id.mLikeBtn);
        assertFalse(like.isSelected());
        tap(R.id.mLikeBtn);
        assertEquals("收藏成功", toast());
        assertTrue(like.isSelected());
        assertEquals(1, server.findAll("favourites", "goods_id", 1).size());
        // Reopening the page reads the collected state from the server, not from the old view.
        show(1);
        assertTrue(page.getView().findViewById(R.id.mLikeBtn).isSelected());
        tap(R.id.mLikeBtn);
        assertEquals("取消收藏成功", toast());
        assertFalse(page.getView().findViewById(R.id.mLikeBtn).isSelected());
        assertNull(server.find("favourites", "goods_id", 1));
    }

    @Test
    public void shareOpensShareDialog() {
        loginAs("seed-ticket-1");
        show(1);
        // Sharing starts ShareDialog as an activity, so the intent is read from the activity's
        // shadow rather than from a shown dialog.
        page.getView().findViewById(R.id.actionbar_right).performClick();
        idle();
        android.content.Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("五常稻花香大米 5kg", next.getStringExtra("shareTitle"));
        // Building the activity from the same intent checks that the sheet starts without
        // finishing and has the wechat_share_mini view.
        ShareDialog sheet = org.robolectric.Robolectric.buildActivity(ShareDialog.class, next).setup().get();
        assertFalse(sheet.isFinishing());
        assertNotNull(sheet.findViewById(R.id.wechat_share_mini));
    }

    @Test
    public void receivesCoupon() {
        loginAs("seed-ticket-1");
        show(2);
        tap(R.id.mBounsLayout);
        View list = top().getView().findViewById(R.id.mRecycler);
        String shown = visibleTexts(list);
        assertTrue(shown, shown.startsWith("满100立减10\n全部商品可用\n10"));
        // Coupons are listed in order, and the one with the 50 threshold must not appear for this
        // goods.
        assertTrue(shown, shown.contains("满200立减30") && !shown.contains("满50立减5"));
        // The second row is the coupon of type 2. Receiving it disables its button and updates
        // that coupon's received_num on the server.
        View use = ((ViewGroup) list).getChildAt(1).findViewById(R.id.mUseBtn);
        use.performClick();
        idle();
        assertEquals("领取成功", toast());
        assertFalse(use.isEnabled());
        assertEquals(2, server.findAll("member_coupons", "type_id", 2).size());
        assertEquals(9, server.find("coupons", "type_id", 2).get("received_num").getAsInt());
    }
}
