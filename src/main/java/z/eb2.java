package z;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * A Gson JsonReader whose reading methods are implemented under short names by a subclass (the
 * tree reader na2): each JsonReader method hands on to its short-named counterpart.
 */
public abstract class eb2 extends JsonReader {
    private static final Reader UNREADABLE = new Reader() {
        @Override
        public int read(char[] buffer, int offset, int count) {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    protected eb2(Reader in) {
        super(in == null ? UNREADABLE : in);
    }

    /** nextString */
    public abstract String B() throws IOException;

    /** peek */
    public abstract fb2 E() throws IOException;

    /** skipValue */
    public abstract void R() throws IOException;

    /** beginArray */
    public abstract void a() throws IOException;

    /** beginObject */
    public abstract void b() throws IOException;

    /** endArray */
    public abstract void f() throws IOException;

    /** endObject */
    public abstract void g() throws IOException;

    /** getPath */
    public abstract String i();

    /** hasNext */
    public abstract boolean j() throws IOException;

    /** isLenient */
    public boolean k() {
        return isLenient();
    }

    /** nextBoolean */
    public abstract boolean p() throws IOException;

    /** nextDouble */
    public abstract double q() throws IOException;

    /** nextInt */
    public abstract int s() throws IOException;

    /** nextLong */
    public abstract long u() throws IOException;

    /** nextName */
    public abstract String v() throws IOException;

    /** nextNull */
    public abstract void z() throws IOException;

    @Override
    public String nextString() throws IOException {
        return B();
    }

    @Override
    public JsonToken peek() throws IOException {
        return E().token();
    }

    @Override
    public void skipValue() throws IOException {
        R();
    }

    @Override
    public void beginArray() throws IOException {
        a();
    }

    @Override
    public void beginObject() throws IOException {
        b();
    }

    @Override
    public void endArray() throws IOException {
        f();
    }

    @Override
    public void endObject() throws IOException {
        g();
    }

    @Override
    public String getPath() {
        return i();
    }

    @Override
    public boolean hasNext() throws IOException {
        return j();
    }

    @Override
    public boolean nextBoolean() throws IOException {
        return p();
    }

    @Override
    public double nextDouble() throws IOException {
        return q();
    }

    @Override
    public int nextInt() throws IOException {
        return s();
    }

    @Override
    public long nextLong() throws IOException {
        return u();
    }

    @Override
    public String nextName() throws IOException {
        return v();
    }

    @Override
    public void nextNull() throws IOException {
        z();
    }
}
