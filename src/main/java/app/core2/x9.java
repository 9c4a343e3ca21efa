package app.core2;

/** A camera with information: i() gives its info, whose a() is the lens facing (null when unknown). */
public interface x9 extends z6 {

    Info i();

    /** A camera's information. */
    interface Info {
        Integer a();
    }
}
