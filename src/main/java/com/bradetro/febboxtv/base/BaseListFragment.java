/*
 * Generic base fragment for a TV list screen. Subclasses supply a raw response stream, item
 * binding and a few flags, and it handles the adapter, paging, pull-to-refresh, focus border and
 * empty or error overlays. init() runs once, from onViewCreated when lazy loading is off or from
 * onFragmentFirstVisible otherwise. After that, beginRefreshing drives
 * onBGARefreshLayoutBeginRefreshing, then refreshData, then one of four loaders chosen by
 * isOpenLoadMore and whether mPageClass is set. mCurrentPage is shared state: refresh resets it to
 * 1, the load-more listener raises it, a failed later page lowers it, and each paged loader
 * compares it to 1 to choose between replacing and appending.
 */
package com.bradetro.febboxtv.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bradetro.febboxtv.R;
import com.bradetro.febboxtv.event.ListFocusUpEvent;
import com.bradetro.febboxtv.event.LowMemoryEvent;
import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.listener.LoadView;
import com.bradetro.febboxtv.utils.BaseObserver;
import com.bradetro.febboxtv.utils.CommonUtils;
import com.bradetro.febboxtv.utils.UserDataHelper;
import com.bradetro.febboxtv.utils.tool.NetworkUtils;
import com.bradetro.febboxtv.utils.tool.RxUtils;
import com.bradetro.febboxtv.utils.tool.ToastUtils;
import com.bradetro.febboxtv.view.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * T is the item type shown in the list and P is an optional page-bean type. When mPageClass is
 * set, responses are parsed into P and getData pulls the items out; otherwise they are parsed
 * straight into a list of mClass.
 */
public abstract class BaseListFragment<T, P> extends BaseLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, LoadView {

    /**
     * Bound in onCreateView from R.id.recyclerView, so it is null before the view exists.
     */
    public TvRecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Assigned in initTvRecyclerView, either from initFocusBorder or a default, and moved by the
     * item-selected callback.
     */
    private FocusBorder mFocusBorder;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    private View mErrorView;
    private View mEmptyView;
    private TextView mErrorMsg;

    /**
     * One-based page counter. Paged loaders treat 1 as a fresh load that replaces the list and any
     * higher value as an append.
     */
    protected int mCurrentPage = 1;
    protected int mPageSize = 15;
    /**
     * Handed to the load-more module inside init, so a subclass must change it before init runs
     * for it to take effect.
     */
    protected int preLoadNum = 12;

    /**
     * Inflated from their ViewStubs on first use and kept afterwards; null until then, which the
     * hide methods check.
     */
    private View emptyView, errorView;
    private ViewStub emptyViewStub, errorViewStub;
    /**
     * Backing list given to the single-layout adapter when init creates it.
     */
    protected List<T> mData;
    /**
     * Passed to rxTranslate2List by the list loaders, so it must be set before a load when
     * mPageClass is null.
     */
    protected Class<T> mClass;
    /**
     * Null selects the plain-list loaders; non-null selects the page-bean loaders that parse into
     * P and call getData.
     */
    protected Class<P> mPageClass;
    /**
     * Built lazily on the first showLoadingView call and reused after that.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * Called from convert in both adapter kinds to bind one item to its view holder.
     */
    public abstract void initHolder(BaseViewHolder helper, T item);

    /**
     * Subscribed afresh on every load. The load-more listener raises mCurrentPage before calling a
     * loader, so a paged request built here can read the page it should fetch.
     */
    public abstract Observable<String> getServiceData();

    /**
     * Receives getArguments() at the very start of init, before the adapter exists, so fields such
     * as mClass can be set from it; it may be null when no arguments were given.
     */
    public abstract void getBundle(Bundle bundle);

    /**
     * Only used by the single-layout adapter; the multi-type adapter takes layouts through
     * registerItemType.
     */
    @LayoutRes
    public abstract int initItemLayout();

