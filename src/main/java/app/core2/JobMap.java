package app.core2;

/** The engine's key table; the engine builds its keys directly and tracks jobs in ActiveResources. */
public class JobMap {
}
