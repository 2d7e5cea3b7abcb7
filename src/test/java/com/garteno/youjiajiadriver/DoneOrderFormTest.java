/*
 * Checks that the completed-order detail screen shows its title and address row, that tapping the
 * address row opens the location screen with no coordinates, and that the location screen prefixes
 * whatever longitude and latitude extras it is given with its labels.
 */
package com.garteno.youjiajiadriver;

import android.content.Intent;
import android.widget.TextView;

import com.garteno.youjiajiadriver.activity.LocationAddressActivity;
import com.garteno.youjiajiadriver.activity.OrderDetailCompleteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The done-order detail form (earlier form) and its address position. */
public class DoneOrderFormTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String, so the assertions compare plain strings rather than
     * CharSequence objects.
     */
    private static String text(LocationAddressActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void formShowsAndItsAddressOpensThePositionGiven() throws Exception {
        OrderDetailCompleteActivity form = open(OrderDetailCompleteActivity.class, new Intent());
        assertEquals("订单详情", ((TextView) form.findViewById(R.id.head_title)).getText().toString());
        assertTrue(form.findViewById(R.id.order_people_address).isShown());

        click(form, R.id.layout_address);
        // Opened from the form with no extras, "lng" is null and the label shows only its prefix
        // "经度：", so a missing coordinate renders as nothing rather than as "null".
        LocationAddressActivity none = (LocationAddressActivity) openNext(form);
        assertNull(none.getIntent().getStringExtra("lng"));
        assertEquals("经度：", text(none, R.id.txt_location_lng));

        // The location screen joins label and extra verbatim, so "118.796877" becomes
        // "经度：118.796877" with no rounding or reformatting.
        LocationAddressActivity given = open(LocationAddressActivity.class,
                new Intent().putExtra("lng", "118.796877").putExtra("lat", "32.060255"));
        assertEquals("经度：118.796877", text(given, R.id.txt_location_lng));
        assertEquals("纬度：32.060255", text(given, R.id.txt_location_lat));
    }
}