    /**
     * is Vertical layout or horizontal layout in RecyclerView
     *
     * @return
     */
    public boolean isVerticalLayout() {
        return true;
    }

    /**
     * whether load more is enabled
     *
     * @return
     */
    public boolean isOpenLoadMore() {
        // Controls whether init registers the load-more listener and whether refreshData uses the
        // paged loaders or the one-shot loaders.
        return true;
    }

    public boolean isOpenRefresh() {
        // Only toggles the pull-down gesture; code paths still start a refresh with
        // beginRefreshing.
        return true;
    }

    public boolean isNeedLogin() {
        // When true, a refresh loads only if the user is logged in; otherwise the login error view
        // is shown and the spinner stops.
        return false;
    }

    /**
     * @return only once, at beginning
     */
    public boolean isNeedLazyLoad() {
        // True defers init and the first refresh to onFragmentFirstVisible; false runs them in
        // onViewCreated.
        return true;
    }

    /**
     * Each listener hook is called twice in init, once to test for null and once to attach, so it
     * should return the same object both times.
     */
    public OnItemClickListener onItemClick() {
        return null;
    }

    public OnItemChildClickListener onItemChildClick() {
        return null;
    }

    public OnItemLongClickListener onLongClick() {
        return null;
    }

    /**
     * True makes init build MultiItemAdapter instead of the single-layout adapter.
     */
    public boolean enableMultiAdapter() {
        return false;
    }

    /**
     * When true, a refresh or eager start calls loadLocalData instead of the network path, and the
     * refresh spinner keeps running until a later load ends it.
     */
    public boolean needLoadLocal() {
        return false;
    }

    /**
     * Expected to call afterLoadLocalData when done so the network refresh follows.
     */
    public void loadLocalData() {

    }

    /**
     * Enables clearing the list on LowMemoryEvent while hidden and reloading an empty list on
     * later resumes.
     */
    public boolean openLowMemoryEmpty() {
        return false;
    }



    /**
     * ================TV===================
     * ================TV===================
     * ================TV===================
     */
    public void onLastFocus(int position) {
    }

    /**
     * Called with the newly selected position before the focus border moves to that item.
     */
    public void onFocus(int position) {
    }

    /**
     * Called each time the RecyclerView itself gains focus.
     */
    public void onRecyclerViewFocus() {
    }

    /**
     * Read on every selection and used for both the horizontal and vertical scale of the focus
     * border.
     */
    public float initScaleValue() {
        return 1.2f;
    }

    public float initFocusRadius() {
        return 0f;
    }

    /**
     * 用户自定义FocusBorder，如果要对个别item进行特殊处理，请在这里进行
     *
     * @return
     */
    public FocusBorder initFocusBorder() {
        // A non-null result replaces the default color border built in initTvRecyclerView.
        return null;
    }

    /**
     * True installs a border key listener that intercepts the up key at the top edge of the list.
     */
    public boolean isNeedListenerFocusUp() {
        return false;
    }

    /**
     * Runs as the last step of init, after the adapter, layout and focus border are set up.
     */
    public void initFocusUpListener() {

    }

    /**
     * ================TV===================
     * ================TV===================
     * ================TV===================
     */

    public class MultiItemAdapter extends BaseLoadmoreDelegateMultiAdapter<T, BaseViewHolder> implements MetroTitleItemDecoration.Adapter {

        /**
         * Starts with no data; the delegate maps each position to initItemType of its item, and
         * registerItemType receives the same delegate so a subclass can attach a layout for each
         * type id.
         */
        public MultiItemAdapter() {
            super(null);
            BaseMultiTypeDelegate<T> multiTypeDelegate = new BaseMultiTypeDelegate<T>() {
                @Override
                public int getItemType(@NotNull List<? extends T> data, int position) {
                    return BaseListFragment.this.initItemType(data.get(position));
                }
            };
            setMultiTypeDelegate(multiTypeDelegate);
            BaseListFragment.this.registerItemType(multiTypeDelegate);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, T item) {
            BaseListFragment.this.initHolder(helper, item);
        }

