// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.BaseQuickAdapter.
// Written for this project from its callers; only the members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items bound through one layout: subclasses only fill a
 * holder in {@link #convert}. Keeps the list it is given (callers share it), shows an optional
 * empty view while the list is empty, reports item and child clicks, and asks its
 * {@link RequestLoadMoreListener} for the next page once the last item is reached.
 *
 * @param <T> item type
 * @param <K> holder type; created reflectively from the subclass's generic superclass
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private RecyclerView mWatchedRecyclerView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    /** Fills one row for one item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at this position, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (kept by reference) and restarts paging. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        boolean wasEmpty = isEmptyShown();
        mData.add(data);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addData(int position, T data) {
        boolean wasEmpty = isEmptyShown();
        mData.add(position, data);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = isEmptyShown();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (isEmptyShown()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /** The view shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Turns paging on; the list this adapter is attached to is watched for its end. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        watch(recyclerView);
    }

    /** The requested page arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /** The requested page failed; reaching the end again asks for it again. */
    public void loadMoreFail() {
        // After a failure, BaseQuickAdapter 2.x waits for a tap on its failure footer before
        // asking again. This stub asks again as soon as the last item is reached again.
        mLoading = false;
    }

    /** There are no more pages until the data is replaced. */
    public void loadMoreEnd() {
        mLoading = false;
        // BaseQuickAdapter 2.x also shows its "no more data" footer here by default. This stub
        // only stops asking.
        mLoadMoreEnd = true;
    }

    /** A page has been asked for and has not yet come, ended or failed. */
    public boolean isLoading() {
        return mLoading;
    }

    public void setEnableLoadMore(boolean enable) {
        // This only changes the flag. BaseQuickAdapter 2.x also inserts or removes its load-more
        // row when paging is turned on or off.
        mLoadMoreEnable = enable;
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Counts only data rows, or the single empty row. BaseQuickAdapter 2.x also counts its
        // header, footer and load-more rows, and shifts item positions by the header count; this
        // stub has none of those rows.
        return isEmptyShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyShown() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            box.addView(mEmptyView);
            return createBaseViewHolder(box);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        K holder = createBaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
        checkLoadMore(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        watch(recyclerView);
    }

    /** Re-checks for the list's end after every scroll and layout of this list. */
    private void watch(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView == mWatchedRecyclerView) {
            return;
        }
        mWatchedRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (rv.getAdapter() != BaseQuickAdapter.this || rv.getChildCount() == 0) {
                    return;
                }
                checkLoadMore(rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1)));
            }
        });
    }

    /** Asks for the next page once when the last item is reached and paging is open. */
    private void checkLoadMore(int position) {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd
                || mData.isEmpty() || position < mData.size() - 1) {
            return;
        }
        mLoading = true;
        // Posted: the listener usually changes the data, which is not allowed during a layout.
        mHandler.post(() -> {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    /**
     * Creates the holder type named by the subclass's generic superclass (an inner holder class
     * gets this adapter as its outer instance); plain BaseViewHolder when none can be made.
     */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        Class<?> type = holderClass();
        if (type != null && type != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                    if (type.getEnclosingClass().isInstance(this)) {
                        constructor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(this, view);
                    }
                } else {
                    constructor = type.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(view);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                // no usable (View) constructor: fall back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    /** Taps on a row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Taps on a row's children registered with {@link BaseViewHolder#addOnClickListener}. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the list reaches its last item. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
