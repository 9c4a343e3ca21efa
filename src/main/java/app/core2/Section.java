package app.core2;

/** One of the three parts that a TripleHolder keeps. */
public interface Section {
}
