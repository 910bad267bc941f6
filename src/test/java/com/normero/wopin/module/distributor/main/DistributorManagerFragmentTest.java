/*
 * Checks the distributor home screen. Signed in, it shows the member's name, level and server
 * balance, and each entry opens its own screen. Signed out, it shows a zero balance, and the
 * address entry goes to login. The balance is changed on the fake server before open, so the home
 * screen reads the new value when it loads.
 */
package com.normero.wopin.module.distributor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.address.AddressListFragment;
import com.normero.wopin.module.distributor.edit.DistributorEditFragment;
import com.normero.wopin.module.distributor.order.DistributorOrderListAllFragment;
import com.normero.wopin.module.distributor.pay.DistributorPayFragment;
import com.normero.wopin.module.distributor.search.DistributorSearchFragment;
import com.normero.wopin.module.login.LoginFragment;

import org.junit.Test;

/** The distributor home: own info and balance from the server, and the entries it opens. */
public class DistributorManagerFragmentTest extends DistributorTestBase {

    @Test
    public void showsOwnInfoEarningsAndOpensEntries() throws Exception {
        // Set before open, so the value shown must come from the server reply.
        server.find("balances", "member_id", 1).addProperty("balance", "812.50");
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        String shown = texts(home);
        assertTrue(shown, shown.contains("小明\n董事会员") && shown.contains("812.50"));

        // entries and screens are paired by index. Each click must put that screen on top, and
        // back must return to home before the next entry.
        int[] entries = {R.id.mAvatarLayout, R.id.mOrderManagerLayout, R.id.mAddressLayout, R.id.mMoneyRecordLayout, R.id.mSearchLayout};
        Class<?>[] screens = {DistributorEditFragment.class, DistributorOrderListAllFragment.class, AddressListFragment.class,
                DistributorPayFragment.class, DistributorSearchFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(find(home, entries[i]));
            assertEquals(screens[i], top().getClass());
            tab.onBackPressed();
            idle();
            assertEquals(home, top());
        }
    }

    @Test
    public void loggedOutShowsNoEarningsAndAddressesAskForLogin() throws Exception {
        DistributorManagerFragment home = open(null, new DistributorManagerFragment());
        // With no login, the balance shows 0.00.
        assertTrue(texts(home).contains("余额\n0.00"));
        click(find(home, R.id.mAddressLayout));
        // Signed out, the address entry opens the login screen instead of the list and shows a
        // prompt toast.
        assertEquals(LoginFragment.class, top().getClass());
        assertEquals("请登录后操作", toast());
    }
}
