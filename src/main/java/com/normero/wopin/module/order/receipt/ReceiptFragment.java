/*
 * Lets the user choose invoice details: no invoice, a personal one, a normal company one, or a
 * special company one with bank details. initView reads the receipt passed in through newInstance,
 * and bindReceiptForm sets the radio buttons from it. onReceiptTypeChanged then shows the matching
 * field group and fills empty fields from the last saved entry of that kind. On submit,
 * saveReceipt validates the visible fields, stores the entry under its kind's key, hands the new
 * ReceiptBean to the callback and closes the fragment.
 */
package com.normero.wopin.module.order.receipt;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.OrderReceiptFragmentBinding;
import com.normero.wopin.base.BaseFragment;
import com.normero.wopin.module.bean.ReceiptBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@ActivityFragmentInject(
        contentViewId = R.layout.order_receipt_fragment
)
public final class ReceiptFragment extends BaseFragment<ReceiptPresenter, ReceiptModule> implements  ReceiptContract.ReceiptView{

    /**
     * Receives the submitted receipt; when it is null, submitting just closes the fragment.
     */
    private ReceiptCallback callback;
    private OrderReceiptFragmentBinding binding;

    /**
     * The receipt passed in through the arguments; bindReceiptForm reads it to preset the form.
     */
    private ReceiptBean receipt = null;

    // Remembers the last entered receipt of each kind
    private SharedPreferences prefs = null;

    public interface ReceiptCallback {

        void onReceiptSelected(ReceiptBean receipt);
    }

    public static ReceiptFragment newInstance(ReceiptBean receipt, ReceiptCallback callback) {

        ReceiptFragment f = new ReceiptFragment();
        Bundle data = new Bundle();
        // ReceiptBean must be Serializable to go into the Bundle; initView reads it back under the
        // same "receipt" key.
        data.putSerializable("receipt", receipt);
        f.setArguments(data);
        f.setCallback(callback);
        return f;
    }

