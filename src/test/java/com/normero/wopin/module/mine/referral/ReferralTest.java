/*
 * Checks member 1's referral list: three referred members sorted with the highest level first, so
 * the first row shows 银卡会员 and the last shows 普通会员.
 */
package com.normero.wopin.module.mine.referral;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;

import org.junit.Test;

/** Referrals: the members the user referred, highest level first, with their level. */
public class ReferralTest extends AccountTestBase {

    /**
     * Reads a text from laid-out row i of the list; the member's level is shown in the view with
     * id mTimeTV.
     */
    private static String row(ViewGroup list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void listsReferredMembersByLevel() {
        signedIn();
        ReferralFragment f = host(ReferralFragment.newInstance());
        TRecyclerView list = f.getView().findViewById(R.id.mRecycler);
        assertEquals(3, list.getBeans().size());
        assertEquals("小李", row(list, 0, R.id.mNameTV));
        assertEquals("银卡会员", row(list, 0, R.id.mTimeTV));
        assertEquals("普通会员", row(list, 2, R.id.mTimeTV));
    }
}
