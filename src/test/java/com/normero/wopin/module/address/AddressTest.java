/*
 * Walks a signed-in member's address list and editor through adding, editing, setting the default
 * and deleting. It checks each step on the fake server's rows and on the list's beans and rows.
 * Both tests start from member 1's two seeded addresses, with address 1 as the default.
 */
package com.normero.wopin.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.wopin.R;
import com.normero.wopin.module.address.bean.AddressItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The address list and editor: add with a picked province, city and district; edit; set default; delete. */
public class AddressTest extends AddressTestBase {

    /**
     * Returns null once the row is gone, which the delete step asserts.
     */
    private JsonObject address(int id) {
        return server.find("addresses", "addr_id", id);
    }

    @Test
    public void addsAnAddressWithAPickedRegion() {
        signedIn();
        AddressListFragment f = host(AddressListFragment.newInstance(false, null));
        assertEquals(2, list(f).getBeans().size());
        // A row's region text ends with a space after the district.
        assertEquals("北京 北京市 朝阳区 ", ((TextView) row(f, 0).findViewById(R.id.mAddressTv)).getText().toString());
        tap(f, R.id.createAddress_btn);
        AddressEditFragment edit = (AddressEditFragment) top();
        type(edit, R.id.name_et, "小明爸妈");
        type(edit, R.id.mobile_et, "13800000009");
        type(edit, R.id.address_et, "天河路1号");
        tap(edit, R.id.region_tv);
        pickRegion("广东", "广州市", "天河区");
        assertEquals("广东 广州市 天河区", text(edit, R.id.region_tv));
        tap(edit, R.id.actionbar_sure);
        assertEquals("添加成功！", toast());
        assertFalse(edit.isAdded());
        // The new row gets id 4. Ids 2, 201 and 2011 are what the picker resolved from the three
        // names. def_addr stays 0 because the box was left unticked and the member already has a
        // default.
        JsonObject added = address(4);
        assertEquals("小明爸妈", added.get("name").getAsString());
        assertEquals(2, added.get("province_id").getAsInt());
        assertEquals(201, added.get("city_id").getAsInt());
        assertEquals(2011, added.get("region_id").getAsInt());
        assertEquals(0, added.get("def_addr").getAsInt());
        assertEquals(3, list(f).getBeans().size());
    }

    @Test
    public void editsSetsDefaultAndDeletes() {
        signedIn();
        AddressListFragment f = host(AddressListFragment.newInstance(false, null));
        row(f, 1).findViewById(R.id.mEditBtn).performClick();
        // Idling lets the click's work finish before the editor is read from the top of the stack.
        idle();
        AddressEditFragment edit = (AddressEditFragment) top();
        // The editor opens prefilled with the stored region of address 2.
        assertEquals("广东 深圳市 南山区", text(edit, R.id.region_tv));
        type(edit, R.id.address_et, "科技园北区1栋");
        tap(edit, R.id.actionbar_sure);
        assertEquals("修改成功！", toast());
        assertEquals("科技园北区1栋", address(2).get("addr").getAsString());
        // The region was not picked again, so its stored district id 2021 survives the save.
        assertEquals(2021, address(2).get("region_id").getAsInt());

        // Ticking row 1's default box saves at once, with no editor or dialog.
        row(f, 1).findViewById(R.id.mDefaultCb).performClick();
        idle();
        assertEquals(1, address(2).get("def_addr").getAsInt());
        assertEquals(0, address(1).get("def_addr").getAsInt());
        // The first row's bean is updated in place to show it lost the default.
        assertEquals(0, ((AddressItemBean) list(f).getBeans().get(0)).def_addr);

        row(f, 0).findViewById(R.id.mDeleteBtn).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功！", toast());
        assertEquals(null, address(1));
        // Deleting row 0 leaves only address 2 in the list.
        assertEquals(1, list(f).getBeans().size());
    }
}
