package app.core2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.services.general.TransactionListManager;

import common.ItemChangeNotifier;

/**
 * The transaction list's adapter: one row per transaction card of the list manager, and the empty
 * view shown while there is none.
 */
public class EmptyViewAdapter extends RecyclerView.Adapter<EmptyViewAdapter.CardHolder>
        implements TransactionListManager.Listener, ItemChangeNotifier {
    private final View emptyView;
    private final TransactionListManager manager;

    public EmptyViewAdapter(View emptyView, TransactionListManager manager) {
        this.emptyView = emptyView;
        this.manager = manager;
        // The manager now reports changes to this adapter, so the empty view follows the list.
        manager.setListener(this);
        // Sets the empty view's state before any change arrives.
        updateEmptyView();
    }

    /** Rebuilds the cards for the activity and redraws the list. */
    public void refresh(BaseActivity activity) {
        manager.refreshItems(activity);
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        // The adapter works without an empty view; then there is nothing to toggle.
        if (emptyView != null) {
            emptyView.setVisibility(manager.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void notifyInserted(int position) {
        notifyItemInserted(position);
        updateEmptyView();
    }

    @Override
    public void notifyRemoved(int position) {
        // A negative position skips the row animation, but the empty view is still updated.
        if (position >= 0) {
            notifyItemRemoved(position);
        }
        updateEmptyView();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Rows fill the width and take the card's height.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(frame);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // A reused frame may still hold an earlier card, so it is emptied first.
        frame.removeAllViews();
        View card = manager.getItemView(position);
        // A view can have only one parent, so the card is detached from its old frame before being
        // added.
        if (card.getParent() instanceof ViewGroup) {
            ((ViewGroup) card.getParent()).removeView(card);
        }
        frame.addView(card);
    }

    @Override
    public int getItemCount() {
        // Read straight from the manager, so the count must match what was notified.
        return manager.getItemCount();
    }

    /** Holds the frame a card is put into. */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public CardHolder(View itemView) {
            super(itemView);
        }
    }
}
