/*
 * Base for transaction managers that own one lazily built view and act as its click listener. The
 * subclass creates the view on first access through getView or peekView. getView registers this
 * manager as the view's click listener and peekView clears it, so the most recent call decides
 * whether clicks reach the manager. Subclasses supply the view and the activity launch, and may
 * also supply signing and decline behaviour, which are empty here.
 */
package com.ralvivia.frejaeid.managers;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionView;

import app.core2.ConfigManager;
import app.core2.KeyPair2;

public abstract class TransactionManagerBase<T extends AbstractTransactionView> implements TransactionView.TransactionClickListener {

    // ============================================================= //
    //                      Instance Variables                       //
    // ============================================================= //

    public BaseActivity activity;
    private T view;
    public ConfigManager data;

    // ============================================================= //
    //                          Constructors                         //
    // ============================================================= //

    public TransactionManagerBase(BaseActivity activity, ConfigManager data) {
        this.activity = activity;
        this.data = data;
    }

    // ============================================================= //
    //                      Public instance methods                  //
    // ============================================================= //

    private void attachListener(boolean attach) {
        // createView runs only once per manager, using whatever activity is current at that
        // moment; later calls reuse the same view.
        if (this.view == null) {
            this.view = createView(this.activity);
        }
        // Passing null detaches the listener, so a peeked view does not forward clicks to this
        // manager.
        this.view.setOnTransactionClickedListener(
                attach ? this : null);
    }

    public void submitSignature(KeyPair2 callback)
    {
        // This is overriden by subclasses to submit the signature
    }

    public void decline()
    {
        // This is overriden by subclasses to handle listener
    }

    public abstract T createView(BaseActivity activity);

    public T getView() {
        attachListener(true);
        return this.view;
    }

    public T peekView() {
        attachListener(false);
        return this.view;
    }

    public void launch() {
        launchActivity();
    }

    public abstract void launchActivity();

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        // If the view already exists it is rebound to the new activity; otherwise the new activity
        // is used when createView first runs.
        if (this.view != null) {
            this.view.attachActivity(activity);
        }
    }

    // ============================================================= //
    //  Class specific interfaces             //
    // ============================================================= //

    public interface TransactionListener {

    }

}
