package app.core2;

/** One item (rule) of a request's rule list. */
public interface RequestItem {
}
