/*
 * Drives the map presenter against a test location client. A subclass hands it a BaiduMap and
 * records the first-fix flag of each location callback. The test starts the presenter on a plain
 * activity and checks the map's location data and a move to that position. It then checks that a
 * fresh presenter's map starts at the last known longitude.
 */
package com.normero.lib.thirdutils.map.mvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.normero.wopin.ShopTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The map presenter shows the user's position from the location client and starts there next time. */
public class BaseMapPresenterTest extends ShopTestBase {

    static class MapPresenter extends BaseMapPresenter<Object, BaseMapView> {
        final List<Boolean> fixes = new ArrayList<>();
        final BaiduMap map = new BaiduMap();

        @Override
        public void onCreate(android.os.Bundle b) {
            initBaiduMap(map);
            super.onCreate(b);
        }

        @Override
        protected void onReceiveLocationCallback(boolean isFirstLoc, BDLocation location) {
            // Only the first-fix flag is recorded, in arrival order, so fixes.get(0) belongs to
            // the first callback.
            fixes.add(isFirstLoc);
        }
    }

    @After
    public void resetLocation() {
        // Restores the shared test location so later tests do not start at this test's position.
        LocationClient.setTestLocation(24.493377d, 118.186468d, 30f);
    }

    private MapPresenter start(Activity a) {
        MapPresenter p = new MapPresenter();
        p.setVM(a, null, null);
        p.onCreate(null);
        idle();
        return p;
    }

    @Test
    public void showsMyPositionAndStartsThereNextTime() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LocationClient.setTestLocation(39.915, 116.404, 12f);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MapPresenter p = start(a);
        assertEquals(39.915, p.map.getLocationData().latitude, 1e-9);
        assertEquals(116.404, p.map.getLocationData().longitude, 1e-9);
        assertEquals(Boolean.TRUE, p.fixes.get(0));
        p.moveToMyLocation();
        MapStatus s = p.map.getMapStatus();
        assertEquals(39.915, s.target.latitude, 1e-9);
        // Moving to the user's position also sets the zoom to 18.
        assertEquals(18f, s.zoom, 0);
        p.onDestroy();

        MapPresenter next = new MapPresenter();
        next.setVM(a, null, null);
        // Only initBaiduMap is called, with no onCreate, so the target checked is where the map
        // starts, carried over from the destroyed presenter.
        next.initBaiduMap(next.map);
        assertEquals(116.404, next.map.getMapStatus().target.longitude, 1e-9);
    }
}
