package app.core2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps RequestItem rules in an ItemCollection and copies them out in two ways. clone fills a
 * fresh empty instance with the same items. toBuilder copies the items into a RuleListBuilder,
 * whose collect methods walk that private list.
 */
public final class IntentFactory extends ItemCollection<RequestItem> {
    public static IntentFactory empty() {
        return new IntentFactory();
    }

    /**
     * With no arguments the collection starts empty; passing a null array makes Arrays.asList
     * throw NullPointerException.
     */
    public IntentFactory(RequestItem... rules) {
        this.addAll(Arrays.asList(rules));
    }

    @Override
    public ItemCollection<RequestItem> clone() {
        // Starting from empty() means the clone holds only what getItems returns.
        ItemCollection rules = empty();
        rules.addAll(this.getItems());
        return rules;
    }

    public IntentFactory.RuleListBuilder toBuilder() {
        return new IntentFactory.RuleListBuilder(this.getItems());
    }


    public static final class RuleListBuilder {
        private final List<RequestItem> items;

        /**
         * Walks the builder's own list and throws NullPointerException, through throw null, at the
         * first null entry; each call returns a new list.
         */
        public List<RequestConfig> collectItems() {
            ArrayList result = new ArrayList();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                RequestItem rule = (RequestItem) iterator.next();
                if (rule == null) {
                    throw null;
                }

            }

            return result;
        }

        /**
         * Same walk as collectItems, with the same NullPointerException on a null entry.
         */
        public List<RequestConfig> collectOptions() {
            ArrayList result = new ArrayList();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                RequestItem rule = (RequestItem) iterator.next();
                if (rule == null) {
                    throw null;
                }

            }

            return result;
        }

        /**
         * Same walk and null rule as the other collect methods.
         */
        public List<RequestConfig> collectAnchors() {
            ArrayList result = new ArrayList();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                RequestItem rule = (RequestItem) iterator.next();
                if (rule == null) {
                    throw null;
                }

            }

            return result;
        }

        /**
         * Same walk and null rule as the other collect methods.
         */
        public List<RequestConfig> collectFilters() {
            ArrayList result = new ArrayList();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                RequestItem rule = (RequestItem) iterator.next();
                if (rule == null) {
                    throw null;
                }

            }

            return result;
        }

        /**
         * Copying into a new ArrayList keeps later additions or removals on the source list out of
         * the builder; null entries are kept here and only rejected by the collect methods.
         */
        public RuleListBuilder(List<RequestItem> rules) {
            this.items = new ArrayList();
            Iterator iterator = rules.iterator();

            while (iterator.hasNext()) {
                RequestItem rule = (RequestItem) iterator.next();
                this.items.add(rule);
            }

        }
    }
}
