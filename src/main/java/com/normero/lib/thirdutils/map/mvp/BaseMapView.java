package com.normero.lib.thirdutils.map.mvp;

import com.normero.mvp.lib.base.BaseView;

/**
 * <p>描述：MVP 百度地图视图接口类</p>
 */
public interface BaseMapView extends BaseView{

}
