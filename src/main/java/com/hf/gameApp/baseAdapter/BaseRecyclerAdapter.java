/*
 * Drives one RecyclerView with three kinds of row: item rows, a single empty row while the list is
 * empty, and a footer while paging. mData is the one source of positions. The footer sits at index
 * mData.size(), and the load state tells the footer what to show and whether to ask for another
 * page. Clicks are looked up at tap time from the holder's adapter position, so recycled holders
 * report the row they currently show.
 */
package com.hf.gameApp.baseAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.adapter.entity.ItemTypeProvider;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter of one list: a row layout per item type (ItemTypeProvider items give their own type), an empty layout while
 * the list is empty, and a footer while paging that asks the OnLoadMoreListener for the next page when it shows.
 * A tap on a row, or on a view a row registers with addOnClickListener, reaches both callbacks of the
 * OnItemClickListener; a listener implements the one it needs.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /**
     * Both are negative, which keeps them apart from 0, the type of items that give none, and from
     * positive item types such as RankGameAdapter's 1 and 2.
     */
    private static final int TYPE_EMPTY = -100;
    private static final int TYPE_FOOTER = -101;
    /**
     * A request moves IDLE to RUNNING. Only the caller's loadMoreComplete, loadMoreEnd or
     * loadMoreFail moves it on, to IDLE, ENDED or FAILED.
     */
    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_FAILED = 2;
    private static final int LOAD_ENDED = 3;

    protected Context mContext;
    protected List<T> mData;
    private int emptyLayoutId;
    /**
     * 0 turns off early requests, and a page is then asked for only when the footer is bound.
     */
    private int preLoadNumber;
    private int loadState = LOAD_IDLE;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * onLoadMore is posted to the main thread and not called during the bind. RecyclerView throws
     * if its data is changed while it is computing a layout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both methods have empty defaults because notifyClick calls both on every tap.
     */
    public interface OnItemClickListener {
        default void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object data) {
        }

        default void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position, Object data) {
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public BaseRecyclerAdapter(List<T> data) {
        // mData is never null from here on.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this(data);
        // With the one-argument constructor, mContext stays null until onCreateViewHolder fills it
        // from the parent.
        mContext = context;
    }

    /**
     * The row layout of an item type (0 for items that give none).
     */
    protected abstract int getLayoutId(int itemType);

    protected abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    /**
     * Shows the list given (kept, not copied) and starts paging again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Resetting the state lets a list that had ended or failed page again.
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        // Adds to the held list in place and leaves the load state alone, so the caller still
        // reports the page with loadMoreComplete or loadMoreEnd.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Shows the items given in the list the adapter holds.
     */
    public void replaceData(Collection<? extends T> data) {
        // Passing the held list itself would otherwise clear it before the copy and leave it
        // empty. replaceData(getData()) keeps every item.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) {
        // 0 means no empty row, and an empty list then has no rows at all.
        emptyLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        onLoadMoreListener = listener;
        // Redraws so the footer appears as soon as a listener is set.
        notifyDataSetChanged();
    }

    /**
     * How many rows before the end of the list the next page is asked for.
     */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_ENDED);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAILED);
    }

    private void setLoadState(int state) {
        loadState = state;
        if (hasFooter()) {
            // Redraws only the footer row, whose index is the item count.
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasFooter() {
        // An empty list never has a footer, and shows the empty row when one is set.
        return onLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With an empty layout set, an empty list has one row, and it has none without one. Ten
        // items and a load listener give 11 rows.
        if (mData.isEmpty()) {
            return emptyLayoutId != 0 ? 1 : 0;
        }
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        // The only position at or past the item count is the footer.
        if (position >= mData.size()) {
            return TYPE_FOOTER;
        }
        T item = mData.get(position);
        return item instanceof ItemTypeProvider ? ((ItemTypeProvider) item).getItemType() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_FOOTER) {
            // The footer is built in code, not inflated, and its padding is in raw pixels.
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            return new ViewHolder(footer, this);
        }
        int layoutId = viewType == TYPE_EMPTY ? emptyLayoutId : getLayoutId(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(view, this);
        if (viewType != TYPE_EMPTY) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because the holder is rebound to other
                    // rows. The range check drops NO_POSITION (-1) and anything past the items.
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && position < mData.size()) {
                        notifyClick(v, position, mData.get(position));
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view type is taken from the holder, because the empty and footer rows have no item
        // at their position.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY) {
            return;
        }
        if (viewType == TYPE_FOOTER) {
            bindFooter((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position), position);
        // With 20 items and preLoadNumber 5, binding positions 15 to 19 asks for a page. The load
        // state lets only the first of these through.
        if (hasFooter() && preLoadNumber > 0 && position >= mData.size() - preLoadNumber) {
            requestLoadMore();
        }
    }

    private void bindFooter(TextView footer) {
        switch (loadState) {
            // Once the list has ended, the footer neither asks for more nor answers taps.
            case LOAD_ENDED:
                footer.setText("没有更多了");
                footer.setOnClickListener(null);
                break;
            case LOAD_FAILED:
                footer.setText("加载失败，点击重试");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap resets the failed state to IDLE, because requestLoadMore asks only
                        // from IDLE.
                        loadState = LOAD_IDLE;
                        requestLoadMore();
                    }
                });
                break;
            default:
                footer.setText("正在加载...");
                footer.setOnClickListener(null);
                // Both the IDLE and RUNNING states land here, but only IDLE gets past
                // requestLoadMore's check.
                requestLoadMore();
                break;
        }
    }

    /**
     * Asks once per page, after the layout pass that showed the footer.
     */
    private void requestLoadMore() {
        if (loadState != LOAD_IDLE || onLoadMoreListener == null) {
            return;
        }
        // Set before the post, so binds before the callback runs cannot ask again.
        loadState = LOAD_RUNNING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again when the post runs, because the listener may have been replaced
                // with null in the meantime.
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    protected void notifyClick(View view, int position, Object data) {
        // Both callbacks get the same view, position and data.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position, data);
            onItemClickListener.onItemChildClick(this, view, position, data);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches each id's view for this holder, so rebinds skip findViewById.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final BaseRecyclerAdapter<?> adapter;

        public ViewHolder(View itemView, BaseRecyclerAdapter<?> adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the caller assigns the result.
            return (V) view;
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public ViewHolder setImageUrl(int viewId, String url) {
            ImageView view = getView(viewId);
            ImageLoader.getInstance().displayFromNet(itemView.getContext(), url, view);
            return this;
        }

        public ViewHolder setVisible(int viewId, boolean visible) {
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * A tap on the view reaches the listener with the row's item.
         */
        public ViewHolder addOnClickListener(int viewId) {
            // Replaces any listener already on the view. The item is looked up at tap time, in the
            // same way and under the same range check as the row tap.
            final View view = getView(viewId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position >= 0 && position < adapter.mData.size()) {
                        adapter.notifyClick(v, position, adapter.mData.get(position));
                    }
                }
            });
            return this;
        }

        /**
         * A tap on the view reaches the listener with the data given, e.g. one game of a row of games.
         */
        public ViewHolder addOnClickListener(View view, final Object data) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the data captured at bind time, with no range check, so the position
                    // may be NO_POSITION (-1). RankGameAdapter uses this for the game behind each
                    // top cell.
                    adapter.notifyClick(v, getAdapterPosition(), data);
                }
            });
            return this;
        }
    }
}
