package app.core2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.services.general.TransactionListManager;
import com.ralvivia.mobile.frejaeid.R;

/**
 * An adapter showing the transaction views of a {@link TransactionListManager}
 */
public class TransactionAdapter extends RecyclerView.Adapter
        implements TransactionListManager.Listener
{
    /**
     * The data source for this adapter
     */
    private TransactionListManager dataSource;
    /**
     * The recycler view
     */
    private RecyclerView recyclerView;

    /**
     * Construct a new adapter
     *
     * @param emptyView the view handed to the adapter's data observer
     * @param dataSource the data source for this adapter
     */
    public TransactionAdapter( View emptyView, TransactionListManager dataSource )
    {
        this.dataSource = dataSource;
        dataSource.setListener( this );

        registerAdapterDataObserver( new EmptyViewObserver( this, emptyView ) );
    }

    @Override
    public int getItemCount()
    {
        return dataSource.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView )
    {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,
                              int viewType ) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,
                   int position ) {
        ((TransactionViewHolder) holder).bind(dataSource.getItemView(position));
    }

    /**
     * Set the transactions to the recycler view
     * @param parent the parent activity
     */
    public void setTransactions(BaseActivity parent) {
        // animate the layout when the list was empty before
        boolean shouldForceAnimation = (getItemCount() == 0);

        dataSource.refreshItems(parent);

        if (shouldForceAnimation) {
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * The view holder of a transaction view.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.waitingTransaction_cell_id);
        }

        /**
         * Bind a transaction view to the holder
         * @param view the transaction view to bind
         */
        public void bind(AbstractTransactionView view) {
            // detach the view from its previous parent
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.removeAllViews();
            // add a new view
            container.addView(view);
        }
    }
}
