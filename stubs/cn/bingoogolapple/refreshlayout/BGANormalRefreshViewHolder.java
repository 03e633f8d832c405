// Stand-in for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder (bga-refreshlayout is
// served on android.support only): a header of a spinner and one line of text, the text set for
// pulling, for "release to refresh" and for refreshing.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private String pullDownText = "Pull down to refresh";
    private String releaseText = "Release to refresh";
    private String refreshingText = "Refreshing...";
    private LinearLayout header;
    private ProgressBar spinner;
    private TextView label;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownRefreshText(String text) {
        pullDownText = text;
    }

    public void setReleaseRefreshText(String text) {
        releaseText = text;
    }

    public void setRefreshingText(String text) {
        refreshingText = text;
    }

    @Override
    public View getRefreshHeaderView() {
        if (header == null) {
            int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
            // The header is built in code from a spinner and one TextView in this stub; the
            // library's normal holder inflates a layout that also shows an arrow image while
            // pulling.
            header = new LinearLayout(mContext);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER);
            header.setPadding(pad, pad, pad, pad);
            spinner = new ProgressBar(mContext);
            spinner.setLayoutParams(new LinearLayout.LayoutParams(pad * 2, pad * 2));
            label = new TextView(mContext);
            label.setPadding(pad, 0, 0, 0);
            header.addView(spinner);
            header.addView(label);
        }
        return header;
    }

    @Override
    public void changeToStatus(BGARefreshLayout.RefreshStatus status) {
        getRefreshHeaderView();
        switch (status) {
            case PULL_DOWN:
                label.setText(pullDownText);
                spinner.setVisibility(View.INVISIBLE);
                break;
            case RELEASE_REFRESH:
                label.setText(releaseText);
                spinner.setVisibility(View.INVISIBLE);
                break;
            case REFRESHING:
                label.setText(refreshingText);
                spinner.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
