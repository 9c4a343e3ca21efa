/*
 * Task queue that removes its head task only when that task carries the window state asked for,
 * using compare-and-set on a packed state word instead of locks. takeMatching reads the current
 * core and decodes head and tail from its state. It then returns the head task, returns null, or
 * moves to the next core and retries when the current core is frozen.
 */
package app.core2;

import app.core.NativeBridge;

public class SafeRemovableQueue extends LockFreeTaskQueue<DispatchedTask> {
    public SafeRemovableQueue() {
        super(false);
    }

    // Removes the head task if its window state matches the given one
    public final DispatchedTask takeMatching(WindowState windowState) {
        Checks.requireNotNull(windowState, NativeBridge.___78(7414));
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) this._cur$internal;
            Object result;
            while (true) {
                long state = core._state$internal;
                result = null;
                // Bit 60 marks a frozen core; head sits in bits 0-29 and tail in bits 30-59.
                if ((0x1000000000000000L & state) != 0L) {
                    result = LockFreeTaskQueueCore.REMOVE_FROZEN;
                    break;
                }
                LockFreeTaskQueueCore.Companion companion = LockFreeTaskQueueCore.Companion;
                boolean matches = false;
                int head = (int) ((0x3fffffffL & state) >> 0);
                // Head and tail are masked by the same value before comparing, so head 5 with tail
                // 5 means empty and the method returns null.
                if ((LockFreeTaskQueueCore.b(core) & (int) ((0xfffffffc0000000L & state) >> 30))
                        == (LockFreeTaskQueueCore.b(core) & head)) {
                    break;
                }
                Object element = LockFreeTaskQueueCore.a(core).get(LockFreeTaskQueueCore.b(core) & head);
                if (element == null) {
                    if (!LockFreeTaskQueueCore.c(core)) {
                        continue;
                    }
                } else if (!(element instanceof LockFreeTaskQueueCore.Placeholder)) {
                    // Identity comparison: an equal but distinct WindowState does not match, and a
                    // head that doesn't match stays in place while null is returned.
                    if (((DispatchedTask) element).getWindowState() == windowState) {
                        matches = true;
                    }
                    if (matches) {
                        // Wraps within 30 bits; for example, head 0x3fffffff gives 0.
                        int newHead = head + 1 & 0x3fffffff;
                        if (!LockFreeTaskQueueCore.f.compareAndSet(core, state,
                                LockFreeTaskQueueCore.Companion.updateHead(state, newHead))) {
                            if (!LockFreeTaskQueueCore.c(core)) {
                                continue;
                            }
                            LockFreeTaskQueueCore next = core;
                            do {
                                next = LockFreeTaskQueueCore.d(next, head, newHead);
                            } while (next != null);
                        } else {
                            // The slot is cleared only after the head CAS succeeds.
                            LockFreeTaskQueueCore.a(core).set(LockFreeTaskQueueCore.b(core) & head, null);
                        }
                        result = element;
                    }
                }
                break;
            }
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (DispatchedTask) result;
            }
            // A frozen core is replaced by its successor and the whole removal starts again.
            LockFreeTaskQueue.a.compareAndSet(this, core, core.next());
        }
    }
}
