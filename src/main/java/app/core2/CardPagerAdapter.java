/*
 * Supplies IdCardView pages to a ViewPager from a list of view providers, where each page is the
 * view object itself. instantiateItem takes the provider's view out of any parent it is still
 * attached to before adding it to the container, and a click on the card calls that provider's
 * reset. Since getItemPosition always returns POSITION_NONE, every notifyDataSetChanged makes the
 * pager destroy and re-create all pages.
 */
package app.core2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;
import com.ralvivia.frejaeid.services.general.SettingsHolder;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

  private List<ViewProvider> items;

  public CardPagerAdapter(BaseActivity activity,
                          List<ViewProvider> content,
                          SettingsHolder settingsHolder) {
    this.items = content;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final ViewProvider item = items.get(position);

    IdCardView view = item.getView();

    // The listener captures this position's provider, so clicking the card resets the provider
    // that supplied it.
    view.setOnIdCardClickedListener(() -> item.reset());

    // A provider may hand back a view that is still attached elsewhere, and addView throws
    // IllegalStateException for a child that already has a parent, so it is detached first.
    final ViewGroup parent = (ViewGroup) view.getParent();

    if (parent != null) {
      parent.removeView(view);
    }

    if (view.getParent() == null) {
      container.addView(view);
    }

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  public ViewProvider getItem(int index) {
    return items.get(index);
  }

  /**
   * Scans in list order and returns the first provider whose name equals itemName; a null itemName
   * throws NullPointerException.
   */
  public int indexOfItem(String itemName) {
    for (int i = 0; i < items.size(); i++) {
      if (itemName.equals(items.get(i).getName())) {
        return i;
      }
    }

    // No match falls back to 0, so an unknown name selects the first page.
    return 0;
  }

}
