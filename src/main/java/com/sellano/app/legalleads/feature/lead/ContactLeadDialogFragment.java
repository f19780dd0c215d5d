/*
 * Shows a non-cancelable full-screen dialog with a message and two text buttons, and reports which
 * button was tapped. newInstance puts the message, the button label resource and the icon in the
 * arguments Bundle. onCreateDialog reads them back and wires the views through initViews. onClick
 * passes the choice to the caller's listener and then dismisses. The overridden show adds the
 * fragment only when no fragment already holds the tag.
 */
package com.sellano.app.legalleads.feature.lead;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sellano.app.R;

public class ContactLeadDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView messageText;
    private TextView okText;
    private TextView cancelText;

    private DialogInterface.OnClickListener onClickListener;

    /**
     * buttonLabel is a string resource id, since initViews passes it to setText; buttonIcon may be
     * 0 to show the label with no icon.
     */
    public static ContactLeadDialogFragment newInstance(String message, int buttonLabel, @DrawableRes int buttonIcon,
                                                        DialogInterface.OnClickListener onClickListener) {
        ContactLeadDialogFragment fragment = new ContactLeadDialogFragment();
        // The listener is held in a field, not the Bundle, so after the fragment is recreated it
        // is null and clicks only dismiss the dialog.
        fragment.onClickListener = onClickListener;

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("buttonLabel", buttonLabel);
        args.putInt("icon", buttonIcon);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_contact_lead, null, false);
        Bundle args = getArguments();
        initViews(view, args.getString("message"), args.getInt("buttonLabel"), args.getInt("icon"));
        // setCancelable(false) blocks dismissal by the back key or an outside tap, so the two
        // buttons are the only way to close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the commit throws IllegalStateException, as it can after the host's state is saved,
        // the exception is ignored and the dialog is just not shown.
        try {
            // Skipping the add when a fragment already has this tag keeps repeated calls from
            // stacking copies of the dialog.
            if (manager.findFragmentByTag(tag) == null) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commit();
            }
        } catch (IllegalStateException e) {
        }
    }

    private void initViews(View view, String message, @StringRes int buttonLabel, @DrawableRes int buttonIcon) {
        messageText = (TextView) view.findViewById(R.id.text_message);
        messageText.setText(message);
        cancelText = (TextView) view.findViewById(R.id.text_cancel);
        cancelText.setOnClickListener(this);
        okText = (TextView) view.findViewById(R.id.text_ok);
        // The icon goes at the left of the OK label; an id of 0 leaves that side empty.
        okText.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, 0, 0, 0);
        okText.setText(buttonLabel);
        okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener either button just dismisses the dialog, since it is not cancelable.
        if (onClickListener == null) {
            dismiss();
            return;
        }
        // The listener runs before dismiss, so getDialog() still returns the showing dialog; a
        // view id that matches neither button does nothing.
        int id = v.getId();
        if (id == R.id.text_cancel) {
            onClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
            dismiss();
        } else if (id == R.id.text_ok) {
            onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        }
    }
}
