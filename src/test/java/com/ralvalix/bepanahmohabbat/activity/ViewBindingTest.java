package com.ralvalix.bepanahmohabbat.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ralvalix.bepanahmohabbat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    @Test
    public void bindFillsTheFieldsAndUnbindClearsThemOnce() {
        SnehalImageDpListActivity activity = Robolectric.buildActivity(SnehalImageDpListActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.msgLayout), activity.msgLayout);
        assertSame(activity.findViewById(R.id.txtError), activity.txtError);
        assertSame(activity.findViewById(R.id.imgError), activity.imgError);
        assertSame(activity.findViewById(R.id.rvListing), activity.rvListing);

        Unbinder unbinder = ButterKnife.bind(activity);

        unbinder.unbind();
        assertNull(activity.msgLayout);
        assertNull(activity.txtError);
        assertNull(activity.imgError);
        assertNull(activity.rvListing);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
