/*
 * Keeps the ordered list of TransactionManagerBase items behind a transaction list view: an
 * optional header item of type TransactionManagerBaseEquality at index 0, followed by one
 * TransactionManager for each transaction held by the TransactionSigner. refreshItems brings this
 * list in line with the signer's transactions and the account status, matching transactions by id,
 * and reports each insert and removal by position to the listener. The listener is cast to
 * ItemChangeNotifier at each notification, so a listener of any other type makes that cast throw
 * ClassCastException.
 */
package com.ralvivia.frejaeid.services.general;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.managers.TransactionManager;
import com.ralvivia.frejaeid.managers.TransactionManagerBase;
import com.ralvivia.frejaeid.managers.TransactionManagerBaseEquality;
import com.ralvivia.frejaeid.managers.TransactionManagerFactory;

import app.core2.AccountStatus;
import app.core2.ConfigManager;
import common.ItemChangeNotifier;
import app.core2.Transaction;
import app.core2.TransactionSigner;

public class TransactionListManager implements TransactionManagerBase.TransactionListener {
    /**
     * Transaction items are inserted at their index in the signer's list, shifted by one when a
     * header item is present.
     */
    private List<TransactionManagerBase> items = new ArrayList<>();
    private Listener listener;

    private final ConfigManager settings;
    private final TransactionSigner accountStore;
    private final CountryProvider featureFlags;
    private final TransactionManagerFactory itemFactory;

    /**
     * Returns the first TransactionManagerBaseEquality in items, or null when there is none.
     */
    private TransactionManagerBaseEquality findHeaderItem() {
        TransactionManagerBase result = null;
        for (TransactionManagerBase item : items) {
            if(item instanceof TransactionManagerBaseEquality) {
                result = item;
                break;
            }
        }
        return (TransactionManagerBaseEquality) result;
    }

    public void refreshItems(BaseActivity activity) {
        for (ListIterator<TransactionManagerBase> iterator = items.listIterator(); iterator.hasNext(); ) {
            // nextIndex is read before next, so index is the item's current position. After a
            // removal, later items shift down and their indexes follow: with [H, A, B] where A and
            // B are gone, both removals are reported at position 1.
            int index = iterator.nextIndex();
            TransactionManagerBase item = iterator.next();
            // Only transaction items are checked in this loop; the header item is handled after
            // the insert loop.
            if (item instanceof TransactionManager) {
                TransactionManager manager = (TransactionManager) item;
                Transaction transaction = manager.getTransaction();
                boolean notExists = true;
                for (Transaction item2 : accountStore.getTransactions()) {
                    if (item2.getId().equals(transaction.getId())) {
                        notExists = false;
                        break;
                    }
                }
                if (notExists) {
                    iterator.remove();
                    if (listener != null)
                        ((ItemChangeNotifier) listener).notifyRemoved(index);
                } else {
                    // An item whose transaction still exists stays in place, gets its enabled
                    // state updated and receives the current activity.
                    manager.updateEnabledState();
                    manager.setActivity(activity);
                }
            }
        }
        List<Transaction> transactions = accountStore.getTransactions();
        for (int i = 0; i < transactions.size(); i++) {
            Transaction transaction = transactions.get(i);
            boolean containsTransaction = false;
            for (TransactionManagerBase item : items) {
                if (item instanceof TransactionManager && ((TransactionManager) item).getTransaction().getId().equals(transaction.getId())) {
                    containsTransaction = true;
                    break;
                }
            }
            if (!containsTransaction) {
                TransactionManagerBase itemNew =
                        itemFactory.createTransactionManager(activity, (common.Transaction) transaction);
                AccountStatus status = settings.getConfig().getAccountStatus();
                // For a header present and a new transaction at index 1 in the signer's list, the
                // item goes to position 2.
                int position = i;
                if(findHeaderItem() != null)
                    position++;
                items.add(position, itemNew);
                if (listener != null)
                    ((ItemChangeNotifier) listener).notifyInserted(position);
            }
        }

        AccountStatus status = settings.getConfig().getAccountStatus();
        TransactionManagerBase headerItem = findHeaderItem();
        if(headerItem != null) {
            headerItem.setActivity(activity);
        }

        // A header is added only for an EXTENDED status, only when the premium check for the
        // country and the extended registration both pass, and only when no header exists yet.
        if(status == AccountStatus.EXTENDED) {
            boolean supportsExtendedMode = featureFlags.isPremium(settings.getConfig().getCountryCode());
            boolean isExtendedAccount = settings.getConfig().isRegisteredToExtended();
            if(supportsExtendedMode && isExtendedAccount && findHeaderItem() == null) {
                TransactionManagerBaseEquality plusItem = itemFactory.createPlusManager(activity, status, this);
                items.add(0, plusItem);
                if(listener != null)
                    ((ItemChangeNotifier) listener).notifyInserted(0);
            }
        }
        // VETTING_CONFIRMED and PLUS accounts show no header, so an existing header is removed and
        // its old position reported.
        if(status == AccountStatus.VETTING_CONFIRMED || status == AccountStatus.PLUS) {
            headerItem = findHeaderItem();
            if(headerItem != null) {
                int position = items.indexOf(headerItem);
                items.remove(headerItem);
                if(listener != null)
                    ((ItemChangeNotifier) listener).notifyRemoved(position);
            }
        }
    }

    /**
     * An item that is not in the list leaves the list unchanged, and position -1 is passed to
     * notifyRemoved.
     */
    public void removeItem(TransactionManagerBase item) {
        int position = items.indexOf(item);
        items.remove(item);
        if(listener != null)
            ((ItemChangeNotifier) listener).notifyRemoved(position);
    }

    public interface Listener {
    }

    public TransactionListManager(ConfigManager settings,
                                  TransactionSigner accountStore,
                                  CountryProvider featureFlags,
                                  TransactionManagerFactory itemFactory) {
        this.settings = settings;
        this.accountStore = accountStore;
        this.featureFlags = featureFlags;
        this.itemFactory = itemFactory;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * position must lie between 0 and getItemCount() - 1; otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public AbstractTransactionView getItemView(int position) {
        return items.get(position).getView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