    /**
     * Recomputes which field group is visible from the two radio groups. It fills fields from
     * preferences only when they are all empty, so text already typed, or preset from the passed
     * receipt, is not overwritten. It runs on every radio click and once at the end of
     * bindReceiptForm.
     */
    private void onReceiptTypeChanged() {

        switch (binding.mReceiptTypeRG.getCheckedRadioButtonId()) {
            case R.id.mPeopleRB:
                binding.mPersonLayout.setVisibility(View.VISIBLE);
                binding.mNormalCompanyLayout.setVisibility(View.GONE);
                binding.mSpecialCompanyLayout.setVisibility(View.GONE);
                binding.mCompanyTypeLayout.setVisibility(View.GONE);
                binding.mPersonNameET.setHint("请填写个人名称");
                if (!TextUtils.isEmpty(binding.mPersonNameET.getText())) {
                    return;
                }

                // Gson gives null for the "" default when nothing has been saved yet, hence the
                // null checks that fall back to empty text.
                String json = prefs.getString(ReceiptFragment.class.getSimpleName() + "PERSON", "");
                ReceiptBean person = new Gson().fromJson(json, new TypeToken<ReceiptBean>(){}.getType());
                binding.mPersonNameET.setText(person != null ? person.title : "");

                break;

            case R.id.mEnterpriseRB:
                binding.mCompanyTypeLayout.setVisibility(View.VISIBLE);
                // The special layout shows only when the special button is checked; any other
                // state, including nothing checked, is forced to the normal button so the company
                // type group always has a selection.
                if (binding.mCompanyTypeRG.getCheckedRadioButtonId() == R.id.mNeedSpecialRB) {
                    binding.mNormalCompanyLayout.setVisibility(View.GONE);
                    binding.mPersonLayout.setVisibility(View.GONE);
                    binding.mSpecialCompanyLayout.setVisibility(View.VISIBLE);
                    // A single non-empty special field stops the whole prefill, so a partly typed
                    // form is kept as it is.
                    if (!TextUtils.isEmpty(binding.mSpecialCompanyNameET.getText()) ||
                            !TextUtils.isEmpty(binding.mSpecialDutyNumberET.getText()) ||
                            !TextUtils.isEmpty(binding.mSpecialBankET.getText()) ||
                            !TextUtils.isEmpty(binding.mSpecialAddressET.getText()) ||
                            !TextUtils.isEmpty(binding.mSpecialPhoneET.getText())) {
                        return;
                    }
                    String json2 = prefs.getString(ReceiptFragment.class.getSimpleName() + "COMPANY2", "");
                    ReceiptBean company2 = new Gson().fromJson(json2, new TypeToken<ReceiptBean>(){}.getType());
                    binding.mSpecialCompanyNameET.setText(company2 == null ? "" : company2.title);
                    binding.mSpecialDutyNumberET.setText(company2 == null ? "" : company2.duty_invoice);
                    binding.mSpecialBankET.setText(company2 == null ? "" : company2.opening_bank);
                    binding.mSpecialAddressET.setText(company2 == null ? "" : company2.bank_address);
                    binding.mSpecialPhoneET.setText(company2 != null ? company2.receipt_phone : "");

                }
                else {
                    binding.mCompanyTypeRG.check(R.id.mNeedMakeRB);
                    binding.mNormalCompanyLayout.setVisibility(View.VISIBLE);
                    binding.mPersonLayout.setVisibility(View.GONE);
                    binding.mSpecialCompanyLayout.setVisibility(View.GONE);
                    binding.mCompanyNameET.setHint("请填写企业名称");
                    if (!TextUtils.isEmpty(binding.mCompanyNameET.getText()) ||
                            !TextUtils.isEmpty(binding.mDutyNumberET.getText())) {
                        return;
                    }
                    String json1 = prefs.getString(ReceiptFragment.class.getSimpleName() + "COMPANY1", "");
                    ReceiptBean company1 = new Gson().fromJson(json1, new TypeToken<ReceiptBean>(){}.getType());
                    binding.mCompanyNameET.setText(company1 == null ? "" : company1.title);
                    binding.mDutyNumberET.setText(company1 != null ? company1.duty_invoice : "");
                }
                break;

            // Reached for the no-invoice button and when no receipt type is checked: every field
            // group is hidden.
            default:
                binding.mNormalCompanyLayout.setVisibility(View.GONE);
                binding.mPersonLayout.setVisibility(View.GONE);
                binding.mSpecialCompanyLayout.setVisibility(View.GONE);
                binding.mCompanyTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The callback may be null; the fragment is popped either way.
     */
    private void returnReceipt(ReceiptBean receipt) {
        if (callback != null) {
            callback.onReceiptSelected(receipt);
        }
        pop();
    }

    private void setCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    private void bindReceiptForm() {

        // Expects a non-null receipt; a type other than "PERSON" or "COMPANY" is shown as no
        // invoice.
        if(receipt.getType().equals("PERSON")){

            binding.mCompanyTypeRG.check(R.id.mNeedMakeRB);
            binding.mReceiptTypeRG.check(R.id.mPeopleRB);
            binding.mPersonLayout.setVisibility(View.VISIBLE);
            binding.mNormalCompanyLayout.setVisibility(View.GONE);
            binding.mCompanyTypeLayout.setVisibility(View.GONE);
            binding.mSpecialCompanyLayout.setVisibility(View.GONE);
            binding.mCompanyNameET.setHint("请填写个人名称");
            binding.mPersonNameET.setText(receipt.title);

        }else if(receipt.getType().equals("COMPANY")){

            binding.mReceiptTypeRG.check(R.id.mEnterpriseRB);
            binding.mPersonLayout.setVisibility(View.GONE);
            binding.mNormalCompanyLayout.setVisibility(View.GONE);
            binding.mCompanyTypeLayout.setVisibility(View.VISIBLE);
            // These visibilities are provisional: the onReceiptTypeChanged call at the end
            // recomputes them from the checked buttons, so a receipt_two_type of 1 ends with only
            // the normal company layout shown.
            binding.mSpecialCompanyLayout.setVisibility(View.VISIBLE);
            binding.mCompanyNameET.setHint("请填写企业名称");

            // String.valueOf lets the comparison work on the field's value whatever its type;
            // values other than 1 and 2 leave the company type buttons unchanged and fill no
            // company fields.
            if ("1".equals(String.valueOf(receipt.receipt_two_type))) {
                binding.mCompanyTypeRG.check(R.id.mNeedMakeRB);
                binding.mCompanyNameET.setText(receipt == null ? "" : receipt.title);
                binding.mDutyNumberET.setText(receipt != null ? receipt.duty_invoice : "");
            } else if ("2".equals(String.valueOf(receipt.receipt_two_type))) {
                binding.mCompanyTypeRG.check(R.id.mNeedSpecialRB);
                binding.mSpecialCompanyNameET.setText(receipt == null ? "" : receipt.title);
                binding.mSpecialDutyNumberET.setText(receipt == null ? "" : receipt.duty_invoice);
                binding.mSpecialBankET.setText(receipt == null ? "" : receipt.opening_bank);
                binding.mSpecialAddressET.setText(receipt == null ? "" : receipt.bank_address);
                binding.mSpecialPhoneET.setText(receipt != null ? receipt.receipt_phone : "");
            }

        }else{

            binding.mPersonLayout.setVisibility(View.GONE);
            binding.mNormalCompanyLayout.setVisibility(View.GONE);
            binding.mCompanyTypeLayout.setVisibility(View.GONE);
            binding.mSpecialCompanyLayout.setVisibility(View.GONE);
            binding.mReceiptTypeRG.check(R.id.mNotRB);
            binding.mCompanyTypeRG.check(R.id.mNeedMakeRB);
        }

        // A RadioButton toggles its checked state before its click listener runs, so
        // onReceiptTypeChanged sees the new selection.
        binding.mNotRB.setOnClickListener((View v) -> this.onReceiptTypeChanged());
        binding.mNeedMakeRB.setOnClickListener((View v) -> this.onReceiptTypeChanged());
        binding.mNeedSpecialRB.setOnClickListener((View v) -> this.onReceiptTypeChanged());
        binding.mPeopleRB.setOnClickListener((View v) -> this.onReceiptTypeChanged());
        binding.mEnterpriseRB.setOnClickListener((View v) -> this.onReceiptTypeChanged());
        // Applies the final visibility and fills still-empty fields from preferences; fields just
        // set from the receipt are non-empty and so are kept.
        onReceiptTypeChanged();
    }

    /**
     * Builds a fresh ReceiptBean from the visible fields and stops at the first empty required
     * field, showing a message without closing. Valid input is saved to preferences under its
     * kind's key, except in the no-invoice case, which saves nothing, and is then returned through
     * returnReceipt.
     */
    private void saveReceipt(){

        ReceiptBean receipt = new ReceiptBean();

        String msg;

        switch (binding.mReceiptTypeRG.getCheckedRadioButtonId()){

            case R.id.mPeopleRB: {

                // Trimming makes a name of only spaces count as empty.
                String name = binding.mPersonNameET.getText().toString().trim();
                receipt.setType("PERSON");
                receipt.receipt_two_type = 0;
                if(!TextUtils.isEmpty(name)) {

                    receipt.content = "明细";
                    receipt.title = name;
                    // The JSON is written before need_receipt is set to 1, so the stored copy
                    // keeps need_receipt's initial value; onReceiptTypeChanged reads only text
                    // fields back from it.
                    SharedPreferences.Editor editor = prefs.edit();
                    String key = ReceiptFragment.class.getSimpleName() + "PERSON";
                    Gson gson = new Gson();
                    String ref = gson.toJson(receipt);
                    editor.putString(key, ref).apply();

                    receipt.need_receipt = 1;
                }else{

                    msg = "请填写个人名称！";
                    showMsg(msg);
                    return;
                }
            }
            break;
            case R.id.mEnterpriseRB: {

                switch (binding.mCompanyTypeRG.getCheckedRadioButtonId()){

                    // Handles the normal company invoice, i.e. any company type other than the
                    // special one.
                    default: {

                        String name = binding.mCompanyNameET.getText().toString().trim();
                        String dutyNo = binding.mDutyNumberET.getText().toString().trim();
                        receipt.setType("COMPANY");
                        receipt.receipt_two_type = 1;

                        if(TextUtils.isEmpty(name)){
                            msg = "请填写企业名称！";
                            showMsg(msg);
                            return;
                        }
                        if(TextUtils.isEmpty(dutyNo) && binding.mReceiptTypeRG.getCheckedRadioButtonId() == R.id.mEnterpriseRB){
                            msg = "请填写纳税人识别号！";
                            showMsg(msg);
                            return;
                        }

                        receipt.content = "明细";
                        receipt.duty_invoice = dutyNo;
                        receipt.title = name;
                        SharedPreferences.Editor editor = prefs.edit();
                        String key = ReceiptFragment.class.getSimpleName() + "COMPANY1";
                        Gson gson = new Gson();
                        String ref = gson.toJson(receipt);
                        editor.putString(key, ref).apply();

                        receipt.need_receipt = 1;
                        break;
                    }
                    case R.id.mNeedSpecialRB: {

                        receipt.setType("COMPANY");
                        receipt.receipt_two_type = 2;
                        String name = binding.mSpecialCompanyNameET.getText().toString().trim();
                        String dutyNo = binding.mSpecialDutyNumberET.getText().toString().trim();
                        String bank = binding.mSpecialBankET.getText().toString().trim();
                        String address = binding.mSpecialAddressET.getText().toString().trim();
                        String phone = binding.mSpecialPhoneET.getText().toString().trim();

                        // The five special fields are checked in this order, and only the first
                        // empty one is reported.
                        if(TextUtils.isEmpty(name)){
                            msg = "请填写企业名称！";
                            showMsg(msg);
                            return;
                        }
                        if(TextUtils.isEmpty(dutyNo)){
                            msg = "请填写纳税人识别号！";
                            showMsg(msg);
                            return;
                        }
                        if(TextUtils.isEmpty(bank)){
                            msg = "请填写开户银行！";
                            showMsg(msg);
                            return;
                        }
                        if(TextUtils.isEmpty(address)){
                            msg = "请填写企业地址！";
                            showMsg(msg);
                            return;
                        }
                        if(TextUtils.isEmpty(phone)){
                            msg = "请填写企业电话！";
                            showMsg(msg);
                            return;
                        }


                        receipt.title = name;
                        receipt.content = "明细";
                        receipt.duty_invoice = dutyNo;
                        receipt.receipt_phone = phone;
                        receipt.bank_address = address;
                        receipt.opening_bank = bank;
                        SharedPreferences.Editor editor = prefs.edit();
                        String key = ReceiptFragment.class.getSimpleName() + "COMPANY2";
                        Gson gson = new Gson();
                        String ref = gson.toJson(receipt);
                        editor.putString(key, ref).apply();

                        receipt.need_receipt = 1;
                    }
                    break;
                }
            }
            break;
            default: {

                // Nothing is validated or saved here; need_receipt 0 marks that no invoice is
                // wanted.
                receipt.setType("NO");
                receipt.receipt_two_type = 0;
                receipt.need_receipt = 0;
            }
            break;
        }
        returnReceipt(receipt);
    }


    @Override
    public void initPresenter() {
        // Links the presenter to the context, this view and the fragment's model.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        // Must be set before bindReceiptForm, whose closing onReceiptTypeChanged call reads saved
        // entries.
        prefs = mContext.getSharedPreferences(ReceiptFragment.class.getSimpleName(), Context.MODE_PRIVATE);

        binding = (OrderReceiptFragmentBinding) viewDataBinding;
        binding.topBar.actionbarBack.setOnClickListener((View v) -> pop());
        binding.topBar.actionbarTitle.setText("设置发票信息");
        binding.mSubmitBtn.setOnClickListener((View v) -> saveReceipt());

        // The receipt read here must be non-null, since bindReceiptForm calls getType on it at
        // once.
        this.receipt = (ReceiptBean) getArguments().getSerializable("receipt");
        bindReceiptForm();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Hides the keyboard before the default back handling runs.
        hideSoftInput();
        return super.onBackPressedSupport();
    }
}
