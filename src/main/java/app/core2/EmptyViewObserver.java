package app.core2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.CountryProvider;

public class EmptyViewObserver
extends RecyclerView.g {
    private RecyclerView.e adapter;
    private View emptyView;
    private ConfigManager settings = FeidApplication.getInstance().getConfigManager();
    private CountryProvider service = FeidApplication.getInstance().getCountryProvider();

    public EmptyViewObserver(RecyclerView.e adapter, View view) {
        this.emptyView = view;
        this.adapter = adapter;
        this.updateVisibility();
    }

    private void updateVisibility() {
        View view = this.emptyView;
        if (view == null) return;
        RecyclerView.e adapter = this.adapter;
        if (adapter == null) return;
        int empty = adapter.b() == 0 && !this.service.isExtendedSupport(this.settings.getActiveProfile().getCountryCode()) ? 1 : 0;
        view.setVisibility(empty != 0 ? 0 : 8);
    }

    @Override
    public void a() {
        this.updateVisibility();
    }

    @Override
    public void b(int start, int count) {
        this.updateVisibility();
    }

    @Override
    public void c(int start, int count) {
        this.updateVisibility();
    }
}
