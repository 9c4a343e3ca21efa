package app.core2;

/** m91. */
public class m91 {
    public m91() {
    }
}
