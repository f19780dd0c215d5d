/*
 * A three-tab header that filters leads by CRM status and shows a count on each tab. A tap works
 * out the new status, passes it synchronously to each tab button as an observer, and then posts it
 * to the LiveData that onStateChange exposes. Counts are shortened into strings such as "1.2k".
 * setCrmStatus updates only the tabs and does not post to the LiveData.
 */
package com.sellano.app.legalleads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.CrmStatus;
import com.sellano.app.legalleads.model.data.LeadsMetadata;

import java.util.ArrayList;
import java.util.List;

public class LeadsHeaderView extends LinearLayout implements View.OnClickListener {

    private LeadsHeaderButton containerNewLeads;
    private LeadsHeaderButton containerInProgress;
    private LeadsHeaderButton containerNotContacted;
    /**
     * Holds the three tab buttons. Both onClick and setCrmStatus push the current status to each
     * of them.
     */
    private List<Observer> observers = new ArrayList<>();
    private MutableLiveData<CrmStatus> liveData = new MutableLiveData<>();
    /**
     * The current filter. The XML constructor leaves it unset until init assigns ALL through
     * setCrmStatus.
     */
    private CrmStatus crmStatus;

    public LeadsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.header_leads, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setWeightSum(3);
        init(CrmStatus.ALL);
    }

    public LeadsHeaderView(Context context, CrmStatus status) {
        super(context);
        crmStatus = status;
        inflate(context, R.layout.header_leads, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setWeightSum(3);
        init(status);
    }

    private void init(CrmStatus status) {
        // The layout must declare these ids as LeadsHeaderButton, or the assignment fails with a
        // ClassCastException.
        containerNewLeads = findViewById(R.id.new_leads);
        containerNewLeads.setOnClickListener(this);
        containerNewLeads.setActiveState(CrmStatus.NEW);
        ((TextView) containerNewLeads.findViewById(R.id.text)).setText(R.string.header_leads_new);
        ((ImageView) containerNewLeads.findViewById(R.id.icon)).setImageResource(R.drawable.ic_leads_new_not_active);
        observers.add(containerNewLeads);

        containerNotContacted = findViewById(R.id.not_contacted_leads);
        containerNotContacted.setOnClickListener(this);
        containerNotContacted.setActiveState(CrmStatus.NOT_CONTACTED);
        ((TextView) containerNotContacted.findViewById(R.id.text)).setText(R.string.header_leads_not_contacted);
        ((ImageView) containerNotContacted.findViewById(R.id.icon)).setImageResource(R.drawable.ic_leads_not_contacted_not_active);
        observers.add(containerNotContacted);

        containerInProgress = findViewById(R.id.in_progress_leads);
        containerInProgress.setOnClickListener(this);
        containerInProgress.setActiveState(CrmStatus.IN_PROGRESS);
        ((TextView) containerInProgress.findViewById(R.id.text)).setText(R.string.header_leads_in_progress);
        ((ImageView) containerInProgress.findViewById(R.id.icon)).setImageResource(R.drawable.ic_leads_in_progress_not_active);
        observers.add(containerInProgress);
        // This runs after all three buttons are registered, so each one receives the initial
        // status.
        setCrmStatus(status);
    }

    public void setNewLeadsCount(int count) {
        setCount(containerNewLeads, count);
    }

    public void setNotContactedCount(int count) {
        setCount(containerNotContacted, count);
    }

    public void setInProgressCount(int count) {
        setCount(containerInProgress, count);
    }

    private void setCount(ViewGroup container, int count) {
        TextView countView = container.findViewById(R.id.count);
        // Above 10000 only whole thousands are shown, so 25300 becomes "25k". The next branch adds
        // one truncated decimal: 1250 becomes "1.2k", while 1050 gives "1k" and 10000 gives "10k".
        // Values up to exactly 1000 are printed in full.
        if (count > 10000) {
            int thousands = count / 1000;
            countView.setText(Integer.valueOf(thousands).toString().concat("k"));
        } else if (count > 1000) {
            int thousands = count / 1000;
            int remainder = count % 1000;
            if (remainder < 100) {
                countView.setText(Integer.valueOf(thousands).toString().concat("k"));
            } else {
                remainder = remainder / 100;
                countView.setText(Integer.valueOf(thousands).toString().concat(".").concat(Integer.valueOf(remainder).toString()).concat("k"));
            }
        } else {
            countView.setText(Integer.valueOf(count).toString());
        }
    }

    /**
     * A null counts argument throws a NullPointerException on the first getter.
     */
    public void setData(LeadsMetadata.LeadCounts counts) {
        setNewLeadsCount(counts.getNewCount());
        setNotContactedCount(counts.getNotContactedCount());
        setInProgressCount(counts.getInProgressCount());
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected clears the filter back to ALL. That tab then
        // receives ALL, which differs from its own state, so it deselects.
        if (((LeadsHeaderButton) v).isSelected()) {
            crmStatus = CrmStatus.ALL;
        } else {
            int id = v.getId();
            if (id == R.id.in_progress_leads) {
                crmStatus = CrmStatus.IN_PROGRESS;
            } else if (id == R.id.new_leads) {
                crmStatus = CrmStatus.NEW;
            } else if (id == R.id.not_contacted_leads) {
                crmStatus = CrmStatus.NOT_CONTACTED;
            } else {
                crmStatus = CrmStatus.ALL;
            }
        }
        // The buttons update synchronously first. postValue hands the status to the main thread
        // later, and several posts made before dispatch reach LiveData observers only as the last
        // value.
        for (Observer observer : observers) observer.onChanged(crmStatus);
        liveData.postValue(crmStatus);
        containerNewLeads.invalidate();
    }

    public LiveData<CrmStatus> onStateChange() {
        return liveData;
    }

    /**
     * Each tab then shows "0".
     */
    public void clear() {
        setNewLeadsCount(0);
        setInProgressCount(0);
        setNotContactedCount(0);
    }

    public void setCrmStatus(CrmStatus status) {
        crmStatus = status;
        // The LiveData is not updated here. Passing the status a tab already has selected toggles
        // that tab off.
        for (Observer observer : observers) observer.onChanged(crmStatus);
    }
}
