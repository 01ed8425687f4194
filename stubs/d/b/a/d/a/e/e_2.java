// Stand-in for Play core's task, under the short name that gmut calls: the store is not rebuilt
// here. A task is complete as soon as it is made.
package d.b.a.d.a.e;

public class e_2 {
    private final boolean succeeded;
    private final Object result;

    public e_2(boolean succeeded, Object result) {
        this.succeeded = succeeded;
        this.result = result;
    }

    /** Whether it succeeded. */
    public boolean g() {
        return succeeded;
    }

    /** Its result. */
    public Object e() {
        return result;
    }

    /** Runs the listener with the task once it is complete: at once. */
    public e_2 a(a listener) {
        listener.a(this);
        return this;
    }

    /** The listener that a complete task runs. */
    public interface a {
        void a(e_2 task);
    }
}
