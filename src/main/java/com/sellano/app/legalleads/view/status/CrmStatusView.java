/*
 * Shows a lead's CRM stage as four status tabs, with a start cap and an end cap and three divider
 * views between the tabs. setCrmStatus stores the stage in currentStatus and rebuilds every view
 * through updateViews. updateViews styles each tab with setStatusStyle, picks divider drawables
 * around the active tab and sets both caps. The same rebuild runs once at construction with no
 * status, so all tabs start inactive.
 */
package com.sellano.app.legalleads.view.status;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellano.app.R;
import com.sellano.app.legalleads.model.data.CrmStatus;

/**
 * A Composite component that is used to display CRM status.
 * The element addresses as a top-level ViewGroup but contains a series of TextView components used as a tab-bar.
 */
public class CrmStatusView extends LinearLayout {

    private TextView tvStart;
    private TextView tvNew;
    private TextView tvNotContacted;
    private TextView tvInProgress;
    private TextView tvClosed;
    private TextView tvEnd;
    private View div1;
    private View div2;
    private View div3;

    private LayoutParams matchParent;
    private LayoutParams wrapContent;

    /**
     * Stage that is highlighted; it is null until setCrmStatus is called. A value that is not one
     * of the five stages styled below leaves every tab inactive.
     */
    private CrmStatus currentStatus;

    public CrmStatusView(final Context context) {
        super(context);

        initViews();
    }

    public CrmStatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // The layout must be inflated first so that the findViewById calls below resolve its
        // children.
        inflate(getContext(), R.layout.view_crm_status, this);

        matchParent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        matchParent.gravity = Gravity.CENTER;

        wrapContent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wrapContent.gravity = Gravity.CENTER;

        tvStart = findViewById(R.id.tvStart);
        tvNew = findViewById(R.id.tvNew);
        tvNotContacted = findViewById(R.id.tvNotContacted);
        tvInProgress = findViewById(R.id.tvInProgress);
        tvClosed = findViewById(R.id.tvClosed);
        tvEnd = findViewById(R.id.tvEnd);

        div1 = findViewById(R.id.div1);
        div2 = findViewById(R.id.div2);
        div3 = findViewById(R.id.div3);


        tvNew.setTag(CrmStatus.NEW.getName());
        tvInProgress.setTag(CrmStatus.NEW.getName());
        tvNew.setTag(CrmStatus.NEW.getName());
        tvNew.setTag(CrmStatus.NEW.getName());

