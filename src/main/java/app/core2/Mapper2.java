package app.core2;

public interface Mapper2<I, O> {

    O apply(I input);
}
