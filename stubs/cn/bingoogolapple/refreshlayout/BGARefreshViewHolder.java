// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (bga-refreshlayout 1.1.7 is
// served but built on android.support, so it does not link with androidx): makes the header that
// BGARefreshLayout shows above its content, and shows the text of the refresh state.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The header view, made once. */
    public abstract View getRefreshHeaderView();

    /** Shows the header for the given state. */
    public abstract void changeToStatus(BGARefreshLayout.RefreshStatus status);
}
