/*
 * Checks the address editor's refusals and the rule of one default address per member, run against
 * the fake server's address table. Each test signs in, hosts a fragment, and drives it the way a
 * user would, with taps, typing and the region picker. It then asserts on both the server rows and
 * the list's beans. The third test empties member 1's addresses first, so the first-address rule
 * can be seen.
 */
package com.normero.wopin.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.address.bean.AddressItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Address rules: every field is required, and a member has exactly one default address. */
public class AddressRulesTest extends AddressTestBase {

    /**
     * Counts the list's loaded beans whose def_addr is 1; each test expects exactly 1 after every
     * change.
     */
    private long defaults(AddressListFragment f) {
        return list(f).getBeans().stream().filter(b -> ((AddressItemBean) b).def_addr == 1).count();
    }

    @Test
    public void refusesEmptyFields() {
        signedIn();
        AddressEditFragment f = host(AddressEditFragment.newInstance(null, null));
        // Each save shows a message for only the first missing field, checked in the order name,
        // phone, region, detail. Filling that field moves the message on to the next one.
        tap(f, R.id.actionbar_sure);
        assertEquals("请输入收货人姓名！", toast());
        type(f, R.id.name_et, "小明");
        tap(f, R.id.actionbar_sure);
        assertEquals("请输入联系方式！", toast());
        type(f, R.id.mobile_et, "13800000001");
        tap(f, R.id.actionbar_sure);
        assertEquals("请选择所在地区！", toast());
        tap(f, R.id.region_tv);
        pickRegion("浙江", "杭州市", "西湖区");
        tap(f, R.id.actionbar_sure);
        assertEquals("请输入详细地址！", toast());
        // The three seeded rows are unchanged and the editor is still shown, so none of the
        // refused saves reached the server.
        assertEquals(3, server.table("addresses").size());
        assertTrue(f.isVisible());
    }

    @Test
    public void aNewDefaultAddressTakesOverTheDefault() {
        signedIn();
        AddressListFragment f = host(AddressListFragment.newInstance(false, null));
        tap(f, R.id.createAddress_btn);
        AddressEditFragment edit = (AddressEditFragment) top();
        type(edit, R.id.name_et, "小明");
        type(edit, R.id.mobile_et, "13800000001");
        type(edit, R.id.address_et, "文三路1号");
        tap(edit, R.id.region_tv);
        pickRegion("浙江", "杭州市", "上城区");
        ((CheckBox) edit.getView().findViewById(R.id.defaultSw)).setChecked(true);
        tap(edit, R.id.actionbar_sure);
        // The new row gets id 4, after the three seeded ids. Taking the default clears it on
        // address 1, so the member still has exactly one.
        assertEquals(1, server.find("addresses", "addr_id", 4).get("def_addr").getAsInt());
        assertEquals(0, server.find("addresses", "addr_id", 1).get("def_addr").getAsInt());
        assertEquals(1, defaults(f));
        // The list reloads with the new address as its third bean.
        assertEquals(4, ((AddressItemBean) list(f).getBeans().get(2)).addr_id);
    }

    @Test
    public void theFirstAddressIsDefaultAndDeletingTheDefaultPassesItOn() {
        // Removing member 1's seeded rows makes the first save below that member's first address.
        server.table("addresses").removeIf(a -> a.get("member_id").getAsInt() == 1);
        signedIn();
        AddressListFragment f = host(AddressListFragment.newInstance(false, null));
        for (String name : new String[]{"家", "公司"}) {
            tap(f, R.id.createAddress_btn);
            AddressEditFragment edit = (AddressEditFragment) top();
            type(edit, R.id.name_et, name);
            type(edit, R.id.mobile_et, "13800000001");
            type(edit, R.id.address_et, "建国路1号");
            tap(edit, R.id.region_tv);
            pickRegion("北京", "北京市", "东城区");
            tap(edit, R.id.actionbar_sure);
        }
        // The first address became default although its box was never ticked, and the second
        // address did not take the default from it.
        assertEquals(1, ((AddressItemBean) list(f).getBeans().get(0)).def_addr);
        assertEquals(1, defaults(f));
        row(f, 0).findViewById(R.id.mDeleteBtn).performClick();
        // The delete goes through a confirmation dialog, answered here by clicking the view with
        // that exact text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Only the second address is left, and it has inherited the default both on the server and
        // in the list.
        JsonObject left = server.findAll("addresses", "member_id", 1).get(0);
        assertEquals("公司", left.get("name").getAsString());
        assertEquals(1, left.get("def_addr").getAsInt());
        assertEquals(1, defaults(f));
    }
}
