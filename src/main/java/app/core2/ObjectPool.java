/*
 * A bounded stack of reusable PoolItems. acquire pops a stored item or creates one through the
 * factory, and prepares it in either case. release clears an item and pushes it while room
 * remains. Both methods synchronize on the pool.
 */
package app.core2;

public class ObjectPool {

	private PoolItemFactory factory;
	private PoolItem[] pool;
	// highest index usable in pool
	public final int maxSize;
	/**
	 * Index of the top stored item; -1 means the stack is empty.
	 */
	private int size = -1;

	public ObjectPool(final PoolItemFactory factory, final int maxSize) {
		this.factory = factory;
		this.pool = new PoolItem[maxSize];
		// Example: maxSize 4 gives an array of length 4 whose highest usable index is 3; maxSize 0
		// stores nothing.
		this.maxSize = maxSize-1;
	}

	public synchronized PoolItem acquire() {
		PoolItem item;
		if (size == -1) {
			item = this.factory.create();
		} else {
			item = this.pool[size];
			size--;
		}
		item.prepare();
		return item;
	}

	public final synchronized void release(final PoolItem item) {
		if (item == null) {
			return;
		}
		item.clear();
		// An item released while the stack is full is cleared and then dropped.
		if (size < maxSize) {
			this.pool[++size] = item;
		}
	}
}