        // Runs with currentStatus still null, so every tab gets its inactive icon and background,
        // both caps look inactive, and no divider branch matches.
        updateViews();
    }

    public void setCrmStatus(CrmStatus status) {
        this.currentStatus = status;
        updateViews();
    }

    private void updateViews() {
        // Inactive tabs show only this wrapper beside their icon: four spaces normally, nothing
        // for NOT_HIRED. Together with hiding the start cap below, this makes the strip narrower
        // in that state.
        String wrapper = CrmStatus.NOT_HIRED == currentStatus ? "" : "    ";

        setStatusStyle(tvNew, CrmStatus.NEW, R.drawable.ic_crm_new_small, R.drawable.ic_crm_new_small_inactive, "New Lead", wrapper);
        setStatusStyle(tvNotContacted, CrmStatus.NOT_CONTACTED, R.drawable.ic_crm_not_contacted_small, R.drawable.ic_crm_not_contacted_small_inactive, "Not Contacted", wrapper);
        setStatusStyle(tvInProgress, CrmStatus.IN_PROGRESS, R.drawable.ic_crm_in_progress_small, R.drawable.ic_crm_in_progress_small_inactive, "In Progress", wrapper);

        // The fourth tab shows NOT_HIRED only when that is the current stage, otherwise HIRED, so
        // HIRED appears inactive for all earlier stages.
        if (CrmStatus.NOT_HIRED == currentStatus) {
            setStatusStyle(tvClosed, CrmStatus.NOT_HIRED, R.drawable.ic_crm_not_hired_small, R.drawable.ic_crm_not_hired_small_inactive, "Not Hired", wrapper);
        } else {
            setStatusStyle(tvClosed, CrmStatus.HIRED, R.drawable.ic_crm_hired_small, R.drawable.ic_crm_hired_small_inactive, "Hired", wrapper);
        }


        // Dividers frame the active tab: one takes the left edge drawable, the next takes the
        // right divider, and the rest take the middle drawable. For IN_PROGRESS that gives div1
        // middle, div2 left edge and div3 right divider. A null status, or one outside these five,
        // keeps whatever backgrounds the dividers already had.
        if (CrmStatus.NOT_HIRED == currentStatus || CrmStatus.HIRED == currentStatus) {
            div1.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
            div2.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
            div3.setBackgroundResource(R.drawable.ic_crm_status_left_edge);
        } else if (CrmStatus.IN_PROGRESS == currentStatus) {
            div1.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
            div2.setBackgroundResource(R.drawable.ic_crm_status_left_edge);
            div3.setBackgroundResource(R.drawable.ic_crm_status_right_div);
        } else if (CrmStatus.NOT_CONTACTED == currentStatus) {
            div1.setBackgroundResource(R.drawable.ic_crm_status_left_edge);
            div2.setBackgroundResource(R.drawable.ic_crm_status_right_div);
            div3.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
        } else if (CrmStatus.NEW == currentStatus) {
            div1.setBackgroundResource(R.drawable.ic_crm_status_right_div);
            div2.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
            div3.setBackgroundResource(R.drawable.ic_crm_status_mid_div);
        }

        // The end cap is always visible and looks active only once the lead is closed, either way.
        if (CrmStatus.NOT_HIRED == currentStatus || CrmStatus.HIRED == currentStatus){
            tvEnd.setVisibility(VISIBLE);
            tvEnd.setBackgroundResource(R.drawable.crm_status_active_background);
        }else{
            tvEnd.setVisibility(VISIBLE);
            tvEnd.setBackgroundResource(R.drawable.crm_status_inactive_background);
        }

        // NOT_HIRED hides the start cap entirely; otherwise the cap is shown and looks active only
        // for NEW.
        if (CrmStatus.NOT_HIRED == currentStatus){
            tvStart.setVisibility(GONE);
            tvStart.setBackgroundResource(R.drawable.crm_status_active_background);
        }else  {
            tvStart.setVisibility(VISIBLE);
            tvStart.setBackgroundResource(CrmStatus.NEW == currentStatus ? R.drawable.crm_status_active_background : R.drawable.crm_status_inactive_background);
        }
    }

    private void setStatusStyle(TextView textView, CrmStatus status, int activeDrawable, int inactiveDrawable, String text, String wrapper) {
        // A tab is active when its own status equals the current one; the four calls pass
        // different statuses, so at most one tab is active per rebuild.
        boolean isActive = status == currentStatus;

        if (status == null) {
            textView.setText("");
        } else if (status == CrmStatus.HIRED || status == CrmStatus.NOT_HIRED) {
            // Closed stages build their caption from the status name and ignore the text argument:
            // the upper-cased name, a space, then the closed_span string. With a 5-character name,
            // characters 0 to 4 take black or black_20, and the rest, including the space, take
            // black_40 or black_08, depending on isActive.
            String closedCaption = status.getName().toUpperCase() + " " + getContext().getString(R.string.closed_span);
            Spannable statusSpannable = new SpannableString(closedCaption);

            statusSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), isActive ? R.color.black : R.color.black_20)),
                    0,
                    status.getName().length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            statusSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), isActive ? R.color.black_40 : R.color.black_08)),
                    status.getName().length(),
                    statusSpannable.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(statusSpannable);
        } else {
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(getContext(), isActive ? R.color.black : R.color.black_20));
        }

        // Inactive tabs overwrite the caption just set with the wrapper, so only the active tab
        // displays its label; the icon and background still follow the state.
        if (isActive) {
            textView.setCompoundDrawablesWithIntrinsicBounds(activeDrawable, 0, 0, 0);
            textView.setBackgroundResource(R.drawable.crm_status_active_background);
        } else {
            textView.setText(wrapper);
            textView.setCompoundDrawablesWithIntrinsicBounds(inactiveDrawable, 0, 0, 0);
            textView.setBackgroundResource(R.drawable.crm_status_inactive_background);
        }

    }


}
