/*
 * Runs a distributor's address list and editor against the fake server's distributor_addresses
 * table, which is seeded with two rows for the logged-in member. Row 1 is the default, and row 2
 * is the second address in the list. Adding uses the region picker dialog level by level. The edit
 * button on a row opens a read-only view, not a form. Every test logs in with the seeded ticket
 * and checks the server table, the list's beans and the rows' texts.
 */
package com.normero.wopin.module.distributor.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.distributor.DistributorTestBase;
import com.normero.wopin.module.distributor.main.DistributorManagerFragment;

import org.junit.Test;

/** The distributor's addresses: list, add through the region picker, view, default, delete, and refused forms. */
public class AddressTest extends DistributorTestBase {

    /**
     * The list's recycler, typed loosely because only its beans and child views are read.
     */
    private XRecyclerView<?, ?, ?> rows(AddressListFragment list) {
        return find(list, R.id.mRecycler);
    }

    private static void type(AddressEditFragment edit, int id, String text) {
        ((EditText) find(edit, id)).setText(text);
    }

    @Test
    public void addsAnAddressWithTheRegionPicker() {
        DistributorManagerFragment home = open("seed-ticket-1", new DistributorManagerFragment());
        click(find(home, R.id.mAddressLayout));
        AddressListFragment list = (AddressListFragment) top();
        // The first row is the seeded default, and it shows its view and delete actions.
        assertTrue(rowTexts(rows(list)).startsWith("王小明\n13800000001\n北京市 北京市 朝阳区\n默认地址\n查看\n删除\n"));

        click(find(list, R.id.createAddress_btn));
        AddressEditFragment edit = (AddressEditFragment) top();
        type(edit, R.id.name_et, "李四");
        type(edit, R.id.mobile_et, "13900000001");
        click(find(edit, R.id.region_tv));
        pickRow("广东");
        pickRow("深圳市");
        pickRow("南山区");
        // Three picks choose province, city and district. The dialog's confirm then writes the
        // region into the form.
        clickInDialog("确定");
        type(edit, R.id.address_et, "科技园1号");
        click(find(edit, R.id.actionbar_sure));

        assertEquals("添加成功！", toast());
        // A successful save pops the editor back to the list.
        assertEquals(list, top());
        JsonObject added = server.find("distributor_addresses", "id", 3);
        // The new row gets id 3 and, like any address added with the default untouched, is_default
        // 0.
        assertEquals("李四 13900000001 广东 深圳市 南山区 科技园1号 0", added.get("name").getAsString() + " " + added.get("mobile").getAsString() + " "
                + added.get("province").getAsString() + " " + added.get("city").getAsString() + " " + added.get("district").getAsString()
                + " " + added.get("detail").getAsString() + " " + added.get("is_default").getAsInt());
        assertEquals(3, rows(list).getBeans().size());
        // The third row may not be bound yet. Scrolling binds it, so rowTexts can see it.
        scrollToEnd(rows(list));
        assertTrue(rowTexts(rows(list)).contains("李四\n13900000001\n广东 深圳市 南山区\n"));
    }

    @Test
    public void viewsSetsDefaultAndDeletes() {
        AddressListFragment list = open("seed-ticket-1", AddressListFragment.newInstance(false, null));
        // The same row view is still used after going back, so the list must not rebuild its
        // children in between.
        View second = rows(list).getChildAt(1);
        click(second.findViewById(R.id.mEditBtn));
        AddressEditFragment view = (AddressEditFragment) top();
        assertTrue(texts(view).contains("查看收货地址"));
        assertEquals("世纪大道100号", ((EditText) find(view, R.id.address_et)).getText().toString());
        // The edit button opens a view screen with the fields disabled, so back is the only way
        // out.
        assertFalse(find(view, R.id.name_et).isEnabled());
        tab.onBackPressed();
        idle();

        click(second.findViewById(R.id.mDefaultCb));
        // Ticking row 2's default box saves at once and clears the default from row 1.
        assertEquals(1, server.find("distributor_addresses", "id", 2).get("is_default").getAsInt());
        assertEquals(0, server.find("distributor_addresses", "id", 1).get("is_default").getAsInt());

        click(rows(list).getChildAt(0).findViewById(R.id.mDeleteBtn));
        clickInDialog("确定");
        assertEquals("删除成功！", toast());
        assertEquals(1, server.table("distributor_addresses").size());
        assertEquals(1, rows(list).getBeans().size());
        // With row 1 deleted, the remaining address moves to the top of the list.
        assertTrue(rowTexts(rows(list)).startsWith("王小明\n13800000001\n上海市 上海市 浦东新区\n"));
    }

    @Test
    public void incompleteFormsAreRefusedOneFieldAtATime() {
        AddressEditFragment edit = open("seed-ticket-1", AddressEditFragment.newInstance(null, null));
        String[] refusals = {"请输入收货人姓名！", "请输入联系方式！", "请选择所在地区！", "请输入详细地址！"};
        // Each pass saves, expects the refusal for the first empty field, then fills that field so
        // the next pass reaches the next one.
        for (int i = 0; i < refusals.length; i++) {
            click(find(edit, R.id.actionbar_sure));
            assertEquals(refusals[i], toast());
            if (i == 0) type(edit, R.id.name_et, "李四");
            if (i == 1) type(edit, R.id.mobile_et, "13900000001");
            if (i == 2) {
                click(find(edit, R.id.region_tv));
                // Only province and city are picked, and the region is still accepted, since the
                // next refusal is for the detail.
                pickRow("北京");
                pickRow("北京市");
                clickInDialog("确定");
            }
        }
        assertEquals(edit, top());
        // Every save was refused, so the editor stays on top and the table keeps its two seeded
        // rows.
        assertEquals(2, server.table("distributor_addresses").size());
    }
}
