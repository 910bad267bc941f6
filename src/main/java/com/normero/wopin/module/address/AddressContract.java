/*
 * Ties the address screens to one model and one presenter type: the model is the Retrofit API
 * itself plus creation support. The list screen adds callbacks for selection, editing and
 * deletion, and the presenter casts its view to this type to report a deletion.
 */
package com.normero.wopin.module.address;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.bean.AddressBean;

/**
 * MVP contract of the buyer's address screens; list and editor share one presenter type.
 */
public interface AddressContract {

    interface Model extends BaseModelCreate, AddressApi {
    }

    interface AddressView extends BaseView {
    }

    interface AddressListView extends AddressView {
        void onAddressSelected(AddressBean address);

        void onAddressEdit(AddressBean address);

        void showAddressDeleted(int addrId);
    }

    abstract class BaseAddressPresenter extends BasePresenter<Model, AddressView> {
    }
}
