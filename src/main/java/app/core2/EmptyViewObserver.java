/*
 * Shows or hides an empty-state view for a RecyclerView adapter and re-checks after each change
 * event it overrides. The view appears only when the adapter has no items and the active profile's
 * country has no extended support.
 */
package app.core2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.CountryProvider;

public class EmptyViewObserver
extends RecyclerView.AdapterDataObserver {
    private RecyclerView.Adapter adapter;
    private View emptyView;
    private ConfigManager settings = FeidApplication.getInstance().getConfigManager();
    private CountryProvider service = FeidApplication.getInstance().getCountryProvider();

    /**
     * Checks once right away so the view starts in the right state before any change event
     * arrives.
     */
    public EmptyViewObserver(RecyclerView.Adapter adapter, View view) {
        this.emptyView = view;
        this.adapter = adapter;
        this.updateVisibility();
    }

    private void updateVisibility() {
        View view = this.emptyView;
        if (view == null) return;
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) return;
        int empty = adapter.getItemCount() == 0 && !this.service.isExtendedSupport(this.settings.getActiveProfile().getCountryCode()) ? 1 : 0;
        // 0 is View.VISIBLE and 8 is View.GONE; for example, zero items with no extended support
        // gives 0. With a null view or adapter nothing changes.
        view.setVisibility(empty != 0 ? 0 : 8);
    }

    @Override
    public void onChanged() {
        this.updateVisibility();
    }

    @Override
    public void onItemRangeChanged(int start, int count) {
        this.updateVisibility();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        this.updateVisibility();
    }
}
