package shared;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.core2.Place;

/** The agents as a list, nearest first when the position is known; a tap picks an agent. */
public class AgentListFragment extends Fragment {
    private final List<Place> agents = new ArrayList<>();
    /**
     * -1 marks an unknown coordinate. Distances are hidden only while both coordinates are -1.
     */
    private double latitude = -1;
    private double longitude = -1;
    private OnAgentClickListener listener;
    private LinearLayout list;

    /** Told the position of the agent the user tapped. */
    public interface OnAgentClickListener {
        void onAgentClick(double latitude, double longitude);
    }

    public void setOnAgentClickListener(OnAgentClickListener listener) {
        this.listener = listener;
    }

    /** Keeps the agents and the position they are listed from (-1, -1 when unknown). */
    public void setAgents(double latitude, double longitude, List<Place> agents) {
        // This does not redraw. Call refreshList(), or let onCreateView build the rows.
        this.latitude = latitude;
        this.longitude = longitude;
        // Replaces the previous agents; a null list leaves none.
        this.agents.clear();
        if (agents != null) {
            this.agents.addAll(agents);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        refreshList();
        return scroll;
    }

    /** Rebuilds the rows from the agents last set. */
    public void refreshList() {
        // Before onCreateView there is no list. The rows are then built from the agents already
        // set.
        if (list == null) {
            return;
        }
        list.removeAllViews();
        for (final Place place : agents) {
            TextView row = new TextView(list.getContext());
            StringBuilder text = new StringBuilder();
            text.append(place.getName()).append('\n').append(place.getAddress()).append(", ").append(place.getLocality());
            // A real position at exactly -1, -1 would also hide the distances.
            if (latitude != -1 || longitude != -1) {
                float[] result = new float[1];
                Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), result);
                // Metres to kilometres with one decimal: 12345 m gives round(123.45) = 123, then
                // 12.3 km.
                text.append('\n').append(Math.round(result[0] / 100f) / 10f).append(" km");
            }
            row.setText(text);
            // Padding is in pixels, not dp, so it looks smaller on denser screens.
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the agent's own position, not the user's.
                        listener.onAgentClick(place.getLatitude(), place.getLongitude());
                    }
                }
            });
            list.addView(row);
        }
    }
}