        /**
         * Supplies section title views to MetroTitleItemDecoration by forwarding to initTitleView.
         */
        @Override
        public View getTitleView(int position, RecyclerView parent) {
            return BaseListFragment.this.initTitleView(position, parent);
        }
    }

    public void viewAttachedToWindow(BaseViewHolder holder) {

    }

    public void viewDetachedFromWindow(@NonNull BaseViewHolder holder) {

    }

    public void registerItemType(@NotNull BaseMultiTypeDelegate<T> multiTypeDelegate) {

    }

    /**
     * Receives each non-empty first-page list before it reaches the adapter, and every later page
     * even when empty. In the page-bean paged loader it runs inside map, so it can also receive
     * whatever getData returns, including null.
     */
    public void doSomethingWithData(List<T> data) {

    }

    /**
     * Type id per item for MultiItemAdapter; with the default every item shares type 0.
     */
    public int initItemType(@NonNull T t) {
        return 0;
    }

    public View initTitleView(int position, RecyclerView parent) {
        return null;
    }

    /**
     * Each returned view is inserted at header index 0, so order reverses: returning [A, B, C]
     * shows C, then B, then A above the list.
     */
    public List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    /**
     * Pulls the item list out of a parsed page bean. The default null makes every page-bean load
     * show the empty view.
     */
    public List<T> getData(@NonNull P data) {
        return null;
    }

    /* 是否是打开eventBus */
    public boolean enableEventBus() {
        // Gates EventBus registration in onStart and unregistration in onDestroy; onLowMemory only
        // receives events while registered.
        return true;
    }

    /* 每行空隙大小 */
    public float spaceMargin() {
        // Given in dp, converted to pixels and used for both spacing values of the TvRecyclerView.
        return 20f;
    }

    public void test() {

    }

    /**
     * Replaces the adapter's data directly, so it may only be called after init has created
     * mAdapter.
     */
    public void testItems(List<T> items) {
        mAdapter.setNewData(items);
    }

    /**
     * A positive value installs a V7GridLayoutManager with that many columns; 6 also selects the
     * base_tv_20_list_fragment layout in onCreateView. Zero or less keeps whatever layout manager
     * the layout or initRecyclerView provides.
     */
    public int gridLayoutSpan() {
        return 6;
    }

    /**
     * Order matters here: arguments first so subclass fields are ready, then adapter creation,
     * then layout manager and headers before setAdapter, then refresh wiring and listeners. The
     * refresh delegate must be in place before any beginRefreshing call.
     */
    private void init() {
        mData = new ArrayList<>();
        getBundle(getArguments());
        if (enableMultiAdapter()) {
            mAdapter = new MultiItemAdapter();
        } else {
            mAdapter = new CommonBaseAdapter<T>(initItemLayout(), mData) {
                @Override
                public void convert(BaseViewHolder helper, T item) {
                    initHolder(helper, item);
                }
            };
        }
        // Configures the adapter's load-more footer and preload count before the adapter is
        // attached to the list.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setPreLoadNumber(preLoadNum);


        if (gridLayoutSpan() > 0) {
            V7GridLayoutManager layoutManager = new V7GridLayoutManager(getContext(), gridLayoutSpan());
            mRecyclerView.setLayoutManager(layoutManager);

        }
        // Headers are added to the adapter before initRecyclerView and setAdapter run.
        List<View> headerViews = addHeaderView(mRecyclerView);
        if (headerViews != null) {
            for (View headerView : headerViews) {
                mAdapter.addHeaderView(headerView, 0);
            }
        }
        initRecyclerView(mRecyclerView);
        // Turning off change animations makes item changes rebind in place instead of cross-fading
        // between old and new views.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        initView();

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);

        refreshViewHolder.setRefreshingText(getString(R.string.refreshing));
        refreshViewHolder.setPullDownRefreshText(getString(R.string.pull_down_refresh));
        refreshViewHolder.setReleaseRefreshText(getString(R.string.release_refresh));

