/*
 * A header tab tied to one CrmStatus that observes the currently chosen status. When the notified
 * status equals its own, it toggles between the highlighted and plain look. Any other status
 * resets it to the plain look. The selected flag it keeps is what isSelected reports, and the
 * owning header reads it to decide whether a tap clears the filter. Both look methods choose icons
 * from activeState, so setActiveState must come before notifications.
 */
package com.sellano.app.legalleads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.CrmStatus;

public class LeadsHeaderButton extends RelativeLayout implements Observer<CrmStatus> {

    private boolean selected = false;
    /**
     * Stays ALL until setActiveState is called. For that reason the inactive look applied during
     * init uses the new-lead icon.
     */
    private CrmStatus activeState = CrmStatus.ALL;

    public LeadsHeaderButton(Context context) {
        super(context);
        init();
    }

    public LeadsHeaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_single_header_leads, this);
        setNotActiveBackground();
    }

    public void setActiveState(CrmStatus activeState) {
        this.activeState = activeState;
    }

    @Override
    public void onChanged(CrmStatus leadListState) {
        // A matching status flips the state, so the same status delivered twice selects this tab
        // and then deselects it.
        if (leadListState == activeState) {
            if (!selected) setActiveBackground();
            else setNotActiveBackground();
            selected = !selected;
        } else {
            selected = false;
            setNotActiveBackground();
        }
        invalidate();
    }

    private void setNotActiveBackground() {
        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap
                .header_button_inactive_background));
        ((TextView) findViewById(R.id.count)).setTextColor(
                ContextCompat.getColor(getContext(), R.color.black));
        ((TextView) findViewById(R.id.text)).setTextColor(
                ContextCompat.getColor(getContext(), R.color.black));
        // The default branch covers NEW and ALL, which both use the new-lead icon.
        int resId = R.drawable.ic_leads_new_not_active;
        switch (activeState) {
            case NOT_CONTACTED:
                resId = R.drawable.ic_leads_not_contacted_not_active;
                break;
            case IN_PROGRESS:
                resId = R.drawable.ic_leads_in_progress_not_active;
                break;
            default:
                break;
        }
        ((ImageView) findViewById(R.id.icon)).setImageResource(resId);
    }

    private void setActiveBackground() {
        // The active look changes only the background. The text colours and icon set by the
        // inactive look stay as they are.
        int resId = R.drawable.ic_header_new_lead;
        switch (activeState) {
            case NOT_CONTACTED:
                resId = R.drawable.ic_header_not_contacted;
                break;
            case IN_PROGRESS:
                resId = R.drawable.ic_header_in_progress;
                break;
            default:
                break;
        }
        setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Overrides View.isSelected to report this tab's own toggle flag instead of the View's
     * selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
}
