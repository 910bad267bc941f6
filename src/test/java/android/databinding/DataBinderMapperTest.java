/*
 * Checks under Robolectric three things. Data binding inflates a library layout into its own
 * binding class, an included layout's binding is reachable from its parent's binding, and a view
 * whose tag belongs to another layout is rejected. The test sits in android.databinding so it can
 * call DataBinderMapperImpl directly.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.normero.lib.thirdutils.databinding.LibThirdPayFragmentBinding;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.wopin.R;
import com.normero.wopin.databinding.AboutFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's mapper joins layouts to their binding classes through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatesThirdutilsLayoutAsItsBinding() {
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.lib_third_pay_fragment, null, false);
        assertTrue(b instanceof LibThirdPayFragmentBinding);
        LibThirdPayFragmentBinding pay = (LibThirdPayFragmentBinding) b;
        assertEquals(R.id.mPayBtn, pay.mPayBtn.getId());
        // The root view maps back to the very binding object that inflate returned.
        assertSame(pay, DataBindingUtil.getBinding(pay.getRoot()));
    }

    @Test
    public void bindsIncludedLayoutInsideItsParent() {
        AboutFragmentBinding about = DataBindingUtil.inflate(inflater, R.layout.about_fragment, null, false);
        // The included layout is reached as a field of the parent binding, typed as the library's
        // binding class.
        LibThirdTopBarBinding bar = about.actionbarLayout;
        assertNotNull(bar);
        // The bar's binding hangs off the parent, so the parent's pending bindings are run before
        // the bar's title is checked.
        about.executePendingBindings();
        assertEquals(View.VISIBLE, bar.actionbarTitle.getVisibility());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesViewWithAnotherLayoutsTag() {
        View v = inflater.inflate(R.layout.lib_third_top_bar, null, false);
        // The inflated view carries lib_third_top_bar's tag while about_fragment is asked for, and
        // the mapper refuses the mismatch.
        new DataBinderMapperImpl().getDataBinder(null, v, R.layout.about_fragment);
    }
}