        // Registering this fragment as delegate routes pull-down and beginRefreshing to
        // onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setPullDownRefreshEnable(isOpenRefresh());
        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }
        if (onItemChildClick() != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        }
        if (onLongClick() != null) {
            mAdapter.setOnItemLongClickListener(onLongClick());
        }
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        if (isOpenLoadMore()) {
            // The page rises before the request, so getServiceData sees the next page. With no
            // network the page is left alone and the footer marked failed, so after page 2 an
            // offline attempt stays at 2 and the next online attempt asks for 3.
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (NetworkUtils.isConnected()) {
                        mCurrentPage++;
                        if (mPageClass == null) {
                            loadMoreDataPage();
                        } else {
                            loadMoreDataPageModel();
                        }
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtils.showShort("no network");
                    }
                }
            });
        }
        test();
        initTvRecyclerView();
        initFocusUpListener();
    }

    /**
     * Sets up the focus border, item spacing, selection callbacks and focus listeners for D-pad
     * navigation.
     */
    private void initTvRecyclerView() {
        FocusBorder fb = initFocusBorder();
        if (fb == null) {
            mFocusBorder = new FocusBorder.Builder()
                    .asColor()
                    .borderColorRes(R.color.focus_border)
                    .borderWidth(1, 0.1f)
                    .shadowColorRes(R.color.focus_border)
                    .shadowWidth(1, 0.1f)
                    .breathingDuration(5000L)
                    .build(this);
        } else {
            mFocusBorder = fb;
        }

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Spacing needs a context for the dp conversion, so it is skipped if the fragment is
        // detached.
        if (getContext() != null) {
            mRecyclerView.setSpacingWithMargins(CommonUtils.dp2px(spaceMargin()), CommonUtils.dp2px(spaceMargin()));
        }
        // Pre-selected reports the position losing selection; selected reports the new position
        // and then moves the border onto its view with the configured scale and radius.
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                onLastFocus(position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onFocus(position);
                mFocusBorder.onFocus(itemView, FocusBorder.OptionsFactory
                        .get(initScaleValue(), initScaleValue(), initFocusRadius()));
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });
        // At the top edge an up key either is handled by dealListUp or becomes a ListFocusUpEvent.
        // The key is consumed in both cases, while other directions pass through.
        if (isNeedListenerFocusUp()) {

            mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
                @Override
                public boolean onInBorderKeyEvent(int direction, View focused) {
                    if (View.FOCUS_UP == direction) {
                        if (!dealListUp()) {
                            EventBus.getDefault().post(new ListFocusUpEvent());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        // Losing focus hides the border; gaining focus calls the onRecyclerViewFocus hook instead.
        mRecyclerView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mFocusBorder.setVisible(false, true);
            } else {
                onRecyclerViewFocus();
            }
        });
    }

    private void enableRefresh(boolean enable) {
    }

    /**
     * Turns the adapter's load-more footer and trigger on or off.
     */
    private void enableLoadMore(boolean enable) {
        mAdapter.getLoadMoreModule().setEnableLoadMore(enable);
    }

    /**
     * Returning true means the subclass moved focus itself, which suppresses the ListFocusUpEvent
     * from the list edge and from the empty and error buttons.
     */
    public boolean dealListUp() {
        return false;
    }

    /**
     * Runs after the layout manager and headers are set but before the adapter is attached.
     */
    public void initRecyclerView(RecyclerView view) {

    }

    public void initEmptyView(TextView tv, ImageView iv) {
    }

    private void initView() {
    }

    public GridLayoutManager.SpanSizeLookup spanSizeLookup() {
        return null;
    }

    /**
     * Continues from a local load into the normal network refresh.
     */
    public void afterLoadLocalData() {
        refreshData();
    }

    /**
     * One-shot load without paging, parsing the response as a list of mClass. An empty result
     * shows the empty view without calling setNewData.
     */
    private void loadData() {
        getServiceData()
                .compose(RxUtils.rxTranslate2List(mClass))
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<List<T>>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.endRefreshing();
                        onLoadComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mRefreshLayout.endRefreshing();
                        setErrorView(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<T> data) {
                        super.onNext(data);
                        if (data == null || data.size() == 0) {
                            setEmptyView();
                        } else {
                            doSomethingWithData(data);
                            mAdapter.setNewData(data);
                        }
                    }
                });
    }

    /**
     * One-shot load that parses the response into P and takes the items from getData.
     */
    private void loadDataWithModel() {
        getServiceData()
                .compose(RxUtils.rxTranslate2Bean(mPageClass))
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<P>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.endRefreshing();
                        onLoadComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mRefreshLayout.endRefreshing();
                        setErrorView(e.getMessage());
                    }

                    @Override
                    public void onNext(P data) {
                        super.onNext(data);
                        List<T> mData = getData(data);
                        if (mData == null || mData.size() == 0) {
                            setEmptyView();
                        } else {
                            doSomethingWithData(mData);
                            mAdapter.setNewData(mData);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
    }

    public void onLoadComplete() {

    }

    /**
     * Paged loader for plain lists, used for the first page by refreshData and for later pages by
     * the load-more listener. The page number decides between setList and addData.
     */
    @SuppressLint("CheckResult")
    private void loadMoreDataPage() {
        getServiceData()
                .compose(RxUtils.rxTranslate2List(mClass))
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<List<T>>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCurrentPage == 1) {
                            mRefreshLayout.endRefreshing();
                        }
                        onLoadComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a later page the counter is stepped back, so a failure on page 3
                        // leaves it at 2 and the next load-more retries page 3.
                        if (mCurrentPage == 1) {
                            setErrorView(e.getMessage());
                            mRefreshLayout.endRefreshing();
                        } else {
                            ToastUtils.showShort("service error");
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            mCurrentPage--;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<T> data) {
                        super.onNext(data);
                        if (mCurrentPage == 1) {
                            if (data == null || data.size() == 0) {
                                mAdapter.setList(null);
                                setEmptyView();
                            } else {
                                doSomethingWithData(data);
                                mAdapter.setList(data);
                            }
                        } else {

                            doSomethingWithData(data);
                            mAdapter.addData(data);
                            if (data.size() == 0) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        }
                    }

                });
    }

    /**
     * Paged loader for page beans; map turns each P into its item list and calls
     * doSomethingWithData before the scheduler transform is applied.
     */
    @SuppressLint("CheckResult")
    private void loadMoreDataPageModel() {

        getServiceData()
                .compose(RxUtils.rxTranslate2Bean(mPageClass))
                .map(new Function<P, List<T>>() {
                    @Override
                    public List<T> apply(@io.reactivex.annotations.NonNull P pageBean) throws Exception {
                        List<T> r = getData(pageBean);
                        doSomethingWithData(r);
                        return r;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(this))
                .subscribe(new BaseObserver<List<T>>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCurrentPage == 1) {
                            mRefreshLayout.endRefreshing();
                        }
                        onLoadComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Load-more is re-enabled here because onSubscribe turns it off for a
                        // first-page load.
                        setLoadMoreViewEnable(true);
                        if (mCurrentPage == 1) {
                            setErrorView(e.getMessage());
                            mRefreshLayout.endRefreshing();
                        } else {
                            ToastUtils.showShort("service error");
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            mCurrentPage--;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disabling load-more while the first page loads keeps the footer from
                        // firing a page-2 request mid-refresh.
                        if (mCurrentPage == 1) {
                            setLoadMoreViewEnable(false);
                        }

                    }

                    @Override
                    public void onNext(List<T> mItems) {
                        super.onNext(mItems);
                        if (mCurrentPage == 1) {
                            if (mItems == null || mItems.size() == 0) {
                                mAdapter.setList(null);
                                setEmptyView();
                            } else {
                                mAdapter.setList(mItems);
                            }
                        } else {
                            mAdapter.addData(mItems);
                            if (mItems.size() == 0) {
                                mAdapter.getLoadMoreModule().loadMoreEnd(true);//true代表新的一页数据为空
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        }
                    }

                });
    }

    public void onRequestLoadMoreComplete(List<T> data) {

    }

    /**
     * Returning false leaves BGARefreshLayout's own load-more unused; paging goes through the
     * adapter's load-more module instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Entry point for every refresh, whether from pull-down or beginRefreshing; it resets the page
     * to 1 except on the not-logged-in path.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (isNeedLogin()) {
            if (UserDataHelper.getInstance().isLogin()) {
                mCurrentPage = 1;
                refreshData();
            } else {
                setNoLoginError();
                mRefreshLayout.endRefreshing();
            }
        } else {
            mCurrentPage = 1;
            if (needLoadLocal()) {
                loadLocalData();
            } else {
                refreshData();
            }
        }
    }

    /**
     * Hides both overlays first. When online, isOpenLoadMore and mPageClass choose one of four
     * loaders; when offline, it stops the spinner and shows the error view.
     */
    public void refreshData() {
        hideEmptyView();
        hideErrorView();
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                mCurrentPage = 1;
                if (mPageClass == null) {
                    loadMoreDataPage();
                } else {
                    loadMoreDataPageModel();
                }
            } else {
                if (mPageClass == null) {
                    loadData();
                } else {
                    loadDataWithModel();
                }
            }
        } else {
            mRefreshLayout.endRefreshing();
            setErrorView("no internet");
        }
    }

    /**
     * The empty view and its button listeners are set up only on first inflation; later calls just
     * make it visible.
     */
    private void setEmptyView() {
        if (emptyView == null) {
            emptyView = emptyViewStub.inflate();
            TextView view = (TextView) emptyView.findViewById(R.id.btn_error);
            // Acts on key-down events only. Up goes through dealListUp or posts ListFocusUpEvent,
            // center starts a refresh, and false is always returned so the key is not consumed.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return false;
                    } else {
                        if (i == KeyEvent.KEYCODE_DPAD_UP) {
                            if (!dealListUp()) {
                                EventBus.getDefault().post(new ListFocusUpEvent());
                            }
                            return false;
                        } else if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
                            startRefresh();
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startRefresh();
                }
            });
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated once, but the message, image and listeners are rewritten on every call; the message
     * is shown as "Load failed:" followed by msg.
     */
    private void setErrorView(String msg) {
        if (errorView == null)
            errorView = errorViewStub.inflate();
        TextView error = (TextView) errorView.findViewById(R.id.error_msg);
        error.setText("Load failed:" + msg);
        TextView btn_error = (TextView) errorView.findViewById(R.id.btn_error);
        // Like the empty view's handler, but ENTER also starts a refresh; key-up events and other
        // keys are ignored and nothing is consumed.
        btn_error.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    if (i == KeyEvent.KEYCODE_DPAD_UP) {
                        if (!dealListUp()) {
                            EventBus.getDefault().post(new ListFocusUpEvent());
                        }
                        return false;
                    } else if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
                        startRefresh();
                        return false;
                    } else if (i == KeyEvent.KEYCODE_ENTER) {
                        startRefresh();
                        return false;
                    }
                }
                return false;
            }
        });
        btn_error.setText("Try again");
        ImageView iv = (ImageView) errorView.findViewById(R.id.iv_error);
        iv.setImageResource(R.drawable.cry_bg);
        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        errorView.setVisibility(View.VISIBLE);
    }

    private void setLoadMoreViewEnable(boolean tmp) {
        mAdapter.getLoadMoreModule().setEnableLoadMore(tmp);
    }

    /**
     * Reuses the same inflated error view as setErrorView and overwrites its text, image and
     * listeners with the login prompt.
     */
    private void setNoLoginError() {
        if (errorView == null) {
            errorView = errorViewStub.inflate();
        }
        TextView btnError = (TextView) errorView.findViewById(R.id.btn_error);
        // Unlike the other buttons, up here always posts ListFocusUpEvent without asking
        // dealListUp.
        btnError.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    if (i == KeyEvent.KEYCODE_DPAD_UP) {
                        EventBus.getDefault().post(new ListFocusUpEvent());
                    }
                }
                return false;
            }
        });
        ImageView iv = (ImageView) errorView.findViewById(R.id.iv_error);
        iv.setImageResource(R.drawable.login);
        TextView error = (TextView) errorView.findViewById(R.id.error_msg);
        error.setText("Please login first.");
        btnError.setText("Login");
        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        if (errorView != null)
            errorView.setVisibility(View.GONE);
    }

    /**
     * mAdapter is null until init runs, so this is a no-op before setup; otherwise it shows the
     * spinner and the refresh delegate starts loading.
     */
    public void startRefresh() {
        if (mAdapter == null) return;
        mRefreshLayout.beginRefreshing();
    }

    /**
     * On API levels above 21 the activity starts with a shared-element transition pairing view
     * with transitionName; otherwise a plain startActivity is used.
     */
    public void route(Class<? extends Activity> cls, Bundle bundle, View view, String transitionName) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (Build.VERSION.SDK_INT > 21) {
            Pair<View, String> view1Pair = Pair.create(view, transitionName);
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view1Pair);
            ContextCompat.startActivity(getContext(), intent, activityOptionsCompat.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("BaseListFragment", String.valueOf(hashCode()));
        View view;
        // A span of 6 selects a separate list layout; any other span uses the standard one.
        if (gridLayoutSpan() == 6) {
            view = inflater.inflate(R.layout.base_tv_20_list_fragment, container, false);
        } else {
            view = inflater.inflate(R.layout.base_tv_list_fragment, container, false);
        }

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // The stubs are kept so the empty and error views are inflated only when first needed.
        emptyViewStub = (ViewStub) view.findViewById(R.id.empty_view_stub);
        errorViewStub = (ViewStub) view.findViewById(R.id.error_view_stub);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Eager path: without lazy loading, setup and the first load happen as soon as the view
        // exists.
        if (!isNeedLazyLoad()) {
            init();
            if (needLoadLocal()) {
                loadLocalData();
            } else {
                mRefreshLayout.beginRefreshing();

            }

        }
    }


    /**
     * After the first resume, an emptied list, for example one cleared by onLowMemory, is reloaded
     * unless a refresh is already running.
     */
    @Override
    public void onFragmentResumeNoFirst() {
        super.onFragmentResumeNoFirst();
        if (openLowMemoryEmpty()) {
            if (mAdapter != null && mAdapter.getData().size() == 0 && mRefreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING) {
                startRefresh();
            }
        }
    }

    /**
     * Lazy path: setup and the first refresh wait until the fragment first becomes visible.
     */
    @Override
    public void onFragmentFirstVisible() {
        if (isNeedLazyLoad()) {
            init();
            mRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Runs on the main thread and clears the list only while the fragment is not visible to the
     * user, leaving the reload to onFragmentResumeNoFirst.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLowMemory(LowMemoryEvent event) {
        if (openLowMemoryEmpty()) {

            if (!isVisibleToUser) {

                if (mAdapter != null) {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids double registration, since onStart can run many times in a
        // fragment's life.
        if (enableEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters only in onDestroy, so events still arrive between onStop and destruction.
        if (enableEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    /**
     * The popup can be dismissed with back but not by touching outside, and draws no shadow
     * background.
     */
    @Override
    public void showLoadingView() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asLoading();

        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoadingView() {
        // Dismisses only a popup that exists and is currently showing.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.smartDismiss();
        }
    }

    @Override
    public void showErrorPage() {

    }
}
