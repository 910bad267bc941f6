/*
 * Builds a full-screen dialog from a Builder that only records settings. Nothing is inflated until
 * create(), which binds every stored field to the generated view binding in one pass and wires the
 * click handlers. Setters called after create() do not affect the dialog it returned. The list,
 * the buttons, the outside-tap area and the back key all close the dialog through dismiss() or
 * cancel(), and the dismiss listener runs for each of them.
 */
package com.normero.lib.thirdutils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.normero.lib.thirdutils.R;
import com.normero.lib.thirdutils.databinding.LibThirdCommonDialogAlertBinding;

/**
 * Alert dialog on lib_third_common_dialog_alert: optional title, message or custom content view,
 * single or multiple choice list, and up to two buttons. Each button runs its listener and then
 * dismisses; a single-choice item click does the same.
 */
public class CommonAlertDialog extends android.app.Dialog {

    private CommonAlertDialog(Context context) {
        // Private, so a dialog is made only through Builder.create(); the Dialog constructor
        // applies the lib_third_dialog style.
        super(context, R.style.lib_third_dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnDismissListener dismissListener;
        /**
         * Defaults to true, so a tap outside the card cancels unless the caller turns it off.
         */
        private boolean canceledOnTouchOutside = true;
        private CharSequence[] items;
        /**
         * -1 means no item starts checked; create() ignores any value outside 0 to items.length -
         * 1.
         */
        private int selectedItem = -1;
        private DialogInterface.OnClickListener itemListener;
        /**
         * Non-null only after setMultiChoiceItems, and create() uses that to choose multiple
         * rather than single choice. The array is the caller's own and is written on each click,
         * so it holds the final choices afterwards.
         */
        private boolean[] checkedItems;
        private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setItems(CharSequence[] items, int selected, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.selectedItem = selected;
            this.itemListener = listener;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, DialogInterface.OnMultiChoiceClickListener listener) {
            // Starts every item unchecked; a null items array gets a zero-length flag array
            // instead of failing on items.length.
            return setMultiChoiceItems(items, new boolean[items == null ? 0 : items.length], listener);
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checked, DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checked;
            this.multiChoiceListener = listener;
            return this;
        }

        public CommonAlertDialog create() {
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            final LibThirdCommonDialogAlertBinding binding = LibThirdCommonDialogAlertBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The title and its divider are shown or hidden together, and an empty or null title
            // hides both.
            boolean hasTitle = !TextUtils.isEmpty(title);
            binding.title.setText(title);
            binding.title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            binding.titleDivider.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            binding.message.setText(message);
            binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            // Always hidden here; no Builder setting shows it.
            binding.IvvFiveTar.setVisibility(View.GONE);

            if (contentView != null) {
                // A view can have only one parent, so it is detached from any earlier one first;
                // without this, addView would throw when the same view is reused.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                binding.content.addView(contentView);
                if (!hasTitle && TextUtils.isEmpty(message) && items == null) {
                    // A bare custom view draws its own background.
                    binding.llDialogAlert.setBackground(null);
                }
            }

            if (items != null) {
                // Whether a checked array is present decides the mode, not which setter ran last.
                final boolean multi = checkedItems != null;
                binding.listView.setVisibility(View.VISIBLE);
                binding.listView.setAdapter(new ArrayAdapter<>(context, multi ? android.R.layout.simple_list_item_multiple_choice
                        : android.R.layout.simple_list_item_single_choice, items));
                binding.listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
                // The loop stops at the shorter of the two arrays: 3 items with 5 flags checks
                // only rows 0 to 2, and a shorter flag array never throws.
                for (int i = 0; multi && i < checkedItems.length && i < items.length; i++) {
                    binding.listView.setItemChecked(i, checkedItems[i]);
                }
                if (!multi && selectedItem >= 0 && selectedItem < items.length) {
                    binding.listView.setItemChecked(selectedItem, true);
                }
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (multi) {
                            // In CHOICE_MODE_MULTIPLE the ListView toggles the row before
                            // onItemClick runs, so isItemChecked gives the new state.
                            boolean checked = binding.listView.isItemChecked(position);
                            // Guarded because the flag array may be shorter than the list.
                            if (position < checkedItems.length) checkedItems[position] = checked;
                            if (multiChoiceListener != null) multiChoiceListener.onClick(dialog, position, checked);
                        } else {
                            // Single choice reports the clicked position and closes at once;
                            // multiple choice leaves the dialog open so several rows can be
                            // toggled.
                            if (itemListener != null) itemListener.onClick(dialog, position);
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                binding.listView.setVisibility(View.GONE);
            }

            // Each call returns whether its button is shown, and the button bar and bottom divider
            // appear when at least one is.
            boolean hasNegative = setupButton(dialog, binding.btnNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            boolean hasPositive = setupButton(dialog, binding.btnPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            binding.btnLayout.setVisibility(hasNegative || hasPositive ? View.VISIBLE : View.GONE);
            binding.mBottomDividerTag.setVisibility(hasNegative || hasPositive ? View.VISIBLE : View.GONE);

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The back key always cancels, even when outside taps are turned off.
            dialog.setCancelable(true);
            // The window fills the screen, so a tap outside the card lands on the root view.
            binding.mDialogRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canceledOnTouchOutside) dialog.cancel();
                }
            });
            // A clickable card takes the taps made on it, so they do not reach the root's cancel
            // handler.
            binding.llDialogAlert.setClickable(true);
            // Dialog.cancel() ends in dismiss(), so this listener also runs after the back key and
            // outside taps.
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }

        private static boolean setupButton(final CommonAlertDialog dialog, Button button, String text,
                                           final DialogInterface.OnClickListener listener, final int which) {
            // Empty or null text hides the button even when a listener is given, and that listener
            // is then never called.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return false;
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it can still use the dialog; with a
                    // null listener the button only closes it.
                    if (listener != null) listener.onClick(dialog, which);
                    dialog.dismiss();
                }
            });
            return true;
        }
    }
}
