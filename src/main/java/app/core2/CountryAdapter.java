package app.core2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.services.general.CountryProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The country list of the country choice: filtered by the search text, a tap picks a country. */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> implements Filterable {
    private final SearchCallbacks callbacks;
    private final List<Country> all = new ArrayList<>();
    private List<Country> shown = new ArrayList<>();

    /** Told which country was picked. */
    public interface SearchCallbacks {
        void onCountrySelected(Country country);
    }

    public CountryAdapter(SearchCallbacks callbacks, CountryProvider countryProvider) {
        this.callbacks = callbacks;
        for (Country country : Country.values()) {
            // OTHER has an empty code, so it is never listed or found by a search.
            if (!country.getCode().isEmpty()) {
                all.add(country);
            }
        }
        shown = new ArrayList<>(all);
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels, so its visible size varies with screen density.
        row.setPadding(48, 32, 48, 32);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CountryHolder(row);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        // The country is captured on each bind, so a recycled row reports the country last bound
        // to it.
        final Country country = shown.get(position);
        ((TextView) holder.itemView).setText(country.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.onCountrySelected(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Keeps the countries whose name starts with the text (any case). */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or blank search text becomes the empty prefix, which matches every
                // country. Locale.ROOT keeps lowercasing the same whatever the device language is.
                String prefix = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<Country> matches = new ArrayList<>();
                for (Country country : all) {
                    // Only the start of the name is matched, so "land" does not find Finland.
                    if (country.getName().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(country);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filter runs in the background and publishes on the main thread. Swapping the
                // list here, before notifying, keeps the data and the item count in step.
                shown = (List<Country>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /** Holds a country row. */
    public static class CountryHolder extends RecyclerView.ViewHolder {
        public CountryHolder(View itemView) {
            super(itemView);
        }
    }
}
