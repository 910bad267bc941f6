/*
 * Base presenter that ties a Baidu map to the device location. onCreate asks for location
 * permissions on Android 6.0 and later, then starts a LocationClient, and it also starts an
 * orientation sensor whose latest heading is kept in a field. Each fix goes through
 * MyLocationListener, which puts the position, accuracy and heading on the map's my-location
 * layer, stores the coordinates, calls the subclass hook, and saves the position to
 * SharedPreferences on the first fix. initBaiduMap, called by the subclass, centres the map on
 * that saved position or on a fixed fallback; onRestart and onDestroy restart and stop the client
 * and the sensor.
 */
package com.normero.lib.thirdutils.map.mvp;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.normero.lib.thirdutils.map.sensor.OrientationListener;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.mvp.lib.base.BasePresenter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：百度地图的Presenter基类</p>
 * <p>
 * 使用方法：
 * 1、调用initBaiduMap()设置地图对象给基类
 * 2、实现onReceiveLocationCallback()并按需重写其他方法
 */
public abstract class BaseMapPresenter<E, View extends BaseMapView> extends BasePresenter<E, View> {

    /**
     * Latest heading from the orientation sensor; it stays 0 until the sensor reports, and each
     * location fix reads it as the marker direction.
     */
    private float mCurrentOrientation;

    private static final float MAP_ZOOM = 18;// 地图放大级别

    protected LocationClient mlocationClient;// 定位
    private OrientationListener mOrientationListener;// 方向传感器
    protected double mCurrentLatitude;// 当前地点纬度
    protected double mCurrentLongitude;// 当前地点经度

    /**
     * Cleared after the first non-null fix, so the subclass hook sees true once and the position
     * is saved once per presenter.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private BaiduMap mBaiduMap;
    /**
     * Zoom used by both initBaiduMap and moveToAppointLocation; setUserZoomLevel only affects
     * calls made after it.
     */
    private float mDefaultZoomLevel = MAP_ZOOM;//地图初始化显示级别，默认18.0f


