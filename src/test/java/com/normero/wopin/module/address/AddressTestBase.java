/*
 * Lets the address tests reach the list's rows and pick a region in the picker dialog by its
 * visible names. pickRegion works only on the most recently shown dialog, so the region field must
 * be tapped first.
 */
package com.normero.wopin.module.address;

import android.view.View;
import android.widget.ListView;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.wopin.R;
import com.normero.wopin.module.login.AccountTestBase;
import com.normero.wopin.module.view.picker.model.PickerItem;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the address tests: the list's rows and the region picker. */
public abstract class AddressTestBase extends AccountTestBase {

    protected static TRecyclerView list(AddressListFragment f) {
        return f.getView().findViewById(R.id.mRecycler);
    }

    protected static View row(AddressListFragment f, int i) {
        // getChildAt counts laid-out child views, not adapter positions, so i must be a row that
        // is on screen.
        return list(f).getChildAt(i);
    }

    /** Picks each region level in the shown picker by name, then confirms. */
    protected static void pickRegion(String... names) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView levels = root.findViewById(R.id.citylist);
        // Every level reuses the same ListView. Each name is searched in whatever items the
        // adapter holds at that moment, and a name with no match is skipped without any click.
        for (String name : names) {
            for (int p = 0; p < levels.getAdapter().getCount(); p++)
                if (name.equals(((PickerItem) levels.getAdapter().getItem(p)).getPickerName())) {
                    levels.performItemClick(null, p, p);
                    break;
                }
            // Idling after each pick lets the list load the next level's items before the next
            // name is searched.
            idle();
        }
        root.findViewById(R.id.confirm).performClick();
        // Advancing the main looper by a second lets the dialog close and the chosen region reach
        // the editor.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
