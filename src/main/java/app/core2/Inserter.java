/*
 * Abstract callback receiving a capacity value and the inserted item.
 */
package app.core2;

public abstract class Inserter<T> {
    public abstract void insert(int capacity, T inserted);
}