    /**
     * 权限检查和获取定位
     */
    private void checkLocationPermission() {
        // Below Android 6.0 the client starts at once. Above it, the client is only created after
        // the grant, so mlocationClient stays null if the user refuses.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            new TedPermission(context).setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocationClient();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    Toast.makeText(context, "没有位置权限，无法获取位置信息!", Toast.LENGTH_SHORT).show();
                }
            })
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .check();
        } else {
            initLocationClient();
        }
    }


    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // 定位初始化
        mlocationClient = new LocationClient(context.getApplicationContext());
        // 设置定位信息回调
        mlocationClient.registerLocationListener(new MyLocationListener());

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // getFrequency() is read once here, so the interval stays fixed for the life of this
        // client.
        option.setScanSpan(getFrequency());// 设置定时定位的时间间隔。单位毫秒
        option.setIsNeedAddress(true);

        // 设置定位参数
        mlocationClient.setLocOption(option);
        // 启动定位
        mlocationClient.start();
    }

    /**
     * 初始化方向传感器
     */
    private void initOrientationListener() {
        mOrientationListener = new OrientationListener(context);
        mOrientationListener.setOnOrientationListener(new OrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Only the latest heading is kept; it is not pushed to the map here but is picked
                // up by the next location fix.
                mCurrentOrientation = x;
            }
        });
        mOrientationListener.start();
    }


    /**
     * 定位初始化
     * 子类需要在Activity的生命周期OnCreate中：
     * 1、调用initBaiduMap()设置BaiduMap对象
     * 2、重写其他回调方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The permission check and the sensor start both run on create, so the sensor starts even
        // if location permission is denied.
        super.onCreate(savedInstanceState);
        // 检查权限
        checkLocationPermission();
        // 初始化方向传感器
        initOrientationListener();
    }


    /**
     * 重新启动定位和方向传感器
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Null when permission was denied or not yet granted; requestLocation asks for one fix on
        // top of the periodic ones.
        if (mlocationClient != null) {
            mlocationClient.start();
            mlocationClient.requestLocation();
        }

        if (mOrientationListener != null) {
            mOrientationListener.start();
        }

    }


    /**
     * 停止定位、关闭定位图层和方向传感器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These checks cover a client that was never created and a map that initBaiduMap never
        // set.
        if (mlocationClient != null) {
            mlocationClient.stop();
        }
        if (mBaiduMap != null) {
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }

        // 停止方向传感器
        if (mOrientationListener != null) {
            mOrientationListener.stop();
        }
    }


    // MARK: - 地图开放API

    /**
     * Presenter 创建地图的方法，子类需要在Activity的生命周期OnCreate中设置BaiduMap对象
     */
    protected void initBaiduMap(BaiduMap baiduMap) {

        // The field is stored even when null, so passing null detaches the map; the camera is set
        // without animation, unlike in moveToAppointLocation.
        mBaiduMap = baiduMap;
        if (null != mBaiduMap) {
            //初始化设置地图状态和缩放大小
            LatLng latLng = getDefaultLocation();
            MapStatus.Builder builder = new MapStatus.Builder();
            MapStatus mapStatus = builder.target(latLng).zoom(getUserZoomLevel()).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * 获得默认坐标，如果有缓存优先返回缓存保存的地址
     */
    protected LatLng getDefaultLocation() {
        if (context == null) {
            return new LatLng(DEFAULT_LAT, DEFAULT_LON);
        }
        // Reads the position saved by saveDefalutLocation; the literal is the value used when
        // nothing has been saved yet.
        String address = context.getSharedPreferences("_BaiduMap_Geolo", Context.MODE_PRIVATE).getString("_defaultLocation", "24.27,118.06");
        String[] logs = address.split(",");
        // Only a value with exactly two comma-separated parts is parsed. Any other shape, or a
        // part that is not a number (caught below), falls back to DEFAULT_LAT and DEFAULT_LON.
        if (logs != null && logs.length == 2) {
            try {
                return new LatLng(Double.valueOf(logs[0]), Double.valueOf(logs[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new LatLng(DEFAULT_LAT, DEFAULT_LON);
    }

    /**
     * 存储第一次定位后的位置，下次打开默认位置为上次定位的位置
     */
    private void saveDefalutLocation(double lat, double log) {
        if (context == null) {
            return;
        }
        // Stored as lat + "," + lng, so 24.5 and 118.1 become "24.5,118.1", which
        // getDefaultLocation splits back into two doubles; apply() writes in the background.
        context.getSharedPreferences("_BaiduMap_Geolo", Context.MODE_PRIVATE).edit().putString("_defaultLocation", lat + "," + log).apply();
    }


    /**
     * Fallback centre used when there is no context or the saved value cannot be parsed.
     */
    private static final double DEFAULT_LAT = 24.493377d;
    private static final double DEFAULT_LON = 118.186468d;

    /**
     * 定位回调
     * 子类需实现该回调，此类已经对地图进行定位，如果需要做其他的定位工作，如需要获取地址信息等
     *
     * @param isFirstLoc 是否是第一次定位
     * @param location   定位信息
     */
    protected abstract void onReceiveLocationCallback(boolean isFirstLoc, BDLocation location);


    /**
     * 定位频率，单位毫秒，默认2000毫秒
     */
    protected int getFrequency() {
        // Passed to setScanSpan when the client is created; 2000 gives a fix about every two
        // seconds.
        return 2000;
    }


    /**
     * 请求一次定位数据
     * 定位未初始化时不做处理
     */
    protected void onRequestLocation() {
        if (mlocationClient != null) {
            mlocationClient.requestLocation();
        }
    }


    /**
     * 获取百度地图对象
     */
    protected BaiduMap getBaiduMap() {
        return mBaiduMap;
    }


    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {

            // Null fixes are ignored entirely: there is no map update and no callback, and
            // isFirstLoc is left unchanged.
            if (location != null) {
                // 设置定位数据
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())// 设置定位数据的精度信息，单位：米
                        .direction(mCurrentOrientation)// 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(location.getLatitude())// 设置定位数据的经纬度
                        .longitude(location.getLongitude()).build();
                // Without a map the fix is still recorded and passed on; only the update to the
                // my-location layer is skipped.
                if (mBaiduMap != null) {
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(data);
                } else {
                    Log.e("geolo", "请调用 initBaiduMap() 函数初始化地图对象");
                }
                // 更新当前的经纬度
                mCurrentLatitude = location.getLatitude();
                mCurrentLongitude = location.getLongitude();

                // Called before isFirstLoc is cleared, so the first fix reaches the subclass with
                // true.
                onReceiveLocationCallback(isFirstLoc, location);

                if (isFirstLoc) {
                    isFirstLoc = false;
                    saveDefalutLocation(mCurrentLatitude, mCurrentLongitude);
                }

            }
        }

    }


    /**
     * 获取地图等级
     */
    public float getMapZoomLevel() {
        MapStatus mapStatus = mBaiduMap == null ? null : mBaiduMap.getMapStatus();
        // Returns 0 when no map is set or the map has no status yet.
        return mapStatus == null ? 0 : mapStatus.zoom;
    }

    /**
     * 获得地图屏幕中的Marker
     */
    public List<Marker> getMarkersOnScreen() {
        if (mBaiduMap == null) {
            return new ArrayList<>();
        }
        // Bounds come from getMapStatusLimit(); with no map, an empty list is returned rather than
        // null.
        return mBaiduMap.getMarkersInBounds(mBaiduMap.getMapStatusLimit());
    }

    /**
     * 根据当前坐标放大地图
     */
    public void moveToMyLocation() {
        // Uses the last stored fix; before any fix both fields are 0.0, so the map moves to
        // latitude 0, longitude 0.
        moveToAppointLocation(mCurrentLatitude, mCurrentLongitude);
    }

    /**
     * 根据传入的坐标放大地图
     *
     * @param lat 坐标纬度
     * @param lng 坐标经度
     */
    public void moveToAppointLocation(double lat, double lng) {
        if (mBaiduMap != null) {
            LatLng latLng = new LatLng(lat, lng);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom is reset to the user zoom level each time instead of keeping the map's current
            // zoom.
            builder.target(latLng).zoom(getUserZoomLevel());
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            Log.e("geolo", "请调用 initBaiduMap() 函数初始化地图对象");
        }
    }


    /**
     * 获取用户初始化的默认地图缩放比
     */
    public float getUserZoomLevel() {
        return mDefaultZoomLevel;
    }

    /**
     * 设置用户初始化的默认地图缩放比
     */
    protected void setUserZoomLevel(float zoomLevel) {
        mDefaultZoomLevel = zoomLevel;
    }

    public double getDistance(double lat1, double lon1, double lat2, double lon2) {
        LatLng point1 = new LatLng(lat1, lon1);
        LatLng point2 = new LatLng(lat2, lon2);
        // Builds two LatLng points and returns DistanceUtil's result for them, so no map needs to
        // be set.
        return DistanceUtil.getDistance(point1, point2);
    }

    /**
     * 清空所有Marker
     */
    protected void clearAllMarkers() {
        if (mBaiduMap != null) {
            // Uses the map's clear(), so whatever the subclass added to the map is removed
            // together.
            mBaiduMap.clear();
        } else {
            Log.e("geolo", "请调用 initBaiduMap() 函数初始化地图对象");
        }
    }
}
