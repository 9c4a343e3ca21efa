package app.core2;

/** Marks a singleton that stands for "no value". */
public interface Sentinel {
}
