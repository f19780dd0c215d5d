/*
 * Combines a CRM stage strip and a credit-request label, both inflated from view_crm_status_bar.
 * setCrmStatus passes the status to the strip, then shows, colors or hides the label depending on
 * that status. setHistorical replaces the label with a fixed caption.
 */
package com.sellano.app.legalleads.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.CrmStatus;

public class CrmStatusBar extends RelativeLayout {
    private CrmStatusView crmStatusView;
    private TextView creditStatusTextView;


    public CrmStatusBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating first attaches the children, so the two lookups below can find them.
        inflate(getContext(), R.layout.view_crm_status_bar, this);

        crmStatusView = findViewById(R.id.crm_status_view);
        creditStatusTextView = findViewById(R.id.credit_status);
    }

    public void setCrmStatus(CrmStatus status) {
        if(status==null) {
            creditStatusTextView.setVisibility(GONE);
            return;
        }

        creditStatusTextView.setVisibility(VISIBLE);
        // The strip is checked for null because the inflated layout may not contain it; when it is
        // present, it mirrors the same status.
        if (crmStatusView != null) {
            crmStatusView.setCrmStatus(status);
        }
        // Only PENDING, CREDITED and DENIED keep the label visible; any other status hides it
        // again after it was shown above.
        switch (status) {
            case PENDING:
                creditStatusTextView.setText(getContext().getString(R.string.credit_request_pending));
                creditStatusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_35));
                break;
            case CREDITED:
                creditStatusTextView.setText(getContext().getString(R.string.request_created));
                creditStatusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vibrant_green));
                break;
            case DENIED:
                creditStatusTextView.setText(getContext().getString(R.string.credit_request_denied));
                creditStatusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lipstick));
                break;
            default:
                creditStatusTextView.setVisibility(GONE);
                break;
        }

    }

    /**
     * Passing false leaves the label as it is. This is the only place that sets the text color, so
     * the gray set here stays through later setCrmStatus calls.
     */
    public void setHistorical(boolean historical) {
        if(historical) {
            creditStatusTextView.setVisibility(VISIBLE);
            creditStatusTextView.setText(getContext().getString(R.string.before_leads_manager));
            creditStatusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.before_leads_manager_color));
            creditStatusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_details));
        }
    }

}
