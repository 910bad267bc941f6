/*
 * Groups the MVP types for the address screens: Model joins BaseModelCreate with every AddressApi
 * endpoint, the list and edit views share AddressView, and BaseAddressPresenter binds that Model
 * to AddressView.
 */
package com.normero.wopin.module.distributor.address;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;
import com.normero.wopin.module.bean.distributor.AddressBean;

public interface AddressContract {

	interface Model extends BaseModelCreate ,AddressApi {
	}

	interface AddressView extends BaseView {
	}

	/**
	 * Callbacks the list screen receives, used to open the editor, report messages and hand a
	 * chosen address back.
	 */
	interface AddressListView extends AddressView {
		void onEditAddress(AddressBean t);

		void showMessage(String message);

		void returnAddress(AddressBean bean);
	}

	interface AddressEditView extends AddressView {

	}

	abstract class BaseAddressPresenter extends BasePresenter<Model, AddressView>{
	}
}
