/*
 * Area node for a three-level linked picker: the same object serves as the first, second and third
 * level. The cities and counties lists hold its children, and the AreaBean fields supply id, label
 * and level.
 */
package com.normero.wopin.module.address.bean;

import com.normero.wopin.module.bean.AreaBean;
import com.normero.wopin.module.view.picker.model.PickerItem;
import com.normero.wopin.module.view.picker.entity.LinkageFirst;
import com.normero.wopin.module.view.picker.entity.LinkageSecond;
import com.normero.wopin.module.view.picker.entity.LinkageThird;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class AreaPickerBean extends AreaBean implements PickerItem, LinkageFirst<AreaPickerBean>, LinkageSecond<AreaPickerBean>, LinkageThird, Serializable {
    /**
     * Both child lists start empty rather than null, so a node with no children still yields an
     * iterable list to the picker.
     */
    public List<AreaPickerBean> cities = Lists.newArrayList();
    public List<AreaPickerBean> counties = Lists.newArrayList();

    /**
     * Turns the one-based regionGrade into a zero-based type: grade 1 gives 0, grade 3 gives 2,
     * and a missing grade (0) gives -1.
     */
    @Override
    public int getType() {
        return regionGrade - 1;
    }

    @Override
    public Object getId() {
        return regionId;
    }

    @Override
    public String getName() {
        return localName;
    }

    @Override
    public String getPickerName() {
        return localName;
    }

    /**
     * Returns the live cities list, not a copy, so changes the picker makes show up here.
     */
    @Override
    public List<AreaPickerBean> getSeconds() {
        return cities;
    }

    /**
     * Returns the live counties list, so a node at the lowest level just returns its empty list.
     */
    @Override
    public List<AreaPickerBean> getThirds() {
        return counties;
    }




}
