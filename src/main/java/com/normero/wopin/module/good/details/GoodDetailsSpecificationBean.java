/*
 * Holds a goods' product list and turns each product's spec entries into a grouped form.
 * getSpecList merges every product's specList, skipping entries whose spec_id and spec_value_id
 * pair is already present. It then groups the merged entries into one SpecParent per spec_id, with
 * values in first-seen order. It returns null when there are no products or no spec entries.
 */
package com.normero.wopin.module.good.details;

import com.normero.wopin.module.bean.GoodSpecBean;
import com.normero.wopin.module.bean.ProductListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class GoodDetailsSpecificationBean implements Serializable {
    int productid;
    int have_spec;
    List<ProductListBean> productList;

    //合并子项
    private void add(ArrayList<GoodSpecBean> newData, List<GoodSpecBean> data) {
        // An empty target takes the whole first list unchanged, including any repeats inside it;
        // later lists are merged one entry at a time.
        if (newData.size() == 0) {
            newData.addAll(data);
        } else {
            for (int i = 0; i < data.size(); i++) {
                boolean isExist = false;
                for (int j = 0; j < newData.size(); j++) {
                    if (data.get(i).spec_value_id == newData.get(j).spec_value_id && data.get(i).spec_id == newData.get(j).spec_id) {
                        isExist = true;
                    }
                    // An entry is appended once the scan reaches the last element with no match.
                    // For example, target [(1,10)] and incoming [(1,10),(1,11)] give
                    // [(1,10),(1,11)].
                    if (j == newData.size() - 1 && !isExist) {
                        newData.add(data.get(i));
                    }
                }
            }
        }
    }

    /**
     * 添加规格子项
     *
     * @param specParents 父规格和子规格的集合
     * @param spec 子规格
     */
    private void addSpecChild(ArrayList<SpecParent> specParents,GoodSpecBean spec){
        // Only the first parent with a matching spec_id receives the value; an entry with no
        // matching parent is dropped.
        for (SpecParent s:specParents){
            if(s.specParentId==spec.spec_id){
                SpecValue value=new SpecValue();
                value.spec_value=spec.spec_value;
                value.spec_value_id=spec.spec_value_id;
                s.values.add(value);
                break;
            }
        }
    }

    /**
     * 判断是否包含父节点
     * @return true包含，false 不包含
     */
    private boolean hasParent(ArrayList<SpecParent> specParents,int specParentId){
        if(specParents.size()==0){
            return false;
        }else{
            for (SpecParent s:specParents){
                if(s.specParentId==specParentId){
                    return true;
                }
            }
        }
        return false;
    }

    static class SpecParent implements Serializable {
        String specName;
        int specParentId;
        ArrayList<SpecValue> values;
        public SpecParent(GoodSpecBean specBean){
            specName=specBean.spec_name;
            specParentId=specBean.spec_id;
            values=new ArrayList<>();

        }
    }
    static class SpecValue implements Serializable{
        String spec_value;
        int spec_value_id;
    }

    //规格过滤器
    private ArrayList<SpecParent> specFilter(ArrayList<GoodSpecBean> specList){
        // Example: entries (1,10), (2,20), (1,11) give parent 1 with values 10 and 11, and parent
        // 2 with value 20. An empty input returns null.
        if(specList.size()>0){
            ArrayList<SpecParent> specParents=new ArrayList<>();
            for (GoodSpecBean spec:specList){
                if(!hasParent(specParents,spec.spec_id)){
                    SpecParent parent=new SpecParent(spec);
                    specParents.add(parent);
                }
                addSpecChild(specParents,spec);
            }
            return specParents;
        }else{
            return null;
        }
    }

    public ArrayList<SpecParent> getSpecList(){
        if (productList != null && productList.size() > 0) {
            ArrayList<GoodSpecBean> specList = new ArrayList<>();

            for (ProductListBean p : productList) {
                if (p.specList != null && p.specList.size() > 0) {
                    add(specList, p.specList);
                }
            }
            return specFilter(specList);
        }
        return null;
    }
}
