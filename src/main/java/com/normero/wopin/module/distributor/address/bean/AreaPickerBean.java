/*
 * Adapts an area record to the three-level linkage picker. One instance can act as a province,
 * city or county, holding its children in the cities and counties lists.
 */
package com.normero.wopin.module.distributor.address.bean;

import com.normero.wopin.module.bean.AreaBean;
import com.normero.wopin.module.view.picker.model.PickerItem;
import com.normero.wopin.module.view.picker.entity.LinkageFirst;
import com.normero.wopin.module.view.picker.entity.LinkageSecond;
import com.normero.wopin.module.view.picker.entity.LinkageThird;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class AreaPickerBean extends AreaBean implements PickerItem, LinkageFirst<AreaPickerBean>, LinkageSecond<AreaPickerBean>,LinkageThird, Serializable {

    /**
     * The child lists start empty, so getSeconds and getThirds return an empty list rather than
     * null until they are filled or reassigned.
     */
    public List<AreaPickerBean> cities = Lists.newArrayList();
    public List<AreaPickerBean> counties = Lists.newArrayList();

    @Override
    public Object getId() {
        return regionId;
    }

    @Override
    public String getName() {
        return localName;
    }

    @Override
    public List<AreaPickerBean> getSeconds() {
        return cities;
    }

    @Override
    public List<AreaPickerBean> getThirds() {
        return counties;
    }

    @Override
    public int getType() {
        // Converts the 1-based regionGrade into the picker's type, for example grade 1 gives 0 and
        // grade 3 gives 2.
        return regionGrade - 1;
    }

    @Override
    public String getPickerName() {
        return localName;
    }
}
