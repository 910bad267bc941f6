/*
 * Opens the feature page three ways: by feature id, as the first feature of a category without the
 * top bar, and with an id the server lacks. Each test reads the title bar and goods list after
 * open() has let the data load.
 */
package com.normero.wopin.module.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.normero.wopin.R;
import com.normero.wopin.ShopTestBase;

import org.junit.Test;

/** A feature (topic) page: its title, content and goods, by id or as the first of a category. */
public class FeaturesFragmentTest extends ShopTestBase {

    private static String title(FeaturesFragment f) {
        // Reads the action bar title, which keeps its text even when its bar is hidden, as the
        // second test relies on.
        return ((TextView) f.getView().findViewById(R.id.actionbar_title)).getText().toString();
    }

    @Test
    public void showsFeatureWithItsGoods() {
        FeaturesFragment f = open(FeaturesFragment.newFeatureInstance("1"));
        assertEquals("春茶上新", title(f));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.webLayout).getVisibility());
        String goods = visibleTexts(f.getView().findViewById(R.id.mRecycler));
        assertTrue(goods, goods.contains("西湖龙井 明前特级绿茶\n¥168"));
        assertTrue(goods, goods.contains("宁夏中宁枸杞 特级 500g\n500\n积分"));
        // Goods of other features must not leak into this one's list.
        assertFalse(goods, goods.contains("大米"));
    }

    @Test
    public void categoryTabShowsItsFirstFeatureWithoutTopBar() {
        FeaturesFragment f = open(FeaturesFragment.newInstance(2, -1, false));
        // The bar is hidden through the title's parent, so the title view itself still holds the
        // feature name checked next.
        assertEquals(View.GONE, ((View) f.getView().findViewById(R.id.actionbar_title).getParent()).getVisibility());
        assertEquals("当季鲜果", title(f));
        String goods = visibleTexts(f.getView().findViewById(R.id.mRecycler));
        assertTrue(goods, goods.startsWith("7.1折\n新疆阿克苏冰糖心苹果"));
        assertFalse(goods, goods.contains("龙井"));
    }

    @Test
    public void missingFeatureClosesWithMessage() {
        // A missing feature ends with a message toast and the fragment removed, so isAdded is
        // false.
        FeaturesFragment f = open(FeaturesFragment.newFeatureInstance("99"));
        assertEquals("该活动不存在", toast());
        assertFalse(f.isAdded());
    }
}
