// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (bga-refreshlayout 1.1.7 is served
// but built on android.support, so it does not link with androidx): a vertical LinearLayout that
// puts its view holder's header above the content. beginRefreshing shows the header and tells the
// delegate; endRefreshing hides it. When pull-down refresh is on, dragging the content down while it
// is at its top pulls the header out, and letting go past the header's height starts a refresh.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * Nothing in this stub ever calls this method, so loading more never starts; the library's
         * layout calls it when the content is scrolled to its end with loading more enabled.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshViewHolder holder;
    private View header;
    private BGARefreshLayoutDelegate delegate;
    private boolean pullDownRefreshEnable = true;
    private RefreshStatus status = RefreshStatus.IDLE;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (header != null) {
            removeView(header);
        }
        holder = refreshViewHolder;
        header = holder.getRefreshHeaderView();
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setVisibility(GONE);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return status;
    }

    /** Shows the refreshing header and asks the delegate to refresh, unless a refresh is running. */
    public void beginRefreshing() {
        if (status == RefreshStatus.REFRESHING) {
            return;
        }
        changeTo(RefreshStatus.REFRESHING, 0);
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        changeTo(RefreshStatus.IDLE, 0);
    }

    private void changeTo(RefreshStatus next, int pulled) {
        status = next;
        if (header == null) {
            return;
        }
        if (next == RefreshStatus.IDLE) {
            // The header disappears at once in this stub; the library's layout animates it back up
            // out of view when refreshing ends.
            header.setVisibility(GONE);
            return;
        }
        holder.changeToStatus(next);
        header.setVisibility(VISIBLE);
        int height = headerHeight();
        header.setPadding(header.getPaddingLeft(), next == RefreshStatus.REFRESHING ? header.getPaddingBottom()
                : Math.min(pulled, height) - height + header.getPaddingBottom(), header.getPaddingRight(), header.getPaddingBottom());
    }

    private int headerHeight() {
        header.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return header.getMeasuredHeight() - header.getPaddingTop() + header.getPaddingBottom();
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return !child.canScrollVertically(-1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullDownRefreshEnable || header == null || status == RefreshStatus.REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int pulled = Math.max(0, (int) ((ev.getY() - downY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                changeTo(pulled >= headerHeight() ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN, pulled);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (status == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                endRefreshing();
                return true;
            default:
                return true;
        }
    }
}
